/*
 * Receives the outcome of a callback write; quitSession compresses on either outcome.
 */
package io.draveza.service.main.service.buffer;

public interface SendCallback {

  void onSuccess();

  void onError(Exception e);
}
