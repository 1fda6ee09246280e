package events;

/**
 * Hands events to listeners.
 */
public final class EventDispatcher {

    private EventDispatcher() {
    }

    /** One event: invoke delivers it to one listener. */
    public interface Event {
        void invoke(Object listener);
    }
}
