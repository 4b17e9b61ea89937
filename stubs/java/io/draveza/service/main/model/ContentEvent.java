/* Stand-in of the Draveza SDK's content event (outside code): a key and value the app logs. */
package io.draveza.service.main.model;

public class ContentEvent {
    private final String key;
    private final String value;

    public ContentEvent(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() { return key; }
    public String getValue() { return value; }
}
