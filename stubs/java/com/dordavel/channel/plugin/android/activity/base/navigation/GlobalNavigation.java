// Stand-in of the Channel messenger SDK (outside code, not served): the top bar of a messenger screen: the channel's name, the user's unread
// count and its buttons.
package com.dordavel.channel.plugin.android.activity.base.navigation;

import android.view.View;
import android.widget.TextView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.base.BaseActivity;
import com.dordavel.channel.plugin.android.selector.ChannelSelector;
import com.dordavel.channel.plugin.android.selector.UserSelector;

public class GlobalNavigation {

    public enum Button { EXIT }

    private final BaseActivity activity;
    private boolean backpress;

    public GlobalNavigation(BaseActivity activity) {
        this.activity = activity;
        activity.findViewById(R.id.ch_buttonNavigationBack).setOnClickListener(v -> {
            if (backpress) {
                activity.onBackPressed();
            }
        });
    }

    public GlobalNavigation activateBackpress() {
        backpress = true;
        activity.findViewById(R.id.ch_buttonNavigationBack).setVisibility(View.VISIBLE);
        return this;
    }

    public GlobalNavigation bindChannel() {
        TextView title = activity.findViewById(R.id.ch_textNavigationTitle);
        ChannelSelector.bindName(title::setText).bind(activity);
        return this;
    }

    public GlobalNavigation bindUserAlertCount() {
        TextView alert = activity.findViewById(R.id.ch_textNavigationAlert);
        UserSelector.bindAlertCount(count -> {
            alert.setText(String.valueOf(count));
            alert.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }).bind(activity);
        return this;
    }

    /** The bar takes the channel's colour (the layout's, here). */
    public GlobalNavigation activateBackground() {
        activity.findViewById(R.id.ch_navigation).setBackgroundResource(R.color.ch_navigation_background);
        return this;
    }

    public GlobalNavigation addButton(Button button) {
        View exit = activity.findViewById(R.id.ch_buttonNavigationExit);
        exit.setVisibility(View.VISIBLE);
        exit.setOnClickListener(v -> activity.finish());
        return this;
    }
}
