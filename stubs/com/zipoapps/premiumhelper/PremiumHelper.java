// Stand-in: the premium/ads helper (com.zipoapps) is not rebuilt here. This is its entry point by
// its plain name; it hands out the same helper as e_2.
package com.zipoapps.premiumhelper;

public final class PremiumHelper {

    private PremiumHelper() {
    }

    public static e_2 getInstance() {
        return e_2.a();
    }
}
