package com.nornetro.dukkubitwo.house;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.JSONGetInterface;
import com.nornetro.dukkubitwo.JSONTypes;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.interfaces.OnCallDetectListener;
import java.util.List;
import org.json.JSONObject;

public class HouseDetailV2Activity extends NornetroAppBaseActivity implements OnCallDetectListener {
    private int hidx;

    private RelativeLayout rlConfirm;
    private TextView tvConfirm;

    private TextView tv_UserCallAbleTimeWeek;
    private TextView tv_UserClientType;

    private RequestManager mRequestManager;

    JSONObject detailJson;
    FaInfo faInfo = null;
    Agency agency = null;
    House house;
    User user;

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

    class House {
        JSONObject json;
        private House(JSONObject json) {
            MDEBUG.d("House obj : " + json.toString());
            if (json == null) throw new IllegalArgumentException();
            this.json = json;
        }

        /**
         * Same lookup rules as User.get: null on an empty key, a missing or JSON-null value, or
         * any exception. The first matching JSONTypes converter decides the result, otherwise the
         * raw value is cast.
         */
        public <T> T get(String key, Class<T> cls) {
            if(TextUtils.isEmpty(key)) return null;
            try {
                if (json.isNull(key)) return null;
                List<JSONGetInterface> typeList = JSONTypes.getInstance().getTypeList();
                for(JSONGetInterface jsonGetInterface : typeList){
                    if(jsonGetInterface.isSupport(cls)) return (T) jsonGetInterface.cast(json, key);
                }
                return cls.cast(json.get(key));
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

        /**
         * Same lookup rules as User.get: null on an empty key, a missing or JSON-null value, or
         * any exception.
         */
        public <T> T get(String key, Class<T> cls) {
            if(TextUtils.isEmpty(key)) return null;
            try {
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
                    tvConfirm.setText("[" + (String) this.house.get("sigungu", String.class) + " 추천] 컨설팅 매물입니다.");
                } else {
                    ((TextView) findViewById(com.appz.dukkuba.R.id.text_sale_num)).setText("추천매물 " + hidx);
                    rlConfirm.setVisibility(View.VISIBLE);
                    tvConfirm.setText("[" + (String) house.get("sigungu", String.class) + " 추천] 집주인이 확인한 Z매물입니다.");
                }
                MDEBUG.d("tabbar : " + tvConfirm.getText().toString());
            } else if (!TextUtils.isEmpty(house.get("zero", String.class)) && house.get("zero", String.class).equals("true") && ((!TextUtils.isEmpty(house.get("speed_status", String.class)) && house.get("speed_status", String.class).equals("2")) ||
                    (!TextUtils.isEmpty(house.get("is_recommend_house", String.class)) && house.get("is_recommend_house", String.class).equals("true")))) {
                if (!TextUtils.isEmpty(house.get("user_type", String.class)) && house.get("user_type", String.class).equals("gosin")) {
                    ((TextView) findViewById(com.appz.dukkuba.R.id.text_sale_num)).setText("추천매물 " + hidx);
                    rlConfirm.setVisibility(View.VISIBLE);
                    tvConfirm.setText("[" + (String) this.house.get("sigungu", String.class) + " 추천] 컨설팅 매물입니다.");
                } else {
                    ((TextView) findViewById(com.appz.dukkuba.R.id.text_sale_num)).setText("추천매물 " + hidx);
                    rlConfirm.setVisibility(View.VISIBLE);
                    tvConfirm.setText("[" + (String) house.get("sigungu", String.class) + " 추천] Z회원은 중개수수료가 할인됩니다.");
                }
                MDEBUG.d("tabbar : " + tvConfirm.getText().toString());
            } else {
                MDEBUG.d("tabbar is_verified : " + house.get("is_verified", String.class));
                if (!TextUtils.isEmpty(house.get("is_verified", String.class)) && house.get("is_verified", String.class).equals("1") && ((!TextUtils.isEmpty(house.get("speed_status", String.class)) && house.get("speed_status", String.class).equals("2")) ||
                        (!TextUtils.isEmpty(house.get("is_recommend_house", String.class)) && house.get("is_recommend_house", String.class).equals("true")))) {
                    if (!TextUtils.isEmpty(house.get("user_type", String.class)) && house.get("user_type", String.class).equals("gosin")) {
                        ((TextView) findViewById(com.appz.dukkuba.R.id.text_sale_num)).setText("추천매물 " + hidx);
                        rlConfirm.setVisibility(View.VISIBLE);
                        tvConfirm.setText("[" + (String) this.house.get("sigungu", String.class) + " 추천] 컨설팅 매물입니다.");
                    } else {
                        ((TextView) findViewById(com.appz.dukkuba.R.id.text_sale_num)).setText("추천매물 " + hidx);
                        rlConfirm.setVisibility(View.VISIBLE);
                        tvConfirm.setText("[" + (String) house.get("sigungu", String.class) + " 추천] 집주인 확인매물입니다.");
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
                                tvConfirm.setText("[" + (String) this.house.get("sigungu", String.class) + " 추천] 컨설팅 매물입니다.");
                            }
                        } else {
                                if (!house.get("user_type", String.class).equals("gosin")) {
                                    ((TextView) findViewById(com.appz.dukkuba.R.id.text_sale_num)).setText("추천매물 " + hidx);
                                    rlConfirm.setVisibility(View.VISIBLE);
                                    tvConfirm.setText("[" + house.get("sigungu", String.class) + " 추천] 직거래 매물입니다.");
                                } else {
                                    ((TextView) findViewById(com.appz.dukkuba.R.id.text_sale_num)).setText("추천매물 " + hidx);
                                    rlConfirm.setVisibility(View.VISIBLE);
                                    tvConfirm.setText("[" + (String) this.house.get("sigungu", String.class) + " 추천] 컨설팅 매물입니다.");
                                }
                        }
                        MDEBUG.d("tabbar : " + tvConfirm.getText().toString());
                    } else {
                        if (house.get("user_type", String.class).equals("gosin")) {
                            ((TextView) findViewById(com.appz.dukkuba.R.id.text_sale_num)).setText("추천매물 " + hidx);
                            rlConfirm.setVisibility(View.VISIBLE);
                            tvConfirm.setText("[" + (String) this.house.get("sigungu", String.class) + " 추천] 컨설팅 매물입니다.");
                        } else {
                            ((TextView) findViewById(com.appz.dukkuba.R.id.text_sale_num)).setText("추천매물 " + hidx);
                            rlConfirm.setVisibility(View.VISIBLE);
                            tvConfirm.setText("[" + (String) house.get("sigungu", String.class) + "추천] 중개 매물입니다.");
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

}
