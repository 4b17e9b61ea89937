// Stand-in of the Channel messenger SDK (outside code, not served): an avatar: the initial of the person's name.
package com.dordavel.channel.plugin.android.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import io.channel.plugin.android.model.entity.ProfileEntity;

public class AvatarLayout extends AppCompatTextView {

    public AvatarLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void set(@Nullable ProfileEntity profile) {
        String name = profile != null ? profile.getName() : null;
        setText(name != null && !name.isEmpty() ? name.substring(0, 1) : "?");
    }
}
