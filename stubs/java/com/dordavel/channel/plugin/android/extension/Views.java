// Stand-in of the Channel messenger SDK (outside code, not served): view helpers.
package com.dordavel.channel.plugin.android.extension;

import android.view.View;

import androidx.annotation.Nullable;

public class Views {

    public static void setVisibility(@Nullable View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
