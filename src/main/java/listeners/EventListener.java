package listeners;

/**
 * Receives an event in three steps: before, the event itself, after.
 */
public interface EventListener {

    /** When and where an event happened. */
    final class Details {
    }

    void beforeDispatch();

    void dispatch();

    void afterDispatch();
}
