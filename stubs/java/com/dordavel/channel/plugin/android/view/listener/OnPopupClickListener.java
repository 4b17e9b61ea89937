// Stand-in of the Channel messenger SDK (outside code, not served): hears a click on a popup's message.
package com.dordavel.channel.plugin.android.view.listener;

public interface OnPopupClickListener {

    void onPopupClick(String chatId);
}
