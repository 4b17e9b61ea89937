// Stand-in of the Channel messenger SDK (outside code, not served): the language the app sets for the messenger.
package com.dordavel.channel.plugin.android.open.option;

public enum Language {
    KOREAN("ko"), ENGLISH("en"), JAPANESE("ja");

    private final String code;

    Language(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static Language fromCode(String code) {
        for (Language language : values()) {
            if (language.code.equals(code)) {
                return language;
            }
        }
        return KOREAN;
    }
}
