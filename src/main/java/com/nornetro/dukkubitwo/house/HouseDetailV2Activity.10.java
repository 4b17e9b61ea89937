package com.nornetro.dukkubitwo.house;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.appz.dukkuba.R;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.JSONGetInterface;
import com.nornetro.dukkubitwo.JSONTypes;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.interfaces.OnCallDetectListener;
import com.facebook.appevents.AppEventsConstants;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Detail screen for one house, identified by hidx. It fills info cards from the house JSON and
 * logs analytics events for views and calls.
 */
public class HouseDetailV2Activity extends NornetroAppBaseActivity implements OnCallDetectListener  {

    private int hidx;
    private String path = "";
    private boolean isChat = false;

    /**
     * Read-only wrapper around a house JSON object. A null object is rejected with
     * IllegalArgumentException.
     */
    class House {
        JSONObject json;

        private House(JSONObject json) {
            MDEBUG.d("House obj : " + json.toString());
            if(json == null) {
                throw new IllegalArgumentException();
            }
            this.json = json;
        }

        /**
         * Returns null for an empty key, a missing key or a JSON null. The first handler in
         * JSONTypes that supports the type decides the result, and its value is returned as is.
         * Only when no handler supports the type is the raw value fetched and passed through
         * Class.cast. Any exception during lookup or cast also yields null, so callers cannot tell
         * a bad value from an absent one.
         */
        public <T> T get(String key, Class<T> type) {
            if(TextUtils.isEmpty(key)) {
                return null;
            }
            T t = null;
            try {
                if(json.isNull(key)) {
                    return t;
                }
                List<JSONGetInterface> typeList = JSONTypes.getInstance().getTypeList();
                for(JSONGetInterface jbi : typeList) {
                    if(jbi.isSupport(type)) {
                        Object o = jbi.cast(json, key);
                        return (T) o;
                    }
                }
                Object objectRes = json.get(key);
                t = type.cast(objectRes);
            } catch(Exception e) {
                // a value that can't be read or cast yields null
            }
            return t;
        }
    }

    /**
     * Uses the same lookup rules as House, applied to the user JSON.
     */
    class User {
        JSONObject json;

        private User(JSONObject json) {
            if(json == null) {
                throw new IllegalArgumentException();
            }
            this.json = json;
        }

        public <T> T get(String key, Class<T> type) {
            if(TextUtils.isEmpty(key)) {
                return null;
            }
            T t = null;
            try {
                if(json.isNull(key)) {
                    return t;
                }
                List<JSONGetInterface> typeList = JSONTypes.getInstance().getTypeList();
                for(JSONGetInterface jbi : typeList) {
                    if(jbi.isSupport(type)) {
                        Object o = jbi.cast(json, key);
                        return (T) o;
                    }
                }
                Object objectRes = json.get(key);
                t = type.cast(objectRes);
            } catch(Exception e) {
                // a value that can't be read or cast yields null
            }
            return t;
        }
    }

    private void setFacilityInfoCard(JSONObject json, House house) {
        MDEBUG.d("setFacilityInfoCard in");
        ViewGroup contractRowCont = findViewById(R.id.facility_info_row_cont);
        // LinkedHashMap keeps insertion order, and putting an existing key again keeps its first
        // position. The keys seeded below therefore fix the order of the rendered rows, whatever
        // order the facilities arrive in.
        Map<String, String> facilityMap = new LinkedHashMap<>();
        try {
            // Listings whose c_device is "cro" show only the heating row, with "문의" when
            // pp_heating_type is empty.
            if(!TextUtils.isEmpty(house.get("c_device", String.class)) && house.get("c_device", String.class).equals("cro")){
                facilityMap.put("난방방식", "");
                String p_heat_type = house.get("pp_heating_type", String.class);
                if(TextUtils.isEmpty(p_heat_type)) {
                    p_heat_type = "문의";
                }
                facilityMap.put("난방방식", p_heat_type);

            } else {
                JSONArray jarr = json.getJSONArray("facilities");
                if(jarr==null || jarr.length()==0){
                    findViewById(R.id.card_facility_info).setVisibility(View.GONE);
                    return;
                }

                facilityMap.put("난방방식", "");
                facilityMap.put("냉방시설", "");
                facilityMap.put("생활시설", "");
                facilityMap.put("보안시설", "");
                facilityMap.put("기타시설", "");

                String type = "";
                String fac = "";
                String sHeatingFac = "";
                String sCoolingFac = "";
                String sLifeFac = "";
                String sSecurityFac = "";
                String sEtcFac = "";

                // Entries of one type are joined with ", ", so 냉방시설 entries "A" then "B" give "A,
                // B".
                for(int i = 0; i<jarr.length(); i++) {
                    type = jarr.getJSONObject(i).getString("type");
                    fac = jarr.getJSONObject(i).getString("facility");
                    if(!UtilsClass.isEmpty(type) && !UtilsClass.isEmpty(fac)) {
                        if(type.equals("난방방식")) {
                            if(!TextUtils.isEmpty(sHeatingFac)) {
                                sHeatingFac += ", ";
                            }
                            sHeatingFac += fac;
                            facilityMap.put("난방방식", sHeatingFac);
                        } else if(type.equals("냉방시설")) {
                            if(!TextUtils.isEmpty(sCoolingFac)) {
                                sCoolingFac += ", ";
                            }
                            sCoolingFac += fac;
                            facilityMap.put("냉방시설", sCoolingFac);
                        } else if(type.equals("생활시설")) {
                            if(!TextUtils.isEmpty(sLifeFac)) {
                                sLifeFac += ", ";
                            }
                            sLifeFac += fac;
                            facilityMap.put("생활시설", sLifeFac);
                        } else if(type.equals("보안시설")) {
                            if(!TextUtils.isEmpty(sSecurityFac)) {
                                sSecurityFac += ", ";
                            }
                            sSecurityFac += fac;
                            facilityMap.put("보안시설", sSecurityFac);
                        } else if(type.equals("기타시설")) {
                            if(!TextUtils.isEmpty(sEtcFac)) {
                                sEtcFac += ", ";
                            }
                            sEtcFac += fac;
                            facilityMap.put("기타시설", sEtcFac);
                        } else {
                            if(!sLifeFac.isEmpty()) {
                                sLifeFac += ", ";
                            }
                            sLifeFac += fac;
                            facilityMap.put("생활시설", sLifeFac);
                        }
                    } else {
                        // One entry with an empty type or facility ends the whole method before
                        // any row is inflated. The card stays visible with no rows.
                        return;
                    }
                }


            }

            Iterator<Map.Entry<String, String>> entries = facilityMap.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<String, String> entry = entries.next();
                View row = LayoutInflater.from(this).inflate(com.nornetro.dukkubitwo.R.layout.house_info_row, null);
                final TextView tvTitle = row.findViewById(R.id.tv_row_title);
                tvTitle.setText(entry.getKey());
                final TextView tvDesc = row.findViewById(R.id.tv_row_desc);
                // A seeded key that no facility matched shows "-".
                tvDesc.setText(!TextUtils.isEmpty(entry.getValue()) ? entry.getValue() : "-");
                contractRowCont.addView(row);
            }
        } catch (Exception e) {
            findViewById(R.id.card_facility_info).setVisibility(View.GONE);
        }

    }

    /**
     * Logs one house_view event to Firebase Analytics and one to mAppEventsLogger, labelled by the
     * sale type shown on screen.
     */
    private void setGoodsType(House house, User user) {
        TextView _goodstype = findViewById(R.id.text_sale_num);
        String goodsTypeStr = _goodstype.getText().toString();

        Bundle bundle;
        MDEBUG.d("setGoodsType");

        // The text of text_sale_num picks the branch, tested in this order. A label containing
        // both "직거래" and "일반" counts as direct. "추천" is treated as direct here but not in
        // setGoodsTypeCall. A label that matches none of the branches logs nothing.
        if (goodsTypeStr.contains("직거래") || goodsTypeStr.contains("추천")) {
            MDEBUG.d("직거래");
            MDEBUG.d("시구 : " + house.get("sido", String.class) + ", " + house.get("sigungu", String.class));

            Bundle firebaseBundle = new Bundle();
            firebaseBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "house_type");
            firebaseBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "direct");
            firebaseBundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, house.get("sigudong", String.class));
            firebaseBundle.putInt(FirebaseAnalytics.Param.VALUE, 1);
            mFirebaseAnalytics.logEvent("house_view", firebaseBundle);

            ArrayList<String> category_hidx = new ArrayList<String>();
            category_hidx.add(house.get("hidx", String.class));
            ArrayList<String> category_name = new ArrayList<String>();
            category_name.add(house.get("subject", String.class));
            MDEBUG.d("setGoodsType hidx : " + category_hidx);

            bundle = new Bundle();
            bundle.putString("content_type", "product");
            // content_ids and content_name hold the list's toString, so hidx 123 is sent as
            // "[123]".
            bundle.putString("content_ids", String.valueOf(category_hidx));
            bundle.putString("currency", "KWR");
            // 전세 and 매매 listings report the deposit as the value, and all others report
            // monthly_fee. contract_type must be present, since contains is called on it directly.
            if(house.get("contract_type", String.class).contains("전세") || house.get("contract_type", String.class).contains("매매")){
                bundle.putString("value", house.get("deposit", String.class));
            } else {
                bundle.putString("value", house.get("monthly_fee", String.class));
            }

            bundle.putString("content_name", String.valueOf(category_name));

            bundle.putString("category", "직거래");
            bundle.putString("category2", house.get("building_type", String.class));
            bundle.putString("category3", house.get("contract_type", String.class));
            bundle.putString("category4", house.get("sigudong", String.class));
            mAppEventsLogger.logEvent("house_view", bundle);

            return;
        } else if (goodsTypeStr.contains("Z매물") || goodsTypeStr.contains("컨설팅")) {
            MDEBUG.d("제로매물");
            MDEBUG.d("시구 : " + house.get("sido", String.class) + ", " + house.get("sigungu", String.class));
            Bundle firebaseBundle = new Bundle();
            firebaseBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "house_type");
            // A user_type other than "agent" or "gosin" leaves ITEM_NAME unset, and the event is
            // still logged. user_type must be present, since equals is called on it directly.
            if(user.get("user_type", String.class).equals("agent")){
                firebaseBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "z");
            } else if(user.get("user_type", String.class).equals("gosin")) {
                firebaseBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "z_new_villa");
                MDEBUG.d("Z매물(신축빌라)");
            }
            firebaseBundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, house.get("sigudong", String.class));
            firebaseBundle.putInt(FirebaseAnalytics.Param.VALUE, 1);
            mFirebaseAnalytics.logEvent("house_view", firebaseBundle);

            ArrayList<String> category_hidx = new ArrayList<String>();
            category_hidx.add(house.get("hidx", String.class));
            ArrayList<String> category_name = new ArrayList<String>();
            category_name.add(house.get("subject", String.class));
            MDEBUG.d("setGoodsType hidx : " + category_hidx);

            bundle = new Bundle();
            bundle.putString("content_type", "product");
            bundle.putString("content_ids", String.valueOf(category_hidx));
            bundle.putString("currency", "KWR");
            if(house.get("contract_type", String.class).contains("전세") || house.get("contract_type", String.class).contains("매매")){
                bundle.putString("value", house.get("deposit", String.class));
            } else {
                bundle.putString("value", house.get("monthly_fee", String.class));
            }

            bundle.putString("content_name", String.valueOf(category_name));
            bundle.putString("category", "Z매물");
            bundle.putString("category2", house.get("building_type", String.class));
            bundle.putString("category3", house.get("contract_type", String.class));
            bundle.putString("category4", house.get("sigudong", String.class));
            mAppEventsLogger.logEvent("house_view", bundle);
            return;
        } else if (goodsTypeStr.contains("일반")) {
            MDEBUG.d("일반");
            MDEBUG.d("시구 : " + house.get("sido", String.class) + ", " + house.get("sigungu", String.class));
            Bundle firebaseBundle = new Bundle();
            firebaseBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "house_type");
            if(user.get("user_type", String.class).equals("agent")){
                firebaseBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "general_agency");
            } else if(user.get("user_type", String.class).equals("gosin")) {
                firebaseBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "general_agency_new_villa");
            }

            firebaseBundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, house.get("sigudong", String.class));
            firebaseBundle.putInt(FirebaseAnalytics.Param.VALUE, 1);
            mFirebaseAnalytics.logEvent("house_view", firebaseBundle);

            ArrayList<String> category_hidx = new ArrayList<String>();
            category_hidx.add(house.get("hidx", String.class));
            ArrayList<String> category_name = new ArrayList<String>();
            category_name.add(house.get("subject", String.class));
            MDEBUG.d("setGoodsType hidx : " + category_hidx);

            bundle = new Bundle();
            bundle.putString("content_type", "product");
            bundle.putString("content_ids", String.valueOf(category_hidx));
            bundle.putString("currency", "KWR");
            if(house.get("contract_type", String.class).contains("전세") || house.get("contract_type", String.class).contains("매매")){
                bundle.putString("value", house.get("deposit", String.class));
            } else {
                bundle.putString("value", house.get("monthly_fee", String.class));
            }

            bundle.putString("content_name", String.valueOf(category_name));
            bundle.putString("category", "일반중개");
            bundle.putString("category2", house.get("building_type", String.class));
            bundle.putString("category3", house.get("contract_type", String.class));
            bundle.putString("category4", house.get("sigudong", String.class));
            mAppEventsLogger.logEvent("house_view", bundle);
            return;
        }

    }

    /**
     * Mirrors setGoodsType, but logs "call" events plus the SDK's contact event, then calls
     * getNoteContact.
     */
    private void setGoodsTypeCall(House house, User user) {
        TextView _goodstype = findViewById(R.id.text_sale_num);
        String goodsTypeStr = _goodstype.getText().toString();
        String c_device = house.get("c_device", String.class);

        Bundle bundle;
        MDEBUG.d("setGoodsTypeCall _goodstype");

        if (goodsTypeStr.contains("직거래")) {
            MDEBUG.d("직거래");
            MDEBUG.d("시구 : " + house.get("sido", String.class) + ", " + house.get("sigungu", String.class));
            Bundle firebaseBundle = new Bundle();
            firebaseBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "house_type");
            // Direct listings whose c_device is "cro" are logged as "crawling", and the rest as
            // "direct".
            firebaseBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, c_device != null && c_device.equals("cro") ? "crawling" : "direct");
            firebaseBundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, house.get("sigudong", String.class));
            firebaseBundle.putInt(FirebaseAnalytics.Param.VALUE, 1);
            mFirebaseAnalytics.logEvent("call", firebaseBundle);

            ArrayList<String> category_hidx = new ArrayList<String>();
            category_hidx.add(house.get("hidx", String.class));
            ArrayList<String> category_name = new ArrayList<String>();
            category_name.add(house.get("subject", String.class));
            MDEBUG.d("setGoodsType hidx : " + category_hidx);

            bundle = new Bundle();
            bundle.putString("content_type", "product");
            bundle.putString("content_ids", String.valueOf(category_hidx));
            bundle.putString("currency", "KWR");

            if(house.get("contract_type", String.class).contains("전세") || house.get("contract_type", String.class).contains("매매")){
                bundle.putString("value", house.get("deposit", String.class));
            } else {
                bundle.putString("value", house.get("monthly_fee", String.class));
            }

            bundle.putString("content_name", String.valueOf(category_name));

            bundle.putString("category", "직거래");
            bundle.putString("category2", house.get("building_type", String.class));
            bundle.putString("category3", house.get("contract_type", String.class));
            bundle.putString("category4", house.get("sigudong", String.class));
            mAppEventsLogger.logEvent("call", bundle);
            mAppEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_CONTACT);
        } else if (goodsTypeStr.contains("Z매물") || goodsTypeStr.contains("컨설팅")) {
            MDEBUG.d("제로매물");
            MDEBUG.d("시구 : " + house.get("sido", String.class) + ", " + house.get("sigungu", String.class));
            Bundle firebaseBundle = new Bundle();
            firebaseBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "house_type");

            if(user.get("user_type", String.class).equals("agent")){
                firebaseBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "z");
            } else if(user.get("user_type", String.class).equals("gosin")) {
                firebaseBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "z_new_villa");
            }

            firebaseBundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, house.get("sigudong", String.class));
            firebaseBundle.putInt(FirebaseAnalytics.Param.VALUE, 1);
            mFirebaseAnalytics.logEvent("call", firebaseBundle);

            ArrayList<String> category_hidx = new ArrayList<String>();
            category_hidx.add(house.get("hidx", String.class));
            ArrayList<String> category_name = new ArrayList<String>();
            category_name.add(house.get("subject", String.class));
            MDEBUG.d("setGoodsType hidx : " + category_hidx);

            bundle = new Bundle();
            bundle.putString("content_type", "product");
            bundle.putString("content_ids", String.valueOf(category_hidx));
            bundle.putString("currency", "KWR");
            if(house.get("contract_type", String.class).contains("전세") || house.get("contract_type", String.class).contains("매매")){
                bundle.putString("value", house.get("deposit", String.class));
            } else {
                bundle.putString("value", house.get("monthly_fee", String.class));
            }

            bundle.putString("content_name", String.valueOf(category_name));

            bundle.putString("category", "Z매물");
            bundle.putString("category2", house.get("building_type", String.class));
            bundle.putString("category3", house.get("contract_type", String.class));
            bundle.putString("category4", house.get("sigudong", String.class));
            mAppEventsLogger.logEvent("call", bundle);
            mAppEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_CONTACT);
        } else if (goodsTypeStr.contains("일반")) {
            MDEBUG.d("일반");
            MDEBUG.d("시구 : " + house.get("sido", String.class) + ", " + house.get("sigungu", String.class));
            Bundle firebaseBundle = new Bundle();
            firebaseBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "house_type");
            if(user.get("user_type", String.class).equals("agent")){
                firebaseBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "general_agency");
            } else if(user.get("user_type", String.class).equals("gosin")) {
                firebaseBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "general_agency_new_villa");
            }

            firebaseBundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, house.get("sigudong", String.class));
            firebaseBundle.putInt(FirebaseAnalytics.Param.VALUE, 1);
            mFirebaseAnalytics.logEvent("call", firebaseBundle);

            ArrayList<String> category_hidx = new ArrayList<String>();
            category_hidx.add(house.get("hidx", String.class));
            ArrayList<String> category_name = new ArrayList<String>();
            category_name.add(house.get("subject", String.class));
            MDEBUG.d("setGoodsType hidx : " + category_hidx);

            bundle = new Bundle();
            bundle.putString("content_type", "product");
            bundle.putString("content_ids", String.valueOf(category_hidx));
            bundle.putString("currency", "KWR");

            if(house.get("contract_type", String.class).contains("전세") || house.get("contract_type", String.class).contains("매매")){
                bundle.putString("value", house.get("deposit", String.class));
            } else {
                bundle.putString("value", house.get("monthly_fee", String.class));
            }

            bundle.putString("content_name", String.valueOf(category_name));

            bundle.putString("category", "일반중개");
            bundle.putString("category2", house.get("building_type", String.class));
            bundle.putString("category3", house.get("contract_type", String.class));
            bundle.putString("category4", house.get("sigudong", String.class));
            mAppEventsLogger.logEvent("call", bundle);
            mAppEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_CONTACT);
        }
        // Runs after every branch, including when the label matches none of them.
        getNoteContact("2");
    }

    /**
     * append keeps any text already in the view, and each tag is followed by a space. An empty
     * list hides the view.
     */
    private void setHashTags(List<GridOption> options) {
        TextView tvHashTags = findViewById(R.id.tv_hashtags);

        if (options.size() > 0) {
            for (GridOption option : options) {
                tvHashTags.append(option.getItem_desc() + " ");
            }
        } else {
            tvHashTags.setVisibility(View.GONE);
        }
    }

    private void setHeaderInfoCard(House house, JSONObject json) {
        MDEBUG.d("setHeaderInfoCard in");
        setContractType(house);
        setPrice(house);
        setExpense(house);
        setAddress(house);
        setLabels(house, json);
        setCrawlInfo(house);

        // The same list goes to setOptionGrid first and then to setHashTags, so the hashtags show
        // whatever the grid step leaves in it. Keep this order.
        List<GridOption> optionList = new ArrayList<>();
        setOptionGrid(house, optionList);
        setTradeType(house, json);
        setSubject(house);
        setHashTags(optionList);
    }

    /**
     * Sources for hidx, in priority order: the fromSafetyDeal flag, then a detail deep link, then
     * the "hidx" String extra when there is no URI, and otherwise the URI's hidx query parameter.
     * A non-numeric value throws NumberFormatException.
     */
    private void setHidx(Intent intent) {
        Uri uri = intent.getData();
        MDEBUG.d("setHidx uri : " + uri);
        MDEBUG.d("setHidx intent.getBooleanExtra : " + intent.getBooleanExtra("fromSafetyDeal", false));
        MDEBUG.d("setHidx intent.naver_verified : " + intent.getStringExtra("naver_verified"));
        MDEBUG.d("setHidx intent.hidx : " + intent.getStringExtra("hidx"));
        if(intent.getBooleanExtra("fromSafetyDeal", false)){
            // With fromSafetyDeal set, the id is read as an int extra, unlike the String extra
            // read below. A missing extra gives 0.
            hidx = intent.getIntExtra("hidx", 0);
        } else {
            if (uri != null && uri.toString().contains("peterpan://detail")) {
                // Takes the text after the last "=", so "...?x=1&hidx=42" gives 42. Without any
                // "=", lastIndexOf returns -1 and the whole URI string is parsed, which throws.
                hidx = Integer.parseInt(uri.toString().substring(uri.toString().lastIndexOf("=") + 1));
            } else if(uri == null){
                if(UtilsClass.isEmpty(intent.getStringExtra("hidx"))){
                    // An absent or empty extra leaves hidx at 0 instead of throwing.
                    hidx = 0;
                } else {
                    hidx = Integer.parseInt(intent.getStringExtra("hidx"));
                }
            } else {
                hidx = Integer.parseInt(uri.getQueryParameter("hidx"));
            }
        }
        // Replaces the "" default with null when the extra is absent.
        path = intent.getStringExtra("path");
        isChat = intent.getBooleanExtra("chat", false);
        MDEBUG.d("setHidx hidx : " + hidx);
        MDEBUG.d("setHidx chat : " + isChat);
        MDEBUG.d("setHidx path : " + path);
    }

}
