// Stand-in: the premium/ads helper's exit flow (the real SDK is not rebuilt here).
package com.zipoapps.premiumhelper;

import android.app.Activity;

public final class ExitAds {

    /**
     * Back press on the main screen: there is no exit ad to show, so the answer is always that
     * the activity may close.
     */
    public boolean i(Activity activity) {
        return true;
    }
}
