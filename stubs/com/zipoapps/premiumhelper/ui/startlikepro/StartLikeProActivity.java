// Stand-in: the premium/ads helper's premium offer screen (the real SDK is not rebuilt here). A
// plain screen that opens and closes; no purchase can succeed.
package com.zipoapps.premiumhelper.ui.startlikepro;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class StartLikeProActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(this);
        text.setText("Premium is not available.");
        layout.addView(text);
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(view -> m());
        layout.addView(close);
        setContentView(layout);
    }

    /**
     * Leaves the offer without a purchase.
     */
    public void m() {
        finish();
    }
}
