/* Stand-in of the Draveza SDK's network callback (outside code): whether the closing send went through. */
package io.draveza.service.main.interfaces;

public interface DravezaNetworkCallback {
    void complete(boolean complete);
}
