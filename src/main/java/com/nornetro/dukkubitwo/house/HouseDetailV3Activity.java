package com.nornetro.dukkubitwo.house;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.JSONGetInterface;
import com.nornetro.dukkubitwo.JSONTypes;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.adapter.AutoScrollAdapter;
import com.nornetro.dukkubitwo.house.asil.danji.AsilDanjiTalkFragment;
import com.nornetro.dukkubitwo.house.asil.school.AsilSchoolFragment;
import com.nornetro.dukkubitwo.house.asil.trade.AsilRealTradeFragment;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.nornetro.dukkubitwo.views.AdaptableGridView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.JsonObject;
import com.sendbird.android.ApplicationUserListQuery;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

import pl.pzienowicz.autoscrollviewpager.AutoScrollViewPager;

public class HouseDetailV3Activity extends NornetroAppBaseActivity {

    public static final String EXTRA_NEW_CHANNEL_URL = "EXTRA_NEW_CHANNEL_URL";
    /**
     * Read-only view over one JSONObject for the listing; the constructor rejects null.
     */
    class House {
        JSONObject houseJson;

        private House(JSONObject obj) {
            MDEBUG.d("House obj : " + obj.toString());
            if (obj == null)
                throw new IllegalArgumentException();
            houseJson = obj;
        }

        /**
         * Returns null when the key is empty, absent or JSON null, and also when any exception is
         * thrown while reading or casting. The first caster in JSONTypes' list that supports the
         * type decides the result. Otherwise the raw value is cast directly, so a boxed type that
         * does not match, such as an Integer value read as Long, ends as null.
         */
        public <T> T get(String key, Class<T> type) {
            if (TextUtils.isEmpty(key))
                return null;

            try {
                if (houseJson.isNull(key)) {
                    return null;
                }
                Iterator<JSONGetInterface> items = JSONTypes.getInstance().getTypeList().iterator();
                while (items.hasNext()) {
                    JSONGetInterface item = items.next();
                    if (item.isSupport(type)) {
                        return (T) item.cast(houseJson, key);
                    }
                }
                return type.cast(houseJson.get(key));
            } catch (Exception e) {
            }
            return null;
        }
    }

    class Report {
        JSONObject reportJson;

        private Report(JSONObject obj) {
            MDEBUG.d("Report obj : " + obj.toString());
            if (obj == null)
                throw new IllegalArgumentException();
            reportJson = obj;
        }

        /**
         * Same lookup rules as House.get, over the report object.
         */
        public <T> T get(String key, Class<T> type) {
            if (TextUtils.isEmpty(key))
                return null;

            try {
                if (reportJson.isNull(key)) {
                    return null;
                }
                Iterator<JSONGetInterface> items = JSONTypes.getInstance().getTypeList().iterator();
                while (items.hasNext()) {
                    JSONGetInterface item = items.next();
                    if (item.isSupport(type)) {
                        return (T) item.cast(reportJson, key);
                    }
                }
                return type.cast(reportJson.get(key));
            } catch (Exception e) {
            }
            return null;
        }
    }
    class User {
        JSONObject userJson;

        private User(JSONObject obj) {
            if (obj == null)
                throw new IllegalArgumentException();
            userJson = obj;
        }

        /**
         * Same lookup rules as House.get, over the user object.
         */
        public <T> T get(String key, Class<T> type) {
            if (TextUtils.isEmpty(key))
                return null;

            try {
                if (userJson.isNull(key)) {
                    return null;
                }
                Iterator<JSONGetInterface> items = JSONTypes.getInstance().getTypeList().iterator();
                while (items.hasNext()) {
                    JSONGetInterface item = items.next();
                    if (item.isSupport(type)) {
                        return (T) item.cast(userJson, key);
                    }
                }
                return type.cast(userJson.get(key));
            } catch (Exception e) {
            }
            return null;
        }
    }
    class Agency {
        JSONObject agencyJson;

        private Agency(JSONObject obj) {
            if (obj == null)
                throw new IllegalArgumentException();
            agencyJson = obj;
        }

        /**
         * Same lookup rules as House.get, over the agency object.
         */
        public <T> T get(String key, Class<T> type) {
            if (TextUtils.isEmpty(key))
                return null;

            try {
                if (agencyJson.isNull(key)) {
                    return null;
                }
                Iterator<JSONGetInterface> items = JSONTypes.getInstance().getTypeList().iterator();
                while (items.hasNext()) {
                    JSONGetInterface item = items.next();
                    if (item.isSupport(type)) {
                        return (T) item.cast(agencyJson, key);
                    }
                }
                return type.cast(agencyJson.get(key));
            } catch (Exception e) {
            }
            return null;
        }
    }
    class ADAgency {
        JSONObject adAgencyJson;

        private ADAgency(JSONObject obj) {
            if (obj == null)
                throw new IllegalArgumentException();
            adAgencyJson = obj;
        }

        /**
         * Same lookup rules as House.get, over the ad-agency object.
         */
        public <T> T get(String key, Class<T> type) {
            if (TextUtils.isEmpty(key))
                return null;

            try {
                if (adAgencyJson.isNull(key)) {
                    return null;
                }
                Iterator<JSONGetInterface> items = JSONTypes.getInstance().getTypeList().iterator();
                while (items.hasNext()) {
                    JSONGetInterface item = items.next();
                    if (item.isSupport(type)) {
                        return (T) item.cast(adAgencyJson, key);
                    }
                }
                return type.cast(adAgencyJson.get(key));
            } catch (Exception e) {
            }
            return null;
        }
    }

    private House mHouse;
    private User mUser;
    private Report mReport;

    private static final int INTENT_REQUEST_HOUSEDETAIL = 501;

    private static final int IN_CHAT_ROOM = 1001;
    private static final int REMARKBILL = 1002;
    private static final int LOG_IN_RESULT = 1003;

    public View mDecorView;

    private List<String> mSelectedIds;

    private AsilDanjiTalkFragment fragmentAsilDanjiTalk;
    private AsilRealTradeFragment fragmentAsilRealTrade;
    private AsilSchoolFragment fragmentAsilSchool;

    private ViewGroup layout_house_detail_top,
            layout_house_detail_banner,
            layout_house_detail_customer_center_link,
            layout_house_detail_basic_info,
            layout_house_detail_location_info,
            layout_house_detail_room_info,
            layout_house_detail_transaction_info,
            layout_house_detail_pptransaction_info,
            layout_house_detail_zmember,
            layout_house_detail_facility_info,
            layout_house_detail_addoption_info,
            layout_house_detail_contact_info,
            layout_house_detail_seller_info,
            layout_house_detail_analysis,
            layout_house_detail_detail_info;

    private TextView tvTopTitle,
            tvTopContractType,
            tvPrice,
            tvPDate,
            tvSubject,
            tvDescriptionDetail,
            tvProfileName,
            tvProfileTitleName,
            tvProfileDescription,
            tvPMove,
            tvPParking,
            tvPHeating,
            tvPOption,
            tvPPFloor,
            tvViewCount,
            tvContact,
            tvRegistration,
            tvContactDescription,
            tvBottomTitle,
            tvAreaInfo,
            tvDealContractType,
            tvPDealContractType,
            tvDealPrice,
            tvPDealPrice,
            tvDealLoan,
            tvDealExpenses,
            tvDealExpensesItem,
            tvPPSize,
            tvFloorInfo,
            tvBuildingType,
            tvLivingRoomForm,
            tvPorchType,
            tvHeatingType,
            tvAircondition,
            tvTerrace,
            tvLivingFacility,
            tvLawUsageName,
            tvTransactionCompleted,
            tvExpense,
            tvExpensePrice,
            tvTotalParking,
            tvBottomName,
            tvBasedState,
            tvCtrtTerm,
            tvDanjiName,
            tvRegistrationLabel,
            tvConfirmLabelDate,
            tvNaverLabelDate,
            tvPeterConfirmDate,
            tvWeekdayLabel,
            tvWeekdayTime,
            tvWeekendLabel,
            tvWeekendTime,
            tvOperatingTime,
            tvReportDate,
            tvBtnMoreRoom,
            tvMapAddress,
            tvBtnLocation,
            tvNaverLabel,
            tvProfileAgencyName,
            tvEvaluationTitle,
            tvGrade,
            tvParkingFee,
            tvAllCount,
            tvConsultationReservation,
            tvBtnAnalysisDetail,
            tvRate,
            tvGradeNoti,
            tvProfileCeoName,
            tvProfileAddress,
            tvProfileTelePhoneLabel,
            tvProfileTelePhone,
            tvProfileRegistrationNumber,
            tvDealLoanStatus,
            tvDealIndividualFeeItems,
            tvTotalHouseholds,
            tvTopAddress,
            tvHTopTitle,
            tvDealMoveDate,
            tvParcelType,
            tvParcelPrice,
            tvPremiumPrice,
            tvRealPrice,
            tvRoomCount,
            tvBathRoomCount,
            tvApprovalDate,
            tvNowObject,
            tvRecObject,
            tvSafetyType,
            tvRegistrationNumberLabel;

    private ImageView ivEmpty,
            ivBtnShare,
            ivBtnBack,
            ivBtnHShare,
            ivBtnHBack,
            ivProfileImg,
            ivGrade,
            ivLetter,
            ivRateArrow,
            ivStaticMap;

    private View vNonImage,
            vConfirmLine,
            vMapCircle,
            vBtnBack,
            vBtnHBack;

    private LinearLayout llNonCrow,
            llCrow,
            llAgencyInfo,
            llBtnConsultationReservation;

    private ViewPager vpImagePager;
    private AdaptableGridView gvOption,
            gvAddOption,
            gvOptionCrow;

    private AutoScrollViewPager autoViewpager;
    private ShimmerFrameLayout mShimmerFrameLayout;

    private AutoScrollAdapter mAutoScrollAdapter;

    private CheckBox cbFavorite, cbHFavorite;
    private CardView cvBtnEnlargementMap, cvBtnRoadMap, cvReport;

    private ConstraintLayout clImageSec,
            clNowObject,
            clRecObject,
            clButtonSec,
            clBtnScrollTop,
            clBtnReport,
            clBottomSec,
            clBtnChat,
            clBtnConfirmChat,
            clBtnConnectCall,
            clReportDim,
            clRegistrationNumberSec,
            clCtrtTermInfo,
            clDanjiName,
            clTransactionInfo,
            clCenterQuestion,
            clNaverConfirm,
            clConfirm,
            clPeterConfirm,
            clLoan,
            clBtnMoreView,
            clContactTime,
            clAnalysisAgency,
            clBtnElectronicContract,
            clParcelTypeInfo,
            clParcelPriceInfo,
            clPremiumPriceInfo,
            clRealPriceInfo,
            clRoomCount,
            clBathRoomCount,
            clBtnNotice,
            clBtnOvalConsultationReservation,
            clBtnJibunView,
            clBtnRoadView,
            clMapButtonSec;

    private TextView tvPLocation;

    private FrameLayout flAsilRealTrade, flAsilDanjiTalk, flAsilSchool;

    private int hidx;

    private static final int IMAGE_CLICKED = 0;
    private static final int HOUSE_REPORT = 4;

    // action bar
    private Toolbar mToolbar;
    private AppBarLayout mAppBarLayout;
    private CollapsingToolbarLayout mCollapsingToolbarLayout;

    private NestedScrollView mScrollView;

    /**
     * Each request kind has its own CompositeDisposable. Clearing one of them, as CallLog does
     * with calllogDisposable, leaves requests of the other kinds running.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private ApplicationUserListQuery mUserListQuery;
    private boolean isMoreView = false;
    private boolean mIsDistinct = true;

    private View layout_house_detailv3;
    private String path = "";
    private CompositeDisposable staticmapDisposable = new CompositeDisposable();
    private CompositeDisposable notecontactDataDisposable = new CompositeDisposable();
    private CompositeDisposable calllogDisposable = new CompositeDisposable();
    private CompositeDisposable analysisDataDisposable = new CompositeDisposable();
    private JSONObject house_obj;

    private boolean isChat = false;
    private boolean is_favorite = false;

    private FaInfo mFaInfo = null;
    private Agency mAgency = null;
    private ADAgency mAdAgency = null;
    private String contacted = "";

    private TelephonyManager telephonyManager = null;
    private boolean isCall = false;

    /**
     * 0 means no OFFHOOK has been seen yet.
     */
    private long callStartTime = 0;
    private long callEndTime = 0;

    private String getlastSeenHouseAddress = "";
    private String getlastSeenHouseThumbnailImageURL = "";
    private String getlastSeenHouseContract = "";
    private String getoriginHouseContract = "";
    private String getlastSeenHousePrice =  "";

    private String getotherUserNickname = "";
    private String getotherUserProfileURL = "";
    private boolean getinElContractRequestActivity = false;

    private String getotherUserContact = "";
    private String getotherUserType = "";
    private String getotherUserPhone = "";
    private String gethidx = "";

    private String otherUserUidx = "";

    /**
     * Measures the call length between OFFHOOK and IDLE and reports it through sendCallAdjust only
     * when the call lasted at least 3 seconds. RINGING is only logged.
     */
    private final PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String str) {
            switch (state) {
                //전화 통화가 중일 때
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    // A non-zero start time marks that an OFFHOOK has been seen. The IDLE branch
                    // depends on this, so callStartTime must stay 0 until the first OFFHOOK.
                    callStartTime = System.currentTimeMillis();
                    MDEBUG.d("CALL_STATE_OFFHOOK PhoneNumber : " + str);
                    break;
                //전화벨이 울릴 때
                case TelephonyManager.CALL_STATE_RINGING:
                    MDEBUG.d("CALL_STATE_RINGING PhoneNumber : " + str);
                    break;
                //통화가 끝났을 때
                case TelephonyManager.CALL_STATE_IDLE:
                    callEndTime = System.currentTimeMillis();

                    // The call is reported only when isCall was set to true before this IDLE
                    // arrives and an OFFHOOK was recorded. An IDLE that comes before any OFFHOOK
                    // is skipped.
                    if (isCall && callStartTime != 0) {
                        // Integer division truncates to whole seconds. For example, 13500 - 10000
                        // ms gives 3 s, which is reported, while 12999 - 10000 ms gives 2 s, which
                        // is not.
                        long time = (callEndTime - callStartTime) / 1000;
                        MDEBUG.d("CALL_STATE_IDLE PhoneNumber : " + str + " / 통화 유지 시간 : " + time + "초");
                        if (time >= 3) {
                            sendCallAdjust();
                        }
                    }
                    // isCall is cleared on every IDLE, whether or not the call was reported. The
                    // next call must set it again to be counted.
                    isCall = false;
                    break;
            }
        }
    };

    /**
     * Sends one call-log record for the listing. Clearing first disposes any earlier call-log
     * request that is still pending, so only the latest response is observed. The response is only
     * logged, and errors are dropped without retry.
     */
    private void CallLog(int hidx, String uidx, String safeNum) {
        calllogDisposable.clear();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("hidx", hidx);
        jsonObject.addProperty("uidx", uidx);
        jsonObject.addProperty("safe_num", safeNum);

        RequestApi service = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.POST)).create(RequestApi.class);
        calllogDisposable.add(service.requestHouseCallLog(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        if (jsonObject != null) {
                            MDEBUG.d("CallLog : " + jsonObject.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onComplete() {}
                })
        );
    }

    /**
     * True only when every check passes, in order: trade_type, contract_type, building_type,
     * building_code, deposit, user_type, c_device. A null contract_type or building_type passes
     * its check. A null in any other field, which includes values that get() fails to read,
     * returns false.
     */
    private boolean assertCanFa(House houseData) {

        String tradeType = houseData.get("trade_type", String.class);
        MDEBUG.d("assertCanFa trade_type : " + tradeType);
        // 직거래 여부
        if (tradeType == null || !tradeType.equals("직거래")) {
            return false;
        } else {
            String contractType = houseData.get("contract_type", String.class);
            MDEBUG.d("assertCanFa contract_type : " + contractType);
            //매매, 단기임대, 상가/사무실 제외
            if (contractType != null && (contractType.equals("매매") || contractType.equals("단기임대") || contractType.equals("상가/사무실")))
                return false;
            else {
                String buildingType = houseData.get("building_type", String.class);
                if (buildingType != null && buildingType.equals("상가/사무실"))
                    return false;
                else {
                    String buildingCode = houseData.get("building_code", String.class);
                    MDEBUG.d("assertCanFa building_code : " + buildingCode);
                    // The length must be exactly 25. Both 24 and 26 characters are rejected.
                    if (buildingCode == null || buildingCode.length() != 25) // 25자리 건물 코드만 허용
                        return false;
                    else {
                        Long deposit = houseData.get("deposit", Long.class);
                        MDEBUG.d("assertCanFa deposit : " + deposit);
                        // The bound is inclusive: 1000000000 passes and 1000000001 is rejected. If
                        // get() cannot read deposit as a Long, it returns null and the listing is
                        // rejected.
                        if (deposit == null || deposit > 1000000000) // 10억
                            return false;
                        else {
                            String userType = houseData.get("user_type", String.class);
                            MDEBUG.d("assertCanFa user_type : " + userType);
                            if (userType == null || !userType.equals("user"))
                                return false;
                            else {
                                String c_device = houseData.get("c_device", String.class);
                                MDEBUG.d("assertCanFa c_device : " + c_device);
                                // A missing c_device is rejected, just like the "cro" value.
                                if (c_device == null || c_device.equals("cro"))
                                    return false;
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Sends one Adjust event with callback parameters sale_num, fcm_token, date, type and, when
     * present, utm_source. State 0 maps to browse, 1 to call and 3 to chatting. Every other value,
     * including 2 and negative numbers, falls to sms.
     */
    public static void callbackAdjust(int state, int sale_num) throws Exception {
        //상태(전화:call, 문자:sms, 채팅:chatting, 조회:browse)
        //browse -> 2duei1, call -> 71vn90, sms -> f2zenm, chatting -> s81ics , UTM_source
        AdjustEvent adjustEvent;
        String type ;
        // The number is sent as decimal text, for example 0 becomes "0".
        String sale_number = ""+sale_num;
        String token = NornetroApplication.pushToken;
        Date currentTime = Calendar.getInstance().getTime();
        // A fresh formatter is made on each call because SimpleDateFormat is not thread-safe and
        // must not be shared as a static. The result is 14 digits in 24-hour time, in the device's
        // default time zone.
        String date = new SimpleDateFormat("yyyyMMddHHmmss").format(currentTime);
        Map<String, String> param = new HashMap<String, String>();
        param.put("sale_num", sale_number);
        param.put("fcm_token", token);
        param.put("date", date);
        if (state == 0) {
            adjustEvent = new AdjustEvent("2duei1");
            type = "browse";
        }else if (state == 1) {
            adjustEvent = new AdjustEvent("71vn90");
            type = "call";
        }else if (state == 3) {
            adjustEvent = new AdjustEvent("s81ics");
            type = "chatting";
        }else {
            adjustEvent = new AdjustEvent("f2zenm");
            type = "sms";
        }
        param.put("type", type);
        // utm_source is added only when it is non-empty according to UtilsClass.isEmpty. Otherwise
        // the key is left out entirely rather than sent empty.
        if(!UtilsClass.isEmpty(NornetroApplication.utm_source)) {
            param.put("utm_source", NornetroApplication.utm_source);
        }
        // HashMap iteration order is unspecified, so the callback parameters are added in no fixed
        // order.
        for (String key : param.keySet()) {
            MDEBUG.d("CallbackAdjust : " + key + " - " + param.get(key));
            adjustEvent.addCallbackParameter(key, param.get(key));
        }
        // The event is handed to the Adjust SDK, and delivery happens outside this method.
        Adjust.trackEvent(adjustEvent);
    }

}
