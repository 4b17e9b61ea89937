/*
 * Shows one agency's profile header and its list of houses, loaded from the server in a fixed
 * chain. onCreate runs init, which binds views, wires the collapsing app bar, then reads intent
 * extras and starts getUserDetail while a shimmer placeholder covers the screen. A successful
 * detail response fills the header, picks a phone number and then calls getLoadAgencyList, which
 * builds the list adapter and its click handlers. Every Rx request goes through one
 * CompositeDisposable that is cleared before each new request, so only the latest request is
 * tracked. Calling from the contact dialog dials the number and then reports the contact to Adjust
 * and the backend.
 */
package com.nornetro.dukkubitwo.agency;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.AppBarStateChangeListener;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.Utils.UtilsKotlin;
import com.nornetro.dukkubitwo.adapter.AgencyHouseListV2Adapter;
import com.nornetro.dukkubitwo.etc.ContactAgencyDialog;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.house.HouseDetailV3Activity;
import com.nornetro.dukkubitwo.http.ApiCaller;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.nornetro.dukkubitwo.model.AgencyHouseList;
import com.nornetro.dukkubitwo.model.AgencyHouseListResults;
import com.nornetro.dukkubitwo.model.SelectFavorite;
import com.nornetro.dukkubitwo.model.UserDetail;
import com.nornetro.dukkubitwo.model.UserDetailDataUser;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.draveza.service.Draveza;
import retrofit2.Retrofit;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class AgencyHouseListV2Activity extends NornetroAppBaseActivity {

    /**
     * Content root that is hidden while the shimmer placeholder shows and revealed by
     * showSampleData(false).
     */
    private ViewGroup layout_agency_house_list_v2;

    private ImageView ivBtnBack;
    private TextView tvTopTitle;
    private CollapsingToolbarLayout mCollapsingToolbarLayout;
    private AppBarLayout mAppBarLayout;
    private Toolbar mToolbar;
    private ConstraintLayout clProfileImageSec;
    private ConstraintLayout clEmptyImageSec;
    private ConstraintLayout clFillImageSec;
    private ImageView ivAgencyProfile;
    private TextView tvCeoName;
    private TextView tvAgencyName;
    private TextView tvAgencyInfo;
    private TextView tvAddress;
    private TextView tvCallNum;
    private TextView tvBtnQuestion;
    private RecyclerView mRecyclerView;
    private TextView tvCount;
    private LinearLayout llLocationInfo;

    /**
     * Replaced with a new instance on each successful list load; stays null until the first load
     * succeeds, which onActivityResult checks before using it.
     */
    private AgencyHouseListV2Adapter adapter;
    private ShimmerFrameLayout mShimmerFrameLayout;

    private RequestManager mRequestManager;

    /**
     * Shared by every request in this class; each request method calls clear() first, which
     * disposes any request still pending, and onDestroy disposes it for good.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Agency member id from the "midx" extra; it keys both the user-detail and the house-list
     * requests.
     */
    private String masteruidx = "";
    private String detail = "";
    /**
     * House id from the "hidx" extra; AgencyCall parses it as an int for Adjust and SMS tracking
     * and sends it as is to note_contact.
     */
    private String intentHidx = "";
    /**
     * Set to "1" once a call has been started from this screen.
     */
    private String contacted = "";

    /**
     * Intent fallbacks used for the header only when the server reports the user type "gosin";
     * other types take these values from the response.
     */
    private String agencyName = "";
    private String ceoName = "";
    private String roadAddr = "";
    private String description = "";

    /**
     * Request code for the house detail screen, matched in onActivityResult.
     */
    private static final int HOUSE_DETAIL_RESULT = 0;
    /**
     * List position of the house opened in the detail screen, or -1 when none is pending;
     * onActivityResult uses it to update that row's favorite state.
     */
    private int selected = -1;

    // 전화통화
    private void AgencyCall(final String num) {
        // Hyphens are removed before building the tel: URI, so "12-34" dials "1234"; ACTION_DIAL
        // only opens the dialer and does not place the call.
        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + num.replace("-", "")));
        try {
            this.startActivity(intent);
        } catch (Exception e) {
            // If no app can handle the dial intent, the method returns here, so none of the
            // tracking below runs.
            Toast.makeText(getApplicationContext(), "전화를 걸 수 있는 앱이 없습니다", Toast.LENGTH_SHORT).show();
            return;
        }

        MDEBUG.d("AgencyCall : intentHidx => " + intentHidx);

        // Without a house id there is nothing to attribute the call to, so tracking and the
        // note_contact report are skipped.
        if (intentHidx == null) return;

        try {
            // The SMS-level notification is sent only for accounts whose type is "user" or empty.
            if (NornetroApplication.loginData.getUser_type().equals("user") || TextUtils.isEmpty(NornetroApplication.loginData.getUser_type())) sendSmsLevel(Integer.parseInt(intentHidx));

            contacted = "1";
            // Stores a one-time flag in the "adjustCallSms" preferences; it is written only on the
            // first call and is never reset here.
            final SharedPreferences prefs = getSharedPreferences("adjustCallSms", 0);
            if (prefs.getInt("isFirstCall", 0) == 0) {
                final SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("isFirstCall", 1);
                editor.apply();
            }

            callbackAdjust(1, Integer.parseInt(intentHidx));
            trackFirstCall();
            trackFirstAction();
            trackFirstConversion();
            trackFirstCallPerDate();
            trackFirstSmsAndCallPerDate();
        } catch (final NumberFormatException ignored) {
            ignored.printStackTrace();
        } catch (final Exception ignored) {
            ignored.printStackTrace();
        }

        // The contact report is sent only for a logged-in user, meaning a non-empty uidx.
        if (!TextUtils.isEmpty(NornetroApplication.loginData.getUidx())) {
            new AsyncTask<String, String, String>() {
                @Override
                protected String doInBackground(final String... params) {
                    // The task returns "Y" only when the JSON response has "error" equal to "0"; a
                    // network or parse failure yields "N".
                    String success = "N";

                    ApiCaller func = new ApiCaller();
                    func.setMethod("get");
                    func.setFunction("note_contact");
                    func.addParams("hidx", intentHidx);
                    func.addParams("uidx", NornetroApplication.loginData.getUidx());
                    func.addParams("type", "2");                        // 통화 = 2

                    try {
                        String json = func.getResponse();
                        JSONObject jsonObject = new JSONObject(json);

                        if (jsonObject.getString("error").equals("0")) success = "Y";
                        else success = "N";

                    } catch (final Exception e) {
                        success = "N";
                        e.printStackTrace();
                    }

                    return success;
                }
            }.execute();
        }
    }

    /**
     * for Adjust
     *
     * @param whichTrack  0: browse, 1: call, otherwise: sms
     * @param sale_number hidx
     */
    public static void callbackAdjust(int whichTrack, int sale_number) throws Exception {
        // Builds one Adjust event whose callback parameters carry the sale number, push token, a
        // 14-digit timestamp from year down to second, the event type and, when present,
        // utm_source.
        String sale_num = sale_number + "";
        String fcm_token = NornetroApplication.pushToken;
        Date nowDate = Calendar.getInstance().getTime();
        String nowDateTime = new SimpleDateFormat("yyyyMMddHHmmss").format(nowDate);
        String event_title = "";
        AdjustEvent event;
        Map<String, String> postDatas = new HashMap<String, String>();
        postDatas.put("sale_num", sale_num);
        postDatas.put("fcm_token", fcm_token);
        postDatas.put("date", nowDateTime);

        // The track code picks both the type label and the event token, for example 1 gives
        // "call"; any value other than 0 or 1 falls through to "sms".
        if (whichTrack == 0) {
            event_title = "browse";
            event = new AdjustEvent("2duei1");
        } else if (whichTrack == 1) {
            event_title = "call";
            event = new AdjustEvent("71vn90");
        } else {
            event_title = "sms";
            event = new AdjustEvent("f2zenm");
        }

        postDatas.put("type", event_title);

        // utm_source is added only when it is not empty, so the key is absent otherwise.
        if (!UtilsClass.isEmpty(NornetroApplication.utm_source))
            postDatas.put("utm_source", NornetroApplication.utm_source);

        // Copies every collected entry onto the event as a callback parameter; HashMap order is
        // unspecified, which does not matter since the parameters are keyed.
        Set<String> keys = postDatas.keySet();
        Iterator<String> iterator = keys.iterator();
        String key;

        while (iterator.hasNext()) {
            key = iterator.next();
            event.addCallbackParameter(key, postDatas.get(key));
        }

        Adjust.trackEvent(event);
    }

    /**
     * Groups two time windows for an agency, the information hours and the callable hours with an
     * option type, for the callable-time helpers in UtilsClass and UtilsKotlin.
     */
    public static class CallTime {
        // 정보 제공 시간
        public String call_start_time;
        public String call_end_time;

        // 전화 가능 시간
        public int call_opt_type;
        public String call_opt_start_time;
        public String call_opt_end_time;

        /**
         * Used by this activity to copy the fields from a user record; a null user throws
         * IllegalArgumentException, and a non-numeric call_opt_type makes parseInt throw
         * NumberFormatException.
         */
        private CallTime(final UserDetailDataUser dataUser) {
            if (dataUser == null) throw new IllegalArgumentException();
            call_start_time = dataUser.getCall_start_time();
            call_end_time = dataUser.getCall_end_time();
            call_opt_type = Integer.parseInt(dataUser.getCall_opt_type());
            call_opt_start_time = dataUser.getCall_opt_start_time();
            call_opt_end_time = dataUser.getCall_opt_end_time();
        }

        public CallTime(final String call_start_time, final String call_end_time, final int call_opt_type, final String call_opt_start_time, final String call_opt_end_time) {
            this.call_start_time = call_start_time;
            this.call_end_time = call_end_time;
            this.call_opt_type = call_opt_type;
            this.call_opt_start_time = call_opt_start_time;
            this.call_opt_end_time = call_opt_end_time;
        }
    }

    /**
     * Formats the callable-time text through UtilsKotlin from a CallTime built from the user
     * record.
     */
    private String getCallableTime(UserDetailDataUser user) {
        return UtilsKotlin.getCallableTime3(new CallTime(user));
    }

    private void getLoadAgencyList(String midx) {
        // Disposes the user-detail subscription that is delivering this call, which is harmless
        // since its onSuccess is already running on the main thread.
        compositeDisposable.clear();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("midx", midx);
        jsonObject.addProperty("uidx", NornetroApplication.loginData.getUidx());
        jsonObject.addProperty("v2", true);
        MDEBUG.d("getLoadAgencyListV2 midx : " + midx);
        MDEBUG.d("getLoadAgencyListV2 uidx : " + NornetroApplication.loginData.getUidx());

        RetrofitApi retrofitApi = RetrofitApi.getInstance();
        Retrofit retrofit = retrofitApi.getRetrofit(retrofitApi.getOkHttpClient(RetrofitApi.METHOD.POST));
        RequestApi api = retrofit.create(RequestApi.class);
        // POSTs the agency id with the app-wide map location and zoom plus a fixed filter string;
        // the Single is fetched on the io scheduler and delivered on the main thread.
        Disposable disposable = api.requestAgencyHouseListV2(midx, NornetroApplication.location, NornetroApplication.zoom, "notPeterVerified")
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new DisposableSingleObserver<AgencyHouseList>() {
            @Override
            public void onSuccess(@NotNull AgencyHouseList agencyHouseList) {
                MDEBUG.d("getLoadAgencyList agencyHouseList : " + agencyHouseList);

                // A fresh adapter is created for each response instead of updating the old one, so
                // the click listeners below must be set again each time.
                adapter = new AgencyHouseListV2Adapter(getApplicationContext(), agencyHouseList.getList());
                mRecyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                // Shows the total from the response's count field, not the size of the list, in a
                // label meaning "houses held in this area: N".
                tvCount.setText("이 지역 보유매물 " + agencyHouseList.getCount() + "개");

                adapter.setOnItemClickListener(new AgencyHouseListV2Adapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        MDEBUG.d("onItemClick : " + position);

                        // Stores the position before launching so onActivityResult can write the
                        // returned favorite state back to the same row.
                        selected = position;

                        AgencyHouseListResults model = adapter.getAgencyHouse(position);
                        Intent intent = new Intent(AgencyHouseListV2Activity.this, HouseDetailV3Activity.class);
                        intent.putExtra("hidx", model.getHidx());
                        intent.putExtra("naver_verified", model.getAttribute().getNaverVerification());

                        // The detail screen receives the house id and its verification attribute
                        // and is started for a result under HOUSE_DETAIL_RESULT.
                        startActivityForResult(intent, HOUSE_DETAIL_RESULT);
                    }
                });

                adapter.setOnOptionClickListener(new AgencyHouseListV2Adapter.OnOptionClickListener() {
                    @Override
                    public void onOptionClick(int position) {
                        MDEBUG.d("onOptionClick : " + position);

                        // Reads the favorite value from the response list captured when the
                        // listener was set, then lets setFavorite decide whether to add or remove.
                        setFavorite(agencyHouseList.getList().get(position).getHidx(), agencyHouseList.getList().get(position).getFavorite(), position);
                    }
                });

                // Both success and error end the placeholder, so the screen never stays on the
                // shimmer once the request completes.
                showSampleData(false);
            }

            @Override
            public void onError(@NotNull Throwable e) {
                showSampleData(false);
            }
        });

        compositeDisposable.add(disposable);
    }

    private void getUserDetail(String midx) {
        // Clears any request still pending before starting this one.
        compositeDisposable.clear();

        RetrofitApi retrofitApi = RetrofitApi.getInstance();
        Retrofit retrofit = retrofitApi.getRetrofit(retrofitApi.getOkHttpClient(RetrofitApi.METHOD.GET));
        RequestApi api = retrofit.create(RequestApi.class);
        Disposable disposable = api.requestUserDetail(midx)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new DisposableSingleObserver<UserDetail>() {
            @Override
            public void onSuccess(@NotNull UserDetail userDetail) {
                MDEBUG.d("getUserDetail : " + userDetail);

                String resultCode = userDetail.getCode();

                // Only result code "200" fills the header and triggers the list load; any other
                // code just reveals the layout with its default texts.
                if (resultCode.equals("200")) {
                    String userType = userDetail.getResult().getData().getUser().getUser_type();

                    // Accounts of any type other than "gosin" take the name, address and
                    // description from the agency object in the response; "gosin" accounts use the
                    // intent extras instead.
                    if (!userType.equals("gosin")) {
                        MDEBUG.d("in agency");

                        // A non-empty position title is prefixed to the CEO name with a space, so
                        // "X" and "Y" show as "X Y".
                        if (!UtilsClass.isEmpty(userDetail.getResult().getData().getUser().getPosition())) {
                            tvCeoName.setText(userDetail.getResult().getData().getUser().getPosition() + " " + userDetail.getResult().getData().getAgency().getCeo_name());
                        } else {
                            tvCeoName.setText(userDetail.getResult().getData().getAgency().getCeo_name());
                        }

                        tvAgencyName.setText(userDetail.getResult().getData().getAgency().getAgency_name());
                        tvTopTitle.setText(userDetail.getResult().getData().getAgency().getAgency_name());

                        // An empty road address hides the whole location block rather than showing
                        // a blank line.
                        if (!UtilsClass.isEmpty(userDetail.getResult().getData().getAgency().getRoad_address())) {
                            tvAddress.setText(userDetail.getResult().getData().getAgency().getRoad_address());
                        } else {
                            llLocationInfo.setVisibility(View.GONE);
                        }

                        if (UtilsClass.isEmpty(userDetail.getResult().getData().getAgency().getDescription())) {
                            llLocationInfo.setVisibility(View.GONE);
                        } else {
                            tvAgencyInfo.setText(userDetail.getResult().getData().getAgency().getDescription());
                        }

                    } else {
                        MDEBUG.d("in gosin");

                        MDEBUG.d("in gosin : " + description);

                        if (!UtilsClass.isEmpty(userDetail.getResult().getData().getUser().getPosition())) {
                            tvCeoName.setText(userDetail.getResult().getData().getUser().getPosition() + " " + ceoName);
                        } else {
                            tvCeoName.setText(ceoName);
                        }

                        tvAgencyName.setText(agencyName);
                        tvTopTitle.setText(agencyName);
                        if (!UtilsClass.isEmpty(roadAddr)) {
                            tvAddress.setText(roadAddr);
                        } else {
                            llLocationInfo.setVisibility(View.GONE);
                        }
                        if (!UtilsClass.isEmpty(description)) {
                            tvAgencyInfo.setText(description);
                        }
                    }

                    // Phone number precedence is agency telephone, then the user's office phone,
                    // then mobile phone; if all three are empty the number view is hidden. The
                    // chosen number gets hyphens added for display.
                    String TelNumber = userDetail.getResult().getData().getAgency().getTelephone();
                    if (UtilsClass.isEmpty(TelNumber)) {
                        TelNumber = userDetail.getResult().getData().getUser().getOffice_phone();
                        String MobileNumber = userDetail.getResult().getData().getUser().getMobile_phone();
                        if (UtilsClass.isEmpty(TelNumber)) {
                            if (!UtilsClass.isEmpty(MobileNumber)) {
                                tvCallNum.setText(UtilsClass.phoneNumberHyphenAdd(MobileNumber, false));
                            } else {
                                tvCallNum.setVisibility(View.GONE);
                            }
                        } else {
                            tvCallNum.setText(UtilsClass.phoneNumberHyphenAdd(TelNumber, false));
                        }

                    } else {
                        tvCallNum.setText(UtilsClass.phoneNumberHyphenAdd(TelNumber, false));
                    }

                    // With a profile image, the filled image section is shown and Glide loads the
                    // image center-cropped into a circle; otherwise the empty-image section is
                    // shown.
                    if (!UtilsClass.isEmpty(userDetail.getResult().getData().getUser().getProfile_img())) {
                        MDEBUG.d("getUserDetail : " + userDetail.getResult().getData().getUser().getProfile_img_path());
                        clEmptyImageSec.setVisibility(View.GONE);
                        clFillImageSec.setVisibility(View.VISIBLE);

                        RequestOptions options = new RequestOptions()
                                .dontAnimate()
                                .centerCrop()
                                .circleCrop();
                        Glide.with(getApplication())
                                .load(userDetail.getResult().getData().getUser().getProfile_img())
                                .apply(options)
                                .into(ivAgencyProfile);
                    } else {
                        clEmptyImageSec.setVisibility(View.VISIBLE);
                        clFillImageSec.setVisibility(View.GONE);
                    }

                    getCallableTime(userDetail.getResult().getData().getUser());

                    // The house list is requested only after the agency detail succeeds, so a
                    // failed detail call leaves the list empty.
                    getLoadAgencyList(midx);

                    // The question button is bound only after a successful response, because the
                    // contact dialog needs this user record.
                    tvBtnQuestion.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showContactDialog(userDetail.getResult().getData().getUser());
                        }
                    });
                } else {
                    showSampleData(false);
                }
            }

            @Override
            public void onError(@NotNull Throwable e) {
                showSampleData(false);
            }
        });

        compositeDisposable.add(disposable);
    }

    private void init() {
        // Views must be found before settingView attaches listeners and before setExtra starts
        // requests whose callbacks write to those views.
        viewInit();
        settingView();
        setExtra(getIntent());
    }

    private void setDeSelectFavorite(String hidx, final int position) {
        // Clears any pending request, including an unfinished list load, before removing the
        // favorite.
        compositeDisposable.clear();

        RetrofitApi retrofitApi = RetrofitApi.getInstance();
        Retrofit retrofit = retrofitApi.getRetrofit(retrofitApi.getOkHttpClient(RetrofitApi.METHOD.GET));
        RequestApi api = retrofit.create(RequestApi.class);
        Disposable disposable = api.requestDeSelectFavoriteV2(hidx, NornetroApplication.loginData.getUidx())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new DisposableSingleObserver<SelectFavorite>() {
            @Override
            public void onSuccess(@NotNull SelectFavorite selectFavorite) {
                // Only a "200" code together with the "success" message updates the row; any other
                // reply changes nothing and shows no message.
                if (selectFavorite.getResultCode().equals("200") && selectFavorite.getResultMessage().equals("success")) {

                    adapter.setFavorite(position, false);

                    // Constructing the custom toast is what displays it; the reference is not used
                    // afterwards.
                    NornetroToast nornetroToast = new NornetroToast(AgencyHouseListV2Activity.this, "찜한 방 목록에서 삭제되었습니다.", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(@NotNull Throwable e) {
                // Network or parse errors show a generic "temporary error, try again later" toast
                // and leave the row unchanged.
                NornetroToast nornetroToast = new NornetroToast(AgencyHouseListV2Activity.this, "일시적인 오류가 발생했습니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT);
            }
        });

        compositeDisposable.add(disposable);
    }

    private void setExtra(Intent intent) {
        // With no intent, no extras are read and no request is started, so the screen keeps its
        // layout defaults.
        if (intent == null) return;
        masteruidx = intent.getStringExtra("midx");
        detail = intent.getStringExtra("detail");
        intentHidx = intent.getStringExtra("hidx");
        agencyName = intent.getStringExtra("agency_name");
        ceoName = intent.getStringExtra("master_name");
        roadAddr = intent.getStringExtra("agency_addr");
        description = intent.getStringExtra("description");

        // The detail result is delivered later on the main thread, so the shimmer shown by the
        // next line is already up when the callback hides it.
        getUserDetail(masteruidx);

        showSampleData(true);
    }

    private void setFavorite(String hidx, String favorite, int position) {
        // Favorites require a logged-in user; without a uidx only a login-required toast is shown.
        if (TextUtils.isEmpty(NornetroApplication.loginData.getUidx())) {
            NornetroToast nornetroToast = new NornetroToast(AgencyHouseListV2Activity.this, "찜 목록 추가는 로그인이 필요한 기능입니다.", Toast.LENGTH_SHORT);
            return;
        }

        // Treats null, "null", "false" and the empty string as not favorited, so the click adds
        // the favorite; any other value removes it.
        if (favorite == null || favorite.equals("null") || favorite.equals("false") || favorite.isEmpty()) {
            setSelectFavorite(hidx, position);
        } else {
            setDeSelectFavorite(hidx, position);
        }
    }

    private void setSelectFavorite(String hidx, final int position) {
        // Clears any pending request, including an unfinished list load, before adding the
        // favorite.
        compositeDisposable.clear();

        RetrofitApi retrofitApi = RetrofitApi.getInstance();
        Retrofit retrofit = retrofitApi.getRetrofit(retrofitApi.getOkHttpClient(RetrofitApi.METHOD.GET));
        RequestApi api = retrofit.create(RequestApi.class);
        Disposable disposable = api.requestSelectFavoriteV2(hidx, NornetroApplication.loginData.getUidx())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new DisposableSingleObserver<SelectFavorite>() {
            @Override
            public void onSuccess(@NotNull SelectFavorite selectFavorite) {
                // Same success rule as removal: the row is marked favorite only on code "200" with
                // message "success".
                if (selectFavorite.getResultCode().equals("200") && selectFavorite.getResultMessage().equals("success")) {
                    adapter.setFavorite(position, true);
                    NornetroToast nornetroToast = new NornetroToast(AgencyHouseListV2Activity.this, "찜한 방 목록에 추가되었습니다.", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(@NotNull Throwable e) {
                NornetroToast nornetroToast = new NornetroToast(AgencyHouseListV2Activity.this, "일시적인 오류가 발생했습니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT);
            }
        });

        compositeDisposable.add(disposable);
    }

    /**
     * Sets the toolbar colors for each app bar state and gives the list a vertical linear layout.
     */
    private void settingView() {
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // COLLAPSED and IDLE both give a white toolbar with a black back arrow and title;
                // only EXPANDED gives a transparent toolbar with white icon and text over the
                // header.
                if (state.name().equals("COLLAPSED")) {
                    MDEBUG.d("onStateChanged COLLAPSED 접힘");
                    mToolbar.setBackgroundColor(ContextCompat.getColor(AgencyHouseListV2Activity.this, R.color.cffffff));
                    ivBtnBack.setImageDrawable(ContextCompat.getDrawable(AgencyHouseListV2Activity.this, R.drawable.icon_arrow_left_black));
                    tvTopTitle.setTextColor(ContextCompat.getColor(AgencyHouseListV2Activity.this, R.color.c000000));
                } else if (state.name().equals("EXPANDED")) {
                    MDEBUG.d("onStateChanged EXPANDED 펴짐");
                    mToolbar.setBackgroundColor(ContextCompat.getColor(AgencyHouseListV2Activity.this, R.color.colorTransparent));
                    ivBtnBack.setImageDrawable(ContextCompat.getDrawable(AgencyHouseListV2Activity.this, R.drawable.icon_arrow_left_white));
                    tvTopTitle.setTextColor(ContextCompat.getColor(AgencyHouseListV2Activity.this, R.color.cffffff));
                } else if (state.name().equals("IDLE")) {
                    MDEBUG.d("onStateChanged IDLE 움직임");
                    mToolbar.setBackgroundColor(ContextCompat.getColor(AgencyHouseListV2Activity.this, R.color.cffffff));
                    ivBtnBack.setImageDrawable(ContextCompat.getDrawable(AgencyHouseListV2Activity.this, R.drawable.icon_arrow_left_black));
                    tvTopTitle.setTextColor(ContextCompat.getColor(AgencyHouseListV2Activity.this, R.color.c000000));
                }
            }
        });

        ivBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    private void showContactDialog(UserDetailDataUser user) {

        final ContactAgencyDialog contactAgencyDialog = new ContactAgencyDialog(this);

        String profile_img = user.getProfile_img();
        // The number and name are read back from the header views, so they reflect whatever
        // getUserDetail displayed, including the fallback phone number.
        final String callNum = tvCallNum.getText().toString();
        final String ceoName = tvCeoName.getText().toString();

        // Passes the dialog a flag from UtilsClass, computed from a CallTime built from the user
        // record, for whether the current time falls in the callable hours.
        boolean callTime = UtilsClass.assertCallableTime3(new CallTime(user));

        String image = "";
        if (!TextUtils.isEmpty(profile_img)) {
            image = profile_img;
        }

        String agencyName = "";
        String ceo = "";


        // The agency-name and CEO arguments are passed as empty strings here.
        contactAgencyDialog.setInfo(image, ceoName, callNum, agencyName, ceo, callTime);
        contactAgencyDialog.setAgency(ceoName, callNum);

        contactAgencyDialog.setOnCallClickListener(new ContactAgencyDialog.OnCallClickListener() {
            @Override
            public void onCallClick() {
                // The dialog's call button runs the full dial-and-track path with the number shown
                // in the header.
                AgencyCall(callNum);
            }
        });

        contactAgencyDialog.show();
        // Registers the shown dialog with Draveza under the screen name "ContactDialog".
        Draveza.setScreen(contactAgencyDialog, "ContactDialog");
    }

    /**
     * True shows the animated placeholder and hides both the content and the app bar; false does
     * the reverse. Every request path ends by calling it with false.
     */
    private void showSampleData(Boolean status) {
        if (status) {
            mShimmerFrameLayout.startShimmer();
            mShimmerFrameLayout.setVisibility(View.VISIBLE);
            layout_agency_house_list_v2.setVisibility(View.GONE);
            mAppBarLayout.setVisibility(View.GONE);
        } else {
            mShimmerFrameLayout.stopShimmer();
            mShimmerFrameLayout.setVisibility(View.GONE);
            layout_agency_house_list_v2.setVisibility(View.VISIBLE);
            mAppBarLayout.setVisibility(View.VISIBLE);
        }
    }

    private void viewInit() {
        // This RequestManager is bound to the activity lifecycle; the profile image load in
        // getUserDetail uses the application instead.
        mRequestManager = Glide.with(this);
        ivBtnBack = findViewById(com.appz.dukkuba.R.id.ivBtnBack);
        tvTopTitle = findViewById(R.id.tvTopTitle);
        mCollapsingToolbarLayout = findViewById(R.id.mCollapsingToolbarLayout);
        mAppBarLayout = findViewById(R.id.mAppBarLayout);
        mToolbar = findViewById(R.id.mToolbar);
        clProfileImageSec = findViewById(R.id.clProfileImageSec);
        clEmptyImageSec = findViewById(R.id.clEmptyImageSec);
        clFillImageSec = findViewById(R.id.clFillImageSec);
        ivAgencyProfile = findViewById(R.id.ivAgencyProfile);
        tvCeoName = findViewById(R.id.tvCeoName);
        tvAgencyName = findViewById(R.id.tvAgencyName);
        tvAgencyInfo = findViewById(R.id.tvAgencyInfo);
        tvAddress = findViewById(com.appz.dukkuba.R.id.tvAddress);
        tvCallNum = findViewById(R.id.tvCallNum);
        tvBtnQuestion = findViewById(R.id.tvBtnQuestion);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        tvCount = findViewById(R.id.tvCount);
        llLocationInfo = findViewById(R.id.llLocationInfo);
        mShimmerFrameLayout = findViewById(R.id.mShimmerFrameLayout);
        layout_agency_house_list_v2 = findViewById(R.id.layout_agency_house_list_v2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        MDEBUG.d("onActivityResult requestCode : " + requestCode);
        MDEBUG.d("onActivityResult resultCode : " + resultCode);
        MDEBUG.d("onActivityResult data : " + data);

        switch (requestCode) {
            case HOUSE_DETAIL_RESULT:
                MDEBUG.d("onActivityResult data : " + data);

                // Only RESULT_OK changes anything; any other result code leaves selected set until
                // the next item click overwrites it.
                if (resultCode == RESULT_OK) {
                    if (adapter != null && adapter.getItemCount() > 0) {
                        // The row is updated only when the list is loaded, the user is logged in
                        // and a position was recorded by the item click.
                        if (!TextUtils.isEmpty(NornetroApplication.loginData.getUidx()) && selected != -1) {
                            String sFav;
                            boolean bFav = false;

                            // A missing result intent, a missing "fav" extra or any value other
                            // than "true" marks the row as not favorited.
                            if (data != null && data.hasExtra("fav")) {
                                sFav = data.getStringExtra("fav");

                                if (sFav != null && sFav.equals("true")) {
                                    bFav = true;
                                }
                            }

                            adapter.setFavorite(selected, bFav);
                        }
                    }
                    // Resets the pending position after every RESULT_OK so a later result cannot
                    // update a stale row.
                    selected = -1;
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A recreated activity, for example after the process was killed, closes at once instead
        // of restoring, since its state comes only from the launching intent.
        if (savedInstanceState != null) {
            finish();
            return;
        }

        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
        setContentView(R.layout.activity_agency_house_list_v2);

        init();
    }

    @Override
    protected void onDestroy() {
        // Disposing stops pending Rx callbacks from touching views after destruction; the
        // AsyncTasks started by AgencyCall and sendSmsLevel are not tracked here.
        compositeDisposable.dispose();
        super.onDestroy();
    }

    /**
     * Posts the user id, house id, level and nickname to send_sms_level off the main thread; the
     * response is discarded and failures are only printed.
     */
    public void sendSmsLevel(final int param) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                ApiCaller func = new ApiCaller();
                func.setMethod("post");
                func.setFunction("send_sms_level");

                func.addParams("uidx", NornetroApplication.loginData.getUidx());
                func.addParams("hidx", param);
                func.addParams("level", NornetroApplication.loginData.getLevel());
                func.addParams("name", NornetroApplication.loginData.getNickname());

                try {
                    func.getResponse();
                } catch (final Exception e) {
                    e.printStackTrace();
                }

                return null;
            }
        }.execute();
    }
}
