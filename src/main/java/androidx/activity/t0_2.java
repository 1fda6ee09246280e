package androidx.activity;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import java.lang.reflect.InvocationTargetException;

/**
 * Helpers the app calls on owners: the coroutine scope of a lifecycle owner, and the entry point
 * of a component holder.
 */
public final class t0_2 {

    // The owner's lifecycle scope: its coroutines are cancelled when the owner is destroyed
    public static LifecycleCoroutineScope E(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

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

    // Theme storage (app.db.dao): the colour-list converters and the column look-up.

    private static final com.google.gson.Gson COLORS_GSON = new com.google.gson.Gson();

    /** A colour list as the JSON text stored in the colorList and colors columns; null stays null. */
    public static String O(com.example.lightningedge.model.ColorsArrayModel colors) {
        return colors == null ? null : COLORS_GSON.toJson(colors);
    }

    /** The colour list stored as JSON text; null stays null. */
    public static com.example.lightningedge.model.ColorsArrayModel Y(String json) {
        return json == null ? null
                : COLORS_GSON.fromJson(json, com.example.lightningedge.model.ColorsArrayModel.class);
    }

    /** The position of a named column in a query's result; an unknown name throws. */
    public static int C(android.database.Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
