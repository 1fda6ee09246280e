/*
 * Coroutine frame for MineNor.loadNativeAppLovinExitAd that keeps only the receiver and a label.
 * invokeSuspend saves the resumed value in result and calls the method again with this frame.
 */
package minenor;

import kotlin.coroutines.Continuation;

import reflection.PropertyRef;

import suspension.FrameDebugInfo;
import suspension.SuspendFrame;

@FrameDebugInfo(className = "com.zipoapps.ads.minenor.MineNor", fileName = "MineNor.kt", lines = 398, methodName = "loadNativeAppLovinExitAd")
public final class LoadNativeAppLovinExitAdContinuation extends SuspendFrame {

    public Object result;

    public int label;
    public MineNor mineNor, savedMineNor;
    public LoadNativeAppLovinExitAdContinuation(MineNor mobileAds, Continuation<? super LoadNativeAppLovinExitAdContinuation> continuation) {
        super((Continuation) continuation);
        mineNor = mobileAds;
    }

    final public Object invokeSuspend(Object obj) {
        result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit, so the other label bits survive.
        label |= Integer.MIN_VALUE;

        PropertyRef<Object>[] properties = MineNor.properties;
        return mineNor.loadNativeAppLovinExitAd(null, this);
    }
}
