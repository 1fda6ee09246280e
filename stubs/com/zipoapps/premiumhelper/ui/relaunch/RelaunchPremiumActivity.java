// Stand-in: the premium/ads helper's premium offer shown on relaunch (the real SDK is not
// rebuilt here). A plain screen that opens and closes; no offer loads, so no purchase can start.
package com.zipoapps.premiumhelper.ui.relaunch;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zipoapps.premiumhelper.ui.PlainScreen;

import com.zipoapps.premiumhelper.e_2;

public class RelaunchPremiumActivity extends AppCompatActivity {

    /** The helper. */
    public final e_2 j = e_2.a();
    /** The offer on show: none ever loads, so it stays null. */
    public Offer k;
    /** Where the offer was opened from (the "source" extra). */
    public String l;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        l = getIntent().getStringExtra("source");
        PlainScreen.show(this, "Premium is not available.", view -> finish());
    }

    /** A premium offer. */
    public static final class Offer {

        private final String sku;

        public Offer(String sku) {
            this.sku = sku;
        }

        /** The product id. */
        public String a() {
            return sku;
        }
    }
}
