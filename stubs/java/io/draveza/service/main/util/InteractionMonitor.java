/* Stand-in of the Draveza SDK's interaction monitor (outside code): whether the user has touched the screen since it was last marked idle. */
package io.draveza.service.main.util;

public class InteractionMonitor {
    private static final InteractionMonitor INSTANCE = new InteractionMonitor();
    private volatile boolean idle = true;

    public static InteractionMonitor getInstance() {
        return INSTANCE;
    }

    public void setTouchDown(boolean down) {
        if (down) idle = false;
    }

    public void setIdle(boolean idle) {
        this.idle = idle;
    }
}
