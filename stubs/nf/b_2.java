// Stand-in: the premium/ads helper's configuration (the real SDK is not rebuilt here). There
// are no remote values: every parameter answers its default.
package nf;

import com.zipoapps.premiumhelper.ui.rate.f_2;

public final class b_2 {

    /** Whether the main screen's back press may show the rate dialog. */
    public static final Param<Boolean> C = new Param<>("rate_us_on_back_press", false);
    /** When the rate dialog shows on that back press. */
    public static final Param<f_2.b_2> w = new Param<>("rate_us_mode", f_2.b_2.VALIDATE_INTENT);

    public <T> T i(Param<T> param) {
        return param.defaultValue;
    }

    public <T> T h(Param<T> param) {
        return param.defaultValue;
    }

    /** A configuration parameter: its key and default value. */
    public static final class Param<T> {

        public final String key;
        public final T defaultValue;

        public Param(String key, T defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }
    }
}
