// Stand-in: a platform helper the app reaches under the Vungle SDK's package (not rebuilt here).
// It creates a notification channel, for real.
package com.vungle.ads.internal.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class e_2 {

    private e_2() {
    }

    /**
     * A channel whose id is also its name, with low importance (no sound).
     */
    public static NotificationChannel b(String id) {
        return new NotificationChannel(id, id, NotificationManager.IMPORTANCE_LOW);
    }
}
