// Stand-in of the Channel messenger SDK (outside code, not served): the channel's profile fields.
package io.channel.plugin.android.model.response;

import androidx.annotation.Nullable;

import io.channel.plugin.android.model.api.ProfileSchema;

import java.util.List;

public class ProfileSchemaResponse {

    @Nullable private final List<ProfileSchema> profileSchemas;

    public ProfileSchemaResponse(@Nullable List<ProfileSchema> profileSchemas) {
        this.profileSchemas = profileSchemas;
    }

    @Nullable
    public List<ProfileSchema> getProfileSchemas() {
        return profileSchemas;
    }
}
