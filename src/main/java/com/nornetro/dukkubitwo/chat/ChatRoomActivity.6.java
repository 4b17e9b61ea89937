package com.nornetro.dukkubitwo.chat;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.etc.ChatNoContractDialog;
import com.nornetro.dukkubitwo.etc.ChatRoomExitDialog;
import com.nornetro.dukkubitwo.etc.ElContractInfoDialog;
import com.nornetro.dukkubitwo.sendbirdUtils.SharedPreferencesUtils;
import com.nornetro.dukkubitwo.sendbirdUtils.TextUtils;
import com.sendbird.android.BaseChannel;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatRoomActivity extends NornetroAppBaseActivity {

    private ConstraintLayout cl_MessageInput, cl_OtherUserLeave, cl_Report, cl_FloatingInfo;

    /**
     * Every metadata field starts as "" rather than null, so the equals("") checks in
     * updateMetaData never throw; empty means no value is known yet.
     */
    private String lastSeenHouseAddress = "";
    private String lastSeenHouseThumbnailImageURL = "";
    private String lastSeenHouseContract = "";
    private String lastSeenHousePrice = "";
    private String otherUserNickname = "";
    private String otherUserProfileURL = "";
    private String otherUserContact = "";
    private String otherUserType = "";
    private String otherUserUidx = "";
    private String peterVerified = "";

    private boolean inElContractRequestActivity = false;
    private String hidx = "";

    private ViewGroup layout_peterverified_plus, layout_user_elcontract, layout_registrant_elcontract;
    private TextView tv_Name;
    private ImageView iv_BtnCall;
    private boolean isUserContents = false;
    private boolean isOtherContents = false;
    private boolean isShowContent = false;
    private String phoneNumber = "";
    private GroupChannel mChannel;
    private CheckBox cb_UserContents, cb_OtherContents;

    private void showChatNoContractDialog() {
        // The dialog gets whatever name is currently in the header, so it reflects the last title
        // update.
        ChatNoContractDialog dialog = new ChatNoContractDialog(ChatRoomActivity.this, tv_Name.getText().toString());
        dialog.show();
    }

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
                // Exit does nothing when the channel is not loaded yet, and the dialog still
                // closes.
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
     * Pushes the locally known values to the channel metadata, then refreshes the header and the
     * role-specific views from the stored result. mChannel must be non-null before calling.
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

        // Only non-empty values go into the map, so an empty local field never overwrites a value
        // already stored on the channel.
        Map<String, String> map = new HashMap<>();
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

        mChannel.updateMetaData(map, new BaseChannel.MetaDataHandler() {
            @Override
            public void onResult(Map<String, String> map, SendBirdException e) {
                if (e != null) {
                    MDEBUG.d("updateMetaData e : " + e.toString());
                    return;
                }

                MDEBUG.d("updateMetaData map : " + map.toString());
                List members = mChannel.getMembers();

                // Local fields are overwritten only by non-empty values from the returned map; a
                // missing or empty key keeps the current local value.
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

                // The call button's number follows the stored contact, which can come from the
                // other member even if this device never set it.
                if (!UtilsClass.isEmpty(map.get("otherUserContact"))) {
                    phoneNumber = map.get("otherUserContact");
                }
                MDEBUG.d("updateMetaData otherUserNickname member : " + members);
                // Fewer than two members means the other user has left the room. The title then
                // comes from the stored nickname, because the channel title no longer includes
                // them.
                if (memberCount < 2) {

                    if (!UtilsClass.isEmpty(map.get("otherUserNickname"))) {
                        String userNickname = "";
                        // Commas become spaces, so "a,b" shows as "a b".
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
                    // While both members remain, the title is built from the live channel, and
                    // commas are replaced by spaces the same way.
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
                // Runs after the fields are refreshed, so the role check sees the stored
                // otherUserUidx and otherUserType rather than the pre-update values.
                userConnectionstatus(mChannel);

            }
        });
    }

    /**
     * Decides which side of the conversation the logged-in user is on, then shows the matching
     * call, report and contract views. The flags are only ever set to true here.
     */
    private void userConnectionstatus(GroupChannel channel) {
        if (channel == null) return;
        MDEBUG.d("channel.getInviter().getUserId() : " + channel.getInviter().getUserId());
        MDEBUG.d("otherUserUidx : " + otherUserUidx);

        // A stored otherUserUidx is preferred; the inviter comparison below is used only when it
        // is empty.
        if (!UtilsClass.isEmpty(otherUserUidx)) {
            getUserProfile(otherUserUidx);
            // If the stored "other user" is the logged-in user, this device is the other side: it
            // gets no call button and no report or floating info.
            if (otherUserUidx.equals(NornetroApplication.loginData.getUidx())) {
                isOtherContents = true;
                isShowContent = true;
                iv_BtnCall.setVisibility(View.GONE);
            } else {
                isUserContents = true;
                isShowContent = true;

                // The floating info appears at most once per login data. Flipping call_info to "y"
                // and saving it under "DAuth" keeps it hidden on later visits.
                if (NornetroApplication.loginData.getCall_info().equals("n")) {
                    cl_FloatingInfo.setVisibility(View.VISIBLE);
                    NornetroApplication.loginData.setCall_info("y");
                    SharedPreferencesUtils.putJson("DAuth", NornetroApplication.loginData);
                }

                // A channel with a custom type hides the floating info even on the first visit,
                // after the flag has already been consumed.
                if (!UtilsClass.isEmpty(channel.getCustomType())) {
                    cl_FloatingInfo.setVisibility(View.GONE);
                }
                cl_Report.setVisibility(View.VISIBLE);
            }
        } else {
            // Without a stored uidx, whoever did not invite is treated as the other side.
            if (!channel.getInviter().getUserId().equals(NornetroApplication.loginData.getUidx())) {
                isOtherContents = true;
                isShowContent = true;
                iv_BtnCall.setVisibility(View.GONE);
            } else {
                isUserContents = true;
                isShowContent = true;

                MDEBUG.d("getCall_info : " + NornetroApplication.loginData.getCall_info());
                if (NornetroApplication.loginData.getCall_info().equals("n")) {
                    // When peterVerified is set, the info stays hidden, but the one-time flag is
                    // still consumed.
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


        // A custom-typed channel shows only the verified-plus view, and only to the user side; the
        // contract views are skipped entirely.
        if (!UtilsClass.isEmpty(channel.getCustomType())) {
            if (isUserContents) layout_peterverified_plus.setVisibility(View.VISIBLE);
        } else {
            if (!UtilsClass.isEmpty(otherUserType)) {
                if (otherUserType.equals("user")) {
                    if (isUserContents) layout_user_elcontract.setVisibility(View.VISIBLE);
                    if (isOtherContents) layout_registrant_elcontract.setVisibility(View.VISIBLE);

                    // performClick toggles the checkbox and fires its listener. Each extra call
                    // flips it again, so this must run once per screen entry.
                    if (inElContractRequestActivity) {
                        if (isUserContents && isShowContent) cb_UserContents.performClick();
                        if (isOtherContents && isShowContent) cb_OtherContents.performClick();
                    }
                }
            }
        }
    }
}
