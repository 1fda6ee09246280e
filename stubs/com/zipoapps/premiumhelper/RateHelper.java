// Stand-in: the premium/ads helper's rate helper (the real SDK is not rebuilt here): the
// configuration and stored values the rate flow reads.
package com.zipoapps.premiumhelper;

public final class RateHelper {

    public final nf.b_2 a;
    public final Preferences b;

    RateHelper(nf.b_2 configuration, Preferences preferences) {
        a = configuration;
        b = preferences;
    }
}
