// Stand-in: platform helpers the app reaches under the AppLovin SDK's package (the SDK is not
// served here). They build a vibration effect and set up a notification channel, for real.
package com.applovin.exoplayer2;

import android.app.NotificationChannel;
import android.os.VibrationEffect;

public final class k0_2 {

    private k0_2() {
    }

    /**
     * A short one-shot buzz, the same 50 ms the code uses before Android O.
     */
    public static VibrationEffect d() {
        return VibrationEffect.createOneShot(50L, VibrationEffect.DEFAULT_AMPLITUDE);
    }

    /**
     * The channel plays no sound.
     */
    public static void f(NotificationChannel channel) {
        channel.setSound(null, null);
    }
}
