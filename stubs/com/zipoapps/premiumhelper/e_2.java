// Stand-in: the premium/ads helper's main object (the real SDK is not rebuilt here). One
// instance per process, holding the parts the app reaches through its fields.
package com.zipoapps.premiumhelper;

public final class e_2 {

    /** Reached as e_2.C.a(). */
    public static final Companion C = new Companion();

    private static e_2 instance;

    /** Stored values (rate intent, flags the app reports). */
    public final Preferences h = new Preferences();
    /** Configuration: no remote values, every parameter has its default. */
    public final nf.b_2 i = new nf.b_2();
    /** Analytics, written to Logcat. */
    public final Analytics j = new Analytics();
    /** Rate helper. */
    public final RateHelper o = new RateHelper(i, h);
    /** Exit flow on the main screen's back press. */
    public final ExitAds z = new ExitAds();

    private e_2() {
    }

    public static synchronized e_2 a() {
        if (instance == null) instance = new e_2();
        return instance;
    }

    /**
     * Whether the personalised-ads (consent) option applies: no ads are shown, so it never does.
     */
    public boolean i() {
        return false;
    }

    public static final class Companion {

        private Companion() {
        }

        public e_2 a() {
            return e_2.a();
        }
    }

    public static final class a_2 {

        private a_2() {
        }

        public static e_2 a() {
            return e_2.a();
        }
    }
}
