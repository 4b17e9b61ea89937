// Stand-in of the Channel messenger SDK (outside code, not served): what the user does with the messenger outside its screens.
package com.dordavel.channel.plugin.android.action;

import com.dordavel.channel.plugin.android.store.PopupStore;

public class UserAction {

    /** The popup's message is dismissed. */
    public static void closePopUp() {
        PopupStore.get().popupMessage.set(null);
    }
}
