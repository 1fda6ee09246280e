package app.util;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Context look-ups, as Hilt's own Contexts has them (Hilt is not on the class path): the
 * edge-colour fragment finds its Application through getApplication.
 */
public final class Contexts {
    private Contexts() {
    }

    /** The Application behind a context, unwrapping ContextWrappers. */
    public static Application getApplication(Context context) {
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
