package com.nornetro.dukkubitwo.house;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.appz.dukkuba.R;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.JSONGetInterface;
import com.nornetro.dukkubitwo.JSONTypes;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.Utils.UtilsKotlin;
import com.nornetro.dukkubitwo.chat.ChatRoomActivity;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.nornetro.dukkubitwo.interfaces.OnCallDetectListener;
import com.google.gson.JsonObject;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity for one house listing, implementing OnCallDetectListener. House, User and Agency each
 * wrap one JSON object with the same typed, null-tolerant reader.
 */
public class HouseDetailV2Activity extends NornetroAppBaseActivity implements OnCallDetectListener {

    /**
     * Request code passed to startActivityForResult when opening the chat room for a new group
     * channel.
     */
    private final static int REQ_GROUP_CHANNEL = 1001;

    FaInfo faInfo = null;

    private int hidx;
    User user;

    private boolean is_favorite;

    private ConstraintLayout cl_Chatting;

    private Activity activity;

    /**
     * Holds the pending favorite request. deSelectFavorite clears it first, so only the latest
     * request is kept.
     */
    private CompositeDisposable favoriteDisposable = new CompositeDisposable();

    /**
     * Read-only view over a house JSON object. The constructor rejects a null object.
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
         * Returns null for an empty key, a missing or JSON-null value, or any failed conversion.
         * Converters from JSONTypes are tried in list order and the first that supports classType
         * wins. Only if none does is a plain cast of the raw value tried.
         */
        public <T> T get(String key, Class<T> classType) {
            if (TextUtils.isEmpty(key)) {
                return null;
            }

            try {
                if (json.isNull(key)) {
                    return null;
                }
                List<JSONGetInterface> jsongis = JSONTypes.getInstance().getTypeList();
                for (JSONGetInterface jsongi : jsongis) {
                    if (jsongi.isSupport(classType)) {
                        return (T) jsongi.cast(json, key);
                    }
                }
                return classType.cast(json.get(key));
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Same typed reader as House, for the user object.
     */
    class User {
        JSONObject json;

        private User(JSONObject json) {
            if (json == null) {
                throw new IllegalArgumentException();
            }
            this.json = json;
        }

        public <T> T get(String key, Class<T> classType) {
            if (TextUtils.isEmpty(key)) {
                return null;
            }

            try {
                if (json.isNull(key)) {
                    return null;
                }
                List<JSONGetInterface> jsongis = JSONTypes.getInstance().getTypeList();
                for (JSONGetInterface jsongi : jsongis) {
                    if (jsongi.isSupport(classType)) {
                        return (T) jsongi.cast(json, key);
                    }
                }
                return classType.cast(json.get(key));
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Same typed reader as House, for the agency object.
     */
    class Agency {
        JSONObject json;

        private Agency(JSONObject json) {
            if (json == null) {
                throw new IllegalArgumentException();
            }
            this.json = json;
        }

        public <T> T get(String key, Class<T> classType) {
            if (TextUtils.isEmpty(key)) {
                return null;
            }

            try {
                if (json.isNull(key)) {
                    return null;
                }
                List<JSONGetInterface> jsongis = JSONTypes.getInstance().getTypeList();
                for (JSONGetInterface jsongi : jsongis) {
                    if (jsongi.isSupport(classType)) {
                        return (T) jsongi.cast(json, key);
                    }
                }
                return classType.cast(json.get(key));
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Creates a channel, then opens ChatRoomActivity with a summary of the house and the other
     * user as extras. The channel name combines the logged-in nickname and uidx with ownerUidx and
     * the house uidx.
     */
    private void createGroupChannel(List<String> userIds, boolean isDistinct,
                                        final JSONObject following,
                                        final House house,
                                        final String ownerUidx,
                                        final User user,
                                        final Agency agency) {
        MDEBUG.d("userIds : " + userIds);

        loadInitialUserList();

        GroupChannel.createChannelWithUserIds(userIds, isDistinct,
                NornetroApplication.loginData.getNickname() + "(" + NornetroApplication.loginData.getUidx() + ")" + "과(와) " + ownerUidx + "(" + house.get("uidx", String.class) + ")의 대화", "", "", new GroupChannel.GroupChannelCreateHandler() {
                    @Override
                    public void onResult(GroupChannel groupChannel, SendBirdException e) {
                        // If creation fails, nothing opens and the chat button is not re-enabled
                        // here.
                        if (e != null) {
                            // Error!
                            return;
                        }

                        /**개설된 채팅방으로 이동*/
                        /**생성으로 나온 JSON 파일 파싱하는 부분입니다. null일 경우 공백으로 출력되도록 변형하여 삽입하였습니다.**/

                        try {
                            String address = "";
                            String thumbnail = "";
                            String originContract = "";
                            String contract = "";
                            String price = "";
                            String otherUserName = "";
                            String otherUserProfile = "";

                            if (!UtilsClass.isEmpty(house.get("sigudong", String.class))) {
                                address = house.get("sigudong", String.class);
                            }

                            if (!UtilsClass.isEmpty(following.getString("first_thumnail_image"))) {
                                thumbnail = following.getString("first_thumnail_image");
                            }

                            // The agency name is read only when the following object has a
                            // non-null "agency" entry.
                            if (!following.isNull("agency") &&  !UtilsClass.isEmpty(agency.get("agency_name", String.class))) {
                                originContract = agency.get("agency_name", String.class);
                            }

                            if (!TextUtils.isEmpty(house.get("contract_type", String.class))) {
                                switch (house.get("contract_type", String.class)) {
                                    case "월세":
                                        String tempPrice = "";
                                        contract = "월";
                                        tempPrice = getFormatedDeposit(house);
                                        // When the deposit text has both 억 and 만원, its last two
                                        // characters are dropped before the monthly fee is
                                        // appended. The combined string then loses its own last
                                        // two characters as well.
                                        if (tempPrice.contains("억") && tempPrice.contains("만원")) {
                                            tempPrice = tempPrice.substring(0, tempPrice.length() - 2);
                                        }
                                        tempPrice = tempPrice + "/" + getFormatedMonthlyFee(house);
                                        tempPrice = tempPrice.substring(0, tempPrice.length() - 2);
                                        price = tempPrice;
                                        break;
                                    case "단기":
                                        contract = "단";
                                        // Short-term rentals use the same deposit/fee join and
                                        // trim, then strip every 원 from the result.
                                        tempPrice = getFormatedDeposit(house) + "/" + getFormatedMonthlyFee(house);
                                        tempPrice = tempPrice.substring(0, tempPrice.length() - 2);
                                        price = tempPrice.replace("원", "");
                                        break;
                                    case "단기임대":
                                        contract = "단";
                                        tempPrice = getFormatedDeposit(house) + "/" + getFormatedMonthlyFee(house);
                                        tempPrice = tempPrice.substring(0, tempPrice.length() - 2);
                                        price = tempPrice.replace("원", "");
                                        break;
                                    case "전세":
                                        contract = "전";
                                        tempPrice = getFormatedDeposit(house);
                                        price = tempPrice;
                                        // The last two characters are dropped only when the
                                        // deposit has both 억 and 만원. Otherwise the formatted
                                        // deposit is used unchanged.
                                        if (!tempPrice.contains("억") || !tempPrice.contains("만원")) {
                                            if (tempPrice.contains("억")) {
                                                price = getFormatedDeposit(house);
                                            }
                                        } else {
                                            tempPrice = tempPrice.substring(0, tempPrice.length() - 2);
                                            price = tempPrice;
                                        }

                                        break;
                                    case "매매":
                                        contract = "매";
                                        tempPrice = getFormatedDeposit(house);
                                        price = tempPrice;
                                        if (!tempPrice.contains("억") || !tempPrice.contains("만원")) {
                                            if (tempPrice.contains("억")) {
                                                price = getFormatedDeposit(house);
                                            }
                                        } else {
                                            tempPrice = tempPrice.substring(0, tempPrice.length() - 2);
                                            price = tempPrice;
                                        }
                                        break;
                                }
                            }

                            // following must contain a "user" object with "name" and
                            // "profile_img_path". A missing key throws JSONException, and then no
                            // chat room is opened.
                            if (!UtilsClass.isEmpty(following.getJSONObject("user").getString("name"))) {
                                otherUserName = following.getJSONObject("user").getString("name");
                                if (!following.isNull("agency")) {
                                    // The agency name is appended after a comma, falling back to
                                    // originContract when the agency lookup is empty.
                                    otherUserName += "," + (!UtilsClass.isEmpty(agency.get("agency_name", String.class)) ? agency.get("agency_name", String.class) : originContract);
                                }
                            }

                            if (!UtilsClass.isEmpty(following.getJSONObject("user").getString("profile_img_path"))) {
                                otherUserProfile = following.getJSONObject("user").getString("profile_img_path");
                            }

                            MDEBUG.d("createGroupChannel _img_path : " + thumbnail);
                            MDEBUG.d("createGroupChannel _address : " + address);
                            MDEBUG.d("createGroupChannel _lastSeenHouseContract : " + contract);
                            MDEBUG.d("createGroupChannel _lastSeenHousePrice : " + price);
                            MDEBUG.d("createGroupChannel _otherUserNickname : " + otherUserName);
                            MDEBUG.d("createGroupChannel _otherUserProfileURL : " + otherUserProfile);
                            MDEBUG.d("createGroupChannel uidx : " + user.get("uidx", String.class));
                            MDEBUG.d("createGroupChannel callabletime : " + UtilsClass.assertCallableTime(new CallableTime(user)));

                            Intent intent = new Intent(HouseDetailV2Activity.this, ChatRoomActivity.class);
                            intent.putExtra("EXTRA_NEW_CHANNEL_URL", groupChannel.getUrl());
                            intent.putExtra("lastSeenHouseAddress", address);
                            intent.putExtra("lastSeenHouseThumbnailImageURL", thumbnail);
                            intent.putExtra("lastSeenHouseContract", contract);
                            intent.putExtra("originHouseContract", house.get("contract_type", String.class));
                            intent.putExtra("lastSeenHousePrice", price);
                            intent.putExtra("otherUserNickname", otherUserName);
                            intent.putExtra("otherUserProfileURL", otherUserProfile);
                            intent.putExtra("otherUserContact", user.get("safe_number", String.class));
                            intent.putExtra("otherUserType", user.get("user_type", String.class));
                            intent.putExtra("otherUserPhone", user.get("mobile_phone", String.class));

                            intent.putExtra("hidx", house.get("hidx", String.class));

                            intent.putExtra("subject", house.get("subject", String.class));

                            intent.putExtra("building_type", house.get("building_type", String.class));

                            String clienttype = getClientType(following);

                            intent.putExtra("client_type", clienttype);
                            intent.putExtra("uidx", user.get("uidx", String.class));
                            intent.putExtra("callabletime", UtilsClass.assertCallableTime(new CallableTime(user)));

                            // The monthly fee is sent unless the contract type contains 전세 or 매매;
                            // in those cases the deposit is sent. This expects contract_type to be
                            // present.
                            intent.putExtra("price",  (!house.get("contract_type", String.class).contains("전세") && !house.get("contract_type", String.class).contains("매매") ? house.get("monthly_fee", String.class) : house.get("deposit", String.class)));

                            startActivityForResult(intent, REQ_GROUP_CHANNEL);

                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                        MDEBUG.d("createGroupChannel : " + groupChannel.getUrl());

                        cl_Chatting.setEnabled(true);
                    }
                });
    }

    /**
     * Returns null when there is no registrant or its client_type is empty. Any type containing 기타
     * is reported as "기타 관계자".
     */
    private String getClientType(final JSONObject following) throws JSONException {
        String client_type = (following.isNull("registrant")) ? null : following.getJSONObject("registrant").optString("client_type", null);

        if (UtilsClass.isEmpty(client_type)) {
            return null;
        }

        if (client_type.contains("기타")) {
            return "기타 관계자";
        }

        return client_type;
    }

    /**
     * Picks the first non-empty contact in priority order: pp_safe_number (only when c_device is
     * "cro"), then the user's safe_number, mobile_phone, office_phone. Any exception yields "".
     */
    private String getContact(final JSONObject following, final House house, final User user, final Agency agency) {
        try {
            String device = house.get("c_device", String.class);
            String contact;
            if (device != null && device.equals("cro") && TextUtils.isEmpty("")
                    && !UtilsClass.isEmpty(following.getString("pp_safe_number"))) {
                contact = following.getString("pp_safe_number");
            } else {
                contact = "";
            }
            if (TextUtils.isEmpty(contact) && !TextUtils.isEmpty(user.get("safe_number", String.class))) {
                contact = user.get("safe_number", String.class);
            }
            if (TextUtils.isEmpty(contact) && !TextUtils.isEmpty(user.get("mobile_phone", String.class))) {
                contact = user.get("mobile_phone", String.class);
            }
            if (TextUtils.isEmpty(contact) && !TextUtils.isEmpty(user.get("office_phone", String.class))) {
                contact = user.get("office_phone", String.class);
            }
            MDEBUG.d("getContact contact : " + contact);
            return contact;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Removes the house from favorites for the logged-in user. The result reaches the main thread
     * after a 500 ms delay.
     */
    private void deSelectFavorite(final CheckBox checkBox, int houseIdx) {
        // Drops any earlier favorite request still pending, so a stale response cannot overwrite
        // the checkbox.
        favoriteDisposable.clear();

        RequestApi requestApi = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
        favoriteDisposable.add(requestApi.deSelectFavorite(houseIdx, NornetroApplication.loginData.getUidx())
                .subscribeOn(Schedulers.io())
                .delay(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // A null body shows an error toast and leaves the checkbox and is_favorite
                        // unchanged.
                        if (jsonObject != null) {
                            new NornetroToast(getApplicationContext(), "찜한 방 목록에서 삭제되었습니다.", 0);
                            checkBox.setChecked(false);
                            is_favorite = false;
                            onComplete();
                        } else {
                            new NornetroToast(getApplicationContext(), "일시적인 오류가 발생했습니다. 잠시 후 다시 시도해주세요.", 0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors also leave the checkbox and is_favorite as they were.
                        new NornetroToast(getApplicationContext(), "네트워크 상태를 확인해주세요.", 0);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * True only when hidx is set (non-zero) and deposit, monthly_fee, address and contract_type
     * are all present.
     */
    private boolean distinguishSmsField(House house) {
        if (hidx == 0) {
            return false;
        }
        if (house.get("deposit", Integer.class) == null) {
            return false;
        }
        if (house.get("monthly_fee", Integer.class) == null) {
            return false;
        }
        if (TextUtils.isEmpty(getHouseAddress(house))) {
            return false;
        }
        if (TextUtils.isEmpty(house.get("contract_type", String.class))) {
            return false;
        }
        return true;
    }

    /**
     * Stops the animation before hiding the view.
     */
    private void endLottie() {
        LottieAnimationView lottieAnimationView = findViewById(R.id.lottie);
        lottieAnimationView.cancelAnimation();
        lottieAnimationView.setVisibility(View.GONE);
    }

    /**
     * Builds a comma-separated list of the house's feature labels, or "-" when none apply. Every
     * flag except smart_contract is compared with the string "1", so those keys must be present.
     */
    private String getAdditionalOption(final House house) {
        List<String> options = new ArrayList<>();
        StringBuilder builder = new StringBuilder();
        // smart_contract must be non-empty and convert to an integer above 1.
        if (!TextUtils.isEmpty(house.get("smart_contract", String.class))
                && house.get("smart_contract", Integer.class) > 1) {
            options.add("전자계약");
        }
        if (house.get("is_new_building", String.class).equals("1")) {
            options.add("신축");
        }
        if (house.get("is_full_option", String.class).equals("1")) {
            options.add("풀옵션");
        }
        if (house.get("is_main_road", String.class).equals("1")) {
            options.add("큰길가");
        }
        if (house.get("have_elevator", String.class).equals("1")) {
            options.add("엘리베이터");
        }
        if (house.get("allow_pet", String.class).equals("1")) {
            options.add("반려동물");
        }
        if (house.get("support_loan", String.class).equals("1")) {
            options.add("전세자금대출");
        }
        if (house.get("have_parking_lot", String.class).equals("1")) {
            options.add("주차가능");
        }
        if (options.isEmpty()) {
            return "-";
        }
        // 옵션들을 ", "로 이어 붙인 뒤 마지막 구분자를 제거
        Observable.fromIterable(options).map(new Function<String, String>() {
            @Override
            public String apply(String option) throws Exception {
                return option + ", ";
            }
        }).subscribe(new DisposableObserver<String>() {
            @Override
            public void onNext(String option) {
                builder.append(option);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
        if (builder.length() == 0) {
            return "-";
        }
        return builder.toString().substring(0, builder.length() - 2);
    }

    /**
     * Prefers road_address, falls back to jibun_address, and returns "" when both are empty.
     */
    private String getAgencyAddress(final Agency agency) {
        String addr = "";
        String road_address = agency.get("road_address", String.class);
        String jibun_address = agency.get("jibun_address", String.class);
        if (TextUtils.isEmpty(road_address)) {
            if (TextUtils.isEmpty(jibun_address)) {
                return "";
            } else {
                addr = jibun_address;
            }
        } else {
            addr = road_address;
        }
        return addr;
    }

    /**
     * Returns the contract period as "yyyy-MM-dd ~ yyyy-MM-dd". Returns "문의" when either end is
     * missing or fails to parse.
     */
    private String getCtrtTerm(final House house) {

        String start = house.get("ctrtStart", String.class);
        String end = house.get("ctrtEnd", String.class);
        if (TextUtils.isEmpty(start)) {
            return "문의";
        } else if (TextUtils.isEmpty(end)) {
            return "문의";
        } else {
            try {
                // An all-zero pair is returned as the literal zero dates, without parsing.
                if (start.equals("0000-00-00 00:00:00") && end.equals("0000-00-00 00:00:00")) {
                    return new StringBuilder().append("0000-00-00").append(" ~ ").append("0000-00-00").toString();
                } else {
                    // Both formats are local to the call because SimpleDateFormat is not
                    // thread-safe. The input must be "yyyy-MM-dd HH:mm:ss"; only the date part is
                    // kept.
                    SimpleDateFormat fullFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREAN);
                    SimpleDateFormat halfFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREAN);

                    Date sDate = fullFormat.parse(start);
                    Date eDate = fullFormat.parse(end);

                    return new StringBuilder().append(halfFormat.format(sDate)).append(" ~ ").append(halfFormat.format(eDate)).toString();
                }
            } catch (Exception e) {
                return "문의";
            }
        }

    }

    /**
     * Formats "floor/total floors". floor, floors, floor_type, is_half_underground and is_octop
     * are unboxed, so each must be present. Checks run in order: half-underground, rooftop,
     * basement, then floor_type 2 bands, else the exact floor.
     */
    private String getAllFloors(final House house) {
        MDEBUG.d("getAllFloors");
        String allFloorsStr = "";
        Integer floor = house.get("floor", Integer.class);
        Integer floors = house.get("floors", Integer.class);
        Integer floortype = house.get("floor_type", Integer.class);

        // Band limits come from integer division. Example: 9 floors gives lowFloor 3, midFloor 3,
        // highFloor 6. Floor 7 is 고층, floor 5 is 중층, floor 3 is 저층.
        Integer lowFloor = floors / 3;
        Integer midFloor = lowFloor * 1;
        Integer highFloor = lowFloor * 2;

        int bfloor = house.get("floor", Integer.class);
        if (house.get("is_half_underground", Integer.class) == 1) {
            /**반지하일때**/
            String tempFloor = Integer.toString(bfloor);
            if (house.get("is_multilayer", Integer.class) == 1) {
                allFloorsStr = tempFloor + "층(반지하,복층)" + "/" + house.get("floors", String.class) + "층";
            } else {
                allFloorsStr = "반지하" + "/" + house.get("floors", String.class) + "층";
            }
        } else if (house.get("is_octop", Integer.class) == 1) {
            /**옥탑일때**/
            String tempFloor = Integer.toString(floor);
            if (house.get("is_multilayer", Integer.class) == 1) {
                allFloorsStr = tempFloor + "층(옥탑,복층)" + "/" + house.get("floors", String.class) + "층";
            } else {
                allFloorsStr = tempFloor + "층 (옥탑)" + "/" + house.get("floors", String.class) + "층";

            }
        } else if (bfloor < 0) {
            int hacheung = Integer.parseInt("-1");
            // Multiplying by -1 turns the negative floor into its positive basement number.
            allFloorsStr = "B" + Integer.toString(bfloor * hacheung) + "층" + "/" + house.get("floors", String.class) + "층"; /**지하**/
        } else {
            /**전체층일때 고중저**/
            if (floortype == 2) {
                if (midFloor < floor && highFloor < floor) {
                    allFloorsStr = "고층/" + house.get("floors", String.class) + "층";
                } else if (midFloor < floor) {
                    allFloorsStr = "중층/" + house.get("floors", String.class) + "층";
                } else {
                    allFloorsStr = "저층/" + house.get("floors", String.class) + "층";
                }
            } else {
                /**단일 층수일때**/
                String tempFloor = house.get("floor", String.class) + "층";
                allFloorsStr =  tempFloor + "/" + house.get("floors", String.class) + "층";
            }
        }

        return allFloorsStr;
    }

    /**
     * Empty, "null" and "0" all display as "0개". bathroom_count must be present, since isEmpty is
     * called on it.
     */
    private String getBathRoomCount(final House house) {
        String count = "0개";
        String bathroomCount = house.get("bathroom_count", String.class);
        if (!bathroomCount.isEmpty() && !bathroomCount.equals("null") && !bathroomCount.equals("0")) {
            count = bathroomCount + "개";
        }
        return count;
    }

    /**
     * Only 빌라/주택 and 상가/사무실 get " > " and the building form appended. Other types are returned as
     * they are, and building_type must be non-null.
     */
    private String getBuildingType(final House house) {
        String building_type = house.get("building_type", String.class);
        String building_form = house.get("building_form", String.class);

        MDEBUG.d("getBuildingType building_type : " + building_type);
        MDEBUG.d("getBuildingType building_form : " + building_form);

        String result = building_type;
        if (building_type.equals("빌라/주택")) {
            result = building_type + " > " + building_form;
        } else if (building_type.equals("상가/사무실")) {
            result = building_type + " > " + building_form;
        } else if (building_type.equals("빌라/주택") && building_type.equals("상가/사무실")) {
            if (building_type.isEmpty() || building_type.equals("null") || building_type.equals("0")) {
                result = "문의";
            } else {
                result = "";
            }
        }
        MDEBUG.d("getBuildingType building_form : " + result);

        return result;
    }

    /**
     * Delegates formatting of the user's callable hours to UtilsKotlin.
     */
    private String getCallableTime(final User user) {
        return UtilsKotlin.getCallableTime(new CallableTime(user));
    }


}
