package com.nornetro.dukkubitwo.house;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.JSONGetInterface;
import com.nornetro.dukkubitwo.JSONTypes;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Detail screen for one listing, identified by hidx. It fills the description, facility and
 * expense cards and sends view and call analytics events.
 */
public class HouseDetailV3Activity extends NornetroAppBaseActivity{

    /**
     * True while the description is expanded past the 8-line cap.
     */
    private boolean isMoreView = false;
    /**
     * Listing id taken from the launching intent in setExtra. It is 0 when none is given.
     */
    private int hidx;
    private JSONObject house_obj;
    private ConstraintLayout clBtnMoreView;
    private TextView tvDescriptionDetail;
    private ViewGroup layout_house_detail_facility_info;
    private TextView tvTopTitle;
    private String path = "";
    private boolean isChat = false;
    private TextView tvHeatingType;
    private TextView tvAircondition;
    private TextView tvLivingFacility;
    private TextView tvSafetyType;
    private TextView tvTerrace;
    private TextView tvExpense;
    private TextView tvExpensePrice;

    /**
     * Typed read access to a listing's JSON.
     */
    class House{
        JSONObject houseJson;

        private House(JSONObject houseJson){
            MDEBUG.d("House obj : " + houseJson.toString());
            // Rejects null so that get can use houseJson without further checks.
            if(houseJson == null){
                throw new IllegalArgumentException();
            }
            this.houseJson = houseJson;
        }

        /**
         * Returns null for an empty key, a missing or JSON-null value, or any failure while
         * converting. Callers must be ready for null. The first registered converter that supports
         * clazz wins. Without one, the raw value is cast directly, and a type mismatch also gives
         * null.
         */
        public <T> T get(String key, Class<T> clazz){
            if(TextUtils.isEmpty(key)) return null;

            try{
                if(houseJson.isNull(key)){
                    return null;
                }

                for(JSONGetInterface jsongi : JSONTypes.getInstance().getTypeList()){
                    if(jsongi.isSupport(clazz)){
                        return (T) jsongi.cast(houseJson, key);
                    }
                }
                return clazz.cast(houseJson.get(key));
            }catch (Exception e){
                return null;
            }
        }
    }

    /**
     * Same lookup rules as House, applied to the listing owner's JSON.
     */
    class User{
        JSONObject userJson;

        private User(JSONObject userJson){
            if(userJson == null){
                throw new IllegalArgumentException();
            }
            this.userJson = userJson;
        }

        public <T> T get(String key, Class<T> clazz){
            if(TextUtils.isEmpty(key)) return null;

            try{
                if(userJson.isNull(key)){
                    return null;
                }

                for(JSONGetInterface jsongi : JSONTypes.getInstance().getTypeList()){
                    if(jsongi.isSupport(clazz)){
                        return (T) jsongi.cast(userJson, key);
                    }
                }
                return clazz.cast(userJson.get(key));
            }catch (Exception e){
                return null;
            }
        }
    }

    /**
     * Sends one "house_view" event to Firebase and one to the app events logger. The category
     * comes from the top title, so the title must be set before this runs.
     */
    private void setGoodsType(House house, User user) {
        String topTitle = tvTopTitle.getText().toString();
        MDEBUG.d("setGoodsType");

        // The branch is chosen by substring of the top title and tested in this order. A title
        // that matches an earlier branch never reaches a later one, and a title matching none logs
        // nothing.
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
            // The id and subject go out as a one-element list's string form. Hidx 1234 is sent as
            // "[1234]".
            bundle2.putString("content_ids", String.valueOf(mHidx));
            bundle2.putString("currency", "KWR");
            // This expects contract_type to be present. 전세 and 매매 listings report the deposit as
            // value; every other contract type reports monthly_fee.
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
            // ITEM_NAME is set only for user_type "agent" or "gosin". Any other type logs the
            // event without it.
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
            bundle2.putString("currency", "KWR");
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
            bundle2.putString("currency", "KWR");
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
     * Mirrors setGoodsType with "call" events, plus a "Contact" event on the app events logger.
     */
    private void setGoodsTypeCall(House house, User user) {
        String topTitle = tvTopTitle.getText().toString();
        String c_device = house.get("c_device", String.class);

        MDEBUG.d("setGoodsTypeCall _goodstype");
        // Unlike setGoodsType, a "추천" title matches no branch here. Such a listing logs no call
        // event, and only getNoteContact runs.
        if (topTitle.contains("직거래")) {
            MDEBUG.d("직거래");
            MDEBUG.d("시구 : " + house.get("sido", String.class) + ", " + house.get("sigungu", String.class));
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "house_type");
            // Direct listings with c_device "cro" are reported as "crawling" instead of "direct".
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
            bundle2.putString("currency", "KWR");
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
            bundle2.putString("currency", "KWR");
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
            bundle2.putString("currency", "KWR");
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
        // This runs for every call, whether or not a branch matched.
        getNoteContact("2");
    }

    private void setDescriptionCard(House house) {
        String tradeType = house.get("trade_type", String.class);

        String c_device = house.get("c_device", String.class);
        // A null or "cro" c_device reads pp_details. Any other device reads description.
        String pp_details = "";
        if (c_device != null && !c_device.equals("cro")) {
            pp_details = house.get("description", String.class);
        } else {
            pp_details = house.get("pp_details", String.class);
        }

        // An empty description shows "-" with no more button, and the cleanup below is skipped.
        if (TextUtils.isEmpty(pp_details)) {
            tvDescriptionDetail.setText("-");
            clBtnMoreView.setVisibility(View.GONE);
            return;
        }

        while (true) {
            // replace already swaps every occurrence, so one pass clears all "\r\n" pairs.
            if (pp_details.contains("\r\n")) {
                pp_details = pp_details.replace("\r\n", "\n");
            } else {
                break;
            }
        }

        // Replacing three newlines with two can leave a new run of three, so this repeats until
        // none is left: five newlines shrink to 4, then 3, then 2. Any blank-line gap therefore
        // ends up as exactly one empty line.
        while (true) {
            if (pp_details.contains("\n\n\n")) {
                pp_details = pp_details.replace("\n\n\n", "\n\n");
            } else {
                break;
            }
        }

        // Drops a newline that sits right before a NUL character.
        while (true) {
            if (pp_details.contains("\n\0")) {
                pp_details = pp_details.replace("\n\0", "\0");
            } else {
                break;
            }
        }
        MDEBUG.d("===== setDescriptionCard : " + house.get("pp_idx", String.class));
        // A null pp_idx makes equals throw. It is handled the same as any value other than "1".
        try {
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
        // Collapsed text is capped at 8 lines. The check below shows the button once the laid-out
        // text has more than 7 lines, meaning it reaches that cap.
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

        clBtnMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clBtnMoreView.setVisibility(View.GONE);
                // isMoreView carries the expanded state between clicks. Each click swaps between
                // the uncapped and the 8-line view.
                if (!isMoreView) {
                    isMoreView = true;
                    // 99999 lifts the line cap for the expanded state.
                    tvDescriptionDetail.setMaxLines(99999);
                } else {
                    isMoreView = false;
                    tvDescriptionDetail.setMaxLines(8);
                }
                tvDescriptionDetail.setEllipsize(TextUtils.TruncateAt.END);
            }
        });
    }

    private void setFacilityInfoCard(House house, JSONObject facility){

        try {
            String c_device = house.get("c_device", String.class);
            // Listings whose c_device is "cro" hide the whole facility card.
            if(!TextUtils.isEmpty(c_device)) {
                if(c_device.equals("cro")) {
                    layout_house_detail_facility_info.setVisibility(View.GONE);
                    return;
                }
            }

            // A missing "facilities" key throws JSONException, which the empty catch below
            // absorbs. All rows are then left as they were.
            JSONArray jsonArray = facility.getJSONArray("facilities");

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
                    // An entry with an empty type or name ends the whole loop. Rows already
                    // written keep their text, and the remaining entries are not shown.
                    if (UtilsClass.isEmpty(type)) {
                        return;
                    }
                    if (UtilsClass.isEmpty(name)) {
                        return;
                    }
                    // Each row is rewritten after every append, so its final text is the
                    // comma-joined list for that type. Two 난방방식 entries "A" and "B" give "A, B".
                    // Types with no entry in a non-empty array keep their earlier text.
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

    private void setExpense(House house) {
        // Both views are made visible either way. An empty conversion shows "없음" instead of a
        // price.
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

    private void setExtra(Intent intent) {
        if(intent == null) {
            return;
        }
        int h_idx = 0;
        Uri uri = intent.getData();
        if (intent.getBooleanExtra("fromSafetyDeal", false)) {
            h_idx = intent.getIntExtra("hidx", 0);
        } else if((uri != null) && uri.toString().contains("peterpan://detail")) {
            String enteridx_temp = uri.toString().substring(uri.toString().lastIndexOf("=") + 1);
            h_idx = Integer.parseInt(enteridx_temp);
        } else if (uri == null) {
            h_idx = UtilsClass.isEmpty(intent.getStringExtra("hidx")) ? 0 : Integer.parseInt(intent.getStringExtra("hidx"));
        } else {
            String enteridx_temp = uri.getQueryParameter("hidx");
            h_idx = Integer.parseInt(enteridx_temp);
        }
        hidx = h_idx;
        // getStringExtra yields null when the extra is absent, which replaces the "" default.
        path = intent.getStringExtra("path");
        // Defaults to false when the "chat" extra is absent.
        isChat = intent.getBooleanExtra("chat", false);


        // Placeholder content is shown first, then the detail request is made, then the view is
        // recorded as recent. Callers rely on this order.
        showSampleData(Boolean.TRUE, house_obj);
        getLoadHouseDetail();
        noteRecentView();
    }
}
