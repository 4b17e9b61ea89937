/*
 * Base for message items stamped with their creation time and carrying a default bot; the creation
 * time also serves as the item's primary key.
 */
package com.dordavel.channel.plugin.android.activity.chat.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.selector.BotSelector;
import com.dordavel.channel.plugin.android.util.TimeUtils;

import io.channel.plugin.android.model.api.Bot;
import io.channel.plugin.android.model.entity.PersonEntity;

public abstract class InitMessageItem implements MessageItem {

    @NonNull private long createdAt;
    @Nullable private PersonEntity defaultBot;

    InitMessageItem() {
        this(null);
    }

    InitMessageItem(@Nullable Bot defaultBot) {
        this.createdAt = TimeUtils.getCurrentTime();
        // A null argument, including the one from the no-argument constructor, falls back to the
        // selector's default bot, which may itself be null.
        this.defaultBot = defaultBot != null ? defaultBot : BotSelector.getDefaultBot();
    }

    public long getCreatedAt() {
        return createdAt;
    }

    @Nullable
    public PersonEntity getDefaultBot() {
        return defaultBot;
    }

    @Override
    public Long getPrimaryKey() {
        // Two items built at the same current time share this key.
        return createdAt;
    }

}
