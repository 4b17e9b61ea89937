package com.nornetro.dukkubitwo.chat;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.bumptech.glide.Glide;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.house.HouseReportV2;
import com.nornetro.dukkubitwo.house.TransferInfoActivity;
import com.sendbird.android.BaseMessage;
import java.util.ArrayList;
import java.util.List;

public class ChatRoomActivity extends NornetroAppBaseActivity{

    /**
     * Requested together through checkPermissions with request code 2 when the camera button is
     * tapped.
     */
    private static final String[] CAMERA_MANDATORY_PERMISSIONS = {"android.permission.CAMERA",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    private TextView tv_UserContractTitle, tv_OtherUserContractTitle, tv_BtnChange, tv_BtnRequest, tv_BtnUserDetail, tv_BtnLeaserDetail, tv_Btn_DialogCancel, tv_Btn_DialogElContractRequest;
    private ImageView iv_ElContract, iv_Number;
    private ConstraintLayout cl_ElContractRequest, cl_SaleNumberInput, cl_FloatingInfo, cl_Report, cl_ChatExit;
    private ConstraintLayout cl_ddddd;
    private ConstraintLayout cl_BtnViewAll, cl_Photo, cl_Btn_Picture, cl_Btn_Camera, cl_Emoji, cl_BtnEmogi, cl_BtnTextCon;
    private ConstraintLayout cl_ContractRequest, cl_UserContractInvisible, cl_OtherContractInvisible, cl_PeterContractInvisible;
    private ConstraintLayout clPeterPlus;
    private TextView tv_ElContractRequestName, tv_SaleNumberInputName, tv_BtnEmpty;
    private EditText et_Name, et_Phone;
    private CheckBox cb_AdditionalInput, cb_Emoji, cb_Menu;
    private CheckBox cb_Agreement;
    private CheckBox cb_UserContents, cb_OtherContents, cb_PeterPlus;
    private ImageView iv_BtnClose, iv_BtnCall, iv_BtnEmogiClose, iv_BtnGalleryPrev, iv_EmogiThum, iv_TxtConThum;
    private ImageView iv_BtnExit, iv_Btn_SendMsg, iv_BtnBack, iv_BtnBack2;
    private EditText et_InputPhone, et_InputMsg;
    private GridView grid_photo;

    private ConstraintLayout cl_BottomMenu;
    private ViewGroup layout_confirm_number, dialog_elcontract_info, layout_emogi_thum, layout_chat_dropmenu;

    private ChatImageAdapter mChatImageAdapter;

    private boolean mIsTyping;
    private PeterUser mUser;
    /**
     * 0 is normal sending and 1 is edit-or-cancel, as handled by the send button.
     */
    private int mCurrentState = 0;
    private BaseMessage mBaseMessage = null;

    private String uri = "";

    private String lastSeenHouseAddress = "";
    private String originHouseContract = "";
    private String lastSeenHousePrice = "";
    private String otherUserType = "";
    private String otherUserPhone = "";
    private String subject = "";
    private String building_type = "";
    private String client_type = "";
    private String price = "";

    private String peterVerified = "";

    private boolean inElContractRequestActivity = false;
    private boolean inChatListActivity = false;
    private boolean isNewChat = false;

    private String hidx = "";

    private boolean isUserContents = false;
    private boolean isOtherContents = false;
    private boolean isShowContent = false;
    private boolean isShowDialogContractInfo = false;
    private boolean isShowBottomMenu = false;
    private boolean isShowConfirmNumber = false;

    private String phoneNumber = "";

    private int index;
    private boolean isEmogi = false;
    private boolean isTxtcon = false;
    private boolean isPhoto = false;

    /**
     * images, selected and shades are always cleared together when photo mode ends.
     */
    private ArrayList<Uri> images = new ArrayList<>();
    private ArrayList<Uri> selected = new ArrayList<>();
    private ArrayList<TextView> shades = new ArrayList<>();

    private void settingview() {
        iv_BtnEmogiClose.setOnClickListener(view -> {
            layout_emogi_thum.setVisibility(View.GONE);
            sendMsgButtonEmogi(false);
            isEmogi = false;
            isTxtcon = false;
            Glide.with(getApplicationContext()).clear(iv_EmogiThum);
            Glide.with(getApplicationContext()).clear(iv_TxtConThum);
        });

        // This block runs before the checked-change listeners below exist, so these performClick
        // calls toggle the boxes without running any listener.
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
            et_InputPhone.requestFocus();
            if (et_InputPhone.length() != 0)
                et_InputPhone.setSelection(et_InputPhone.length());

            InputMethodManager keyboard = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // SHOW_FORCED keeps the keyboard up even though focus was requested from code.
            keyboard.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        });

        /**
         * 휴대폰 번호로 안심번호 요청
         */
        tv_BtnRequest.setEnabled(false);

        tv_BtnRequest.setOnClickListener(v -> {

            // The typed number is sent as entered. No format check is made beyond this length
            // test.
            int phone = et_InputPhone.length();

            if (phone < 0) {
                new NornetroToast(ChatRoomActivity.this, "휴대폰 번호를 확인하세요.", Toast.LENGTH_SHORT);
            } else {
                chatPhoneSafeNumber(NornetroApplication.loginData.getUidx(), et_InputPhone.getText().toString());
            }
        });

        cb_Agreement.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                tv_BtnRequest.setEnabled(true);
                tv_BtnRequest.setBackgroundColor(getResources().getColor(R.color.c1db177));
            } else {
                tv_BtnRequest.setEnabled(false);
                tv_BtnRequest.setBackgroundColor(getResources().getColor(R.color.c87898e));

            }
        });

        // The box is checked before its listener is attached, so this first check fires no
        // listener and leaves isShowContent alone.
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
                // isShowContent is shared by all three content boxes, so it holds whatever state
                // the last toggled box set.
                isShowContent = true;
            } else {
                cl_OtherContractInvisible.setVisibility(View.GONE);
                isShowContent = false;
            }
        });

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

        // A non-empty peterVerified hides the call button and the floating info. Their listeners
        // are still attached.
        if (!UtilsClass.isEmpty(peterVerified)) {
            iv_BtnCall.setVisibility(View.GONE);
            cl_FloatingInfo.setVisibility(View.GONE);
        }

        iv_BtnCall.setOnClickListener(v -> {
            ChatCallableTime chatCallableTime = new ChatCallableTime(mUser);
            // Outside the callable time nothing happens except the toast. No dial, no logging, and
            // the floating info stays visible.
            if (!UtilsClass.assertCallableTime3(chatCallableTime)) {
                new NornetroToast(ChatRoomActivity.this, "현재는 통화 가능 시간이 아닙니다.\n통화 가능 시간에 전화해 주세요", Toast.LENGTH_SHORT);
                return;
            }

            // The fallback number is looked up only while phoneNumber is empty, and is then kept
            // for later taps.
            if (UtilsClass.isEmpty(phoneNumber)) {
                phoneNumber = mUser.get("mobile_phone", String.class);
            }

            MDEBUG.d("iv_BtnCall.setOnClickListener phoneNumber : " + phoneNumber);

            if(!UtilsClass.isEmpty(phoneNumber)) {
                // Hyphens are stripped before dialing, for example "12-34-56" dials "tel:123456".
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber.replace("-", "")));
                startActivity(intent);
            } else {
                showChatNoContractDialog();
            }

            // The floating info is hidden whether the dialer opened or the no-contact dialog was
            // shown.
            cl_FloatingInfo.setVisibility(View.GONE);

            if (!inChatListActivity) {

                // Logging needs hidx, the login uidx and a phone number. hidx must parse as a
                // decimal int, or parseInt throws.
                if (!UtilsClass.isEmpty(hidx) && !UtilsClass.isEmpty(NornetroApplication.loginData.getUidx()) && !UtilsClass.isEmpty(phoneNumber)) {
                    CallLog(Integer.parseInt(hidx), NornetroApplication.loginData.getUidx(), phoneNumber);
                    Bundle bundle = new Bundle();
                    bundle.putString("item_category", "smart_contract");

                    // Only these two client_type values set item_name. Any other value sends the
                    // event without it.
                    if (!TextUtils.isEmpty(client_type)) {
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

                    List<String> hidxlist = new ArrayList<>();
                    hidxlist.add(hidx);
                    List<String> subjectlist = new ArrayList<>();
                    subjectlist.add(subject);

                    MDEBUG.d("setGoodsType hidx : " + hidxlist);
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("content_type", "product");
                    // A one-element list prints in brackets, so hidx "123" is sent as "[123]". The
                    // same applies to content_name.
                    bundle3.putString("content_ids", String.valueOf(hidxlist));
                    bundle3.putString("currency", "KWR");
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

        // Unlike tv_BtnLeaserDetail, this button also hides the floating info. The detail screen
        // opens even when logging is skipped.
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

        iv_BtnClose.setOnClickListener(view -> {
            layout_confirm_number.setVisibility(View.GONE);
            isShowConfirmNumber = false;
            confirmNumberInit();
        });

        // Any toggle of the menu, open or close, also hides the floating info.
        cb_Menu.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                layout_chat_dropmenu.setVisibility(View.VISIBLE);
            } else {
                layout_chat_dropmenu.setVisibility(View.GONE);
            }
            cl_FloatingInfo.setVisibility(View.GONE);
        });

        cb_AdditionalInput.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cl_BottomMenu.setVisibility(View.VISIBLE);
                isShowBottomMenu = true;
                if (cb_Emoji.isChecked()) {
                    // Unchecking cb_Emoji here fires its own listener, which hides cl_Emoji and
                    // runs iv_BtnEmogiClose, so any chosen emoji or text-con is dropped when the
                    // bottom menu opens.
                    cb_Emoji.setChecked(false);
                    cl_Emoji.setVisibility(View.GONE);
                }
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_InputMsg.getWindowToken(), 0);
            } else {
                cl_BottomMenu.setVisibility(View.GONE);
                if (isPhoto) {
                    cl_Photo.setVisibility(View.GONE);
                    shades.clear();
                    images.clear();
                    selected.clear();
                    grid_photo.setAdapter(null);
                    // This notifies the adapter even though the grid has already been detached
                    // from it.
                    mChatImageAdapter.notifyDataSetChanged();
                }
                isShowBottomMenu = false;
            }
        });

        cb_Emoji.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cl_Emoji.setVisibility(View.VISIBLE);
                if (cb_AdditionalInput.isChecked()) {
                    // Unchecking cb_AdditionalInput fires its listener too: the bottom menu hides,
                    // and if isPhoto is set, the photo grid and all three photo lists are cleared.
                    cb_AdditionalInput.setChecked(false);
                    cl_BottomMenu.setVisibility(View.GONE);
                    isShowBottomMenu = false;
                }

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_InputMsg.getWindowToken(), 0);
            } else {
                cl_Emoji.setVisibility(View.GONE);
                iv_BtnEmogiClose.performClick();
            }
        });

        // 채팅 타이핑 상태 처리
        mIsTyping = false;
        et_InputMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // setTypingStatus(true) is only called while mIsTyping is false. When the field
                // becomes empty, both calls can run on the same change, ending with false.
                if (!mIsTyping) {
                    setTypingStatus(true);
                }

                if (s.length() == 0) {
                    setTypingStatus(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This runs after every edit, including the setText("") after sending.
                sendMsgButton(editable);
            }
        });

        // performClick toggles cb_Menu, so this closes the drop menu when it is open. The same
        // holds in cl_Report and cl_ChatExit.
        tv_BtnEmpty.setOnClickListener(view -> cb_Menu.performClick());

        iv_Btn_SendMsg.setEnabled(false);
        iv_Btn_SendMsg.setOnClickListener(view -> {
            String msg = et_InputMsg.getText().toString();

            // State 1 is the edit-or-cancel mode. Nothing is sent here, and the state goes back to
            // 0 with no message and index -1.
            if (mCurrentState == 1) { //수정 or 취소
                if (msg.length() > 0) {
                    BaseMessage message = mBaseMessage;
                }
                setState(0, null, -1);
            } else { // 일반적인 메시지 보낼 경우
                // Once an emoji, text-con or photo is pending, the typed text is not sent on this
                // tap. An emoji and a text-con can both be sent in one tap, with the same index.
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
                                int orientation = getOrientationOfImage(UtilsClass.getRealPath(getApplicationContext(), selected.get(k)));
                                // Each selected photo goes out as its own message, resized with a
                                // size of 500 and rotated by the orientation read from its file
                                // path.
                                sendFileWithThumbnail(getImageUri(getApplicationContext(), rotateBitmap(resize(getApplicationContext(), selected.get(k), 500), orientation)));
                            }
                        }
                        // This toggles the bottom menu off, and its listener clears the photo
                        // lists and grid, so the lists must not be used after this call.
                        cb_AdditionalInput.performClick();
                        iv_BtnGalleryPrev.setVisibility(View.GONE);
                        et_InputMsg.setVisibility(View.VISIBLE);
                        cb_Emoji.setVisibility(View.VISIBLE);
                        isPhoto = false;

                    }
                   // This runs for photos too, resetting isEmogi and isTxtcon and clearing both
                   // thumbnails.
                   iv_BtnEmogiClose.performClick();
                }
                else {
                    // An empty field sends nothing and leaves the field as it is.
                    if (msg.length() > 0) {
                        sendUserMessage(msg);
                        if (isNewChat &&
                                !UtilsClass.isEmpty(et_InputMsg.getText().toString()) &&
                                !UtilsClass.isEmpty(NornetroApplication.loginData.getUidx()) &&
                                !UtilsClass.isEmpty(hidx)) {
                            // The text is read again here, so this must stay before line 466
                            // clears the field.
                            chatStartAlarmTalk(et_InputMsg.getText().toString(), NornetroApplication.loginData.getUidx(), hidx);
                            sendAdjust();
                        }

                        // After a message is sent, the expanded contract panels are folded by
                        // clicking their boxes. Clicking again would re-open them, so this only
                        // runs while isShowContent is set.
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

        cl_BtnViewAll.setOnClickListener(v -> {
            MDEBUG.d("전체보기");
            Intent intent = new Intent(this, AlbumViewActivity.class);
            // Request code 301 identifies the album result.
            startActivityForResult(intent, 301);
        });

        // This leaves photo mode, restoring the text input and emoji box and emptying the
        // selection, so nothing is sent.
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

        // In photo mode the text field and emoji box are hidden, so a send tap sends only the
        // selected photos.
        cl_Btn_Picture.setOnClickListener(v -> {
            cl_BottomMenu.setVisibility(View.GONE);
            iv_BtnGalleryPrev.setVisibility(View.VISIBLE);
            et_InputMsg.setVisibility(View.GONE);
            cb_Emoji.setVisibility(View.GONE);
            isPhoto = true;
            photoMedia();
        });

        cl_Btn_Camera.setOnClickListener(v -> {
            // Request code 2 is used for the camera permissions. The bottom menu is toggled closed
            // right after the request, whatever its result.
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

        // Both actions stay disabled unless otherUserType is "user" and inChatListActivity is
        // false.
        cl_SaleNumberInput.setEnabled(false);
        cl_SaleNumberInput.setOnClickListener(view -> {

            // Format arguments in order: hidx, the address, the contract and price joined by one
            // space, and the label with hidx. For example, contract "A" and price "B" become "A
            // B".
            String txt = String.format(getResources().getString(R.string.chat_callme), hidx, lastSeenHouseAddress, originHouseContract + " " + lastSeenHousePrice, "확인하기 " + hidx);
            sendUserMessage(txt);
            // This toggles the bottom menu closed after the message is sent.
            cb_AdditionalInput.performClick();
        });

        cl_ElContractRequest.setEnabled(false);
        cl_ElContractRequest.setOnClickListener(view -> {
            dialog_elcontract_info.setVisibility(View.VISIBLE);
            isShowDialogContractInfo = true;
            cb_AdditionalInput.performClick();
        });

        MDEBUG.d("cl_ElContractRequest.setOnClickListener : " + otherUserType);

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

        // Cancelling clears both fields. Their watchers then disable the request button again.
        tv_Btn_DialogCancel.setOnClickListener(view -> {
            dialog_elcontract_info.setVisibility(View.GONE);
            isShowDialogContractInfo = false;

            et_Name.setText("");
            et_Phone.setText("");
        });

        tv_Btn_DialogElContractRequest.setEnabled(false);

        tv_Btn_DialogElContractRequest.setOnClickListener(view -> {
            // The request needs getValidate to pass and a known owner phone. Otherwise nothing is
            // sent.
            if (!getValidate())
                return;

            if (UtilsClass.isEmpty(otherUserPhone)) {
                Toast.makeText(getApplicationContext(), "매물 등록자의 연락처가 확인되지 않습니다.", Toast.LENGTH_LONG).show();
                return;
            }

            sendElectronicContractAlim(hidx, et_Name.getText().toString(), et_Phone.getText().toString(), otherUserPhone);
        });

        et_Name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The button is enabled only when both name and phone are non-empty. Each watcher
                // checks the other field, so the order of typing does not matter.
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

        cl_ContractRequest.setOnClickListener(view -> {
            // The confirm-number field is only prefilled when the login data has a mobile phone.
            // Otherwise it keeps its previous text.
            if(!UtilsClass.isEmpty(NornetroApplication.loginData.getMobile_phone())) {
                et_InputPhone.setText(NornetroApplication.loginData.getMobile_phone());
            }
            layout_confirm_number.setVisibility(View.VISIBLE);
            isShowConfirmNumber = true;


            // This toggles the bottom menu closed once the confirm layout is shown.
            cb_AdditionalInput.performClick();
        });

        // The emoji tab is selected first by default.
        setEmogiButton(true);
        cl_BtnEmogi.setOnClickListener(v -> {
            setEmogiButton(true);
        });

        cl_BtnTextCon.setOnClickListener(v -> {
            setEmogiButton(false);
        });

        iv_BtnBack2.setOnClickListener(v -> {
            MDEBUG.d("전체뷰 닫기");
            Animation exitAnim1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.atv_right_out_album);
            // The view is set GONE before the exit animation starts.
            cl_ddddd.setVisibility(View.GONE);
            cl_ddddd.startAnimation(exitAnim1);
        });

        // The adapters are set up after all listeners are attached.
        setUpRecyclerView();

        setEmogiAdapter();

        setTextConAdapter();

    }

}
