/*
 * Keeps a newest-first list of SendBird chat messages for a RecyclerView and binds each message to
 * one of nine row holders, chosen by message kind, file MIME type and whether the current user
 * sent it. A conversation is restored from a per-user, per-channel cache file by load(), replaced
 * with the newest server page by loadLatestMessages (pending local messages kept in front),
 * extended with older pages by loadPreviousMessages, and written back by save(). Outgoing messages
 * appear with message id 0 via addFirst. File uploads link a local Uri through
 * addTempFileMessageInfo and a progress bar through mFileMessageMap. markMessageSent or
 * markMessageFailed then settles each send. A channel must come from setChannel or load before
 * either page load does anything.
 */
package com.nornetro.dukkubitwo.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.sendbirdUtils.DateUtils;
import com.nornetro.dukkubitwo.sendbirdUtils.FileUtils;
import com.nornetro.dukkubitwo.sendbirdUtils.ImageUtils;
import com.nornetro.dukkubitwo.sendbirdUtils.TextUtils;
import com.sendbird.android.AdminMessage;
import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.User;
import com.sendbird.android.UserMessage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each row is one BaseMessage from mMessageList, where index 0 is the newest. The holders are
 * inner, non-static classes, so their bind methods read and change mMessageList, mFileMessageMap,
 * mContext and the regex fields of this adapter directly.
 */
public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String URL_PREVIEW_CUSTOM_TYPE = "url_preview";

    /**
     * View type codes returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder. The tens digit groups user (1x), file (2x) and admin (30) rows. Within
     * each group the even code is the current user's row and the odd code is another user's row.
     * The values only need to be distinct from each other.
     */
    private static final int VIEW_TYPE_USER_MESSAGE_ME = 10;
    private static final int VIEW_TYPE_USER_MESSAGE_OTHER = 11;

    private static final int VIEW_TYPE_FILE_MESSAGE_ME = 20;
    private static final int VIEW_TYPE_FILE_MESSAGE_OTHER = 21;

    private static final int VIEW_TYPE_FILE_MESSAGE_IMAGE_ME = 22;
    private static final int VIEW_TYPE_FILE_MESSAGE_IMAGE_OTHER = 23;

    private static final int VIEW_TYPE_FILE_MESSAGE_VIDEO_ME = 24;
    private static final int VIEW_TYPE_FILE_MESSAGE_VIDEO_OTHER = 25;

    private static final int VIEW_TYPE_ADMIN_MESSAGE = 30;

    /**
     * Used for the cache directory in load and save, passed to every bind call, and used for Glide
     * requests in the sticker rows. Replaced by setContext.
     */
    private Context mContext;
    private List<BaseMessage> mMessageList;
    /**
     * Request ids of sends reported as failed. Entries are appended without a duplicate check.
     * removeFailedMessage removes only the first equal entry. The list is consulted only for
     * messages whose id is still 0.
     */
    private ArrayList<String> mFailedMessageIdList = new ArrayList<>();
    /**
     * Maps a pending file message's request id to the local Uri of the file being uploaded, so its
     * row can show the local file before the server returns a thumbnail. Entries are dropped by
     * markMessageSent and removeFailedMessage. Hashtable rejects null keys and values, so a null
     * Uri or request id throws on put.
     */
    private Hashtable<String, Uri> mTempFileMessageUriTable = new Hashtable<>();
    /**
     * Progress bars of rows that currently show an uploading file, keyed by message. The file,
     * image and video holders add and remove entries while binding, and setFileProgressPercent
     * reads them.
     */
    private HashMap<FileMessage, CircleProgressBar> mFileMessageMap;

    /**
     * Supplied by setChannel or restored by load. While it is null, both page loads return at once
     * and the own-message rows skip read receipts.
     */
    private GroupChannel mChannel;
    private OnItemClickListener mItemClickListener;
    private OnItemLongClickListener mItemLongClickListener;

    /**
     * Guards against overlapping page requests. It is set before a request is issued and cleared
     * in that request's callback, and it is touched only through the synchronized accessors below.
     */
    private boolean mIsMessageListLoading;
    /**
     * Matches one of the listed dialing prefixes, an optional run of dashes, closing parentheses
     * or spaces, then 3 to 4 digits, optional dashes or spaces, and 4 digits. For example,
     * "010-1234-5678" matches with the groups "010", "-", "1234", "-", "5678".
     */
    private String phoneRegex = "^*(02|031|032|033|041|042|043|044|051|052|053|054|055|061|062|063|064|067|070|080|0502|0504|0505|0506|010|011|012|013|014|015|016|017|018|019)(-|\\)|\\s)*(\\d{3,4})(-|\\s)*(\\d{4})\\s*";
    /**
     * Matches the fixed word in the first group followed by a single space, then any run of
     * digits. Used by both user-message holders to add link spans.
     */
    private String confirmRegex = "^*(확인하기 )([0-9])*";
    private String regexurl = "^*(https://www.listings.example/house/)[0-9]*";

    /**
     * Starts with an empty list and no channel. setChannel or load must provide a channel before
     * loadLatestMessages or loadPreviousMessages will issue any request.
     */
    public ChatAdapter(Context context) {
        mContext = context;
        mFileMessageMap = new HashMap<>();
        mMessageList = new ArrayList<>();
    }

    // Determine whether the sender of msg1 and msg2 are the same person.
    private boolean isContinuous(BaseMessage msg1, BaseMessage msg2) {

        // If either argument is null, the result is false. Two admin messages count as continuous
        // without a sender check. An admin message paired with a user or file message gives false,
        // because the admin side's sender stays null. Example: two UserMessages whose senders both
        // have id "a" give true; senders "a" and "b" give false.
        if (msg1 != null && msg2 != null) {

            if (msg1 instanceof AdminMessage && msg2 instanceof AdminMessage) {
                return true;
            } else {
                User sender1 = null;
                User sender2 = null;

                if (msg1 instanceof UserMessage) {
                    sender1 = ((UserMessage) msg1).getSender();
                } else if (msg1 instanceof FileMessage) {
                    sender1 = ((FileMessage) msg1).getSender();
                }

                if (msg2 instanceof UserMessage) {
                    sender2 = ((UserMessage) msg2).getSender();
                } else if (msg2 instanceof FileMessage) {
                    sender2 = ((FileMessage) msg2).getSender();
                }

                return sender1 != null && sender2 != null
                        && sender1.getUserId().equals(sender2.getUserId());
            }
        }

        return false;
    }

    private synchronized boolean isMessageListLoading() {
        return mIsMessageListLoading;
    }

    private synchronized void setMessageListLoading(boolean isLoading) {
        mIsMessageListLoading = isLoading;
    }

    /**
     * Index 0 is the newest end of the list, so a freshly created or received message goes here.
     * Every row is rebound, not just the inserted one.
     */
    public void addFirst(BaseMessage message) {
        mMessageList.add(0, message);
        notifyDataSetChanged();
    }

    /**
     * Keyed by request id because a pending message has no server id yet (its id is 0). Call this
     * after adding the pending FileMessage so that getTempFileMessageUri can hand its row the
     * local file while it uploads.
     */
    public void addTempFileMessageInfo(FileMessage message, Uri uri) {
        mTempFileMessageUriTable.put(message.getRequestId(), uri);
    }

    /**
     * Removes only the first message with this id. The loop breaks right after the removal, so the
     * for-each iterator never advances over the changed list. Because every pending message has id
     * 0, passing 0 removes the first pending item found.
     */
    public void delete(long messageId) {
        for (BaseMessage message : mMessageList) {
            if (message.getMessageId() == messageId) {
                mMessageList.remove(message);
                notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return mMessageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The branches are checked in this order. A file whose MIME type starts with "image" and
        // whose custom type is empty gets an image row. A video type gets a video row. Any other
        // file, including an image with a custom type such as emoticon or textcon, gets the plain
        // file row, which draws those stickers itself. A "me" code needs a non-empty sender id
        // equal to the logged-in user's id. Any other message class yields -1.
        BaseMessage message = mMessageList.get(position);
        if (message instanceof FileMessage) {
            FileMessage fileMessage = (FileMessage) message;

            // If the message is a file message
            if (fileMessage.getType().toLowerCase().startsWith("image") && message.getCustomType().isEmpty()) {
                // If the message is an image
                return !UtilsClass.isEmpty(fileMessage.getSender().getUserId()) && fileMessage.getSender().getUserId().equals(SendBird.getCurrentUser().getUserId()) ? VIEW_TYPE_FILE_MESSAGE_IMAGE_ME : VIEW_TYPE_FILE_MESSAGE_IMAGE_OTHER;
            } else if (fileMessage.getType().toLowerCase().startsWith("video")) {
                // If the message is a video
                return !UtilsClass.isEmpty(fileMessage.getSender().getUserId()) && fileMessage.getSender().getUserId().equals(SendBird.getCurrentUser().getUserId()) ? VIEW_TYPE_FILE_MESSAGE_VIDEO_ME : VIEW_TYPE_FILE_MESSAGE_VIDEO_OTHER;
            } else {
                return !UtilsClass.isEmpty(fileMessage.getSender().getUserId()) && fileMessage.getSender().getUserId().equals(SendBird.getCurrentUser().getUserId()) ? VIEW_TYPE_FILE_MESSAGE_ME : VIEW_TYPE_FILE_MESSAGE_OTHER;
            }
        } else if (message instanceof UserMessage) {
            UserMessage userMessage = (UserMessage) message;
            return !UtilsClass.isEmpty(userMessage.getSender().getUserId()) && userMessage.getSender().getUserId().equals(SendBird.getCurrentUser().getUserId()) ? VIEW_TYPE_USER_MESSAGE_ME : VIEW_TYPE_USER_MESSAGE_OTHER;
        } else if (message instanceof AdminMessage) {
            return VIEW_TYPE_ADMIN_MESSAGE;
        }

        return -1;
    }

    /**
     * Returns a Uri only for a FileMessage that is still pending (id 0) and was registered with
     * addTempFileMessageInfo. Once markMessageSent replaces it, the row falls back to server
     * thumbnails. Every call, including calls for sent messages, is logged.
     */
    public Uri getTempFileMessageUri(BaseMessage message) {
        MDEBUG.d("message : " + message);

        if (!isTempMessage(message)) {
            return null;
        }

        if (!(message instanceof FileMessage)) {
            return null;
        }

        return mTempFileMessageUriTable.get(((FileMessage) message).getRequestId());
    }

    /**
     * A message counts as failed only while both conditions hold: its id is still 0, and its
     * request id was recorded by markMessageFailed. An AdminMessage always gives false. indexOf
     * scans the failed list linearly.
     */
    public boolean isFailedMessage(BaseMessage message) {
        if (!isTempMessage(message)) {
            return false;
        }

        if (message instanceof UserMessage) {
            if (mFailedMessageIdList.indexOf(((UserMessage) message).getRequestId()) >= 0) {
                return true;
            }
        } else if (message instanceof FileMessage) {
            if (mFailedMessageIdList.indexOf(((FileMessage) message).getRequestId()) >= 0) {
                return true;
            }
        }
        return false;
    }

    public boolean isTempMessage(BaseMessage message) {
        // Server-assigned ids are non-zero, so id 0 marks a message created locally and not yet
        // confirmed. Failed sends also keep id 0, so a failed message is both temp and failed, and
        // binders must test the failed state first.
        return message.getMessageId() == 0;
    }

    public void load(String channelUrl) {
        try {
            // The folder is per SendBird application id and is created before the user check, so
            // it can exist even when nothing is read.
            File cacheDir = new File(mContext.getCacheDir(), SendBird.getApplicationId());
            cacheDir.mkdirs();

            if (SendBird.getCurrentUser() == null) {
                return;
            }

            // The name is the MD5 of the user id concatenated with the channel URL. It must be
            // built exactly as in save(), or the cache written there is never found.
            File dataFile = new File(cacheDir, TextUtils.generateMD5(SendBird.getCurrentUser().getUserId() + channelUrl) + ".data");

            // A file holding only the channel line gives an array of length 1. The loop below then
            // adds nothing, and the list becomes empty.
            String dataStrArry[] = FileUtils.loadFromFile(dataFile).split("\n");
            mChannel = (GroupChannel)BaseChannel.buildFromSerializedData(Base64.decode(dataStrArry[0], Base64.NO_WRAP));
            // The list is replaced only after every message line has decoded.
            List<BaseMessage> loadedList = new ArrayList<>();
            for (int i = 1; i < dataStrArry.length; i++) {
                loadedList.add((BaseMessage.buildFromSerializedData(Base64.decode(dataStrArry[i], Base64.NO_WRAP))));
            }
            mMessageList.clear();
            mMessageList.addAll(loadedList);

            notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches up to limit of the newest messages and replaces the list with them, keeping local
     * pending and failed messages in front. It returns silently when there is no channel or when
     * another page load is still running.
     */
    public void loadLatestMessages(final int limit, final BaseChannel.GetMessagesHandler resultHandler) {
        if (mChannel == null) {
            return;
        }

        if (isMessageListLoading()) {
            return;
        }

        setMessageListLoading(true);

        // Long.MAX_VALUE puts no upper bound on creation time. The reverse flag is passed as true,
        // as in loadPreviousMessages, so results arrive newest first, matching the list's
        // index-0-newest order.
        mChannel.getPreviousMessagesByTimestamp(Long.MAX_VALUE, true, limit, true, BaseChannel.MessageTypeFilter.ALL, null, new BaseChannel.GetMessagesHandler() {
            @Override
            public void onResult(List<BaseMessage> list, SendBirdException e) {
                // The caller's handler runs before the loading flag is cleared and before the list
                // is replaced. Inside that handler, the adapter still holds the old list and would
                // still refuse a new load.
                if (resultHandler != null) {
                    resultHandler.onResult(list, e);
                }

                setMessageListLoading(false);

                if (e != null) {
                    e.printStackTrace();
                    return;
                }

                // An empty server result keeps the current list, including anything restored by
                // load().
                if (list.size() <= 0) {
                    return;
                }

                // If there is a temp message, add to the latest message list.
                int tempIndex = 0;
                // Pending and failed items from the old list are inserted at the front of the new
                // page in their current order. Example: an old list [pending A, pending B, sent C]
                // and a server page [D, E] become [A, B, D, E]. C is dropped unless the server
                // page contains it.
                for (BaseMessage message : mMessageList) {
                    if (isTempMessage(message) || isFailedMessage(message)) {
                        list.add(tempIndex++, message);
                    }
                }

                mMessageList.clear();
                for (BaseMessage message : list) {
                    mMessageList.add(message);
                }

                notifyDataSetChanged();
            }
        });
    }

    /**
     * Pages backwards by appending up to limit messages that are older than the last (oldest) list
     * item, so the list stays newest first. Like loadLatestMessages, it returns without a request
     * when there is no channel or when a load is already running.
     */
    public void loadPreviousMessages(final int limit, final BaseChannel.GetMessagesHandler resultHandler) {
        if (mChannel == null) {
            return;
        }

        if (isMessageListLoading()) {
            return;
        }

        // With an empty list, the starting point is Long.MAX_VALUE, so the first page comes from
        // the newest end.
        long ts = Long.MAX_VALUE;
        if (mMessageList.size() > 0) {
            ts = mMessageList.get(mMessageList.size() - 1).getCreatedAt();
        }

        setMessageListLoading(true);

        // The inclusive flag is false here, unlike in loadLatestMessages, so the message at the
        // boundary timestamp, which is already in the list, is not requested again.
        mChannel.getPreviousMessagesByTimestamp(ts, false, limit, true, BaseChannel.MessageTypeFilter.ALL, null, new BaseChannel.GetMessagesHandler() {
            @Override
            public void onResult(List<BaseMessage> list, SendBirdException e) {
                // As in loadLatestMessages, the caller sees the result before the loading flag is
                // cleared and before the items are appended.
                if (resultHandler != null) {
                    resultHandler.onResult(list, e);
                }

                setMessageListLoading(false);

                if (e != null) {
                    e.printStackTrace();
                    return;
                }

                // Appended in the order the server returned them (newest first), which continues
                // the list's newest-to-oldest order. An empty page appends nothing but still
                // triggers a full rebind.
                for (BaseMessage message : list) {
                    mMessageList.add(message);
                }

                notifyDataSetChanged();
            }
        });
    }

    /**
     * Rows are rebound even without a channel, so the read labels are recomputed from
     * getReadReceipt on the next bind.
     */
    public void markAllMessagesAsRead() {
        if (mChannel != null) {
            mChannel.markAsRead();
        }

        notifyDataSetChanged();
    }

    /**
     * The message itself keeps id 0. Rows bound after this show the failed label, and the file
     * rows hide their progress bar and drop it from mFileMessageMap.
     */
    public void markMessageFailed(String requestId) {
        mFailedMessageIdList.add(requestId);
        notifyDataSetChanged();
    }

    /**
     * Scans from the oldest end toward index 0. It replaces the first item of the same class whose
     * request id equals the confirmed message's, then rebinds once and returns. Admin messages and
     * class mismatches are skipped. If no pending item matches, the list stays as it was. Any
     * request id left in mFailedMessageIdList has no effect on the replaced row, because its
     * non-zero id makes isFailedMessage false.
     */
    public void markMessageSent(BaseMessage message) {

        for (int i = mMessageList.size() - 1; i >= 0; i--) {
            BaseMessage tempMessage = mMessageList.get(i);

            if (message instanceof UserMessage && tempMessage instanceof UserMessage) {
                if (((UserMessage) tempMessage).getRequestId().equals(((UserMessage) message).getRequestId())) {
                    mMessageList.set(i, message);
                } else {
                    continue;
                }
            } else if (message instanceof FileMessage && tempMessage instanceof FileMessage) {
                if (((FileMessage) tempMessage).getRequestId().equals(((FileMessage) message).getRequestId())) {
                    // Dropping the local Uri makes the confirmed row load server thumbnails
                    // instead of the local file.
                    mTempFileMessageUriTable.remove(((FileMessage) message).getRequestId());
                    mMessageList.set(i, message);
                } else {
                    continue;
                }
            } else {
                continue;
            }

            notifyDataSetChanged();
            return;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Separator and continuity are judged against the older neighbour at position + 1. A date
        // header shows when that neighbour falls on another calendar date, or when this is the
        // oldest row. Sender continuity is checked only within the same date. Example: if rows 0
        // and 1 come from one user on the same day, row 0 gets isContinuous true and no header; if
        // row 1 is from the previous day, row 0 gets a header and isContinuous stays false.
        BaseMessage message = mMessageList.get(position);

        boolean isContinuous = false;
        boolean hasSeparator = false;
        if (position < mMessageList.size() - 1) {
            BaseMessage nextMessage = mMessageList.get(position + 1);
            if (DateUtils.hasSameDate(message.getCreatedAt(), nextMessage.getCreatedAt())) {
                isContinuous = isContinuous(message, nextMessage);
            } else {
                hasSeparator = true;
            }
        } else if (position == mMessageList.size() - 1) {
            hasSeparator = true;
        }

        // For a pending message, both this flag and isFailedMessage may be true, because a failed
        // send also keeps id 0. The own-message binders test the failed flag first.
        boolean isTempMessage = isTempMessage(message);
        Uri tempFileMessageUri = getTempFileMessageUri(message);
        boolean isFailedMessage = isFailedMessage(message);

        // Switching on the holder's own view type keeps each cast aligned with the holder created
        // in onCreateViewHolder. The constant false is passed for every isMessageGrouped
        // parameter.
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_USER_MESSAGE_ME:
                ((MyUserMessageHolder) holder).bindMyUserMessage(mContext, (UserMessage) message, mChannel, isContinuous, hasSeparator, false, isTempMessage, isFailedMessage, mItemClickListener, mItemLongClickListener, position);
                break;
            case VIEW_TYPE_USER_MESSAGE_OTHER:
                ((OtherUserMessageHolder) holder).bindOtherUserMessage(mContext, (UserMessage) message, mChannel, hasSeparator, false, isContinuous, mItemClickListener, mItemLongClickListener, position);
                break;
            case VIEW_TYPE_FILE_MESSAGE_ME:
                ((MyFileMessageHolder) holder).bindMyFileMessage(mContext, (FileMessage) message, mChannel, hasSeparator, false, isTempMessage, isFailedMessage, tempFileMessageUri, mItemClickListener, position);
                break;
            case VIEW_TYPE_FILE_MESSAGE_OTHER:
                ((OtherFileMessageHolder) holder).bindOtherFileMessage(mContext, (FileMessage) message, mChannel, hasSeparator, false, isContinuous, mItemClickListener, position);
                break;
            case VIEW_TYPE_FILE_MESSAGE_IMAGE_ME:
                ((MyImageFileMessageHolder) holder).bindMyImageMessage(mContext, (FileMessage) message, mChannel, hasSeparator, false, isTempMessage, isFailedMessage, tempFileMessageUri, mItemClickListener);
                break;
            case VIEW_TYPE_FILE_MESSAGE_IMAGE_OTHER:
                ((OtherImageFileMessageHolder) holder).bindOtherImageMessage(mContext, (FileMessage) message, mChannel, hasSeparator, false, isContinuous, mItemClickListener);
                break;
            case VIEW_TYPE_FILE_MESSAGE_VIDEO_ME:
                ((MyVideoFileMessageHolder) holder).bindMyVideoMessage(mContext, (FileMessage) message, mChannel, hasSeparator, false, isTempMessage, isFailedMessage, tempFileMessageUri, mItemClickListener);
                break;
            case VIEW_TYPE_FILE_MESSAGE_VIDEO_OTHER:
                ((OtherVideoFileMessageHolder) holder).bindOtherVideoMessage(mContext, (FileMessage) message, mChannel, hasSeparator, false, isContinuous, mItemClickListener);
                break;
            case VIEW_TYPE_ADMIN_MESSAGE:
                ((AdminMessageHolder) holder).bindAdminMessage(mContext, (AdminMessage) message, mChannel, hasSeparator);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        // Each view type inflates its own layout with the parent's context. Every holder looks up
        // its child views once, in its constructor, and its bind method calls them without null
        // checks. Each layout must therefore contain the ids its holder reads.
        switch (viewType) {
            case VIEW_TYPE_USER_MESSAGE_ME:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_group_chat_user_me, parent, false);
                return new MyUserMessageHolder(view);
            case VIEW_TYPE_USER_MESSAGE_OTHER:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_group_chat_user_other, parent, false);
                return new OtherUserMessageHolder(view);
            case VIEW_TYPE_FILE_MESSAGE_ME:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_group_chat_file_me, parent, false);
                return new MyFileMessageHolder(view);
            case VIEW_TYPE_FILE_MESSAGE_OTHER:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_group_chat_file_other, parent, false);
                return new OtherFileMessageHolder(view);
            case VIEW_TYPE_FILE_MESSAGE_IMAGE_ME:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_group_chat_file_image_me, parent, false);
                return new MyImageFileMessageHolder(view);
            case VIEW_TYPE_FILE_MESSAGE_IMAGE_OTHER:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_group_chat_file_image_other, parent, false);
                return new OtherImageFileMessageHolder(view);
            case VIEW_TYPE_FILE_MESSAGE_VIDEO_ME:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_group_chat_file_video_me, parent, false);
                return new MyVideoFileMessageHolder(view);
            case VIEW_TYPE_FILE_MESSAGE_VIDEO_OTHER:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_group_chat_file_video_other, parent, false);
                return new OtherVideoFileMessageHolder(view);
            case VIEW_TYPE_ADMIN_MESSAGE:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_group_chat_admin, parent, false);
                return new AdminMessageHolder(view);
        }

        return null;
    }

    /**
     * Discards a failed send: it drops the request id, the local Uri entry for a file message, and
     * the message itself through List.remove(Object), which matches by equals. An AdminMessage
     * changes nothing but still causes a rebind.
     */
    public void removeFailedMessage(BaseMessage message) {
        if (message instanceof UserMessage) {
            mFailedMessageIdList.remove(((UserMessage) message).getRequestId());
            mMessageList.remove(message);
        } else if (message instanceof FileMessage) {
            mFailedMessageIdList.remove(((FileMessage) message).getRequestId());
            mTempFileMessageUriTable.remove(((FileMessage) message).getRequestId());
            mMessageList.remove(message);
        }

        notifyDataSetChanged();
    }

    /**
     * Writes the cache read by load(). Only the first 100 list positions (the newest end) are
     * considered, and pending ones among them are skipped. Example: with 3 pending messages among
     * those 100 positions, 97 message lines follow the channel line. Without a channel, nothing is
     * written. Any exception is printed and ignored.
     */
    public void save() {
        try {
            StringBuilder sb = new StringBuilder();

            if (mChannel != null) {
                sb.append(Base64.encodeToString(mChannel.serialize(), Base64.NO_WRAP));

                for (int i = 0; i < Math.min(mMessageList.size(), 100); i++) {
                    BaseMessage message = mMessageList.get(i);

                    if (!isTempMessage(message)) {
                        sb.append("\n");
                        sb.append(Base64.encodeToString(message.serialize(), Base64.NO_WRAP));
                    }
                }

                String dataStr = sb.toString();
                // The MD5 of the whole text is compared with the stored .hash file, so an
                // unchanged conversation is not rewritten on every save.
                String hash = TextUtils.generateMD5(dataStr);

                // The directory and the MD5-of-user-id-plus-channel-URL names below must match
                // those built in load(), or the saved data cannot be read back.
                File cacheDir = new File(mContext.getCacheDir(), SendBird.getApplicationId());
                cacheDir.mkdirs();

                if (SendBird.getCurrentUser() == null) {
                    return;
                }

                File hashFile = new File(cacheDir, TextUtils.generateMD5(SendBird.getCurrentUser().getUserId() + mChannel.getUrl()) + ".hash");
                File dataFile = new File(cacheDir, TextUtils.generateMD5(SendBird.getCurrentUser().getUserId() + mChannel.getUrl()) + ".data");

                try {
                    // A missing or unreadable hash file throws IOException, which is ignored, so
                    // the write simply goes ahead.
                    String hashStored = FileUtils.loadFromFile(hashFile);

                    if (hash.equals(hashStored)) {
                        return;
                    }
                } catch (IOException ignored) {
                }

                // The data is written before the hash. If the hash write fails, the stored hash
                // still differs on the next save, and the data is written again.
                FileUtils.saveToFile(dataFile, dataStr);
                FileUtils.saveToFile(hashFile, hash);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setChannel(GroupChannel channel) {
        mChannel = channel;
    }

    /**
     * The new context is used for later cache paths, bind calls and sticker Glide requests. Rows
     * already on screen keep what they were bound with until they are rebound.
     */
    public void setContext(Context context) {
        mContext = context;
    }

    /**
     * First checks that a FileMessage with the same request id is still in the list, scanning from
     * the oldest end. It then sets the bar that a bind registered in mFileMessageMap. The lookup
     * uses the passed message as the key, so a bar is found only when that key equals the one
     * stored during binding. If the row is off screen or was rebound to another message, nothing
     * happens. The percent value is passed on unchecked.
     */
    public void setFileProgressPercent(FileMessage message, int percent) {
        for (int i = mMessageList.size() - 1; i >= 0; i--) {
            BaseMessage tempMessage = mMessageList.get(i);

            if (tempMessage instanceof FileMessage) {
                if (message.getRequestId().equals(((FileMessage) tempMessage).getRequestId())) {
                    CircleProgressBar progressBar = mFileMessageMap.get(message);

                    if (progressBar != null) {
                        progressBar.setProgress(percent);
                    }

                    break;
                }
            }
        }
    }

    public void setItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setItemLongClickListener(OnItemLongClickListener listener) {
        mItemLongClickListener = listener;
    }

    /**
     * Replaces the first item with the same message id in place. All pending messages share id 0,
     * so passing a pending message would overwrite the first pending item found. markMessageSent
     * matches pending items by request id instead.
     */
    public void update(BaseMessage message) {
        for (int i = 0; i < mMessageList.size(); i++) {
            BaseMessage tempMessage = mMessageList.get(i);
            if (message.getMessageId() == tempMessage.getMessageId()) {
                mMessageList.remove(i);
                mMessageList.add(i, message);

                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * The file rows call onFileMessageItemClick from a tap anywhere on the row. The user rows call
     * onUserMessageItemClick only from a tap on the message text.
     */
    public interface OnItemClickListener {
        void onFileMessageItemClick(FileMessage message);

        void onUserMessageItemClick(UserMessage message);
    }

    public interface OnItemLongClickListener {

        void onAdminMessageItemLongClick(AdminMessage message);

        void onFileMessageItemLongClick(FileMessage message);

        void onUserMessageItemLongClick(UserMessage message, int position);
    }

    /**
     * Admin rows show only the message text, plus a date header when hasSeparator is set. They
     * never show time, sender or read state.
     */
    private class AdminMessageHolder extends RecyclerView.ViewHolder {
        private TextView messageText;
        private TextView dateText;
        private RelativeLayout rl_Chat_date_Section;

        AdminMessageHolder(View itemView) {
            super(itemView);
            messageText = itemView.findViewById(R.id.text_group_chat_message);
            dateText = itemView.findViewById(R.id.text_group_chat_date);
            rl_Chat_date_Section = itemView.findViewById(R.id.rl_Chat_date_Section);
        }

        void bindAdminMessage(Context context, final AdminMessage message, GroupChannel channel, boolean hasSeparator) {
            messageText.setText(message.getMessage());

            if (hasSeparator) {
                rl_Chat_date_Section.setVisibility(View.VISIBLE);
                dateText.setText(DateUtils.formatDate(message.getCreatedAt()));
            } else {
                rl_Chat_date_Section.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Row for the current user's files that are neither images without a custom type nor videos,
     * which includes emoticon and textcon stickers sent as files with a custom type. It shows
     * either the file-name layout or one of the two sticker cards, plus the send status and a
     * progress bar.
     */
    private class MyFileMessageHolder extends RecyclerView.ViewHolder {
        TextView timeText;
        TextView fileNameText;
        TextView readReceiptText;
        CircleProgressBar progressBar;
        TextView dateText;
        RelativeLayout dateSection;
        LinearLayout fileMessageLayout;
        CardView emoticonCard;
        CardView textconCard;

        ImageView emoticonThumbnail;
        ImageView textconThumbnail;

        ConstraintLayout timeReadSection;

        public MyFileMessageHolder(View itemView) {
            super(itemView);

            timeText = itemView.findViewById(R.id.text_group_chat_time);
            fileNameText = itemView.findViewById(R.id.text_group_chat_file_name);
            readReceiptText = itemView.findViewById(R.id.text_group_chat_read_receipt);
            progressBar = itemView.findViewById(R.id.circle_progress);
            dateText = itemView.findViewById(R.id.text_group_chat_date);
            dateSection = itemView.findViewById(R.id.rl_Chat_date_Section);
            fileMessageLayout = itemView.findViewById(R.id.layout_group_chat_file_message);
            emoticonCard = itemView.findViewById(R.id.card_group_chat_message_emogi);
            textconCard = itemView.findViewById(R.id.card_group_chat_message_txtcon);

            emoticonThumbnail = itemView.findViewById(R.id.image_group_chat_emogi_thumbnail);
            textconThumbnail = itemView.findViewById(R.id.image_group_chat_txtcon_thumbnail);

            timeReadSection = itemView.findViewById(R.id.cl_TimeReadSection);
        }

        /**
         * ts2 is the creation time of the newer neighbour (position - 1), or 0 for the newest row.
         * The time section shows for the newest row, or when that neighbour falls in a different
         * minute; otherwise it is hidden and its text cleared. Example: messages at 10:05:10 and
         * 10:05:40 show the time only on the 10:05:40 row. The older row's newer neighbour is in
         * the same minute, so its time is hidden.
         */
        private void setTimeTextVisibility(long ts1, long ts2, TextView view, ConstraintLayout timeReadSection) {
            String dateString = "";

            MDEBUG.d("setTimeTextVisibility formatTime(ts1) : " + DateUtils.formatTime(ts1));
            MDEBUG.d("setTimeTextVisibility formatTime(ts2) : " + DateUtils.formatTime(ts2));

            if (ts2 == 0L || !DateUtils.hasSameMinute(ts1, ts2)) {
                timeReadSection.setVisibility(View.VISIBLE);
                dateString = DateUtils.formatTime(ts1);
            } else {
                timeReadSection.setVisibility(View.GONE);
            }

            view.setText(dateString);
        }

        void bindMyFileMessage(Context context, final FileMessage message, GroupChannel channel, boolean hasSeparator, boolean isMessageGrouped, boolean isSending, boolean isFailedMessage, final Uri tempFileMessageUri, final OnItemClickListener listener, int position) {

            fileNameText.setText(message.getName());

            MDEBUG.d("파일메세지미..? : " + message.getUrl());
            MDEBUG.d("파일메세지미..? : " + message.getCustomType());

            // The failed check comes first because a failed message also arrives with isSending
            // true, since its id is still 0. A failed row hides its bar and drops it from the map,
            // so later progress updates no longer reach it.
            if (isFailedMessage) {
                readReceiptText.setText(R.string.message_failed);
                readReceiptText.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                mFileMessageMap.remove(message);
            } else if (isSending) {
                readReceiptText.setText(R.string.message_sending);
                readReceiptText.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                // Any entry already holding this bar is removed first, so a bar reused for
                // another row is no longer driven by the earlier message's progress.
                mFileMessageMap.values().remove(progressBar);
                // Registers the bar under this message so that setFileProgressPercent can drive it
                // while the upload runs.
                mFileMessageMap.put(message, progressBar);
            } else {
                progressBar.setVisibility(View.GONE);
                // A sent message drops its entry, so the map only ever holds rows that are still
                // uploading.
                mFileMessageMap.remove(message);

                if (channel != null) {
                    // Zero shows the read-label text, and any positive count hides the label. The
                    // own image and video rows handle the same count differently: they print it as
                    // a number.
                    int readCount = channel.getReadReceipt(message);
                    if (readCount > 0) {
                        readReceiptText.setVisibility(View.GONE);
                    } else {
                        readReceiptText.setVisibility(View.VISIBLE);
                        readReceiptText.setText("읽음");
                    }
                }
            }

            if (hasSeparator) {
                dateSection.setVisibility(View.VISIBLE);
                dateText.setText(DateUtils.formatDate(message.getCreatedAt()));
            } else {
                dateSection.setVisibility(View.GONE);
            }

            // A non-empty custom type hides the file-name layout. Only "emoticon" and "textcon"
            // are handled below, so for any other custom type neither card's visibility is set in
            // this bind.
            if (!UtilsClass.isEmpty(message.getCustomType())) {
                fileMessageLayout.setVisibility(View.GONE);

                RequestBuilder<Drawable> thumbReq;

                if (message.getCustomType().equals("emoticon")) {

                    MDEBUG.d("이모티콘은 이쪽으로");
                    MDEBUG.d("이모티콘은 이쪽으로 thumb : " + message.getUrl());

                    emoticonCard.setVisibility(View.VISIBLE);
                    textconCard.setVisibility(View.GONE);

                    thumbReq = Glide.with(mContext)
                            .load(message.getUrl())
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    // Animated WebP stickers are limited to three loops. Returning
                                    // false lets Glide go on to put the drawable into the target
                                    // as usual.
                                    if (resource instanceof WebpDrawable) {
                                        WebpDrawable webp = (WebpDrawable) resource;
                                        webp.setLoopCount(3);
                                    }
                                    return false;
                                }
                            });

                    thumbReq.into(emoticonThumbnail);
                } else if (message.getCustomType().equals("textcon")) {
                    emoticonCard.setVisibility(View.GONE);
                    textconCard.setVisibility(View.VISIBLE);

                    thumbReq = Glide.with(mContext)
                            .load(message.getUrl())
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    if (resource instanceof WebpDrawable) {
                                        WebpDrawable webp = (WebpDrawable) resource;
                                        webp.setLoopCount(3);
                                    }
                                    return false;
                                }
                            });

                    thumbReq.into(textconThumbnail);
                }
            } else {
                fileMessageLayout.setVisibility(View.VISIBLE);

                emoticonCard.setVisibility(View.GONE);
                textconCard.setVisibility(View.GONE);
            }

            if (listener != null) {
                // Click listener; emoticons are replayed on click.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onFileMessageItemClick(message);

                        if (!UtilsClass.isEmpty(message.getCustomType())) {
                            if (message.getCustomType().equals("emoticon")) {
                                // Tapping an emoticon reloads it into the same view with the same
                                // three-loop limit. Textcon rows only report the click.
                                Glide.with(mContext)
                                        .load(message.getUrl())
                                        .listener(new RequestListener<Drawable>() {
                                            @Override
                                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                return false;
                                            }

                                            @Override
                                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                if (resource instanceof WebpDrawable) {
                                                    WebpDrawable webp = (WebpDrawable) resource;
                                                    webp.setLoopCount(3);
                                                }
                                                return false;
                                            }
                                        })
                                        .into(emoticonThumbnail);
                            }
                        }
                    }
                });
            }

            // Shown and filled first. setTimeTextVisibility below may then hide the section and
            // clear the text when the newer neighbour was sent in the same minute.
            timeReadSection.setVisibility(View.VISIBLE);
            timeText.setText(DateUtils.formatTime(message.getCreatedAt()));

            long tempCreatedTs = 0;

            // position - 1 is the newer neighbour. Position 0 keeps 0, which forces the time to
            // show. mMessageList is read here directly, so the position passed to the bind must
            // match the current list.
            if (position > 0) {
                tempCreatedTs = mMessageList.get(position - 1).getCreatedAt();
            }

            setTimeTextVisibility(message.getCreatedAt(), tempCreatedTs, timeText, timeReadSection);

        }
    }

    /**
     * Row for the current user's image files that have no custom type. While an image is
     * uploading, the row shows the local file from the Uri table; after that it shows the server
     * thumbnail, or the full file for GIFs. It carries the same failed, sending and sent states as
     * the own file row.
     */
    private class MyImageFileMessageHolder extends RecyclerView.ViewHolder {
        TextView timeText;
        ImageView thumbnailImage;
        TextView readReceiptText;

        CircleProgressBar progressBar;
        TextView dateText;
        RelativeLayout dateSection;

        public MyImageFileMessageHolder(View itemView) {
            super(itemView);

            timeText = itemView.findViewById(R.id.text_group_chat_time);
            thumbnailImage = itemView.findViewById(R.id.image_group_chat_file_thumbnail);
            readReceiptText = itemView.findViewById(R.id.text_group_chat_read_receipt);
            progressBar = itemView.findViewById(R.id.circle_progress);
            dateText = itemView.findViewById(R.id.text_group_chat_date);
            dateSection = itemView.findViewById(R.id.rl_Chat_date_Section);
        }

        void bindMyImageMessage(Context context, final FileMessage message, GroupChannel channel, boolean hasSeparator, boolean isMessageGrouped, boolean isSending, boolean isFailedMessage, final Uri tempFileMessageUri, final OnItemClickListener listener) {

            timeText.setText(DateUtils.formatTime(message.getCreatedAt()));
            MDEBUG.d("MyImageFileMessageHolder");

            if (isFailedMessage) {
                readReceiptText.setText(R.string.message_failed);
                readReceiptText.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                mFileMessageMap.remove(message);
            } else if (isSending) {
                readReceiptText.setText(R.string.message_sending);
                readReceiptText.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                // The bar of a recycled row is unhooked from its earlier message before being
                // registered for this one, as in the own file row.
                mFileMessageMap.values().remove(progressBar);
                mFileMessageMap.put(message, progressBar);

            } else {
                progressBar.setVisibility(View.GONE);
                mFileMessageMap.remove(message);

                if (channel != null) {
                    int readCount = channel.getReadReceipt(message);
                    // The own image row shows the count itself when it is positive. When it is
                    // zero, the label becomes INVISIBLE, so it keeps its layout space.
                    if (readCount > 0) {
                        readReceiptText.setVisibility(View.VISIBLE);
                        readReceiptText.setText(String.valueOf(readCount));
                    } else {
                        readReceiptText.setVisibility(View.INVISIBLE);
                    }
                }
            }

            if (hasSeparator) {
                dateSection.setVisibility(View.VISIBLE);
                dateText.setText(DateUtils.formatDate(message.getCreatedAt()));
            } else {
                dateSection.setVisibility(View.GONE);
            }

            // The local file is used only while the message is pending and a Uri was registered. A
            // pending message without a registered Uri falls through to the server branch.
            if (isSending && tempFileMessageUri != null) {
                MDEBUG.d("isTempMessage : " + isSending);
                MDEBUG.d("tempFileMessageUri : " + tempFileMessageUri);
                ImageUtils.displayImageFromUrl(context, tempFileMessageUri.toString(), thumbnailImage, null);
            } else {
                // If the message contains a file (an image, for example)
                final List<FileMessage.Thumbnail> thumbnails = message.getThumbnails(); // Get a thumbnail from FileMessage.

                // When thumbnails exist, the first one is used. A GIF type loads the full file URL
                // and passes the thumbnail URL as an extra argument. Every call also passes the
                // view's current drawable to ImageUtils.
                if (thumbnails.size() > 0) {

                    if (message.getType().toLowerCase().contains("gif")) {
                        ImageUtils.displayGifImageFromUrl(context, message.getUrl(), thumbnailImage, thumbnails.get(0).getUrl(), thumbnailImage.getDrawable());
                    } else {
                        ImageUtils.displayImageFromUrl(context, thumbnails.get(0).getUrl(), thumbnailImage, thumbnailImage.getDrawable());
                        MDEBUG.d("thumbnails.get(0).getUrl() : " + thumbnails.get(0).getUrl());
                    }
                } else {
                    // Without thumbnails, the full file URL is loaded, and the GIF variant
                    // receives null in place of a thumbnail URL.
                    if (message.getType().toLowerCase().contains("gif")) {
                        ImageUtils.displayGifImageFromUrl(context, message.getUrl(), thumbnailImage, null, thumbnailImage.getDrawable());
                    } else {
                        ImageUtils.displayImageFromUrl(context, message.getUrl(), thumbnailImage, thumbnailImage.getDrawable());
                        MDEBUG.d("message.getUrl() : " + message.getUrl());
                    }
                }
            }

            if (listener != null) {
                // Click listener.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onFileMessageItemClick(message);
                    }
                });
            }

        }
    }

    /**
     * Row for the current user's text messages. The text gets link spans for phone numbers and two
     * fixed keyword patterns, a status label shows failed, sending or read state, and the time
     * section collapses under the same minute rule as the file rows.
     */
    private class MyUserMessageHolder extends RecyclerView.ViewHolder {
        TextView messageText;
        TextView editedText;
        TextView timeText;
        TextView readReceiptText;
        TextView dateText;
        RelativeLayout dateSection;
        ViewGroup urlPreviewContainer;
        ConstraintLayout timeReadSection;
        View paddingView;

        MyUserMessageHolder(View itemView) {
            super(itemView);

            messageText = itemView.findViewById(R.id.text_group_chat_message);
            editedText = itemView.findViewById(R.id.text_group_chat_edited);
            timeText = itemView.findViewById(R.id.text_group_chat_time);
            readReceiptText = itemView.findViewById(R.id.text_group_chat_read_receipt);
            dateText = itemView.findViewById(R.id.text_group_chat_date);
            dateSection = itemView.findViewById(R.id.rl_Chat_date_Section);
            urlPreviewContainer = itemView.findViewById(R.id.url_preview_container);
            TextView siteNameText = itemView.findViewById(R.id.text_url_preview_site_name);
            TextView titleText = itemView.findViewById(R.id.text_url_preview_title);
            TextView descriptionText = itemView.findViewById(R.id.text_url_preview_description);
            ImageView previewImage = itemView.findViewById(R.id.image_url_preview_main);

            timeReadSection = itemView.findViewById(R.id.cl_TimeReadSection);
            paddingView = itemView.findViewById(R.id.view_group_chat_padding);
        }

        private void setTimeTextVisibility(long ts1, long ts2, TextView view, ConstraintLayout timeReadSection) {
            String dateString = "";

            MDEBUG.d("setTimeTextVisibility formatTime(ts1) : " + DateUtils.formatTime(ts1));
            MDEBUG.d("setTimeTextVisibility formatTime(ts2) : " + DateUtils.formatTime(ts2));

            if (ts2 == 0L || !DateUtils.hasSameMinute(ts1, ts2)) {
                timeReadSection.setVisibility(View.VISIBLE);
                dateString = DateUtils.formatTime(ts1);
            } else {
                timeReadSection.setVisibility(View.GONE);
            }

            view.setText(dateString);
        }

        void bindMyUserMessage(Context context, final UserMessage message, GroupChannel channel, boolean isContinuous, boolean hasSeparator, boolean isMessageGrouped, boolean isSending, boolean isFailedMessage, final OnItemClickListener listener, final OnItemLongClickListener longListener, int position) {

            messageText.setText(message.getMessage());
            // LinkMovementMethod makes the link spans added below react to taps inside the text
            // view.
            messageText.setMovementMethod(LinkMovementMethod.getInstance());
            // The transform filter turns every keyword match into an empty string. With the empty
            // scheme passed below, those spans carry an empty URL. The phone pattern has no
            // transform, so its spans get "tel:" plus the matched text; for example,
            // "010-1234-5678" becomes tel:010-1234-5678.
            Linkify.TransformFilter mTransform = new Linkify.TransformFilter() {
                @Override
                public String transformUrl(Matcher match, String url) {
                    return "";
                }
            };

            Pattern pattern = Pattern.compile("이동하기");
            Pattern phonePattern = Pattern.compile(phoneRegex);
            Pattern confirmPattern = Pattern.compile(confirmRegex);

            Linkify.addLinks(messageText, pattern, "", null, mTransform);
            Linkify.addLinks(messageText, phonePattern, "tel:");
            Linkify.addLinks(messageText, confirmPattern, "", null, mTransform);

            if (listener != null) {
                // Click listener.
                messageText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onUserMessageItemClick(message);
                    }
                });
            }

            // If the message is edited, show "edited"
            if (message.getUpdatedAt() > 0) {
                editedText.setVisibility(View.VISIBLE);
            } else {
                editedText.setVisibility(View.GONE);
            }

            // Set visibility show or hide of message status
            if (isFailedMessage) {
                // Failed is tested before sending because a failed message also arrives with
                // isSending true. Unlike the file rows, the sending state shows its label here,
                // since text rows have no progress bar.
                readReceiptText.setText(R.string.message_failed);
                readReceiptText.setVisibility(View.VISIBLE);
            } else if (isSending) {
                readReceiptText.setText(R.string.message_sending);
                readReceiptText.setVisibility(View.VISIBLE);
            } else if (channel != null) {
                // Same rule as the own file row: zero shows the read-label text, and a positive
                // count hides the label.
                int readCount = channel.getReadReceipt(message);
                if (readCount > 0) {
                    readReceiptText.setVisibility(View.GONE);
                } else {
                    readReceiptText.setVisibility(View.VISIBLE);
                    readReceiptText.setText("읽음");
                }
            }

            // Show the date section only when this message starts a new day.
            if (hasSeparator) {
                dateSection.setVisibility(View.VISIBLE);
                dateText.setText(DateUtils.formatDate(message.getCreatedAt()));
            } else {
                dateSection.setVisibility(View.GONE);
            }

            // The preview container is always hidden; no preview content is bound in this row.
            urlPreviewContainer.setVisibility(View.GONE);

            timeReadSection.setVisibility(View.VISIBLE);
            timeText.setText(DateUtils.formatTime(message.getCreatedAt()));

            long tempCreatedTs = 0;

            if (position > 0) {
                tempCreatedTs = mMessageList.get(position - 1).getCreatedAt();
            }

            setTimeTextVisibility(message.getCreatedAt(), tempCreatedTs, timeText, timeReadSection);
        }
    }

    /**
     * Row for files and stickers from other users. It shares the sticker handling of the own file
     * row, and adds a profile image and the minute-based time rule, but shows no read or progress
     * state.
     */
    private class OtherFileMessageHolder extends RecyclerView.ViewHolder {
        TextView nicknameText;
        TextView timeText;
        TextView fileNameText;
        ImageView profileImage;
        TextView dateText;
        RelativeLayout dateSection;
        LinearLayout fileMessageLayout;
        CardView emoticonCard;
        CardView textconCard;

        ImageView emoticonThumbnail;
        ImageView textconThumbnail;
        ConstraintLayout timeReadSection;

        public OtherFileMessageHolder(View itemView) {
            super(itemView);

            nicknameText = itemView.findViewById(R.id.text_group_chat_nickname);
            timeText = itemView.findViewById(R.id.text_group_chat_time);
            fileNameText = itemView.findViewById(R.id.text_group_chat_file_name);
            profileImage = itemView.findViewById(R.id.image_group_chat_profile);
            dateText = itemView.findViewById(R.id.text_group_chat_date);
            TextView readReceiptText = itemView.findViewById(R.id.text_group_chat_read_receipt);
            dateSection = itemView.findViewById(R.id.rl_Chat_date_Section);
            fileMessageLayout = itemView.findViewById(R.id.layout_group_chat_file_message);
            emoticonCard = itemView.findViewById(R.id.card_group_chat_message_emogi);
            textconCard = itemView.findViewById(R.id.card_group_chat_message_txtcon);
            emoticonThumbnail = itemView.findViewById(R.id.image_group_chat_emogi_thumbnail);
            textconThumbnail = itemView.findViewById(R.id.image_group_chat_txtcon_thumbnail);
            timeReadSection = itemView.findViewById(R.id.cl_TimeReadSection);
        }

        private void setTimeTextVisibility(long ts1, long ts2, TextView view, ConstraintLayout timeReadSection) {
            String dateString = "";

            if (ts2 == 0L || !DateUtils.hasSameMinute(ts1, ts2)) {
                timeReadSection.setVisibility(View.VISIBLE);
                dateString = DateUtils.formatTime(ts1);
            } else {
                timeReadSection.setVisibility(View.GONE);
            }

            view.setText(dateString);
        }

        void bindOtherFileMessage(Context context, final FileMessage message, GroupChannel channel, boolean hasSeparator, boolean isMessageGrouped, boolean isMessageContinuous, final OnItemClickListener listener, int position) {

            fileNameText.setText(message.getName());

            if (channel != null) {
                channel.getReadReceipt(message);
            }

            if (hasSeparator) {
                dateSection.setVisibility(View.VISIBLE);
                dateText.setText(DateUtils.formatDate(message.getCreatedAt()));
            } else {
                dateSection.setVisibility(View.GONE);
            }

            // A sender without the fixed nickname, in a channel without a custom type, gets a
            // round profile image from their profile URL. Any other case shows the bundled
            // drawable. This line dereferences channel, so mChannel must be set. In the first
            // branch the nickname view is hidden, yet its text is still set when the older
            // neighbour is from another sender or day.
            if (!message.getSender().getNickname().equals("피터팬 확인매물 관리센터") && UtilsClass.isEmpty(channel.getCustomType())) {
                profileImage.setVisibility(View.VISIBLE);
                ImageUtils.displayRoundImageFromUrl(context, message.getSender().getProfileUrl(), profileImage);

                nicknameText.setVisibility(View.GONE);

                if (!isMessageContinuous) {
                    nicknameText.setText(message.getSender().getNickname());
                }
            } else {
                profileImage.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.ic_peterpan_office).into(profileImage);
            }

            // Same sticker selection and three-loop WebP handling as in bindMyFileMessage. Only
            // "emoticon" and "textcon" set card visibility.
            if (!UtilsClass.isEmpty(message.getCustomType())) {
                fileMessageLayout.setVisibility(View.GONE);

                MDEBUG.d("getCustomType : " + message.getCustomType());
                MDEBUG.d("getUrl : " + message.getUrl());

                RequestBuilder<Drawable> thumbReq;

                if (message.getCustomType().equals("emoticon")) {

                    MDEBUG.d("이모티콘은 이쪽으로");
                    MDEBUG.d("이모티콘은 이쪽으로 thumb : " + message.getUrl());

                    emoticonCard.setVisibility(View.VISIBLE);
                    textconCard.setVisibility(View.GONE);

                    thumbReq = Glide.with(mContext)
                            .load(message.getUrl())
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    if (resource instanceof WebpDrawable) {
                                        WebpDrawable webp = (WebpDrawable) resource;
                                        webp.setLoopCount(3);
                                    }
                                    return false;
                                }
                            });

                    thumbReq.into(emoticonThumbnail);
                } else if (message.getCustomType().equals("textcon")) {

                    emoticonCard.setVisibility(View.GONE);
                    textconCard.setVisibility(View.VISIBLE);

                    thumbReq = Glide.with(mContext)
                            .load(message.getUrl())
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    if (resource instanceof WebpDrawable) {
                                        WebpDrawable webp = (WebpDrawable) resource;
                                        webp.setLoopCount(3);
                                    }
                                    return false;
                                }
                            });

                    thumbReq.into(textconThumbnail);
                }

            } else {
                fileMessageLayout.setVisibility(View.VISIBLE);

                emoticonCard.setVisibility(View.GONE);
                textconCard.setVisibility(View.GONE);
            }

            if (listener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is told about every tap. A tap on an emoticon additionally
                        // reloads the sticker, as in the own file row.
                        listener.onFileMessageItemClick(message);

                        if (!UtilsClass.isEmpty(message.getCustomType())) {
                            if (message.getCustomType().equals("emoticon")) {
                                Glide.with(mContext)
                                        .load(message.getUrl())
                                        .listener(new RequestListener<Drawable>() {
                                            @Override
                                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                return false;
                                            }

                                            @Override
                                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                if (resource instanceof WebpDrawable) {
                                                    WebpDrawable webp = (WebpDrawable) resource;
                                                    webp.setLoopCount(3);
                                                }
                                                return false;
                                            }
                                        })
                                        .into(emoticonThumbnail);
                            }
                        }

                    }
                });
            }

            timeReadSection.setVisibility(View.VISIBLE);
            timeText.setText(DateUtils.formatTime(message.getCreatedAt()));

            // position - 1 is the newer neighbour. The newest row passes 0 and always shows its
            // time.
            long tempCreatedTs = 0;

            if (position > 0) {
                tempCreatedTs = mMessageList.get(position - 1).getCreatedAt();
            }

            setTimeTextVisibility(message.getCreatedAt(), tempCreatedTs, timeText, timeReadSection);
        }
    }

    /**
     * Row for image files from other users. It picks the profile image in the same way as the
     * other-user file row, and always loads from the server, because only the current user's own
     * pending uploads have a local Uri.
     */
    private class OtherImageFileMessageHolder extends RecyclerView.ViewHolder {
        TextView timeText;
        TextView nicknameText;
        ImageView thumbnailImage;
        ImageView profileImage;
        TextView dateText;
        RelativeLayout dateSection;

        public OtherImageFileMessageHolder(View itemView) {
            super(itemView);

            timeText = itemView.findViewById(R.id.text_group_chat_time);
            nicknameText = itemView.findViewById(R.id.text_group_chat_nickname);
            thumbnailImage = itemView.findViewById(R.id.image_group_chat_file_thumbnail);
            profileImage = itemView.findViewById(R.id.image_group_chat_profile);
            TextView readReceiptText = itemView.findViewById(R.id.text_group_chat_read_receipt);
            dateText = itemView.findViewById(R.id.text_group_chat_date);
            dateSection = itemView.findViewById(R.id.rl_Chat_date_Section);
        }

        void bindOtherImageMessage(Context context, final FileMessage message, GroupChannel channel, boolean hasSeparator, boolean isMessageGrouped, boolean isMessageContinuous, final OnItemClickListener listener) {
            timeText.setText(DateUtils.formatTime(message.getCreatedAt()));

            if (channel != null) {
                channel.getReadReceipt(message);
            }

            if (hasSeparator) {
                dateSection.setVisibility(View.VISIBLE);
                dateText.setText(DateUtils.formatDate(message.getCreatedAt()));
            } else {
                dateSection.setVisibility(View.GONE);
            }

            // Needs a non-null channel for getCustomType. Example: a regular sender in a plain
            // group channel gets their own round avatar, while a channel with any custom type
            // always shows the bundled drawable.
            if (!message.getSender().getNickname().equals("피터팬 확인매물 관리센터") && UtilsClass.isEmpty(channel.getCustomType())) {
                profileImage.setVisibility(View.VISIBLE);
                ImageUtils.displayRoundImageFromUrl(context, message.getSender().getProfileUrl(), profileImage);
                nicknameText.setVisibility(View.GONE);

                if (!isMessageContinuous) {
                    nicknameText.setText(message.getSender().getNickname());
                }
            } else {
                profileImage.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.ic_peterpan_office).into(profileImage);
            }

            // Same order as the own image row: the first thumbnail is used when present (the full
            // URL for GIFs), otherwise the full file URL.
            final List<FileMessage.Thumbnail> thumbnails = message.getThumbnails();
            if (thumbnails.size() > 0) {
                if (message.getType().toLowerCase().contains("gif")) {
                    ImageUtils.displayGifImageFromUrl(context, message.getUrl(), thumbnailImage, thumbnails.get(0).getUrl(), thumbnailImage.getDrawable());
                } else {
                    ImageUtils.displayImageFromUrl(context, thumbnails.get(0).getUrl(), thumbnailImage, thumbnailImage.getDrawable());
                }
            } else {
                if (message.getType().toLowerCase().contains("gif")) {
                    ImageUtils.displayGifImageFromUrl(context, message.getUrl(), thumbnailImage, null, thumbnailImage.getDrawable());
                } else {
                    ImageUtils.displayImageFromUrl(context, message.getUrl(), thumbnailImage, thumbnailImage.getDrawable());
                }
            }

            MDEBUG.d("getCustomType : " + message.getCustomType());
            MDEBUG.d("getUrl : " + message.getUrl());
            MDEBUG.d("getUrl : " + message.getUrl());

            if (listener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onFileMessageItemClick(message);
                    }
                });
            }
        }
    }

    /**
     * Row for other users' text messages. It picks the profile image, links phone numbers and the
     * two keyword patterns the same way as the own text row, and collapses the time section under
     * the minute rule.
     */
    private class OtherUserMessageHolder extends RecyclerView.ViewHolder {
        TextView messageText;
        TextView editedText;
        TextView timeText;
        TextView nicknameText;
        ImageView profileImage;
        TextView dateText;
        ViewGroup urlPreviewContainer;
        View paddingView;
        RelativeLayout dateSection;
        ConstraintLayout timeReadSection;

        public OtherUserMessageHolder(View itemView) {
            super(itemView);
            messageText = itemView.findViewById(R.id.text_group_chat_message);
            editedText = itemView.findViewById(R.id.text_group_chat_edited);
            timeText = itemView.findViewById(R.id.text_group_chat_time);
            nicknameText = itemView.findViewById(R.id.text_group_chat_nickname);
            profileImage = itemView.findViewById(R.id.image_group_chat_profile);
            TextView readReceiptText = itemView.findViewById(R.id.text_group_chat_read_receipt);
            dateText = itemView.findViewById(R.id.text_group_chat_date);
            urlPreviewContainer = itemView.findViewById(R.id.url_preview_container);
            paddingView = itemView.findViewById(R.id.view_group_chat_padding);
            TextView siteNameText = itemView.findViewById(R.id.text_url_preview_site_name);
            TextView titleText = itemView.findViewById(R.id.text_url_preview_title);
            TextView descriptionText = itemView.findViewById(R.id.text_url_preview_description);
            ImageView previewImage = itemView.findViewById(R.id.image_url_preview_main);
            dateSection = itemView.findViewById(R.id.rl_Chat_date_Section);

            timeReadSection = itemView.findViewById(R.id.cl_TimeReadSection);
        }

        private void setTimeTextVisibility(long ts1, long ts2, TextView view, ConstraintLayout timeReadSection) {
            String dateString = "";

            if (ts2 == 0L || !DateUtils.hasSameMinute(ts1, ts2)) {
                timeReadSection.setVisibility(View.VISIBLE);
                dateString = DateUtils.formatTime(ts1);
            } else {
                timeReadSection.setVisibility(View.GONE);
            }

            view.setText(dateString);
        }

        void bindOtherUserMessage(final Context context, final UserMessage message, GroupChannel channel, boolean hasSeparator, boolean isMessageGrouped, boolean isContinuous, final OnItemClickListener listener, final OnItemLongClickListener longListener, int position) {

            if (channel != null) {
                channel.getReadReceipt(message);
            }

            if (hasSeparator) {
                dateSection.setVisibility(View.VISIBLE);
                dateText.setText(DateUtils.formatDate(message.getCreatedAt()));
            } else {
                dateSection.setVisibility(View.GONE);
            }

            MDEBUG.d("OtherUserMessageHolder isContinuous : " + isContinuous);

            // The fixed-nickname and custom-type test matches the other incoming rows and needs a
            // non-null channel.
            if (!message.getSender().getNickname().equals("피터팬 확인매물 관리센터") && UtilsClass.isEmpty(channel.getCustomType())) {
                // Without a profile URL, any pending Glide load for this view is cancelled and the
                // image emptied. A recycled row therefore cannot keep showing the previous
                // sender's picture.
                if (!UtilsClass.isEmpty(message.getSender().getProfileUrl())) {
                    profileImage.setVisibility(View.VISIBLE);
                    ImageUtils.displayRoundImageFromUrl(context, message.getSender().getProfileUrl(), profileImage);
                } else {
                    profileImage.setVisibility(View.VISIBLE);
                    Glide.with(context).clear(profileImage);
                    profileImage.setImageDrawable(null);
                }
            } else {
                profileImage.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.ic_peterpan_office).into(profileImage);
            }

            // The nickname view is always hidden. Its text is set only when the older neighbour is
            // from a different sender or day, which is what isContinuous reports.
            nicknameText.setVisibility(View.GONE);
            if (!isContinuous) {
                nicknameText.setText(message.getSender().getNickname());
            }

            messageText.setText(message.getMessage());
            // Same empty-URL transform as the own text row: keyword matches get spans with an
            // empty URL, and phone matches get tel: links built from the matched text.
            Linkify.TransformFilter mTransform = new Linkify.TransformFilter() {
                @Override
                public String transformUrl(Matcher match, String url) {
                    return "";
                }
            };

            Pattern pattern = Pattern.compile("이동하기");
            Pattern phonePattern = Pattern.compile(phoneRegex);
            Pattern confirmPattern = Pattern.compile(confirmRegex);

            Linkify.addLinks(messageText, pattern, "", null, mTransform);
            Linkify.addLinks(messageText, phonePattern, "tel:");
            Linkify.addLinks(messageText, confirmPattern, "", null, mTransform);

            // If the message is edited, show "edited".
            if (message.getUpdatedAt() > 0) {
                editedText.setVisibility(View.VISIBLE);
            } else {
                editedText.setVisibility(View.GONE);
            }

            urlPreviewContainer.setVisibility(View.GONE);

            if (listener != null) {
                // Click listener.
                messageText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onUserMessageItemClick(message);

                    }
                });
            }

            timeReadSection.setVisibility(View.VISIBLE);
            timeText.setText(DateUtils.formatTime(message.getCreatedAt()));

            long tempCreatedTs = 0;

            if (position > 0) {
                // Reads the newer neighbour from mMessageList. Position 0 keeps 0, so the newest
                // row always shows its time.
                tempCreatedTs = mMessageList.get(position - 1).getCreatedAt();
            }

            setTimeTextVisibility(message.getCreatedAt(), tempCreatedTs, timeText, timeReadSection);
        }
    }

    /**
     * Row for other users' videos. It picks the profile image the same way as the other incoming
     * rows and shows only the first server thumbnail, with no local file or progress state.
     */
    private class OtherVideoFileMessageHolder extends RecyclerView.ViewHolder {
        TextView timeText;
        TextView nicknameText;
        ImageView thumbnailImage;
        ImageView profileImage;
        TextView dateText;
        RelativeLayout dateSection;

        public OtherVideoFileMessageHolder(View itemView) {
            super(itemView);

            timeText = itemView.findViewById(R.id.text_group_chat_time);
            nicknameText = itemView.findViewById(R.id.text_group_chat_nickname);
            thumbnailImage = itemView.findViewById(R.id.image_group_chat_file_thumbnail);
            profileImage = itemView.findViewById(R.id.image_group_chat_profile);
            TextView readReceiptText = itemView.findViewById(R.id.text_group_chat_read_receipt);
            dateText = itemView.findViewById(R.id.text_group_chat_date);
            dateSection = itemView.findViewById(R.id.rl_Chat_date_Section);
        }

        void bindOtherVideoMessage(Context context, final FileMessage message, GroupChannel channel, boolean hasSeparator, boolean isMessageGrouped, boolean isMessageContinuous, final OnItemClickListener listener) {
            timeText.setText(DateUtils.formatTime(message.getCreatedAt()));

            if (channel != null) {
                channel.getReadReceipt(message);
            }

            if (hasSeparator) {
                dateSection.setVisibility(View.VISIBLE);
                dateText.setText(DateUtils.formatDate(message.getCreatedAt()));
            } else {
                dateSection.setVisibility(View.GONE);
            }

            if (!message.getSender().getNickname().equals("피터팬 확인매물 관리센터") && UtilsClass.isEmpty(channel.getCustomType())) {
                profileImage.setVisibility(View.VISIBLE);
                ImageUtils.displayRoundImageFromUrl(context, message.getSender().getProfileUrl(), profileImage);
                nicknameText.setVisibility(View.GONE);

                if (!isMessageContinuous) {
                    nicknameText.setText(message.getSender().getNickname());
                }
            } else {
                profileImage.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.ic_peterpan_office).into(profileImage);
            }

            final List<FileMessage.Thumbnail> thumbnails = message.getThumbnails();
            // With no thumbnails, nothing is loaded into the image view in this bind.
            if (thumbnails.size() > 0) {
                ImageUtils.displayImageFromUrl(context, thumbnails.get(0).getUrl(), thumbnailImage, thumbnailImage.getDrawable());
            }

            if (listener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onFileMessageItemClick(message);
                    }
                });
            }
        }
    }

    /**
     * Row for the current user's videos. It has the same failed, sending and sent states,
     * progress-bar registration and numeric read count as the own image row, but never loads the
     * full video file, only a thumbnail.
     */
    private class MyVideoFileMessageHolder extends RecyclerView.ViewHolder {
        TextView timeText;
        ImageView thumbnailImage;
        TextView readReceiptText;
        CircleProgressBar progressBar;
        TextView dateText;
        RelativeLayout dateSection;

        public MyVideoFileMessageHolder(View itemView) {
            super(itemView);

            timeText = itemView.findViewById(R.id.text_group_chat_time);
            thumbnailImage = itemView.findViewById(R.id.image_group_chat_file_thumbnail);
            readReceiptText = itemView.findViewById(R.id.text_group_chat_read_receipt);
            progressBar = itemView.findViewById(R.id.circle_progress);
            dateText = itemView.findViewById(R.id.text_group_chat_date);
            dateSection = itemView.findViewById(R.id.rl_Chat_date_Section);
        }

        void bindMyVideoMessage(Context context, final FileMessage message, GroupChannel channel, boolean hasSeparator, boolean isMessageGrouped, boolean isSending, boolean isFailedMessage, final Uri tempFileMessageUri, final OnItemClickListener listener) {
            timeText.setText(DateUtils.formatTime(message.getCreatedAt()));

            // Failed is tested before sending for the same reason as in the other own-file rows: a
            // failed message is still pending with id 0.
            if (isFailedMessage) {
                readReceiptText.setText(R.string.message_failed);
                readReceiptText.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                mFileMessageMap.remove(message);
            } else if (isSending) {
                readReceiptText.setText(R.string.message_sending);
                readReceiptText.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                // The bar of a recycled row is detached from any earlier message before being
                // registered under this one.
                mFileMessageMap.values().remove(progressBar);
                mFileMessageMap.put(message, progressBar);
            } else {
                progressBar.setVisibility(View.GONE);
                mFileMessageMap.remove(message);

                if (channel != null) {
                    int readCount = channel.getReadReceipt(message);
                    if (readCount > 0) {
                        readReceiptText.setVisibility(View.VISIBLE);
                        readReceiptText.setText(String.valueOf(readCount));
                    } else {
                        readReceiptText.setVisibility(View.INVISIBLE);
                    }
                }
            }

            if (hasSeparator) {
                dateSection.setVisibility(View.VISIBLE);
                dateText.setText(DateUtils.formatDate(message.getCreatedAt()));
            } else {
                dateSection.setVisibility(View.GONE);
            }

            // While sending, show the local file; otherwise the server thumbnail.
            if (isSending && tempFileMessageUri != null) {
                ImageUtils.displayImageFromUrl(context, tempFileMessageUri.toString(), thumbnailImage, null);
            } else {
                final List<FileMessage.Thumbnail> thumbnails = message.getThumbnails();
                // Only the first server thumbnail is shown. With none, the view keeps whatever it
                // last displayed.
                if (thumbnails.size() > 0) {
                    ImageUtils.displayImageFromUrl(context, thumbnails.get(0).getUrl(), thumbnailImage, thumbnailImage.getDrawable());
                }
            }

            if (listener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onFileMessageItemClick(message);
                    }
                });
            }
        }
    }
}
