// Stand-in of the Channel messenger SDK (outside code, not served): a bot of the channel.
package io.channel.plugin.android.model.api;

import io.channel.plugin.android.model.entity.PersonEntity;

public class Bot implements PersonEntity {

    private final String id;
    private final String name;
    private final String avatarUrl;

    public Bot(String id, String name, String avatarUrl) {
        this.id = id;
        this.name = name;
        this.avatarUrl = avatarUrl;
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
}
