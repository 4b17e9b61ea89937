// Stand-in of the Channel messenger SDK (outside code, not served): a person who writes in a chat (user, manager, bot).
package io.channel.plugin.android.model.entity;

public interface PersonEntity extends ProfileEntity {

    String getId();
}
