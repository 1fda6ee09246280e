// Stand-in: a platform helper the app reaches under the AppLovin SDK's package (the SDK is not
// served here). It starts a foreground service, for real.
package com.applovin.exoplayer2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public final class j0_2 {

    private j0_2() {
    }

    public static ComponentName j(Context context, Intent intent) {
        return context.startForegroundService(intent);
    }
}
