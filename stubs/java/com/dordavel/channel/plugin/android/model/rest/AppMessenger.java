// Stand-in of the Channel messenger SDK (outside code, not served): an app messenger the channel can be reached in.
package com.dordavel.channel.plugin.android.model.rest;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener;
import com.dordavel.channel.plugin.android.manager.GlideManager;
import com.dordavel.channel.plugin.android.model.entity.Contact;

public class AppMessenger implements Contact {

    private final String name;
    private final String iconUrl;

    public AppMessenger(String name, String iconUrl) {
        this.name = name;
        this.iconUrl = iconUrl;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public void setIcon(ImageView view) {
        GlideManager.with(view.getContext()).load(iconUrl).into(view);
    }

    @Override
    public void doAction(@Nullable OnIntegrationClickListener listener) {
        if (listener != null) {
            listener.onAppMessengerClick(this);
        }
    }
}
