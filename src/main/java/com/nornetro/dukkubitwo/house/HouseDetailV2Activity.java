package com.nornetro.dukkubitwo.house;

import android.app.Activity;
import android.telephony.PhoneStateListener;
import android.text.TextUtils;
import android.view.ViewGroup;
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

    // 매물 즐겨찾기 관련 옵저버블
    private CompositeDisposable favoriteDisposable = new CompositeDisposable();

    // Static map 관련 옵저버블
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
                    mSelectedIds.add(owner_uidx);

                    createGroupChannel(mSelectedIds, mIsDistinct, house_obj, house, _utype, _user, agency);

                }
            }
        });

    }

    // 매물 등록자로 SendBird 접속해 정보 갱신 후 현재 사용자로 다시 접속
    private void connectToSendBirdOther(JSONObject house_obj, House house, User _user, Agency agency) {

        cl_Chatting.setEnabled(false);
        ConnectionManager.login(house.get("uidx", String.class), new SendBird.ConnectHandler() {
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
                    String house_agency_name;

                    MDEBUG.d("house_obj.isNull(\"agency\") : " + house_obj.isNull("agency"));


                    cl_Chatting.setEnabled(true);

                    if (!house_obj.isNull("agency") && !UtilsClass.isEmpty(agency.get("agency_name", String.class))) {
                        house_agency_name = agency.get("agency_name", String.class);
                        UtilsClass.updateCurrentUserInfo(lastSeenHouseOwnerUsername + "," + house_agency_name, _profile_path);

                    } else {
                        UtilsClass.updateCurrentUserInfo(lastSeenHouseOwnerUsername, _profile_path);
                    }

                    // Update the user's nickname

                    UtilsClass.updateCurrentUserInfo(lastSeenHouseOwnerUsername, _profile_path);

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

    private String contacted = "";
    private String mAgencyimg = "";
    private String mDetailimg = "";

    public boolean isCall = false;

    private boolean isChat = false;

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

    class House {
        JSONObject json;

        private House(JSONObject json) {
            MDEBUG.d("House obj : " + json.toString());
            if (json == null) throw new IllegalArgumentException();
            this.json = json;
        }

        public <T> T get(String name, Class<T> type) {

            if (TextUtils.isEmpty(name)) return null;
            try {
                if (json.isNull(name)) return null;
                for (JSONGetInterface getter : JSONTypes.getInstance().getTypeList()) {
                    if (getter.isSupport(type)) return (T) getter.cast(json, name);
                }

                return type.cast(json.get(name));
            } catch (Exception e) {
                return null;
            }
        }
    }

    class User {
        JSONObject json;

        private User(JSONObject json) {
            if (json == null) throw new IllegalArgumentException();
            this.json = json;
        }

        public <T> T get(String name, Class<T> type) {


            if (TextUtils.isEmpty(name)) return null;
            try {
                if (json.isNull(name)) return null;

                for (JSONGetInterface getter : JSONTypes.getInstance().getTypeList()) {
                    if (getter.isSupport(type)) return (T) getter.cast(json, name);
                }

                return type.cast(json.get(name));
            } catch (Exception e) {
                return null;
            }
        }
    }

    class Agency {
        JSONObject json;

        private Agency(JSONObject json) {
            if (json == null) throw new IllegalArgumentException();
            this.json = json;
        }

        public <T> T get(String name, Class<T> type) {


            if (TextUtils.isEmpty(name)) return null;
            try {
                if (json.isNull(name)) return null;
                for (JSONGetInterface getter : JSONTypes.getInstance().getTypeList()) {
                    if (getter.isSupport(type)) return (T) getter.cast(json, name);
                }

                return type.cast(json.get(name));
            } catch (Exception e) {
                return null;
            }
        }
    }

    class ADAgency {
        JSONObject json;

        private ADAgency(JSONObject json) {
            if (json == null) throw new IllegalArgumentException();
            this.json = json;
        }

        public <T> T get(String name, Class<T> type) {


            if (TextUtils.isEmpty(name)) return null;
            try {
                if (json.isNull(name)) return null;
                for (JSONGetInterface getter : JSONTypes.getInstance().getTypeList()) {
                    if (getter.isSupport(type)) return (T) getter.cast(json, name);
                }

                return type.cast(json.get(name));
            } catch (Exception e) {
                return null;
            }
        }
    }

    class staticMap {
        JSONObject json;

        private staticMap(JSONObject json) {
            if (json == null) throw new IllegalArgumentException();
            this.json = json;
        }

        public <T> T get(String name, Class<T> type) {


            if (TextUtils.isEmpty(name)) return null;
            try {
                if (json.isNull(name)) return null;
                for (JSONGetInterface getter : JSONTypes.getInstance().getTypeList()) {
                    if (getter.isSupport(type)) return (T) getter.cast(json, name);
                }

                return type.cast(json.get(name));
            } catch (Exception e) {
                return null;
            }
        }
    }

}
