// Stand-in of the Channel messenger SDK (outside code, not served): the channel's bot.
package com.dordavel.channel.plugin.android.selector;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.store.ChannelStore;

import io.channel.plugin.android.model.api.Bot;

public class BotSelector {

    @Nullable
    public static Bot getDefaultBot() {
        return ChannelStore.get().bot.get();
    }
}
