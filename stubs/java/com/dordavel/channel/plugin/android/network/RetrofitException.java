// Stand-in of the Channel messenger SDK (outside code, not served): the failure of a request.
package com.dordavel.channel.plugin.android.network;

public class RetrofitException extends RuntimeException {

    public RetrofitException(String message) {
        super(message);
    }
}
