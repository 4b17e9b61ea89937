package com.nornetro.dukkubitwo.maps;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.chat.ChatListActivity;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.etc.OnBoardingActivity;
import com.nornetro.dukkubitwo.house.HouseDetailV3Activity;
import com.nornetro.dukkubitwo.house.OneRoomTelDetailV2Activity;
import com.nornetro.dukkubitwo.house.ShareHouseDetailV2Activity;
import com.nornetro.dukkubitwo.house.HouseListActivity;
import com.nornetro.dukkubitwo.http.response.ResponseCenterAddressNaver;
import com.nornetro.dukkubitwo.presenter.MainContract;
import com.nornetro.dukkubitwo.presenter.MainPresenter;
import com.nornetro.dukkubitwo.search.SetFilterV2Activity;
import com.nornetro.dukkubitwo.sendbirdUtils.SharedPreferencesUtils;
import com.nornetro.dukkubitwo.sharedpreferences.DefaultFilter;
import com.nornetro.dukkubitwo.sharedpreferences.LocationData;
import com.nornetro.dukkubitwo.sharedpreferences.OneRoomTelFilter;
import com.nornetro.dukkubitwo.sharedpreferences.ShareHouseFilter;
import com.nornetro.dukkubitwo.user.MenuActivity;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The main map: the listings of the area on screen as markers for the selected tab (원투룸,
 * 원룸텔, 쉐어하우스), reloaded each time the camera stops, with the centre's address above.
 */
public class MainActivity extends NornetroAppBaseActivity implements MainContract.View, OnMapReadyCallback, GoogleMap.OnCameraIdleListener, SearchDialogFragment.SearchListener {

    private static final int REQ_CODE_SET_FILTER = 1;
    private static final int REQ_CODE_MENU = 2;

    GoogleMap mMap;
    private MainPresenter mainPresenter;
    private ClusterManager<MarkerClass> mClusterManager;
    private DrawMarker drawMarker;
    /** Markers of the 원룸텔 and 쉐어하우스 tabs, which are not clustered. */
    private final List<Marker> roomMarkers = new ArrayList<>();

    private TextView tv_center_address;
    private TextView tab_onetworoom, tab_oneroomtel, tab_sharehouse;
    private ImageView iv_deeplink_ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        if (NornetroApplication.locationData == null) {
            NornetroApplication.locationData = SharedPreferencesUtils.getJson(LocationData.KEY, LocationData.class);
            if (NornetroApplication.locationData == null) {
                NornetroApplication.locationData = new LocationData();
            }
        }
        if (UtilsClass.isEmpty(NornetroApplication.mainTabSelected)) {
            NornetroApplication.mainTabSelected = getString(R.string.onetworoom);
        }

        drawMarker = new DrawMarker(this);
        mainPresenter = new MainPresenter();
        mainPresenter.attachView(this, (LocationManager) getSystemService(Context.LOCATION_SERVICE));

        tv_center_address = findViewById(R.id.tv_center_address);
        findViewById(R.id.btn_location).setOnClickListener(mainPresenter);

        tab_onetworoom = findViewById(R.id.tab_onetworoom);
        tab_oneroomtel = findViewById(R.id.tab_oneroomtel);
        tab_sharehouse = findViewById(R.id.tab_sharehouse);
        View.OnClickListener tabClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NornetroApplication.mainTabSelected = ((TextView) v).getText().toString();
                showTab();
                loadMarkers();
            }
        };
        tab_onetworoom.setOnClickListener(tabClick);
        tab_oneroomtel.setOnClickListener(tabClick);
        tab_sharehouse.setOnClickListener(tabClick);
        showTab();

        // The menu, the chats, the search dialog, the filter screen and the list of the area on screen.
        findViewById(R.id.btn_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(MainActivity.this, MenuActivity.class), REQ_CODE_MENU);
            }
        });
        // The user's chats, as the menu opens its lists: a guest is asked to log in.
        findViewById(R.id.btn_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(NornetroApplication.loginData.getLogged_in())) {
                    new NornetroToast(MainActivity.this, getString(R.string.login_needed), Toast.LENGTH_SHORT);
                } else {
                    startActivity(new Intent(MainActivity.this, ChatListActivity.class));
                }
            }
        });
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchDialogFragment.Companion.newInstance().show(getSupportFragmentManager(), "search_dialog_fragment");
            }
        });
        findViewById(R.id.btn_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(MainActivity.this, SetFilterV2Activity.class), REQ_CODE_SET_FILTER);
            }
        });
        findViewById(R.id.btn_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMap == null) return;
                LatLngBounds bounds = mMap.getProjection().getVisibleRegion().latLngBounds;
                startActivity(new Intent(MainActivity.this, HouseListActivity.class).putExtra("sw_lat", bounds.southwest.latitude).putExtra("sw_lng", bounds.southwest.longitude)
                        .putExtra("ne_lat", bounds.northeast.latitude).putExtra("ne_lng", bounds.northeast.longitude));
            }
        });

        // A partner's ad link shows its banner over the map until it is tapped.
        iv_deeplink_ad = findViewById(R.id.iv_deeplink_ad);
        String uri = getIntent().getStringExtra("uri");
        if (uri != null && uri.contains(DeepLinkScheme.DEEPLINK_WMP)) {
            iv_deeplink_ad.setVisibility(View.VISIBLE);
            Glide.with(this).load(DeepLinkScheme.DEEPLINK_WMP_URL).into(iv_deeplink_ad);
        }
        // A shared listing's link hands on its listing number: that listing's detail opens.
        if (!UtilsClass.isEmpty(uri) && TextUtils.isDigitsOnly(uri)) {
            startActivity(new Intent(this, HouseDetailV3Activity.class).putExtra("hidx", uri));
        }
        iv_deeplink_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setVisibility(View.GONE);
            }
        });

        // A chat push names its channel: the chat list opens that room.
        if (!UtilsClass.isEmpty(getIntent().getStringExtra("groupChannelUrl"))) {
            startActivity(new Intent(this, ChatListActivity.class).putExtra("groupChannelUrl", getIntent().getStringExtra("groupChannelUrl")));
        }

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        // A logged-in user's device gets this install's push token.
        if (!UtilsClass.isEmpty(NornetroApplication.loginData.getUidx()) && !UtilsClass.isEmpty(NornetroApplication.pushToken)) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("uidx", NornetroApplication.loginData.getUidx());
            params.put("push_token", NornetroApplication.pushToken);
            params.put("os", "android");
            mainPresenter.doUpdatePushToken(params);
        }

        // The guide runs once, on the first start.
        if ("y".equals(NornetroApplication.loginData.getFirstaccess())) {
            startActivity(new Intent(this, OnBoardingActivity.class));
        }
    }

    private void showTab() {
        for (TextView tab : new TextView[]{tab_onetworoom, tab_oneroomtel, tab_sharehouse}) {
            tab.setSelected(tab.getText().toString().equals(NornetroApplication.mainTabSelected));
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setMinZoomPreference(10);
        mMap.getUiSettings().setTiltGesturesEnabled(false);
        mMap.getUiSettings().setRotateGesturesEnabled(false);

        mClusterManager = new ClusterManager<>(this, mMap);
        mClusterManager.setRenderer(new MarkerRenderer(this, mMap, mClusterManager));
        mMap.setOnCameraIdleListener(this);
        // A 원룸텔 or 쉐어하우스 building's marker opens its detail; the others go to the clusters.
        mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (!roomMarkers.contains(marker)) return mClusterManager.onMarkerClick(marker);
                boolean shareHouse = getString(R.string.sharehouse).equals(NornetroApplication.mainTabSelected);
                startActivity(new Intent(MainActivity.this, shareHouse ? ShareHouseDetailV2Activity.class : OneRoomTelDetailV2Activity.class).putExtra("hid", (String) marker.getTag()));
                return true;
            }
        });
        // A listing's own marker opens its detail; a cluster of several zooms the map in to the
        // bounds of its listings, so they come apart and all stay on the screen (listings on one
        // spot open the list of that spot instead).
        mClusterManager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener<MarkerClass>() {
            @Override
            public boolean onClusterClick(Cluster<MarkerClass> cluster) {
                if (cluster.getSize() != 1) {
                    LatLngBounds.Builder bounds = new LatLngBounds.Builder();
                    for (MarkerClass item : cluster.getItems()) {
                        bounds.include(item.getPosition());
                    }
                    LatLngBounds built = bounds.build();
                    if (built.southwest.equals(built.northeast)) {
                        // Listings on one spot never come apart: the list of that spot opens instead.
                        startActivity(new Intent(MainActivity.this, HouseListActivity.class).putExtra("sw_lat", built.southwest.latitude).putExtra("sw_lng", built.southwest.longitude)
                                .putExtra("ne_lat", built.northeast.latitude).putExtra("ne_lng", built.northeast.longitude));
                        return true;
                    }
                    mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(built, (int) UtilsClass.convertDpToPixel(60, MainActivity.this)));
                    return true;
                }
                startActivity(new Intent(MainActivity.this, HouseDetailV3Activity.class).putExtra("hidx", cluster.getItems().iterator().next().getId()));
                return true;
            }
        });

        LocationData locationData = NornetroApplication.locationData;
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(locationData.last_lat, locationData.last_lng), locationData.last_zoom));
    }

    @Override
    public void onCameraIdle() {
        CameraPosition position = mMap.getCameraPosition();
        NornetroApplication.locationData.last_lat = position.target.latitude;
        NornetroApplication.locationData.last_lng = position.target.longitude;
        NornetroApplication.locationData.last_zoom = position.zoom;
        NornetroApplication.zoom = (int) position.zoom;
        SharedPreferencesUtils.putJson(LocationData.KEY, NornetroApplication.locationData);

        mainPresenter.doGetCenterAddressNaver(position.target.longitude, position.target.latitude);
        loadMarkers();
    }

    private void loadMarkers() {
        if (mMap == null) {
            return;
        }
        CameraPosition position = mMap.getCameraPosition();
        String lat = String.valueOf(position.target.latitude);
        String lng = String.valueOf(position.target.longitude);
        int zoom = (int) position.zoom;

        if (getString(R.string.oneroomtel).equals(NornetroApplication.mainTabSelected)) {
            OneRoomTelFilter f = NornetroApplication.oneRoomTelFilter;
            mainPresenter.doLoadMarkerDataOneRoomTel(1, lat, lng, zoom, f.getFeeFrom() + "~" + f.getFeeTo(),
                    f.itemtype < 0 ? null : f.itemtype, f.housingtype < 0 ? null : f.housingtype, null);
        } else if (getString(R.string.sharehouse).equals(NornetroApplication.mainTabSelected)) {
            ShareHouseFilter f = NornetroApplication.shareHouseFilter;
            mainPresenter.doLoadMarkerDataShareHouse(2, lat, lng, zoom, f.getDepositFrom() + "~" + f.getDepositTo(),
                    f.getFeeFrom() + "~" + f.getFeeTo(), f.includeMaintenanceExpence == 1,
                    f.residencycondition < 0 ? null : f.residencycondition, null, f.housingtype < 0 ? null : f.housingtype, null, null);
        } else {
            DefaultFilter f = NornetroApplication.defaultFilter;
            LatLngBounds bounds = mMap.getProjection().getVisibleRegion().latLngBounds;
            JsonObject params = new JsonObject();
            params.addProperty("sw_lat", bounds.southwest.latitude);
            params.addProperty("sw_lng", bounds.southwest.longitude);
            params.addProperty("ne_lat", bounds.northeast.latitude);
            params.addProperty("ne_lng", bounds.northeast.longitude);
            params.addProperty("zoom", zoom);
            params.addProperty("deposit_from", f.getDepositFrom());
            params.addProperty("deposit_to", f.getDepositTo());
            params.addProperty("monthly_fee_from", f.getFeeFrom());
            params.addProperty("monthly_fee_to", f.getFeeTo());
            params.addProperty("isManagerFee", f.includeMaintenanceExpence);
            params.addProperty("contract_type", f.getContractTypeRow());
            params.addProperty("building_type", f.getBuildingTypeRow());
            params.addProperty("room_type", f.getRoomTypeRow());
            params.addProperty("room_size", f.getRoomSizeRow());
            params.addProperty("option", f.getOptionRow());
            params.addProperty("floor", f.getFloorTypeRow());
            mainPresenter.doLoadMarkerData(params);
        }
    }

    private void clearMarkers() {
        for (Marker marker : roomMarkers) {
            marker.remove();
        }
        roomMarkers.clear();
        if (mClusterManager != null) {
            mClusterManager.clearItems();
            mClusterManager.cluster();
        }
    }

    @Override
    public void responseMarkerData(JsonArray jsonArray) {
        if (mMap == null || jsonArray == null) {
            return;
        }
        clearMarkers();
        for (JsonElement element : jsonArray) {
            JsonObject item = element.getAsJsonObject();
            MarkerClass markerClass = new MarkerClass(item.get("lat").getAsDouble(), item.get("lng").getAsDouble());
            markerClass.setInfo(item.get("price").getAsString(), item.get("level").getAsString(), item.get("addr").getAsString(),
                    item.get("title").getAsString(), item.get("category").getAsString(), item.get("id").getAsString());
            mClusterManager.addItem(markerClass);
        }
        mClusterManager.cluster();
    }

    @Override
    public void responseRoomMarkerData(JsonObject jsonObject) {
        if (mMap == null || jsonObject == null || !jsonObject.has("markers")) {
            return;
        }
        clearMarkers();
        boolean shareHouse = getString(R.string.sharehouse).equals(NornetroApplication.mainTabSelected);
        for (JsonElement element : jsonObject.getAsJsonArray("markers")) {
            JsonObject item = element.getAsJsonObject();
            String title = item.get("title").getAsString();
            int count = item.get("count").getAsInt();
            MarkerOptions options = new MarkerOptions()
                    .position(new LatLng(item.get("lat").getAsDouble(), item.get("lng").getAsDouble()))
                    .title(title)
                    .icon(BitmapDescriptorFactory.fromBitmap(shareHouse ? drawMarker.drawShareHouseMarker(title, count) : drawMarker.drawOneRoomTelMarker(title, count)));
            Marker marker = mMap.addMarker(options);
            marker.setTag(item.get("hid").getAsString());
            roomMarkers.add(marker);
        }
    }

    @Override
    public void responseCenterAddressNaver(ResponseCenterAddressNaver responseCenterAddressNaver) {
        if (responseCenterAddressNaver != null) {
            NornetroApplication.location = responseCenterAddressNaver.sigungu + " " + responseCenterAddressNaver.dong;
            tv_center_address.setText(NornetroApplication.location);
        }
    }

    @Override
    public void updateMapLocation(LatLng location) {
        if (mMap != null) {
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location, mMap.getCameraPosition().zoom));
        }
    }

    @Override
    public void startResolutionForResult(Status status) {
        try {
            status.startResolutionForResult(this, MainPresenter.REQUEST_CHECK_SETTINGS);
        } catch (Exception e) {
            MDEBUG.e("startResolutionForResult : " + e);
        }
    }

    /**
     * The last step of a search result: the camera stands on the place, whose name goes to the
     * address bar.
     */
    void afterSearchResultClicked(LatLng latLng, String name, String address, String roadAddress, String category, int type, int position) {
        MDEBUG.d("afterSearchResultClicked : " + name + " " + address + " " + roadAddress + " " + category + " " + type + " " + position);
        tv_center_address.setText(UtilsClass.isEmpty(name) ? address : name);
    }

    @Override
    public void onSearchData(LatLng latLng, String type, String entry, String id, String parent, String search_key, int position, int count) {
        tv_center_address.post(new MoveCameraRunnable(this, latLng, entry, parent, null, type, count, position));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The 원룸텔 and 쉐어하우스 panels also switch the map to their tab.
        if (requestCode == REQ_CODE_SET_FILTER && resultCode == RESULT_OK) {
            showTab();
            loadMarkers();
        }
    }

    @Override
    protected void onDestroy() {
        if (mainPresenter != null) {
            mainPresenter.disconnectGoogleClient();
            mainPresenter.detachView();
        }
        super.onDestroy();
    }
}
