// Stand-in of the Channel messenger SDK (outside code, not served): the button that starts a new chat.
package com.dordavel.channel.plugin.android.view.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class ChatStartButton extends AppCompatButton {

    public ChatStartButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
