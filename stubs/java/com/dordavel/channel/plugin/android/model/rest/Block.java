// Stand-in of the Channel messenger SDK (outside code, not served): a text block of a message.
package com.dordavel.channel.plugin.android.model.rest;

public class Block {

    private final String value;

    public Block(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
