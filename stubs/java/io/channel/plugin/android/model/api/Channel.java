// Stand-in of the Channel messenger SDK (outside code, not served): the channel (the app's support desk) that a plugin key opens.
package io.channel.plugin.android.model.api;

import io.channel.plugin.android.model.entity.ProfileEntity;

public class Channel implements ProfileEntity {

    private final String id;
    private final String name;
    private final String homepageUrl;
    private final String avatarUrl;

    public Channel(String id, String name, String homepageUrl, String avatarUrl) {
        this.id = id;
        this.name = name;
        this.homepageUrl = homepageUrl;
        this.avatarUrl = avatarUrl;
    }

    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getHomepageUrl() {
        return homepageUrl;
    }

    @Override
    public String getAvatarUrl() {
        return avatarUrl;
    }
}
