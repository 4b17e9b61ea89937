package com.nornetro.dukkubitwo.chat;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.RequestManager;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.JSONGetInterface;
import com.nornetro.dukkubitwo.JSONTypes;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.adapter.ChatAdapter;
import com.nornetro.dukkubitwo.adapter.EmogiAdapter;
import com.nornetro.dukkubitwo.adapter.TextConAdapter;
import com.nornetro.dukkubitwo.adapter.UploadPhotoAdapter;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.etc.SoftKeyBoard;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.nornetro.dukkubitwo.sendbirdUtils.TextUtils;
import com.google.gson.JsonObject;
import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.Member;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatRoomActivity extends NornetroAppBaseActivity {

    private static final int PERMISSION_WRITE_EXTERNAL_STORAGE = 0x0d;
    private static final String CONNECTION_HANDLER_ID = "CONNECTION_HANDLER_GROUP_CHAT";
    private static final String CHANNEL_HANDLER_ID = "CHANNEL_HANDLER_GROUP_CHANNEL_CHAT";
    private static final int CHANNEL_LIST_LIMIT = 30;
    private static final int INTENT_REQUEST_CHOOSE_MEDIA = 301;
    private static final int INTENT_REQUEST_CAMERA = 241;   // for capturing image from the camera
    private static final int INTENT_REQUEST_CAMERA_WITH_FILE_PROVIDER = 242;    // for capturing image from the camera with file provider
    private static final int INTENT_REQUEST_HOUSEDETAIL = 501;
    private static final String[] CAMERA_MANDATORY_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * This code and CAMERA_REQUEST_PERMISSIONS_REQUEST_CODE pick what checkPermissions runs once
     * every permission is granted.
     */
    private static final int MEDIA_REQUEST_PERMISSIONS_REQUEST_CODE = 0x01;
    private static final int CAMERA_REQUEST_PERMISSIONS_REQUEST_CODE = 0x02;
    private static final int STATE_NORMAL = 0;
    private static final int STATE_EDIT = 1;


    public static final String EXTRA_NEW_CHANNEL_URL = "EXTRA_NEW_CHANNEL_URL";
    private static final String STATE_CHANNEL_URL = "STATE_CHANNEL_URL";

    private String mChannelUrl;
    private int mCurrentState = STATE_NORMAL;

    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private CheckBox cb_Menu,cb_AdditionalInput,cb_Emoji,cb_PeterPlus,cb_UserContents,cb_OtherContents;
    private ImageView iv_BtnBack, iv_BtnExit,iv_BtnCall,iv_ElContract,iv_TxtConThum,iv_EmogiThum,iv_Number;
    private ImageView iv_BtnBack2,iv_BtnGalleryPrev,iv_Btn_SendMsg;
    private ConstraintLayout cl_BottomMenu,cl_MenuSection,cl_OtherContractInvisible,cl_UserContractInvisible,cl_OtherUserLeave;
    private ConstraintLayout cl_ContractRequest,cl_MessageInput;
    private ConstraintLayout clPeterPlus;
    private ConstraintLayout cl_Emoji,cl_Picture,cl_Photo,cl_BtnEmogi,cl_BtnTextCon,cl_BtnViewAll;
    private ConstraintLayout cl_Btn_Picture,cl_Btn_Camera,cl_PeterContractInvisible,cl_Report,cl_FloatingInfo,cl_ChatExit;
    private ConstraintLayout cl_ElContractRequest,cl_SaleNumberInput,cl_ddddd;
    private TextView tv_BtnLeaserDetail,tv_BtnUserDetail, tv_Title, tv_BtnEmpty, tv_BtnRequest, tv_UserContractTitle, tv_OtherUserContractTitle;
    private TextView tv_Btn_DialogCancel,tv_Btn_DialogElContractRequest,tv_ElContractRequestName,tv_SaleNumberInputName;
    private TextView tv_BtnChange,tv_FailNoti,tv_Name;
    private ImageView iv_BtnClose;
    private ViewGroup layout_chat_dropmenu,layout_registrant_elcontract,layout_user_elcontract,layout_peterverified_plus;
    private ViewGroup layout_emogi_thum,layout_confirm_number;
    private ViewGroup dialog_elcontract_info;
    private RelativeLayout rl_elcontractinfo;
    private GridView grid_photo,gv_Emogi,gv_TxtCon;
    private ImageView iv_BtnEmogiClose;

    private int index;

    private InputMethodManager mInputMethodManager;
    private EditText et_InputMsg,et_InputPhone;
    private EditText et_Name,et_Phone;


    /**
     * These start empty, not null, so the metadata map and the UI get empty strings.
     */
    private String otherUserNickname = "";
    private String otherUserProfileURL= "";
    private String otherUserContact= "";
    private String otherUserUidx= "";
    private String otherUserPhone = "";
    private String regex2 = "^*(\ud655\uc778\ud558\uae30 )([0-9])*";
    private CheckBox cb_Agreement;

    private GroupChannel mChannel;
    private BaseMessage mBaseMessage = null;
    private String uri = "";
    private PhoneSafeNumer mPhoneSafeNumer = null;
    private JSONObject elContractObject = null;

    private ChatImageAdapter mChatImageAdapter;
    private ChatAdapter mChatAdapter;
    private EmogiAdapter mEmogiAdapter;
    private TextConAdapter mTextConAdapter;
    private UploadPhotoAdapter photo_adapter;

    //상단 테이블 정보값
    private String lastSeenHouseAddress = "";
    private String lastSeenHouseThumbnailImageURL = "";
    private String lastSeenHouseContract = "";
    private String originHouseContract = "";
    private String lastSeenHousePrice= "";
    private String otherUserType = "";

    private String peterVerified = "";

    private String subject = "";
    private String building_type = "";
    private String client_type = "";
    private String price = "";
    private String phoneNumber = "";
    private String elContracturl= "peterpan://ktec";
    private String hidx = "";

    private boolean callabletime = false;
    private boolean inElContractRequestActivity =  false;
    private boolean inChatListActivity = false;
    private boolean isUser;
    private boolean isNewChat = false;

    /**
     * Each request type has its own container, so clearing one before a new request cancels only
     * that kind of request.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private CompositeDisposable safenumbercompositeDisposable = new CompositeDisposable();
    private CompositeDisposable elcontractcompositeDisposable = new CompositeDisposable();
    private CompositeDisposable calllogDisposable = new CompositeDisposable();
    private CompositeDisposable emogiDisposable = new CompositeDisposable();
    private CompositeDisposable profileDisposable = new CompositeDisposable();

    private PeterUser mUser;

    private boolean mIsTyping;
    /**
     * Links each upload progress handler to the file message it is sending.
     */
    private HashMap<BaseChannel.SendFileMessageWithProgressHandler, FileMessage> mFileProgressHandlerMap;
    private RequestManager mRequestManager;
    private RelativeLayout mRootLayout;
    private SoftKeyBoard mSoftKeyBoard;

    private boolean isUserContents = false;
    private boolean isOtherContents = false;
    //현재 하단에 메뉴가 개시되어 있는지 확인
    private boolean isShowContent = false;
    //현재 dialogcontractinfo가 표시되어 있는지 확인
    private boolean isShowDialogContractInfo = false;
    //현재 하단에 메뉴가 표시되어 있는지 확인
    private boolean isShowBottomMenu = false;
    //현재 컨펌넘버가 표시되어 있는지 확인
    private boolean isShowConfirmNumber = false;

    private boolean mRequestingCamera = false;
    private Uri mTempPhotoUri = null;

    private HashMap<String, String> emogiData = new HashMap<>();
    private ArrayList<HashMap<String, String>> emogiList = new ArrayList<>();
    private ArrayList<HashMap<String, String>> textconList = new ArrayList<>();
    private boolean isEmogi = false;
    private boolean isTxtcon = false;
    private boolean isPhoto = false;
    private ArrayList<Uri> images = new ArrayList<>();
    private ArrayList<Uri> selected = new ArrayList<>();
    private ArrayList<TextView> shades = new ArrayList<>();

    /**
     * Read-only view of the safe-number response. A null JSON is rejected here, so json is never
     * null afterwards.
     */
    class PhoneSafeNumer {
        JSONObject json;

        private PhoneSafeNumer(JSONObject json) {
            if(json == null)
                throw new IllegalArgumentException();

            this.json = json;
        }

        /**
         * Returns null for an empty key, a missing key or a JSON null, and for any failed
         * conversion. Callers must check for null.
         */
        public <T> T get(String key, Class<T> returnType) {
            if(android.text.TextUtils.isEmpty(key))
                return null;

            try {
                // isNull is true both for an absent key and for an explicit JSON null.
                if(json.isNull(key))
                    return null;

                // The first getter in the list that supports the type wins. A plain cast is tried
                // only when none does.
                for(JSONGetInterface getter : JSONTypes.getInstance().getTypeList()) {
                    if(getter.isSupport(returnType))
                        return (T)getter.cast(json, key);
                }

                // A type mismatch throws ClassCastException, which the catch turns into null.
                return returnType.cast(json.get(key));
            } catch (Exception e) {
                return null;
            }
        }

    }

    /**
     * Same access rules as PhoneSafeNumer, over the user JSON.
     */
    class PeterUser {
        JSONObject json;

        private PeterUser(JSONObject json) {
            if(json == null)
                throw new IllegalArgumentException();

            this.json = json;
        }

        public <T> T get(String key, Class<T> returnType) {
            if(android.text.TextUtils.isEmpty(key))
                return null;

            try {
                if(json.isNull(key))
                    return null;

                for(JSONGetInterface getter : JSONTypes.getInstance().getTypeList()) {
                    if(getter.isSupport(returnType))
                        return (T)getter.cast(json, key);
                }

                return returnType.cast(json.get(key));
            } catch (Exception e) {
                return null;
            }
        }

    }

    //calllog 기록 함수
    private void CallLog(int hidx, String uidx, String safe_number) {
        // Dropping any call-log request still in flight means only the latest call is recorded
        // from this screen. Errors are only logged and never retried.
        calllogDisposable.clear();

        JsonObject jsonObject = new JsonObject();
        // hidx goes out as a JSON number, while uidx and safe_num go out as strings.
        jsonObject.addProperty("hidx", hidx);
        jsonObject.addProperty("uidx", uidx);
        jsonObject.addProperty("safe_num", safe_number);

        RequestApi requestApi = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.POST)).create(RequestApi.class);

        calllogDisposable.add(requestApi.requestHouseCallLog(jsonObject)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {
                    @Override
                    public void onNext(JsonObject param) {
                        if (param != null) {
                            MDEBUG.d("CallLog onNext : " + param.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MDEBUG.d("CallLog onError : " + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    //안심번호를 받아 채팅창에 보내는 함수
    private void chatPhoneSafeNumber(String uidx, String mobile_phone){

        //유효성 체크
        if(!UtilsClass.isValidCellPhoneNumber(mobile_phone)){
            //유효하지 않은 휴대폰 번호 토스트 노출
            new NornetroToast(ChatRoomActivity.this, "휴대폰 번호를 확인하세요.", Toast.LENGTH_SHORT);
            return;
        }

        // clear() disposes a safe-number request still pending, so an older response cannot
        // overwrite mPhoneSafeNumer after a newer one starts. The container stays usable
        // afterwards, unlike dispose().
        safenumbercompositeDisposable.clear();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("uidx", uidx);
        jsonObject.addProperty("mobile_phone", mobile_phone);

        RequestApi requestApi = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.POST)).create(RequestApi.class);

        safenumbercompositeDisposable.add(requestApi.requestChatUserPhoneSafeNumber(jsonObject)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {
                    @Override
                    public void onNext(JsonObject param) {
                        if (param != null) {
                            try {
                                JSONObject jsonObj = new JSONObject(param.toString());
                                mPhoneSafeNumer = new PhoneSafeNumer(jsonObj.getJSONObject("result"));
                                MDEBUG.d("chatPhoneSafeNumber : " + jsonObj.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                        // The number is posted only when code is exactly "200" and safe_number is
                        // non-empty. Otherwise the confirm-number panel stays open with its input,
                        // so the user can try again.
                        MDEBUG.d("onComplete code : " + mPhoneSafeNumer.get("code", String.class));
                        MDEBUG.d("onComplete safe_number : " + mPhoneSafeNumer.get("safe_number", String.class));
                        //code == 200일경우 채팅창에 추가
                        if(!UtilsClass.isEmpty(mPhoneSafeNumer.get("code", String.class)) && mPhoneSafeNumer.get("code", String.class).equals("200")){
                            if(!UtilsClass.isEmpty(mPhoneSafeNumer.get("safe_number", String.class))) {

                                // The number gets hyphens before it is put into the
                                // chat_showcontact template, so the chat shows the formatted form.
                                String safe_number = UtilsClass.phoneNumberHyphenAdd(mPhoneSafeNumer.get("safe_number", String.class), false);
                                String contents = String.format(getResources().getString(R.string.chat_showcontact), safe_number);

                                sendUserMessage(contents);

                                //레이아웃 정보 초기화
                                layout_confirm_number.setVisibility(View.GONE);
                                isShowConfirmNumber = false;
                                // Hiding the panel, clearing the flag and resetting the inputs go
                                // together, so the next open starts fresh.
                                confirmNumberInit();
                            }
                        }
                    }
                }));
    }


    private void chatStartAlarmTalk(String contents, String uidx, String hidx){

        // Only a newly created chat sends the alert. On every other call this method does nothing.
        if(!isNewChat) {
            return;
        }

        MDEBUG.d("chatStartAlarmTalk call : ");

        // This container is shared, so clear() also disposes anything else added to
        // compositeDisposable, not just an earlier alert request.
        compositeDisposable.clear();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("chat_text", contents);
        jsonObject.addProperty("uidx", uidx);
        jsonObject.addProperty("hidx", hidx);
        // mChannelUrl must be set before this runs. A null would be concatenated as the text
        // "null" into the link.
        jsonObject.addProperty("url", "peterpan://chat?URL=" + mChannelUrl);


        RequestApi requestApi = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.POST)).create(RequestApi.class);

        compositeDisposable.add(requestApi.requestChatStartAlarmTalk(jsonObject)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {
                    @Override
                    public void onNext(JsonObject param) {
                        if (param != null) {
                            try {
                                JSONObject jsonObj = new JSONObject(param.toString());
                                MDEBUG.d("chatStartAlarmTalk onNext : " + param.toString());
                                // getString throws JSONException when "code" is absent, and the
                                // catch below handles it. The response is only logged either way.
                                if(!UtilsClass.isEmpty(jsonObj.getString("code"))){
                                    if(jsonObj.getString("code").equals("200")){
                                    }

                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Only permissions not yet granted are requested. When none are missing, the matching action
     * runs at once. A request code other than media or camera does nothing.
     */
    private void checkPermissions(String[] requestedPermissions, int requestCode) {
        ArrayList<String> permissionsToRequest = new ArrayList<>();
        for (String permission: requestedPermissions) {
            if (checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(permission);
            }
        }

        if (permissionsToRequest.size() > 0) {
            // Before API 23 permissions cannot be requested at runtime, so any missing permission
            // goes straight to permissionDenied().
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Disable auto background mode detection.
                SendBird.setAutoBackgroundDetection(false);

                requestPermissions(permissionsToRequest.toArray(new String[0]), requestCode);
            } else {
                permissionDenied();
            }
        } else {
            if (requestCode == MEDIA_REQUEST_PERMISSIONS_REQUEST_CODE) {
                photoMedia();
            } else if (requestCode == CAMERA_REQUEST_PERMISSIONS_REQUEST_CODE) {
                requestCamera();
            }
        }
    }

    /**
     * The phone field is prefilled from the login data only when that number is non-empty.
     * Otherwise whatever was typed stays. The agreement box is always left unchecked.
     */
    private void confirmNumberInit(){
        if(!UtilsClass.isEmpty(NornetroApplication.loginData.getMobile_phone())) {
            et_InputPhone.setText(NornetroApplication.loginData.getMobile_phone());
        }
        if(cb_Agreement.isChecked()) {
            cb_Agreement.setChecked(false);
        }
    }

    // 채팅방 메타데이터 생성
    private void createMetaData(){
        HashMap<String, String> chatInfo = new HashMap<>();
        chatInfo.put("lastSeenHouseAddress", lastSeenHouseAddress);
        chatInfo.put("lastSeenHouseThumbnailImageURL", lastSeenHouseThumbnailImageURL);
        chatInfo.put("lastSeenHouseContract", lastSeenHouseContract);
        chatInfo.put("lastSeenHousePrice", lastSeenHousePrice);
        chatInfo.put("otherUserNickname", otherUserNickname);
        chatInfo.put("otherUserProfileURL", otherUserProfileURL);
        chatInfo.put("otherUserContact", otherUserContact);
        chatInfo.put("otherUserType", otherUserType);
        chatInfo.put("lastSeenHouseHidx", hidx);
        chatInfo.put("otherUserUidx", otherUserUidx);
        // All fields go into the channel metadata as they are, empty strings included. The
        // callback then copies back only the non-empty values, so an empty entry never wipes a
        // field that is already filled.
        mChannel.createMetaData(chatInfo, new BaseChannel.MetaDataHandler() {
            @Override
            public void onResult(Map<String, String> map, SendBirdException e) {
                // On error nothing below runs: the title, the left-user warning and the connection
                // status stay as they were.
                if (e != null) {
                    return;
                }

                MDEBUG.d("createMetaData map : " + map.toString());
                // Members are read when the callback runs. Fewer than two means the other user has
                // left, so the title comes from the stored nickname and not from the channel.
                List<Member> members = mChannel.getMembers();
                if (!UtilsClass.isEmpty(map.get("lastSeenHouseAddress")))
                    lastSeenHouseAddress = map.get("lastSeenHouseAddress");
                if (!UtilsClass.isEmpty(map.get("lastSeenHouseThumbnailImageURL")))
                    lastSeenHouseThumbnailImageURL = map.get("lastSeenHouseThumbnailImageURL");
                if (!UtilsClass.isEmpty(map.get("lastSeenHouseContract")))
                    lastSeenHouseContract = map.get("lastSeenHouseContract");
                if (!UtilsClass.isEmpty(map.get("lastSeenHousePrice")))
                    lastSeenHousePrice = map.get("lastSeenHousePrice");
                if (!UtilsClass.isEmpty(map.get("otherUserNickname")))
                    otherUserNickname = map.get("otherUserNickname");
                if (!UtilsClass.isEmpty(map.get("otherUserProfileURL")))
                    otherUserProfileURL = map.get("otherUserProfileURL");
                if (!UtilsClass.isEmpty(map.get("otherUserContact")))
                    otherUserContact = map.get("otherUserContact");
                if (!UtilsClass.isEmpty(map.get("otherUserType")))
                    otherUserType = map.get("otherUserType");
                if (!UtilsClass.isEmpty(map.get("lastSeenHouseHidx")))
                    hidx = map.get("lastSeenHouseHidx");
                if (!UtilsClass.isEmpty(map.get("otherUserUidx")))
                    otherUserUidx = map.get("otherUserUidx");

                int count = members.size();

                // phoneNumber changes only when a contact is present, so otherwise an earlier
                // value stays.
                if(!UtilsClass.isEmpty(map.get("otherUserContact"))){
                    phoneNumber = map.get("otherUserContact");
                }

                MDEBUG.d("createMetaData otherUserNickname : " + map.get("otherUserNickname"));
                //상대방이 나간 상태
                if(count < 2) {
                    // This brace-less if covers the whole if/else below. With an empty nickname
                    // the name view is left as it is, but the leave warning is still shown.
                    if(!UtilsClass.isEmpty(map.get("otherUserNickname")))
                        if(map.get("otherUserNickname").contains(","))
                        {
                            // Commas are shown as spaces, so "a,b" reads "a b".
                            String nickname = map.get("otherUserNickname").replace(","," ");
                            MDEBUG.d("createMetaData otherUserNickname 1 : " + nickname);
                            tv_Name.setText(nickname);
                        }
                        else {
                            MDEBUG.d("createMetaData otherUserNickname 2 : " + map.get("otherUserNickname"));
                            tv_Name.setText(map.get("otherUserNickname"));
                        }

                    //나갔다는 경고 출력
                    cl_OtherUserLeave.setVisibility(View.VISIBLE);

                    //메세지 입력 빠짐
                    cl_MessageInput.setVisibility(View.GONE);

                }else{
                    // The title is looked up again for each check. An empty title leaves the name
                    // view unchanged.
                    if(!UtilsClass.isEmpty(TextUtils.getGroupChannelTitle(mChannel)))
                        if(TextUtils.getGroupChannelTitle(mChannel).contains(","))
                        {
                            String title = TextUtils.getGroupChannelTitle(mChannel).replace(","," ");
                            MDEBUG.d("createMetaData otherUserNickname 3 : " + title);
                            tv_Name.setText(title);
                        }
                        else {
                            String title = TextUtils.getGroupChannelTitle(mChannel);
                            MDEBUG.d("createMetaData otherUserNickname 4 : " + title);
                            tv_Name.setText(title);
                        }

                }

                // Runs only after the metadata call succeeds.
                userConnectionstatus(mChannel);
            }
        });
    }

}
