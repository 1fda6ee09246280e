/*
 * Thin wrappers over the platform back-event API. One registers a callback at default priority,
 * and the other casts an object to a callback, which throws for other types.
 */
package androidx.activity;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class p_2 {

    public static void d(OnBackInvokedDispatcher dispatcher,
                         OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }

    public static OnBackInvokedCallback a(Object object) {
        return (OnBackInvokedCallback) object;
    }
}
