// Stand-in of the Channel messenger SDK (outside code, not served): the booted user (the app's member).
package com.dordavel.channel.plugin.android.model.rest;

import io.channel.plugin.android.model.entity.PersonEntity;

import java.util.Map;

public class User implements PersonEntity {

    private final String id;
    private final String name;
    private final String mobileNumber;
    private final String avatarUrl;
    private final Map<String, Object> profile;
    private final String language;
    private final boolean unsubscribeTexting;
    private final boolean unsubscribeEmail;

    public User(String id, String name, String mobileNumber, String avatarUrl,
                Map<String, Object> profile, String language,
                boolean unsubscribeTexting, boolean unsubscribeEmail) {
        this.id = id;
        this.name = name;
        this.mobileNumber = mobileNumber;
        this.avatarUrl = avatarUrl;
        this.profile = profile;
        this.language = language;
        this.unsubscribeTexting = unsubscribeTexting;
        this.unsubscribeEmail = unsubscribeEmail;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    @Override
    public String getAvatarUrl() {
        return avatarUrl;
    }

    public Map<String, Object> getProfile() {
        return profile;
    }

    public String getLanguage() {
        return language;
    }

    public boolean isUnsubscribeTexting() {
        return unsubscribeTexting;
    }

    public boolean isUnsubscribeEmail() {
        return unsubscribeEmail;
    }
}
