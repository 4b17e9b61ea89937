package io.draveza.service.main.service.buffer;

/**
 * Completion callback for ActionBuffer.sendAll, reporting success or the failure.
 */
public interface Callback2 {

    void onSuccess();

    void onError(Exception e);
}
