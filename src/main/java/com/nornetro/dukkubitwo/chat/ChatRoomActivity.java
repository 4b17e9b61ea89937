/*
 * Runs a one-to-one chat room over a SendBird group channel linked to a house listing. onCreate
 * reads the channel URL plus listing and counterpart details from the launching Intent, and init
 * builds the views and listeners. onResume registers a connection handler whose onConnected
 * callback calls refresh, which fetches the channel, loads the latest 30 messages and syncs
 * channel metadata through getMetaData, createMetaData or updateMetaData; each of those ends in
 * userConnectionstatus, which picks the visible panels and loads the counterpart profile. Outgoing
 * content is plain or link-preview text, emoticon and textcon file messages, and gallery or camera
 * images that are resized, rotated and reinserted into MediaStore before upload. Side requests to
 * the app's REST API run through Retrofit and RxJava, each in its own CompositeDisposable, while
 * shared flags let click handlers and onBackPressed close one open panel at a time.
 */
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
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.widget.AdapterView;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;
import com.sendbird.android.UserMessage;
import io.reactivex.annotations.NonNull;
import org.json.JSONArray;
import retrofit2.Retrofit;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Environment;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.nornetro.dukkubitwo.etc.PickImagesActivity;
import com.nornetro.dukkubitwo.sendbirdUtils.FileUtils;
import com.google.android.material.snackbar.Snackbar;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Hashtable;
import android.text.Editable;
import androidx.annotation.Nullable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.nornetro.dukkubitwo.Utils.UrlPreviewInfo;
import com.nornetro.dukkubitwo.house.HouseDetailV3Activity;
import com.nornetro.dukkubitwo.sendbirdUtils.WebUtils;
import com.nornetro.dukkubitwo.user.MenuActivity;
import com.sendbird.android.AdminMessage;
import com.sendbird.android.FileMessageParams;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.TextWatcher;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import com.nornetro.dukkubitwo.house.HouseReportV2;
import com.nornetro.dukkubitwo.house.TransferInfoActivity;
import com.nornetro.dukkubitwo.etc.ChatNoContractDialog;
import com.nornetro.dukkubitwo.etc.ChatRoomExitDialog;
import com.nornetro.dukkubitwo.etc.ElContractInfoDialog;
import com.nornetro.dukkubitwo.sendbirdUtils.SharedPreferencesUtils;
import android.media.ExifInterface;
import java.io.ByteArrayOutputStream;
import android.graphics.Matrix;
import com.nornetro.dukkubitwo.sendbrid.ConnectionManager;
import com.sendbird.android.OpenChannel;
import com.sendbird.android.User;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import com.bumptech.glide.request.RequestOptions;
import java.util.Iterator;

/**
 * mFirebaseAnalytics and mAppEventsLogger, used by the call and detail button handlers in
 * settingview, are not declared in this class, so they come from NornetroAppBaseActivity. Nearly
 * all state below is plain fields written by Intent extras in onCreate, by SendBird metadata
 * callbacks and by click listeners, and read back by the send and panel logic.
 */
public class ChatRoomActivity extends NornetroAppBaseActivity {

    /**
     * Request code for the storage permission prompt raised by requestStoragePermissions, both
     * directly and from its Snackbar action; its value 13 keeps it apart from the codes 1 and 2
     * that checkPermissions dispatches on.
     */
    private static final int PERMISSION_WRITE_EXTERNAL_STORAGE = 0x0d;
    /**
     * onResume and onPause pass this same text as a literal, so the constant and those literals
     * must stay equal or removeConnectionManagementHandler will not find the handler that onResume
     * registered.
     */
    private static final String CONNECTION_HANDLER_ID = "CONNECTION_HANDLER_GROUP_CHAT";
    /**
     * Same rule as the connection id: onResume adds and onPause removes the channel handler by
     * this exact text, written there as a literal.
     */
    private static final String CHANNEL_HANDLER_ID = "CHANNEL_HANDLER_GROUP_CHANNEL_CHAT";
    private static final int CHANNEL_LIST_LIMIT = 30;
    /**
     * Shared by the AlbumViewActivity launch from cl_BtnViewAll; onActivityResult treats RESULT_OK
     * with an images list as pictures to upload, and result code 302 with this request code as a
     * request to open the camera instead.
     */
    private static final int INTENT_REQUEST_CHOOSE_MEDIA = 301;
    /**
     * requestCamera uses this code below API 24, where the photo is written to a file URI whose
     * path onActivityResult reopens directly.
     */
    private static final int INTENT_REQUEST_CAMERA = 241;   // for capturing image from the camera
    /**
     * requestCamera uses this code from API 24 on; the result handler rebuilds the file from the
     * public DCIM folder and the second path segment of mTempPhotoUri.
     */
    private static final int INTENT_REQUEST_CAMERA_WITH_FILE_PROVIDER = 242;    // for capturing image from the camera with file provider
    /**
     * Used when a tapped house link opens HouseDetailV3Activity; a RESULT_OK reply carries listing
     * and counterpart extras that overwrite this screen's fields and open the contract info form.
     */
    private static final int INTENT_REQUEST_HOUSEDETAIL = 501;


    /**
     * Both must be granted before requestCamera runs: checkPermissions asks only for those still
     * missing, and the camera writes its photo into the public DCIM folder, which needs the
     * storage permission.
     */
    private static final String[] CAMERA_MANDATORY_PERMISSIONS = {"android.permission.CAMERA",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * checkPermissions runs the matching action at once when every requested permission is already
     * granted: 1 runs photoMedia and 2 runs requestCamera. The camera button passes the literal 2,
     * which equals this second code.
     */
    private static final int MEDIA_REQUEST_PERMISSIONS_REQUEST_CODE = 0x01;
    private static final int CAMERA_REQUEST_PERMISSIONS_REQUEST_CODE = 0x02;
    /**
     * Values for mCurrentState; setState moves between them, and a press of the send button while
     * in STATE_EDIT only returns the screen to STATE_NORMAL.
     */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_EDIT = 1;


    /**
     * onCreate reads the channel URL with a literal of the same text, so any caller building the
     * Intent must use this exact key.
     */
    public static final String EXTRA_NEW_CHANNEL_URL = "EXTRA_NEW_CHANNEL_URL";
    /**
     * onCreate reads this key from a restored Bundle with a literal of the same text and then
     * finishes, so a re-created chat screen never stays open.
     */
    private static final String STATE_CHANNEL_URL = "STATE_CHANNEL_URL";

    /**
     * Identifies the SendBird group channel of this room: refresh fetches mChannel by it,
     * mChatAdapter.load receives it in viewInit, and every channel-handler callback in onResume
     * ignores events whose channel URL differs.
     */
    private String mChannelUrl;
    private int mCurrentState = STATE_NORMAL;

    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private CheckBox cb_Menu,cb_AdditionalInput,cb_Emoji,cb_PeterPlus,cb_UserContents,cb_OtherContents;
    private ImageView iv_BtnBack, iv_BtnExit,iv_BtnCall,iv_ElContract,iv_TxtConThum,iv_EmogiThum,iv_Number;
    private ImageView iv_BtnBack2,iv_BtnGalleryPrev,iv_Btn_SendMsg;
    private ConstraintLayout cl_BottomMenu,cl_MenuSection,cl_OtherContractInvisible,cl_UserContractInvisible,cl_OtherUserLeave;
    private ConstraintLayout cl_ContractRequest,cl_MessageInput;
    private ConstraintLayout clPeterPlus;//피터플러스 내용창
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

    /**
     * Position, in emogiList or textconList, of the item last tapped in the emoticon or textcon
     * grid; the grid listeners reset it to 0, then set it after starting the preview load, and the
     * send button passes it to sendFileWithThumbnailEmogi or sendFileWithThumbnailTxtCon.
     */
    private int index = 0;

    /**
     * Fetched in onCreate before init; setState uses it to raise the keyboard when a message
     * enters editing.
     */
    private InputMethodManager mInputMethodManager;
    private EditText et_InputMsg,et_InputPhone;
    private EditText et_Name,et_Phone;


    /**
     * The otherUser* strings start empty, are replaced by Intent extras in onCreate, and then by
     * non-empty channel metadata in createMetaData, getMetaData or updateMetaData, which also
     * write them back to the channel.
     */
    private String otherUserNickname = "";
    private String otherUserProfileURL = ""; // 상대 유저 프로필
    private String otherUserContact = ""; // 전화문의 후
    private String otherUserUidx= "";
    /**
     * Counterpart phone taken from the Intent or from the house detail result; the contract
     * request button refuses to send while it is empty.
     */
    private String otherUserPhone = "";
    /**
     * Used with Matcher.find on tapped messages to locate the literal "확인하기 " followed by digits;
     * the click handler then cuts the text from the match start plus 5 to the match end and opens
     * that house. Outgoing greetings and the chat_callme text end with this literal and hidx so
     * the receiver can tap them.
     */
    private String houseLinkRegex = "^*(확인하기 )([0-9])*";
    private CheckBox cb_Agreement;

    /**
     * Null until refresh fetches the channel by mChannelUrl; sendUserMessage, the file senders,
     * setTypingStatus and the exit dialog all return early while it is null.
     */
    private GroupChannel mChannel;
    /**
     * Message being edited while mCurrentState is STATE_EDIT; setState(STATE_NORMAL) resets it to
     * null.
     */
    private BaseMessage mBaseMessage = null;
    /**
     * Built in onCreate from the server_address_web string plus a fixed path suffix; both detail
     * buttons pass it to TransferInfoActivity under the key url.
     */
    private String uri = "";
    /**
     * Result object of the latest safe-number reply; onComplete of chatPhoneSafeNumber reads its
     * code and safe_number entries.
     */
    private PhoneSafeNumer mPhoneSafeNumer = null;
    /**
     * Whole JSON reply of the latest electronic-contract request, stored in onNext and checked for
     * code 200 in onComplete.
     */
    private JSONObject elContractObject = null;

    /**
     * Gallery grid adapter over images, created anew each time photoMedia loads the device
     * pictures.
     */
    private ChatImageAdapter mChatImageAdapter;
    private ChatAdapter mChatAdapter;
    private EmogiAdapter mEmogiAdapter;
    private TextConAdapter mTextConAdapter;
    private UploadPhotoAdapter photo_adapter;

    /**
     * Listing details written into metadata and outgoing texts: address, thumbnail, deposit text
     * and price. originHouseContract is the variant used in the greeting, chat_callme and contract
     * request texts.
     */
    private String lastSeenHouseAddress = "";
    private String lastSeenHouseThumbnailImageURL = ""; //매물이미지
    private String lastSeenHouseContract = ""; //계약금 정보
    private String originHouseContract = ""; //계약금 정보 원본 = lastSeenhouseContract의 소수점과 관련없는 텍스트
    private String lastSeenHousePrice = ""; //매물 금액
    /**
     * When this equals user and the room was not opened from the chat list, settingview enables
     * the contract and sale-number buttons, and userConnectionstatus shows the el-contract
     * layouts.
     */
    private String otherUserType = "";

    /**
     * Non-empty for verified listings: settingview hides the call button and floating info,
     * refresh picks the first greeting text, and userConnectionstatus keeps the floating info
     * hidden.
     */
    private String peterVerified = "";

    /**
     * subject, building_type, client_type and price come from the Intent and only feed the
     * analytics bundles built by the call and detail button handlers.
     */
    private String subject = "";
    private String building_type = "";
    private String client_type = "";
    private String price = "";
    /**
     * Number dialled by the call button: taken from the otherUserContact metadata entry, or from
     * the loaded profile's mobile_phone when still empty at tap time.
     */
    private String phoneNumber = "";
    private String elContracturl= "peterpan://ktec";

    private String hidx = "";//집 고유 번호

    private boolean callabletime = false;

    /**
     * True when the launching Intent or the house detail result asks for the contract form:
     * settingview opens it at start and userConnectionstatus collapses the open content panels.
     */
    private boolean inElContractRequestActivity = false;
    /**
     * True when opened from the chat list; it suppresses the prefilled greeting in refresh, the
     * call log and analytics of the call and detail buttons, and the contract buttons in
     * settingview.
     */
    private boolean inChatListActivity = false;
    private boolean isUser;
    /**
     * Set by refresh when the room has no messages yet and was not opened from the chat list;
     * every send path then calls chatStartAlarmTalk, which returns at once while this is false.
     */
    private boolean isNewChat = false;

    /**
     * Each request kind has its own container, and each request method clears its container before
     * adding, so a second request of one kind disposes an earlier one still running while other
     * kinds continue; compositeDisposable serves chatStartAlarmTalk.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private CompositeDisposable safenumbercompositeDisposable = new CompositeDisposable();
    private CompositeDisposable elcontractcompositeDisposable = new CompositeDisposable();
    private CompositeDisposable calllogDisposable = new CompositeDisposable();
    private CompositeDisposable emogiDisposable = new CompositeDisposable();
    private CompositeDisposable profileDisposable = new CompositeDisposable();

    /**
     * Counterpart profile filled by getUserProfile; while it is null the call button skips the
     * callable-time check and cannot fall back to the profile phone.
     */
    private PeterUser mUser;

    /**
     * Keeps onTextChanged from calling startTyping on every keystroke; setTypingStatus updates it
     * together with the SendBird typing state.
     */
    private boolean mIsTyping;
    /**
     * Created in onCreate before init; maps each upload's progress handler to its temporary
     * message so onProgress can find which list entry to update.
     */
    private HashMap<BaseChannel.SendFileMessageWithProgressHandler, FileMessage> mFileProgressHandlerMap;
    private RequestManager mRequestManager;
    /**
     * Anchor view for the storage-permission Snackbar in requestStoragePermissions.
     */
    private RelativeLayout mRootLayout;
    private SoftKeyBoard mSoftKeyBoard;

    /**
     * Set by userConnectionstatus to mark which side of the listing this user is on; many handlers
     * pair one of them with isShowContent to decide whether to performClick the matching checkbox
     * and collapse its panel.
     */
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

    /**
     * Set when the camera is launched and cleared when its result is handled; a camera result
     * arriving while it is false is ignored.
     */
    private boolean mRequestingCamera = false;
    /**
     * Output target given to the camera app: a FileProvider content URI from API 24 on, a file URI
     * below; onActivityResult maps it back to the file on disk.
     */
    private Uri mTempPhotoUri = null;

    /**
     * viewInit passes these same list objects to EmogiAdapter and TextConAdapter; getShowEmogi
     * clears them and parseEmogiData refills them in place before the adapters are notified.
     */
    private HashMap<String, String> emogiData = new HashMap<>();
    private ArrayList<HashMap<String, String>> emogiList = new ArrayList<>();
    private ArrayList<HashMap<String, String>> textconList = new ArrayList<>();
    /**
     * Which pending attachment the send button sends instead of typed text; isEmogi and isTxtcon
     * are always set as an opposite pair by the grid listeners.
     */
    private boolean isEmogi = false;
    private boolean isTxtcon = false;
    private boolean isPhoto = false;

    /**
     * images holds gallery URIs newest first; selected holds picked URIs in pick order, at most
     * 10; shades holds the number badges, with shades.get(i) showing i + 1 for selected.get(i).
     */
    private ArrayList<Uri> images = new ArrayList<>();
    private ArrayList<Uri> selected = new ArrayList<>();
    private ArrayList<TextView> shades = new ArrayList<>();

    /**
     * Wraps the result object of a safe-number reply and reads typed values from it; the
     * constructor rejects null, so get can use json without checks.
     */
    class PhoneSafeNumer {
        JSONObject json;

        private PhoneSafeNumer(JSONObject json) {
            if(json == null)
                throw new IllegalArgumentException();

            this.json = json;
        }

        /**
         * Returns null for an empty key, a missing or JSON-null entry, or any failure while
         * converting, so callers only need null checks.
         */
        public <T> T get(String key, Class<T> returnType) {
            if(android.text.TextUtils.isEmpty(key))
                return null;

            try {
                if(json.isNull(key))
                    return null;

                // Type-specific getters from JSONTypes get first chance, in list order; the first
                // whose isSupport accepts returnType converts the value, so types it covers never
                // reach the raw cast below.
                for(JSONGetInterface getter : JSONTypes.getInstance().getTypeList()) {
                    if(getter.isSupport(returnType))
                        return (T)getter.cast(json, key);
                }

                // Fallback: Class.cast of the raw org.json value, which throws ClassCastException
                // when the stored type differs, for example a number asked for as a String; the
                // catch turns that into null.
                return returnType.cast(json.get(key));
            } catch (Exception e) {
                return null;
            }
        }

    }

    /**
     * Same typed lookup as PhoneSafeNumer, applied to the user object of a profile reply;
     * ChatCallableTime reads the call-time fields and the call button reads mobile_phone through
     * it.
     */
    class PeterUser {
        JSONObject json;

        private PeterUser(JSONObject json) {
            if (json == null) {
                throw new IllegalArgumentException();
            }
            this.json = json;
        }

        /**
         * Steps match PhoneSafeNumer.get: empty name gives null, a missing or JSON-null entry
         * gives null, JSONTypes getters are tried first, then a raw cast, and any exception gives
         * null.
         */
        public <T> T get(String name, Class<T> clazz) {
            if (android.text.TextUtils.isEmpty(name)) {
                return null;
            }
            try {
                if (!this.json.isNull(name)) {
                    for (JSONGetInterface impl : JSONTypes.getInstance().getTypeList()) {
                        if (impl.isSupport(clazz)) {
                            return (T) impl.cast(this.json, name);
                        }
                    }
                    return clazz.cast(this.json.get(name));
                }
            } catch (Exception e) {
                return null;
            }
            return null;
        }
    }

    //calllog 기록 함수
    private void CallLog(int hidx, String uidx, String safe_number) {
        // Records a call on the server with the listing number, the caller's uidx and the dialled
        // number sent as safe_num; the call button invokes it only when hidx, uidx and phoneNumber
        // are all non-empty.
        calllogDisposable.clear();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("hidx", hidx);
        jsonObject.addProperty("uidx", uidx);
        jsonObject.addProperty("safe_num", safe_number);

        // A fresh RequestApi is created from the shared RetrofitApi singleton with its POST client
        // for each call; the other request methods build theirs the same way with GET or POST
        // clients.
        RequestApi requestApi = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.POST)).create(RequestApi.class);

        // subscribeOn moves the request to the IO scheduler and observeOn delivers the callbacks
        // on the main thread; here the reply and any error are only logged.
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
            // An invalid number stops here with a toast, before the container is cleared, so a
            // safe-number request already running is left alone.
            return;
        }

        // Posts the user's uidx and phone; onNext keeps the reply's result object in
        // mPhoneSafeNumer and onComplete, which follows onNext, acts on it.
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
                                // Only the result object is kept; a reply without it throws
                                // JSONException here, caught below, leaving mPhoneSafeNumer as it
                                // was.
                                mPhoneSafeNumer = new PhoneSafeNumer(jsonObj.getJSONObject("result"));
                                MDEBUG.d("chatPhoneSafeNumber : " + jsonObj.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MDEBUG.d("chatPhoneSafeNumber onError : " + e.toString());
                        // On error onComplete never runs, so only this toast is shown and the
                        // confirm-number panel stays open.
                        new NornetroToast(ChatRoomActivity.this, "일시적인 장애로 실패하였습니다. 잠시후 다시 요청해주세요.", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onComplete() {
                        // Without any parsed result there is nothing to post, and the
                        // confirm-number panel stays open for another try.
                        if (mPhoneSafeNumer == null) {
                            return;
                        }

                        MDEBUG.d("onComplete code : " + mPhoneSafeNumer.get("code", String.class));
                        MDEBUG.d("onComplete safe_number : " + mPhoneSafeNumer.get("safe_number", String.class));
                        //code == 200일경우 채팅창에 추가
                        if(!UtilsClass.isEmpty(mPhoneSafeNumer.get("code", String.class)) && mPhoneSafeNumer.get("code", String.class).equals("200")){
                            if(!UtilsClass.isEmpty(mPhoneSafeNumer.get("safe_number", String.class))) {

                                // Example: a result with code "200" and a non-empty safe_number
                                // gets hyphens from phoneNumberHyphenAdd, is placed in the
                                // chat_showcontact text and sent as an ordinary chat message, and
                                // then the confirm-number panel closes and its inputs reset.
                                String safe_number = UtilsClass.phoneNumberHyphenAdd(mPhoneSafeNumer.get("safe_number", String.class), false);
                                String contents = String.format(getResources().getString(R.string.chat_showcontact), safe_number);

                                sendUserMessage(contents);

                                //레이아웃 정보 초기화
                                layout_confirm_number.setVisibility(View.GONE);
                                isShowConfirmNumber = false;
                                confirmNumberInit();
                            }
                        }
                    }
                }));
    }


    /**
     * Sends one server notification for a new chat: it returns at once unless refresh set
     * isNewChat, and otherwise posts the message text, sender uidx, hidx and an app link carrying
     * mChannelUrl. The send paths call it with the input text before they clear the input.
     */
    private void chatStartAlarmTalk(String contents, String uidx, String hidx){

        if(!isNewChat) {
            return;
        }

        MDEBUG.d("chatStartAlarmTalk call : ");

        // compositeDisposable serves only this request, so clearing it cancels an earlier
        // alarm-talk call still running.
        compositeDisposable.clear();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("chat_text", contents);
        jsonObject.addProperty("uidx", uidx);
        jsonObject.addProperty("hidx", hidx);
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
     * Collects the permissions that are not yet granted and asks only for those; example: camera
     * granted but storage missing with code 2 requests just WRITE_EXTERNAL_STORAGE under code 2.
     */
    private void checkPermissions(String[] requestedPermissions, int requestCode) {
        ArrayList<String> permissionsToRequest = new ArrayList<>();
        for (String permission: requestedPermissions) {
            if (checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(permission);
            }
        }

        if (permissionsToRequest.size() > 0) {
            // Runtime requests exist only from API 23; before the system dialog appears,
            // SendBird's automatic background detection is switched off, and onActivityResult
            // switches it back on after picker or camera results.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Disable auto background mode detection.
                SendBird.setAutoBackgroundDetection(false);

                requestPermissions(permissionsToRequest.toArray(new String[0]), requestCode);
            } else {
                permissionDenied();
            }
        } else {
            // With nothing left to request the action runs straight away; for example code 2 with
            // both camera permissions granted goes directly to requestCamera without any prompt.
            if (requestCode == MEDIA_REQUEST_PERMISSIONS_REQUEST_CODE) {
                photoMedia();
            } else if (requestCode == CAMERA_REQUEST_PERMISSIONS_REQUEST_CODE) {
                requestCamera();
            }
        }
    }

    /**
     * Resets the confirm-number panel: the input goes back to the phone stored in loginData, when
     * there is one, and the agreement box is unchecked.
     */
    private void confirmNumberInit(){
        if(!UtilsClass.isEmpty(NornetroApplication.loginData.getMobile_phone())) {
            et_InputPhone.setText(NornetroApplication.loginData.getMobile_phone());
        }
        // Unchecking fires the agreement listener set in settingview, which disables tv_BtnRequest
        // and turns it grey again.
        if(cb_Agreement.isChecked()) {
            cb_Agreement.setChecked(false);
        }
    }

    // 채팅방 메타데이터 생성
    private void createMetaData(){
        // Writes all ten listing and counterpart keys for a room that has no metadata yet;
        // getMetaData calls this when the map is empty and the Intent supplied an address.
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
        // The callback copies each non-empty stored value back into its field, applies the header
        // and leave logic, and finishes with userConnectionstatus, the same tail as getMetaData
        // and updateMetaData.
        mChannel.createMetaData(chatInfo, new BaseChannel.MetaDataHandler() {
            @Override
            public void onResult(Map<String, String> map, SendBirdException e) {
                if (e != null) {
                    return;
                }

                MDEBUG.d("createMetaData map : " + map.toString());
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

                // Fewer than two members means the counterpart has left: the header shows the
                // nickname stored in metadata and the leave banner replaces the input bar;
                // otherwise the channel title is shown. See getMetaData for the comma handling.
                int count = members.size();

                if(!UtilsClass.isEmpty(map.get("otherUserContact"))){
                    phoneNumber = map.get("otherUserContact");
                }

                MDEBUG.d("createMetaData otherUserNickname : " + map.get("otherUserNickname"));
                //상대방이 나간 상태
                if(count < 2) {
                    if(!UtilsClass.isEmpty(map.get("otherUserNickname")))
                        if(map.get("otherUserNickname").contains(","))
                        {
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

                // Runs only after the fields above are filled, because userConnectionstatus reads
                // otherUserUidx and otherUserType.
                userConnectionstatus(mChannel);
            }
        });
    }



    /**
     * Asks SendBird to delete the metadata entry named by deleteKeys; a failure is only logged and
     * nothing else changes.
     */
    private void deleteMetaData(String deleteKeys) {
        mChannel.deleteMetaData(deleteKeys, new BaseChannel.DeleteMetaDataHandler() {
            @Override
            public void onResult(SendBirdException e) {
                if (e != null) {
                    MDEBUG.d("deleteMetaData e : "+e.toString());
                }
            }
        });
    }

    private void displayTyping(List<Member> typingUsers) {
        if (typingUsers.size() > 0) {
            if (typingUsers.size() == 1) {
                String users = typingUsers.get(0).getNickname() + " is typing";
            } else if (typingUsers.size() == 2) {
                String users = typingUsers.get(0).getNickname() + " " + typingUsers.get(1).getNickname();
                users += " is typing";

            }
        }
    }

    private void editMessage(final BaseMessage message, String newMessage) {
        if (mChannel == null) {
            return;
        }
        mChannel.updateUserMessage(message.getMessageId(), newMessage, null, null, new BaseChannel.UpdateUserMessageHandler() {
            @Override
            public void onUpdated(UserMessage userMessage, SendBirdException e) {
                if (e != null) {
                    new NornetroToast(getApplicationContext(), "Error " + e.getCode() + ": " + e.getMessage(), 0);
                    return;
                }

                mChatAdapter.loadLatestMessages(30, new BaseChannel.GetMessagesHandler() {
                    @Override
                    public void onResult(List<BaseMessage> list, SendBirdException e) {
                        mChatAdapter.markAllMessagesAsRead();
                    }
                });
            }
        });
    }

    /**
     * Reads the ten listing and counterpart keys of the channel; depending on the result and on
     * the Intent data it hands over to createMetaData or updateMetaData, or applies the stored
     * values itself.
     */
    private void getMetaData() {
        List<String> keys = new ArrayList<>();
        keys.add("lastSeenHouseAddress");
        keys.add("lastSeenHouseThumbnailImageURL");
        keys.add("lastSeenHouseContract");
        keys.add("lastSeenHousePrice");
        keys.add("otherUserNickname");
        keys.add("otherUserProfileURL");
        keys.add("otherUserContact");
        keys.add("otherUserType");
        keys.add("lastSeenHouseHidx");
        keys.add("otherUserUidx");

        mChannel.getMetaData(keys, new BaseChannel.MetaDataHandler() {
            @Override
            public void onResult(Map<String, String> map, SendBirdException e) {
                if (e != null) {
                    Toast.makeText(getApplicationContext(), "대화 정보를 불러올수 없습니다.", Toast.LENGTH_SHORT).show();
                    return;
                }
                MDEBUG.d("getMetaData map : " + map);
                MDEBUG.d("getMetaData map.size : " + map.size());

                // A non-empty lastSeenHouseAddress means the Intent supplied listing data: an
                // empty map leads to createMetaData, a filled one to updateMetaData, and those
                // callbacks finish the setup. Only when the address is empty are the stored values
                // below read into the fields.
                if (map.size() == 0) {
                    MDEBUG.d("getMetaData map null");
                    if (!UtilsClass.isEmpty(lastSeenHouseAddress)) {
                        createMetaData();
                        return;
                    }
                } else {
                    MDEBUG.d("getMetaData map not null");
                    if (!UtilsClass.isEmpty(lastSeenHouseAddress)) {
                        updateMetaData();
                        return;
                    }
                }

                List<Member> members = mChannel.getMembers();

                // Each stored value replaces its field only when non-empty, so an empty metadata
                // entry keeps whatever the Intent supplied.
                if (!UtilsClass.isEmpty(map.get("lastSeenHouseAddress"))) {
                    lastSeenHouseAddress = map.get("lastSeenHouseAddress");
                }
                if (!UtilsClass.isEmpty(map.get("lastSeenHouseThumbnailImageURL"))) {
                    lastSeenHouseThumbnailImageURL = map.get("lastSeenHouseThumbnailImageURL");

                }
                if (!UtilsClass.isEmpty(map.get("lastSeenHouseContract"))) {
                    lastSeenHouseContract = map.get("lastSeenHouseContract");
                }
                if (!UtilsClass.isEmpty(map.get("lastSeenHousePrice"))) {
                    lastSeenHousePrice = map.get("lastSeenHousePrice");
                }

                if (!UtilsClass.isEmpty(map.get("otherUserNickname"))) {
                    otherUserNickname = map.get("otherUserNickname");
                }

                if (!UtilsClass.isEmpty(map.get("otherUserProfileURL"))) {
                    otherUserProfileURL = map.get("otherUserProfileURL");
                }

                if (!UtilsClass.isEmpty(map.get("otherUserContact"))) {
                    otherUserContact = map.get("otherUserContact");
                }

                if (!UtilsClass.isEmpty(map.get("otherUserType"))) {
                    otherUserType = map.get("otherUserType");
                }

                if (!UtilsClass.isEmpty(map.get("lastSeenHouseHidx"))) {
                    hidx = map.get("lastSeenHouseHidx");
                }

                if (!UtilsClass.isEmpty(map.get("otherUserUidx"))) {
                    otherUserUidx = map.get("otherUserUidx");
                }

                int memberCount = members.size();

                // phoneNumber mirrors otherUserContact so the call button dials the stored number
                // without waiting for the profile request.
                if (!UtilsClass.isEmpty(map.get("otherUserContact"))) {
                    phoneNumber = map.get("otherUserContact");
                }
                MDEBUG.d("getMeta phoneNumber : "+phoneNumber);

                MDEBUG.d("getMeta phoneNumber : "+phoneNumber);
                // Fewer than two members means the counterpart left, so the header takes the
                // stored nickname and the input bar gives way to the leave banner. Commas become
                // spaces in both branches: "Kim,Agency", as written by leaveChannel for agent
                // users, shows as "Kim Agency".
                if (memberCount < 2) {
                    if (!UtilsClass.isEmpty(map.get("otherUserNickname"))) {
                        if (map.get("otherUserNickname").contains(",")) {
                            String nickname = map.get("otherUserNickname").replace(",", " ");
                            MDEBUG.d("getMeta otherUserNickname 1 : "+nickname);
                            tv_Name.setText(nickname);
                        }else{
                            String nickname = map.get("otherUserNickname");
                            MDEBUG.d("getMeta otherUserNickname 2 : "+nickname);
                            tv_Name.setText(nickname);
                        }

                    }
                    cl_OtherUserLeave.setVisibility(View.VISIBLE);
                    cl_MessageInput.setVisibility(View.GONE);
                }else{
                    if (!UtilsClass.isEmpty(TextUtils.getGroupChannelTitle(mChannel))) {
                        if (TextUtils.getGroupChannelTitle(mChannel).contains(",")) {
                            String nickname = TextUtils.getGroupChannelTitle(mChannel).replace(",", " ");
                            MDEBUG.d("getMeta otherUserNickname 3 : "+nickname);
                            tv_Name.setText(nickname);
                        }else{
                            String nickname = TextUtils.getGroupChannelTitle(mChannel);
                            MDEBUG.d("getMeta otherUserNickname 4 : "+nickname);
                            tv_Name.setText(nickname);
                        }

                    }
                }

                // userConnectionstatus needs otherUserUidx and otherUserType, which are filled
                // above.
                userConnectionstatus(mChannel);
            }
        });
    }

    /**
     * Fetches the emoticon and textcon catalogue; the three collections are cleared first so a
     * repeated call does not duplicate entries, and parseEmogiData fills them in onNext before
     * onComplete notifies the grids.
     */
    private void getShowEmogi() {
        emogiDisposable.clear();
        emogiData.clear();
        emogiList.clear();
        textconList.clear();

        RetrofitApi mApi = RetrofitApi.getInstance();
        Retrofit mRetrofit = mApi.getRetrofit(mApi.getOkHttpClient(RetrofitApi.METHOD.GET));

        RequestApi requestApi = mRetrofit.create(RequestApi.class);
        emogiDisposable.add(requestApi.requestShowEmogi().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<JsonObject>() {
            @Override
            public void onComplete() {
                // A non-empty emoticon list refreshes both grids; an empty one, including a reply
                // whose success is "false", disables the emoji checkbox. Only emogiList is checked
                // here, not textconList.
                if (emogiList != null && emogiList.size() > 0) {
                    mEmogiAdapter.notifyDataSetChanged();
                    mTextConAdapter.notifyDataSetChanged();
                }else{

                    // 이모티콘 리스트 없는경우 비활성화.....
                    cb_Emoji.setEnabled(false);

                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(JsonObject jsonObject) {
                if (jsonObject != null) {
                    try {
                        parseEmogiData(jsonObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }));
    }

    /**
     * Loads the counterpart profile into mUser; an empty id stops before the container is cleared,
     * and a new call cancels an earlier profile request still running.
     */
    private void getUserProfile(String userIdx){
        MDEBUG.d("getUserProfile : "+userIdx);
        if (UtilsClass.isEmpty(userIdx)) return;
        profileDisposable.clear();

        RetrofitApi mApi = RetrofitApi.getInstance();
        Retrofit mRetrofit = mApi.getRetrofit(mApi.getOkHttpClient(RetrofitApi.METHOD.GET));

        RequestApi requestApi = mRetrofit.create(RequestApi.class);
        profileDisposable.add(requestApi.requestUserdetail(userIdx).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<JsonObject>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(@NonNull Throwable e) {
                MDEBUG.d("getUserProfile onError : "+e.toString());
            }

            @Override
            public void onNext(@NonNull JsonObject jsonObject) {
                if (jsonObject != null) {
                    MDEBUG.d("getUserProfile onNext : "+jsonObject.toString());
                    try {
                        JSONObject res = new JSONObject(jsonObject.toString());
                        // The profile sits at result.data.user; any missing level throws
                        // JSONException, caught below, and mUser keeps its previous value.
                        mUser = new PeterUser(res.getJSONObject("result").getJSONObject("data").getJSONObject("user"));
                        // Only logged; the call button builds a new ChatCallableTime from mUser at
                        // tap time and checks it again.
                        MDEBUG.d("getCallableTime(mUser) : "+ UtilsClass.assertCallableTime3(new ChatCallableTime(mUser)));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }));
    }



    /**
     * Checked before an electronic-contract request: the name must be at least two characters and
     * the phone must pass UtilsClass.isValidCellPhoneNumber; each failure shows its own toast and
     * returns false, so a one-letter name such as "A" is rejected.
     */
    private boolean getValidate() {

        if (et_Name.getText().toString().length() < 2 || android.text.TextUtils.isEmpty(et_Name.getText().toString())){
            new NornetroToast(this,"이름을 확인하세요.",Toast.LENGTH_SHORT);
            return false;
        }

        if (!UtilsClass.isValidCellPhoneNumber(et_Phone.getText().toString())){
            new NornetroToast(this,"휴대폰 번호를 확인하세요.",Toast.LENGTH_SHORT);
            return false;
        }

        return true;
    }

    /**
     * Called once from onCreate after setContentView, so the views exist before viewInit looks
     * them up.
     */
    private void init(){
        mRequestManager = Glide.with(this);
        // Started before viewInit creates the emoticon adapters; its callbacks reach the main
        // thread through the main-thread scheduler, which cannot run them until onCreate returns,
        // so the adapters exist by then.
        getShowEmogi();
        viewInit();
        // settingview attaches listeners to the views viewInit found and sets up the grids with
        // the adapters viewInit created, so it must come second.
        settingview();
    }

    /**
     * Opens a tapped image upload full screen; setUpChatListAdapter calls it only for messages
     * that are neither failed nor still sending.
     */
    private void onFileMessageClicked(FileMessage fileMessage) {

        String type = fileMessage.getType().toLowerCase();
        MDEBUG.d("onFileMessageClicked : "+fileMessage.getUrl());
        MDEBUG.d("onFileMessageClicked : "+fileMessage.getCustomType());
        // Emoticon and textcon messages carry a custom type, so only plain image uploads open
        // PhotoViewerActivity; video types do nothing.
        if (type.startsWith("image") && fileMessage.getCustomType().isEmpty()) {

            Intent intent = new Intent(this, PhotoViewerActivity.class);
            intent.putExtra("url", fileMessage.getUrl());
            intent.putExtra("type", fileMessage.getType());
            startActivity(intent);
        } else if (type.startsWith("video")) {

        }
    }

    /**
     * Turns the catalogue reply into the emoticon and textcon maps that the grids show and the
     * send methods read by position.
     */
    private void parseEmogiData(JsonObject data) throws Exception {
        JSONObject json = new JSONObject(data.toString());

        // Both arrays must be present even when success is false; a missing one throws
        // JSONException, which onNext catches, leaving the lists empty so onComplete disables
        // cb_Emoji.
        JSONArray Array = json.getJSONArray("emoji_list");
        JSONArray textconArray = json.getJSONArray("textcon_list");

        if (emogiData != null) {
            emogiData.put("success", json.getString("success"));
            // Example: success "true" with three emoji and two textcon entries yields emogiList of
            // size 3 and textconList of size 2; success "false" keeps both empty.
            if (!emogiData.get("success").equals("false")) {

                // Each entry becomes a map of index, thumbnail_URL and webp_URL, so grid position
                // n matches emogiList.get(n), which the click listener and
                // sendFileWithThumbnailEmogi read.
                for (int i = 0; i < Array.length(); i++) {
                    JSONObject jsonObj = Array.getJSONObject(i);
                    HashMap<String, String> map = new HashMap<>();

                    map.put("index", jsonObj.getString("index"));
                    map.put("thumbnail_URL", jsonObj.getString("thumbnail_URL"));
                    map.put("webp_URL", jsonObj.getString("webp_URL"));

                    emogiList.add(map);
                }

                for (int i = 0; i < textconArray.length(); i++) {
                    JSONObject jsonObj = textconArray.getJSONObject(i);
                    HashMap<String, String> map = new HashMap<>();

                    map.put("index", jsonObj.getString("index"));
                    map.put("txtcon_URL", jsonObj.getString("txtcon_URL"));

                    textconList.add(map);
                }
            }
        }
    }

    private void permissionDenied() {
    }

    /**
     * Fills the gallery grid of photo mode from MediaStore, or asks for storage permission first;
     * cl_Btn_Picture sets isPhoto and hides the text input before calling it.
     */
    private void photoMedia() {
        MDEBUG.d("photoMedia");
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestStoragePermissions();
        } else {
            Cursor _cursor = null;
            try {
                String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
                // Rows come back ordered by _ID ascending; images is only appended to here, so the
                // paths that leave photo mode are the ones that clear it.
                _cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.Media._ID);
                if (_cursor != null) {
                    int columnIndex = _cursor .getColumnIndexOrThrow(MediaStore.Images.Media._ID);            // 이미지의 고유값 추출
                    // 역순으로 읽어들인다(최신 사진이 먼저 나온다).
                    for (int i=_cursor .getCount()-1; i>=0; i--) {
                        _cursor .moveToPosition(i);                                            // moveToPosition : 지정된 위치로 이동
                        int imageID = _cursor .getInt(columnIndex);                            // 이미지의 고유값을 가져온다.
                        // content://미디어스토어 URI/이미지 고유값 으로 사진의 주소가 생성된다.
                        Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + imageID);
                        images.add(uri);                                                    // arrayList에 추가
                    }
                } else {
                    // A null cursor or any failure while reading shows the toast and closes the
                    // whole chat screen.
                    new NornetroToast(this,"일시적인 오류가 발생했습니다. 다시한번 시도해주세요.",Toast.LENGTH_SHORT);
                    finish();
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                new NornetroToast(this,"일시적인 오류가 발생했습니다. 다시한번 시도해주세요.",Toast.LENGTH_SHORT);
                finish();
                return;
            } finally {
                if (_cursor !=null) {
                    _cursor .close();
                }
            }

            // A new adapter is built each time and reads images directly; setting it on the grid
            // makes the grid rebuild its rows.
            mChatImageAdapter = new ChatImageAdapter(getApplicationContext());
            grid_photo.setAdapter(mChatImageAdapter);
            cl_Photo.setVisibility(View.VISIBLE);

            grid_photo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                    TextView tv_Select = (TextView)view.findViewById(R.id.tv_Select);
                    TextView tv_SelectBackground = (TextView)view.findViewById(R.id.tv_SelectBackground);

                    // Example: tapping three pictures adds badges "1", "2" and "3" and stores
                    // their URIs in tap order; an eleventh pick is refused with a toast while the
                    // first ten stay.
                    if (!selected.contains(images.get(i))) {
                        if (selected.size() < 10) {

                            shades.add(tv_Select);
                            tv_Select.setText(Integer.toString(shades.size()));
                            tv_Select.setVisibility(View.VISIBLE);

                            tv_SelectBackground.setVisibility(View.VISIBLE);

                            selected.add(images.get(i));

                            setPhotoButton(true);
                        } else {
                            new NornetroToast(ChatRoomActivity.this,"사진은 10장까지 선택할 수 있습니다.",Toast.LENGTH_SHORT);
                        }
                    } else {

                        // The badge is removed at the URI's index in selected before the URI
                        // itself is removed, keeping both lists aligned; then every badge is
                        // renumbered, so after deselecting the first of three pictures the other
                        // two read 1 and 2.
                        shades.remove(selected.indexOf(images.get(i)));
                        for (int a = 0; a < shades.size(); a++) {
                            if (shades.get(a) != null) {
                                shades.get(a).setText(Integer.toString(a + 1));
                            }
                        }
                        selected.remove(images.get(i));

                        tv_Select.setVisibility(View.GONE);
                        tv_SelectBackground.setVisibility(View.GONE);

                        // The send button stays enabled until the last picked picture is
                        // deselected.
                        if (shades.size() <= 0){
                            setPhotoButton(false);
                        }
                    }
                }
            });
        }
    }

    /**
     * Runs from the connection handler's onConnected: the first time it fetches the channel by
     * URL, loads messages and metadata, and prefills a greeting for an empty room; later it only
     * refreshes the held channel and reloads messages.
     */
    private void refresh() {
        MDEBUG.d("refresh");
        if (mChannel == null) {
            GroupChannel.getChannel(mChannelUrl, new GroupChannel.GroupChannelGetHandler() {
                @Override
                public void onResult(GroupChannel groupChannel, SendBirdException e) {
                    if (e != null) {
                        // Error!
                        e.printStackTrace();
                        return;
                    }

                    // A null channel without an error keeps mChannel as it was; the code below
                    // then dereferences it.
                    if (groupChannel != null) {
                        mChannel = groupChannel;
                    }

                    mChatAdapter.setChannel(mChannel);
                    MDEBUG.d("getCustomType : " + mChannel.getCustomType());

                    // A channel with any custom type hides the call button and the floating info
                    // at once; userConnectionstatus repeats the floating info rule later.
                    if(!UtilsClass.isEmpty(mChannel.getCustomType())){
                        iv_BtnCall.setVisibility(View.GONE);
                        cl_FloatingInfo.setVisibility(View.GONE);
                    }

                    mChatAdapter.loadLatestMessages(30, new BaseChannel.GetMessagesHandler() {
                        @Override
                        public void onResult(List<BaseMessage> list, SendBirdException e) {
                            mChatAdapter.markAllMessagesAsRead();
                            MDEBUG.d("list : " + list);
                            MDEBUG.d("list size : " + list.size());
                            // An empty history on a room not opened from the chat list prefills a
                            // greeting: the verified or direct-deal wording is chosen by
                            // peterVerified, and the text ends with "확인하기 " and hidx, for example
                            // "12345", which houseLinkRegex later turns into a tappable house
                            // link. isNewChat then arms chatStartAlarmTalk.
                            if(!inChatListActivity && list.size() == 0){
                                if(!UtilsClass.isEmpty(peterVerified)) {
                                    et_InputMsg.setText("안녕하세요. 확인매물 " + hidx + " 거래 가능한가요?\n- " + originHouseContract + " " + lastSeenHousePrice + "\n- " + lastSeenHouseAddress + "\n- 확인하기 " + hidx);
                                }else{
                                    et_InputMsg.setText("안녕하세요. 직거래 매물 " + hidx + " 거래 가능한가요?\n- " + originHouseContract + " " + lastSeenHousePrice + "\n- " + lastSeenHouseAddress + "\n- 확인하기 " + hidx);
                                }
                                iv_Btn_SendMsg.setEnabled(true);
                                iv_Btn_SendMsg.setImageResource(R.drawable.icon_send_green);
                                isNewChat = true;
                            }
                        }
                    });

                    // getMetaData starts right after the message load request, not from its
                    // callback, so the two replies may arrive in either order.
                    getMetaData();
                }
            });
        } else {
            // With a channel already held, only its state is refreshed and the latest 30 messages
            // reloaded and marked read; metadata is not fetched again here.
            mChannel.refresh(new GroupChannel.GroupChannelRefreshHandler() {
                @Override
                public void onResult(SendBirdException e) {
                    if (e != null) {
                        // Error!
                        e.printStackTrace();
                        return;
                    }

                    mChatAdapter.loadLatestMessages(30, new BaseChannel.GetMessagesHandler() {
                        @Override
                        public void onResult(List<BaseMessage> list, SendBirdException e) {
                            mChatAdapter.markAllMessagesAsRead();
                        }
                    });
                }
            });
        }
    }

    /**
     * Request image to camera
     */
    private void requestCamera() {
        // Set before any step that can fail, so an exception below leaves it true; the result
        // handler checks it before touching mTempPhotoUri.
        mRequestingCamera = true;

        try {
            File cachePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            // The file name joins a fixed prefix and the current time in milliseconds, and
            // createTempFile adds its own random digits before the .jpg suffix, in the public DCIM
            // folder.
            File tempFile = File.createTempFile("peterpan"+System.currentTimeMillis(), ".jpg", cachePath);

            Intent intent;
            if (Build.VERSION.SDK_INT >= 24) {
                // From API 24 a file URI may not be passed to another app, so a FileProvider
                // content URI is used, and every activity that answers ACTION_IMAGE_CAPTURE gets
                // read and write grants on it.
                mTempPhotoUri =  FileProvider.getUriForFile(this, "com.appz.dukkuba.fileprovider", tempFile);
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                List<ResolveInfo> resInfoList = this.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    grantUriPermission(packageName, mTempPhotoUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mTempPhotoUri);
                intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivityForResult(intent, INTENT_REQUEST_CAMERA_WITH_FILE_PROVIDER);
            } else {
                mTempPhotoUri = Uri.fromFile(tempFile);
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mTempPhotoUri);
                startActivityForResult(intent, INTENT_REQUEST_CAMERA);
            }

            // onActivityResult switches background detection back on when the camera returns,
            // whatever the result code.
            SendBird.setAutoBackgroundDetection(false);
        } catch (Exception e) {
            // A failure such as the temp file not being created is only printed; no camera opens
            // and mRequestingCamera stays true.
            e.printStackTrace();
        }

    }

    /**
     * Request image to gallery
     */
    private void requestMedia() {
        MDEBUG.d("requestMedia");

        if (ContextCompat.checkSelfPermission(ChatRoomActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestStoragePermissions();
        }else{
            Intent intent = new Intent(ChatRoomActivity.this, PickImagesActivity.class);
            intent.putExtra("images",photo_adapter.getCurrentList());
            startActivityForResult(intent,INTENT_REQUEST_CHOOSE_MEDIA);
            SendBird.setAutoBackgroundDetection(false);
        }
    }

    /**
     * Request storage permission
     */
    private void requestStoragePermissions() {
        // Reached when photoMedia finds storage permission missing; from API 23 it asks under
        // PERMISSION_WRITE_EXTERNAL_STORAGE either at once or from the Snackbar action, while
        // below API 23 neither branch asks anything, since runtime requests start at that level.
        if (ActivityCompat.shouldShowRequestPermissionRationale(ChatRoomActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Provide an additional rationale to the user.
            // This would happen if the user denied the
            // request previously, but didn't check the "Don't ask again" checkbox.
            Snackbar.make(mRootLayout, "Storage access permissions are required to upload/download files.",
                    Snackbar.LENGTH_LONG)
                    .setAction("Okay", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                requestPermissions(
                                        new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE },
                                        PERMISSION_WRITE_EXTERNAL_STORAGE);
                            }
                        }
                    })
                    .show();
        } else {
            // Request permission.
            // This is called either if this is
            // the first time the permission is requested,
            // the user denied the permission previously without checking
            // "Don't ask again", or the device policy prohibits the app from having that permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE }, PERMISSION_WRITE_EXTERNAL_STORAGE);
            }
        }
    }

    /**
     * Resize a bitmap by halving its size while both sides stay at least {@code resize}.
     */
    private Bitmap resize(Context context, Uri uri, int resize){
        // The first decode fills options.outWidth and outHeight; the stream is then reopened
        // because the first one has been consumed.
        Bitmap resizeBitmap = null;

        BitmapFactory.Options options = new BitmapFactory.Options();
        try {
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }

            int width = options.outWidth;
            int height = options.outHeight;
            int samplesize = 1;

            // Example with resize 500: a 4000 by 3000 source halves to 2000 by 1500 (sample 2),
            // then 1000 by 750 (sample 4), and stops because 750 / 2 is below 500, so samplesize
            // ends at 4.
            while (true) {
                if (width / 2 < resize || height / 2 < resize)
                    break;
                width /= 2;
                height /= 2;
                samplesize *= 2;
            }

            // inSampleSize makes the decoder keep one pixel per samplesize in each direction, so
            // the 4000 by 3000 example decodes to about 1000 by 750; a source already under twice
            // the limit keeps sample 1.
            options.inSampleSize = samplesize;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
                resizeBitmap = bitmap;
            }

        } catch (IOException e) {
            // An unreadable URI ends up here and the method returns null.
            e.printStackTrace();
        }

        return resizeBitmap;
    }

    /**
     * Re-send message
     */
    private void retryFailedMessage(final BaseMessage failedMessage) {
        // Offered when a failed message is tapped: the positive button resends a copy and drops
        // the failed entry, the negative button only drops it.
        new AlertDialog.Builder(ChatRoomActivity.this)
                .setMessage("Retry?")
                .setPositiveButton(R.string.resend_message, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == AlertDialog.BUTTON_POSITIVE) {
                            if (failedMessage instanceof UserMessage) {
                                String messageText = ((UserMessage) failedMessage).getMessage();
                                sendUserMessage(messageText);
                            } else if (failedMessage instanceof FileMessage) {
                                // The file is re-sent from the local URI that
                                // sendFileWithThumbnail stored with addTempFileMessageInfo, which
                                // creates a new temporary entry.
                                Uri uri = mChatAdapter.getTempFileMessageUri(failedMessage);
                                sendFileWithThumbnail(uri);
                            }

                            // remove the failed message from the list.
                            mChatAdapter.removeFailedMessage(failedMessage);
                        }
                    }
                })
                .setNegativeButton(R.string.delete_message, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == AlertDialog.BUTTON_NEGATIVE) {
                            mChatAdapter.removeFailedMessage(failedMessage);
                        }
                    }
                })
                .show();
    }

    private void saveWebp(Drawable bitmap, String filename) {
        File dir = this.getCacheDir();
        filename = filename + ".webp";
        File file = new File(dir, filename);
        try {
            file.createNewFile();
            FileOutputStream out = new FileOutputStream(file);
            out.close();
        } catch (IOException e) {}
    }

    /**
     * Reports a chat start to Adjust with the listing number, push token, timestamp, the type
     * chatting and utm_source when one is stored; the send paths call it right after
     * chatStartAlarmTalk.
     */
    private void sendAdjust()
    {
        try {
            Calendar currentDate = Calendar.getInstance();
            // The timestamp uses the pattern yyyyMMddHHmmss in the device's default time zone,
            // giving 14 digits.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
            String dateNow = formatter.format(currentDate.getTime());
            Map<String, String> dataHash = new HashMap<>();
            dataHash.put("sale_num", hidx);
            dataHash.put("fcm_token", NornetroApplication.pushToken);
            dataHash.put("date", dateNow);
            dataHash.put("type", "chatting");
            if(!UtilsClass.isEmpty(NornetroApplication.utm_source)){
                dataHash.put("utm_source", NornetroApplication.utm_source);
            }
            // Each collected pair becomes a callback parameter of an event with a fixed token
            // before the event is tracked; any exception is printed and the chat carries on.
            AdjustEvent event1 = new AdjustEvent("s81ics");
            for (String key : dataHash.keySet()) {
                event1.addCallbackParameter(key, dataHash.get(key));
            }
            Adjust.trackEvent(event1);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 전자계약 알림을 보냅니다.
     * */
    private void sendElectronicContractAlim(String hidx, String name, String phone, String landlord_mobile_phone){
        //disposable 초기화
        elcontractcompositeDisposable.clear();

        // Posts the listing number, the tenant name and phone from the form and the registrant's
        // phone; onNext keeps the reply and onComplete checks its code before announcing the
        // request in the chat.
        JsonObject object = new JsonObject();

        object.addProperty("hidx", hidx);
        object.addProperty("tenant_name", name);
        object.addProperty("tenant_mobile_phone",phone);
        object.addProperty("landlord_mobile_phone",landlord_mobile_phone);

        RequestApi api = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.POST))
                .create(RequestApi.class);
        elcontractcompositeDisposable.add(api.requestSendElectronicContractAlim(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>(){
                    @Override
                    public void onComplete() {
                        try {
                            if(!UtilsClass.isEmpty(elContractObject.getString("code")) && elContractObject.getString("code").equals("200")){
                                // The chat text is filled from et_Name and et_Phone before they
                                // are cleared on the next lines, so this order must stay.
                                String sendmsg = String.format(getResources().getString(R.string.elprogressingrequest),hidx,lastSeenHouseAddress,originHouseContract+" "+lastSeenHousePrice,et_Name.getText().toString(),et_Phone.getText().toString());
                                sendUserMessage(sendmsg);
                                et_Name.setText("");
                                et_Phone.setText("");
                                dialog_elcontract_info.setVisibility(View.GONE);
                                isShowDialogContractInfo = false;
                                // Collapses whichever content panel is open by clicking its
                                // checkbox, whose listener also clears isShowContent.
                                if(isUserContents && isShowContent) {
                                    cb_UserContents.performClick();
                                }
                                if(isOtherContents && isShowContent) {
                                    cb_OtherContents.performClick();
                                }
                            }else{
                                // Any code other than 200 keeps the form open with its inputs so
                                // the user can retry.
                                Toast.makeText(getApplicationContext(), "일시적인 장애로 실패하였습니다. 잠시후 다시 요청해주세요.", Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MDEBUG.d("onError throwable : " + e.toString());
                        Toast.makeText(getApplicationContext(), "일시적인 장애로 실패하였습니다. 잠시후 다시 요청해주세요.", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(JsonObject response) {
                        if(response != null) {
                            try {
                                elContractObject = new JSONObject(response.toString());
                                MDEBUG.d("sendElectronicContractAlim : " + elContractObject.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                })
        );
    }

    /**
     * Uploads one local image as a file message with 240 and 320 pixel square thumbnails; file
     * details are read on the calling thread, the send runs in an AsyncTask, and the temporary
     * message is added to the list in onPostExecute.
     */
    @SuppressLint("StaticFieldLeak")
    private void sendFileWithThumbnail(Uri uri) {
        if (mChannel == null) {
            return;
        }

        // Specify two dimensions of thumbnails to generate
        List<FileMessage.ThumbnailSize> thumbnailSizes = new ArrayList<>();
        thumbnailSizes.add(new FileMessage.ThumbnailSize(240, 240));
        thumbnailSizes.add(new FileMessage.ThumbnailSize(320, 320));

        // Get information of the file to be sent.
        final Hashtable<String, Object> info = FileUtils.getFileInfo(getApplicationContext(), uri);
        // A URI that FileUtils cannot describe stops here with a toast, before any background work
        // starts.
        if (info == null) {
            Toast.makeText(getApplicationContext(), "Extracting file information failed.", Toast.LENGTH_LONG).show();
            return;
        }

        // Use AsyncTask to sending file
        new AsyncTask<String, String, FileMessage>() {
            @Override
            protected FileMessage doInBackground(String... strings) {
                FileMessage tempMessage = null;

                // The handler reports upload progress; mFileProgressHandlerMap maps it to its temporary message.
                BaseChannel.SendFileMessageWithProgressHandler progressHandler = new BaseChannel.SendFileMessageWithProgressHandler() {
                    @Override
                    public void onProgress(int bytesSent, int totalSent, int totalToSend) {
                        // Example: 150000 of 600000 bytes sent gives 150000 * 100 / 600000 = 25
                        // percent for the entry mapped to this handler; totalToSend of 0 skips the
                        // update.
                        FileMessage message = mFileProgressHandlerMap.get(this);
                        if (message != null) {
                            if (totalToSend > 0) {
                                int percent = (int) (totalSent * 100 / totalToSend);
                                mChatAdapter.setFileProgressPercent(message, percent);
                            }
                        }
                    }

                    @Override
                    public void onSent(FileMessage fileMessage, SendBirdException e) {
                        if (e != null) {
                            // Error!
                            MDEBUG.d("onSent e : "+e.toString());
                            // A failed upload is marked failed in the list; tapping it offers a
                            // resend from the URI stored by addTempFileMessageInfo.
                            mChatAdapter.markMessageFailed(fileMessage.getRequestId());
                            return;
                        }

                        // Mark the file message as sent
                        mChatAdapter.markMessageSent(fileMessage);
                    }
                };

                try {
                    // Short delay before sending.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // path, mime and size come from the map filled by FileUtils.getFileInfo; size must
                // be stored there as an Integer for the cast to unbox.
                String path = (String) info.get("path");
                File file = new File(path);
                String name=file.getName();
                String mime= (String) info.get("mime");
                int size=(int)info.get("size");
                MDEBUG.d("sendFileWithThumbnail path : "+path);
                MDEBUG.d("sendFileWithThumbnail file : "+file);
                MDEBUG.d("sendFileWithThumbnail name : "+name);
                MDEBUG.d("sendFileWithThumbnail mime : "+mime);
                MDEBUG.d("sendFileWithThumbnail size : "+size);

                // An empty path means the URI does not map to local storage and the upload is
                // refused, and video/mp4 is refused as well; both toast through showLongToast
                // because doInBackground is off the main thread.
                if (!path.equals("")) {
                    if (!mime.equals("video/mp4")) {
                        tempMessage = mChannel.sendFileMessage(file, name, mime, size, "", null, thumbnailSizes, progressHandler);
                        MDEBUG.d("uri : "+String.valueOf(uri));
                    } else {
                        showLongToast("동영상은 전송하실 수 없습니다.");
                        return tempMessage;
                    }
                } else {
                    showLongToast("File must be located in local storage.");
                    return tempMessage;
                }

                // The handler is mapped only after sendFileMessage returns the temporary message,
                // so progress reported before this put finds no entry and is skipped by the null
                // check.
                mFileProgressHandlerMap.put(progressHandler, tempMessage);
                mChatAdapter.addTempFileMessageInfo(tempMessage, uri);

                return tempMessage;
            }

            // Toasts have to be shown on the main thread.
            private void showLongToast(final String text) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), text, Toast.LENGTH_LONG).show();
                    }
                });
            }

            @Override
            protected void onPostExecute(FileMessage message) {
                super.onPostExecute(message);

                // Show the temporary message in the list.
                mChatAdapter.addFirst(message);
            }
        }.execute();
    }

    /**
     * Sends the emoticon at index as a file message that points at its server webp URL, so nothing
     * is uploaded; text typed alongside is sent afterwards as a separate message.
     */
    private void sendFileWithThumbnailEmogi(int index) {
        if (mChannel == null) {
            return;
        }

        // Example data: {"emoticon":{"thumbnail_URL":"<thumbnail of the item>"}}, stored with
        // custom type emoticon so onFileMessageClicked does not open it as a photo.
        JSONObject json = new JSONObject();
        JSONObject jsonCon = new JSONObject();
        try {
            jsonCon.put("thumbnail_URL", emogiList.get(index).get("thumbnail_URL"));
            json.put("emoticon", jsonCon);
            MDEBUG.d("json : " + json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        FileMessageParams params = new FileMessageParams().setFileUrl(emogiList.get(index).get("webp_URL"))
                .setData(String.valueOf(json))
                .setCustomType("emoticon");

        mChannel.sendFileMessage(params, new BaseChannel.SendFileMessageHandler() {
            @Override
            public void onSent(FileMessage fileMessage, SendBirdException e) {
                if (e != null) {
                    MDEBUG.d("SendBirdException : " + e.toString());
                    return;
                }
                MDEBUG.d("fileMessage : " + fileMessage.getUrl());
                // Unlike text messages, the emoticon enters the list only after the server
                // confirms it, so a failed send leaves no entry and no retry option.
                mChatAdapter.addFirst(fileMessage);
                String message = et_InputMsg.getText().toString();

                // Typed text follows as its own message with the same first-message alarm, panel
                // collapse and input clearing as the send button's text path; an empty input skips
                // all of it.
                if (message.length() > 0) {

                    sendUserMessage(message);
                    if (isNewChat && !UtilsClass.isEmpty(et_InputMsg.getText().toString()) && !UtilsClass.isEmpty(NornetroApplication.loginData.getUidx()) && !UtilsClass.isEmpty(hidx)) {
                        chatStartAlarmTalk(et_InputMsg.getText().toString(), NornetroApplication.loginData.getUidx(), hidx);
                        sendAdjust();
                    }

                    if (isUserContents && isShowContent) {
                        cb_UserContents.performClick();
                        cb_PeterPlus.performClick();
                    }
                    if (isOtherContents && isShowContent) {
                        cb_OtherContents.performClick();
                    }

                    et_InputMsg.setText("");
                }
            }
        });
    }

    /**
     * Same flow as sendFileWithThumbnailEmogi for a textcon: the message points at txtcon_URL with
     * custom type textcon and no data, then any typed text is sent after it.
     */
    private void sendFileWithThumbnailTxtCon(int index) {
        if (mChannel == null) {
            return;
        }


        FileMessageParams params = new FileMessageParams().setFileUrl(textconList.get(index).get("txtcon_URL"))
                .setCustomType("textcon");

        mChannel.sendFileMessage(params, new BaseChannel.SendFileMessageHandler() {
            @Override
            public void onSent(FileMessage fileMessage, SendBirdException e) {
                if (e != null) {
                    MDEBUG.d("SendBirdException : " + e.toString());
                    return;
                }
                MDEBUG.d("fileMessage : " + fileMessage.getUrl());
                mChatAdapter.addFirst(fileMessage);
                String message = et_InputMsg.getText().toString();

                if (message.length() > 0) {
                    sendUserMessage(message);
                    if (isNewChat && !UtilsClass.isEmpty(et_InputMsg.getText().toString()) && !UtilsClass.isEmpty(NornetroApplication.loginData.getUidx()) && !UtilsClass.isEmpty(hidx)) {
                        chatStartAlarmTalk(et_InputMsg.getText().toString(), NornetroApplication.loginData.getUidx(), hidx);
                        sendAdjust();
                    }

                    if (isUserContents && isShowContent) {
                        cb_UserContents.performClick();
                        cb_PeterPlus.performClick();
                    }
                    if (isOtherContents && isShowContent) {
                        cb_OtherContents.performClick();
                    }
                    et_InputMsg.setText("");
                }
            }
        });
    }

    /**
     * Update the state between normal (0) and editing (1).
     */

    private void setState(int state, final BaseMessage message, int position) {
        // STATE_EDIT loads a message into the input for editing and STATE_NORMAL clears the input
        // and the held message; any other value changes nothing.
        switch (state) {
            case STATE_EDIT:
                mCurrentState = STATE_EDIT;

                mBaseMessage = message;

                // UI
                UserMessage userMessage = (UserMessage) message;
                // message must be a UserMessage, since the cast above throws otherwise; the whole
                // text is selected so typing replaces it.
                String messageString = userMessage.getMessage();
                if (messageString == null) {
                    messageString = "";
                }
                et_InputMsg.setText(messageString);
                if (messageString.length() > 0) {
                    et_InputMsg.setSelection(0, messageString.length());
                }
                et_InputMsg.requestFocus();

                // The keyboard is shown 100 ms after the focus request, and the list scrolls to
                // position 500 ms after that.
                et_InputMsg.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mInputMethodManager.showSoftInput(et_InputMsg, 0);
                        mRecyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mRecyclerView.scrollToPosition(position);
                            }
                        }, 500);
                    }
                }, 100);
                break;
            case STATE_NORMAL:
                mCurrentState = STATE_NORMAL;

                mBaseMessage = null;

                // UI
                et_InputMsg.setText("");

                break;
        }
    }

    /**
     * Called after every input edit: any text enables the send button with the green icon, an
     * empty field disables it with the white one.
     */
    private void sendMsgButton(Editable s) {
        if (s.length() > 0) {
            iv_Btn_SendMsg.setEnabled(true);
            iv_Btn_SendMsg.setImageResource(R.drawable.icon_send_green);
        } else {
            iv_Btn_SendMsg.setEnabled(false);
            iv_Btn_SendMsg.setImageResource(R.drawable.icon_send_white);
        }
    }

    /**
     * 등록 버튼 상태.
     */
    private void sendMsgButtonEmogi(boolean s) {
        // Same toggle driven by a flag: true when an emoticon or textcon preview is pending, false
        // when the preview is closed.
        if (s) {
            iv_Btn_SendMsg.setEnabled(true);
            iv_Btn_SendMsg.setImageResource(R.drawable.icon_send_green);
        } else {
            iv_Btn_SendMsg.setEnabled(false);
            iv_Btn_SendMsg.setImageResource(R.drawable.icon_send_white);
        }
    }

    /**
     * true selects the emoticon tab, false the textcon tab: the chosen tab gets the font_02
     * background, the other cf2f2f2, and only the matching grid is visible.
     */
    private void setEmogiButton(boolean s) {
        if (s) {
            cl_BtnEmogi.setBackgroundColor(getResources().getColor(R.color.font_02));
            cl_BtnTextCon.setBackgroundColor(getResources().getColor(R.color.cf2f2f2));

            gv_Emogi.setVisibility(View.VISIBLE);
            gv_TxtCon.setVisibility(View.GONE);
        } else {
            cl_BtnEmogi.setBackgroundColor(getResources().getColor(R.color.cf2f2f2));
            cl_BtnTextCon.setBackgroundColor(getResources().getColor(R.color.font_02));

            gv_Emogi.setVisibility(View.GONE);
            gv_TxtCon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same toggle for photo mode: on with the first picked picture, off when the last one is
     * deselected or the gallery is left.
     */
    private void setPhotoButton(boolean s) {
        if (s) {
            iv_Btn_SendMsg.setEnabled(true);
            iv_Btn_SendMsg.setImageResource(R.drawable.icon_send_green);
        } else {
            iv_Btn_SendMsg.setEnabled(false);
            iv_Btn_SendMsg.setImageResource(R.drawable.icon_send_white);
        }
    }

    /**
     * Send a user message; a message containing a URL is sent with a link preview.
     */
    private void sendUserMessage(String text) {
        // Every outgoing text passes through here, including greetings, safe-number and contract
        // texts; a null channel drops the text silently.
        MDEBUG.d("sendUserMessage text : " + text);
        MDEBUG.d("sendUserMessage temChannelxt : " + mChannel);
        if (mChannel == null) {
            return;
        }

        // Only the first URL found is previewed: a text holding two URLs goes to
        // sendUserMessageWithUrl with the first one, and the whole text is sent unchanged.
        List<String> urls = WebUtils.extractUrls(text);
        if (urls.size() > 0) {
            sendUserMessageWithUrl(text, urls.get(0));
            return;
        }

        // sendUserMessage returns a pending message at once; it is added to the list right away,
        // and the handler later marks that entry sent or failed by its request id.
        UserMessage tempUserMessage = mChannel.sendUserMessage(text, new BaseChannel.SendUserMessageHandler() {
            @Override
            public void onSent(UserMessage userMessage, SendBirdException e) {
                MDEBUG.d("sendUserMessage userMessage : " + userMessage.getMessage());
                if (e != null) {    // Error.
                    MDEBUG.d("sendUserMessage SendBirdException getCode : " + e.getCode() + " getMessage : " + e.getMessage());
                    new NornetroToast(ChatRoomActivity.this, "Send failed with error " + e.getCode() + ": " + e.getMessage(), Toast.LENGTH_SHORT);
                    // The failed entry stays in the list; tapping it opens retryFailedMessage.
                    mChatAdapter.markMessageFailed(userMessage.getRequestId());
                    return;
                }

                mChatAdapter.markMessageSent(userMessage);
            }
        });

        mChatAdapter.addFirst(tempUserMessage);
    }

    /**
     * Send UserMessage with URL.
     */
    @SuppressLint("StaticFieldLeak")
    private void sendUserMessageWithUrl(final String text, String url) {
        // Fetches a preview of url in a WebUtils task and sends the text once the preview is
        // ready, so the pending entry appears only after the fetch.
        if (mChannel == null) {
            return;
        }

        new WebUtils.UrlPreviewAsyncTask() {
            @Override
            protected void onPostExecute(UrlPreviewInfo info) {
                // Checked again because the preview fetch finishes later.
                if (mChannel == null) {
                    return;
                }

                final BaseChannel.SendUserMessageHandler handler = new BaseChannel.SendUserMessageHandler() {
                    @Override
                    public void onSent(UserMessage userMessage, SendBirdException e) {
                        MDEBUG.d("sendUserMessageWithUrl onSent : " + userMessage);
                        if (e != null) {    // Error.
                            Toast.makeText(getApplicationContext(), "Send failed with error " + e.getCode() + ": " + e.getMessage(), Toast.LENGTH_SHORT).show();
                            mChatAdapter.markMessageFailed(userMessage.getRequestId());
                            return;
                        }

                        mChatAdapter.markMessageSent(userMessage);
                    }
                };

                UserMessage tempUserMessage;

                // The preview goes along as data with custom type url_preview, which the click
                // handler uses to open the link; if building the JSON throws, for example when
                // info is null, the plain text is sent instead.
                try {
                    String infoJson = info.toJsonString();
                    tempUserMessage = mChannel.sendUserMessage(text, infoJson, "url_preview", handler);
                } catch (Exception e) {
                    tempUserMessage = mChannel.sendUserMessage(text, handler);
                }

                mChatAdapter.addFirst(tempUserMessage);
            }
        }.execute(url);
    }

    /**
     * Tapping an emoticon shows its animated preview above the input and arms the send button; the
     * message itself is sent only by the send button.
     */
    private void setEmogiAdapter() {
        gv_Emogi.setAdapter(mEmogiAdapter);
        gv_Emogi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MDEBUG.d("onItemClick : " + position);
                index = 0;
                layout_emogi_thum.setVisibility(View.VISIBLE);
                // Both previews are cleared first because emoticons and textcons share the preview
                // panel, so only the tapped item shows.
                Glide.with(getApplicationContext()).clear(iv_EmogiThum);
                Glide.with(getApplicationContext()).clear(iv_TxtConThum);
                Glide.with(getApplicationContext()).asDrawable()
                        .load(emogiList.get(position).get("webp_URL"))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Play the animated emoticon preview three times
                                if (resource instanceof WebpDrawable) {
                                    ((WebpDrawable) resource).setLoopCount(3);
                                }
                                saveWebp(resource, "emogi");
                                return false;
                            }
                        })
                        .into(iv_EmogiThum);
                // isEmogi and isTxtcon are set as a pair so the send button sends exactly one of
                // the two.
                sendMsgButtonEmogi(true);
                index = position;
                isEmogi = true;
                isTxtcon = false;
            }
        });
    }

    /**
     * Tapping a textcon shows its image in the shared preview panel and arms the send button, with
     * the flags set the opposite way to the emoticon grid.
     */
    private void setTextConAdapter() {
        gv_TxtCon.setAdapter(mTextConAdapter);
        gv_TxtCon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MDEBUG.d("onItemClick : " + position);
                index = 0;
                layout_emogi_thum.setVisibility(View.VISIBLE);
                Glide.with(getApplicationContext()).clear(iv_EmogiThum);
                Glide.with(getApplicationContext()).clear(iv_TxtConThum);
                Glide.with(getApplicationContext())
                        .load(textconList.get(position).get("txtcon_URL"))
                        .into(iv_TxtConThum);
                sendMsgButtonEmogi(true);
                index = position;
                isTxtcon = true;
                isEmogi = false;
            }
        });
    }

    /**
     * Set such typing status as START or END.
     */
    private void setTypingStatus(boolean typing) {

        // Example while typing "abc": the first character starts typing, the next two are skipped
        // because mIsTyping is true, deleting back to empty ends typing, and the next character
        // starts it again.
        if (mChannel == null) {
            return;
        }

        if (typing) {
            mIsTyping = true;
            mChannel.startTyping();
        } else {
            mIsTyping = false;
            mChannel.endTyping();
        }
    }

    /**
     * Lays out the message list and loads older messages in pages of 30 when the user reaches the
     * top.
     */
    private void setUpRecyclerView() {
        mLayoutManager = new LinearLayoutManager(ChatRoomActivity.this);

        // Reverse layout draws position 0 at the bottom, so the highest positions are the top of
        // the screen and the oldest loaded messages.
        mLayoutManager.setReverseLayout(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mChatAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@androidx.annotation.NonNull RecyclerView recyclerView, int newState) {
                MDEBUG.d("setUpRecyclerView onScrollStateChanged : ");
                // Example: with 30 messages loaded, any scroll state change while position 29 is
                // visible requests the previous 30.
                int last = mLayoutManager.findLastVisibleItemPosition();
                if (last == mChatAdapter.getItemCount() - 1) {
                    mChatAdapter.loadPreviousMessages(30, null);
                }
            }
        });
    }

    /**
     * Routes taps on messages: failed ones open the retry dialog, sending ones are ignored, and
     * sent ones are checked for images, the menu marker, link previews and house links.
     */
    private void setUpChatListAdapter() {

        MDEBUG.d("getItemCount :  " + mChatAdapter.getItemCount());
        mChatAdapter.setItemClickListener(new ChatAdapter.OnItemClickListener() {
            @Override
            public void onFileMessageItemClick(FileMessage fileMessage) {
                if (mChatAdapter.isFailedMessage(fileMessage)) {
                    // Click failed file message to retry upload/send
                    retryFailedMessage(fileMessage);
                } else if (mChatAdapter.isTempMessage(fileMessage)) {
                    // Click temp file message while sending
                    // Do nothing
                } else {
                    onFileMessageClicked(fileMessage);
                }
            }

            @Override
            public void onUserMessageItemClick(UserMessage message) {
                if (mChatAdapter.isFailedMessage(message)) {
                    // Click failed user message to retry send
                    retryFailedMessage(message);
                } else if (mChatAdapter.isTempMessage(message)) {
                    // Click temp user message while sending
                    // Do nothing
                } else {
                    // A message containing the marker text "(이동하기)" opens MenuActivity and
                    // finishes this screen; the checks below still run on the same tap.
                    if (message.getMessage().contains("(이동하기)")) {
                        Intent intent = new Intent(ChatRoomActivity.this, MenuActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    // Only http and https links from a url_preview message go to a browser; any
                    // other scheme is ignored.
                    if (message.getCustomType().equals("url_preview")) {
                        try {
                            UrlPreviewInfo info = new UrlPreviewInfo(message.getData());
                            Uri uri = Uri.parse(info.getUrl());
                            String scheme = uri.getScheme();
                            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                startActivity(intent);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // A tapped text holding "확인하기 " plus digits opens that house for a result,
                    // which can bring back listing data for the contract form.
                    Matcher matcher = Pattern.compile(houseLinkRegex).matcher(message.getMessage());
                    if (matcher.find()) {
                        MDEBUG.d("확인하기 클릭");
                        MDEBUG.d("시작 인덱스 : " + matcher.start());
                        MDEBUG.d("시작 인덱스 end : " + matcher.end());
                        MDEBUG.d("시작 인덱스 substring : " + message.getMessage().substring(matcher.start() + 5, Math.min(matcher.start() + 12, message.getMessage().length())));
                        MDEBUG.d("시작 인덱스 lenth : " + message.getMessage().indexOf(houseLinkRegex));
                        // 5 is the length of the literal prefix, four syllables and a space, so
                        // the cut keeps just the digits: for "- 확인하기 12345" it is "12345", passed
                        // on as hidx.
                        String checkStr = message.getMessage().substring(matcher.start() + 5, matcher.end());
                        if (checkStr.length() >= 0) {
                            Intent intent = new Intent(ChatRoomActivity.this, HouseDetailV3Activity.class);
                            intent.putExtra("hidx", checkStr);
                            intent.putExtra("chat", true);
                            startActivityForResult(intent, INTENT_REQUEST_HOUSEDETAIL);
                        }
                    }
                }
            }

        });

        mChatAdapter.setItemLongClickListener(new ChatAdapter.OnItemLongClickListener() {
            @Override
            public void onUserMessageItemLongClick(UserMessage message, int position) {
            }

            @Override
            public void onFileMessageItemLongClick(FileMessage message) {

            }

            @Override
            public void onAdminMessageItemLongClick(AdminMessage message) {

            }

        });
    }

    private void settingview() {
        // Closing the preview also drops the pending emoticon or textcon; cb_Emoji's uncheck and
        // the send button both trigger it through performClick.
        iv_BtnEmogiClose.setOnClickListener(view -> {
            layout_emogi_thum.setVisibility(View.GONE);
            sendMsgButtonEmogi(false);
            isEmogi = false;
            isTxtcon = false;
            Glide.with(getApplicationContext()).clear(iv_EmogiThum);
            Glide.with(getApplicationContext()).clear(iv_TxtConThum);
        });

        // Opens the contract form at start when asked; the panel clicks depend on isUserContents
        // and isOtherContents, which userConnectionstatus sets later.
        if (inElContractRequestActivity) {
            dialog_elcontract_info.setVisibility(View.VISIBLE);
            isShowDialogContractInfo = true;
            if (isUserContents && isShowContent) {
                cb_UserContents.performClick();
                cb_PeterPlus.performClick();
            }
            if (isOtherContents && isShowContent) {
                cb_OtherContents.performClick();
            }
        }

        //번호 변경: 입력창에 포커스 후 키보드 표시
        tv_BtnChange.setOnClickListener(v ->
        {
            // Puts the caret at the end of the current number before forcing the keyboard open, so
            // the user edits from the end.
            et_InputPhone.requestFocus();
            if (et_InputPhone.length() != 0)
                et_InputPhone.setSelection(et_InputPhone.length());

            InputMethodManager keyboard = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            keyboard.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        });

        /**
         * 휴대폰 번호로 안심번호 요청
         */
        tv_BtnRequest.setEnabled(false);

        // Enabled only while the agreement box is checked, see its listener below;
        // chatPhoneSafeNumber validates the number before posting it.
        tv_BtnRequest.setOnClickListener(v -> {

            int phone = et_InputPhone.length();

            if (phone < 0) {
                new NornetroToast(ChatRoomActivity.this, "휴대폰 번호를 확인하세요.", Toast.LENGTH_SHORT);
            } else {
                chatPhoneSafeNumber(NornetroApplication.loginData.getUidx(), et_InputPhone.getText().toString());
            }
        });

        // Checking enables the request button in the green c1db177; unchecking, including from
        // confirmNumberInit, disables it in c87898e.
        cb_Agreement.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                tv_BtnRequest.setEnabled(true);
                tv_BtnRequest.setBackgroundColor(getResources().getColor(R.color.c1db177));
            } else {
                tv_BtnRequest.setEnabled(false);
                tv_BtnRequest.setBackgroundColor(getResources().getColor(R.color.c87898e));

            }
        });

        // The three content checkboxes start checked with their panels visible, and each writes
        // the one shared isShowContent, so the last toggle decides it.
        cb_UserContents.setChecked(true);
        cb_UserContents.setOnCheckedChangeListener((compoundButton, b) -> {

            if (b) {
                cl_UserContractInvisible.setVisibility(View.VISIBLE);
                isShowContent = true;
            } else {
                cl_UserContractInvisible.setVisibility(View.GONE);
                isShowContent = false;
            }
        });

        cb_OtherContents.setChecked(true);
        cb_OtherContents.setOnCheckedChangeListener((compoundButton, b) -> {
            MDEBUG.d("setOnCheckedChangeListener cb_OtherContents");
            if (b) {
                cl_OtherContractInvisible.setVisibility(View.VISIBLE);
                isShowContent = true;
            } else {
                cl_OtherContractInvisible.setVisibility(View.GONE);
                isShowContent = false;
            }
        });

        // Tapping either title toggles its checkbox, which runs that checkbox's listener.
        tv_UserContractTitle.setOnClickListener(v -> {
            cb_UserContents.performClick();
        });

        tv_OtherUserContractTitle.setOnClickListener(v -> {
            cb_OtherContents.performClick();
        });

        cb_PeterPlus.setChecked(true);
        cb_PeterPlus.setOnCheckedChangeListener((compoundButton, b) -> {
            MDEBUG.d("setOnCheckedChangeListener cb_OtherContents");
            if (b) {
                cl_PeterContractInvisible.setVisibility(View.VISIBLE);
                isShowContent = true;
            } else {
                cl_PeterContractInvisible.setVisibility(View.GONE);
                isShowContent = false;
            }
        });

        clPeterPlus.setOnClickListener(v -> {
            cb_PeterPlus.performClick();
        });

        // Verified listings hide the call button and floating info from the start.
        if (!UtilsClass.isEmpty(peterVerified)) {
            iv_BtnCall.setVisibility(View.GONE);
            cl_FloatingInfo.setVisibility(View.GONE);
        }

        // The time check needs a loaded profile; while mUser is null the call proceeds without it.
        iv_BtnCall.setOnClickListener(v -> {
            ChatCallableTime chatCallableTime = mUser != null ? new ChatCallableTime(mUser) : null;
            if (chatCallableTime != null && !UtilsClass.assertCallableTime3(chatCallableTime)) {
                new NornetroToast(ChatRoomActivity.this, "현재는 통화 가능 시간이 아닙니다.\n통화 가능 시간에 전화해 주세요", Toast.LENGTH_SHORT);
                return;
            }

            // The metadata number wins; the profile's mobile_phone fills in only when phoneNumber
            // is still empty.
            if (UtilsClass.isEmpty(phoneNumber) && mUser != null) {
                phoneNumber = mUser.get("mobile_phone", String.class);
            }

            MDEBUG.d("iv_BtnCall.setOnClickListener phoneNumber : " + phoneNumber);

            if(!UtilsClass.isEmpty(phoneNumber)) {
                // Hyphens are stripped before dialling, so "02-123-4567" opens the dialer with
                // tel:021234567; ACTION_DIAL only opens the dialer and places no call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber.replace("-", "")));
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "전화를 걸 수 있는 앱이 없습니다", Toast.LENGTH_SHORT).show();
                }
            } else {
                // No number to dial shows the dialog that names the counterpart from the header
                // text.
                showChatNoContractDialog();
            }

            cl_FloatingInfo.setVisibility(View.GONE);

            // Logging and analytics are skipped for rooms opened from the chat list; hidx must be
            // numeric here, since Integer.parseInt throws NumberFormatException otherwise.
            if (!inChatListActivity) {

                if (!UtilsClass.isEmpty(hidx) && !UtilsClass.isEmpty(NornetroApplication.loginData.getUidx()) && !UtilsClass.isEmpty(phoneNumber)) {
                    CallLog(Integer.parseInt(hidx), NornetroApplication.loginData.getUidx(), phoneNumber);
                    Bundle bundle = new Bundle();
                    bundle.putString("item_category", "smart_contract");

                    // client_type chooses item_name; any other value leaves item_name out of the
                    // bundle.
                    if (!android.text.TextUtils.isEmpty(client_type)) {
                        if (client_type.equals("임대인"))
                            bundle.putString("item_name", "lessor_registration_house");
                        else if (client_type.equals("기존세입자"))
                            bundle.putString("item_name", "existing_lessee_registration_house");
                    }
                    bundle.putString("item_variant", lastSeenHouseAddress);
                    bundle.putInt("value", 1);
                    mFirebaseAnalytics.logEvent("inquiry_call", bundle);

                    Bundle bundle2 = new Bundle();
                    bundle2.putString("item_category", "house_type");
                    bundle2.putString("item_name", "direct");
                    bundle2.putString("item_variant", lastSeenHouseAddress);
                    bundle2.putInt("value", 1);

                    mFirebaseAnalytics.logEvent("call", bundle2);

                    // content_ids and content_name are the toString of one-item lists, so hidx
                    // "12345" is sent as "[12345]".
                    List<String> hidxlist = new ArrayList<>();
                    hidxlist.add(hidx);
                    List<String> subjectlist = new ArrayList<>();
                    subjectlist.add(subject);

                    MDEBUG.d("setGoodsType hidx : " + hidxlist);
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("content_type", "product");
                    bundle3.putString("content_ids", String.valueOf(hidxlist));
                    bundle3.putString("currency", "KRW");
                    bundle3.putString("value", price);
                    bundle3.putString("content_name", String.valueOf(subjectlist));
                    bundle3.putString("category", "직거래");
                    bundle3.putString("category2", building_type);
                    bundle3.putString("category3", originHouseContract);
                    bundle3.putString("category4", lastSeenHouseAddress);
                    mAppEventsLogger.logEvent("call", bundle3);
                    mAppEventsLogger.logEvent("Contact");
                }
            }
        });

        // Opens the page from uri and logs inquiry_detail_view unless the room came from the chat
        // list; the floating info is hidden first.
        tv_BtnUserDetail.setOnClickListener(view -> {
            cl_FloatingInfo.setVisibility(View.GONE);
            Intent intent = new Intent(ChatRoomActivity.this, TransferInfoActivity.class);
            intent.putExtra("url", uri);
            startActivity(intent);

            Bundle bundle = new Bundle();
            bundle.putString("item_category", "smart_contract");

            if (!inChatListActivity) {
                if (!UtilsClass.isEmpty(client_type)) {
                    if (client_type.equals("임대인"))
                        bundle.putString("item_name", "lessor_registration_house");
                    else if (client_type.equals("기존세입자"))
                        bundle.putString("item_name", "existing_lessee_registration_house");
                }
                bundle.putString("item_variant", lastSeenHouseAddress);
                bundle.putInt("value", 1);
                mFirebaseAnalytics.logEvent("inquiry_detail_view", bundle);
            }
        });

        // Same page as the user detail button, logged as request_smart_contract instead; the
        // floating info stays as it is.
        tv_BtnLeaserDetail.setOnClickListener(view -> {
            Intent intent = new Intent(ChatRoomActivity.this, TransferInfoActivity.class);
            intent.putExtra("url", uri);
            startActivity(intent);

            if (!inChatListActivity) {
                Bundle bundle = new Bundle();
                bundle.putString("item_category", "smart_contract");
                if (!UtilsClass.isEmpty(client_type)) {
                    if (client_type.equals("임대인"))
                        bundle.putString("item_name", "lessor_registration_house");
                    else if (client_type.equals("기존세입자"))
                        bundle.putString("item_name", "existing_lessee_registration_house");
                }
                bundle.putString("item_variant", lastSeenHouseAddress);
                bundle.putInt("value", 1);

                mFirebaseAnalytics.logEvent("request_smart_contract", bundle);
            }
        });

        // Closing the confirm-number panel also resets its phone input and agreement box.
        iv_BtnClose.setOnClickListener(view -> {
            layout_confirm_number.setVisibility(View.GONE);
            isShowConfirmNumber = false;
            confirmNumberInit();
        });

        // Opening or closing the drop menu always hides the floating info.
        cb_Menu.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                layout_chat_dropmenu.setVisibility(View.VISIBLE);
            } else {
                layout_chat_dropmenu.setVisibility(View.GONE);
            }
            cl_FloatingInfo.setVisibility(View.GONE);
        });

        // The bottom menu and the emoji panel never stay open together: checking one unchecks the
        // other, and either hides the keyboard.
        cb_AdditionalInput.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cl_BottomMenu.setVisibility(View.VISIBLE);
                isShowBottomMenu = true;
                if (cb_Emoji.isChecked()) {
                    cb_Emoji.setChecked(false);
                    cl_Emoji.setVisibility(View.GONE);
                }
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_InputMsg.getWindowToken(), 0);
            } else {
                cl_BottomMenu.setVisibility(View.GONE);
                // Leaving the bottom menu in photo mode drops the gallery grid and every
                // selection.
                if (isPhoto) {
                    cl_Photo.setVisibility(View.GONE);
                    shades.clear();
                    images.clear();
                    selected.clear();
                    grid_photo.setAdapter(null);
                    mChatImageAdapter.notifyDataSetChanged();
                }
                isShowBottomMenu = false;
            }
        });

        cb_Emoji.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cl_Emoji.setVisibility(View.VISIBLE);
                if (cb_AdditionalInput.isChecked()) {
                    cb_AdditionalInput.setChecked(false);
                    cl_BottomMenu.setVisibility(View.GONE);
                    isShowBottomMenu = false;
                }

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_InputMsg.getWindowToken(), 0);
            } else {
                cl_Emoji.setVisibility(View.GONE);
                // Closing the emoji panel also clears any pending emoticon or textcon through the
                // preview close button.
                iv_BtnEmogiClose.performClick();
            }
        });

        // 채팅 타이핑 상태 처리
        mIsTyping = false;
        // Typing state follows the input: the first change starts it and an empty field ends it;
        // every edit also updates the send button.
        et_InputMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                if (!mIsTyping) {
                    setTypingStatus(true);
                }

                if (s.length() == 0) {
                    setTypingStatus(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                sendMsgButton(editable);
            }
        });

        tv_BtnEmpty.setOnClickListener(view -> cb_Menu.performClick());

        // Disabled until text is typed or an attachment is picked.
        iv_Btn_SendMsg.setEnabled(false);
        iv_Btn_SendMsg.setOnClickListener(view -> {
            String msg = et_InputMsg.getText().toString();

            // In edit mode a press only returns to STATE_NORMAL and clears the input.
            if (mCurrentState == STATE_EDIT) { //수정 or 취소
                if (msg.length() > 0) {
                    BaseMessage message = mBaseMessage;
                }
                setState(STATE_NORMAL, null, -1);
            } else { // 일반적인 메시지 보낼 경우
                // A pending attachment takes priority, and typed text is then sent by the emoticon
                // or textcon callback rather than here.
                if (isEmogi || isTxtcon || isPhoto) {
                    if (isEmogi) {
                        sendFileWithThumbnailEmogi(index);
                    }
                    if (isTxtcon) {
                        sendFileWithThumbnailTxtCon(index);
                    }
                    if (isPhoto) {
                        MDEBUG.d("photo : " + selected.toString());
                        if (selected.size() > 0) {
                            for (int k = 0; k < selected.size(); k++) {
                                MDEBUG.d("사진 전송합니다");
                                // Each picked picture reads its EXIF angle from the real file
                                // path, is downsampled with limit 500, rotated, stored in
                                // MediaStore by getImageUri, and uploaded from that new URI.
                                int orientation = getOrientationOfImage(UtilsClass.getRealPath(getApplicationContext(), selected.get(k)));
                                sendFileWithThumbnail(getImageUri(getApplicationContext(), rotateBitmap(resize(getApplicationContext(), selected.get(k), 500), orientation)));
                            }
                        }
                        // The click unchecks cb_AdditionalInput while isPhoto is still true, so
                        // its listener tears down the gallery; isPhoto is cleared only afterwards,
                        // and this order must stay.
                        cb_AdditionalInput.performClick();
                        iv_BtnGalleryPrev.setVisibility(View.GONE);
                        et_InputMsg.setVisibility(View.VISIBLE);
                        cb_Emoji.setVisibility(View.VISIBLE);
                        isPhoto = false;

                    }
                   // Every attachment send ends by clearing the preview and the emoticon flags.
                   iv_BtnEmogiClose.performClick();
                }
                else {
                    if (msg.length() > 0) {
                        sendUserMessage(msg);
                        // The alarm reads the input text, so it must run before the input is
                        // cleared at the end of this block.
                        if (isNewChat &&
                                !UtilsClass.isEmpty(et_InputMsg.getText().toString()) &&
                                !UtilsClass.isEmpty(NornetroApplication.loginData.getUidx()) &&
                                !UtilsClass.isEmpty(hidx)) {
                            chatStartAlarmTalk(et_InputMsg.getText().toString(), NornetroApplication.loginData.getUidx(), hidx);
                            sendAdjust();
                        }

                        // Collapses whichever content panel is open after a text is sent.
                        if (isUserContents && isShowContent) {
                            cb_UserContents.performClick();
                            cb_PeterPlus.performClick();
                        }

                        if (isOtherContents && isShowContent) {
                            cb_OtherContents.performClick();
                        }
                        et_InputMsg.setText("");
                    }
                }
            }
        });

        // AlbumViewActivity returns through INTENT_REQUEST_CHOOSE_MEDIA, so its pictures are
        // uploaded like any other pick.
        cl_BtnViewAll.setOnClickListener(v -> {
            MDEBUG.d("전체보기");
            Intent intent = new Intent(this, AlbumViewActivity.class);
            startActivityForResult(intent, INTENT_REQUEST_CHOOSE_MEDIA);
        });

        // Back from the gallery grid to the bottom menu: the text input returns and all selections
        // are dropped.
        iv_BtnGalleryPrev.setOnClickListener(view -> {
            iv_BtnGalleryPrev.setVisibility(View.GONE);
            cl_BottomMenu.setVisibility(View.VISIBLE);
            cl_Photo.setVisibility(View.GONE);
            et_InputMsg.setVisibility(View.VISIBLE);
            cb_Emoji.setVisibility(View.VISIBLE);
            shades.clear();
            images.clear();
            selected.clear();
            grid_photo.setAdapter(null);
            setPhotoButton(false);
            isPhoto = false;
        });

        // Photo mode replaces the text input and emoji button with the gallery grid until a send
        // or the back arrow.
        cl_Btn_Picture.setOnClickListener(v -> {
            cl_BottomMenu.setVisibility(View.GONE);
            iv_BtnGalleryPrev.setVisibility(View.VISIBLE);
            et_InputMsg.setVisibility(View.GONE);
            cb_Emoji.setVisibility(View.GONE);
            isPhoto = true;
            photoMedia();
        });

        // Code 2 makes checkPermissions open the camera once permissions are granted; the bottom
        // menu is toggled by the click that follows.
        cl_Btn_Camera.setOnClickListener(v -> {
            ChatRoomActivity.this.checkPermissions(CAMERA_MANDATORY_PERMISSIONS, 2);
            cb_AdditionalInput.performClick();
        });


        iv_BtnBack.setOnClickListener(v -> {
            finish();
        });

        iv_BtnExit.setOnClickListener(v -> {
            showChatRoomExitDialog();
        });

        cl_Report.setOnClickListener(view ->{
            cb_Menu.performClick();
            Intent intent = new Intent(ChatRoomActivity.this, HouseReportV2.class);
            intent.putExtra("hidx", hidx);
            startActivity(intent);
        });

        cl_ChatExit.setOnClickListener(view->{
            cb_Menu.performClick();
            showChatRoomExitDialog();
        });

        // Disabled by default; the otherUserType check below enables it.
        cl_SaleNumberInput.setEnabled(false);
        cl_SaleNumberInput.setOnClickListener(view -> {

            // The chat_callme text ends with "확인하기 " and hidx so the receiver can tap it to open
            // the listing.
            String txt = String.format(getResources().getString(R.string.chat_callme), hidx, lastSeenHouseAddress, originHouseContract + " " + lastSeenHousePrice, "확인하기 " + hidx);
            sendUserMessage(txt);
            cb_AdditionalInput.performClick();
        });

        cl_ElContractRequest.setEnabled(false);
        // Opens the contract form and toggles the bottom menu through its checkbox.
        cl_ElContractRequest.setOnClickListener(view -> {
            dialog_elcontract_info.setVisibility(View.VISIBLE);
            isShowDialogContractInfo = true;
            cb_AdditionalInput.performClick();
        });

        MDEBUG.d("cl_ElContractRequest.setOnClickListener : " + otherUserType);

        // Only a counterpart of type user in a room not opened from the chat list gets both
        // buttons enabled and restyled.
        if (!UtilsClass.isEmpty(otherUserType)) {

            if (otherUserType.equals("user") && !inChatListActivity) {
                cl_ElContractRequest.setBackgroundResource(R.drawable.bg_oval_eff1f8);
                tv_ElContractRequestName.setTextColor(getResources().getColor(R.color.c333333));
                iv_ElContract.setImageDrawable(getResources().getDrawable(R.drawable.icon_smart));

                cl_SaleNumberInput.setBackgroundResource(R.drawable.bg_oval_ecf8f4);
                tv_SaleNumberInputName.setTextColor(getResources().getColor(R.color.c333333));
                iv_Number.setImageDrawable(getResources().getDrawable(R.drawable.icon_number));

                cl_ElContractRequest.setEnabled(true);
                cl_SaleNumberInput.setEnabled(true);
            }
        }

        // Cancelling hides the form and clears both inputs so a later open starts empty.
        tv_Btn_DialogCancel.setOnClickListener(view -> {
            dialog_elcontract_info.setVisibility(View.GONE);
            isShowDialogContractInfo = false;

            et_Name.setText("");
            et_Phone.setText("");
        });

        // Stays disabled until both the name and phone inputs hold text, per the two watchers
        // below.
        tv_Btn_DialogElContractRequest.setEnabled(false);

        // Validation, then a known registrant phone, must pass before the request is sent.
        tv_Btn_DialogElContractRequest.setOnClickListener(view -> {
            if (!getValidate())
                return;

            if (UtilsClass.isEmpty(otherUserPhone)) {
                Toast.makeText(getApplicationContext(), "매물 등록자의 연락처가 확인되지 않습니다.", Toast.LENGTH_LONG).show();
                return;
            }

            sendElectronicContractAlim(hidx, et_Name.getText().toString(), et_Phone.getText().toString(), otherUserPhone);
        });

        // Either input becoming empty disables the request button and turns it grey; both
        // non-empty enable it in green.
        et_Name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0 && et_Phone.getText().toString().length() > 0) {
                    tv_Btn_DialogElContractRequest.setEnabled(true);
                    tv_Btn_DialogElContractRequest.setTextColor(getResources().getColor(R.color.c1db177));
                } else {
                    tv_Btn_DialogElContractRequest.setEnabled(false);
                    tv_Btn_DialogElContractRequest.setTextColor(getResources().getColor(R.color.c999990));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        et_Phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0 && et_Name.getText().toString().length() > 0) {
                    tv_Btn_DialogElContractRequest.setEnabled(true);
                    tv_Btn_DialogElContractRequest.setTextColor(getResources().getColor(R.color.c1db177));
                } else {
                    tv_Btn_DialogElContractRequest.setEnabled(false);
                    tv_Btn_DialogElContractRequest.setTextColor(getResources().getColor(R.color.c999990));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //휴대폰번호에 하이픈 넣기
        et_Phone.addTextChangedListener(new PhoneNumberFormattingTextWatcher());

        // Opens the confirm-number panel with the stored phone and toggles the bottom menu.
        cl_ContractRequest.setOnClickListener(view -> {
            if(!UtilsClass.isEmpty(NornetroApplication.loginData.getMobile_phone())) {
                et_InputPhone.setText(NornetroApplication.loginData.getMobile_phone());
            }
            layout_confirm_number.setVisibility(View.VISIBLE);
            isShowConfirmNumber = true;


            cb_AdditionalInput.performClick();
        });

        // The emoticon tab is the default tab.
        setEmogiButton(true);
        cl_BtnEmogi.setOnClickListener(v -> {
            setEmogiButton(true);
        });

        cl_BtnTextCon.setOnClickListener(v -> {
            setEmogiButton(false);
        });

        // Hides cl_ddddd and plays the right-out exit animation on it.
        iv_BtnBack2.setOnClickListener(v -> {
            MDEBUG.d("전체뷰 닫기");
            Animation exitAnim1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.atv_right_out_album);
            cl_ddddd.setVisibility(View.GONE);
            cl_ddddd.startAnimation(exitAnim1);
        });

        // Uses the adapters created in viewInit, so these run last.
        setUpRecyclerView();

        setEmogiAdapter();

        setTextConAdapter();

    }

    /**
     * Names the counterpart with the current header text, which the metadata callbacks set.
     */
    private void showChatNoContractDialog() {
        ChatNoContractDialog dialog = new ChatNoContractDialog(ChatRoomActivity.this, tv_Name.getText().toString());
        dialog.show();
    }

    /**
     * Only the exit choice acts: it leaves the channel when one is held, and cancel does nothing.
     */
    private void showChatRoomExitDialog() {
        ChatRoomExitDialog dialog = new ChatRoomExitDialog(ChatRoomActivity.this);
        dialog.setOnCancelClickListener(new ChatRoomExitDialog.OnCancelClickListener() {
            @Override
            public void onCancelClick() {

            }
        });

        dialog.setOnExitClickListener(new ChatRoomExitDialog.OnExitClickListener() {
            @Override
            public void onExitClick() {
                if (mChannel == null) {
                    return;
                }

                leaveChannel(mChannel);
            }
        });

        dialog.show();
    }

    private void showElContractInfoDialog() {
        ElContractInfoDialog dialog = new ElContractInfoDialog(ChatRoomActivity.this);
        dialog.show();
    }

    /**
     * Writes this launch's listing and counterpart values over existing metadata, then reads the
     * reply back into the fields and runs the same header and side logic as getMetaData.
     */
    private void updateMetaData() {
        MDEBUG.d("updateMetaData : " + lastSeenHouseAddress);
        MDEBUG.d("updateMetaData : " + lastSeenHouseThumbnailImageURL);
        MDEBUG.d("updateMetaData : " + lastSeenHouseContract);
        MDEBUG.d("updateMetaData : " + lastSeenHousePrice);
        MDEBUG.d("updateMetaData : " + otherUserNickname);
        MDEBUG.d("updateMetaData : " + otherUserProfileURL);
        MDEBUG.d("updateMetaData : " + otherUserContact);
        MDEBUG.d("updateMetaData : " + otherUserType);
        MDEBUG.d("updateMetaData : " + hidx);
        MDEBUG.d("updateMetaData : " + otherUserUidx);

        Map<String, String> map = new HashMap<>();
        // Only non-empty fields are placed in the update map.
        if (!lastSeenHouseAddress.equals("")) {
            map.put("lastSeenHouseAddress", lastSeenHouseAddress);
        } else {
            deleteMetaData(lastSeenHouseAddress);
        }

        if (!lastSeenHouseThumbnailImageURL.equals("")) {
            map.put("lastSeenHouseThumbnailImageURL", lastSeenHouseThumbnailImageURL);
        } else {
            deleteMetaData(lastSeenHouseThumbnailImageURL);
        }

        if (!lastSeenHouseContract.equals("")) {
            map.put("lastSeenHouseContract", lastSeenHouseContract);
        } else {
            deleteMetaData(lastSeenHouseContract);
        }

        if (!lastSeenHousePrice.equals("")) {
            map.put("lastSeenHousePrice", lastSeenHousePrice);
        } else {
            deleteMetaData(lastSeenHousePrice);
        }

        if (!otherUserNickname.equals("")) {
            map.put("otherUserNickname", otherUserNickname);
        } else {
            deleteMetaData(otherUserNickname);
        }

        if (!otherUserProfileURL.equals("")) {
            map.put("otherUserProfileURL", otherUserProfileURL);
        } else {
            deleteMetaData(otherUserProfileURL);
        }

        if (!otherUserContact.equals("")) {
            map.put("otherUserContact", otherUserContact);
        } else {
            deleteMetaData(otherUserContact);
        }

        if (!otherUserType.equals("")) {
            map.put("otherUserType", otherUserType);
        } else {
            deleteMetaData(otherUserType);
        }
        if (!hidx.equals("")) {
            map.put("lastSeenHouseHidx", hidx);
        } else {
            deleteMetaData(hidx);
        }
        if (!UtilsClass.isEmpty(otherUserUidx)) {
            if (!otherUserUidx.equals("")) {
                map.put("otherUserUidx", otherUserUidx);
            } else {
                deleteMetaData(otherUserUidx);
            }
        }

        // The reply map holds only the updated keys, and only its non-empty values are copied back
        // below.
        mChannel.updateMetaData(map, new BaseChannel.MetaDataHandler() {
            @Override
            public void onResult(Map<String, String> map, SendBirdException e) {
                if (e != null) {
                    MDEBUG.d("updateMetaData e : " + e.toString());
                    return;
                }

                MDEBUG.d("updateMetaData map : " + map.toString());
                List members = mChannel.getMembers();

                if (!UtilsClass.isEmpty(map.get("lastSeenHouseAddress"))) {
                    lastSeenHouseAddress = map.get("lastSeenHouseAddress");
                }
                if (!UtilsClass.isEmpty(map.get("lastSeenHouseThumbnailImageURL"))) {
                    lastSeenHouseThumbnailImageURL = map.get("lastSeenHouseThumbnailImageURL");
                }
                if (!UtilsClass.isEmpty(map.get("lastSeenHouseContract"))) {
                    lastSeenHouseContract = map.get("lastSeenHouseContract");
                }
                if (!UtilsClass.isEmpty(map.get("lastSeenHousePrice"))) {
                    lastSeenHousePrice = map.get("lastSeenHousePrice");
                }
                if (!UtilsClass.isEmpty(map.get("otherUserNickname"))) {
                    otherUserNickname = map.get("otherUserNickname");
                }
                if (!UtilsClass.isEmpty(map.get("otherUserProfileURL"))) {
                    otherUserProfileURL = map.get("otherUserProfileURL");
                }
                if (!UtilsClass.isEmpty(map.get("otherUserContact"))) {
                    otherUserContact = map.get("otherUserContact");
                }
                if (!UtilsClass.isEmpty(map.get("otherUserType"))) {
                    otherUserType = map.get("otherUserType");
                }
                if (!UtilsClass.isEmpty(map.get("lastSeenHouseHidx"))) {
                    hidx = map.get("lastSeenHouseHidx");
                }
                if (!UtilsClass.isEmpty(map.get("otherUserUidx"))) {
                    otherUserUidx = map.get("otherUserUidx");
                }

                int memberCount = members.size();

                if (!UtilsClass.isEmpty(map.get("otherUserContact"))) {
                    phoneNumber = map.get("otherUserContact");
                }
                MDEBUG.d("updateMetaData otherUserNickname member : " + members);
                // Same leave rule as getMetaData: fewer than two members shows the stored nickname
                // with commas turned into spaces, plus the leave banner.
                if (memberCount < 2) {

                    if (!UtilsClass.isEmpty(map.get("otherUserNickname"))) {
                        String userNickname = "";
                        if (map.get("otherUserNickname").contains(",")) {
                            userNickname = map.get("otherUserNickname").replace(",", " ");
                            MDEBUG.d("updateMetaData otherUserNickname 1 : " + userNickname);
                        } else {

                            userNickname = map.get("otherUserNickname");
                            MDEBUG.d("updateMetaData otherUserNickname 2 : " + userNickname);
                        }

                        tv_Name.setText(userNickname);
                    }

                    // 상대방이 채팅방을 나감.
                    cl_OtherUserLeave.setVisibility(View.VISIBLE);
                    cl_MessageInput.setVisibility(View.GONE);
                } else {
                    if (!UtilsClass.isEmpty(TextUtils.getGroupChannelTitle(mChannel))) {
                        String userNickname = "";
                        if (TextUtils.getGroupChannelTitle(mChannel).contains(",")) {
                            userNickname = TextUtils.getGroupChannelTitle(mChannel).replace(",", " ");
                            MDEBUG.d("updateMetaData otherUserNickname 3 : " + userNickname);
                        } else {
                            userNickname = TextUtils.getGroupChannelTitle(mChannel);
                            MDEBUG.d("updateMetaData otherUserNickname 4 : " + userNickname);
                        }
                        tv_Name.setText(userNickname);
                    }

                }
                userConnectionstatus(mChannel);

            }
        });
    }

    /**
     * Decides this user's side and the visible panels, and starts the profile load that the call
     * button relies on.
     */
    private void userConnectionstatus(GroupChannel channel) {
        if (channel == null) return;
        // getInviter must not be null here, since getUserId is called on it for the log and, when
        // otherUserUidx is empty, for the side check.
        MDEBUG.d("channel.getInviter().getUserId() : " + channel.getInviter().getUserId());
        MDEBUG.d("otherUserUidx : " + otherUserUidx);

        // A known counterpart id decides the side: equal to the logged-in uidx sets
        // isOtherContents and hides the call button, otherwise isUserContents and the report entry
        // are set.
        if (!UtilsClass.isEmpty(otherUserUidx)) {
            getUserProfile(otherUserUidx);
            if (otherUserUidx.equals(NornetroApplication.loginData.getUidx())) {
                isOtherContents = true;
                isShowContent = true;
                iv_BtnCall.setVisibility(View.GONE);
            } else {
                isUserContents = true;
                isShowContent = true;

                // The floating info shows once per login: call_info flips from "n" to "y" and
                // loginData is saved under "DAuth", so later rooms skip it.
                if (NornetroApplication.loginData.getCall_info().equals("n")) {
                    cl_FloatingInfo.setVisibility(View.VISIBLE);
                    NornetroApplication.loginData.setCall_info("y");
                    SharedPreferencesUtils.putJson("DAuth", NornetroApplication.loginData);
                }

                if (!UtilsClass.isEmpty(channel.getCustomType())) {
                    cl_FloatingInfo.setVisibility(View.GONE);
                }
                cl_Report.setVisibility(View.VISIBLE);
            }
        } else {
            // Without a counterpart id the channel inviter decides: an inviter other than the
            // logged-in user sets isOtherContents, otherwise isUserContents.
            if (!channel.getInviter().getUserId().equals(NornetroApplication.loginData.getUidx())) {
                isOtherContents = true;
                isShowContent = true;
                iv_BtnCall.setVisibility(View.GONE);
            } else {
                isUserContents = true;
                isShowContent = true;

                MDEBUG.d("getCall_info : " + NornetroApplication.loginData.getCall_info());
                if (NornetroApplication.loginData.getCall_info().equals("n")) {
                    if (!UtilsClass.isEmpty(peterVerified)) {
                        cl_FloatingInfo.setVisibility(View.GONE);
                    } else {
                        cl_FloatingInfo.setVisibility(View.VISIBLE);
                    }
                    NornetroApplication.loginData.setCall_info("y");
                    SharedPreferencesUtils.putJson("DAuth", NornetroApplication.loginData);
                }
                cl_Report.setVisibility(View.VISIBLE);
            }
        }
        MDEBUG.d("otherUserType : " + otherUserType);
        MDEBUG.d("otherUserType getCustomType  : " + channel.getCustomType());


        // Custom-type channels show the verified plus panel on the user side only; otherwise a
        // user type counterpart shows the el-contract layout for whichever side is set.
        if (!UtilsClass.isEmpty(channel.getCustomType())) {
            if (isUserContents) layout_peterverified_plus.setVisibility(View.VISIBLE);
        } else {
            if (!UtilsClass.isEmpty(otherUserType)) {
                if (otherUserType.equals("user")) {
                    if (isUserContents) layout_user_elcontract.setVisibility(View.VISIBLE);
                    if (isOtherContents) layout_registrant_elcontract.setVisibility(View.VISIBLE);

                    // When the contract form was asked for, the open content panel is collapsed.
                    if (inElContractRequestActivity) {
                        if (isUserContents && isShowContent) cb_UserContents.performClick();
                        if (isOtherContents && isShowContent) cb_OtherContents.performClick();
                    }
                }
            }
        }
    }


    /**
     * Finds every view and creates the chat, emoticon and textcon adapters; it must run after
     * setContentView and before settingview.
     */
    private void viewInit(){

        cl_Picture = findViewById(R.id.cl_Picture);
        cl_Emoji = findViewById(R.id.cl_Emoji);
        cl_BottomMenu = findViewById(R.id.cl_BottomMenu);
        cl_Photo = findViewById(R.id.cl_Photo);
        iv_Btn_SendMsg = findViewById(R.id.iv_Btn_SendMsg);
        cb_AdditionalInput = findViewById(R.id.cb_AdditionalInput);
        cb_Emoji =  findViewById(R.id.cb_Emoji);
        et_InputMsg = findViewById(R.id.et_InputMsg);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        cl_Btn_Picture = findViewById(R.id.cl_Btn_Picture);
        cl_Btn_Camera = findViewById(R.id.cl_Btn_Camera);

        mRootLayout = findViewById(R.id.layout_group_chat_root);
        tv_Name = findViewById(R.id.tv_Name);
        iv_BtnBack = findViewById(R.id.iv_BtnBack);
        iv_BtnExit = findViewById(R.id.iv_BtnExit);
        cl_OtherUserLeave = findViewById(R.id.cl_OtherUserLeave);
        cl_MessageInput = findViewById(R.id.cl_MessageInput);
        cl_UserContractInvisible = findViewById(R.id.cl_UserContractInvisible);
        cl_OtherContractInvisible = findViewById(R.id.cl_OtherContractInvisible);
        cl_PeterContractInvisible = findViewById(R.id.cl_PeterContractInvisible);
        cb_UserContents = findViewById(R.id.cb_UserContents);
        cb_OtherContents = findViewById(R.id.cb_OtherContents);
        cb_PeterPlus = findViewById(R.id.cb_PeterPlus);
        clPeterPlus = findViewById(R.id.clPeterPlus);
        tv_UserContractTitle = findViewById(R.id.tv_UserContractTitle);
        tv_OtherUserContractTitle = findViewById(R.id.tv_OtherUserContractTitle);
        layout_user_elcontract = findViewById(R.id.layout_user_elcontract);
        layout_registrant_elcontract = findViewById(R.id.layout_registrant_elcontract);
        layout_confirm_number = findViewById(R.id.layout_confirm_number);
        layout_chat_dropmenu = findViewById(R.id.layout_chat_dropmenu);
        dialog_elcontract_info = findViewById(R.id.dialog_elcontract_info);
        tv_BtnUserDetail = findViewById(R.id.tv_BtnUserDetail);
        tv_BtnLeaserDetail = findViewById(R.id.tv_BtnLeaserDetail);
        cl_SaleNumberInput = findViewById(R.id.cl_SaleNumberInput);
        cl_ElContractRequest = findViewById(R.id.cl_ElContractRequest);
        cl_ContractRequest = findViewById(R.id.cl_ContractRequest);
        cl_MenuSection = findViewById(R.id.cl_MenuSection);
        iv_BtnClose = findViewById(R.id.iv_BtnClose);
        iv_BtnCall = findViewById(R.id.iv_BtnCall);
        cb_Menu = findViewById(R.id.cb_Menu);
        tv_BtnEmpty = findViewById(R.id.tv_BtnEmpty);
        tv_ElContractRequestName = findViewById(R.id.tv_ElContractRequestName);
        tv_SaleNumberInputName = findViewById(R.id.tv_SaleNumberInputName);
        cl_Report= findViewById(R.id.cl_Report);
        cl_ChatExit= findViewById(R.id.cl_ChatExit);

        iv_ElContract = findViewById(R.id.iv_ElContract);
        iv_Number=findViewById(R.id.iv_Number);
        et_Name=findViewById(R.id.et_Name);
        et_Phone=findViewById(R.id.et_Phone);
        tv_Btn_DialogCancel=findViewById(R.id.tv_Btn_DialogCancel);
        tv_Btn_DialogElContractRequest=findViewById(R.id.tv_Btn_DialogElContractRequest);

        et_InputPhone=findViewById(R.id.et_InputPhone);
        tv_BtnRequest = findViewById(R.id.tv_BtnRequest);
        tv_BtnChange= findViewById(R.id.tv_BtnChange);
        cb_Agreement= findViewById(R.id.cb_Agreement);
        cl_FloatingInfo= findViewById(R.id.cl_FloatingInfo);
        iv_EmogiThum= findViewById(R.id.iv_EmogiThum);
        iv_TxtConThum= findViewById(R.id.iv_TxtConThum);
        iv_BtnEmogiClose= findViewById(R.id.iv_BtnEmogiClose);
        layout_emogi_thum= findViewById(R.id.layout_emogi_thum);
        cl_BtnEmogi = findViewById(R.id.cl_BtnEmogi);
        cl_BtnTextCon = findViewById(R.id.cl_BtnTextCon);
        gv_Emogi = findViewById(R.id.gv_Emogi);
        gv_TxtCon = findViewById(R.id.gv_TxtCon);
        grid_photo = findViewById(R.id.grid_photo);
        iv_BtnGalleryPrev = findViewById(R.id.iv_BtnGalleryPrev);
        cl_BtnViewAll = findViewById(R.id.cl_BtnViewAll);
        cl_ddddd = findViewById(R.id.cl_ddddd);

        iv_BtnBack2= findViewById(R.id.iv_BtnBack2);
        layout_peterverified_plus= findViewById(R.id.layout_peterverified_plus);


        // The emoticon adapters receive the same list objects that getShowEmogi clears and
        // refills.
        mChatAdapter = new ChatAdapter(getApplicationContext());
        mEmogiAdapter = new EmogiAdapter(getApplicationContext(),emogiList);
        mTextConAdapter = new TextConAdapter(getApplicationContext(),textconList);

        setUpChatListAdapter();
        // Receives the URL read in onCreate, so mChannelUrl must be set before init runs.
        mChatAdapter.load(mChannelUrl);
    }

    /**
     * Saves the bitmap into the shared MediaStore image collection titled with the current
     * milliseconds and returns the parsed content URI, which sendFileWithThumbnail then reads.
     */
    public Uri getImageUri(Context context, Bitmap inimage) {
        long now = System.currentTimeMillis();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inimage.compress(Bitmap.CompressFormat.JPEG, 70, bytes);
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), inimage, Long.toString(now), null);
        return Uri.parse(path);
    }

    /**
     * Returns 90, 180 or 270 for the matching EXIF rotation, 0 for every other tag value or a
     * missing tag, and -1 when the file cannot be opened; rotateBitmap treats -1 as no turn.
     */
    public int getOrientationOfImage(String filepath) {
        ExifInterface exif = null;
        int result = -1;
        try {
            exif = new ExifInterface(filepath);
        } catch (IOException e) {
            e.printStackTrace();
            return result;
        }

        // Example: tag ORIENTATION_ROTATE_90, value 6, yields 90; a mirrored value yields 0.
        result = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
        if (result != -1) {
            if (result == ExifInterface.ORIENTATION_ROTATE_90) {
                return 90;
            } else if (result == ExifInterface.ORIENTATION_ROTATE_180) {
                return 180;
            } else if (result == ExifInterface.ORIENTATION_ROTATE_270) {
                return 270;
            }
        }
        return 0;
    }

    /**
     * Leaves the channel after recording this user as the nickname and picture the remaining
     * member will see.
     */
    public void leaveChannel(GroupChannel channel) {

        HashMap<String, String> data = new HashMap<>();
        String userName = "";
        // agent and gosin users get the agency name after a comma, which the header code later
        // turns into a space.
        if(NornetroApplication.loginData.getUser_type().equals("agent") || NornetroApplication.loginData.getUser_type().equals("gosin") ) {
            userName = NornetroApplication.loginData.getNickname()+","+ NornetroApplication.loginData.getAgency_name();
        }else{
            userName = NornetroApplication.loginData.getNickname();
        }
        data.put("otherUserNickname", userName );
        data.put("otherUserProfileURL", NornetroApplication.loginData.getProile_image());
        // The write is not awaited and its result is ignored; leave is requested right after.
        channel.updateMetaData(data, new BaseChannel.MetaDataHandler() {
            @Override
            public void onResult(Map<String, String> map, SendBirdException e) {
            }
        });

        // Success closes the screen with RESULT_OK; a failure keeps the room open.
        channel.leave(new GroupChannel.GroupChannelLeaveHandler() {
            @Override
            public void onResult(SendBirdException e) {
                if (e != null) {
                    return;
                }
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * Handles pictures from the picker, both camera paths, the picker's switch to camera, and data
     * from the house detail screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MDEBUG.d("requestCode : " + requestCode);
        MDEBUG.d("resultCode : " + resultCode);
        MDEBUG.d("data : " + data);
        // Background detection is restored for every result, matching the places that turned it
        // off before launching.
        SendBird.setAutoBackgroundDetection(true);

        if (requestCode == INTENT_REQUEST_CHOOSE_MEDIA && resultCode == RESULT_OK) {

            if (data == null) {
                MDEBUG.d("data is null");
                return;
            }

            // Each returned URI is rotated by its EXIF angle after a downsample with limit 500,
            // stored with getImageUri and uploaded.
            ArrayList<Uri> temp = data.getParcelableArrayListExtra("images");

            MDEBUG.d("temp : " + temp.toString());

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

            // Closes the bottom menu and restores the text input and emoji button after the upload
            // calls.
            cb_AdditionalInput.performClick();
            iv_BtnGalleryPrev.setVisibility(View.GONE);
            et_InputMsg.setVisibility(View.VISIBLE);
            cb_Emoji.setVisibility(View.VISIBLE);

            isPhoto = false;


        } else if (requestCode == INTENT_REQUEST_CHOOSE_MEDIA && resultCode == 302) {
            //갤러리에서 카메라 클릭
            cl_Btn_Camera.performClick();
            // Hides the gallery back arrow after the camera button's handler has been triggered
            // above.
            iv_BtnGalleryPrev.setVisibility(View.GONE);

        } else if (requestCode == INTENT_REQUEST_CAMERA_WITH_FILE_PROVIDER && resultCode == RESULT_OK) {
            //--------사진 찍음--------//
            //사진 찍음 android 7이상

            MDEBUG.d("사진찍음 android 7이상");
            // A result arriving while no camera request is pending is ignored.
            if ( ! mRequestingCamera ) return;

            int rotate;

            File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);

            String fileName = mTempPhotoUri.getPathSegments().get(1);
            File profileImage;

            MDEBUG.d("mTempPhotoUri.getPath : " + mTempPhotoUri.getPath());
            MDEBUG.d("mTempPhotoUri : " + mTempPhotoUri);
            MDEBUG.d("fileName : " + fileName);

            // Asks the media scanner about the DCIM folder so the photo can appear in the gallery.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(path)));
            mRequestingCamera = false;

            profileImage = new File(path, fileName);
            MDEBUG.d("profileImage : " + profileImage);
            MDEBUG.d("profileImage : " + profileImage.exists());
            // A missing file, as when the camera saved nothing, skips the upload.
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
        } else if (requestCode == INTENT_REQUEST_CAMERA && resultCode == RESULT_OK) {
            //--------사진 찍음--------//
            //사진찍음 android 7이하
            MDEBUG.d("사진찍음 android 7이하");
            // The guard flag is cleared before the file check, so a missing file still ends the
            // request.
            if ( ! mRequestingCamera ) return;
            mRequestingCamera = false;

            int rotate;

            //임시 사진 불러오기 (Android 7 미만)
            File profileImage = new File(mTempPhotoUri.getPath());
            // Same resize, rotate, store and upload steps as the other camera path.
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

        } else if (requestCode == INTENT_REQUEST_HOUSEDETAIL && resultCode == RESULT_OK) {


            // The returned extras overwrite the listing and counterpart fields and the contract
            // form opens; the channel metadata is not rewritten here.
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

            // Collapses the open content panel so the form is in view.
            if(isUserContents && isShowContent){
                cb_UserContents.performClick();
                cb_PeterPlus.performClick();
            }
            if(isOtherContents && isShowContent){
                cb_OtherContents.performClick();
            }

        }
    }

    /**
     * Each press closes one layer, in this order: drop menu, contract form, bottom menu,
     * confirm-number panel, emoji panel; only with all closed does the screen itself close.
     */
    @Override
    public void onBackPressed() {

        if(cb_Menu.isChecked()){
            cb_Menu.performClick();
            iv_BtnGalleryPrev.setVisibility(View.GONE);
        } else if(isShowDialogContractInfo){
            isShowDialogContractInfo = false;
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

        // A re-created activity finishes at once; the restored URL is read but never used.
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

            // A missing contact becomes "" so updateMetaData and the metadata checks never see
            // null here.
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

        // Created before init so the upload code always finds the map.
        mFileProgressHandlerMap = new HashMap<>();
        mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
        setContentView(R.layout.activity_chat_room);
        // Built once here and reused by both detail buttons.
        uri = NornetroApplication.getGlobalApplicationContext().getResources().getString(R.string.server_address_web) + "ec/about";


        init();

        MDEBUG.d("mChannelUrl : " + mChannelUrl);
    }

    /**
     * Saves the adapter only when a channel was fetched, then disposes the request containers that
     * update views.
     */
    @Override
    public void onDestroy() {
        if (mChannel != null) {
            mChatAdapter.save();
        }
        // The alarm-talk and call-log requests only record on the server and touch no view, so
        // they are left to finish.
        safenumbercompositeDisposable.dispose();
        elcontractcompositeDisposable.dispose();
        emogiDisposable.dispose();
        profileDisposable.dispose();
        super.onDestroy();
    }

    /**
     * Ends typing and drops both handlers, so no chat events reach this screen while it is paused.
     */
    @Override
    public void onPause() {
        MDEBUG.d("onPause");
        setTypingStatus(false);

        ConnectionManager.removeConnectionManagementHandler("CONNECTION_HANDLER_GROUP_CHAT");
        SendBird.removeChannelHandler("CHANNEL_HANDLER_GROUP_CHANNEL_CHAT");

        super.onPause();
    }

    /**
     * Handlers are registered again on every resume, which pairs with their removal in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Each connect or reconnect runs refresh, which fetches the channel the first time and
        // reloads messages after that.
        ConnectionManager.addConnectionManagementHandler("CONNECTION_HANDLER_GROUP_CHAT", new ConnectionManager.ConnectionManagementHandler() {
            @Override
            public void onConnected(boolean reconnect) {
                refresh();
            }
        });

        mChatAdapter.setContext(getApplicationContext());

        SendBird.addChannelHandler("CHANNEL_HANDLER_GROUP_CHANNEL_CHAT", new SendBird.ChannelHandler() {
            @Override
            public void onMessageReceived(BaseChannel baseChannel, BaseMessage baseMessage) {

                // Every callback first compares the channel URL with mChannelUrl, since the
                // handler receives events from all channels.
                if (baseChannel.getUrl().equals(mChannelUrl)) {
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

            // The counterpart leaving while the room is open shows the same banner as the
            // member-count check in the metadata callbacks.
            @Override
            public void onUserLeft(GroupChannel channel, User user) {
                super.onUserLeft(channel, user);

                if (channel.getUrl().equals(mChannelUrl)) {
                    cl_OtherUserLeave.setVisibility(View.VISIBLE);
                    cl_MessageInput.setVisibility(View.GONE);
                }
            }
        });
    }

    //비트맵을 각도별로 회전
    public Bitmap rotateBitmap(Bitmap bitmap, int orientation) {

        // Builds a rotation for the angle from getOrientationOfImage; the existing rule maps it to
        // a turn.
        Matrix matrix = new Matrix();
        // Multiples of 45 from 0 to 270 rotate by their own value, -1 (orientation unread) does
        // not rotate, and every other value rotates by 315. For example, 90 turns by 90 degrees,
        // while 30 or 360 turn by 315.
        matrix.postRotate(orientation==0||orientation==-1?0:orientation==45?45:orientation==90?90:orientation==135?135:orientation==180?180:orientation==225?225:orientation==270?270:315);
        // The whole bitmap is copied through the matrix without filtering; a 90 or 270 turn swaps
        // the sides, so 1000 by 750 becomes 750 by 1000.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }


    //callabletime
    public static class ChatCallableTime {
        /**
         * Holds the counterpart's call times for UtilsClass.assertCallableTime3: the private
         * constructor reads them from a profile, the public one takes them as arguments.
         */
        public String call_start_time; //통화가능시간 start
        public String call_end_time; //통화가능시간 end
        public int call_opt_type; //선호시간 체크유무
        public String call_opt_start_time; //선호시간 start
        public String call_opt_end_time; //선호시간 end
        public int call_is_all_day;
        public int call_opt_is_all_day;

        /**
         * Rejects a null user; string fields may remain null, while each integer field falls back
         * to 0 when missing or unreadable.
         */
        private ChatCallableTime(PeterUser user) {
            if (user == null) {
                throw new IllegalArgumentException();
            }

            call_start_time = user.get("call_start_time", String.class);
            call_end_time = user.get("call_end_time", String.class);
            // call_opt_type is read once and unboxed only after the null check.
            Integer optType = user.get("call_opt_type", Integer.class);
            call_opt_type = optType != null ? optType : 0;
            call_opt_start_time = user.get("call_opt_start_time", String.class);
            call_opt_end_time = user.get("call_opt_end_time", String.class);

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

    /**
     * Grid adapter for photo mode: it reads images and selected from the activity and keeps the
     * shades badges in line with the visible rows.
     */
    private class ChatImageAdapter extends BaseAdapter {
        private Context mContext;

        private ImageView iv_ChatPhoto;
        private TextView tv_Select, tv_SelectBackground;


        public ChatImageAdapter(Context context) {
            this.mContext = context;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself; callers use the images list directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are reused when the grid supplies one, so the badge state must be set on every
            // call.
            if (convertView == null) {
                LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = mInflater.inflate(R.layout.row_chat_photo, null);
            }

            Uri uri = images.get(position);

            iv_ChatPhoto = convertView.findViewById(R.id.iv_ChatPhoto);
            tv_Select = convertView.findViewById(R.id.tv_Select);
            tv_SelectBackground = convertView.findViewById(R.id.tv_SelectBackground);


            // Thumbnails load at 300 by 300 with center crop and no fade, so a reused row changes
            // picture at once.
            Glide.with(ChatRoomActivity.this)
                    .load(uri)
                    .apply(new RequestOptions().override(300, 300).centerCrop().dontAnimate())
                    .into(iv_ChatPhoto);

            if (selected.contains(uri)) {
                // show the selection order and keep this badge in the matching slot
                int index = selected.indexOf(uri);
                tv_Select.setText(Integer.toString(index+1));
                tv_Select.setVisibility(View.VISIBLE);
                tv_SelectBackground.setVisibility(View.VISIBLE);

                // Replacing the slot keeps renumbering on the visible badge: if the row of
                // selected index 1 is rebuilt, shades.get(1) becomes this row's badge showing "2".
                shades.remove(index);
                shades.add(index, tv_Select);
            } else {
                tv_Select.setVisibility(View.GONE);
                tv_SelectBackground.setVisibility(View.GONE);
            }

            return convertView;
        }

    }

}
