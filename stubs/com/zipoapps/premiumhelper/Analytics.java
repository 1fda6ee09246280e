// Stand-in: the premium/ads helper's analytics (the real SDK is not rebuilt here). Events go to
// Logcat only.
package com.zipoapps.premiumhelper;

import android.util.Log;

public final class Analytics {

    private static final String TAG = "PremiumHelper";

    public void q(String event) {
        Log.d(TAG, "event " + event);
    }

    /**
     * A purchase of sku started from source.
     */
    public void m(String source, String sku) {
        Log.d(TAG, "purchase started: " + sku + " from " + source);
    }
}
