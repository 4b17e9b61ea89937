package com.nornetro.dukkubitwo.house;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.JSONGetInterface;
import com.nornetro.dukkubitwo.JSONTypes;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.Utils.UtilsKotlin;
import com.nornetro.dukkubitwo.http.ApiCaller;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.nornetro.dukkubitwo.interfaces.OnCallDetectListener;
import com.nornetro.dukkubitwo.model.Banners;
import com.google.gson.JsonObject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.json.JSONException;
import org.json.JSONObject;

public class HouseDetailV2Activity extends NornetroAppBaseActivity implements OnCallDetectListener {
    JSONObject detailJson;
    private int hidx;

    FaInfo faInfo = null;

    class Agency {
        JSONObject json;
        private Agency(JSONObject json) {
            if(json == null ) throw new IllegalArgumentException();
            this.json = json;
        }

        /**
         * Returns null for an empty key, a missing or JSON-null value, or any exception while
         * reading. The first JSONTypes handler that supports the requested type does the
         * conversion. Only when none does is the raw value cast directly.
         */
        public  <T> T get(final String key, final Class<T> type) {
            if (TextUtils.isEmpty(key)) {
                return null;
            }

            try{
                if (json.isNull(key)) {
                    return null;
                }

                for (final JSONGetInterface jsonGetInterface : JSONTypes.getInstance().getTypeList()) {
                    if (jsonGetInterface.isSupport(type)) {
                        return (T) jsonGetInterface.cast(json, key);
                    }
                }

                return type.cast(json.get(key));
            }catch(Exception e){
                return null;
            }
        }
    }

    class User {
        JSONObject json;
        private User(JSONObject json) {
            if(json == null ) throw new IllegalArgumentException();
            this.json = json;
        }

        public  <T> T get(final String key, final Class<T> type) {
            if (TextUtils.isEmpty(key)) {
                return null;
            }

            try{
                if (json.isNull(key)) {
                    return null;
                }

                for (final JSONGetInterface jsonGetInterface : JSONTypes.getInstance().getTypeList()) {
                    if (jsonGetInterface.isSupport(type)) {
                        return (T) jsonGetInterface.cast(json, key);
                    }
                }

                return type.cast(json.get(key));
            }catch(Exception e){
                return null;
            }
        }
    }

    class House {
        JSONObject json;
        private House(JSONObject json) {
            MDEBUG.d("House obj : " + json.toString());
            if(json == null ) throw new IllegalArgumentException();
            this.json = json;
        }

        /**
         * Same lookup rules as Agency.get: null on an empty key, an absent or null value, or a
         * conversion failure.
         */
        public  <T> T get(final String key, final Class<T> type) {
            if (TextUtils.isEmpty(key)) {
                return null;
            }

            try{
                if (json.isNull(key)) {
                    return null;
                }

                for (final JSONGetInterface jsonGetInterface : JSONTypes.getInstance().getTypeList()) {
                    if (jsonGetInterface.isSupport(type)) {
                        return (T) jsonGetInterface.cast(json, key);
                    }
                }

                return type.cast(json.get(key));
            }catch(Exception e){
                return null;
            }
        }
    }

    /**
     * A road address takes precedence over the lot-number address. The result is "" when neither
     * is set.
     */
    private String getHouseAddress(House house) {
        String addressStr = "";

        String roadAddress = house.get("road_address", String.class);
        String jibunAddress = house.get("jibun_address", String.class);

        if (!TextUtils.isEmpty(roadAddress)) {
            addressStr = roadAddress;
        } else if (!TextUtils.isEmpty(jibunAddress)) {
            addressStr = jibunAddress;
        }
        return addressStr;
    }

    /**
     * building_type must be non-null. For 상가/사무실 the base name is replaced by the main-entrance
     * label and directionBase is ignored. Missing parts show as "-", for example "-/남".
     */
    private String getDirection(House house) {
        String directionBase = house.get("directionBaseName", String.class);
        String direction = house.get("direction", String.class);
        String buildingType = house.get("building_type", String.class);

        if (TextUtils.isEmpty(directionBase))
            directionBase = "-";

        if (TextUtils.isEmpty(direction))
            direction = "-";

        // 상가/사무실은 주된 출입구 기준
        if (buildingType.equals("상가/사무실"))
            return "주된 출입구/" + direction;

        return directionBase + "/" + direction;
    }

    /**
     * Requires deposit, monthly_fee and contract_type to be present. For 매매 and 전세 only the
     * deposit is shown. Every other contract type shows "deposit / rent".
     */
    private String getPrice(House house) {
        String res = "";

        String depo = house.get("deposit", String.class);
        String rent = house.get("monthly_fee",Integer.class).toString();
        String contract_type = house.get("contract_type", String.class);
        MDEBUG.d("getPrice depo : " + depo);

        // Dropping the last four characters shows the amount in units of 10000. For example,
        // "50000000" becomes "5000". Values of four characters or fewer are kept as they are.
        if (depo.length() > 4)
            depo = depo.substring(0, depo.length() - 4);

        if(contract_type.equals("매매") || contract_type.equals("전세"))
            res = depo;
        else if (contract_type.equals("단기임대")) {
            if (rent.length() > 4)
                rent = rent.substring(0, rent.length() - 4);
            res = depo + " / " + rent;
        } else {
            if (rent.length() > 4)
                rent = rent.substring(0, rent.length() - 4);
            res = depo + " / " + rent;
        }

        return res;
    }

    @SuppressLint("StaticFieldLeak")
    private String getUserDoingFaInfo() {
        String result;
        try {
            // Blocks the calling thread until the request finishes, because execute().get() waits
            // for doInBackground. The result is the sum of fa2MyDealing, fa3MyEstate and
            // fa3MyDealing (for example 1 + 0 + 2 gives "3"). It is "0" when the server reports
            // "error", and "" for any other result value or a failed request.
            result = new AsyncTask<String, String, String>(){

                @Override
                protected String doInBackground(String... strings) {
                    ApiCaller apiCaller = new ApiCaller();
                    apiCaller.setMethod("get");
                    apiCaller.setFunction("api/fa/is-fa-user?uidx=" + NornetroApplication.loginData.getUidx());
                    String resultMsg = "";
                    int fa2Dealing;
                    int fa3MyEstate;
                    int fa3MyDealing;
                    int sumMyDealing;
                    try {
                        resultMsg = apiCaller.getResponse();
                        JSONObject jsonObject = new JSONObject(resultMsg);
                        if (jsonObject.getString("result").equals("success")) {
                            fa2Dealing  = jsonObject.getInt("fa2MyDealing");
                            fa3MyEstate = jsonObject.getInt("fa3MyEstate");
                            fa3MyDealing = jsonObject.getInt("fa3MyDealing");
                            sumMyDealing = fa2Dealing + fa3MyEstate + fa3MyDealing;
                            return sumMyDealing + "";
                        } else if (jsonObject.getString("result").equals("error")) {
                            return "0";
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return "";
                }
            }.execute().get();
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    /**
     * pp_user_id takes precedence over the user's own name. The email is the last fallback, and
     * the result is "" when none is set.
     */
    private String getUserName(User user, House house) {
        String name = "";

        if (!UtilsClass.isEmpty(house.get("pp_user_id", String.class))) {
            name = house.get("pp_user_id", String.class);
        } else {
            if (!TextUtils.isEmpty(user.get("name", String.class))) {
                name = user.get("name", String.class);
            } else if (!TextUtils.isEmpty(user.get("name", String.class))) {
                name = user.get("name", String.class);
            } else if (!TextUtils.isEmpty(user.get("email", String.class))) {
                name = user.get("email", String.class);
            }
        }
        return name;
    }

    /**
     * Unlike the other price getters, a formatting failure here gives "-" rather than "문의". A
     * missing deposit gives "문의".
     */
    private String getFormatedDeposit(House house) {
        String deposit = "";

        String tmp = house.get("deposit", String.class);
        if (!TextUtils.isEmpty(tmp)) {
            try {
                deposit = UtilsClass.makeDepositPrice(tmp);
                String sub = deposit.substring(deposit.lastIndexOf("억") + 1);
                if (sub.length() == 1) {
                    deposit = UtilsClass.makeDepositPrice(tmp);
                } else {
                    deposit = UtilsClass.makeDepositPrice(tmp);
                }
            } catch (Exception e) {
                deposit = "-";
            }

        } else {
            deposit = "문의";
        }
        return deposit;
    }

    /**
     * An empty monthly_fee or a formatting failure both show "문의".
     */
    private String getFormatedMonthlyFee(House house) {
        String monthlyFee = "";

        String tmp = house.get("monthly_fee", String.class);
        if (!TextUtils.isEmpty(tmp)) {
            try {
                monthlyFee = UtilsClass.makeDepositPrice(tmp);
                MDEBUG.d("getFormatedMonthlyFee : " + monthlyFee);
            } catch (Exception e) {
                monthlyFee = "문의";
            }
        } else {
            monthlyFee = "문의";
        }
        return monthlyFee;
    }

    /**
     * An empty real_price or a formatting failure both show "문의".
     */
    private String getFormatedRealPrice(House house) {
        String realPrice = "";

        String tmp = house.get("real_price", String.class);
        if (!TextUtils.isEmpty(tmp)) {
            try {
                realPrice = UtilsClass.makeDepositPrice(tmp);
                String sub = realPrice.substring(realPrice.lastIndexOf("억") + 1);
                if (sub.length() == 1) {
                    realPrice = UtilsClass.makeDepositPrice(tmp);
                } else {
                    realPrice = UtilsClass.makeDepositPrice(tmp);
                }
            } catch (Exception e) {
                realPrice = "문의";
            }
        } else {
            realPrice = "문의";
        }
        return realPrice;
    }

    /**
     * An empty premium_price or a formatting failure both show "문의".
     */
    private String getFormatedPremiumPrice(House house) {
        String premiumPrice = "";

        String tmp = house.get("premium_price", String.class);
        if (!TextUtils.isEmpty(tmp)) {
            try {
                premiumPrice = UtilsClass.makeDepositPrice(tmp);
                String sub = premiumPrice.substring(premiumPrice.lastIndexOf("억") + 1);
                if (sub.length() == 1) {
                    premiumPrice = UtilsClass.makeDepositPrice(tmp);
                } else {
                    premiumPrice = UtilsClass.makeDepositPrice(tmp);
                }
            } catch (Exception e) {
                premiumPrice = "문의";
            }
        } else {
            premiumPrice = "문의";
        }
        return premiumPrice;
    }

    /**
     * An empty parcel_price or a formatting failure both show "문의".
     */
    private String getFormatedParcelPrice(House house) {
        String parcelPrice = "";

        String tmp = house.get("parcel_price", String.class);
        if (!TextUtils.isEmpty(tmp)) {
            try {
                parcelPrice = UtilsClass.makeDepositPrice(tmp);
                String sub = parcelPrice.substring(parcelPrice.lastIndexOf("억") + 1);
                if (sub.length() == 1) {
                    parcelPrice = UtilsClass.makeDepositPrice(tmp);
                } else {
                    parcelPrice = UtilsClass.makeDepositPrice(tmp);
                }
            } catch (Exception e) {
                parcelPrice = "문의";
            }
        } else {
            parcelPrice = "문의";
        }
        return parcelPrice;
    }

    /**
     * Same rules as getPrice, except 단기임대 uses "/" with no spaces around it.
     */
    private String getPriceReport(House house) {
        String res = "";

        String depo = house.get("deposit", String.class);
        String rent = house.get("monthly_fee",Integer.class).toString();
        String contract_type = house.get("contract_type", String.class);
        MDEBUG.d("getPrice depo : " + depo);

        if (depo.length() > 4)
            depo = depo.substring(0, depo.length() - 4);

        if(contract_type.equals("매매") || contract_type.equals("전세"))
            res = depo;
        else if (contract_type.equals("단기임대")) {
            if (rent.length() > 4)
                rent = rent.substring(0, rent.length() - 4);
            res = depo + "/" + rent;
        } else {
            if (rent.length() > 4)
                rent = rent.substring(0, rent.length() - 4);
            res = depo + " / " + rent;
        }

        return res;
    }

    /**
     * Areas are shown in ㎡ and converted to P by dividing by 3.3 and truncating: 84.5 gives 25.
     * supplied_size must parse as a number. A real_size that is empty or "0" is shown as "-" and
     * its P value stays "-".
     */
    private String get_S_R_Size(House house) {
        MDEBUG.d("get_S_R_Size");
        String res = "";
        String size_s = "-";
        String size_r = "-";
        String pyeong_s = "-";
        String pyeong_r = "-";

        // 공급면적
        size_s = house.get("supplied_size", String.class);
        pyeong_s = Integer.toString((int)(Double.parseDouble(size_s)/3.3));

        // 전용면적
        size_r = house.get("real_size", String.class);
        if (TextUtils.isEmpty(size_r)||(size_r.equals("0"))) {
            size_r = "-";
        } else if (!size_r.equals("-")) {
            pyeong_r = Integer.toString((int)(Double.parseDouble(size_r)/3.3));
        }
        res = size_s+"㎡/" + size_r+"㎡" + " (" + pyeong_s + "P/" + pyeong_r + "P)";
        return res;
    }

    /**
     * A missing household count is shown as "0세대".
     */
    private String getTotalHouse(House house) {
        String res = "";

        String household = house.get("household", String.class);

        if (UtilsClass.isEmpty(household))
            household = "0";

        res = household + "세대";
        return res;
    }

    /**
     * An empty or "0" total_parking_space shows "0대". A per-household figure that is missing or
     * "0" shows only "N대 가능". Otherwise the output looks like "100대(세대당 1.2대)".
     */
    private String getTotalParking(House house) {
        MDEBUG.d("getTotalParking");
        String res = "";

        String parking_space = house.get("total_parking_space", String.class);
        String parking_per_household = house.get("parking_per_household", String.class);

        MDEBUG.d("parking_space : " + parking_space);
        MDEBUG.d("parking_per_household : " + parking_per_household);

        if(!UtilsClass.isEmpty(parking_space) && !parking_space.equals("0")) {
            if(!UtilsClass.isEmpty(parking_per_household) && !UtilsClass.isEmpty(parking_space)){
                if (!parking_space.equals("0") && !parking_per_household.equals("0")) {
                res = parking_space + "대(세대당 "+ parking_per_household + "대)";
            } else {
                res = parking_space + "대 가능";
                }
            } else {
                res = parking_space + "대 가능";
            }
        } else {
            res = "0대";
        }
        return res;
    }

    private String getLobbyType(House house) {
        String res = "-";

        String tmp = house.get("door_type", String.class);

        if(!TextUtils.isEmpty(tmp)) {
            res = tmp;
        }
        return res;
    }

    /**
     * Missing space or fee each default to "0", giving for example "0대/0만원(월)".
     */
    private String getParking(House house) {
        String res = "";

        String parking_space = house.get("parking_space", String.class);

        String parking_fee = house.get("parking_fee", String.class);

        if(UtilsClass.isEmpty(parking_space))
            parking_space = "0";

        if(UtilsClass.isEmpty(parking_fee))
            parking_fee = "0";

        res = parking_space+"대/"+parking_fee+"만원(월)";
        return res;
    }

    /**
     * is_individual_usage must be present. Only "1" shows the included items text; any other value
     * shows "-".
     */
    private String getIndividualusage(House house) {
        String res = "-";

        String is_individual_usage = house.get("is_individual_usage", String.class);
        String individual_usage_included = house.get("individual_usage_included", String.class);

        if(is_individual_usage.equals("1"))
            res = individual_usage_included;
        else
            res = "-";

        return res;
    }

    private String getLivingRoom(House house) {
        String res = "-";

        String tmp = house.get("livingroom_form", String.class);
        if(!TextUtils.isEmpty(tmp)) {
            res = tmp;
        }
        return res;
    }

    /**
     * A null or "0" debt_amount shows "-". Any other value is formatted as a price.
     */
    private String getLoan(House house) {
        String res = "-";

        String debt_amount = house.get("debt_amount", String.class);
        if(debt_amount != null && !debt_amount.equals("0")) {
            res = UtilsClass.makeDepositPrice(debt_amount);
        }
        return res;
    }

    private String getLawUsage(House house) {

        String lawUsage = "-";

        String lawUsageName = house.get("lawUsageName", String.class);

        if(UtilsClass.isEmpty(lawUsageName))
            lawUsage = "-";
        else {
            lawUsage = lawUsageName;

        }


        return lawUsage;
    }

    /**
     * Same division as getExpense2 but returns a bare number with no unit: 120000 gives "12" and
     * 125000 gives "12.5". "0" gives "없음" and non-numeric input gives "".
     */
    private String getExpense1(House house) {
        String res = "";

        try {
            String expense = house.get("maintenance_cost", String.class);
            BigDecimal div_before = new BigDecimal(expense);
            BigDecimal div_after = new BigDecimal("10000");
            if (expense.equals("0") == true) {
                res = "없음";
            } else {
                String div_after_string = String.valueOf(div_before.divide(div_after, 1, 1));

                String xx = div_after_string.substring(div_after_string.length() - 1, div_after_string.length());

                if (xx.equals("0")) {
                    res = String.format("%.0f", Double.parseDouble(div_after_string));
                } else {
                    res = String.valueOf(div_before.divide(div_after, 1, 1));
                }
            }
        } catch (Exception e) {
            res = "";
        }
        return res;
    }

    /**
     * Turns maintenance_cost into a won label using the unit 10000. For example, 120000 gives
     * "12만원", 125000 gives "12만 5천원", and 5000 gives "5천원". A value that is not numeric yields "".
     */
    private String getExpense2(House house) {
        String res = "";

        try {
            String expense = house.get("maintenance_cost", String.class);
            BigDecimal div_before = new BigDecimal(expense);
            BigDecimal div_after = new BigDecimal("10000");

            if (TextUtils.isEmpty(expense) || expense.equals("0"))
                res = "없음";
            else {
                // Scale 1 with rounding mode 1 (BigDecimal.ROUND_DOWN) truncates to one decimal.
                // For example, 12345 becomes "1.2" and shows as "1만 2천원".
                String div_after_string = String.valueOf(div_before.divide(div_after, 1, 1));
                String xx = div_after_string.substring(div_after_string.length() - 1, div_after_string.length());
                // A trailing "0" means a whole number of 10000 units, so the decimal part is
                // dropped.
                if (xx.equals("0")) {
                    res = String.format("%.0f", Double.parseDouble(div_after_string)) + "만원";
                } else {
                    int dot_idx = div_after_string.indexOf(".");
                    String front = div_after_string.substring(0, dot_idx);
                    String back = div_after_string.substring(dot_idx + 1);
                    if (front.equals("0")) {
                        res = back + "천원";
                    } else {
                        res = front + "만 " + back + "천원";
                    }
                }
            }
        } catch (Exception e) {
            res = "";
        }
        return res;
    }

    /**
     * Both an empty value and "0" mean nothing is included and show "-".
     */
    private String getExpenseIncluded(House house) {
        String res = "-";

        String maintenance_included = house.get("maintenance_included", String.class);

        if(TextUtils.isEmpty(maintenance_included) || maintenance_included.equals("0")) {
            res = "-";
        } else {
            res = maintenance_included;
        }
        return res;
    }

    /**
     * The literal string "null" is treated the same as a missing value and shows "0개".
     */
    private String getRoomCount(House house) {
        String room_count = house.get("bedroom_count", String.class);

        if(room_count == null || room_count.isEmpty() || room_count.equals("null") || room_count.equals("0"))
            room_count = "0개";
        else
            room_count += "개";

        return room_count;
    }

    /**
     * A missing, empty or literal "null" value shows "문의".
     */
    private String getRecommendedUsage(House house) {

        String object = house.get("rec_object", String.class);

        if(object == null || object.isEmpty() || object.equals("null"))
            object = "문의";

        return object;
    }

    /**
     * Same fallback as getRecommendedUsage: missing, empty or "null" shows "문의".
     */
    private String getCurrentUsage(House house) {
        String object = house.get("now_object", String.class);
        if(object == null || object.isEmpty() || object.equals("null"))
            object = "문의";

        return object;
    }

    /**
     * move_cond selects the format: "1" is immediate, "2" is a fixed date and "3" is within N
     * months. When move_cond is empty the listing is treated as immediate. Any other code, or a
     * missing date or month, yields "".
     */
    private String getMoveDate(House house) {
        String result = "";

        String move_date = house.get("move_date", String.class);
        String move_date_more = house.get("move_cond", String.class);
        String move_deal = house.get("move_deal", String.class);
        String move_month = house.get("move_month", String.class);
        String moveinNegotiable = house.get("moveinNegotiable", String.class);
        MDEBUG.d("move_date : " + move_date);
        MDEBUG.d("move_date_more : " + move_date_more);
        MDEBUG.d("move_deal : " + move_deal);
        MDEBUG.d("move_month : " + move_month);

        if (!UtilsClass.isEmpty(move_date_more)) {
            if ( move_date_more.equals("1") ) {
                result = "즉시입주";
                if(!UtilsClass.isEmpty(moveinNegotiable) && moveinNegotiable.equals("Y")) {
                    result = "즉시입주 (협의가능)";
                }
                //이사일정 즉시입주 필드
            } else if (move_date_more.equals("2")) {//이사일정 날짜지정 필드
                if (!UtilsClass.isEmpty(move_date)) {
                    try {
                        // Only the date part of the parsed value is printed, for example
                        // "2023-05-01 00:00:00" becomes "2023년 05월 01일". A parse failure leaves
                        // the result as "".
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                        Date date = sdf.parse(move_date);
                        SimpleDateFormat sdfNow = new SimpleDateFormat("yyyy년 MM월 dd일");
                        String date1 = sdfNow.format(date);
                        MDEBUG.d("showYearMonthDialog trance date1 : " + date1);
                        result = date1;
                        if(!UtilsClass.isEmpty(moveinNegotiable) && moveinNegotiable.equals("Y")) {
                            result += " (협의가능)";
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            } else if (move_date_more.equals("3")) { //이사일정 이내 필드
                if (!UtilsClass.isEmpty(move_month)) {
                    // Minus signs are stripped, so "-3" is shown as "3개월 이내".
                    move_month = move_month.replace("-","");
                    result = move_month + "개월 이내";

                    if(!UtilsClass.isEmpty(moveinNegotiable) && moveinNegotiable.equals("Y")) {
                        result = move_month + "개월 이내 (협의가능)";
                    }
                }
            }
        } else {
            result = "즉시입주";
        }

        return result;
    }

    private String getSmsableTime(User user) {
        return UtilsKotlin.getSmsableTime(new SmsableTime(user));
    }

    /**
     * The link ends with the listing's hidx; the logged text leaves out the id.
     */
    private Uri getPromotionDeepLink() {
        Uri uri = Uri.parse("https://www.househub.example/house/" + hidx);
        MDEBUG.d("getPromotionDeepLink uri : " + "https://www.househub.example/house/");
        return uri;
    }

    /**
     * Returns null when the banner cannot be loaded, so callers must handle a missing banner.
     */
    private Banners.BannerData getFaBannerData() {
        String banner_key = "fa_detail_banner";
        try {
            Banners banners = Banners.getInstance();
            return banners.getBanner(banner_key);
        } catch (Exception e) {
            MDEBUG.e("getFaBannerPathUri_fail : "+ e);
            return null;
        }
    }

    private CompositeDisposable notecontactDataDisposable = new CompositeDisposable();
    /**
     * 쪽지연락 기록
     */
    private void getNoteContact(String mehId) {
        // Disposing the earlier subscription first means only the latest note-contact request is
        // still observed.
        notecontactDataDisposable.clear();
        RetrofitApi retrofitApi = RetrofitApi.getInstance();
        RequestApi houseDetailRequestApi = retrofitApi.getRetrofit(retrofitApi.getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
        notecontactDataDisposable.add(
                houseDetailRequestApi
                        .requestNoteContact(hidx, NornetroApplication.loginData.getUidx(), mehId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(
                                new DisposableObserver<JsonObject>() {
                                    // The response is only logged; nothing on screen depends on
                                    // it.
                                    @Override
                                    public void onNext(JsonObject jsonObject) {
                                        if (jsonObject != null) {
                                            MDEBUG.d("getNoteContact jsonObject : " + jsonObject.toString());
                                        }
                                    }

                                    // Failures are only logged and are not reported to the user.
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
     * Picks the first non-empty number in this order: pp_safe_number from detailJson, read only
     * when c_device is "cro"; then the user's safe_number; then the agency's. The result always
     * goes through phoneNumberHyphenAdd, so an empty input is formatted as well.
     */
    private String getSafeNumber(Agency agency, House house, User user) {
        String result = "";
        String ppSafeNumber = "";

        String cDevice = house.get("c_device",String.class);

        // Any exception here is swallowed, so a missing pp_safe_number or non-"cro" listing still
        // falls through to the user and agency numbers.
        try {
            if ((cDevice != null) && cDevice.equals("cro")){
                if (!UtilsClass.isEmpty(detailJson.getString("pp_safe_number"))) {
                    ppSafeNumber = detailJson.getString("pp_safe_number");
                }
            }
        } catch (Exception e) {
        }

        if (TextUtils.isEmpty(ppSafeNumber) && !TextUtils.isEmpty(user.get("safe_number",String.class))) {
            ppSafeNumber = user.get("safe_number",String.class);
        }

        if(TextUtils.isEmpty(ppSafeNumber) && !TextUtils.isEmpty(agency.get("safe_number",String.class))) {
            ppSafeNumber = agency.get("safe_number",String.class);//상담사안심번호없는경우 공인중개사 안심번호사용
        }

        result = ppSafeNumber;

        if(TextUtils.isEmpty(result))
            result = "";

        result = UtilsClass.phoneNumberHyphenAdd(result, false);

        return result;
    }
}
