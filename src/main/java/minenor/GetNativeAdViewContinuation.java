/*
 * Coroutine frame for MineNor.getNativeAdView. It keeps the receiver, a context, a container, a
 * useDefault flag and a label between suspensions; invokeSuspend stores the resumed value and
 * re-enters getNativeAdView with this frame as its continuation.
 */
package minenor;

import android.content.Context;
import android.view.ViewGroup;

import kotlin.coroutines.Continuation;

import reflection.PropertyRef;

import suspension.FrameDebugInfo;
import suspension.SuspendFrame;

@FrameDebugInfo(className = "com.zipoapps.ads.minenor.MineNor", fileName = "MineNor.kt", lines = {295, 299, 301}, methodName = "getNativeAdView")
public final class GetNativeAdViewContinuation extends SuspendFrame {

    public Object result;

    public int label;
    public MineNor mineNor, savedMineNor;
    public Context context;
    public ViewGroup container;
    public boolean useDefault;
    public GetNativeAdViewContinuation(MineNor mobileAds, Continuation<? super GetNativeAdViewContinuation> continuation) {
        super((Continuation) continuation);
        mineNor = mobileAds;
    }

    final public Object invokeSuspend(Object obj) {
        result = obj;
        // Sets label's sign bit, leaving its lower bits unchanged, before the call below.
        label |= Integer.MIN_VALUE;

        PropertyRef<Object>[] properties = MineNor.properties;
        return mineNor.getNativeAdView(null, null, false, this);
    }
}
