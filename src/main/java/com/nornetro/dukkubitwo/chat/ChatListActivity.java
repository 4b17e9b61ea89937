/*
 * Shows the signed-in user's SendBird group channels in a swipe-to-refresh list and opens a chat
 * room when a channel is tapped. onStart logs in to SendBird and updates the user's display name,
 * profile image and push token. onResume registers connection and channel handlers under fixed
 * IDs, and onPause removes them, so the list is refreshed each time the connection is established.
 * refreshChannelList builds a new query and replaces the list, and loadNextChannelList pages
 * further through that same query when scrolling reaches the last row. Leaving a channel from the
 * exit dialog, or a chat room finishing with RESULT_OK, triggers another refresh.
 */
package com.nornetro.dukkubitwo.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.adapter.ChatListAdapter;
import com.nornetro.dukkubitwo.etc.ChatRoomExitDialog;
import com.nornetro.dukkubitwo.sendbrid.ConnectionManager;
import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.GroupChannelListQuery;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.User;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatListActivity extends AppCompatActivity {

    public static final String EXTRA_GROUP_CHANNEL_URL = "GROUP_CHANNEL_URL";
    public static final String EXTRA_NEW_CHANNEL_URL = "EXTRA_NEW_CHANNEL_URL";
    private static final int INTENT_REQUEST_NEW_GROUP_CHANNEL = 302;

    /**
     * Request code for every chat room started here; onActivityResult reacts only to results
     * carrying this code.
     */
    public static final int CHAT_LIST = 1001;

    /**
     * Page size for each query, so a refresh shows at most 99 channels until scrolling loads more.
     */
    private static final int CHANNEL_LIST_LIMIT = 99;

    /**
     * The same IDs are used to add handlers in onResume and to remove them in onPause, so they
     * must stay identical.
     */
    private static final String CONNECTION_HANDLER_ID = "CONNECTION_HANDLER_GROUP_CHANNEL_LIST";
    private static final String CHANNEL_HANDLER_ID = "CHANNEL_HANDLER_GROUP_CHANNEL_LIST";

    private SwipeRefreshLayout mSwipeRefresh;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private ChatListAdapter mChatListAdapter;

    /**
     * Rebuilt on every refresh; loadNextChannelList continues from wherever this query's last page
     * ended.
     */
    private GroupChannelListQuery mChannelListQuery;

    private RequestManager mRequestManager;

    private ImageView iv_BtnBack;

    private TextView tv_Btn_ShowRoom;

    private RelativeLayout rl_No_List;

    /**
     * Set from the "groupChannelUrl" extra; when it is empty, no room is opened at start and
     * onPause skips its login.
     */
    private String url = "";

    private boolean isOk = false;
    private GroupChannel mChannel;

    /**
     * viewInit must run first, because settingview attaches listeners to the views it looks up.
     */
    private void init(){
        viewInit();
        settingview();
    }

    private void enterChatRoom(GroupChannel groupChannel) {
        goChatRoom(groupChannel.getUrl());
    }

    /**
     * The room gets the channel URL under EXTRA_NEW_CHANNEL_URL and a flag showing it was opened
     * from this list; its result returns under CHAT_LIST.
     */
    private void goChatRoom(String url){
        Intent intent = new Intent(ChatListActivity.this, ChatRoomActivity.class);
        intent.putExtra(EXTRA_NEW_CHANNEL_URL, url);
        intent.putExtra("inChatListActivity", true);
        startActivityForResult(intent, CHAT_LIST);
    }

    /**
     * Appends the next page to the end of the adapter; on error it only prints the trace, and the
     * list stays as it was.
     */
    private void loadNextChannelList() {
        mChannelListQuery.next(new GroupChannelListQuery.GroupChannelListQueryResultHandler() {
            @Override
            public void onResult(List<GroupChannel> list, SendBirdException e) {
                if (e != null) {
                    // Error.
                    e.printStackTrace();
                    return;
                }

                for (GroupChannel channel : list) {
                    mChatListAdapter.addLast(channel);
                }
            }
        });
    }

    // Refreshes the channel list, from the first channel.
    private void refresh() {
        refreshChannelList(CHANNEL_LIST_LIMIT);
    }

    /**
     * A fresh query always starts again from the first channel. setIncludeEmpty(false) leaves out
     * channels that have no messages.
     */
    private void refreshChannelList(int numChannels) {
        mChannelListQuery = GroupChannel.createMyGroupChannelListQuery();
        mChannelListQuery.setIncludeEmpty(false);
        mChannelListQuery.setLimit(numChannels);
        mChannelListQuery.next(new GroupChannelListQuery.GroupChannelListQueryResultHandler() {
            @Override
            public void onResult(List<GroupChannel> list, SendBirdException e) {
                if (e != null) {
                    // Error.
                    e.printStackTrace();
                    return;
                }
                MDEBUG.d("refreshChannelList : " + list.size());
                // A non-empty page clears the adapter's map and replaces its list; an empty page
                // hides the list and shows the empty-state layout instead.
                if(list.size() > 0){
                    mChatListAdapter.clearMap();
                    mChatListAdapter.setGroupChannelList(list);
                    mSwipeRefresh.setVisibility(View.VISIBLE);
                    rl_No_List.setVisibility(View.GONE);
                }else{
                    mSwipeRefresh.setVisibility(View.GONE);
                    rl_No_List.setVisibility(View.VISIBLE);
                }
            }
        });
        // This runs as soon as the query is sent, before its result arrives.
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Wires the adapter's two row callbacks: the delete action asks for confirmation through the
     * exit dialog, and a tap opens the room.
     */
    private void setUpChatListAdapter() {
        mChatListAdapter.setOnItemDeleteClickListener(new ChatListAdapter.OnItemDeleteClickListener() {
            @Override
            public void OnItemDeleteClick(final GroupChannel channel) {
                MDEBUG.d("OnItemDeleteClick");
                showChatRoomExitDialog(channel);
            }
        });
        mChatListAdapter.setOnItemClickListener(new ChatListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(GroupChannel groupChannel) {
                enterChatRoom(groupChannel);
            }
        });
    }

    private void setUpRecyclerView() {
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // This manager replaces the one set just above and is kept in mLayoutManager, which the
        // scroll listener reads.
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mRecyclerView.setAdapter(mChatListAdapter);

        // Set scroll listener for pagination of Group Channel list.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Checked on every scroll-state change; for example, with 20 rows loaded, seeing
                // position 19 asks for the next page.
                if (mLayoutManager.findLastVisibleItemPosition() == mChatListAdapter.getItemCount() - 1) {
                    loadNextChannelList();
                }
            }
        });
    }

    private void settingview(){

        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeRefresh.setRefreshing(true);
                refresh();
            }
        });

        iv_BtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_Btn_ShowRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The adapter must exist before setUpRecyclerView attaches it, and it relies on
        // mRequestManager, which onCreate sets before init.
        mChatListAdapter = new ChatListAdapter(ChatListActivity.this, mRequestManager);
        mChatListAdapter.load();
        MDEBUG.d("mChatListAdapter : " + mChatListAdapter);
        setUpRecyclerView();
        setUpChatListAdapter();

    }


    private void showChatRoomExitDialog(GroupChannel channel){
        MDEBUG.d("onExitClick channel : " + channel);
        // A null channel shows no dialog. Cancel does nothing, and only Exit leaves the channel.
        if (channel == null)
            return;
        ChatRoomExitDialog chatRoomExitDialog = new ChatRoomExitDialog(ChatListActivity.this);
        chatRoomExitDialog.setOnCancelClickListener(new ChatRoomExitDialog.OnCancelClickListener() {
            @Override
            public void onCancelClick() {


            }
        });
        chatRoomExitDialog.setOnExitClickListener(new ChatRoomExitDialog.OnExitClickListener() {
            @Override
            public void onExitClick() {
                MDEBUG.d("onExitClick");
                leaveChannel(channel);
            }
        });
        chatRoomExitDialog.show();
    }

    private void viewInit(){
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_group_channel_list);
        mSwipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_layout_group_channel_list);
        iv_BtnBack  = (ImageView)findViewById(R.id.iv_BtnBack);
        tv_Btn_ShowRoom  = (TextView)findViewById(R.id.tv_Btn_ShowRoom);
        rl_No_List  = (RelativeLayout)findViewById(R.id.rl_No_List);
    }

    /**
     * Writes the current user's nickname and profile image into the channel's metadata, then
     * leaves the channel. Both calls are sent without waiting on each other, and the metadata
     * result is ignored. Only a successful leave refreshes the list; a failure is just logged.
     */
    public void leaveChannel(GroupChannel channel) {

        HashMap<String, String> data = new HashMap<>();
        data.put("otherUserNickname", NornetroApplication.loginData.getNickname());
        data.put("otherUserProfileURL", NornetroApplication.loginData.getProile_image());

        channel.updateMetaData(data, new BaseChannel.MetaDataHandler() {
            @Override
            public void onResult(Map<String, String> metaData, SendBirdException e) {

            }
        });

        channel.leave(new GroupChannel.GroupChannelLeaveHandler() {
            @Override
            public void onResult(SendBirdException e) {
                if (e != null) {
                    MDEBUG.d("leaveChannel 실패 : " + e.toString());
                    return;
                } else {
                    MDEBUG.d("leaveChannel 성공");
                    refresh();
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MDEBUG.d("onActivityResult requestCode : " + requestCode);
        MDEBUG.d("onActivityResult resultCode : " + resultCode);
        // Only a room opened with CHAT_LIST that finishes with RESULT_OK reloads the list; other
        // results change nothing.
        if (requestCode == CHAT_LIST) {
            MDEBUG.d("onActivityResult in");
            if (resultCode == Activity.RESULT_OK) {
                refresh();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When restored from saved state, the activity closes at once instead of rebuilding its
        // views.
        if (savedInstanceState != null) {
            finish();
            return;
        }
        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
        setContentView(R.layout.activity_chat_list);

        // Created before init, because settingview passes this manager to the adapter.
        mRequestManager = Glide.with(this);
        init();

        url = getIntent().getStringExtra("groupChannelUrl");

        MDEBUG.d("url : " + url);


        // When a channel URL was passed in, login is requested with an empty callback and the room
        // is opened right away, without waiting for the connection.
        if(!UtilsClass.isEmpty(url)){
            ConnectionManager.login(NornetroApplication.loginData.getUidx(), new SendBird.ConnectHandler() {
                @Override
                public void onConnected(User user, SendBirdException e) {
                }
            });
            MDEBUG.d("ConnectionManager.login 성공");

            Intent intent = new Intent(this, ChatRoomActivity.class);
            intent.putExtra(EXTRA_NEW_CHANNEL_URL, url);
            intent.putExtra("inChatListActivity", true);
            startActivityForResult(intent, CHAT_LIST);
        }

    }

    @Override
    public void onPause() {
        MDEBUG.d("onPause : " + mChannel);
        // Repeats the login when a room URL was passed in; an error is only logged.
        if(!UtilsClass.isEmpty(url)){
            ConnectionManager.login(NornetroApplication.loginData.getUidx(), new SendBird.ConnectHandler() {
                @Override
                public void onConnected(User user, SendBirdException e) {
                    if(e != null){
                        MDEBUG.d("ConnectionManager e : " + e.toString());
                    }
                    MDEBUG.d("onPause success ");
                }
            });
        }
        // Saves the adapter's state, after which the handlers added in onResume are removed so no
        // callbacks reach this paused screen.
        mChatListAdapter.save();

        MDEBUG.d("LIFECYCLE GroupChannelListFragment onPause()");
        ConnectionManager.removeConnectionManagementHandler(CONNECTION_HANDLER_ID);
        SendBird.removeChannelHandler(CHANNEL_HANDLER_ID);

        super.onPause();
    }

    @Override
    public void onResume() {
        MDEBUG.d("LIFECYCLE GroupChannelListFragment onResume()");
        // Refreshes the channel list whenever the connection is established.
        ConnectionManager.addConnectionManagementHandler(CONNECTION_HANDLER_ID, new ConnectionManager.ConnectionManagementHandler() {
            @Override
            public void onConnected(boolean reconnect) {
                refresh();
            }
        });
        // Incoming messages are ignored here; list updates come through onChannelChanged.
        SendBird.addChannelHandler(CHANNEL_HANDLER_ID, new SendBird.ChannelHandler() {
            @Override
            public void onMessageReceived(BaseChannel baseChannel, BaseMessage baseMessage) {

            }

            @Override
            public void onTypingStatusUpdated(GroupChannel groupChannel) {
                // Redraws every row so typing indicators follow the channel's current state.
                mChatListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onChannelChanged(BaseChannel channel) {
                // Clears the adapter's map, then updates the changed channel's row or inserts it
                // if it is not yet listed.
                mChatListAdapter.clearMap();
                mChatListAdapter.updateOrInsert(channel);
            }
        });

        super.onResume();
    }

    @Override
    protected void onStart() {
        // 샌드버드 로그인 처리

        ConnectionManager.login(NornetroApplication.loginData.getUidx(), new SendBird.ConnectHandler() {
            @Override
            public void onConnected(User user, SendBirdException e) {
                if (e != null) {
                    Toast.makeText(ChatListActivity.this, "sendBird login failed", Toast.LENGTH_SHORT).show();
                } else {

                    if (!UtilsClass.isEmpty(NornetroApplication.loginData.getUser_type())) {

                        String currentUserNickname = "";
                        // For user types "agent" and "gosin", the name is the nickname joined to
                        // the agency name by a comma (nickname "A" and agency "B" give "A,B"),
                        // except that one agency name maps to a fixed label. Other types use the
                        // plain nickname.
                        if (NornetroApplication.loginData.getUser_type().equals("agent") || NornetroApplication.loginData.getUser_type().equals("gosin")) {

                            MDEBUG.d("loginData.getAgency_name() 1 : " + NornetroApplication.loginData.getAgency_name());
                            if (NornetroApplication.loginData.getAgency_name().equals("샘플컴퍼니")) {
                                currentUserNickname = "샘플 확인매물 관리센터";
                            } else {
                                currentUserNickname = NornetroApplication.loginData.getNickname() + "," + NornetroApplication.loginData.getAgency_name();
                            }
                            MDEBUG.d("loginData.getAgency_name() 2 : " + currentUserNickname);
                        } else {
                            currentUserNickname = NornetroApplication.loginData.getNickname();
                        }

                        // sendBird 계정정보를 업데이트
                        UtilsClass.updateCurrentUserInfo(currentUserNickname, NornetroApplication.loginData.getProile_image());
                    }
                    // 샌드버드 푸시토큰을 등록
                    SendBird.registerPushTokenForCurrentUser(NornetroApplication.pushToken, true, null);
                }
            }
        });

        super.onStart();


    }
}
