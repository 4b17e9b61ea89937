package com.nornetro.dukkubitwo.house;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.JSONGetInterface;
import com.nornetro.dukkubitwo.JSONTypes;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.etc.SmsSendActivity;
import com.nornetro.dukkubitwo.interfaces.OnCallDetectListener;
import com.google.android.material.internal.CheckableImageButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Detail screen for one listing. The House, User and Agency wrappers read the server JSON, and the
 * SMS button later reads back the label that setToolbar writes to pick an analytics category.
 */
public class HouseDetailV2Activity extends NornetroAppBaseActivity implements OnCallDetectListener {
    private int hidx;
    private Activity activity;
    private boolean is_favorite;
    private RelativeLayout rlConfirm;
    private TextView tvConfirm;
    private ScrollView scroll;

    JSONObject detailJson;
    User user;

    FaInfo faInfo = null;

    /**
     * Typed read-only view over the listing JSON. User and Agency below follow the same lookup
     * rules over their own objects.
     */
    class House {
        JSONObject json;

        private House(JSONObject json) {
            MDEBUG.d("House obj : " + json.toString());
            if (json == null) {
                throw new IllegalArgumentException();
            }
            this.json = json;
        }

        /**
         * Never throws. An empty key, a missing or JSON-null value, and any failure while
         * converting all return null, so every caller must handle null.
         */
        public <T> T get(String key, Class<T> resultType) {
            if (TextUtils.isEmpty(key)) {
                return null;
            }

            try{
                if (json.isNull(key) == true) {
                    return null;
                }

                List<JSONGetInterface> getTypeList = JSONTypes.getInstance().getTypeList();

                // The first registered adapter that supports resultType decides the result.
                // Class.cast runs only when no adapter does, and a value of another type then
                // fails the cast and returns null.
                for (JSONGetInterface jsongi : getTypeList) {
                    if (jsongi.isSupport(resultType)) return (T)jsongi.cast(json, key);
                }

                return resultType.cast(json.get(key));
            }catch (Exception e) {
                return null;
            }

        }
    }

    class User {
        JSONObject json;
        /**
         * A null object is rejected with IllegalArgumentException, so a User always wraps real
         * JSON.
         */
        private User(JSONObject json) {
            if (json == null) {
                throw new IllegalArgumentException();
            }
            this.json = json;
        }

        public <T> T get(String key, Class<T> resultType) {
            if (TextUtils.isEmpty(key)) {
                return null;
            }

            try {
                if (json.isNull(key) == true) {
                    return null;
                }

                List<JSONGetInterface> getTypeList = JSONTypes.getInstance().getTypeList();

                for (JSONGetInterface jsongi : getTypeList) {
                    if (jsongi.isSupport(resultType)) return (T)jsongi.cast(json, key);
                }

                return resultType.cast(json.get(key));
            }catch (Exception e) {
                return null;
            }

        }
    }

    class Agency {
        JSONObject json;
        /**
         * A null object is rejected with IllegalArgumentException, so an Agency always wraps real
         * JSON.
         */
        private Agency(JSONObject json) {
            if (json == null) {
                throw new IllegalArgumentException();
            }
            this.json = json;
        }

        public <T> T get(String key, Class<T> resultType) {
            if (TextUtils.isEmpty(key)) {
                return null;
            }

            try{
                if (json.isNull(key) == true) {
                    return null;
                }

                List<JSONGetInterface> getTypeList = JSONTypes.getInstance().getTypeList();

                for (JSONGetInterface jsongi : getTypeList) {
                    if (jsongi.isSupport(resultType)) return (T)jsongi.cast(json, key);
                }

                return resultType.cast(json.get(key));
            }catch (Exception e) {
                return null;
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
            String str = peter_call_verified.replaceAll("-", ".");
            String str2 = str.substring(2, str.length());

            if (TextUtils.isEmpty(str2)) return;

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
                    params.putString(FirebaseAnalytics.Param.ITEM_VARIANT, (String)house.get("sigudong", String.class));
                    params.putInt("value", 1);
                    mFirebaseAnalytics.logEvent("sms", params);
                } else if(txt.contains("Z매물")) {
                    params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "house_type");
                    params.putString(FirebaseAnalytics.Param.ITEM_NAME, "z");
                    params.putString(FirebaseAnalytics.Param.ITEM_VARIANT, (String)house.get("sigudong", String.class));
                    params.putInt("value", 1);
                    mFirebaseAnalytics.logEvent("sms", params);
                } else if(txt.contains("일반")) {
                    params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "house_type");
                    params.putString(FirebaseAnalytics.Param.ITEM_NAME, "general_agency");
                    params.putString(FirebaseAnalytics.Param.ITEM_VARIANT, (String)house.get("sigudong", String.class));
                    params.putInt("value", 1);
                    mFirebaseAnalytics.logEvent("sms", params);
                }

                MDEBUG.d("setSmsButton : " + distinguishSmsField(house));
                // distinguishSmsField chooses between the in-app SMS form and sendSms to the safe
                // number.
                if(distinguishSmsField(house)) {
                    Intent intent = new Intent(HouseDetailV2Activity.this, SmsSendActivity.class);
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
}
