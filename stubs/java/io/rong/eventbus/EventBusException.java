// Stand-in for the EventBus shipped inside RongIM (io.rong.eventbus), which no registry serves.
// Thrown on a wrong registration or a failing subscriber call.
package io.rong.eventbus;

public class EventBusException extends RuntimeException {
    public EventBusException(String message) {
        super(message);
    }

    public EventBusException(String message, Throwable cause) {
        super(message, cause);
    }
}
