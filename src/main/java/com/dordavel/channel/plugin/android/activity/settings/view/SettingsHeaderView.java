/*
 * Header that shows the current channel's name, homepage URL and avatar. Each constructor inflates
 * the layout into this view and caches the three children. Once attached to a window, the view
 * subscribes to ChannelSelector for the channel and for its name, and those callbacks write into
 * the cached children. In edit mode it skips the subscriptions, so the layout preview renders
 * without stores.
 */
package com.dordavel.channel.plugin.android.activity.settings.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.base.DisposableView;
import com.dordavel.channel.plugin.android.selector.ChannelSelector;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout;

import io.channel.plugin.android.model.api.Channel;

public class SettingsHeaderView extends DisposableView {
  private TextView textChannelName;
  private TextView textChannelUrl;
  private AvatarLayout avatarChannel;

  public SettingsHeaderView(Context context) {
    super(context);

    init(context);
  }

  public SettingsHeaderView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);

    init(context);
  }

  public SettingsHeaderView(Context context,
                            @Nullable AttributeSet attrs,
                            int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    init(context);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    // Layout editors run in edit mode, where the channel stores are not available.
    if (!isInEditMode()) {
      ChannelSelector.bindChannel(this::updateChannelInfo).bind(this);
      ChannelSelector.bindName(this::updateChannelName).bind(this);
    }
  }

  private void updateChannelInfo(Channel channel) {
    textChannelUrl.setText(channel.getHomepageUrl());
    // Hides the URL row when the homepage is null or empty.
    textChannelUrl.setVisibility(!TextUtils.isEmpty(channel.getHomepageUrl()) ? VISIBLE : GONE);
    avatarChannel.set(channel);
  }

  private void updateChannelName(String channelName) {
    textChannelName.setText(channelName);
  }

  @Initializer
  private void init(Context context) {
    // attachToRoot is true, so the returned view is this layout itself and the lookups below
    // search its children.
    View view = LayoutInflater.from(context).inflate(R.layout.ch_plugin_view_settings_header, this, true);

    textChannelName = view.findViewById(R.id.ch_textSettingsChannelName);
    textChannelUrl = view.findViewById(R.id.ch_textSettingsChannelUrl);
    avatarChannel = view.findViewById(R.id.ch_avatarSettingsChannel);
  }
}
