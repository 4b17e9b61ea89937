package com.nornetro.dukkubitwo.house;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.JSONGetInterface;
import com.nornetro.dukkubitwo.JSONTypes;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.etc.AnalysisPrecautionsDialog;
import com.nornetro.dukkubitwo.etc.BasicDialog;
import com.nornetro.dukkubitwo.etc.CommandmentsActivity;
import com.nornetro.dukkubitwo.etc.DirectdescriptionDialog;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.interfaces.OnCallDetectListener;
import com.nornetro.dukkubitwo.user.AnalysisActivity;
import com.nornetro.dukkubitwo.user.LoginActivity;
import com.nornetro.dukkubitwo.zeromembership.ZeroMembershipIntroV2Activity;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import org.json.JSONException;
import org.json.JSONObject;

public class HouseDetailV2Activity extends NornetroAppBaseActivity implements OnCallDetectListener {
    JSONObject detailJson;
    User user;
    FaInfo faInfo = null;
    private int hidx;
    private String amount = "";
    private RequestManager mRequestManager;

    private ImageView iv_Grade;
    private ImageView iv_ProfileUser;
    private TextView tv_Rating;
    private TextView tv_Btn_ViewReport;

    private ViewGroup layout_grade_safety, layout_grade_danger, layout_grade_safetydevicerequired, layout_grade_riskrealization;
    private ConstraintLayout cl_Offer, cl_Rating_Section, cl_Rating_Contents;
    private ViewGroup layout_right_analysis;
    private TextView tv_UserSafeNumber, tv_UserClientName, tv_UserSmsAbleTimeWeek;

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

    class User {
        JSONObject json;

        /**
         * Same contract as Agency: a null object is rejected, and get returns null instead of
         * throwing.
         */
        private User(JSONObject obj) {
            if (obj == null) {
                throw new IllegalArgumentException();
            }
            json = obj;
        }

        /**
         * Empty key, JSON null, missing key or a failed conversion all return null.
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

    class House {
        JSONObject json;

        private House(JSONObject obj) {
            MDEBUG.d("House obj : " + obj.toString());
            if (obj == null) {
                throw new IllegalArgumentException();
            }
            json = obj;
        }

        /**
         * Empty key, JSON null, missing key or a failed conversion all return null. Callers that
         * unbox the result must handle null.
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
                Intent intent = new Intent(HouseDetailV2Activity.this, AnalysisActivity.class);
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
}
