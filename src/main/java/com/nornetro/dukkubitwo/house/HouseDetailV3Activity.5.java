package com.nornetro.dukkubitwo.house;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.JSONGetInterface;
import com.nornetro.dukkubitwo.JSONTypes;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.http.ApiCaller;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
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

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Property detail screen. It reads the listing, user and agency JSON, formats display strings, and
 * handles calls, SMS, sharing, and call and SMS analytics.
 */
public class HouseDetailV3Activity extends NornetroAppBaseActivity {
    private int hidx;
    /**
     * Both timestamps are zeroed by resetCallTime before each call attempt.
     */
    private long callStartTime = 0;
    private long callEndTime = 0;
    /**
     * Empty until a call or SMS is attempted from this screen, then set to "1".
     */
    private String contacted = "";
    /**
     * Stays null until registerPhoneStateListener runs, so it also acts as the "listener already
     * registered" guard.
     */
    private TelephonyManager telephonyManager = null;
    private boolean isCall = false;
    private JSONObject house_obj;
    private ApplicationUserListQuery mUserListQuery;
    private TextView tvTopTitle;


    /**
     * Holds the analysis-data request. It is cleared, not disposed, before each reload so it can
     * still accept the next request.
     */
    private CompositeDisposable analysisDataDisposable = new CompositeDisposable();

    /**
     * Null-tolerant wrapper over the agency JSON. User and House below follow the same lookup
     * rules.
     */
    class Agency {
        JSONObject agencyJson;

        private Agency(JSONObject agency) {
            if (agency == null) {
                throw new IllegalArgumentException();
            }

            this.agencyJson = agency;
        }

        /**
         * Returns null when the name is empty, when the key is missing or JSON null, or when
         * conversion throws. Callers must handle null. The first JSONTypes handler that supports
         * clazz does the conversion; otherwise the raw value is cast to clazz.
         */
        public <T> T get(String propertyName, Class<T> clazz) {
            if (TextUtils.isEmpty(propertyName)) {
                return null;
            }

            try {
                if (agencyJson.isNull(propertyName)) {
                    return null;
                }
                List<JSONGetInterface> list = JSONTypes.getInstance().getTypeList();

                for (JSONGetInterface jsongi : list) {
                    if (jsongi.isSupport(clazz)) {
                        return (T) jsongi.cast(agencyJson, propertyName);
                    }
                }

                Object obj = agencyJson.get(propertyName);
                return clazz.cast(obj);
            } catch (Exception e) {
                return null;
            }
        }
    }

    class User {
        JSONObject userJson;

        private User(JSONObject user) {
            if (user == null) {
                throw new IllegalArgumentException();
            }

            this.userJson = user;
        }

        public <T> T get(String propertyName, Class<T> clazz) {
            if (TextUtils.isEmpty(propertyName)) {
                return null;
            }

            try {
                if (userJson.isNull(propertyName)) {
                    return null;
                }
                List<JSONGetInterface> list = JSONTypes.getInstance().getTypeList();

                for (JSONGetInterface jsongi : list) {
                    if (jsongi.isSupport(clazz)) {
                        return (T) jsongi.cast(userJson, propertyName);
                    }
                }

                Object obj = userJson.get(propertyName);
                return clazz.cast(obj);
            } catch (Exception e) {
                return null;
            }
        }
    }

    class House {
        JSONObject houseJson;

        private House(JSONObject house) {
            MDEBUG.d("House obj : " + house.toString());
            if (house == null) {
                throw new IllegalArgumentException();
            }

            this.houseJson = house;
        }

        public <T> T get(String propertyName, Class<T> clazz) {
            if (TextUtils.isEmpty(propertyName)) {
                return null;
            }

            try {
                if (houseJson.isNull(propertyName)) {
                    return null;
                }
                List<JSONGetInterface> list = JSONTypes.getInstance().getTypeList();

                for (JSONGetInterface jsongi : list) {
                    if (jsongi.isSupport(clazz)) {
                        return (T) jsongi.cast(houseJson, propertyName);
                    }
                }

                Object obj = houseJson.get(propertyName);
                return clazz.cast(obj);
            } catch (Exception e) {
                return null;
            }
        }
    }
    /**
     * 매물세부 Report
     * */
    private String getPriceReport(House house) {
        // Deposit and monthly fee each lose their last four characters when longer than four, e.g.
        // deposit "12000000" shows as "1200". Sale and jeonse show only the deposit. Short-term
        // rental joins the two with "/", and every other type joins them with " / ". monthly_fee
        // must be present, because toString() is called on the looked-up Integer.
        String result = "";

        String _contract_type = house.get("contract_type", String.class);
        String _deposit = house.get("deposit", String.class);
        String _monthly_fee = house.get("monthly_fee", Integer.class).toString();

        MDEBUG.d("getPrice depo : " + _deposit);
        //  보증금의 경우
        if (_deposit.length() > 4) {_deposit = _deposit.substring(0,_deposit.length() - 4);}
        //  매매, 전세의 경우
        if(_contract_type.equals("매매") || _contract_type.equals("전세")) result = _deposit;
            //  단기임대
        else if(_contract_type.equals("단기임대")) {
            //  월 세
            if(_monthly_fee.length() > 4) {_monthly_fee = _monthly_fee.substring(0,_monthly_fee.length() - 4);}
            result = _deposit+"/"+_monthly_fee;
        } else {
            //  월 세
            if(_monthly_fee.length() > 4) {_monthly_fee = _monthly_fee.substring(0,_monthly_fee.length() - 4);}
            result = _deposit+" / "+_monthly_fee;
        }

        return result;
    }

    /**
     * 매물 딥링크
     * */
    private Uri getPromotionDeepLink() {
        String deepLinkString = "https://www.roomfinder.example";
        deepLinkString = deepLinkString+"/house/";

        MDEBUG.d("getPromotionDeepLink uri : "+deepLinkString);

        // The listing index is appended to the path, e.g. hidx 1234 gives a link ending in
        // /house/1234.
        Uri deepLink = Uri.parse(deepLinkString+hidx);
        return deepLink;
    }

    private String getRecObject(House house) {
        String rec_object = house.get("rec_object", String.class);

        // A null or empty rec_object shows as "-".
        if (!TextUtils.isEmpty(rec_object)) {
            return rec_object;
        } else {
            return "-";
        }
    }

    private String getRoomCount(House house) {
        String room_count = house.get("bedroom_count", String.class);

        // bedroom_count must be present, since it is dereferenced directly. Empty, the literal
        // "null" and "0" all become "0" before the unit is added, e.g. "2" becomes "2개".
        if (room_count.isEmpty() || room_count.equals("null") || room_count.equals("0")) {
            room_count = "0";
        }

        room_count += "개";
        return room_count;
    }

    private String getSafeNumber(Agency agency, House house, User user) {
        MDEBUG.d("getSafeNumber : " + agency);

        // Priority order: pp_safe_number from house_obj when c_device is "cro", then the user's
        // safe_number, then the agency's. With none of these, an empty string goes to the hyphen
        // formatter. Any exception in this first branch is swallowed and the lookup falls through
        // to user and agency.
        String c_device = house.get("c_device", String.class);
        try {
            if (c_device != null && c_device.equals("cro")) {
                if (UtilsClass.isEmpty(house_obj.getString("pp_safe_number")) == false) {
                    String pp_safe_number = house_obj.getString("pp_safe_number");
                    return UtilsClass.phoneNumberHyphenAdd(pp_safe_number, false);
                }
            }
        } catch (Exception e) {
        }

        String numberString = "";
        String a = "";

        if (TextUtils.isEmpty(a) && (!TextUtils.isEmpty(user.get("safe_number", String.class)))) {
            a = user.get("safe_number", String.class);
        }

        if (agency != null) {
            if (TextUtils.isEmpty(a) && !TextUtils.isEmpty(agency.get("safe_number", String.class)))
                a = agency.get("safe_number", String.class);
        }


        if (!TextUtils.isEmpty(a)) {
            numberString = a;
        }

        numberString = UtilsClass.phoneNumberHyphenAdd(numberString, false);

        return numberString;
    }

    private String getTotalHouse(House house) {
        String str = house.get("household", String.class);
        // An empty household count shows as "0세대"; otherwise the unit is appended, e.g. "120"
        // becomes "120세대".
        if (UtilsClass.isEmpty(str)) {
            str = "0";
        }
        str += "세대";
        return str;
    }

    private String getTotalParking(House house) {
        MDEBUG.d("getTotalParking");
        String parking_space = house.get("total_parking_space", String.class);
        String parking_per_household = house.get("parking_per_household", String.class);
        MDEBUG.d("parking_space : " + parking_space);
        MDEBUG.d("parking_per_household : " + parking_per_household);

        // A missing or "0" total gives "0대". A total with no usable per-household value gives e.g.
        // "80대 가능". When both are set and non-zero, the result reads e.g. "80대(세대당 1.2대)".
        if (UtilsClass.isEmpty(parking_space) || parking_space.equals("0")) {
            parking_space = "0대";
        } else {
            if (UtilsClass.isEmpty(parking_per_household) || UtilsClass.isEmpty(parking_space)) {
                parking_space = parking_space + "대 가능";
            } else if (parking_space.equals("0") || parking_per_household.equals("0")) {
                parking_space = parking_space + "대 가능";
            } else {
                parking_space = parking_space + "대(세대당 " + parking_per_household + "대)";
            }
        }


        return parking_space;
    }

    private String getUserName(User user, House house) {
        // pp_user_id wins when present. Otherwise the user's name is used, then email, and finally
        // "".
        if (!UtilsClass.isEmpty(house.get("pp_user_id", String.class)))
            return house.get("pp_user_id", String.class);
        else {
            String name = user.get("name", String.class);

            if (TextUtils.isEmpty(name)) {
                name = user.get("name", String.class);
            }

            if (TextUtils.isEmpty(name)) {
                name = user.get("email", String.class);
            }

            if (TextUtils.isEmpty(name)) {
                return "";
            }

            return name;
        }
    }

    private String get_S_R_Size(House house) {
        String _supplied_size = house.get("supplied_size", String.class);
        // supplied_size must parse as a number, or NumberFormatException escapes this method.
        // Pyeong is m² divided by 3.3 and truncated, e.g. "33.0" gives 10.
        String _pyeong = Integer.toString((int) (Double.parseDouble(_supplied_size) / 3.3));

        String _real_size = house.get("real_size", String.class);
        // An empty or "0" real size shows as "-", and its pyeong is then "-" too.
        if (TextUtils.isEmpty(_real_size) || _real_size.equals("0")) {
            _real_size = "-";
        }
        return _supplied_size + "㎡" + "/" + _real_size + "㎡" + "\n(" + _pyeong + "평/" +
                (!_real_size.equals("-") ? (Integer.toString((int) (Double.parseDouble(_real_size) / 3.3))) : "-") + "평)";
    }

    private void init() {
        // Views are set up before the intent extras are applied, and the phone listener is
        // registered last.
        viewInit();
        settingView();
        setExtra(getIntent());
        registerPhoneStateListener();
    }

    private void loadAnalysisData() throws Exception {
        // Drops any in-flight request, so an older response cannot overwrite the data for a newer
        // one.
        analysisDataDisposable.clear();

        RequestApi analysisDataApi = RetrofitApi.getInstance()
                        .getRetrofit(RetrofitApi.getInstance()
                        .getOkHttpClient(RetrofitApi.METHOD.GET))
                        .create(RequestApi.class);

        // The request runs on the io scheduler and its result is delivered on the main thread.
        // Errors reach onError, which does nothing, so a failed load leaves the screen as it was.
        analysisDataDisposable.add(
                analysisDataApi.requestAnalysisData(hidx)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<JsonObject>() {
                            @Override
                            public void onNext(@NotNull JsonObject jsonObject) {
                                if (jsonObject != null) {
                                    MDEBUG.d("loadAnalysisData : " + jsonObject.toString());
                                    JSONObject res = null;
                                    try {
                                        res = new JSONObject(jsonObject.toString());
                                        setanalysisData(res);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onError(@NotNull Throwable e) {
                            }

                            @Override
                            public void onComplete() {

                            }
                        })
        );
    }

    private void loadInitialUserList() {
        mUserListQuery = SendBird.createApplicationUserListQuery();
        // Only the first page of up to 100 users is fetched, and the result is only logged.
        mUserListQuery.setLimit(100);

        mUserListQuery.next(new UserListQuery.UserListQueryResultHandler() {

            @Override
            public void onResult(List<com.sendbird.android.User> users, SendBirdException e) {
                if (e != null) {
                    return;
                }

                MDEBUG.d("loadInitialUserList : " + users.toString());

            }
        });
    }

    //  최근 본 매물 기록 =====
    @SuppressLint("StaticFieldLeak")
    private void noteRecentView() {

        // Recorded only for logged-in users. The server reports success when "error" is "0"; any
        // exception counts as "N".
        if (TextUtils.isEmpty(NornetroApplication.loginData.getUidx()) == false) {
            new AsyncTask<String, String, String>() {
                @Override
                protected String doInBackground(String... strings) {
                    String result = "N";
                    ApiCaller api = new ApiCaller();
                    api.setMethod("get");
                    api.setFunction("note_recent_view");
                    api.addParams("hidx", hidx);
                    api.addParams("uidx", NornetroApplication.loginData.getUidx());

                    try {
                        String a = api.getResponse();
                        JSONObject json = new JSONObject(a);
                        String Error = json.getString("error");
                        if ("0".equals(Error)) result = "Y";
                        else result = "N";
                    } catch (Exception e) {
                        e.printStackTrace();
                        result = "N";
                    }

                    return result;
                }
            }.execute();
        }
    }

    /**
     * 매물공유하기 클릭
     * */
    private void onDynamicLinkClick() {
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(getPromotionDeepLink())
                .setDynamicLinkDomain("links.roomfinder.example")
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder(getPackageName())
                                .build())
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder(getPackageName())
                                .setMinimumVersion(2543)
                                .build())

                .setIosParameters(
                        new DynamicLink.IosParameters.Builder("IOS_BUNDLE_ID")
                                .setIpadBundleId("IOS_BUNDLE_ID")
                                .setAppStoreId("APP_STORE_ID")
                                .setMinimumVersion("2.14.0")
                                .build())
                .buildShortDynamicLink()
                .addOnCompleteListener(this, new OnCompleteListener<ShortDynamicLink>() {
                    // Registered with the activity, so this callback is removed once the activity
                    // stops instead of firing on a stopped screen.
                    @Override
                    public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                        if (task.isSuccessful()) {
                            // Short link created
                            Uri shortLink = task.getResult().getShortLink();

                            MDEBUG.d("shortLink : "+shortLink);
                            try {
                                Intent shardIntent = new Intent();
                                shardIntent.setAction(Intent.ACTION_SEND);
                                shardIntent.putExtra(Intent.EXTRA_TEXT, shortLink.toString());
                                shardIntent.setType("text/plain");
                                startActivity(Intent.createChooser(shardIntent, "공유하기"));
                            } catch (ActivityNotFoundException e) {
                            }


                        } else {
                            MDEBUG.d(task.toString());
                        }
                    }
                });
    }

    private void refresh() {
        try {
            // Reload failures are swallowed silently.
            getLoadHouseDetail();
        } catch (Exception e) {
        }
    }

    private void registerPhoneStateListener() {
        // The null check keeps the listener registered at most once, even if init runs again.
        if (telephonyManager == null) {
            telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    private void resetCallTime(String contact) {
        callStartTime = 0;
        callEndTime = 0;
        // isCall is set before dialing, while both timestamps are reset to 0.
        isCall = true;
    }

    /// ====== 매물 contact 번호 ======///
    private void safecall(JSONObject house_obj, House house, User user, Agency agency) {
        String contact = getContact(house_obj, house, user, agency);
        MDEBUG.d("contact : " + contact);
        // An empty contact means no permission prompt, no analytics and no state change.
        if (UtilsClass.isEmpty(contact) == false) {

            PermissionListener permissionlistener = new PermissionListener() {
                // Hyphens are stripped so the tel: URI holds digits only.
                Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + contact.replace("-", "")));

                @Override
                @SuppressLint("MissingPermission")
                public void onPermissionGranted() {
                    startActivity(callIntent);
                }

                @Override
                public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                    // Any failure here ends in the "no calling app" toast.
                    try {
                        Intent in = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + contact.replace("-", "")));
                        startActivity(in);
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "전화를 걸 수 있는 앱이 없습니다",
                                Toast.LENGTH_SHORT).show();
                    }
                    contacted = "1";

                }
            };

            TedPermission.with(this)
                    .setPermissionListener(permissionlistener)
                    .setDeniedMessage("권한을 부여하지 않으면 전화걸기 기능을 사용하실 수 없습니다.\n\n권한을 사용하시려면 [설정] > [권한] 에서 설정해 주세요.")
                    .setPermissions(Manifest.permission.CALL_PHONE)
                    .check();

            // The analytics category comes from the title text. When user_type is neither "agent"
            // nor "gosin", the event is logged without item_name.
            String _goodsType = tvTopTitle.getText().toString();

            MDEBUG.d("safecall _goodstype : " + _goodsType);

            //logEvent
            if (_goodsType.contains("직거래")) {
                Bundle bundle = new Bundle();
                bundle.putString("item_category", "house_type");
                bundle.putString("item_name", "direct");
                bundle.putString("item_variant", house.get("sigudong", String.class));
                bundle.putInt("value", 1);

                mFirebaseAnalytics.logEvent("call", bundle);

            } else if (_goodsType.contains("Z매물") || _goodsType.contains("컨설팅")) {
                Bundle bundle = new Bundle();
                bundle.putString("item_category", "house_type");
                if (user.get("user_type", String.class).equals("agent")) {
                    bundle.putString("item_name", "z");
                } else if (user.get("user_type", String.class).equals("gosin")) {
                    bundle.putString("item_name", "z_new_villa");
                }
                bundle.putString("item_variant", house.get("sigudong", String.class));
                bundle.putInt("value", 1);

                mFirebaseAnalytics.logEvent("call", bundle);

            } else if (_goodsType.contains("일반")) {
                Bundle bundle = new Bundle();
                bundle.putString("item_category", "house_type");
                if (user.get("user_type", String.class).equals("agent")) {
                    bundle.putString("item_name", "general_agency");
                } else if (user.get("user_type", String.class).equals("gosin")) {
                    bundle.putString("item_name", "general_agency_new_villa");
                }
                bundle.putString("item_variant", house.get("sigudong", String.class));
                bundle.putInt("value", 1);

                mFirebaseAnalytics.logEvent("call", bundle);

            }


            // This runs right after the permission check is requested, not inside its callbacks.
            // So contacted and the call timing are set whether or not the call is actually placed.
            contacted = "1";
            resetCallTime(contact);

        }
    }


    private void sendCallAdjust() {
        try {
            SharedPreferences pref = getSharedPreferences("adjustCallSms", MODE_PRIVATE);
            // isFirstCall is written once, on the first call, and never reset here. callbackAdjust
            // runs on every call.
            if (pref.getInt("isFirstCall", 0) == 0) {
                SharedPreferences.Editor adjustCheck = pref.edit();
                adjustCheck.putInt("isFirstCall", 1);
                adjustCheck.apply();
            }
            callbackAdjust(1, hidx);

            // further call tracking reports
            sendCallConversion();
            sendCallAttribution();
            sendCallStatistics();
            sendCallReport();
            sendCallTracking();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendSms(String phone_number, House house, User user) {


        // Only logged-in users have the contact noted. The SMS itself opens either way.
        if (TextUtils.isEmpty(NornetroApplication.loginData.getUidx()) == false) {
            MDEBUG.d("문자 보내기 클릭");
            getNoteContact("1");
        }

        Intent smsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("smsto:" + phone_number));
        // The prefilled body carries the listing index twice: once as a tag and once in the
        // listing URL.
        smsIntent.putExtra("sms_body", "[룸파인더의 좋은방 구하기]\n[" + hidx + "]\n매물 보고 연락드립니다.\n\nhttp://www.roomfinder.example/house/" + hidx);

        try {
            startActivity(smsIntent);

            // Analytics and the contacted flag come only after startActivity succeeds. A missing
            // SMS app goes straight to the catch block.
            String _goodsType = tvTopTitle.getText().toString();
            if (_goodsType.contains("직거래")) {
                Bundle bundle = new Bundle();
                bundle.putString("item_category", "house_type");
                bundle.putString("item_name", "direct");
                bundle.putString("item_variant", house.get("sigudong", String.class));
                bundle.putInt("value", 1);

                mFirebaseAnalytics.logEvent("sms", bundle);

            } else if (_goodsType.contains("Z매물") || _goodsType.contains("컨설팅")) {
                Bundle bundle = new Bundle();
                bundle.putString("item_category", "house_type");
                if (user.get("user_type", String.class).equals("agent")) {
                    bundle.putString("item_name", "z");
                } else if (user.get("user_type", String.class).equals("gosin")) {
                    bundle.putString("item_name", "z_new_villa");
                }
                bundle.putString("item_variant", house.get("sigudong", String.class));
                bundle.putInt("value", 1);

                mFirebaseAnalytics.logEvent("sms", bundle);

            } else if (_goodsType.contains("일반")) {
                Bundle bundle = new Bundle();
                bundle.putString("item_category", "house_type");
                if (user.get("user_type", String.class).equals("agent")) {
                    bundle.putString("item_name", "general_agency");
                } else if (user.get("user_type", String.class).equals("gosin")) {
                    bundle.putString("item_name", "general_agency_new_villa");
                }
                bundle.putString("item_variant", house.get("sigudong", String.class));
                bundle.putInt("value", 1);

                mFirebaseAnalytics.logEvent("sms", bundle);
            }

            contacted = "1";
        } catch (Exception ex) {
            new NornetroToast(HouseDetailV3Activity.this, "문자전송이 가능한 앱이 설치되어 있지 않습니다.", Toast.LENGTH_SHORT);
        }
    }

}
