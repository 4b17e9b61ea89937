package io.draveza.service.main.service.buffer;

/**
 * Completion callback for ActionBuffer.quitSession, reporting success or the failure.
 */
public interface QuitCallback {

    void onSuccess();

    void onError(Exception e);
}
