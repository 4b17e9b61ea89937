// Stand-in of the Channel messenger SDK (outside code, not served): a field of the user's profile that the channel asks for.
package io.channel.plugin.android.model.api;

public class ProfileSchema {

    private final String key;
    private final String name;

    public ProfileSchema(String key, String name) {
        this.key = key;
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}
