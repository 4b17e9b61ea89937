/*
 * Shows the electronic-contract request screen for one property listing. It fetches the listing
 * detail by hidx, then shows the address, the price and a struck-through brokerage fee with its
 * rate, and wires up the request button. The request either opens a SendBird group chat with the
 * listing owner and moves to ChatRoomActivity, or, when the screen was opened from a chat, returns
 * a listing summary as the activity result. The parsed response sections are kept in house_obj,
 * house, user and agency, and every later handler reads them, so the request and features handlers
 * exist only after loadHouseDetail succeeds. Signed-out users get a login dialog whose call option
 * dials the best available number and reports the call to Firebase Analytics, Adjust and the
 * server.
 */
package com.nornetro.dukkubitwo.electroniccontract;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.JSONGetInterface;
import com.nornetro.dukkubitwo.JSONTypes;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.chat.ChatRoomActivity;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.etc.LoginConfirmDialog;
import com.nornetro.dukkubitwo.house.TransferInfoActivity;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.nornetro.dukkubitwo.sendbrid.ConnectionManager;
import com.nornetro.dukkubitwo.user.LoginActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;
import com.sendbird.android.ApplicationUserListQuery;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.UserListQuery;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields are filled in three stages: views in viewInit, launch extras in setHidx, and parsed
 * listing sections in the onNext of loadHouseDetail.
 */
public class ElContractRequestActivity extends NornetroAppBaseActivity {
    /**
     * Extra key under which createGroupChannel hands the new channel's URL to ChatRoomActivity.
     */
    public static final String EXTRA_NEW_CHANNEL_URL = "EXTRA_NEW_CHANNEL_URL";
    /**
     * Request code used when createGroupChannel starts ChatRoomActivity.
     */
    private static final int IN_CHAT_ROOM = 1001;

    private ImageView iv_BtnBack, iv_BtnFeatures; //  이용방법 및 혜택
    private TextView tv_Address, tv_PropertyType, tv_FeesCost, tv_UsagepaymentCost, tv_BtnProgressrequest, tv_FeeRate; // 중개수수료, 이용료, 전자계약 요청하기
    private CheckBox cb_BtnProgress; // 전자계약-진행안내 펼치기
    private ViewGroup layout_progress_info; // 전자계약 진행안내
    private ConstraintLayout cl_Features;

    /**
     * Listing id from the "hidx" extra, 0 when the extra is absent; it is sent as is to the detail
     * request and the Adjust callback.
     */
    private int hidx;
    /**
     * Overwritten in setHidx from the launch intent, and matched by substring in setGoodsTypeCall
     * to choose the analytics item name.
     */
    private String goodstype = "";
    /**
     * Set to "1" once safecall has opened the dialer.
     */
    private String contacted = "";

    /**
     * Wrap the "house" and "user" sections of the detail response; both stay null until
     * loadHouseDetail's onNext runs.
     */
    House house;
    User user;

    /**
     * Whole detail response, kept because agency, registrant, first_thumnail_image and
     * pp_safe_number sit outside the house section.
     */
    private JSONObject house_obj;
    /**
     * compositeDisposable holds the detail request and calllogDisposable the call-log POST; each
     * is cleared before its own request and both are cleared in onDestroy, so a late response
     * cannot reach a destroyed screen.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private CompositeDisposable calllogDisposable = new CompositeDisposable();

    /**
     * Replaced by a new query on every loadInitialUserList call.
     */
    private ApplicationUserListQuery mUserListQuery;
    /**
     * Member ids for the chat channel; connectToSendBird appends the listing owner's uidx after
     * each successful SendBird login and passes the list to createGroupChannel.
     */
    private List<String> mSelectedIds;

    /**
     * Passed as isDistinct to createChannelWithUserIds, so SendBird hands back the existing
     * channel for the same members instead of creating another one.
     */
    private boolean mIsDistinct = true;

    /**
     * Stays null when the response has no "agency" entry; every reader first checks
     * house_obj.isNull("agency") before touching it.
     */
    Agency agency = null;

    /**
     * Built in onCreate from the web server address resource plus "ec/about", and opened through
     * TransferInfoActivity when the features panel is tapped.
     */
    private String uri = "";
    /**
     * From the "chat" extra; when true the request button returns listing data through setResult
     * instead of opening a chat.
     */
    private boolean isChat = false;
    /**
     * Shared by the result-intent and chat-intent builders; each rewrites it from the listing
     * before putting it in an intent.
     */
    private String lastSeenHousePrice = "";
    /**
     * The listing's sigudong, copied just before an intent is built; stays "" when sigudong is
     * empty.
     */
    private String addr="";

    /**
     * Typed read-only view over one JSON section, here the "agency" object; the constructor
     * rejects null, so every later get has a backing object to read.
     */
    class Agency {
        JSONObject json;

        private Agency(JSONObject json) {
            if(json == null) throw new IllegalArgumentException();
            this.json = json;
        }

        @SuppressWarnings("unchecked")
        public <T> T get(String key, Class<T> classValue) {
            // A null or empty key returns null without touching the JSON.
            if(TextUtils.isEmpty(key)) return null;
            try {
                // isNull is true both for a missing key and for an explicit JSON null, so either
                // case yields null here instead of a JSONException.
                if(json.isNull(key)) return null;

                // The first registered converter whose isSupport accepts the requested class does
                // the conversion, so the order of JSONTypes' list decides which converter wins for
                // a class.
                for(JSONGetInterface jsongi : JSONTypes.getInstance().getTypeList()) {
                    if(jsongi.isSupport(classValue))
                        return (T)jsongi.cast(json, key);
                }

                // Fallback when no converter supports the class: the raw value is cast directly,
                // so asking for String when a number is stored fails the cast.
                return classValue.cast(json.get(key));
            } catch(Exception e) {
                // Any failure, a bad cast included, comes back as null, so callers must read null
                // as either missing or of the wrong type.
                return null;
            }
        }
    }

    /**
     * Same lookup rules as Agency, over the "house" section of the detail response.
     */
    class House {
        JSONObject json;

        private House(JSONObject json) {
            if(json == null) throw new IllegalArgumentException();
            this.json = json;
        }

        @SuppressWarnings("unchecked")
        public <T> T get(String key, Class<T> classValue) {
            if(TextUtils.isEmpty(key)) return null;
            try {
                if(json.isNull(key)) return null;

                for(JSONGetInterface jsongi : JSONTypes.getInstance().getTypeList()) {
                    if(jsongi.isSupport(classValue))
                        return (T)jsongi.cast(json, key);
                }

                return classValue.cast(json.get(key));
            } catch(Exception e) {
                return null;
            }
        }
    }

    /**
     * Same lookup rules as Agency, over the "user" section, the account that registered the
     * listing.
     */
    class User {
        JSONObject json;

        private User(JSONObject json) {
            if(json == null) throw new IllegalArgumentException();
            this.json = json;
        }

        @SuppressWarnings("unchecked")
        public <T> T get(String key, Class<T> classValue) {
            if(TextUtils.isEmpty(key)) return null;
            try {
                if(json.isNull(key)) return null;

                for(JSONGetInterface jsongi : JSONTypes.getInstance().getTypeList()) {
                    if(jsongi.isSupport(classValue))
                        return (T)jsongi.cast(json, key);
                }

                return classValue.cast(json.get(key));
            } catch(Exception e) {
                return null;
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Reports RESULT_CANCELED, so a chat that opened this screen receives no listing data.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A restored instance closes at once instead of rebuilding, because the loaded listing
        // lives only in fields and is never saved to the bundle.
        if (savedInstanceState != null) {
            finish();
            return;
        }

        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
        setContentView(R.layout.activity_el_contract_request);
        // Page shown when the user taps the features panel.
        uri = NornetroApplication.getGlobalApplicationContext().getResources().getString(R.string.server_address_web) + "ec/about";
        MDEBUG.d("ElContractRequestActivity uri : " + uri.toString());

        // The order matters: views must be found before settingView attaches listeners, and hidx
        // must be read from the intent before loadHouseDetail sends it.
        viewInit();
        settingView();
        setHidx(getIntent());

        // Created before the detail request so connectToSendBird can append to it later.
        mSelectedIds = new ArrayList<>();

        // Exceptions thrown while the request is being set up are only logged; network failures
        // arrive later through onError.
        try {
            loadHouseDetail();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the three launch extras; goodstype is null when the caller leaves it out.
     */
    private void setHidx(Intent intent)
    {
        this.hidx = intent.getIntExtra("hidx", 0);
        goodstype = intent.getStringExtra("goodstype");
        isChat = intent.getBooleanExtra("chat", false);

        MDEBUG.d("setHidx hidx : " + hidx);

    }

    private void viewInit()
    {
        iv_BtnBack = findViewById(R.id.iv_BtnBack);
        iv_BtnFeatures = findViewById(R.id.iv_BtnFeatures);
        tv_Address = findViewById(R.id.tv_Address);
        tv_PropertyType = findViewById(R.id.tv_PropertyType);
        tv_FeesCost = findViewById(R.id.tv_FeesCost);
        tv_UsagepaymentCost = findViewById(R.id.tv_UsagepaymentCost);
        tv_BtnProgressrequest = findViewById(R.id.tv_BtnProgressrequest);
        tv_FeeRate = findViewById(R.id.tv_FeeRate);
        cb_BtnProgress = findViewById(R.id.cb_BtnProgress);
        layout_progress_info = findViewById(R.id.layout_progress_info);
        cl_Features = findViewById(R.id.cl_Features);
    }

    private void settingView()
    {
        iv_BtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        // The progress guide starts checked, and the listener is attached afterwards, so this
        // first check does not run it. From then on each toggle shows or hides
        // layout_progress_info.
        cb_BtnProgress.setChecked(true);

        cb_BtnProgress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                layout_progress_info.setVisibility(isChecked == true ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Posts hidx, uidx and the safe number to the house call-log endpoint; the reply and any error
     * are only logged, with no feedback to the user.
     */
    private void CallLog(final int hidx, final String uidx, final String safe_num)
    {
        // Clearing first disposes an earlier log request that is still pending, so at most one is
        // in flight.
        calllogDisposable.clear();

        JsonObject joBody = new JsonObject();
        joBody.addProperty("hidx", hidx);
        joBody.addProperty("uidx", uidx);
        joBody.addProperty("safe_num", safe_num);

        // POST-configured Retrofit client; the request runs on the io scheduler and its result is
        // delivered on the main thread.
        RequestApi request = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.POST)).create(RequestApi.class);
        calllogDisposable.add(request.requestHouseCallLog(joBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<JsonObject>() {
            @Override
            public void onNext(JsonObject value) {
                if (value != null) {
                    MDEBUG.d("CallLog : " + value.toString());
                }
            }

            @Override
            public void onError(Throwable e) {
                MDEBUG.d("onError : " + e.toString());
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * Logs in to SendBird as the signed-in user, refreshes that user's chat profile, then creates
     * the channel with the listing owner.
     */
    private void connectToSendBird(final JSONObject house_obj, final House house, final String otherUserNickname, final User user, final Agency agency)
    {
        // The button stays disabled until login fails, channel creation fails or the channel
        // callback finishes, which keeps a double tap from starting a second channel request.
        tv_BtnProgressrequest.setEnabled(false);

        ConnectionManager.login(NornetroApplication.loginData.getUidx(), new SendBird.ConnectHandler() {
            @Override
            public void onConnected(com.sendbird.android.User user1, SendBirdException e)
            {
                if (e != null) {    // Error.
                    tv_BtnProgressrequest.setEnabled(true);
                    Toast.makeText(ElContractRequestActivity.this, "sendBird login failed", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Agents and "gosin" users get "nickname,agency name" as their chat nickname and
                // everyone else gets the plain nickname; a missing user type skips the profile
                // update altogether.
                if(!UtilsClass.isEmpty(NornetroApplication.loginData.getUser_type()))
                {
                    String _nickname;
                    if(NornetroApplication.loginData.getUser_type().equals("agent") || NornetroApplication.loginData.getUser_type().equals("gosin"))
                        _nickname = NornetroApplication.loginData.getNickname() + "," + NornetroApplication.loginData.getAgency_name();
                    else
                        _nickname = NornetroApplication.loginData.getNickname();

                    UtilsClass.updateCurrentUserInfo(_nickname, NornetroApplication.loginData.getProile_image());
                }

                // Registers this device's push token for the user now logged in to SendBird; the
                // handler is null, so registration errors are not seen here.
                SendBird.registerPushTokenForCurrentUser(NornetroApplication.pushToken, true, null);
                // The listing owner's uidx becomes the other member of the channel.
                String yourUidx = house.get("uidx", String.class);
                mSelectedIds.add(yourUidx);
                createGroupChannel(mSelectedIds, mIsDistinct, house_obj, house, otherUserNickname, user, agency);
            }
        });
    }
    /**
     * Logs in to SendBird as the listing owner's uidx and sets that account's chat profile from
     * the user section's name and profile image. It then disconnects and runs connectToSendBird as
     * the signed-in user, passing the owner's name as the other party's nickname.
     */
    private void connectToSendBirdOther(final JSONObject house_obj, final House house, final User user, final Agency agency)
    {
        tv_BtnProgressrequest.setEnabled(false);

        ConnectionManager.login(house.get("uidx", String.class), new SendBird.ConnectHandler() {
            @Override
            public void onConnected(com.sendbird.android.User user1, SendBirdException e)
            {
                if (e != null) {    // Error.
                    tv_BtnProgressrequest.setEnabled(true);
                    Toast.makeText(ElContractRequestActivity.this, "sendBird login failed", Toast.LENGTH_SHORT).show();
                    return;
                }

                String _nickname = user.get("name", String.class);
                // The profile image path falls back to "" when the user has none.
                String _profile_path = "";
                if (!UtilsClass.isEmpty(user.get("profile_img_path", String.class))) {
                    _profile_path = user.get("profile_img_path", String.class);
                }

                MDEBUG.d("ElContractRequestActivity _profile_path : " + _profile_path);

                MDEBUG.d("ElContractRequestActivity house_obj.isNull(\"agency\") : " + house_obj.isNull("agency"));

                tv_BtnProgressrequest.setEnabled(true);

                if(!house_obj.isNull("agency") && !UtilsClass.isEmpty(agency.get("agency_name", String.class)))
                {
                    UtilsClass.updateCurrentUserInfo(_nickname + "," + agency.get("agency_name", String.class), _profile_path);
                }
                else
                {
                    UtilsClass.updateCurrentUserInfo(_nickname, _profile_path);
                }

                UtilsClass.updateCurrentUserInfo(_nickname, _profile_path);
                UtilsClass.sendBirdDisconnect();
                connectToSendBird(house_obj, house, _nickname, user, agency);
            }
        });
    }


    /**
     * Builds the detail request for hidx; a signed-out user sends "" instead of a null uidx.
     */
    private Observable<JsonObject> createDetailObservable(RequestApi request) {
        return request.requestHouseDetail(hidx, TextUtils.isEmpty(NornetroApplication.loginData.getUidx()) ? "" : NornetroApplication.loginData.getUidx());
    }

    private void loadHouseDetail() {
        MDEBUG.d("loadHouseDetail");

        // Disposes any earlier detail request so only the latest response fills the views.
        compositeDisposable.clear();

        RequestApi request = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);

        compositeDisposable.add(createDetailObservable(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<JsonObject>() {
            @Override
            public void onNext(JsonObject value) {
                if (value != null) {
                    try {
                        // The Gson object is re-parsed into org.json form for the wrappers. A
                        // missing "house" or "user" section throws a JSONException, which is only
                        // logged and leaves the screen unfilled and without button handlers.
                        house_obj = new JSONObject(value.toString());
                        house = new House(house_obj.getJSONObject("house"));
                        user = new User(house_obj.getJSONObject("user"));
                        if(!house_obj.isNull("agency"))
                            agency = new Agency(house_obj.getJSONObject("agency"));
                        // Views and listeners are set only after all the wrappers exist, because
                        // the listeners capture them.
                        setCenterView(house_obj, house, user, agency);
                        setBottomView(house_obj, house, user, agency);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any network or stream failure is shown as an invalid or deleted listing, and the
                // screen closes.
                Toast.makeText(getApplicationContext(), "정보가 잘못되었거나, 삭제된 매물입니다.", Toast.LENGTH_LONG).show();
                finish();
            }

            @Override
            public void onComplete() {
                // The single response has been handled, so the finished subscription is released.
                compositeDisposable.clear();
            }
        }));
    }

    /**
     * Fills the middle panel from the house section; the other parameters are not read here.
     */
    private void setCenterView(JSONObject house_obj, House house, User user, Agency agency)
    {
        if (!UtilsClass.isEmpty(house.get("sigudong", String.class))) tv_Address.setText(house.get("sigudong", String.class));

        String contract_type = "";
        // 매매, 전세 and 단기임대 each get their own prefix, and every other contract type, 월세 included,
        // is shown with the 월세 prefix. Each prefix ends with a space so the price text follows it.
        if (house.get("contract_type", String.class).equals("매매"))        contract_type = "매매 ";
        else if (house.get("contract_type", String.class).equals("전세"))   contract_type = "전세 ";
        else if (house.get("contract_type", String.class).equals("단기임대"))   contract_type = "단기 ";
        else contract_type = "월세 ";

        // UtilsClass.makePrice builds the price text from deposit, monthly fee and contract type.
        tv_PropertyType.setText(contract_type + UtilsClass.makePrice(house.get("deposit", String.class), house.get("monthly_fee", Integer.class).toString(), house.get("contract_type", String.class)));

        // The commission is checked as a String but formatted as an Integer with Korean digit
        // grouping, so 1500000 shows as "1,500,000원".
        if (!UtilsClass.isEmpty(house.get("commission", String.class)))     tv_FeesCost.setText(String.format(Locale.KOREAN, "%,d", house.get("commission", Integer.class)) + "원");
        if (!UtilsClass.isEmpty(house.get("commission_rate", String.class)))
        {
            // The rate is treated as a fraction and turned into a percent by moving the decimal
            // point two places: 0.009 becomes "0.9" and 0.5 becomes "50". toPlainString after
            // stripTrailingZeros keeps "50" from printing as "5E+1".
            String commission_rate = BigDecimal.valueOf(house.get("commission_rate", Double.class)).movePointRight(2).stripTrailingZeros().toPlainString();
            tv_FeeRate.setText("(" + commission_rate + "%" + ")");
        }

        // The full fee is always struck through, whether or not a commission was set.
        tv_FeesCost.setPaintFlags(tv_FeesCost.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    private void setBottomView(JSONObject house_obj, House house, User user, Agency agency)
    {
        setChattingButton(house_obj, house, user, agency);
    }

    /**
     * Logs a Firebase "call" event whose item name follows goodstype: 직거래 gives "direct", Z매물
     * gives "z" and 일반 gives "general_agency". The checks are substring tests in that order, so
     * the first match wins, and any other value logs nothing.
     */
    private void setGoodsTypeCall(House house)
    {
        if(goodstype.contains("직거래"))
        {
            Bundle _bundle = new Bundle();
            _bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "house_type");
            _bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "direct");
            _bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, house.get("sigudong", String.class));
            _bundle.putInt(FirebaseAnalytics.Param.VALUE, 1);

            mFirebaseAnalytics.logEvent("call", _bundle);
        }

        else if(goodstype.contains("Z매물"))
        {
            Bundle _bundle = new Bundle();
            _bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "house_type");
            _bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "z");
            _bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, house.get("sigudong", String.class));
            _bundle.putInt(FirebaseAnalytics.Param.VALUE, 1);

            mFirebaseAnalytics.logEvent("call", _bundle);
        }

        else if(goodstype.contains("일반"))
        {
            Bundle _bundle = new Bundle();
            _bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "house_type");
            _bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "general_agency");
            _bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, house.get("sigudong", String.class));
            _bundle.putInt(FirebaseAnalytics.Param.VALUE, 1);

            mFirebaseAnalytics.logEvent("call", _bundle);
        }
    }

    /**
     * Chooses the number to dial in this order: the top-level pp_safe_number, but only when
     * c_device is "cro"; then the user's safe_number; then the listing's contact_phone_num; and
     * last the user's mobile_phone. The first non-empty one wins.
     */
    private String getContact(JSONObject house_obj, House house, User user)
    {
        String contacted_phone = "";

        try {

            String _c_device = house.get("c_device", String.class);

            if (_c_device != null && _c_device.equals("cro")) {
                // getString throws when pp_safe_number is absent, and the catch below then returns
                // "" even if a later source holds a number.
                if (TextUtils.isEmpty(contacted_phone) && !UtilsClass.isEmpty(house_obj.getString("pp_safe_number"))) {
                    contacted_phone = house_obj.getString("pp_safe_number");
                }
            }

            if (TextUtils.isEmpty(contacted_phone) && !TextUtils.isEmpty(user.get("safe_number", String.class))) {
                contacted_phone = user.get("safe_number", String.class);
            }

            if (TextUtils.isEmpty(contacted_phone) && !TextUtils.isEmpty(house.get("contact_phone_num", String.class))) {
                contacted_phone = house.get("contact_phone_num", String.class);
            }

            if (TextUtils.isEmpty(contacted_phone) && !TextUtils.isEmpty(user.get("mobile_phone", String.class))) {
                contacted_phone = user.get("mobile_phone", String.class);
            }
        }
        catch (Exception e)
        {
            // Any failure yields "", which safecall treats as nothing to dial.
            contacted_phone = "";
        }

        return contacted_phone;
    }

    /**
     * Installs both click handlers once the listing has loaded; they capture the parsed sections
     * passed in.
     */
    private void setChattingButton(final JSONObject house_obj, final House house, final User user, final Agency agency) {
        cl_Features.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String _clientType = getClientType(house_obj);
                    Bundle _bundle = new Bundle();
                    _bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "smart_contract");

                    // The item name is set only for 임대인 and 기존세입자 registrants; any other or
                    // missing client type logs the event without one.
                    if(!UtilsClass.isEmpty(_clientType) && _clientType.equals("임대인"))
                        _bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "lessor_registration_house");

                    else if(!UtilsClass.isEmpty(_clientType) && _clientType.equals("기존세입자"))
                        _bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "existing_lessee_registration_house");

                    _bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, house.get("sigudong", String.class));
                    _bundle.putInt(FirebaseAnalytics.Param.VALUE, 1);

                    mFirebaseAnalytics.logEvent("smart_contract_merits", _bundle);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Intent intent = new Intent(ElContractRequestActivity.this, TransferInfoActivity.class);
                intent.putExtra("url", uri);
                startActivity(intent);
            }
        });

        tv_BtnProgressrequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Owners cannot request their own listing: when the signed-in uidx matches the
                // listing user's uidx, a toast is shown and nothing else happens.
                if(NornetroApplication.loginData.getUidx().equals(user.get("uidx", String.class)))
                {
                    new NornetroToast(ElContractRequestActivity.this, "내가 등록한 매물에는 문의할 수 없습니다.", Toast.LENGTH_SHORT);
                    return;
                }

                // Signed-out users get the login dialog instead of the chat flow.
                if(TextUtils.isEmpty(NornetroApplication.loginData.getUidx()))
                {
                    showLoginConfirmDialog(house_obj, house, user, agency);
                    return;
                }

                if(!isChat)
                {
                    // Starts the SendBird login and channel flow. It runs asynchronously, so the
                    // analytics below are logged before the channel exists.
                    setChatting(house_obj, house, user, agency); // 채팅방 시작하기

                    try {
                        String _clientType = getClientType(house_obj);
                        Bundle _bundle = new Bundle();
                        _bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "smart_contract");

                        if (!UtilsClass.isEmpty(_clientType) && _clientType.equals("임대인"))
                            _bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "lessor_registration_house");

                        else if (!UtilsClass.isEmpty(_clientType) && _clientType.equals("기존세입자"))
                            _bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "existing_lessee_registration_house");

                        _bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, house.get("sigudong", String.class));
                        _bundle.putInt(FirebaseAnalytics.Param.VALUE, 1);

                        mFirebaseAnalytics.logEvent("request_smart_contract", _bundle);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // 채팅에서 온 경우 매물 정보를 결과로 돌려준다
                else
                {
                    // Opened from a chat: instead of creating a channel, this builds the same
                    // listing summary createGroupChannel sends, adds otherUserUidx, returns it
                    // with RESULT_OK and closes the screen.
                    try {
                        String _clientType = getClientType(house_obj);
                        Bundle _bundle = new Bundle();
                        _bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "smart_contract");

                        if(!UtilsClass.isEmpty(_clientType) && _clientType.equals("임대인"))
                            _bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "lessor_registration_house");

                        else if(!UtilsClass.isEmpty(_clientType) && _clientType.equals("기존세입자"))
                            _bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "existing_lessee_registration_house");

                        _bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, house.get("sigudong", String.class));
                        _bundle.putInt(FirebaseAnalytics.Param.VALUE, 1);

                        mFirebaseAnalytics.logEvent("request_smart_contract", _bundle);

                        if (!UtilsClass.isEmpty(house.get("sigudong", String.class))) addr = house.get("sigudong", String.class);


                        String _img_path = "";

                        // getString throws when first_thumnail_image is absent, and that aborts
                        // the whole result and leaves the screen open.
                        if(!UtilsClass.isEmpty(house_obj.getString("first_thumnail_image")))
                        {
                            _img_path = house_obj.getString("first_thumnail_image");
                        }

                        String _nickname = "";
                        String agency_nickname ="";
                        if(!house_obj.isNull("agency") && !UtilsClass.isEmpty(agency.get("agency_name", String.class)))
                            agency_nickname = agency.get("agency_name", String.class);

                        String _lastSeenHouseContract = "";
                        // Turns the contract type into a one-letter label and a short price; a
                        // null or empty type skips this and leaves lastSeenHousePrice at whatever
                        // it held before.
                        if(!TextUtils.isEmpty(house.get("contract_type", String.class)))
                        {
                            switch (house.get("contract_type", String.class)) {
                                case "매매":
                                    _lastSeenHouseContract = "매";
                                    lastSeenHousePrice = getFormatedDeposit(house);
                                    // For 매매 and 전세 the deposit text alone is the price. When it
                                    // contains both 억 and 만원, its last two characters are cut, so
                                    // a value like "3억 5,000만원" becomes "3억 5,000".
                                    if((lastSeenHousePrice.contains("억")) && (lastSeenHousePrice.contains("만원")))
                                    {
                                        lastSeenHousePrice = lastSeenHousePrice.substring(0, lastSeenHousePrice.length() - 2);
                                    }
                                    else if(lastSeenHousePrice.contains("억"))
                                    {
                                        lastSeenHousePrice = getFormatedDeposit(house);
                                    }
                                    break;

                                case "전세":
                                    _lastSeenHouseContract = "전";
                                    lastSeenHousePrice = getFormatedDeposit(house);
                                    if((lastSeenHousePrice.contains("억")) && (lastSeenHousePrice.contains("만원")))
                                    {
                                        lastSeenHousePrice = lastSeenHousePrice.substring(0, lastSeenHousePrice.length() - 2);
                                    }
                                    else if(lastSeenHousePrice.contains("억"))
                                    {
                                        lastSeenHousePrice = getFormatedDeposit(house);
                                    }
                                    break;

                                // For 월세 the deposit is trimmed the same way and joined to the
                                // monthly fee with "/". The last two characters of the joined text
                                // are then cut, so "500만원/50만원" becomes "500만원/50".
                                case "월세":
                                    _lastSeenHouseContract = "월";
                                    String deposit = getFormatedDeposit(house);
                                    if((deposit.contains("억")) && (deposit.contains("만원")))
                                    {
                                        deposit = deposit.substring(0, deposit.length() - 2);
                                    }

                                    lastSeenHousePrice = deposit + "/" + getFormatedMonthlyFee(house);
                                    lastSeenHousePrice = lastSeenHousePrice.substring(0, lastSeenHousePrice.length() - 2);
                                    break;

                                // 단기 and 단기임대 both map to "단". The joined deposit/fee has its last
                                // two characters cut and every "원" removed, so "500만원/50만원"
                                // becomes "500만/50". A type matching no case leaves the label "".
                                case "단기":
                                case "단기임대":
                                    _lastSeenHouseContract = "단";
                                    lastSeenHousePrice = getFormatedDeposit(house) + "/" + getFormatedMonthlyFee(house);
                                    lastSeenHousePrice = lastSeenHousePrice.substring(0, lastSeenHousePrice.length() - 2);
                                    lastSeenHousePrice = lastSeenHousePrice.replace("원", "");
                                    break;
                            }
                        }

                        // The nickname is the user's name, with ",agency name" appended when the
                        // response has an agency; a nameless agency leaves a trailing comma. An
                        // empty name leaves the nickname "".
                        if(!UtilsClass.isEmpty(house_obj.getJSONObject("user").getString("name")))
                        {
                            _nickname = house_obj.getJSONObject("user").getString("name");
                            if(!house_obj.isNull("agency"))
                            {
                                _nickname += "," + agency_nickname;
                            }
                        }

                        String _img_path_mem= "";

                        if(!UtilsClass.isEmpty(house_obj.getJSONObject("user").getString("profile_img_path")))
                        {
                            _img_path_mem = house_obj.getJSONObject("user").getString("profile_img_path");
                        }

                        MDEBUG.d("createGroupChannel _img_path : " + _img_path);
                        MDEBUG.d("createGroupChannel _address : " + addr);
                        MDEBUG.d("createGroupChannel _lastSeenHouseContract : " + _lastSeenHouseContract);
                        MDEBUG.d("createGroupChannel lastSeenHousePrice : " + lastSeenHousePrice);
                        MDEBUG.d("createGroupChannel _otherUserNickname : " + _nickname);
                        MDEBUG.d("createGroupChannel _otherUserProfileURL : " + _img_path_mem);

                        Intent intent = new Intent();
                        intent.putExtra("lastSeenHouseAddress", addr);
                        intent.putExtra("lastSeenHouseThumbnailImageURL", _img_path);
                        intent.putExtra("lastSeenHouseContract", _lastSeenHouseContract);
                        intent.putExtra("originHouseContract", house.get("contract_type", String.class));
                        intent.putExtra("lastSeenHousePrice", lastSeenHousePrice);
                        intent.putExtra("otherUserNickname", _nickname);
                        intent.putExtra("otherUserProfileURL", _img_path_mem);
                        intent.putExtra("inElContractRequestActivity", true);
                        // The contact, type and phone extras come from the activity's user field,
                        // which loadHouseDetail set from the same section as the captured user.
                        intent.putExtra("otherUserContact", ElContractRequestActivity.this.user.get("safe_number", String.class));
                        intent.putExtra("otherUserType", ElContractRequestActivity.this.user.get("user_type", String.class));
                        intent.putExtra("otherUserPhone", ElContractRequestActivity.this.user.get("mobile_phone", String.class));
                        intent.putExtra("hidx", house.get("hidx", String.class));
                        intent.putExtra("otherUserUidx",house.get("uidx", String.class));

                        setResult(RESULT_OK, intent);
                        finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Reads registrant.client_type. A missing registrant, missing key or empty value each give
     * null; a JSONException comes only when registrant is present but is not an object.
     */
    private String getClientType(JSONObject house_obj) throws JSONException {
        String _clientType = null;

        // 거래유형 (임대인 or 기존세입자)
        if (!house_obj.isNull("registrant")) {
            _clientType = house_obj.getJSONObject("registrant").optString("client_type",null);
        }
        if (UtilsClass.isEmpty(_clientType)){
            _clientType=null;
        }
        return _clientType;
    }

    /**
     * Offers signed-out users three choices: cancel, call the listing directly, or go to login.
     */
    private void showLoginConfirmDialog(final JSONObject house_obj, final House house, final User user, final Agency agency)
    {
        final LoginConfirmDialog loginConfirmDialog = new LoginConfirmDialog(this);

        loginConfirmDialog.setOnCancelClickListener(new LoginConfirmDialog.OnCancelClickListener() {
            @Override
            public void onCancelClick() {
                loginConfirmDialog.dismiss();
            }
        });

        loginConfirmDialog.setOnCallClickListener(new LoginConfirmDialog.OnCallClickListener() {
            @Override
            public void onCallClick()
            {
                // Dials and logs the call. Because this dialog only opens for signed-out users,
                // the uidx sent to CallLog is whatever empty or null value loginData holds.
                safecall(house_obj, house, user, agency);

                CallLog(house.get("hidx", Integer.class), NornetroApplication.loginData.getUidx(), user.get("safe_number", String.class));
            }
        });

        loginConfirmDialog.setOnLoginClickListener(new LoginConfirmDialog.OnLoginClickListener() {
            @Override
            public void onLoginClick() {
                // Login opens LoginActivity and leaves this dialog and screen in place.
                Intent intent = new Intent(ElContractRequestActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        });

        loginConfirmDialog.show();
    }

    /**
     * Nothing happens when getContact finds no number; otherwise the dialer opens and the call is
     * reported to analytics.
     */
    private void safecall(JSONObject house_obj, House house, User user, Agency agency)
    {
        String contactedPhone = getContact(house_obj, house, user);

        if (!UtilsClass.isEmpty(contactedPhone)) {
            // Dashes are stripped, so "12-34-56" dials as "123456". ACTION_DIAL only opens the
            // dialer with the number filled in; the user still places the call.
            String tel = "tel:" + contactedPhone.replace("-","");
            startActivity(new Intent("android.intent.action.DIAL", Uri.parse(tel)));
            setGoodsTypeCall(house);
            contacted = "1";

            try {
                int isFirstCall;
                // The adjustCallSms preference records that a call has happened: isFirstCall goes
                // from its default 0 to 1 on the first call and stays 1 after that.
                SharedPreferences preferences = getSharedPreferences("adjustCallSms", MODE_PRIVATE);

                isFirstCall = preferences.getInt("isFirstCall", 0);

                if (isFirstCall == 0){
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putInt("isFirstCall", 1);
                    editor.apply();
                }

                // Type 1 sends the call event to Adjust. Any exception from here on is only
                // logged, after the dialer has already opened.
                callbackAdjust(1, hidx);
                trackFirstCall();
                trackFirstConversion();
                trackFirstAction();
                trackFirstCallPerDate();
                trackFirstSmsAndCallPerDate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends one Adjust event whose callback parameters are sale_num (the hidx), fcm_token, date
     * and type, plus utm_source when it is set. Type 0 selects the browse event and type 1 the
     * call event; any other value is treated as sms.
     */
    public static void callbackAdjust(int type, int hidx) throws Exception {
        String hidx_ = String.valueOf(hidx);
        String pushToken = NornetroApplication.pushToken;

        Date currentTime = Calendar.getInstance().getTime();
        // The timestamp has fourteen digits, from year down to seconds, in the device's local time
        // zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");

        String smsym = formatter.format(currentTime);

        Map<String, String> data = new HashMap<>();
        AdjustEvent event;
        data.put("sale_num", hidx_);
        data.put("fcm_token",  pushToken);
        data.put("date", smsym);

        if (type == 0){
            event = new AdjustEvent("ADJUST_BROWSE_EVENT_TOKEN");
            data.put("type", "browse");
        }
        else if (type == 1){
            event = new AdjustEvent("ADJUST_CALL_EVENT_TOKEN");
            data.put("type", "call");
        }

        else{
            event = new AdjustEvent("ADJUST_SMS_EVENT_TOKEN");
            data.put("type", "sms");
        }

        if(!UtilsClass.isEmpty(NornetroApplication.utm_source)) data.put("utm_source", NornetroApplication.utm_source);

        // Every map entry becomes a callback parameter, and a null push token is passed through as
        // the fcm_token value.
        for (String key : data.keySet()) {
            String value = data.get(key);
            event.addCallbackParameter(key, value);
        }
        Adjust.trackEvent(event);
    }

    /**
     * Formats the deposit with UtilsClass.makeDepositPrice; an empty deposit or any formatting
     * exception gives "문의". The price-summary code then trims this text.
     */
    private String getFormatedDeposit(House house)
    {
        String deposit_string = house.get("deposit", String.class);

        if (!TextUtils.isEmpty(deposit_string)) {
            try {
                String formatted = UtilsClass.makeDepositPrice(deposit_string);
                if (formatted.substring(formatted.lastIndexOf("억") + 1).length() == 1)
                    deposit_string = UtilsClass.makeDepositPrice(deposit_string);
                else
                    deposit_string = UtilsClass.makeDepositPrice(deposit_string);
            } catch (Exception e) {
                deposit_string = "문의";
            }
        } else {
            deposit_string = "문의";
        }
        return deposit_string;
    }

    /**
     * Same rules as getFormatedDeposit, applied to monthly_fee; the formatted value is also
     * logged.
     */
    private String getFormatedMonthlyFee(House house)
    {
        String monthly_fee_string = house.get("monthly_fee", String.class);
        if (!TextUtils.isEmpty(monthly_fee_string)) {
            try {
                MDEBUG.d("getFormatedMonthlyFee : " + UtilsClass.makeDepositPrice(monthly_fee_string));
                monthly_fee_string = UtilsClass.makeDepositPrice(monthly_fee_string);
            } catch (Exception e) {
                monthly_fee_string = "문의";
            }
        } else {
            monthly_fee_string = "문의";
        }
        return monthly_fee_string;
    }

    /**
     * Creates or reuses the channel, fills ChatRoomActivity extras from the listing and closes
     * this screen. The channel name joins both sides as nickname(uidx), for example "A(1)과(와)
     * B(2)의 대화".
     */
    private void createGroupChannel(List<String> userIds, boolean isDistinct, final JSONObject house_obj, final House house, final String otherUserNickname, final User user, final Agency agency) {
        // The user-list query runs on its own and only logs its result; channel creation does not
        // wait for it.
        loadInitialUserList();

        GroupChannel.createChannelWithUserIds(userIds, isDistinct, NornetroApplication.loginData.getNickname() + "(" + NornetroApplication.loginData.getUidx() + ")" + "과(와) "+otherUserNickname+"(" + house.get("uidx", String.class) +")의 대화", "", "", new GroupChannel.GroupChannelCreateHandler() {
            @Override
            public void onResult(GroupChannel groupChannel, SendBirdException e) {
                if (e != null) {    // Error.
                    // On failure the button is enabled again so the user can retry.
                    tv_BtnProgressrequest.setEnabled(true);
                    Toast.makeText(ElContractRequestActivity.this, "chat channel creation failed", Toast.LENGTH_SHORT).show();
                    return;
                }

                try {
                    if (!UtilsClass.isEmpty(house.get("sigudong", String.class))) addr = house.get("sigudong", String.class);

                    String _img_path = "";

                    if(!UtilsClass.isEmpty(house_obj.getString("first_thumnail_image")))
                    {
                        _img_path = house_obj.getString("first_thumnail_image");
                    }

                    String agency_nickname ="";
                    String _nickname = "";
                    if(!house_obj.isNull("agency") && !UtilsClass.isEmpty(agency.get("agency_name", String.class)))
                        agency_nickname = agency.get("agency_name", String.class);

                    String _lastSeenHouseContract = "";
                    if(!TextUtils.isEmpty(house.get("contract_type", String.class)))
                    {
                        // Same labels and price trimming as the result-intent branch of the
                        // request button.
                        switch (house.get("contract_type", String.class)) {
                            case "매매":
                                _lastSeenHouseContract = "매";
                                lastSeenHousePrice = getFormatedDeposit(house);
                                if((lastSeenHousePrice.contains("억")) && (lastSeenHousePrice.contains("만원")))
                                {
                                    lastSeenHousePrice = lastSeenHousePrice.substring(0, lastSeenHousePrice.length() - 2);
                                }
                                else if(lastSeenHousePrice.contains("억"))
                                {
                                    lastSeenHousePrice = getFormatedDeposit(house);
                                }
                                break;

                            case "전세":
                                _lastSeenHouseContract = "전";
                                lastSeenHousePrice = getFormatedDeposit(house);
                                if((lastSeenHousePrice.contains("억")) && (lastSeenHousePrice.contains("만원")))
                                {
                                    lastSeenHousePrice = lastSeenHousePrice.substring(0, lastSeenHousePrice.length() - 2);
                                }
                                else if(lastSeenHousePrice.contains("억"))
                                {
                                    lastSeenHousePrice = getFormatedDeposit(house);
                                }
                                break;

                            case "월세":
                                _lastSeenHouseContract = "월";
                                String deposit = getFormatedDeposit(house);
                                if((deposit.contains("억")) && (deposit.contains("만원")))
                                {
                                    deposit = deposit.substring(0, deposit.length() - 2);
                                }

                                lastSeenHousePrice = deposit + "/" + getFormatedMonthlyFee(house);
                                lastSeenHousePrice = lastSeenHousePrice.substring(0, lastSeenHousePrice.length() - 2);
                                break;

                            case "단기":
                            case "단기임대":
                                _lastSeenHouseContract = "단";
                                lastSeenHousePrice = getFormatedDeposit(house) + "/" + getFormatedMonthlyFee(house);
                                lastSeenHousePrice = lastSeenHousePrice.substring(0, lastSeenHousePrice.length() - 2);
                                lastSeenHousePrice = lastSeenHousePrice.replace("원", "");
                                break;
                        }
                    }

                    String _img_path_mem= "";

                    if(!UtilsClass.isEmpty(house_obj.getJSONObject("user").getString("name")))
                    {
                        _nickname = house_obj.getJSONObject("user").getString("name");
                        if(!house_obj.isNull("agency"))
                        {
                            // Both sides of the conditional give the agency name or "", so an
                            // agency without a name leaves a trailing comma.
                            _nickname += ","+((!UtilsClass.isEmpty(agency.get("agency_name", String.class) ))?agency.get("agency_name", String.class):agency_nickname);
                        }
                    }

                    if(!UtilsClass.isEmpty(house_obj.getJSONObject("user").getString("profile_img_path")))
                    {
                        _img_path_mem = house_obj.getJSONObject("user").getString("profile_img_path");
                    }

                    MDEBUG.d("createGroupChannel _img_path : " + _img_path);
                    MDEBUG.d("createGroupChannel _address : " + addr);
                    MDEBUG.d("createGroupChannel _lastSeenHouseContract : " + _lastSeenHouseContract);
                    MDEBUG.d("createGroupChannel lastSeenHousePrice : " + lastSeenHousePrice);
                    MDEBUG.d("createGroupChannel _otherUserNickname : " + _nickname);
                    MDEBUG.d("createGroupChannel _otherUserProfileURL : " + _img_path_mem);

                    Intent intent = new Intent(ElContractRequestActivity.this, ChatRoomActivity.class);
                    intent.putExtra(EXTRA_NEW_CHANNEL_URL, groupChannel.getUrl());
                    intent.putExtra("lastSeenHouseAddress", addr);
                    intent.putExtra("lastSeenHouseThumbnailImageURL", _img_path);
                    intent.putExtra("lastSeenHouseContract", _lastSeenHouseContract);
                    intent.putExtra("originHouseContract", house.get("contract_type", String.class));
                    intent.putExtra("lastSeenHousePrice", lastSeenHousePrice);
                    intent.putExtra("otherUserNickname", _nickname);
                    intent.putExtra("otherUserProfileURL", _img_path_mem);
                    intent.putExtra("inElContractRequestActivity", true);
                    intent.putExtra("otherUserContact", user.get("safe_number", String.class));
                    intent.putExtra("otherUserType", user.get("user_type", String.class));
                    intent.putExtra("otherUserPhone", user.get("mobile_phone", String.class));
                    intent.putExtra("hidx", house.get("hidx", String.class));

                    // The chat room is started and this screen finished in the same step, so this
                    // activity is gone before the chat room could return a result.
                    startActivityForResult(intent, IN_CHAT_ROOM);
                    finish();
                }
                catch(org.json.JSONException exception) {
                    // A JSONException from the thumbnail or user section skips the chat launch,
                    // but the button below is still enabled again.
                    exception.printStackTrace();
                }

                MDEBUG.d("createGroupChannel : " + groupChannel.getUrl());
                tv_BtnProgressrequest.setEnabled(true);
            }
        });
    }

    private void setChatting(JSONObject house_obj, House house, User user, Agency agency)
    {
        // Starts the chat flow, passing the listing user's name as the other party's nickname.
        connectToSendBird(house_obj, house, user.get("name", String.class), user, agency);
    }

    /**
     * Fetches the first page of up to 100 application users; errors are ignored and a result is
     * only logged.
     */
    private void loadInitialUserList() {
        mUserListQuery = SendBird.createApplicationUserListQuery();
        mUserListQuery.setLimit(100);

        mUserListQuery.next(new UserListQuery.UserListQueryResultHandler() {
            @Override
            public void onResult(List<com.sendbird.android.User> list, SendBirdException e) {
                if (e != null) {    // Error.
                    return;
                }

                MDEBUG.d("loadInitialUserList : " + list.toString());
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Disposes both pending requests so their callbacks cannot touch views after destruction;
        // the gc call below is only a request to the runtime.
        compositeDisposable.clear();
        calllogDisposable.clear();

        Runtime.getRuntime().gc();
        super.onDestroy();
    }
}
