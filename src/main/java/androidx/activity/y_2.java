/*
 * Thin platform wrappers that set an audio capture policy, check the usage-stats app op without
 * throwing, turn on navigation bar contrast enforcement, and save a CoordinatorLayout's styled
 * attribute data.
 */
package androidx.activity;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.media.AudioAttributes;
import android.util.AttributeSet;
import android.view.Window;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.applovin.sdk.R;

public final class y_2 {

    public static void e(AudioAttributes.Builder builder, int property) {
        builder.setAllowedCapturePolicy(property);
    }

    public static int a(AppOpsManager appopsManager, int noteOp, String packageName) {
        // The second argument is the uid, so noteOp is passed as one. The result is a mode
        // constant such as MODE_ALLOWED.
        return appopsManager.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, noteOp, packageName);
    }

    public static void g(Window window) {
        window.setNavigationBarContrastEnforced(true);
    }

    public static void h(CoordinatorLayout obj, Context context, int[] attrs, AttributeSet attributeSet, TypedArray array) {
        obj.saveAttributeDataForStyleable(context, attrs, attributeSet, array, R.attr.coordinatorLayoutStyle, 0);
    }
}
