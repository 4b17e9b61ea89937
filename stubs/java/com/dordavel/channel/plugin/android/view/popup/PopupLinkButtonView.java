// Stand-in of the Channel messenger SDK (outside code, not served): a link button of a popup.
package com.dordavel.channel.plugin.android.view.popup;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.dordavel.channel.plugin.android.enumerate.ButtonColor;

public class PopupLinkButtonView extends AppCompatTextView {

    public PopupLinkButtonView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setPopupButtonColor(ButtonColor.COBALT);
    }

    public void setPopupButtonColor(ButtonColor color) {
        setTextColor(color.getColor());
    }
}
