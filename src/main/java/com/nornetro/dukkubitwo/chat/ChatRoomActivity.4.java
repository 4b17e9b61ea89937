package com.nornetro.dukkubitwo.chat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UrlPreviewInfo;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.adapter.ChatAdapter;
import com.nornetro.dukkubitwo.adapter.EmogiAdapter;
import com.nornetro.dukkubitwo.adapter.TextConAdapter;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.house.HouseDetailV3Activity;
import com.nornetro.dukkubitwo.sendbirdUtils.WebUtils;
import com.nornetro.dukkubitwo.user.MenuActivity;
import com.sendbird.android.AdminMessage;
import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;
import com.sendbird.android.FileMessageParams;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.UserMessage;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Chat screen for one group channel. Messages go into mChatAdapter newest-first, and the input box
 * sends text, emoticons or text-cons.
 */
public class ChatRoomActivity extends NornetroAppBaseActivity {
    private ViewGroup layout_emogi_thum;
    private ImageView iv_EmogiThum;

    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private ImageView iv_Btn_SendMsg;
    private EditText et_InputMsg;
    private GridView gv_Emogi;
    private ConstraintLayout cl_BtnEmogi;
    private ConstraintLayout cl_BtnTextCon;
    private GridView gv_TxtCon;
    private ImageView iv_TxtConThum;
    private EmogiAdapter mEmogiAdapter;
    private TextConAdapter mTextConAdapter;
    private ChatAdapter mChatAdapter;

    private CheckBox cb_PeterPlus;
    private CheckBox cb_UserContents;
    private CheckBox cb_OtherContents;

    private GroupChannel mChannel;
    private InputMethodManager mInputMethodManager;

    private boolean mIsTyping;
    // 0: normal, 1: editing
    private int mCurrentState = 0;

    private BaseMessage mBaseMessage = null;
    private boolean isNewChat = false;
    private String hidx = "";
    private boolean isUserContents = false;
    private boolean isOtherContents = false;
    private boolean isShowContent = false;
    /**
     * Matches the prefix "확인하기 " (5 characters with the space) and any digits after it. The click
     * handler reads those digits as a house id.
     */
    private String regex2 = "^*(확인하기 )([0-9])*";

    private ArrayList<HashMap<String, String>> emogiList = new ArrayList<>();
    private ArrayList<HashMap<String, String>> textconList = new ArrayList<>();

    private boolean isEmogi = false;
    private boolean isTxtcon = false;
    private int index = 0;

    /**
     * Sends the emoticon at index as a file message with custom type "emoticon". Any text waiting
     * in the input box is sent only after the file succeeds.
     */
    private void sendFileWithThumbnailEmogi(int index) {
        if (mChannel == null) {
            return;
        }

        JSONObject json = new JSONObject();
        JSONObject jsonCon = new JSONObject();
        try {
            // The data field carries {"emoticon":{"thumbnail_URL":...}} from the same emogiList
            // entry whose "webp_URL" is the file URL. If put fails, the data is whatever JSON was
            // built so far.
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
                // On failure nothing is added to the list, and the typed text stays in the input
                // box.
                if (e != null) {
                    MDEBUG.d("SendBirdException : " + e.toString());
                    return;
                }
                MDEBUG.d("fileMessage : " + fileMessage.getUrl());
                mChatAdapter.addFirst(fileMessage);
                // The typed text goes out as a separate user message after the file, so the file
                // appears above it in the list.
                String message = et_InputMsg.getText().toString();

                if (message.length() > 0) {

                    sendUserMessage(message);
                    // The alarm talk and sendAdjust run only for a new chat with non-empty text,
                    // user id and hidx. The text is read again here, so the input must not be
                    // cleared before this line.
                    if (isNewChat && !UtilsClass.isEmpty(et_InputMsg.getText().toString()) && !UtilsClass.isEmpty(NornetroApplication.loginData.getUidx()) && !UtilsClass.isEmpty(hidx)) {
                        chatStartAlarmTalk(et_InputMsg.getText().toString(), NornetroApplication.loginData.getUidx(), hidx);
                        sendAdjust();
                    }

                    // performClick toggles each checkbox and fires its listener, so the shown
                    // content choices are reset once per send.
                    if (isUserContents && isShowContent) {
                        cb_UserContents.performClick();
                        cb_PeterPlus.performClick();
                    }
                    if (isOtherContents && isShowContent) {
                        cb_OtherContents.performClick();
                    }

                    // Clearing stays last because the checks above still read the input box.
                    et_InputMsg.setText("");
                }
            }
        });
    }

    /**
     * Same flow as the emoticon send, but the file message carries only the "txtcon_URL" and
     * custom type "textcon", with no data.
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
        // Only a UserMessage can enter editing; any other BaseMessage throws on the cast.
        switch (state) {
            case 1:
                mCurrentState = 1;

                mBaseMessage = message;

                // UI
                UserMessage userMessage = (UserMessage) message;
                String messageString = userMessage.getMessage();
                if (messageString == null) {
                    messageString = "";
                }
                et_InputMsg.setText(messageString);
                if (messageString.length() > 0) {
                    // The whole text is selected, so typing replaces it.
                    et_InputMsg.setSelection(0, messageString.length());
                }
                et_InputMsg.requestFocus();

                // After 100 ms the keyboard is shown, and after another 500 ms the list scrolls to
                // position. The scroll then happens after the keyboard has had time to resize the
                // layout.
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
            // Leaving editing drops the held message and empties the input.
            case 0:
                mCurrentState = 0;

                mBaseMessage = null;

                // UI
                et_InputMsg.setText("");

                break;
        }
    }

    /**
     * The send button is enabled only while the input holds at least one character.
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
        if (s) {
            iv_Btn_SendMsg.setEnabled(true);
            iv_Btn_SendMsg.setImageResource(R.drawable.icon_send_green);
        } else {
            iv_Btn_SendMsg.setEnabled(false);
            iv_Btn_SendMsg.setImageResource(R.drawable.icon_send_white);
        }
    }

    /**
     * true shows the emoticon grid and highlights its tab. false does the same for the text-con
     * grid. Only one grid is ever visible.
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
        MDEBUG.d("sendUserMessage text : " + text);
        MDEBUG.d("sendUserMessage temChannelxt : " + mChannel);
        if (mChannel == null) {
            return;
        }

        // Only the first URL found is previewed. Text with no URL goes out as a plain message.
        List<String> urls = WebUtils.extractUrls(text);
        if (urls.size() > 0) {
            sendUserMessageWithUrl(text, urls.get(0));
            return;
        }

        // The returned pending message is shown at once (see below). The handler later marks it
        // sent or failed by request id, so a failed one can be retried from the list.
        UserMessage tempUserMessage = mChannel.sendUserMessage(text, new BaseChannel.SendUserMessageHandler() {
            @Override
            public void onSent(UserMessage userMessage, SendBirdException e) {
                MDEBUG.d("sendUserMessage userMessage : " + userMessage.getMessage());
                if (e != null) {    // Error.
                    MDEBUG.d("sendUserMessage SendBirdException getCode : " + e.getCode() + " getMessage : " + e.getMessage());
                    new NornetroToast(ChatRoomActivity.this, "Send failed with error " + e.getCode() + ": " + e.getMessage(), Toast.LENGTH_SHORT);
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
        if (mChannel == null) {
            return;
        }

        // The preview is fetched off the UI thread, and the message is sent in onPostExecute.
        new WebUtils.UrlPreviewAsyncTask() {
            @Override
            protected void onPostExecute(UrlPreviewInfo info) {
                // Checked again because the channel can change during the fetch.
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

                // If building the preview JSON throws, the text is still sent, only without a
                // preview.
                try {
                    String infoJson = info.toJsonString();
                    // Custom type "url_preview" is what the click handler uses to open the link.
                    tempUserMessage = mChannel.sendUserMessage(text, infoJson, "url_preview", handler);
                } catch (Exception e) {
                    tempUserMessage = mChannel.sendUserMessage(text, handler);
                }

                mChatAdapter.addFirst(tempUserMessage);
            }
        }.execute(url);
    }

    private void setEmogiAdapter() {
        gv_Emogi.setAdapter(mEmogiAdapter);
        gv_Emogi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MDEBUG.d("onItemClick : " + position);
                // Both grids share index, isEmogi and isTxtcon. The two flags are always set
                // opposite, and they tell the send path which list index belongs to.
                index = 0;
                layout_emogi_thum.setVisibility(View.VISIBLE);
                // Both previews are cleared, so a load still running from the other grid cannot
                // show an old image.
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
                                // Returning false lets Glide still put the drawable into
                                // iv_EmogiThum.
                                return false;
                            }
                        })
                        .into(iv_EmogiThum);
                sendMsgButtonEmogi(true);
                index = position;
                isEmogi = true;
                isTxtcon = false;
            }
        });
    }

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

        if (mChannel == null) {
            return;
        }

        // mIsTyping follows the last status sent. With no channel, neither the flag nor the server
        // changes.
        if (typing) {
            mIsTyping = true;
            mChannel.startTyping();
        } else {
            mIsTyping = false;
            mChannel.endTyping();
        }
    }

    private void setUpRecyclerView() {
        mLayoutManager = new LinearLayoutManager(ChatRoomActivity.this);

        // Reverse layout puts position 0 (the newest, added by addFirst) at the bottom. The oldest
        // loaded message is at the highest position.
        mLayoutManager.setReverseLayout(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mChatAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@androidx.annotation.NonNull RecyclerView recyclerView, int newState) {
                MDEBUG.d("setUpRecyclerView onScrollStateChanged : ");
                int last = mLayoutManager.findLastVisibleItemPosition();
                // The highest position being visible means the user has reached the oldest loaded
                // message, so 30 earlier ones are requested.
                if (last == mChatAdapter.getItemCount() - 1) {
                    mChatAdapter.loadPreviousMessages(30, null);
                }
            }
        });
    }

    private void setUpChatListAdapter() {

        MDEBUG.d("getItemCount :  " + mChatAdapter.getItemCount());
        mChatAdapter.setItemClickListener(new ChatAdapter.OnItemClickListener() {
            @Override
            public void onFileMessageItemClick(FileMessage fileMessage) {
                // Failed messages are retried, pending ones ignore clicks, and only sent messages
                // open.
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
                    // This finishes the chat, but the checks below still run for the same message.
                    if (message.getMessage().contains("(이동하기)")) {
                        Intent intent = new Intent(ChatRoomActivity.this, MenuActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    if (message.getCustomType().equals("url_preview")) {
                        try {
                            UrlPreviewInfo info = new UrlPreviewInfo(message.getData());
                            Uri uri = Uri.parse(info.getUrl());
                            String scheme = uri.getScheme();
                            // Only http and https links open in a browser. Any other scheme is
                            // ignored.
                            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                startActivity(intent);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // For "확인하기 1234", start is 0 and end is 9, so checkStr is "1234". It is
                    // passed as "hidx" with request code 501.
                    Matcher matcher = Pattern.compile(regex2).matcher(message.getMessage());
                    if (matcher.find()) {
                        MDEBUG.d("확인하기 클릭");
                        MDEBUG.d("시작 인덱스 : " + matcher.start());
                        MDEBUG.d("시작 인덱스 end : " + matcher.end());
                        MDEBUG.d("시작 인덱스 substring : " + message.getMessage().substring(matcher.start() + 5, matcher.start() + 12));
                        MDEBUG.d("시작 인덱스 lenth : " + message.getMessage().indexOf(regex2));
                        String checkStr = message.getMessage().substring(matcher.start() + 5, matcher.end());
                        if (checkStr.length() >= 0) {
                            Intent intent = new Intent(ChatRoomActivity.this, HouseDetailV3Activity.class);
                            intent.putExtra("hidx", checkStr);
                            intent.putExtra("chat", true);
                            startActivityForResult(intent, 501);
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
}
