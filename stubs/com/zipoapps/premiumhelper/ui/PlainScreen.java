// Stand-in: the plain content of the premium/ads helper's screens (the real SDK is not rebuilt
// here): a message and a Close button.
package com.zipoapps.premiumhelper.ui;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class PlainScreen {

    private PlainScreen() {
    }

    /** Shows message with a Close button that runs onClose. */
    public static void show(Activity activity, String message, View.OnClickListener onClose) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(activity);
        text.setText(message);
        layout.addView(text);
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(onClose);
        layout.addView(close);
        activity.setContentView(layout);
    }
}
