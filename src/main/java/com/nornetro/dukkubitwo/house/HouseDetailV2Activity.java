package com.nornetro.dukkubitwo.house;

import android.app.Activity;
import android.telephony.PhoneStateListener;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.bumptech.glide.RequestManager;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.JSONGetInterface;
import com.nornetro.dukkubitwo.JSONTypes;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.adapter.AutoScrollAdapter;
import com.nornetro.dukkubitwo.etc.CallReceiver;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.nornetro.dukkubitwo.interfaces.OnCallDetectListener;
import com.nornetro.dukkubitwo.sendbrid.ConnectionManager;
import com.google.android.play.core.review.ReviewManager;
import com.google.gson.JsonObject;
import com.sendbird.android.ApplicationUserListQuery;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import com.airbnb.lottie.LottieAnimationView;
import com.nornetro.dukkubitwo.Utils.UtilsKotlin;
import com.nornetro.dukkubitwo.chat.ChatRoomActivity;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.sendbird.android.GroupChannel;
import io.reactivex.functions.Function;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import org.json.JSONException;
import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.AsyncTask;
import com.nornetro.dukkubitwo.http.ApiCaller;
import com.nornetro.dukkubitwo.model.Banners;
import java.math.BigDecimal;
import java.text.ParseException;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import butterknife.ButterKnife;
import com.bumptech.glide.Glide;
import com.nornetro.dukkubitwo.R;
import org.json.JSONArray;
import pl.pzienowicz.autoscrollviewpager.AutoScrollViewPager;
import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.annotation.NonNull;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.sendbird.android.UserListQuery;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.nornetro.dukkubitwo.agency.AgencyHouseListActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import android.util.Pair;
import android.view.LayoutInflater;
import android.text.Spanned;
import androidx.core.content.ContextCompat;
import com.nornetro.dukkubitwo.electroniccontract.ElContractRequestActivity;
import com.facebook.appevents.AppEventsConstants;
import java.util.Iterator;
import java.util.LinkedHashMap;
import android.annotation.TargetApi;
import android.graphics.Typeface;
import android.view.MotionEvent;
import androidx.viewpager.widget.ViewPager;
import com.nornetro.dukkubitwo.adapter.GridOptionAdapter;
import com.nornetro.dukkubitwo.adapter.ImageSlideAdapter;
import com.nornetro.dukkubitwo.views.AdaptableGridView;
import com.nornetro.dukkubitwo.etc.SmsSendV2Activity;
import com.google.android.material.internal.CheckableImageButton;
import android.graphics.Paint;
import android.graphics.Color;
import android.widget.LinearLayout;
import com.nornetro.dukkubitwo.etc.AnalysisPrecautionsDialog;
import com.nornetro.dukkubitwo.etc.BasicDialog;
import com.nornetro.dukkubitwo.etc.CommandmentsActivity;
import com.nornetro.dukkubitwo.etc.DirectdescriptionDialog;
import com.nornetro.dukkubitwo.etc.MyWebViewActivity;
import com.nornetro.dukkubitwo.user.LoginActivity;
import com.nornetro.dukkubitwo.zeromembership.ZeroMembershipIntroV2Activity;
import butterknife.OnClick;
import butterknife.Optional;
import com.nornetro.dukkubitwo.etc.NornetroCenterToast;
import com.nornetro.dukkubitwo.etc.LocationInfoDialog;
import com.nornetro.dukkubitwo.etc.LoginConfirmDialog;
import com.nornetro.dukkubitwo.etc.OneTwoRoomContactDialog;
import com.nornetro.dukkubitwo.etc.PayBackPrecautionsDialog;
import com.nornetro.dukkubitwo.etc.ReportEvaluationDialog;
import com.nornetro.dukkubitwo.etc.TooBusyDialog;
import com.nornetro.dukkubitwo.fa.FaSubmitWebActivity;
import com.nornetro.dukkubitwo.fa.SafetyDealInfoActivity;
import com.nornetro.dukkubitwo.interfaces.OnNonAnswerSelected;
import com.nornetro.dukkubitwo.maps.HouseLocationV2Activity;
import com.nornetro.dukkubitwo.maps.RoadviewActivity;
import java.io.Serializable;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import java.util.StringTokenizer;

public class HouseDetailV2Activity extends NornetroAppBaseActivity implements OnCallDetectListener {

    public static final String EXTRA_NEW_CHANNEL_URL = "EXTRA_NEW_CHANNEL_URL";

    private Activity activity;

    private int hidx; // 매물 번호
    private boolean is_favorite; // 즐겨찾기 등록/해제 관련 - boolean

    private AutoScrollAdapter scrollAdapter; // 상단 매물 사진 (Adapter)

    private ReviewManager reviewManager;

    private static final int INTENT_REQUEST_HOUSEDETAIL = 501;
    private static final int VALIDATION_RESULT = 2;
    private static final int IN_CHAT_ROOM = 1001;
    private static final int REMARKBILL = 1002;

    private List<String> mSelectedIds; // 채팅 참여자 uidx 저장
    private boolean mIsDistinct = true;

    private RelativeLayout rlConfirm;
    private TextView tvConfirm;

    private TextView tv_card_location;
    private TextView tv_BtnLocationInfo;
    private ConstraintLayout cl_BtnReport;

    private AppCompatButton btn_roadview;

    private ImageView iv_Grade; // 안전도 아이콘
    private TextView tv_Rating;

    private ConstraintLayout cl_Rating_Section; // 안전도 영역
    private ConstraintLayout cl_Rating_Contents; // 안전도 영역
    private ConstraintLayout cl_Rating_Fail; // 안전도 영역
    private TextView tv_Rating_Fail; // 안전도 문구 영역

    private ImageView iv_BtnNoti;// 말풍선

    private CardView cv_BtnReportGuide;
    private ConstraintLayout cl_LocationInfoSec;
    private ConstraintLayout cl_ElContact;

    private ConstraintLayout cl_BtnRoadAddr; // 도로명 관련 복붙하기 영역
    private ConstraintLayout cl_BtnJibunAddr; // 지번 관련 복붙하기 영역

    private TextView textView125;

    private ConstraintLayout cl_Chatting;// 1on1 채팅

    private TextView textView1251; // 상담문의 텍스트

    private TextView tv_UserClientType;  // 유저측 업종

    private ViewGroup layout_grade_danger;

    private ViewGroup layout_grade_safetydevicerequired;

    private ViewGroup layout_grade_safety;
    private ViewGroup layout_grade_riskrealization;
    private TextView tv_UserClientName; // 유저측 상호명

    private ImageView iv_ProfileUser; // 유저측 프로필 이미지
    private TextView tv_UserSafeNumber;// 유저 안심번호

    private TextView tv_AgencySafeNumber; // 중개업소 안심번호

    private TextView tv_BrokerregCode; // 중개업소 등록번호
    private TextView tv_UserCallAbleTimeWeek; // 유저 전화 가능 시간 - 주중

    private TextView tv_UserCallAbleTimeWeekend; // 유저 전화 가능 시간 - 주말

    private TextView tv_UserSmsAbleTimeWeek;// 유저 문자 가능 시간 - 주중

    private TextView tv_UserSmsAbleTimeWeekend;// 유저 문자 가능 시간 - 주말

    private ConstraintLayout cl_ReportImage;
    private ConstraintLayout cl_Offer;

    private ViewGroup layout_right_analysis;

    private TextView tv_Btn_ViewReport;

    private static final int FA_SUBMIT_CLICKED = 5;

    private static final int HOUSE_REPORT = 4;

    private CallReceiver mCallReceiver;

    private JSONObject analysisData_obj;

    private ApplicationUserListQuery mUserListQuery;

    private static final int IMAGE_CLICKED = 0; // 이미지 클릭 관련

    private static final int FA_NEED_LOGIN = 6;
    private RequestManager mRequestManager; //glide

    private ScrollView scroll;

    FaInfo faInfo = null;
    JSONObject detailJson;
    House house;
    User houseUser;

    Agency agency = null;
    ADAgency adAgency = null;

    staticMap staticMapInfo = null;

    //Calllog
    private CompositeDisposable calllogDisposable = new CompositeDisposable();

    /**
     * Holds the pending favorite request. deSelectFavorite clears it first, so only the latest
     * request is kept.
     */
    private CompositeDisposable favoriteDisposable = new CompositeDisposable();

    /**
     * Shared by every static-map request, so clearing it cancels whichever request is still in
     * flight.
     */
    private CompositeDisposable staticmapDisposable = new CompositeDisposable();
    private CompositeDisposable isfauserDisposable = new CompositeDisposable();

    private CompositeDisposable recentviewDisposable = new CompositeDisposable();

    private CompositeDisposable analysisDataDisposable = new CompositeDisposable();

    private CompositeDisposable notecontactDataDisposable = new CompositeDisposable();

    // CallLog 저장을 위한 메소드
    private void CallLog(int house_idx, String otther_user_idx, String safetyNumber) {
        calllogDisposable.clear();
        JsonObject calllogJson = new JsonObject();
        calllogJson.addProperty("hidx", house_idx);
        calllogJson.addProperty("uidx", otther_user_idx);
        calllogJson.addProperty("safe_num", safetyNumber);

        RequestApi requestApi;

        requestApi = RetrofitApi.getInstance()
                .getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.POST))
                .create(RequestApi.class);
        calllogDisposable.add(requestApi.requestHouseCallLog(calllogJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {
                    @Override
                    public void onNext(JsonObject calllogObj) {
                        if (calllogObj != null) {
                            MDEBUG.d("CallLog : " + calllogObj.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));


    }

    // FA 조건 확인을 위한 메소드
    private boolean assertCanFa(House house) {
        String trade_type = house.get("trade_type", String.class);
        MDEBUG.d("assertCanFa trade_type : " + trade_type);
        if (trade_type == null || !trade_type.equals("직거래")) return false;
        String contract_type = house.get("contract_type", String.class);
        MDEBUG.d("assertCanFa contract_type : " + contract_type);
        if (contract_type != null
                && (contract_type.equals("매매") || contract_type.equals("단기임대") || contract_type.equals("상가/사무실"))) {
            return false;
        }
        String building_type = house.get("building_type", String.class);
        if (building_type != null && (building_type.equals("상가/사무실"))) return false;

        String building_code = house.get("building_code", String.class);
        MDEBUG.d("assertCanFa building_code : " + building_code);
        if (building_code == null || building_code.length() != 25) return false;

        Long deposit = house.get("deposit", Long.class);
        MDEBUG.d("assertCanFa deposit : " + deposit);
        if (deposit == null || deposit > 1000000000L) return false;

        String user_type = house.get("user_type", String.class);
        MDEBUG.d("assertCanFa user_type : " + user_type);
        if (user_type == null || !user_type.equals("user")) return false;

        String c_device = house.get("c_device", String.class);
        MDEBUG.d("assertCanFa c_device : " + c_device);
        if (c_device == null || c_device.equals("cro")) return false;

        return true;
    }

    public static void callbackAdjust(int path, int idx) throws Exception {
        String hidx = "" + idx;
        String token = NornetroApplication.pushToken;
        Date cDate = Calendar.getInstance().getTime();
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMddHHmmss");
        String yyyyMMddHHmmss = sdf2.format(cDate);
        Map<String, String> intent = new HashMap<>();
        intent.put("sale_num", hidx);
        intent.put("fcm_token", token);
        intent.put("date", yyyyMMddHHmmss);
        AdjustEvent event;
        if (path == 0) { // 매물 조회
            event = new AdjustEvent("2duei1");
            intent.put("type", "browse");
        } else if (path == 1) { // 전화문의
            event = new AdjustEvent("71vn90");
            intent.put("type", "call");
        } else if (path == 3) { // 1:1 챗 문의
            event = new AdjustEvent("s81ics");
            intent.put("type", "chatting");
        } else { // 문자번호 보기
            event = new AdjustEvent("f2zenm");
            intent.put("type", "sms");
        }

        if ((!UtilsClass.isEmpty(NornetroApplication.utm_source))) {
            intent.put("utm_source", NornetroApplication.utm_source);
        }

        for (String key : intent.keySet()) {
            event.addCallbackParameter(key, intent.get(key));
        }
        Adjust.trackEvent(event);
    }

    // 현재 로그인 사용자로 SendBird 접속 후 그룹 채널 생성
    private void connectToSendBird(JSONObject house_obj, House house, String _utype, User _user, Agency agency) {

        cl_Chatting.setEnabled(false);
        ConnectionManager.login(NornetroApplication.loginData.getUidx(), new SendBird.ConnectHandler() {
            @Override
            public void onConnected(com.sendbird.android.User user, SendBirdException e) {

                if (e != null) {
                    cl_Chatting.setEnabled(true);
                    Toast.makeText(HouseDetailV2Activity.this, "sendBird login failed", Toast.LENGTH_SHORT).show();

                } else {

                    if (!UtilsClass.isEmpty(NornetroApplication.loginData.getUser_type())) {

                        if (NornetroApplication.loginData.getUser_type().equals("agent") || NornetroApplication.loginData.getUser_type().equals("gosin")) {
                            UtilsClass.updateCurrentUserInfo(NornetroApplication.loginData.getNickname() + "," + NornetroApplication.loginData.getAgency_name(), NornetroApplication.loginData.getProile_image());

                        } else {
                            UtilsClass.updateCurrentUserInfo(NornetroApplication.loginData.getNickname(), NornetroApplication.loginData.getProile_image());
                        }
                    }

                    // 등록 푸쉬 토큰
                    String gcmToken = NornetroApplication.pushToken;

                    SendBird.registerPushTokenForCurrentUser(gcmToken, true, null);
                    String owner_uidx = house.get("uidx", String.class);
                    mSelectedIds.clear();
                    mSelectedIds.add(owner_uidx);

                    createGroupChannel(mSelectedIds, mIsDistinct, house_obj, house, _utype, _user, agency);

                }
            }
        });

    }

    // 현재 사용자로 SendBird 접속 후 현재 사용자로 다시 접속
    private void connectToSendBirdOther(JSONObject house_obj, House house, User _user, Agency agency) {

        cl_Chatting.setEnabled(false);
        ConnectionManager.login(NornetroApplication.loginData.getUidx(), new SendBird.ConnectHandler() {
            @Override
            public void onConnected(com.sendbird.android.User user, SendBirdException e) {

                if (e != null) {
                    cl_Chatting.setEnabled(true);
                    Toast.makeText(HouseDetailV2Activity.this, "sendBird login failed", Toast.LENGTH_SHORT).show();

                } else {

                    String lastSeenHouseOwnerUsername = _user.get("name", String.class);
                    String _profile_path = "";

                    if (!UtilsClass.isEmpty(_user.get("profile_img_path", String.class)))
                        _profile_path = _user.get("profile_img_path", String.class);

                    MDEBUG.d("_profile_path : " + _profile_path);

                    MDEBUG.d("house_obj.isNull(\"agency\") : " + house_obj.isNull("agency"));


                    cl_Chatting.setEnabled(true);

                    UtilsClass.sendBirdDisconnect();

                    connectToSendBird(house_obj, house, lastSeenHouseOwnerUsername, _user, agency);


                }
            }
        });

    }

    private Observable<JsonObject> createDetailObservable(RequestApi api) {
        return api.requestHouseDetail(hidx,
                TextUtils.isEmpty(NornetroApplication.loginData.getUidx()) ? "" : NornetroApplication.loginData.getUidx());
    }

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Stays "" until an SMS intent has been started and its analytics logged, then becomes "1".
     */
    private String contacted = "";

    /**
     * Banner image URLs parsed from "banner_imgs". The agency image is only forwarded to the
     * agency list, while the detail image is loaded into the banner here.
     */
    private String mAgencyimg = "";
    private String mDetailimg = "";

    public boolean isCall = false;

  private boolean isChat = false; // 채팅을 타고 들어왔을때

    private String getlastSeenHouseAddress = "";
    private String getlastSeenHouseThumbnailImageURL = "";
    private String getlastSeenHouseContract = "";

    private String getoriginHouseContract = "";

    private String getlastSeenHousePrice = "";
    private String getotherUserNickname = "";
    private String getotherUserProfileURL = "";

    private boolean getinElContractRequestActivity = false;

    private String getotherUserContact = "";
    private String getotherUserType = "";
    private String getotherUserPhone = "";
    private String gethidx = "";
    private String otherUserUidx = "";
    private String amount = "";

    private String path = "";

    // 통화 종료(IDLE) 시 통화 중이었으면 onCallIdle 호출
    private PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            MDEBUG.d("state : " + state);
            MDEBUG.d("iscall : " + isCall);

            if (state == 0) {
                if (isCall) onCallIdle();
            }
        }
    };

    /**
     * Read-only wrapper around a house JSON object. A null object is rejected with
     * IllegalArgumentException.
     */
    class House {
        JSONObject json;

        private House(JSONObject json) {
            MDEBUG.d("House obj : " + json.toString());
            if(json == null) {
                throw new IllegalArgumentException();
            }
            this.json = json;
        }

        /**
         * Returns null for an empty key, a missing key or a JSON null. The first handler in
         * JSONTypes that supports the type decides the result, and its value is returned as is.
         * Only when no handler supports the type is the raw value fetched and passed through
         * Class.cast. Any exception during lookup or cast also yields null, so callers cannot tell
         * a bad value from an absent one.
         */
        public <T> T get(String key, Class<T> type) {
            if(TextUtils.isEmpty(key)) {
                return null;
            }
            T t = null;
            try {
                if(json.isNull(key)) {
                    return t;
                }
                List<JSONGetInterface> typeList = JSONTypes.getInstance().getTypeList();
                for(JSONGetInterface jbi : typeList) {
                    if(jbi.isSupport(type)) {
                        Object o = jbi.cast(json, key);
                        return (T) o;
                    }
                }
                Object objectRes = json.get(key);
                t = type.cast(objectRes);
            } catch(Exception e) {
                // a value that can't be read or cast yields null
            }
            return t;
        }
    }

    class User{
        JSONObject json;
        private User(JSONObject json){
            // Rejects a null object up front so that get() can read json without its own null
            // check.
            if(json == null) throw new IllegalArgumentException();
            this.json = json;
        }
        /**
         * Returns null for an empty key, a missing or JSON-null value, or any failure while
         * reading or casting, so callers get null rather than an exception. Converters from
         * JSONTypes are tried in list order and the first whose isSupport accepts cls wins. Only
         * when none does is the raw value cast directly, which fails (and yields null) if the
         * stored JSON type differs.
         */
        public <T> T get(String key, Class<T> cls){
            if(TextUtils.isEmpty(key)) return null;
            try{
                if (json.isNull(key)) return null;
                List<JSONGetInterface> typeList = JSONTypes.getInstance().getTypeList();
                for(JSONGetInterface jsonGetInterface : typeList){
                    if(jsonGetInterface.isSupport(cls)) return (T)jsonGetInterface.cast(json, key);
                }
                return cls.cast(json.get(key));
            }catch (Exception e){
                return null;
            }
        }
    }

    class Agency {
        JSONObject json;

        /**
         * A null object is rejected here, so json is never null inside get.
         */
        private Agency(JSONObject obj) {
            if (obj == null) {
                throw new IllegalArgumentException();
            }
            json = obj;
        }

        /**
         * Empty keys, JSON nulls and missing keys all return null. The first registered JSONTypes
         * handler that supports cls does the conversion, otherwise a plain cast is tried. Any
         * conversion error also yields null, so callers must check for null rather than catch.
         */
        public <T> T get(String key, Class<T> cls) {
            if (TextUtils.isEmpty(key)) {
                return null;
            }

            try {
                if (json.isNull(key)) {
                    return null;
                }

                for (JSONGetInterface jsonGI : JSONTypes.getInstance().getTypeList()) {
                    if (jsonGI.isSupport(cls)) {
                        return (T) jsonGI.cast(json, key);
                    }
                }
                return cls.cast(json.get(key));
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Read-only view over an agency JSON object. A null object is rejected at construction, so get
     * never sees a null json.
     */
    class ADAgency
    {
        JSONObject json;
        private  ADAgency(JSONObject obj)
        {
            if(obj == null) throw new IllegalArgumentException();
            json = obj;
        }

        /**
         * Returns null for an empty key, a missing key or a JSON null, since isNull covers both.
         * The first JSONTypes converter that supports valueType wins, so list order matters.
         * Otherwise the raw value is cast directly. Any exception, including a type mismatch, also
         * yields null, so callers cannot tell a bad type from an absent field.
         */
        public <T> T get(String key, Class<T> valueType)
        {
            if(TextUtils.isEmpty(key)) return null;
            try
            {
                if(json.isNull(key)) return null;

                List<JSONGetInterface> types = JSONTypes.getInstance().getTypeList();
                for(JSONGetInterface jsongi : types)
                {
                    if(jsongi.isSupport(valueType))
                    {
                        return (T) jsongi.cast(json, key);
                    }
                }
                return valueType.cast(json.get(key));
            }
            catch (Exception e) { }
            return null;
        }
    }

    /**
     * Wraps the static-map response, whose keys "result", "msg" and "img_path" are read in
     * setHouseMapLocation.
     */
    class staticMap {
        JSONObject json;

        private staticMap(final JSONObject obj) {
            if (obj == null) throw new IllegalArgumentException();
            this.json = obj;
        }

        /**
         * Same null-on-missing, null-on-failure lookup as the other wrappers.
         */
        public<T> T get(String key, Class<T> classObject) {
            if (TextUtils.isEmpty(key)) return null;
            try {
                if (json.isNull(key)) return null;
                else {
                    final List<JSONGetInterface> jsts = JSONTypes.getInstance().getTypeList();
                    for (JSONGetInterface jst : jsts) {
                        if (!jst.isSupport(classObject))
                            continue;
                        return (T) jst.cast(this.json, key);
                    }
                    return classObject.cast(json.get(key));
                }
            } catch (Exception e) { return null; }
        }
    }


    /**
     * Request code passed to startActivityForResult when opening the chat room for a new group
     * channel.
     */
    private final static int REQ_GROUP_CHANNEL = 1001;
    User user;

    /**
     * Creates a channel, then opens ChatRoomActivity with a summary of the house and the other
     * user as extras. The channel name combines the logged-in nickname and uidx with ownerUidx and
     * the house uidx.
     */
    private void createGroupChannel(List<String> userIds, boolean isDistinct,
                                        final JSONObject following,
                                        final House house,
                                        final String ownerUidx,
                                        final User user,
                                        final Agency agency) {
        MDEBUG.d("userIds : " + userIds);

        loadInitialUserList();

        GroupChannel.createChannelWithUserIds(userIds, isDistinct,
                NornetroApplication.loginData.getNickname() + "(" + NornetroApplication.loginData.getUidx() + ")" + "과(와) " + ownerUidx + "(" + house.get("uidx", String.class) + ")의 대화", "", "", new GroupChannel.GroupChannelCreateHandler() {
                    @Override
                    public void onResult(GroupChannel groupChannel, SendBirdException e) {
                        // If creation fails, nothing opens and the chat button is re-enabled here.
                        if (e != null) {
                            // Error!
                            cl_Chatting.setEnabled(true);
                            Toast.makeText(HouseDetailV2Activity.this, "sendBird channel creation failed", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        /**개설된 채팅방으로 이동*/
                        /**생성으로 나온 JSON 파일 파싱하는 부분입니다. null일 경우 공백으로 출력되도록 변형하여 삽입하였습니다.**/

                        try {
                            String address = "";
                            String thumbnail = "";
                            String originContract = "";
                            String contract = "";
                            String price = "";
                            String otherUserName = "";
                            String otherUserProfile = "";

                            if (!UtilsClass.isEmpty(house.get("sigudong", String.class))) {
                                address = house.get("sigudong", String.class);
                            }

                            if (!UtilsClass.isEmpty(following.getString("first_thumnail_image"))) {
                                thumbnail = following.getString("first_thumnail_image");
                            }

                            // The agency name is read only when the following object has a
                            // non-null "agency" entry.
                            if (!following.isNull("agency") &&  !UtilsClass.isEmpty(agency.get("agency_name", String.class))) {
                                originContract = agency.get("agency_name", String.class);
                            }

                            if (!TextUtils.isEmpty(house.get("contract_type", String.class))) {
                                switch (house.get("contract_type", String.class)) {
                                    case "월세":
                                        String tempPrice = "";
                                        contract = "월";
                                        tempPrice = getFormatedDeposit(house);
                                        // When the deposit text has both 억 and 만원, its last two
                                        // characters are dropped before the monthly fee is
                                        // appended. The combined string then loses its own last
                                        // two characters as well.
                                        if (tempPrice.contains("억") && tempPrice.contains("만원")) {
                                            tempPrice = tempPrice.substring(0, tempPrice.length() - 2);
                                        }
                                        tempPrice = tempPrice + "/" + getFormatedMonthlyFee(house);
                                        tempPrice = tempPrice.substring(0, tempPrice.length() - 2);
                                        price = tempPrice;
                                        break;
                                    case "단기":
                                        contract = "단";
                                        // Short-term rentals use the same deposit/fee join and
                                        // trim, then strip every 원 from the result.
                                        tempPrice = getFormatedDeposit(house) + "/" + getFormatedMonthlyFee(house);
                                        tempPrice = tempPrice.substring(0, tempPrice.length() - 2);
                                        price = tempPrice.replace("원", "");
                                        break;
                                    case "단기임대":
                                        contract = "단";
                                        tempPrice = getFormatedDeposit(house) + "/" + getFormatedMonthlyFee(house);
                                        tempPrice = tempPrice.substring(0, tempPrice.length() - 2);
                                        price = tempPrice.replace("원", "");
                                        break;
                                    case "전세":
                                        contract = "전";
                                        tempPrice = getFormatedDeposit(house);
                                        price = tempPrice;
                                        // The last two characters are dropped only when the
                                        // deposit has both 억 and 만원. Otherwise the formatted
                                        // deposit is used unchanged.
                                        if (!tempPrice.contains("억") || !tempPrice.contains("만원")) {
                                            if (tempPrice.contains("억")) {
                                                price = getFormatedDeposit(house);
                                            }
                                        } else {
                                            tempPrice = tempPrice.substring(0, tempPrice.length() - 2);
                                            price = tempPrice;
                                        }

                                        break;
                                    case "매매":
                                        contract = "매";
                                        tempPrice = getFormatedDeposit(house);
                                        price = tempPrice;
                                        if (!tempPrice.contains("억") || !tempPrice.contains("만원")) {
                                            if (tempPrice.contains("억")) {
                                                price = getFormatedDeposit(house);
                                            }
                                        } else {
                                            tempPrice = tempPrice.substring(0, tempPrice.length() - 2);
                                            price = tempPrice;
                                        }
                                        break;
                                }
                            }

                            // following must contain a "user" object with "name" and
                            // "profile_img_path". A missing key throws JSONException, and then no
                            // chat room is opened.
                            if (!UtilsClass.isEmpty(following.getJSONObject("user").getString("name"))) {
                                otherUserName = following.getJSONObject("user").getString("name");
                                if (!following.isNull("agency")) {
                                    // The agency name is appended after a comma, falling back to
                                    // originContract when the agency lookup is empty.
                                    otherUserName += "," + (!UtilsClass.isEmpty(agency.get("agency_name", String.class)) ? agency.get("agency_name", String.class) : originContract);
                                }
                            }

                            if (!UtilsClass.isEmpty(following.getJSONObject("user").getString("profile_img_path"))) {
                                otherUserProfile = following.getJSONObject("user").getString("profile_img_path");
                            }

                            MDEBUG.d("createGroupChannel _img_path : " + thumbnail);
                            MDEBUG.d("createGroupChannel _address : " + address);
                            MDEBUG.d("createGroupChannel _lastSeenHouseContract : " + contract);
                            MDEBUG.d("createGroupChannel _lastSeenHousePrice : " + price);
                            MDEBUG.d("createGroupChannel _otherUserNickname : " + otherUserName);
                            MDEBUG.d("createGroupChannel _otherUserProfileURL : " + otherUserProfile);
                            MDEBUG.d("createGroupChannel uidx : " + user.get("uidx", String.class));
                            MDEBUG.d("createGroupChannel callabletime : " + UtilsClass.assertCallableTime(new CallableTime(user)));

                            Intent intent = new Intent(HouseDetailV2Activity.this, ChatRoomActivity.class);
                            intent.putExtra("EXTRA_NEW_CHANNEL_URL", groupChannel.getUrl());
                            intent.putExtra("lastSeenHouseAddress", address);
                            intent.putExtra("lastSeenHouseThumbnailImageURL", thumbnail);
                            intent.putExtra("lastSeenHouseContract", contract);
                            intent.putExtra("originHouseContract", house.get("contract_type", String.class));
                            intent.putExtra("lastSeenHousePrice", price);
                            intent.putExtra("otherUserNickname", otherUserName);
                            intent.putExtra("otherUserProfileURL", otherUserProfile);
                            intent.putExtra("otherUserContact", user.get("safe_number", String.class));
                            intent.putExtra("otherUserType", user.get("user_type", String.class));
                            intent.putExtra("otherUserPhone", user.get("mobile_phone", String.class));

                            intent.putExtra("hidx", house.get("hidx", String.class));

                            intent.putExtra("subject", house.get("subject", String.class));

                            intent.putExtra("building_type", house.get("building_type", String.class));

                            String clienttype = getClientType(following);

                            intent.putExtra("client_type", clienttype);
                            intent.putExtra("uidx", user.get("uidx", String.class));
                            intent.putExtra("callabletime", UtilsClass.assertCallableTime(new CallableTime(user)));

                            // The monthly fee is sent unless the contract type contains 전세 or 매매;
                            // in those cases the deposit is sent. This expects contract_type to be
                            // present.
                            intent.putExtra("price",  (!house.get("contract_type", String.class).contains("전세") && !house.get("contract_type", String.class).contains("매매") ? house.get("monthly_fee", String.class) : house.get("deposit", String.class)));

                            startActivityForResult(intent, REQ_GROUP_CHANNEL);

                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                        MDEBUG.d("createGroupChannel : " + groupChannel.getUrl());

                        cl_Chatting.setEnabled(true);
                    }
                });
    }

    /**
     * Returns null when there is no registrant or its client_type is empty. Any type containing 기타
     * is reported as "기타 관계자".
     */
    private String getClientType(final JSONObject following) throws JSONException {
        String client_type = (following.isNull("registrant")) ? null : following.getJSONObject("registrant").optString("client_type", null);

        if (UtilsClass.isEmpty(client_type)) {
            return null;
        }

        if (client_type.contains("기타")) {
            return "기타 관계자";
        }

        return client_type;
    }

    /**
     * Picks the first non-empty contact in priority order: pp_safe_number (only when c_device is
     * "cro"), then the user's safe_number, mobile_phone, office_phone. Any exception yields "".
     */
    private String getContact(final JSONObject following, final House house, final User user, final Agency agency) {
        try {
            String device = house.get("c_device", String.class);
            String contact;
            if (device != null && device.equals("cro") && TextUtils.isEmpty("")
                    && !UtilsClass.isEmpty(following.getString("pp_safe_number"))) {
                contact = following.getString("pp_safe_number");
            } else {
                contact = "";
            }
            if (TextUtils.isEmpty(contact) && !TextUtils.isEmpty(user.get("safe_number", String.class))) {
                contact = user.get("safe_number", String.class);
            }
            if (TextUtils.isEmpty(contact) && !TextUtils.isEmpty(user.get("mobile_phone", String.class))) {
                contact = user.get("mobile_phone", String.class);
            }
            if (TextUtils.isEmpty(contact) && !TextUtils.isEmpty(user.get("office_phone", String.class))) {
                contact = user.get("office_phone", String.class);
            }
            MDEBUG.d("getContact contact : " + contact);
            return contact;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Removes the house from favorites for the logged-in user. The result reaches the main thread
     * after a 500 ms delay.
     */
    private void deSelectFavorite(final CheckBox checkBox, int houseIdx) {
        // Drops any earlier favorite request still pending, so a stale response cannot overwrite
        // the checkbox.
        favoriteDisposable.clear();

        RequestApi requestApi = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
        favoriteDisposable.add(requestApi.deSelectFavorite(houseIdx, NornetroApplication.loginData.getUidx())
                .subscribeOn(Schedulers.io())
                .delay(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // A null body shows an error toast and leaves the checkbox and is_favorite
                        // unchanged.
                        if (jsonObject != null) {
                            new NornetroToast(getApplicationContext(), "찜한 방 목록에서 삭제되었습니다.", Toast.LENGTH_SHORT);
                            checkBox.setChecked(false);
                            is_favorite = false;
                            onComplete();
                        } else {
                            new NornetroToast(getApplicationContext(), "일시적인 오류가 발생했습니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors also leave the checkbox and is_favorite as they were.
                        new NornetroToast(getApplicationContext(), "네트워크 상태를 확인해주세요.", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * True only when hidx is set (non-zero) and deposit, monthly_fee, address and contract_type
     * are all present.
     */
    private boolean distinguishSmsField(House house) {
        if (hidx == 0) {
            return false;
        }
        if (house.get("deposit", Integer.class) == null) {
            return false;
        }
        if (house.get("monthly_fee", Integer.class) == null) {
            return false;
        }
        if (TextUtils.isEmpty(getHouseAddress(house))) {
            return false;
        }
        if (TextUtils.isEmpty(house.get("contract_type", String.class))) {
            return false;
        }
        return true;
    }

    /**
     * Stops the animation before hiding the view.
     */
    private void endLottie() {
        LottieAnimationView lottieAnimationView = findViewById(R.id.lottie);
        lottieAnimationView.cancelAnimation();
        lottieAnimationView.setVisibility(View.GONE);
    }

    /**
     * Builds a comma-separated list of the house's feature labels, or "-" when none apply. Every
     * flag except smart_contract is compared with the string "1", so those keys must be present.
     */
    private String getAdditionalOption(final House house) {
        List<String> options = new ArrayList<>();
        StringBuilder builder = new StringBuilder();
        // smart_contract must be non-empty and convert to an integer above 1.
        if (!TextUtils.isEmpty(house.get("smart_contract", String.class))
                && house.get("smart_contract", Integer.class) > 1) {
            options.add("전자계약");
        }
        if (house.get("is_new_building", String.class).equals("1")) {
            options.add("신축");
        }
        if (house.get("is_full_option", String.class).equals("1")) {
            options.add("풀옵션");
        }
        if (house.get("is_main_road", String.class).equals("1")) {
            options.add("큰길가");
        }
        if (house.get("have_elevator", String.class).equals("1")) {
            options.add("엘리베이터");
        }
        if (house.get("allow_pet", String.class).equals("1")) {
            options.add("반려동물");
        }
        if (house.get("support_loan", String.class).equals("1")) {
            options.add("전세자금대출");
        }
        if (house.get("have_parking_lot", String.class).equals("1")) {
            options.add("주차가능");
        }
        if (options.isEmpty()) {
            return "-";
        }
        // 옵션들을 ", "로 이어 붙인 뒤 마지막 구분자를 제거
        Observable.fromIterable(options).map(new Function<String, String>() {
            @Override
            public String apply(String option) throws Exception {
                return option + ", ";
            }
        }).subscribe(new DisposableObserver<String>() {
            @Override
            public void onNext(String option) {
                builder.append(option);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
        if (builder.length() == 0) {
            return "-";
        }
        return builder.toString().substring(0, builder.length() - 2);
    }

    /**
     * Prefers road_address, falls back to jibun_address, and returns "" when both are empty.
     */
    private String getAgencyAddress(final Agency agency) {
        String addr = "";
        String road_address = agency.get("road_address", String.class);
        String jibun_address = agency.get("jibun_address", String.class);
        if (TextUtils.isEmpty(road_address)) {
            if (TextUtils.isEmpty(jibun_address)) {
                return "";
            } else {
                addr = jibun_address;
            }
        } else {
            addr = road_address;
        }
        return addr;
    }

    /**
     * Returns the contract period as "yyyy-MM-dd ~ yyyy-MM-dd". Returns "문의" when either end is
     * missing or fails to parse.
     */
    private String getCtrtTerm(final House house) {

        String start = house.get("ctrtStart", String.class);
        String end = house.get("ctrtEnd", String.class);
        if (TextUtils.isEmpty(start)) {
            return "문의";
        } else if (TextUtils.isEmpty(end)) {
            return "문의";
        } else {
            try {
                // An all-zero pair is returned as the literal zero dates, without parsing.
                if (start.equals("0000-00-00 00:00:00") && end.equals("0000-00-00 00:00:00")) {
                    return new StringBuilder().append("0000-00-00").append(" ~ ").append("0000-00-00").toString();
                } else {
                    // Both formats are local to the call because SimpleDateFormat is not
                    // thread-safe. The input must be "yyyy-MM-dd HH:mm:ss"; only the date part is
                    // kept.
                    SimpleDateFormat fullFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREAN);
                    SimpleDateFormat halfFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREAN);

                    Date sDate = fullFormat.parse(start);
                    Date eDate = fullFormat.parse(end);

                    return new StringBuilder().append(halfFormat.format(sDate)).append(" ~ ").append(halfFormat.format(eDate)).toString();
                }
            } catch (Exception e) {
                return "문의";
            }
        }

    }

    /**
     * Formats "floor/total floors". floor, floors, floor_type, is_half_underground and is_octop
     * are unboxed, so each must be present. Checks run in order: half-underground, rooftop,
     * basement, then floor_type 2 bands, else the exact floor.
     */
    private String getAllFloors(final House house) {
        MDEBUG.d("getAllFloors");
        String allFloorsStr = "";
        Integer floor = house.get("floor", Integer.class);
        Integer floors = house.get("floors", Integer.class);
        Integer floortype = house.get("floor_type", Integer.class);

        // Band limits come from integer division. Example: 9 floors gives lowFloor 3, midFloor 3,
        // highFloor 6. Floor 7 is 고층, floor 5 is 중층, floor 3 is 저층.
        Integer lowFloor = floors / 3;
        Integer midFloor = lowFloor * 1;
        Integer highFloor = lowFloor * 2;

        int bfloor = house.get("floor", Integer.class);
        if (house.get("is_half_underground", Integer.class) == 1) {
            /**반지하일때**/
            String tempFloor = Integer.toString(bfloor);
            if (house.get("is_multilayer", Integer.class) == 1) {
                allFloorsStr = tempFloor + "층(반지하,복층)" + "/" + house.get("floors", String.class) + "층";
            } else {
                allFloorsStr = "반지하" + "/" + house.get("floors", String.class) + "층";
            }
        } else if (house.get("is_octop", Integer.class) == 1) {
            /**옥탑일때**/
            String tempFloor = Integer.toString(floor);
            if (house.get("is_multilayer", Integer.class) == 1) {
                allFloorsStr = tempFloor + "층(옥탑,복층)" + "/" + house.get("floors", String.class) + "층";
            } else {
                allFloorsStr = tempFloor + "층 (옥탑)" + "/" + house.get("floors", String.class) + "층";

            }
        } else if (bfloor < 0) {
            int hacheung = Integer.parseInt("-1");
            // Multiplying by -1 turns the negative floor into its positive basement number.
            allFloorsStr = "B" + Integer.toString(bfloor * hacheung) + "층" + "/" + house.get("floors", String.class) + "층"; /**지하**/
        } else {
            /**전체층일때 고중저**/
            if (floortype == 2) {
                if (midFloor < floor && highFloor < floor) {
                    allFloorsStr = "고층/" + house.get("floors", String.class) + "층";
                } else if (midFloor < floor) {
                    allFloorsStr = "중층/" + house.get("floors", String.class) + "층";
                } else {
                    allFloorsStr = "저층/" + house.get("floors", String.class) + "층";
                }
            } else {
                /**단일 층수일때**/
                String tempFloor = house.get("floor", String.class) + "층";
                allFloorsStr =  tempFloor + "/" + house.get("floors", String.class) + "층";
            }
        }

        return allFloorsStr;
    }

    /**
     * Empty, "null" and "0" all display as "0개". bathroom_count must be present, since isEmpty is
     * called on it.
     */
    private String getBathRoomCount(final House house) {
        String count = "0개";
        String bathroomCount = house.get("bathroom_count", String.class);
        if (!bathroomCount.isEmpty() && !bathroomCount.equals("null") && !bathroomCount.equals("0")) {
            count = bathroomCount + "개";
        }
        return count;
    }

    /**
     * Only 빌라/주택 and 상가/사무실 get " > " and the building form appended. Other types are returned as
     * they are, and building_type must be non-null.
     */
    private String getBuildingType(final House house) {
        String building_type = house.get("building_type", String.class);
        String building_form = house.get("building_form", String.class);

        MDEBUG.d("getBuildingType building_type : " + building_type);
        MDEBUG.d("getBuildingType building_form : " + building_form);

        String result = building_type;
        if (building_type.equals("빌라/주택")) {
            result = building_type + " > " + building_form;
        } else if (building_type.equals("상가/사무실")) {
            result = building_type + " > " + building_form;
        } else if (building_type.equals("빌라/주택") && building_type.equals("상가/사무실")) {
            if (building_type.isEmpty() || building_type.equals("null") || building_type.equals("0")) {
                result = "문의";
            } else {
                result = "";
            }
        }
        MDEBUG.d("getBuildingType building_form : " + result);

        return result;
    }

    /**
     * Delegates formatting of the user's callable hours to UtilsKotlin.
     */
    private String getCallableTime(final User user) {
        return UtilsKotlin.getCallableTime(new CallableTime(user));
    }

    /**
     * A road address takes precedence over the lot-number address. The result is "" when neither
     * is set.
     */
    private String getHouseAddress(House house) {
        String addressStr = "";

        String roadAddress = house.get("road_address", String.class);
        String jibunAddress = house.get("jibun_address", String.class);

        if (!TextUtils.isEmpty(roadAddress)) {
            addressStr = roadAddress;
        } else if (!TextUtils.isEmpty(jibunAddress)) {
            addressStr = jibunAddress;
        }
        return addressStr;
    }

    /**
     * building_type must be non-null. For 상가/사무실 the base name is replaced by the main-entrance
     * label and directionBase is ignored. Missing parts show as "-", for example "-/남".
     */
    private String getDirection(House house) {
        String directionBase = house.get("directionBaseName", String.class);
        String direction = house.get("direction", String.class);
        String buildingType = house.get("building_type", String.class);

        if (TextUtils.isEmpty(directionBase))
            directionBase = "-";

        if (TextUtils.isEmpty(direction))
            direction = "-";

        // 상가/사무실은 주된 출입구 기준
        if (buildingType.equals("상가/사무실"))
            return "주된 출입구/" + direction;

        return directionBase + "/" + direction;
    }

    /**
     * Requires deposit, monthly_fee and contract_type to be present. For 매매 and 전세 only the
     * deposit is shown. Every other contract type shows "deposit / rent".
     */
    private String getPrice(House house) {
        String res = "";

        String depo = house.get("deposit", String.class);
        String rent = house.get("monthly_fee",Integer.class).toString();
        String contract_type = house.get("contract_type", String.class);
        MDEBUG.d("getPrice depo : " + depo);

        // Dropping the last four characters shows the amount in units of 10000. For example,
        // "50000000" becomes "5000". Values of four characters or fewer are kept as they are.
        if (depo.length() > 4)
            depo = depo.substring(0, depo.length() - 4);

        if(contract_type.equals("매매") || contract_type.equals("전세"))
            res = depo;
        else if (contract_type.equals("단기임대")) {
            if (rent.length() > 4)
                rent = rent.substring(0, rent.length() - 4);
            res = depo + " / " + rent;
        } else {
            if (rent.length() > 4)
                rent = rent.substring(0, rent.length() - 4);
            res = depo + " / " + rent;
        }

        return res;
    }

    @SuppressLint("StaticFieldLeak")
    private void getUserDoingFaInfo(final ValueCallback<String> callback) {
        // Runs the request in the background and hands its answer to the callback on the main
        // thread. The answer is the sum of fa2MyDealing, fa3MyEstate and fa3MyDealing (for
        // example 1 + 0 + 2 gives "3"). It is "0" when the server reports "error", and "" for any
        // other result value or a failed request.
        new AsyncTask<String, String, String>(){

            @Override
            protected String doInBackground(String... strings) {
                ApiCaller apiCaller = new ApiCaller();
                apiCaller.setMethod("get");
                apiCaller.setFunction("api/fa/is-fa-user?uidx=" + NornetroApplication.loginData.getUidx());
                String resultMsg = "";
                int fa2Dealing;
                int fa3MyEstate;
                int fa3MyDealing;
                int sumMyDealing;
                try {
                    resultMsg = apiCaller.getResponse();
                    JSONObject jsonObject = new JSONObject(resultMsg);
                    if (jsonObject.getString("result").equals("success")) {
                        fa2Dealing  = jsonObject.getInt("fa2MyDealing");
                        fa3MyEstate = jsonObject.getInt("fa3MyEstate");
                        fa3MyDealing = jsonObject.getInt("fa3MyDealing");
                        sumMyDealing = fa2Dealing + fa3MyEstate + fa3MyDealing;
                        return sumMyDealing + "";
                    } else if (jsonObject.getString("result").equals("error")) {
                        return "0";
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                callback.onReceiveValue(s);
            }
        }.execute();
    }

    /**
     * pp_user_id takes precedence over the user's own name. The email is the last fallback, and
     * the result is "" when none is set.
     */
    private String getUserName(User user, House house) {
        String name = "";

        if (!UtilsClass.isEmpty(house.get("pp_user_id", String.class))) {
            name = house.get("pp_user_id", String.class);
        } else {
            if (!TextUtils.isEmpty(user.get("name", String.class))) {
                name = user.get("name", String.class);
            } else if (!TextUtils.isEmpty(user.get("name", String.class))) {
                name = user.get("name", String.class);
            } else if (!TextUtils.isEmpty(user.get("email", String.class))) {
                name = user.get("email", String.class);
            }
        }
        return name;
    }

    /**
     * Unlike the other price getters, a formatting failure here gives "-" rather than "문의". A
     * missing deposit gives "문의".
     */
    private String getFormatedDeposit(House house) {
        String deposit = "";

        String tmp = house.get("deposit", String.class);
        if (!TextUtils.isEmpty(tmp)) {
            try {
                deposit = UtilsClass.makeDepositPrice(tmp);
                String sub = deposit.substring(deposit.lastIndexOf("억") + 1);
                if (sub.length() == 1) {
                    deposit = UtilsClass.makeDepositPrice(tmp);
                } else {
                    deposit = UtilsClass.makeDepositPrice(tmp);
                }
            } catch (Exception e) {
                deposit = "-";
            }

        } else {
            deposit = "문의";
        }
        return deposit;
    }

    /**
     * An empty monthly_fee or a formatting failure both show "문의".
     */
    private String getFormatedMonthlyFee(House house) {
        String monthlyFee = "";

        String tmp = house.get("monthly_fee", String.class);
        if (!TextUtils.isEmpty(tmp)) {
            try {
                monthlyFee = UtilsClass.makeDepositPrice(tmp);
                MDEBUG.d("getFormatedMonthlyFee : " + monthlyFee);
            } catch (Exception e) {
                monthlyFee = "문의";
            }
        } else {
            monthlyFee = "문의";
        }
        return monthlyFee;
    }

    /**
     * An empty real_price or a formatting failure both show "문의".
     */
    private String getFormatedRealPrice(House house) {
        String realPrice = "";

        String tmp = house.get("real_price", String.class);
        if (!TextUtils.isEmpty(tmp)) {
            try {
                realPrice = UtilsClass.makeDepositPrice(tmp);
                String sub = realPrice.substring(realPrice.lastIndexOf("억") + 1);
                if (sub.length() == 1) {
                    realPrice = UtilsClass.makeDepositPrice(tmp);
                } else {
                    realPrice = UtilsClass.makeDepositPrice(tmp);
                }
            } catch (Exception e) {
                realPrice = "문의";
            }
        } else {
            realPrice = "문의";
        }
        return realPrice;
    }

    /**
     * An empty premium_price or a formatting failure both show "문의".
     */
    private String getFormatedPremiumPrice(House house) {
        String premiumPrice = "";

        String tmp = house.get("premium_price", String.class);
        if (!TextUtils.isEmpty(tmp)) {
            try {
                premiumPrice = UtilsClass.makeDepositPrice(tmp);
                String sub = premiumPrice.substring(premiumPrice.lastIndexOf("억") + 1);
                if (sub.length() == 1) {
                    premiumPrice = UtilsClass.makeDepositPrice(tmp);
                } else {
                    premiumPrice = UtilsClass.makeDepositPrice(tmp);
                }
            } catch (Exception e) {
                premiumPrice = "문의";
            }
        } else {
            premiumPrice = "문의";
        }
        return premiumPrice;
    }

    /**
     * An empty parcel_price or a formatting failure both show "문의".
     */
    private String getFormatedParcelPrice(House house) {
        String parcelPrice = "";

        String tmp = house.get("parcel_price", String.class);
        if (!TextUtils.isEmpty(tmp)) {
            try {
                parcelPrice = UtilsClass.makeDepositPrice(tmp);
                String sub = parcelPrice.substring(parcelPrice.lastIndexOf("억") + 1);
                if (sub.length() == 1) {
                    parcelPrice = UtilsClass.makeDepositPrice(tmp);
                } else {
                    parcelPrice = UtilsClass.makeDepositPrice(tmp);
                }
            } catch (Exception e) {
                parcelPrice = "문의";
            }
        } else {
            parcelPrice = "문의";
        }
        return parcelPrice;
    }

    /**
     * Same rules as getPrice, except 단기임대 uses "/" with no spaces around it.
     */
    private String getPriceReport(House house) {
        String res = "";

        String depo = house.get("deposit", String.class);
        String rent = house.get("monthly_fee",Integer.class).toString();
        String contract_type = house.get("contract_type", String.class);
        MDEBUG.d("getPrice depo : " + depo);

        if (depo.length() > 4)
            depo = depo.substring(0, depo.length() - 4);

        if(contract_type.equals("매매") || contract_type.equals("전세"))
            res = depo;
        else if (contract_type.equals("단기임대")) {
            if (rent.length() > 4)
                rent = rent.substring(0, rent.length() - 4);
            res = depo + "/" + rent;
        } else {
            if (rent.length() > 4)
                rent = rent.substring(0, rent.length() - 4);
            res = depo + " / " + rent;
        }

        return res;
    }

    /**
     * Areas are shown in ㎡ and converted to P by dividing by 3.3 and truncating: 84.5 gives 25.
     * supplied_size must parse as a number. A real_size that is empty or "0" is shown as "-" and
     * its P value stays "-".
     */
    private String get_S_R_Size(House house) {
        MDEBUG.d("get_S_R_Size");
        String res = "";
        String size_s = "-";
        String size_r = "-";
        String pyeong_s = "-";
        String pyeong_r = "-";

        // 공급면적
        size_s = house.get("supplied_size", String.class);
        pyeong_s = Integer.toString((int)(Double.parseDouble(size_s)/3.3));

        // 전용면적
        size_r = house.get("real_size", String.class);
        if (TextUtils.isEmpty(size_r)||(size_r.equals("0"))) {
            size_r = "-";
        } else if (!size_r.equals("-")) {
            pyeong_r = Integer.toString((int)(Double.parseDouble(size_r)/3.3));
        }
        res = size_s+"㎡/" + size_r+"㎡" + " (" + pyeong_s + "P/" + pyeong_r + "P)";
        return res;
    }

    /**
     * A missing household count is shown as "0세대".
     */
    private String getTotalHouse(House house) {
        String res = "";

        String household = house.get("household", String.class);

        if (UtilsClass.isEmpty(household))
            household = "0";

        res = household + "세대";
        return res;
    }

    /**
     * An empty or "0" total_parking_space shows "0대". A per-household figure that is missing or
     * "0" shows only "N대 가능". Otherwise the output looks like "100대(세대당 1.2대)".
     */
    private String getTotalParking(House house) {
        MDEBUG.d("getTotalParking");
        String res = "";

        String parking_space = house.get("total_parking_space", String.class);
        String parking_per_household = house.get("parking_per_household", String.class);

        MDEBUG.d("parking_space : " + parking_space);
        MDEBUG.d("parking_per_household : " + parking_per_household);

        if(!UtilsClass.isEmpty(parking_space) && !parking_space.equals("0")) {
            if(!UtilsClass.isEmpty(parking_per_household) && !UtilsClass.isEmpty(parking_space)){
                if (!parking_space.equals("0") && !parking_per_household.equals("0")) {
                res = parking_space + "대(세대당 "+ parking_per_household + "대)";
            } else {
                res = parking_space + "대 가능";
                }
            } else {
                res = parking_space + "대 가능";
            }
        } else {
            res = "0대";
        }
        return res;
    }

    private String getLobbyType(House house) {
        String res = "-";

        String tmp = house.get("door_type", String.class);

        if(!TextUtils.isEmpty(tmp)) {
            res = tmp;
        }
        return res;
    }

    /**
     * Missing space or fee each default to "0", giving for example "0대/0만원(월)".
     */
    private String getParking(House house) {
        String res = "";

        String parking_space = house.get("parking_space", String.class);

        String parking_fee = house.get("parking_fee", String.class);

        if(UtilsClass.isEmpty(parking_space))
            parking_space = "0";

        if(UtilsClass.isEmpty(parking_fee))
            parking_fee = "0";

        res = parking_space+"대/"+parking_fee+"만원(월)";
        return res;
    }

    /**
     * is_individual_usage must be present. Only "1" shows the included items text; any other value
     * shows "-".
     */
    private String getIndividualusage(House house) {
        String res = "-";

        String is_individual_usage = house.get("is_individual_usage", String.class);
        String individual_usage_included = house.get("individual_usage_included", String.class);

        if(is_individual_usage.equals("1"))
            res = individual_usage_included;
        else
            res = "-";

        return res;
    }

    private String getLivingRoom(House house) {
        String res = "-";

        String tmp = house.get("livingroom_form", String.class);
        if(!TextUtils.isEmpty(tmp)) {
            res = tmp;
        }
        return res;
    }

    /**
     * A null or "0" debt_amount shows "-". Any other value is formatted as a price.
     */
    private String getLoan(House house) {
        String res = "-";

        String debt_amount = house.get("debt_amount", String.class);
        if(debt_amount != null && !debt_amount.equals("0")) {
            res = UtilsClass.makeDepositPrice(debt_amount);
        }
        return res;
    }

    private String getLawUsage(House house) {

        String lawUsage = "-";

        String lawUsageName = house.get("lawUsageName", String.class);

        if(UtilsClass.isEmpty(lawUsageName))
            lawUsage = "-";
        else {
            lawUsage = lawUsageName;

        }


        return lawUsage;
    }

    /**
     * Same division as getExpenseLabel but returns a bare number with no unit: 120000 gives "12" and
     * 125000 gives "12.5". "0" gives "없음" and non-numeric input gives "".
     */
    private String getExpenseNumber(House house) {
        String res = "";

        try {
            String expense = house.get("maintenance_cost", String.class);
            BigDecimal div_before = new BigDecimal(expense);
            BigDecimal div_after = new BigDecimal("10000");
            if (expense.equals("0") == true) {
                res = "없음";
            } else {
                String div_after_string = String.valueOf(div_before.divide(div_after, 1, 1));

                String lastDigit = div_after_string.substring(div_after_string.length() - 1, div_after_string.length());

                if (lastDigit.equals("0")) {
                    res = String.format("%.0f", Double.parseDouble(div_after_string));
                } else {
                    res = String.valueOf(div_before.divide(div_after, 1, 1));
                }
            }
        } catch (Exception e) {
            res = "";
        }
        return res;
    }

    /**
     * Turns maintenance_cost into a won label using the unit 10000. For example, 120000 gives
     * "12만원", 125000 gives "12만 5천원", and 5000 gives "5천원". A value that is not numeric yields "".
     */
    private String getExpenseLabel(House house) {
        String res = "";

        try {
            String expense = house.get("maintenance_cost", String.class);
            BigDecimal div_before = new BigDecimal(expense);
            BigDecimal div_after = new BigDecimal("10000");

            if (TextUtils.isEmpty(expense) || expense.equals("0"))
                res = "없음";
            else {
                // Scale 1 with rounding mode 1 (BigDecimal.ROUND_DOWN) truncates to one decimal.
                // For example, 12345 becomes "1.2" and shows as "1만 2천원".
                String div_after_string = String.valueOf(div_before.divide(div_after, 1, 1));
                String lastDigit = div_after_string.substring(div_after_string.length() - 1, div_after_string.length());
                // A trailing "0" means a whole number of 10000 units, so the decimal part is
                // dropped.
                if (lastDigit.equals("0")) {
                    res = String.format("%.0f", Double.parseDouble(div_after_string)) + "만원";
                } else {
                    int dot_idx = div_after_string.indexOf(".");
                    String front = div_after_string.substring(0, dot_idx);
                    String back = div_after_string.substring(dot_idx + 1);
                    if (front.equals("0")) {
                        res = back + "천원";
                    } else {
                        res = front + "만 " + back + "천원";
                    }
                }
            }
        } catch (Exception e) {
            res = "";
        }
        return res;
    }

    /**
     * Both an empty value and "0" mean nothing is included and show "-".
     */
    private String getExpenseIncluded(House house) {
        String res = "-";

        String maintenance_included = house.get("maintenance_included", String.class);

        if(TextUtils.isEmpty(maintenance_included) || maintenance_included.equals("0")) {
            res = "-";
        } else {
            res = maintenance_included;
        }
        return res;
    }

    /**
     * The literal string "null" is treated the same as a missing value and shows "0개".
     */
    private String getRoomCount(House house) {
        String room_count = house.get("bedroom_count", String.class);

        if(room_count == null || room_count.isEmpty() || room_count.equals("null") || room_count.equals("0"))
            room_count = "0개";
        else
            room_count += "개";

        return room_count;
    }

    /**
     * A missing, empty or literal "null" value shows "문의".
     */
    private String getRecommendedUsage(House house) {

        String object = house.get("rec_object", String.class);

        if(object == null || object.isEmpty() || object.equals("null"))
            object = "문의";

        return object;
    }

    /**
     * Same fallback as getRecommendedUsage: missing, empty or "null" shows "문의".
     */
    private String getCurrentUsage(House house) {
        String object = house.get("now_object", String.class);
        if(object == null || object.isEmpty() || object.equals("null"))
            object = "문의";

        return object;
    }

    /**
     * move_cond selects the format: "1" is immediate, "2" is a fixed date and "3" is within N
     * months. When move_cond is empty the listing is treated as immediate. Any other code, or a
     * missing date or month, yields "".
     */
    private String getMoveDate(House house) {
        String result = "";

        String move_date = house.get("move_date", String.class);
        String move_date_more = house.get("move_cond", String.class);
        String move_deal = house.get("move_deal", String.class);
        String move_month = house.get("move_month", String.class);
        String moveinNegotiable = house.get("moveinNegotiable", String.class);
        MDEBUG.d("move_date : " + move_date);
        MDEBUG.d("move_date_more : " + move_date_more);
        MDEBUG.d("move_deal : " + move_deal);
        MDEBUG.d("move_month : " + move_month);

        if (!UtilsClass.isEmpty(move_date_more)) {
            if ( move_date_more.equals("1") ) {
                result = "즉시입주";
                if(!UtilsClass.isEmpty(moveinNegotiable) && moveinNegotiable.equals("Y")) {
                    result = "즉시입주 (협의가능)";
                }
                //이사일정 즉시입주 필드
            } else if (move_date_more.equals("2")) {//이사일정 날짜지정 필드
                if (!UtilsClass.isEmpty(move_date)) {
                    try {
                        // Only the date part of the parsed value is printed, for example
                        // "2023-05-01 00:00:00" becomes "2023년 05월 01일". A parse failure leaves
                        // the result as "".
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                        Date date = sdf.parse(move_date);
                        SimpleDateFormat sdfNow = new SimpleDateFormat("yyyy년 MM월 dd일");
                        String date1 = sdfNow.format(date);
                        MDEBUG.d("showYearMonthDialog trance date1 : " + date1);
                        result = date1;
                        if(!UtilsClass.isEmpty(moveinNegotiable) && moveinNegotiable.equals("Y")) {
                            result += " (협의가능)";
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            } else if (move_date_more.equals("3")) { //이사일정 이내 필드
                if (!UtilsClass.isEmpty(move_month)) {
                    // Minus signs are stripped, so "-3" is shown as "3개월 이내".
                    move_month = move_month.replace("-","");
                    result = move_month + "개월 이내";

                    if(!UtilsClass.isEmpty(moveinNegotiable) && moveinNegotiable.equals("Y")) {
                        result = move_month + "개월 이내 (협의가능)";
                    }
                }
            }
        } else {
            result = "즉시입주";
        }

        return result;
    }

    private String getSmsableTime(User user) {
        return UtilsKotlin.getSmsableTime(new SmsableTime(user));
    }

    /**
     * The link ends with the listing's hidx; the logged text leaves out the id.
     */
    private Uri getPromotionDeepLink() {
        Uri uri = Uri.parse("https://www.househub.example/house/" + hidx);
        MDEBUG.d("getPromotionDeepLink uri : " + "https://www.househub.example/house/");
        return uri;
    }

    /**
     * Returns null when the banner cannot be loaded, so callers must handle a missing banner.
     */
    private Banners.BannerData getFaBannerData() {
        String banner_key = "fa_detail_banner";
        try {
            Banners banners = Banners.getInstance();
            return banners.getBanner(banner_key);
        } catch (Exception e) {
            MDEBUG.e("getFaBannerPathUri_fail : "+ e);
            return null;
        }
    }
    /**
     * 쪽지연락 기록
     */
    private void getNoteContact(String mehId) {
        // Disposing the earlier subscription first means only the latest note-contact request is
        // still observed.
        notecontactDataDisposable.clear();
        RetrofitApi retrofitApi = RetrofitApi.getInstance();
        RequestApi houseDetailRequestApi = retrofitApi.getRetrofit(retrofitApi.getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
        notecontactDataDisposable.add(
                houseDetailRequestApi
                        .requestNoteContact(hidx, NornetroApplication.loginData.getUidx(), mehId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(
                                new DisposableObserver<JsonObject>() {
                                    // The response is only logged; nothing on screen depends on
                                    // it.
                                    @Override
                                    public void onNext(JsonObject jsonObject) {
                                        if (jsonObject != null) {
                                            MDEBUG.d("getNoteContact jsonObject : " + jsonObject.toString());
                                        }
                                    }

                                    // Failures are only logged and are not reported to the user.
                                    @Override
                                    public void onError(Throwable e) {
                                        MDEBUG.d("getNoteContact e : " + e.toString());
                                    }

                                    @Override
                                    public void onComplete() {
                                    }
                                }));
    }

    /**
     * Picks the first non-empty number in this order: pp_safe_number from detailJson, read only
     * when c_device is "cro"; then the user's safe_number; then the agency's. The result always
     * goes through phoneNumberHyphenAdd, so an empty input is formatted as well.
     */
    private String getSafeNumber(Agency agency, House house, User user) {
        String result = "";
        String ppSafeNumber = "";

        String cDevice = house.get("c_device",String.class);

        // Any exception here is swallowed, so a missing pp_safe_number or non-"cro" listing still
        // falls through to the user and agency numbers.
        try {
            if ((cDevice != null) && cDevice.equals("cro")){
                if (!UtilsClass.isEmpty(detailJson.getString("pp_safe_number"))) {
                    ppSafeNumber = detailJson.getString("pp_safe_number");
                }
            }
        } catch (Exception e) {
        }

        if (TextUtils.isEmpty(ppSafeNumber) && !TextUtils.isEmpty(user.get("safe_number",String.class))) {
            ppSafeNumber = user.get("safe_number",String.class);
        }

        if(TextUtils.isEmpty(ppSafeNumber) && agency != null && !TextUtils.isEmpty(agency.get("safe_number",String.class))) {
            ppSafeNumber = agency.get("safe_number",String.class);//상담사안심번호없는경우 공인중개사 안심번호사용
        }

        result = ppSafeNumber;

        if(TextUtils.isEmpty(result))
            result = "";

        result = UtilsClass.phoneNumberHyphenAdd(result, false);

        return result;
    }

    private void init(){
        // ButterKnife binds against the content view, so init must run after setContentView.
        ButterKnife.bind(this);

        mRequestManager = Glide.with(this);
        setHidx(getIntent());

        mSelectedIds = new ArrayList<>();

        MDEBUG.d("HouseDetailV2Activity start name : " + NornetroApplication.loginData.getNickname());

        rlConfirm = findViewById(R.id.rlConfirm);
        tvConfirm = findViewById(R.id.tvConfirm);

        textView125 = findViewById(R.id.textView125);
        textView1251 = findViewById(R.id.textView1251);

        SpannableStringBuilder span1 = new SpannableStringBuilder(getResources().getString(R.string.zero_info1));
        // Offsets 31 to 40 are character indices into R.string.zero_info1. Editing that string
        // shifts which characters become black and bold, and an end index past the string length
        // makes setSpan throw IndexOutOfBoundsException.
        span1.setSpan( new ForegroundColorSpan(getResources().getColor(R.color.black)), 31, 40, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span1.setSpan( new StyleSpan(android.graphics.Typeface.BOLD), 31, 40, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );

        SpannableStringBuilder span2 = new SpannableStringBuilder(getResources().getString(R.string.zero_info2));
        // Both ranges, 42 to 46 and 68 to 75, get bold and black. They are indices into
        // R.string.zero_info2 and must stay inside its length.
        span2.setSpan( new StyleSpan(android.graphics.Typeface.BOLD), 42, 46, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
        span2.setSpan( new StyleSpan(android.graphics.Typeface.BOLD), 68, 75, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
        span2.setSpan( new ForegroundColorSpan(getResources().getColor(R.color.black)), 42, 46, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span2.setSpan( new ForegroundColorSpan(getResources().getColor(R.color.black)), 68, 75, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The append order puts span1 first. Each builder keeps its spans when appended.
        textView125.append(span1);
        textView125.append(span2);

        cl_Chatting = findViewById(R.id.cl_Chatting);
        cl_ReportImage = findViewById(R.id.cl_ReportImage);
        // 등급 표시 view
        layout_right_analysis = findViewById(R.id.layout_right_analysis);
        layout_grade_safety = findViewById(R.id.layout_grade_safety);
        layout_grade_safetydevicerequired = findViewById(R.id.layout_grade_safetydevicerequired);
        layout_grade_danger = findViewById(R.id.layout_grade_danger);
        layout_grade_riskrealization = findViewById(R.id.layout_grade_riskrealization);

        cl_Rating_Section = findViewById(R.id.cl_Rating_Section);
        tv_Rating = findViewById(R.id.tv_Rating);
        iv_Grade = findViewById(R.id.iv_Grade);

        cl_Rating_Fail = findViewById(R.id.cl_Rating_Fail);
        tv_Rating_Fail = findViewById(R.id.tv_Rating_Fail);

        cl_Offer = findViewById(R.id.cl_Offer);

        tv_Btn_ViewReport = findViewById(R.id.tv_Btn_ViewReport);
        cl_ElContact = findViewById(R.id.cl_ElContact);

        iv_BtnNoti = findViewById(R.id.iv_BtnNoti);
        btn_roadview = findViewById(com.appz.dukkuba.R.id.btn_roadview); //로드뷰 버튼

        // 프로파일 입력 정보
        cl_Rating_Contents = findViewById(R.id.cl_Rating_Contents);
        iv_ProfileUser = findViewById(R.id.iv_ProfileUser);
        tv_UserClientName = findViewById(R.id.tv_UserClientName);
        tv_UserClientType = findViewById(R.id.tv_UserClientType);
        tv_UserCallAbleTimeWeek = findViewById(R.id.tv_UserCallAbleTimeWeek);
        tv_UserCallAbleTimeWeekend = findViewById(R.id.tv_UserCallAbleTimeWeekend);
        tv_UserSmsAbleTimeWeek = findViewById(R.id.tv_UserSmsAbleTimeWeek);
        tv_UserSmsAbleTimeWeekend = findViewById(R.id.tv_UserSmsAbleTimeWeekend);
        tv_UserSafeNumber = findViewById(R.id.tv_UserSafeNumber);
        tv_AgencySafeNumber = findViewById(R.id.tv_AgencySafeNumber);
        tv_BrokerregCode = findViewById(R.id.tv_BrokerregCode);

        // 리포트 가이드
        cv_BtnReportGuide = findViewById(R.id.cv_BtnReportGuide);

        // 리포트 화면으로 이동
        cl_BtnReport = findViewById(R.id.cl_BtnReport);

        cv_BtnReportGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.house-portal.example/notice/107?current_window"));
                startActivity(intent);
            }
        });

        // 위치정보
        cl_LocationInfoSec = findViewById(R.id.cl_LocationInfoSec);
        tv_BtnLocationInfo = findViewById(R.id.tv_BtnLocationInfo);
        cl_BtnRoadAddr = findViewById(R.id.cl_BtnRoadAddr);
        cl_BtnJibunAddr = findViewById(R.id.cl_BtnJibunAddr);
        tv_card_location = findViewById(com.appz.dukkuba.R.id.tv_card_location);

        // The click reads house and agency directly. Both must be loaded before this button can be
        // pressed, because agency starts as null.
        cl_BtnReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Java string concatenation turns a null field into the text "null", so a missing
                // part shows up inside address1 instead of failing.
                String address1 = house.get("sido", String.class)+" "+house.get("sigungu", String.class)+" "+house.get("dong", String.class)+" "+house.get("address2a", String.class);
                // String.valueOf also yields "null" for a missing size. For example, 84 and 59
                // give "공급:84㎡/전용:59㎡".
                String area = "공급:"+String.valueOf(house.get("supplied_size", String.class))+"㎡/"+"전용:"+String.valueOf(house.get("real_size", String.class))+"㎡";
                String articleDetailUrl = "https://www.house-portal.example/house/"+hidx;

                Intent intent = new Intent(HouseDetailV2Activity.this, KisoReportActvity.class);
                // Both article numbers carry the same hidx.
                intent.putExtra("atclNo", String.valueOf(hidx));
                intent.putExtra("cpAtclNo", String.valueOf(hidx));
                // Hyphens are stripped from these fields. If get returns null here, replaceAll
                // throws NullPointerException and the report screen never opens.
                intent.putExtra("bizNo", agency.get("registration_code", String.class).replaceAll("-", ""));
                intent.putExtra("rname", agency.get("agency_name", String.class).replaceAll("-", ""));
                intent.putExtra("rphone", agency.get("telephone", String.class).replaceAll("-", ""));
                intent.putExtra("raddr", agency.get("jibun_address", String.class));
                intent.putExtra("address1", address1);
                intent.putExtra("address2", house.get("address2b", String.class));
                intent.putExtra("atclName", house.get("subject", String.class).replaceAll("-", ""));
                intent.putExtra("atclType", house.get("building_type", String.class).replaceAll("-", ""));
                intent.putExtra("tradeType", house.get("contract_type", String.class));
                intent.putExtra("atclExpsYmdt", house.get("live_start_date", String.class));
                intent.putExtra("price", getPriceReport(house));
                intent.putExtra("space", area);
                intent.putExtra("articleDetailUrl", articleDetailUrl);



                MDEBUG.d("address1 : " +address1);
                MDEBUG.d("address2 : " + house.get("address2b", String.class));
                startActivity(intent);
            }
        });
    }

    /**
     * Requests analysis data for hidx and passes the parsed result to setanalysisData on the main
     * thread.
     */
    private void loadAnalysisData() throws Exception{
        // clear() disposes any earlier request so an older response cannot overwrite newer data.
        // Unlike dispose(), it leaves the container reusable for the add below.
        analysisDataDisposable.clear();
        RequestApi getAnalysisData = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
        // The network call runs on the io scheduler. Results arrive on the main thread because
        // setanalysisData works with views.
        analysisDataDisposable.add(getAnalysisData.requestAnalysisData(hidx)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // A null response leaves the screen unchanged. A parse failure is only
                        // logged.
                        if(jsonObject != null) {
                            MDEBUG.d("loadAnalysisData : " + jsonObject.toString());
                            try {
                                // Converts the Gson tree to org.json by round-tripping through its
                                // string form.
                                analysisData_obj = new JSONObject(jsonObject.toString());
                                setanalysisData(analysisData_obj);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    // 배너
    private void loadBanner(JSONObject banner){
        try {
            MDEBUG.d("loadBanner : " + banner.toString());
            // Each item must have image_url and link. A missing key throws JSONException, and the
            // catch hides the whole banner section.
            JSONArray jSingle_banners = banner.getJSONArray("single_banners");

            // Returning on an empty array means the click listener below never sees an empty list,
            // so the modulo never divides by zero.
            if (jSingle_banners.length() == 0) {
                findViewById(R.id.ll_banner).setVisibility(View.GONE);
                return;
            }
            else
                findViewById(R.id.ll_banner).setVisibility(View.VISIBLE);

            final ArrayList<HashMap<String, String>> banners = new ArrayList<>();
            JSONObject jBanner;
            for (int i=0; i< jSingle_banners.length(); i++) {
                jBanner = jSingle_banners.getJSONObject(i);
                HashMap<String, String> banner_info = new HashMap<>();
                banner_info.put("image_url", jBanner.getString("image_url"));
                banner_info.put("link", jBanner.getString("link"));
                banners.add(banner_info);
            }

            AutoScrollViewPager scrollViewPager = findViewById(R.id.autoViewpager);
            scrollAdapter = new AutoScrollAdapter(this, banners);
            scrollViewPager.setAdapter(scrollAdapter);
            // Interval in milliseconds, so each banner shows for 4 seconds.
            scrollViewPager.setInterval(4000L);
            scrollViewPager.startAutoScroll();
            scrollAdapter.setOnItemClickListener(new AutoScrollAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    MDEBUG.d("position : "+ position);
                    // The modulo keeps any non-negative position inside the list. For example,
                    // with 3 banners, position 7 maps to index 1.
                    String _Url = banners.get(position%banners.size()).get("link");

                    MDEBUG.d("instantiateItem _url : " + _Url);
                    Intent intent;
                    if (_Url != null && (_Url.contains("/remobile") || (!_Url.startsWith("http://") && !_Url.startsWith("https://")))) {

                        // This one link closes the screen instead of opening anything. It records
                        // its hidx in gethidx.
                        if(_Url.equals("houseapp://detail?hidx=10544459")) {
                            MDEBUG.d("========================================================================================");
                            MDEBUG.d("isChat : " + isChat);

                            gethidx = "10544459";
                            intent = new Intent();
                            finish();

                        } else {
                            // Links containing "/remobile" open in TransferInfoActivity with
                            // request code 1002, so the result comes back to this activity. Other
                            // links go to whatever app handles ACTION_VIEW.
                            if(_Url.contains("/remobile")) {
                                intent = new Intent(HouseDetailV2Activity.this, TransferInfoActivity.class);
                                intent.putExtra("url", banners.get(position % banners.size()).get("link"));
                                startActivityForResult(intent, 1002);
                            } else {
                                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(banners.get(position % banners.size()).get("link")));
                                startActivity(intent);
                            }

                        }

                    } else {
                        intent = new Intent(HouseDetailV2Activity.this, TransferInfoActivity.class);
                        intent.putExtra("url", banners.get(position%banners.size()).get("link"));
                        startActivity(intent);
                    }
                }
            });

        } catch (JSONException e) {
            MDEBUG.d("JSONException loadBanner e : " + e.toString());
            e.printStackTrace();
            // Any malformed banner data hides the section instead of showing a partial list.
            findViewById(R.id.ll_banner).setVisibility(View.GONE);
        }
    }

    private void loadFaResultInfo(FaInfo faInfo) {
        // The card becomes visible before the checks below, even when faInfo is null or has no
        // estate info.
        findViewById(R.id.card_fa_info).setVisibility(View.VISIBLE);

        try {
            if(faInfo != null && faInfo.getEstateInfo() != null) {
                String safetyDealStatus_cd = faInfo.getSafetyDealStatus();
                if(safetyDealStatus_cd.equals("10")){

                }
            }
        } catch (Exception e){
        }
    }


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
                            new NornetroToast(getApplicationContext(), "찜한 방 목록에 추가되었습니다.", Toast.LENGTH_SHORT);
                            favoriteCheckBox.setChecked(true);
                            is_favorite = true;
                            onComplete();
                        } else {
                            new NornetroToast(getApplicationContext(), "일시적인 오류가 발생했습니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        new NornetroToast(getApplicationContext(), "네트워크 상태를 확인해주세요.", Toast.LENGTH_SHORT);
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

        final String contact = getContact(json, house, user, agency);
        MDEBUG.d("contact : " + contact);
        if (!UtilsClass.isEmpty(contact)) {

            PermissionListener permissionlistener = new PermissionListener() {
                // Dashes are stripped so the tel: URI holds digits only.
                Intent callIntent = new Intent(Intent.ACTION_CALL , Uri.parse("tel:" + contact.replace("-", "")));
                @Override
                @SuppressLint("MissingPermission")
                public void onPermissionGranted() {
                    try {
                        startActivity(callIntent);
                    } catch (ActivityNotFoundException ae) {
                        Toast.makeText(getApplicationContext(), "전화를 걸 수 있는 앱이 없습니다", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onPermissionDenied(ArrayList<String> deniedPermissions) {


                    // Even without the permission, the call is still attempted. Any failure here,
                    // including the launch being refused, shows the no-dialer toast.
                    try {
                        Intent callIntent = new Intent(Intent.ACTION_CALL , Uri.parse("tel:" + contact.replace("-", "")));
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
                trackFirstCall();
                trackFirstConversion();
                trackFirstAction();
                trackFirstSmsAndCallPerDate();
                trackFirstCallPerDate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the SMS app with a prefilled inquiry that carries hidx twice, as a tag and in the
     * link. The contact note is sent only for a logged-in user (non-empty uidx), before the SMS
     * app opens, so it is recorded even when no SMS app is found.
     */
    private void sendSms(String phone, House h, User u)
    {
        if(!TextUtils.isEmpty(NornetroApplication.loginData.getUidx()))
        {
            MDEBUG.d("문자 보내기 클릭");
            getNoteContact("1");
        }

        Intent smsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("smsto:" + phone));
        smsIntent.putExtra("sms_body", "[햇살하우스 매물 문의]\n" + "[" + hidx + "]\n"
                + "매물 보고 연락드립니다.\n" + "\n" + "http://www.roomfinder.example/house/" + hidx + "");
        // startActivity throws when no app handles "smsto:". The toast below then shows, no
        // analytics event is logged and contacted keeps its old value.
        try
        {
            startActivity(smsIntent);
            /* FirebaseAnalytics */
            Bundle bundle_sms = null;

            // The analytics category comes from the label text shown on screen, so changing that
            // wording changes what is logged. "직거래" is tested before the other two labels.
            String saletype = ((TextView) findViewById(com.appz.dukkuba.R.id.text_sale_num)).getText().toString();
            if(saletype.contains("직거래"))
            {
                bundle_sms = new Bundle();
                bundle_sms.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "house_type");
                bundle_sms.putString(FirebaseAnalytics.Param.ITEM_NAME, "direct");
                bundle_sms.putString(FirebaseAnalytics.Param.ITEM_VARIANT, h.get("sigudong", String.class));
                bundle_sms.putInt(FirebaseAnalytics.Param.VALUE, 1);

                mFirebaseAnalytics.logEvent("sms", bundle_sms);
            }
            else if (saletype.contains("Z매물") || (saletype.contains("컨설팅") ))
            {
                bundle_sms = new Bundle();
                bundle_sms.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "house_type");
                // ITEM_NAME is set only for "agent" and "gosin". Any other user_type logs the
                // event without it.
                if(u.get("user_type", String.class).equals("agent"))
                {
                    bundle_sms.putString(FirebaseAnalytics.Param.ITEM_NAME, "z");
                }
                else if(u.get("user_type", String.class).equals("gosin"))
                {
                    bundle_sms.putString(FirebaseAnalytics.Param.ITEM_NAME, "z_new_villa");
                }
                bundle_sms.putString(FirebaseAnalytics.Param.ITEM_VARIANT, h.get("sigudong", String.class));
                bundle_sms.putInt(FirebaseAnalytics.Param.VALUE, 1);

                mFirebaseAnalytics.logEvent("sms", bundle_sms);
            }
            else if (saletype.contains("일반"))
            {
                bundle_sms = new Bundle();
                bundle_sms.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "house_type");
                if(u.get("user_type", String.class).equals("agent"))
                {
                    bundle_sms.putString(FirebaseAnalytics.Param.ITEM_NAME, "general_agency");
                }
                else if(u.get("user_type", String.class).equals("gosin"))
                {
                    bundle_sms.putString(FirebaseAnalytics.Param.ITEM_NAME, "general_agency_new_villa");
                }
                bundle_sms.putString(FirebaseAnalytics.Param.ITEM_VARIANT, h.get("sigudong", String.class));
                bundle_sms.putInt(FirebaseAnalytics.Param.VALUE, 1);

                mFirebaseAnalytics.logEvent("sms", bundle_sms);
            }
            // Reached only after the SMS app was started and the matching event, if any, was
            // logged.
            contacted = "1";
        } catch (Exception e) {
            new NornetroToast(HouseDetailV2Activity.this, "문자전송이 가능한 앱이 설치되어 있지 않습니다.", Toast.LENGTH_SHORT);
        }
    }

    private void setAddress(House h)
    {
        ((TextView) findViewById(com.appz.dukkuba.R.id.tv_address)).setText(h.get("sigudong", String.class));
    }

    private void setAgencyAddress(Agency agency)
    {
        ((TextView) findViewById(com.appz.dukkuba.R.id.tv_agency_addr)).setText(getAgencyAddress(agency));
    }

    /**
     * Each count arrives as a string. Null, empty or "0" shows "-", anything else gets the "건"
     * suffix, for example "12" becomes "12건".
     */
    @SuppressLint("SetTextI18n")
    private void setAgencyCountInfo(Agency agency, User user)
    {
        TextView tv_RegisteredSale = (TextView)findViewById(R.id.tv_RegisteredSale);
        TextView tv_Transactioncompleted = (TextView)findViewById(R.id.tv_Transactioncompleted);
        TextView tv_Reportcount = (TextView)findViewById(R.id.tv_Reportcount);

        String registersale = agency.get("live_count", String.class);
        String transactioncompleted = agency.get("house_deal_complete_count", String.class);
        String reportcount = agency.get("report_count", String.class);

        MDEBUG.d("registersale : " + registersale);
        MDEBUG.d("transactioncompleted : " + transactioncompleted);
        MDEBUG.d("reportcount : " + reportcount);

        if(UtilsClass.isEmpty(registersale) || registersale.equals("0"))
        {
            tv_RegisteredSale.setText("-");
        }
        else
        {
            tv_RegisteredSale.setText(registersale + "건");
        }

        if(UtilsClass.isEmpty(transactioncompleted) || transactioncompleted.equals("0"))
        {
            tv_Transactioncompleted.setText("-");
        }
        else
        {
            tv_Transactioncompleted.setText(transactioncompleted + "건");
        }

        if(UtilsClass.isEmpty(reportcount) || reportcount.equals("0"))
        {
            tv_Reportcount.setText("-");
        }
        else
        {
            tv_Reportcount.setText(reportcount + "건");
        }
    }

    private void setAgencyInfo(House h, Agency agency)
    {
        // Without an agency object nothing on the agency section is touched.
        if(agency == null) return;

        setToolbarAgency(h);
        setOfficialLabel(agency);
        setAgencyAddress(agency);
        setAgencyPhone(agency);
        setAgencyIntro(agency);
    }

    /**
     * Any exception stops the remaining steps and is only printed, which can leave the card partly
     * filled.
     */
    private void setAgencyInfoCard(House h, User u, Agency agency)
    {
        try
        {
            ViewGroup agencyInfoCard = (ViewGroup) findViewById(R.id.layout_housedetail_agencyinfo);
            agencyInfoCard.setVisibility(View.VISIBLE);

            ImageView profileImageView = (ImageView) findViewById(com.appz.dukkuba.R.id.iv_profile);

            // The registration-number row depends on the house's user_type: hidden when empty,
            // label-only text when not "agent", and shown for "agent". setAgencyName below then
            // fills in the number or hides the row.
            if(UtilsClass.isEmpty(h.get("user_type", String.class)))
            {
                tv_BrokerregCode.setVisibility(View.GONE);
            }
            else
            {
                if(!h.get("user_type", String.class).equals("agent"))
                {
                    tv_BrokerregCode.setText("중개사 등록번호");
                }
                else
                {
                    tv_BrokerregCode.setVisibility(View.VISIBLE);
                }
            }

            // The report button is only ever made visible here, never hidden.
            if(h.get("user_type", String.class).equals("agent"))
            {
                cl_BtnReport.setVisibility(View.VISIBLE);
            }

            // setAgencyName must run after the user_type branch above, because it overwrites the
            // registration-number text or hides it.
            setAgencyProfileImage(profileImageView, agency);
            setSafeNumber( tv_AgencySafeNumber, agency, h, u);
            setAgencyName(agency, u);
            setAgencyAddress(agency);
            setAgencyIntro(agency);
            setAgencyCountInfo(agency, u);
            setToolbarAgency(h);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * A missing or empty description, or any failure reading it, hides the intro view.
     */
    private void setAgencyIntro(Agency agency)
    {
        try
        {
            String text = agency.get("description", String.class);
            if(!TextUtils.isEmpty(text))
            {
                ((TextView) findViewById(com.appz.dukkuba.R.id.tv_agency_intro)).setText(text);
            }
            else
            {
                findViewById(com.appz.dukkuba.R.id.tv_agency_intro).setVisibility(View.GONE);
            }
        }
        catch (Exception e)
        {
            findViewById(com.appz.dukkuba.R.id.tv_agency_intro).setVisibility(View.GONE);
        }
    }

    /**
     * For "gosin" the user's own name and title are shown. Otherwise a user with is_master "0" and
     * one of the two staff titles is shown under the agency CEO's name and title, and everyone
     * else under their own. If is_master or title is empty, both fields are left as they were.
     */
    @SuppressLint("SetTextI18n")
    private void setAgencyName(Agency agency, User u)
    {
        MDEBUG.d("setAgencyName");
        TextView tv_agencyuser_name = (TextView) findViewById(com.appz.dukkuba.R.id.tv_user_name);
        TextView tv_user_title = (TextView) findViewById(com.appz.dukkuba.R.id.tv_user_type);
        TextView tv_pname = (TextView) findViewById(R.id.tv_agency_pnum);
        TextView tv_agencyCeo = (TextView) findViewById(R.id.tv_CeoName);
        TextView tv_agencyname = (TextView) findViewById(R.id.tv_AgencyName);

        if(!UtilsClass.isEmpty(u.get("user_type", String.class)) && u.get("user_type", String.class).equals("gosin"))
        {
            tv_agencyuser_name.setText(u.get("name", String.class));
            tv_user_title.setText(u.get("title", String.class));
        }
        else
        {
            if(!UtilsClass.isEmpty(u.get("is_master", String.class)) && !UtilsClass.isEmpty(u.get("title", String.class)))
            {
                if(u.get("is_master", String.class).equals("0") && (u.get("title", String.class).equals("중개보조원") || u.get("title", String.class).equals("소속공인중개사")))
                {
                    tv_agencyuser_name.setText( agency.get("ceo_name", String.class));
                    tv_user_title.setText(agency.get("title", String.class));
                }
                else
                {
                    tv_agencyuser_name.setText( u.get("name", String.class));
                    tv_user_title.setText(u.get("title", String.class));
                }
            }
        }

        if(!TextUtils.isEmpty(agency.get("agency_name", String.class)))
        {
            tv_agencyname.setVisibility(View.VISIBLE);
            tv_agencyname.setText(agency.get("agency_name", String.class));
        }
        else
        {
            tv_agencyname.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(agency.get("ceo_name", String.class)))
        {
            tv_agencyCeo.setVisibility(View.VISIBLE);
            tv_agencyCeo.setText("대표자 " +  agency.get("ceo_name", String.class));
        }
        else
        {
            tv_agencyCeo.setVisibility(View.GONE);
        }

        // Writes the same tv_agency_pnum view as setAgencyPhone, so whichever of the two runs last
        // decides its text.
        if(!TextUtils.isEmpty(agency.get("telephone", String.class)))
        {
            tv_pname.setVisibility(View.VISIBLE);
            tv_pname.setText("대표번호 " +  agency.get("telephone", String.class));
        }
        else
        {
            tv_pname.setVisibility(View.GONE);
        }

        // Replaces whatever label setAgencyInfoCard set on this view.
        if(!UtilsClass.isEmpty(agency.get("agency_reg_code", String.class)))
        {
            tv_BrokerregCode.setText("중개사 등록번호 " + agency.get("agency_reg_code", String.class));
        }
        else
        {
            tv_BrokerregCode.setVisibility(View.GONE);
        }
    }

    /**
     * Changes the views only when both telephone and ceo_name are present. Otherwise the views
     * keep their earlier text.
     */
    private void setAgencyPhone(Agency agency)
    {
        MDEBUG.d("setAgencyPhone");
        String phone = agency.get("telephone", String.class);
        String masterName = agency.get("ceo_name", String.class);

        if(!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(masterName))
        {
            ((TextView) findViewById(R.id.tv_agency_pnum)).setText("대표자 : " + masterName);

            TextView tv_safe_number = (TextView) findViewById(com.appz.dukkuba.R.id.tv_safe_number);
            tv_safe_number.setText("대표번호 " + phone);
        }
    }

    private void setAgencyProfileImage(ImageView iv_profile, Agency agency)
    {
        // circleCrop runs after centerCrop, giving a round avatar. profile_40 is shown when the
        // image cannot be loaded.
        RequestOptions options = new RequestOptions().error(R.drawable.profile_40).dontAnimate().centerCrop().circleCrop();
        mRequestManager.load(agency.get("profile_img", String.class)).apply(options).into(iv_profile);
    }

    private void setAgencySafeNumber( TextView tv_safe_number, House h, User u)
    {
        // Always shows the same fixed label, whatever house and user are passed.
        tv_safe_number.setText("간편문의");
    }

    private void setBannerCard(ADAgency agency)
    {
        // The banner is built only when the agency has a non-empty agency_name. Otherwise it keeps
        // its layout visibility.
        if(!TextUtils.isEmpty(agency.get("agency_name", String.class)))
        {
            ConstraintLayout clBanner = findViewById(R.id.clBanner);
            ImageView ivBannerImg = findViewById(R.id.ivBannerImg);
            TextView tvGu = findViewById(R.id.tvGu);
            TextView tvBannerTitle = findViewById(R.id.tvBannerTitle);
            TextView tvLeftGu = findViewById(R.id.tvLeftGu);
            TextView tvStoreName = findViewById(R.id.tvStoreName);
            TextView tvBannerInfo = findViewById(R.id.tvBannerInfo);
            ConstraintLayout clMiddleSec = (ConstraintLayout) findViewById(R.id.clMiddleSec);

            clBanner.setVisibility(View.VISIBLE);

            // banner_imgs is a JSON string whose "app" object holds "agency" and "detail" image
            // entries. A value that does not parse into that shape throws out of this method.
            if(!UtilsClass.isEmpty(adAgency.get("banner_imgs", String.class)))
            {
                JsonParser parser = new JsonParser();
                JsonElement appbanners = parser.parse(adAgency.get("banner_imgs", String.class)).getAsJsonObject().get("app");
                JsonElement imgagency = appbanners.getAsJsonObject().get("agency");
                JsonElement imgdetail = appbanners.getAsJsonObject().get("detail");

                // strip the JSON quotes around the image URLs
                mAgencyimg = String.valueOf(imgagency);
                // String.valueOf on a JsonElement gives its JSON text, so a string value keeps its
                // quotes, for example "\"a.png\"" becomes "a.png". Every double quote is removed,
                // not only the outer pair. A missing entry becomes the text "null".
                mAgencyimg = mAgencyimg.replaceAll("\"", "");

                mDetailimg = String.valueOf(imgdetail);
                mDetailimg = mDetailimg.replaceAll("\"", "");

                // Sets the banner image only once Glide has decoded it, and re-asserts the
                // banner's visibility at that point.
                SimpleTarget simpleTarget = new SimpleTarget<Drawable>()
                {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition)
                    {
                        findViewById(R.id.clBanner).setVisibility(View.VISIBLE);
                        ivBannerImg.setImageDrawable(resource);
                    }
                };

                RequestOptions requestOpt = new RequestOptions().dontAnimate();
                mRequestManager.load(mDetailimg).apply(requestOpt).into(simpleTarget);
            }

            // The tap opens the agency's house list with the agency's banner fields and "detail" =
            // "housedetail". It then logs a banner-tap event and a list-view event.
            clBanner.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent intent = new Intent(HouseDetailV2Activity.this, AgencyHouseListActivity.class);
                    intent.putExtra("midx", adAgency.get("uidx", String.class));
                    intent.putExtra("profile_path", adAgency.get("profile_img", String.class));
                    intent.putExtra("agency_name", adAgency.get("agency_name", String.class));
                    intent.putExtra("master_name", adAgency.get("ceo_name", String.class));
                    intent.putExtra("telephone", adAgency.get("telephone", String.class));
                    intent.putExtra("banner_gu", adAgency.get("banner_gu", String.class));
                    intent.putExtra("banner_gu_code", adAgency.get("banner_gu_code", String.class));
                    intent.putExtra("banner_img", adAgency.get("banner_img", String.class));
                    intent.putExtra("banner_img_agency", mAgencyimg);
                    intent.putExtra("banner_text", adAgency.get("banner_text", String.class));
                    intent.putExtra("banner_color", adAgency.get("banner_color", String.class));
                    intent.putExtra("banner_status", adAgency.get("banner_status", String.class));
                    intent.putExtra("description", adAgency.get("description", String.class));
                    intent.putExtra("detail", "housedetail");
                    startActivity(intent);

                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "good_agency");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, adAgency.get("banner_gu", String.class) + " - " + adAgency.get("agency_name", String.class));
                    bundle.putInt(FirebaseAnalytics.Param.VALUE, 1);

                    mFirebaseAnalytics.logEvent("house_bottom_banner", bundle);

                    Bundle agencybundle = new Bundle();
                    agencybundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "agnet");
                    agencybundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "detail_view_banner");
                    agencybundle.putInt(FirebaseAnalytics.Param.VALUE, 1);

                    mFirebaseAnalytics.logEvent("house_list_view", agencybundle);

                }
            });
        }
    }

    private void setBasicInfoApt(House house, List<Pair<String, String>> leftList, List<Pair<String, String>> rightList) {
        MDEBUG.d("setBasicInfoApt");
        //거래조건
        if (!TextUtils.isEmpty(house.get("contract_type", String.class))) {
            leftList.add(new Pair<>("계약형태", house.get("contract_type", String.class)));

            // The empty check above keeps a null out of this String switch. A contract type not
            // listed here adds only the 계약형태 row.
            switch (house.get("contract_type", String.class)) {
                case "전세":
                    leftList.add(new Pair<>("전세가", getFormatedDeposit(house)));
                    break;
                case "월세":
                    leftList.add(new Pair<>("보증금", getFormatedDeposit(house)));
                    leftList.add(new Pair<>("월세", getFormatedMonthlyFee(house)));
                    break;
                case "단기임대":
                case "단기":
                    leftList.add(new Pair<>("보증금", getFormatedDeposit(house)));
                    leftList.add(new Pair<>("월세", getFormatedMonthlyFee(house)));
                    // The term row needs both ctrtStart and ctrtEnd; if either is empty it is left
                    // out rather than shown half-filled.
                    if (!TextUtils.isEmpty(house.get("ctrtStart", String.class)) && !TextUtils.isEmpty(house.get("ctrtEnd", String.class))) {
                        leftList.add(new Pair<>("계약기간", getCtrtTerm(house)));
                    }
                    break;
                case "매매":
                    leftList.add(new Pair<>("가격정보", getFormatedDeposit(house)));
                    break;
            }
        }

        // The String read only tests that is_parcel is present. The Integer read decides the
        // value, so the parcel rows appear only when it reads as 1.
        if (!TextUtils.isEmpty(house.get("is_parcel", String.class))) {
            if (house.get("is_parcel", Integer.class) != null && house.get("is_parcel", Integer.class) == 1) {
                leftList.add(new Pair<>("분양권", house.get("parcel_type", String.class)));
                if (!TextUtils.isEmpty(house.get("parcel_price", String.class))) {
                    leftList.add(new Pair<>("분양금액", getFormatedParcelPrice(house)));
                }
                if (!TextUtils.isEmpty(house.get("premium_price", String.class))) {
                    leftList.add(new Pair<>("프리미엄", getFormatedPremiumPrice(house)));
                }
                if (!TextUtils.isEmpty(house.get("real_price", String.class))) {
                    leftList.add(new Pair<>("실입주금", getFormatedRealPrice(house)));
                }
            }
        }

        leftList.add(new Pair<>("공용 관리비", !TextUtils.isEmpty(getExpenseLabel(house)) ? getExpenseLabel(house) : "없음"));
        leftList.add(new Pair<>("공용 관리비 항목", getExpenseIncluded(house)));
        leftList.add(new Pair<>("개별사용료 항목", getIndividualusage(house)));

        // Only debt_type 0, 1 or 2 adds a row. For any other value the loan section is left out
        // entirely. The amount row is added only for 1 or 2, and only when debt_amount is
        // non-empty.
        if (!TextUtils.isEmpty(house.get("debt_type", String.class))) {
            if (house.get("debt_type", Integer.class) != null && house.get("debt_type", Integer.class) == 0) {
                leftList.add(new Pair<>("융자여부", "융자금 없음"));
            } else if (house.get("debt_type", Integer.class) != null && house.get("debt_type", Integer.class) == 1) {
                leftList.add(new Pair<>("융자여부", "시세대비 30% 미만"));
                if (!TextUtils.isEmpty(house.get("debt_amount", String.class))) {
                    leftList.add(new Pair<>("융자금", getLoan(house)));
                }
            } else if (house.get("debt_type", Integer.class) != null && house.get("debt_type", Integer.class) == 2) {
                leftList.add(new Pair<>("융자여부", "시세대비 30% 이상"));
                if (!TextUtils.isEmpty(house.get("debt_amount", String.class))) {
                    leftList.add(new Pair<>("융자금", getLoan(house)));
                }
            }
        }

        leftList.add(new Pair<>("입주가능일", getMoveDate(house)));

        //건물정보
        rightList.add(new Pair<>("건물유형", getLawUsage(house)));
        rightList.add(new Pair<>("건물형태", getBuildingType(house)));

        if (!TextUtils.isEmpty(house.get("building_name", String.class))) {
            rightList.add(new Pair<>("단지명", house.get("building_name", String.class)));
        }

        rightList.add(new Pair<>("방/욕실개수", getRoomCount(house) + "/" + getBathRoomCount(house)));
        rightList.add(new Pair<>("공급/전용면적", get_S_R_Size(house)));
        rightList.add(new Pair<>("해당층/전체층", getAllFloors(house)));
        rightList.add(new Pair<>("방 거실 형태", getLivingRoom(house)));
        rightList.add(new Pair<>("주실 기준/방향", getDirection(house)));
        rightList.add(new Pair<>("현관 유형", getLobbyType(house)));
        rightList.add(new Pair<>("총세대수", getTotalHouse(house)));
        rightList.add(new Pair<>("추가옵션", getAdditionalOption(house)));
        rightList.add(new Pair<>("건물 총 주차 대수", getTotalParking(house)));
        rightList.add(new Pair<>("가능 주차 대수/주차비", getParking(house)));

        //사용승인
        String approvalType = house.get("building_date_type_name", String.class);
        String approvalDate = house.get("building_date", String.class);

        // There are three outcomes. With no type, the row is labelled 사용승인일 and shown as "-". With
        // a type and a date, the type becomes the label and the date is formatted. With a type but
        // no date, the type is the label and the value is "-".
        if (UtilsClass.isEmpty(approvalType)) {
            rightList.add(new Pair<>("사용승인일", "-"));
        } else if (!UtilsClass.isEmpty(approvalDate)) {
            rightList.add(new Pair<>(approvalType, UtilsClass.transDateformathanyyyy_mm_dd(approvalDate)));
        } else {
            rightList.add(new Pair<>(approvalType, "-"));
        }
    }

    private void setBasicInfoCard(House house) {
        ViewGroup basic_info_container = (ViewGroup) findViewById(com.appz.dukkuba.R.id.basic_info_row_cont);
        ViewGroup deal_info_container = (ViewGroup) findViewById(R.id.deal_info_row_cont);
        ViewGroup room_info_container = (ViewGroup) findViewById(R.id.room_info_row_cont);

        CardView card_basic_info = findViewById(R.id.card_basic_info);
        CardView card_deal_info = findViewById(R.id.card_deal_info);
        CardView card_room_info = findViewById(R.id.card_room_info);

        List<Pair<String, String>> basic_info_list = new ArrayList<>();
        List<Pair<String, String>> deal_info_list = new ArrayList<>();
        List<Pair<String, String>> room_info_list = new ArrayList<>();

        String c_device = house.get("c_device", String.class);
        MDEBUG.d("setBasicInfoCard c_device : " + c_device);
        // A missing c_device is handled the same as "cro": only the basic card is shown and the
        // deal and room cards are hidden.
        if (c_device == null || c_device.equals("cro")) {
            MDEBUG.d("setBasicInfoCard cro : " + getBuildingType(house));

            card_basic_info.setVisibility(View.VISIBLE);

            card_deal_info.setVisibility(View.GONE);
            card_room_info.setVisibility(View.GONE);

            setBasicInfoCro(house, basic_info_list);

            // Rows are appended to the container, so calling this again on the same screen adds
            // the rows a second time.
            for (Pair info : basic_info_list) {
                View v = LayoutInflater.from(this).inflate(R.layout.house_info_row, null);
                ((TextView) v.findViewById(com.appz.dukkuba.R.id.tv_row_title)).setText((CharSequence) info.first);
                ((TextView) v.findViewById(com.appz.dukkuba.R.id.tv_row_desc)).setText((CharSequence) info.second);
                basic_info_container.addView(v);
            }
        } else {
            MDEBUG.d("setBasicInfoCard not cro : " + getBuildingType(house));
            card_basic_info.setVisibility(View.GONE);

            // 아파트 and 오피스텔 share the same row builder. Any other building_type leaves both lists
            // empty, so no rows are added.
            if (house.get("building_type", String.class).equals("빌라/주택")) {
                setBasicInfoOneTwoRoom(house, deal_info_list, room_info_list);
            } else if (house.get("building_type", String.class).equals("아파트")) {
                MDEBUG.d("setBasicInfoCard building_type in");
                setBasicInfoApt(house, deal_info_list, room_info_list);
            } else if (house.get("building_type", String.class).equals("오피스텔")) {
                setBasicInfoApt(house, deal_info_list, room_info_list);
            } else if (house.get("building_type", String.class).equals("상가/사무실")) {
                setBasicInfoOffice(house, deal_info_list, room_info_list);
            }

            for (Pair info : deal_info_list) {
                View v = LayoutInflater.from(this).inflate(R.layout.house_info_row, null);
                ((TextView) v.findViewById(com.appz.dukkuba.R.id.tv_row_title)).setText((CharSequence) info.first);
                ((TextView) v.findViewById(com.appz.dukkuba.R.id.tv_row_desc)).setText((CharSequence) info.second);
                deal_info_container.addView(v);
            }

            for (Pair info : room_info_list) {
                View v = LayoutInflater.from(this).inflate(R.layout.house_info_row, null);
                ((TextView) v.findViewById(com.appz.dukkuba.R.id.tv_row_title)).setText((CharSequence) info.first);
                ((TextView) v.findViewById(com.appz.dukkuba.R.id.tv_row_desc)).setText((CharSequence) info.second);
                room_info_container.addView(v);
            }
        }
    }

    private void setBasicInfoCro(House house, List<Pair<String, String>> leftList) {
        MDEBUG.d("setBasicInfoCro");

        //거래조건
        leftList.add(new Pair<>("건물형태", TextUtils.isEmpty(house.get("building_type", String.class)) ? (TextUtils.isEmpty(house.get("pp_house_type", String.class)) ? "문의" : house.get("pp_house_type", String.class)) : house.get("building_type", String.class)));
        // The computed floor text needs floor, floors and floor_type all set. If any one is empty,
        // the whole row falls back to pp_floor, or 문의 when that is also empty.
        if(TextUtils.isEmpty(house.get("floor", String.class)) || TextUtils.isEmpty(house.get("floors", String.class))
                || TextUtils.isEmpty(house.get("floor_type", String.class))){
            leftList.add(new Pair<>("해당층/전체층", (TextUtils.isEmpty(house.get("pp_floor", String.class))? "문의" : house.get("pp_floor", String.class))));
        }else{
            leftList.add(new Pair<>("해당층/전체층", getAllFloors(house)));
        }

        // Only for "cro" is the pp_size text shown. This method is also reached with a null
        // c_device; in that case the row appears only when both supplied_size and real_size are
        // set, otherwise it is omitted.
        if (!UtilsClass.isEmpty(house.get("c_device", String.class)) && house.get("c_device", String.class).equals("cro")) {
            leftList.add(new Pair<>("매물크기", (TextUtils.isEmpty(house.get("pp_size", String.class)) ? "문의" : house.get("pp_size", String.class))));
        } else {
            if (!TextUtils.isEmpty(house.get("supplied_size", String.class)) && !TextUtils.isEmpty(house.get("real_size", String.class))) {
                leftList.add(new Pair<>("매물크기", get_S_R_Size(house)));
            }
        }

        if(!TextUtils.isEmpty(house.get("contract_type", String.class))){
            leftList.add(new Pair<>("계약형태", house.get("contract_type", String.class)));

            switch (house.get("contract_type", String.class)) {
                case "전세":
                    leftList.add(new Pair<>("전세가", getFormatedDeposit(house)));
                    break;
                case "월세":
                    leftList.add(new Pair<>("보증금", getFormatedDeposit(house)));
                    leftList.add(new Pair<>("월세", getFormatedMonthlyFee(house)));
                    break;
                case "단기임대":
                case "단기":
                    // Unlike setBasicInfoApt, a short-term contract here adds no deposit or
                    // monthly fee rows, only the term, and only when both dates are present.
                    if(!TextUtils.isEmpty(house.get("ctrtStart", String.class)) && !TextUtils.isEmpty(house.get("ctrtEnd", String.class))){
                        leftList.add(new Pair<>("계약기간", getCtrtTerm(house)));
                    }
                    break;
                case "매매":
                    leftList.add(new Pair<>("가격정보", getFormatedDeposit(house)));
                    break;
            }
        } else {
            // When there is no contract_type, the 계약형태 label shows the pp_price text instead of a
            // contract type.
            leftList.add(new Pair<>("계약형태", TextUtils.isEmpty(house.get("pp_price", String.class)) ? "문의" : house.get("pp_price", String.class)));
        }

        leftList.add(new Pair<>("관리비", !TextUtils.isEmpty(getExpenseLabel(house)) ? getExpenseLabel(house) : "없음"));
        leftList.add(new Pair<>("주차", (TextUtils.isEmpty(house.get("pp_parking_lot", String.class)) ? "문의" : house.get("pp_parking_lot", String.class))));

        // The room count row is added only when bedroom_count is present; otherwise there is no
        // row at all, not even a 문의 placeholder.
        if(!TextUtils.isEmpty(house.get("bedroom_count", String.class))){
            leftList.add(new Pair<>("방 개수", getRoomCount(house)));
        }

        leftList.add(new Pair<>("추가옵션", (TextUtils.isEmpty(house.get("pp_options", String.class)) ? "문의" : house.get("pp_options", String.class))));
        leftList.add(new Pair<>("입주 가능일", !TextUtils.isEmpty(house.get("pp_move_date", String.class)) ? house.get("pp_move_date", String.class) : "문의")); //입주가능일

    }

    /**
     * Fills the office variant. Summary rows go to basicInfoList and building details to
     * detailBasicInfoList.
     */
    private void setBasicInfoOffice(final House house, List<Pair<String, String>> basicInfoList, List<Pair<String, String>> detailBasicInfoList) {
        MDEBUG.d("setBasicInfoOffice");
        // This guard keeps the switch below from getting null. A switch on a null String throws
        // NullPointerException, and TextUtils.isEmpty is true for null as well as "".
        if (!TextUtils.isEmpty(house.get("contract_type", String.class))) {
            basicInfoList.add(new Pair<>("계약형태", house.get("contract_type", String.class)));
            // A contract type not listed in the cases adds only the 계약형태 row.
            switch (house.get("contract_type", String.class)) {
                case "매매":
                    basicInfoList.add(new Pair<>("가격정보", getFormatedDeposit(house)));
                    break;
                case "전세":
                    basicInfoList.add(new Pair<>("전세가", getFormatedDeposit(house)));
                    break;
            case "월세":
                basicInfoList.add(new Pair<>("보증금", getFormatedDeposit(house)));
                basicInfoList.add(new Pair<>("월세", getFormatedMonthlyFee(house)));
                break;
            // Both spellings of short-term lease produce the same rows.
            case "단기임대":
            case "단기":
                basicInfoList.add(new Pair<>("보증금", getFormatedDeposit(house)));
                basicInfoList.add(new Pair<>("월세", getFormatedMonthlyFee(house)));
                // The term row needs both ctrtStart and ctrtEnd. Having only one of them shows no
                // term.
                if(!TextUtils.isEmpty(house.get("ctrtStart", String.class)) && !TextUtils.isEmpty(house.get("ctrtEnd", String.class)))
                    basicInfoList.add(new Pair<>("계약기간", getCtrtTerm(house)));
                break;
            }
        }
        // The Integer read must be non-null before the == 1 below, because that comparison
        // unboxes. A value that does not convert to Integer skips the whole parcel block. Only the
        // value 1 shows parcel rows.
        if(!TextUtils.isEmpty(house.get("is_parcel", String.class)) && house.get("is_parcel", Integer.class) != null) {
            if (house.get("is_parcel", Integer.class) == 1) {
                basicInfoList.add(new Pair<>("분양권", house.get("parcel_type", String.class)));
                if(!TextUtils.isEmpty(house.get("parcel_price", String.class))) basicInfoList.add(new Pair<>("분양금액", getFormatedParcelPrice(house)));
                if(!TextUtils.isEmpty(house.get("premium_price", String.class))) basicInfoList.add(new Pair<>("프리미엄", getFormatedPremiumPrice(house)));
                if(!TextUtils.isEmpty(house.get("real_price", String.class))) basicInfoList.add(new Pair<>("실입주금", getFormatedRealPrice(house)));
            }
        }
        // An empty or null fee is shown as "없음" rather than left blank.
        basicInfoList.add(new Pair<>("공용 관리비", !TextUtils.isEmpty(getExpenseLabel(house)) ? getExpenseLabel(house) : "없음"));
        basicInfoList.add(new Pair<>("공용 관리비 항목", getExpenseIncluded(house)));
        basicInfoList.add(new Pair<>("개별사용료 항목", getIndividualusage(house)));
        // Only codes 0, 1 and 2 add a 융자여부 row; any other code adds nothing. The 융자금 row also
        // needs a non-empty debt_amount, and it appears only for codes 1 and 2.
        if(!TextUtils.isEmpty(house.get("debt_type", String.class)) && house.get("debt_type", Integer.class) != null) {
            if (house.get("debt_type", Integer.class) == 0) {
                basicInfoList.add(new Pair<>("융자여부", "융자금 없음"));
            } else if (house.get("debt_type", Integer.class) == 1) {
                basicInfoList.add(new Pair<>("융자여부", "시세대비 30% 미만"));
                if(!TextUtils.isEmpty(house.get("debt_amount", String.class))) basicInfoList.add(new Pair<>("융자금", getLoan(house)));
            } else if (house.get("debt_type", Integer.class) == 2) {
                basicInfoList.add(new Pair<>("융자여부", "시세대비 30% 이상"));
                if(!TextUtils.isEmpty(house.get("debt_amount", String.class))) basicInfoList.add(new Pair<>("융자금", getLoan(house)));
            }
        }
        basicInfoList.add(new Pair<>("입주가능일", getMoveDate(house)));

        detailBasicInfoList.add(new Pair<>("건물유형", getLawUsage(house)));
        detailBasicInfoList.add(new Pair<>("건물형태", getBuildingType(house)));
        if (!UtilsClass.isEmpty(house.get("now_object", String.class))) detailBasicInfoList.add(new Pair<>("현재용도", house.get("now_object", String.class)));
        if (!UtilsClass.isEmpty(house.get("rec_object", String.class))) detailBasicInfoList.add(new Pair<>("추천용도", house.get("rec_object", String.class)));
        // The two counts are joined with a slash, e.g. 3 and 1 give "3/1".
        detailBasicInfoList.add(new Pair<>("점포/화장실 개수", getRoomCount(house) + "/" + getBathRoomCount(house)));
        detailBasicInfoList.add(new Pair<>("공급/전용면적", get_S_R_Size(house)));
        detailBasicInfoList.add(new Pair<>("해당층/전체층", getAllFloors(house)));
        detailBasicInfoList.add(new Pair<>("방 거실 형태", getLivingRoom(house)));
        detailBasicInfoList.add(new Pair<>("주실 기준/방향", getDirection(house)));
        detailBasicInfoList.add(new Pair<>("현관 유형", getLobbyType(house)));
        detailBasicInfoList.add(new Pair<>("추가옵션", getAdditionalOption(house)));
        detailBasicInfoList.add(new Pair<>("건물 총 주차 대수", getTotalParking(house)));
        detailBasicInfoList.add(new Pair<>("가능 주차 대수/주차비", getParking(house)));
        String building_date_type_name = house.get("building_date_type_name", String.class);
        String building_date = house.get("building_date", String.class);
        // When a label is given, it becomes the row title and the date is shown formatted, or "-"
        // if absent. Without a label the row is "사용승인일" with "-", even when building_date is set.
        if (!UtilsClass.isEmpty(building_date_type_name)) {
            if (UtilsClass.isEmpty(building_date))
                detailBasicInfoList.add(new Pair<>(building_date_type_name, "-"));
            else detailBasicInfoList.add(new Pair<>(building_date_type_name, UtilsClass.transDateformathanyyyy_mm_dd(building_date)));
        } else detailBasicInfoList.add(new Pair<>("사용승인일", "-"));
    }

    /**
     * Fills the officetel variant into a single list. There are no detail rows and no 개별사용료 row,
     * and the fee labels differ from the other two variants.
     */
    private void setBasicInfoOfficetel(final House house, List<Pair<String, String>> basicInfoList) {
        MDEBUG.d("setBasicInfoOfficetel");
        basicInfoList.add(new Pair<>("건물형태", getBuildingType(house)));
        if (!TextUtils.isEmpty(house.get("building_name", String.class))) basicInfoList.add(new Pair<>("오피스텔명", house.get("building_name", String.class)));
        basicInfoList.add(new Pair<>("해당층/전체층", getAllFloors(house)));
        basicInfoList.add(new Pair<>("공급/전용면적", get_S_R_Size(house)));
        if (!TextUtils.isEmpty(house.get("contract_type", String.class))) {
            basicInfoList.add(new Pair<>("계약형태", house.get("contract_type", String.class)));
            switch (house.get("contract_type", String.class)) {
                case "매매":
                    basicInfoList.add(new Pair<>("가격정보", getFormatedDeposit(house)));
                    break;
                case "전세":
                    basicInfoList.add(new Pair<>("전세가", getFormatedDeposit(house)));
                    break;
                case "월세":
                    basicInfoList.add(new Pair<>("보증금", getFormatedDeposit(house)));
                    basicInfoList.add(new Pair<>("월세", getFormatedMonthlyFee(house)));
                    break;
                case "단기임대":
                // Unlike the other variants, short-term here adds no deposit or monthly fee rows,
                // only the term row when both dates exist.
                case "단기":
                    if(!TextUtils.isEmpty(house.get("ctrtStart", String.class)) && !TextUtils.isEmpty(house.get("ctrtEnd", String.class)))
                        basicInfoList.add(new Pair<>("계약기간", getCtrtTerm(house)));
                    break;
            }
        }
        if(!TextUtils.isEmpty(house.get("is_parcel", String.class)) && house.get("is_parcel", Integer.class) != null) {
            if (house.get("is_parcel", Integer.class) == 1) {
                basicInfoList.add(new Pair<>("분양권", house.get("parcel_type", String.class)));
                if(!TextUtils.isEmpty(house.get("parcel_price", String.class))) basicInfoList.add(new Pair<>("분양금액", getFormatedParcelPrice(house)));
                if(!TextUtils.isEmpty(house.get("premium_price", String.class))) basicInfoList.add(new Pair<>("프리미엄", getFormatedPremiumPrice(house)));
                if(!TextUtils.isEmpty(house.get("real_price", String.class))) basicInfoList.add(new Pair<>("실입주금", getFormatedRealPrice(house)));
            }
        }
        // In this variant the loan rows come before the fee rows. In the office and one/two-room
        // variants they come after.
        if(!TextUtils.isEmpty(house.get("debt_type", String.class)) && house.get("debt_type", Integer.class) != null) {
            if (house.get("debt_type", Integer.class) == 0) {
                basicInfoList.add(new Pair<>("융자여부", "융자금 없음"));
            } else if (house.get("debt_type", Integer.class) == 1) {
                basicInfoList.add(new Pair<>("융자여부", "시세대비 30% 미만"));
                if(!TextUtils.isEmpty(house.get("debt_amount", String.class))) basicInfoList.add(new Pair<>("융자금", getLoan(house)));
            } else if (house.get("debt_type", Integer.class) == 2) {
                basicInfoList.add(new Pair<>("융자여부", "시세대비 30% 이상"));
                if(!TextUtils.isEmpty(house.get("debt_amount", String.class))) basicInfoList.add(new Pair<>("융자금", getLoan(house)));
            }
        }
        basicInfoList.add(new Pair<>("관리비", !TextUtils.isEmpty(getExpenseLabel(house)) ? getExpenseLabel(house) : "없음"));
        basicInfoList.add(new Pair<>("관리비포함내역", getExpenseIncluded(house)));
        basicInfoList.add(new Pair<>("주차", getParking(house)));
        basicInfoList.add(new Pair<>("방/욕실개수", getRoomCount(house) + "/" + getBathRoomCount(house)));
        basicInfoList.add(new Pair<>("추가옵션", getAdditionalOption(house)));
        // completion_date is shown exactly as stored, without the date formatting used for
        // building_date.
        if (!TextUtils.isEmpty(house.get("completion_date", String.class))) basicInfoList.add(new Pair<>("준공년월", house.get("completion_date", String.class)));
        basicInfoList.add(new Pair<>("입주가능일", getMoveDate(house)));
    }

    /**
     * Fills the one/two-room variant. It matches the office layout except for these differences:
     * it labels the count row 방/욕실개수, adds 총세대수, and has no 현재용도 or 추천용도 rows.
     */
    private void setBasicInfoOneTwoRoom(final House house, List<Pair<String, String>> basicInfoList, List<Pair<String, String>> detailBasicInfoList) {
        MDEBUG.d("setBasicInfoOneTwoRoom");
        if (!TextUtils.isEmpty(house.get("contract_type", String.class))) {
            basicInfoList.add(new Pair<>("계약형태", house.get("contract_type", String.class)));
            switch (house.get("contract_type", String.class)) {
                case "매매":
                    basicInfoList.add(new Pair<>("가격정보", getFormatedDeposit(house)));
                    break;
                case "전세":
                    basicInfoList.add(new Pair<>("전세가", getFormatedDeposit(house)));
                    break;
                case "월세":
                    basicInfoList.add(new Pair<>("보증금", getFormatedDeposit(house)));
                    basicInfoList.add(new Pair<>("월세", getFormatedMonthlyFee(house)));
                    break;
            case "단기임대":
            case "단기":
                basicInfoList.add(new Pair<>("보증금", getFormatedDeposit(house)));
                basicInfoList.add(new Pair<>("월세", getFormatedMonthlyFee(house)));
                if(!TextUtils.isEmpty(house.get("ctrtStart", String.class)) && !TextUtils.isEmpty(house.get("ctrtEnd", String.class)))
                    basicInfoList.add(new Pair<>("계약기간", getCtrtTerm(house)));
                break;
            }
        }
        if(!TextUtils.isEmpty(house.get("is_parcel", String.class)) && house.get("is_parcel", Integer.class) != null) {
            if (house.get("is_parcel", Integer.class) == 1) {
                basicInfoList.add(new Pair<>("분양권", house.get("parcel_type", String.class)));
                if(!TextUtils.isEmpty(house.get("parcel_price", String.class))) basicInfoList.add(new Pair<>("분양금액", getFormatedParcelPrice(house)));
                if(!TextUtils.isEmpty(house.get("premium_price", String.class))) basicInfoList.add(new Pair<>("프리미엄", getFormatedPremiumPrice(house)));
                if(!TextUtils.isEmpty(house.get("real_price", String.class))) basicInfoList.add(new Pair<>("실입주금", getFormatedRealPrice(house)));
            }
        }
        MDEBUG.d("setBasicInfoOneTwoRoom debt_type : 관리비");
        basicInfoList.add(new Pair<>("공용 관리비", !TextUtils.isEmpty(getExpenseLabel(house)) ? getExpenseLabel(house) : "없음"));
        MDEBUG.d("setBasicInfoOneTwoRoom debt_type : 관리비포함내역");
        basicInfoList.add(new Pair<>("공용 관리비 항목", getExpenseIncluded(house)));
        basicInfoList.add(new Pair<>("개별사용료 항목", getIndividualusage(house)));
        if(!TextUtils.isEmpty(house.get("debt_type", String.class)) && house.get("debt_type", Integer.class) != null) {
            if (house.get("debt_type", Integer.class) == 0) {
                basicInfoList.add(new Pair<>("융자여부", "융자금 없음"));
            } else if (house.get("debt_type", Integer.class) == 1) {
                basicInfoList.add(new Pair<>("융자여부", "시세대비 30% 미만"));
                if(!TextUtils.isEmpty(house.get("debt_amount", String.class))) basicInfoList.add(new Pair<>("융자금", getLoan(house)));
            } else if (house.get("debt_type", Integer.class) == 2) {
                basicInfoList.add(new Pair<>("융자여부", "시세대비 30% 이상"));
                if(!TextUtils.isEmpty(house.get("debt_amount", String.class))) basicInfoList.add(new Pair<>("융자금", getLoan(house)));
            }
        }
        basicInfoList.add(new Pair<>("입주가능일", getMoveDate(house)));

        detailBasicInfoList.add(new Pair<>("건물유형", getLawUsage(house)));
        detailBasicInfoList.add(new Pair<>("건물형태", getBuildingType(house)));
        MDEBUG.d("setBasicInfoOneTwoRoom debt_type : 욕실갯수");
        detailBasicInfoList.add(new Pair<>("방/욕실개수", getRoomCount(house) + "/" + getBathRoomCount(house)));
        detailBasicInfoList.add(new Pair<>("공급/전용면적", get_S_R_Size(house)));
        detailBasicInfoList.add(new Pair<>("해당층/전체층", getAllFloors(house)));
        detailBasicInfoList.add(new Pair<>("방 거실 형태", getLivingRoom(house)));
        detailBasicInfoList.add(new Pair<>("주실 기준/방향", getDirection(house)));
        detailBasicInfoList.add(new Pair<>("현관 유형", getLobbyType(house)));
        // Only this variant shows the total household count.
        detailBasicInfoList.add(new Pair<>("총세대수", getTotalHouse(house)));
        MDEBUG.d("setBasicInfoOneTwoRoom debt_type : 추가옵션");
        detailBasicInfoList.add(new Pair<>("추가옵션", getAdditionalOption(house)));
        detailBasicInfoList.add(new Pair<>("건물 총 주차 대수", getTotalParking(house)));
        detailBasicInfoList.add(new Pair<>("가능 주차 대수/주차비", getParking(house)));
        String building_date_type_name = house.get("building_date_type_name", String.class);
        String building_date = house.get("building_date", String.class);
        if (!UtilsClass.isEmpty(building_date_type_name)) {
            if (UtilsClass.isEmpty(building_date))
                detailBasicInfoList.add(new Pair<>(building_date_type_name, "-"));
            else detailBasicInfoList.add(new Pair<>(building_date_type_name, UtilsClass.transDateformathanyyyy_mm_dd(building_date)));
        } else detailBasicInfoList.add(new Pair<>("사용승인일", "-"));
    }

    /**
     * 하단 버튼 영역
     */
    private void setBottomView(final JSONObject object, final House house, final User user, final Agency agency) {
        int bottomContId = com.nornetro.dukkubitwo.R.id.cl_BottomContact;

        String c_device = house.get("c_device", String.class);

        // The cl_BottomContact container is kept only when c_device is set and is not "cro" and
        // user_type is exactly "user". Any other case switches to bottom_cont.
        if ((c_device == null || c_device.equals("cro")) || UtilsClass.isEmpty(user.get("user_type", String.class)) || !user.get("user_type", String.class).equals("user")) {
            bottomContId = com.appz.dukkuba.R.id.bottom_cont;
        }

        View bottomCont = findViewById(bottomContId);
        bottomCont.setVisibility(View.VISIBLE);
        ImageView profileImg = (ImageView) findViewById(com.appz.dukkuba.R.id.iv_profile_bottom);
        // The agency's profile image takes priority, and the user's image is used only when there
        // is no agency.
        if (agency != null)
            setAgencyProfileImage(profileImg, agency);
        else
            setUserProfileImage(profileImg, user);
        setProfileScroll(profileImg);

        setCallButton(object, house, user, agency);
        setSmsButton(house, user, agency);
        setContactButton(object, house, user, agency);

        setChattingButton(object, house, user, agency);
    }

    /**
     * 전화문의 버튼 세팅
     */
    private void setCallButton(final JSONObject object, final House house, final User user, final Agency agency) {
        TextView safeNumber = (TextView) findViewById(com.appz.dukkuba.R.id.tv_safe_number_bottom);
        setAgencySafeNumber(safeNumber, house, user);
        findViewById(com.appz.dukkuba.R.id.btn_contact).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MDEBUG.d("전화걸기");
                safecall(object, house, user, agency);
                setGoodsTypeCall(house, user);
                // hidx is read as Integer here, while the chat analytics read the same key as
                // String.
                CallLog(house.get("hidx", Integer.class), NornetroApplication.loginData.getUidx(), user.get("safe_number", String.class));
            }
        });
    }
    // 선부동, 아라2동 카드뷰
    private void setCardLocation(House house){

        // An empty sigudong leaves the card's existing location text unchanged.
        if (!TextUtils.isEmpty(house.get("sigudong", String.class))) {
            tv_card_location.setText(house.get("sigudong", String.class));
        }
    }
    /**
     * 채팅 연결
     */
    private void setChatting(JSONObject object, House house, User user, Agency agency) {
        connectToSendBirdOther(object, house, user, agency);
    }

    /**
     * 채팅 버튼 클릭시
     */
    private void setChattingButton(final JSONObject object, final House house, final User user, final Agency agency) {
        cl_Chatting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When this screen was opened from a chat, the button just closes it, which
                // returns to that chat instead of opening a new one.
                if (isChat) {
                    finish();
                } else { //예외처리
                    // A user who is not logged in gets the login dialog, and logging in as the
                    // listing's owner blocks the inquiry. Both return before any analytics, so the
                    // logging below runs only after setChatting.
                    if (TextUtils.isEmpty(NornetroApplication.loginData.getUidx())) {
                        showLoginConfirmDialog(object, house, user, agency);
                        return;
                    } else if (NornetroApplication.loginData.getUidx().equals(user.get("uidx", String.class))) {
                        new NornetroToast(HouseDetailV2Activity.this, "내가 등록한 매물에는 문의할 수 없습니다.", Toast.LENGTH_SHORT);
                        return;
                    } else {
                        setChatting(object, house, user, agency);
                    }

                    //콜백 호출
                    try {
                        // Failures here are caught so the analytics events below are still sent.
                        callbackAdjust(3, hidx);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // The goods-type label decides which analytics set is sent. The checks run in
                    // the order 직거래, Z매물, 일반, so the first match wins. A label matching none of
                    // them logs nothing.
                    TextView t = (TextView) findViewById(com.appz.dukkuba.R.id.text_sale_num);
                    String text = t.getText().toString();

                    if (text.contains("직거래")) {
                        List<String> list = new ArrayList<>();
                        list.add(house.get("hidx", String.class));

                        List<String> title = new ArrayList<>();
                        title.add(house.get("subject", String.class));

                        MDEBUG.d("setGoodsType hidx : " + list);

                        Bundle params = new Bundle();
                        params.putString("content_type", "product");
                        // String.valueOf on the one-element list gives the bracketed form, e.g.
                        // "[123]", not the bare id.
                        params.putString("content_ids", String.valueOf(list));
                        params.putString("currency", "KRW");
                        // The match is a substring test. 전세 and 매매 report the deposit as value,
                        // and every other type reports monthly_fee.
                        if (house.get("contract_type", String.class).contains("전세") || house.get("contract_type", String.class).contains("매매")) {
                            params.putString("value", house.get("deposit", String.class));
                        } else {
                            params.putString("value", house.get("monthly_fee", String.class));
                        }
                        params.putString("content_name", String.valueOf(title));
                        params.putString("category", "직거래");
                        //category2~4
                        params.putString("category2", house.get("building_type", String.class)); //건물형태
                        params.putString("category3", house.get("contract_type", String.class)); //거래유형
                        params.putString("category4", house.get("sigudong", String.class));  //지역정보
                        mAppEventsLogger.logEvent("chatting", params);
                        mAppEventsLogger.logEvent("Contact");

                        try {
                            String client_type = getClientType(object);
                            Bundle params1 = new Bundle();
                            params1.putString("item_category", "smart_contract");
                            // When client_type is neither 임대인 nor 기존세입자, item_name is left unset
                            // and the event is still logged.
                            if (!UtilsClass.isEmpty(client_type) && client_type.equals("임대인")) {
                                params1.putString("item_name", "lessor_registration_house");
                            } else if (!UtilsClass.isEmpty(client_type) && client_type.equals("기존세입자")) {
                                params1.putString("item_name", "existing_lessee_registration_house");
                            }
                            params1.putString("item_variant", house.get("sigudong", String.class));// 지역
                            params1.putInt("value", 1);
                            mFirebaseAnalytics.logEvent("inquiry", params1);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else if (text.contains("Z매물")) {  // z 이벤트 로그

                        Bundle params = new Bundle();
                        params.putString("item_category", "house_type");
                        params.putString("item_name", "z");
                        params.putString("item_variant", house.get("sigudong", String.class));// 지역
                        params.putInt("value", 1);
                        mFirebaseAnalytics.logEvent("chatting", params);


                        List<String> list = new ArrayList<>();
                        list.add(house.get("hidx", String.class));

                        List<String> title = new ArrayList<>();
                        title.add(house.get("subject", String.class));

                        MDEBUG.d("setGoodsType hidx : " + list);

                        Bundle params1 = new Bundle();
                        params1.putString("content_type", "product");
                        params1.putString("content_ids", String.valueOf(list));
                        params1.putString("currency", "KRW");
                        if (house.get("contract_type", String.class).contains("전세") || house.get("contract_type", String.class).contains("매매")) {
                            params1.putString("value", house.get("deposit", String.class));
                        } else {
                            params1.putString("value", house.get("monthly_fee", String.class));
                        }
                        params1.putString("content_name", String.valueOf(title));
                        params1.putString("category", "Z매물");
                        //category2~4
                        params1.putString("category2", house.get("building_type", String.class)); //건물형태
                        params1.putString("category3", house.get("contract_type", String.class)); //거래유형
                        params1.putString("category4", house.get("sigudong", String.class));  //지역정보
                        mAppEventsLogger.logEvent("chatting", params1);
                        mAppEventsLogger.logEvent("Contact");

                    } else if (text.contains("일반")) { // 일반 이벤트 로그

                        Bundle params = new Bundle();
                        params.putString("item_category", "house_type");
                        params.putString("item_name", "general_agency");
                        params.putString("item_variant", house.get("sigudong", String.class));// 지역
                        params.putInt("value", 1);
                        mFirebaseAnalytics.logEvent("chatting", params);


                        List<String> list = new ArrayList<>();
                        list.add(house.get("hidx", String.class));

                        List<String> title = new ArrayList<>();
                        title.add(house.get("subject", String.class));

                        MDEBUG.d("setGoodsType hidx : " + list);
                        Bundle params2 = new Bundle();
                        params2.putString("content_type", "product");
                        params2.putString("content_ids", String.valueOf(list));
                        params2.putString("currency", "KRW");
                        if (house.get("contract_type", String.class).contains("전세") || house.get("contract_type", String.class).contains("매매")) {
                            params2.putString("value", house.get("deposit", String.class));
                        } else {
                            params2.putString("value", house.get("monthly_fee", String.class));
                        }
                        params2.putString("content_name", String.valueOf(title));
                        params2.putString("category", "일반중개");
                        //category2~4
                        params2.putString("category2", house.get("building_type", String.class)); //건물형태
                        params2.putString("category3", house.get("contract_type", String.class)); //거래유형
                        params2.putString("category4", house.get("sigudong", String.class));  //지역정보
                        mAppEventsLogger.logEvent("chatting", params2);
                        mAppEventsLogger.logEvent("Contact");

                    }



                }
            }
        });
    }

    /**
     * 전자계약 문의 버튼 세팅
     */
    private void setContactButton(final JSONObject object, final House house, final User user, final Agency agency) {

        // This is a substring match, so "단기임대" also hides the button. Only visibility changes, and
        // the click listener is still attached.
        if ((house.get("contract_type", String.class).contains("월세")) || (house.get("contract_type", String.class).contains("단기"))) {
            cl_ElContact.setVisibility(View.GONE);
        }
        cl_ElContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MDEBUG.d("cl_ElContact hidx  : " + hidx);
                // 예외처리
                if (NornetroApplication.loginData.getUidx().equals(user.get("uidx", String.class))) {
                    new NornetroToast(HouseDetailV2Activity.this, "내가 등록한 매물에는 문의할 수 없습니다.", Toast.LENGTH_SHORT);
                } else {

                    try {
                        String client_type = getClientType(object);
                        Bundle params = new Bundle();
                        params.putString("item_category", "smart_contract");
                        if (!UtilsClass.isEmpty(client_type) && client_type.equals("임대인")) {
                            params.putString("item_name", "lessor_registration_house");
                        } else if (!UtilsClass.isEmpty(client_type) && client_type.equals("기존세입자")) {
                            params.putString("item_name", "existing_lessee_registration_house");
                        }
                        params.putString("item_variant", house.get("sigudong", String.class));// 지역
                        params.putInt("value", 1);
                        mFirebaseAnalytics.logEvent("smart_contract", params);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    TextView t = (TextView) findViewById(com.appz.dukkuba.R.id.text_sale_num);
                    String text = t.getText().toString();


                    Intent i = new Intent(HouseDetailV2Activity.this, ElContractRequestActivity.class);

                    i.putExtra("hidx", hidx);
                    i.putExtra("goodstype", text);
                    i.putExtra("chat", isChat);

                    // From a chat, the contract request is started for a result with request code
                    // 501 so its outcome comes back here. Otherwise it is started without
                    // expecting a result.
                    if (isChat) {
                        startActivityForResult(i, INTENT_REQUEST_HOUSEDETAIL);
                    } else {
                        startActivity(i);
                    }
                }
            }
        });
    }

    /**
     * 거래유형
     */
    private void setContractType(House house) {
        TextView contractType = (TextView) findViewById(com.appz.dukkuba.R.id.tv_contract_type);
        int color;
        String cont = house.get("contract_type", String.class);

        // These are exact matches. "단기임대" is shown as "단기", and any other value, including unknown
        // ones, is shown as 월세.
        if (cont.equals("매매")) {
            contractType.setText("매매");
            color = com.nornetro.dukkubitwo.R.color.sell;
        } else if (cont.equals("전세")) {
            contractType.setText("전세");
            color = com.nornetro.dukkubitwo.R.color.lease;
        } else if (cont.equals("단기임대")) {
            contractType.setText("단기");
            color = com.nornetro.dukkubitwo.R.color.shortRent;
        } else { //월세
            contractType.setText("월세");
            color = com.nornetro.dukkubitwo.R.color.monthly;
        }

        contractType.setTextColor(ContextCompat.getColor(this, color));
    }

    private void setCrawlInfo(House house) {
        View cont = findViewById(com.nornetro.dukkubitwo.R.id.crawl_info_cont);
        String c_device = house.get("c_device", String.class);
        if (c_device != null) {
            // The crawl info block is filled and shown only for c_device "cro". Any exception
            // while filling it, such as from getAllFloors, hides the block. A null c_device leaves
            // it untouched.
            try {
                if (c_device.equals("cro")) {
                    TextView crawlSize = ((TextView) findViewById(com.nornetro.dukkubitwo.R.id.tv_crawl_size));
                    crawlSize.setText(house.get("pp_size", String.class));
                    TextView crawlFloor = ((TextView) findViewById(com.nornetro.dukkubitwo.R.id.tv_crawl_floor));
                    crawlFloor.setText("해당층/건물층 " + getAllFloors(house));
                    cont.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                cont.setVisibility(View.GONE);
            }
        }
    }

    private void setDescriptionCard(House house) {

        try {
            MDEBUG.d("setDescriptionCard 1 : " + getClientType(detailJson));

            // The real-resident label is shown when the agency key is absent or null. Errors here
            // are only logged, so the description below is still set.
            if (detailJson.isNull("agency")) {
                findViewById(com.nornetro.dukkubitwo.R.id.tv_real_resident).setVisibility(View.VISIBLE);

            }
        } catch (Exception e) {
            MDEBUG.d("setDescriptionCard Exception : " + e);

        }

        String c_device = house.get("c_device", String.class);
        // A null c_device counts as crawled, the same rule setBottomView uses. Crawled listings
        // show pp_details instead of description.
        boolean isCrawled = (c_device == null || c_device.equals("cro"));
        String desc;
        if (!isCrawled) {
            desc = house.get("description", String.class);
        } else {
            desc = house.get("pp_details", String.class);
        }
        // Empty text hides the whole card. Otherwise each replace loop below repeats until its
        // pattern is gone, because one pass is not enough: five newlines become four, then three,
        // then two.
        if (TextUtils.isEmpty(desc)) {
            findViewById(com.appz.dukkuba.R.id.card_desc).setVisibility(View.GONE);
        } else {
            while (desc.contains("\r\n")) desc = desc.replace("\r\n", "\n");
            while (desc.contains("\n\n\n")) desc = desc.replace("\n\n\n", "\n\n");
            while (desc.contains("\n\0")) desc = desc.replace("\n\0", "\0");
            MDEBUG.d("===== setDescriptionCard : " + house.get("pp_idx", String.class));
            String pp_idx = house.get("pp_idx", String.class);
            // The extra description line appears only when pp_idx is exactly "1".
            if (pp_idx != null && pp_idx.equals("1")) {
                ((TextView) findViewById(com.nornetro.dukkubitwo.R.id.tv_item_desc1)).setVisibility(View.VISIBLE);
            } else {
                ((TextView) findViewById(com.nornetro.dukkubitwo.R.id.tv_item_desc1)).setVisibility(View.GONE);
            }
            ((TextView) findViewById(com.appz.dukkuba.R.id.tv_item_desc)).setText(desc);
        }
    }

    private void setExpense(House house) {
        MDEBUG.d("setExpense : " + getExpenseLabel(house));
        // The expense line is always made visible. It reads "관리비 없음" when getExpenseNumber gives
        // nothing, and getExpenseLabel is only logged.
        if (!UtilsClass.isEmpty(getExpenseNumber(house))) {
            TextView tv_expense = (TextView) findViewById(com.nornetro.dukkubitwo.R.id.tv_m_expense);
            tv_expense.setVisibility(View.VISIBLE);
            tv_expense.setText("관리비 " + getExpenseNumber(house));
        } else {
            TextView tv_expense = (TextView) findViewById(com.nornetro.dukkubitwo.R.id.tv_m_expense);
            tv_expense.setVisibility(View.VISIBLE);
            tv_expense.setText("관리비 없음");
        }
    }

    private void setFaVerifyLabel(FaEstateInfo fi) {
        if (fi != null) {
            String updated_at = fi.get("updated_at", String.class);
            // Keeps the part before the first space, e.g. "YYYY-MM-DD hh:mm:ss" becomes
            // "YYYY-MM-DD". An empty date part means no label is added.
            updated_at = updated_at.split(" ")[0];
            if (TextUtils.isEmpty(updated_at)) return;
            SpannableStringBuilder label = new SpannableStringBuilder("안심매물");
            // The span from 0 to 4 covers all four characters of "안심매물".
            label.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, com.nornetro.dukkubitwo.R.color.font_01)), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView tv_verified_item = (TextView) findViewById(com.nornetro.dukkubitwo.R.id.tv_verified_item);
            // If the view already holds a label, the new one is appended after a "|" separator
            // instead of replacing it.
            if (!TextUtils.isEmpty(tv_verified_item.getText().toString()))
                tv_verified_item.append("|" + label);
            else
                tv_verified_item.setText(label);
        }
    }

    private void setFacilityInfoCard(JSONObject json, House house) {
        MDEBUG.d("setFacilityInfoCard in");
        ViewGroup contractRowCont = findViewById(R.id.facility_info_row_cont);
        // LinkedHashMap keeps insertion order, and putting an existing key again keeps its first
        // position. The keys seeded below therefore fix the order of the rendered rows, whatever
        // order the facilities arrive in.
        Map<String, String> facilityMap = new LinkedHashMap<>();
        try {
            // Listings whose c_device is "cro" show only the heating row, with "문의" when
            // pp_heating_type is empty.
            if(!TextUtils.isEmpty(house.get("c_device", String.class)) && house.get("c_device", String.class).equals("cro")){
                facilityMap.put("난방방식", "");
                String p_heat_type = house.get("pp_heating_type", String.class);
                if(TextUtils.isEmpty(p_heat_type)) {
                    p_heat_type = "문의";
                }
                facilityMap.put("난방방식", p_heat_type);

            } else {
                JSONArray jarr = json.getJSONArray("facilities");
                if(jarr==null || jarr.length()==0){
                    findViewById(R.id.card_facility_info).setVisibility(View.GONE);
                    return;
                }

                facilityMap.put("난방방식", "");
                facilityMap.put("냉방시설", "");
                facilityMap.put("생활시설", "");
                facilityMap.put("보안시설", "");
                facilityMap.put("기타시설", "");

                String type = "";
                String fac = "";
                String sHeatingFac = "";
                String sCoolingFac = "";
                String sLifeFac = "";
                String sSecurityFac = "";
                String sEtcFac = "";

                // Entries of one type are joined with ", ", so 냉방시설 entries "A" then "B" give "A,
                // B".
                for(int i = 0; i<jarr.length(); i++) {
                    type = jarr.getJSONObject(i).getString("type");
                    fac = jarr.getJSONObject(i).getString("facility");
                    if(!UtilsClass.isEmpty(type) && !UtilsClass.isEmpty(fac)) {
                        if(type.equals("난방방식")) {
                            if(!TextUtils.isEmpty(sHeatingFac)) {
                                sHeatingFac += ", ";
                            }
                            sHeatingFac += fac;
                            facilityMap.put("난방방식", sHeatingFac);
                        } else if(type.equals("냉방시설")) {
                            if(!TextUtils.isEmpty(sCoolingFac)) {
                                sCoolingFac += ", ";
                            }
                            sCoolingFac += fac;
                            facilityMap.put("냉방시설", sCoolingFac);
                        } else if(type.equals("생활시설")) {
                            if(!TextUtils.isEmpty(sLifeFac)) {
                                sLifeFac += ", ";
                            }
                            sLifeFac += fac;
                            facilityMap.put("생활시설", sLifeFac);
                        } else if(type.equals("보안시설")) {
                            if(!TextUtils.isEmpty(sSecurityFac)) {
                                sSecurityFac += ", ";
                            }
                            sSecurityFac += fac;
                            facilityMap.put("보안시설", sSecurityFac);
                        } else if(type.equals("기타시설")) {
                            if(!TextUtils.isEmpty(sEtcFac)) {
                                sEtcFac += ", ";
                            }
                            sEtcFac += fac;
                            facilityMap.put("기타시설", sEtcFac);
                        } else {
                            if(!sLifeFac.isEmpty()) {
                                sLifeFac += ", ";
                            }
                            sLifeFac += fac;
                            facilityMap.put("생활시설", sLifeFac);
                        }
                    } else {
                        // One entry with an empty type or facility ends the whole method before
                        // any row is inflated. The card stays visible with no rows.
                        return;
                    }
                }


            }

            Iterator<Map.Entry<String, String>> entries = facilityMap.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<String, String> entry = entries.next();
                View row = LayoutInflater.from(this).inflate(com.nornetro.dukkubitwo.R.layout.house_info_row, null);
                final TextView tvTitle = row.findViewById(R.id.tv_row_title);
                tvTitle.setText(entry.getKey());
                final TextView tvDesc = row.findViewById(R.id.tv_row_desc);
                // A seeded key that no facility matched shows "-".
                tvDesc.setText(!TextUtils.isEmpty(entry.getValue()) ? entry.getValue() : "-");
                contractRowCont.addView(row);
            }
        } catch (Exception e) {
            findViewById(R.id.card_facility_info).setVisibility(View.GONE);
        }

    }

    /**
     * Logs one house_view event to Firebase Analytics and one to mAppEventsLogger, labelled by the
     * sale type shown on screen.
     */
    private void setGoodsType(House house, User user) {
        TextView _goodstype = findViewById(R.id.text_sale_num);
        String goodsTypeStr = _goodstype.getText().toString();

        Bundle bundle;
        MDEBUG.d("setGoodsType");

        // The text of text_sale_num picks the branch, tested in this order. A label containing
        // both "직거래" and "일반" counts as direct. "추천" is treated as direct here but not in
        // setGoodsTypeCall. A label that matches none of the branches logs nothing.
        if (goodsTypeStr.contains("직거래") || goodsTypeStr.contains("추천")) {
            MDEBUG.d("직거래");
            MDEBUG.d("시구 : " + house.get("sido", String.class) + ", " + house.get("sigungu", String.class));

            Bundle firebaseBundle = new Bundle();
            firebaseBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "house_type");
            firebaseBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "direct");
            firebaseBundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, house.get("sigudong", String.class));
            firebaseBundle.putInt(FirebaseAnalytics.Param.VALUE, 1);
            mFirebaseAnalytics.logEvent("house_view", firebaseBundle);

            ArrayList<String> category_hidx = new ArrayList<String>();
            category_hidx.add(house.get("hidx", String.class));
            ArrayList<String> category_name = new ArrayList<String>();
            category_name.add(house.get("subject", String.class));
            MDEBUG.d("setGoodsType hidx : " + category_hidx);

            bundle = new Bundle();
            bundle.putString("content_type", "product");
            // content_ids and content_name hold the list's toString, so hidx 123 is sent as
            // "[123]".
            bundle.putString("content_ids", String.valueOf(category_hidx));
            bundle.putString("currency", "KRW");
            // 전세 and 매매 listings report the deposit as the value, and all others report
            // monthly_fee. contract_type must be present, since contains is called on it directly.
            if(house.get("contract_type", String.class).contains("전세") || house.get("contract_type", String.class).contains("매매")){
                bundle.putString("value", house.get("deposit", String.class));
            } else {
                bundle.putString("value", house.get("monthly_fee", String.class));
            }

            bundle.putString("content_name", String.valueOf(category_name));

            bundle.putString("category", "직거래");
            bundle.putString("category2", house.get("building_type", String.class));
            bundle.putString("category3", house.get("contract_type", String.class));
            bundle.putString("category4", house.get("sigudong", String.class));
            mAppEventsLogger.logEvent("house_view", bundle);

            return;
        } else if (goodsTypeStr.contains("Z매물") || goodsTypeStr.contains("컨설팅")) {
            MDEBUG.d("제로매물");
            MDEBUG.d("시구 : " + house.get("sido", String.class) + ", " + house.get("sigungu", String.class));
            Bundle firebaseBundle = new Bundle();
            firebaseBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "house_type");
            // A user_type other than "agent" or "gosin" leaves ITEM_NAME unset, and the event is
            // still logged. user_type must be present, since equals is called on it directly.
            if(user.get("user_type", String.class).equals("agent")){
                firebaseBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "z");
            } else if(user.get("user_type", String.class).equals("gosin")) {
                firebaseBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "z_new_villa");
                MDEBUG.d("Z매물(신축빌라)");
            }
            firebaseBundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, house.get("sigudong", String.class));
            firebaseBundle.putInt(FirebaseAnalytics.Param.VALUE, 1);
            mFirebaseAnalytics.logEvent("house_view", firebaseBundle);

            ArrayList<String> category_hidx = new ArrayList<String>();
            category_hidx.add(house.get("hidx", String.class));
            ArrayList<String> category_name = new ArrayList<String>();
            category_name.add(house.get("subject", String.class));
            MDEBUG.d("setGoodsType hidx : " + category_hidx);

            bundle = new Bundle();
            bundle.putString("content_type", "product");
            bundle.putString("content_ids", String.valueOf(category_hidx));
            bundle.putString("currency", "KRW");
            if(house.get("contract_type", String.class).contains("전세") || house.get("contract_type", String.class).contains("매매")){
                bundle.putString("value", house.get("deposit", String.class));
            } else {
                bundle.putString("value", house.get("monthly_fee", String.class));
            }

            bundle.putString("content_name", String.valueOf(category_name));
            bundle.putString("category", "Z매물");
            bundle.putString("category2", house.get("building_type", String.class));
            bundle.putString("category3", house.get("contract_type", String.class));
            bundle.putString("category4", house.get("sigudong", String.class));
            mAppEventsLogger.logEvent("house_view", bundle);
            return;
        } else if (goodsTypeStr.contains("일반")) {
            MDEBUG.d("일반");
            MDEBUG.d("시구 : " + house.get("sido", String.class) + ", " + house.get("sigungu", String.class));
            Bundle firebaseBundle = new Bundle();
            firebaseBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "house_type");
            if(user.get("user_type", String.class).equals("agent")){
                firebaseBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "general_agency");
            } else if(user.get("user_type", String.class).equals("gosin")) {
                firebaseBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "general_agency_new_villa");
            }

            firebaseBundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, house.get("sigudong", String.class));
            firebaseBundle.putInt(FirebaseAnalytics.Param.VALUE, 1);
            mFirebaseAnalytics.logEvent("house_view", firebaseBundle);

            ArrayList<String> category_hidx = new ArrayList<String>();
            category_hidx.add(house.get("hidx", String.class));
            ArrayList<String> category_name = new ArrayList<String>();
            category_name.add(house.get("subject", String.class));
            MDEBUG.d("setGoodsType hidx : " + category_hidx);

            bundle = new Bundle();
            bundle.putString("content_type", "product");
            bundle.putString("content_ids", String.valueOf(category_hidx));
            bundle.putString("currency", "KRW");
            if(house.get("contract_type", String.class).contains("전세") || house.get("contract_type", String.class).contains("매매")){
                bundle.putString("value", house.get("deposit", String.class));
            } else {
                bundle.putString("value", house.get("monthly_fee", String.class));
            }

            bundle.putString("content_name", String.valueOf(category_name));
            bundle.putString("category", "일반중개");
            bundle.putString("category2", house.get("building_type", String.class));
            bundle.putString("category3", house.get("contract_type", String.class));
            bundle.putString("category4", house.get("sigudong", String.class));
            mAppEventsLogger.logEvent("house_view", bundle);
            return;
        }

    }

    /**
     * Mirrors setGoodsType, but logs "call" events plus the SDK's contact event, then calls
     * getNoteContact.
     */
    private void setGoodsTypeCall(House house, User user) {
        TextView _goodstype = findViewById(R.id.text_sale_num);
        String goodsTypeStr = _goodstype.getText().toString();
        String c_device = house.get("c_device", String.class);

        Bundle bundle;
        MDEBUG.d("setGoodsTypeCall _goodstype");

        if (goodsTypeStr.contains("직거래")) {
            MDEBUG.d("직거래");
            MDEBUG.d("시구 : " + house.get("sido", String.class) + ", " + house.get("sigungu", String.class));
            Bundle firebaseBundle = new Bundle();
            firebaseBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "house_type");
            // Direct listings whose c_device is "cro" are logged as "crawling", and the rest as
            // "direct".
            firebaseBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, c_device != null && c_device.equals("cro") ? "crawling" : "direct");
            firebaseBundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, house.get("sigudong", String.class));
            firebaseBundle.putInt(FirebaseAnalytics.Param.VALUE, 1);
            mFirebaseAnalytics.logEvent("call", firebaseBundle);

            ArrayList<String> category_hidx = new ArrayList<String>();
            category_hidx.add(house.get("hidx", String.class));
            ArrayList<String> category_name = new ArrayList<String>();
            category_name.add(house.get("subject", String.class));
            MDEBUG.d("setGoodsType hidx : " + category_hidx);

            bundle = new Bundle();
            bundle.putString("content_type", "product");
            bundle.putString("content_ids", String.valueOf(category_hidx));
            bundle.putString("currency", "KRW");

            if(house.get("contract_type", String.class).contains("전세") || house.get("contract_type", String.class).contains("매매")){
                bundle.putString("value", house.get("deposit", String.class));
            } else {
                bundle.putString("value", house.get("monthly_fee", String.class));
            }

            bundle.putString("content_name", String.valueOf(category_name));

            bundle.putString("category", "직거래");
            bundle.putString("category2", house.get("building_type", String.class));
            bundle.putString("category3", house.get("contract_type", String.class));
            bundle.putString("category4", house.get("sigudong", String.class));
            mAppEventsLogger.logEvent("call", bundle);
            mAppEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_CONTACT);
        } else if (goodsTypeStr.contains("Z매물") || goodsTypeStr.contains("컨설팅")) {
            MDEBUG.d("제로매물");
            MDEBUG.d("시구 : " + house.get("sido", String.class) + ", " + house.get("sigungu", String.class));
            Bundle firebaseBundle = new Bundle();
            firebaseBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "house_type");

            if(user.get("user_type", String.class).equals("agent")){
                firebaseBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "z");
            } else if(user.get("user_type", String.class).equals("gosin")) {
                firebaseBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "z_new_villa");
            }

            firebaseBundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, house.get("sigudong", String.class));
            firebaseBundle.putInt(FirebaseAnalytics.Param.VALUE, 1);
            mFirebaseAnalytics.logEvent("call", firebaseBundle);

            ArrayList<String> category_hidx = new ArrayList<String>();
            category_hidx.add(house.get("hidx", String.class));
            ArrayList<String> category_name = new ArrayList<String>();
            category_name.add(house.get("subject", String.class));
            MDEBUG.d("setGoodsType hidx : " + category_hidx);

            bundle = new Bundle();
            bundle.putString("content_type", "product");
            bundle.putString("content_ids", String.valueOf(category_hidx));
            bundle.putString("currency", "KRW");
            if(house.get("contract_type", String.class).contains("전세") || house.get("contract_type", String.class).contains("매매")){
                bundle.putString("value", house.get("deposit", String.class));
            } else {
                bundle.putString("value", house.get("monthly_fee", String.class));
            }

            bundle.putString("content_name", String.valueOf(category_name));

            bundle.putString("category", "Z매물");
            bundle.putString("category2", house.get("building_type", String.class));
            bundle.putString("category3", house.get("contract_type", String.class));
            bundle.putString("category4", house.get("sigudong", String.class));
            mAppEventsLogger.logEvent("call", bundle);
            mAppEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_CONTACT);
        } else if (goodsTypeStr.contains("일반")) {
            MDEBUG.d("일반");
            MDEBUG.d("시구 : " + house.get("sido", String.class) + ", " + house.get("sigungu", String.class));
            Bundle firebaseBundle = new Bundle();
            firebaseBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "house_type");
            if(user.get("user_type", String.class).equals("agent")){
                firebaseBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "general_agency");
            } else if(user.get("user_type", String.class).equals("gosin")) {
                firebaseBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "general_agency_new_villa");
            }

            firebaseBundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, house.get("sigudong", String.class));
            firebaseBundle.putInt(FirebaseAnalytics.Param.VALUE, 1);
            mFirebaseAnalytics.logEvent("call", firebaseBundle);

            ArrayList<String> category_hidx = new ArrayList<String>();
            category_hidx.add(house.get("hidx", String.class));
            ArrayList<String> category_name = new ArrayList<String>();
            category_name.add(house.get("subject", String.class));
            MDEBUG.d("setGoodsType hidx : " + category_hidx);

            bundle = new Bundle();
            bundle.putString("content_type", "product");
            bundle.putString("content_ids", String.valueOf(category_hidx));
            bundle.putString("currency", "KRW");

            if(house.get("contract_type", String.class).contains("전세") || house.get("contract_type", String.class).contains("매매")){
                bundle.putString("value", house.get("deposit", String.class));
            } else {
                bundle.putString("value", house.get("monthly_fee", String.class));
            }

            bundle.putString("content_name", String.valueOf(category_name));

            bundle.putString("category", "일반중개");
            bundle.putString("category2", house.get("building_type", String.class));
            bundle.putString("category3", house.get("contract_type", String.class));
            bundle.putString("category4", house.get("sigudong", String.class));
            mAppEventsLogger.logEvent("call", bundle);
            mAppEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_CONTACT);
        }
        // Runs after every branch, including when the label matches none of them.
        getNoteContact("2");
    }

    /**
     * append keeps any text already in the view, and each tag is followed by a space. An empty
     * list hides the view.
     */
    private void setHashTags(List<GridOption> options) {
        TextView tvHashTags = findViewById(R.id.tv_hashtags);

        if (options.size() > 0) {
            for (GridOption option : options) {
                tvHashTags.append(option.getItem_desc() + " ");
            }
        } else {
            tvHashTags.setVisibility(View.GONE);
        }
    }

    private void setHeaderInfoCard(House house, JSONObject json) {
        MDEBUG.d("setHeaderInfoCard in");
        setContractType(house);
        setPrice(house);
        setExpense(house);
        setAddress(house);
        setLabels(house, json);
        setCrawlInfo(house);

        // The same list goes to setOptionGrid first and then to setHashTags, so the hashtags show
        // whatever the grid step leaves in it. Keep this order.
        List<GridOption> optionList = new ArrayList<>();
        setOptionGrid(house, optionList);
        setTradeType(house, json);
        setSubject(house);
        setHashTags(optionList);
    }

    /**
     * Sources for hidx, in priority order: the fromSafetyDeal flag, then a detail deep link, then
     * the "hidx" String extra when there is no URI, and otherwise the URI's hidx query parameter.
     * A non-numeric value throws NumberFormatException.
     */
    private void setHidx(Intent intent) {
        Uri uri = intent.getData();
        MDEBUG.d("setHidx uri : " + uri);
        MDEBUG.d("setHidx intent.getBooleanExtra : " + intent.getBooleanExtra("fromSafetyDeal", false));
        MDEBUG.d("setHidx intent.naver_verified : " + intent.getStringExtra("naver_verified"));
        MDEBUG.d("setHidx intent.hidx : " + intent.getStringExtra("hidx"));
        if(intent.getBooleanExtra("fromSafetyDeal", false)){
            // With fromSafetyDeal set, the id is read as an int extra, unlike the String extra
            // read below. A missing extra gives 0.
            hidx = intent.getIntExtra("hidx", 0);
        } else {
            if (uri != null && uri.toString().contains("peterpan://detail")) {
                // Reads the hidx query parameter, so "...?x=1&hidx=42&y=2" gives 42. A link
                // without hidx leaves hidx at 0.
                String linkHidx = uri.getQueryParameter("hidx");
                hidx = UtilsClass.isEmpty(linkHidx) ? 0 : Integer.parseInt(linkHidx);
            } else if(uri == null){
                if(UtilsClass.isEmpty(intent.getStringExtra("hidx"))){
                    // An absent or empty extra leaves hidx at 0 instead of throwing.
                    hidx = 0;
                } else {
                    hidx = Integer.parseInt(intent.getStringExtra("hidx"));
                }
            } else {
                hidx = UtilsClass.isEmpty(uri.getQueryParameter("hidx")) ? 0 : Integer.parseInt(uri.getQueryParameter("hidx"));
            }
        }
        // Replaces the "" default with null when the extra is absent.
        path = intent.getStringExtra("path");
        isChat = intent.getBooleanExtra("chat", false);
        MDEBUG.d("setHidx hidx : " + hidx);
        MDEBUG.d("setHidx chat : " + isChat);
        MDEBUG.d("setHidx path : " + path);
    }

    /**
     * Fills the photo pager from obj's "images" array and shows the report image overlay when
     * obj.report has a report_idx. Any exception hides pager_cont.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setImage(JSONObject obj) {
        ViewPager pager = findViewById(R.id.image_pager);
        try {
            MDEBUG.d("setImage obj.getJSONArray(\"images\").length() : " + obj.getJSONArray("images").length());

            // optString falls back to the literal "null", so a missing report_idx and a JSON null
            // both fail the "null" checks below. A missing "report" object throws and hides the
            // pager.
            String is_report_image = obj.getJSONObject("report").optString("report_idx", "null");

            // With no images at all, the pager area stays hidden unless a report exists, in which
            // case it is shown only to host the report image overlay.
            if(obj.getJSONArray("images").length() == 0) {

                findViewById(R.id.pager_cont).setVisibility(View.GONE);

                if (!is_report_image.equals("null")) {
                    MDEBUG.d("setImage in");
                    findViewById(R.id.pager_cont).setVisibility(View.VISIBLE);
                    cl_ReportImage.setVisibility(View.VISIBLE);
                }


                return;
            }

            final ArrayList<String> images = new ArrayList<>();
            for ( int i=0; i<obj.getJSONArray("images").length(); i++ ) {
                String img_path = obj.getJSONArray("images").getJSONObject(i).getString("img_path");

                // Entries that are null, the text "null", empty, or contain "NOIMAGE" are dropped,
                // so images.size() can be smaller than the JSON array.
                if ( img_path!=null && !img_path.equals("null") && !img_path.isEmpty() ) {
                   if ( !img_path.contains("NOIMAGE") ) images.add(img_path);
                }
            }

            String trade_type = obj.getJSONObject("house").getString("trade_type");

            MDEBUG.d("setImage trade_type : " + trade_type);

            if ( images.size()>0 ) {
                ImageSlideAdapter adapter = new ImageSlideAdapter(this);
                adapter.setList(images, false);

                pager.setAdapter(adapter);
                // Starting at ten copies in lets the user swipe backwards straight away, and the
                // index is still a multiple of size, so it maps to the first image.
                pager.setCurrentItem(images.size() * 10, false);

                ((TextView) findViewById(R.id.text_img_all)).setText(Integer.toString(images.size()));

                if ( trade_type!=null && !trade_type.equals("null") && !trade_type.isEmpty()
                        &&
                     trade_type.contains("직거래") ) {

                    SpannableStringBuilder spannable = new SpannableStringBuilder(getResources().getString(com.nornetro.dukkubitwo.R.string.detail_direct));

                    // The bold range 8 to 11 assumes detail_direct is at least 11 characters long.
                    // A shorter string throws, and the catch hides the whole pager.
                    spannable.setSpan(new StyleSpan(Typeface.BOLD), 8, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ((TextView)findViewById(com.nornetro.dukkubitwo.R.id.tv_img_smart_contract_name)).setText(spannable);

                    MDEBUG.d("setImage trade_type smart_contract  : "+obj.getJSONObject("house").getString("smart_contract"));
                }

            } else {
                MDEBUG.d("setImage RuntimeException");
                // Thrown when every path was filtered out. The catch below then hides pager_cont,
                // and the report image is not shown either.
                throw new RuntimeException();
            }

            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                // lastPosition starts at images.size(), the first index of the middle copy, so an
                // idle event before any page is selected leaves the pager where it is.
                int lastPosition = images.size();

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int i) {
                    ((TextView) findViewById(R.id.text_img_now)).setText(Integer.toString((i % images.size()) + 1));
                    lastPosition = i;
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                    // keep the pager inside the middle copy of the list so it can scroll endlessly
                    if ( i==ViewPager.SCROLL_STATE_IDLE ) {
                        // Positions in [size, 2*size) are left alone. Lower ones move forward one
                        // copy and higher ones move back one. For example, with 3 images, position
                        // 1 jumps to 4 and position 7 jumps to 4. The jump is not animated, so the
                        // visible image does not change.
                        if ( lastPosition < images.size() ) pager.setCurrentItem(lastPosition+images.size(), false);
                        else if ( lastPosition < images.size()*2 ) return;
                        else pager.setCurrentItem(lastPosition-images.size(), false);
                    }
                }
            });

            pager.setOnTouchListener(new View.OnTouchListener() {
                float downX;
                @Override
                @TargetApi(21)
                public boolean onTouch(View view, MotionEvent motionEvent) {

                    if ( motionEvent.getAction()== MotionEvent.ACTION_DOWN ) {
                        downX = motionEvent.getX();

                    } else if ( motionEvent.getAction()== MotionEvent.ACTION_UP ) {
                        // A release within 10 px of the press point either way counts as a tap and
                        // opens the full-screen list. A longer horizontal move is left to the
                        // pager as a swipe.
                        if ( downX-motionEvent.getX() < 10 && downX-motionEvent.getX() > -10 ) {
                            Intent intent = new Intent(HouseDetailV2Activity.this, ShowImageListActivity.class);
                            intent.putExtra("pathes", images);
                            // This is the raw pager index, not the modulo image number.
                            intent.putExtra("position", pager.getCurrentItem());

                            startActivityForResult(intent, IMAGE_CLICKED);
                        }
                    }

                    // Returning false leaves the event unconsumed, so the ViewPager still receives
                    // it and can scroll.
                    return false;
                }

            });

            if(!is_report_image.equals("null")) {

                findViewById(R.id.pager_cont).setVisibility(View.VISIBLE);
                cl_ReportImage.setVisibility(View.VISIBLE);

            }


        } catch (Exception ex) {
            MDEBUG.d("setImage Exception : " + ex);
            findViewById(R.id.pager_cont).setVisibility(View.GONE);
        }
    }

//     이부분에서 데이터 받아서 Labeling해주기
    private void setLabels(House house, JSONObject info) {

        setVerifiedDate(house);
        setNaverVerifyLabel(info);
    }

    /**
     * Sets up the location card and the road/jibun address toggles. The visibility blocks below
     * run in order, so later ones override earlier ones: naver_map overrides the road-view button,
     * and vaddr overrides everything.
     */
    private void setMapCard(House house) {
        String _naver_map = house.get("naver_map", String.class);
        String finalStatus = "vaddr";
        String _vaddr = house.get("vaddr", String.class);
        String _lawUsageName = house.get("lawUsageName", String.class);
        String _jibunAddrExpsYn = house.get("jibunAddrExpsYn", String.class);
        final String r_addr = house.get("road_address", String.class);
        final String j_addr = house.get("jibun_address", String.class);
        String _sigudong = house.get("sigudong", String.class);

        MDEBUG.d("_naver_map : " + _naver_map);
        MDEBUG.d("_vaddr : " + _vaddr);
        MDEBUG.d("_lawUsageName : " + _lawUsageName);
        MDEBUG.d("_jibunAddrExpsYn : " + _jibunAddrExpsYn);
        MDEBUG.d("r_addr : " + r_addr);
        MDEBUG.d("j_addr : " + j_addr);
        MDEBUG.d("_sigudong : " + _sigudong);

        if (!TextUtils.isEmpty(_sigudong)) {
            tv_card_location.setText(_sigudong);
        }

        tv_BtnLocationInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_BtnLocationInfo.setVisibility(View.GONE);
                cl_BtnRoadAddr.setVisibility(View.VISIBLE);
                // tv_BtnLocationInfo and cl_BtnJibunAddr both switch to the jibun address. The
                // text only changes when that address is non-empty.
                if (!UtilsClass.isEmpty(j_addr)) {
                    tv_card_location.setText(j_addr);
                }
            }
        });

        cl_BtnJibunAddr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cl_BtnJibunAddr.setVisibility(View.GONE);
                cl_BtnRoadAddr.setVisibility(View.VISIBLE);
                if (!UtilsClass.isEmpty(j_addr)) {
                    tv_card_location.setText(j_addr);
                }
            }
        });

        cl_BtnRoadAddr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cl_BtnJibunAddr.setVisibility(View.VISIBLE);
                cl_BtnRoadAddr.setVisibility(View.GONE);
                if (!UtilsClass.isEmpty(r_addr)) {
                    tv_card_location.setText(r_addr);
                }
            }
        });

        // The map location is set only when dummy_latitude is present.
        if (!TextUtils.isEmpty(house.get("dummy_latitude", String.class))) {
            setHouseMapLocation(house);
        }

        // If jibunAddrExpsYn is empty, none of the visibility rules run and iv_BtnNoti gets no
        // click listener.
        if (!UtilsClass.isEmpty(_jibunAddrExpsYn)) {
            boolean jibunExposed = _jibunAddrExpsYn.equals("Y");

            if (jibunExposed) {
                cl_LocationInfoSec.setVisibility(View.VISIBLE);
                iv_BtnNoti.setVisibility(View.GONE);
                btn_roadview.setVisibility(View.VISIBLE);
            } else {
                cl_LocationInfoSec.setVisibility(View.GONE);
                iv_BtnNoti.setVisibility(View.VISIBLE);
                btn_roadview.setVisibility(View.GONE);
            }

            if (!UtilsClass.isEmpty(_naver_map) && _naver_map.equals("1")) {
                findViewById(R.id.map_circle).setVisibility(View.VISIBLE);
                btn_roadview.setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.map_circle).setVisibility(View.GONE);
                btn_roadview.setVisibility(View.GONE);
            }

            if (!UtilsClass.isEmpty(_vaddr) && _vaddr.equals("1")) {
                // virtual address: hide the location on the map
                findViewById(R.id.map_circle).setVisibility(View.GONE);
                cl_LocationInfoSec.setVisibility(View.GONE);
                iv_BtnNoti.setVisibility(View.VISIBLE);
                btn_roadview.setVisibility(View.GONE);
            } else {
                // finalStatus stays "vaddr" for virtual addresses. Otherwise it is "" when the
                // jibun address is exposed, or "naver" when it is not.
                finalStatus = jibunExposed ? "" : "naver";
            }

            MDEBUG.d("---------- 7 finalStatus : " + finalStatus);

            final String status = finalStatus;
            iv_BtnNoti.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showLocationInfoDialog(status);
                }
            });
        }
    }

    /**
     * Shows the peter badge and a Naver verification label. Missing naver fields throw, and the
     * catch hides the label only if it has no text.
     */
    private void setNaverVerifyLabel(JSONObject detail) {

        TextView tv_verfied_item = findViewById(com.nornetro.dukkubitwo.R.id.tv_verified_item);
        ConstraintLayout cl_peter_verified = findViewById(com.nornetro.dukkubitwo.R.id.cl_PeterVerified);
        TextView tv_Halfbar = findViewById(com.nornetro.dukkubitwo.R.id.tv_Halfbar);
        ConstraintLayout cl_verified_item = findViewById(com.nornetro.dukkubitwo.R.id.cl_Verified_item);


        try {

            if ((!detail.isNull("peterFlag")) && (!UtilsClass.isEmpty(detail.getString("peterFlag"))) && detail.getString("peterFlag").equals("true")){
                cl_peter_verified.setVisibility(View.VISIBLE);
            }

            // Returns early on an empty date, so the half-bar check at the end is skipped.
            if (detail.getJSONObject("naver").getString("validate_date") == null || detail.getJSONObject("naver").getString("validate_date").equals("") || TextUtils.isEmpty(detail.getJSONObject("naver").getString("validate_date"))) return;
            String validate_date = detail.getJSONObject("naver").getString("validate_date").split(" ")[0];
            String validate_type = detail.getJSONObject("naver").getString("verification_type");

            MDEBUG.d("validate_date : " + validate_date);
            MDEBUG.d("validate_type : " + validate_type);

            // replaceAll keeps the length, so the substring drops only the first two characters.
            // "YYYY-MM-DD" becomes "YY.MM.DD".
            String date_text = validate_date.replaceAll("-", ".").substring(2, validate_date.length());

            if (!TextUtils.isEmpty(date_text) && validate_type.equals("S")) {
                SpannableStringBuilder spanBuilder = new SpannableStringBuilder("네이버현장확인");
                // The color span covers all 7 characters. The 5-character label below is likewise
                // fully covered.
                spanBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, com.nornetro.dukkubitwo.R.color.c818181)), 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                cl_verified_item.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(tv_verfied_item.getText().toString())) { // text가 있을 경우
                    tv_verfied_item.append( "| "+ spanBuilder);
                }
                tv_verfied_item.setText(spanBuilder);

            }
            // "S" is the only on-site type. T, O, M, D and D2 share the plain label.
            if (!TextUtils.isEmpty(date_text) && (validate_type.equals("T") || validate_type.equals("O") || validate_type.equals("M") || validate_type.equals("D") || validate_type.equals("D2"))){

                SpannableStringBuilder spanBuilder = new SpannableStringBuilder("네이버확인");
                spanBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, com.nornetro.dukkubitwo.R.color.c818181)), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                cl_verified_item.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(tv_verfied_item.getText().toString())) { // text가 있을 경우
                    tv_verfied_item.append( "| "+ spanBuilder);
                }
                tv_verfied_item.setText(spanBuilder);
            }
            // The half bar is shown only when both the peter badge and a verification label are
            // shown.
            if ((!detail.isNull("peterFlag")) && (!UtilsClass.isEmpty(detail.getString("peterFlag"))) && detail.getString("peterFlag").equals("true") && (tv_verfied_item.getText().length()>0) ){
                tv_Halfbar.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
            if ( TextUtils.isEmpty(tv_verfied_item.getText().toString())) {
                findViewById(com.nornetro.dukkubitwo.R.id.tv_verified_item).setVisibility(View.GONE);
            }
        }

    }

    private void setOfficialLabel(Agency agency) {
        try {
            // A missing purchase_type returns null, and equals then throws. The catch swallows it,
            // and the label keeps its layout visibility.
            if ( agency.get("purchase_type", String.class).equals("official") ) {
                findViewById(com.nornetro.dukkubitwo.R.id.label_official).setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {}
    }


    /**
     * Builds the option grid, keeping at most 8 entries in the adapter. Once the adapter holds 8,
     * further items go into the caller's options list. Any exception skips setAdapter, so the grid
     * is left without content.
     */
    private void setOptionGrid(House house, List<GridOption> options) {

        String _c_device = this.house.get("c_device", String.class);

        // listings from the "cro" device show no option grid
        if ((!TextUtils.isEmpty(_c_device)) && _c_device.equals("cro")){
            findViewById(R.id.grid_options).setVisibility(View.GONE);
        } else {

            // instance options
            try {
                GridOptionAdapter adapter = new GridOptionAdapter(this);

                String b_form = house.get("building_form", String.class);

                String b_type = house.get("building_type", String.class);

                if (b_form != null) {

                    // A null building_type throws here and skips the whole grid.
                    if (b_type.equals(getResources().getString(com.nornetro.dukkubitwo.R.string.villaHouse)) || b_type.equals(getResources().getString(com.nornetro.dukkubitwo.R.string.storeOffice))) {

                        adapter.addData(new GridOption("building_form", b_form));
                    } else {
                        adapter.addData(new GridOption("building_form", b_type));
                    }
                } else {
                    String roomInfoTxt = "-";

                    // room_type must be present, otherwise the call throws. Values not matching
                    // any of the four room kinds show "-".
                    roomInfoTxt = (house.get("room_type", String.class).equals("원룸")) ?
                            "원룸" : (house.get("room_type", String.class).contains("1.5룸")) ?
                            "1.5룸" : (house.get("room_type", String.class).equals("투룸")) ?
                            "투룸" : (house.get("room_type", String.class).contains("쓰리룸")) ?
                            "쓰리룸" : "-";

                    adapter.addData(new GridOption("building_form", roomInfoTxt));
                }

                Integer bedroom_count_int = house.get("bedroom_count", Integer.class);

                if (bedroom_count_int != null) {
                    if (adapter.getCount() >= 8) {
                        options.add(new GridOption("bedroom_count", "방 " + bedroom_count_int + "개"));
                    } else {
                        adapter.addData(new GridOption("bedroom_count", "방 " + bedroom_count_int + "개"));
                    }

                }

                Double real_size_float = house.get("real_size", Double.class);

                if (real_size_float != null) {
                    if (adapter.getCount() >= 8) {
                        options.add(new GridOption("real_size", real_size_float + "㎡"));
                    } else {
                        adapter.addData(new GridOption("real_size", real_size_float + "㎡"));
                    }
                }

                Integer floor_int = house.get("floor", Integer.class);
                Integer floors_int = house.get("floors", Integer.class);
                Integer floor_type_int = house.get("floor_type", Integer.class);

                // floors must be present: unboxing null throws and skips the grid. Integer
                // division puts the band limits at one and two thirds. For example, floors 10
                // gives 3 and 6, so floor 7 is 고층, floor 5 is 중층 and floor 3 is 저층.
                Integer floor_unit = floors_int / 3;

                Integer floor_middle = ((floor_unit * 1));
                Integer floor_high = ((floor_unit * 2));

                if (floor_int != null) {
                    if (adapter.getCount() >= 8) {
                        // On overflow the string form is used whatever floor_type is. For example,
                        // "-1" becomes "B1층".
                        String _floor_str = house.get("floor", String.class);
                        if (_floor_str.contains("-")) {
                            _floor_str = _floor_str.replace("-", "B");
                            options.add(new GridOption("floor", _floor_str + "층"));
                        } else {
                            options.add(new GridOption("floor", floor_int + "층"));

                        }

                    } else if (floor_type_int != null) {
                        // Only floor_type 2 shows a relative band. Other types show the exact
                        // floor or 반지하.
                        if (floor_type_int == 2) {
                            GridOption floor_info;

                            if ((floor_middle < floor_int) && (floor_high < floor_int)) {
                                floor_info = new GridOption("floor", "고층");
                            } else if (floor_middle < floor_int) {
                                floor_info = new GridOption("floor", "중층");
                            } else {
                                floor_info = new GridOption("floor", "저층");
                            }

                            adapter.addData(floor_info);
                        } else {
                            // is_half_underground must be present for non-band floor types, or the
                            // call throws.
                            if (house.get("is_half_underground", String.class).equals("1")) {
                                GridOption floor_info = new GridOption("floor", "반지하");
                                adapter.addData(floor_info);
                            } else {
                                // Floor 0 adds no floor entry.
                                if (floor_int != 0) {
                                    // negative floors are shown with a "B" prefix
                                    MDEBUG.d("==============================================================================");
                                    String _floor_str = house.get("floor", String.class);
                                    if (_floor_str.contains("-")) {
                                        _floor_str = _floor_str.replace("-", "B");
                                        adapter.addData(new GridOption("floor", _floor_str + "층"));
                                    } else {
                                        GridOption floor_info = new GridOption("floor", floor_int + "층");
                                        adapter.addData(floor_info);
                                    }

                                }
                            }

                        }

                    }

                }


                Integer smart_contract_int = house.get("smart_contract", Integer.class);

                // Only values above 1 count as an electronic contract.
                if (smart_contract_int != null && smart_contract_int > 1) {
                    if (adapter.getCount() >= 8) {
                        options.add(new GridOption("smart_contract", "전자계약"));
                    } else {
                        adapter.addData(new GridOption("smart_contract", "전자계약"));

                    }
                }

                Integer is_new_building_int = house.get("is_new_building", Integer.class);

                if (is_new_building_int != null && is_new_building_int == 1) {
                    if (adapter.getCount() >= 8) {
                        options.add(new GridOption("is_new_building", "신축"));
                    } else {
                        adapter.addData(new GridOption("is_new_building", "신축"));
                    }
                }


                Integer is_full_option_int = house.get("is_full_option", Integer.class);

                if (is_full_option_int != null && is_full_option_int == 1) {
                    // Added without the 8-entry check that the other options use.
                    adapter.addData(new GridOption("is_full_option", "풀옵션"));
                }

                Integer is_main_road_int = house.get("is_main_road", Integer.class);

                if (is_main_road_int != null && is_main_road_int == 1) {
                    if (adapter.getCount() >= 8) {
                        options.add(new GridOption("is_main_road", "큰 길가"));
                    } else {
                        adapter.addData(new GridOption("is_main_road", "큰 길가"));
                    }
                }

                Integer have_elevator = house.get("have_elevator", Integer.class);

                if (have_elevator != null && have_elevator == 1) {
                    if (adapter.getCount() >= 8) {
                        options.add(new GridOption("have_elevator", "엘리베이터"));
                    } else {
                        adapter.addData(new GridOption("have_elevator", "엘리베이터"));
                    }
                }

                Integer allow_pet = house.get("allow_pet", Integer.class);

                if (allow_pet != null && allow_pet == 1) {
                    if (adapter.getCount() >= 8) {
                        options.add(new GridOption("allow_pet", "반려동물"));
                    } else {
                        adapter.addData(new GridOption("allow_pet", "반려동물"));
                    }
                }

                Integer support_loan = house.get("support_loan", Integer.class);

                if (support_loan != null && support_loan == 1) {
                    if (adapter.getCount() >= 8) {
                        options.add(new GridOption("support_loan", "전세자금대출"));
                    } else {
                        adapter.addData(new GridOption("support_loan", "전세자금대출"));
                    }
                }

                Integer have_parking_lot = house.get("have_parking_lot", Integer.class);

                if (have_parking_lot != null && have_parking_lot == 1) {
                    if (adapter.getCount() >= 8) {
                        options.add(new GridOption("have_parking_lot", "주차가능"));
                    } else {
                        adapter.addData(new GridOption("have_parking_lot", "주차가능"));
                    }
                }

                ((AdaptableGridView) findViewById(R.id.grid_options)).setAdapter(adapter);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    private void setPeterCallVerifyLabel(House house) {
        TextView tvLabel = (TextView)findViewById(R.id.tv_verified_item);

        try {
            // A missing value comes back as null, and the replace below then throws into the catch
            // block.
            String peter_call_verified = house.get("peter_call_verified", String.class);

            // Dashes become dots and the first two characters are dropped, so "12-34-56" becomes
            // "12.34.56" and then ".34.56". A value shorter than two characters throws. The result
            // only decides whether the label is shown.
            String dotted = peter_call_verified.replaceAll("-", ".");
            String shortened = dotted.substring(2, dotted.length());

            if (TextUtils.isEmpty(shortened)) return;

            SpannableStringBuilder ssb = new SpannableStringBuilder("피터팬 검수");
            // The span from 0 to 6 covers all six characters of the label, so the whole text takes
            // the accent color.
            ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            if (TextUtils.isEmpty(tvLabel.getText().toString()) == false) {
                tvLabel.append("| " + ssb);
            }

            tvLabel.setText(ssb);
        }catch (Exception e) {
            e.printStackTrace();

            // The label is hidden only when it has no text, so text placed earlier by other code
            // stays visible.
            if (TextUtils.isEmpty(tvLabel.getText().toString())) {
                ((TextView)findViewById(R.id.tv_verified_item)).setVisibility(View.GONE);
            }
        }

    }

    private void setSubject(House house) {
        TextView tvSubject = (TextView)findViewById(com.appz.dukkuba.R.id.tv_subject);
        tvSubject.setText(house.get("subject", String.class));
    }

    private void setPrice(House house) {
        MDEBUG.d("setPrice : " + getPrice(house));

        TextView tvPrice = (TextView)findViewById(R.id.tv_price);
        // monthly_fee is read as Integer and turned into a string, so it must be present and
        // convertible. deposit and contract_type are passed as they are and may be null.
        tvPrice.setText(UtilsClass.makePrice(house.get("deposit",String.class), house.get("monthly_fee", Integer.class).toString(), house.get("contract_type", String.class)));
    }

    private void setProfileImageView(ImageView ivProfile, User user) {
        final String profileImagePath = user.get("profile_img_path", String.class);

        // With no image path, this method attaches no click handler to the profile view.
        if(TextUtils.isEmpty(profileImagePath)) {
            return;
        }
        ivProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> links = new ArrayList<>();
                // The viewer receives a one-item list under the extra key "pathes", with
                // watermarking off.
                links.add(profileImagePath);
                Intent intent = new Intent(HouseDetailV2Activity.this, ShowImageActivity.class);
                intent.putExtra("isWaterMarkNeeded", false);
                intent.putStringArrayListExtra("pathes", links);
                startActivity(intent);
            }
        });
    }

    private void setToolbar(House house, JSONObject detailJson) {
        String sale_num = "";
        MDEBUG.d("setToolbar in");

        // This local hidx is the listing's own string value and hides the int field of the same
        // name.
        String hidx = house.get("hidx", String.class);
        String c_device = house.get("c_device", String.class);
        String speed_status = house.get("speed_status", String.class);

        MDEBUG.d("setToolbar isrecommendhouse : " + house.get("is_recommend_house", String.class));
        MDEBUG.d("setToolbar speed_status : " + TextUtils.isEmpty(house.get("speed_status", String.class)) );
        MDEBUG.d("setToolbar user_type : " + house.get("user_type", String.class));

        // A listing counts as recommended when speed_status is "2" or is_recommend_house is
        // "true". Every recommended branch shows "추천매물" plus the id and reveals the confirm bar.
        if((!TextUtils.isEmpty(house.get("speed_status", String.class)) && house.get("speed_status", String.class).equals("2")
                || !TextUtils.isEmpty(house.get("is_recommend_house", String.class)) && house.get("is_recommend_house", String.class).equals("true") )) {
            MDEBUG.d("setToolbar 오냐???");
            // The branches are tested in order and the first match wins: zero with is_verified
            // "1", then zero alone, then is_verified "1" alone, then a 직거래 trade type, then the
            // broker fallback. Reordering them changes which banner a listing that meets several
            // conditions gets.
            if(!TextUtils.isEmpty(house.get("zero", String.class))
                    && (!TextUtils.isEmpty(house.get("speed_status", String.class)) && house.get("speed_status", String.class).equals("2")
                        || !TextUtils.isEmpty(house.get("is_recommend_house", String.class)) && house.get("is_recommend_house", String.class).equals("true"))
                    && !TextUtils.isEmpty(house.get("is_verified", String.class)) && house.get("is_verified", String.class).equals("1")) {
                // user_type must be present in every recommended branch. A "gosin" user always
                // gets the consulting banner, whatever the other flags are.
                if(house.get("user_type", String.class).equals("gosin")) {
                    ((TextView) findViewById(com.appz.dukkuba.R.id.text_sale_num)).setText("추천매물 " + hidx );
                    rlConfirm.setVisibility(View.VISIBLE);
                    tvConfirm.setText("[" + house.get("sigungu", String.class) + " 추천] 컨설팅 매물입니다.");
                }else{
                    ((TextView) findViewById(com.appz.dukkuba.R.id.text_sale_num)).setText("추천매물 " + hidx );
                    rlConfirm.setVisibility(View.VISIBLE);
                    tvConfirm.setText("[" + house.get("sigungu", String.class) + " 추천] 집주인이 확인한 Z매물입니다.");
                }
                MDEBUG.d("tabbar : " + tvConfirm.getText().toString());
            } else if((!TextUtils.isEmpty(house.get("speed_status", String.class)) && house.get("speed_status", String.class).equals("2")
                    || !TextUtils.isEmpty(house.get("is_recommend_house", String.class)) && house.get("is_recommend_house", String.class).equals("true") )
                    && !TextUtils.isEmpty(house.get("zero", String.class))) {
                if(house.get("user_type", String.class).equals("gosin")) {
                    ((TextView) findViewById(com.appz.dukkuba.R.id.text_sale_num)).setText("추천매물 " + hidx );
                    rlConfirm.setVisibility(View.VISIBLE);
                    tvConfirm.setText("[" + house.get("sigungu", String.class) + " 추천] 컨설팅 매물입니다.");
                } else {
                    ((TextView) findViewById(com.appz.dukkuba.R.id.text_sale_num)).setText("추천매물 " + hidx );
                    rlConfirm.setVisibility(View.VISIBLE);
                    tvConfirm.setText("[" + house.get("sigungu", String.class) + " 추천] Z회원은 중개수수료가 할인됩니다.");
                }
                MDEBUG.d("tabbar : " + tvConfirm.getText().toString());
            } else if((!TextUtils.isEmpty(house.get("speed_status", String.class)) && house.get("speed_status", String.class).equals("2")
                    || !TextUtils.isEmpty(house.get("is_recommend_house", String.class)) && house.get("is_recommend_house", String.class).equals("true") )
                    && !TextUtils.isEmpty(house.get("is_verified", String.class)) && house.get("is_verified", String.class).equals("1")) {
                if(house.get("user_type", String.class).equals("gosin")) {
                    ((TextView) findViewById(com.appz.dukkuba.R.id.text_sale_num)).setText("추천매물 " + hidx );
                    rlConfirm.setVisibility(View.VISIBLE);
                    tvConfirm.setText("[" + house.get("sigungu", String.class) + " 추천] 컨설팅 매물입니다.");
                }else{
                    ((TextView) findViewById(com.appz.dukkuba.R.id.text_sale_num)).setText("추천매물 " + hidx );
                    rlConfirm.setVisibility(View.VISIBLE);
                    tvConfirm.setText("[" + house.get("sigungu", String.class) + " 추천] 집주인 확인매물입니다.");
                }
                MDEBUG.d("tabbar : " + tvConfirm.getText().toString());
            } else if((!TextUtils.isEmpty(house.get("speed_status", String.class)) && house.get("speed_status", String.class).equals("2")
                    || !TextUtils.isEmpty(house.get("is_recommend_house", String.class)) && house.get("is_recommend_house", String.class).equals("true"))
                    && !TextUtils.isEmpty(house.get("trade_type", String.class)) && house.get("trade_type", String.class).equals("직거래")) {
                if(faInfo != null && faInfo.getSafetyDealStatus().equals("20")) {
                    if(house.get("user_type", String.class).equals("gosin")) {
                        ((TextView) findViewById(com.appz.dukkuba.R.id.text_sale_num)).setText("추천매물 " + hidx );
                        rlConfirm.setVisibility(View.VISIBLE);
                        tvConfirm.setText("[" + house.get("sigungu", String.class) + " 추천] 컨설팅 매물입니다.");
                    }else{
                        ((TextView) findViewById(com.appz.dukkuba.R.id.text_sale_num)).setText("추천매물 " + hidx );
                        rlConfirm.setVisibility(View.VISIBLE);
                        try {
                            // getString throws when is_ec_free_recommend is absent, and the catch
                            // then leaves the banner text unchanged. An empty value also skips
                            // setting it.
                            if(!UtilsClass.isEmpty(detailJson.getString("is_ec_free_recommend"))) {
                                if(detailJson.getBoolean("is_ec_free_recommend")) {
                                    tvConfirm.setText("[" + house.get("sigungu", String.class) + " 추천] 전자계약 이용료 면제");
                                } else {
                                    tvConfirm.setText("[" + house.get("sigungu", String.class) + " 추천] 직거래 매물입니다.");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                } else { // 직거래 일반
                    if(house.get("user_type", String.class).equals("gosin")) {
                        ((TextView) findViewById(com.appz.dukkuba.R.id.text_sale_num)).setText("추천매물 " + hidx );
                        rlConfirm.setVisibility(View.VISIBLE);
                        tvConfirm.setText("[" + house.get("sigungu", String.class) + " 추천] 컨설팅 매물입니다.");
                    }else{
                        ((TextView) findViewById(com.appz.dukkuba.R.id.text_sale_num)).setText("추천매물 " + hidx );
                        rlConfirm.setVisibility(View.VISIBLE);
                        try {
                            if(!UtilsClass.isEmpty(detailJson.getString("is_ec_free_recommend"))) {
                                if(detailJson.getBoolean("is_ec_free_recommend")) {
                                    tvConfirm.setText("[" + house.get("sigungu", String.class) + " 추천] 전자계약 이용료 면제");
                                } else {
                                    tvConfirm.setText("[" + house.get("sigungu", String.class) + " 추천] 직거래 매물입니다.");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                MDEBUG.d("tabbar : " + tvConfirm.getText().toString());
            } else {
                if(house.get("user_type", String.class).equals("gosin")) {
                    ((TextView) findViewById(com.appz.dukkuba.R.id.text_sale_num)).setText("추천매물 " + hidx );
                    rlConfirm.setVisibility(View.VISIBLE);
                    tvConfirm.setText("[" + house.get("sigungu", String.class) + " 추천] 컨설팅 매물입니다.");
                }else{
                    ((TextView) findViewById(com.appz.dukkuba.R.id.text_sale_num)).setText("추천매물 " + hidx );
                    rlConfirm.setVisibility(View.VISIBLE);
                    tvConfirm.setText("[" + house.get("sigungu", String.class) + "추천] 중개 매물입니다.");
                }
            }

        } else {


            // Every path here produces the same "직거래" prefix, so text_sale_num reads "직거래매물 " plus
            // the id for every listing that is not recommended.
            if(assertCanFa(house)) {
                sale_num += "직거래";
            } else {
                if(!TextUtils.isEmpty(c_device) && c_device.equals("cro")) {
                    sale_num += "직거래";
                } else {
                    sale_num += "직거래";
                }
            }
            sale_num += "매물 " + hidx;
            ((TextView) findViewById(com.appz.dukkuba.R.id.text_sale_num)).setText(sale_num);

            // Favorite state is applied only for a logged-in user. The checkbox is only ever
            // checked here, never cleared.
            if (TextUtils.isEmpty(NornetroApplication.loginData.getUidx()) == false) {
                // 로그인 했을 경우 -> 1. 관심등록 세팅
                if(!UtilsClass.isEmpty(house.get("is_favorite", String.class))
                        && house.get("is_favorite", String.class).equals("true")) {
                    ((CheckBox) findViewById(com.appz.dukkuba.R.id.ib_favorite)).setChecked(true);
                    is_favorite = true;
                } else {
                    is_favorite = false;
                }
            }
        }
    }



    private void setProfileScroll(ImageView ivProfile) {
        // This replaces any click listener that setProfileImageView set earlier on the same view,
        // because a View keeps a single OnClickListener.
        ivProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScrollView scrollView = (ScrollView) findViewById(R.id.scroll);
                View cardView = findViewById(R.id.card_user_info);

                // getBottom is measured relative to the card's parent, so this lands just below
                // the card only when the card sits directly in the scroll content.
                scrollView.smoothScrollTo(0, cardView.getBottom());
            }
        });
    }

    private void setReportButton() {
        try {
            JSONObject jsonObj = detailJson.getJSONObject("report");
            // The report button shows as checked only when the report has a c_date and was filed
            // by the logged-in user. A missing report, key or login id ends in the catch and
            // leaves the button unchecked.
            if(!UtilsClass.isEmpty(jsonObj.getString("c_date")) && NornetroApplication.loginData.getUidx().equals(jsonObj.getString("uidx"))) {
                CheckableImageButton cibReport = (CheckableImageButton)findViewById(R.id.btn_report);
                cibReport.setChecked(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setSafeNumber(TextView tvSafeNumber, Agency agency, House house, User user) {
        MDEBUG.d("setSafeNumber : " + getSafeNumber(agency, house, user));

        // An empty safe number hides the view instead of showing the prefix with no number.
        if(TextUtils.isEmpty(getSafeNumber(agency, house, user))) {
            tvSafeNumber.setVisibility(View.GONE);
        } else {
            tvSafeNumber.setText("안심번호 "+getSafeNumber(agency, house, user));
        }
    }

    private void setSmsButton(final House house, final User user, final Agency agency) {
        View ivSms = findViewById(com.appz.dukkuba.R.id.btn_sms);
        ivSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getNoteContact runs before the analytics event and before either sending path.
                getNoteContact("1");
                String txt = ((TextView)findViewById(com.appz.dukkuba.R.id.text_sale_num)).getText().toString();
                //만약 문자 보내는거면 Firebase Analytics 에 같이 날려줌
                Bundle params;
                String c_device = house.get("c_device", String.class);

                // The category is picked from the label setToolbar wrote. "직거래" logs direct, or
                // crawling when c_device is "cro"; "Z매물" logs z; "일반" logs general_agency. Any
                // other text, such as a "추천매물" label, logs no event, so renaming those labels
                // changes what is logged.
                if(txt.contains("직거래")) {
                    params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "house_type");
                    if(c_device != null && c_device.equals("cro"))
                        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "crawling");
                    else
                        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "direct");
                    params.putString(FirebaseAnalytics.Param.ITEM_VARIANT, house.get("sigudong", String.class));
                    params.putInt("value", 1);
                    mFirebaseAnalytics.logEvent("sms", params);
                } else if(txt.contains("Z매물")) {
                    params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "house_type");
                    params.putString(FirebaseAnalytics.Param.ITEM_NAME, "z");
                    params.putString(FirebaseAnalytics.Param.ITEM_VARIANT, house.get("sigudong", String.class));
                    params.putInt("value", 1);
                    mFirebaseAnalytics.logEvent("sms", params);
                } else if(txt.contains("일반")) {
                    params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "house_type");
                    params.putString(FirebaseAnalytics.Param.ITEM_NAME, "general_agency");
                    params.putString(FirebaseAnalytics.Param.ITEM_VARIANT, house.get("sigudong", String.class));
                    params.putInt("value", 1);
                    mFirebaseAnalytics.logEvent("sms", params);
                }

                MDEBUG.d("setSmsButton : " + distinguishSmsField(house));
                // distinguishSmsField chooses between the in-app SMS form and sendSms to the safe
                // number.
                if(distinguishSmsField(house)) {
                    Intent intent = new Intent(HouseDetailV2Activity.this, SmsSendV2Activity.class);
                    // This is the activity's int field, not the string read in setToolbar.
                    intent.putExtra("hidx", ""+hidx);
                    intent.putExtra("deposit", house.get("deposit", String.class));
                    // The fee goes out as the String form of monthly_fee, while setPrice reads the
                    // same key as Integer.
                    intent.putExtra("fee", house.get("monthly_fee", String.class));
                    intent.putExtra("address", getHouseAddress(house));
                    intent.putExtra("contract_type", house.get("contract_type", String.class));
                    intent.putExtra("trade_type", house.get("trade_type", String.class));
                    intent.putExtra("zero", house.get("zero", String.class));
                    intent.putExtra("user_type", user.get("user_type", String.class));
                    intent.putExtra("name", "");
                    intent.putExtra("name", "");
                    // The receiving screen gets the label text as goodstype, so it depends on the
                    // same wording as the analytics check above.
                    intent.putExtra("goodstype", txt);
                    intent.putExtra("sigu", house.get("sigudong", String.class));
                    intent.putExtra("c_device", c_device);
                    startActivity(intent);
                } else {
                    sendSms(getSafeNumber(agency, house, user), house, user);
                }
            }
        });
    }

    /**
     *  매물 태그 바 설정
     * */
    @SuppressLint("SetTextI18n")
    private void setToolbarAgency(House house) {
        MDEBUG.d("==================================================");
        MDEBUG.d("setToolbarAgency in");
        MDEBUG.d("tabbar speed_status : " + house.get("speed_status", String.class));
        MDEBUG.d("tabbar is_verified : " + house.get("is_verified", String.class));
        MDEBUG.d("tabbar is_recommend_house : " + house.get("is_recommend_house", String.class));
        MDEBUG.d("tabbar user_type : " + house.get("user_type", String.class));
        MDEBUG.d("==================================================");

        // A listing counts as recommended when speed_status is "2" or is_recommend_house is
        // "true". Every recommended branch below shows the "추천매물" number and the confirm banner,
        // and user_type "gosin" always gets the consulting text.
        if ((!TextUtils.isEmpty(house.get("speed_status", String.class)) && house.get("speed_status", String.class).equals("2")) || (!TextUtils.isEmpty(house.get("is_recommend_house", String.class)) && house.get("is_recommend_house", String.class).equals("true"))) {
            // The checks are ordered. Any non-empty zero together with is_verified "1" is taken
            // here, so the next branch only sees zero "true" on unverified listings, and the one
            // after that only sees verified listings with an empty zero.
            if (!TextUtils.isEmpty(house.get("zero", String.class)) && ((!TextUtils.isEmpty(house.get("speed_status", String.class)) && house.get("speed_status", String.class).equals("2")) ||
                    (!TextUtils.isEmpty(house.get("is_recommend_house", String.class)) && house.get("is_recommend_house", String.class).equals("true")))
                    && !TextUtils.isEmpty(house.get("is_verified", String.class)) && house.get("is_verified", String.class).equals("1")) {
                if (!TextUtils.isEmpty(house.get("user_type", String.class)) && house.get("user_type", String.class).equals("gosin")) {

                    ((TextView) findViewById(com.appz.dukkuba.R.id.text_sale_num)).setText("추천매물 " + hidx);
                    rlConfirm.setVisibility(View.VISIBLE);
                    tvConfirm.setText("[" + this.house.get("sigungu", String.class) + " 추천] 컨설팅 매물입니다.");
                } else {
                    ((TextView) findViewById(com.appz.dukkuba.R.id.text_sale_num)).setText("추천매물 " + hidx);
                    rlConfirm.setVisibility(View.VISIBLE);
                    tvConfirm.setText("[" + house.get("sigungu", String.class) + " 추천] 집주인이 확인한 Z매물입니다.");
                }
                MDEBUG.d("tabbar : " + tvConfirm.getText().toString());
            } else if (!TextUtils.isEmpty(house.get("zero", String.class)) && house.get("zero", String.class).equals("true") && ((!TextUtils.isEmpty(house.get("speed_status", String.class)) && house.get("speed_status", String.class).equals("2")) ||
                    (!TextUtils.isEmpty(house.get("is_recommend_house", String.class)) && house.get("is_recommend_house", String.class).equals("true")))) {
                if (!TextUtils.isEmpty(house.get("user_type", String.class)) && house.get("user_type", String.class).equals("gosin")) {
                    ((TextView) findViewById(com.appz.dukkuba.R.id.text_sale_num)).setText("추천매물 " + hidx);
                    rlConfirm.setVisibility(View.VISIBLE);
                    tvConfirm.setText("[" + this.house.get("sigungu", String.class) + " 추천] 컨설팅 매물입니다.");
                } else {
                    ((TextView) findViewById(com.appz.dukkuba.R.id.text_sale_num)).setText("추천매물 " + hidx);
                    rlConfirm.setVisibility(View.VISIBLE);
                    tvConfirm.setText("[" + house.get("sigungu", String.class) + " 추천] Z회원은 중개수수료가 할인됩니다.");
                }
                MDEBUG.d("tabbar : " + tvConfirm.getText().toString());
            } else {
                MDEBUG.d("tabbar is_verified : " + house.get("is_verified", String.class));
                if (!TextUtils.isEmpty(house.get("is_verified", String.class)) && house.get("is_verified", String.class).equals("1") && ((!TextUtils.isEmpty(house.get("speed_status", String.class)) && house.get("speed_status", String.class).equals("2")) ||
                        (!TextUtils.isEmpty(house.get("is_recommend_house", String.class)) && house.get("is_recommend_house", String.class).equals("true")))) {
                    if (!TextUtils.isEmpty(house.get("user_type", String.class)) && house.get("user_type", String.class).equals("gosin")) {
                        ((TextView) findViewById(com.appz.dukkuba.R.id.text_sale_num)).setText("추천매물 " + hidx);
                        rlConfirm.setVisibility(View.VISIBLE);
                        tvConfirm.setText("[" + this.house.get("sigungu", String.class) + " 추천] 컨설팅 매물입니다.");
                    } else {
                        ((TextView) findViewById(com.appz.dukkuba.R.id.text_sale_num)).setText("추천매물 " + hidx);
                        rlConfirm.setVisibility(View.VISIBLE);
                        tvConfirm.setText("[" + house.get("sigungu", String.class) + " 추천] 집주인 확인매물입니다.");
                    }
                    MDEBUG.d("tabbar : " + tvConfirm.getText().toString());
                } else {
                    // This is reached only when neither the zero nor the verified branch matched.
                    // A direct trade gets the direct-trade text, and everything else falls through
                    // to the brokered text.
                    if (!TextUtils.isEmpty(house.get("trade_type", String.class)) && house.get("trade_type", String.class).equals("직거래") &&
                            ((!TextUtils.isEmpty(house.get("speed_status", String.class)) && house.get("speed_status", String.class).equals("2")) ||
                                    (!TextUtils.isEmpty(house.get("is_recommend_house", String.class)) && house.get("is_recommend_house", String.class).equals("true")))) {
                        if (faInfo != null && faInfo.getSafetyDealStatus().equals("20")) {
                            if (!house.get("user_type", String.class).equals("gosin")) {
                                ((TextView) findViewById(com.appz.dukkuba.R.id.text_sale_num)).setText("추천매물 " + hidx);
                                rlConfirm.setVisibility(View.VISIBLE);
                                tvConfirm.setText("[" + house.get("sigungu", String.class) + " 추천] 직거래 매물입니다.");
                            } else {
                                ((TextView) findViewById(com.appz.dukkuba.R.id.text_sale_num)).setText("추천매물 " + hidx);
                                rlConfirm.setVisibility(View.VISIBLE);
                                tvConfirm.setText("[" + this.house.get("sigungu", String.class) + " 추천] 컨설팅 매물입니다.");
                            }
                        } else {
                                if (!house.get("user_type", String.class).equals("gosin")) {
                                    ((TextView) findViewById(com.appz.dukkuba.R.id.text_sale_num)).setText("추천매물 " + hidx);
                                    rlConfirm.setVisibility(View.VISIBLE);
                                    tvConfirm.setText("[" + house.get("sigungu", String.class) + " 추천] 직거래 매물입니다.");
                                } else {
                                    ((TextView) findViewById(com.appz.dukkuba.R.id.text_sale_num)).setText("추천매물 " + hidx);
                                    rlConfirm.setVisibility(View.VISIBLE);
                                    tvConfirm.setText("[" + this.house.get("sigungu", String.class) + " 추천] 컨설팅 매물입니다.");
                                }
                        }
                        MDEBUG.d("tabbar : " + tvConfirm.getText().toString());
                    } else {
                        if (house.get("user_type", String.class).equals("gosin")) {
                            ((TextView) findViewById(com.appz.dukkuba.R.id.text_sale_num)).setText("추천매물 " + hidx);
                            rlConfirm.setVisibility(View.VISIBLE);
                            tvConfirm.setText("[" + this.house.get("sigungu", String.class) + " 추천] 컨설팅 매물입니다.");
                        } else {
                            ((TextView) findViewById(com.appz.dukkuba.R.id.text_sale_num)).setText("추천매물 " + hidx);
                            rlConfirm.setVisibility(View.VISIBLE);
                            tvConfirm.setText("[" + house.get("sigungu", String.class) + "추천] 중개 매물입니다.");
                        }
                    }
                }
            }
        } else {
            // Non-recommended listings never show the banner and only relabel the number. Verified
            // listings with speed_status "1" still read as recommended.
            if (!TextUtils.isEmpty(house.get("is_verified", String.class)) && house.get("is_verified", String.class).equals("1") && house.get("speed_status", String.class).equals("1")) {
                ((TextView) findViewById(com.appz.dukkuba.R.id.text_sale_num)).setText("추천매물 " + hidx);
            } else {
                // A non-empty zero marks a Z listing, or a consulting listing for user_type
                // "gosin". Anything else is a general brokered listing.
                if (!TextUtils.isEmpty(house.get("zero", String.class))) {
                    if (house.get("user_type", String.class).equals("gosin")) {
                        ((TextView) findViewById(com.appz.dukkuba.R.id.text_sale_num)).setText("컨설팅매물 " + hidx);
                    } else {
                        ((TextView) findViewById(com.appz.dukkuba.R.id.text_sale_num)).setText("Z매물 " + hidx);
                    }
                } else {
                    ((TextView) findViewById(com.appz.dukkuba.R.id.text_sale_num)).setText("일반 중개매물 " + hidx);
                }
            }
        }
    }


    // 계약 형태
    private void setTradeType(House house, JSONObject jsonObject) {
        // Every lookup below can throw, for example getJSONObject or getString on a missing key.
        // Any exception hides the whole contract-type block in the catch instead of leaving it
        // half filled.
        try {


            TextView type_desc = findViewById(R.id.type_desc);
            TextView type_label = findViewById(R.id.type_label);
            TextView tv_Directdescription = findViewById(R.id.tv_Directdescription);
            // ORs in the underline flag so the flags already on the paint are kept.
            tv_Directdescription.setPaintFlags(tv_Directdescription.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); // 밑줄
            ImageView iv_ImgLabel = findViewById(R.id.iv_ImgLabel);

            ConstraintLayout cl_Label = findViewById(R.id.cl_Label);

            tv_Directdescription.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDirectdescriptionDialog();
                }
            });

            // When a cooperation label is present, only one specific label_name replaces the text
            // label with the remote image and the label's content. Any other name leaves the views
            // unchanged and skips the direct-trade and agency text.
            if (!UtilsClass.isEmpty(house.get("cooperation_label_object", String.class))) {
                if (!UtilsClass.isEmpty(jsonObject.getJSONObject("house").getJSONObject("cooperation_label_object").getString("label_name")) &&
                        jsonObject.getJSONObject("house").getJSONObject("cooperation_label_object").getString("label_name").equals("하나은행")) {

                    // Disables Glide's load animation so the label image appears without a
                    // transition.
                    RequestOptions requestOptions = new RequestOptions().dontAnimate();
                    mRequestManager.load(jsonObject.getJSONObject("house").getJSONObject("cooperation_label_object").getString("label_image_path")).apply(requestOptions).into(iv_ImgLabel);
                    cl_Label.setVisibility(View.VISIBLE);
                    type_label.setVisibility(View.GONE);

                    type_desc.setText(jsonObject.getJSONObject("house").getJSONObject("cooperation_label_object").getString("content"));

                }
            } else {
                MDEBUG.d("setTradeType trade_type : " + house.get("trade_type", String.class));
                if (house.get("trade_type", String.class).equals("직거래")) {
                    MDEBUG.d("setTradeType trade_type in : ");
                    // A direct trade without a registrant gets the generic direct-trade text. It
                    // returns early so the agency text below is never applied.
                    if (detailJson.isNull("registrant")) {
                        // smart_contract above 1 marks smart direct-trade support. Monthly ("월세")
                        // and short-term ("단기") contracts still get the plain text, and every
                        // other contract type shows the explanation link.
                        if (!TextUtils.isEmpty(house.get("smart_contract", String.class)) && house.get("smart_contract", Integer.class) > 1) {
                            if (house.get("contract_type", String.class).equals("월세") || house.get("contract_type", String.class).equals("단기")) {
                                type_desc.setText("직거래 매물입니다");
                            } else {
                                tv_Directdescription.setVisibility(View.VISIBLE);
                                type_desc.setText("해당 매물은 스마트 직거래를 지원하는 매물입니다.");
                            }
                        } else {
                            type_desc.setText("직거래 매물입니다");
                        }
                        return;
                    }
                    // org.json's getJSONObject throws rather than returning null. A registrant
                    // that is not an object therefore ends in the catch, and a direct trade never
                    // reaches the agency fallback.
                    if (detailJson.getJSONObject("registrant") != null) {
                        String clientType = getClientType(detailJson);
                        if (!TextUtils.isEmpty(clientType)) {
                            if (clientType.equals("임대인")) {
                                if (!TextUtils.isEmpty(house.get("smart_contract", String.class)) && house.get("smart_contract", Integer.class) > 1) {
                                    type_label.setText("직거래");
                                    if (house.get("contract_type", String.class).equals("월세") || house.get("contract_type", String.class).equals("단기")) {
                                        type_desc.setText("임대인이 직접 등록한 매물입니다");
                                    } else {
                                        tv_Directdescription.setVisibility(View.VISIBLE);
                                        type_desc.setText("해당 매물은 스마트 직거래를 지원하는 매물입니다.");
                                    }
                                } else {
                                    type_desc.setText("임대인이 직접 등록한 매물입니다");
                                }
                            } else if (clientType.equals("기존세입자")) {
                                MDEBUG.d("기존세입자 들어옴 : " + house.get("contract_type", String.class));
                                if (!TextUtils.isEmpty(house.get("smart_contract", String.class)) && house.get("smart_contract", Integer.class) > 1) {
                                    type_label.setText("직거래");
                                    if (house.get("contract_type", String.class).equals("월세") || house.get("contract_type", String.class).equals("단기")) {
                                        type_desc.setText("기존세입자가 직접 등록한 매물입니다");
                                    } else {
                                        tv_Directdescription.setVisibility(View.VISIBLE);
                                        type_desc.setText("해당 매물은 스마트 직거래를 지원하는 매물입니다.");
                                    }
                                } else {
                                    type_desc.setText("기존세입자가 직접 등록한 매물입니다");
                                }
                            } else {
                                // Client types other than the two named ones are shown by their
                                // own name in the sentence.
                                type_desc.setText(clientType + "이(가) 직접 등록한 매물입니다");
                            }
                        } else {
                            if (!TextUtils.isEmpty(house.get("smart_contract", String.class)) && house.get("smart_contract", Integer.class) > 1) {
                                type_label.setText("직거래");
                                if (house.get("contract_type", String.class).equals("월세") || house.get("contract_type", String.class).equals("단기")) {
                                    type_desc.setText("직거래 매물입니다");
                                } else {
                                    tv_Directdescription.setVisibility(View.VISIBLE);
                                    type_desc.setText("해당 매물은 스마트 직거래를 지원하는 매물입니다.");
                                }
                            } else {
                                type_desc.setText("직거래 매물입니다");
                            }
                        }
                        return;
                    }
                }
                // Reached only for listings whose trade_type is not "직거래". The label reads "컨설팅"
                // for user_type "gosin" and "중개" otherwise, and the description is the agency
                // name.
                type_label.setText(house.get("user_type", String.class).equals("gosin") ? "컨설팅" : "중개");
                type_label.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_round_label_black));
                type_desc.setText(agency.get("agency_name", String.class));
            }
        } catch (Exception e) {
            findViewById(R.id.contract_type_cont).setVisibility(View.GONE);
        }

    }

    private void setUserCallableTime(House house, User user, Agency agency) {
        MDEBUG.d("setUserCallableTime");
        String cDevice = house.get("c_device", String.class);
        String userCallableTime = getCallableTime(user);
        MDEBUG.d("setCallableTime agency : " + agency);
        if (!TextUtils.isEmpty(userCallableTime)) {
            // The time is shown only when there is no agency and c_device is present and not
            // "cro". A null c_device hides it, as does an empty callable time.
            if ((agency == null || agency.equals("null")) && cDevice != null && !cDevice.equals("cro")) {
                tv_UserCallAbleTimeWeek.setText(userCallableTime);
            } else {
                tv_UserCallAbleTimeWeek.setVisibility(View.GONE);
            }
        } else {
            tv_UserCallAbleTimeWeek.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the registrant's client type, or hides the view when it is empty. Any exception is
     * swallowed, which leaves the view in its layout state.
     */
    private void setUserClientType(JSONObject jsonObject) {
        MDEBUG.d("setUserClientType");
        try{
            String clientType = getClientType(jsonObject);
            if(UtilsClass.isEmpty(clientType)){
                tv_UserClientType.setVisibility(View.GONE);
            }else{
                tv_UserClientType.setText(clientType);
            }
        }catch(Exception e){

        }
    }

    /**
     * The card is made visible before the fields are filled. Any exception skips the remaining
     * steps, which leaves the card partly populated.
     */
    private void setUserInfoCard(House house, User user, Agency agency) {
        try {
            ViewGroup layout_userinfo = findViewById(R.id.layout_housedetail_userinfo);
            layout_userinfo.setVisibility(View.VISIBLE);
            setUserProfileImageView(iv_ProfileUser, user);

            setUserProfileImage(iv_ProfileUser, user);
            setUserClientType(detailJson);
            setUserName(user, house);
            setUserCallableTime(house, user, agency);
            setSafeNumber(tv_UserSafeNumber, agency, house, user);
            MDEBUG.d("전화걸기 가능시간 : " + UtilsClass.assertCallableTime(new CallableTime(user)));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setUserName(User user, House house) {
        MDEBUG.d("setUserName");
        String name = getUserName(user, house);
        name.length();
        house.get("trade_type", String.class).contains("직거래");
        tv_UserClientName.setText(name);
    }

    private void setUserProfileImage(ImageView imageView, User user) {
        MDEBUG.d("setUserProfileImage");
        RequestOptions profileRequestOption = new RequestOptions()
                .error(R.drawable.profile_40)
                .dontAnimate().centerCrop().circleCrop();

        mRequestManager.load(user.get("profile_img_path", String.class)).apply(profileRequestOption).into(imageView);
    }

    /**
     * Without a profile image path no click listener is attached, so tapping the placeholder does
     * nothing.
     */
    private void setUserProfileImageView(ImageView imageView, User user) {
        MDEBUG.d("setUserProfileImageView");
        final String profileImagePath = user.get("profile_img_path", String.class);
        if (TextUtils.isEmpty(profileImagePath)) {
            return;
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> imageList = new ArrayList<>();
                imageList.add(profileImagePath);

                Intent detail = new Intent(HouseDetailV2Activity.this, ShowImageActivity.class);
                detail.putExtra("isWaterMarkNeeded", false);
                detail.putStringArrayListExtra("pathes", imageList);
                startActivity(detail);
            }
        });
    }

    private void setUserSmsableTime(House house, User user, Agency agency) {
        String c_device = house.get("c_device", String.class);

        final String smsableTime = getSmsableTime(user);
        MDEBUG.d("setSmsableTime agency : " + agency);
        MDEBUG.d("setSmsableTime smsableTime : " + smsableTime);
        MDEBUG.d("setSmsableTime c_device : " + c_device);

        if (!TextUtils.isEmpty(smsableTime)) {
            // The SMS time is shown only when there is no agency and c_device is set to something
            // other than "cro". In every other case, including an empty time, the view is hidden.
            if (((agency != null && !agency.equals("null")) || c_device == null) || c_device.equals("cro")) {
                tv_UserSmsAbleTimeWeek.setVisibility(View.GONE);
            } else {
                tv_UserSmsAbleTimeWeek.setText(smsableTime);
            }
        } else {
            tv_UserSmsAbleTimeWeek.setVisibility(View.GONE);
        }
    }

    private void setVerifiedDate(House house) {
        try {
            List<String> dates = new ArrayList<>();
            Date maxDate = null;
            String c_date, v_date, updated_at = "";

            /*c_date*/
            if (!UtilsClass.isEmpty(house.get("c_date", String.class).split(" ")[0])) {
                c_date = house.get("c_date", String.class).split(" ")[0];
                dates.add(c_date);
            } else {
                c_date = "";
            }

            /*네이버 확인 날짜*/
            if (!UtilsClass.isEmpty(detailJson.getJSONObject("naver").getString("validate_date"))) {
                v_date = detailJson.getJSONObject("naver").getString("validate_date");
                dates.add(v_date);
            } else {
                v_date = "";
            }

            if (faInfo != null && faInfo.estateInfo != null) {
                updated_at = faInfo.estateInfo.get("updated_at", String.class);
                dates.add(updated_at);
            }

            // If c_date is the only date present, the label reads as the first registration date.
            // This is checked before the loop, so a lone c_date is never shown as a "recent check"
            // date.
            if (!UtilsClass.isEmpty(c_date) && UtilsClass.isEmpty(v_date) && UtilsClass.isEmpty(updated_at)) {
                SimpleDateFormat sdf = new SimpleDateFormat("yy.MM.dd", Locale.KOREAN);
                SimpleDateFormat _sdf = new SimpleDateFormat("yy-MM-dd", Locale.KOREAN);
                // With the "yy" pattern, a four-digit year is parsed literally, so "2021-03-05"
                // becomes "21.03.05" in the output.
                Date d = _sdf.parse(c_date);

                ((TextView) findViewById(R.id.tv_c_date)).setText("최초 등록일 " + sdf.format(d));
                return;
            }

            // Each entry is compared with the next one (the last entry with itself), and the later
            // date of each pair is folded into maxDate, so every entry is considered. An entry
            // that fails to parse, including a null updated_at, is skipped by the inner catch.
            for (int i = 0; i < dates.size(); i++) {
                try {
                    SimpleDateFormat f = new SimpleDateFormat("yy-MM-dd", Locale.KOREAN);
                    Date pre_d = f.parse(dates.get(i));
                    Date post_d = f.parse(((i + 1) <= dates.size() - 1) ? dates.get(i + 1) : dates.get(i));
                    int tmp = pre_d.compareTo(post_d);

                    Date pairMax = tmp > 0 ? pre_d : post_d;
                    // keep the latest date over all entries
                    if (maxDate == null || pairMax.compareTo(maxDate) > 0)
                        maxDate = pairMax;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // If no entry parsed, maxDate is still null here. format then throws, and the outer
            // catch hides the label.
            SimpleDateFormat _sdf = new SimpleDateFormat("yy.MM.dd", Locale.KOREAN);
            ((TextView) findViewById(R.id.tv_c_date)).setText("최근 확인일 " + _sdf.format(maxDate));
        } catch (Exception e) {
            findViewById(R.id.tv_c_date).setVisibility(View.GONE);
        }
    }

    private void setVisibleAllViews() {
        findViewById(com.appz.dukkuba.R.id.cont_all).setVisibility(View.VISIBLE);
    }

    private void setVisibleGoneAllViews() {
        findViewById(com.appz.dukkuba.R.id.cont_all).setVisibility(View.GONE);
    }

    private void setZeroCard(House house) {
        // The zero card is filled only when the "zero" field is non-empty. Otherwise its views
        // keep their layout defaults.
        if (!TextUtils.isEmpty(house.get("zero", String.class))) {
            setZeroInfo(house);
        }
    }

    private void setZeroFive() {
        findViewById(R.id.card_zero_five).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_five).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent commandments = new Intent(HouseDetailV2Activity.this, CommandmentsActivity.class);
                startActivity(commandments);
            }
        });
    }

    private void setZeroInfo(House house) {
        View zeroCard = findViewById(R.id.card_zero_item);
        TextView tvDicRate = (TextView) findViewById(R.id.tv_dis_rate);
        TextView tvLocalDicRate = findViewById(R.id.tv_local_dis_rate);
        TextView tvDicPrice = (TextView) findViewById(R.id.tv_discount_price);
        TextView tvDicRatel = (TextView) findViewById(R.id.tv_img_discount);
        LinearLayout llSeoul = (LinearLayout) findViewById(R.id.ll_City);
        LinearLayout llLocal = (LinearLayout) findViewById(R.id.ll_Local);
        ConstraintLayout clImg = (ConstraintLayout) findViewById(R.id.cl_img_discount_badge);
        zeroCard.setVisibility(View.VISIBLE);
        // Any exception here hides the zero card that was made visible just above, so a partly
        // filled card is not left on screen.
        try {
            if (!TextUtils.isEmpty(house.get("zero_discount", String.class))) {
                clImg.setVisibility(View.VISIBLE);
                tvDicRatel.setText(house.get("zero_discount", String.class) + "%");
                // Badge color bands are 10–38, 40–78 and 80 and above. Values of 9 or less, and
                // exactly 39 or 79, leave the current background. If the Integer read gives null,
                // unboxing throws and the catch hides the whole zero card.
                if (house.get("zero_discount", Integer.class) > 9 && house.get("zero_discount", Integer.class) < 39) {
                    String color = "#e61db177";
                    clImg.setBackgroundColor(Color.parseColor(color));
                } else if (house.get("zero_discount", Integer.class) > 39 && house.get("zero_discount", Integer.class) < 79) {
                    String color = "#e6434b5c";
                    clImg.setBackgroundColor(Color.parseColor(color));
                } else if (house.get("zero_discount", Integer.class) > 79) {
                    String color = "#e6fe6967";
                    clImg.setBackgroundColor(Color.parseColor(color));
                }
            }
            llLocal.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(house.get("zero_discount", String.class))) {
                tvLocalDicRate.setText(house.get("zero_discount", String.class) + "%");
            }

            findViewById(R.id.btn_go_zero).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent zeroInfoV2 = new Intent(HouseDetailV2Activity.this, ZeroMembershipIntroV2Activity.class);
                    startActivity(zeroInfoV2);
                }
            });
        } catch (Exception e) {
            zeroCard.setVisibility(View.GONE);
        }
    }

    private void setZeroInfov2(House house) {
        View zeroCard = findViewById(R.id.card_zero_item);
        TextView tvDicRate = (TextView) findViewById(R.id.tv_dis_rate);
        TextView tvLocalDicRate = findViewById(R.id.tv_local_dis_rate);
        TextView tvDicPrice = (TextView) findViewById(R.id.tv_discount_price);
        TextView tvDicRatel = (TextView) findViewById(R.id.tv_img_discount);
        LinearLayout llSeoul = (LinearLayout) findViewById(R.id.ll_City);
        LinearLayout llLocal = (LinearLayout) findViewById(R.id.ll_Local);
        ConstraintLayout clImg = (ConstraintLayout) findViewById(R.id.cl_img_discount_badge);
        zeroCard.setVisibility(View.VISIBLE);

        try {

            boolean isEmpty = TextUtils.isEmpty(house.get("zero_discount", String.class));
            if (!isEmpty) {
                clImg.setVisibility(View.VISIBLE);
                tvDicRatel.setText(house.get("zero_discount", String.class) + "%");
                if (house.get("zero_discount", Integer.class) > 9 && house.get("zero_discount", Integer.class) < 39) {
                    String color = "#e61db177";
                    clImg.setBackgroundColor(Color.parseColor(color));
                } else if (house.get("zero_discount", Integer.class) > 39 && house.get("zero_discount", Integer.class) < 79) {
                    String color = "#e6434b5c";
                    clImg.setBackgroundColor(Color.parseColor(color));
                } else if (house.get("zero_discount", Integer.class) > 79) {
                    String color = "#e6fe6967";
                    clImg.setBackgroundColor(Color.parseColor(color));
                }
            }
            // Cards whose sido contains "서울" get the commission and payback figures. All other
            // regions get only the local discount rate.
            if (!TextUtils.isEmpty(house.get("sido", String.class)) && (house.get("sido", String.class).contains("서울"))) {
                llSeoul.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(house.get("commission", String.class))) {
                    // Thousands separators are added, so a commission of 1500000 is shown as
                    // "1,500,000원".
                    String price = String.format(Locale.KOREAN, "%,d", house.get("commission", Integer.class)) + "원";
                    ((TextView) findViewById(R.id.tv_origin_price)).setText(price);
                }
                if (!TextUtils.isEmpty(house.get("commission", String.class)) && !TextUtils.isEmpty(house.get("zero_discount", String.class))) {
                    // A commission that is not a plain integer makes parseInt throw, and the catch
                    // then hides the whole zero card.
                    int commission = Integer.parseInt(house.get("commission", String.class));
                    double zero_discount = Double.valueOf(house.get("zero_discount", String.class));
                    tvDicRate.setText(house.get("zero_discount", String.class) + "%");
                    tvDicPrice.setText(String.format(Locale.KOREAN, "%,d", sale(commission, zero_discount)) + "원 페이백");
                }
            } else {
                llLocal.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(house.get("zero_discount", String.class))) {
                    tvLocalDicRate.setText(house.get("zero_discount", String.class) + "%");
                }
            }

            findViewById(R.id.tv_BtnGoZero).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent zeroInfoV2 = new Intent(HouseDetailV2Activity.this, ZeroMembershipIntroV2Activity.class);
                    startActivity(zeroInfoV2);
                }
            });
            findViewById(R.id.tv_BtnPayBack).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MDEBUG.d("payback");

                    MDEBUG.d("hidx : " + hidx);
                    MDEBUG.d("amount : " + amount);
                    Intent intent = null;
                    // An empty logged-in value means no session, so the user is sent to login
                    // instead of the payback form. hidx travels as a String extra.
                    if (TextUtils.isEmpty(NornetroApplication.loginData.getLogged_in())) {
                        new NornetroToast(HouseDetailV2Activity.this, "로그인 후 이용하실 수 있습니다.", Toast.LENGTH_SHORT);
                        intent = new Intent(HouseDetailV2Activity.this, LoginActivity.class);
                    } else {
                        intent = new Intent(HouseDetailV2Activity.this, PaybackRegisterActivity.class);

                        intent.putExtra("hidx", String.valueOf(hidx));
                        intent.putExtra("amount", amount);
                        intent.putExtra("isHouseDetail", true);
                    }
                    startActivity(intent);
                }
            });
        } catch (Exception e) {
            zeroCard.setVisibility(View.GONE);
        }
    }

    private void setanalysisData(JSONObject analysisObject) {
        try {
            boolean _result = analysisObject.getBoolean("result");
            MDEBUG.d("setanalysisData _result : " + _result);
            // A true result reveals the rating section and hides the offer. An unmatched
            // detailScore leaves the grade text, image and detail layouts unset while the section
            // stays visible.
            if (_result) {
                // Missing keys throw JSONException, which leaves every view exactly as it was
                // before the call.
                String _detailScore = analysisObject.getJSONObject("data").getJSONObject("result_data").getString("detailScore");
                final String _reportUrl = analysisObject.getJSONObject("data").getJSONObject("link").getString("mobile_url");
                MDEBUG.d("setanalysisData _detailScore : " + _detailScore);

                layout_right_analysis.setVisibility(View.VISIBLE);
                cl_Offer.setVisibility(View.GONE);
                cl_Rating_Section.setVisibility(View.VISIBLE);
                tv_Btn_ViewReport.setVisibility(View.VISIBLE);

                if (_detailScore.equals("5")) {
                    tv_Rating.setText("안전");
                    iv_Grade.setImageResource(R.drawable.img_grade_01);
                    layout_grade_safety.setVisibility(View.VISIBLE);
                } else if (_detailScore.equals("4H") || _detailScore.equals("4M") || _detailScore.equals("4L")) {
                    tv_Rating.setText("안전장치 필요");
                    iv_Grade.setImageResource(R.drawable.img_grade_02);
                    layout_grade_safetydevicerequired.setVisibility(View.VISIBLE);
                } else if (_detailScore.equals("3")) {
                    tv_Rating.setText("위험");
                    iv_Grade.setImageResource(R.drawable.img_grade_03);
                    layout_grade_danger.setVisibility(View.VISIBLE);
                } else if (_detailScore.equals("2")) {
                    tv_Rating.setText("위험현실화");
                    iv_Grade.setImageResource(R.drawable.img_grade_04);
                    layout_grade_riskrealization.setVisibility(View.VISIBLE);
                }

                // The report button and the rating area behave the same: without a login they open
                // LoginActivity, otherwise they show the precautions dialog first.
                tv_Btn_ViewReport.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (TextUtils.isEmpty(NornetroApplication.loginData.getLogged_in())) {
                            new NornetroToast(HouseDetailV2Activity.this, "로그인 후 이용하실 수 있습니다.", Toast.LENGTH_SHORT);
                            Intent intent = new Intent(HouseDetailV2Activity.this, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            showAnalysisPrecautionsDialog(_reportUrl);
                        }
                    }
                });

                cl_Rating_Contents.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (TextUtils.isEmpty(NornetroApplication.loginData.getLogged_in())) {
                            new NornetroToast(HouseDetailV2Activity.this, "로그인 후 이용하실 수 있습니다.", Toast.LENGTH_SHORT);
                            Intent intent = new Intent(HouseDetailV2Activity.this, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            showAnalysisPrecautionsDialog(_reportUrl);
                        }
                    }
                });
            } else {// 분석 데이터 없음
                // With a false result, the analysis area is hidden only when data is empty.
                // Otherwise it keeps its current visibility.
                if (UtilsClass.isEmpty(analysisObject.getString("data"))) {
                    layout_right_analysis.setVisibility(View.GONE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showAnalysisPrecautionsDialog(String _reportUrl) {

        AnalysisPrecautionsDialog analysisPrecautionsDialog = new AnalysisPrecautionsDialog(this, R.style.AppTheme_FullScreen);
        // The report opens only after the user confirms the precautions dialog.
        analysisPrecautionsDialog.setOnConfirmClickListener(new AnalysisPrecautionsDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                Intent intent = new Intent(HouseDetailV2Activity.this, MyWebViewActivity.class);
                intent.putExtra("url", _reportUrl);
                startActivity(intent);
            }
        });
        analysisPrecautionsDialog.show();
    }

    private void showBasicDialog(String title, boolean isIcon, String message, String confirmText) {
        BasicDialog basicDialog = new BasicDialog(this, title, isIcon, message, confirmText);
        // Confirming closes this activity. Cancelling only dismisses the dialog.
        basicDialog.setOnConfirmClickListener(new BasicDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                finish();
            }
        });
        basicDialog.setOnCancelClickListener(new BasicDialog.OnCancelClickListener() {
            @Override
            public void onCancelClick() {

            }
        });
        basicDialog.show();
    }

    private void showDirectdescriptionDialog() {
        DirectdescriptionDialog basicDialog = new DirectdescriptionDialog(this);

        basicDialog.setOnCancelClickListener(new DirectdescriptionDialog.OnCancelClickListener() {
            @Override
            public void onCancelClick() {

            }
        });
        basicDialog.show();
    }

    private void showLocationInfoDialog(String sigudong) {
        // The dialog receives the sigudong string as its status before it is shown.
        LocationInfoDialog dialog = new LocationInfoDialog(this);
        dialog.setStatus(sigudong);
        dialog.show();
    }

    /**
     * Shown to offer login before contact. The call button still runs the full call path without
     * login, and the login button opens LoginActivity without dismissing this dialog.
     */
    private void showLoginConfirmDialog(JSONObject nearData, House house, User user, Agency agency) {
        LoginConfirmDialog dialog = new LoginConfirmDialog(this);
        // The listener captures dialog, so dismiss acts on this same instance.
        dialog.setOnCancelClickListener(new LoginConfirmDialog.OnCancelClickListener() {
            @Override
            public void onCancelClick() {
                dialog.dismiss();
            }
        });
        dialog.setOnCallClickListener(new LoginConfirmDialog.OnCallClickListener() {
            @Override
            public void onCallClick() {
                // The order is safecall, then setGoodsTypeCall, then CallLog. The same sequence
                // runs from the one/two-room dialog, so keep the two call paths matching.
                safecall(nearData, house, user, agency);
                setGoodsTypeCall(house, user);
                // hidx is read as Integer here. If the value cannot be converted, CallLog receives
                // null.
                CallLog(house.get("hidx", Integer.class), NornetroApplication.loginData.getUidx(), user.get("safe_number", String.class));
            }
        });
        dialog.setOnLoginClickListener(new LoginConfirmDialog.OnLoginClickListener() {
            @Override
            public void onLoginClick() {
                Intent intent = new Intent(HouseDetailV2Activity.this, LoginActivity.class);
                startActivity(intent);
            }
        });
        dialog.show();
    }

    /**
     * Logs a popup analytics event for the listing type, then shows the contact dialog. Its
     * contact and call buttons each log and start the matching contact flow.
     */
    private void showOneTwoRoomDialog(JSONObject nearData, House house, User user, Agency agency) {

        // The branch is picked from the label text on screen, not from a JSON field. The checks
        // use contains and run in order, so the first match wins, and a label matching none logs
        // no popup event.
        String goodsType = ((TextView) findViewById(R.id.text_sale_num)).getText().toString();

        if (goodsType.contains("직거래")) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "house_type");
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "direct");
            // A missing sigudong puts null as the variant.
            bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, house.get("sigudong", String.class));
            bundle.putInt(FirebaseAnalytics.Param.VALUE, 1);
            mFirebaseAnalytics.logEvent("popup", bundle);
        }else if(goodsType.contains("Z매물")){

            Bundle bundle = new Bundle();

            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "house_type");
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "z");
            bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, house.get("sigudong", String.class));
            bundle.putInt(FirebaseAnalytics.Param.VALUE, 1);
            mFirebaseAnalytics.logEvent("popup", bundle);
        }else if(goodsType.contains("일반")){
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "house_type");
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "general_agency");
            bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, house.get("sigudong", String.class));
            bundle.putInt(FirebaseAnalytics.Param.VALUE, 1);
            mFirebaseAnalytics.logEvent("popup", bundle);
        }

        OneTwoRoomContactDialog dialog = new OneTwoRoomContactDialog(this);
        dialog.setOnContactClickListener(new OneTwoRoomContactDialog.OnContactClickListener() {
            @Override
            public void onContactClick() {

                // The label is read again at click time, so the event follows whatever the view
                // shows when the contact button is pressed.
                String goodsType = ((TextView) findViewById(R.id.text_sale_num)).getText().toString();

                if(goodsType.contains("직거래")) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "house_type");
                    bundle1.putString(FirebaseAnalytics.Param.ITEM_NAME, "direct");
                    bundle1.putString(FirebaseAnalytics.Param.ITEM_VARIANT, house.get("sigudong", String.class));
                    bundle1.putInt(FirebaseAnalytics.Param.VALUE, 1);
                    mFirebaseAnalytics.logEvent("sms", bundle1);


                    ArrayList<String> hidx = new ArrayList<>();

                    hidx.add(house.get("hidx", String.class));

                    ArrayList<String> subject = new ArrayList<>();

                    subject.add(house.get("subject", String.class));

                    Bundle bundle = new Bundle();

                    bundle.putString("content_type", "product");
                    // String.valueOf on the list gives its bracketed form. A list holding "123" is
                    // sent as "[123]", not "123".
                    bundle.putString("content_ids", String.valueOf(hidx));
                    bundle.putString("currency", "KRW");

                    // This dereferences contract_type directly, so the house JSON must carry it as
                    // a string. Jeonse and sale contracts report the deposit as the value, and
                    // every other contract reports the monthly fee.
                    if (house.get("contract_type", String.class).contains("전세") || house.get("contract_type", String.class).contains("매매")) {
                        bundle.putString("value", house.get("deposit", String.class));
                    } else {
                        bundle.putString("value", house.get("monthly_fee", String.class));
                    }

                    bundle.putString("content_name", String.valueOf(subject));
                    bundle.putString("category", "직거래");
                    bundle.putString("category2", house.get("building_type", String.class));
                    bundle.putString("category3", house.get("contract_type", String.class));
                    bundle.putString("category4", house.get("sigudong", String.class));

                    mAppEventsLogger.logEvent("sms", bundle);

                    mAppEventsLogger.logEvent("Contact");
                }else if(goodsType.contains("Z매물") || goodsType.contains("컨설팅")) {//Z매물


                    Bundle bundle1 = new Bundle();
                    bundle1.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "house_type");

                    // This needs user_type to be present. For a value other than agent or gosin,
                    // the event is logged without ITEM_NAME.
                    if (user.get("user_type", String.class).equals("agent")) {
                        bundle1.putString(FirebaseAnalytics.Param.ITEM_NAME, "z");
                    } else if (user.get("user_type", String.class).equals("gosin")) {
                        bundle1.putString(FirebaseAnalytics.Param.ITEM_NAME, "z_new_villa");
                    }

                    bundle1.putString(FirebaseAnalytics.Param.ITEM_VARIANT, house.get("sigudong", String.class));
                    bundle1.putInt(FirebaseAnalytics.Param.VALUE, 1);
                    mFirebaseAnalytics.logEvent("sms", bundle1);

                    ArrayList<String> hidx = new ArrayList<>();

                    hidx.add(house.get("hidx", String.class));

                    ArrayList<String> subject = new ArrayList<>();

                    subject.add(house.get("subject", String.class));

                    Bundle bundle = new Bundle();

                    bundle.putString("content_type", "product");
                    bundle.putString("content_ids", String.valueOf(hidx));
                    bundle.putString("currency", "KRW");

                    // Same contract rule as the direct-deal branch: deposit for jeonse or sale,
                    // monthly fee otherwise.
                    if (house.get("contract_type", String.class).contains("전세") || house.get("contract_type", String.class).contains("매매")) {
                        bundle.putString("value", house.get("deposit", String.class));
                    } else {
                        bundle.putString("value", house.get("monthly_fee", String.class));
                    }

                    bundle.putString("content_name", String.valueOf(subject));
                    bundle.putString("category", "Z매물");
                    bundle.putString("category2", house.get("building_type", String.class));
                    bundle.putString("category3", house.get("contract_type", String.class));
                    bundle.putString("category4", house.get("sigudong", String.class));

                    mAppEventsLogger.logEvent("sms", bundle);

                    mAppEventsLogger.logEvent("Contact");

                }else if(goodsType.contains("일반")){

                    Bundle bundle1 = new Bundle();
                    bundle1.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "house_type");
                    // This needs user_type to be present. Values other than agent or gosin leave
                    // ITEM_NAME unset.
                    if (user.get("user_type", String.class).equals("agent")) {
                        bundle1.putString(FirebaseAnalytics.Param.ITEM_NAME, "general_agency");
                    } else if (user.get("user_type", String.class).equals("gosin")) {
                        bundle1.putString(FirebaseAnalytics.Param.ITEM_NAME, "general_agency_new_villa");
                    }
                    bundle1.putString(FirebaseAnalytics.Param.ITEM_VARIANT, house.get("sigudong", String.class));
                    bundle1.putInt(FirebaseAnalytics.Param.VALUE, 1);
                    mFirebaseAnalytics.logEvent("sms", bundle1);

                    ArrayList<String> hidx = new ArrayList<>();

                    hidx.add(house.get("hidx", String.class));

                    ArrayList<String> subject = new ArrayList<>();

                    subject.add(house.get("subject", String.class));

                    Bundle bundle = new Bundle();

                    bundle.putString("content_type", "product");
                    bundle.putString("content_ids", String.valueOf(hidx));
                    bundle.putString("currency", "KRW");

                    // Same contract rule as the other branches: deposit for jeonse or sale,
                    // monthly fee otherwise.
                    if (house.get("contract_type", String.class).contains("전세") || house.get("contract_type", String.class).contains("매매")) {
                        bundle.putString("value", house.get("deposit", String.class));
                    } else {
                        bundle.putString("value", house.get("monthly_fee", String.class));
                    }

                    bundle.putString("content_name", String.valueOf(subject));
                    bundle.putString("category", "일반중개");
                    bundle.putString("category2", house.get("building_type", String.class));
                    bundle.putString("category3", house.get("contract_type", String.class));
                    bundle.putString("category4", house.get("sigudong", String.class));

                    mAppEventsLogger.logEvent("sms", bundle);

                    mAppEventsLogger.logEvent("Contact");
                }


                        // When distinguishSmsField holds, the message is composed in
                        // SmsSendV2Activity. Otherwise it is sent directly to the number from
                        // getSafeNumber.
                        if (distinguishSmsField(house)) {
                            Intent intent = new Intent(HouseDetailV2Activity.this, SmsSendV2Activity.class);

                            // This hidx is the activity's int field, not the per-branch lists
                            // above, which are out of scope here. For example, 123 is sent as the
                            // string "123".
                            intent.putExtra("hidx", hidx + "");
                            intent.putExtra("deposit", house.get("deposit", String.class));
                            intent.putExtra("fee", house.get("monthly_fee", String.class));
                            intent.putExtra("address", getHouseAddress(house));
                            intent.putExtra("contract_type", house.get("contract_type", String.class));
                            intent.putExtra("trade_type", house.get("trade_type", String.class));
                            intent.putExtra("zero", house.get("zero", String.class));
                            intent.putExtra("user_type", user.get("user_type", String.class));
                            intent.putExtra("name", "");
                            intent.putExtra("name", "");
                            intent.putExtra("goodstype", goodsType);
                            // String concatenation writes a missing sido or sigungu as "null", for
                            // example "null, X".
                            intent.putExtra("sigu", house.get("sido", String.class) + ", " + house.get("sigungu", String.class));

                            startActivity(intent);
                            // This runs right after the SMS screen is started and before the user
                            // sends anything.
                            getNoteContact("1");
                        } else {

                            sendSms(getSafeNumber(agency, house, user), house, user);

                        }

            }
        });

        dialog.setOnCallClickListener(new OneTwoRoomContactDialog.OnCallClickListener() {
            @Override
            public void onCallClick() {
                // This mirrors the call path in showLoginConfirmDialog and must stay in step with
                // it.
                safecall(nearData, house, user, agency);
                setGoodsTypeCall(house, user);
                CallLog(house.get("hidx", Integer.class), NornetroApplication.loginData.getUidx(), user.get("safe_number", String.class));

            }
        });

        dialog.setOnCancelClickListener(new OneTwoRoomContactDialog.OnCancelClickListener() {
            @Override
            public void onCancelClick() {
            }
        });

        dialog.show();
    }

    private void showPayBackPrecautionsDialog() {
        PayBackPrecautionsDialog dialog = new PayBackPrecautionsDialog(this);
        dialog.show();
    }

    private void startLottie() {

        // The layout must contain R.id.lottie. This shows the view and resumes the animation from
        // where it paused.
        LottieAnimationView lottie = this.findViewById(R.id.lottie);

        lottie.setVisibility(View.VISIBLE);

        lottie.resumeAnimation();
    }


    private Observable<JsonObject> staticMapObservable(RequestApi service) {
        // This requires house to be set before the observable is built. The coordinates come from
        // the dummy_latitude and dummy_longitude fields.
        return service.requestStaticmap(house.get("dummy_latitude", String.class), house.get("dummy_longitude", String.class), 375, 196, 14, 2, 6);
    }


    /**
     * Unregistering, and stopping its phone-state listener, only happens when the call receiver
     * exists. The field is not cleared afterwards, so this should run once per registration,
     * because Android throws on unregistering a receiver that is no longer registered.
     */
    private void unRegisterReceiver() {
        //통화감지 리시버
        if (mCallReceiver != null) {
            unregisterReceiver(mCallReceiver);
            mCallReceiver.onDestroy();
        }
    }

    @Optional
    @OnClick(R.id.iv_back_button)
    public void backButton() {
        finish();
    }


    /**
     * The clicked CheckBox is passed in by ButterKnife, so its state is the one the user just set.
     */
    @Optional
    @OnClick(R.id.cv_like)
    public void clickLike(CheckBox checkBox) {

        MDEBUG.d("clickLike : " + checkBox.isChecked());

        // An empty uidx means no one is logged in. The method then returns before any favorite
        // change or analytics event.
        if (TextUtils.isEmpty(NornetroApplication.loginData.getUidx())) {

            NornetroCenterToast toas = new NornetroCenterToast(this);

            toas.showToast("로그인이 필요한 서비스 입니다", 0);

            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            return;
        }

        // The CheckBox has already toggled when this handler runs. Unchecked means the user
        // removed the favorite, and checked means they added it.
        if (!checkBox.isChecked()) {

            // Favorites are keyed by the activity's hidx field, not by the hidx in the house JSON.
            deSelectFavorite(checkBox, hidx);

        } else {

            // Bookmark analytics are logged only when a favorite is added, never when one is
            // removed.
            selectFavorite(checkBox, hidx);

            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "houses");
            bundle.putInt(FirebaseAnalytics.Param.VALUE, 1);

            mFirebaseAnalytics.logEvent("bookmark", bundle);

            String goodsType = ((TextView) findViewById(R.id.text_sale_num)).getText().toString();

            if(goodsType.contains("직거래")) {

                MDEBUG.d("직거래");

                ArrayList<String> hidx = new ArrayList<>();

                hidx.add(house.get("hidx", String.class));

                ArrayList<String> subject = new ArrayList<>();

                subject.add(house.get("subject", String.class));

                MDEBUG.d("setGoodsType hidx : " + hidx);

                Bundle bundle1 = new Bundle();

                bundle1.putString("content_type", "product");
                bundle1.putString("content_ids", String.valueOf(hidx));
                bundle1.putString("currency", "KRW");

                // Bookmark value follows the same rule as the contact events: deposit for jeonse
                // or sale, monthly fee otherwise.
                if (house.get("contract_type", String.class).contains("전세") || house.get("contract_type", String.class).contains("매매")) {
                    bundle1.putString("value", house.get("deposit", String.class));
                } else {
                    bundle1.putString("value", house.get("monthly_fee", String.class));
                }

                bundle1.putString("content_name", String.valueOf(subject));
                bundle1.putString("category", "직거래");
                bundle1.putString("category2", house.get("building_type", String.class));
                bundle1.putString("category3", house.get("contract_type", String.class));
                bundle1.putString("category4", house.get("sigudong", String.class));

                mAppEventsLogger.logEvent("bookmark", bundle1);
            }else if(goodsType.contains("Z매물")) {//제로매물

                MDEBUG.d("제로매물");

                ArrayList<String> hidx = new ArrayList<>();

                hidx.add(house.get("hidx", String.class));

                ArrayList<String> subject = new ArrayList<>();

                subject.add(house.get("subject", String.class));

                MDEBUG.d("setGoodsType hidx : " + hidx);

                Bundle bundle1 = new Bundle();

                bundle1.putString("content_type", "product");
                bundle1.putString("content_ids", String.valueOf(hidx));
                bundle1.putString("currency", "KRW");

                if (house.get("contract_type", String.class).contains("전세") || house.get("contract_type", String.class).contains("매매")) {
                    bundle1.putString("value", house.get("deposit", String.class));
                } else {
                    bundle1.putString("value", house.get("monthly_fee", String.class));
                }

                bundle1.putString("content_name", String.valueOf(subject));
                bundle1.putString("category", "Z매물");
                bundle1.putString("category2", house.get("building_type", String.class));
                bundle1.putString("category3", house.get("contract_type", String.class));
                bundle1.putString("category4", house.get("sigudong", String.class));

                mAppEventsLogger.logEvent("bookmark", bundle1);
            }else if(goodsType.contains("일반")) {

                MDEBUG.d("일반");

                ArrayList<String> hidx = new ArrayList<>();

                hidx.add(house.get("hidx", String.class));

                ArrayList<String> subject = new ArrayList<>();

                subject.add(house.get("subject", String.class));

                MDEBUG.d("setGoodsType hidx : " + hidx);

                Bundle bundle1 = new Bundle();

                bundle1.putString("content_type", "product");
                bundle1.putString("content_ids", String.valueOf(hidx));
                bundle1.putString("currency", "KRW");

                if (house.get("contract_type", String.class).contains("전세") || house.get("contract_type", String.class).contains("매매")) {
                    bundle1.putString("value", house.get("deposit", String.class));
                } else {
                    bundle1.putString("value", house.get("monthly_fee", String.class));
                }

                bundle1.putString("content_name", String.valueOf(subject));
                bundle1.putString("category", "일반중개");
                bundle1.putString("category2", house.get("building_type", String.class));
                bundle1.putString("category3", house.get("contract_type", String.class));
                bundle1.putString("category4", house.get("sigudong", String.class));

                mAppEventsLogger.logEvent("bookmark", bundle1);
            }

        }
    }

    @Optional
    @OnClick(R.id.cv_share)
    public void clickShare() {
        // The sharing event is logged after onDynamicLinkClick returns, whatever that call did.
        onDynamicLinkClick();

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "houses");
        bundle.putInt(FirebaseAnalytics.Param.VALUE, 1);

        mFirebaseAnalytics.logEvent("sharing", bundle);

    }




    private void updateCurrentUserInfo(String nick, String file_url) {
        // The completion handler only logs, whether or not e is null, so the caller learns nothing
        // about failure.
        SendBird.updateCurrentUserInfo(nick, file_url, new SendBird.UserInfoUpdateHandler() {
            @Override
            public void onUpdated(SendBirdException e) {
                MDEBUG.d("updateCurrentUserInfo ");
            }
        });
    }

  @Optional
  @OnClick(R.id.btn_do_fa_submit)
  public void doFaSubmit() {
    // Only "user" accounts may submit. An empty user type goes to login (request 6), and a
    // successful login runs this method again.
    if(NornetroApplication.loginData.getUser_type().equals("user")) {
      getUserDoingFaInfo(new ValueCallback<String>() {
        @Override
        public void onReceiveValue(String strfaSubmittingCount) {
          // Submission proceeds only when the count parses to exactly 0. A non-numeric count makes
          // Integer.parseInt throw.
          if(TextUtils.isEmpty(strfaSubmittingCount) == false && Integer.parseInt(strfaSubmittingCount) == 0) {
            // Only these four status strings are handled; any other value does nothing.
            if (faInfo.getFaSubmitStatus().equals("proceeding")) {
              new NornetroToast(getApplicationContext(),"이미 보증금안심보험이 진행중인 매물입니다", Toast.LENGTH_SHORT).show();
            }else if (faInfo.getFaSubmitStatus().equals("none")) {
              Intent i = new Intent(HouseDetailV2Activity.this, SafetyDealInfoActivity.class);
              i.putExtra("fromDetail", true);
              // Request 5 is handled in onActivityResult, which checks the status and the count again
              // before opening the submit form.
              startActivityForResult(i, FA_SUBMIT_CLICKED);
            }else if (faInfo.getFaSubmitStatus().equals("10")) {
              new NornetroToast(getApplicationContext(),"안심매물 검증중인 매물입니다", Toast.LENGTH_SHORT).show();
            }else if (faInfo.getFaSubmitStatus().equals("20")) {
              new NornetroToast(getApplicationContext(),"안심보험 진행중인 매물입니다", Toast.LENGTH_SHORT).show();
            }
          }else {
            if(TextUtils.isEmpty(strfaSubmittingCount)) {
              new NornetroToast(getApplicationContext(),"관련정보를 불러오지 못했습니다",Toast.LENGTH_SHORT);
            }else {
              new NornetroToast(getApplicationContext(),"이미 1개이상의 보증금안심보험을 진행중입니다",Toast.LENGTH_SHORT);
            }
          }
        }
      });
    }else if(TextUtils.isEmpty(NornetroApplication.loginData.getUser_type())){
      Intent i = new Intent(HouseDetailV2Activity.this, LoginActivity.class);
      startActivityForResult(i,FA_NEED_LOGIN);
    }else{
      new NornetroToast(getApplicationContext(),"중개업체 회원은 사용할 수 없는 서비스 입니다", Toast.LENGTH_SHORT);
    }
  }

  @Optional
  @OnClick(R.id.btn_call)
  public void goCustomerCenter(){
    boolean channel_logged_in = NornetroApplication.channel_logged_in;
  }

  @Optional
  @OnClick(R.id.position_section)
  public void goBigMap(){
    Intent intent = new Intent(this,HouseLocationV2Activity.class);
    // The cast keeps the value as a boxed Double, so a null coordinate is sent as a null extra
    // instead of being unboxed.
    intent.putExtra("lat",(Serializable)house.get("latitude", Double.class));
    intent.putExtra("lng",(Serializable)house.get("longitude", Double.class));
    intent.putExtra("radius","100");
    intent.putExtra("vaddr",house.get("vaddr",String.class));
    startActivity(intent);
  }

  @Optional
  @OnClick(R.id.picture_view)
  public void goRoadView(){
    Intent i = new Intent(this, RoadviewActivity.class);
    // Coordinates are read as String here but as Double in goBigMap, and each extra keeps the type
    // it was read as.
    i.putExtra("lat",house.get("latitude", String.class));
    i.putExtra("lng",house.get("longitude", String.class));
    startActivity(i);
  }

  @Optional
  @OnClick(R.id.agencyhous_button)
  public void goAgencyList(){
    //Firebase
    Bundle bundle = new Bundle();
    bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "중개사통계");
    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "상세보기배너");
    bundle.putInt(FirebaseAnalytics.Param.VALUE, 1);
    mFirebaseAnalytics.logEvent("매물목록조회", bundle);

    // With no agency loaded, only the analytics event is logged.
    if(agency != null) {
      if (!UtilsClass.isEmpty(agency.get("banner_imgs", String.class))) {
        // banner_imgs holds JSON text with an "app" object. String.valueOf on the "agency" element
        // gives its JSON form, so the quotes are stripped: "\"a.png\"" becomes a.png. If the
        // element is missing, the result is the text "null".
        JsonObject objetc = new JsonParser().parse(agency.get("banner_imgs", String.class)).getAsJsonObject().get("app").getAsJsonObject();
        String banner_img = String.valueOf(objetc.get("agency")).replaceAll("\""
                , "");
        // When banner_imgs is empty, mAgencyimg keeps its previous value, which starts as "".
        mAgencyimg = banner_img;
      }
      Intent i = new Intent(this, AgencyHouseListActivity.class);
      // A master account (is_master "1") is its own master, so its uidx is sent; any other account
      // sends master_id.
      i.putExtra("midx", user.get("is_master",String.class).equals("1")?user.get("uidx",String.class):user.get("master_id", String.class));
      // Strips "thumb_" from the path, e.g. "p/thumb_a.jpg" becomes "p/a.jpg". An empty path is
      // sent as null.
      i.putExtra("profile_path",!TextUtils.isEmpty(user.get("profile_img_path",String.class))?user.get("profile_img_path",String.class).replace("thumb_","" ): null);
      i.putExtra("agency_name",agency.get("agency_name", String.class));
      i.putExtra("master_name", agency.get("ceo_name", String.class));
      // Prefers the road address, then the jibun address, then "".
      i.putExtra("agency_addr",UtilsClass.isEmpty(agency.get("road_address", String.class))?(UtilsClass.isEmpty(agency.get("jibun_address", String.class))?"":agency.get("jibun_address", String.class)):agency.get("road_address", String.class));
      i.putExtra("location","피터팬");
      i.putExtra("telephone",agency.get("telephone", String.class));
      i.putExtra("banner_gu",agency.get("banner_gu", String.class));
      i.putExtra("banner_gu_code",agency.get("banner_gu_code", String.class));
      i.putExtra("banner_img",agency.get("banner_img", String.class));
      i.putExtra("banner_img_agency",mAgencyimg);
      i.putExtra("banner_text",agency.get("banner_text", String.class));
      i.putExtra("banner_color",agency.get("banner_color", String.class));
      i.putExtra("banner_status",agency.get("banner_status", String.class));
      i.putExtra("description",agency.get("description", String.class));
      i.putExtra("detail","housedetail");
      startActivity(i);
    }
  }

  @SuppressLint("StaticFieldLeak")
  public void noteRecentView(){
    // Only logged-in users, meaning those with a non-empty uidx, have the view recorded.
    if (!TextUtils.isEmpty(NornetroApplication.loginData.getUidx())) {
      new AsyncTask<String, String, String>() {
        @Override
        protected String doInBackground(String... params) {
          String error="N";

          ApiCaller request = new ApiCaller();
          request.setMethod("get");
          request.setFunction("note_recent_view");
          request.addParams("hidx", hidx);
          request.addParams("uidx",NornetroApplication.loginData.getUidx());

          // Network or parse failures are only printed; the screen carries on either way.
          try {
            String response = request.getResponse();

            JSONObject obj = new JSONObject(response);
            if (obj.getString("error").equals("0")) {
              error = "Y";
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
          return error;
        }
      }.execute();

    }

  }

  @Override
  public void finish() {
    MDEBUG.d("finish");
    Intent i = new Intent();
    // The fav extra is null unless the house is a favorite.
    String fav = !is_favorite ? null : "true";
    i.putExtra("fav", fav);

    i.putExtra("contacted", contacted);
    // When the screen was entered from chat, the result is always RESULT_CANCELED, with only fav
    // and contacted set.
    if(isChat){
      setResult(RESULT_CANCELED, i);
    }else{
      // An empty gethidx returns RESULT_OK with the fields copied in the 501 branch. A non-empty
      // gethidx returns RESULT_CANCELED carrying only hidx.
      if(UtilsClass.isEmpty(gethidx)) {
        i.putExtra("lastSeenHouseAddress", getlastSeenHouseAddress);
        i.putExtra("lastSeenHouseThumbnailImageURL", getlastSeenHouseThumbnailImageURL);
        i.putExtra("lastSeenHouseContract", getlastSeenHouseContract);
        i.putExtra("originHouseContract", getoriginHouseContract);
        i.putExtra("lastSeenHousePrice", getlastSeenHousePrice);
        i.putExtra("otherUserNickname", getotherUserNickname);
        i.putExtra("otherUserProfileURL", getotherUserProfileURL);
        i.putExtra("inElContractRequestActivity", getinElContractRequestActivity);
        i.putExtra("otherUserContact", getotherUserContact);
        i.putExtra("otherUserType", getotherUserType);
        i.putExtra("otherUserPhone", getotherUserPhone);
        i.putExtra("hidx", gethidx);
        i.putExtra("otherUserUidx", otherUserUidx);
        setResult(RESULT_OK, i);
      }else{
        i.putExtra("hidx", gethidx);
        setResult(RESULT_CANCELED, i);
      }
    }
    // The transition is set after super.finish() so that it applies to the closing animation.
    super.finish();
    overridePendingTransition(com.nornetro.dukkubitwo.R.anim.atv_right_in, com.nornetro.dukkubitwo.R.anim.atv_right_out);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    MDEBUG.d("onActivityResult requestCode : " + requestCode);
    MDEBUG.d("onActivityResult resultCode : " + resultCode);
    MDEBUG.d("onActivityResult data : " + data);

    if (requestCode == IMAGE_CLICKED) {
      ViewPager vp = findViewById(R.id.image_pager);
      // If no position comes back, the default is ten times the page count, e.g. 5 pages gives
      // item 50.
      int pos = data.getIntExtra("position", vp.getAdapter().getCount() * 10);
      vp.setCurrentItem(pos,false);
    }
    else if (requestCode == HOUSE_REPORT) {
      if(resultCode == RESULT_OK)
        refresh();
    }
    else if (requestCode == FA_SUBMIT_CLICKED) {
      if(resultCode == RESULT_OK) {
        Toast msg = null;
        String strfaSubmitStatus = faInfo.getFaSubmitStatus();
        if (strfaSubmitStatus.equals("proceeding")) {
          msg = new NornetroToast(getApplicationContext(),"이미 보증금안심보험이 진행중인 매물입니다", Toast.LENGTH_SHORT);
        }else if (strfaSubmitStatus.equals("none")) {
          getUserDoingFaInfo(new ValueCallback<String>() { // 내가 보증금안심보험을 진행중인 정보
            @Override
            public void onReceiveValue(String strfaSubmittingCount) {
              if(TextUtils.isEmpty(strfaSubmittingCount) == false && Integer.parseInt(strfaSubmittingCount) == 0) {
                // With a count of 0, the form opens. msg stays null in this branch, so the toast
                // step at the end shows nothing.
                Intent i = new Intent(HouseDetailV2Activity.this, FaSubmitWebActivity.class);
                i.putExtra("faVer", faInfo.getFaVer());
                i.putExtra("hidx", hidx);
                startActivity(i);
                return;
              }else {
                if(TextUtils.isEmpty(strfaSubmittingCount)) {
                  new NornetroToast(getApplicationContext(),"관련정보를 불러오지 못했습니다.",Toast.LENGTH_SHORT);
                }else {
                  new NornetroToast(getApplicationContext(),"이미 1개이상의 보증금안심보험을 진행중입니다.",Toast.LENGTH_SHORT);
                }
                return;
              }
            }
          });
        }else if (faInfo.getSafetyDealStatus().equals("10")) {
          msg = new NornetroToast(getApplicationContext(),"안심매물 검증중인 매물입니다", Toast.LENGTH_SHORT);
        }else if (faInfo.getSafetyDealStatus().equals("20")) {
          msg = new NornetroToast(getApplicationContext(),"안심보험 진행중인 매물입니다", Toast.LENGTH_SHORT);
        }
        if(msg != null) msg.show();
      }
    }
    else if (requestCode == FA_NEED_LOGIN) {
      if(resultCode == RESULT_OK) {
        doFaSubmit();
      }
    }
    else if(requestCode ==INTENT_REQUEST_HOUSEDETAIL){
      if(resultCode == RESULT_OK){
        getlastSeenHouseAddress = data.getStringExtra("lastSeenHouseAddress");
        getlastSeenHouseThumbnailImageURL = data.getStringExtra("lastSeenHouseThumbnailImageURL");
        getlastSeenHouseContract = data.getStringExtra("lastSeenHouseContract");
        getoriginHouseContract = data.getStringExtra("originHouseContract");
        getlastSeenHousePrice = data.getStringExtra("lastSeenHousePrice");
        getotherUserNickname = data.getStringExtra("otherUserNickname");
        getotherUserProfileURL = data.getStringExtra("otherUserProfileURL");
        getinElContractRequestActivity = data.getBooleanExtra("inElContractRequestActivity", false);
        getotherUserContact = data.getStringExtra("otherUserContact");
        getotherUserType = data.getStringExtra("otherUserType");
        getotherUserPhone = data.getStringExtra("otherUserPhone");
        gethidx = data.getStringExtra("hidx");
        otherUserUidx = data.getStringExtra("otherUserUidx");

        MDEBUG.d("getlastSeenHouseAddress : " + getlastSeenHouseAddress);
        MDEBUG.d("getlastSeenHouseThumbnailImageURL : " + getlastSeenHouseThumbnailImageURL);
        MDEBUG.d("getlastSeenHouseContract : " + getlastSeenHouseContract);
        MDEBUG.d("getoriginHouseContract : " + getoriginHouseContract);
        MDEBUG.d("getlastSeenHousePrice : " + getlastSeenHousePrice);
        MDEBUG.d("getotherUserNickname : " + getotherUserNickname);
        MDEBUG.d("getotherUserProfileURL : " + getotherUserProfileURL);
        MDEBUG.d("getinElContractRequestActivity : " + getinElContractRequestActivity);
        MDEBUG.d("getotherUserContact : " + getotherUserContact);
        MDEBUG.d("getotherUserType : " + getotherUserType);
        MDEBUG.d("getotherUserPhone : " + getotherUserPhone);
        MDEBUG.d("gethidx : " + gethidx);
        MDEBUG.d("otherUserUidx : " + otherUserUidx);
        isChat = false;
        finish();
      }
    }else if(requestCode == REQ_GROUP_CHANNEL){
      MDEBUG.d("SendBird.Disconnect");
      UtilsClass.sendBirdDisconnect();
    }else if(requestCode == 1002 && resultCode == RESULT_OK){
      Intent i = new Intent();
      gethidx = data.getStringExtra("hidx");
      MDEBUG.d("gethidx : " + gethidx);
      finish();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A recreated instance closes itself instead of restoring state, so this screen only runs from
    // a fresh launch.
    if (savedInstanceState != null) {
      finish();
      return;
    }

    // The opening transition is set before the layout is inflated.
    overridePendingTransition(com.nornetro.dukkubitwo.R.anim.atv_left_in, com.nornetro.dukkubitwo.R.anim.atv_left_out);
    setContentView(com.nornetro.dukkubitwo.R.layout.activity_house_detail_v2);
    init();
    registerReceiver();

    // A failed load is only logged, and the recent view is still recorded.
    try {
      loadHouseDetail();
    } catch (Exception e) {
      e.printStackTrace();
    }
    // 최근 본 매물 정보 서버에 적용
    noteRecentView();
  }

  @Override
  protected void onDestroy() {
    // clear() disposes the pending subscriptions but leaves each container usable.
    compositeDisposable.clear();
    favoriteDisposable.clear();
    staticmapDisposable.clear();
    calllogDisposable.clear();
    analysisDataDisposable.clear();
    notecontactDataDisposable.clear();
    unRegisterReceiver();
    Runtime.getRuntime().gc();
    super.onDestroy();
  }

  @Override
  protected void onResume() {
    super.onResume();
    MDEBUG.d("onResume iscall : " + isCall);
    // isCall is reset on every resume.
    isCall = false;
  }

  @Override
  public void onCallIdle() {
    MDEBUG.d("onCallIdle");

    try {
      // After a call ends, the evaluation dialog opens. Choosing the no-answer option opens
      // TooBusyDialog with the house's deposit, monthly fee, address and contract type. Failures
      // while building the evaluation dialog are caught and printed.
      ReportEvaluationDialog dl = new ReportEvaluationDialog(this, hidx, house.get("trade_type", String.class));
      dl.setCanceledOnTouchOutside(false);
      dl.setOnNonAnswerSelected(new OnNonAnswerSelected() {
        @Override
        public void onNonAnswerSelected() {
          TooBusyDialog dialog = new TooBusyDialog(HouseDetailV2Activity.this,hidx,house.get("trade_type", String.class));
          dialog.setCanceledOnTouchOutside(false);
          int mDeposit = house.get("deposit", Integer.class);
          int mMonthly_fee = house.get("monthly_fee", Integer.class);
          String mHouseaddr = getHouseAddress(house);
          String mTradeType = house.get("contract_type", String.class);
          dialog.setData(mDeposit,
                  mMonthly_fee,
                  mHouseaddr,
                  mTradeType);
          dialog.show();
        }
      });
      dl.show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onCallOffHook() {
    MDEBUG.d("onCallOffHook");
  }

  @Override
  public void onCallRinging() {
    MDEBUG.d("onCallRinging");
  }
    class FaInfo {
        private String faFee = null;
        private String faVer = "3";
        private String faSubmitStatus = "NA";
        private String safetyDealStatus = "";

        private FaEstateInfo estateInfo;
        private FaDealingInfo dealingInfo;

        /**
         * Each block catches on its own, so one missing or malformed section does not stop the
         * others from being read.
         */
        private void init(final JSONObject obj) {
            try {
                // getString throws when "faFee" is absent, so a missing fee is stored as null.
                this.faFee = obj.getString("faFee");
            } catch (Exception e) {
                this.faFee = null;
            }

                try {
                // faVer and safetyDealStatus come only from the estate record. Without
                // "safe_real_estate" they keep "3" and "", which setFaSubmitStatus treats as
                // version 3 with no status.
                if (!obj.isNull("safe_real_estate")) {
                    this.estateInfo = new FaEstateInfo(obj.getJSONObject("safe_real_estate"));
                    this.faVer = this.estateInfo.getFaVer();
                    this.safetyDealStatus = this.estateInfo.getSafetyDealStatus();
                }
            } catch (Exception e) {
                this.estateInfo = null;
            }

            try {
                if (!obj.isNull("safe_direct_dealing")) {
                    this.dealingInfo = new FaDealingInfo(obj.getJSONObject("safe_direct_dealing"));
                }
            } catch (Exception e) {
                this.dealingInfo = null;
            }

            // Must run last, because it reads faVer, safetyDealStatus and dealingInfo as set
            // above.
            setFaSubmitStatus();
        }

        /**
         * Derives the submit state from faVer, safetyDealStatus and the dealing record's status.
         * It starts from "NA", and any branch that assigns nothing leaves "NA" in place. An faVer
         * other than "2" or "3" also keeps "NA".
         */
        private void setFaSubmitStatus() {
            if (this.faVer.equals("2")) {
                // In version 2 only a safetyDealStatus of "20" looks at the dealing record. Any
                // other value gives "NA".
                if (this.safetyDealStatus.equals("20")) {
                    final String status = this.dealingInfo != null ? this.dealingInfo.get("status", String.class) : null;
                    // With no dealing record, or a dealing status of "80" or "90", the state
                    // becomes "none". A status of "70" gives "proceeding", and any other status
                    // keeps the previous value.
                    if (this.dealingInfo == null
                            || status != null && (status.equals("80") || status.equals("90"))) {
                        this.faSubmitStatus = "none";
                    } else if (status != null) {
                        if (status.equals("70")) {
                            this.faSubmitStatus = "proceeding";
                        }
                    }
                } else {
                    this.faSubmitStatus = "NA";
                }
            }
            else if (this.faVer.equals("3")) {
                // In version 3, an empty status or "40" means "none" when there is no dealing
                // record or it is at "80"/"90". Returning here skips the status mapping below.
                if (TextUtils.isEmpty(this.safetyDealStatus) || this.safetyDealStatus.equals("40")) {
                    final String status = this.dealingInfo != null ? this.dealingInfo.get("status", String.class) : null;
                    if (this.dealingInfo == null
                            || status != null && (status.equals("80") || status.equals("90"))) {
                        this.faSubmitStatus = "none";
                        return;
                    }
                }
                // "10" and "20" give "proceeding" and "30" gives "NA". Any other value, including
                // "40" with an active dealing record, keeps the default "NA".
                if (this.safetyDealStatus.equals("10") || this.safetyDealStatus.equals("20")) {
                    this.faSubmitStatus = "proceeding";
                } else if (this.safetyDealStatus.equals("30")) {
                    this.faSubmitStatus = "NA";
                }
            }
        }

        public FaInfo(final JSONObject obj) {
            MDEBUG.d("FaInfo obj : " + obj.toString());
            init(obj);
        }

        public String getFaVer() {
            return faVer;
        }

        public String getSafetyDealStatus() {
            return safetyDealStatus;
        }

        public FaEstateInfo getEstateInfo() {
            return estateInfo;
        }

        private String getFaSubmitStatus() {
            return faSubmitStatus;
        }
    }
    private class FaEstateInfo {
        JSONObject json;

        private String safetyDealStatus = "";
        private String faVer = "3";

        private FaEstateInfo(final JSONObject obj) {
            // With a null object, json stays null and the defaults "" and "3" are kept.
            if (obj == null) return;

            this.json = obj;
            init();
        }

        private void init() {
            this.safetyDealStatus = this.get("status", String.class);
            // isNull is true both for a missing "uidx" and for a JSON null, and either case marks
            // the record as version "2".
            this.faVer = this.json.isNull("uidx") ? "2" : "3";
        }

        private String getFaVer() {
            return this.faVer;
        }

        private String getSafetyDealStatus() {
            return this.safetyDealStatus;
        }

        public ArrayList<String> getAcheon() { return this.getAcheon(this.get("acheon", String.class)); }
        public ArrayList<String> getAlease() { return this.getAlease(this.get("alease", String.class)); }
        public ArrayList<String> getAsecu() { return this.getAsecu(this.get("asecu", String.class)); }
        /**
         * Returns null for an empty value or the literal text "null". Otherwise it splits on
         * commas, e.g. "1,,3" gives ["1", "3"]. StringTokenizer drops empty pieces and does not
         * trim, so "1, 3" gives ["1", " 3"].
         */
        private ArrayList<String> getAcheon(final String acheon) {
            ArrayList<String> clauses = new ArrayList<>();

            if (TextUtils.isEmpty(acheon) || acheon.equals("null")) return null;
            StringTokenizer stk = new StringTokenizer(acheon, ",");
            while (stk.hasMoreElements()) clauses.add(stk.nextToken());
            return clauses;
        }
        private ArrayList<String> getAlease(final String alease) {
            ArrayList<String> clauses = new ArrayList<>();
            if (TextUtils.isEmpty(alease) || alease.equals("null")) return null;
            StringTokenizer stk = new StringTokenizer(alease, ",");
            while (stk.hasMoreElements()) clauses.add(stk.nextToken());

            return clauses;
        }
        private ArrayList<String> getAsecu(final String asecu) {
            ArrayList<String> clauses = new ArrayList<>();
            if (TextUtils.isEmpty(asecu) || asecu.equals("null")) return null;
            StringTokenizer stk = new StringTokenizer(asecu, ",");
            while (stk.hasMoreElements()) clauses.add(stk.nextToken());
            return clauses;
        }

        /**
         * Reads a typed value from the wrapped JSON. An empty key, a missing key or a JSON null
         * gives null. The first registered converter that supports the class wins, and otherwise a
         * plain Class.cast is used. Any exception, such as a type mismatch, is turned into null,
         * so callers must handle null rather than errors.
         */
        public<T> T get(String key, Class<T> classObject) {
            if (TextUtils.isEmpty(key)) return null;
            try {
                if (json.isNull(key)) return null;
                else {
                    final List<JSONGetInterface> jsts = JSONTypes.getInstance().getTypeList();
                    for (JSONGetInterface jst : jsts) {
                        if (!jst.isSupport(classObject))
                            continue;
                        return (T) jst.cast(this.json, key);
                    }
                    return classObject.cast(json.get(key));
                }
            } catch (Exception e) { return null; }
        }
    }
    private class FaDealingInfo {
        JSONObject json;

        public FaDealingInfo(final JSONObject obj) {
            this.json = obj;
        }

        /**
         * Same lookup rules as FaEstateInfo.get: a missing value, a JSON null or a failed
         * conversion all return null.
         */
        public<T> T get(String key, Class<T> classObject) {
            if (TextUtils.isEmpty(key)) return null;
            try {
                if (json.isNull(key)) return null;
                else {
                    final List<JSONGetInterface> jsts = JSONTypes.getInstance().getTypeList();
                    for (JSONGetInterface jst : jsts) {
                        if (!jst.isSupport(classObject))
                            continue;
                        return (T) jst.cast(this.json, key);
                    }
                    return classObject.cast(json.get(key));
                }
            } catch (Exception e) { return null; }
        }
    }


    public void setHouseMapLocation(House houseInfo) {
        // Clears any earlier static-map request first, so a slower earlier response cannot
        // overwrite the view after a new one starts.
        staticmapDisposable.clear();

        RequestApi iRequestApi = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
        staticmapDisposable.add(staticMapObservable(iRequestApi)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {
                    @Override
                    public void onComplete() {
                        // The request has finished, so its disposable is released here.
                        // staticMapInfo was assigned in onNext before this runs.
                        staticmapDisposable.clear();
                        MDEBUG.d("result : "     + staticMapInfo.get("result", String.class));
                        MDEBUG.d("msg : "        + staticMapInfo.get("msg", String.class));
                        MDEBUG.d("img_path : "   + staticMapInfo.get("img_path", String.class));
                        // The map card stays hidden unless the response contains an image path and
                        // that image actually loads.
                        if(!UtilsClass.isEmpty(staticMapInfo.get("img_path", String.class))) {
                            SimpleTarget<Drawable> simpleTarget = new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    ((ImageView) findViewById(com.appz.dukkuba.R.id.static_map)).setImageDrawable(resource);
                                    ((CardView) findViewById(com.nornetro.dukkubitwo.R.id.card_location)).setVisibility(View.VISIBLE);
                                }
                            };
                            // The map image is not written to Glide's disk cache, so it is fetched
                            // again on every call. dontAnimate shows it without a fade.
                            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate();
                            // thumbnail(0.7f) loads a copy at 70% of the target size first, then
                            // replaces it with the full image.
                            mRequestManager.load(staticMapInfo.get("img_path", String.class)).apply(options).thumbnail(0.7f).into(simpleTarget);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the error is only logged, and the location card keeps its
                        // current visibility.
                        MDEBUG.d("setHouseMapLocation onError throwable : " + e);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        try
                        {
                            // Converts the Gson JsonObject to an org.json JSONObject by
                            // round-tripping it through its string form.
                            JSONObject obj = new JSONObject(jsonObject.toString());
                            staticMapInfo = new staticMap(obj);
                            MDEBUG.d("requestStaticmap :  " + obj.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                })
        );
    }

    /**
     * Holds the user's SMS time windows as read from the User record. Missing string fields are
     * stored as null.
     */
    public static class SmsableTime {
        public String sms_start_time, sms_end_time;
        public int sms_opt_type;
        public String sms_opt_start_time, sms_opt_end_time;

        private SmsableTime(final User usr) {
            if (usr == null) throw new IllegalArgumentException();

            sms_start_time  = usr.get("sms_start_time", String.class);
            sms_end_time    = usr.get("sms_end_time", String.class);
            sms_opt_type    = usr.get("sms_opt_type", Integer.class);
            sms_opt_start_time = usr.get("sms_opt_start_time", String.class);
            sms_opt_end_time =  usr.get("sms_opt_end_time", String.class);

            MDEBUG.d("smsableTime sms_start_time : " + sms_start_time);
        }

        public SmsableTime(final String sms_start_time, final String sms_end_time, final int sms_opt_type
                , final String sms_opt_start_time, final String sms_opt_end_time) {
            this.sms_start_time = sms_start_time;
            this.sms_end_time = sms_end_time;
            this.sms_opt_type = sms_opt_type;
            this.sms_opt_start_time = sms_opt_start_time;
            this.sms_opt_end_time = sms_opt_end_time;
        }
    }

    /**
     * Holds the user's call time windows. The all-day flags are 0 when absent.
     */
    public static class CallableTime {
        public String call_start_time, call_end_time;
        public int call_opt_type;
        public String call_opt_start_time, call_opt_end_time;
        public int call_is_all_day, call_opt_is_all_day;

        private CallableTime(final User usr) {
            if (usr == null) throw new IllegalArgumentException();
            call_start_time  = usr.get("call_start_time", String.class);
            call_end_time    = usr.get("call_end_time", String.class);
            Integer optType  = usr.get("call_opt_type", Integer.class);
            call_opt_type    = optType != null ? optType : 0;
            call_opt_start_time =  usr.get("call_opt_start_time", String.class);
            call_opt_end_time =  usr.get("call_opt_end_time", String.class);
            // get returns null for a missing flag, so the value is checked before it is unboxed
            // into the int field. A missing flag falls back to 0.
            if (usr.get("call_is_all_day", Integer.class) != null)
                call_is_all_day =  usr.get("call_is_all_day", Integer.class);
            else
                call_is_all_day = 0;

            if (usr.get("call_opt_is_all_day", Integer.class) != null)
                call_opt_is_all_day =  usr.get("call_opt_is_all_day", Integer.class);
            else
                call_opt_is_all_day = 0;

        }

        public CallableTime(final String call_start_time, final String call_end_time, final int call_opt_type
                , final String call_opt_start_time, final String call_opt_end_time, final int call_is_all_day, final int call_opt_is_all_day) {
            this.call_start_time = call_start_time;
            this.call_end_time = call_end_time;
            this.call_opt_type = call_opt_type;
            this.call_opt_start_time = call_opt_start_time;
            this.call_opt_end_time = call_opt_end_time;
            this.call_is_all_day = call_is_all_day;
            this.call_opt_is_all_day = call_opt_is_all_day;
        }
    }

}
