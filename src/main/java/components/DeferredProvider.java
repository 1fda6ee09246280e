package components;

import deferred.Deferred;
import deferred.ValueProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * A deferred value: handlers wait in a list until set supplies the value, then each runs once, in
 * the order it was given; a handler given afterwards runs at once. get answers null until then.
 */
public final class DeferredProvider<T> implements Deferred<T>, ValueProvider<T> {
    private final List<DeferredHandler<T>> waiting = new ArrayList<>();
    private volatile T value;

    @Override
    public T get() {
        return value;
    }

    @Override
    public void whenAvailable(DeferredHandler<T> handler) {
        synchronized (this) {
            if (value == null) {
                waiting.add(handler);
                return;
            }
        }
        handler.handle(this);
    }

    /** Supplies the value and runs the waiting handlers. */
    public void set(T value) {
        List<DeferredHandler<T>> toRun;
        synchronized (this) {
            this.value = value;
            toRun = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (DeferredHandler<T> handler : toRun) {
            handler.handle(this);
        }
    }
}
