// Stand-in: the premium/ads helper's premium-offer launcher (the real SDK is not rebuilt here).
// It opens the offer screen, for real.
package ag;

import android.app.Activity;
import android.content.Intent;

import com.zipoapps.premiumhelper.ui.startlikepro.StartLikeProActivity;

public final class c_2 {

    private c_2() {
    }

    public static final class a_2 {

        private a_2() {
        }

        /**
         * Opens the premium offer, telling it the source and the theme (-1: the default).
         */
        public static void a(Activity activity, String source, int theme) {
            Intent intent = new Intent(activity, StartLikeProActivity.class);
            intent.putExtra("source", source);
            intent.putExtra("theme", theme);
            activity.startActivity(intent);
        }
    }
}
