package com.nornetro.dukkubitwo.house;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.JSONGetInterface;
import com.nornetro.dukkubitwo.JSONTypes;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.electroniccontract.ElContractRequestActivity;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.interfaces.OnCallDetectListener;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class HouseDetailV2Activity extends NornetroAppBaseActivity implements OnCallDetectListener {
    FaInfo faInfo = null;
    private boolean isChat = false;
    private ConstraintLayout cl_ElContact, cl_Chatting;
    private TextView tv_card_location;
    private int hidx;
    JSONObject detailJson;
    User user;

    /**
     * A typed view over one JSON object. A null object is not accepted as the backing data.
     */
    class House {
        JSONObject json;

        private House(JSONObject o) {
            MDEBUG.d("House obj : " + o.toString());
            if (o == null) {
                throw new IllegalArgumentException();
            }
            this.json = o;
        }

        /**
         * Returns null for an empty key, a missing or JSON-null value, or any failure while
         * reading. Callers cannot tell these cases apart.
         */
        public <T> T get(String key, Class<T> type) {
            if (TextUtils.isEmpty(key)) {
                return null;
            }

            try {
                if (json.isNull(key)) {
                    return null;
                }
                // The first registered getter that supports the type wins, so the order of
                // JSONTypes' list decides the conversion.
                for (JSONGetInterface jsonGetter : JSONTypes.getInstance().getTypeList()) {
                    if (jsonGetter.isSupport(type)) {
                        return (T) jsonGetter.cast(json, key);
                    }
                }
                // The fallback succeeds only if the stored value is already an instance of type.
                // Otherwise the ClassCastException is caught and null is returned.
                return type.cast(json.get(key));
            } catch (Exception e) {
                return null;
            }

        }
    }

    class Agency {
        JSONObject json;

        private Agency(JSONObject o) {
            if (o == null) {
                throw new IllegalArgumentException();
            }
            this.json = o;
        }

        /**
         * Same lookup rules as House.get: getters from JSONTypes first, then a plain cast, and
         * null on any failure.
         */
        public <T> T get(String key, Class<T> type) {
            if (TextUtils.isEmpty(key)) {
                return null;
            }

            try {
                if (json.isNull(key)) {
                    return null;
                }
                for (JSONGetInterface jsonGetter : JSONTypes.getInstance().getTypeList()) {
                    if (jsonGetter.isSupport(type)) {
                        return (T) jsonGetter.cast(json, key);
                    }
                }
                return type.cast(json.get(key));
            } catch (Exception e) {
                return null;
            }
        }
    }

    class User {
        JSONObject json;

        private User(JSONObject o) {
            if (o == null) {
                throw new IllegalArgumentException();
            }
            this.json = o;
        }

        /**
         * Same lookup rules as House.get: getters from JSONTypes first, then a plain cast, and
         * null on any failure.
         */
        public <T> T get(String key, Class<T> type) {
            if (TextUtils.isEmpty(key)) {
                return null;
            }

            try {
                if (json.isNull(key)) {
                    return null;
                }
                for (JSONGetInterface jsonGetter : JSONTypes.getInstance().getTypeList()) {
                    if (jsonGetter.isSupport(type)) {
                        return (T) jsonGetter.cast(json, key);
                    }
                }
                return type.cast(json.get(key));
            } catch (Exception e) {
                return null;
            }

        }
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
                        new NornetroToast(HouseDetailV2Activity.this, "내가 등록한 매물에는 문의할 수 없습니다.", 0);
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
                        params.putString("currency", "KWR");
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
                        params1.putString("currency", "KWR");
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
                        params2.putString("currency", "KWR");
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
                    new NornetroToast(HouseDetailV2Activity.this, "내가 등록한 매물에는 문의할 수 없습니다.", 0);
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
                        startActivityForResult(i, 501);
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
        MDEBUG.d("setExpense : " + getExpense2(house));
        // The expense line is always made visible. It reads "관리비 없음" when getExpense1 gives
        // nothing, and getExpense2 is only logged.
        if (!UtilsClass.isEmpty(getExpense1(house))) {
            TextView tv_expense = (TextView) findViewById(com.nornetro.dukkubitwo.R.id.tv_m_expense);
            tv_expense.setVisibility(View.VISIBLE);
            tv_expense.setText("관리비 " + getExpense1(house));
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


}
