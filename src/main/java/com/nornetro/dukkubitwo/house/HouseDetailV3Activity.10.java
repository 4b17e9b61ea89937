package com.nornetro.dukkubitwo.house;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.JSONGetInterface;
import com.nornetro.dukkubitwo.JSONTypes;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.adapter.GridOptionV2Adapter;
import com.nornetro.dukkubitwo.adapter.ImageSlideAdapter;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.nornetro.dukkubitwo.maps.HouseLocationV2Activity;
import com.nornetro.dukkubitwo.maps.RoadviewActivity;
import com.nornetro.dukkubitwo.views.AdaptableGridView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonObject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class HouseDetailV3Activity extends NornetroAppBaseActivity {

    private House mHouse;

    private AppBarLayout mAppBarLayout;

    private ViewPager vpImagePager;
    private View vNonImage;

    private TextView tvPrice;
    private AdaptableGridView gvOption;
    private LinearLayout llCrow;
    private LinearLayout llNonCrow;

    private ConstraintLayout clConfirm;
    private ConstraintLayout clNaverConfirm;
    private TextView tvConfirmLabelDate;
    private View vConfirmLine;
    private TextView tvNaverLabel;
    private TextView tvNaverLabelDate;

    private TextView tvMapAddress;
    private TextView tvBtnLocation;
    private ConstraintLayout clMapButtonSec;

    private ConstraintLayout clReportDim;
    private CardView cvReport;
    private TextView tvReportDate;

    private ImageView ivStaticMap;
    private CompositeDisposable staticmapDisposable = new CompositeDisposable();

    private ConstraintLayout clBtnJibunView;
    private ConstraintLayout clBtnRoadView;

    private ConstraintLayout clBtnNotice;
    private ConstraintLayout clPeterConfirm;
    private View vMapCircle;
    private CardView cvBtnEnlargementMap;
    private CardView cvBtnRoadMap;
    private TextView tvViewCount;
    private TextView tvAllCount;
    private TextView tvPeterConfirmDate;

    class Report {
        JSONObject reportJson;

        private Report(JSONObject reportJson) {
            MDEBUG.d("Report obj : "+reportJson.toString());
            if(reportJson == null) {
                throw new IllegalArgumentException();
            }
            this.reportJson = reportJson;
        }

        public <T> T get(String key, Class<T> type) {
            if (TextUtils.isEmpty(key)) {
                return null;
            }

            try {
                if (reportJson.isNull(key)) {
                    return null;
                }

                // Same lookup rules as House.get: the first supporting converter wins, and
                // failures become null.
                for (JSONGetInterface t : JSONTypes.getInstance().getTypeList()) {
                    if (t.isSupport(type)) {
                        return (T) t.cast(reportJson, key);
                    }
                }
                return type.cast(reportJson.get(key));
            } catch (Exception e) {
                return null;
            }
        }
    }

    class House {
        JSONObject houseJson;

        private House(JSONObject houseJson) {
            MDEBUG.d("House obj : "+houseJson.toString());
            if(houseJson == null) {
                throw new IllegalArgumentException();
            }
            this.houseJson = houseJson;
        }


        /**
         * Returns null for an empty key, a missing key or JSON null. It also returns null for any
         * conversion failure, because the exception is caught, so callers must null-check every
         * result.
         */
        public <T> T get(String key, Class<T> type) {
            if (TextUtils.isEmpty(key)) {
                return null;
            }

            try {
                if (houseJson.isNull(key)) {
                    return null;
                }

                // Converters from JSONTypes are tried in list order and the first that supports
                // the type wins. Only then is the raw value cast, and a mismatched cast ends up as
                // null.
                for (JSONGetInterface t : JSONTypes.getInstance().getTypeList()) {
                    if (t.isSupport(type)) {
                        return (T) t.cast(houseJson, key);
                    }
                }
                return type.cast(houseJson.get(key));
            } catch (Exception e) {
                return null;
            }
        }
    }

    private void setHouseMapLocation(final House house) {

        // clear() disposes any request still pending while keeping the container usable. This
        // stops an older response from overwriting the map for a newer call.
        staticmapDisposable.clear();

        RetrofitApi retrofitApi = RetrofitApi.getInstance();
        RequestApi api = retrofitApi.getRetrofit(retrofitApi.getOkHttpClient(RetrofitApi.METHOD.GET))
                .create(RequestApi.class);
        // The request uses the dummy_* coordinates, not latitude/longitude. The work runs on the
        // IO scheduler and the result arrives on the main thread, where Glide touches the view.
        staticmapDisposable.add(api.requestStaticmapV2(
                house.get("dummy_latitude", String.class), house.get("dummy_longitude", String.class),
                375, 196,14,2,6)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<JsonObject>() {
                    // Errors are dropped, so the static map keeps whatever image it already had.
                    @Override
                    public void onError(@NotNull Throwable e) {

                    }

                    @Override
                    public void onSuccess(@NotNull JsonObject jsonObject) {
                        MDEBUG.d("setHouseMapLocation jsonObject : "+jsonObject.toString());
                        JSONObject json;
                        try {
                            json = new JSONObject(jsonObject.toString());
                            // json.get throws if "result" is absent. That lands in the catch below
                            // and skips the image load.
                            MDEBUG.d("setHouseMapLocation json : "+json.get("result"));
                            MDEBUG.d("setHouseMapLocation json : "+json.get("img_path"));
                            if(!UtilsClass.isEmpty(json.get("img_path").toString())) {
                                // With no disk cache, every call fetches the map image again.
                                // thumbnail(0.7f) shows a 70%-scale version first.
                                RequestOptions options = new RequestOptions()
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .dontAnimate();
                                Glide.with(getApplicationContext())
                                        .load(json.get("img_path").toString())
                                        .apply(options)
                                        .thumbnail(0.7f)
                                        .into(ivStaticMap);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                })
        );
    }

    /*
     * 허위 매물 신고 카드 설정.
     * */
    private void setHouseReport(Report mReportCard) {

        String reportIdx = mReportCard.get("report_idx", String.class);

        // The report card and its dim layer are shown only when report_idx is non-empty.
        if (!UtilsClass.isEmpty(reportIdx)) {
            clReportDim.setVisibility(View.VISIBLE);
            cvReport.setVisibility(View.VISIBLE);
            String cDate = mReportCard.get("c_date", String.class);
            // Keeps the text before the first space and turns dashes into dots ("1-2-3 x" becomes
            // "1.2.3").
            cDate = cDate.split(" ")[0].replaceAll("-", ".");
            tvReportDate.setText(cDate);
        } else {
            clReportDim.setVisibility(View.GONE);
            cvReport.setVisibility(View.GONE);
        }

    }


    /*
     * 매물 사진 설정.
     * */
    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    private void setImage(JSONObject obj) throws JSONException {
        MDEBUG.d("setImage : " + obj.getJSONArray("images"));
        // getJSONArray throws JSONException if "images" is absent. An empty array hides the app
        // bar and shows the no-image view instead.
        if (obj.getJSONArray("images").length() == 0) {
            mAppBarLayout.setVisibility(View.GONE);
            vNonImage.setVisibility(View.VISIBLE);
        } else {
            ArrayList<String> pathes = new ArrayList<>();
            for (int idx = 0; idx < obj.getJSONArray("images").length(); idx++) {
                String imgPath = obj.getJSONArray("images").getJSONObject(idx).getString("img_path");
                // getString yields the text "null" for a JSON null, so that literal is dropped
                // along with empty paths and paths containing NOIMAGE.
                if (imgPath != null && !imgPath.equals("null") && !imgPath.isEmpty() && !imgPath.contains("NOIMAGE")) {
                    pathes.add(imgPath);
                }
            }

            // The value is not used, but getString throws JSONException when "house" or
            // "trade_type" is missing. That aborts setImage before the pager is set up.
            obj.getJSONObject("house").getString("trade_type");

            // The pager, counter and listeners are set up only if at least one path passes the
            // filter.
            if (pathes.size() >0) {
                final ImageSlideAdapter imageAdapter = new ImageSlideAdapter(this);
                imageAdapter.setList(pathes, false);
                vpImagePager.setAdapter(imageAdapter);
                // Start far from position 0 so the user can swipe backwards at once. The counter
                // uses position % n, so item 10n shows image 1 (n = 3: item 30, 30 % 3 = 0).
                vpImagePager.setCurrentItem(pathes.size()*10, false);
                tvAllCount.setText(Integer.toString(pathes.size()));

                vpImagePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    // Starts at n, the first page of the middle copy, until onPageSelected reports
                    // a real position.
                    int currentPosition = pathes.size();

                    @Override
                    public void onPageScrolled(int i, float v, int i1) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Converts the pager position to a 1-based index (n = 4, position 9: 9 % 4
                        // + 1 = 2).
                        tvViewCount.setText(Integer.toString((position%pathes.size())+1));
                        currentPosition = position;
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {
                        switch (i) {
                            case ViewPager.SCROLL_STATE_IDLE:
                                // Once a swipe settles, a position outside [n, 2n) is moved by n
                                // towards that range. Positions n apart give the same counter
                                // value, so no visible change is intended (n = 3: 31 shows image
                                // 2, jumps to 28, still image 2).
                                if (currentPosition < pathes.size()) {
                                    vpImagePager.setCurrentItem(currentPosition+pathes.size(), false);
                                } else if (currentPosition < pathes.size()*2) {
                                    // already in the middle copy of the list
                                } else {
                                    vpImagePager.setCurrentItem(currentPosition-pathes.size(), false);
                                }
                                break;
                        }

                    }
                });

                vpImagePager.setOnTouchListener(new View.OnTouchListener() {
                    float downX;
                    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        //터치하는 순간.
                        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                            downX = motionEvent.getX();

                        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            //터치하고 땔 때
                            if ((downX - motionEvent.getX()) < 10 && (downX - motionEvent.getX()) > -10) {
                                Intent intent = new Intent(HouseDetailV3Activity.this, ShowImageListActivity.class);
                                intent.putExtra("pathes", pathes);
                                intent.putExtra("position", vpImagePager.getCurrentItem());
                                startActivityForResult(intent, 0);

                            }
                        }
                        // Returning false leaves the event to the ViewPager, so swiping still
                        // works after the tap check.
                        return false;
                    }
                });
            }
        }
    }

    /*
     * 집주인 확인 라벨 설정.
     * */
    private void setLabels(House mHouse, JSONObject sellerJson) {
        // Only the seller JSON drives the labels.
        setNaverVerifyLabel(sellerJson);
    }

    /*
     * 동 이하 주소 설정 및 지도 관련 설정.
     * */
    private void setMapCard(final House mHouse) {
        final String naver_map = mHouse.get("naver_map", String.class);
        final String vaddr = mHouse.get("vaddr", String.class);
        final String lawUsageName = mHouse.get("lawUsageName", String.class);
        final String jibunAddrExpsYn = mHouse.get("jibunAddrExpsYn", String.class);
        final String roadAddress = mHouse.get("road_address", String.class);
        final String jibun_address = mHouse.get("jibun_address", String.class);
        String sigudong = mHouse.get("sigudong", String.class);

        if (!TextUtils.isEmpty(sigudong)) {
            tvMapAddress.setText(sigudong);
        }

        tvBtnLocation.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvBtnLocation.setVisibility(View.GONE);
                    clBtnRoadView.setVisibility(View.VISIBLE);
                    // The text changes only when the new address is non-empty; otherwise the
                    // previous address stays.
                    if(!UtilsClass.isEmpty(jibun_address)) {

                        tvMapAddress.setText(jibun_address);
                    }
                }
            }
        );

        clBtnJibunView.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clBtnJibunView.setVisibility(View.GONE);
                    clBtnRoadView.setVisibility(View.VISIBLE);
                    if(!UtilsClass.isEmpty(jibun_address)) {

                        tvMapAddress.setText(jibun_address);
                    }
                }
            }
        );

        clBtnRoadView.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clBtnJibunView.setVisibility(View.VISIBLE);
                    clBtnRoadView.setVisibility(View.GONE);
                    if(!UtilsClass.isEmpty(roadAddress)) {
                        tvMapAddress.setText(roadAddress);
                    }
                }
            }
        );

        // The static map is requested only when dummy_latitude is present.
        if(!TextUtils.isEmpty(mHouse.get("dummy_latitude", String.class))) {
            setHouseMapLocation(mHouse);
        }

        // Without jibunAddrExpsYn, none of the visibility rules run and the notice, enlarge and
        // road-view buttons get no listeners.
        if(!UtilsClass.isEmpty(jibunAddrExpsYn)) {
            String finalStatus;
            if(jibunAddrExpsYn.equals("Y")) {
                //상세 주소 보기, 지도찾기, 큰지도 보기 가능.
                clMapButtonSec.setVisibility(View.VISIBLE);
                clBtnNotice.setVisibility(View.GONE);

                if (!UtilsClass.isEmpty(naver_map) && naver_map.equals("1")) {
                    vMapCircle.setVisibility(View.VISIBLE);
                } else {
                    vMapCircle.setVisibility(View.GONE);
                }

                // finalStatus is "" for "Y", "naver" otherwise, and "vaddr" whenever vaddr is "1".
                // That last case also hides the map buttons and shows the notice in both branches.
                finalStatus = "";
                if (!UtilsClass.isEmpty(vaddr) && vaddr.equals("1")) {
                    vMapCircle.setVisibility(View.GONE);
                    clMapButtonSec.setVisibility(View.GONE);
                    clBtnNotice.setVisibility(View.VISIBLE);
                    cvBtnRoadMap.setVisibility(View.GONE);
                    finalStatus = "vaddr";
                }
            } else {

                clMapButtonSec.setVisibility(View.GONE);
                clBtnNotice.setVisibility(View.VISIBLE);
                cvBtnRoadMap.setVisibility(View.GONE);

                if (!UtilsClass.isEmpty(naver_map) && naver_map.equals("1")) {
                    vMapCircle.setVisibility(View.VISIBLE);
                    cvBtnRoadMap.setVisibility(View.VISIBLE);

                } else {
                    vMapCircle.setVisibility(View.GONE);
                    cvBtnRoadMap.setVisibility(View.GONE);
                }

                finalStatus = "naver";
                if (!UtilsClass.isEmpty(vaddr) && vaddr.equals("1")) {
                    vMapCircle.setVisibility(View.GONE);
                    clMapButtonSec.setVisibility(View.GONE);
                    clBtnNotice.setVisibility(View.VISIBLE);
                    cvBtnRoadMap.setVisibility(View.GONE);
                    finalStatus = "vaddr";

                }
            }

            MDEBUG.d("---------- 7 finalStatus : " + finalStatus);
            // A captured local must be effectively final. finalStatus is assigned more than once,
            // so the listener captures this copy.
            String finalStatus1 = finalStatus;
            clBtnNotice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLocationInfoDialog(finalStatus1);
                }
            });

            cvBtnEnlargementMap.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(HouseDetailV3Activity.this, HouseLocationV2Activity.class);
                        // Listeners read the activity's mHouse at click time, not the method
                        // argument.
                        intent.putExtra("lat", HouseDetailV3Activity.this.mHouse.get("latitude", Double.class));
                        intent.putExtra("lng", HouseDetailV3Activity.this.mHouse.get("longitude", Double.class));
                        // The radius is sent as the String "100", not a number.
                        intent.putExtra("radius", "100");
                        intent.putExtra("vaddr", HouseDetailV3Activity.this.mHouse.get("vaddr", String.class));
                        startActivity(intent);
                    }
                }
            );

            cvBtnRoadMap.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(HouseDetailV3Activity.this, RoadviewActivity.class);
                        // RoadviewActivity receives lat/lng as String extras, while
                        // HouseLocationV2Activity receives them as Double. Each receiver must read
                        // the matching type.
                        intent.putExtra("lat", HouseDetailV3Activity.this.mHouse.get("latitude", String.class));
                        intent.putExtra("lng", HouseDetailV3Activity.this.mHouse.get("longitude", String.class));
                        startActivity(intent);
                    }
                }
            );
        }
    }

    private void setNaverVerifyLabel(JSONObject sellerJson) {
        try {
            // getString turns a JSON boolean into "true", so both boolean and string values match
            // here.
            if (sellerJson.getString("peterVerified").equals("true")) {
                clPeterConfirm.setVisibility(View.VISIBLE);
                // An empty owner-check time falls back to live_start_date for the displayed date.
                if(!UtilsClass.isEmpty(sellerJson.getJSONObject("house").getString("peterOwnerCheckedAt"))) {

                    tvPeterConfirmDate.setText(UtilsClass.transDateformatyyyymmdd(sellerJson.getJSONObject("house").getString("peterOwnerCheckedAt")));
                } else {

                    tvPeterConfirmDate.setText(UtilsClass.transDateformatyyyymmdd(sellerJson.getJSONObject("house").getString("live_start_date")));
                }
                if(sellerJson.getJSONObject("naver").getString("validate_date") == null
                    || sellerJson.getJSONObject("naver").getString("validate_date").equals("")
                    || TextUtils.isEmpty(sellerJson.getJSONObject("naver").getString("validate_date"))) {

                } else {
                    clNaverConfirm.setVisibility(View.VISIBLE);
                    // The divider is shown only here, where both the owner label and the Naver
                    // label can be visible.
                    vConfirmLine.setVisibility(View.VISIBLE);
                    String confirmedDate = UtilsClass.transDateformatyyyymmdd(sellerJson.getJSONObject("naver").getString("validate_date"));
                    String verification_type = sellerJson.getJSONObject("naver").getString("verification_type");
                    // "S" gives the on-site label and T, O, M, D, D2 and N give the plain label.
                    // Any other type leaves the label text as it was, but the date is still shown.
                    if (!TextUtils.isEmpty(confirmedDate) && verification_type.equals("S")) {
                        tvNaverLabel.setText("현장확인");
                    }
                    if (!TextUtils.isEmpty(confirmedDate) && (verification_type.equals("T") || verification_type.equals("O") || verification_type.equals("M") || verification_type.equals("D") || verification_type.equals("D2") || verification_type.equals("N"))) {
                        tvNaverLabel.setText("확인");
                    }

                    if (!TextUtils.isEmpty(confirmedDate)) {
                        tvNaverLabelDate.setText(confirmedDate);
                    }
                }

            } else {
                // Without a Naver validation date, the general confirm label is shown with the
                // house c_date instead.
                if(sellerJson.getJSONObject("naver").getString("validate_date") == null
                    || sellerJson.getJSONObject("naver").getString("validate_date").equals("")
                    || TextUtils.isEmpty(sellerJson.getJSONObject("naver").getString("validate_date"))) {

                    clConfirm.setVisibility(View.VISIBLE);
                    tvConfirmLabelDate.setText(UtilsClass.transDateformatyyyymmdd(sellerJson.getJSONObject("house").getString("c_date")));
                } else {
                    clNaverConfirm.setVisibility(View.VISIBLE);
                    String confirmedDate = UtilsClass.transDateformatyyyymmdd(sellerJson.getJSONObject("naver").getString("validate_date"));
                    String verification_type = sellerJson.getJSONObject("naver").getString("verification_type");
                    if (!TextUtils.isEmpty(confirmedDate) && verification_type.equals("S")) {
                        tvNaverLabel.setText("현장확인");
                    }
                    if (!TextUtils.isEmpty(confirmedDate) && (verification_type.equals("T") || verification_type.equals("O") || verification_type.equals("M") || verification_type.equals("D") || verification_type.equals("D2") || verification_type.equals("N"))) {
                        tvNaverLabel.setText("확인");
                    }

                    if (!TextUtils.isEmpty(confirmedDate)) {
                        tvNaverLabelDate.setText(confirmedDate);
                    }
                }
            }
        } catch (JSONException e) {
            // Any missing key stops the remaining label setup, and views already made visible stay
            // visible.
            e.printStackTrace();
        }
    }

    /*
     * 해당 매물 크로우 인 경우와 아닌 경우 설정.
     * */
    private void setOptionGrid(House mHouse) {
        String cDevice = this.mHouse.get("c_device", String.class);

        // Only c_device "cro" uses the crow layout; the option grid is built only in the other
        // case.
        if (!TextUtils.isEmpty(cDevice) && cDevice.equals("cro")) {
            llCrow.setVisibility(View.VISIBLE);
            setCrowInfo(mHouse);
        } else {
            llNonCrow.setVisibility(View.VISIBLE);
            GridOptionV2Adapter optionAdapter = new GridOptionV2Adapter(this);

            String buildingForm = mHouse.get("building_form", String.class);
            String badingType = mHouse.get("building_type", String.class);
            if (!TextUtils.isEmpty(buildingForm)) {
                // Villa and store/office types show building_form. Other types show building_type
                // in its place.
                if (badingType.equals(getResources().getString(R.string.villaHouse)) || badingType.equals(getResources().getString(R.string.storeOffice))) {
                    optionAdapter.addData(new GridOption("building_form", buildingForm));
                } else {
                    optionAdapter.addData(new GridOption("building_form", badingType));
                }
            } else {
                String gridBuildingForm = "-";
                String tempBuildingForm = mHouse.get("room_type", String.class);

                // 원룸 must match exactly and 투룸 likewise, while 1.5룸 and 쓰리룸 need only be
                // contained. Anything else keeps "-".
                if (!(tempBuildingForm.equals("원룸"))) {
                    if (mHouse.get("room_type", String.class).contains("1.5룸")) {
                        gridBuildingForm = "1.5룸";
                    } else if (mHouse.get("room_type", String.class).equals("투룸")) {
                        gridBuildingForm = "투룸";
                    } else if (mHouse.get("room_type", String.class).contains("쓰리룸")) {
                        gridBuildingForm = "쓰리룸";
                    }
                } else {
                    gridBuildingForm = "원룸";
                }

                GridOption gridOption = new GridOption("building_form", gridBuildingForm);
                optionAdapter.addData(gridOption);
            }

            Integer bedroomCnt = mHouse.get("bedroom_count", Integer.class);
            if (bedroomCnt != null) {
                optionAdapter.addData(new GridOption("bedroom_count", "방 " + bedroomCnt + "개"));
            }

            Double realSize = mHouse.get("real_size", Double.class);
            if (realSize != null) {
                optionAdapter.addData(new GridOption("real_size", realSize + "㎡"));
            }

            Integer intFloor = mHouse.get("floor", Integer.class);
            Integer intFloors = mHouse.get("floors", Integer.class);
            Integer intFloorType = mHouse.get("floor_type", Integer.class);
            // Integer division splits the building into thirds (floors = 10: part 3, bounds 3 and
            // 6; floor 7 is high, 5 is middle, 3 is low).
            Integer floorPart = intFloors/3;
            Integer pointFirst = 1*floorPart;
            Integer pointSecond = 2*floorPart;

            if (intFloor != null && intFloorType != null) {
                // 층 정보.
                if (intFloorType == 2) {
                    // Floor type 2 shows only the band, never the floor number.
                    optionAdapter.addData(pointFirst < intFloor && pointSecond < intFloor ? new GridOption("floor", "고층") : pointFirst < intFloor ? new GridOption("floor", "중층") : new GridOption("floor", "저층"));
                } else {
                    if (mHouse.get("is_half_underground", String.class).equals("1")) {
                        // 반지하 표기 -.
                        optionAdapter.addData(new GridOption("floor", "반지하"));
                    } else {
                        // Floor 0 adds no floor entry.
                        if (intFloor == 0) {
                        } else {
                            String floorStr = mHouse.get("floor", String.class);
                            // A negative floor is shown as a basement number ("-1" becomes "B1층").
                            if (floorStr.contains("-")) {
                                floorStr = floorStr.replace("-", "B");
                                optionAdapter.addData(new GridOption("floor", floorStr + "층"));
                            } else {
                                optionAdapter.addData(new GridOption("floor", intFloor + "층"));
                            }
                        }
                    }
                }
            }

            gvOption.setAdapter(optionAdapter);
        }
    }

    /*
     * 매물 타입별 렌트 프라이스 설정.
     * */
    private void setPrice(House mHouse) {
        // monthly_fee is read as an Integer and passed on as text.
        tvPrice.setText(UtilsClass.makePrice(
                mHouse.get("deposit", String.class),
                mHouse.get("monthly_fee", Integer.class).toString(),
                mHouse.get("contract_type", String.class)
        ));
    }

    private void setProfileScroll(final ImageView ivCreatedPhoto) {
        ivCreatedPhoto.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int x = 0;
                        // Scrolls so the bottom edge of the user-info card, measured in its
                        // parent, reaches the top of the scroll view. x stays 0, so there is no
                        // horizontal shift.
                        int y = findViewById(R.id.card_user_info).getBottom();

                        ScrollView scrollView = findViewById(R.id.scroll);
                        scrollView.smoothScrollTo(x, y);
                    }
                }
        );
    }
}
