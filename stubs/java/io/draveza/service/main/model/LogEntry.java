/* Stand-in of the Draveza SDK's log entry (outside code): the SDK's own error and failure notes. */
package io.draveza.service.main.model;

public class LogEntry extends ContentEvent {
    public LogEntry(String key, String value) {
        super(key, value);
    }
}
