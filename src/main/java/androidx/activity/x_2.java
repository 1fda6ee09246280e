/*
 * Thin platform wrappers that set the notification delegate package, turn off status bar contrast
 * enforcement on a window, and set system gesture insets on an insets builder.
 */
package androidx.activity;

import android.app.NotificationManager;
import android.graphics.Insets;
import android.view.Window;
import android.view.WindowInsets;

public final class x_2 {

    public static void c(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    public static void e(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static void f(WindowInsets.Builder api30Impl, Insets sgi) {
        api30Impl.setSystemGestureInsets(sgi);
    }
}
