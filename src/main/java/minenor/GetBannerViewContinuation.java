/*
 * Coroutine frame for MineNor.getBannerView. Its fields keep the receiver, an activity and a label
 * across a suspension, and invokeSuspend resumes the call by passing itself back into
 * getBannerView.
 */
package minenor;

import android.app.Activity;

import kotlin.coroutines.Continuation;

import suspension.FrameDebugInfo;
import suspension.SuspendFrame;

@FrameDebugInfo(className = "com.zipoapps.ads.minenor.MineNor", fileName = "MineNor.kt", lines = {367, 374}, methodName = "getBannerView")
public final class GetBannerViewContinuation extends SuspendFrame {

    public Object result;

    public int label;
    public MineNor mineNor, savedMineNor;
    public Activity activity;
    public GetBannerViewContinuation(MineNor mobileAds, Continuation<? super GetBannerViewContinuation> continuation) {
        super((Continuation) continuation);
        mineNor = mobileAds;
    }

    final public Object invokeSuspend(Object obj) {
        result = obj;
        // Sets label's sign bit before re-entering, with the value resumed with kept in result.
        label |= Integer.MIN_VALUE;

        return MineNor.getBannerView(mineNor, null, this);
    }
}
