/*
 * Thin platform wrappers that let a window's layout extend into display cutouts on the short
 * edges, read the music stream's lowest allowed volume, and build text parameters from a builder.
 */
package androidx.activity;

import android.media.AudioManager;
import android.text.PrecomputedText;
import android.view.WindowManager;

public final class v_2 {

    public static void j(
            WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    public static int b(AudioManager audioManager) {
        return audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
    }

    public static void h(PrecomputedText.Params.Builder builder) {
        builder.build();
    }
}
