// Stand-in: the AppLovin SDK's logger (the SDK is not served here). It writes to Logcat.
package com.applovin.impl.sdk;

import android.util.Log;

public class y_2 {

    public void b(String tag, String message) {
        Log.d(tag, message);
    }
}
