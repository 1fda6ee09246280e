// Stand-in: the premium/ads helper's rate flow (the real SDK is not rebuilt here). It shows the
// rate dialog, for real.
package com.zipoapps.premiumhelper.ui.rate;

import androidx.fragment.app.FragmentActivity;

public final class f_2 {

    private f_2() {
    }

    /** When the rate dialog shows on the main screen's back press. */
    public enum b_2 {
        /** Never. */
        NONE,
        /** Always. */
        ALL,
        /** Only once the user has said they like the app. */
        VALIDATE_INTENT
    }

    /**
     * Shows the rate dialog; onClose runs once it closes.
     */
    public static void d(FragmentActivity activity, Runnable onClose) {
        RateBarDialog dialog = new RateBarDialog();
        dialog.onClose = onClose;
        dialog.show(activity.getSupportFragmentManager(), "RATE_DIALOG");
    }
}
