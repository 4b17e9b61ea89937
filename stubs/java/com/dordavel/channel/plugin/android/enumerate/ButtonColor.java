// Stand-in of the Channel messenger SDK (outside code, not served): the colour variants of a popup's link buttons.
package com.dordavel.channel.plugin.android.enumerate;

public enum ButtonColor {
    COBALT(0xFF3A5EDB), GREEN(0xFF1C8A3A), ORANGE(0xFFE0701B), RED(0xFFD6332C), BLACK(0xFF222222);

    private final int color;

    ButtonColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    /** An unknown or missing variant is cobalt. */
    public static ButtonColor fromString(String variant) {
        for (ButtonColor value : values()) {
            if (value.name().equalsIgnoreCase(variant)) {
                return value;
            }
        }
        return COBALT;
    }
}
