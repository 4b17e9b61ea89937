// Stand-in of the Channel messenger SDK (outside code, not served): the messenger's dialog: title, description and a row of buttons.
package com.dordavel.channel.plugin.android.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordavel.channel.plugin.android.enumerate.ButtonType;
import com.dordavel.channel.plugin.android.util.ResUtils;

public class ChannelDialog {

    private final Dialog dialog;
    private final TextView title;
    private final TextView description;
    private final LinearLayout buttons;

    public ChannelDialog(Context context) {
        dialog = new Dialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        title = new TextView(context);
        description = new TextView(context);
        buttons = new LinearLayout(context);
        layout.addView(title);
        layout.addView(description);
        layout.addView(buttons);
        dialog.setContentView(layout);
    }

    public ChannelDialog setTitle(String text) {
        title.setText(text);
        return this;
    }

    public ChannelDialog setDescription(String text) {
        description.setText(text);
        return this;
    }

    public ChannelDialog addButton(ButtonType type) {
        return addButton(ResUtils.getString("ch.common.cancel"), 0xFFEEEEEE, 0xFF222222, null);
    }

    /** The dialog closes after the listener runs. */
    public ChannelDialog addButton(String text, int backgroundColor, int textColor,
                                   View.OnClickListener listener) {
        Button button = new Button(dialog.getContext());
        button.setText(text);
        button.setBackgroundColor(backgroundColor);
        button.setTextColor(textColor);
        button.setOnClickListener(view -> {
            if (listener != null) {
                listener.onClick(view);
            }
            dialog.dismiss();
        });
        buttons.addView(button, new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return this;
    }

    public ChannelDialog allowBackpress(boolean allow) {
        dialog.setCancelable(allow);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
