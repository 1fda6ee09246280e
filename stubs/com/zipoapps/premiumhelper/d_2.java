// Stand-in: the premium/ads helper's premium check (the real SDK is not rebuilt here). Nothing
// can be bought, so the answer is "not premium" unless a test sets premium itself.
package com.zipoapps.premiumhelper;

public final class d_2 {

    /** Whether the user has premium; only a test sets it. */
    public static volatile boolean premium;

    private d_2() {
    }

    /**
     * Asks the helper to skip its offer on the next return to the app: the stand-in shows no
     * such offer, so there is nothing to skip.
     */
    public static void a() {
    }

    /**
     * Whether the user has premium.
     */
    public static boolean b() {
        return premium;
    }
}
