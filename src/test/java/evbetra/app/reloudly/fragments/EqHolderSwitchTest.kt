package evbetra.app.reloudly.fragments

import evbetra.app.reloudly.fragments.HomeScreens.holder
import evbetra.app.reloudly.fragments.HomeScreens.homeScreen
import evbetra.app.reloudly.fragments.HomeScreens.settle
import evbetra.app.reloudly.fragments.HomeScreens.shownInHolder
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EqHolderSwitchTest {

    @Test
    fun advancedShowsTheEqualiserAndBasicTheBoosterOneAtATime() {
        val activity = homeScreen()
        val holder = holder(activity)

        holder.binding.btnAdvanceEq.performClick()
        settle(1)
        assertTrue(shownInHolder(activity).single() is EqFragmentNew)

        holder.binding.btnBasicEq.performClick()
        settle(1)
        assertTrue(shownInHolder(activity).single() is BoostFragmentNew)

        // A button takes a second click only after 600 ms
        settle(4)
        holder.binding.btnAdvanceEq.performClick()
        settle(1)
        assertTrue(shownInHolder(activity).single() is EqFragmentNew)
    }
}
