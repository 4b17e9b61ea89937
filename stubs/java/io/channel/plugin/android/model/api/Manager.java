// Stand-in of the Channel messenger SDK (outside code, not served): a manager of the channel.
package io.channel.plugin.android.model.api;

import io.channel.plugin.android.model.entity.PersonEntity;

public class Manager implements PersonEntity {

    private final String id;
    private final String name;
    private final String avatarUrl;
    private final boolean displayAsChannel;

    public Manager(String id, String name, String avatarUrl, boolean displayAsChannel) {
        this.id = id;
        this.name = name;
        this.avatarUrl = avatarUrl;
        this.displayAsChannel = displayAsChannel;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatarUrl() {
        return avatarUrl;
    }

    /** A manager shown under the channel's name and avatar instead of their own. */
    public boolean isDisplayAsChannel() {
        return displayAsChannel;
    }
}
