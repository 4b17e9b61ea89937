package com.nornetro.dukkubitwo.house;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.JSONGetInterface;
import com.nornetro.dukkubitwo.JSONTypes;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.etc.SmsSendV2Activity;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.nornetro.dukkubitwo.model.SelectFavorite;
import com.nornetro.dukkubitwo.user.LoginActivity;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class HouseDetailV3Activity extends NornetroAppBaseActivity {

    private TextView tvTopTitle;
    private TextView tvHTopTitle;
    private TextView tvTopAddress;
    private CheckBox cbHFavorite;
    private CheckBox cbFavorite;
    private TextView tvGrade;
    private ImageView ivGrade;
    private TextView tvGradeNoti;
    private ConstraintLayout clBtnOvalConsultationReservation;
    private LinearLayout llBtnConsultationReservation;
    private TextView tvProfileTitleName;
    private ImageView ivProfileImg;
    private TextView tvProfileName;
    private ConstraintLayout clContactTime;
    private TextView tvWeekdayTime;
    private TextView tvContact;
    private TextView tvContactDescription;
    private TextView tvRate;
    private ImageView ivRateArrow;

    private ViewGroup layout_house_detail_analysis;
    private ViewGroup layout_house_detail_zmember;
    private ViewGroup layout_house_detail_contact_info;
    private TextView tvBtnAnalysisDetail;
    private TextView tvBottomTitle;
    private ImageView ivEmpty;
    private TextView tvBottomName;
    private TextView tvSubject;
    private boolean is_favorite = false;


    private CompositeDisposable compositeDisposable = new CompositeDisposable();



    private JSONObject house_obj;
    private int hidx;


    private void setToolbar(House house, JSONObject jsonObject) {

        // 인증 여부와 거래 유형에 따라 상단 타이틀 값이 달라집니다.
        try {
            String hidx = house.get("hidx", String.class);
            String cDevice = house.get("c_device", String.class);
            String speed_status;

            speed_status = house.get("speed_status", String.class);
            boolean isRecommendHouse = house.get("is_recommend_house", Boolean.class);

            boolean peterVerified = jsonObject.getBoolean("peterVerified");
            String zero = house.get("zero", String.class);
            String trade_type = house.get("trade_type", String.class);

            // Verification wins over every other rule. Its title contains "확인매물", which
            // setSmsButton matches later.
            if (peterVerified) {
                tvTopTitle.setText("하늘방 확인매물 " + hidx);
            } else {
                if (!TextUtils.isEmpty(trade_type) && trade_type.equals("직거래")) {
                    // Speed status "2" or the recommend flag turns a direct-trade listing into a
                    // recommended one.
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
                    if ((cDevice.equals("cro"))) {
                        tvTopTitle.setText("직거래매물 " + hidx);
                    }
                }
            }
            // The collapsed-toolbar title mirrors the main title, whichever branch set it.
            tvHTopTitle.setText(tvTopTitle.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 로그인중일 때만 찜 상태 반영
        if (!TextUtils.isEmpty(NornetroApplication.loginData.getUidx())) {
            // The favourite flag arrives as the string "true". The checkboxes are only ever
            // checked here, never cleared, and nothing changes when no one is logged in.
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

        tvTopAddress.setText(house.get("sigudong", String.class));
    }

    private void setanalysisData(JSONObject analysis_response) {


        try {

            boolean _result = analysis_response.getBoolean("result");

            MDEBUG.d("setanalysisData _result : " + _result);

            if (_result) {

                String _detailScore = analysis_response.getJSONObject("data").getJSONObject("result_data").getString("detailScore");
                String _analysis_url = analysis_response.getJSONObject("data").getJSONObject("link").getString("mobile_url");
                MDEBUG.d("setanalysisData _detailScore : " + _detailScore);

                layout_house_detail_analysis.setVisibility(View.VISIBLE);


                // Any score other than 5, 4H, 4M, 4L, 3 or 2 leaves the grade views as they were,
                // while the section is still made visible.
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


                                // Login is checked by the logged-in flag here, while setToolbar
                                // checks uidx. A logged-out user is sent to LoginActivity instead
                                // of the dialog.
                                if (TextUtils.isEmpty(NornetroApplication.loginData.getLogged_in())) {
                                    new NornetroToast(HouseDetailV3Activity.this, "로그인 후 이용하실 수 있습니다.", 0);
                                    Intent i = new Intent(HouseDetailV3Activity.this, LoginActivity.class);
                                    startActivity(i);
                                } else {
                                    showAnalysisPrecautionsDialog(_analysis_url);
                                }

                            }
                        }
                );

            } else {
                // A failed result hides the section only when "data" is empty. If "data" is
                // absent, getString throws and the section keeps its current visibility.
                if (UtilsClass.isEmpty(analysis_response.getString("data"))) {
                    layout_house_detail_analysis.setVisibility(View.GONE);
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    private void setUserInfoCard(House house, User user, Agency agency) {
        // The row is shown first so that setUserCallableTime can hide it again; swapping the order
        // would leave it visible. Client type reads house_obj, not the house wrapper, so house_obj
        // must be set before this runs.
        clContactTime.setVisibility(View.VISIBLE);
        setUserProfileImage(user);
        setUserClientType(house_obj);
        setUserName(user, house);
        setUserCallableTime(house, user, agency);
        setSafeNumber(agency, house, user);
    }


    private void setZeroCard(House house) {
        MDEBUG.d("setZeroCard : " + house.get("zero", String.class));
        // zero 일경우
        if (!TextUtils.isEmpty(house.get("zero", String.class))) {
            layout_house_detail_zmember.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(house.get("zero_discount", String.class))) {
                int rate = house.get("zero_discount", Integer.class);

                tvRate.setText("중개수수료 " + house.get("zero_discount", String.class) + "%");

                // Only exactly 100 gets the rate100 colour and arrow; every other discount, e.g.
                // 30 or 50, uses the rate30 style. The label shows the raw string, so "30" becomes
                // "중개수수료 30%".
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
        String url = u.get("profile_img", String.class);
        // With no URL, the image and empty-state views keep their current visibility.
        if (!TextUtils.isEmpty(url)) {
            ivProfileImg.setVisibility(View.VISIBLE);
            ivEmpty.setVisibility(View.GONE);
            RequestOptions options = new RequestOptions().error(R.drawable.icon_user_empty).dontAnimate().centerCrop().circleCrop();
            Glide.with(this).load(url).apply(options).into(ivProfileImg);
            ivProfileImg.setOnClickListener(
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            // The viewer gets a one-element list holding this URL, with the
                            // watermark turned off.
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


    private void setUserClientType(JSONObject houseResponse) {
        try {
            String realtorName = getClientType(houseResponse);

            // Any failure while reading the client type is swallowed. An empty name hides both
            // title labels.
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

        String _userName = getUserName(user, house);
        int length = _userName.length();
        boolean isDirectTrade = house.get("trade_type", String.class).contains("직거래");

        tvProfileName.setText(_userName);
        tvBottomName.setText(_userName);
    }

    private void setUserCallableTime(House house, User user, Agency agency) {
        MDEBUG.d("setUserCallableTime");
        String cDevice = house.get("c_device", String.class);
        String _time = getCallableTime(user);
        MDEBUG.d("setUserCallableTime agency : " + agency);
        MDEBUG.d("setUserCallableTime callableTime : " + _time);

        if (!TextUtils.isEmpty(_time)) {
            // When an agency is present the contact-time row is hidden even if a callable time
            // exists. The time is shown only for listings without an agency.
            if (agency != null && !(agency.equals("null"))) {
                clContactTime.setVisibility(View.GONE);
            } else {
                tvWeekdayTime.setText(_time);
            }
        } else {
            clContactTime.setVisibility(View.GONE);
        }
    }

    private void setSafeNumber(Agency agency, House house, User user) {
        MDEBUG.d("setSafeNumber : " + getSafeNumber(agency, house, user));

        if (!TextUtils.isEmpty(getSafeNumber(agency, house, user))) {
            layout_house_detail_contact_info.setVisibility(View.VISIBLE);
            tvContact.setText(getSafeNumber(agency, house, user));

            // A number containing "0504" gets the safe-number notice; any other number gets the
            // plain notice.
            if (getSafeNumber(agency, house, user).contains("0504")) {
                tvContactDescription.setText(R.string.safenum_info);
            } else {
                tvContactDescription.setText(R.string.nonsafenum_info);
            }

        } else {
            // Without a safe number, listings posted by an ordinary user show no contact. Others
            // fall back to the mobile phone, then the office phone, formatted with hyphens.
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

        // This runs last, so for a verified listing the contact section is hidden whatever the
        // branches above decided.
        try {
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

    private void setSmsButton(final House house, final User user, final Agency agency) {

        clBtnOvalConsultationReservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both buttons share one handler; the oval button only forwards its click.
                llBtnConsultationReservation.performClick();
            }
        });

        llBtnConsultationReservation.setOnClickListener(

                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Called on every tap, before the analytics event and before
                        // SmsSendV2Activity opens.
                        getNoteContact("1");

                        // The title text set by setToolbar decides the analytics category here, so
                        // renaming any title changes this routing. Order matters: "직거래" is checked
                        // first, so a crawled listing with that title is logged as crawling. "하늘방
                        // 확인매물" reaches only the Adjust callback, and a "추천매물" title matches no
                        // branch and logs nothing.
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
                            // Manager and agency names are read back from the bottom text views.
                            // setUserName and setUserClientType must have run before the tap, and
                            // whatever those views show at that moment is sent.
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
    private void setSelectFavorite(String hidx) {
        // clear() disposes any favourite request still in flight, so only the latest call can show
        // a toast.
        compositeDisposable.clear();

        RequestApi request = RetrofitApi.getInstance()
                .getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);

        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where the toast is shown.
        DisposableSingleObserver<SelectFavorite> selectFavoriteSingle = request.requestSelectFavoriteV2(hidx , NornetroApplication.loginData.getUidx()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<SelectFavorite>() {
                    @Override
                    public void onSuccess(@NotNull SelectFavorite selectFavorite) {

                        // Only result code "200" with message "success" shows a confirmation; any
                        // other response is ignored without feedback.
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
     * Read-only wrapper over one listing object. Agency and User below follow the same lookup
     * rules.
     */
    class House {

        private House(JSONObject house) {
            MDEBUG.d("House obj : " + house.toString());
            if (house == null) throw new IllegalArgumentException();
            this.houseJson = house;
        }

        JSONObject houseJson;

        /**
         * Returns null for an empty key, a missing or JSON-null value, or any failed conversion.
         * The first JSONTypes converter that supports the class wins; otherwise the raw value is
         * cast directly.
         */
        public <T> T get(String key, Class<T> clazz) {
            if (TextUtils.isEmpty(key)) return null;

            try {

                if (houseJson.isNull(key)) return null;

                for (JSONGetInterface support : JSONTypes.getInstance().getTypeList()) {

                    if (support.isSupport(clazz)) return (T) support.cast(houseJson, key);
                }

                return clazz.cast(houseJson.get(key));

            } catch (Exception ignored) {

            }

            return null;
        }

    }

    class Agency {

        private Agency(JSONObject agency) {
            // Rejects a null object so get never has to check for one.
            if (agency == null) throw new IllegalArgumentException();
            this.agencyJson = agency;
        }

        JSONObject agencyJson;

        public <T> T get(String key, Class<T> clazz) {
            if (TextUtils.isEmpty(key)) return null;

            try {

                if (agencyJson.isNull(key)) return null;

                for (JSONGetInterface support : JSONTypes.getInstance().getTypeList()) {

                    if (support.isSupport(clazz)) return (T) support.cast(agencyJson, key);
                }

                return clazz.cast(agencyJson.get(key));

            } catch (Exception ignored) {

            }

            return null;
        }

    }

    class User {

        private User(JSONObject user) {
            // Rejects a null object so get never has to check for one.
            if (user == null) throw new IllegalArgumentException();
            this.userJson = user;
        }

        JSONObject userJson;


        public <T> T get(String key, Class<T> clazz) {
            if (TextUtils.isEmpty(key)) return null;

            try {

                if (userJson.isNull(key)) return null;

                for (JSONGetInterface support : JSONTypes.getInstance().getTypeList()) {

                    if (support.isSupport(clazz)) return (T) support.cast(userJson, key);
                }

                return clazz.cast(userJson.get(key));

            } catch (Exception ignored) {

            }

            return null;
        }

    }

}
