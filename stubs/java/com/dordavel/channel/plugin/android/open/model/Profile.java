// Stand-in of the Channel messenger SDK (outside code, not served): the profile the app boots the user with.
package com.dordavel.channel.plugin.android.open.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class Profile {

    private String name;
    private String mobileNumber;
    private String avatarUrl;
    private final Map<String, Object> properties = new LinkedHashMap<>();

    public static Profile create() {
        return new Profile();
    }

    public Profile setName(String name) {
        this.name = name;
        return this;
    }

    public Profile setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
        return this;
    }

    public Profile setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
    }

    public Profile setProperty(String key, Object value) {
        properties.put(key, value);
        return this;
    }

    public String getName() {
        return name;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }
}
