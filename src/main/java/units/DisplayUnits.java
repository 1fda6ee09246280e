package units;

import android.content.Context;
import android.util.TypedValue;

/**
 * Display unit conversions.
 */
public final class DisplayUnits {
    private DisplayUnits() {
    }

    /** dp in pixels for the context's display, rounded down. */
    public static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
