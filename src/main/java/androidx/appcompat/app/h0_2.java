package androidx.appcompat.app;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * View and context look-ups the app's hand-written bindings and screens use.
 */
public final class h0_2 {
    private h0_2() {
    }

    /**
     * The view with this id among the descendants of root (root itself not included), or null:
     * what generated view bindings use (ViewBindings.findChildViewById).
     */
    public static <T extends View> T q(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }

    /** The Application behind a context, unwrapping ContextWrappers. */
    public static Application r(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Application) {
                return (Application) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        throw new IllegalStateException("No Application behind " + context);
    }
}
