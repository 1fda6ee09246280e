/*
 * Holds a colour int as an eight-digit uppercase hex string, with alpha first and then red, green
 * and blue.
 */
package colorpicker;

import android.graphics.Color;

import java.util.Locale;

public final class ArgbHexFormatter {
    public final String hex;

    public ArgbHexFormatter(int color) {
        int A = Color.alpha(color);
        int R = Color.red(color);
        int G = Color.green(color);
        int B = Color.blue(color);
        // Each channel is 0–255 and is padded to two hex digits, so opaque red 0xFFFF0000 becomes
        // FFFF0000.
        hex = String.format(Locale.getDefault(), "%02X%02X%02X%02X", A, R, G, B);
        A = Color.alpha(color);
        R = Color.red(color);
        G = Color.green(color);
        B = Color.blue(color);
    }
}
