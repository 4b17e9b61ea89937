/*
 * Shows the detail screen for one property listing, chosen by the hidx id in the launch intent.
 * setExtra shows a shimmer placeholder and requests the detail JSON. getLoadHouseDetail then wraps
 * its parts in the House, User, Report and Agency readers and runs the set* methods that fill each
 * card and wire the call, SMS, chat and e-contract buttons. Title text written by setToolbar is
 * read back later to choose analytics categories, so setToolbar must run before those readers. A
 * PhoneStateListener times outgoing calls, and finish returns the favorite state, a contact flag
 * and any chat data to the caller.
 */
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
import android.content.Intent;
import android.widget.Toast;
import com.nornetro.dukkubitwo.chat.ChatRoomActivity;
import com.nornetro.dukkubitwo.sendbrid.ConnectionManager;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import io.reactivex.Observable;
import org.json.JSONException;
import com.nornetro.dukkubitwo.Utils.UtilsKotlin;
import java.math.BigDecimal;
import java.util.Locale;
import java.text.ParseException;
import java.util.ArrayList;
import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.annotation.NonNull;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.http.ApiCaller;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.sendbird.android.UserListQuery;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.adapter.GridOptionV2Adapter;
import com.nornetro.dukkubitwo.agency.AgencyHouseListV2Activity;
import com.nornetro.dukkubitwo.electroniccontract.ElContractRequestActivity;
import com.nornetro.dukkubitwo.model.SelectFavorite;
import io.reactivex.observers.DisposableSingleObserver;
import android.os.Handler;
import com.google.firebase.analytics.FirebaseAnalytics;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.MotionEvent;
import android.widget.ScrollView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nornetro.dukkubitwo.adapter.ImageSlideAdapter;
import com.nornetro.dukkubitwo.maps.HouseLocationV2Activity;
import com.nornetro.dukkubitwo.maps.RoadviewActivity;
import androidx.core.content.ContextCompat;
import com.nornetro.dukkubitwo.etc.SmsSendV2Activity;
import com.nornetro.dukkubitwo.user.LoginActivity;
import com.nornetro.dukkubitwo.Utils.AppBarStateChangeListener;
import com.nornetro.dukkubitwo.etc.AnalysisPrecautionsDialog;
import com.nornetro.dukkubitwo.etc.CustomerCenterActivity;
import com.nornetro.dukkubitwo.etc.LocationInfoDialog;
import com.nornetro.dukkubitwo.etc.MyWebViewActivity;
import androidx.fragment.app.FragmentTransaction;
import com.nornetro.dukkubitwo.etc.BasicDialog;
import com.nornetro.dukkubitwo.etc.LoginConfirmDialog;
import androidx.annotation.Nullable;
import java.util.StringTokenizer;

/**
 * mFirebaseAnalytics and mAppEventsLogger are used here but not declared, so they come from the
 * NornetroAppBaseActivity class chain.
 */
public class HouseDetailV3Activity extends NornetroAppBaseActivity {

    /**
     * The chat intents below use the literal "EXTRA_NEW_CHANNEL_URL" key rather than this
     * constant; both spell the same text, so renaming one breaks the match.
     */
    public static final String EXTRA_NEW_CHANNEL_URL = "EXTRA_NEW_CHANNEL_URL";


    /**
     * Typed reader over the "house" object of the detail response; mHouse is the instance that
     * every card setter reads.
     */
    class House {
        JSONObject houseJson;

        /**
         * Private, and created in the shown code only in getLoadHouseDetail, from house_obj's
         * "house" object.
         */
        private House( JSONObject houseJsonObject) {
            MDEBUG.d("House obj : " + houseJsonObject.toString());
            if(houseJsonObject == null) {
                throw new IllegalArgumentException();
            }
            houseJson = houseJsonObject;
        }

        // Reads a value of the given type; null when the key is empty, missing or not convertible
        public <T> T get(String strJsonKey, Class<T> clazzKey) {

            // An empty or null key returns null at once, without touching the JSON.
            if(TextUtils.isEmpty(strJsonKey)) {
                return null;
            }

            try {
                // isNull is true both for a missing key and for a JSON null, so callers cannot
                // tell the two apart; both come back as null.
                if(houseJson.isNull(strJsonKey) == true) {
                    return null;
                }

                // Asks the shared JSONTypes list in order. The first getter whose isSupport
                // accepts the requested class does the conversion, and later getters are never
                // consulted.
                for(JSONGetInterface getter : JSONTypes.getInstance().getTypeList()) {
                    if (getter.isSupport(clazzKey)) {
                        return (T) getter.cast(houseJson, strJsonKey);
                    }
                }

                // With no getter for the class, the raw value is cast. A mismatch throws
                // ClassCastException, and the empty catch below turns it into null.
                return clazzKey.cast(houseJson.get(strJsonKey));

            } catch (Exception e) {

            }
            // Reached only after an exception, so any conversion failure yields null.
            return null;
        }

    }

    /**
     * Typed reader over the "report" object; setHouseReport reads report_idx and c_date through
     * it.
     */
    class Report {
        JSONObject reportJson;
        private Report(JSONObject json) {
            MDEBUG.d("Report obj : " + json.toString());
            if(json == null) {
                throw new IllegalArgumentException();
            }

            this.reportJson = json;
        }

        /**
         * Same lookup as House.get. An empty key, a missing or JSON-null value, or a failed
         * conversion all return null.
         */
        public <T> T get(final String key, Class<T> tClass) {
            if(TextUtils.isEmpty(key)) {
                return null;
            }

            // TODO 개선필요.. 타입이 잘못왔을경우 예외처리를 해야한다..
            try {
                if(reportJson.isNull(key)) {
                    return null;
                }
                for (JSONGetInterface getInterface : JSONTypes.getInstance().getTypeList()) {
                    if (getInterface.isSupport(tClass)) {
                        return (T) getInterface.cast(reportJson, key);
                    }
                }

                return tClass.cast(reportJson.get(key));
            } catch(Exception e) {
                return null;
            }
        }
    }

    /**
     * Typed reader over the "user" object. Contact numbers, names and the call-time fields for
     * CallableTime are read through it.
     */
    class User {
        JSONObject userJson;
        private User(JSONObject json) {
            if(json == null) {
                throw new IllegalArgumentException();
            }

            this.userJson = json;
        }

        /**
         * Same null-on-failure lookup as House.get, over userJson.
         */
        public <T> T get(final String key, Class<T> tClass) {
            if(TextUtils.isEmpty(key)) {
                return null;
            }

            try {
                if(userJson.isNull(key)) {
                    return null;
                }

                for (JSONGetInterface getInterface : JSONTypes.getInstance().getTypeList()) {
                    if (getInterface.isSupport(tClass)) {
                        return (T) getInterface.cast(userJson, key);
                    }
                }

                return tClass.cast(userJson.get(key));

            }catch(Exception e) {
                return null;
            }
        }
    }


    /**
     * Typed reader over the "agency" object; getLoadHouseDetail builds it only when the response
     * has a non-null agency, so mAgency stays null for other listings.
     */
    class Agency {
        JSONObject agencyJson;

        private Agency(JSONObject json) {
            if (json == null) {
                throw new IllegalArgumentException();
            }

            this.agencyJson = json;
        }

        /**
         * Same lookup as the other readers. The inline comments mark the JSONTypes branch and the
         * plain-cast branch.
         */
        public <T> T get(final String key, final Class<T> type) {
            if (TextUtils.isEmpty(key)) {
                return null;
            }
            try {
                if (this.agencyJson.isNull(key))
                    return null;

                for (JSONGetInterface jsongi : JSONTypes.getInstance().getTypeList()) {
                    if (jsongi.isSupport(type)) { // Do a JSONType
                        return (T) jsongi.cast(this.agencyJson, key);
                    }
                }

                // Do a Object type
                return type.cast(this.agencyJson.get(key));
            } catch (Exception e) {
            }
            return null;
        }
    }


    /**
     * Typed reader over the "ad_agency" object, built only when that key is present and not null.
     */
    class ADAgency {
        JSONObject adAgencyJson;
        private ADAgency(JSONObject json) {
            if(json == null) {
                throw new IllegalArgumentException();
            }

            this.adAgencyJson = json;
        }

        /**
         * Same null-on-failure lookup as House.get, over adAgencyJson.
         */
        public <T> T get(final String key, Class<T> tClass) {
            if(TextUtils.isEmpty(key)) {
                return null;
            }

            // TODO 개선필요.. 타입이 잘못왔을경우 예외처리를 해야한다..
            try {
                if(adAgencyJson.isNull(key)) {
                    return null;
                }
                for (JSONGetInterface getInterface : JSONTypes.getInstance().getTypeList()) {
                    if (getInterface.isSupport(tClass)) {
                        return (T) getInterface.cast(adAgencyJson, key);
                    }
                }

                return tClass.cast(adAgencyJson.get(key));
            } catch(Exception e) {
                return null;
            }
        }
    }

    /**
     * 매물 정보
     */
    private House mHouse;
    /**
     * Reader for the listing owner's "user" object, set in getLoadHouseDetail and read by the
     * agency "more rooms" button.
     */
    private User mUser;
    /**
     * Reader for the "report" object, handed to setHouseReport.
     */
    private Report mReport;

    /**
     * Request code used when ElContractRequestActivity is opened from a chat; its RESULT_OK copies
     * the chat extras into the get* fields and finishes this screen.
     */
    private static final int INTENT_REQUEST_HOUSEDETAIL = 501;

    /**
     * Request code for ChatRoomActivity; when it returns, onActivityResult disconnects SendBird.
     */
    private static final int IN_CHAT_ROOM = 1001;
    /**
     * onActivityResult handles this value through a literal 1002 case; on RESULT_OK it stores the
     * returned hidx and finishes.
     */
    private static final int REMARKBILL = 1002;
    /**
     * Request code for the login screen opened by cbFavorite; on RESULT_OK the detail is reloaded.
     */
    private static final int LOG_IN_RESULT = 1003;

    /**
     * Decor view used by mNavigationHidden.
     */
    public View mDecorView;

    /**
     * Member ids for the chat channel. Created empty in settingView; connectToSendBird clears it
     * and adds exactly one id before creating a channel.
     */
    private List<String> mSelectedIds;

    /**
     * The three fragments exist only after transactionAsilFragments runs for an apartment, so
     * dispatchTouchEvent checks them for null.
     */
    private AsilDanjiTalkFragment fragmentAsilDanjiTalk;
    private AsilRealTradeFragment fragmentAsilRealTrade;
    private AsilSchoolFragment fragmentAsilSchool;

    /**
     * Section containers that the setters show or hide depending on listing kind and available
     * data.
     */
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

    /**
     * tvTopTitle matters beyond display: its text, set by setToolbar, is read back by safecall,
     * setGoodsType, the SMS, chat and favorite handlers to pick analytics categories.
     */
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

    /**
     * Image pager that loops through the adapter; setImage starts it far into the list and
     * recenters it when scrolling stops.
     */
    private ViewPager vpImagePager;
    /**
     * Option grids: gvOption for regular listings, gvAddOption for the extra features,
     * gvOptionCrow for listings whose c_device is "cro".
     */
    private AdaptableGridView gvOption,
            gvAddOption,
            gvOptionCrow;

    /**
     * Banner pager filled by getLoadBanner; it advances on its own every four seconds.
     */
    private AutoScrollViewPager autoViewpager;

    /**
     * Loading placeholder that showSampleData toggles against the real content.
     */
    private ShimmerFrameLayout mShimmerFrameLayout; // 샘플 데이터

    private AutoScrollAdapter mAutoScrollAdapter;

    /**
     * cbFavorite and cbHFavorite are both checked by setToolbar; either one toggles is_favorite
     * and sends the matching request.
     */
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

        /**
         * Shop-location row, filled only for listings whose c_device is "cro".
         */
        private TextView tvPLocation;//=====(기타 거래(CRO)-매장위치)

    /**
     * Containers for the three apartment fragments, hidden for every other building type.
     */
    private FrameLayout flAsilRealTrade, flAsilDanjiTalk, flAsilSchool;

    /**
     * Listing id taken from the launch intent, 0 when absent or unparsable. It keys every request,
     * the share link and the SMS body.
     */
    private int hidx;

    /**
     * Request code for ShowImageListActivity; the returned position is applied to the pager.
     */
    private static final int IMAGE_CLICKED = 0;
    /**
     * Request code whose RESULT_OK triggers refresh.
     */
    private static final int HOUSE_REPORT = 4;

    // action bar
    private Toolbar mToolbar;
    /**
     * App bar with the photo slider; hidden when the response has no images.
     */
    private AppBarLayout mAppBarLayout; // 사진 메인 슬라이더
    private CollapsingToolbarLayout mCollapsingToolbarLayout;

    /**
     * Scroll container that clBtnScrollTop jumps to the top.
     */
    private NestedScrollView mScrollView;

    /**
     * Shared by the detail load and both favorite requests, and each of those clears it first, so
     * starting one cancels whichever of the others is still pending.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Application user list query created by loadInitialUserList.
     */
    private ApplicationUserListQuery mUserListQuery;


    /**
     * Expanded state of the description text: false means eight lines, true means unlimited.
     */
    private boolean isMoreView = false;
    /**
     * Passed as isDistinct when creating channels, which asks SendBird to reuse an existing
     * channel with the same members rather than create another.
     */
    private boolean mIsDistinct = true;

    /**
     * Main content view, hidden while the shimmer runs.
     */
    private View layout_house_detailv3;
    /**
     * The "path" extra from the launch intent; null when the caller did not pass one.
     */
    private String path = "";
    /**
     * Each request kind has its own container so that clearing one request does not cancel
     * another; onDestroy clears all of them.
     */
    private CompositeDisposable staticmapDisposable = new CompositeDisposable();
    private CompositeDisposable notecontactDataDisposable = new CompositeDisposable();
    private CompositeDisposable calllogDisposable = new CompositeDisposable();


    private CompositeDisposable analysisDataDisposable = new CompositeDisposable();


    /**
     * Full detail response; also read directly for peterVerified, images, facilities and
     * pp_safe_number.
     */
    private JSONObject house_obj; // 매물 상세 정보

    /**
     * True when the screen was opened from a chat. The chat button then just finishes, and finish
     * returns RESULT_CANCELED.
     */
    private boolean isChat = false;

    /**
     * Favorite state sent back in finish as "true" or null; the favorite handlers flip it before
     * the server answers.
     */
    private boolean is_favorite = false;

    /**
     * Built only when assertCanFa accepts the listing, so it stays null for every other listing.
     */
    private FaInfo mFaInfo = null;
    /**
     * Agency reader, or null when the response has no agency.
     */
    private Agency mAgency = null;
    private ADAgency mAdAgency = null;
    /**
     * Set to "1" once a call or SMS is started, and returned to the caller in finish.
     */
    private String contacted = "";

    /**
     * Fetched once by registerPhoneStateListener; unregistered in onDestroy.
     */
    private TelephonyManager telephonyManager = null;
    /**
     * Armed by resetCallTime after safecall and cleared at the next idle state, so only calls
     * started from this screen are timed.
     */
    private boolean isCall = false;

    /**
     * Wall-clock time at which the call went off-hook, or 0 when no off-hook state was seen since
     * the call was armed.
     */
    private long callStartTime = 0;
    private long callEndTime = 0;

    /**
     * These get* fields start empty. They are copied from ElContractRequestActivity's result in
     * onActivityResult and sent back unchanged in finish.
     */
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

    /**
     * Other party's uidx returned by ElContractRequestActivity; passed on in finish.
     */
    private String otherUserUidx = "";

    /**
     * Times calls started from this screen. Off-hook stamps the start, idle stamps the end, and a
     * call lasting three seconds or more reports a conversion.
     */
    private final PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String str) {
            switch (state) {
                //전화 통화가 중일 때
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    // Off-hook marks the start of the measured interval.
                    callStartTime = System.currentTimeMillis();
                    MDEBUG.d("CALL_STATE_OFFHOOK PhoneNumber : " + str);
                    break;
                //전화벨이 울릴 때
                case TelephonyManager.CALL_STATE_RINGING:
                    MDEBUG.d("CALL_STATE_RINGING PhoneNumber : " + str);
                    break;
                //통화가 끝났을 때
                case TelephonyManager.CALL_STATE_IDLE:
                    // Idle arrives both when a call ends and when the listener is first
                    // registered, so the timing below depends on isCall and callStartTime.
                    callEndTime = System.currentTimeMillis();

                    // Counts only a call armed by safecall that also passed through off-hook;
                    // resetCallTime zeroes callStartTime so a stale start is never reused.
                    if (isCall && callStartTime != 0) {
                        // Milliseconds to whole seconds, truncated: a 4,800 ms call gives 4, a
                        // 2,900 ms call gives 2.
                        long time = (callEndTime - callStartTime) / 1000;
                        MDEBUG.d("CALL_STATE_IDLE PhoneNumber : " + str + " / 통화 유지 시간 : " + time + "초");
                        // Calls of three seconds or more report a conversion; shorter ones are
                        // ignored.
                        if (time >= 3) {
                            sendCallAdjust();
                        }
                    }
                    // Disarms, so the next idle state without a new safecall is not timed.
                    isCall = false;
                    break;
            }
        }
    };

    /**
     * Posts a call record of hidx, uidx and safe_num. The clear() cancels any earlier log request
     * that is still pending; the reply is only logged and errors are ignored.
     */
    private void CallLog(int hidx, String uidx, String safeNum) {
        calllogDisposable.clear();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("hidx", hidx);
        jsonObject.addProperty("uidx", uidx);
        jsonObject.addProperty("safe_num", safeNum);

        // This request uses the POST client, unlike the GET reads elsewhere.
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
     * Decides whether FaInfo is built. It returns true only when every test passes: direct deal;
     * contract not sale, short-term or store/office; building type not store/office; a
     * 25-character building code; a deposit of at most 1,000,000,000; user_type "user"; and a
     * c_device that is present and not "cro".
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
                    // Only a building code of exactly 25 characters passes; a null code or any
                    // other length fails.
                    if (buildingCode == null || buildingCode.length() != 25) // 25자리 건물 코드만 허용
                        return false;
                    else {
                        Long deposit = houseData.get("deposit", Long.class);
                        MDEBUG.d("assertCanFa deposit : " + deposit);
                        // A deposit of 1,000,000,000 passes and 1,000,000,001 fails; a missing
                        // deposit also fails.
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
                                // A missing c_device fails as well as "cro".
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
     * Sends an Adjust event for this sale number, tagged with the push token, a timestamp and a
     * type. state 0 is "browse", 1 is "call", 3 is "chatting", and any other value, including 2,
     * is "sms".
     */
    public static void callbackAdjust(int state, int sale_num) throws Exception {
        //상태(전화:call, 문자:sms, 채팅:chatting, 조회:browse)
        //browse -> 2duei1, call -> 71vn90, sms -> f2zenm, chatting -> s81ics , UTM_source
        AdjustEvent adjustEvent;
        String type ;
        // The sale number is sent as text, so hidx 1234 becomes "1234".
        String sale_number = ""+sale_num;
        String token = NornetroApplication.pushToken;
        Date currentTime = Calendar.getInstance().getTime();
        // Timestamp pattern is year to second with no separators, 14 digits long, in the device's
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
        // utm_source is added only when the application holds a non-empty value.
        if(!UtilsClass.isEmpty(NornetroApplication.utm_source)) {
            param.put("utm_source", NornetroApplication.utm_source);
        }
        // Every entry, type included, becomes an Adjust callback parameter; iteration order is the
        // HashMap's and is not fixed.
        for (String key : param.keySet()) {
            MDEBUG.d("CallbackAdjust : " + key + " - " + param.get(key));
            adjustEvent.addCallbackParameter(key, param.get(key));
        }
        // The event is tracked after all parameters are attached, so parameters added later would
        // be lost.
        Adjust.trackEvent(adjustEvent);
    }

    /**
     * Logs in to SendBird as the current user, updates the nickname and push token, then creates a
     * channel with one partner: the agency for verified listings, otherwise the listing owner.
     */
    private void connectToSendBird(JSONObject json, House house, String otherNickname, User user, Agency agency) {
        // Disabled to block repeat taps; the failure path and the channel callbacks turn it back
        // on.
        clBtnChat.setEnabled(false);

        ConnectionManager.login(NornetroApplication.loginData.getUidx(), new SendBird.ConnectHandler() {
            @Override
            public void onConnected(com.sendbird.android.User sendBirdUser, SendBirdException e) {
                // On login failure the button is re-enabled and a toast shown; no channel is
                // attempted.
                if (e != null) {
                    // Error!
                    clBtnChat.setEnabled(true);

                    Toast.makeText(
                            HouseDetailV3Activity.this, "sendBird login failed", Toast.LENGTH_SHORT)
                            .show();

                    return;
                }

                MDEBUG.d("connectToSendBird 1");

                // Agents and "gosin" users are shown as "nickname,agency_name"; any other
                // non-empty type uses the plain nickname.
                if(!UtilsClass.isEmpty(NornetroApplication.loginData.getUser_type())) {
                    if (NornetroApplication.loginData.getUser_type().equals("agent") || NornetroApplication.loginData.getUser_type().equals("gosin")) {
                        String nickname = NornetroApplication.loginData.getNickname()+","+NornetroApplication.loginData.getAgency_name();
                        MDEBUG.d("connectToSendBird 2");
                        UtilsClass.updateCurrentUserInfo(nickname, NornetroApplication.loginData.getProile_image());

                    } else {
                        UtilsClass.updateCurrentUserInfo(NornetroApplication.loginData.getNickname(), NornetroApplication.loginData.getProile_image());
                        MDEBUG.d("connectToSendBird 3");
                    }

                }


                // Registers the push token for the logged-in SendBird user, passing true as the
                // unique flag.
                SendBird.registerPushTokenForCurrentUser(NornetroApplication.pushToken, true, null);


                MDEBUG.d("connectToSendBird mSelectedIds : " + mSelectedIds.toString());
                // Cleared so exactly one partner id is sent even after an earlier chat attempt.
                mSelectedIds.clear();
                try {
                    // A "true" peterVerified routes the chat to the agency's uidx and the
                    // verified-channel builder.
                    if (!UtilsClass.isEmpty(json.getString("peterVerified")) && json.getString("peterVerified").equals("true")) {
                        String _agencyName = "";
                        _agencyName = agency.get("uidx",String.class);//부동산 uidx로 request 발생

                        mSelectedIds.add(_agencyName);
                        createGroupChannelVerifiedHouse(mSelectedIds, mIsDistinct, json, house, otherNickname, user, agency);
                    } else {
                        // Otherwise the partner is the owner of the listing, taken from the
                        // house's uidx.
                        String _house_uidx = house.get("uidx", String.class);

                        mSelectedIds.add(_house_uidx);

                        // otherNickname becomes part of the channel name built in
                        // createGroupChannel.
                        createGroupChannel(mSelectedIds, mIsDistinct, json, house, otherNickname, user, agency);
                    }

                } catch (JSONException er){
                    er.printStackTrace();
                }

            }
        });
    }

    /**
     * Entry point of the chat button. It checks the SendBird login and computes a display name for
     * the partner, then hands off to connectToSendBird.
     */
    private void connectToSendBirdOther(JSONObject json, House house, User user, Agency agency) {
        clBtnChat.setEnabled(false);

        // Sign in as the current user, work out the owner's display name, then reconnect as the current user
        String _house_uidx = house.get("uidx", String.class);
        ConnectionManager.login(NornetroApplication.loginData.getUidx(), new SendBird.ConnectHandler() {
            @Override
            public void onConnected(com.sendbird.android.User sendBirdUser, SendBirdException e) {
                if (e != null) {
                    // Error!
                    clBtnChat.setEnabled(true);

                    Toast.makeText(
                            HouseDetailV3Activity.this, "sendBird login failed", Toast.LENGTH_SHORT)
                            .show();

                    return;
                }


                try {
                    // Starts with the user's name; profile_img is read but only the name is passed
                    // on.
                    String _name = user.get("name", String.class);
                    String _profile_img = "";
                    if(!UtilsClass.isEmpty(user.get("profile_img",String.class))) {
                        _profile_img = user.get("profile_img", String.class);
                    }

                    clBtnChat.setEnabled(true);
                    // The name is replaced only for verified listings that have an agency with a
                    // name; in every other case the user's name is kept.
                    if(!json.isNull("agency") && !UtilsClass.isEmpty(agency.get("agency_name",String.class))) {

                        if (!UtilsClass.isEmpty(json.getString("peterVerified")) && json.getString("peterVerified").equals("true")) {
                            _name = "우리집 확인매물 관리센터";
                            MDEBUG.d("connectToSendBirdOther peterVerified name + agencyname : " + "우리집 확인매물 관리센터");
                        }
                        else {
                            MDEBUG.d("connectToSendBirdOther name + agencyname : " + _name + "," + agency.get("agency_name", String.class));
                        }
                    }
                    else {
                        MDEBUG.d("connectToSendBirdOther name 1 : " + _name);
                    }

                    // Disconnects before connectToSendBird, which logs in again.
                    UtilsClass.sendBirdDisconnect();

                    MDEBUG.d("connectToSendBirdOther _houseName 1 : " + _name);
                    final String _houseName = _name;


                    connectToSendBird(json, house, _houseName, user, agency);

                }
                catch (JSONException ex) {

                    ex.printStackTrace();
                }

            }
        });
    }

    /**
     * Logged-out users send an empty uidx, so the server gets an empty value rather than null.
     */
    private Observable<JsonObject> createDetailObservable(RequestApi api) {
        return api.requestHouseDetail(hidx, TextUtils.isEmpty(NornetroApplication.loginData.getUidx()) ? "" : NornetroApplication.loginData.getUidx());
    }

    /**
     * Creates or reuses the SendBird channel with the listing owner and opens ChatRoomActivity
     * with a listing summary: address, thumbnail, short contract code, price text, partner name
     * and contact fields.
     */
    private void createGroupChannel(List<String> userIds, boolean isDistinct, JSONObject json, House house, String _otherNickname, User user, Agency agency) {


        MDEBUG.d("userIds : " + userIds);
        // Runs an application user query whose result is only logged; channel creation does not
        // wait for it.
        loadInitialUserList();

        // Channel name follows the pattern "nickname(uidx)과(와) partner(owner uidx)의 대화", naming
        // both sides of the chat.
        GroupChannel.createChannelWithUserIds(userIds, isDistinct, NornetroApplication.loginData.getNickname()+"("+NornetroApplication.loginData.getUidx()+")과(와) "+_otherNickname+"("+house.get("uidx",String.class)+")의 대화", "", "", new GroupChannel.GroupChannelCreateHandler() {
            @Override
            public void onResult(GroupChannel groupChannel, SendBirdException e) {
                // On failure the button is re-enabled and nothing is opened.
                if (e != null) {
                    // Error!
                    clBtnChat.setEnabled(true);
                    return;
                }
                try {

                    String _address = "";

                    if(!UtilsClass.isEmpty(house.get("sigudong",String.class))) {
                        _address = house.get("sigudong", String.class);
                    }

                    String _image = "";

                    if(!UtilsClass.isEmpty(json.getString("first_thumnail_image"))) {
                        _image = json.getString("first_thumnail_image");
                    }

                    String _agentalName = "";

                    if(!json.isNull("agency") && !UtilsClass.isEmpty(agency.get("agency_name",String.class))) {
                        _agentalName = agency.get("agency_name",String.class);
                    }

                    String _type = "";
                    String _priceResult = "";

                    // Each contract type gets a one-letter code and a price string; types outside
                    // the switch keep both empty.
                    if(!TextUtils.isEmpty(house.get("contract_type",String.class))) {
                        switch (house.get("contract_type", String.class)) {
                            case "매매":
                                _type = "매";
                                _priceResult = getFormatedDeposit(house);
                                // When the formatted deposit has both 억 and 만원, the last two
                                // characters are cut: "1억 5000만원" would become "1억 5000만".
                                if(_priceResult.contains("억") && _priceResult.contains("만원"))
                                    _priceResult = _priceResult.substring(0, _priceResult.length()-2);
                                else if(_priceResult.contains("억"))
                                    _priceResult = getFormatedDeposit(house);
                                break;
                            case "전세":
                                _type = "전";

                                _priceResult = getFormatedDeposit(house);
                                if(_priceResult.contains("억") && _priceResult.contains("만원"))
                                    _priceResult = _priceResult.substring(0, _priceResult.length()-2);
                                else if(_priceResult.contains("억"))
                                    _priceResult = getFormatedDeposit(house);
                                break;
                            case "월세":
                                _type = "월";
                                _priceResult = getFormatedDeposit(house);
                                if(_priceResult.contains("억") && _priceResult.contains("만원"))
                                    _priceResult = _priceResult.substring(0, _priceResult.length()-2);

                                // Monthly rent appends "/" and the fee, then drops the last two
                                // characters of the combined text, so a fee ending in "만원" loses
                                // that suffix.
                                _priceResult = _priceResult + "/" + getFormatedMonthlyFee(house);
                                _priceResult = _priceResult.substring(0, _priceResult.length()-2);
                                break;
                            case "단기":
                                _type = "단";
                                // Short-term prices also drop the last two characters and then
                                // remove every remaining "원".
                                _priceResult = getFormatedDeposit(house) + "/" + getFormatedMonthlyFee(house);
                                _priceResult = _priceResult.substring(0, _priceResult.length() - 2);
                                _priceResult = _priceResult.replace("원","");
                                break;
                            case "단기임대":
                                _type = "단";
                                _priceResult = getFormatedDeposit(house) + "/" + getFormatedMonthlyFee(house);
                                _priceResult = _priceResult.substring(0, _priceResult.length() - 2);
                                _priceResult = _priceResult.replace("원","");
                                break;
                        }
                    }

                    // The partner name is "name,agency" when the response has an agency; if
                    // agency_name is empty, the empty _agentalName is used.
                    String _otherUserNickname = "";
                    if(!UtilsClass.isEmpty(json.getJSONObject("user").getString("name"))) {

                        _otherUserNickname = json.getJSONObject("user").getString("name");

                        if(!json.isNull("agency")) {
                            _otherUserNickname = _otherUserNickname+","+(!UtilsClass.isEmpty(agency.get("agency_name",String.class)) ? agency.get("agency_name",String.class) : _agentalName);
                        }
                    }
                    MDEBUG.d("connectToSendBird createGroupChannel _otherUserNickname : " + _otherUserNickname);

                    String _profile_img_path = "";
                    if(!UtilsClass.isEmpty(json.getJSONObject("user").getString("profile_img_path"))) {
                        _profile_img_path = json.getJSONObject("user").getString("profile_img_path");
                    }

                    Intent intent = new Intent(HouseDetailV3Activity.this, ChatRoomActivity.class);

                    intent.putExtra("EXTRA_NEW_CHANNEL_URL", groupChannel.getUrl());
                    intent.putExtra("lastSeenHouseAddress", _address);
                    intent.putExtra("lastSeenHouseThumbnailImageURL", _image);
                    intent.putExtra("lastSeenHouseContract", _type);
                    intent.putExtra("originHouseContract", house.get("contract_type",String.class));
                    intent.putExtra("lastSeenHousePrice", _priceResult);
                    intent.putExtra("otherUserNickname", _otherUserNickname);
                    intent.putExtra("otherUserProfileURL", _profile_img_path);
                    intent.putExtra("otherUserContact", user.get("safe_number",String.class));
                    intent.putExtra("otherUserType", user.get("user_type",String.class));
                    intent.putExtra("otherUserPhone", user.get("mobile_phone",String.class));
                    intent.putExtra("hidx", house.get("hidx",String.class));
                    intent.putExtra("subject", house.get("subject",String.class));
                    intent.putExtra("building_type", house.get("building_type",String.class));
                    // client_type is the registrant's role from getClientType, "기타 관계자" when
                    // unknown.
                    intent.putExtra("client_type", getClientType(json));

                    intent.putExtra("uidx", user.get("uidx",String.class));
                    // Call-hours text is computed from the owner's call fields by
                    // UtilsClass.assertCallableTime.
                    intent.putExtra("callabletime", UtilsClass.assertCallableTime(new CallableTime(user)));

                    // Lump-sum leases and sales send the deposit as price; every other contract
                    // sends the monthly fee.
                    if(house.get("contract_type",String.class).contains("전세") || house.get("contract_type",String.class).contains("매매"))
                        intent.putExtra("price", house.get("deposit", String.class));
                    else
                        intent.putExtra("price", house.get("monthly_fee", String.class));

                    // The result code lets onActivityResult disconnect SendBird when the chat
                    // closes.
                    startActivityForResult(intent, IN_CHAT_ROOM);
                }
                catch (JSONException ex){
                    ex.printStackTrace();
                }

                // Re-enabled after both a successful start and a JSON failure.
                clBtnChat.setEnabled(true);
            }
        });

    }

    /**
     * Creates a SendBird group channel for a verified house and opens the chat room with it.
     */
    private void createGroupChannelVerifiedHouse(
            List<String> userId, boolean _isDistinct,
            JSONObject houseJsonObj, House houseObject, String customToken, User userObject, Agency agencyObject
    ) {
        // Verified-listing variant of createGroupChannel. It adds a custom channel type and a
        // "peterVerified" extra, and it uses the agency uidx in the channel name.
        MDEBUG.d("connectToSendBird createGroupChannel VerifiedHouse userIds : " + userId);
        loadInitialUserList();

        // customToken is the display name passed in from connectToSendBird; it stands in the
        // channel name next to the agency's uidx.
        String _userNicknames = NornetroApplication.loginData.getNickname() +
                "(" + NornetroApplication.loginData.getUidx() + ")" +
                "과(와) " +
                customToken +
                "(" + agencyObject.get("uidx", String.class) + ")" +
                "의 대화";

        // Custom channel type "verifiedHouse::" followed by hidx, so each verified listing gets
        // its own type.
        String _channelCode = "verifiedHouse::" + houseObject.get("hidx", String.class);
        MDEBUG.d("connectToSendBird createGroupChannel VerifiedHouse name : " + customToken);


        GroupChannel.createChannelWithUserIds(userId, _isDistinct, _userNicknames, "", "", _channelCode, new GroupChannel.GroupChannelCreateHandler() {
            @Override
            public void onResult(GroupChannel groupChannel, SendBirdException e) {
                if (e != null) {    // Error.
                    return;
                }

                try {
                    MDEBUG.d("connectToSendBird createGroupChannel VerifiedHouse groupChannel : " + groupChannel.toString());
                    MDEBUG.d("connectToSendBird createGroupChannel VerifiedHouse groupChannel : " + groupChannel.getName());

                    String _houseAddress = "";
                    String _houseThumbnailImageURL = "";
                    String _seller_uidx = "";
                    String _house_contract = "";
                    String _house_price = "";
                    String _otherUserNickname = "";
                    String _otherUserProfileURL= "";

                    if (!UtilsClass.isEmpty(houseObject.get("sigudong", String.class))) {
                        _houseAddress = houseObject.get("sigudong", String.class);
                    }

                    if (!UtilsClass.isEmpty(houseJsonObj.getString("first_thumnail_image"))) {
                        _houseThumbnailImageURL = houseJsonObj.getString("first_thumnail_image");
                    }

                    // With an agency present, its name is used as the fallback partner label
                    // below.
                    if (!houseJsonObj.isNull("agency")) {
                        if (!UtilsClass.isEmpty(agencyObject.get("agency_name", String.class))) {
                            _seller_uidx = agencyObject.get("agency_name", String.class);
                        }
                    }

                    if (!TextUtils.isEmpty(houseObject.get("contract_type", String.class))) {
                        // Same short codes and price rules as createGroupChannel; unknown contract
                        // types clear both strings through the default case.
                        switch (houseObject.get("contract_type", String.class)) {
                            case "월세":
                                _house_contract = "월";
                                _house_price = getFormatedDeposit(houseObject);
                                if (_house_price.contains("억") && _house_price.contains("만원")) {
                                    _house_price = _house_price.substring(0, _house_price.length() - 2);
                                }
                                _house_price = _house_price + "/" + getFormatedMonthlyFee(houseObject);
                                _house_price = _house_price.substring(0, _house_price.length() - 2);
                                break;
                            case "전세":
                                _house_contract = "전";
                                _house_price = getFormatedDeposit(houseObject);

                                if (_house_price.contains("억") && _house_price.contains("만원")) {
                                    _house_price = _house_price.substring(0, _house_price.length() - 2);
                                } else {
                                    if (_house_price.contains("억")) {
                                        _house_price = getFormatedDeposit(houseObject);
                                    }
                                }
                                break;
                            case "매매":
                                _house_contract = "매";
                                _house_price = getFormatedDeposit(houseObject);

                                if (_house_price.contains("억") && _house_price.contains("만원")) {
                                    _house_price = _house_price.substring(0, _house_price.length() - 2);
                                } else {
                                    if (_house_price.contains("억")) {
                                        _house_price = getFormatedDeposit(houseObject);
                                    }
                                }
                                break;
                            case "단기":
                                _house_contract = "단";
                                _house_price = getFormatedDeposit(houseObject) + "/" + getFormatedMonthlyFee(houseObject);
                                _house_price = _house_price.substring(0, _house_price.length() - 2).replace("원", "");
                                break;
                            case "단기임대":
                                _house_contract = "단";
                                _house_price = getFormatedDeposit(houseObject) + "/" + getFormatedMonthlyFee(houseObject);
                                _house_price = _house_price.substring(0, _house_price.length() - 2);
                                _house_price = _house_price.replace("원", "");
                                break;
                            default:
                                _house_contract = "";
                                _house_price = "";
                        }
                    }

                    // Verified listings show a fixed centre name as the partner; others show
                    // "name" or "name,agency".
                    if (!UtilsClass.isEmpty(houseJsonObj.getJSONObject("user").getString("name"))) {
                        if (houseJsonObj.getString("peterVerified").equals("true")) {
                            _otherUserNickname = "예시 확인매물 관리센터";
                            MDEBUG.d("connectToSendBird createGroupChannel VerifiedHouse _otherUserNickname 1 : " + _otherUserNickname);
                        } else {
                            _otherUserNickname = houseJsonObj.getJSONObject("user").getString("name");
                            MDEBUG.d("connectToSendBird createGroupChannel VerifiedHouse _otherUserNickname 2 : " + _otherUserNickname);

                            if (!houseJsonObj.isNull("agency")) {
                                _otherUserNickname = _otherUserNickname + "," +
                                        (!UtilsClass.isEmpty(agencyObject.get("agency_name", String.class)) ? agencyObject.get("agency_name", String.class) : _seller_uidx);
                                MDEBUG.d("connectToSendBird createGroupChannel VerifiedHouse _otherUserNickname 3 : " + _otherUserNickname);
                            }
                            MDEBUG.d("connectToSendBird createGroupChannel VerifiedHouse _otherUserNickname 4 : " + _otherUserNickname);
                        }
                    }
                    MDEBUG.d("connectToSendBird createGroupChannel VerifiedHouse _otherUserNickname 5 : " + _otherUserNickname);

                    if (!UtilsClass.isEmpty(houseJsonObj.getJSONObject("user").getString("profile_img_path"))) {
                        _otherUserProfileURL = houseJsonObj.getJSONObject("user").getString("profile_img_path");
                    }

                    //Channel 생성해서 인텐트로 넘겨줌
                    Intent intent = new Intent(HouseDetailV3Activity.this, ChatRoomActivity.class);
                    intent.putExtra("EXTRA_NEW_CHANNEL_URL", groupChannel.getUrl());
                    intent.putExtra("lastSeenHouseAddress",         _houseAddress);
                    intent.putExtra("lastSeenHouseThumbnailImageURL", _houseThumbnailImageURL);
                    intent.putExtra("lastSeenHouseContract",        _house_contract);
                    intent.putExtra("originHouseContract",          houseObject.get("contract_type", String.class));
                    intent.putExtra("lastSeenHousePrice",           _house_price);
                    intent.putExtra("otherUserNickname",            _otherUserNickname);
                    intent.putExtra("otherUserProfileURL",          _otherUserProfileURL);
                    intent.putExtra("otherUserContact",             userObject.get("safe_number", String.class));
                    intent.putExtra("otherUserType",                userObject.get("user_type", String.class));
                    intent.putExtra("otherUserPhone",               userObject.get("mobile_phone", String.class));
                    intent.putExtra("hidx",                         houseObject.get("hidx", String.class));
                    intent.putExtra("subject",                      houseObject.get("subject", String.class));
                    intent.putExtra("building_type",                houseObject.get("building_type", String.class));
                    intent.putExtra("client_type",                  getClientType(houseJsonObj));
                    intent.putExtra("uidx",                         userObject.get("uidx", String.class));
                    intent.putExtra("callabletime",                 UtilsClass.assertCallableTime(new HouseDetailV3Activity.CallableTime(userObject)));
                    // Sends the monthly fee for every contract that is neither a lump-sum lease
                    // nor a sale, otherwise the deposit.
                    intent.putExtra("price",                        !houseObject.get("contract_type", String.class).contains("전세") &&
                            !houseObject.get("contract_type", String.class).contains("매매") ?
                            houseObject.get("monthly_fee", String.class) :
                            houseObject.get("deposit", String.class));

                    // The extra is added only for verified listings, so ChatRoomActivity sees it
                    // missing otherwise.
                    if (houseJsonObj.getString("peterVerified").equals("true")) {
                        intent.putExtra("peterVerified", "true");
                    }

                    HouseDetailV3Activity.this.startActivityForResult(intent, IN_CHAT_ROOM);
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                clBtnChat.setEnabled(true);
            }
        });
    }

    /**
     * Json데이터에서 문자를 보낼 떄 사용되는 값을 분리해서 확인하는 함수.
     */
    private boolean distinguishSmsField(House houseJsonObj) {
        // hidx 0 means setExtra found no usable id.
        if(hidx == 0){
            return false;
        }

        // A missing or non-integer deposit fails the check.
        if (houseJsonObj.get("deposit", Integer.class) == null) {
            return false;
        }

        if (houseJsonObj.get("monthly_fee", Integer.class) == null) {
            return false;
        }

        if (TextUtils.isEmpty(getHouseAddress(houseJsonObj))) {
            return false;
        }

        if (TextUtils.isEmpty(houseJsonObj.get("contract_type", String.class))) {
            return false;
        }

        return true;
    }

    /**
     * Road address first, then lot-number address, otherwise an empty string.
     */
    private String getAgencyAddress(Agency agencyJsonObj) {
        String _agencyAddress = "";
        String _roadAddress = agencyJsonObj.get("road_address", String.class);
        String _jibunAddress = agencyJsonObj.get("jibun_address", String.class);

        if (!TextUtils.isEmpty(_roadAddress)) {
            _agencyAddress = _roadAddress;
        } else {
            if (!TextUtils.isEmpty(_jibunAddress)) {
                _agencyAddress = _jibunAddress;
            }
        }
        return _agencyAddress;
    }

    /**
     * Builds the "current/total" floor label. Half-basement and rooftop listings get tags,
     * negative floors get a "B" prefix, and floor_type 2 replaces the number with a low, middle or
     * high band.
     */
    private String getAllFloors(House houseJsonObjForHouse) {
        Integer floor = houseJsonObjForHouse.get("floor", Integer.class);
        Integer floors = houseJsonObjForHouse.get("floors", Integer.class);
        Integer floor_type = houseJsonObjForHouse.get("floor_type", Integer.class);
        Integer floorSetOne = floors / 3;
        Integer floorOne = floorSetOne * 1;
        Integer floorTwo = floorSetOne * 2;
        String _allFloors = "";

        int currentFloor = houseJsonObjForHouse.get("floor", Integer.class);

        // Half-basement: "3층(반지하,복층)/5층" when it is also a duplex, otherwise just "반지하/5층".
        if (houseJsonObjForHouse.get("is_half_underground", Integer.class) == 1) {
            String currentFloorToString = Integer.toString(currentFloor);

            if (houseJsonObjForHouse.get("is_multilayer", Integer.class) == 1) {
                _allFloors = currentFloorToString + "층(반지하,복층)/" + houseJsonObjForHouse.get("floors", String.class) + "층";
            } else {
                _allFloors = "반지하" + "/" + houseJsonObjForHouse.get("floors", String.class) + "층";
            }
        } else if (houseJsonObjForHouse.get("is_octop", Integer.class) == 1) {
            String currentFloorToString = Integer.toString(floor);

            if (houseJsonObjForHouse.get("is_multilayer", Integer.class) == 1) {
                _allFloors = currentFloorToString + "층(옥탑,복층)/" + houseJsonObjForHouse.get("floors", String.class) + "층";
            } else {
                _allFloors = currentFloorToString + "층" + " (옥탑)/" + houseJsonObjForHouse.get("floors", String.class) + "층";
            }
        } else if (currentFloor < 0) {
            String currentFloorToString = Integer.toString(currentFloor * -1);
            _allFloors = "B" + currentFloorToString + "층/" + houseJsonObjForHouse.get("floors", String.class) + "층";
        } else {
            // floors 15 gives thresholds 5 and 10. Floor 12 is above both, "고층" (high); floor 7 is
            // above 5 only, "중층" (middle); floor 3 is "저층" (low).
            if (floor_type == 2) {
                if (floorOne < floor && floorTwo < floor) {
                    _allFloors = "고층/" + houseJsonObjForHouse.get("floors", String.class) + "층";
                } else if (floorOne < floor) {
                    _allFloors = "중층/" + houseJsonObjForHouse.get("floors", String.class) + "층";
                } else {
                    _allFloors = "저층/" + houseJsonObjForHouse.get("floors", String.class) + "층";
                }
            } else {
                // Otherwise the exact floor, such as "3층/5층".
                _allFloors = houseJsonObjForHouse.get("floor", String.class);
                _allFloors = _allFloors + "층/" + houseJsonObjForHouse.get("floors", String.class) + "층";
            }
        }
        return _allFloors;
    }

    private String getBathRoomCount(House houseJsonObj) {
        String _bathroomCount = "";
        _bathroomCount = houseJsonObj.get("bathroom_count", String.class);

        // An empty value, the text "null" or "0" all become "0개"; "2" becomes "2개".
        if (_bathroomCount.isEmpty() || _bathroomCount.equals("null") || _bathroomCount.equals("0")) {
            _bathroomCount = "0개";
        } else {
            _bathroomCount = _bathroomCount + "개";
        }
        return _bathroomCount;
    }

    /**
     * Villa/house and store/office listings get " > " plus the building form appended; any other
     * building type is returned as read.
     */
    private String getBuildingType(House houseJsonObj) {
        String _buildingType = "";
        _buildingType = houseJsonObj.get("building_type", String.class);
        String _buildingForm = houseJsonObj.get("building_form", String.class);

        if (_buildingType.equals("빌라/주택")) {
            _buildingType = _buildingType + " > " + _buildingForm;
        } else if (_buildingType.equals("상가/사무실")) {
            _buildingType = _buildingType + " > " + _buildingForm;
        } else if (_buildingType.equals("빌라/주택") || _buildingType.equals("상가/사무실")) {
            if (_buildingType.isEmpty() || _buildingType.equals("null") || _buildingType.equals("0")) {
                _buildingType = "문의";
            } else {
                _buildingType = "";
            }
        }
        return _buildingType;
    }

    /**
     * "-" when building_name is missing or empty.
     */
    private String getBuildingname(House houseJsonObj) {
        String _buildingName = "-";
        _buildingName = houseJsonObj.get("building_name", String.class);

        if (!TextUtils.isEmpty(_buildingName)) {
            return _buildingName;
        }

        return "-";
    }

    /**
     * Formats the owner's call hours through UtilsKotlin.getCallableTimev2.
     */
    private String getCallableTime(User userJsonObj) {
        return UtilsKotlin.getCallableTimev2(new CallableTime(userJsonObj));
    }

    /**
     * Registrant's client_type, mapped to "기타 관계자" (other party) when missing, empty, containing
     * "기타" or equal to "etc". It throws JSONException only when "registrant" is not an object.
     */
    private String getClientType(JSONObject houseJsonObj) throws JSONException {
        String _sellerType = "";

        if (!houseJsonObj.isNull("registrant")) {
            _sellerType = houseJsonObj.getJSONObject("registrant").optString("client_type", null);
        }

        if (UtilsClass.isEmpty(_sellerType) || _sellerType.contains("기타") || _sellerType.equals("etc")) {
            _sellerType = "기타 관계자";
        }
        return _sellerType;
    }

    /**
     * "-" when building_date is empty, otherwise the date reformatted by UtilsClass.
     */
    private String getCompletionDate(House houseObjForHouse) {
        String _completionDate = "-";
        String buildingDate = houseObjForHouse.get("building_date", String.class);

        if(!UtilsClass.isEmpty(buildingDate)){
            _completionDate = UtilsClass.transDateformathanyyyy_mm_dd(buildingDate);
        }

        return _completionDate;
    }

    /**
     * Picks the number to dial, first non-empty wins: pp_safe_number for "cro" listings, then the
     * user's safe_number, mobile_phone and office_phone. Any exception yields "".
     */
    private String getContact(JSONObject houseJsonObj, House houseJsonObjForHouse, User userObject, Agency agencyObject) {
        try {
            String _contact = "";

            String _prefix = houseJsonObjForHouse.get("c_device", String.class);
            // Only listings with c_device "cro" use the top-level pp_safe_number.
            if (_prefix != null && _prefix.equals("cro") && TextUtils.isEmpty(_contact)) {
                if (!UtilsClass.isEmpty(houseJsonObj.getString("pp_safe_number"))) {
                    _contact = houseJsonObj.getString("pp_safe_number");
                }
            }

            if (TextUtils.isEmpty(_contact)) {
                if (!TextUtils.isEmpty(userObject.get("safe_number", String.class))) {
                    _contact = userObject.get("safe_number", String.class);
                }
            }

            if (TextUtils.isEmpty(_contact)) {
                if (!TextUtils.isEmpty(userObject.get("mobile_phone", String.class))) {
                    _contact = userObject.get("mobile_phone", String.class);
                }
            }

            if (TextUtils.isEmpty(_contact)) {
                if (!TextUtils.isEmpty(userObject.get("office_phone", String.class))) {
                    _contact = userObject.get("office_phone", String.class);
                }
            }

            MDEBUG.d("getContact contact : " + _contact);

            return _contact;
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * Contract term as "start ~ end" in yyyy-MM-dd. It returns "문의" (inquire) when either end is
     * empty or unparsable; two all-zero datetimes give a zero range.
     */
    private String getCtrtTerm(House houseObjForHouse) {
        String ctrtStart = houseObjForHouse.get("ctrtStart", String.class);
        String ctrtEnd = houseObjForHouse.get("ctrtEnd", String.class);

        if (!TextUtils.isEmpty(ctrtStart) && !TextUtils.isEmpty(ctrtEnd)) {
            try {
                if (ctrtStart.equals("0000-00-00 00:00:00") && ctrtEnd.equals("0000-00-00 00:00:00")) {
                    return "0000-00-00" + " ~ " + "0000-00-00";
                } else {
                    // Parses "yyyy-MM-dd HH:mm:ss" and keeps only the date part.
                    SimpleDateFormat beforeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREAN);
                    SimpleDateFormat afterFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREAN);

                    Date ctrtStartToDate = beforeFormat.parse(ctrtStart);
                    Date ctrtEndToDate = beforeFormat.parse(ctrtEnd);

                    ctrtStart = afterFormat.format(ctrtStartToDate);
                    ctrtEnd = afterFormat.format(ctrtEndToDate);

                    return ctrtStart + " ~ " + ctrtEnd;
                }
            } catch (Exception e) {
                return "문의";
            }
        } else {
            return "문의";
        }
    }

    /**
     * Joins direction base and direction as "base/direction", with "-" for missing parts.
     * Store/office listings use "주된 출입구" (main entrance) as the base.
     */
    private String getDirection(House houseJsonObj) {
        String _directionBaseName = houseJsonObj.get("directionBaseName", String.class);
        String _direction = houseJsonObj.get("direction", String.class);
        String _buildingType = houseJsonObj.get("building_type", String.class);

        if (TextUtils.isEmpty(_directionBaseName)) {
            _directionBaseName = "-";
        }

        if (TextUtils.isEmpty(_direction)) {
            _direction = "-";
        }

        if (_buildingType.equals("상가/사무실")) {
            _direction = "주된 출입구/" + _direction;
        } else {
            _direction = _directionBaseName + "/" + _direction;
        }
        return _direction;
    }

    /**
     * Maintenance cost in units of 10,000, for the header. "0" becomes "없음" (none), and unparsable
     * input, null included, becomes "".
     */
    private String getExpenseConversion(House houseJsonObj) {
        String _maintenanceCostTen = "";
        String maintenanceCost = "";

        try {
            maintenanceCost = houseJsonObj.get("maintenance_cost", String.class);
            BigDecimal value = new BigDecimal(maintenanceCost);
            BigDecimal divisor = new BigDecimal("10000");

            if (maintenanceCost.equals("0")) {
                _maintenanceCostTen = "없음";
            } else {
                // Divides by 10,000 and truncates to one decimal: "55000" gives "5.5" and "50000"
                // gives "5.0".
                _maintenanceCostTen = String.valueOf(value.divide(divisor, 1, BigDecimal.ROUND_DOWN));
                String afterDot = _maintenanceCostTen.substring(_maintenanceCostTen.length() - 1, _maintenanceCostTen.length());

                // A trailing ".0" is dropped, so "5.0" becomes "5"; "5.5" stays.
                if (afterDot.equals("0")) {
                    _maintenanceCostTen = String.format("%.0f", Double.parseDouble(_maintenanceCostTen));
                } else {
                    _maintenanceCostTen = String.valueOf(value.divide(divisor, 1, BigDecimal.ROUND_DOWN));
                }
            }

            return _maintenanceCostTen;
        } catch (Exception e) {
            return "";
        }
    }

    private String getExpenseIncluded(House houseJsonObj) {
        String _maintenanceIncluded = "";
        _maintenanceIncluded = houseJsonObj.get("maintenance_included", String.class);

        if (TextUtils.isEmpty(_maintenanceIncluded) || _maintenanceIncluded.equals("0")) {
            _maintenanceIncluded = "-";
        }
        return _maintenanceIncluded;
    }

    /**
     * Maintenance cost in words for the transaction card: "50000" gives "5만원", "55000" gives "5만
     * 5천원", "5000" gives "5천원". A parse failure gives "-".
     */
    private String getExpenseTransactionInfoConversion(House houseJsonObj) {
        String _maintenanceCostTen = "";
        String _maintenanceCostAndTen = "";

        String maintenanceCost = "";

        try {
            maintenanceCost = houseJsonObj.get("maintenance_cost", String.class);
            BigDecimal value = new BigDecimal(maintenanceCost);
            BigDecimal divisor = new BigDecimal("10000");

            // Only "0" reaches this branch, since an empty value already failed in the BigDecimal
            // constructor above.
            if (TextUtils.isEmpty(maintenanceCost) || maintenanceCost.equals("0")) {
                _maintenanceCostTen = "없음";
            } else {
                _maintenanceCostTen = String.valueOf(value.divide(divisor, 1, BigDecimal.ROUND_DOWN));
                String afterDot = _maintenanceCostTen.substring(_maintenanceCostTen.length() - 1, _maintenanceCostTen.length());

                if (afterDot.equals("0")) {
                    _maintenanceCostTen = String.format("%.0f", Double.parseDouble(_maintenanceCostTen));
                    _maintenanceCostTen = _maintenanceCostTen + "만원";
                } else {
                    // The digit after the point counts thousands and the part before it counts
                    // ten-thousands.
                    int dotLocation = _maintenanceCostTen.indexOf(".");
                    String front = _maintenanceCostTen.substring(0, dotLocation);
                    String back = _maintenanceCostTen.substring(dotLocation + 1);

                    // A zero ten-thousands part is left out: "0.5" becomes "5" and then "5천원".
                    if (front.equals("0")) {
                        _maintenanceCostAndTen = back;
                    } else {
                        _maintenanceCostAndTen = front + "만 " + back;
                    }

                    _maintenanceCostTen = _maintenanceCostAndTen + "천원";
                }
            }
            return _maintenanceCostTen;
        } catch (Exception e) {
            return "-";
        }
    }

    /**
     * The deposit formatted by UtilsClass.makeDepositPrice. It returns "문의" when the deposit is
     * empty and "-" when formatting throws.
     */
    private String getFormatedDeposit(House houseObjForHouse) {
        String _deposit = "";
        String deposit = houseObjForHouse.get("deposit", String.class);

        if (!TextUtils.isEmpty(deposit)) {
            try {
                String testFormat = UtilsClass.makeDepositPrice(deposit);
                int lastNokIdx = testFormat.lastIndexOf("억");

                if (testFormat.substring(lastNokIdx + 1).length() == 1) {
                    _deposit = UtilsClass.makeDepositPrice(deposit);
                } else {
                    _deposit = UtilsClass.makeDepositPrice(deposit);
                }
            } catch (Exception ex) {
                return "-";
            }
        } else {
            return "문의";
        }

        return _deposit;
    }

    /**
     * The monthly fee formatted the same way as the deposit; both an empty fee and a formatting
     * error give "문의".
     */
    private String getFormatedMonthlyFee(House houseObjForHouse) {
        String _monthlyFee = "";
        String monthlyFee = houseObjForHouse.get("monthly_fee", String.class);

        if (!TextUtils.isEmpty(monthlyFee)) {
            try {
                MDEBUG.d("getFormatedMonthlyFee : " + UtilsClass.makeDepositPrice(monthlyFee));

                _monthlyFee = UtilsClass.makeDepositPrice(monthlyFee);
            } catch (Exception e) {
                return "문의";
            }
        } else {
            return "문의";
        }

        return _monthlyFee;
    }

    /**
     * Parcel price formatted by makeDepositPrice, "문의" when empty or unformattable.
     */
    private String getFormatedParcelPrice(House houseObjForHouse) {
        String _parcelPrice = "";
        String parcelPrice = houseObjForHouse.get("parcel_price", String.class);

        if (!TextUtils.isEmpty(parcelPrice)) {
            try {
                String testFormat = UtilsClass.makeDepositPrice(parcelPrice);
                int lastNokIdx = testFormat.lastIndexOf("억");

                if (testFormat.substring(lastNokIdx + 1).length() == 1) {
                    _parcelPrice = UtilsClass.makeDepositPrice(parcelPrice);
                } else {
                    _parcelPrice = UtilsClass.makeDepositPrice(parcelPrice);
                }
            } catch (Exception ex) {
                return "문의";
            }
        } else {
            return "문의";
        }

        return _parcelPrice;
    }


    /**
     * Premium price formatted by makeDepositPrice, "문의" when empty or when formatting throws.
     */
    private String getFormatedPremiumPrice(House house) {

        String prem_price = house.get("premium_price", String.class);

        if(!TextUtils.isEmpty(prem_price)) {
            try {
                String price = UtilsClass.makeDepositPrice(prem_price);
                int eok_idx = price.lastIndexOf("억");
                String price2 = price.substring(eok_idx+1);
                // 숫자 길이가 1이면 그대로
                if(price2.length() == 1) {
                    return UtilsClass.makeDepositPrice(prem_price);
                } else {
                    return UtilsClass.makeDepositPrice(prem_price);
                }
            } catch (Exception e) {
                return "문의";
            }
        }

        return "문의";
    }

    /**
     * Real price formatted by makeDepositPrice, "문의" when empty or unformattable.
     */
    private String getFormatedRealPrice(House house) {
        String prem_price = house.get("real_price", String.class);

        if(!TextUtils.isEmpty(prem_price)) {
            try {
                String price = UtilsClass.makeDepositPrice(prem_price);
                int eok_idx = price.lastIndexOf("억");
                String price2 = price.substring(eok_idx+1);
                // 숫자 길이가 1이면 그대로
                if(price2.length() == 1) {
                    return UtilsClass.makeDepositPrice(prem_price);
                } else {
                    return UtilsClass.makeDepositPrice(prem_price);
                }
            } catch (Exception e) {
                return "문의";
            }
        }

        return "문의";
    }

    /**
     * 집의 주소를 돌려주기
     * @param house
     * @return
     */
    private String getHouseAddress(House house) {
        String address = house.get("road_address", String.class);
        String dong = house.get("jibun_address", String.class);

        // Road address wins; the lot-number address is used only when the road address is empty,
        // and "" when both are.
        if(TextUtils.isEmpty(address)) {
            if (TextUtils.isEmpty(dong)) {
                address = "";
            } else {
                address = dong;
            }
        }

        return address;
    }

    /**
     * 개별난방 종류 돌려주기.
     * @param house
     */
    private String getIndividualusage(House house) {
        String is_individual_usage = house.get("is_individual_usage", String.class);
        String usage = house.get("individual_usage_included", String.class);

        // Only "1" returns the included-usage text; otherwise "-".
        if(is_individual_usage.equals("1")) {
            return usage;
        }

        return "-";
    }

    /**
    건물용도
     * lawUsageName
     **/
    private String getLawUsage(House house) {
        String lawusagename = house.get("lawUsageName", String.class);

        // "-" when lawUsageName is empty.
        if(!UtilsClass.isEmpty(lawusagename)) {
            return lawusagename;
        }

        return "-";
    }

    /**
     * 거실형태
     * @param house
     * @return
     */
    private String getLivingRoom(House house) {
        String livingroom = house.get("livingroom_form", String.class);

        // "-" replaces a missing living-room form.
        if(TextUtils.isEmpty(livingroom)) {
            livingroom = "-";
        }

        return livingroom;
    }

    /**
     * GetParking 주차 대수 (GET call parking_space)
     * @param house
     * @return
     */
    private String getParking(House house) {
        String parking_space = house.get("parking_space", String.class);
        String parking_fee = house.get("parking_fee", String.class);

        // Missing values count as 0: space "1" and fee "5" give "1대/5만원(월)", and nothing at all
        // gives "0대/0만원(월)".
        if(UtilsClass.isEmpty(parking_space)) {
            parking_space = "0";
        }

        if(UtilsClass.isEmpty(parking_fee)) {
            parking_fee = "0";
        }

        return parking_space + "대/" + parking_fee + "만원(월)";
    }

    /**
     * GetLobbyType (현관유형)
     * @param house
     * @return
     */
    private String getLobbyType(House house) {
        String door_type = house.get("door_type", String.class);

        // "-" replaces a missing door type.
        if(TextUtils.isEmpty(door_type)) {
            door_type = "-";
        }

        return door_type;
    }

    /**
     * 대출(GET call debt_amount)
     * @param house
     * @return
     */
    private String getLoan(House house) {
        String loan = house.get("debt_amount", String.class);

        // A missing debt or "0" shows "-"; other amounts go through makeDepositPrice.
        if (loan == null || loan.equals("0")) {
            loan = "-";
        } else {
            loan = UtilsClass.makeDepositPrice(loan);
        }

        return loan;
    }

    /**
     * 목적
     * @param house
     * @return
     */
    private String getNowObject(House house) {
        String idx = house.get("now_object", String.class);

        // "-" when now_object is empty.
        if (!TextUtils.isEmpty(idx)) {
            return idx;
        } else {
            return "-";
        }
    }

    /**
     * Builds move-in text from move_cond: "1" is immediate, "2" a date, "3" within N months. "
     * (협의가능)" (negotiable) is appended when moveinNegotiable is "Y".
     */
    private String getMoveDate(House house) {
        String move_date = house.get("move_date", String.class);
        String move_cond = house.get("move_cond", String.class);
        String move_deal = house.get("move_deal", String.class);
        String move_month = house.get("move_month", String.class);
        String moveinNegotiable = house.get("moveinNegotiable", String.class);

        String date = "";

        if(!UtilsClass.isEmpty(move_cond)) {
            // Condition "1" gives "즉시입주" (immediate move-in).
            if(move_cond.equals("1")) {
                // 즉시입주
                date = "즉시입주";
                if(!UtilsClass.isEmpty(moveinNegotiable) && moveinNegotiable.equals("Y")) {
                    date = date + " (협의가능)";
                }
            } else if(move_cond.equals("2")) {
                if(!UtilsClass.isEmpty(move_date)) {
                    try {
                        // Condition "2" rewrites the stored timestamp as "yyyy년 MM월 dd일". A parse
                        // failure leaves the result empty.
                        SimpleDateFormat transFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                        Date to = transFormat.parse(move_date);
                        SimpleDateFormat transFormat2 = new SimpleDateFormat("yyyy년 MM월 dd일");
                        String date2 = transFormat2.format(to);
                        date = date2;

                        if(!UtilsClass.isEmpty(moveinNegotiable) && moveinNegotiable.equals("Y")) {
                            date = date + " (협의가능)";
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            } else if(move_cond.equals("3")) {
                if(!UtilsClass.isEmpty(move_month)) {
                    // 개월 데이터 받기
                    String replaceforMonth = move_month.replace("-", "");
                    date = replaceforMonth + "개월 이내";

                    if(!UtilsClass.isEmpty(moveinNegotiable) && moveinNegotiable.equals("Y")) {
                        date = replaceforMonth + "개월 이내 (협의가능)";
                    }
                }
            }
        } else {
            // 입주 조건이 없으면 즉시입주
            date = "즉시입주";
        }

        return date;
    }

    /**
     * 배너 데이터를 세팅하고 자동 스크롤을 시작한다.
     * @param bannerObj
     */
    private void getLoadBanner(JSONObject bannerObj) {
        try {
            MDEBUG.d("loadBanner : " + bannerObj.toString());
            JSONArray bannerArray = bannerObj.getJSONArray("single_banners");

            if(bannerArray.length() == 0) {
                layout_house_detail_banner.setVisibility(View.GONE);
                return;
            }

            layout_house_detail_banner.setVisibility(View.VISIBLE);

            final ArrayList<HashMap<String, String>> bannerList = new ArrayList<>();
            for(int i = 0; i < bannerArray.length(); i++) {
                JSONObject banner = bannerArray.getJSONObject(i);
                HashMap<String, String> map = new HashMap<>();
                // Each banner needs both keys; a missing one throws JSONException and hides the
                // section.
                map.put("image_url", banner.getString("image_url"));
                map.put("link", banner.getString("link"));
                bannerList.add(map);
            }

            mAutoScrollAdapter = new AutoScrollAdapter(this, bannerList);
            autoViewpager.setAdapter(mAutoScrollAdapter);
            // Four seconds between automatic page changes.
            autoViewpager.setInterval(4000L);
            autoViewpager.startAutoScroll();

            mAutoScrollAdapter.setOnItemClickListener(new AutoScrollAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    MDEBUG.d("position : " + position);
                    // 무한 스크롤이므로 위치를 배너 개수로 나눈 나머지로 사용
                    MDEBUG.d("mAutoScrollAdapter1  _url : " + bannerList.get(position % bannerList.size()).get("link"));

                    // Opens the banner link in TransferInfoActivity under the "url" extra.
                    Intent intent = new Intent(HouseDetailV3Activity.this, TransferInfoActivity.class);
                    intent.putExtra("url", bannerList.get(position % bannerList.size()).get("link"));
                    startActivity(intent);
                }
            });
        } catch (JSONException e) {
            MDEBUG.d("JSONException loadBanner e : " + e.toString());
            e.printStackTrace();
            layout_house_detail_banner.setVisibility(View.GONE);
        }
    }

    /**
     * 매물의 정보를 요청하여 결과를 처리한다.
     */
    private void getLoadHouseDetail() {
        // Clearing first cancels an earlier load, for example when refresh runs while a request is
        // still pending.
        compositeDisposable.clear();

        RetrofitApi retrofitApi = RetrofitApi.getInstance();

        RequestApi requestApi = retrofitApi.getRetrofit(retrofitApi.getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);

        compositeDisposable.add(createDetailObservable(requestApi)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {
                    @Override
                    public void onNext(@NotNull JsonObject jsonObject){
                        try {
                            // The Gson object is re-parsed as org.json, which every reader uses.
                            house_obj = new JSONObject(jsonObject.toString());
                            // 매물 정보 세팅하기
                            mHouse = new House(house_obj.getJSONObject("house"));
                            // "user" and "report" are required; if either is missing,
                            // getJSONObject throws and every setter below is skipped.
                            mUser = new User(house_obj.getJSONObject("user"));

                            // 핍스정보 가져오기.
                            mReport = new Report(house_obj.getJSONObject("report"));

                            // FaInfo is built only for listings that pass assertCanFa.
                            if(assertCanFa(mHouse)) {
                                mFaInfo = new FaInfo(house_obj);
                            }

                            // 배너 데이터 불러오기
                            if(!house_obj.isNull("single_banners")) {
                                getLoadBanner(house_obj);
                            }

                            // mAgency is assigned before setAgencyInfoCard and setBottomView read
                            // it.
                            if(!house_obj.isNull("agency")) {
                                mAgency = new Agency(house_obj.getJSONObject("agency"));
                            }

                            if(!house_obj.isNull("ad_agency")) {
                                mAdAgency = new ADAgency(house_obj.getJSONObject("ad_agency"));
                            }

                            // Must run before setGoodsType, setAgencyCountInfo and the button
                            // handlers, which read the title it writes.
                            setToolbar(mHouse, house_obj);

                            setImage(house_obj);

                            setContractType(mHouse);

                            setPrice(mHouse);

                            // 관리비 세팅
                            setExpense(mHouse);

                            setTopAddress(mHouse);
                            setLabels(mHouse, house_obj);
                            setSubject(mHouse);
                            setOptionGrid(mHouse);
                            setAddOptionGrid(mHouse);
                            setZeroCard(mHouse);
                            setMapCard(mHouse);
                            setBasicInfoCard(mHouse);
                            setFacilityInfoCard(mHouse, house_obj);
                            setDescriptionCard(mHouse);

                            // Agency listings get the agency card; all others get the individual
                            // seller card.
                            if(!house_obj.isNull("agency")) {
                                setAgencyInfoCard(mHouse, mUser, mAgency);
                            } else {
                                setUserInfoCard(mHouse, mUser, mAgency);
                            }
                            setBottomView(house_obj, mHouse, mUser, mAgency);

                            // Reports a "browse" event for this listing.
                            callbackAdjust(0, hidx);

                            setGoodsType(mHouse, mUser);

                            setHouseReport(mReport);

                            // Starts the separate analysis request; its result fills the analysis
                            // card later.
                            loadAnalysisData();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch(Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        // A failed request ends the screen with a toast.
                        Toast.makeText(HouseDetailV3Activity.this, "정보가 잘못되었거나, 삭제된 매물입니다.", Toast.LENGTH_LONG).show();
                        finish();
                    }

                    @Override
                    public void onComplete() {
                        // Completion without a parsed house goes through onError, which shows the
                        // toast and finishes.
                        if (mHouse == null) {
                            onError(new IllegalStateException("house"));
                            return;
                        }
                        if(!UtilsClass.isEmpty(NornetroApplication.loginData.getUidx())) {
                            String agency_uidx = "";

                            if (mAgency != null) {
                                agency_uidx = mAgency.get("uidx", String.class);
                            }
                            String user_uidx = mHouse.get("uidx", String.class);

                            // Owners see their own listing regardless of status, so the checks
                            // below apply only to other users.
                            if (NornetroApplication.loginData.getUidx().equals(agency_uidx) || NornetroApplication.loginData.getUidx().equals(user_uidx)) {
                                // 자기 매물임
                                showSampleData(false, house_obj);
                            } else {
                                // "NOT_LIVE" and "COMPLETE" show a dialog instead of revealing the
                                // content; confirming it closes the screen.
                                if(mHouse.get("status", String.class).equals("NOT_LIVE")) {
                                    String content = "매물 등록자에 의해\n노출이 종료된 매물입니다.";
                                    showNotLiveDialog(content, false, "", "확인");
                                } else if(mHouse.get("status", String.class).equals("COMPLETE")) {
                                    String content = "거래가 완료된 매물입니다.\n다른 매물을 검색해 보세요..";
                                    showNotLiveDialog(content, false, "", "확인");
                                } else {
                                    showSampleData(false, house_obj);
                                }
                            }
                        } else {
                            showSampleData(false, house_obj);
                        }

                        MDEBUG.d("get HouseData : " + String.valueOf(mHouse));

                        String building_type = mHouse.get("building_type", String.class);
                        String contract_type = mHouse.get("contract_type", String.class);

                        String aptNo = mHouse.get("aptNo", String.class);
                        String area_land_m2 = mHouse.get("supplied_size", String.class);

                        // Only apartments get the trade, talk and school fragments; every other
                        // type, or a missing type, hides the three containers.
                        boolean howlan = UtilsClass.isEmpty(building_type);
                        if(!howlan) {
                            if(building_type.equals("아파트")) {
                                transactionAsilFragments(contract_type, aptNo, area_land_m2);
                            } else {
                                flAsilRealTrade.setVisibility(View.GONE);
                                flAsilDanjiTalk.setVisibility(View.GONE);
                                flAsilSchool.setVisibility(View.GONE);
                            }
                        } else {
                            flAsilRealTrade.setVisibility(View.GONE);
                            flAsilDanjiTalk.setVisibility(View.GONE);
                            flAsilSchool.setVisibility(View.GONE);
                        }
                    }
                }));
    }

    /**
     * Records a contact attempt for this listing; "1" is sent from the SMS buttons and "2" from
     * setGoodsTypeCall. The reply is only logged.
     */
    private void getNoteContact(String itemUseType) {
        notecontactDataDisposable.clear();

        RetrofitApi retrofitApi = RetrofitApi.getInstance();

        RequestApi requestApi = retrofitApi.getRetrofit(retrofitApi.getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);

        notecontactDataDisposable.add(requestApi.requestNoteContact(hidx, NornetroApplication.loginData.getUidx(), itemUseType)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        if(jsonObject!=null) {
                            MDEBUG.d("getNoteContact jsonObject : " + jsonObject.toString());
                        }
                    }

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
     * 매물세부 Report
     * */
    private String getPriceReport(House house) {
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
        // The deep link is the site's house path followed by hidx.
        String deepLinkString = "https://www.roomfinder.example";
        deepLinkString = deepLinkString+"/house/";

        MDEBUG.d("getPromotionDeepLink uri : "+deepLinkString);

        return Uri.parse(deepLinkString+hidx);
    }

    private String getRecObject(House house) {
        String rec_object = house.get("rec_object", String.class);

        // "-" when rec_object is empty.
        if (!TextUtils.isEmpty(rec_object)) {
            return rec_object;
        } else {
            return "-";
        }
    }

    private String getRoomCount(House house) {
        String room_count = house.get("bedroom_count", String.class);

        // An empty value, "null" or "0" become "0", then "개" is appended.
        if (room_count.isEmpty() || room_count.equals("null") || room_count.equals("0")) {
            room_count = "0";
        }

        room_count += "개";
        return room_count;
    }

    /**
     * Phone number for the contact card, with hyphens added. pp_safe_number is used for "cro"
     * listings; otherwise the user's safe_number, then the agency's. Formatting is applied even
     * when nothing was found.
     */
    private String getSafeNumber(Agency agency, House house, User user) {
        MDEBUG.d("getSafeNumber : " + agency);

        String c_device = house.get("c_device", String.class);
        try {
            // A failure reading pp_safe_number is swallowed and the user and agency numbers are
            // tried.
            if (c_device != null && c_device.equals("cro")) {
                if (UtilsClass.isEmpty(house_obj.getString("pp_safe_number")) == false) {
                    String pp_safe_number = house_obj.getString("pp_safe_number");
                    return UtilsClass.phoneNumberHyphenAdd(pp_safe_number, false);
                }
            }
        } catch (Exception e) {
        }

        String numberString = "";
        String safeNumber = "";

        if (TextUtils.isEmpty(safeNumber) && (!TextUtils.isEmpty(user.get("safe_number", String.class)))) {
            safeNumber = user.get("safe_number", String.class);
        }

        if (agency != null) {
            if (TextUtils.isEmpty(safeNumber) && !TextUtils.isEmpty(agency.get("safe_number", String.class)))
                safeNumber = agency.get("safe_number", String.class);
        }


        if (!TextUtils.isEmpty(safeNumber)) {
            numberString = safeNumber;
        }

        numberString = UtilsClass.phoneNumberHyphenAdd(numberString, false);

        return numberString;
    }

    private String getTotalHouse(House house) {
        String str = house.get("household", String.class);
        // A missing household count shows as "0세대".
        if (UtilsClass.isEmpty(str)) {
            str = "0";
        }
        str += "세대";
        return str;
    }

    /**
     * "0" or missing gives "0대"; with a per-household value, "20" and "0.5" give "20대(세대당 0.5대)",
     * otherwise "20대 가능".
     */
    private String getTotalParking(House house) {
        MDEBUG.d("getTotalParking");
        String parking_space = house.get("total_parking_space", String.class);
        String parking_per_household = house.get("parking_per_household", String.class);
        MDEBUG.d("parking_space : " + parking_space);
        MDEBUG.d("parking_per_household : " + parking_per_household);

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

    /**
     * pp_user_id takes priority, then the user's name, then email, else "".
     */
    private String getUserName(User user, House house) {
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

    /**
     * Supplied and real size with pyeong, 3.3 ㎡ each, truncated: 84 and 59 give "84㎡/59㎡" and
     * "(25평/17평)". A missing real size shows "-" on both lines.
     */
    private String get_S_R_Size(House house) {
        String _supplied_size = house.get("supplied_size", String.class);
        String _pyeong = Integer.toString((int) (Double.parseDouble(_supplied_size) / 3.3));

        String _real_size = house.get("real_size", String.class);
        if (TextUtils.isEmpty(_real_size) || _real_size.equals("0")) {
            _real_size = "-";
        }
        return _supplied_size + "㎡" + "/" + _real_size + "㎡" + "\n(" + _pyeong + "평/" +
                (!_real_size.equals("-") ? (Integer.toString((int) (Double.parseDouble(_real_size) / 3.3))) : "-") + "평)";
    }

    /**
     * Order matters: views first, then listeners that use them, then setExtra, which starts the
     * load; the phone listener is registered last.
     */
    private void init() {
        viewInit();
        settingView();
        setExtra(getIntent());
        registerPhoneStateListener();
    }

    /**
     * Requests the analysis grade for hidx and passes the parsed reply to setanalysisData. Errors
     * leave the card as it was.
     */
    private void loadAnalysisData() throws Exception {
        analysisDataDisposable.clear();

        RequestApi analysisDataApi = RetrofitApi.getInstance()
                        .getRetrofit(RetrofitApi.getInstance()
                        .getOkHttpClient(RetrofitApi.METHOD.GET))
                        .create(RequestApi.class);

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

    /**
     * Queries up to 100 application users; the result is only logged.
     */
    private void loadInitialUserList() {
        mUserListQuery = SendBird.createApplicationUserListQuery();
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

        // Only logged-in users record a recent view; the background task returns "Y" when the
        // server's error field is "0", else "N".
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
                        String response = api.getResponse();
                        JSONObject json = new JSONObject(response);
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
        // Builds a short link to this listing and, on success, opens the system share sheet with
        // it as plain text. A failure is only logged.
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
                                // A device with no share target throws ActivityNotFoundException,
                                // which is swallowed.
                                startActivity(Intent.createChooser(shardIntent, "공유하기"));
                            } catch (ActivityNotFoundException e) {
                            }


                        } else {
                            MDEBUG.d(task.toString());
                        }
                    }
                });
    }

    /**
     * Reloads the detail; called after login and after HOUSE_REPORT returns RESULT_OK. Exceptions
     * are swallowed.
     */
    private void refresh() {
        try {
            getLoadHouseDetail();
        } catch (Exception e) {
        }
    }

    private void registerPhoneStateListener() {
        // Registers the listener only once per activity; onDestroy removes it.
        if (telephonyManager == null) {
            telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    private void resetCallTime(String contact) {
        // Zeroes both timestamps and arms isCall so the next off-hook and idle states are timed.
        callStartTime = 0;
        callEndTime = 0;
        isCall = true;
    }

    /// ====== 매물 contact 번호 ======///
    private void safecall(JSONObject house_obj, House house, User user, Agency agency) {
        // Dials the number from getContact after CALL_PHONE permission is checked, logs a call
        // event by listing kind, marks the screen as contacted and arms call timing. An empty
        // contact does nothing.
        String contact = getContact(house_obj, house, user, agency);
        MDEBUG.d("contact : " + contact);
        if (UtilsClass.isEmpty(contact) == false) {

            PermissionListener permissionlistener = new PermissionListener() {
                // Hyphens are stripped before building the tel: URI.
                Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + contact.replace("-", "")));

                @Override
                @SuppressLint("MissingPermission")
                public void onPermissionGranted() {
                    try {
                        startActivity(callIntent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getApplicationContext(), "전화를 걸 수 있는 앱이 없습니다", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onPermissionDenied(ArrayList<String> deniedPermissions) {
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

            // TedPermission shows the denial message and reports the outcome to the listener
            // above.
            TedPermission.with(this)
                    .setPermissionListener(permissionlistener)
                    .setDeniedMessage("권한을 부여하지 않으면 전화걸기 기능을 사용하실 수 없습니다.\n\n권한을 사용하시려면 [설정] > [권한] 에서 설정해 주세요.")
                    .setPermissions(Manifest.permission.CALL_PHONE)
                    .check();

            // Listing kind comes from the title set by setToolbar.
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


            // Set whatever the permission outcome, since the dialog is asynchronous; resetCallTime
            // arms the phone listener.
            contacted = "1";
            resetCallTime(contact);

        }
    }


    /**
     * Marks the first call in the "adjustCallSms" preferences, then reports a "call" event and the
     * follow-up tracking calls; any exception is printed and swallowed.
     */
    private void sendCallAdjust() {
        try {
            SharedPreferences pref = getSharedPreferences("adjustCallSms", MODE_PRIVATE);
            // The flag goes from 0 to 1 once and is never reset here.
            if (pref.getInt("isFirstCall", 0) == 0) {
                SharedPreferences.Editor adjustCheck = pref.edit();
                adjustCheck.putInt("isFirstCall", 1);
                adjustCheck.apply();
            }
            callbackAdjust(1, hidx);

            // further call tracking reports
            trackFirstConversion();
            trackFirstAction();
            trackFirstCallPerDate();
            trackFirstSmsAndCallPerDate();
            trackFirstCall();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the SMS app with the number and a message naming hidx and the listing link, then logs
     * an "sms" event by listing kind. A missing SMS app shows a toast.
     */
    private void sendSms(String phone_number, House house, User user) {


        if (TextUtils.isEmpty(NornetroApplication.loginData.getUidx()) == false) {
            MDEBUG.d("문자 보내기 클릭");
            getNoteContact("1");
        }

        Intent smsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("smsto:" + phone_number));
        // The body repeats hidx twice, as a tag and at the end of the listing link.
        smsIntent.putExtra("sms_body", "[룸파인더의 좋은방 구하기]\n[" + hidx + "]\n매물 보고 연락드립니다.\n\nhttp://www.roomfinder.example/house/" + hidx);

        try {
            startActivity(smsIntent);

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

            // Set only after the SMS app starts, so a failure leaves contacted unchanged.
            contacted = "1";
        } catch (Exception ex) {
            new NornetroToast(HouseDetailV3Activity.this, "문자전송이 가능한 앱이 설치되어 있지 않습니다.", Toast.LENGTH_SHORT);
        }
    }

    //View

    //추가 옵션 그리드 뷰 설정
    private void setAddOptionGrid(House house) {
        // "cro" listings hide the extra-features section; the check reads mHouse, not the
        // parameter.
        String c_device = mHouse.get("c_device", String.class);
        if(!TextUtils.isEmpty(c_device) && c_device.equals("cro")) { // c_device가 cro이면 추가 옵션 영역을 숨긴다.
            layout_house_detail_addoption_info.setVisibility(View.GONE);
            return;
        }
        GridOptionV2Adapter gridOptionAdapter = new GridOptionV2Adapter(this);
        Integer tmp = null;
        // smart_contract must be greater than 1 to show; the other flags require exactly 1, and a
        // missing value adds nothing.
        if((tmp = house.get("smart_contract", Integer.class)) != null && tmp > 1) {
            gridOptionAdapter.addData(new GridOption("smart_contract", "전자계약"));
        }
        if((tmp = house.get("is_new_building", Integer.class)) != null && tmp == 1) {
            gridOptionAdapter.addData(new GridOption("is_new_building", "신축"));
        }
        if((tmp = house.get("is_full_option", Integer.class)) != null && tmp == 1) {
            gridOptionAdapter.addData(new GridOption("is_full_option", "풀옵션"));
        }
        if((tmp = house.get("is_main_road", Integer.class)) != null && tmp == 1) {
            gridOptionAdapter.addData(new GridOption("is_main_road", "큰 길가"));
        }
        if((tmp = house.get("have_elevator", Integer.class)) != null && tmp == 1) {
            gridOptionAdapter.addData(new GridOption("have_elevator", "엘리베이터"));
        }
        if((tmp = house.get("allow_pet", Integer.class)) != null && tmp == 1) {
            gridOptionAdapter.addData(new GridOption("allow_pet", "반려동물"));
        }
        if((tmp = house.get("support_loan", Integer.class)) != null && tmp == 1) {
            gridOptionAdapter.addData(new GridOption("support_loan", "전세자금대출"));
        }
        if((tmp = house.get("have_parking_lot", Integer.class)) != null) {
            if(tmp == 1) {
                gridOptionAdapter.addData(new GridOption("have_parking_lot", "주차가능"));
            }
        }
        //추가옵션 데이터 없을 때 영역 안 보이게끔 처리
        if(gridOptionAdapter.getCount() == 0) {
            // With no features, the whole section hides rather than showing an empty grid.
            layout_house_detail_addoption_info.setVisibility(View.GONE);
        } else {
            gvAddOption.setAdapter(gridOptionAdapter);
        }
    }


    //중개사 주소 설정
    private void setAgencyAddress(Agency agency) {

        try {
            // getBoolean throws when peterVerified is missing or not boolean-like, and the catch
            // leaves the address unchanged.
            Boolean isPeter = this.house_obj.getBoolean("peterVerified");

            if(isPeter){
                tvProfileAddress.setText("서울특별시 예시구 예시로 100, 1층 101호(예시동,예시빌딩)");
            }else{
                tvProfileAddress.setText(getAgencyAddress(agency));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }



    //에이전시 정보 설정(등록매물,거래완료,리포트카운트,등록확인매물)
    private void setAgencyCountInfo(Agency agency) {
        // Fills the live and completed listing counts; empty or "0" shows "0건", and "12" shows
        // "12건".
        String live_count,complete_count,report_count;
        live_count = agency.get("live_count", String.class);
        complete_count = agency.get("house_deal_complete_count", String.class);
        report_count = agency.get("report_count", String.class);

        MDEBUG.d("live_count : "+live_count);
        MDEBUG.d("complete_count : "+complete_count);
        MDEBUG.d("reportcount : "+report_count);

        if(UtilsClass.isEmpty(live_count) || live_count.equals("0")) {
            tvRegistration.setText("0건");
        }else {
            tvRegistration.setText(live_count+"건");
        }

        if(UtilsClass.isEmpty(complete_count) || complete_count.equals("0")) {
            tvTransactionCompleted.setText("0건");
        }else {
            tvTransactionCompleted.setText(complete_count+"건");
        }

        String titlename = this.tvTopTitle.getText().toString();

        // Changes the label when the title contains "새봄 확인".
        if(titlename.contains("새봄 확인")){
            tvRegistrationLabel.setText("등록 확인매물");
        }
    }

    //에이전시 정보 설정
    private void setAgencyInfo(Agency agency) {
        // The description row hides when the text is empty or cannot be read.
        try {
            String description = agency.get("description", String.class);
            if (TextUtils.isEmpty(description)) {
                tvProfileDescription.setVisibility(View.GONE);
            } else {
                tvProfileDescription.setText(description);
            }
        } catch (Exception e) {
            tvProfileDescription.setVisibility(View.GONE);
        }
    }

    //에이전시 정보 카드 설정
    private void setAgencyInfoCard(final House house, final User user, final Agency agency) {
        //에이전트가 등록한 매물만 리포트 버튼 표시
        final String type = house.get("user_type", String.class);

        // Only listings registered by an agent show the report button.
        if (type.equals("agent")) {
            clBtnReport.setVisibility(View.VISIBLE);

        }
        llAgencyInfo.setVisibility(View.VISIBLE);
        clContactTime.setVisibility(View.GONE);
        setAgencyProfileImage(agency);
        setSafeNumber(agency, house, user);
        setAgencyName(agency, user);
        setAgencyAddress(agency);
        setAgencyInfo(agency);
        setAgencyCountInfo(agency);

        // For verified listings the more-rooms button is hidden, but its listener is still set.
        if(agency != null){
            try {
                Boolean isPeter = this.house_obj.getBoolean("peterVerified");

                if(isPeter){
                    tvBtnMoreRoom.setVisibility(View.GONE);
                }

                tvBtnMoreRoom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(HouseDetailV3Activity.this, AgencyHouseListV2Activity.class);
                        String midx = "";
                        // Masters pass their own uidx; other staff pass master_id, so the list
                        // shows the whole office.
                        if(mUser.get("is_master", String.class).equals("1")) { // 마스터면 그냥 본 유저의 uidx 넘기고
                            midx = mUser.get("uidx", String.class);
                        } else { // 마스터가 아니면 마스터의 uidx 넘긴다
                            midx = mUser.get("master_id", String.class);
                        }
                        intent.putExtra("midx", midx);
                        intent.putExtra("hidx", mHouse.get("hidx", String.class));

                        // Removing "thumb_" points at the full-size image path; an empty path
                        // sends null.
                        String profile_path = !TextUtils.isEmpty(mUser.get("profile_img_path", String.class)) ? mUser.get("profile_img_path", String.class).replace("thumb_","") : null; // 프로필 이미지는 유저껄 쓰도록 한다.

                        intent.putExtra("profile_path", profile_path);

                        intent.putExtra("agency_name", mAgency.get("agency_name", String.class));

                        intent.putExtra("master_name", mAgency.get("ceo_name", String.class));
                        String address = "";
                        if(!UtilsClass.isEmpty(mAgency.get("road_address", String.class))) address = mAgency.get("road_address", String.class);
                        else if(!UtilsClass.isEmpty(mAgency.get("jibun_address", String.class))) address = mAgency.get("jibun_address", String.class);
                        intent.putExtra("agency_addr", address);
                        intent.putExtra("location", "새봄");
                        intent.putExtra("telephone", mAgency.get("telephone", String.class));
                        intent.putExtra("banner_gu", mAgency.get("banner_gu", String.class));
                        intent.putExtra("banner_gu_code", mAgency.get("banner_gu_code", String.class));
                        intent.putExtra("banner_img", mAgency.get("banner_img", String.class));
                        intent.putExtra("banner_text", mAgency.get("banner_text", String.class));
                        intent.putExtra("banner_color", mAgency.get("banner_color", String.class));
                        intent.putExtra("banner_status", mAgency.get("banner_status", String.class));
                        intent.putExtra("description", mAgency.get("description", String.class));
                        intent.putExtra("detail", "housedetail");
                        startActivity(intent);
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        clBtnReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                String sido = house.get("sido", String.class);
                String gugun = house.get("sigungu", String.class);
                String dong = house.get("dong", String.class);
                String address2a = house.get("address2a", String.class);
                // The full address joins sido, sigungu, dong and address2a with spaces.
                String full_address = sido + " " + gugun + " " + dong + " " + address2a;
                // Example: supplied_size 84 and real_size 59 give "공급:84㎡/전용:59㎡".
                String area = "공급:" + house.get("supplied_size", String.class) + "㎡/전용:" + house.get("real_size", String.class) + "㎡";
                String url = "https://www.housing.example/house/" + hidx;

                String address2 = house.get("address2b", String.class);

                Intent intent = new Intent(HouseDetailV3Activity.this, KisoReportActvity.class);
                intent.putExtra("atclNo", String.valueOf(hidx));
                intent.putExtra("cpAtclNo", String.valueOf(hidx));
                // Hyphens are removed from the registration code, name and phone before they are
                // sent to the report screen.
                intent.putExtra("bizNo", agency.get("registration_code", String.class).replaceAll("-", ""));
                intent.putExtra("rname", agency.get("agency_name", String.class).replaceAll("-", ""));
                intent.putExtra("rphone", agency.get("telephone", String.class).replaceAll("-", ""));
                intent.putExtra("raddr", agency.get("jibun_address", String.class));
                intent.putExtra("address1", full_address);
                intent.putExtra("address2", address2);
                intent.putExtra("atclName", house.get("subject", String.class).replaceAll("-", ""));
                intent.putExtra("atclType", house.get("building_type", String.class).replaceAll("-", ""));
                intent.putExtra("tradeType", house.get("contract_type", String.class));
                intent.putExtra("atclExpsYmdt", house.get("live_start_date", String.class));
                // Price text comes from getPriceReport.
                intent.putExtra("price", getPriceReport(house));
                intent.putExtra("space", area);
                intent.putExtra("articleDetailUrl", url);

                MDEBUG.d("address1 : "+full_address);
                MDEBUG.d("address2 : "+address2);

                startActivity(intent);
            }
        });
    }

    //에이전시 이름 설정
    private void setAgencyName(Agency agency, User user) {


        // Fills the name, title, company, CEO, phone and registration rows. Verified listings get
        // fixed centre details; other listings choose between user and agency data by role.
        try {

            Boolean isPeter = this.house_obj.getBoolean("peterVerified");

            if(isPeter){
                tvProfileName.setText("홍길동 센터장");
                tvProfileTitleName.setText("새봄 확인매물 관리센터");
                tvProfileAgencyName.setText("주식회사 새봄공인중개");
                tvProfileDescription.setVisibility(View.GONE);
                tvProfileCeoName.setText("대표 홍길동");
                this.tvProfileTelePhone.setText("02-0000-0000");
                tvProfileRegistrationNumber.setText("00000-0000-00000");

                tvBottomName.setText("홍길동 센터장");
                tvBottomTitle.setText("주식회사 새봄공인중개");

                clCenterQuestion.setVisibility(View.GONE);
                tvOperatingTime.setVisibility(View.GONE);

            }else{
                // "gosin" users show their own name and position, with the agency name at the
                // bottom.
                if (!UtilsClass.isEmpty(user.get("user_type", String.class)) && user.get("user_type", String.class).equals("gosin")) {
                    MDEBUG.d("setAgencyName 여기 1");
                    tvProfileName.setText(user.get("name", String.class));
                    if(!UtilsClass.isEmpty(user.get("position", String.class))) {
                        tvProfileName.append(" " + user.get("position", String.class));
                    }

                    tvBottomName.setText(user.get("name", String.class));
                    if(!UtilsClass.isEmpty(user.get("position", String.class))) {
                        tvBottomName.append(" " + user.get("position", String.class));
                    }

                    tvProfileTitleName.setText(user.get("title", String.class));

                    tvBottomTitle.setText(agency.get("agency_name", String.class));
                } else {
                    MDEBUG.d("setAgencyName 여기 2");

                    if(!UtilsClass.isEmpty(user.get("is_master", String.class)) && !UtilsClass.isEmpty(user.get("title", String.class))) {

                        MDEBUG.d("position : "+ user.get("position", String.class));

                        MDEBUG.d("setAgencyName 여기 3");
                        // Non-master staff whose title is "중개보조원" (assistant) or "소속공인중개사"
                        // (affiliated agent) show the agency CEO instead of themselves.
                        if (user.get("is_master", String.class).equals("0") && (user.get("title", String.class).equals("중개보조원") || user.get("title", String.class).equals("소속공인중개사"))) {
                            MDEBUG.d("setAgencyName 여기 4");
                            tvProfileName.setText(agency.get("ceo_name", String.class));
                            if(!UtilsClass.isEmpty(agency.get("title", String.class))) {
                                tvProfileName.append(" " + agency.get("title", String.class));
                            }

                            tvProfileTitleName.setText(agency.get("title", String.class));

                            tvBottomName.setText(agency.get("ceo_name", String.class));
                            if(!UtilsClass.isEmpty(agency.get("title", String.class))) {
                                tvBottomName.append(" " + agency.get("title", String.class));
                            }

                            tvBottomTitle.setText(agency.get("agency_name", String.class));
                        } else {
                            MDEBUG.d("setAgencyName 여기 5");
                            tvProfileName.setText(user.get("name", String.class));
                            if(!UtilsClass.isEmpty(user.get("position", String.class))) {
                                tvProfileName.append(" " + user.get("position", String.class));
                            }
                            tvProfileTitleName.setText(user.get("title", String.class));

                            tvBottomName.setText(user.get("name", String.class));
                            if(!UtilsClass.isEmpty(user.get("position", String.class))) {
                                tvBottomName.append(" " + user.get("position", String.class));
                            }

                            tvBottomTitle.setText(agency.get("agency_name", String.class));
                        }
                    } else {
                        MDEBUG.d("setAgencyName 여기 6");
                        tvProfileName.setText(user.get("name", String.class));
                        if(!UtilsClass.isEmpty(user.get("position", String.class))) {
                            tvProfileName.append(" " + user.get("position", String.class));
                        }
                        tvProfileTitleName.setText(user.get("title", String.class));

                        tvBottomName.setText(user.get("name", String.class));
                        if(!UtilsClass.isEmpty(user.get("position", String.class))) {
                            tvBottomName.append(" " + user.get("position", String.class));
                        }

                        tvBottomTitle.setText(agency.get("agency_name", String.class));
                    }
                }


                if(!TextUtils.isEmpty(agency.get("agency_name", String.class))) {
                    tvProfileAgencyName.setVisibility(View.VISIBLE);
                    tvProfileAgencyName.setText(agency.get("agency_name", String.class));
                } else {
                    tvProfileAgencyName.setVisibility(View.GONE);
                }

                if(!TextUtils.isEmpty(agency.get("ceo_name", String.class))) {
                    tvProfileCeoName.setVisibility(View.VISIBLE);
                    tvProfileCeoName.setText("대표 " + agency.get("ceo_name", String.class));
                } else {
                    tvProfileCeoName.setVisibility(View.GONE);
                }

                // The agency phone is preferred, then the user's office phone, then mobile; with
                // none, both phone rows hide.
                String tel = agency.get("telephone", String.class);
                if(!UtilsClass.isEmpty(tel)) {
                    tvProfileTelePhoneLabel.setVisibility(View.VISIBLE);
                    tvProfileTelePhone.setVisibility(View.VISIBLE);
                    tvProfileTelePhone.setText(UtilsClass.phoneNumberHyphenAdd(tel, false));
                } else {
                    tel = user.get("office_phone", String.class);
                    String mobile = user.get("mobile_phone", String.class);
                    if(UtilsClass.isEmpty(tel)) { // 전화번호 없을 때
                        if(!UtilsClass.isEmpty(mobile)) { // 핸드폰이라도 있으면 핸드폰 전화번호를 표시한다.
                            tvProfileTelePhoneLabel.setVisibility(View.VISIBLE);
                            tvProfileTelePhone.setVisibility(View.VISIBLE);
                            tvProfileTelePhone.setText(UtilsClass.phoneNumberHyphenAdd(mobile, false));
                        } else { // 핸드폰도 없으면 안 보여준다.
                            tvProfileTelePhone.setVisibility(View.GONE);
                            tvProfileTelePhoneLabel.setVisibility(View.GONE);
                        }
                    } else {
                        tvProfileTelePhoneLabel.setVisibility(View.VISIBLE);
                        tvProfileTelePhone.setVisibility(View.VISIBLE);
                        tvProfileTelePhone.setText(UtilsClass.phoneNumberHyphenAdd(tel, false));
                    }
                }

                // The registration row hides when there is no registration code.
                if(!UtilsClass.isEmpty(agency.get("agency_reg_code", String.class))) {
                    tvProfileRegistrationNumber.setText(agency.get("agency_reg_code", String.class));
                } else {
                    clRegistrationNumberSec.setVisibility(View.GONE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Loads the agency's profile image in a circle, falling back to the empty-user icon; verified
     * listings then load the verified icon into the same view.
     */
    private void setAgencyProfileImage(Agency agency){
        try {
            Boolean isPeter = this.house_obj.getBoolean("peterVerified");

            RequestOptions profileImgRO = new RequestOptions()
                    .error(R.drawable.icon_user_empty)
                    .dontAnimate()
                    .centerCrop()
                    .circleCrop();

            Glide.with(this)
                    .load(agency.get("profile_img", String.class))
                    .apply(profileImgRO)
                    .into(ivProfileImg);

            // Runs after the first load, so the verified icon replaces the agency image.
            if(isPeter)
                Glide.with(this).load(R.drawable.icon_peter_w80).into((ivProfileImg));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }






        /**
         * Fills the store/office transaction card: contract and price, contract term, maintenance,
         * parcel rows, debt status and move-in.
         */
        private void setBasicInfoShop(House basicInfo) {
        if( !TextUtils.isEmpty(basicInfo.get("contract_type",String.class))) {
            tvDealContractType.setText(basicInfo.get("contract_type",String.class));
            // Rentals show "deposit/fee", and sales and lump-sum leases the deposit; other types
            // leave the price unchanged.
            switch (basicInfo.get("contract_type",String.class)) {
                case "단기" :
                case "단기임대" :
                case "월세" :
                    tvDealPrice.setText(getFormatedDeposit(basicInfo) + "/" + getFormatedMonthlyFee(basicInfo));
                    break;
                case "매매" :
                case "전세" :
                    tvDealPrice.setText(getFormatedDeposit(basicInfo));
                    break;
            }
        }

        tvCtrtTerm.setText(getCtrtTerm(basicInfo));
        tvDealExpenses.setText( TextUtils.isEmpty(getExpenseTransactionInfoConversion(basicInfo)) ? "없음" : getExpenseTransactionInfoConversion(basicInfo) );
        // Parcel rows appear only when is_parcel reads as the integer 1.
        if( !TextUtils.isEmpty(basicInfo.get("is_parcel",String.class)) && basicInfo.get("is_parcel",Integer.class) != null && basicInfo.get("is_parcel",Integer.class) == 1) {
            clParcelTypeInfo.setVisibility(View.VISIBLE);
            clParcelPriceInfo.setVisibility(View.VISIBLE);
            clPremiumPriceInfo.setVisibility(View.VISIBLE);
            clRealPriceInfo.setVisibility(View.VISIBLE);
            tvParcelType.setText(basicInfo.get("parcel_type",String.class));
            tvParcelPrice.setText(getFormatedParcelPrice(basicInfo));
            tvPremiumPrice.setText(getFormatedPremiumPrice(basicInfo));
            tvRealPrice.setText(getFormatedRealPrice(basicInfo));
        }
        tvDealExpensesItem.setText(getExpenseIncluded(basicInfo));
        tvDealIndividualFeeItems.setText(getIndividualusage(basicInfo));
        // debt_type 0 is "융자금 없음" (no loan) and hides the amount row; 1 is under 30% of market
        // value, 2 is 30% or more; 3 shows "-" and hides the row.
        if(!TextUtils.isEmpty(basicInfo.get("debt_type",String.class)) && basicInfo.get("debt_type",Integer.class) != null) {
            if (basicInfo.get("debt_type",Integer.class) == 0) {
                tvDealLoanStatus.setText("융자금 없음");
                clLoan.setVisibility(View.GONE);
            } else if (basicInfo.get("debt_type",Integer.class) == 1) {
                tvDealLoanStatus.setText("시세대비 30% 미만");
                if(TextUtils.isEmpty(basicInfo.get("debt_amount",String.class))) {
                    tvDealLoan.setText("-");
                } else {
                    tvDealLoan.setText(getLoan(basicInfo));
                }
            } else if (basicInfo.get("debt_type",Integer.class) == 2) {
                tvDealLoanStatus.setText("시세대비 30% 이상");
                if(TextUtils.isEmpty(basicInfo.get("debt_amount",String.class))) {
                    tvDealLoan.setText("-");
                } else {
                    tvDealLoan.setText(getLoan(basicInfo));
                }
            } else if (basicInfo.get("debt_type",Integer.class) == 3) {
                tvDealLoanStatus.setText("-");
                clLoan.setVisibility(View.GONE);
            }
        }
        tvDealMoveDate.setText(getMoveDate(basicInfo));
    }

    /**
     * Store/office info card: shows purpose rows and a combined "rooms/baths" row, and hides the
     * plain room row.
     */
    private void setBasicInfoShopInfo(House basicInfo) {
        clNowObject.setVisibility(View.VISIBLE);
        clRecObject.setVisibility(View.VISIBLE);
        clBathRoomCount.setVisibility(View.VISIBLE);
        clRoomCount.setVisibility(View.GONE);
        tvLawUsageName.setText(getLawUsage(basicInfo));
        tvBuildingType.setText(getBuildingType(basicInfo));
        tvNowObject.setText(getNowObject(basicInfo));
        tvRecObject.setText(getRecObject(basicInfo));
        tvBathRoomCount.setText((getRoomCount(basicInfo) + "/" + getBathRoomCount(basicInfo)));
        tvAreaInfo.setText(get_S_R_Size(basicInfo));
        tvFloorInfo.setText(getAllFloors(basicInfo));
        tvLivingRoomForm.setText(getLivingRoom(basicInfo));//거실형태
        tvBasedState.setText(getDirection(basicInfo));
        tvPorchType.setText(getLobbyType(basicInfo));
        tvTotalHouseholds.setText(getTotalHouse(basicInfo));
        tvTotalParking.setText(getTotalParking(basicInfo));
        tvApprovalDate.setText(getCompletionDate(basicInfo));
        tvParkingFee.setText(getParking(basicInfo));
    }

    /**
     * Picks the card layout. A missing or "cro" c_device uses the "cro" card; otherwise
     * villa/house, apartment, officetel and store/office each have their own setters.
     */
    private void setBasicInfoCard(House basicInfo) {
        String strCDevice = basicInfo.get("c_device",String.class);
        layout_house_detail_transaction_info.setVisibility(View.VISIBLE);
        layout_house_detail_pptransaction_info.setVisibility(View.GONE);
        // A null c_device is treated like "cro" here, unlike most other checks, which need the
        // value to be "cro".
        if(strCDevice == null || strCDevice.equals("cro")) {//===============cro
            layout_house_detail_transaction_info.setVisibility(View.GONE);
            layout_house_detail_room_info.setVisibility(View.GONE);
            layout_house_detail_pptransaction_info.setVisibility(View.VISIBLE);
            setBasicInfoCro(basicInfo);
        } else if(basicInfo.get("building_type",String.class).equals("빌라/주택")) {
            setBasicOneTwoRoom(basicInfo);
            setBasicOneTwoRoomInfo(basicInfo);
        } else if (basicInfo.get("building_type",String.class).equals("아파트")){
            MDEBUG.d("setBasicInfoCard building_type in");
            setBasicInfoAptOffice(basicInfo);
            setBasicAptOfficeRoomInfo(basicInfo);
        }else if (basicInfo.get("building_type",String.class).equals("오피스텔")) {
            setBasicInfoAptOffice(basicInfo);
            setBasicAptOfficeRoomInfo(basicInfo);
        }else if (basicInfo.get("building_type",String.class).equals("상가/사무실")) {
            setBasicInfoShop(basicInfo);
            setBasicInfoShopInfo(basicInfo);
        }
    }

    /**
     * Villa/house transaction card; same price and debt rules as setBasicInfoShop, without
     * contract term or parcel rows.
     */
    private void setBasicOneTwoRoom(House basicInfo) {
        if (!TextUtils.isEmpty(basicInfo.get("contract_type",String.class))) {
            tvDealContractType.setText(basicInfo.get("contract_type",String.class));
            switch (basicInfo.get("contract_type",String.class)) {
                case "단기" :
                case "단기임대" :
                case "월세" :
                    tvDealPrice.setText(getFormatedDeposit(basicInfo) + "/" + getFormatedMonthlyFee(basicInfo));
                    break;
                case "전세" :
                case "매매" :
                    tvDealPrice.setText(getFormatedDeposit(basicInfo));
                    break;
            }
        }

        tvDealExpenses.setText( TextUtils.isEmpty(getExpenseTransactionInfoConversion(basicInfo)) ? "없음" : getExpenseTransactionInfoConversion(basicInfo) );
        tvDealExpensesItem.setText(getExpenseIncluded(basicInfo));
        tvDealIndividualFeeItems.setText(getIndividualusage(basicInfo));
        if(!TextUtils.isEmpty(basicInfo.get("debt_type",String.class)) && basicInfo.get("debt_type",Integer.class) != null) {

            if (basicInfo.get("debt_type",Integer.class) == 0) {
                tvDealLoanStatus.setText("융자금 없음");

                clLoan.setVisibility(View.GONE);
            } else if (basicInfo.get("debt_type",Integer.class) == 1) {
                tvDealLoanStatus.setText("시세대비 30% 미만");
                if(TextUtils.isEmpty(basicInfo.get("debt_amount",String.class))) {
                    tvDealLoan.setText("-");
                } else {
                    tvDealLoan.setText(getLoan(basicInfo));
                }


            } else if (basicInfo.get("debt_type",Integer.class) == 2) {
                tvDealLoanStatus.setText("시세대비 30% 이상");
                if (TextUtils.isEmpty(basicInfo.get("debt_amount", String.class))) {
                    tvDealLoan.setText("-");
                } else {
                    tvDealLoan.setText(getLoan(basicInfo));
                }

            } else if (basicInfo.get("debt_type",Integer.class) == 3) {
                tvDealLoanStatus.setText("-");
                clLoan.setVisibility(View.GONE);
            }
        }
        tvDealMoveDate.setText(getMoveDate(basicInfo));
    }//basic info 원/투룸 세팅

    /**
     * Villa/house room card; the complex-name row is hidden for this type.
     */
    private void setBasicOneTwoRoomInfo(House basicInfo) {
        clDanjiName.setVisibility(View.GONE);
        tvLawUsageName.setText(getLawUsage(basicInfo));
        tvBuildingType.setText(getBuildingType(basicInfo));
        tvRoomCount.setText((getRoomCount(basicInfo) + "/" + getBathRoomCount(basicInfo)));
        tvAreaInfo.setText(get_S_R_Size(basicInfo));
        tvFloorInfo.setText(getAllFloors(basicInfo));
        tvLivingRoomForm.setText(getLivingRoom(basicInfo));
        tvBasedState.setText(getDirection(basicInfo));
        tvPorchType.setText(getLobbyType(basicInfo));
        tvTotalHouseholds.setText(getTotalHouse(basicInfo));
        tvTotalParking.setText(getTotalParking(basicInfo));
        tvApprovalDate.setText(getCompletionDate(basicInfo));
        tvParkingFee.setText(getParking(basicInfo));
    }

    /**
     * Fills the "cro" card from the pp_* fields, showing "문의" for each missing one.
     */
    private void setBasicInfoCro(House basicInfo) {
        String complx;
        // building_type wins; pp_house_type is the fallback.
        if( !TextUtils.isEmpty(basicInfo.get("building_type",String.class))) {
            tvPDealContractType.setText(basicInfo.get("building_type",String.class));
        }else{
            complx = basicInfo.get("pp_house_type",String.class);
            if (TextUtils.isEmpty(complx)) {
                tvPDealContractType.setText("문의");
            } else {
                tvPDealContractType.setText(complx);
            }
        }
        // For "cro" listings, size comes from pp_size; otherwise the supplied and real sizes are
        // used, when both exist.
        if(UtilsClass.isEmpty(basicInfo.get("c_device",String.class)) == false &&
                basicInfo.get("c_device",String.class).equals("cro")) {
            complx = basicInfo.get("pp_size",String.class);
            if (!TextUtils.isEmpty(complx)) {
                tvPPSize.setText(complx);
            } else {
                tvPPSize.setText("문의");
            }
        } else {
            if(!TextUtils.isEmpty(basicInfo.get("supplied_size",String.class)) && !TextUtils.isEmpty(basicInfo.get("real_size",String.class))) {
                    tvPPSize.setText(get_S_R_Size(basicInfo));
            }
        }

        if (!TextUtils.isEmpty(basicInfo.get("contract_type",String.class))) {
            // The contract type is written first; the switch then overwrites it with a price for
            // the known types.
            tvPDealPrice.setText(basicInfo.get("contract_type",String.class));
            switch (basicInfo.get("contract_type",String.class)) {
                case "단기" :
                case "단기임대" :
                case "월세" :
                    tvPDealPrice.setText(getFormatedDeposit(basicInfo) + "/" + getFormatedMonthlyFee(basicInfo));
                    break;
                case "매매" :
                case "전세" :
                    tvPDealPrice.setText(getFormatedDeposit(basicInfo));
                    break;
            }
        }
        complx = basicInfo.get("pp_heating_type",String.class);
        if (!TextUtils.isEmpty(complx)) {
            tvPHeating.setText(complx);//난방 타입
        } else {
            tvPHeating.setText("문의");
        }

        complx = basicInfo.get("pp_location",String.class);
        if (!TextUtils.isEmpty(complx)) {
            tvPLocation.setText(complx);//매장위치
        } else {
            tvPLocation.setText("문의");
        }

        complx = basicInfo.get("pp_floor",String.class);
        if (!TextUtils.isEmpty(complx)) {
            tvPPFloor.setText(complx);
        } else {
            tvPPFloor.setText("문의");
        }
        complx = basicInfo.get("pp_options",String.class);
        if (!TextUtils.isEmpty(complx)) {
            tvPOption.setText(complx);
        } else {
            tvPOption.setText("문의");
        }

        complx = basicInfo.get("pp_parking_lot",String.class);
        if (!TextUtils.isEmpty(complx)) {
            tvPParking.setText(complx);
        } else {
            tvPParking.setText("문의");
        }

        complx = basicInfo.get("pp_move_date",String.class);
        if (!TextUtils.isEmpty(complx)) {
            tvPMove.setText(complx);
        } else {
            tvPMove.setText("문의");
        }
    }
    /**
     * Apartment and officetel transaction card; it includes parcel rows and the same debt rules.
     */
    private void setBasicInfoAptOffice(House basicInfo) {
        if (!TextUtils.isEmpty(basicInfo.get("contract_type",String.class))) {
            tvDealContractType.setText(basicInfo.get("contract_type",String.class));
            switch (basicInfo.get("contract_type",String.class)) {
                case "단기" :
                case "단기임대" :
                case "월세" :
                    tvDealPrice.setText(getFormatedDeposit(basicInfo) + "/" + getFormatedMonthlyFee(basicInfo));
                    break;
                case "매매" :
                case "전세" :
                    tvDealPrice.setText(getFormatedDeposit(basicInfo));
                    break;
            }
        }

        tvDealExpenses.setText( TextUtils.isEmpty(getExpenseTransactionInfoConversion(basicInfo)) ? "없음" : getExpenseTransactionInfoConversion(basicInfo) );
        if( !TextUtils.isEmpty(basicInfo.get("is_parcel",String.class)) && basicInfo.get("is_parcel",Integer.class) != null && basicInfo.get("is_parcel",Integer.class) == 1) {
            clParcelTypeInfo.setVisibility(View.VISIBLE);
            clParcelPriceInfo.setVisibility(View.VISIBLE);
            clPremiumPriceInfo.setVisibility(View.VISIBLE);
            clRealPriceInfo.setVisibility(View.VISIBLE);
            tvParcelType.setText(basicInfo.get("parcel_type",String.class));
            tvParcelPrice.setText(getFormatedParcelPrice(basicInfo));
            tvPremiumPrice.setText(getFormatedPremiumPrice(basicInfo));
            tvRealPrice.setText(getFormatedRealPrice(basicInfo));
        }
        tvDealExpensesItem.setText(getExpenseIncluded(basicInfo));
        tvDealIndividualFeeItems.setText(getIndividualusage(basicInfo));
        if(!TextUtils.isEmpty(basicInfo.get("debt_type",String.class)) && basicInfo.get("debt_type",Integer.class) != null) {
            if (basicInfo.get("debt_type",Integer.class) == 0) {
                tvDealLoanStatus.setText("융자금 없음");
                clLoan.setVisibility(View.GONE);
            } else if (basicInfo.get("debt_type",Integer.class) == 1) {
                tvDealLoanStatus.setText("시세대비 30% 미만");
                if(TextUtils.isEmpty(basicInfo.get("debt_amount",String.class))) {
                    tvDealLoan.setText("-");
                } else {
                    tvDealLoan.setText(getLoan(basicInfo));
                }
            } else if (basicInfo.get("debt_type",Integer.class) == 2) {
                tvDealLoanStatus.setText("시세대비 30% 이상");
                if(TextUtils.isEmpty(basicInfo.get("debt_amount",String.class))) {
                    tvDealLoan.setText("-");
                } else {
                    tvDealLoan.setText(getLoan(basicInfo));
                }
            } else if (basicInfo.get("debt_type",Integer.class) == 3) {
                tvDealLoanStatus.setText("-");
                clLoan.setVisibility(View.GONE);
            }
        }
        tvDealMoveDate.setText(getMoveDate(basicInfo));
    }// 아파트, 오피스텔 BasicInfo

    /**
     * Apartment and officetel room card; shows the complex name row.
     */
    private void setBasicAptOfficeRoomInfo(House basicInfo) {
        clDanjiName.setVisibility(View.VISIBLE);
        tvLawUsageName.setText(getLawUsage(basicInfo));

        tvBuildingType.setText(getBuildingType(basicInfo));
        tvDanjiName.setText(getBuildingname(basicInfo));
        tvRoomCount.setText((getRoomCount(basicInfo) + "/" + getBathRoomCount(basicInfo)));
        tvAreaInfo.setText(get_S_R_Size(basicInfo));
        tvFloorInfo.setText(getAllFloors(basicInfo));
        tvLivingRoomForm.setText(getLivingRoom(basicInfo));
        tvBasedState.setText(getDirection(basicInfo));
        tvPorchType.setText(getLobbyType(basicInfo));
        tvTotalHouseholds.setText(getTotalHouse(basicInfo));
        tvTotalParking.setText(getTotalParking(basicInfo));
        tvApprovalDate.setText(getCompletionDate(basicInfo));
        tvParkingFee.setText(getParking(basicInfo));
    }// 아파트, 오피스텔 BasicInfo 방 정보 세팅





    /**
     * Chooses which bottom buttons show, then attaches their click handlers.
     */
    private void setBottomView(JSONObject object, House houseObj, User userObj, Agency agencyObj){
        try {

            String c_Device = houseObj.get("c_device", String.class);
            String speed_Status = houseObj.get("speed_status", String.class);
            boolean is_Recommend_house = Boolean.TRUE.equals(houseObj.get("is_recommend_house", Boolean.class));
            boolean peterVerified = object.getBoolean("peterVerified");
            String zero = houseObj.get("zero", String.class);
            String trade_Type = houseObj.get("trade_type", String.class);
            // Verified listings show only the inquiry button, labelled "문의하기".
            if (peterVerified) {
                llBtnConsultationReservation.setVisibility(View.VISIBLE);
                ivLetter.setVisibility(View.GONE);
                tvConsultationReservation.setText("문의하기");
            } else {


                // Direct deals offer chat and e-contract; other listings offer call and
                // consultation.
                if (!TextUtils.isEmpty(trade_Type) && trade_Type.equals("직거래")) {
                    MDEBUG.d("setBottomView CallableTime : " + UtilsClass.assertCallableTimeHouseDetail(new CallableTime(userObj)));

                    clBtnChat.setVisibility(View.VISIBLE);
                    clBtnElectronicContract.setVisibility(View.VISIBLE);

                } else {
                    clBtnConnectCall.setVisibility(View.VISIBLE);
                    llBtnConsultationReservation.setVisibility(View.VISIBLE);
                }

                // houses registered from the "cro" device only offer a call
                if (!TextUtils.isEmpty(c_Device) && c_Device.equals("cro")) {
                    clBtnConnectCall.setVisibility(View.VISIBLE);
                    clBtnChat.setVisibility(View.GONE);
                    clBtnOvalConsultationReservation.setVisibility(View.GONE);
                    clBtnElectronicContract.setVisibility(View.GONE);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        MDEBUG.d("setBottomView assertCallableTimeHouseDetail : " + UtilsClass.assertCallableTimeHouseDetail(new CallableTime(userObj)));
        // Handlers are attached whatever the visibility; hidden buttons simply cannot be tapped.
        setCallButton(object,houseObj,userObj,agencyObj);
        setSmsButton(houseObj,userObj,agencyObj);
        setContactButton(object,houseObj,userObj,agencyObj);
        setChattingButton(object,houseObj,userObj,agencyObj);
    }

    /**
     * The call button dials only within the owner's call hours; outside them it shows a toast.
     */
    private void setCallButton(final JSONObject object, final House houseObj, final User userObj, final Agency agencyObj) {
        clBtnConnectCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MDEBUG.d("전화걸기");

                if(UtilsClass.assertCallableTimeHouseDetail(new CallableTime(userObj))) {
                    safecall(object, houseObj, userObj, agencyObj);
                    setGoodsTypeCall(houseObj, userObj);
                    // The call log sends the user's safe_number as read; it may be null.
                    CallLog(houseObj.get("hidx", Integer.class), NornetroApplication.loginData.getUidx(), userObj.get("safe_number", String.class));
                }else{
                    Toast.makeText(HouseDetailV3Activity.this, "통화 가능 시간이 아닙니다.", Toast.LENGTH_LONG).show();

                }
            }
        });
    }

    private void setChatting(JSONObject object, House houseObj, User userObj, Agency agencyObj) {
        // Kept as a single entry point for starting a chat.
        connectToSendBirdOther(object, houseObj, userObj, agencyObj);
    }

    /**
     * Chat button: it checks login and ownership, starts the SendBird flow, then logs events by
     * listing kind. clBtnConfirmChat forwards to it.
     */
    private void setChattingButton(final JSONObject object, final House houseObj, final User userObj, final Agency agencyObj) {
        clBtnChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When opened from a chat, the button just closes this screen and returns to that
                // chat.
                if(!isChat) {
                    try {

                        // not logged in
                        if(TextUtils.isEmpty(NornetroApplication.loginData.getUidx())){
                            // Logged-out users get a plain login prompt on verified listings, and
                            // a dialog that also offers a call on other listings.
                            if(!UtilsClass.isEmpty(object.getString("peterVerified")) && object.getString("peterVerified").equals("true")) {

                                showLoginDialog("로그인 후 채팅이 가능합니다.", true, "취소", "로그인");

                            }else {
                                showLoginConfirmDialog(object, houseObj, userObj, agencyObj);
                            }
                            return;
                        }


                    } catch (JSONException e) {

                    }

                    // Users cannot chat about their own listing.
                    if (NornetroApplication.loginData.getUidx().equals(userObj.get("uidx", String.class))) {
                        String failMessage = getResources().getString(R.string.toast_my_registered_property);
                        new NornetroToast(HouseDetailV3Activity.this, failMessage, Toast.LENGTH_SHORT);
                        return;
                    }


                    setChatting(object, houseObj, userObj, agencyObj);

                    // analytics events depend on the goods type shown in the title
                    String contractType = tvTopTitle.getText().toString();

                    if (contractType.contains("직거래")) {
                        ArrayList<String> hidx = new ArrayList<>();
                        hidx.add(houseObj.get("hidx", String.class));

                        ArrayList<String> subject = new ArrayList<>();
                        subject.add(houseObj.get("subject", String.class));

                        MDEBUG.d("setGoodsType hidx : " + hidx);

                        Bundle params = new Bundle();
                        params.putString("content_type", "product");
                        params.putString("content_ids", String.valueOf(hidx));
                        params.putString("currency", "KRW");
                        params.putString("value", houseObj.get("contract_type", String.class).contains("전세") || houseObj.get("contract_type", String.class).contains("매매") ? houseObj.get("deposit", String.class) : houseObj.get("monthly_fee", String.class));
                        params.putString("content_name", String.valueOf(subject));
                        params.putString("category", "직거래");
                        params.putString("category2", houseObj.get("building_type", String.class));
                        params.putString("category3", houseObj.get("contract_type", String.class));
                        params.putString("category4", houseObj.get("sigudong", String.class));

                        // The value sent is the deposit for lump-sum leases and sales, the monthly
                        // fee otherwise.
                        mAppEventsLogger.logEvent("chatting", params);
                        mAppEventsLogger.logEvent("Contact");

                        try {
                            String clientType = getClientType(object);

                            Bundle bundle = new Bundle();
                            bundle.putString("item_category","smart_contract");

                            // Only "임대인" (lessor) and "기존세입자" (existing tenant) set item_name.
                            if (!UtilsClass.isEmpty(clientType) && clientType.equals("임대인")) {
                                bundle.putString("item_name","lessor_registration_house");
                            }else if(!UtilsClass.isEmpty(clientType) && clientType.equals("기존세입자")){
                                bundle.putString("item_name","existing_lessee_registration_house");
                            }

                            bundle.putString("item_variant", houseObj.get("sigudong", String.class));
                            bundle.putInt("value",1);

                            mFirebaseAnalytics.logEvent("inquiry", bundle);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (contractType.contains("Z매물")) {

                        Bundle bundle = new Bundle();
                        bundle.putString("item_category","house_type");
                        bundle.putString("item_name","z");
                        bundle.putString("item_variant", houseObj.get("sigudong", String.class));
                        bundle.putInt("value",1);

                        mFirebaseAnalytics.logEvent("chatting", bundle);

                        ArrayList<String> hidx = new ArrayList<>();
                        hidx.add(houseObj.get("hidx", String.class));

                        ArrayList<String> subject = new ArrayList<>();
                        subject.add(houseObj.get("subject", String.class));

                        MDEBUG.d("setGoodsType hidx : " + hidx);

                        Bundle params = new Bundle();
                        params.putString("content_type", "product");
                        params.putString("content_ids", String.valueOf(hidx));
                        params.putString("currency", "KRW");
                        params.putString("value", houseObj.get("contract_type", String.class).contains("전세") || houseObj.get("contract_type", String.class).contains("매매") ? houseObj.get("deposit", String.class) : houseObj.get("monthly_fee", String.class));
                        params.putString("content_name", String.valueOf(subject));
                        params.putString("category", "Z매물");
                        params.putString("category2", houseObj.get("building_type", String.class));
                        params.putString("category3", houseObj.get("contract_type", String.class));
                        params.putString("category4", houseObj.get("sigudong", String.class));

                        mAppEventsLogger.logEvent("chatting", params);
                        mAppEventsLogger.logEvent("Contact");
                    } else if(contractType.contains("일반")){
                        Bundle bundle = new Bundle();
                        bundle.putString("item_category","house_type");
                        bundle.putString("item_name","general_agency");
                        bundle.putString("item_variant", houseObj.get("sigudong", String.class));
                        bundle.putInt("value",1);

                        mFirebaseAnalytics.logEvent("chatting", bundle);

                        ArrayList<String> hidx = new ArrayList<>();
                        hidx.add(houseObj.get("hidx", String.class));

                        ArrayList<String> subject = new ArrayList<>();
                        subject.add(houseObj.get("subject", String.class));

                        MDEBUG.d("setGoodsType hidx : " + hidx);

                        Bundle params = new Bundle();
                        params.putString("content_type", "product");
                        params.putString("content_ids", String.valueOf(hidx));
                        params.putString("currency", "KRW");
                        params.putString("value", houseObj.get("contract_type", String.class).contains("전세") || houseObj.get("contract_type", String.class).contains("매매") ? houseObj.get("deposit", String.class) : houseObj.get("monthly_fee", String.class));
                        params.putString("content_name", String.valueOf(subject));
                        params.putString("category", "일반중개");
                        params.putString("category2", houseObj.get("building_type", String.class));
                        params.putString("category3", houseObj.get("contract_type", String.class));
                        params.putString("category4", houseObj.get("sigudong", String.class));

                        mAppEventsLogger.logEvent("chatting", params);
                        mAppEventsLogger.logEvent("Contact");
                    }

                }else{

                    finish();

                }
            }
        });
        // The confirm-chat button acts exactly like the chat button.
        clBtnConfirmChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clBtnChat.performClick();
            }
        });
    }

    /**
     * The e-contract button is hidden for monthly and short-term contracts. On tap it checks
     * ownership, logs the registrant's role and opens ElContractRequestActivity.
     */
    private void setContactButton(JSONObject object, House houseObj, User userObj, Agency agencyObj){

        // electronic contracts are not offered for monthly or short-term rentals
        if(houseObj.get("contract_type",String.class).contains("월세") || houseObj.get("contract_type",String.class).contains("단기")){
            clBtnElectronicContract.setVisibility(View.GONE);
        }
        clBtnElectronicContract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MDEBUG.d("clBtnElectronicContract hidx  : " + hidx);

                // Owners get a toast and no contract screen.
                if (NornetroApplication.loginData.getUidx().equals(userObj.get("uidx", String.class))) {
                    String failMessage = getResources().getString(R.string.toast_my_registered_property);
                    new NornetroToast(HouseDetailV3Activity.this, failMessage, Toast.LENGTH_SHORT);
                    return;
                }

                try {
                    String clientType = getClientType(object);

                    Bundle bundle = new Bundle();
                    bundle.putString("item_category","smart_contract");

                    if (!UtilsClass.isEmpty(clientType) && clientType.equals("임대인")) {
                        bundle.putString("item_name","lessor_registration_house");
                    }else if(!UtilsClass.isEmpty(clientType) && clientType.equals("기존세입자")){
                        bundle.putString("item_name","existing_lessee_registration_house");
                    }

                    bundle.putString("item_variant", houseObj.get("sigudong", String.class));
                    bundle.putInt("value",1);

                    mFirebaseAnalytics.logEvent("smart_contract", bundle);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String contractType = tvTopTitle.getText().toString();

                Intent intent = new Intent(HouseDetailV3Activity.this, ElContractRequestActivity.class);
                intent.putExtra("hidx", hidx);
                intent.putExtra("goodstype", contractType);
                intent.putExtra("chat", isChat);
                // When opened from a chat, the result is awaited so onActivityResult can pass the
                // chat data back and finish.
                if (isChat) {
                    startActivityForResult(intent, INTENT_REQUEST_HOUSEDETAIL);
                } else {
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Header badge: sale and lump-sum lease as named, "단기임대" as "단기", and any other type,
     * short-term "단기" included, as "월세".
     */
    private void setContractType(House houseObj){
        String contractType = houseObj.get("contract_type",String.class);
        if(contractType.equals("매매")){
            tvTopContractType.setText("매매");
        }else if(contractType.equals("전세")){
            tvTopContractType.setText("전세");
        }else if(contractType.equals("단기임대")){
            tvTopContractType.setText("단기");
        }else{
            tvTopContractType.setText("월세");
        }

    }

    /**
     * Option grid for "cro" listings: building form, rooms, size and floor, with pp_* fallbacks
     * when the structured fields are missing.
     */
    private void setCrowInfo(House houseObj) {

        String ppHouseType = houseObj.get("pp_house_type", String.class);
        String ppSize = houseObj.get("pp_size", String.class);
        String ppFloor = houseObj.get("pp_floor", String.class);
        String ppRoomCount = houseObj.get("pp_room_count", String.class);
        String cDate = houseObj.get("c_date",String.class);

        if(!TextUtils.isEmpty(cDate)) {
            tvPDate.setText(UtilsClass.transDateformatyyyymmdd(cDate));
        }else{
            tvPDate.setText("-");
        }

        GridOptionV2Adapter gridOptionAdapter = new GridOptionV2Adapter(this);
        String buildingForm = houseObj.get("building_form", String.class);
        String buildingType = houseObj.get("building_type", String.class);

        if(!TextUtils.isEmpty(buildingForm)) {
            // Villa/house and store/office keep their building form; other types show the building
            // type instead.
            if(buildingType.equals(getResources().getString(R.string.villaHouse)) || buildingType.equals(getResources().getString(R.string.storeOffice))) {
                gridOptionAdapter.addData(new GridOption("building_form", buildingForm));
            }else {
                gridOptionAdapter.addData(new GridOption("building_form",buildingType));
            }
        }else{
            if(buildingType.equals(getResources().getString(R.string.villaHouse)) || buildingType.equals(getResources().getString(R.string.storeOffice))) {
                gridOptionAdapter.addData(new GridOption("building_form",buildingType));
            }else {
                // without a building form, show the room type instead
                String buildingFormRoom ="-";
                // Without a form, the room type picks a label; an unknown room type shows "-".
                if(houseObj.get("room_type", String.class).equals("원룸")){
                    buildingFormRoom ="원룸";
                }else if(houseObj.get("room_type", String.class).contains("1.5룸")){
                    buildingFormRoom = "1.5룸";
                }else if(houseObj.get("room_type", String.class).equals("투룸")){
                    buildingFormRoom = "투룸";
                }else if(houseObj.get("room_type", String.class).contains("쓰리룸")){
                    buildingFormRoom = "쓰리룸";
                }

                gridOptionAdapter.addData(new GridOption("building_form",buildingFormRoom));
            }
        }

        Integer bedroomCount = houseObj.get("bedroom_count", Integer.class);
        if (bedroomCount != null) {
            // A missing bedroom count falls back to pp_room_count.
            gridOptionAdapter.addData(new GridOption("bedroom_count", "방 " + bedroomCount + "개"));
        } else {
            gridOptionAdapter.addData(new GridOption("bedroom_count", "방 " + ppRoomCount + "개"));
        }

        Double realSize = houseObj.get("real_size", Double.class);
        if(realSize != null) {
            gridOptionAdapter.addData(new GridOption("real_size", realSize+ "㎡"));
        }else{
            // Without a real size, pp_size is shown as read.
            gridOptionAdapter.addData(new GridOption("real_size", ppSize));
        }

        Integer floor = houseObj.get("floor",Integer.class);
        Integer floors = houseObj.get("floors",Integer.class);
        Integer floorType = houseObj.get("floor_type",Integer.class);
        // split the building height into thirds for the low/mid/high floor labels
        Integer threeRate = floors != null ? floors / 3 : 0;
        Integer underOneThreeFloors = threeRate*1;
        Integer underTwoThreeFloors = threeRate*2;
        if(floor != null){
            if(floorType != null) {
                if (floorType == 2) {
                    GridOption option;
                    // With floors 12 the thresholds are 4 and 8: floor 9 is "고층", 5 is "중층", 2 is
                    // "저층".
                    if (underOneThreeFloors < floor && underTwoThreeFloors < floor) {
                        option = new GridOption("floor", "고층");
                    } else if(underOneThreeFloors < floor){
                        option = new GridOption("floor", "중층");
                    }else {
                        option = new GridOption("floor", "저층");
                    }
                    gridOptionAdapter.addData(option);
                } else if (houseObj.get("is_half_underground",String.class).equals("1")) {
                    GridOption option = new GridOption("floor", "반지하");
                    gridOptionAdapter.addData(option);
                } else if (floor != 0) {
                    String floorValue = houseObj.get("floor",String.class);
                    // "-2" becomes "B2층".
                    if (floorValue.contains("-")) {
                        // negative floors are basement levels
                        floorValue = floorValue.replace("-", "B");
                        GridOption option = new GridOption("floor", floorValue + "층");
                        gridOptionAdapter.addData(option);
                    } else {
                        GridOption option ;
                        if(floors != null){
                            // A known building height gives "3/5층"; without it, "3층". Floor 0 adds
                            // no floor option.
                            option = new GridOption("floor", floor + "/" + floors + "층");
                        }else {
                            option = new GridOption("floor", floor + "층");
                        }
                        gridOptionAdapter.addData(option);
                    }
                }
            }
        }else {
            // Without a structured floor, pp_floor is shown with spaces removed.
            GridOption option = new GridOption("floor", ppFloor.replace(" ", ""));
            gridOptionAdapter.addData(option);
        }
        gvOptionCrow.setAdapter(gridOptionAdapter);
    }

    private void setDeSelectFavorite(String residx){
        // Clears the shared container, which also cancels a pending detail load or favorite
        // request.
        compositeDisposable.clear();

        RequestApi api = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
        compositeDisposable.add(api.requestDeSelectFavoriteV2(residx,NornetroApplication.loginData.getUidx())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<SelectFavorite>() {
                    @Override
                    public void onSuccess(@NotNull SelectFavorite selectFavoriteV3) {

                        // The toast appears only for result code "200" with message "success";
                        // other replies are silent.
                        if (selectFavoriteV3.getResultCode().equals("200") && selectFavoriteV3.getResultMessage().equals("success")) {

                            new NornetroToast(HouseDetailV3Activity.this,"찜한 방 목록에서 삭제되었습니다.",Toast.LENGTH_SHORT);

                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {

                        new NornetroToast(HouseDetailV3Activity.this,"일시적인 오류가 발생했습니다. 잠시 후 다시 시도해주세요.",Toast.LENGTH_SHORT);

                    }
                }))
        ;
    }

    /**
     * Logs a "house_view" event to both analytics tools, grouped by the title's listing kind:
     * direct or recommended, Z or consulting, or general.
     */
    private void setGoodsType(House house, User user) {
        String topTitle = tvTopTitle.getText().toString();
        MDEBUG.d("setGoodsType");

        // A recommended listing is logged as direct.
        if (topTitle.contains("직거래") || topTitle.contains("추천")) {
            MDEBUG.d("직거래");
            MDEBUG.d("시구 : " + house.get("sido", String.class) + ", " + house.get("sigungu", String.class));
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "house_type");
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "direct");
            bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, house.get("sigudong", String.class));
            bundle.putInt(FirebaseAnalytics.Param.VALUE, 1);
            mFirebaseAnalytics.logEvent("house_view", bundle);

            List<String> mHidx = new ArrayList<>();
            List<String> mSubject = new ArrayList<>();
            mHidx.add(house.get("hidx", String.class));
            mSubject.add(house.get("subject", String.class));

            MDEBUG.d("setGoodsType hidx : " + mHidx);
            Bundle bundle2 = new Bundle();
            bundle2.putString("content_type", "product");
            bundle2.putString("content_ids", String.valueOf(mHidx));
            bundle2.putString("currency", "KRW");
            if (house.get("contract_type", String.class).contains("전세") || house.get("contract_type", String.class).contains("매매")) {
                bundle2.putString("value", house.get("deposit", String.class));
            } else {
                bundle2.putString("value", house.get("monthly_fee", String.class));
            }

            bundle2.putString("content_name", String.valueOf(mSubject));
            bundle2.putString("category", "직거래");
            bundle2.putString("category2", house.get("building_type", String.class));
            bundle2.putString("category3", house.get("contract_type", String.class));
            bundle2.putString("category4", house.get("sigudong", String.class));
            mAppEventsLogger.logEvent("house_view", bundle2);

        } else if (topTitle.contains("Z매물") || topTitle.contains("컨설팅")) {
            MDEBUG.d("제로매물");
            MDEBUG.d("시구 : " + house.get("sido", String.class) + ", " + house.get("sigungu", String.class));
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "house_type");
            // For Z listings, "agent" and "gosin" owners get different item names; other user
            // types leave the name unset.
            if (user.get("user_type", String.class).equals("agent")) {
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "z");
            } else if (user.get("user_type", String.class).equals("gosin")) {
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "z_new_villa");
                MDEBUG.d("Z매물(신축빌라)");
            }
            bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, house.get("sigudong", String.class));
            bundle.putInt(FirebaseAnalytics.Param.VALUE, 1);
            mFirebaseAnalytics.logEvent("house_view", bundle);

            List<String> mHidx = new ArrayList<>();
            List<String> mSubject = new ArrayList<>();
            mHidx.add(house.get("hidx", String.class));
            mSubject.add(house.get("subject", String.class));

            MDEBUG.d("setGoodsType hidx : " + mHidx);
            Bundle bundle2 = new Bundle();
            bundle2.putString("content_type", "product");
            bundle2.putString("content_ids", String.valueOf(mHidx));
            bundle2.putString("currency", "KRW");
            if (house.get("contract_type", String.class).contains("전세") || house.get("contract_type", String.class).contains("매매")) {
                bundle2.putString("value", house.get("deposit", String.class));
            } else {
                bundle2.putString("value", house.get("monthly_fee", String.class));
            }

            bundle2.putString("content_name", String.valueOf(mSubject));
            bundle2.putString("category", "Z매물");
            bundle2.putString("category2", house.get("building_type", String.class));
            bundle2.putString("category3", house.get("contract_type", String.class));
            bundle2.putString("category4", house.get("sigudong", String.class));
            mAppEventsLogger.logEvent("house_view", bundle2);

        } else if (topTitle.contains("일반")) {
            MDEBUG.d("일반");
            MDEBUG.d("시구 : " + house.get("sido", String.class) + ", " + house.get("sigungu", String.class));
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "house_type");
            if (user.get("user_type", String.class).equals("agent")) {
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "general_agency");
            } else if (user.get("user_type", String.class).equals("gosin")) {
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "general_agency_new_villa");
            }
            bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, house.get("sigudong", String.class));
            bundle.putInt(FirebaseAnalytics.Param.VALUE, 1);
            mFirebaseAnalytics.logEvent("house_view", bundle);

            List<String> mHidx = new ArrayList<>();
            List<String> mSubject = new ArrayList<>();
            mHidx.add(house.get("hidx", String.class));
            mSubject.add(house.get("subject", String.class));

            MDEBUG.d("setGoodsType hidx : " + mHidx);
            Bundle bundle2 = new Bundle();
            bundle2.putString("content_type", "product");
            bundle2.putString("content_ids", String.valueOf(mHidx));
            bundle2.putString("currency", "KRW");
            if (house.get("contract_type", String.class).contains("전세") || house.get("contract_type", String.class).contains("매매")) {
                bundle2.putString("value", house.get("deposit", String.class));
            } else {
                bundle2.putString("value", house.get("monthly_fee", String.class));
            }

            bundle2.putString("content_name", String.valueOf(mSubject));
            bundle2.putString("category", "일반중개");
            bundle2.putString("category2", house.get("building_type", String.class));
            bundle2.putString("category3", house.get("contract_type", String.class));
            bundle2.putString("category4", house.get("sigudong", String.class));
            mAppEventsLogger.logEvent("house_view", bundle2);
        }
    }

    /**
     * Logs "call" events by listing kind, then records the contact with type "2".
     */
    private void setGoodsTypeCall(House house, User user) {
        String topTitle = tvTopTitle.getText().toString();
        String c_device = house.get("c_device", String.class);

        MDEBUG.d("setGoodsTypeCall _goodstype");
        if (topTitle.contains("직거래")) {
            MDEBUG.d("직거래");
            MDEBUG.d("시구 : " + house.get("sido", String.class) + ", " + house.get("sigungu", String.class));
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "house_type");
            // "cro" direct listings are logged as "crawling" instead of "direct".
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, c_device != null && c_device.equals("cro") ? "crawling" : "direct");
            bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, house.get("sigudong", String.class));
            bundle.putInt(FirebaseAnalytics.Param.VALUE, 1);
            mFirebaseAnalytics.logEvent("call", bundle);

            List<String> mHidx = new ArrayList<>();
            List<String> mSubject = new ArrayList<>();
            mHidx.add(house.get("hidx", String.class));
            mSubject.add(house.get("subject", String.class));

            MDEBUG.d("setGoodsType hidx : " + mHidx);
            Bundle bundle2 = new Bundle();
            bundle2.putString("content_type", "product");
            bundle2.putString("content_ids", String.valueOf(mHidx));
            bundle2.putString("currency", "KRW");
            if (house.get("contract_type", String.class).contains("전세") || house.get("contract_type", String.class).contains("매매")) {
                bundle2.putString("value", house.get("deposit", String.class));
            } else {
                bundle2.putString("value", house.get("monthly_fee", String.class));
            }

            bundle2.putString("content_name", String.valueOf(mSubject));
            bundle2.putString("category", "직거래");
            bundle2.putString("category2", house.get("building_type", String.class));
            bundle2.putString("category3", house.get("contract_type", String.class));
            bundle2.putString("category4", house.get("sigudong", String.class));
            mAppEventsLogger.logEvent("call", bundle2);
            mAppEventsLogger.logEvent("Contact");
        } else if (topTitle.contains("Z매물") || topTitle.contains("컨설팅")) {
            MDEBUG.d("제로매물");
            MDEBUG.d("시구 : " + house.get("sido", String.class) + ", " + house.get("sigungu", String.class));
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "house_type");
            if (user.get("user_type", String.class).equals("agent")) {
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "z");
            } else if (user.get("user_type", String.class).equals("gosin")) {
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "z_new_villa");
            }
            bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, house.get("sigudong", String.class));
            bundle.putInt(FirebaseAnalytics.Param.VALUE, 1);
            mFirebaseAnalytics.logEvent("call", bundle);

            List<String> mHidx = new ArrayList<>();
            List<String> mSubject = new ArrayList<>();
            mHidx.add(house.get("hidx", String.class));
            mSubject.add(house.get("subject", String.class));

            MDEBUG.d("setGoodsType hidx : " + mHidx);
            Bundle bundle2 = new Bundle();
            bundle2.putString("content_type", "product");
            bundle2.putString("content_ids", String.valueOf(mHidx));
            bundle2.putString("currency", "KRW");
            if (house.get("contract_type", String.class).contains("전세") || house.get("contract_type", String.class).contains("매매")) {
                bundle2.putString("value", house.get("deposit", String.class));
            } else {
                bundle2.putString("value", house.get("monthly_fee", String.class));
            }

            bundle2.putString("content_name", String.valueOf(mSubject));
            bundle2.putString("category", "Z매물");
            bundle2.putString("category2", house.get("building_type", String.class));
            bundle2.putString("category3", house.get("contract_type", String.class));
            bundle2.putString("category4", house.get("sigudong", String.class));
            mAppEventsLogger.logEvent("call", bundle2);
            mAppEventsLogger.logEvent("Contact");
        } else if (topTitle.contains("일반")) {
            MDEBUG.d("일반");
            MDEBUG.d("시구 : " + house.get("sido", String.class) + ", " + house.get("sigungu", String.class));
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

            List<String> mHidx = new ArrayList<>();
            List<String> mSubject = new ArrayList<>();
            mHidx.add(house.get("hidx", String.class));
            mSubject.add(house.get("subject", String.class));

            MDEBUG.d("setGoodsType hidx : " + mHidx);
            Bundle bundle2 = new Bundle();
            bundle2.putString("content_type", "product");
            bundle2.putString("content_ids", String.valueOf(mHidx));
            bundle2.putString("currency", "KRW");
            if (house.get("contract_type", String.class).contains("전세") || house.get("contract_type", String.class).contains("매매")) {
                bundle2.putString("value", house.get("deposit", String.class));
            } else {
                bundle2.putString("value", house.get("monthly_fee", String.class));
            }

            bundle2.putString("content_name", String.valueOf(mSubject));
            bundle2.putString("category", "일반중개");
            bundle2.putString("category2", house.get("building_type", String.class));
            bundle2.putString("category3", house.get("contract_type", String.class));
            bundle2.putString("category4", house.get("sigudong", String.class));
            mAppEventsLogger.logEvent("call", bundle2);
            mAppEventsLogger.logEvent("Contact");
        }
        // Runs after the events, whatever the title.
        getNoteContact("2");
    }

    /**
     * Fills the description card from description, or from pp_details for "cro" listings. It
     * cleans line breaks, clamps the text to eight lines and shows a "more" toggle when the text
     * is longer.
     */
    private void setDescriptionCard(House house) {
        String tradeType = house.get("trade_type", String.class);

        String c_device = house.get("c_device", String.class);
        String pp_details = "";
        // A null c_device goes to the pp_details branch along with "cro".
        if (c_device != null && !c_device.equals("cro")) {
            pp_details = house.get("description", String.class);
        } else {
            pp_details = house.get("pp_details", String.class);
        }

        if (TextUtils.isEmpty(pp_details)) {
            tvDescriptionDetail.setText("-");
            clBtnMoreView.setVisibility(View.GONE);
            return;
        }

        // Normalises Windows line breaks to "\n".
        while (true) {
            if (pp_details.contains("\r\n")) {
                pp_details = pp_details.replace("\r\n", "\n");
            } else {
                break;
            }
        }

        // Repeated until none remain, because one replace pass is not enough: four newlines become
        // three, then two.
        while (true) {
            if (pp_details.contains("\n\n\n")) {
                pp_details = pp_details.replace("\n\n\n", "\n\n");
            } else {
                break;
            }
        }

        // Drops a newline that comes right before a NUL character.
        while (true) {
            if (pp_details.contains("\n\0")) {
                pp_details = pp_details.replace("\n\0", "\0");
            } else {
                break;
            }
        }
        MDEBUG.d("===== setDescriptionCard : " + house.get("pp_idx", String.class));
        try {
            // With pp_idx not "1", "-" is written, but the text set below replaces it.
            if (house.get("pp_idx", String.class).equals("1")) {
                tvDescriptionDetail.setVisibility(View.VISIBLE);
            } else {
                tvDescriptionDetail.setText("-");
                clBtnMoreView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            tvDescriptionDetail.setText("-");
            clBtnMoreView.setVisibility(View.GONE);
        }

        tvDescriptionDetail.setText(pp_details);
        // Eight visible lines collapsed; the check below shows the button when more than seven
        // lines were laid out.
        tvDescriptionDetail.setMaxLines(8);
        tvDescriptionDetail.setEllipsize(TextUtils.TruncateAt.END);

        // The line count is only known after layout, so the "more" button is toggled afterwards
        Handler mHandler = new Handler(this.getMainLooper());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                MDEBUG.d("setDescriptionCard : " + tvDescriptionDetail.getLineCount());
                if (tvDescriptionDetail.getLineCount() > 7) {
                    clBtnMoreView.setVisibility(View.VISIBLE);
                } else {
                    clBtnMoreView.setVisibility(View.GONE);
                }
            }
        });

        // The button hides itself on tap, so after expanding there is no control to collapse
        // again.
        clBtnMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clBtnMoreView.setVisibility(View.GONE);
                if (!isMoreView) {
                    isMoreView = true;
                    tvDescriptionDetail.setMaxLines(99999);
                } else {
                    isMoreView = false;
                    tvDescriptionDetail.setMaxLines(8);
                }
                tvDescriptionDetail.setEllipsize(TextUtils.TruncateAt.END);
            }
        });
    }

    /**
     * Groups facilities into heating, cooling, living, security and other rows, joined with ", ".
     * "cro" listings hide the section.
     */
    private void setFacilityInfoCard(House house, JSONObject facility){

        try {
            String c_device = house.get("c_device", String.class);
            if(!TextUtils.isEmpty(c_device)) {
                if(c_device.equals("cro")) {
                    layout_house_detail_facility_info.setVisibility(View.GONE);
                    return;
                }
            }

            JSONArray jsonArray = facility.getJSONArray("facilities");

            // An empty list puts "-" in every row.
            if (jsonArray != null && jsonArray.length() != 0) {
                String heatingString = "";
                String airconditionString = "";
                String livingFacilityString = "";
                String safetyString = "";
                String terraceString = "";
                String type = "";
                String name = "";
                for (int i = 0; i < jsonArray.length(); i++) {
                    type = jsonArray.getJSONObject(i).getString("type");
                    name = jsonArray.getJSONObject(i).getString("facility");
                    // An entry without type or name ends the loop, so any facilities after it are
                    // not shown.
                    if (UtilsClass.isEmpty(type)) {
                        return;
                    }
                    if (UtilsClass.isEmpty(name)) {
                        return;
                    }
                    // Two heating entries "A" and "B" show as "A, B".
                    if (type.equals("난방방식")) {
                        if (!TextUtils.isEmpty(heatingString)) {
                            heatingString += ", ";
                        }
                        heatingString += name;
                        tvHeatingType.setText(heatingString);
                    } else if (type.equals("냉방시설")) {
                        if (!TextUtils.isEmpty(airconditionString)) {
                            airconditionString += ", ";
                        }
                        airconditionString += name;
                        tvAircondition.setText(airconditionString);
                    } else if (type.equals("생활시설")) {
                        if (!TextUtils.isEmpty(livingFacilityString)) {
                            livingFacilityString += ", ";
                        }
                        livingFacilityString += name;
                        tvLivingFacility.setText(livingFacilityString);
                    } else if (type.equals("보안시설")) {
                        if (!TextUtils.isEmpty(safetyString)) {
                            safetyString += ", ";
                        }
                        safetyString += name;
                        tvSafetyType.setText(safetyString);
                    } else if (type.equals("기타시설")) {
                        if (!TextUtils.isEmpty(terraceString)) {
                            terraceString += ", ";
                        }
                        terraceString += name;
                        tvTerrace.setText(terraceString);
                    } else {
                        if (!livingFacilityString.isEmpty()) {
                            livingFacilityString += ", ";
                        }
                        livingFacilityString += name;
                        tvLivingFacility.setText(livingFacilityString);
                    }
                }
            } else {
                tvHeatingType.setText("-");
                tvAircondition.setText("-");
                tvLivingFacility.setText("-");
                tvSafetyType.setText("-");
                tvTerrace.setText("-");
            }
        } catch (JSONException je){

        }

    }

    /**
     * Both rows always show; an empty conversion shows "없음".
     */
    private void setExpense(House house) {
        if(!UtilsClass.isEmpty(getExpenseConversion(house))) {
            tvExpense.setVisibility(View.VISIBLE);
            tvExpensePrice.setVisibility(View.VISIBLE);
            tvExpensePrice.setText(getExpenseConversion(house));
        } else {
            tvExpense.setVisibility(View.VISIBLE);
            tvExpensePrice.setVisibility(View.VISIBLE);
            tvExpensePrice.setText("없음");
        }
    }

    /**
     * Reads hidx and the chat flag from the intent, shows the loading placeholder, starts the
     * detail request and records a recent view.
     */
    private void setExtra(Intent intent) {
        if(intent == null) {
            return;
        }
        int h_idx = 0;
        Uri uri = intent.getData();
        // A safety-deal caller passes hidx as an int extra.
        if (intent.getBooleanExtra("fromSafetyDeal", false)) {
            h_idx = intent.getIntExtra("hidx", 0);
        } else if((uri != null) && uri.toString().contains("peterpan://detail")) {
            String enteridx_temp = uri.getQueryParameter("hidx");
            h_idx = parseHidx(enteridx_temp);
        } else if (uri == null) {
            // Without a URI, hidx is a string extra; an empty one becomes 0.
            h_idx = UtilsClass.isEmpty(intent.getStringExtra("hidx")) ? 0 : Integer.parseInt(intent.getStringExtra("hidx"));
        } else {
            String enteridx_temp = uri.getQueryParameter("hidx");
            h_idx = parseHidx(enteridx_temp);
        }
        hidx = h_idx;
        path = intent.getStringExtra("path");
        isChat = intent.getBooleanExtra("chat", false);


        // house_obj is still null here, so only the loading state is shown.
        showSampleData(Boolean.TRUE, house_obj);
        getLoadHouseDetail();
        noteRecentView();
    }

    /**
     * Unparsable input such as "abc" returns 0; a null value also throws NumberFormatException and
     * returns 0.
     */
    private int parseHidx(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }








    /**
     * Requests a static map image for the listing's display coordinates and loads it into
     * ivStaticMap without disk caching. Errors leave the view unchanged.
     */
    private void setHouseMapLocation(final House house) {

        staticmapDisposable.clear();

        RetrofitApi retrofitApi = RetrofitApi.getInstance();
        RequestApi api = retrofitApi.getRetrofit(retrofitApi.getOkHttpClient(RetrofitApi.METHOD.GET))
                .create(RequestApi.class);
        staticmapDisposable.add(api.requestStaticmapV2(
                house.get("dummy_latitude", String.class), house.get("dummy_longitude", String.class),
                375, 196,14,2,6)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<JsonObject>() {
                    @Override
                    public void onError(@NotNull Throwable e) {

                    }

                    @Override
                    public void onSuccess(@NotNull JsonObject jsonObject) {
                        MDEBUG.d("setHouseMapLocation jsonObject : "+jsonObject.toString());
                        JSONObject json;
                        try {
                            json = new JSONObject(jsonObject.toString());
                            MDEBUG.d("setHouseMapLocation json : "+json.get("result"));
                            MDEBUG.d("setHouseMapLocation json : "+json.get("img_path"));
                            // The image loads only when img_path is non-empty.
                            if(!UtilsClass.isEmpty(json.get("img_path").toString())) {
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

        // A report_idx means the listing has been reported: the report card and dim overlay show
        // with the report date.
        String reportIdx = mReportCard.get("report_idx", String.class);

        if (!UtilsClass.isEmpty(reportIdx)) {
            clReportDim.setVisibility(View.VISIBLE);
            cvReport.setVisibility(View.VISIBLE);
            String cDate = mReportCard.get("c_date", String.class);
            // Keeps the date part and swaps "-" for ".": "yyyy-MM-dd HH:mm:ss" becomes
            // "yyyy.MM.dd".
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
        // Fills the looping photo pager from "images" and opens the full list on a tap. With no
        // images, the app bar is replaced by a placeholder view.
        MDEBUG.d("setImage : " + obj.getJSONArray("images"));
        if (obj.getJSONArray("images").length() == 0) {
            mAppBarLayout.setVisibility(View.GONE);
            vNonImage.setVisibility(View.VISIBLE);
        } else {
            ArrayList<String> pathes = new ArrayList<>();
            for (int idx = 0; idx < obj.getJSONArray("images").length(); idx++) {
                String imgPath = obj.getJSONArray("images").getJSONObject(idx).getString("img_path");
                // Skips null, the text "null", empty paths and paths containing "NOIMAGE".
                if (imgPath != null && !imgPath.equals("null") && !imgPath.isEmpty() && !imgPath.contains("NOIMAGE")) {
                    pathes.add(imgPath);
                }
            }

            obj.getJSONObject("house").getString("trade_type");

            if (pathes.size() >0) {
                final ImageSlideAdapter imageAdapter = new ImageSlideAdapter(this);
                imageAdapter.setList(pathes, false);
                vpImagePager.setAdapter(imageAdapter);
                // Starts at ten times the count so the user can swipe backwards; with 4 images
                // that is item 40, showing image 1.
                vpImagePager.setCurrentItem(pathes.size()*10, false);
                tvAllCount.setText(Integer.toString(pathes.size()));

                vpImagePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    int currentPosition = pathes.size();

                    @Override
                    public void onPageScrolled(int i, float v, int i1) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // The counter is position modulo count plus one: position 41 with 4 images
                        // shows 2.
                        tvViewCount.setText(Integer.toString((position%pathes.size())+1));
                        currentPosition = position;
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {
                        switch (i) {
                            // When a scroll settles, a position below count moves up by count and
                            // one at twice the count or more moves down by count; both keep the
                            // same image, since the shift is a multiple of count.
                            case ViewPager.SCROLL_STATE_IDLE:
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
                                startActivityForResult(intent, IMAGE_CLICKED);

                            }
                        }
                        // Returns false so the pager still handles swipes.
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
        // Labels are derived from the raw response.
        setNaverVerifyLabel(sellerJson);
    }

    /*
     * 동 이하 주소 설정 및 지도 관련 설정.
     * */
    private void setMapCard(final House mHouse) {
        // Fills the address, toggles between road and lot-number addresses, loads the static map,
        // and decides from jibunAddrExpsYn, naver_map and vaddr which map buttons and notice show.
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

        // Shows the lot-number address and offers switching back to the road address.
        tvBtnLocation.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvBtnLocation.setVisibility(View.GONE);
                    clBtnRoadView.setVisibility(View.VISIBLE);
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

        // Switches to the road address and offers the lot-number view again.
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

        // The static map is requested only when display coordinates exist.
        if(!TextUtils.isEmpty(mHouse.get("dummy_latitude", String.class))) {
            setHouseMapLocation(mHouse);
        }

        if(!UtilsClass.isEmpty(jibunAddrExpsYn)) {
            String finalStatus;
            // "Y" exposes the map buttons; the overlay circle shows when naver_map is "1".
            if(jibunAddrExpsYn.equals("Y")) {
                //상세 주소 보기, 지도찾기, 큰지도 보기 가능.
                clMapButtonSec.setVisibility(View.VISIBLE);
                clBtnNotice.setVisibility(View.GONE);

                if (!UtilsClass.isEmpty(naver_map) && naver_map.equals("1")) {
                    vMapCircle.setVisibility(View.VISIBLE);
                } else {
                    vMapCircle.setVisibility(View.GONE);
                }

                finalStatus = "";
                // vaddr "1" hides the map controls and shows the notice instead, whatever else was
                // set.
                if (!UtilsClass.isEmpty(vaddr) && vaddr.equals("1")) {
                    vMapCircle.setVisibility(View.GONE);
                    clMapButtonSec.setVisibility(View.GONE);
                    clBtnNotice.setVisibility(View.VISIBLE);
                    cvBtnRoadMap.setVisibility(View.GONE);
                    finalStatus = "vaddr";
                }
            } else {

                // Without address exposure, the notice shows; street view is shown only with
                // naver_map "1".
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
            // Copied into an effectively final variable so the listener can capture it.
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
                        // The map screen gets coordinates as Double and a fixed radius of "100".
                        intent.putExtra("lat", HouseDetailV3Activity.this.mHouse.get("latitude", Double.class));
                        intent.putExtra("lng", HouseDetailV3Activity.this.mHouse.get("longitude", Double.class));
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
                        // Street view gets the coordinates as strings, unlike the map screen.
                        intent.putExtra("lat", HouseDetailV3Activity.this.mHouse.get("latitude", String.class));
                        intent.putExtra("lng", HouseDetailV3Activity.this.mHouse.get("longitude", String.class));
                        startActivity(intent);
                    }
                }
            );
        }
    }

    /**
     * Shows verification labels from the response. Verified listings get a verified label dated by
     * peterOwnerCheckedAt or live_start_date; other listings get a listing-date label or an
     * external verification label.
     */
    private void setNaverVerifyLabel(JSONObject sellerJson) {
        try {
            if (sellerJson.getString("peterVerified").equals("true")) {
                clPeterConfirm.setVisibility(View.VISIBLE);
                if(!UtilsClass.isEmpty(sellerJson.getJSONObject("house").getString("peterOwnerCheckedAt"))) {

                    tvPeterConfirmDate.setText(UtilsClass.transDateformatyyyymmdd(sellerJson.getJSONObject("house").getString("peterOwnerCheckedAt")));
                } else {

                    tvPeterConfirmDate.setText(UtilsClass.transDateformatyyyymmdd(sellerJson.getJSONObject("house").getString("live_start_date")));
                }
                // An empty validate_date shows no external label for verified listings.
                if(sellerJson.getJSONObject("naver").getString("validate_date") == null
                    || sellerJson.getJSONObject("naver").getString("validate_date").equals("")
                    || TextUtils.isEmpty(sellerJson.getJSONObject("naver").getString("validate_date"))) {

                } else {
                    clNaverConfirm.setVisibility(View.VISIBLE);
                    vConfirmLine.setVisibility(View.VISIBLE);
                    String confirmedDate = UtilsClass.transDateformatyyyymmdd(sellerJson.getJSONObject("naver").getString("validate_date"));
                    String verification_type = sellerJson.getJSONObject("naver").getString("verification_type");
                    // Type "S" shows "현장확인" (on-site check); T, O, M, D, D2 and N show "확인"; other
                    // types keep the layout's label.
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
                // Unverified listings without a validate_date fall back to the listing's creation
                // date.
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
            e.printStackTrace();
        }
    }

    /*
     * 해당 매물 크로우 인 경우와 아닌 경우 설정.
     * */
    private void setOptionGrid(House mHouse) {
        // "cro" listings use the "cro" grid; others show building form, rooms, size and floor in
        // gvOption.
        String cDevice = this.mHouse.get("c_device", String.class);

        if (!TextUtils.isEmpty(cDevice) && cDevice.equals("cro")) {
            llCrow.setVisibility(View.VISIBLE);
            setCrowInfo(mHouse);
        } else {
            llNonCrow.setVisibility(View.VISIBLE);
            GridOptionV2Adapter optionAdapter = new GridOptionV2Adapter(this);

            String buildingForm = mHouse.get("building_form", String.class);
            String badingType = mHouse.get("building_type", String.class);
            if (!TextUtils.isEmpty(buildingForm)) {
                if (badingType.equals(getResources().getString(R.string.villaHouse)) || badingType.equals(getResources().getString(R.string.storeOffice))) {
                    optionAdapter.addData(new GridOption("building_form", buildingForm));
                } else {
                    optionAdapter.addData(new GridOption("building_form", badingType));
                }
            } else {
                String gridBuildingForm = "-";
                String tempBuildingForm = mHouse.get("room_type", String.class);

                // Without a form, the room type picks the label, "-" when unrecognised.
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
            Integer floorPart = intFloors/3;
            Integer pointFirst = 1*floorPart;
            Integer pointSecond = 2*floorPart;

            if (intFloor != null && intFloorType != null) {
                // 층 정보.
                if (intFloorType == 2) {
                    // Same thirds rule as getAllFloors: with floors 9, floor 7 is "고층", 5 is "중층",
                    // 2 is "저층".
                    optionAdapter.addData(pointFirst < intFloor && pointSecond < intFloor ? new GridOption("floor", "고층") : pointFirst < intFloor ? new GridOption("floor", "중층") : new GridOption("floor", "저층"));
                } else {
                    if (mHouse.get("is_half_underground", String.class).equals("1")) {
                        // 반지하 표기 -.
                        optionAdapter.addData(new GridOption("floor", "반지하"));
                    } else {
                        // Floor 0 adds no floor option.
                        if (intFloor == 0) {
                        } else {
                            String floorStr = mHouse.get("floor", String.class);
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
        // UtilsClass.makePrice combines deposit, fee and contract type into the header price.
        tvPrice.setText(UtilsClass.makePrice(
                mHouse.get("deposit", String.class),
                mHouse.get("monthly_fee", Integer.class).toString(),
                mHouse.get("contract_type", String.class)
        ));
    }

    /**
     * Makes the photo scroll the page down to the bottom edge of the user card.
     */
    private void setProfileScroll(final ImageView ivCreatedPhoto) {
        ivCreatedPhoto.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int x = 0;
                        int y = findViewById(R.id.card_user_info).getBottom();

                        ScrollView scrollView = findViewById(R.id.scroll);
                        scrollView.smoothScrollTo(x, y);
                    }
                }
        );
    }


    /**
     * Sets the header title from the listing kind and hidx, copies it to the collapsed header, and
     * reflects the favorite state for logged-in users.
     */
    private void setToolbar(House house, JSONObject jsonObject) {

        // 인증 여부와 거래 유형에 따라 상단 타이틀 값이 달라집니다.
        try {
            String hidx = house.get("hidx", String.class);
            String cDevice = house.get("c_device", String.class);
            String speed_status;

            speed_status = house.get("speed_status", String.class);
            boolean isRecommendHouse = Boolean.TRUE.equals(house.get("is_recommend_house", Boolean.class));

            boolean peterVerified = jsonObject.getBoolean("peterVerified");
            String zero = house.get("zero", String.class);
            String trade_type = house.get("trade_type", String.class);

            // Verified listings take the verified title whatever their trade type.
            if (peterVerified) {
                tvTopTitle.setText("하늘방 확인매물 " + hidx);
            } else {
                if (!TextUtils.isEmpty(trade_type) && trade_type.equals("직거래")) {
                    // A direct deal with speed_status "2" or a recommended flag is titled as
                    // recommended.
                    if ((!TextUtils.isEmpty(speed_status) && speed_status.equals("2")) || isRecommendHouse) {
                        tvTopTitle.setText("추천매물 " + hidx);
                    } else {
                        tvTopTitle.setText("직거래매물 " + hidx);
                    }
                } else if (!TextUtils.isEmpty(zero)) {
                    tvTopTitle.setText("Z매물 " + hidx);
                } else {
                    tvTopTitle.setText("일반 중개매물 " + hidx);
                }

                //직거래 매물일 경우 처리
                if (!TextUtils.isEmpty(cDevice)) {
                    // "cro" listings are titled as direct deals, overriding the Z and general
                    // titles.
                    if ((cDevice.equals("cro"))) {
                        tvTopTitle.setText("직거래매물 " + hidx);
                    }
                }
            }
            // The collapsed header repeats the title; a JSON failure leaves both unchanged.
            tvHTopTitle.setText(tvTopTitle.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 로그인중일 때만 찜 상태 반영
        if (!TextUtils.isEmpty(NornetroApplication.loginData.getUidx())) {
            // Only the text "true" checks the boxes; otherwise is_favorite is cleared and the
            // boxes are left as they are.
            if (!UtilsClass.isEmpty(house.get("is_favorite", String.class))
                    && house.get("is_favorite", String.class).equals("true")) {
                cbFavorite.setChecked(true);
                cbHFavorite.setChecked(true);
                is_favorite = true;
            } else {
                is_favorite = false;
            }
        }
    }

    private void setTopAddress(House house) {

        // The header shows sigudong as read, empty when missing.
        tvTopAddress.setText(house.get("sigudong", String.class));
    }

    /**
     * Shows the analysis card with a grade from detailScore and wires the detail button; a false
     * result with empty data hides the card.
     */
    private void setanalysisData(JSONObject analysis_response) {


        try {

            boolean _result = analysis_response.getBoolean("result");

            MDEBUG.d("setanalysisData _result : " + _result);

            if (_result) {

                String _detailScore = analysis_response.getJSONObject("data").getJSONObject("result_data").getString("detailScore");
                String _analysis_url = analysis_response.getJSONObject("data").getJSONObject("link").getString("mobile_url");
                MDEBUG.d("setanalysisData _detailScore : " + _detailScore);

                layout_house_detail_analysis.setVisibility(View.VISIBLE);


                // "5" is safe; "4H", "4M" and "4L" need safeguards; "3" is risky; "2" means the
                // risk has materialised. Any other score leaves the grade texts as they are.
                if (_detailScore.equals("5")) {
                    tvGrade.setText("안전");
                    ivGrade.setImageResource(R.drawable.icon_grade_01);
                    tvGradeNoti.setText(R.string.analysis_grade01);
                } else if (_detailScore.equals("4H") || _detailScore.equals("4M") || _detailScore.equals("4L")) {
                    tvGrade.setText("안전장치 필요");
                    ivGrade.setImageResource(R.drawable.icon_grade_02);
                    tvGradeNoti.setText(R.string.analysis_grade02);
                } else if (_detailScore.equals("3")) {
                    tvGrade.setText("위험");
                    ivGrade.setImageResource(R.drawable.icon_grade_03);
                    tvGradeNoti.setText(R.string.analysis_grade03);
                } else if (_detailScore.equals("2")) {
                    tvGrade.setText("위험현실화");
                    ivGrade.setImageResource(R.drawable.icon_grade_04);
                    tvGradeNoti.setText(R.string.analysis_grade04);
                }

                tvBtnAnalysisDetail.setOnClickListener(

                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {


                                // Without a login the button opens the login screen; otherwise it
                                // shows the precautions dialog first.
                                if (TextUtils.isEmpty(NornetroApplication.loginData.getLogged_in())) {
                                    new NornetroToast(HouseDetailV3Activity.this, "로그인 후 이용하실 수 있습니다.", Toast.LENGTH_SHORT);
                                    Intent i = new Intent(HouseDetailV3Activity.this, LoginActivity.class);
                                    startActivity(i);
                                } else {
                                    showAnalysisPrecautionsDialog(_analysis_url);
                                }

                            }
                        }
                );

            } else {
                // A false result with non-empty data leaves the card's visibility unchanged.
                if (UtilsClass.isEmpty(analysis_response.getString("data"))) {
                    layout_house_detail_analysis.setVisibility(View.GONE);
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Seller card for listings without an agency: photo, role, name, call hours and number.
     */
    private void setUserInfoCard(House house, User user, Agency agency) {
        clContactTime.setVisibility(View.VISIBLE);
        setUserProfileImage(user);
        setUserClientType(house_obj);
        setUserName(user, house);
        setUserCallableTime(house, user, agency);
        setSafeNumber(agency, house, user);
    }


    /**
     * Z listings show the brokerage-fee discount; 100 percent uses its own colour and arrow.
     */
    private void setZeroCard(House house) {
        MDEBUG.d("setZeroCard : " + house.get("zero", String.class));
        // zero 일경우
        if (!TextUtils.isEmpty(house.get("zero", String.class))) {
            layout_house_detail_zmember.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(house.get("zero_discount", String.class))) {
                int rate = house.get("zero_discount", Integer.class);

                tvRate.setText("중개수수료 " + house.get("zero_discount", String.class) + "%");

                if (rate == 100) {
                    tvRate.setTextColor(ContextCompat.getColor(this, R.color.cop90f55858));
                    ivRateArrow.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_arrow_bottom_rate100));
                } else {
                    tvRate.setTextColor(ContextCompat.getColor(this, R.color.cop904961ca));
                    ivRateArrow.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_arrow_bottom_rate30));
                }
            }

        } else {
            layout_house_detail_zmember.setVisibility(View.GONE);
        }
    }


    //유저 프로필 이미지 세팅
    private void setUserProfileImage(User u) {
        // With a profile image, it loads as a circle and a tap opens it full screen; without one,
        // the views stay as they are.
        String url = u.get("profile_img", String.class);
        if (!TextUtils.isEmpty(url)) {
            ivProfileImg.setVisibility(View.VISIBLE);
            ivEmpty.setVisibility(View.GONE);
            RequestOptions options = new RequestOptions().error(R.drawable.icon_user_empty).dontAnimate().centerCrop().circleCrop();
            Glide.with(this).load(url).apply(options).into(ivProfileImg);
            ivProfileImg.setOnClickListener(
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            ArrayList<String> list = new ArrayList<String>();
                            list.add(url);

                            Intent i = new Intent(HouseDetailV3Activity.this, ShowImageActivity.class);
                            i.putExtra("isWaterMarkNeeded", false);
                            i.putStringArrayListExtra("pathes", list);


                            startActivity(i);

                        }
                    }
            );
        }
    }


    /**
     * Both title rows show the registrant's role; an empty role hides them, and errors leave them
     * unchanged.
     */
    private void setUserClientType(JSONObject houseResponse) {
        try {
            String realtorName = getClientType(houseResponse);

            if (UtilsClass.isEmpty(realtorName)) {
                tvProfileTitleName.setVisibility(View.GONE);
                tvBottomTitle.setVisibility(View.GONE);

            } else {
                tvProfileTitleName.setText(realtorName);
                tvBottomTitle.setText(realtorName);
            }
        } catch (Exception ex) {
        }
    }

    private void setUserName(User user, House house) {
        MDEBUG.d("setUserName");

        // Both the profile and the bottom bar show the name from getUserName.
        String _userName = getUserName(user, house);
        int length = _userName.length();
        boolean isDirectTrade = house.get("trade_type", String.class).contains("직거래");

        tvProfileName.setText(_userName);
        tvBottomName.setText(_userName);
    }

    /**
     * Shows the call hours only when they are non-empty and the listing has no agency; otherwise
     * the row hides.
     */
    private void setUserCallableTime(House house, User user, Agency agency) {
        MDEBUG.d("setUserCallableTime");
        String cDevice = house.get("c_device", String.class);
        String _time = getCallableTime(user);
        MDEBUG.d("setUserCallableTime agency : " + agency);
        MDEBUG.d("setUserCallableTime callableTime : " + _time);

        if (!TextUtils.isEmpty(_time)) {
            if (agency != null && !(agency.equals("null"))) {
                clContactTime.setVisibility(View.GONE);
            } else {
                tvWeekdayTime.setText(_time);
            }
        } else {
            clContactTime.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the contact card. A safe number shows with a note that depends on its prefix;
     * otherwise a non-"user" owner falls back to mobile or office phone. Verified listings hide
     * the card.
     */
    private void setSafeNumber(Agency agency, House house, User user) {
        MDEBUG.d("setSafeNumber : " + getSafeNumber(agency, house, user));

        if (!TextUtils.isEmpty(getSafeNumber(agency, house, user))) {
            layout_house_detail_contact_info.setVisibility(View.VISIBLE);
            tvContact.setText(getSafeNumber(agency, house, user));

            // Numbers containing "0504" get the safe-number note; others get the regular-number
            // note.
            if (getSafeNumber(agency, house, user).contains("0504")) {
                tvContactDescription.setText(R.string.safenum_info);
            } else {
                tvContactDescription.setText(R.string.nonsafenum_info);
            }

        } else {
            // Individual "user" owners without a safe number get no contact card.
            if (house.get("user_type", String.class).equals("user")) {
                layout_house_detail_contact_info.setVisibility(View.GONE);
            } else {

                if (!UtilsClass.isEmpty(user.get("mobile_phone", String.class))) {
                    tvContact.setText(UtilsClass.phoneNumberHyphenAdd(user.get("mobile_phone", String.class), false));
                    layout_house_detail_contact_info.setVisibility(View.VISIBLE);
                    tvContactDescription.setText(R.string.nonsafenum_info);
                } else if (!UtilsClass.isEmpty(user.get("office_phone", String.class))) {
                    tvContact.setText(UtilsClass.phoneNumberHyphenAdd(user.get("office_phone", String.class), false));
                    layout_house_detail_contact_info.setVisibility(View.VISIBLE);
                    tvContactDescription.setText(R.string.nonsafenum_info);
                } else {
                    layout_house_detail_contact_info.setVisibility(View.GONE);
                }
            }
        }

        try {
            // Runs last, so verified listings hide the card regardless of the branches above.
            if (house_obj.getString("peterVerified").equals("true")) {
                layout_house_detail_contact_info.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setSubject(House house) {
        tvSubject.setText(house.get("subject", String.class));
    }

    /**
     * The oval button forwards to the consultation button, which records the contact, logs an
     * "sms" event by listing kind and opens SmsSendV2Activity with the listing summary.
     */
    private void setSmsButton(final House house, final User user, final Agency agency) {

        clBtnOvalConsultationReservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                llBtnConsultationReservation.performClick();
            }
        });

        llBtnConsultationReservation.setOnClickListener(

                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The contact is recorded with type "1" even when the user is logged out.
                        getNoteContact("1");

                        String goods_type = tvTopTitle.getText().toString();
                        String c_device = house.get("c_device", String.class);

                        MDEBUG.d("llBtnConsultationReservation.setOnClickListener goodstype: " + goods_type);

                        // 매물 유형별 sms 이벤트 기록, 확인매물은 Adjust 콜백 호출
                        if (goods_type.contains("직거래")) {
                            Bundle params = new Bundle();
                            params.putString("item_category", "house_type");
                            if (c_device != null && c_device.equals("cro")) {
                                params.putString("item_name", "crawling");
                            } else {
                                params.putString("item_name", "direct");
                            }
                            params.putString("item_variant", house.get("sigudong", String.class));
                            params.putInt("value", 1);

                            mFirebaseAnalytics.logEvent("sms", params);
                        } else if (goods_type.contains("Z매물")) {
                            Bundle params = new Bundle();
                            params.putString("item_category", "house_type");
                            params.putString("item_name", "z");
                            params.putString("item_variant", house.get("sigudong", String.class));
                            params.putInt("value", 1);

                            mFirebaseAnalytics.logEvent("sms", params);
                        } else if (goods_type.contains("일반")) {
                            Bundle params = new Bundle();
                            params.putString("item_category", "house_type");
                            params.putString("item_name", "general_agency");
                            params.putString("item_variant", house.get("sigudong", String.class));
                            params.putInt("value", 1);

                            mFirebaseAnalytics.logEvent("sms", params);
                        } else if (goods_type.contains("확인매물")) {
                            try {
                                HouseDetailV3Activity.callbackAdjust(1, hidx);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // sms전송하기-관련
                        try {

                            Intent intent = new Intent(HouseDetailV3Activity.this, SmsSendV2Activity.class);
                            intent.putExtra("hidx", "" + hidx);
                            intent.putExtra("deposit", house.get("deposit", String.class));
                            intent.putExtra("fee", house.get("monthly_fee", String.class));
                            intent.putExtra("address", getHouseAddress(house));
                            intent.putExtra("contract_type", house.get("contract_type", String.class));
                            intent.putExtra("trade_type", house.get("trade_type", String.class));
                            intent.putExtra("zero", house.get("zero", String.class));
                            intent.putExtra("user_type", user.get("user_type", String.class));
                            // The manager and agency names are read back from the bottom bar, so
                            // the name setters must run before any tap.
                            intent.putExtra("managerName", tvBottomName.getText().toString());
                            intent.putExtra("agencyname", tvBottomTitle.getText().toString());
                            intent.putExtra("goodstype", goods_type);
                            intent.putExtra("sigu", house.get("sigudong", String.class));
                            intent.putExtra("c_device", c_device);

                            // 인증 매물 여부 전달
                            intent.putExtra("peterConfirm", house_obj.getString("peterVerified"));

                            startActivity(intent);

                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }
                }
        );



    }
    /**
     * Adds the listing to favorites; clearing the shared container cancels any other pending
     * request in it.
     */
    private void setSelectFavorite(String hidx) {
        compositeDisposable.clear();

        RequestApi request = RetrofitApi.getInstance()
                .getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);

        DisposableSingleObserver<SelectFavorite> selectFavoriteSingle = request.requestSelectFavoriteV2(hidx , NornetroApplication.loginData.getUidx()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<SelectFavorite>() {
                    @Override
                    public void onSuccess(@NotNull SelectFavorite selectFavorite) {

                        // The toast shows only for result code "200" with message "success".
                        if(selectFavorite.getResultCode().equals("200")){
                            if(selectFavorite.getResultMessage().equals("success")){
                                new NornetroToast(HouseDetailV3Activity.this,"찜한 방 목록에 추가되었습니다."
                                ,0);

                            }
                        }

                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        new NornetroToast(HouseDetailV3Activity.this,"일시적인 오류가 발생했습니다. 잠시 후 다시 시도해주세요."
                                ,0);
                    }
                });
        compositeDisposable.add(selectFavoriteSingle);
    }



    /**
     * Wires header appearance, back, share, favorite, scroll-to-top and customer-centre handlers;
     * it also creates mSelectedIds.
     */
    private void settingView(){
        mSelectedIds = new ArrayList<>();

        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Collapsed headers switch to dark icons on white; expanded headers switch back to
                // white icons on a transparent bar.
                if (state.name().equals("COLLAPSED")) {
                    MDEBUG.d("onStateChanged COLLAPSED \uc811\ud798");
                    mToolbar.setBackgroundColor(ContextCompat.getColor(HouseDetailV3Activity.this, R.color.cffffff));
                    ivBtnBack.setImageDrawable(ContextCompat.getDrawable(HouseDetailV3Activity.this, R.drawable.ic_chevron_left_line_b));
                    ivBtnShare.setImageDrawable(ContextCompat.getDrawable(HouseDetailV3Activity.this, R.drawable.ic_share_line_b));
                    cbFavorite.setBackground(ContextCompat.getDrawable(HouseDetailV3Activity.this, R.drawable.cb_favoritv_black));
                    tvTopTitle.setTextColor(ContextCompat.getColor(HouseDetailV3Activity.this, R.color.c000000));

                } else if (state.name().equals("EXPANDED")) {
                    MDEBUG.d("onStateChanged EXPANDED \ud3b4\uc9d0");
                    mToolbar.setBackgroundColor(ContextCompat.getColor(HouseDetailV3Activity.this, R.color.colorTransparent));
                    ivBtnBack.setImageDrawable(ContextCompat.getDrawable(HouseDetailV3Activity.this, R.drawable.ic_chevron_left_line_w));
                    ivBtnShare.setImageDrawable(ContextCompat.getDrawable(HouseDetailV3Activity.this, R.drawable.ic_share_line_w));
                    cbFavorite.setBackground(ContextCompat.getDrawable(HouseDetailV3Activity.this, R.drawable.cb_favoritv_white));
                    tvTopTitle.setTextColor(ContextCompat.getColor(HouseDetailV3Activity.this, R.color.cffffff));
                }
            }
        });

        vBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivBtnHBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivBtnBack.performClick();
            }
        });
        vBtnHBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivBtnBack.performClick();
            }
        });
        ivBtnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDynamicLinkClick();
            }
        });
        ivBtnHShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivBtnShare.performClick();
            }
        });
        cbFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Logged-out taps uncheck the box and open login for LOG_IN_RESULT, whose success
                // reloads the detail.
                if(TextUtils.isEmpty(NornetroApplication.loginData.getUidx())){
                    cbFavorite.setChecked(false);
                    new NornetroToast(getApplicationContext(), "\ub85c\uadf8\uc778\uc774 \ud544\uc694\ud55c \uc11c\ube44\uc2a4 \uc785\ub2c8\ub2e4", Toast.LENGTH_SHORT);
                    Intent intent = new Intent(HouseDetailV3Activity.this, LoginActivity.class);
                    startActivityForResult(intent, LOG_IN_RESULT);
                    return;
                }

                MDEBUG.d("cbFavorite isChecked : "+cbFavorite.isChecked());
                // The state flips before the server answers; a failed request leaves is_favorite
                // flipped.
                if (is_favorite) {
                    setDeSelectFavorite(String.valueOf(hidx));
                    is_favorite = false;
                } else {
                    setSelectFavorite(String.valueOf(hidx));
                    is_favorite = true;
                }



                Bundle bundle1 = new Bundle();
                bundle1.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "houses");
                bundle1.putInt(FirebaseAnalytics.Param.VALUE, 1);
                mFirebaseAnalytics.logEvent("bookmark", bundle1);
                // Escaped title substrings choose the analytics category in the same way as
                // setGoodsType.
                String title = tvTopTitle.getText().toString();
                if(title.contains("\uc9c1\uac70\ub798")){
                    MDEBUG.d("\uc9c1\uac70\ub798");
                    java.util.List<String> hidx = new ArrayList<>();
                    hidx.add(mHouse.get("hidx", String.class));
                    java.util.List<String> hname = new ArrayList<>();
                    hname.add(mHouse.get("subject", String.class));
                    MDEBUG.d("setGoodsType hidx : " + hidx);
                    Bundle bundle_ = new Bundle();
                    bundle_.putString("content_type", "product");
                    bundle_.putString("content_ids", String.valueOf(hidx));
                    bundle_.putString("currency", "KRW");
                    bundle_.putString("value", mHouse.get("contract_type", String.class).contains("\uc804\uc138") || mHouse.get("contract_type", String.class).contains("\ub9e4\ub9e4") ? mHouse.get("deposit", String.class) : mHouse.get("monthly_fee", String.class));
                    bundle_.putString("content_name", String.valueOf(hname));
                    bundle_.putString("category", "\uc9c1\uac70\ub798");
                    bundle_.putString("category2", mHouse.get("building_type", String.class));
                    bundle_.putString("category3", mHouse.get("contract_type", String.class));
                    bundle_.putString("category4", mHouse.get("sigudong", String.class));
                    mAppEventsLogger.logEvent("bookmark", bundle_);
                }else if(title.contains("Z\ub9e4\ubb3c")){
                    MDEBUG.d("\uc81c\ub85c\ub9e4\ubb3c");
                    java.util.List<String> hidx = new ArrayList<>();
                    hidx.add(mHouse.get("hidx", String.class));
                    java.util.List<String> hname = new ArrayList<>();
                    hname.add(mHouse.get("subject", String.class));
                    MDEBUG.d("setGoodsType hidx : " + hidx);
                    Bundle bundle_ = new Bundle();
                    bundle_.putString("content_type", "product");
                    bundle_.putString("content_ids", String.valueOf(hidx));
                    bundle_.putString("currency", "KRW");
                    bundle_.putString("value", mHouse.get("contract_type", String.class).contains("\uc804\uc138") || mHouse.get("contract_type", String.class).contains("\ub9e4\ub9e4") ? mHouse.get("deposit", String.class) : mHouse.get("monthly_fee", String.class));
                    bundle_.putString("content_name", String.valueOf(hname));
                    bundle_.putString("category", "Z\ub9e4\ubb3c");
                    bundle_.putString("category2", mHouse.get("building_type", String.class));
                    bundle_.putString("category3", mHouse.get("contract_type", String.class));
                    bundle_.putString("category4", mHouse.get("sigudong", String.class));
                    mAppEventsLogger.logEvent("bookmark", bundle_);
                }else if(title.contains("\uc77c\ubc18")){
                    MDEBUG.d("\uc77c\ubc18");
                    java.util.List<String> hidx = new ArrayList<>();
                    hidx.add(mHouse.get("hidx", String.class));
                    java.util.List<String> hname = new ArrayList<>();
                    hname.add(mHouse.get("subject", String.class));
                    MDEBUG.d("setGoodsType hidx : " + hidx);
                    Bundle bundle_ = new Bundle();
                    bundle_.putString("content_type", "product");
                    bundle_.putString("content_ids", String.valueOf(hidx));
                    bundle_.putString("currency", "KRW");
                    bundle_.putString("value", mHouse.get("contract_type", String.class).contains("\uc804\uc138") || mHouse.get("contract_type", String.class).contains("\ub9e4\ub9e4") ? mHouse.get("deposit", String.class) : mHouse.get("monthly_fee", String.class));
                    bundle_.putString("content_name", String.valueOf(hname));
                    bundle_.putString("category", "\uc77c\ubc18\uc911\uac1c");
                    bundle_.putString("category2", mHouse.get("building_type", String.class));
                    bundle_.putString("category3", mHouse.get("contract_type", String.class));
                    bundle_.putString("category4", mHouse.get("sigudong", String.class));
                    mAppEventsLogger.logEvent("bookmark", bundle_);
                }
            }
        });
        // The collapsed-header favorite opens login without awaiting a result, so no reload
        // follows.
        cbHFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MDEBUG.d("cbFavorite isChecked : "+cbFavorite.isChecked());
                if(TextUtils.isEmpty(NornetroApplication.loginData.getUidx())){
                    new NornetroToast(getApplicationContext(), "\ub85c\uadf8\uc778\uc774 \ud544\uc694\ud55c \uc11c\ube44\uc2a4 \uc785\ub2c8\ub2e4", Toast.LENGTH_SHORT);
                    Intent intent = new Intent(HouseDetailV3Activity.this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                if (is_favorite) {
                    setDeSelectFavorite(String.valueOf(hidx));
                    is_favorite = false;
                } else {
                    setSelectFavorite(String.valueOf(hidx));
                    is_favorite = true;
                }

                Bundle bundle1 = new Bundle();
                bundle1.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "houses");
                bundle1.putInt(FirebaseAnalytics.Param.VALUE, 1);
                mFirebaseAnalytics.logEvent("bookmark", bundle1);
                String title = tvTopTitle.getText().toString();
                if(title.contains("\uc9c1\uac70\ub798")){
                    MDEBUG.d("\uc9c1\uac70\ub798");
                    java.util.List<String> hidx = new ArrayList<>();
                    hidx.add(mHouse.get("hidx", String.class));
                    java.util.List<String> hname = new ArrayList<>();
                    hname.add(mHouse.get("subject", String.class));
                    MDEBUG.d("setGoodsType hidx : " + hidx);
                    Bundle bundle_ = new Bundle();
                    bundle_.putString("content_type", "product");
                    bundle_.putString("content_ids", String.valueOf(hidx));
                    bundle_.putString("currency", "KRW");
                    bundle_.putString("value", mHouse.get("contract_type", String.class).contains("\uc804\uc138") || mHouse.get("contract_type", String.class).contains("\ub9e4\ub9e4") ? mHouse.get("deposit", String.class) : mHouse.get("monthly_fee", String.class));
                    bundle_.putString("content_name", String.valueOf(hname));
                    bundle_.putString("category", "\uc9c1\uac70\ub798");
                    bundle_.putString("category2", mHouse.get("building_type", String.class));
                    bundle_.putString("category3", mHouse.get("contract_type", String.class));
                    bundle_.putString("category4", mHouse.get("sigudong", String.class));
                    mAppEventsLogger.logEvent("bookmark", bundle_);
                }else if(title.contains("Z\ub9e4\ubb3c")){
                    MDEBUG.d("\uc81c\ub85c\ub9e4\ubb3c");
                    java.util.List<String> hidx = new ArrayList<>();
                    hidx.add(mHouse.get("hidx", String.class));
                    java.util.List<String> hname = new ArrayList<>();
                    hname.add(mHouse.get("subject", String.class));
                    MDEBUG.d("setGoodsType hidx : " + hidx);
                    Bundle bundle_ = new Bundle();
                    bundle_.putString("content_type", "product");
                    bundle_.putString("content_ids", String.valueOf(hidx));
                    bundle_.putString("currency", "KRW");
                    bundle_.putString("value", mHouse.get("contract_type", String.class).contains("\uc804\uc138") || mHouse.get("contract_type", String.class).contains("\ub9e4\ub9e4") ? mHouse.get("deposit", String.class) : mHouse.get("monthly_fee", String.class));
                    bundle_.putString("content_name", String.valueOf(hname));
                    bundle_.putString("category", "Z\ub9e4\ubb3c");
                    bundle_.putString("category2", mHouse.get("building_type", String.class));
                    bundle_.putString("category3", mHouse.get("contract_type", String.class));
                    bundle_.putString("category4", mHouse.get("sigudong", String.class));
                    mAppEventsLogger.logEvent("bookmark", bundle_);
                }else if(title.contains("\uc77c\ubc18")){
                    MDEBUG.d("\uc77c\ubc18");
                    java.util.List<String> hidx = new ArrayList<>();
                    hidx.add(mHouse.get("hidx", String.class));
                    java.util.List<String> hname = new ArrayList<>();
                    hname.add(mHouse.get("subject", String.class));
                    MDEBUG.d("setGoodsType hidx : " + hidx);
                    Bundle bundle_ = new Bundle();
                    bundle_.putString("content_type", "product");
                    bundle_.putString("content_ids", String.valueOf(hidx));
                    bundle_.putString("currency", "KRW");
                    bundle_.putString("value", mHouse.get("contract_type", String.class).contains("\uc804\uc138") || mHouse.get("contract_type", String.class).contains("\ub9e4\ub9e4") ? mHouse.get("deposit", String.class) : mHouse.get("monthly_fee", String.class));
                    bundle_.putString("content_name", String.valueOf(hname));
                    bundle_.putString("category", "\uc77c\ubc18\uc911\uac1c");
                    bundle_.putString("category2", mHouse.get("building_type", String.class));
                    bundle_.putString("category3", mHouse.get("contract_type", String.class));
                    bundle_.putString("category4", mHouse.get("sigudong", String.class));
                    mAppEventsLogger.logEvent("bookmark", bundle_);
                }
            }
        });

        clBtnScrollTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Jumps straight to the top without animation.
                mScrollView.fullScroll(View.FOCUS_UP);
            }
        });

        clCenterQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HouseDetailV3Activity.this, CustomerCenterActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * url is final so the confirm listener can capture it. MyWebViewActivity is opened only after
     * the user confirms; closing the dialog any other way opens nothing.
     */
    private void showAnalysisPrecautionsDialog(final String url) {
        AnalysisPrecautionsDialog dialog = new AnalysisPrecautionsDialog(this, R.style.AppTheme_FullScreen);
        dialog.setOnConfirmClickListener(new AnalysisPrecautionsDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                Intent i = new Intent(HouseDetailV3Activity.this, MyWebViewActivity.class);
                // MyWebViewActivity receives the address under the "url" extra key.
                i.putExtra("url", url);
                startActivity(i);
            }
        });
        dialog.show();
    }

    private void showLocationInfoDialog(String status) {
        // Status comes from setMapCard and chooses what the dialog explains.
        LocationInfoDialog dialog = new LocationInfoDialog(this);
        dialog.setStatus(status);
        dialog.show();
    }

    /**
     * Shown to logged-out users on the chat button; it offers cancel, call and login.
     */
    private void showLoginConfirmDialog(JSONObject house_obj, House houseClass, User userClass, Agency agencyClass) {
        LoginConfirmDialog loginConfirmDialog = new LoginConfirmDialog(this);
        loginConfirmDialog.setOnCancelClickListener(new LoginConfirmDialog.OnCancelClickListener() {
            @Override
            public void onCancelClick() {
                loginConfirmDialog.dismiss();
            }
        });
        loginConfirmDialog.setOnCallClickListener(new LoginConfirmDialog.OnCallClickListener() {
            @Override
            public void onCallClick() {
                // A call from this dialog logs the same events as the call button, but without the
                // call-hours check.
                safecall(house_obj, houseClass, userClass, agencyClass);
                setGoodsTypeCall(houseClass, userClass);
                CallLog(
                        houseClass.get("hidx",Integer.class),
                        NornetroApplication.loginData.getUidx(),
                        userClass.get("safe_number",String.class));
            }
        });
        loginConfirmDialog.setOnLoginClickListener(new LoginConfirmDialog.OnLoginClickListener() {
            @Override
            public void onLoginClick() {
                Intent loginActi = new Intent(HouseDetailV3Activity.this, LoginActivity.class);
                startActivity(loginActi);
            }
        });

        loginConfirmDialog.show();
    }

    /** 로그인을 안내하는 다이얼로그를 출력합니다.
     * */
    private void showLoginDialog(
            String message, boolean isPositiveButton,
            String positiveBtn, String negativeBtn)
    {
        // Confirm opens the login screen; cancel only logs.
        BasicDialog basicDialog =
                new BasicDialog(HouseDetailV3Activity.this, message, isPositiveButton,
                        positiveBtn, negativeBtn);

        basicDialog.setOnConfirmClickListener(new BasicDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                MDEBUG.d("showLoginDialog onConfirmClick");
                Intent loginActi = new Intent(HouseDetailV3Activity.this, LoginActivity.class);
                startActivity(loginActi);
            }
        });

        basicDialog.setOnCancelClickListener(new BasicDialog.OnCancelClickListener() {
            @Override
            public void onCancelClick() {
                MDEBUG.d("showLoginDialog onCancelClick");
            }
        });

        basicDialog.show();
    }

    // 비공개 매물인 경우 띄워줄 다이얼로그 레이아웃 관련 설정을 담당합니다.
    private void showNotLiveDialog(String message, boolean isPositiveButton,
                                   String positiveBtn, String negativeBtn) {
        // Only the confirm action is wired; it hides the placeholder and closes the screen.
        BasicDialog basicDialog =
                new BasicDialog(HouseDetailV3Activity.this, message, isPositiveButton,
                        positiveBtn, negativeBtn);

        basicDialog.setOnConfirmClickListener(new BasicDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                showSampleData(Boolean.FALSE, house_obj);
                finish();
            }
        });

        basicDialog.show();
    }

    // 로딩 시간 동안 sample data
    private void showSampleData(Boolean boolSampleData, JSONObject house_obj) {

        /**
         *  false "로딩 끝난상태 로 만들거"
         * */
        if(boolSampleData) {
            // true shows the shimmer and hides content, app bar and bottom bar; false does the
            // reverse.
            mShimmerFrameLayout.startShimmer();
            mShimmerFrameLayout.setVisibility(View.VISIBLE);
            layout_house_detailv3.setVisibility(View.GONE);
            mAppBarLayout.setVisibility(View.GONE);
            clBottomSec.setVisibility(View.GONE);
        }

        else {
            mShimmerFrameLayout.stopShimmer();
            mShimmerFrameLayout.setVisibility(View.GONE);
            layout_house_detailv3.setVisibility(View.VISIBLE);
            mAppBarLayout.setVisibility(View.VISIBLE);
            clBottomSec.setVisibility(View.VISIBLE);

            // 사진이 하나도 없을 경우 상단 레이아웃으로 대체합니다.
            if(house_obj != null) {
                try {
                    // Listings without images swap the app bar for the top layout.
                    if(house_obj.getJSONArray("images").length() == 0) {
                        mAppBarLayout.setVisibility(View.GONE);
                        layout_house_detail_top.setVisibility(View.VISIBLE);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

    }

    /**
     * Adds the trade, talk and school fragments to their containers, each given the contract type,
     * apartment code and size.
     */
    private void transactionAsilFragments(String contractType,String aptCode,String aptSize){
        Bundle bundle =  new Bundle();
        // All three fragments share one Bundle instance as their arguments.
        bundle.putString("contractType", contractType);
        bundle.putString("aptCode", aptCode);
        bundle.putString("aptSize", aptSize);
        fragmentAsilRealTrade=new AsilRealTradeFragment();
        fragmentAsilDanjiTalk=new AsilDanjiTalkFragment();
        fragmentAsilSchool=new AsilSchoolFragment();

        fragmentAsilRealTrade.setArguments(bundle);
        fragmentAsilDanjiTalk.setArguments(bundle);
        fragmentAsilSchool.setArguments(bundle);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.flAsilRealTrade, fragmentAsilRealTrade);
        transaction.replace(R.id.flAsilDanjiTalk, fragmentAsilDanjiTalk);
        transaction.replace(R.id.flAsilSchool, fragmentAsilSchool);
        // commit runs asynchronously. Calling it after the activity state has been saved is allowed
        // here, and the fragments are then not kept in the saved state.
        transaction.commitAllowingStateLoss();
    }

    private void unregisterPhoneStateListener() {
        // Stops call-state callbacks; it does nothing when registration never happened.
        if(telephonyManager!=null)
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
    }


    /**
     * Must run before settingView and the setters, which use these references.
     */
    private void viewInit() {
        layout_house_detail_basic_info = findViewById(R.id.layout_house_detail_basic_info);
        layout_house_detail_banner = findViewById(R.id.layout_house_detail_banner);
        layout_house_detail_analysis = findViewById(R.id.layout_house_detail_analysis);
        layout_house_detail_zmember = findViewById(R.id.layout_house_detail_zmember);
        layout_house_detail_addoption_info = findViewById(R.id.layout_house_detail_addoption_info);
        layout_house_detail_transaction_info = findViewById(R.id.layout_house_detail_transaction_info);
        layout_house_detail_pptransaction_info = findViewById(R.id.layout_house_detail_pptransaction_info);
        layout_house_detail_room_info = findViewById(R.id.layout_house_detail_room_info);
        layout_house_detail_facility_info = findViewById(R.id.layout_house_detail_facility_info);
        layout_house_detail_detail_info = findViewById(R.id.layout_house_detail_detail_info);
        layout_house_detail_location_info = findViewById(R.id.layout_house_detail_location_info);
        layout_house_detail_seller_info = findViewById(R.id.layout_house_detail_seller_info);
        layout_house_detail_customer_center_link = findViewById(R.id.layout_house_detail_customer_center_link);
        ivBtnBack = findViewById(com.appz.dukkuba.R.id.ivBtnBack);
        vBtnBack = findViewById(R.id.vBtnBack);
        tvTopTitle = findViewById(R.id.tvTopTitle);
        ivBtnShare = findViewById(R.id.ivBtnShare);
        cbFavorite = findViewById(R.id.cbFavorite);

        ivBtnHBack = findViewById(R.id.ivBtnHBack);
        vBtnHBack = findViewById(R.id.vBtnHBack);
        tvHTopTitle = findViewById(R.id.tvHTopTitle);
        ivBtnHShare = findViewById(R.id.ivBtnHShare);
        cbHFavorite = findViewById(R.id.cbHFavorite);


        clReportDim = findViewById(R.id.clReportDim);

        vpImagePager = findViewById(R.id.vpImagePager);
        tvAllCount = findViewById(R.id.tvAllCount);
        tvViewCount = findViewById(R.id.tvViewCount);

        mCollapsingToolbarLayout = findViewById(R.id.mCollapsingToolbarLayout);
        mAppBarLayout = findViewById(R.id.mAppBarLayout);

        mToolbar = findViewById(R.id.mToolbar);

        clImageSec = findViewById(com.appz.dukkuba.R.id.clImageSec);

        tvTopAddress = findViewById(R.id.tvTopAddress);
        tvTopContractType = findViewById(R.id.tvTopContractType);
        tvPrice = findViewById(R.id.tvPrice);
        tvExpense = findViewById(R.id.tvExpense);
        tvExpensePrice = findViewById(R.id.tvExpensePrice);
        tvSubject = findViewById(R.id.tvSubject);
        clPeterConfirm = findViewById(R.id.clPeterConfirm);
        vConfirmLine = findViewById(R.id.vConfirmLine);
        clNaverConfirm = findViewById(R.id.clNaverConfirm);
        gvOption = findViewById(R.id.gvOption);
        tvPeterConfirmDate = findViewById(R.id.tvPeterConfirmDate);
        tvNaverLabel = findViewById(R.id.tvNaverLabel);
        tvNaverLabelDate = findViewById(R.id.tvNaverLabelDate);
        llNonCrow = findViewById(R.id.llNonCrow);
        llCrow = findViewById(R.id.llCrow);
        gvOptionCrow = findViewById(R.id.gvOptionCrow);
        tvPDate = findViewById(R.id.tvPDate);
        clConfirm = findViewById(R.id.clConfirm);
        tvConfirmLabelDate = findViewById(R.id.tvConfirmLabelDate);

        cvReport = findViewById(R.id.cvReport);
        tvReportDate = findViewById(R.id.tvReportDate);

        autoViewpager = findViewById(R.id.autoViewpager);
        tvEvaluationTitle = findViewById(R.id.tvEvaluationTitle);
        tvGrade = findViewById(R.id.tvGrade);
        ivGrade = findViewById(R.id.ivGrade);
        clAnalysisAgency = findViewById(R.id.clAnalysisAgency);
        tvGradeNoti = findViewById(R.id.tvGradeNoti);
        tvBtnAnalysisDetail = findViewById(R.id.tvBtnAnalysisDetail);
        tvRate = findViewById(R.id.tvRate);
        ivRateArrow = findViewById(R.id.ivRateArrow);

        gvAddOption = findViewById(R.id.gvAddOption);

        tvDealContractType = findViewById(R.id.tvDealContractType);
        tvDealPrice = findViewById(R.id.tvDealPrice);
        tvDealExpenses = findViewById(R.id.tvDealExpenses);
        tvDealExpensesItem = findViewById(R.id.tvDealExpensesItem);
        tvDealIndividualFeeItems = findViewById(R.id.tvDealIndividualFeeItems);
        tvDealLoanStatus = findViewById(R.id.tvDealLoanStatus);
        tvDealLoan = findViewById(R.id.tvDealLoan);
        tvDealMoveDate = findViewById(R.id.tvDealMoveDate);
        clLoan = findViewById(R.id.clLoan);
        clParcelTypeInfo = findViewById(R.id.clParcelTypeInfo);
        tvParcelType = findViewById(R.id.tvParcelType);
        clParcelPriceInfo = findViewById(R.id.clParcelPriceInfo);
        tvParcelPrice = findViewById(R.id.tvParcelPrice);
        clPremiumPriceInfo = findViewById(R.id.clPremiumPriceInfo);
        tvPremiumPrice = findViewById(R.id.tvPremiumPrice);
        clRealPriceInfo = findViewById(R.id.clRealPriceInfo);
        tvRealPrice = findViewById(R.id.tvRealPrice);
        clCtrtTermInfo = findViewById(R.id.clCtrtTermInfo);
        tvCtrtTerm = findViewById(R.id.tvCtrtTerm);

        tvPDealContractType = findViewById(R.id.tvPDealContractType);
        tvPPSize = findViewById(R.id.tvPPSize);
        tvPDealPrice = findViewById(R.id.tvPDealPrice);
        tvPHeating = findViewById(R.id.tvPHeating);
        tvPLocation = findViewById(R.id.tvPLocation);
        tvPOption = findViewById(R.id.tvPOption);
        tvPParking = findViewById(R.id.tvPParking);
        tvPMove = findViewById(R.id.tvPMove);
        tvPPFloor = findViewById(R.id.tvPPFloor);
        tvMapAddress = findViewById(R.id.tvMapAddress);

        tvBtnLocation = findViewById(R.id.tvBtnLocation);
        ivStaticMap = findViewById(R.id.ivStaticMap);
        cvBtnEnlargementMap = findViewById(R.id.cvBtnEnlargementMap);
        cvBtnRoadMap = findViewById(R.id.cvBtnRoadMap);
        vMapCircle = findViewById(R.id.vMapCircle);
        clBtnJibunView = findViewById(R.id.clBtnJibunView);
        clBtnRoadView = findViewById(R.id.clBtnRoadView);
        clBtnNotice = findViewById(R.id.clBtnNotice);
        clMapButtonSec = findViewById(R.id.clMapButtonSec);

        tvLawUsageName = findViewById(R.id.tvLawUsageName);
        tvBuildingType = findViewById(R.id.tvBuildingType);
        clDanjiName = findViewById(R.id.clDanjiName);
        tvDanjiName = findViewById(R.id.tvDanjiName);
        tvRoomCount = findViewById(R.id.tvRoomCount);
        tvAreaInfo = findViewById(R.id.tvAreaInfo);
        tvFloorInfo = findViewById(R.id.tvFloorInfo);
        tvLivingRoomForm = findViewById(R.id.tvLivingRoomForm);
        tvBasedState = findViewById(R.id.tvBasedState);
        tvPorchType = findViewById(R.id.tvPorchType);
        tvTotalHouseholds = findViewById(R.id.tvTotalHouseholds);
        tvTotalParking = findViewById(R.id.tvTotalParking);
        tvApprovalDate = findViewById(R.id.tvApprovalDate);
        tvParkingFee = findViewById(R.id.tvParkingFee);
        clNowObject = findViewById(R.id.clNowObject);
        tvNowObject = findViewById(R.id.tvNowObject);
        clRecObject = findViewById(R.id.clRecObject);
        tvRecObject = findViewById(R.id.tvRecObject);
        clBathRoomCount = findViewById(R.id.clBathRoomCount);
        tvBathRoomCount = findViewById(R.id.tvBathRoomCount);
        clRoomCount = findViewById(R.id.clRoomCount);
        tvHeatingType = findViewById(R.id.tvHeatingType);
        tvAircondition = findViewById(R.id.tvAircondition);
        tvLivingFacility = findViewById(R.id.tvLivingFacility);
        tvSafetyType = findViewById(R.id.tvSafetyType);
        tvTerrace = findViewById(R.id.tvTerrace);

        tvDescriptionDetail = findViewById(R.id.tvDescriptionDetail);
        clBtnMoreView = findViewById(R.id.clBtnMoreView);
        clBtnReport = findViewById(R.id.clBtnReport);

        ivEmpty = findViewById(R.id.ivEmpty);
        ivProfileImg = findViewById(R.id.ivProfileImg);
        tvProfileName = findViewById(R.id.tvProfileName);
        tvProfileTitleName = findViewById(R.id.tvProfileTitleName);
        clContactTime = findViewById(R.id.clContactTime);
        tvWeekdayLabel = findViewById(R.id.tvWeekdayLabel);
        tvWeekdayTime = findViewById(R.id.tvWeekdayTime);
        tvWeekendLabel = findViewById(R.id.tvWeekendLabel);
        tvWeekendTime = findViewById(R.id.tvWeekendTime);
        llAgencyInfo = findViewById(R.id.llAgencyInfo);
        tvProfileAgencyName = findViewById(R.id.tvProfileAgencyName);
        tvProfileDescription = findViewById(R.id.tvProfileDescription);
        tvProfileCeoName = findViewById(R.id.tvProfileCeoName);
        tvProfileTelePhoneLabel = findViewById(R.id.tvProfileTelePhoneLabel);
        tvProfileTelePhone = findViewById(R.id.tvProfileTelePhone);
        tvProfileAddress = findViewById(R.id.tvProfileAddress);
        tvProfileRegistrationNumber = findViewById(R.id.tvProfileRegistrationNumber);
        tvTransactionCompleted = findViewById(R.id.tvTransactionCompleted);
        tvRegistration = findViewById(R.id.tvRegistration);


        tvBtnMoreRoom = findViewById(R.id.tvBtnMoreRoom);
        clRegistrationNumberSec = findViewById(R.id.clRegistrationNumberSec);
        tvRegistrationNumberLabel = findViewById(R.id.tvRegistrationNumberLabel);
        clTransactionInfo = findViewById(R.id.clTransactionInfo);
        tvRegistrationLabel = findViewById(R.id.tvRegistrationLabel);

        layout_house_detail_contact_info = findViewById(R.id.layout_house_detail_contact_info);
        tvContact = findViewById(R.id.tvContact);
        tvContactDescription = findViewById(R.id.tvContactDescription);

        clBtnScrollTop = findViewById(R.id.clBtnScrollTop);
        vNonImage =  findViewById(R.id.vNonImage);
        clCenterQuestion = findViewById(R.id.clCenterQuestion);

        tvOperatingTime = findViewById(R.id.tvOperatingTime);
        tvBottomName = findViewById(R.id.tvBottomName);
        tvBottomTitle = findViewById(R.id.tvBottomTitle);

        clButtonSec = findViewById(R.id.clButtonSec);
        clBtnConnectCall = findViewById(R.id.clBtnConnectCall);
        clBtnChat = findViewById(R.id.clBtnChat);
        clBtnConfirmChat = findViewById(R.id.clBtnConfirmChat);
        llBtnConsultationReservation = findViewById(R.id.llBtnConsultationReservation);
        clBtnElectronicContract = findViewById(R.id.clBtnElectronicContract);
        clBtnOvalConsultationReservation = findViewById(R.id.clBtnOvalConsultationReservation);
        ivLetter = findViewById(R.id.ivLetter);
        tvConsultationReservation = findViewById(R.id.tvConsultationReservation);
        mShimmerFrameLayout = findViewById(R.id.mShimmerFrameLayout);
        layout_house_detailv3 = findViewById(R.id.layout_house_detailv3);

        mAppBarLayout = findViewById(R.id.mAppBarLayout);

        clBottomSec = findViewById(R.id.clBottomSec);
        layout_house_detail_top = findViewById(R.id.layout_house_detail_top);
        mScrollView = findViewById(R.id.mScrollView);

        flAsilRealTrade = findViewById(R.id.flAsilRealTrade);
        flAsilDanjiTalk = findViewById(R.id.flAsilDanjiTalk);
        flAsilSchool = findViewById(R.id.flAsilSchool);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any finger lift hides the tooltips of the two fragments before normal dispatch.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Hide Tooltip...
            if(fragmentAsilRealTrade != null) {
                fragmentAsilRealTrade.inVisibleAsilRealTradeTooltip();
            }
            if(fragmentAsilSchool != null) {
                fragmentAsilSchool.inVisibleAsilSchoolTooltip();
            }

        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void finish()
    {
        MDEBUG.d("finish");
        Intent intent = new Intent();

        // fav is "true" when favorited and null otherwise.
        String fav = (is_favorite ? "true" : null);
        intent.putExtra("fav",fav );
        intent.putExtra("contacted", contacted);

        // From a chat, the result is RESULT_CANCELED with only fav and contacted.
        if(!isChat){
            MDEBUG.d("finish gethidx : " + gethidx);
            boolean ishouse = !UtilsClass.isEmpty(gethidx);

            // A non-empty gethidx, set by the 1002 result or an e-contract result, returns
            // RESULT_CANCELED with hidx.
            if(ishouse){
                MDEBUG.d("finish 여기 1 : fav = " + fav);
                intent.putExtra("hidx",gethidx);
                setResult(RESULT_CANCELED, intent);
            }else {
                // Otherwise RESULT_OK carries the chat fields, which are empty unless
                // onActivityResult filled them.
                MDEBUG.d("finish 여기 2 : fav = " + fav);
                intent.putExtra("lastSeenHouseAddress", getlastSeenHouseAddress); // 마지막으로 본 집의 주소
                intent.putExtra("lastSeenHouseThumbnailImageURL", getlastSeenHouseThumbnailImageURL); // 마지막으로 본 집의 썸네일 이미지 url
                intent.putExtra("lastSeenHouseContract", getlastSeenHouseContract); // 마지막으로 본 집의 거래 유형
                intent.putExtra("originHouseContract", getoriginHouseContract); //마지막으로 본 집의 거래유형(다른 액티비티에서 인텐트로 받아 온 거래 유형)
                intent.putExtra("lastSeenHousePrice", getlastSeenHousePrice); // 마지막으로 본 집의 가격
                intent.putExtra("otherUserNickname", getotherUserNickname);
                intent.putExtra("otherUserProfileURL", getotherUserProfileURL);
                intent.putExtra("inElContractRequestActivity", getinElContractRequestActivity);
                intent.putExtra("otherUserContact", getotherUserContact);
                intent.putExtra("otherUserType", getotherUserType);
                intent.putExtra("otherUserPhone", getotherUserPhone);
                intent.putExtra("hidx", gethidx);
                intent.putExtra("otherUserUidx", otherUserUidx);
                setResult(RESULT_OK, intent);
            }
        }else {
            setResult(RESULT_CANCELED, intent);
        }

        super.finish();
        // The slide-out animation runs after super.finish().
        overridePendingTransition(R.anim.atv_right_in, R.anim.atv_right_out);
    }


    /**
     * Hides the navigation bar in sticky immersive mode.
     */
    public void mNavigationHidden() {
        mDecorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        mDecorView.invalidate();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MDEBUG.d("onActivityResult requestCode : " + requestCode);
        MDEBUG.d("onActivityResult resultCode : " + resultCode);
        MDEBUG.d("onActivityResult data : " + data);

        switch (requestCode) {
            case IMAGE_CLICKED:
                // Without a returned position, the pager jumps to ten times the adapter count.
                int position = data.getIntExtra("position", vpImagePager.getAdapter().getCount()*10);
                vpImagePager.setCurrentItem(position,false);
                break;
            case HOUSE_REPORT:
                if (resultCode != RESULT_OK) {
                    return;
                }
                refresh();
                break;
            // Copies the chat fields from the e-contract screen, clears isChat so finish takes the
            // RESULT_OK path, and closes.
            case INTENT_REQUEST_HOUSEDETAIL:
                if (resultCode != RESULT_OK) return;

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
                isChat = false;

                finish();

                break;
            // Leaving the chat room ends the SendBird connection.
            case IN_CHAT_ROOM:
                MDEBUG.d("SendBird.Disconnect");
                UtilsClass.sendBirdDisconnect();

                break;
            // Matches REMARKBILL; RESULT_OK stores the returned hidx and closes, so finish reports
            // it as RESULT_CANCELED.
            case 1002:
                if (resultCode == RESULT_OK) {

                    gethidx = data.getStringExtra("hidx");
                    MDEBUG.d("gethidx : " + gethidx);


                    Intent intent = new Intent();

                    finish();

                }

                break;

            case LOG_IN_RESULT:
                if (resultCode != RESULT_OK) {
                    return;
                }
                refresh();

                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A restored instance closes at once, since listing state is not saved.
        if (savedInstanceState != null) {
            finish();
            return;
        }

        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
        setContentView(R.layout.activity_house_detail_v3);

        init();
    }

    @Override
    protected void onDestroy() {

        // Disposes every pending request and stops call tracking before the activity is destroyed.
        compositeDisposable.clear();
        staticmapDisposable.clear();
        notecontactDataDisposable.clear();
        calllogDisposable.clear();
        analysisDataDisposable.clear();
        unregisterPhoneStateListener();
        super.onDestroy();
    }

    /**
     * Call availability for a user. Strings may be null, and call_opt_type and both all-day flags
     * fall back to 0 when the user has no value for them.
     */
    public static class CallableTime {
        public String call_start_time;
        public String call_end_time;
        public int call_opt_type;
        public String call_opt_start_time;
        public String call_opt_end_time;
        public int call_is_all_day;
        public int call_opt_is_all_day;

        /**
         * Reads the call fields from the user; missing integers default to 0 and missing strings
         * stay null.
         */
        private CallableTime(User user) {
            if (user == null) throw new IllegalArgumentException();

            call_start_time = user.get("call_start_time", String.class);
            call_end_time = user.get("call_end_time", String.class);
            Integer callOptType = user.get("call_opt_type", Integer.class);
            call_opt_type = callOptType != null ? callOptType : 0;
            call_opt_start_time = user.get("call_opt_start_time", String.class);
            call_opt_end_time = user.get("call_opt_end_time", String.class);
            if (user.get("call_is_all_day", Integer.class) != null)
                call_is_all_day = user.get("call_is_all_day", Integer.class);
            else
                call_is_all_day = 0;
            if (user.get("call_opt_is_all_day", Integer.class) != null)
                call_opt_is_all_day = user.get("call_opt_is_all_day", Integer.class);
            else
                call_opt_is_all_day = 0;
        }

        /**
         * Public constructor for building the same value from explicit fields.
         */
        public CallableTime(String call_start_time, String call_end_time, int call_opt_type, String call_opt_start_time, String call_opt_end_time, int call_is_all_day, int call_opt_is_all_day) {
            this.call_start_time = call_start_time;
            this.call_end_time = call_end_time;
            this.call_opt_type = call_opt_type;
            this.call_opt_start_time = call_opt_start_time;
            this.call_opt_end_time = call_opt_end_time;
            this.call_is_all_day = call_is_all_day;
            this.call_opt_is_all_day = call_opt_is_all_day;
        }
    }

    /**
     * Safety-deal state for listings that pass assertCanFa. It reads faFee and two optional
     * sub-objects, then derives faSubmitStatus.
     */
    class FaInfo {
        private FaEstateInfo estateInfo;
        private FaDealingInfo dealingInfo;
        private String faFee = null;
        /**
         * Version 3 unless safe_real_estate says otherwise.
         */
        private String faVer = "3"; // default V3
        /**
         * Stays "NA" unless setFaSubmitStatus finds a matching state.
         */
        private String faSubmitStatus = "NA";

        public String getSafetyDealStatus() {
            return safetyDealStatus;
        }

        private String safetyDealStatus = "";

        private String getFaSubmitStatus() {
            return faSubmitStatus;
        }

        /**
         * Version 2: status "20" gives "none" when there is no dealing or the dealing status is
         * "80" or "90", and "proceeding" for "70"; other statuses give "NA". Version 3: an empty
         * status or "40" with the same dealing test gives "none"; "10" or "20" gives "proceeding";
         * "30" gives "NA".
         */
        private void setFaSubmitStatus() {
            if (faVer.equals("2")) {
                if (safetyDealStatus.equals("20")) {
                    String dealingStatus = null;
                    if (dealingInfo != null)
                        dealingStatus = dealingInfo.get("status", String.class);

                    if (dealingInfo == null || (dealingStatus != null && (dealingStatus.equals("80") || dealingStatus.equals("90")))) {
                        faSubmitStatus = "none";
                    } else if (dealingStatus != null && dealingStatus.equals("70")) {
                        faSubmitStatus = "proceeding";
                    }
                } else {
                    faSubmitStatus = "NA";
                }
            } else if (faVer.equals("3")) {
                // In version 3 an empty status whose dealing status is "70" falls through, matches
                // none of the checks below, and keeps "NA".
                if (TextUtils.isEmpty(safetyDealStatus) || safetyDealStatus.equals("40")) {
                    String dealingStatus = null;
                    if (dealingInfo != null)
                        dealingStatus = dealingInfo.get("status", String.class);

                    if (this.dealingInfo == null ||  (dealingStatus != null && (dealingStatus.equals("80") || dealingStatus.equals("90")))) {
                        faSubmitStatus = "none";
                        return;
                    }
                }

                if (safetyDealStatus.equals("10") || safetyDealStatus.equals("20")) {
                    faSubmitStatus = "proceeding";
                } else if (safetyDealStatus.equals("30")) {
                    faSubmitStatus = "NA";
                }
            }
        }

        public FaInfo(JSONObject obj) {
            MDEBUG.d("FaInfo obj : " + obj.toString());
            init(obj);
        }

        /**
         * Each part is read in its own try, so a bad sub-object leaves that part null without
         * affecting the others.
         */
        private void init(JSONObject obj) {
            try {
                faFee = obj.getString("faFee");
            } catch (Exception e) {

            }

            try {
                if (!obj.isNull("safe_real_estate")) {
                    estateInfo = new FaEstateInfo(obj.getJSONObject("safe_real_estate"));
                    // Version and status come from safe_real_estate; setFaSubmitStatus runs last
                    // because it needs both sub-objects.
                    faVer = estateInfo.getFaVer();
                    safetyDealStatus = estateInfo.getSafetyDealStatus();

                }
            } catch (Exception e) {
                estateInfo = null;
            }

            try {
                if (!obj.isNull("safe_direct_dealing")) {
                    dealingInfo = new FaDealingInfo(obj.getJSONObject("safe_direct_dealing"));
                }
            } catch (Exception e) {
                dealingInfo = null;
            }
            setFaSubmitStatus();
        }

        public String getFaVer() {
            return faVer;
        }

        public FaEstateInfo getEstateInfo() {
            return estateInfo;
        }

    }

    /**
     * Reader for safe_real_estate: deal status, version, and the comma-separated acheon, alease
     * and asecu lists.
     */
    private class FaEstateInfo {

        JSONObject r;
        private String safetyDealStatus = "";
        private String faVer = "3";

        private String getSafetyDealStatus() {
            return safetyDealStatus;
        }

        private String getFaVer() {
            return faVer;
        }

        /**
         * A null object leaves the defaults, and every get then returns null through its catch.
         */
        private FaEstateInfo(JSONObject r) {
            if (r == null)
                return;
            this.r = r;
            init();
        }

        private void init() {
            safetyDealStatus = get("status", String.class);
            // records without uidx are version 2
            faVer = r.isNull("uidx") ? "2" : "3";
        }

        /**
         * Same null-on-failure lookup as House.get, over r.
         */
        public <T> T get(String key, Class<T> clazz) {
            if (TextUtils.isEmpty(key))
                return null;
            try {
                if (r.isNull(key))
                    return null;

                for(JSONGetInterface a : JSONTypes.getInstance().getTypeList()){
                    if(a.isSupport(clazz)) {
                        return (T) a.cast(r, key);
                    }
                }

                return clazz.cast(r.get(key));
            } catch (Exception e) {
                return null;
            }
        }

        public ArrayList<String> getAcheon() {
            ArrayList<String> acheon = null;

            acheon = getAcheon(get("acheon", String.class));

            return acheon;
        }

        /**
         * Splits on commas; empty text or the literal "null" gives null rather than an empty list.
         */
        private ArrayList<String> getAcheon(String aStr) {
            ArrayList<String> stringList = new ArrayList<>();

            if (TextUtils.isEmpty(aStr) || aStr.equals("null"))
                return null;


            // StringTokenizer skips empty fields: "a,,b" gives [a, b].
            StringTokenizer t = new StringTokenizer(aStr, ",");
            while (t.hasMoreElements()) {
                stringList.add(t.nextToken());
            }

            return stringList;
        }

        public ArrayList<String> getAlease() {
            ArrayList<String> alease = null;

            alease = getAlease(get("alease", String.class));

            return alease;
        }

        /**
         * Same split rules as getAcheon.
         */
        private ArrayList<String> getAlease(String aStr) {
            ArrayList<String> stringList = new ArrayList<>();

            if (TextUtils.isEmpty(aStr) || aStr.equals("null"))
                return null;


            StringTokenizer t = new StringTokenizer(aStr, ",");
            while (t.hasMoreElements()) {
                stringList.add(t.nextToken());
            }

            return stringList;
        }

        public ArrayList<String> getAsecu() {
            ArrayList<String> asecu = null;

            asecu = getAsecu(get("asecu", String.class));

            return asecu;
        }

        /**
         * Same split rules as getAcheon.
         */
        private ArrayList<String> getAsecu(String aStr) {
            ArrayList<String> stringList = new ArrayList<>();

            if (TextUtils.isEmpty(aStr) || aStr.equals("null"))
                return null;


            StringTokenizer t = new StringTokenizer(aStr, ",");
            while (t.hasMoreElements()) {
                stringList.add(t.nextToken());
            }

            return stringList;
        }
    }


    /**
     * Reader for safe_direct_dealing; setFaSubmitStatus reads its "status".
     */
    private class FaDealingInfo {
        JSONObject r;

        public FaDealingInfo(JSONObject r) {
            this.r = r;
        }

        /**
         * Same null-on-failure lookup as the other readers.
         */
        public <T> T get(String key, Class<T> clazz) {
            if (TextUtils.isEmpty(key))
                return null;
            try {
                if (r.isNull(key))
                    return null;

                for(JSONGetInterface a : JSONTypes.getInstance().getTypeList()){
                    if(a.isSupport(clazz)) {
                        return (T) a.cast(r, key);
                    }
                }

                return clazz.cast(r.get(key));
            } catch (Exception e) {
                return null;
            }
        }
    }

}
