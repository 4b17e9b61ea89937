// Stand-in of the Channel messenger SDK (outside code, not served): who wrote a message.
package com.dordavel.channel.plugin.android.selector;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.store.ChannelStore;
import com.dordavel.channel.plugin.android.store.ManagerStore;
import com.dordavel.channel.plugin.android.store.UserStore;

import io.channel.plugin.android.model.entity.ProfileEntity;
import io.channel.plugin.android.model.entity.PersonEntity;

public class ProfileSelector {

    /** The user, a manager or the bot; null when the person is not known. */
    @Nullable
    public static ProfileEntity getProfile(String personType, String personId) {
        PersonEntity person;
        if ("user".equals(personType)) {
            person = UserStore.get().user.get();
        } else if ("manager".equals(personType)) {
            person = ManagerStore.get().managers.get().get(personId);
        } else if ("bot".equals(personType)) {
            person = ChannelStore.get().bot.get();
        } else {
            return null;
        }
        return person != null && person.getId().equals(personId) ? person : null;
    }
}
