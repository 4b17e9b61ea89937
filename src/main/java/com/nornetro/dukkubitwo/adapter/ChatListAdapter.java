/*
 * Shows a list of chat group channels as swipeable rows, caches the list per user, and fills in
 * each row from local fields and asynchronously fetched channel metadata. The adapter owns
 * mChannelList, which the setters and upsert methods change and which save() and load() write to
 * and read from a file under the app cache directory. Each ChannelHolder binds one row: text,
 * unread badge and typing dots are set right away, while names, house details and avatars arrive
 * later in metadata callbacks. Those callbacks check the holder's boundChannelUrl so that a row
 * recycled for another channel ignores late results. Taps on the front and delete layouts are
 * passed to listeners registered through the setters.
 */
package com.nornetro.dukkubitwo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.sendbirdUtils.FileUtils;
import com.nornetro.dukkubitwo.sendbirdUtils.TextUtils;
import com.nornetro.dukkubitwo.sendbirdUtils.TypingIndicator;
import com.sendbird.android.AdminMessage;
import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.Member;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.UserMessage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Every row uses the same layout, and the swipe-to-delete state of each row is kept by
 * binderHelper instead of by the views, so recycling a row does not carry its open or closed state
 * to another channel.
 */
public class ChatListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These five maps start empty in the constructor and are emptied together by clearMap().
     */
    private final ConcurrentHashMap<SimpleTarget<Bitmap>, Integer> mSimpleTargetIndexMap;
    private final ConcurrentHashMap<SimpleTarget<Bitmap>, GroupChannel> mSimpleTargetGroupChannelMap;
    private final ConcurrentHashMap<String, Integer> mChannelImageNumMap;
    private final ConcurrentHashMap<String, ImageView> mChannelImageViewMap;
    private final ConcurrentHashMap<String, SparseArray<Bitmap>> mChannelBitmapMap;

    /**
     * Glide request manager given by the caller, used to load house thumbnails and member profile
     * images into rows.
     */
    private RequestManager mRequestManager;
    /**
     * Backing list for the rows; setGroupChannelList stores the caller's list object itself, so
     * later upserts, appends and loads change that same list.
     */
    private List<GroupChannel> mChannelList;
    private OnItemClickListener mItemClickListener;
    private OnItemLongClickListener mItemLongClickListener;
    private OnItemDeleteClickListener mItemDeleteClickListener;
    private Context mContext;

    /**
     * Remembers each row's swipe open or closed state under its channelKey, so a recycled view
     * shows the state of the channel it is now bound to.
     */
    private ViewBinderHelper binderHelper = new ViewBinderHelper();

    public ChatListAdapter(Context context, RequestManager requestManager) {
        mContext = context;
        mRequestManager = requestManager;

        mSimpleTargetIndexMap = new ConcurrentHashMap<>();
        mSimpleTargetGroupChannelMap = new ConcurrentHashMap<>();
        mChannelImageNumMap = new ConcurrentHashMap<>();
        mChannelImageViewMap = new ConcurrentHashMap<>();
        mChannelBitmapMap = new ConcurrentHashMap<>();
        mChannelList = new ArrayList<>();
        // This is a global side effect: building any adapter replaces the application-wide
        // channelurl list with a new empty one.
        NornetroApplication.channelurl = new ArrayList<String>();
    }

    public void clearMap() {
        mSimpleTargetIndexMap.clear();
        mSimpleTargetGroupChannelMap.clear();
        mChannelImageNumMap.clear();
        mChannelImageViewMap.clear();
        mChannelBitmapMap.clear();
    }

    /**
     * Keeps the reference without copying and rebinds every row; a null list is accepted by
     * getItemCount and onBindViewHolder, which then show nothing.
     */
    public void setGroupChannelList(List<GroupChannel> channelList) {
        mChannelList = channelList;
        notifyDataSetChanged();
    }

    /**
     * Reads the list cached by save(): the file is <cacheDir>/<appId>/<md5(userId +
     * "channel_list")>.data, and each line holds one Base64-encoded serialized channel. Any
     * failure, such as a missing file, no current user, bad data or a channel that is not a group
     * channel, is swallowed and the current list is left as it was.
     */
    public void load() {
        try {
            // mkdirs has no effect when the directory already exists, so calling it on every load
            // is harmless.
            File dir = new File(mContext.getCacheDir(), SendBird.getApplicationId());
            dir.mkdirs();

            // Load channels from cache.
            String hexString = TextUtils.generateMD5(SendBird.getCurrentUser().getUserId() + "channel_list");
            File file = new File(dir, hexString + ".data");
            String data = FileUtils.loadFromFile(file);

            // Splits on the same newline separator that save() places between entries; for
            // example, "a\nb" gives two encoded channels.
            String[] channels = data.split("\n");
            List<GroupChannel> loadedChannels = new ArrayList<>();
            for (int i = 0; i < channels.length; i++) {
                loadedChannels.add((GroupChannel) BaseChannel.buildFromSerializedData(Base64.decode(channels[i], Base64.NO_WRAP)));
            }
            // The list is cleared only after every line has decoded, so a bad line anywhere leaves
            // the old contents in place.
            mChannelList.clear();
            mChannelList.addAll(loadedChannels);

            notifyDataSetChanged();
        } catch (Exception ignored) {
        }
    }

    /**
     * Writes the first 100 channels to the .data file and an MD5 of that text to the .hash file.
     * An empty or null list deletes both files instead, and the write is skipped when the new hash
     * matches the stored one.
     */
    public void save() {
        try {
            StringBuilder builder = new StringBuilder();

            File dir = new File(mContext.getCacheDir(), SendBird.getApplicationId());
            dir.mkdirs();

            String hexString = TextUtils.generateMD5(SendBird.getCurrentUser().getUserId() + "channel_list");
            File fileHash = new File(dir, hexString + ".hash");
            File fileData = new File(dir, hexString + ".data");

            if (mChannelList == null || mChannelList.size() <= 0) {
                FileUtils.deleteFile(fileData);
                FileUtils.deleteFile(fileHash);
                return;
            }

            // Only the first 100 channels are cached.
            for (int i = 0; i < Math.min(mChannelList.size(), 100); i++) {
                GroupChannel channel = mChannelList.get(i);
                // Every entry is preceded by a newline and the leading one is removed afterwards;
                // with three channels this gives "a\nb\nc", which load() splits back into three.
                builder.append("\n");
                builder.append(Base64.encodeToString(channel.serialize(), Base64.NO_WRAP));
            }
            builder.delete(0, 1);

            String data = builder.toString();
            // Hashing the whole text lets an unchanged list skip both file writes.
            String hash = TextUtils.generateMD5(data);

            try {
                // A missing or unreadable hash file raises IOException, which is ignored so the
                // data is written anyway.
                String oldHash = FileUtils.loadFromFile(fileHash);

                if (hash.equals(oldHash))
                    return;
            } catch (IOException ignored) {
            }

            // The data file is written before the hash. If the hash write fails, the old hash
            // stays, no longer matches, and the next save rewrites both files.
            FileUtils.saveToFile(fileData, data);
            FileUtils.saveToFile(fileHash, hash);
        } catch (Exception e) {
            // Other failures are only printed; the caller gets no signal that the cache was not
            // written.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mChannelList == null ? 0 : mChannelList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A single row layout is inflated for every position, and viewType is not used.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chatlistv2, parent, false);
        return new ChannelHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChannelHolder channelHolder = (ChannelHolder) holder;
        // Skips binding when the list is null or the position is out of range, for example during
        // a list swap before the rebind.
        if (mChannelList == null || position < 0 || position >= mChannelList.size()) {
            return;
        }

        // The key is the channel's toString value, and the same string is used both to bind swipe
        // state and to close the row on click.
        String channelKey = String.valueOf(mChannelList.get(position));
        // Swipe state is restored before the content is bound, so a reused view never shows
        // another channel's open delete area.
        binderHelper.bind(channelHolder.swipeLayout, channelKey);
        channelHolder.bind(channelKey, mContext, position, mChannelList.get(position), mItemClickListener, mItemLongClickListener, mItemDeleteClickListener);
    }

    /**
     * Replaces the existing item with the {@code channel} if the item contained in the list, otherwise,
     * inserts the item into the list.
     *
     * @param channel A group channel to upsert.
     */
    public void updateOrInsert(BaseChannel channel) {
        // Only group channels can be listed; any other channel type is ignored and nothing is
        // notified.
        if (!(channel instanceof GroupChannel)) {
            return;
        }

        GroupChannel _channel = (GroupChannel)channel;

        // Matches by URL. On a hit the old entry is removed and the new one is put in front, so
        // [A, B, C] updated with B' becomes [B', A, C].
        for (int i = 0; i < mChannelList.size(); i++) {
            if (mChannelList.get(i).getUrl().equals(_channel.getUrl())) {
                mChannelList.remove(mChannelList.get(i));
                mChannelList.add(0, _channel);    // move to first
                // The whole list is rebound because items after the old position all shift.
                notifyDataSetChanged();

                Log.v(ChatListAdapter.class.getSimpleName(), "Channel replaced.");
                return;
            }
        }

        // An unknown channel is put at the top, the same way a newly active channel is moved
        // there.
        mChannelList.add(0, _channel);
        notifyDataSetChanged();
    }

    public void addLast(GroupChannel channel){
        mChannelList.add(channel);
        // Only the new last position is announced; for example, after the fifth item is added,
        // position 4 is inserted.
        notifyItemInserted(mChannelList.size()-1);
    }

    public interface OnItemClickListener {
        void onItemClick(GroupChannel channel);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(GroupChannel channel);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    /**
     * Called with the row's channel when its revealed delete layout is tapped.
     */
    public interface OnItemDeleteClickListener {
        void OnItemDeleteClick(GroupChannel channel);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mItemLongClickListener = listener;
    }

    public void setOnItemDeleteClickListener(OnItemDeleteClickListener listener) {
        mItemDeleteClickListener = listener;
    }

    /**
     * Holds references to one row's views and fills them for a channel. boundChannelUrl records
     * which channel the row shows now, so metadata callbacks started for an earlier channel can
     * see the row has been reused.
     */
    private class ChannelHolder extends RecyclerView.ViewHolder {
        TextView topicView;
        TextView messageView;
        ConstraintLayout messageCountLayout;
        TextView unreadCountView;
        TextView dateView;
        ImageView coverImage;
        TextView addressView;
        ConstraintLayout agencyLayout;
        TextView agentNameView;
        ImageView houseImage;
        TextView saleTypeView;
        TextView costView;
        LinearLayout typingIndicatorLayout;
        ImageView connectStateImage;
        FrameLayout frontLayout;
        FrameLayout deleteLayout;
        SwipeRevealLayout swipeLayout;
        /**
         * URL of the channel bound most recently; compared in every metadata callback to drop late
         * results.
         */
        String boundChannelUrl;

        public ChannelHolder(View itemView) {
            super(itemView);
            topicView = (TextView) itemView.findViewById(R.id.text_group_channel_list_topic);
            messageView = (TextView) itemView.findViewById(R.id.text_group_channel_list_message);
            messageCountLayout = (ConstraintLayout) itemView.findViewById(R.id.cl_MessageCnt);
            unreadCountView = (TextView) itemView.findViewById(R.id.text_group_channel_list_unread_count);
            dateView = (TextView) itemView.findViewById(R.id.text_group_channel_list_date);
            coverImage = (ImageView) itemView.findViewById(R.id.image_group_channel_list_cover);
            addressView = (TextView) itemView.findViewById(R.id.tv_Address);
            agencyLayout = (ConstraintLayout) itemView.findViewById(R.id.cl_Agency);
            agentNameView = (TextView) itemView.findViewById(R.id.tv_AgentName);
            houseImage = (ImageView) itemView.findViewById(R.id.iv_HouseImg);
            saleTypeView = (TextView) itemView.findViewById(R.id.tv_SaleType);
            costView = (TextView) itemView.findViewById(R.id.tv_Cost);
            connectStateImage = (ImageView) itemView.findViewById(R.id.iv_Connectstate);
            ConstraintLayout cl_row = (ConstraintLayout) itemView.findViewById(R.id.cl_row);
            typingIndicatorLayout = (LinearLayout) itemView.findViewById(R.id.container_group_channel_list_typing_indicator);
            frontLayout = (FrameLayout) itemView.findViewById(R.id.front_layout);
            deleteLayout = (FrameLayout) itemView.findViewById(R.id.delete_layout);
            swipeLayout = (SwipeRevealLayout) itemView.findViewById(R.id.swipe_layout);
        }

        /**
         * Fills the row in a fixed order. Synchronous parts come first and then the metadata
         * requests, whose callbacks may finish after the row has been bound again.
         */
        public void bind(final String channelKey, Context context, int position, final GroupChannel channel, @Nullable final OnItemClickListener listener, @Nullable final OnItemLongClickListener longClickListener, final OnItemDeleteClickListener deleteClickListener) {

            // Set before any metadata request starts, so each callback compares against the
            // channel this bind is for.
            boundChannelUrl = channel.getUrl();
            setLastMessage(context, position, channel, dateView, messageView);
            setUnreadCount(position, channel, messageCountLayout, unreadCountView);
            // Runs after setLastMessage because a typing channel overwrites the message text set
            // there.
            setIndicatorImages(channel, typingIndicatorLayout, messageView);

            List<Member> _members = channel.getMembers();

            MDEBUG.d("bind channel getCustomType : " + channel.getCustomType());
            MDEBUG.d("bind channel getName : " + channel.getName());
            MDEBUG.d("bind channel getMembers : " + channel.getMembers());
            MDEBUG.d("bind channel members.size : " + _members.size());
            MDEBUG.d("bind channel members.size : " + _members.size());
            //채널 주제
            if(_members.size() < 2) {
                // With fewer than two members the title is not known locally, so setMemberName
                // fills the topic and agent name from channel metadata later.
                setMemberName(context, position, channel, topicView, agentNameView, agencyLayout);
            }else{
                // The title may hold "topic,agent": "X,Y" shows topic X and agent Y with the
                // agency block visible, while a title with no comma shows the whole title and
                // hides the block.
                String _name = TextUtils.getGroupChannelTitle(channel);
                if(!android.text.TextUtils.isEmpty(_name)){
                    MDEBUG.d("UtilsClass.isEmpty(_name) : " + _name);
                    if(_name.contains(",")){
                        String[] arrays = _name.split(",");
                        MDEBUG.d("size : " + arrays.length);
                        // split drops trailing empty strings, so a title of just "," gives an
                        // empty array and the fixed fallback text is shown.
                        if(arrays.length > 0){
                            topicView.setText(arrays[0]);
                        }
                        else {
                            topicView.setText("알수없음");
                        }
                        if(arrays.length >= 2){
                            if(!UtilsClass.isEmpty(arrays[1])){
                                agentNameView.setText(arrays[1]);
                            }
                            agencyLayout.setVisibility(View.VISIBLE);
                        } else {
                            agencyLayout.setVisibility(View.GONE);
                        }
                    }else{
                        topicView.setText(_name);
                        agencyLayout.setVisibility(View.GONE);
                    }
                }
            }

            setHouseInfo(context, position, channel, addressView, saleTypeView, costView, houseImage);

            setChannelImage(context, position, channel, coverImage);

            // A tap on the revealed delete area hands this row's channel to the delete listener.
            if(deleteClickListener != null){
                deleteLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteClickListener.OnItemDeleteClick(channel);
                    }
                });
            }

            if (listener != null) {
                frontLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes the swipe layout first, so the row is not left open when the
                        // click opens the channel.
                        binderHelper.closeLayout(channelKey);
                        listener.onItemClick(channel);
                    }
                });
            }
        }

        /**
         * The date comes from the last message's creation time. User and admin messages show their
         * own text, and any other message is treated as a file message and shown as a formatted
         * string with the sender's nickname. With no last message both views become INVISIBLE, so
         * they still take up space.
         */
        private void setLastMessage(Context context, int position, GroupChannel channel, TextView dateView, TextView messageView) {
            BaseMessage lastMessage = channel.getLastMessage();
            if (lastMessage != null) {
                dateView.setVisibility(View.VISIBLE);
                messageView.setVisibility(View.VISIBLE);

                dateView.setText(UtilsClass.formatTimeString(lastMessage.getCreatedAt()));
                String message = "";
                if (lastMessage instanceof UserMessage) {
                    message = ((UserMessage) lastMessage).getMessage();
                } else if (lastMessage instanceof AdminMessage) {
                    message = ((AdminMessage) lastMessage).getMessage();
                } else {
                    message = String.format(context.getString(R.string.group_channel_list_file_message_text), ((FileMessage) lastMessage).getSender().getNickname());
                }
                messageView.setText(message);
            } else {
                dateView.setVisibility(View.INVISIBLE);
                messageView.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Fetches the otherUserNickname and otherUserProfileURL metadata and fills the topic, and
         * if there is one the agent name, from the nickname. On error, or when the nickname is
         * empty, the views are left unchanged.
         */
        private void setMemberName(Context context, int position, GroupChannel channel, TextView topicView, TextView agentNameView, ConstraintLayout agencyLayout) {

            List<String> list = new ArrayList<>();
            list.add("otherUserNickname");
            list.add("otherUserProfileURL");
            channel.getMetaData(list, new BaseChannel.MetaDataHandler() {
                @Override
                public void onResult(Map<String, String> map, SendBirdException e) {
                    if (e != null) {
                        // Error!
                        return;
                    }

                    // By the time the callback runs, the row may have been rebound to another
                    // channel; if the URLs differ, the result belongs to a row that is gone and is
                    // dropped.
                    if (!channel.getUrl().equals(boundChannelUrl)) {
                        return;
                    }

                    // 'map' names are the key, and values are stored in string.
                    MDEBUG.d("setMemberName : " + map);
                    MDEBUG.d("setMemberName map : " + map.toString());
                    String otherUserNickname = map.get("otherUserNickname");
                    if (!UtilsClass.isEmpty(otherUserNickname)) {
                        // A comma separates the topic from the agent name
                        if (otherUserNickname.contains(",")) {
                            String[] split = map.get("otherUserNickname").split(",");
                            // The part before the first comma is the topic; for example, "X,Y"
                            // shows X as the topic and Y as the agent name.
                            topicView.setText(split[0]);
                            if (split.length >= 2) {
                                agentNameView.setText(split[1]);
                                agencyLayout.setVisibility(View.VISIBLE);
                            } else {
                                agencyLayout.setVisibility(View.GONE);
                            }
                        } else {
                            topicView.setText(otherUserNickname);
                            agencyLayout.setVisibility(View.GONE);
                        }
                    }
                }
            });

        }

        /**
         * A count of zero hides the badge, and counts above 99 are capped: 7 shows "7", 150 shows
         * "99+".
         */
        private void setUnreadCount(int position, GroupChannel channel, ConstraintLayout constraintLayout, TextView unreadCountView) {
            // Unread count
            int unreadCount = channel.getUnreadMessageCount();
            if (unreadCount == 0) {
                constraintLayout.setVisibility(View.GONE);
            } else {
                constraintLayout.setVisibility(View.VISIBLE);
                unreadCountView.setText(unreadCount > 99 ? "99+" : String.valueOf(channel.getUnreadMessageCount()));
            }
        }

        /**
         * Looks up the three dot views and starts their animation on every bind, whatever the
         * typing state; only the container's visibility depends on isTyping.
         */
        private void setIndicatorImages(GroupChannel channel, LinearLayout typingIndicatorLayout, TextView messageView) {
            ArrayList<ImageView> dots = new ArrayList<>();
            dots.add((ImageView) typingIndicatorLayout.findViewById(R.id.typing_indicator_dot_1));
            dots.add((ImageView) typingIndicatorLayout.findViewById(R.id.typing_indicator_dot_2));
            dots.add((ImageView) typingIndicatorLayout.findViewById(R.id.typing_indicator_dot_3));

            new TypingIndicator(dots, 600).animate();

            if (channel.isTyping()) {
                typingIndicatorLayout.setVisibility(View.VISIBLE);
                // A typing channel replaces the last-message text with a fixed typing notice until
                // the row is bound again.
                messageView.setText("입력 중입니다.");
            } else {
                typingIndicatorLayout.setVisibility(View.GONE);
            }
        }


        /**
         * Fetches metadata and fills the address, thumbnail, contract type and price from four of
         * the six requested keys. An empty address becomes INVISIBLE and keeps its space, while an
         * empty contract or price is GONE.
         */
        private void setHouseInfo(Context context, int position, GroupChannel channel, TextView addressView, TextView saleTypeView, TextView costView, ImageView houseImage) {
            List<String> list = new ArrayList<>();
            list.add("lastSeenHouseAddress");
            list.add("lastSeenHouseThumbnailImageURL");
            list.add("lastSeenHouseContract");
            list.add("lastSeenHousePrice");
            list.add("otherUserNickname");
            list.add("otherUserProfileURL");
            channel.getMetaData(list, new BaseChannel.MetaDataHandler() {
                @Override
                public void onResult(Map<String, String> map, SendBirdException e) {
                    if (e != null) {
                        // Error!
                        return;
                    }

                    if (!channel.getUrl().equals(boundChannelUrl)) {
                        return;
                    }

                    // 'map' names are the key, and values are stored in string.
                    String lastSeenHouseAddress = map.get("lastSeenHouseAddress");
                    if(!UtilsClass.isEmpty(lastSeenHouseAddress)){
                        addressView.setText(map.get("lastSeenHouseAddress"));
                        addressView.setVisibility(View.VISIBLE);
                    }else{
                        addressView.setVisibility(View.INVISIBLE);
                    }

                    String lastSeenHouseThumbnailImageURL = map.get("lastSeenHouseThumbnailImageURL");
                    // With a thumbnail URL, Glide loads it with no fade and caches it on disk; a
                    // failed load shows the default house drawable.
                    if(!UtilsClass.isEmpty(lastSeenHouseThumbnailImageURL)){
                        RequestOptions options = new RequestOptions()
                                .error(R.drawable.img_defalt_house)
                                .dontAnimate()
                                .diskCacheStrategy(DiskCacheStrategy.ALL);
                        mRequestManager.load(android.text.TextUtils.isEmpty(map.get("lastSeenHouseThumbnailImageURL")) ? null : map.get("lastSeenHouseThumbnailImageURL"))
                                .apply(options)
                                .into(houseImage);
                    }else{
                        // Without a URL the default drawable is set directly, which also replaces
                        // any image left from a recycled row.
                        houseImage.setImageResource(R.drawable.img_defalt_house);
                    }

                    String lastSeenHouseContract = map.get("lastSeenHouseContract");
                    if(!UtilsClass.isEmpty(lastSeenHouseContract)){
                        saleTypeView.setText(map.get("lastSeenHouseContract"));
                        saleTypeView.setVisibility(View.VISIBLE);
                    }else{
                        saleTypeView.setVisibility(View.GONE);
                    }

                    String lastSeenHousePrice = map.get("lastSeenHousePrice");
                    if(!UtilsClass.isEmpty(lastSeenHousePrice)){
                        costView.setText(map.get("lastSeenHousePrice"));
                        costView.setVisibility(View.VISIBLE);
                    }else{
                        costView.setVisibility(View.GONE);
                    }
                }
            });
        }

        /**
         * Picks the avatar and the online dot. Channels with fewer than two members get the avatar
         * from metadata later, and larger channels use a member's profile URL right away.
         * Afterwards the office icon can replace the avatar, and the online dot is shown only for
         * two-member channels.
         */
        private void setChannelImage(final Context context, int position, final GroupChannel channel, final ImageView coverImage) {
            MDEBUG.d("setChannelImage");

            List<Member> _members = channel.getMembers();
            int memberCount = _members.size();
            // Index of the member whose connection state is shown
            int memberIndex = memberCount;
            // memberIndex stays at memberCount on this path; it is only read later when there are
            // exactly two members, which this branch excludes.
            if(memberCount < 2){
                List<String> list = new ArrayList<>();
                list.add("lastSeenHouseAddress");
                list.add("lastSeenHouseThumbnailImageURL");
                list.add("lastSeenHouseContract");
                list.add("lastSeenHousePrice");
                list.add("otherUserNickname");
                list.add("otherUserProfileURL");
                channel.getMetaData(list, new BaseChannel.MetaDataHandler() {
                    @Override
                    public void onResult(Map<String, String> map, SendBirdException e) {
                        if (e != null) {
                            // Error!
                            return;
                        }
                        if (!channel.getUrl().equals(boundChannelUrl)) {
                            return;
                        }
                        // Circle-cropped avatar; a failed load, or a null model with no fallback
                        // set, shows the profile_40 drawable.
                        RequestOptions options = new RequestOptions()
                                .error(R.drawable.profile_40)
                                .dontAnimate()
                                .circleCrop()
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

                        // Channels with a custom type show the office icon
                        if(!UtilsClass.isEmpty(channel.getCustomType())){
                            Glide.with(context).load(R.drawable.ic_peterpan_office).into(coverImage);
                            return;
                        }
                        mRequestManager.load(android.text.TextUtils.isEmpty(map.get("otherUserProfileURL")) ? null : map.get("otherUserProfileURL"))
                                .apply(options)
                                .into(coverImage);

                    }
                });
             }else{
                // memberCount % 2 is 0 or 1, and 0 becomes 1, so the index starts at 1 for any
                // count: 2 gives 0 then 1, and 3 gives 1.
                memberIndex = memberCount % 2;
                if (memberIndex == 0) {
                    memberIndex = 1;
                }
                String userIdsx = _members.get(memberIndex).getUserId();
                // If member 1 is the logged-in user, member 0 is used instead, so in a two-member
                // channel the avatar is always the other person's.
                if (userIdsx.equals(NornetroApplication.loginData.getUidx())) {
                    memberIndex = 0;
                }
                Member _member = _members.get(memberIndex);
                String _url = _member.getProfileUrl();

                RequestOptions options = new RequestOptions()
                        .error(R.drawable.profile_40)
                        .dontAnimate()
                        .circleCrop()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

                // An empty profile URL is passed as null, which makes Glide show the error
                // drawable set above.
                mRequestManager.load(android.text.TextUtils.isEmpty(_url) ? null : _url)
                        .apply(options)
                        .into(coverImage);
             }

            MDEBUG.d("channel getName : " + channel.getName());
            MDEBUG.d("channel getMembers : " + channel.getMembers());
            MDEBUG.d("channel getCustomType : " + channel.getCustomType());
            // A channel whose name contains a fixed Korean text, or that has any custom type,
            // always shows the office icon over whatever avatar was set above.
            if((!UtilsClass.isEmpty(channel.getName()) && channel.getName().contains("피터팬 확인매물 관리센터")) || !UtilsClass.isEmpty(channel.getCustomType())){
                MDEBUG.d("확인매물 관리 센터");
                Glide.with(context).load(R.drawable.ic_peterpan_office).into(coverImage);
            }

            // For two members, memberIndex is the other person's index chosen above. Their
            // connection status enum is compared by name with "ONLINE" to show or hide the dot.
            if(_members.size() == 2){
                String strConnectionStatus = String.valueOf(_members.get(memberIndex).getConnectionStatus());
                if(!UtilsClass.isEmpty(strConnectionStatus) && strConnectionStatus.equals("ONLINE")){
                    connectStateImage.setVisibility(View.VISIBLE);
                }else{
                    connectStateImage.setVisibility(View.GONE);
                }
            }else{
                connectStateImage.setVisibility(View.GONE);
            }
        }
    }
}
