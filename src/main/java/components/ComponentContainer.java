package components;

import java.util.Set;

/**
 * Gives a component the other components it needs.
 */
public interface ComponentContainer {
    /** Every registered component of the given type. */
    <T> Set<T> getAll(Class<T> type);
}
