// Stand-in of the Channel messenger SDK (outside code, not served): the stock buttons of ChannelDialog.
package com.dordavel.channel.plugin.android.enumerate;

public enum ButtonType {
    CANCEL
}
