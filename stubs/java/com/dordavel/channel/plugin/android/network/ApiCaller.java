// Stand-in of the Channel messenger SDK (outside code, not served): runs a request against the messenger's service (LocalChannelServer) and hands its
// outcome to the caller's functions.
package com.dordavel.channel.plugin.android.network;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.bind.Binder;

public class ApiCaller<T> {

    public interface SuccessFunction<T> {
        void call(T data);
    }

    public interface ErrorFunction {
        void call(RetrofitException error);
    }

    public interface CompleteFunction {
        void call();
    }

    public interface Request<T> {
        T run() throws RetrofitException;
    }

    private final Request<T> request;
    @Nullable private ErrorFunction onError;
    @Nullable private CompleteFunction onComplete;

    public ApiCaller(Request<T> request) {
        this.request = request;
    }

    public ApiCaller<T> onError(ErrorFunction onError) {
        this.onError = onError;
        return this;
    }

    public ApiCaller<T> onComplete(CompleteFunction onComplete) {
        this.onComplete = onComplete;
        return this;
    }

    public Binder call() {
        return call(null);
    }

    public Binder call(@Nullable SuccessFunction<T> onSuccess) {
        return run(new RestSubscriber<T>() {
            @Override
            public void onNext(T data) {
                if (onSuccess != null) {
                    onSuccess.call(data);
                }
            }

            @Override
            public void onError(RetrofitException error) {
                if (onError != null) {
                    onError.call(error);
                }
            }

            @Override
            public void onCompleted() {
                if (onComplete != null) {
                    onComplete.call();
                }
            }
        });
    }

    /** The service is in memory, so the request is done when this returns. */
    public Binder run(RestSubscriber<T> subscriber) {
        try {
            subscriber.onNext(request.run());
        } catch (RetrofitException e) {
            subscriber.onError(e);
        }
        subscriber.onCompleted();
        return new Binder() {
            @Override
            public void unbind() {
            }
        };
    }
}
