// Stand-in of the Channel messenger SDK (outside code, not served): the animation of a screen change (NONE: none).
package com.dordavel.channel.plugin.android.enumerate;

public enum Transition {
    NONE
}
