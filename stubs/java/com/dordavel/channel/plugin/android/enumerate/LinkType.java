// Stand-in of the Channel messenger SDK (outside code, not served): what a link opens.
package com.dordavel.channel.plugin.android.enumerate;

public enum LinkType {
    URL
}
