// Stand-in of the Channel messenger SDK (outside code, not served): the messenger's image loader (Glide).
package com.dordavel.channel.plugin.android.manager;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class GlideManager {

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
