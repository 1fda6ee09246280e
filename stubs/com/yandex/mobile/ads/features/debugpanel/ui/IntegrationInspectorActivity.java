// Stand-in: the Yandex Mobile Ads debug panel (the SDK is not rebuilt here). A plain screen that
// says there is nothing to inspect, and closes.
package com.yandex.mobile.ads.features.debugpanel.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class IntegrationInspectorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("No ad networks are integrated.");
        text.setOnClickListener(view -> d(this, view));
        setContentView(text);
    }

    /**
     * The close click: the screen finishes.
     */
    public static void d(IntegrationInspectorActivity activity, View view) {
        activity.finish();
    }
}
