// Stand-in: the premium/ads helper's reader of stored values (the real SDK is not rebuilt here).
package nf;

import com.zipoapps.premiumhelper.Preferences;

public final class a_2 {

    private a_2() {
    }

    public static final class a_3 {

        private a_3() {
        }

        /**
         * The value stored under key, or defaultValue.
         */
        public static <T> T a(Preferences preferences, String key, T defaultValue) {
            return preferences.get(key, defaultValue);
        }
    }
}
