// Stand-in: the ad SDK that NewHomeActivity calls before its onCreate is not rebuilt here.
// No ad is loaded or shown.
package com.android.facebook;

import android.app.Activity;

public final class ads {

    private ads() {
    }

    /**
     * Would load the ads for activity; the stand-in loads nothing.
     */
    public static void get(Activity activity) {
    }
}
