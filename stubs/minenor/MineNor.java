// Stand-in: the premium/ads helper's ad loader (com.zipoapps.ads.minenor.MineNor; the real SDK
// is not rebuilt here). No ad ever loads: each call finishes at once with no view.
package minenor;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import reflection.PropertyRef;

public class MineNor {

    /** The loader's delegated properties: the stand-in has none. */
    @SuppressWarnings("unchecked")
    public static final PropertyRef<Object>[] properties = new PropertyRef[0];

    /**
     * The banner for activity: none.
     */
    public static Object getBannerView(MineNor mineNor, Activity activity,
                                       Continuation<?> continuation) {
        return null;
    }

    /**
     * The native ad view for container: none.
     */
    public Object getNativeAdView(Context context, ViewGroup container, boolean useDefault,
                                  Continuation<?> continuation) {
        return null;
    }

    /**
     * Loads the native exit ad: none loads.
     */
    public Object loadNativeAppLovinExitAd(Context context, Continuation<?> continuation) {
        return Unit.INSTANCE;
    }
}
