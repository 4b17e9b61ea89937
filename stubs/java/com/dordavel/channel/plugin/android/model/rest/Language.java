// Stand-in of the Channel messenger SDK (outside code, not served): a language the messenger can be shown in.
package com.dordavel.channel.plugin.android.model.rest;

public class Language {

    private final String code;
    private final String name;

    public Language(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
