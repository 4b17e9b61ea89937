/* Stand-in of the Draveza SDK's custom log item (outside code). */
package io.draveza.service.main.model;

public class DravezaCustomLogItem extends ContentEvent {
    public DravezaCustomLogItem(String key, String value) {
        super(key, value);
    }
}
