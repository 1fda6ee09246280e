/*
 * Holds reusable paints, a path and a three-step colour ramp for drawing shadows. updateColors
 * derives the start, middle and end colours from one shadow colour at falling alpha and gives the
 * edge paint the start colour. The static colour and stop arrays are shared buffers sized for
 * three- and four-stop gradients.
 */
package shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import colorutil.ColorAlphaUtil;

public final class ShadowPainter {
    public final Path path;
    public final Paint clearPaint;
    public final Paint edgePaint;
    public final Paint fillPaint;
    public final Paint shadowPaint;
    public int startColor;
    public int midColor;
    public int endColor;

    public ShadowPainter() {
        this.path = new Path();
        this.clearPaint = new Paint();
        this.edgePaint = new Paint();
        updateColors(Color.BLACK);
        // Colour 0 is fully transparent, so this paint draws nothing visible.
        clearPaint.setColor(0);

        fillPaint = new Paint(Paint.DITHER_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        // Copies fillPaint's dither flag and fill style.
        shadowPaint = new Paint(fillPaint);
    }

    public final void updateColors(int shadowColor) {
        // 0x44 is an alpha of 68 out of 255, about 27%; 0x14 is 20, about 8%; the end colour is
        // fully transparent.
        startColor = ColorAlphaUtil.withAlpha(shadowColor, 0x44);
        midColor   = ColorAlphaUtil.withAlpha(shadowColor, 0x14);
        endColor   = ColorAlphaUtil.withAlpha(shadowColor, 0);
        edgePaint.setColor(startColor);
    }

    public static final int[] threeColors = new int[3];
    public static final float[] threeStops = { 0f, .5f, 1f };

    public static final int[] fourColors = new int[4];
    /**
     * The first two stops are both 0, so the first colour band has no width.
     */
    public static final float[] fourStops = { 0f, 0f, .5f, 1f };
}
