/* Stand-in of the Draveza SDK's queued action (outside code): an event number and its object. */
package io.draveza.service.main.event;

public class DravezaSdkAction {
    private final int event;
    private final Object object;

    public DravezaSdkAction(int event, Object object) {
        this.event = event;
        this.object = object;
    }

    public int getEvent() {
        return event;
    }

    public Object getObject() {
        return object;
    }
}
