// Stand-in of the Channel messenger SDK (outside code, not served): the language the messenger shows.
package com.dordavel.channel.plugin.android.store;

import com.dordavel.channel.plugin.android.open.option.Language;

public class SettingsStore {

    private static SettingsStore instance = new SettingsStore();

    public final State<Language> language = new State<>(Language.KOREAN);

    public static SettingsStore get() {
        return instance;
    }

    /** Drops what the store holds (at shutdown). */
    public static void clear() {
        instance = new SettingsStore();
    }
}
