// Stand-in of the Channel messenger SDK (outside code, not served): binds to the lounge's preview and fetches.
package com.dordavel.channel.plugin.android.selector;

import com.dordavel.channel.plugin.android.activity.lounge.enumerate.PreviewState;
import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.bind.StoreBinder;
import com.dordavel.channel.plugin.android.enumerate.SocketStatus;
import com.dordavel.channel.plugin.android.store.ChannelStore;
import com.dordavel.channel.plugin.android.store.SocketStore;
import com.dordavel.rx.functions.Action1;

public class LoungeSelector {

    /** The preview follows the connection. */
    public static Binder bindPreviewState(Action1<PreviewState> action) {
        return new StoreBinder(() -> action.call(
                SocketStore.get().socketState.get() == SocketStatus.READY
                        ? PreviewState.COMPLETE : PreviewState.FAILED), SocketStore.get().socketState);
    }

    /** The lounge is fetched again for each channel booted. */
    public static Binder bindFetchEvent(Runnable fetch) {
        return new StoreBinder(fetch, ChannelStore.get().channelState);
    }
}
