// Stand-in of the Channel messenger SDK (outside code, not served): a way to reach the channel outside the app (an app messenger).
package com.dordavel.channel.plugin.android.model.entity;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener;

public interface Contact {

    String getTitle();

    void setIcon(ImageView view);

    void doAction(@Nullable OnIntegrationClickListener listener);
}
