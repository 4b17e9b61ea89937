package com.nornetro.dukkubitwo.house;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.JSONGetInterface;
import com.nornetro.dukkubitwo.JSONTypes;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.chat.ChatRoomActivity;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.nornetro.dukkubitwo.sendbrid.ConnectionManager;
import com.google.gson.JsonObject;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;

import io.reactivex.Observable;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class HouseDetailV3Activity extends NornetroAppBaseActivity {

    private ConstraintLayout clBtnChat;

    private int hidx;
    private boolean mIsDistinct = true;
    private List<String> mSelectedIds;

    class Agency {
        JSONObject agencyJson;
        private Agency(JSONObject agencyJsonObj) {
            if (agencyJsonObj == null) {
                throw new IllegalArgumentException();
            }

            this.agencyJson = agencyJsonObj;
        }

        public  <T> T get(String key, Class<T> type) {
            if (TextUtils.isEmpty(key)) { return null; }

            try {
                if (this.agencyJson.isNull(key)) { return null; }

                for(JSONGetInterface jGet: JSONTypes.getInstance().getTypeList()) {
                    if (jGet.isSupport(type)) {
                        return (T)jGet.cast(this.agencyJson, key);
                    }
                }

                Object obj = this.agencyJson.get(key);
                return type.cast(obj);
            }
            catch(Exception ex) {
                return null;
            }
        }
    }


    class User {
        JSONObject userJson;

        private User(JSONObject userJsonObj) {
            if (userJsonObj == null) {
                throw new IllegalArgumentException();
            }

            this.userJson = userJsonObj;
        }


        public  <T> T get(String key, Class<T> type) {
            if (TextUtils.isEmpty(key)) { return null; }

            try {
                if (this.userJson.isNull(key)) { return null; }

                for(JSONGetInterface jGet: JSONTypes.getInstance().getTypeList()) {
                    if (jGet.isSupport(type)) {
                        return (T)jGet.cast(this.userJson, key);
                    }
                }

                Object obj = this.userJson.get(key);
                return type.cast(obj);
            }
            catch(Exception ex) {
                return null;
            }
        }
    }



    class House {
        JSONObject houseJson;
        private House(JSONObject jsonObject) {
            MDEBUG.d("House obj : " + jsonObject.toString());
            if (jsonObject == null) {
                throw new IllegalArgumentException();
            }

            this.houseJson = jsonObject;
        }

        public  <T> T get(String key, Class<T> type) {
            if (TextUtils.isEmpty(key)) { return null; }

            try {
                if (this.houseJson.isNull(key)) { return null; }

                for(JSONGetInterface jGet: JSONTypes.getInstance().getTypeList()) {
                    if (jGet.isSupport(type)) {
                        return (T)jGet.cast(this.houseJson, key);
                    }
                }

                Object obj = this.houseJson.get(key);
                return type.cast(obj);
            }
            catch(Exception ex) {
                return null;
            }
        }
    }
    private void connectToSendBird(JSONObject json, House house, String otherNickname, User user, Agency agency) {
        clBtnChat.setEnabled(false);

        ConnectionManager.login(NornetroApplication.loginData.getUidx(), new SendBird.ConnectHandler() {
            @Override
            public void onConnected(com.sendbird.android.User sendBirdUser, SendBirdException e) {
                if (e != null) {
                    // Error!
                    clBtnChat.setEnabled(true);

                    Toast.makeText(
                            HouseDetailV3Activity.this, "sendBird login failed", Toast.LENGTH_SHORT)
                            .show();

                    return;
                }

                MDEBUG.d("connectToSendBird 1");

                if(!UtilsClass.isEmpty(NornetroApplication.loginData.getUser_type())) {
                    if (NornetroApplication.loginData.getUser_type().equals("agent") || NornetroApplication.loginData.getUser_type().equals("gosin")) {
                        String nickname = NornetroApplication.loginData.getNickname()+","+NornetroApplication.loginData.getAgency_name();
                        MDEBUG.d("connectToSendBird 2");
                        UtilsClass.updateCurrentUserInfo(nickname, NornetroApplication.loginData.getProile_image());

                    } else {
                        UtilsClass.updateCurrentUserInfo(NornetroApplication.loginData.getNickname(), NornetroApplication.loginData.getProile_image());
                        MDEBUG.d("connectToSendBird 3");
                    }

                }


                SendBird.registerPushTokenForCurrentUser(NornetroApplication.pushToken, true, null);


                MDEBUG.d("connectToSendBird mSelectedIds : " + mSelectedIds.toString());
                try {
                    if (!UtilsClass.isEmpty(json.getString("peterVerified")) && json.getString("peterVerified").equals("true")) {
                        String _agencyName = "";
                        _agencyName = agency.get("uidx",String.class);//부동산 uidx로 request 발생

                        mSelectedIds.add(_agencyName);
                        createGroupChannelVerifiedHouse(mSelectedIds, mIsDistinct, json, house, otherNickname, user, agency);
                    } else {
                        String _house_uidx = house.get("uidx", String.class);

                        mSelectedIds.add(_house_uidx);

                        createGroupChannel(mSelectedIds, mIsDistinct, json, house, otherNickname, user, agency);
                    }

                } catch (JSONException er){
                    er.printStackTrace();
                }

            }
        });
    }

    private void connectToSendBirdOther(JSONObject json, House house, User user, Agency agency) {
        clBtnChat.setEnabled(false);

        // Log in as the house owner first to set the owner's profile, then reconnect as the current user
        String _house_uidx = house.get("uidx", String.class);
        ConnectionManager.login(_house_uidx, new SendBird.ConnectHandler() {
            @Override
            public void onConnected(com.sendbird.android.User sendBirdUser, SendBirdException e) {
                if (e != null) {
                    // Error!
                    clBtnChat.setEnabled(true);

                    Toast.makeText(
                            HouseDetailV3Activity.this, "sendBird login failed", Toast.LENGTH_SHORT)
                            .show();

                    return;
                }


                try {
                    String _name = user.get("name", String.class);
                    String _profile_img = "";
                    if(!UtilsClass.isEmpty(user.get("profile_img",String.class))) {
                        _profile_img = user.get("profile_img", String.class);
                    }

                    clBtnChat.setEnabled(true);
                    if(!json.isNull("agency") && !UtilsClass.isEmpty(agency.get("agency_name",String.class))) {

                        if (!UtilsClass.isEmpty(json.getString("peterVerified")) && json.getString("peterVerified").equals("true")) {
                            _name = "우리집 확인매물 관리센터";
                            UtilsClass.updateCurrentUserInfo("우리집 확인매물 관리센터", _profile_img);
                            MDEBUG.d("connectToSendBirdOther peterVerified name + agencyname : " + "우리집 확인매물 관리센터");
                        }
                        else {
                            UtilsClass.updateCurrentUserInfo(_name + "," + agency.get("agency_name", String.class), _profile_img);
                            MDEBUG.d("connectToSendBirdOther name + agencyname : " + _name + "," + agency.get("agency_name", String.class));
                        }
                    }
                    else {
                        UtilsClass.updateCurrentUserInfo(_name, _profile_img);
                        MDEBUG.d("connectToSendBirdOther name 1 : " + _name);
                    }

                    UtilsClass.sendBirdDisconnect();

                    MDEBUG.d("connectToSendBirdOther _houseName 1 : " + _name);
                    final String _houseName = _name;


                    connectToSendBird(json, house, _houseName, user, agency);

                }
                catch (JSONException ex) {

                    ex.printStackTrace();
                }

            }
        });
    }

    private Observable<JsonObject> createDetailObservable(RequestApi api) {
        return api.requestHouseDetail(hidx, TextUtils.isEmpty(NornetroApplication.loginData.getUidx()) ? "" : NornetroApplication.loginData.getUidx());
    }

    private void createGroupChannel(List<String> userIds, boolean isDistinct, JSONObject json, House house, String _otherNickname, User user, Agency agency) {


        MDEBUG.d("userIds : " + userIds);
        loadInitialUserList();

        GroupChannel.createChannelWithUserIds(userIds, isDistinct, NornetroApplication.loginData.getNickname()+"("+NornetroApplication.loginData.getUidx()+")과(와) "+_otherNickname+"("+house.get("uidx",String.class)+")의 대화", "", "", new GroupChannel.GroupChannelCreateHandler() {
            @Override
            public void onResult(GroupChannel groupChannel, SendBirdException e) {
                if (e != null) {
                    // Error!
                    return;
                }
                try {

                    String _address = "";

                    if(!UtilsClass.isEmpty(house.get("sigudong",String.class))) {
                        _address = house.get("sigudong", String.class);
                    }

                    String _image = "";

                    if(!UtilsClass.isEmpty(json.getString("first_thumnail_image"))) {
                        _image = json.getString("first_thumnail_image");
                    }

                    String _agentalName = "";

                    if(!json.isNull("agency") && !UtilsClass.isEmpty(agency.get("agency_name",String.class))) {
                        _agentalName = agency.get("agency_name",String.class);
                    }

                    String _type = "";
                    String _priceResult = "";

                    if(!TextUtils.isEmpty(house.get("contract_type",String.class))) {
                        switch (house.get("contract_type", String.class)) {
                            case "매매":
                                _type = "매";
                                _priceResult = getFormatedDeposit(house);
                                if(_priceResult.contains("억") && _priceResult.contains("만원"))
                                    _priceResult = _priceResult.substring(0, _priceResult.length()-2);
                                else if(_priceResult.contains("억"))
                                    _priceResult = getFormatedDeposit(house);
                                break;
                            case "전세":
                                _type = "전";

                                _priceResult = getFormatedDeposit(house);
                                if(_priceResult.contains("억") && _priceResult.contains("만원"))
                                    _priceResult = _priceResult.substring(0, _priceResult.length()-2);
                                else if(_priceResult.contains("억"))
                                    _priceResult = getFormatedDeposit(house);
                                break;
                            case "월세":
                                _type = "월";
                                _priceResult = getFormatedDeposit(house);
                                if(_priceResult.contains("억") && _priceResult.contains("만원"))
                                    _priceResult = _priceResult.substring(0, _priceResult.length()-2);

                                _priceResult = _priceResult + "/" + getFormatedMonthlyFee(house);
                                _priceResult = _priceResult.substring(0, _priceResult.length()-2);
                                break;
                            case "단기":
                                _type = "단";
                                _priceResult = getFormatedDeposit(house) + "/" + getFormatedMonthlyFee(house);
                                _priceResult = _priceResult.substring(0, _priceResult.length() - 2);
                                _priceResult = _priceResult.replace("원","");
                                break;
                            case "단기임대":
                                _type = "단";
                                _priceResult = getFormatedDeposit(house) + "/" + getFormatedMonthlyFee(house);
                                _priceResult = _priceResult.substring(0, _priceResult.length() - 2);
                                _priceResult = _priceResult.replace("원","");
                                break;
                        }
                    }

                    String _otherUserNickname = "";
                    if(!UtilsClass.isEmpty(json.getJSONObject("user").getString("name"))) {

                        _otherUserNickname = json.getJSONObject("user").getString("name");

                        if(!json.isNull("agency")) {
                            _otherUserNickname = _otherUserNickname+","+(!UtilsClass.isEmpty(agency.get("agency_name",String.class)) ? agency.get("agency_name",String.class) : _agentalName);
                        }
                    }
                    MDEBUG.d("connectToSendBird createGroupChannel _otherUserNickname : " + _otherUserNickname);

                    String _profile_img_path = "";
                    if(!UtilsClass.isEmpty(json.getJSONObject("user").getString("profile_img_path"))) {
                        _profile_img_path = json.getJSONObject("user").getString("profile_img_path");
                    }

                    Intent intent = new Intent(HouseDetailV3Activity.this, ChatRoomActivity.class);

                    intent.putExtra("EXTRA_NEW_CHANNEL_URL", groupChannel.getUrl());
                    intent.putExtra("lastSeenHouseAddress", _address);
                    intent.putExtra("lastSeenHouseThumbnailImageURL", _image);
                    intent.putExtra("lastSeenHouseContract", _type);
                    intent.putExtra("originHouseContract", house.get("contract_type",String.class));
                    intent.putExtra("lastSeenHousePrice", _priceResult);
                    intent.putExtra("otherUserNickname", _otherUserNickname);
                    intent.putExtra("otherUserProfileURL", _profile_img_path);
                    intent.putExtra("otherUserContact", user.get("safe_number",String.class));
                    intent.putExtra("otherUserType", user.get("user_type",String.class));
                    intent.putExtra("otherUserPhone", user.get("mobile_phone",String.class));
                    intent.putExtra("hidx", house.get("hidx",String.class));
                    intent.putExtra("subject", house.get("subject",String.class));
                    intent.putExtra("building_type", house.get("building_type",String.class));
                    intent.putExtra("client_type", getClientType(json));

                    intent.putExtra("uidx", user.get("uidx",String.class));
                    intent.putExtra("callabletime", UtilsClass.assertCallableTime(new CallableTime(user)));

                    if(house.get("contract_type",String.class).contains("전세") || house.get("contract_type",String.class).contains("매매"))
                        intent.putExtra("price", house.get("deposit", String.class));
                    else
                        intent.putExtra("price", house.get("monthly_fee", String.class));

                    startActivityForResult(intent, 1001);
                }
                catch (JSONException ex){
                    ex.printStackTrace();
                }

                clBtnChat.setEnabled(true);
            }
        });

    }

}
