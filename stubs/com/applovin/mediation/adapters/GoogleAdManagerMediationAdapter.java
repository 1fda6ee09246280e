// Stand-in: AppLovin MAX's Google Ad Manager adapter (not served here). It mediates no ads; its
// log goes to Logcat.
package com.applovin.mediation.adapters;

import android.util.Log;

public class GoogleAdManagerMediationAdapter {

    public void log(String message) {
        Log.d("GoogleAdManagerMediationAdapter", message);
    }
}
