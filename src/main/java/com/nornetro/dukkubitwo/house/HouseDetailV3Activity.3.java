package com.nornetro.dukkubitwo.house;

import android.content.Intent;
import android.text.TextUtils;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.JSONGetInterface;
import com.nornetro.dukkubitwo.JSONTypes;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.Utils.UtilsKotlin;
import com.nornetro.dukkubitwo.chat.ChatRoomActivity;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import org.json.JSONException;
import org.json.JSONObject;

public class HouseDetailV3Activity extends NornetroAppBaseActivity {

    private int hidx;

    private ConstraintLayout clBtnChat;

    /**
     * Wraps the house JSON so that fields are read through get(), which returns null rather than
     * throwing.
     */
    class House {
        JSONObject houseJson;
        private House(JSONObject houseJson) {
            MDEBUG.d("House obj : " + houseJson.toString());
            if (houseJson == null) {
                throw new IllegalArgumentException();
            }

            this.houseJson = houseJson;
        }

        /**
         * Returns null for an empty key, a missing or JSON-null key, or any failure while reading
         * or casting. Callers must null-check. The first JSONTypes handler that supports cls
         * decides the conversion. Only when no handler does is the raw value cast, and a type
         * mismatch also yields null.
         */
        public <T> T get(String key, Class<T> cls) {
            if (TextUtils.isEmpty(key)) return null;

            try {
                if (houseJson.isNull(key)) return null;
            } catch (Exception ex) {
                return null;
            }

            try{
                for (JSONGetInterface impl : JSONTypes.getInstance().getTypeList()) {
                    if (impl.isSupport(cls)) {
                        return (T) impl.cast(houseJson, key);
                    }
                }

                return cls.cast(houseJson.get(key));
            } catch (Exception ex) {
                return null;
            }
        }
    }

    /**
     * Same reading contract as House: a null JSON is rejected at construction, and get() returns
     * null on any missing or unreadable field.
     */
    class User {
        JSONObject userJson;
        private User(JSONObject userJson) {
            if (userJson == null) {
                throw new IllegalArgumentException();
            }

            this.userJson = userJson;
        }

        public <T> T get(String key, Class<T> cls) {
            if (TextUtils.isEmpty(key)) return null;

            try {
                if (userJson.isNull(key)) return null;
            } catch (Exception ex) {
                return null;
            }

            try{
                for (JSONGetInterface impl : JSONTypes.getInstance().getTypeList()) {
                    if (impl.isSupport(cls)) {
                        return (T) impl.cast(userJson, key);
                    }
                }

                return cls.cast(userJson.get(key));
            } catch (Exception ex) {
                return null;
            }
        }
    }

    /**
     * Same reading contract as House and User, applied to the agency JSON.
     */
    class Agency {
        JSONObject agencyJson;
        private Agency(JSONObject agencyJson) {
            if (agencyJson == null) {
                throw new IllegalArgumentException();
            }

            this.agencyJson = agencyJson;
        }

        public <T> T get(String key, Class<T> cls) {
            if (TextUtils.isEmpty(key)) return null;

            try {
                if (agencyJson.isNull(key)) return null;
            } catch (Exception ex) {
                return null;
            }

            try{
                for (JSONGetInterface impl : JSONTypes.getInstance().getTypeList()) {
                    if (impl.isSupport(cls)) {
                        return (T) impl.cast(agencyJson, key);
                    }
                }

                return cls.cast(agencyJson.get(key));
            } catch (Exception ex) {
                return null;
            }
        }
    }

    /**
     * Creates a SendBird group channel for a verified house and opens the chat room with it.
     */
    private void createGroupChannelVerifiedHouse(
            List<String> userId, boolean _isDistinct,
            JSONObject houseJsonObj, House houseObject, String customToken, User userObject, Agency agencyObject
    ) {
        MDEBUG.d("connectToSendBird createGroupChannel VerifiedHouse userIds : " + userId);
        loadInitialUserList();

        // The channel name combines the current user's nickname and uidx with customToken and the
        // agency's uidx.
        String _userNicknames = NornetroApplication.loginData.getNickname() +
                "(" + NornetroApplication.loginData.getUidx() + ")" +
                "과(와) " +
                customToken +
                "(" + agencyObject.get("uidx", String.class) + ")" +
                "의 대화";

        // The channel code ties the channel to this house's hidx. Together with _isDistinct, it is
        // what identifies the conversation for this listing.
        String _channelCode = "verifiedHouse::" + houseObject.get("hidx", String.class);
        MDEBUG.d("connectToSendBird createGroupChannel VerifiedHouse name : " + customToken);


        GroupChannel.createChannelWithUserIds(userId, _isDistinct, _userNicknames, "", "", _channelCode, new GroupChannel.GroupChannelCreateHandler() {
            @Override
            public void onResult(GroupChannel groupChannel, SendBirdException e) {
                // On a SendBird error nothing is opened, and the button re-enable at the end of
                // this handler is also skipped.
                if (e != null) {    // Error.
                    return;
                }

                try {
                    MDEBUG.d("connectToSendBird createGroupChannel VerifiedHouse groupChannel : " + groupChannel.toString());
                    MDEBUG.d("connectToSendBird createGroupChannel VerifiedHouse groupChannel : " + groupChannel.getName());

                    String _houseAddress = "";
                    String _houseThumbnailImageURL = "";
                    String _seller_uidx = "";
                    String _house_contract = "";
                    String _house_price = "";
                    String _otherUserNickname = "";
                    String _otherUserProfileURL= "";

                    if (!UtilsClass.isEmpty(houseObject.get("sigudong", String.class))) {
                        _houseAddress = houseObject.get("sigudong", String.class);
                    }

                    // getString throws JSONException when the key is absent. That exception, and
                    // the same one from the "user" and "peterVerified" reads below, skips opening
                    // the chat room.
                    if (!UtilsClass.isEmpty(houseJsonObj.getString("first_thumnail_image"))) {
                        _houseThumbnailImageURL = houseJsonObj.getString("first_thumnail_image");
                    }

                    // _seller_uidx holds the agency name, and only when an agency object is
                    // present. It stays "" otherwise.
                    if (!houseJsonObj.isNull("agency")) {
                        if (!UtilsClass.isEmpty(agencyObject.get("agency_name", String.class))) {
                            _seller_uidx = agencyObject.get("agency_name", String.class);
                        }
                    }

                    if (!TextUtils.isEmpty(houseObject.get("contract_type", String.class))) {
                        switch (houseObject.get("contract_type", String.class)) {
                            case "월세":
                                _house_contract = "월";
                                _house_price = getFormatedDeposit(houseObject);
                                // Removes the last two characters. The check assumes the text then
                                // ends in "만원", which leaves an open amount for the "/monthly fee"
                                // to follow.
                                if (_house_price.contains("억") && _house_price.contains("만원")) {
                                    _house_price = _house_price.substring(0, _house_price.length() - 2);
                                }
                                _house_price = _house_price + "/" + getFormatedMonthlyFee(houseObject);
                                // Removes the last two characters of the combined string, which
                                // are the end of the monthly-fee part.
                                _house_price = _house_price.substring(0, _house_price.length() - 2);
                                break;
                            case "전세":
                                _house_contract = "전";
                                _house_price = getFormatedDeposit(houseObject);

                                if (_house_price.contains("억") && _house_price.contains("만원")) {
                                    _house_price = _house_price.substring(0, _house_price.length() - 2);
                                } else {
                                    if (_house_price.contains("억")) {
                                        _house_price = getFormatedDeposit(houseObject);
                                    }
                                }
                                break;
                            case "매매":
                                _house_contract = "매";
                                _house_price = getFormatedDeposit(houseObject);

                                if (_house_price.contains("억") && _house_price.contains("만원")) {
                                    _house_price = _house_price.substring(0, _house_price.length() - 2);
                                } else {
                                    if (_house_price.contains("억")) {
                                        _house_price = getFormatedDeposit(houseObject);
                                    }
                                }
                                break;
                            case "단기":
                                _house_contract = "단";
                                _house_price = getFormatedDeposit(houseObject) + "/" + getFormatedMonthlyFee(houseObject);
                                // Removes the last two characters, then any remaining "원", so both
                                // halves of the deposit/fee pair are bare amounts.
                                _house_price = _house_price.substring(0, _house_price.length() - 2).replace("원", "");
                                break;
                            case "단기임대":
                                _house_contract = "단";
                                _house_price = getFormatedDeposit(houseObject) + "/" + getFormatedMonthlyFee(houseObject);
                                _house_price = _house_price.substring(0, _house_price.length() - 2);
                                _house_price = _house_price.replace("원", "");
                                break;
                            default:
                                _house_contract = "";
                                _house_price = "";
                        }
                    }

                    if (!UtilsClass.isEmpty(houseJsonObj.getJSONObject("user").getString("name"))) {
                        // When the listing is flagged as verified, a fixed center label replaces
                        // the registrant's name entirely, and no agency name is appended.
                        if (houseJsonObj.getString("peterVerified").equals("true")) {
                            _otherUserNickname = "예시 확인매물 관리센터";
                            MDEBUG.d("connectToSendBird createGroupChannel VerifiedHouse _otherUserNickname 1 : " + _otherUserNickname);
                        } else {
                            _otherUserNickname = houseJsonObj.getJSONObject("user").getString("name");
                            MDEBUG.d("connectToSendBird createGroupChannel VerifiedHouse _otherUserNickname 2 : " + _otherUserNickname);

                            if (!houseJsonObj.isNull("agency")) {
                                // If agency_name is empty, _seller_uidx is used as the fallback.
                                // It can only be the same agency name or "", so in that case the
                                // nickname ends with a bare comma.
                                _otherUserNickname = _otherUserNickname + "," +
                                        (!UtilsClass.isEmpty(agencyObject.get("agency_name", String.class)) ? agencyObject.get("agency_name", String.class) : _seller_uidx);
                                MDEBUG.d("connectToSendBird createGroupChannel VerifiedHouse _otherUserNickname 3 : " + _otherUserNickname);
                            }
                            MDEBUG.d("connectToSendBird createGroupChannel VerifiedHouse _otherUserNickname 4 : " + _otherUserNickname);
                        }
                    }
                    MDEBUG.d("connectToSendBird createGroupChannel VerifiedHouse _otherUserNickname 5 : " + _otherUserNickname);

                    if (!UtilsClass.isEmpty(houseJsonObj.getJSONObject("user").getString("profile_img_path"))) {
                        _otherUserProfileURL = houseJsonObj.getJSONObject("user").getString("profile_img_path");
                    }

                    //Channel 생성해서 인텐트로 넘겨줌
                    Intent intent = new Intent(HouseDetailV3Activity.this, ChatRoomActivity.class);
                    intent.putExtra("EXTRA_NEW_CHANNEL_URL", groupChannel.getUrl());
                    intent.putExtra("lastSeenHouseAddress",         _houseAddress);
                    intent.putExtra("lastSeenHouseThumbnailImageURL", _houseThumbnailImageURL);
                    intent.putExtra("lastSeenHouseContract",        _house_contract);
                    intent.putExtra("originHouseContract",          houseObject.get("contract_type", String.class));
                    intent.putExtra("lastSeenHousePrice",           _house_price);
                    intent.putExtra("otherUserNickname",            _otherUserNickname);
                    intent.putExtra("otherUserProfileURL",          _otherUserProfileURL);
                    intent.putExtra("otherUserContact",             userObject.get("safe_number", String.class));
                    intent.putExtra("otherUserType",                userObject.get("user_type", String.class));
                    intent.putExtra("otherUserPhone",               userObject.get("mobile_phone", String.class));
                    intent.putExtra("hidx",                         houseObject.get("hidx", String.class));
                    intent.putExtra("subject",                      houseObject.get("subject", String.class));
                    intent.putExtra("building_type",                houseObject.get("building_type", String.class));
                    intent.putExtra("client_type",                  getClientType(houseJsonObj));
                    intent.putExtra("uidx",                         userObject.get("uidx", String.class));
                    intent.putExtra("callabletime",                 UtilsClass.assertCallableTime(new HouseDetailV3Activity.CallableTime(userObject)));
                    // For 전세 or 매매 the deposit is passed as "price". Every other contract type
                    // passes the monthly fee.
                    intent.putExtra("price",                        !houseObject.get("contract_type", String.class).contains("전세") &&
                            !houseObject.get("contract_type", String.class).contains("매매") ?
                            houseObject.get("monthly_fee", String.class) :
                            houseObject.get("deposit", String.class));

                    // The extra is added only when the flag is "true". Otherwise the key is absent
                    // from the intent rather than set to "false".
                    if (houseJsonObj.getString("peterVerified").equals("true")) {
                        intent.putExtra("peterVerified", "true");
                    }

                    // Request code 1001 identifies this chat launch in the result callback.
                    HouseDetailV3Activity.this.startActivityForResult(intent, 1001);
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                // Reached both after the chat room is started and after a JSON error has been
                // logged.
                clBtnChat.setEnabled(true);
            }
        });
    }

    /**
     * Json데이터에서 문자를 보낼 떄 사용되는 값을 분리해서 확인하는 함수.
     */
    private boolean distinguishSmsField(House houseJsonObj) {
        // This returns true only when hidx is set, deposit and monthly_fee are both readable as
        // Integer, the address is non-empty, and the contract type is non-empty.
        if(hidx == 0){
            return false;
        }

        if (houseJsonObj.get("deposit", Integer.class) == null) {
            return false;
        }

        if (houseJsonObj.get("monthly_fee", Integer.class) == null) {
            return false;
        }

        if (TextUtils.isEmpty(getHouseAddress(houseJsonObj))) {
            return false;
        }

        if (TextUtils.isEmpty(houseJsonObj.get("contract_type", String.class))) {
            return false;
        }

        return true;
    }

    private String getAgencyAddress(Agency agencyJsonObj) {
        String _agencyAddress = "";
        String _roadAddress = agencyJsonObj.get("road_address", String.class);
        String _jibunAddress = agencyJsonObj.get("jibun_address", String.class);

        // The road address is preferred. The jibun address is the fallback, and "" is returned
        // when both are empty.
        if (!TextUtils.isEmpty(_roadAddress)) {
            _agencyAddress = _roadAddress;
        } else {
            if (!TextUtils.isEmpty(_jibunAddress)) {
                _agencyAddress = _jibunAddress;
            }
        }
        return _agencyAddress;
    }

    private String getAllFloors(House houseJsonObjForHouse) {
        Integer floor = houseJsonObjForHouse.get("floor", Integer.class);
        Integer floors = houseJsonObjForHouse.get("floors", Integer.class);
        Integer floor_type = houseJsonObjForHouse.get("floor_type", Integer.class);
        // The total floor count is split into thirds using integer division. For 15 floors the
        // thirds are 5 and 10, so with floor_type 2, floor 11 and above is 고층, floors 6 to 10 are
        // 중층, and floors up to 5 are 저층.
        Integer floorSetOne = floors / 3;
        Integer floorOne = floorSetOne * 1;
        Integer floorTwo = floorSetOne * 2;
        String _allFloors = "";

        int currentFloor = houseJsonObjForHouse.get("floor", Integer.class);

        // The order of the branches sets precedence: half-underground first, then rooftop, then
        // negative floors, then ordinary floors. A half-underground unit that is not multilayer
        // omits its own floor number.
        if (houseJsonObjForHouse.get("is_half_underground", Integer.class) == 1) {
            String currentFloorToString = Integer.toString(currentFloor);

            if (houseJsonObjForHouse.get("is_multilayer", Integer.class) == 1) {
                _allFloors = currentFloorToString + "층(반지하,복층)/" + houseJsonObjForHouse.get("floors", String.class) + "층";
            } else {
                _allFloors = "반지하" + "/" + houseJsonObjForHouse.get("floors", String.class) + "층";
            }
        } else if (houseJsonObjForHouse.get("is_octop", Integer.class) == 1) {
            String currentFloorToString = Integer.toString(floor);

            if (houseJsonObjForHouse.get("is_multilayer", Integer.class) == 1) {
                _allFloors = currentFloorToString + "층(옥탑,복층)/" + houseJsonObjForHouse.get("floors", String.class) + "층";
            } else {
                _allFloors = currentFloorToString + "층" + " (옥탑)/" + houseJsonObjForHouse.get("floors", String.class) + "층";
            }
        } else if (currentFloor < 0) {
            // A negative floor is shown as a basement number. For example, -1 with 15 floors gives
            // "B1층/15층".
            String currentFloorToString = Integer.toString(currentFloor * -1);
            _allFloors = "B" + currentFloorToString + "층/" + houseJsonObjForHouse.get("floors", String.class) + "층";
        } else {
            if (floor_type == 2) {
                if (floorOne < floor && floorTwo < floor) {
                    _allFloors = "고층/" + houseJsonObjForHouse.get("floors", String.class) + "층";
                } else if (floorOne < floor) {
                    _allFloors = "중층/" + houseJsonObjForHouse.get("floors", String.class) + "층";
                } else {
                    _allFloors = "저층/" + houseJsonObjForHouse.get("floors", String.class) + "층";
                }
            } else {
                _allFloors = houseJsonObjForHouse.get("floor", String.class);
                _allFloors = _allFloors + "층/" + houseJsonObjForHouse.get("floors", String.class) + "층";
            }
        }
        return _allFloors;
    }

    private String getBathRoomCount(House houseJsonObj) {
        String _bathroomCount = "";
        _bathroomCount = houseJsonObj.get("bathroom_count", String.class);

        // The JSON text "null" and "0" are both treated as no bathrooms and shown as "0개".
        if (_bathroomCount.isEmpty() || _bathroomCount.equals("null") || _bathroomCount.equals("0")) {
            _bathroomCount = "0개";
        } else {
            _bathroomCount = _bathroomCount + "개";
        }
        return _bathroomCount;
    }

    private String getBuildingType(House houseJsonObj) {
        String _buildingType = "";
        _buildingType = houseJsonObj.get("building_type", String.class);
        String _buildingForm = houseJsonObj.get("building_form", String.class);

        // Only 빌라/주택 and 상가/사무실 get the building form appended after " > ". Other types are
        // returned unchanged.
        if (_buildingType.equals("빌라/주택")) {
            _buildingType = _buildingType + " > " + _buildingForm;
        } else if (_buildingType.equals("상가/사무실")) {
            _buildingType = _buildingType + " > " + _buildingForm;
        } else if (_buildingType.equals("빌라/주택") || _buildingType.equals("상가/사무실")) {
            if (_buildingType.isEmpty() || _buildingType.equals("null") || _buildingType.equals("0")) {
                _buildingType = "문의";
            } else {
                _buildingType = "";
            }
        }
        return _buildingType;
    }

    private String getBuildingname(House houseJsonObj) {
        String _buildingName = "-";
        _buildingName = houseJsonObj.get("building_name", String.class);

        // An empty or missing name is shown as "-".
        if (!TextUtils.isEmpty(_buildingName)) {
            return _buildingName;
        }

        return "-";
    }

    private String getCallableTime(User userJsonObj) {
        String callableTime = "";
        callableTime = UtilsKotlin.getCallableTimev2(new CallableTime(userJsonObj));
        return callableTime;
    }

    private String getClientType(JSONObject houseJsonObj) throws JSONException {
        String _sellerType = "";

        if (!houseJsonObj.isNull("registrant")) {
            _sellerType = houseJsonObj.getJSONObject("registrant").optString("client_type", null);
        }

        // A missing registrant, an empty type, any value containing 기타, and "etc" are all shown as
        // "기타 관계자".
        if (UtilsClass.isEmpty(_sellerType) || _sellerType.contains("기타") || _sellerType.equals("etc")) {
            _sellerType = "기타 관계자";
        }
        return _sellerType;
    }

    private String getCompletionDate(House houseObjForHouse) {
        String _completionDate = "-";
        String buildingDate = houseObjForHouse.get("building_date", String.class);

        // Without a building_date the placeholder "-" is kept.
        if(!UtilsClass.isEmpty(buildingDate)){
            _completionDate = UtilsClass.transDateformathanyyyy_mm_dd(buildingDate);
        }

        return _completionDate;
    }

    private String getContact(JSONObject houseJsonObj, House houseJsonObjForHouse, User userObject, Agency agencyObject) {
        try {
            String _contact = "";

            String _prefix = houseJsonObjForHouse.get("c_device", String.class);
            // Contacts are tried in priority order, and the first non-empty one wins.
            // pp_safe_number is considered only when c_device is "cro". After that come the user's
            // safe_number, mobile_phone and office_phone. Any exception returns "".
            if (_prefix != null && _prefix.equals("cro") && TextUtils.isEmpty(_contact)) {
                if (!UtilsClass.isEmpty(houseJsonObj.getString("pp_safe_number"))) {
                    _contact = houseJsonObj.getString("pp_safe_number");
                }
            }

            if (TextUtils.isEmpty(_contact)) {
                if (!TextUtils.isEmpty(userObject.get("safe_number", String.class))) {
                    _contact = userObject.get("safe_number", String.class);
                }
            }

            if (TextUtils.isEmpty(_contact)) {
                if (!TextUtils.isEmpty(userObject.get("mobile_phone", String.class))) {
                    _contact = userObject.get("mobile_phone", String.class);
                }
            }

            if (TextUtils.isEmpty(_contact)) {
                if (!TextUtils.isEmpty(userObject.get("office_phone", String.class))) {
                    _contact = userObject.get("office_phone", String.class);
                }
            }

            MDEBUG.d("getContact contact : " + _contact);

            return _contact;
        } catch (Exception ex) {
            return "";
        }
    }

    private String getCtrtTerm(House houseObjForHouse) {
        String ctrtStart = houseObjForHouse.get("ctrtStart", String.class);
        String ctrtEnd = houseObjForHouse.get("ctrtEnd", String.class);

        if (!TextUtils.isEmpty(ctrtStart) && !TextUtils.isEmpty(ctrtEnd)) {
            try {
                // SimpleDateFormat is lenient by default, so an all-zero timestamp would roll over
                // into a real, earlier date instead of failing. The zero pair is therefore
                // returned as literal zero dates. This applies only when both ends are zero; a
                // single zero value still goes through the parser.
                if (ctrtStart.equals("0000-00-00 00:00:00") && ctrtEnd.equals("0000-00-00 00:00:00")) {
                    return "0000-00-00" + " ~ " + "0000-00-00";
                } else {
                    SimpleDateFormat beforeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREAN);
                    SimpleDateFormat afterFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREAN);

                    Date ctrtStartToDate = beforeFormat.parse(ctrtStart);
                    Date ctrtEndToDate = beforeFormat.parse(ctrtEnd);

                    ctrtStart = afterFormat.format(ctrtStartToDate);
                    ctrtEnd = afterFormat.format(ctrtEndToDate);

                    return ctrtStart + " ~ " + ctrtEnd;
                }
            } catch (Exception e) {
                return "문의";
            }
        } else {
            return "문의";
        }
    }

    private String getDirection(House houseJsonObj) {
        String _directionBaseName = houseJsonObj.get("directionBaseName", String.class);
        String _direction = houseJsonObj.get("direction", String.class);
        String _buildingType = houseJsonObj.get("building_type", String.class);

        if (TextUtils.isEmpty(_directionBaseName)) {
            _directionBaseName = "-";
        }

        if (TextUtils.isEmpty(_direction)) {
            _direction = "-";
        }

        // Commercial listings label the direction relative to the main entrance instead of
        // directionBaseName. Either missing part becomes "-".
        if (_buildingType.equals("상가/사무실")) {
            _direction = "주된 출입구/" + _direction;
        } else {
            _direction = _directionBaseName + "/" + _direction;
        }
        return _direction;
    }

    private String getExpenseConversion(House houseJsonObj) {
        String _maintenanceCostTen = "";
        String maintenanceCost = "";

        try {
            maintenanceCost = houseJsonObj.get("maintenance_cost", String.class);
            BigDecimal value = new BigDecimal(maintenanceCost);
            BigDecimal divisor = new BigDecimal("10000");

            if (maintenanceCost.equals("0")) {
                _maintenanceCostTen = "없음";
            } else {
                // Divides by 10000 to one decimal, truncating, then drops a trailing ".0". For
                // example, 55000 gives "5.5", 50000 gives "5", and 57890 gives "5.7". A null or
                // non-numeric cost throws in the constructor and returns "".
                _maintenanceCostTen = String.valueOf(value.divide(divisor, 1, BigDecimal.ROUND_DOWN));
                String afterDot = _maintenanceCostTen.substring(_maintenanceCostTen.length() - 1, _maintenanceCostTen.length());

                if (afterDot.equals("0")) {
                    _maintenanceCostTen = String.format("%.0f", Double.parseDouble(_maintenanceCostTen));
                } else {
                    _maintenanceCostTen = String.valueOf(value.divide(divisor, 1, BigDecimal.ROUND_DOWN));
                }
            }

            return _maintenanceCostTen;
        } catch (Exception e) {
            return "";
        }
    }

    private String getExpenseIncluded(House houseJsonObj) {
        String _maintenanceIncluded = "";
        _maintenanceIncluded = houseJsonObj.get("maintenance_included", String.class);

        // An empty value or "0" means nothing is included and is shown as "-".
        if (TextUtils.isEmpty(_maintenanceIncluded) || _maintenanceIncluded.equals("0")) {
            _maintenanceIncluded = "-";
        }
        return _maintenanceIncluded;
    }

    private String getExpenseTransactionInfoConversion(House houseJsonObj) {
        String _maintenanceCostTen = "";
        String _maintenanceCostAndTen = "";

        String maintenanceCost = "";

        try {
            maintenanceCost = houseJsonObj.get("maintenance_cost", String.class);
            BigDecimal value = new BigDecimal(maintenanceCost);
            BigDecimal divisor = new BigDecimal("10000");

            if (TextUtils.isEmpty(maintenanceCost) || maintenanceCost.equals("0")) {
                _maintenanceCostTen = "없음";
            } else {
                // Divides by 10000 to one decimal, truncating. For example, 57890 becomes "5.7",
                // which is shown as "5만 7천원". 5000 becomes "0.5", shown as "5천원". 50000 becomes
                // "5.0", shown as "5만원". An empty or non-numeric cost throws in the BigDecimal
                // constructor above, so it returns "-" and never reaches the emptiness check.
                _maintenanceCostTen = String.valueOf(value.divide(divisor, 1, BigDecimal.ROUND_DOWN));
                String afterDot = _maintenanceCostTen.substring(_maintenanceCostTen.length() - 1, _maintenanceCostTen.length());

                if (afterDot.equals("0")) {
                    _maintenanceCostTen = String.format("%.0f", Double.parseDouble(_maintenanceCostTen));
                    _maintenanceCostTen = _maintenanceCostTen + "만원";
                } else {
                    int dotLocation = _maintenanceCostTen.indexOf(".");
                    String front = _maintenanceCostTen.substring(0, dotLocation);
                    String back = _maintenanceCostTen.substring(dotLocation + 1);

                    if (front.equals("0")) {
                        _maintenanceCostAndTen = back;
                    } else {
                        _maintenanceCostAndTen = front + "만 " + back;
                    }

                    _maintenanceCostTen = _maintenanceCostAndTen + "천원";
                }
            }
            return _maintenanceCostTen;
        } catch (Exception e) {
            return "-";
        }
    }

    private String getFormatedDeposit(House houseObjForHouse) {
        String _deposit = "";
        String deposit = houseObjForHouse.get("deposit", String.class);

        if (!TextUtils.isEmpty(deposit)) {
            try {
                String testFormat = UtilsClass.makeDepositPrice(deposit);
                int lastNokIdx = testFormat.lastIndexOf("억");

                if (testFormat.substring(lastNokIdx + 1).length() == 1) {
                    _deposit = UtilsClass.makeDepositPrice(deposit);
                } else {
                    _deposit = UtilsClass.makeDepositPrice(deposit);
                }
            } catch (Exception ex) {
                // A formatting failure returns "-", which is distinct from the "문의" returned for a
                // missing deposit.
                return "-";
            }
        } else {
            return "문의";
        }

        return _deposit;
    }

    private String getFormatedMonthlyFee(House houseObjForHouse) {
        String _monthlyFee = "";
        String monthlyFee = houseObjForHouse.get("monthly_fee", String.class);

        if (!TextUtils.isEmpty(monthlyFee)) {
            try {
                MDEBUG.d("getFormatedMonthlyFee : " + UtilsClass.makeDepositPrice(monthlyFee));

                _monthlyFee = UtilsClass.makeDepositPrice(monthlyFee);
            } catch (Exception e) {
                // Both a missing fee and a formatting failure return "문의".
                return "문의";
            }
        } else {
            return "문의";
        }

        return _monthlyFee;
    }

    private String getFormatedParcelPrice(House houseObjForHouse) {
        String _parcelPrice = "";
        String parcelPrice = houseObjForHouse.get("parcel_price", String.class);

        if (!TextUtils.isEmpty(parcelPrice)) {
            try {
                String testFormat = UtilsClass.makeDepositPrice(parcelPrice);
                int lastNokIdx = testFormat.lastIndexOf("억");

                if (testFormat.substring(lastNokIdx + 1).length() == 1) {
                    _parcelPrice = UtilsClass.makeDepositPrice(parcelPrice);
                } else {
                    _parcelPrice = UtilsClass.makeDepositPrice(parcelPrice);
                }
            } catch (Exception ex) {
                // Both a formatting failure and a missing parcel price return "문의".
                return "문의";
            }
        } else {
            return "문의";
        }

        return _parcelPrice;
    }

}
