package providers;

/**
 * Gives a value on request.
 */
public interface Provider<T> {
    T get();
}
