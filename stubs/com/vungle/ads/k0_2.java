// Stand-in: the Vungle ad SDK is not rebuilt here. An ad of this kind never loads, so there is
// never an ad behind the view to open.
package com.vungle.ads;

import android.view.View;

public class k0_2 {

    /**
     * Click on the view of ad: with no ad loaded there is nothing to open.
     */
    public static void e(k0_2 ad, View view) {
    }
}
