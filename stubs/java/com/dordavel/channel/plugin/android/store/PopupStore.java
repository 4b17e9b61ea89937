// Stand-in of the Channel messenger SDK (outside code, not served): the message that the popup shows.
package com.dordavel.channel.plugin.android.store;

import com.dordavel.channel.plugin.android.model.rest.Message;

public class PopupStore {

    private static PopupStore instance = new PopupStore();

    public final State<Message> popupMessage = new State<>();

    public static PopupStore get() {
        return instance;
    }

    /** Drops what the store holds (at shutdown). */
    public static void clear() {
        instance = new PopupStore();
    }
}
