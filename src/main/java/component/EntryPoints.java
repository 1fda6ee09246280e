package component;

/**
 * Entry points of a component holder (what Hilt's EntryPoints.get looks up; the app has no
 * generated Hilt graph).
 */
public final class EntryPoints {

    private EntryPoints() {
    }

    /**
     * The given entry point of a component: the holder itself when it implements the entry point,
     * else the component that the holder (a ComponentHolder) gives.
     */
    public static <T> T of(Class<T> entryPoint, Object holder) {
        Object component = holder;
        if (!entryPoint.isInstance(component)) {
            if (!(holder instanceof ComponentHolder)) {
                throw new IllegalStateException("No component for " + entryPoint.getName() + " in " + holder);
            }
            component = ((ComponentHolder) holder).generatedComponent();
        }
        return entryPoint.cast(component);
    }
}
