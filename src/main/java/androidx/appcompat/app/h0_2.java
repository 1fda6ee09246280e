package androidx.appcompat.app;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * The context look-up the app's screens use.
 */
public final class h0_2 {
    private h0_2() {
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
