// Stand-in of the Channel messenger SDK (outside code, not served): a chat of the user: its messages (read on opening) and a box to write one.
// Without "chatId" the first message sent starts a new chat. An opened chat's message leaves the popup.
package com.dordavel.channel.plugin.android.activity.chat;

import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.base.BaseActivity;
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation;
import com.dordavel.channel.plugin.android.global.Api;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.User;
import com.dordavel.channel.plugin.android.model.rest.UserChat;
import com.dordavel.channel.plugin.android.network.LocalChannelServer;
import com.dordavel.channel.plugin.android.selector.ProfileSelector;
import com.dordavel.channel.plugin.android.store.PopupStore;
import com.dordavel.channel.plugin.android.store.UserChatStore;
import com.dordavel.channel.plugin.android.store.UserStore;
import com.dordavel.channel.plugin.android.util.ResUtils;

import io.channel.plugin.android.model.entity.ProfileEntity;

public class ChatActivity extends BaseActivity {

    @Nullable private String chatId;
    private TextView textMessages;

    @Override
    protected boolean onCreate() {
        init(R.layout.ch_plugin_activity_chat);
        initNavigation()
                .activateBackpress()
                .bindChannel()
                .addButton(GlobalNavigation.Button.EXIT);
        textMessages = findViewById(R.id.ch_textChatMessages);
        EditText editMessage = findViewById(R.id.ch_editChatMessage);
        findViewById(R.id.ch_buttonChatSend).setOnClickListener(v -> {
            User user = UserStore.get().user.get();
            if (user != null && editMessage.length() > 0) {
                Api.sendMessage(chatId, user.getId(), editMessage.getText().toString())
                        .call(this::onChatChanged)
                        .bind(this);
                editMessage.setText("");
            }
        });

        chatId = getIntent().getStringExtra("chatId");
        if (chatId != null) {
            Message shown = PopupStore.get().popupMessage.get();
            if (shown != null && chatId.equals(shown.getChatId())) {
                PopupStore.get().popupMessage.set(null);
            }
            Api.read(chatId).call(this::onChatChanged).bind(this);
        }
        return true;
    }

    private void onChatChanged(UserChat chat) {
        chatId = chat.getId();
        UserChatStore.get().sessions.put(chat.getId(), chat);
        StringBuilder text = new StringBuilder();
        for (Message message : LocalChannelServer.get().getMessages(chat.getId())) {
            ProfileEntity person = ProfileSelector.getProfile(message.getPersonType(), message.getPersonId());
            text.append(person != null ? person.getName() : ResUtils.getUnknown())
                    .append(": ").append(message.getPlainText()).append('\n');
        }
        textMessages.setText(text);
    }
}
