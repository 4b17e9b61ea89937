// Stand-in of the Channel messenger SDK (outside code, not served): hears a click on an app messenger.
package com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger;

import com.dordavel.channel.plugin.android.model.rest.AppMessenger;

public interface OnIntegrationClickListener {

    void onAppMessengerClick(AppMessenger appMessenger);
}
