package deferred;

/**
 * A value that may arrive later. Handlers given to whenAvailable run once it is there.
 */
public interface Deferred<T> {

    interface DeferredHandler<T> {
        void handle(ValueProvider<T> provider);
    }

    void whenAvailable(DeferredHandler<T> handler);
}
