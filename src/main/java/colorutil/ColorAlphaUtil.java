package colorutil;

import androidx.core.graphics.ColorUtils;

public final class ColorAlphaUtil {

    private ColorAlphaUtil() {
    }

    /** The colour with its alpha replaced by alpha (0..255); red, green and blue stay. */
    public static int withAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
