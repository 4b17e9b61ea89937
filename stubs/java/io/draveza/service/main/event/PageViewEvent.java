/* Stand-in of the Draveza SDK's page view event (outside code): a named screen of an activity. */
package io.draveza.service.main.event;

public class PageViewEvent {
    private final Object owner;
    private final String screenName;
    private final boolean forced;

    public PageViewEvent(Object owner, String screenName, boolean forced) {
        this.owner = owner;
        this.screenName = screenName;
        this.forced = forced;
    }

    public Object getOwner() {
        return owner;
    }

    public String getScreenName() {
        return screenName;
    }

    public boolean isForced() {
        return forced;
    }
}
