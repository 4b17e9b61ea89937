package com.nornetro.dukkubitwo.chat;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.JSONGetInterface;
import com.nornetro.dukkubitwo.JSONTypes;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.adapter.ChatAdapter;
import com.nornetro.dukkubitwo.sendbrid.ConnectionManager;
import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.Member;
import com.sendbird.android.OpenChannel;
import com.sendbird.android.SendBird;
import com.sendbird.android.User;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.json.JSONObject;

public class ChatRoomActivity extends NornetroAppBaseActivity {

    private InputMethodManager mInputMethodManager;
    private ChatAdapter mChatAdapter;
    private GroupChannel mChannel;

    private String mChannelUrl;
    private HashMap<BaseChannel.SendFileMessageWithProgressHandler, FileMessage> mFileProgressHandlerMap;

    private boolean isUserContents = false;
    private boolean isOtherContents = false;
    private boolean isShowContent = false;

    private boolean isShowDialogContractInfo = false;
    private boolean isShowBottomMenu = false;
    private boolean isShowConfirmNumber = false;

    private ImageView iv_BtnGalleryPrev;

    /**
     * True only between starting a camera capture and handling its result.
     */
    private boolean mRequestingCamera = false;
    /**
     * Target of the pending camera capture. Both camera branches read its path.
     */
    private Uri mTempPhotoUri = null;

    private boolean isPhoto = false;

    //하단메뉴
    private CheckBox cb_Menu, cb_AdditionalInput;
    private CheckBox cb_UserContents, cb_OtherContents;
    private CheckBox cb_PeterPlus;
    private CheckBox cb_Emoji;
    private ConstraintLayout cl_Btn_Camera;
    private ConstraintLayout cl_MessageInput;
    private ConstraintLayout cl_OtherUserLeave;
    private EditText et_InputMsg;

    private ViewGroup dialog_elcontract_info;
    private String uri = "";
    private String lastSeenHouseAddress = ""; //매물 제목 + 주소
    private String lastSeenHouseThumbnailImageURL = ""; //매물이미지
    private String lastSeenHouseContract = ""; //계약금 정보
    private String originHouseContract = ""; //계약금 정보 원본 = lastSeenhouseContract의 소수점과 관련없는 텍스트
    private String lastSeenHousePrice = ""; //매물 금액
    private String otherUserNickname = ""; //상대 유저 닉네임
    private String otherUserProfileURL = ""; // 상대 유저 프로필
    private String otherUserContact = ""; // 전화문의 후
    private String otherUserType = "";
    private String otherUserPhone = "";
    private String subject = "";
    private String building_type = "";
    private String client_type = "";
    private String price = "";
    private String otherUserUidx = "";
    private String peterVerified = "";
    private EditText et_Name;
    private EditText et_Phone;
    private ViewGroup layout_confirm_number;
    /**
     * Read from the start intent's "callabletime" extra, defaulting to false.
     */
    private boolean callabletime = false;

    /**
     * Set from the start intent and overwritten by the contract-info result.
     */
    private boolean inElContractRequestActivity = false;
    private boolean inChatListActivity = false;

    private String hidx = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MDEBUG.d("requestCode : " + requestCode);
        MDEBUG.d("resultCode : " + resultCode);
        MDEBUG.d("data : " + data);
        // Turned back on for every returned result, whatever the request code.
        SendBird.setAutoBackgroundDetection(true);

        if (requestCode == 301 && resultCode == RESULT_OK) {

            if (data == null) {
                MDEBUG.d("data is null");
                return;
            }

            ArrayList<Uri> temp = data.getParcelableArrayListExtra("images");

            MDEBUG.d("temp : " + temp.toString());

            // Each picked image is rotated by its own orientation, resized with 500, and sent
            // separately, in the order returned.
            if (temp.size() > 0) {
                int rotate;
                for (int i = 0; i < temp.size(); i++) {
                    //회전각도
                    rotate = getOrientationOfImage(UtilsClass.getRealPath(ChatRoomActivity.this, temp.get(i)));

                    //가져온 이미지 resizing 및 회전
                    Bitmap mResizeBitmap = resize(ChatRoomActivity.this, temp.get(i), 500);
                    Uri mImageUri = getImageUri(ChatRoomActivity.this, rotateBitmap(mResizeBitmap, rotate));

                    //이미지 전송
                    sendFileWithThumbnail(mImageUri);
                }
            }

            // performClick runs the same listener as a tap, so this toggles the additional-input
            // panel exactly as the user would.
            cb_AdditionalInput.performClick();
            iv_BtnGalleryPrev.setVisibility(View.GONE);
            et_InputMsg.setVisibility(View.VISIBLE);
            cb_Emoji.setVisibility(View.VISIBLE);

            isPhoto = false;


        } else if (requestCode == 301 && resultCode == 302) {
            //갤러리에서 카메라 클릭
            cl_Btn_Camera.performClick();
            iv_BtnGalleryPrev.setVisibility(View.GONE);

        } else if (requestCode == 242 && resultCode == RESULT_OK) {
            //--------사진 찍음--------//
            //사진 찍음 android 7이상

            MDEBUG.d("사진찍음 android 7이상");
            // Ignores a camera result when no capture was started from this screen.
            if ( ! mRequestingCamera ) return;

            int rotate;

            File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);

            // Takes the second path segment of the pending photo URI as the file name and looks
            // for that name in the public DCIM directory.
            String fileName = (String) mTempPhotoUri.getPathSegments().get(1);
            File profileImage;

            MDEBUG.d("mTempPhotoUri.getPath : " + (String) mTempPhotoUri.getPath());
            MDEBUG.d("mTempPhotoUri : " + mTempPhotoUri);
            MDEBUG.d("fileName : " + fileName);

            // Asks the media scanner to index DCIM so the new photo appears in the gallery.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(path)));
            // The pending flag is cleared before the existence check, so a missing file still ends
            // the capture.
            mRequestingCamera = false;

            profileImage = new File(path, fileName);
            MDEBUG.d("profileImage : " + profileImage);
            MDEBUG.d("profileImage : " + profileImage.exists());
            if (profileImage.exists()) {
                MDEBUG.d("profileImage : " + profileImage);
                MDEBUG.d("profileImage getPath() : " + profileImage.getPath());
                MDEBUG.d("profileImage toString : " + profileImage.toString());
                mRequestingCamera = false;

                //회전각도
                rotate = getOrientationOfImage(UtilsClass.getRealPath(ChatRoomActivity.this, Uri.fromFile(profileImage)));


                MDEBUG.d("camera rotate : " + rotate);

                //가져온 이미지 resizing 및 회전
                Bitmap mResizeBitmap = resize(ChatRoomActivity.this, Uri.fromFile(profileImage), 500);
                Uri mImageUri = getImageUri(ChatRoomActivity.this, rotateBitmap(mResizeBitmap, rotate));

                //이미지 전송
                sendFileWithThumbnail(mImageUri);
            }
        } else if (requestCode == 241 && resultCode == RESULT_OK) {
            //--------사진 찍음--------//
            //사진찍음 android 7이하
            MDEBUG.d("사진찍음 android 7이하");
            // Same guard as the other camera branch; the flag is cleared even if the file turns
            // out to be missing.
            if ( ! mRequestingCamera ) return;
            mRequestingCamera = false;

            int rotate;

            //임시 사진 불러오기 (Android 7 미만)
            File profileImage = new File(mTempPhotoUri.getPath());
            if (profileImage.exists()) {

                //회전각도
                rotate = getOrientationOfImage(UtilsClass.getRealPath(ChatRoomActivity.this, Uri.fromFile(profileImage)));

                MDEBUG.d("camera rotate : " + rotate);

                //가져온 이미지 resizing 및 회전
                Bitmap mResizeBitmap = resize(ChatRoomActivity.this, Uri.fromFile(profileImage), 500);

                Uri mImageUri = getImageUri(ChatRoomActivity.this, rotateBitmap(mResizeBitmap, rotate));

                //이미지 전송
                sendFileWithThumbnail(mImageUri);
                mRequestingCamera = false;
            }

        } else if (requestCode == 501 && resultCode == RESULT_OK) {


            // Shows the contract dialog and replaces all the cached listing and counterpart fields
            // with the values returned.
            dialog_elcontract_info.setVisibility(View.VISIBLE);
            isShowDialogContractInfo = true;
            lastSeenHouseAddress = data.getStringExtra("lastSeenHouseAddress");
            lastSeenHouseThumbnailImageURL = data.getStringExtra("lastSeenHouseThumbnailImageURL");
            lastSeenHouseContract = data.getStringExtra("lastSeenHouseContract");
            originHouseContract = data.getStringExtra("originHouseContract");
            lastSeenHousePrice = data.getStringExtra("lastSeenHousePrice");
            otherUserNickname = data.getStringExtra("otherUserNickname");
            otherUserProfileURL = data.getStringExtra("otherUserProfileURL");
            inElContractRequestActivity = data.getBooleanExtra("inElContractRequestActivity", false);
            otherUserContact = data.getStringExtra("otherUserContact");
            otherUserType = data.getStringExtra("otherUserType");
            otherUserPhone = data.getStringExtra("otherUserPhone");
            hidx = data.getStringExtra("hidx");
            otherUserUidx = data.getStringExtra("otherUserUidx");

            MDEBUG.d("getlastSeenHouseAddress : " + lastSeenHouseAddress);
            MDEBUG.d("getlastSeenHouseThumbnailImageURL : " + lastSeenHouseThumbnailImageURL);
            MDEBUG.d("getlastSeenHouseContract : " + lastSeenHouseContract);
            MDEBUG.d("getoriginHouseContract : " + originHouseContract);
            MDEBUG.d("getlastSeenHousePrice : " + lastSeenHousePrice);
            MDEBUG.d("getotherUserNickname : " + otherUserNickname);
            MDEBUG.d("getotherUserProfileURL : " + otherUserProfileURL);
            MDEBUG.d("getinElContractRequestActivity : " + inElContractRequestActivity);
            MDEBUG.d("getotherUserContact : " + otherUserContact);
            MDEBUG.d("getotherUserType : " + otherUserType);
            MDEBUG.d("getotherUserPhone : " + otherUserPhone);
            MDEBUG.d("gethidx : " + hidx);
            MDEBUG.d("otherUserUidx : " + otherUserUidx);

            // Open content panels are toggled closed with simulated taps so the dialog is not
            // covered; PeterPlus is tapped together with the user contents.
            if(isUserContents && isShowContent){
                cb_UserContents.performClick();
                cb_PeterPlus.performClick();
            }
            if(isOtherContents && isShowContent){
                cb_OtherContents.performClick();
            }

        }
    }

    @Override
    public void onBackPressed() {

        // Each back press closes only the topmost layer, in this order: menu, contract dialog,
        // bottom menu, confirm-number view, emoji. The activity leaves only when none is open.
        if(cb_Menu.isChecked()){
            cb_Menu.performClick();
            iv_BtnGalleryPrev.setVisibility(View.GONE);
        } else if(isShowDialogContractInfo){
            isShowDialogContractInfo = false;
            // Closing the dialog also clears the name and phone inputs, so it reopens empty.
            dialog_elcontract_info.setVisibility(View.GONE);
            //ec 정보 입력값 초기화
            et_Name.setText("");
            et_Phone.setText("");
        } else if(isShowBottomMenu){
            cb_AdditionalInput.performClick();
        } else if(isShowConfirmNumber){
            layout_confirm_number.setVisibility(View.GONE);
            isShowConfirmNumber = false;
            confirmNumberInit();
        }else if(cb_Emoji.isChecked()){
            cb_Emoji.performClick();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A re-created instance closes itself at once and sets up nothing; only a fresh start from
        // an intent builds the room.
        if (savedInstanceState != null) {
            // The activity is being re-created. Use the URL saved in its instance state.
            mChannelUrl = savedInstanceState.getString("STATE_CHANNEL_URL");
            finish();
            return;
        } else {
            // This activity has been started by an intent.
            Intent intent = getIntent();
            mChannelUrl = intent.getStringExtra("EXTRA_NEW_CHANNEL_URL");

            //넘어온값
            lastSeenHouseAddress = intent.getStringExtra("lastSeenHouseAddress"); //매물 제목 + 주소
            lastSeenHouseThumbnailImageURL = intent.getStringExtra("lastSeenHouseThumbnailImageURL"); //매물이미지
            lastSeenHouseContract = intent.getStringExtra("lastSeenHouseContract"); //계약금 정보
            originHouseContract = intent.getStringExtra("originHouseContract"); //계약금 정보 원본 = lastSeenhouseContract의 소수점과 관련없는 텍스트
            lastSeenHousePrice = intent.getStringExtra("lastSeenHousePrice"); //매물 금액
            otherUserNickname = intent.getStringExtra("otherUserNickname"); //상대 유저 닉네임
            otherUserProfileURL = intent.getStringExtra("otherUserProfileURL"); //상대 유저 프로필
            otherUserContact = intent.getStringExtra("otherUserContact"); // 전화문의 후

            // Only this extra is forced to "" when empty; the other string extras keep whatever
            // getStringExtra returned.
            if(UtilsClass.isEmpty(otherUserContact)){
                otherUserContact = "";
            }
            otherUserType = intent.getStringExtra("otherUserType");
            otherUserPhone = intent.getStringExtra("otherUserPhone");

            inElContractRequestActivity = intent.getBooleanExtra("inElContractRequestActivity", false);
            inChatListActivity = intent.getBooleanExtra("inChatListActivity", false);

            hidx = intent.getStringExtra("hidx");
            subject = intent.getStringExtra("subject");
            building_type = intent.getStringExtra("building_type");

            client_type = intent.getStringExtra("client_type");
            price = intent.getStringExtra("price");
            otherUserUidx = intent.getStringExtra("uidx");
            peterVerified = intent.getStringExtra("peterVerified");

            callabletime = intent.getBooleanExtra("callabletime", false);

            MDEBUG.d("getIntent mChannelUrl : " + mChannelUrl);
            MDEBUG.d("getIntent lastSeenHouseAddress : " + lastSeenHouseAddress);
            MDEBUG.d("getIntent lastSeenHouseThumbnailImageURL : " + lastSeenHouseThumbnailImageURL);
            MDEBUG.d("getIntent lastSeenHouseContract : " + lastSeenHouseContract);
            MDEBUG.d("getIntent lastSeenHousePrice : " + lastSeenHousePrice);
            MDEBUG.d("getIntent otherUserNickname : " + otherUserNickname);
            MDEBUG.d("getIntent otherUserProfileURL : " + otherUserProfileURL);
            MDEBUG.d("getIntent otherUserContact : " + otherUserContact);
            MDEBUG.d("getIntent otherUserType : " + otherUserType);
            MDEBUG.d("getIntent otherUserPhone : " + otherUserPhone);
            MDEBUG.d("getIntent inElContractRequestActivity : " + inElContractRequestActivity);
            MDEBUG.d("getIntent inChatListActivity : " + inChatListActivity);
            MDEBUG.d("getIntent hidx : " + hidx);
            MDEBUG.d("getIntent getCall_info : " + NornetroApplication.loginData.getCall_info());
            MDEBUG.d("getIntent subject : " + subject);
            MDEBUG.d("getIntent building_type : " + building_type);
            MDEBUG.d("getIntent client_type : " + client_type);
            MDEBUG.d("getIntent price : " + price);
            MDEBUG.d("getIntent otherUserUidx : " + otherUserUidx);
            MDEBUG.d("getIntent callabletime : " + callabletime);
            MDEBUG.d("getIntent peterVerified : " + peterVerified);
        }

        mFileProgressHandlerMap = new HashMap<>();
        mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The transition override must precede setContentView, since the layout and init depend on
        // nothing set later.
        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
        setContentView(R.layout.activity_chat_room);
        // Builds the info page address by appending "ec/about" to the server base string.
        uri = NornetroApplication.getGlobalApplicationContext().getResources().getString(R.string.server_address_web) + "ec/about";


        init();

        MDEBUG.d("mChannelUrl : " + mChannelUrl);
    }

    @Override
    public void onDestroy() {
        // The adapter is saved only once a channel has been set.
        if (mChannel != null) {
            mChatAdapter.save();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        MDEBUG.d("onPause");
        // Typing status is cleared so other members don't keep seeing a typing indicator after
        // this screen is left.
        setTypingStatus(false);

        // These removals use the same identifiers as the additions in onResume, so the handlers
        // are active only while this screen is in the foreground.
        ConnectionManager.removeConnectionManagementHandler("CONNECTION_HANDLER_GROUP_CHAT");
        SendBird.removeChannelHandler("CHANNEL_HANDLER_GROUP_CHANNEL_CHAT");

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        ConnectionManager.addConnectionManagementHandler("CONNECTION_HANDLER_GROUP_CHAT", new ConnectionManager.ConnectionManagementHandler() {
            @Override
            public void onConnected(boolean reconnect) {
                // Reloads the room on every connect, including reconnects.
                refresh();
            }
        });

        // The adapter gets the application context rather than the activity.
        mChatAdapter.setContext(getApplicationContext());

        SendBird.addChannelHandler("CHANNEL_HANDLER_GROUP_CHANNEL_CHAT", new SendBird.ChannelHandler() {
            @Override
            public void onMessageReceived(BaseChannel baseChannel, BaseMessage baseMessage) {

                // Events from other channels are ignored; only the channel opened here updates the
                // list.
                if (baseChannel.getUrl().equals(mChannelUrl)) {
                    // Everything is marked read before the new message is added at the front of
                    // the adapter.
                    mChatAdapter.markAllMessagesAsRead();
                    mChatAdapter.addFirst(baseMessage);
                }
            }

            @Override
            public void onMessageDeleted(BaseChannel baseChannel, long msgId) {
                super.onMessageDeleted(baseChannel, msgId);
                if (baseChannel.getUrl().equals(mChannelUrl)) {
                    mChatAdapter.delete(msgId);
                }
            }

            @Override
            public void onMessageUpdated(BaseChannel baseChannel, BaseMessage baseMessage) {
                super.onMessageUpdated(baseChannel, baseMessage);
                if (baseChannel.getUrl().equals(mChannelUrl)) {
                    mChatAdapter.update(baseMessage);
                }
            }

            @Override
            public void onTypingStatusUpdated(GroupChannel channel) {
                if (channel.getUrl().equals(mChannelUrl)) {
                    List<Member> members = channel.getTypingMembers();
                    displayTyping(members);
                }
            }

            @Override
            public void onReadReceiptUpdated(GroupChannel channel) {
                if (channel.getUrl().equals(mChannelUrl)) {
                    mChatAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onUserExited(OpenChannel channel, User user) {
                super.onUserExited(channel, user);
            }

            @Override
            public void onUserLeft(GroupChannel channel, User user) {
                super.onUserLeft(channel, user);

                // When a user leaves, the message input is replaced by the leave notice.
                cl_OtherUserLeave.setVisibility(View.VISIBLE);
                cl_MessageInput.setVisibility(View.GONE);
            }
        });
    }

    //비트맵을 각도별로 회전
    public Bitmap rotateBitmap(Bitmap bitmap, int orientation) {

        Matrix matrix = new Matrix();
        // Multiples of 45 from 0 to 270 rotate by their own value, and every other value rotates
        // by 315. For example, 90 turns by 90 degrees, while 30 or 360 turn by 315.
        matrix.postRotate(orientation==0?0:orientation==45?45:orientation==90?90:orientation==135?135:orientation==180?180:orientation==225?225:orientation==270?270:315);
        // Returns a new bitmap covering the whole source, with the matrix applied and filtering
        // turned off.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }

    /**
     * Wraps a JSON object that must not be null, giving typed reads where any failure comes back
     * as null.
     */
    class PeterUser {
        JSONObject json;

        private PeterUser(JSONObject json) {
            if (json == null) {
                throw new IllegalArgumentException();
            }
            this.json = json;
        }

        public <T> T get(String key, Class<T> type) {
            // An empty or null key returns null without touching the JSON.
            if (android.text.TextUtils.isEmpty(key))
                return null;
            try {
                // isNull is true for both a missing key and a JSON null, so either gives null.
                if (json.isNull(key))
                    return null;


                // The first registered type handler that supports the requested class wins, so the
                // order of the list matters. Only if none matches is a plain cast used.
                for (JSONGetInterface jsongi : JSONTypes.getInstance().getTypeList()) {
                    if (jsongi.isSupport(type))
                        return (T) jsongi.cast(json, key);
                }
                return type.cast(json.get(key));
            } catch (Exception e) {
                return null;
            }
        }


    }


    //callabletime
    public static class ChatCallableTime {
        public String call_start_time; //통화가능시간 start
        public String call_end_time; //통화가능시간 end
        public int call_opt_type; //선호시간 체크유무
        public String call_opt_start_time; //선호시간 start
        public String call_opt_end_time; //선호시간 end
        public int call_is_all_day;
        public int call_opt_is_all_day;

        /**
         * Reads the callable-time fields from a user wrapper, which must not be null.
         */
        private ChatCallableTime(PeterUser user) {
            if (user == null) {
                throw new IllegalArgumentException();
            }

            call_start_time = user.get("call_start_time", String.class);
            call_end_time = user.get("call_end_time", String.class);
            call_opt_type = user.get("call_opt_type", Integer.class);
            call_opt_start_time = user.get("call_opt_start_time", String.class);
            call_opt_end_time = user.get("call_opt_end_time", String.class);

            // The all-day flags default to 0 when the key is absent or cannot be read as an
            // Integer.
            if (user.get("call_is_all_day", Integer.class) != null) {
                call_is_all_day = user.get("call_is_all_day", Integer.class);
            } else {
                call_is_all_day = 0;
            }

            if (user.get("call_opt_is_all_day", Integer.class) != null) {
                call_opt_is_all_day = user.get("call_opt_is_all_day", Integer.class);
            } else {
                call_opt_is_all_day = 0;
            }

        }

        /**
         * Stores the given values as they are, with no defaults applied.
         */
        public ChatCallableTime(
                String call_start_time,
                String call_end_time,
                int call_opt_type,
                String call_opt_start_time,
                String call_opt_end_time,
                int call_is_all_day,
                int call_opt_is_all_day) {
            this.call_start_time = call_start_time;
            this.call_end_time = call_end_time;
            this.call_opt_type = call_opt_type;
            this.call_opt_start_time = call_opt_start_time;
            this.call_opt_end_time = call_opt_end_time;
            this.call_is_all_day = call_is_all_day;
            this.call_opt_is_all_day = call_opt_is_all_day;
        }
    }

}
