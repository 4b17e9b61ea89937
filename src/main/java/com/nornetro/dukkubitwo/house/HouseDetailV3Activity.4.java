package com.nornetro.dukkubitwo.house;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.JSONGetInterface;
import com.nornetro.dukkubitwo.JSONTypes;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.adapter.AutoScrollAdapter;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.google.gson.JsonObject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.pzienowicz.autoscrollviewpager.AutoScrollViewPager;

public class HouseDetailV3Activity extends NornetroAppBaseActivity {
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private CompositeDisposable notecontactDataDisposable = new CompositeDisposable();

    private AutoScrollViewPager autoViewpager;
    private AutoScrollAdapter mAutoScrollAdapter;
    private ViewGroup layout_house_detail_banner;
    private FaInfo mFaInfo = null;
    private Agency mAgency = null;
    private ADAgency mAdAgency = null;

    /**
     * 매물 고유 ID
     */
    private int hidx;

    /**
     * 매물 정보
     */
    private House mHouse;
    private User mUser;
    private Report mReport;
    private JSONObject house_obj;

    /**
     * Read-only wrapper over the response's user object. The constructor rejects null.
     */
    class User {
        JSONObject userJson;
        private User(JSONObject json) {
            if(json == null) {
                throw new IllegalArgumentException();
            }

            this.userJson = json;
        }

        /**
         * Returns null for an empty key, a missing or JSON-null value, or any failure during
         * conversion, so callers must handle null for every key. The first JSONTypes converter
         * that supports tClass is used. Otherwise the raw value is cast directly, and a type
         * mismatch throws and also yields null.
         */
        public <T> T get(final String key, Class<T> tClass) {
            if(TextUtils.isEmpty(key)) {
                return null;
            }

            try {
                if(userJson.isNull(key)) {
                    return null;
                }

                for (JSONGetInterface getInterface : JSONTypes.getInstance().getTypeList()) {
                    if (getInterface.isSupport(tClass)) {
                        return (T) getInterface.cast(userJson, key);
                    }
                }

                return tClass.cast(userJson.get(key));

            }catch(Exception e) {
                return null;
            }
        }
    }

    /**
     * Same lookup rules as User.get, over the agency object.
     */
    class Agency {
        JSONObject agencyJson;
        private Agency(JSONObject json) {
            if(json == null) {
                throw new IllegalArgumentException();
            }

            this.agencyJson = json;
        }

        public <T> T get(final String key, Class<T> tClass) {
            if(TextUtils.isEmpty(key)) {
                return null;
            }

            // TODO 개선필요.. 타입이 잘못왔을경우 예외처리를 해야한다..
            try {

                if(agencyJson.isNull(key)) {
                    return null;
                }

                for (JSONGetInterface getInterface : JSONTypes.getInstance().getTypeList()) {
                    if (getInterface.isSupport(tClass)) {
                        return (T) getInterface.cast(agencyJson, key);
                    }
                }

                return tClass.cast(agencyJson.get(key));
            } catch(Exception e) {
                return null;
            }
        }
    }


    /**
     * Same lookup rules as User.get, over the ad_agency object.
     */
    class ADAgency {
        JSONObject adAgencyJson;
        private ADAgency(JSONObject json) {
            if(json == null) {
                throw new IllegalArgumentException();
            }

            this.adAgencyJson = json;
        }

        public <T> T get(final String key, Class<T> tClass) {
            if(TextUtils.isEmpty(key)) {
                return null;
            }

            // TODO 개선필요.. 타입이 잘못왔을경우 예외처리를 해야한다..
            try {
                if(adAgencyJson.isNull(key)) {
                    return null;
                }
                for (JSONGetInterface getInterface : JSONTypes.getInstance().getTypeList()) {
                    if (getInterface.isSupport(tClass)) {
                        return (T) getInterface.cast(adAgencyJson, key);
                    }
                }

                return tClass.cast(adAgencyJson.get(key));
            } catch(Exception e) {
                return null;
            }
        }
    }

    /**
     * Same lookup rules as User.get, over the house object.
     */
    class House {
        JSONObject houseJson;
        private House(JSONObject json) {

            MDEBUG.d("House obj : " + json.toString());
            if(json == null) {
                throw new IllegalArgumentException();
            }

            this.houseJson = json;
        }

        public <T> T get(final String key, Class<T> tClass) {
            if(TextUtils.isEmpty(key)) {
                return null;
            }

            // TODO 개선필요.. 타입이 잘못왔을경우 예외처리를 해야한다..
            try {
                if(houseJson.isNull(key)) {
                    return null;
                }
                for (JSONGetInterface getInterface : JSONTypes.getInstance().getTypeList()) {
                    if (getInterface.isSupport(tClass)) {
                        return (T) getInterface.cast(houseJson, key);
                    }
                }

                return tClass.cast(houseJson.get(key));
            } catch(Exception e) {
                return null;
            }
        }
    }

    /**
     * Same lookup rules as User.get, over the report object.
     */
    class Report {
        JSONObject reportJson;
        private Report(JSONObject json) {
            MDEBUG.d("Report obj : " + json.toString());
            if(json == null) {
                throw new IllegalArgumentException();
            }

            this.reportJson = json;
        }

        public <T> T get(final String key, Class<T> tClass) {
            if(TextUtils.isEmpty(key)) {
                return null;
            }

            // TODO 개선필요.. 타입이 잘못왔을경우 예외처리를 해야한다..
            try {
                if(reportJson.isNull(key)) {
                    return null;
                }
                for (JSONGetInterface getInterface : JSONTypes.getInstance().getTypeList()) {
                    if (getInterface.isSupport(tClass)) {
                        return (T) getInterface.cast(reportJson, key);
                    }
                }

                return tClass.cast(reportJson.get(key));
            } catch(Exception e) {
                return null;
            }
        }
    }

    /**
     * Falls back to "문의" when premium_price is empty or formatting throws.
     */
    private String getFormatedPremiumPrice(House house) {

        String prem_price = house.get("premium_price", String.class);

        if(!TextUtils.isEmpty(prem_price)) {
            try {
                String price = UtilsClass.makeDepositPrice(prem_price);
                int eok_idx = price.lastIndexOf("억");
                String price2 = price.substring(eok_idx+1);
                // 숫자 길이가 1이면 그대로
                if(price2.length() == 1) {
                    return UtilsClass.makeDepositPrice(prem_price);
                } else {
                    return UtilsClass.makeDepositPrice(prem_price);
                }
            } catch (Exception e) {
                return "문의";
            }
        }

        return "문의";
    }

    /**
     * Falls back to "문의" when real_price is empty or formatting throws.
     */
    private String getFormatedRealPrice(House house) {
        String prem_price = house.get("real_price", String.class);

        if(!TextUtils.isEmpty(prem_price)) {
            try {
                String price = UtilsClass.makeDepositPrice(prem_price);
                int eok_idx = price.lastIndexOf("억");
                String price2 = price.substring(eok_idx+1);
                // 숫자 길이가 1이면 그대로
                if(price2.length() == 1) {
                    return UtilsClass.makeDepositPrice(prem_price);
                } else {
                    return UtilsClass.makeDepositPrice(prem_price);
                }
            } catch (Exception e) {
                return "문의";
            }
        }

        return "문의";
    }

    /**
     * 집의 주소를 돌려주기
     * @param house
     * @return
     */
    private String getHouseAddress(House house) {
        // road_address wins and jibun_address is the fallback. The result is "" when both are
        // empty.
        String address = house.get("road_address", String.class);
        String dong = house.get("jibun_address", String.class);

        if(TextUtils.isEmpty(address)) {
            if (TextUtils.isEmpty(dong)) {
                address = "";
            } else {
                address = dong;
            }
        }

        return address;
    }

    /**
     * 개별난방 종류 돌려주기.
     * @param house
     */
    private String getIndividualusage(House house) {
        // Returns individual_usage_included only when is_individual_usage equals "1", and "-" for
        // other flag values.
        String is_individual_usage = house.get("is_individual_usage", String.class);
        String usage = house.get("individual_usage_included", String.class);

        if(is_individual_usage.equals("1")) {
            return usage;
        }

        return "-";
    }

    /**
    건물용도
     * lawUsageName
     **/
    private String getLawUsage(House house) {
        String lawusagename = house.get("lawUsageName", String.class);

        if(!UtilsClass.isEmpty(lawusagename)) {
            return lawusagename;
        }

        return "-";
    }

    /**
     * 거실형태
     * @param house
     * @return
     */
    private String getLivingRoom(House house) {
        String livingroom = house.get("livingroom_form", String.class);

        if(TextUtils.isEmpty(livingroom)) {
            livingroom = "-";
        }

        return livingroom;
    }

    /**
     * GetParking 주차 대수 (GET call parking_space)
     * @param house
     * @return
     */
    private String getParking(House house) {
        // Missing parts count as 0. For example, space "2" with no fee gives "2대/0만원(월)".
        String parking_space = house.get("parking_space", String.class);
        String parking_fee = house.get("parking_fee", String.class);

        if(UtilsClass.isEmpty(parking_space)) {
            parking_space = "0";
        }

        if(UtilsClass.isEmpty(parking_fee)) {
            parking_fee = "0";
        }

        return parking_space + "대/" + parking_fee + "만원(월)";
    }

    /**
     * GetLobbyType (현관유형)
     * @param house
     * @return
     */
    private String getLobbyType(House house) {
        String door_type = house.get("door_type", String.class);

        if(TextUtils.isEmpty(door_type)) {
            door_type = "-";
        }

        return door_type;
    }

    /**
     * 대출(GET call debt_amount)
     * @param house
     * @return
     */
    private String getLoan(House house) {
        String loan = house.get("debt_amount", String.class);

        // Only a null amount or the exact string "0" shows "-". Everything else goes through
        // makeDepositPrice.
        if (loan == null || loan.equals("0")) {
            loan = "-";
        } else {
            loan = UtilsClass.makeDepositPrice(loan);
        }

        return loan;
    }

    /**
     * 목적
     * @param house
     * @return
     */
    private String getNowObject(House house) {
        String idx = house.get("now_object", String.class);

        if (!TextUtils.isEmpty(idx)) {
            return idx;
        } else {
            return "-";
        }
    }

    private String getMoveDate(House house) {
        String move_date = house.get("move_date", String.class);
        String move_cond = house.get("move_cond", String.class);
        String move_deal = house.get("move_deal", String.class);
        String move_month = house.get("move_month", String.class);
        String moveinNegotiable = house.get("moveinNegotiable", String.class);

        String date = "";

        // move_cond "1" means immediate, "2" a fixed date and "3" within N months. An empty
        // move_cond also means immediate, while any other code returns "".
        if(!UtilsClass.isEmpty(move_cond)) {
            if(move_cond.equals("1")) {
                // 즉시입주
                date = "즉시입주";
                // "(협의가능)" is appended only when moveinNegotiable is exactly "Y". The same rule
                // applies in each branch.
                if(!UtilsClass.isEmpty(moveinNegotiable) && moveinNegotiable.equals("Y")) {
                    date = date + " (협의가능)";
                }
            } else if(move_cond.equals("2")) {
                // An empty move_date, or one that fails to parse, leaves the result as "".
                if(!UtilsClass.isEmpty(move_date)) {
                    try {
                        // The input must match yyyy-MM-dd hh:mm:ss and is rewritten in the 년/월/일
                        // form.
                        SimpleDateFormat transFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                        Date to = transFormat.parse(move_date);
                        SimpleDateFormat transFormat2 = new SimpleDateFormat("yyyy년 MM월 dd일");
                        String date2 = transFormat2.format(to);
                        date = date2;

                        if(!UtilsClass.isEmpty(moveinNegotiable) && moveinNegotiable.equals("Y")) {
                            date = date + " (협의가능)";
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            } else if(move_cond.equals("3")) {
                if(!UtilsClass.isEmpty(move_month)) {
                    // 개월 데이터 받기
                    String replaceforMonth = move_month.replace("-", "");
                    // Every dash is stripped, so move_month "-3" and "3" both give "3개월 이내".
                    date = replaceforMonth + "개월 이내";

                    if(!UtilsClass.isEmpty(moveinNegotiable) && moveinNegotiable.equals("Y")) {
                        date = replaceforMonth + "개월 이내 (협의가능)";
                    }
                }
            }
        } else {
            // 입주 조건이 없으면 즉시입주
            date = "즉시입주";
        }

        return date;
    }

    private FrameLayout flAsilRealTrade, flAsilDanjiTalk, flAsilSchool;

    /**
     * 배너 데이터를 세팅하고 자동 스크롤을 시작한다.
     * @param bannerObj
     */
    private void getLoadBanner(JSONObject bannerObj) {
        try {
            MDEBUG.d("loadBanner : " + bannerObj.toString());
            JSONArray bannerArray = bannerObj.getJSONArray("single_banners");

            // An empty array hides the banner and returns before any adapter is built, so the
            // click handler's modulo never divides by zero.
            if(bannerArray.length() == 0) {
                layout_house_detail_banner.setVisibility(View.GONE);
                return;
            }

            layout_house_detail_banner.setVisibility(View.VISIBLE);

            final ArrayList<HashMap<String, String>> bannerList = new ArrayList<>();
            // Every banner must carry image_url and link. One missing key throws JSONException,
            // and the catch then hides the whole banner area.
            for(int i = 0; i < bannerArray.length(); i++) {
                JSONObject banner = bannerArray.getJSONObject(i);
                HashMap<String, String> map = new HashMap<>();
                map.put("image_url", banner.getString("image_url"));
                map.put("link", banner.getString("link"));
                bannerList.add(map);
            }

            mAutoScrollAdapter = new AutoScrollAdapter(this, bannerList);
            autoViewpager.setAdapter(mAutoScrollAdapter);
            // Pages advance every 4000 ms, i.e. every 4 seconds.
            autoViewpager.setInterval(4000L);
            autoViewpager.startAutoScroll();

            mAutoScrollAdapter.setOnItemClickListener(new AutoScrollAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    MDEBUG.d("position : " + position);
                    // 무한 스크롤이므로 위치를 배너 개수로 나눈 나머지로 사용
                    MDEBUG.d("mAutoScrollAdapter1  _url : " + bannerList.get(position % bannerList.size()).get("link"));

                    // With 3 banners, position 7 opens bannerList index 1 (7 % 3).
                    Intent intent = new Intent(HouseDetailV3Activity.this, TransferInfoActivity.class);
                    intent.putExtra("url", bannerList.get(position % bannerList.size()).get("link"));
                    startActivity(intent);
                }
            });
        } catch (JSONException e) {
            MDEBUG.d("JSONException loadBanner e : " + e.toString());
            e.printStackTrace();
            layout_house_detail_banner.setVisibility(View.GONE);
        }
    }

    /**
     * 매물의 정보를 요청하여 결과를 처리한다.
     */
    private void getLoadHouseDetail() {
        // Disposes any earlier detail request so only the latest call's observer receives results.
        compositeDisposable.clear();

        RetrofitApi retrofitApi = RetrofitApi.getInstance();

        RequestApi requestApi = retrofitApi.getRetrofit(retrofitApi.getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);

        compositeDisposable.add(createDetailObservable(requestApi)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {
                    @Override
                    public void onNext(@NotNull JsonObject jsonObject){
                        try {
                            // house, user and report are required. getJSONObject throws if one is
                            // missing or null, and the catch below then skips every later setup
                            // step.
                            house_obj = new JSONObject(jsonObject.toString());
                            // 매물 정보 세팅하기
                            mHouse = new House(house_obj.getJSONObject("house"));
                            mUser = new User(house_obj.getJSONObject("user"));

                            // 핍스정보 가져오기.
                            mReport = new Report(house_obj.getJSONObject("report"));

                            // mFaInfo is only assigned when assertCanFa accepts the house.
                            if(assertCanFa(mHouse)) {
                                mFaInfo = new FaInfo(house_obj);
                            }

                            // 배너 데이터 불러오기
                            if(!house_obj.isNull("single_banners")) {
                                getLoadBanner(house_obj);
                            }

                            // mAgency is set here, before the card and bottom-view setters below,
                            // which receive it.
                            if(!house_obj.isNull("agency")) {
                                mAgency = new Agency(house_obj.getJSONObject("agency"));
                            }

                            if(!house_obj.isNull("ad_agency")) {
                                mAdAgency = new ADAgency(house_obj.getJSONObject("ad_agency"));
                            }

                            setToolbar(mHouse, house_obj);

                            setImage(house_obj);

                            setContractType(mHouse);

                            setPrice(mHouse);

                            // 관리비 세팅
                            setExpense(mHouse);

                            setTopAddress(mHouse);
                            setLabels(mHouse, house_obj);
                            setSubject(mHouse);
                            setOptionGrid(mHouse);
                            setAddOptionGrid(mHouse);
                            setZeroCard(mHouse);
                            setMapCard(mHouse);
                            setBasicInfoCard(mHouse);
                            setFacilityInfoCard(mHouse, house_obj);
                            setDescriptionCard(mHouse);

                            // The agency card is chosen whenever the response has a non-null
                            // agency, and the user card otherwise.
                            if(!house_obj.isNull("agency")) {
                                setAgencyInfoCard(mHouse, mUser, mAgency);
                            } else {
                                setUserInfoCard(mHouse, mUser, mAgency);
                            }
                            setBottomView(house_obj, mHouse, mUser, mAgency);

                            callbackAdjust(0, hidx);

                            setGoodsType(mHouse, mUser);

                            setHouseReport(mReport);

                            loadAnalysisData();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch(Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        // Any request or stream error is treated as a deleted or invalid listing,
                        // so a toast is shown and the screen closes.
                        Toast.makeText(HouseDetailV3Activity.this, "정보가 잘못되었거나, 삭제된 매물입니다.", Toast.LENGTH_LONG).show();
                        finish();
                    }

                    @Override
                    public void onComplete() {
                        if(!UtilsClass.isEmpty(NornetroApplication.loginData.getUidx())) {
                            // agency_uidx stays "" when there is no agency; the login uidx was
                            // just checked to be non-empty, so that default can never match it.
                            String agency_uidx = "";

                            if (mAgency != null) {
                                agency_uidx = mAgency.get("uidx", String.class);
                            }
                            String user_uidx = mHouse.get("uidx", String.class);

                            // The signed-in user owns the listing when their uidx equals the
                            // agency's or the house's uidx. Owners always go to showSampleData,
                            // while other users are stopped by a dialog when status is NOT_LIVE or
                            // COMPLETE.
                            if (NornetroApplication.loginData.getUidx().equals(agency_uidx) || NornetroApplication.loginData.getUidx().equals(user_uidx)) {
                                // 자기 매물임
                                showSampleData(false, house_obj);
                            } else {
                                if(mHouse.get("status", String.class).equals("NOT_LIVE")) {
                                    String content = "매물 등록자에 의해\n노출이 종료된 매물입니다.";
                                    showNotLiveDialog(content, false, "", "확인");
                                } else if(mHouse.get("status", String.class).equals("COMPLETE")) {
                                    String content = "거래가 완료된 매물입니다.\n다른 매물을 검색해 보세요..";
                                    showNotLiveDialog(content, false, "", "확인");
                                } else {
                                    showSampleData(false, house_obj);
                                }
                            }
                        } else {
                            // Logged-out viewers never see the status dialogs.
                            showSampleData(false, house_obj);
                        }

                        MDEBUG.d("get HouseData : " + String.valueOf(mHouse));

                        String building_type = mHouse.get("building_type", String.class);
                        String contract_type = mHouse.get("contract_type", String.class);

                        String aptNo = mHouse.get("aptNo", String.class);
                        String area_land_m2 = mHouse.get("supplied_size", String.class);

                        // Asil fragments load only for building_type "아파트". Any other or empty
                        // type hides all three frames.
                        boolean howlan = UtilsClass.isEmpty(building_type);
                        if(!howlan) {
                            if(building_type.equals("아파트")) {
                                transactionAsilFragments(contract_type, aptNo, area_land_m2);
                            } else {
                                flAsilRealTrade.setVisibility(View.GONE);
                                flAsilDanjiTalk.setVisibility(View.GONE);
                                flAsilSchool.setVisibility(View.GONE);
                            }
                        } else {
                            flAsilRealTrade.setVisibility(View.GONE);
                            flAsilDanjiTalk.setVisibility(View.GONE);
                            flAsilSchool.setVisibility(View.GONE);
                        }
                    }
                }));
    }

    private void getNoteContact(String itemUseType) {
        // Only the newest note-contact request is kept. Its response and errors are only logged.
        notecontactDataDisposable.clear();

        RetrofitApi retrofitApi = RetrofitApi.getInstance();

        RequestApi requestApi = retrofitApi.getRetrofit(retrofitApi.getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);

        notecontactDataDisposable.add(requestApi.requestNoteContact(hidx, NornetroApplication.loginData.getUidx(), itemUseType)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        if(jsonObject!=null) {
                            MDEBUG.d("getNoteContact jsonObject : " + jsonObject.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MDEBUG.d("getNoteContact e : " + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

}
