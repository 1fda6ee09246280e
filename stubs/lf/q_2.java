// Stand-in: the premium/ads helper's end of the rate flow on the main screen's back press (the
// real SDK is not rebuilt here). Once the rate dialog closes, the exit flow runs and the screen
// closes when it allows.
package lf;

import android.app.Activity;

import com.zipoapps.premiumhelper.e_2;

public final class q_2 implements Runnable {

    private final Activity activity;
    private final e_2 premiumHelper;

    public q_2(Activity activity, e_2 premiumHelper) {
        this.activity = activity;
        this.premiumHelper = premiumHelper;
    }

    @Override
    public void run() {
        if (premiumHelper.z.i(activity)) activity.finish();
    }
}
