// Stand-in: the premium/ads helper's premium offer screen (the real SDK is not rebuilt here). A
// plain screen that opens and closes; no purchase can succeed.
package com.zipoapps.premiumhelper.ui.startlikepro;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zipoapps.premiumhelper.ui.PlainScreen;

public class StartLikeProActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlainScreen.show(this, "Premium is not available.", view -> m());
    }

    /**
     * Leaves the offer without a purchase.
     */
    public void m() {
        finish();
    }
}
