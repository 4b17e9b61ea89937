// Stand-in of the Channel messenger SDK (outside code, not served): a row of the chats list: who wrote last, the last message, its time and the
// unread count.
package com.dordavel.channel.plugin.android.activity.common.userchat.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.common.userchat.listener.OnChatClickListener;
import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem;
import com.dordavel.channel.plugin.android.activity.common.userchat.model.UserChatItem;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.selector.ProfileSelector;
import com.dordavel.channel.plugin.android.util.ResUtils;
import com.dordavel.channel.plugin.android.util.TimeUtils;

import io.channel.plugin.android.model.entity.ProfileEntity;

public class ChatHolder extends RecyclerView.ViewHolder {

    private final TextView textName;
    private final TextView textMessage;
    private final TextView textTime;
    private final TextView textAlert;
    @Nullable private ChatItem item;

    private ChatHolder(View view, @Nullable OnChatClickListener listener) {
        super(view);
        textName = view.findViewById(R.id.ch_textChatName);
        textMessage = view.findViewById(R.id.ch_textChatMessage);
        textTime = view.findViewById(R.id.ch_textChatTime);
        textAlert = view.findViewById(R.id.ch_textChatAlert);
        if (listener != null) {
            view.setOnClickListener(v -> listener.onChatItemClick(item));
            view.setOnLongClickListener(v -> {
                listener.onChatItemLongClick(item);
                return true;
            });
        }
    }

    public static ChatHolder newInstance(ViewGroup parent, @Nullable OnChatClickListener listener) {
        return new ChatHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ch_plugin_item_chat, parent, false), listener);
    }

    public void bind(ChatItem item) {
        this.item = item;
        UserChatItem chat = (UserChatItem) item;
        Message message = chat.getUserChat().getLastMessage();
        ProfileEntity person = message != null
                ? ProfileSelector.getProfile(message.getPersonType(), message.getPersonId()) : null;
        textName.setText(person != null ? person.getName() : ResUtils.getUnknown());
        textMessage.setText(message != null ? message.getPlainText() : "");
        textTime.setText(TimeUtils.getTime(item.getUpdatedAt()));
        textAlert.setText(String.valueOf(chat.getAlert()));
        textAlert.setVisibility(chat.getAlert() > 0 ? View.VISIBLE : View.GONE);
    }
}
