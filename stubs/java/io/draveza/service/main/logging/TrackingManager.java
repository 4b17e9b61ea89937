/* Stand-in of the Draveza SDK's tracking manager (outside code): the stored session counter. */
package io.draveza.service.main.logging;

import io.draveza.service.main.event.EventStore;

public class TrackingManager {
    private static final TrackingManager INSTANCE = new TrackingManager();
    private final EventStore eventStore = new EventStore();

    public static TrackingManager getInstance() {
        return INSTANCE;
    }

    public int getSessionIndex() {
        return Preferences.getInstance().getSessionCount();
    }

    public void setSessionIndex(int index) {
        Preferences.getInstance().setSessionCount(index);
    }

    public EventStore getEventStore() {
        return eventStore;
    }
}
