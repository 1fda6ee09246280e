package component;

import java.lang.reflect.InvocationTargetException;

/**
 * Entry points of a component holder (what Hilt's EntryPoints.get looks up; the app has no
 * generated Hilt graph).
 */
public final class EntryPoints {

    private EntryPoints() {
    }

    /**
     * The given entry point of a component: the holder itself when it implements the entry point,
     * else the component its generatedComponent() returns.
     */
    public static <T> T of(Class<T> entryPoint, Object holder) {
        Object component = holder;
        if (!entryPoint.isInstance(component)) {
            try {
                component = holder.getClass().getMethod("generatedComponent").invoke(holder);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                throw new IllegalStateException("No component for " + entryPoint.getName() + " in " + holder, e);
            }
        }
        return entryPoint.cast(component);
    }
}
