/* Stand-in of SendBird v3's OpenChannel: only named by the channel handler; the app opens none. */
package com.sendbird.android;

public class OpenChannel extends BaseChannel {
    OpenChannel(String url) {
        super(url);
    }
}
