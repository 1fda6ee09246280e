package androidx.activity;

import android.graphics.ImageDecoder;
import android.view.WindowManager;

public final class a0_2 {

    public static void b(
            WindowManager.LayoutParams attributes) {
        // Lets the window draw into the display cutout on every edge, in all orientations.
        attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }

    public static void d(Object source) {
        // Only checks the type; throws ClassCastException for anything that is not an image source.
        ImageDecoder.Source imageSource = (ImageDecoder.Source) source;
    }

    public static void a(ImageDecoder decoder) {
        // Asks the decoder to favour lower memory use over full quality.
        decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }
}
