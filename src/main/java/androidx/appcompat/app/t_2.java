package androidx.appcompat.app;

import android.app.NotificationChannel;

/**
 * Notification-channel set-up the sound service's notification uses.
 */
public final class t_2 {
    private t_2() {
    }

    /** The channel shows no badge on the launcher icon. */
    public static void h(NotificationChannel channel) {
        channel.setShowBadge(false);
    }
}
