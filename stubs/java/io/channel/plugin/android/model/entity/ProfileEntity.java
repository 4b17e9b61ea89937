// Stand-in of the Channel messenger SDK (outside code, not served): whatever shows with a name and an avatar.
package io.channel.plugin.android.model.entity;

public interface ProfileEntity {

    String getName();

    String getAvatarUrl();
}
