// Stand-in of the Channel messenger SDK (outside code, not served): the campaign a message was sent by.
package com.dordavel.channel.plugin.android.model.rest;

public class Marketing {

    private final String id;

    public Marketing(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
