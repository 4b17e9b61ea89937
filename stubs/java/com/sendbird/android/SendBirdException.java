/* Stand-in of SendBird v3's SendBirdException (SendBird isn't served). */
package com.sendbird.android;

public class SendBirdException extends Exception {
    private final int code;

    public SendBirdException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
