// Stand-in of the Channel messenger SDK (outside code, not served): binds to the booted channel.
package com.dordavel.channel.plugin.android.selector;

import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.bind.StoreBinder;
import com.dordavel.channel.plugin.android.enumerate.StartButtonState;
import com.dordavel.channel.plugin.android.store.ChannelStore;
import com.dordavel.rx.functions.Action1;

import io.channel.plugin.android.model.api.Channel;

public class ChannelSelector {

    public static Binder bindChannel(Action1<Channel> action) {
        return new StoreBinder(() -> {
            Channel channel = ChannelStore.get().channelState.get();
            if (channel != null) {
                action.call(channel);
            }
        }, ChannelStore.get().channelState);
    }

    public static Binder bindName(Action1<String> action) {
        return bindChannel(channel -> action.call(channel.getName()));
    }

    /** A new chat can be started while a channel is booted. */
    public static Binder bindStartButtonState(Action1<StartButtonState> action) {
        return new StoreBinder(() -> action.call(ChannelStore.get().channelState.get() != null
                ? StartButtonState.ENABLED : StartButtonState.DISABLED), ChannelStore.get().channelState);
    }
}
