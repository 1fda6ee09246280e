// Stand-in: a utility of the premium/ads helper (the real SDK is not rebuilt here). It opens a
// web address, for real.
package com.zipoapps.premiumhelper.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class y_2 {

    private y_2() {
    }

    public static void p(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
