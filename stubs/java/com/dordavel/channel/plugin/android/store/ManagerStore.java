// Stand-in of the Channel messenger SDK (outside code, not served): the channel's managers known from chats, by id.
package com.dordavel.channel.plugin.android.store;

import io.channel.plugin.android.model.api.Manager;

public class ManagerStore {

    private static ManagerStore instance = new ManagerStore();

    public final MapState<String, Manager> managers = new MapState<>();

    public static ManagerStore get() {
        return instance;
    }

    /** Drops what the store holds (at shutdown). */
    public static void clear() {
        instance = new ManagerStore();
    }
}
