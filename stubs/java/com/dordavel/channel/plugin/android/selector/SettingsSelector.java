// Stand-in of the Channel messenger SDK (outside code, not served): binds to the messenger's settings.
package com.dordavel.channel.plugin.android.selector;

import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.bind.StoreBinder;
import com.dordavel.channel.plugin.android.open.option.Language;
import com.dordavel.channel.plugin.android.store.SettingsStore;
import com.dordavel.rx.functions.Action1;

public class SettingsSelector {

    public static Binder bindLanguage(Action1<Language> action) {
        return new StoreBinder(() -> action.call(SettingsStore.get().language.get()),
                SettingsStore.get().language);
    }
}
