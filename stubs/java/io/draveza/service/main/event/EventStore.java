/* Stand-in of the Draveza SDK's event store (outside code): the shared store a session names. */
package io.draveza.service.main.event;

public class EventStore {
}
