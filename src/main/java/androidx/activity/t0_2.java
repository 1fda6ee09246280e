package androidx.activity;

import java.lang.reflect.InvocationTargetException;

/**
 * The entry point of a component holder.
 */
public final class t0_2 {

    /**
     * The given entry point of a component: the holder itself when it implements the entry point,
     * else the component its generatedComponent() returns.
     */
    public static <T> T x(Class<T> entryPoint, Object holder) {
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
