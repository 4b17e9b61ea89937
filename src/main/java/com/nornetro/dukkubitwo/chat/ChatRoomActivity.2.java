package com.nornetro.dukkubitwo.chat;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.JSONGetInterface;
import com.nornetro.dukkubitwo.JSONTypes;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.adapter.ChatAdapter;
import com.nornetro.dukkubitwo.adapter.EmogiAdapter;
import com.nornetro.dukkubitwo.adapter.TextConAdapter;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.nornetro.dukkubitwo.sendbirdUtils.TextUtils;
import com.google.gson.JsonObject;
import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.Member;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.UserMessage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;

public class ChatRoomActivity extends NornetroAppBaseActivity {

    private ChatAdapter mChatAdapter;

    private GroupChannel mChannel;


    private CheckBox cb_Emoji;
    private EditText et_Name;
    private EditText et_Phone;
    private RequestManager mRequestManager;
    private String uri = "";
    private String lastSeenHouseAddress = "";
    private String lastSeenHouseThumbnailImageURL = "";
    private String lastSeenHouseContract = "";
    private String lastSeenHousePrice = "";
    private String otherUserNickname = "";
    private String otherUserProfileURL = "";
    private String otherUserContact = "";
    private String otherUserType = "";
    private String otherUserUidx = "";
    private String hidx = "";
    private ConstraintLayout cl_MessageInput;
    private ConstraintLayout cl_OtherUserLeave;
    private CompositeDisposable emogiDisposable = new CompositeDisposable();
    private TextView tv_Name;
    private String phoneNumber = "";
    private HashMap<String, String> emogiData = new HashMap<>();
    private ArrayList<HashMap<String, String>> emogiList = new ArrayList<>();
    private ArrayList<HashMap<String, String>> textconList = new ArrayList<>();

    private EmogiAdapter mEmogiAdapter;
    private TextConAdapter mTextConAdapter;
    private ChatImageAdapter mChatImageAdapter;
    private ConstraintLayout cl_Photo;
    private GridView grid_photo;
    private ArrayList<Uri> images = new ArrayList<>();
    private ArrayList<Uri> selected = new ArrayList<>();
    private ArrayList<TextView> shades = new ArrayList<>();
    private CompositeDisposable profileDisposable = new CompositeDisposable();
    private PeterUser mUser;

    /**
     * Read-only wrapper over the "user" object of the profile response. A null object is rejected
     * up front so that get() never has to check it.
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
         * Returns null when the name is empty, the key is missing or JSON null, or any conversion
         * throws. A wrong type therefore comes back as null, not as an exception.
         */
        public <T> T get(String name, Class<T> clazz) {
            if (android.text.TextUtils.isEmpty(name)) {
                return null;
            }
            T t;
            try {
                if (!this.json.isNull(name)) {
                    // The first registered type handler that supports clazz wins. The plain cast
                    // below is used only when none does.
                    for (JSONGetInterface impl : JSONTypes.getInstance().getTypeList()) {
                        if (impl.isSupport(clazz)) {
                            t = (T) impl.cast(this.json, name);
                            return t;
                        }
                    }
                    t = clazz.cast(this.json.get(name));
                    return t;
                }
            } catch (Exception e) {
                return null;
            }
            return null;
        }
    }



    /**
     * Deletion is fire-and-forget: a failure is only logged and the caller is never told.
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

    /**
     * Does nothing when no channel is bound. After a successful edit it reloads the latest 30
     * messages and marks them read. An edit error shows a toast and skips the reload.
     */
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
                        // Runs whether or not the reload succeeded, because the list and error are
                        // ignored.
                        mChatAdapter.markAllMessagesAsRead();
                    }
                });
            }
        });
    }

    /**
     * Reads the channel metadata. If this screen already holds a house address, it writes its own
     * values instead (create when the channel has none, update otherwise) and returns before any
     * field or view is filled from the map.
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

                // Each field is overwritten only by a non-empty value, so a key that is missing or
                // blank keeps the value already held.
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
                MDEBUG.d("getMeta phoneNumber : "+phoneNumber);

                MDEBUG.d("getMeta phoneNumber : "+phoneNumber);
                // Fewer than two members means the other side has left. The saved nickname is
                // shown and the input bar is replaced by the "left" notice.
                if (memberCount < 2) {
                    if (!UtilsClass.isEmpty(map.get("otherUserNickname"))) {
                        // Commas in multi-name titles become spaces, e.g. "Kim,Lee" shows as "Kim
                        // Lee".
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

                userConnectionstatus(mChannel);
            }
        });
    }

    /**
     * Clearing first cancels any earlier request and empties the lists, so a repeat call never
     * appends duplicates.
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
                // Only the emoji list decides the toggle. An empty emoji list disables it even if
                // text-cons arrived. An error ends without onComplete, so the toggle is left as it
                // was.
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
     * An empty id returns before clearing, so an earlier request in flight is not cancelled.
     * Otherwise the previous profile request is dropped and only the newest one can set mUser.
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
                        // A missing result, data or user level throws JSONException, which leaves
                        // the previous mUser in place.
                        mUser = new PeterUser(res.getJSONObject("result").getJSONObject("data").getJSONObject("user"));
                        MDEBUG.d("getCallableTime(mUser) : "+ UtilsClass.assertCallableTime3(new ChatCallableTime(mUser)));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }));
    }



    /**
     * Names shorter than two characters are rejected, then the phone number format is checked; the
     * first failure shows its toast and stops.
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
     * The emoji callbacks are posted to the main thread, so they cannot run before viewInit and
     * settingview below have finished.
     */
    private void init(){
        mRequestManager = Glide.with(this);
        getShowEmogi();
        viewInit();
        settingview();
    }

    /**
     * Only images with an empty custom type open the viewer. The type is lower-cased for matching,
     * but the original string is passed on. Video clicks do nothing.
     */
    private void onFileMessageClicked(FileMessage fileMessage) {

        String type = fileMessage.getType().toLowerCase();
        MDEBUG.d("onFileMessageClicked : "+fileMessage.getUrl());
        MDEBUG.d("onFileMessageClicked : "+fileMessage.getCustomType());
        if (type.startsWith("image") && fileMessage.getCustomType().isEmpty()) {

            Intent intent = new Intent(this, PhotoViewerActivity.class);
            intent.putExtra("url", fileMessage.getUrl());
            intent.putExtra("type", fileMessage.getType());
            startActivity(intent);
        } else if (type.startsWith("video")) {

        }
    }

    /**
     * Both arrays are read before "success" is checked, so a response missing either key throws
     * even when success is "false". Any success value other than the exact string "false" is
     * parsed.
     */
    private void parseEmogiData(JsonObject data) throws Exception {
        JSONObject json = new JSONObject(data.toString());

        JSONArray Array = json.getJSONArray("emoji_list");
        JSONArray textconArray = json.getJSONArray("textcon_list");

        if (emogiData != null) {
            emogiData.put("success", json.getString("success"));
            if (!emogiData.get("success").equals("false")) {

                for (int i = 0; i < Array.length(); i++) {
                    JSONObject jsonObj = Array.getJSONObject(i);
                    HashMap<String, String> map = new HashMap<>();

                    // A row missing one of these keys throws and stops the loop. Rows already
                    // added stay in the list.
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
     * Without storage permission this only requests it and returns. The list is not built until
     * photoMedia is called again.
     */
    private void photoMedia() {
        MDEBUG.d("photoMedia");
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestStoragePermissions();
        } else {
            Cursor _cursor = null;
            try {
                String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
                // Sorted by _ID ascending and walked backward below, so the newest image is first.
                // For example, ids 5, 9 and 12 become 12, 9, 5.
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
                // Runs on every path, including the early returns after finish().
                if (_cursor !=null) {
                    _cursor .close();
                }
            }

            mChatImageAdapter = new ChatImageAdapter(getApplicationContext());
            grid_photo.setAdapter(mChatImageAdapter);
            cl_Photo.setVisibility(View.VISIBLE);

            grid_photo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                    TextView tv_Select = (TextView)view.findViewById(R.id.tv_Select);
                    TextView tv_SelectBackground = (TextView)view.findViewById(R.id.tv_SelectBackground);

                    // shades and selected are parallel lists: position n in both is the n-th
                    // picked photo, and its badge shows n+1.
                    if (!selected.contains(images.get(i))) {
                        // At most 10 photos can be picked; the 11th only shows a toast.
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

                        // Must run before selected.remove, because it uses the photo's position in
                        // selected to find its badge. Survivors are then renumbered, e.g. picks
                        // 1,2,3 with #2 removed become 1,2.
                        shades.remove(selected.indexOf(images.get(i)));
                        for (int a = 0; a < shades.size(); a++) {
                            if (shades.get(a) != null) {
                                shades.get(a).setText(Integer.toString(a + 1));
                            }
                        }
                        selected.remove(images.get(i));

                        tv_Select.setVisibility(View.GONE);
                        tv_SelectBackground.setVisibility(View.GONE);

                        // The send button is turned off only when the last pick is removed.
                        if (shades.size() <= 0){
                            setPhotoButton(false);
                        }
                    }
                }
            });
        }
    }
}
