package com.nornetro.dukkubitwo.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.adapter.ChatAdapter;
import com.nornetro.dukkubitwo.adapter.EmogiAdapter;
import com.nornetro.dukkubitwo.adapter.TextConAdapter;
import com.sendbird.android.BaseChannel;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ChatRoomActivity extends NornetroAppBaseActivity {

    private RelativeLayout mRootLayout;
    private ConstraintLayout cl_ChatExit;
    private String mChannelUrl;
    private ConstraintLayout cl_OtherUserLeave;
    private ConstraintLayout cl_MessageInput;
    private ConstraintLayout cl_SaleNumberInput;
    private ConstraintLayout cl_UserContractInvisible;
    private ConstraintLayout cl_ContractRequest;//임대차 계약서 요청창!!!!!!
    private ConstraintLayout cl_OtherContractInvisible;
    private ConstraintLayout cl_PeterContractInvisible;
    private ConstraintLayout cl_ElContractRequest;//전자계약 입력필드
    private ConstraintLayout cl_MenuSection;//메뉴
    private ConstraintLayout cl_Report;//신고
    private ConstraintLayout cl_FloatingInfo;//메뉴
    private ConstraintLayout cl_Picture;//Picture
    private ConstraintLayout cl_Emoji;//Emoji
    private ConstraintLayout cl_BottomMenu;
    private ConstraintLayout cl_Photo;
    private ConstraintLayout clPeterPlus;//피터플러스 내용창

    private TextView tv_Name;
    private ConstraintLayout cl_Btn_Picture;//Gallery Picture
    private ConstraintLayout cl_Btn_Camera;
    private CheckBox cb_AdditionalInput;//Additional icon click
    private CheckBox cb_Emoji;//Emoji click
    private CheckBox cb_UserContents;
    private CheckBox cb_PeterPlus;
    private CheckBox cb_OtherContents;
    private ImageView iv_BtnClose;
    private ImageView iv_BtnBack;
    private ImageView iv_BtnExit;
    private ImageView iv_BtnCall;
    private CheckBox cb_Menu;
    private TextView tv_BtnEmpty;
    private TextView tv_OtherUserContractTitle;
    private TextView tv_UserContractTitle;
    private TextView tv_BtnLeaserDetail;
    private TextView tv_BtnUserDetail;
    private EditText et_InputMsg;
    private ImageView iv_Btn_SendMsg;

    private ImageView iv_ElContract;
    private ImageView iv_Number;

    private TextView tv_SaleNumberInputName;
    private ConstraintLayout cl_ddddd;
    private EditText et_Phone;
    private EditText et_Name;
    private TextView tv_ElContractRequestName;

    private TextView tv_Btn_DialogElContractRequest;
    private TextView tv_Btn_DialogCancel;

    private EditText et_InputPhone;
    private TextView tv_BtnRequest;
    private TextView tv_BtnChange;
    private CheckBox cb_Agreement;

    private RecyclerView mRecyclerView;

    private ViewGroup layout_chat_dropmenu;
    private ViewGroup dialog_elcontract_info;
    private ViewGroup layout_user_elcontract;
    private ViewGroup layout_registrant_elcontract;
    private ViewGroup layout_peterverified_plus;
    private ViewGroup layout_emogi_thum;
    private ViewGroup layout_confirm_number;

    private ChatAdapter mChatAdapter;

    private ImageView iv_EmogiThum;

    private ImageView iv_TxtConThum;
    private ImageView iv_BtnEmogiClose;

    private ConstraintLayout cl_BtnEmogi;
    private ConstraintLayout cl_BtnTextCon;

    private GridView gv_Emogi;
    private GridView grid_photo;
    private GridView gv_TxtCon;

    private ArrayList<HashMap<String, String>> emogiList = new ArrayList<>();
    private EmogiAdapter mEmogiAdapter;

    private ArrayList<HashMap<String, String>> textconList = new ArrayList<>();
    private TextConAdapter mTextConAdapter;

    private ConstraintLayout cl_BtnViewAll;

    private ImageView iv_BtnGalleryPrev;
    private ImageView iv_BtnBack2;


    /**
     * Binds every view and builds the adapters, then starts loading messages. mChannelUrl must
     * already be set before this runs, because it is passed straight to load().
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


        // The adapters are given the application context rather than the activity.
        mChatAdapter = new ChatAdapter(getApplicationContext());
        mEmogiAdapter = new EmogiAdapter(getApplicationContext(),emogiList);
        mTextConAdapter = new TextConAdapter(getApplicationContext(),textconList);

        // The chat list adapter is set up before load() so that loaded messages have a list to
        // appear in.
        setUpChatListAdapter();
        mChatAdapter.load(mChannelUrl);
    }

    /**
     * Saves the bitmap into the shared MediaStore image collection, titled with the current time
     * in milliseconds. Returns the stored item's location string parsed as a Uri.
     */
    public Uri getImageUri(Context context, Bitmap inimage) {
        long now = System.currentTimeMillis();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inimage.compress(Bitmap.CompressFormat.JPEG, 70, bytes);
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), inimage, Long.toString(now), null);
        return Uri.parse(path);
    }

    /**
     * Returns the clockwise rotation in degrees read from the file's EXIF orientation tag: 90, 180
     * or 270. Returns -1 only when the file cannot be opened as EXIF. A missing tag or any other
     * orientation value, such as normal or mirrored, gives 0, so callers can tell a read failure
     * from no rotation.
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

        // Passing -1 as the default makes a missing tag fall through to the final return of 0.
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
     * Writes this user's display name and profile image onto the channel metadata, then leaves the
     * channel. The activity closes only when the leave succeeds.
     */
    public void leaveChannel(GroupChannel channel) {

        HashMap<String, String> data = new HashMap<>();
        String userName = "";
        // Users of type "agent" or "gosin" are stored as "nickname,agency", for example
        // "nick,agency". Every other user type is stored as the bare nickname. loginData and its
        // user type must be non-null here.
        if(NornetroApplication.loginData.getUser_type().equals("agent") || NornetroApplication.loginData.getUser_type().equals("gosin") ) {
            userName = NornetroApplication.loginData.getNickname()+","+ NornetroApplication.loginData.getAgency_name();
        }else{
            userName = NornetroApplication.loginData.getNickname();
        }
        data.put("otherUserNickname", userName );
        data.put("otherUserProfileURL", NornetroApplication.loginData.getProile_image());
        // The metadata request is sent while this user is still a member. Its result is ignored,
        // and leave() does not wait for it. A failed metadata update therefore does not stop the
        // leave.
        channel.updateMetaData(data, new BaseChannel.MetaDataHandler() {
            @Override
            public void onResult(Map<String, String> map, SendBirdException e) {
            }
        });

        channel.leave(new GroupChannel.GroupChannelLeaveHandler() {
            @Override
            public void onResult(SendBirdException e) {
                // On a leave error the activity stays open and no result is set, so the user
                // remains in the room.
                if (e != null) {
                    return;
                }
                // RESULT_OK is set before finish() so the launching screen receives it.
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
