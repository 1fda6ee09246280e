/*
 * Checks that three continuation frames, each wrapping a fresh MineNor and a recording completion,
 * pass a resumed value back into MineNor and then finish their completion with its answer: null
 * for the banner and native frames, Unit for the exit-ad frame.
 */
package minenor

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MineNorContinuationTest {

    /**
     * Keeps the result it was last resumed with, so the test can compare it once the frame has
     * finished.
     */
    private class Completion : Continuation<Any?> {
        var received: Result<Any?>? = null
        override val context: CoroutineContext = EmptyCoroutineContext
        override fun resumeWith(result: Result<Any?>) {
            received = result
        }
    }

    @Test
    fun framesResumeIntoMineNorAndCompleteWithItsAnswer() {
        val banner = Completion()
        val bannerFrame = GetBannerViewContinuation(MineNor(), banner)
        bannerFrame.resumeWith(Result.success("loaded"))
        assertEquals("loaded", bannerFrame.result)
        // The frame holds the resumed value in result and has the sign bit (Int.MIN_VALUE) of its
        // label set, which this check reads with a bitwise and.
        assertTrue(bannerFrame.label and Int.MIN_VALUE != 0)
        assertEquals(Result.success(null), banner.received)

        val native = Completion()
        GetNativeAdViewContinuation(MineNor(), native).resumeWith(Result.success(null))
        assertEquals(Result.success(null), native.received)

        val exit = Completion()
        LoadNativeAppLovinExitAdContinuation(MineNor(), exit).resumeWith(Result.success(null))
        assertEquals(Result.success(Unit), exit.received)
    }
}
