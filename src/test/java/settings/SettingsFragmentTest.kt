/*
 * Checks SettingsFragment's callback wiring by counting the runs of a Callback and reading a
 * RelaunchState flag, then checks RelaunchResult's equality, hash and text form.
 */
package settings

import core.NoResult
import functional.Callback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SettingsFragmentTest {

    @Test
    fun callbacksRunTheCallbackOrMarkTheStateHandled() {
        var runs = 0
        val state = RelaunchState()
        // The callback counts its runs and returns NoResult.INSTANCE, so the count shows how many
        // calls reached it.
        val fragment = SettingsFragment(Callback<NoResult> { runs++; NoResult.INSTANCE }, state)

        fragment.Z()
        assertEquals(0, runs)
        fragment.a0()
        fragment.c0()
        assertEquals(2, runs)
        assertFalse(state.handled)

        fragment.d0()
        assertTrue(state.handled)
        assertEquals(2, runs)
    }

    @Test
    fun relaunchResultsAreEqualExactlyWhenTheirFlagsAre() {
        assertEquals(RelaunchResult(false, false, false, false), RelaunchResult())
        // The hash of the all-false default is pinned to a fixed number, so any change to how
        // RelaunchResult hashes breaks this line.
        assertEquals(38079808, RelaunchResult().hashCode())
        assertFalse(RelaunchResult(true, false, false, false) == RelaunchResult())
        // The text lists the four flags in constructor order, which shows which argument sets
        // which flag.
        assertEquals(
            "RelaunchResult(premiumOfferingShown=false, interstitialAdShown=true, rateUiShown=false, isFirstAppStart=true)",
            RelaunchResult(false, true, false, true).toString(),
        )
    }
}
