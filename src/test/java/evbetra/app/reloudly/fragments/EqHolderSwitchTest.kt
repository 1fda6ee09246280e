/*
 * Checks the equaliser tab's mode buttons: advanced shows the equaliser and basic the booster,
 * each alone in the holder's inner nav host. It also checks that the chosen button is drawn in its
 * own selected colour. The drawing test renders the whole window into a bitmap and samples a pixel
 * inside the button.
 */
package evbetra.app.reloudly.fragments

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import evbetra.app.reloudly.activities.NewHomeActivity
import evbetra.app.reloudly.fragments.HomeScreens.holder
import evbetra.app.reloudly.fragments.HomeScreens.homeScreen
import evbetra.app.reloudly.fragments.HomeScreens.settle
import evbetra.app.reloudly.fragments.HomeScreens.shownInHolder
import evbetra.app.speakerlouder90.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class EqHolderSwitchTest {

    @Test
    fun advancedShowsTheEqualiserAndBasicTheBoosterOneAtATime() {
        val activity = homeScreen()
        val holder = holder(activity)

        holder.binding.btnAdvanceEq.performClick()
        settle(1)
        // single() also fails if both screens remain in the inner host.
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

    /**
     * NATIVE graphics mode makes draw() produce real pixels for the sample.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theChosenModeButtonIsDrawnWithItsOwnFill() {
        val activity = homeScreen()
        val holder = holder(activity)
        // A first install shows the guide over the screen until its last step
        repeat(5) { activity.binding.btnNext.performClick() }
        // Basic is the chosen mode at start.
        assertEquals(activity.getColor(R.color.home_basic_selected), drawnFill(activity, holder.binding.btnBasicEq))

        holder.binding.btnAdvanceEq.performClick()
        settle(1)
        assertEquals(activity.getColor(R.color.home_advance_selected), drawnFill(activity, holder.binding.btnAdvanceEq))
    }

    // The colour the screen shows just inside the button's left edge, half-way down
    private fun drawnFill(activity: NewHomeActivity, button: View): Int {
        val screen = activity.window.decorView
        // The bitmap has the decor view's full size, so window coordinates index it directly.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        val at = IntArray(2).also { button.getLocationInWindow(it) }
        // The sample is 6 pixels in from the button's left edge, at half its height.
        return bitmap.getPixel(at[0] + 6, at[1] + button.height / 2)
    }
}
