package androidx.appcompat.app;

import android.app.NotificationChannel;

/**
 * Notification-channel set-up the sound service's notification uses.
 */
public final class s_2 {
    private s_2() {
    }

    /** The channel does not vibrate. */
    public static void l(NotificationChannel channel) {
        channel.enableVibration(false);
    }
}
