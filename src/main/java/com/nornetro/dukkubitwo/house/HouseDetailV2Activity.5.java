package com.nornetro.dukkubitwo.house;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.JSONGetInterface;
import com.nornetro.dukkubitwo.JSONTypes;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.etc.CallReceiver;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.nornetro.dukkubitwo.interfaces.OnCallDetectListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.gson.JsonObject;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.sendbird.android.ApplicationUserListQuery;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.UserListQuery;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;

public class HouseDetailV2Activity extends NornetroAppBaseActivity implements OnCallDetectListener {

    Agency agency = null;
    private int hidx;
    private boolean is_favorite;

    JSONObject detailJson;
    House house;
    ADAgency adAgency = null;
    User user;

    private String contacted = "";
    private String path = "";

    private CallReceiver mCallReceiver;

    private ApplicationUserListQuery mUserListQuery;


    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private CompositeDisposable favoriteDisposable = new CompositeDisposable();




    private Activity activity;


    /**
     * Fetches the listing and fills every card. Any earlier detail request still in flight is
     * disposed first, so only the latest response fills the views.
     */
    private void loadHouseDetail() throws Exception {

        MDEBUG.d("loadHouseDetail");

        compositeDisposable.clear();
        RequestApi api = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
        compositeDisposable.add(createDetailObservable(api)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {
                    @Override
                    public void onNext(JsonObject result) {
                        try {
                            // Any parse or view-binding exception in this block goes to onError,
                            // which shows the toast and closes the screen. A malformed "house" or
                            // "user" object therefore ends the activity rather than leaving a
                            // half-filled page.
                            detailJson = new JSONObject(result.toString());

                            house = new House(detailJson.getJSONObject("house"));
                            user = new User(detailJson.getJSONObject("user"));

                            if (assertCanFa(house)) {
                                faInfo = new FaInfo(detailJson);
                            }


                            if (!detailJson.isNull("single_banners")) {
                                loadBanner(detailJson);
                            }

                            if (!detailJson.isNull("agency")) {
                                agency = new Agency(detailJson.getJSONObject("agency"));
                            }

                            if (!detailJson.isNull("ad_agency")) {
                                adAgency = new ADAgency(detailJson.getJSONObject("ad_agency"));
                                setBannerCard(adAgency);
                            }

                            setToolbar(house, detailJson);
                            MDEBUG.d("setToolbar");

                            setImage(detailJson);
                            MDEBUG.d("setImage");

                            setHeaderInfoCard(house, detailJson);
                            MDEBUG.d("setHeaderInfoCard");

                            setZeroCard(house);
                            MDEBUG.d("setZeroCard");

                            setMapCard(house);
                            MDEBUG.d("setMapCard");

                            setBasicInfoCard(house);
                            MDEBUG.d("setBasicInfoCard");


                            setFacilityInfoCard(detailJson, house);
                            MDEBUG.d("setFacilityInfoCard");

                            setDescriptionCard(house);
                            MDEBUG.d("setDescriptionCard");

                            // The card is chosen by whether the response has an "agency" object.
                            // In the user branch, agency is still null unless an earlier load set
                            // it.
                            if (!detailJson.isNull("agency")) {
                                setAgencyInfoCard(house, user, agency);
                                MDEBUG.d("setAgencyInfoCard");
                            } else {
                                setUserInfoCard(house, user, agency);
                                MDEBUG.d("setUserInfoCard");
                            }

                            setBottomView(detailJson, house, user, agency);
                            MDEBUG.d("setBottomView");

                            callbackAdjust(0, hidx);
                            MDEBUG.d("callbackAdjust");

                            setGoodsType(house, user);
                            MDEBUG.d("setGoodsType");

                            loadAnalysisData();

                        } catch (Exception e) {
                            onError(e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MDEBUG.d("onError throwable : " + e.toString());
                        Toast.makeText(getApplicationContext(), "정보가 잘못되었거나, 삭제된 매물입니다.", Toast.LENGTH_LONG).show();
                        finish();
                    }

                    @Override
                    public void onComplete() {
                        // The loading animation and the hidden views are only restored here, after
                        // onNext has filled the cards. A stream that errors never reaches this
                        // point.
                        endLottie();

                        MDEBUG.d("onComplete path test : " + path);
                        if (!UtilsClass.isEmpty(path)) {
                            //딥링크를 통해 들어 온 경우
                            if (path.equals("link")) {
                                // For deep-link entry, the dialog is skipped only when status is
                                // "LIVE", deleted_at is empty and is_deleted is not "1".
                                if (house.get("status", String.class).equals("LIVE") && UtilsClass.isEmpty(house.get("deleted_at", String.class)) && !house.get("is_deleted", String.class).equals("1")) {

                                } else {
                                    showBasicDialog("광고가 종료되었거나, 삭제된 매물입니다.", false, "다시보지않기", "확인");
                                }

                            }
                        }

                        setVisibleAllViews();
                        compositeDisposable.clear();


                    }
                })
        );
    }

    /**
     * Read-only wrapper over the "house" object of the detail response. get() returns null for an
     * empty key, a missing or JSON-null value, a failed conversion or a wrong cast, so callers
     * must expect null for any key.
     */
    class House {
        JSONObject json;

        private House(JSONObject json) {

            MDEBUG.d("House obj : " + json.toString());

            if (json == null)
                throw new IllegalArgumentException();

            this.json = json;
        }

        public <T> T get(String key, Class<T> clsVarClass) {

            if (TextUtils.isEmpty(key))
                return null;

            try {
                if (json.isNull(key))
                    return null;

                List<JSONGetInterface> listGetObject = JSONTypes.getInstance().getTypeList();

                // The first registered converter that supports the requested class decides the
                // result. The plain cast below is used only when none does.
                for (JSONGetInterface o : listGetObject) {
                    if (o.isSupport(clsVarClass)) {
                        return (T) o.cast(json, key);
                    }
                }

                Object object = json.get(key);
                return clsVarClass.cast(object);

            } catch (Exception ignored) {
                return null;
            }
        }
    }

    /**
     * Same lookup contract as House, over the "user" object.
     */
    class User {
        JSONObject json;

        private User(JSONObject json) {

            if (json == null)
                throw new IllegalArgumentException();

            this.json = json;
        }

        public <T> T get(String key, Class<T> clsVarClass) {

            if (TextUtils.isEmpty(key))
                return null;

            try {
                if (json.isNull(key))
                    return null;

                List<JSONGetInterface> listGetObject = JSONTypes.getInstance().getTypeList();

                for (JSONGetInterface o : listGetObject) {
                    if (o.isSupport(clsVarClass)) {
                        return (T) o.cast(json, key);
                    }
                }

                Object object = json.get(key);
                return clsVarClass.cast(object);

            } catch (Exception ignored) {
            }
            return null;
        }
    }

    /**
     * Same lookup contract as House, over the "agency" object. It is built only when the response
     * has that key.
     */
    class Agency {
        JSONObject json;

        private Agency(JSONObject json) {

            if (json == null)
                throw new IllegalArgumentException();

            this.json = json;
        }

        public <T> T get(String key, Class<T> clsVarClass) {

            if (TextUtils.isEmpty(key))
                return null;

            try {
                if (json.isNull(key))
                    return null;

                List<JSONGetInterface> listGetObject = JSONTypes.getInstance().getTypeList();

                for (JSONGetInterface o : listGetObject) {
                    if (o.isSupport(clsVarClass)) {
                        return (T) o.cast(json, key);
                    }
                }

                Object object = json.get(key);
                return clsVarClass.cast(object);

            } catch (Exception ignored) {
            }
            return null;
        }
    }

    FaInfo faInfo = null;

    /**
     * Same lookup contract as House, over the "ad_agency" object. It is built only when the
     * response has that key.
     */
    class ADAgency {
        JSONObject json;

        private ADAgency(JSONObject json) {

            if (json == null)
                throw new IllegalArgumentException();

            this.json = json;
        }

        public <T> T get(String key, Class<T> clsVarClass) {

            if (TextUtils.isEmpty(key))
                return null;

            try {
                if (json.isNull(key))
                    return null;

                List<JSONGetInterface> listGetObject = JSONTypes.getInstance().getTypeList();

                for (JSONGetInterface o : listGetObject) {
                    if (o.isSupport(clsVarClass)) {
                        return (T) o.cast(json, key);
                    }
                }

                Object object = json.get(key);
                return clsVarClass.cast(object);

            } catch (Exception ignored) {
            }
            return null;
        }
    }


    /**
     * Fetches just the first page of at most 100 users. The result is only logged, and errors are
     * dropped.
     */
    private void loadInitialUserList() {
        mUserListQuery = SendBird.createApplicationUserListQuery();
        mUserListQuery.setLimit(100);
        mUserListQuery.next(new UserListQuery.UserListQueryResultHandler() {
            @Override
            public void onResult(List<com.sendbird.android.User> list, SendBirdException e) {
                if (e != null) {   // Error.
                    return;
                }
                MDEBUG.d("loadInitialUserList : " + list.toString());
            }
        });

    }

    /**
     * Builds a short dynamic link for sharing and hands it to the system chooser. A failed build
     * is only logged, and a missing share target is ignored.
     */
    private void onDynamicLinkClick() {

        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(getPromotionDeepLink())
                .setDynamicLinkDomain("links.example")
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder(getPackageName()).build())
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder(getPackageName())
                                .setMinimumVersion(2543)
                                .build())
                .setIosParameters(
                        new DynamicLink.IosParameters.Builder("com.example.app")
                                .setIpadBundleId("com.example.app")
                                .setAppStoreId("YOUR_APP_STORE_ID")
                                .setMinimumVersion("2.14.0")
                                .build())
                .buildShortDynamicLink()
                .addOnCompleteListener(this, new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                        if (task.isSuccessful()) {
                            Uri shortLink = task.getResult().getShortLink();
                            MDEBUG.d("shortLink : " + shortLink);
                            try {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_SEND);
                                intent.putExtra(Intent.EXTRA_TEXT, shortLink.toString());
                                intent.setType("text/plain");
                                startActivity(Intent.createChooser(intent, "공유하기"));
                            } catch (ActivityNotFoundException ae) {

                            }
                        } else {
                            MDEBUG.d(task.toString());
                        }
                    }
                });
    }

    /**
     * Views are hidden and the animation started before the request. Both are undone in the
     * request's onComplete. Exceptions thrown while starting the request are swallowed, which
     * leaves the views hidden.
     */
    private void refresh() {

        try {
            setVisibleGoneAllViews();
            startLottie();
            loadHouseDetail();
        } catch (Exception ignored) {

        }

    }

    /**
     * Marks the listing as a favorite on the server, then checks the box and sets is_favorite.
     */
    private void selectFavorite(final CheckBox favoriteCheckBox, int hidx) {

        RequestApi api = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);

        // Disposing the previous favorite request means rapid taps leave only the last one active.
        favoriteDisposable.clear();

        favoriteDisposable.add(api.selectFavorite(hidx, NornetroApplication.loginData.getUidx())
                .subscribeOn(Schedulers.io())
                .delay(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {

                    @Override
                    public void onNext(JsonObject result) {
                        if (result != null) {
                            new NornetroToast(getApplicationContext(), "찜한 방 목록에 추가되었습니다.", 0);
                            favoriteCheckBox.setChecked(true);
                            is_favorite = true;
                            onComplete();
                        } else {
                            new NornetroToast(getApplicationContext(), "일시적인 오류가 발생했습니다. 잠시 후 다시 시도해주세요.", 0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        new NornetroToast(getApplicationContext(), "네트워크 상태를 확인해주세요.", 0);
                    }

                    @Override
                    public void onComplete() {
                    }
                })
        );
    }



    /**
     * Returns the deposit reduced by sale percent. The compound *= narrows the discount to int by
     * truncation. For example, deposite 999 and sale 10 give a discount of 99.9, truncated to 99,
     * so the result is 900.
     */
    private int sale(int deposite, double sale) {

        int _sale = deposite;
        _sale *= 0.01 * sale;
        deposite -= _sale;

        MDEBUG.d("아이는 얼마 : " + deposite);
        MDEBUG.d("sale : " + deposite);

        return deposite;
    }

    /**
     * Registers the outgoing-call receiver at most once per instance. The null check stops a
     * second registration of the same receiver.
     */
    private void registerReceiver() {

        if (mCallReceiver != null) {
            return;

        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.NEW_OUTGOING_CALL");
        // The highest priority lets this receiver run before lower-priority receivers of the same
        // ordered broadcast.
        filter.setPriority(Integer.MAX_VALUE);

        mCallReceiver = new CallReceiver(this);
        registerReceiver(mCallReceiver, filter);
    }

    /**
     * Starts a phone call to the listing contact and records call analytics. With an empty contact
     * nothing happens: no call, no events and no change to contacted.
     */
    private void safecall(final JSONObject json, final House house, final User user, final Agency agency) {

        final String b = getContact(json, house, user, agency);
        MDEBUG.d("contact : " + b);
        if (!UtilsClass.isEmpty(b)) {

            PermissionListener permissionlistener = new PermissionListener() {
                // Dashes are stripped so the tel: URI holds digits only.
                Intent callIntent = new Intent(Intent.ACTION_CALL , Uri.parse("tel:" + b.replace("-", "")));
                @Override
                @SuppressLint("MissingPermission")
                public void onPermissionGranted() {
                    startActivity(callIntent);
                }

                @Override
                public void onPermissionDenied(ArrayList<String> deniedPermissions) {


                    // Even without the permission, the call is still attempted. Any failure here,
                    // including the launch being refused, shows the no-dialer toast.
                    try {
                        Intent callIntent = new Intent(Intent.ACTION_CALL , Uri.parse("tel:" + b.replace("-", "")));
                        startActivity(callIntent);
                    } catch (Exception ae) {
                        Toast.makeText(getApplicationContext(), "전화를 걸 수 있는 앱이 없습니다", Toast.LENGTH_SHORT).show();
                    }
                    contacted = "1";
                }

            };

            // The permission check finishes later through the listener. Everything below runs
            // right away, whatever the user decides.
            TedPermission.with(this)
                    .setPermissionListener(permissionlistener)
                    .setDeniedMessage("권한을 부여하지 않으면 전화걸기 기능을 사용하실 수 없습니다.\n\n" +
                            "권한을 사용하시려면 [설정] > [권한] 에서 설정해 주세요.")
                    .setPermissions(Manifest.permission.CALL_PHONE)
                    .check();

            // The goods type is read from the text already shown on screen, so these events depend
            // on setGoodsType having filled text_sale_num. The checks run in order, so text
            // holding several labels is logged under the first match.
            String _goodsType = ((TextView) findViewById(com.appz.dukkuba.R.id.text_sale_num)).getText().toString();
            MDEBUG.d("safecall _goodstype : " + _goodsType);
            if (_goodsType.contains("직거래")) {
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "house_type");
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "direct");
                bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, house.get("sigudong", String.class));
                bundle.putInt(FirebaseAnalytics.Param.VALUE, 1);
                mFirebaseAnalytics.logEvent("call", bundle);
            } else if (_goodsType.contains("Z매물") || _goodsType.contains("컨설팅")) {
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "house_type");
                // Only "agent" and "gosin" users get an item name. Other user types are logged
                // without one.
                if (user.get("user_type", String.class).equals("agent")) {
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "z");
                } else if (user.get("user_type", String.class).equals("gosin")) {
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "z_new_villa");
                }
                bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, house.get("sigudong", String.class));
                bundle.putInt(FirebaseAnalytics.Param.VALUE, 1);
                mFirebaseAnalytics.logEvent("call", bundle);
            } else if (_goodsType.contains("일반")) {
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "house_type");
                if (user.get("user_type", String.class).equals("agent")) {
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "general_agency");
                } else if (user.get("user_type", String.class).equals("gosin")) {
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "general_agency_new_villa");
                }
                bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, house.get("sigudong", String.class));
                bundle.putInt(FirebaseAnalytics.Param.VALUE, 1);
                mFirebaseAnalytics.logEvent("call", bundle);
            }
            contacted = "1";


            try {
                // The isFirstCall flag goes from 0 to 1 once and is never written again here.
                SharedPreferences callPrefs = getSharedPreferences("adjustCallSms", Context.MODE_PRIVATE);
                int callCount = callPrefs.getInt("isFirstCall", 0);
                if (callCount == 0) {
                    SharedPreferences.Editor editor = callPrefs.edit();
                    editor.putInt("isFirstCall", 1);
                    editor.apply();
                }
                // On a call this passes 1, where the detail load passes 0.
                callbackAdjust(1, hidx);
                trackCallEvent();
                trackCallConversion();
                trackCallAttribution();
                trackCallEngagement();
                trackCallStatistics();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
