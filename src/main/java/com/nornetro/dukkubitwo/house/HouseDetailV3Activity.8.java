package com.nornetro.dukkubitwo.house;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.JSONGetInterface;
import com.nornetro.dukkubitwo.JSONTypes;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.adapter.GridOptionV2Adapter;
import com.nornetro.dukkubitwo.electroniccontract.ElContractRequestActivity;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.nornetro.dukkubitwo.model.SelectFavorite;
import com.nornetro.dukkubitwo.views.AdaptableGridView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Detail screen for one house listing. Which bottom buttons show, and what they do, depends on
 * fields of the listing, owner and agency JSON.
 */
public class HouseDetailV3Activity extends NornetroAppBaseActivity{

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    private int hidx;

    private boolean isChat = false;

    private TextView tvTopTitle;
    private TextView tvTopContractType;
    private TextView tvConsultationReservation;
    private TextView tvPDate;

    private ImageView ivLetter;

    private AdaptableGridView gvOptionCrow;

    private LinearLayout llBtnConsultationReservation;

    private ConstraintLayout clBtnConnectCall;
    private ConstraintLayout clBtnChat;
    private ConstraintLayout clBtnConfirmChat;
    private ConstraintLayout clBtnElectronicContract;
    private ConstraintLayout clBtnOvalConsultationReservation;

    /**
     * Sets bottom button visibility from the listing. If "peterVerified" is missing or not a
     * boolean, getBoolean throws and no visibility changes here. The click listeners below are
     * still wired.
     */
    private void setBottomView(JSONObject object, House houseObj, User userObj, Agency agencyObj){
        try {

            String c_Device = houseObj.get("c_device", String.class);
            String speed_Status = houseObj.get("speed_status", String.class);
            boolean is_Recommend_house = houseObj.get("is_recommend_house", Boolean.class);
            boolean peterVerified = object.getBoolean("peterVerified");
            String zero = houseObj.get("zero", String.class);
            String trade_Type = houseObj.get("trade_type", String.class);
            // Verified listings only show the inquiry button, relabelled, with the letter icon
            // hidden. No other button is made visible in this branch.
            if (peterVerified) {
                llBtnConsultationReservation.setVisibility(View.VISIBLE);
                ivLetter.setVisibility(View.GONE);
                tvConsultationReservation.setText("문의하기");
            } else {


                // Direct trades get chat and e-contract buttons; all other trade types get call
                // and consultation reservation. Buttons not named keep their layout visibility.
                if (!TextUtils.isEmpty(trade_Type) && trade_Type.equals("직거래")) {
                    MDEBUG.d("setBottomView CallableTime : " + UtilsClass.assertCallableTimeHouseDetail(new CallableTime(userObj)));

                    clBtnChat.setVisibility(View.VISIBLE);
                    clBtnElectronicContract.setVisibility(View.VISIBLE);

                } else {
                    clBtnConnectCall.setVisibility(View.VISIBLE);
                    llBtnConsultationReservation.setVisibility(View.VISIBLE);
                }

                // houses registered from the "cro" device only offer a call
                if (!TextUtils.isEmpty(c_Device) && c_Device.equals("cro")) {
                    // This check runs after the trade-type branch so it overrides it. Chat and
                    // e-contract are hidden even for direct trades.
                    clBtnConnectCall.setVisibility(View.VISIBLE);
                    clBtnChat.setVisibility(View.GONE);
                    clBtnOvalConsultationReservation.setVisibility(View.GONE);
                    clBtnElectronicContract.setVisibility(View.GONE);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Listeners are attached whatever happened above, including when the JSON read failed.
        MDEBUG.d("setBottomView assertCallableTimeHouseDetail : " + UtilsClass.assertCallableTimeHouseDetail(new CallableTime(userObj)));
        setCallButton(object,houseObj,userObj,agencyObj);
        setSmsButton(houseObj,userObj,agencyObj);
        setContactButton(object,houseObj,userObj,agencyObj);
        setChattingButton(object,houseObj,userObj,agencyObj);
    }

    /**
     * Outside callable hours only a toast is shown. The safe call, goods-type log and call log run
     * only inside those hours.
     */
    private void setCallButton(final JSONObject object, final House houseObj, final User userObj, final Agency agencyObj) {
        clBtnConnectCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MDEBUG.d("전화걸기");

                if(UtilsClass.assertCallableTimeHouseDetail(new CallableTime(userObj))) {
                    safecall(object, houseObj, userObj, agencyObj);
                    setGoodsTypeCall(houseObj, userObj);
                    // hidx here comes from the house JSON, not from the activity field.
                    CallLog(houseObj.get("hidx", Integer.class), NornetroApplication.loginData.getUidx(), userObj.get("safe_number", String.class));
                }else{
                    Toast.makeText(HouseDetailV3Activity.this, "통화 가능 시간이 아닙니다.", Toast.LENGTH_LONG).show();

                }
            }
        });
    }

    private void setChatting(JSONObject object, House houseObj, User userObj, Agency agencyObj) {
        connectToSendBirdOther(object, houseObj, userObj, agencyObj);
    }

    /**
     * When isChat is set, the chat button closes this screen instead of starting a chat.
     */
    private void setChattingButton(final JSONObject object, final House houseObj, final User userObj, final Agency agencyObj) {
        clBtnChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isChat) {
                    try {

                        // not logged in
                        if(TextUtils.isEmpty(NornetroApplication.loginData.getUidx())){
                            // "peterVerified" is read as a string and compared with "true".
                            // Verified listings get the plain login dialog; others get the confirm
                            // dialog that carries the listing data.
                            if(!UtilsClass.isEmpty(object.getString("peterVerified")) && object.getString("peterVerified").equals("true")) {

                                showLoginDialog("로그인 후 채팅이 가능합니다.", true, "취소", "로그인");

                            }else {
                                showLoginConfirmDialog(object, houseObj, userObj, agencyObj);
                            }
                            return;
                        }


                    } catch (JSONException e) {

                    }

                    // If reading "peterVerified" throws, the login check above is skipped and
                    // execution reaches this owner check. Owners cannot chat on their own listing;
                    // ids compare as strings.
                    if (NornetroApplication.loginData.getUidx().equals(userObj.get("uidx", String.class))) {
                        String failMessage = getResources().getString(R.string.toast_my_registered_property);
                        new NornetroToast(HouseDetailV3Activity.this, failMessage, Toast.LENGTH_SHORT);
                        return;
                    }


                    // The chat connection starts before any analytics is logged.
                    setChatting(object, houseObj, userObj, agencyObj);

                    // analytics events depend on the goods type shown in the title
                    String contractType = tvTopTitle.getText().toString();

                    // Only the title text decides the analytics branch, checked in this order. A
                    // title containing "직거래" never reaches the Z매물 or 일반 branches. A title
                    // matching none logs nothing.
                    if (contractType.contains("직거래")) {
                        // content_ids and content_name are list strings, e.g. hidx "123" is sent
                        // as "[123]".
                        ArrayList<String> hidx = new ArrayList<>();
                        hidx.add(houseObj.get("hidx", String.class));

                        ArrayList<String> subject = new ArrayList<>();
                        subject.add(houseObj.get("subject", String.class));

                        MDEBUG.d("setGoodsType hidx : " + hidx);

                        Bundle params = new Bundle();
                        params.putString("content_type", "product");
                        params.putString("content_ids", String.valueOf(hidx));
                        params.putString("currency", "KWR");
                        // Deposit is the value for 전세 and 매매 listings; any other contract type
                        // sends monthly_fee. E.g. "월세" sends monthly_fee.
                        params.putString("value", houseObj.get("contract_type", String.class).contains("전세") || houseObj.get("contract_type", String.class).contains("매매") ? houseObj.get("deposit", String.class) : houseObj.get("monthly_fee", String.class));
                        params.putString("content_name", String.valueOf(subject));
                        params.putString("category", "직거래");
                        params.putString("category2", houseObj.get("building_type", String.class));
                        params.putString("category3", houseObj.get("contract_type", String.class));
                        params.putString("category4", houseObj.get("sigudong", String.class));

                        mAppEventsLogger.logEvent("chatting", params);
                        mAppEventsLogger.logEvent("Contact");

                        try {
                            String clientType = getClientType(object);

                            Bundle bundle = new Bundle();
                            bundle.putString("item_category","smart_contract");

                            // item_name stays unset when the client type is neither 임대인 nor 기존세입자.
                            if (!UtilsClass.isEmpty(clientType) && clientType.equals("임대인")) {
                                bundle.putString("item_name","lessor_registration_house");
                            }else if(!UtilsClass.isEmpty(clientType) && clientType.equals("기존세입자")){
                                bundle.putString("item_name","existing_lessee_registration_house");
                            }

                            bundle.putString("item_variant", houseObj.get("sigudong", String.class));
                            bundle.putInt("value",1);

                            mFirebaseAnalytics.logEvent("inquiry", bundle);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (contractType.contains("Z매물")) {

                        Bundle bundle = new Bundle();
                        bundle.putString("item_category","house_type");
                        bundle.putString("item_name","z");
                        bundle.putString("item_variant", houseObj.get("sigudong", String.class));
                        bundle.putInt("value",1);

                        mFirebaseAnalytics.logEvent("chatting", bundle);

                        ArrayList<String> hidx = new ArrayList<>();
                        hidx.add(houseObj.get("hidx", String.class));

                        ArrayList<String> subject = new ArrayList<>();
                        subject.add(houseObj.get("subject", String.class));

                        MDEBUG.d("setGoodsType hidx : " + hidx);

                        Bundle params = new Bundle();
                        params.putString("content_type", "product");
                        params.putString("content_ids", String.valueOf(hidx));
                        params.putString("currency", "KWR");
                        params.putString("value", houseObj.get("contract_type", String.class).contains("전세") || houseObj.get("contract_type", String.class).contains("매매") ? houseObj.get("deposit", String.class) : houseObj.get("monthly_fee", String.class));
                        params.putString("content_name", String.valueOf(subject));
                        params.putString("category", "Z매물");
                        params.putString("category2", houseObj.get("building_type", String.class));
                        params.putString("category3", houseObj.get("contract_type", String.class));
                        params.putString("category4", houseObj.get("sigudong", String.class));

                        mAppEventsLogger.logEvent("chatting", params);
                        mAppEventsLogger.logEvent("Contact");
                    } else if(contractType.contains("일반")){
                        Bundle bundle = new Bundle();
                        bundle.putString("item_category","house_type");
                        bundle.putString("item_name","general_agency");
                        bundle.putString("item_variant", houseObj.get("sigudong", String.class));
                        bundle.putInt("value",1);

                        mFirebaseAnalytics.logEvent("chatting", bundle);

                        ArrayList<String> hidx = new ArrayList<>();
                        hidx.add(houseObj.get("hidx", String.class));

                        ArrayList<String> subject = new ArrayList<>();
                        subject.add(houseObj.get("subject", String.class));

                        MDEBUG.d("setGoodsType hidx : " + hidx);

                        Bundle params = new Bundle();
                        params.putString("content_type", "product");
                        params.putString("content_ids", String.valueOf(hidx));
                        params.putString("currency", "KWR");
                        params.putString("value", houseObj.get("contract_type", String.class).contains("전세") || houseObj.get("contract_type", String.class).contains("매매") ? houseObj.get("deposit", String.class) : houseObj.get("monthly_fee", String.class));
                        params.putString("content_name", String.valueOf(subject));
                        params.putString("category", "일반중개");
                        params.putString("category2", houseObj.get("building_type", String.class));
                        params.putString("category3", houseObj.get("contract_type", String.class));
                        params.putString("category4", houseObj.get("sigudong", String.class));

                        mAppEventsLogger.logEvent("chatting", params);
                        mAppEventsLogger.logEvent("Contact");
                    }

                }else{

                    finish();

                }
            }
        });
        // The confirm button reuses the chat button's click, so both go through the same login,
        // owner and isChat checks.
        clBtnConfirmChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clBtnChat.performClick();
            }
        });
    }

    /**
     * This only ever hides the e-contract button. Otherwise the visibility set in setBottomView
     * stands.
     */
    private void setContactButton(JSONObject object, House houseObj, User userObj, Agency agencyObj){

        // electronic contracts are not offered for monthly or short-term rentals
        if(houseObj.get("contract_type",String.class).contains("월세") || houseObj.get("contract_type",String.class).contains("단기")){
            clBtnElectronicContract.setVisibility(View.GONE);
        }
        clBtnElectronicContract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MDEBUG.d("clBtnElectronicContract hidx  : " + hidx);

                if (NornetroApplication.loginData.getUidx().equals(userObj.get("uidx", String.class))) {
                    String failMessage = getResources().getString(R.string.toast_my_registered_property);
                    new NornetroToast(HouseDetailV3Activity.this, failMessage, Toast.LENGTH_SHORT);
                    return;
                }

                try {
                    String clientType = getClientType(object);

                    Bundle bundle = new Bundle();
                    bundle.putString("item_category","smart_contract");

                    if (!UtilsClass.isEmpty(clientType) && clientType.equals("임대인")) {
                        bundle.putString("item_name","lessor_registration_house");
                    }else if(!UtilsClass.isEmpty(clientType) && clientType.equals("기존세입자")){
                        bundle.putString("item_name","existing_lessee_registration_house");
                    }

                    bundle.putString("item_variant", houseObj.get("sigudong", String.class));
                    bundle.putInt("value",1);

                    mFirebaseAnalytics.logEvent("smart_contract", bundle);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The goods type passed on is the title text, the same value the chat analytics
                // branch on.
                String contractType = tvTopTitle.getText().toString();

                Intent intent = new Intent(HouseDetailV3Activity.this, ElContractRequestActivity.class);
                intent.putExtra("hidx", hidx);
                intent.putExtra("goodstype", contractType);
                intent.putExtra("chat", isChat);
                // A result, with request code 501, is only asked for when isChat is set.
                if (isChat) {
                    startActivityForResult(intent, 501);
                } else {
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Matches are exact. 단기임대 is shown as 단기, and every other value is shown as 월세.
     */
    private void setContractType(House houseObj){
        String contractType = houseObj.get("contract_type",String.class);
        if(contractType.equals("매매")){
            tvTopContractType.setText("매매");
        }else if(contractType.equals("전세")){
            tvTopContractType.setText("전세");
        }else if(contractType.equals("단기임대")){
            tvTopContractType.setText("단기");
        }else{
            tvTopContractType.setText("월세");
        }

    }

    /**
     * Fills the option grid in a fixed order: building form, room count, size, floor. Structured
     * fields are preferred, with pp_* fields as fallback.
     */
    private void setCrowInfo(House houseObj) {

        String ppHouseType = houseObj.get("pp_house_type", String.class);
        String ppSize = houseObj.get("pp_size", String.class);
        String ppFloor = houseObj.get("pp_floor", String.class);
        String ppRoomCount = houseObj.get("pp_room_count", String.class);
        String cDate = houseObj.get("c_date",String.class);

        if(!TextUtils.isEmpty(cDate)) {
            tvPDate.setText(UtilsClass.transDateformatyyyymmdd(cDate));
        }else{
            tvPDate.setText("-");
        }

        GridOptionV2Adapter gridOptionAdapter = new GridOptionV2Adapter(this);
        String buildingForm = houseObj.get("building_form", String.class);
        String buildingType = houseObj.get("building_type", String.class);

        // For villa and store-office types the building form is shown; other types show their
        // building type instead.
        if(!TextUtils.isEmpty(buildingForm)) {
            if(buildingType.equals(getResources().getString(R.string.villaHouse)) || buildingType.equals(getResources().getString(R.string.storeOffice))) {
                gridOptionAdapter.addData(new GridOption("building_form", buildingForm));
            }else {
                gridOptionAdapter.addData(new GridOption("building_form",buildingType));
            }
        }else{
            if(buildingType.equals(getResources().getString(R.string.villaHouse)) || buildingType.equals(getResources().getString(R.string.storeOffice))) {
                gridOptionAdapter.addData(new GridOption("building_form",buildingType));
            }else {
                // without a building form, show the room type instead
                String buildingFormRoom ="-";
                // 원룸 and 투룸 must match exactly, while 1.5룸 and 쓰리룸 match as substrings. Any other
                // room type shows "-".
                if(houseObj.get("room_type", String.class).equals("원룸")){
                    buildingFormRoom ="원룸";
                }else if(houseObj.get("room_type", String.class).contains("1.5룸")){
                    buildingFormRoom = "1.5룸";
                }else if(houseObj.get("room_type", String.class).equals("투룸")){
                    buildingFormRoom = "투룸";
                }else if(houseObj.get("room_type", String.class).contains("쓰리룸")){
                    buildingFormRoom = "쓰리룸";
                }

                gridOptionAdapter.addData(new GridOption("building_form",buildingFormRoom));
            }
        }

        Integer bedroomCount = houseObj.get("bedroom_count", Integer.class);
        if (bedroomCount != null) {
            gridOptionAdapter.addData(new GridOption("bedroom_count", "방 " + bedroomCount + "개"));
        } else {
            gridOptionAdapter.addData(new GridOption("bedroom_count", "방 " + ppRoomCount + "개"));
        }

        Double realSize = houseObj.get("real_size", Double.class);
        if(realSize != null) {
            // Double concatenation keeps the decimal, e.g. 33 becomes "33.0㎡".
            gridOptionAdapter.addData(new GridOption("real_size", realSize+ "㎡"));
        }else{
            gridOptionAdapter.addData(new GridOption("real_size", ppSize));
        }

        Integer floor = houseObj.get("floor",Integer.class);
        Integer floors = houseObj.get("floors",Integer.class);
        Integer floorType = houseObj.get("floor_type",Integer.class);
        // split the building height into thirds for the low/mid/high floor labels
        Integer threeRate = floors != null ? floors / 3 : 0;
        // Integer division sets the thresholds. E.g. floors 15 gives 5 and 10: floor 11 and up is
        // 고층, 6 to 10 is 중층, 5 and below is 저층. With floors under 3 both thresholds are 0, so any
        // floor above 0 counts as 고층.
        Integer underOneThreeFloors = threeRate*1;
        Integer underTwoThreeFloors = threeRate*2;
        // With floor present but floor_type null, no floor option is added.
        if(floor != null){
            if(floorType != null) {
                if (floorType == 2) {
                    GridOption option;
                    if (underOneThreeFloors < floor && underTwoThreeFloors < floor) {
                        option = new GridOption("floor", "고층");
                    } else if(underOneThreeFloors < floor){
                        option = new GridOption("floor", "중층");
                    }else {
                        option = new GridOption("floor", "저층");
                    }
                    gridOptionAdapter.addData(option);
                } else if (houseObj.get("is_half_underground",String.class).equals("1")) {
                    GridOption option = new GridOption("floor", "반지하");
                    gridOptionAdapter.addData(option);
                } else if (floor != 0) {
                    String floorValue = houseObj.get("floor",String.class);
                    // The sign is read from the string form, e.g. "-1" becomes "B1층".
                    if (floorValue.contains("-")) {
                        // negative floors are basement levels
                        floorValue = floorValue.replace("-", "B");
                        GridOption option = new GridOption("floor", floorValue + "층");
                        gridOptionAdapter.addData(option);
                    } else {
                        GridOption option ;
                        if(floors != null){
                            option = new GridOption("floor", floor + "/" + floors + "층");
                        }else {
                            option = new GridOption("floor", floor + "층");
                        }
                        gridOptionAdapter.addData(option);
                    }
                }
            }
        }else {
            // Spaces are stripped from the fallback text, e.g. "3 층" becomes "3층".
            GridOption option = new GridOption("floor", ppFloor.replace(" ", ""));
            gridOptionAdapter.addData(option);
        }
        gvOptionCrow.setAdapter(gridOptionAdapter);
    }


    /**
     * Agency, User and House share one lookup rule. get returns null for an empty key, a missing
     * key, a JSON null, or any exception while casting. Callers must null-check, and unboxing a
     * result into a primitive throws NullPointerException.
     */
    class Agency {
        JSONObject agencyJson;

        private Agency(JSONObject json) {
            if (json == null) {
                throw new IllegalArgumentException();
            }

            this.agencyJson = json;
        }

        public <T> T get(final String key, final Class<T> type) {
            if (TextUtils.isEmpty(key)) {
                return null;
            }
            try {
                if (this.agencyJson.isNull(key))
                    return null;

                // The first handler in JSONTypes that supports the type wins, so the list order
                // decides the conversion. Types no handler supports fall back to a plain cast of
                // the raw value.
                for (JSONGetInterface jsongi : JSONTypes.getInstance().getTypeList()) {
                    if (jsongi.isSupport(type)) { // Do a JSONType
                        return (T) jsongi.cast(this.agencyJson, key);
                    }
                }

                // Do a Object type
                return type.cast(this.agencyJson.get(key));
            } catch (Exception e) {
            }
            return null;
        }
    }

    class User {
        JSONObject userJson;

        private User(JSONObject json) {
            if (json == null) {
                throw new IllegalArgumentException();
            }

            this.userJson = json;
        }

        public <T> T get(final String key, final Class<T> type) {
            if (TextUtils.isEmpty(key)) {
                return null;
            }
            try {
                if (this.userJson.isNull(key))
                    return null;

                for (JSONGetInterface jsongi : JSONTypes.getInstance().getTypeList()) {
                    if (jsongi.isSupport(type)) { // Do a JSONType
                        return (T) jsongi.cast(this.userJson, key);
                    }
                }

                // Do a Object type
                return type.cast(this.userJson.get(key));
            } catch (Exception e) {
            }
            return null;
        }
    }

    class House {
        JSONObject houseJson;

        private House(JSONObject json) {
            MDEBUG.d("House obj : " + json.toString());
            if (json == null) {
                throw new IllegalArgumentException();
            }

            this.houseJson = json;
        }

        public <T> T get(final String key, final Class<T> type) {
            if (TextUtils.isEmpty(key)) {
                return null;
            }
            try {
                if (this.houseJson.isNull(key))
                    return null;

                for (JSONGetInterface jsongi : JSONTypes.getInstance().getTypeList()) {
                    if (jsongi.isSupport(type)) { // Do a JSONType
                        return (T) jsongi.cast(this.houseJson, key);
                    }
                }

                // Do a Object type
                return type.cast(this.houseJson.get(key));
            } catch (Exception e) {
            }
            return null;
        }

    }

    /**
     * clear() disposes every pending subscription in this composite, not only earlier favorite
     * requests.
     */
    private void setDeSelectFavorite(String residx){
        compositeDisposable.clear();

        RequestApi api = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
        compositeDisposable.add(api.requestDeSelectFavoriteV2(residx,NornetroApplication.loginData.getUidx())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<SelectFavorite>() {
                    @Override
                    public void onSuccess(@NotNull SelectFavorite selectFavoriteV3) {

                        // The success toast needs both code "200" and message "success"; any other
                        // reply is silent.
                        if (selectFavoriteV3.getResultCode().equals("200") && selectFavoriteV3.getResultMessage().equals("success")) {

                            new NornetroToast(HouseDetailV3Activity.this,"찜한 방 목록에서 삭제되었습니다.",Toast.LENGTH_SHORT);

                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {

                        new NornetroToast(HouseDetailV3Activity.this,"일시적인 오류가 발생했습니다. 잠시 후 다시 시도해주세요.",Toast.LENGTH_SHORT);

                    }
                }))
        ;
    }
}
