// Stand-in of the Channel messenger SDK (outside code, not served): the booted user.
package com.dordavel.channel.plugin.android.store;

import com.dordavel.channel.plugin.android.model.rest.User;

public class UserStore {

    private static UserStore instance = new UserStore();

    public final State<User> user = new State<>();

    public static UserStore get() {
        return instance;
    }

    /** Drops what the store holds (at shutdown). */
    public static void clear() {
        instance = new UserStore();
    }
}
