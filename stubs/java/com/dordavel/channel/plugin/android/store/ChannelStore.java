// Stand-in of the Channel messenger SDK (outside code, not served): the booted channel and its bot.
package com.dordavel.channel.plugin.android.store;

import io.channel.plugin.android.model.api.Bot;
import io.channel.plugin.android.model.api.Channel;

public class ChannelStore {

    private static ChannelStore instance = new ChannelStore();

    public final State<Channel> channelState = new State<>();
    public final State<Bot> bot = new State<>();

    public static ChannelStore get() {
        return instance;
    }

    /** Drops what the store holds (at shutdown). */
    public static void clear() {
        instance = new ChannelStore();
    }
}
