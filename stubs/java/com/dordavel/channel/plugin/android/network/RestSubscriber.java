// Stand-in of the Channel messenger SDK (outside code, not served): hears the outcome of a request.
package com.dordavel.channel.plugin.android.network;

public abstract class RestSubscriber<T> {

    public void onNext(T data) {
    }

    public void onError(RetrofitException error) {
    }

    public void onCompleted() {
    }
}
