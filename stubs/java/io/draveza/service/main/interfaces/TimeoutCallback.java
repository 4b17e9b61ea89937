/* Stand-in of the Draveza SDK's timeout callback (outside code). */
package io.draveza.service.main.interfaces;

public interface TimeoutCallback {
    void onTimeout();
}
