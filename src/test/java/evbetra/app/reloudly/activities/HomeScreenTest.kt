/*
 * Drives the home activity under Robolectric through its first-install guide, its tab switching
 * and back handling, and its settings and remove-ads buttons. Each test builds a fresh activity
 * with setup() and acts on it through view clicks and the back dispatcher. It then reads the
 * binding, the nav controller's current destination or the intents recorded by the activity's
 * shadow. Tab switches land after a delay, so settle() waits in real time and then drains the main
 * looper before any destination is checked. d_2.premium is set on d_2 itself rather than on an
 * activity; one test sets it to true and notPremium puts it back after every test.
 */
package evbetra.app.reloudly.activities

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import com.zipoapps.premiumhelper.d_2
import com.zipoapps.premiumhelper.ui.startlikepro.StartLikeProActivity
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.activities.SettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    /**
     * JUnit runs this after every test, failed ones included, so the true set by the remove-ads
     * test is not left in place afterwards.
     */
    @After
    fun notPremium() {
        d_2.premium = false
    }

    // The tab handlers switch the destination 200 ms (back: 180 ms) later, from an IO coroutine.
    private fun settle() {
        // The real sleep lets the coroutine's delay pass, and idle() then runs the navigation it
        // posted to the main looper; without the sleep idle() would run first and the destination
        // would still be the old one.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun firstInstallGuideWalksWithNextOverEachTabAndIsNotShownAgain() {
        // setup() takes the activity through create, start and resume, so on a first install the
        // guide is already showing.
        val b = Robolectric.buildActivity(NewHomeActivity::class.java).setup().get().binding
        assertTrue(b.clUserGuide.isVisible)
        // The guide's row names the home screen's four tabs in their order
        val row = b.root.requireViewById<LinearLayout>(R.id.ll)
        val tabs = listOf(b.eqHolderFragment, b.musicFragmentNew, b.cleanerFragmentNew, b.edgeLightning)
        // Both sides are lists, so the labels must match in order as well as in text; every child
        // of the row must be a TextView or the cast fails.
        assertEquals(tabs.map { it.text.toString() }, row.children.map { (it as TextView).text.toString() }.toList())
        val markers = listOf(b.clBubbleGuide, b.clBubbleGuideTwo, b.clBubbleGuideThree, b.clBubbleGuideFour)
        // Every Next click advances the guide one step, so the click at step 0 already shows the
        // first marker and the fourth click shows the fourth.
        markers.forEachIndexed { step, marker ->
            b.btnNext.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf(marker), markers.filter { it.isVisible })
            // Each step's marker stands over its own tab's label
            val label = row.getChildAt(step)
            // Both positions are in window coordinates, so marker and label compare even though
            // they sit in different parents; a marker at x 100 with width 40 has centre 120, which
            // must lie in the label's half-open span.
            val centre = windowX(marker) + marker.width / 2
            assertTrue("step ${step + 1}", centre in windowX(label) until windowX(label) + label.width)
        }
        // After the fourth step the animation holder is gone and Next reads Done; one more click
        // closes the guide.
        assertFalse(b.clAnimHolder.isVisible)
        assertEquals("Done", b.btnNext.text.toString())
        b.btnNext.performClick()
        assertFalse(b.clUserGuide.isVisible)

        // A second activity built in the same test no longer shows the guide, so the shown state
        // outlives the first activity.
        val again = Robolectric.buildActivity(NewHomeActivity::class.java).setup().get()
        assertFalse(again.binding.clUserGuide.isVisible)
    }

    /**
     * Only the x coordinate of the view's position in its window is kept.
     */
    private fun windowX(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[0]

    @Test
    fun cleanerAndEdgeTabsShowTheirScreensAndBackReturnsToEqualiserThenExits() {
        val activity = Robolectric.buildActivity(NewHomeActivity::class.java).setup().get()
        val b = activity.binding
        b.cleanerFragmentNew.performClick()
        settle()
        assertEquals(R.id.cleanFragmentNew, activity.navController.currentDestination?.id)
        assertEquals(activity.getString(R.string.cleaner), b.titleText.text.toString())
        b.edgeLightning.performClick()
        settle()
        assertEquals(R.id.edgeLightningFragment, activity.navController.currentDestination?.id)
        assertEquals(activity.getString(R.string.edge_lighting), b.titleText.text.toString())
        assertTrue(b.edgeLightning.isSelected)

        // The first back press moves the tab selection at once, before its navigation lands, which
        // is why selection is checked before settle() and the destination after.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(b.eqHolderFragment.isSelected)
        assertFalse(b.edgeLightning.isSelected)
        settle()
        assertEquals(R.id.eqHolderFragment, activity.navController.currentDestination?.id)
        assertEquals("Equalizer", b.titleText.text.toString())
        assertFalse(activity.isFinishing)

        // On the equaliser the premium helper's exit flow (no exit ad) lets the screen close.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun settingsOpensSettingActivityAndRemoveAdsOpensTheOfferOnlyWhileNotPremium() {
        val controller = Robolectric.buildActivity(NewHomeActivity::class.java).setup()
        val activity = controller.get()
        val shadow = shadowOf(activity)
        activity.binding.btnSetting.performClick()
        // nextStartedActivity removes the intent it returns, so the next read gets the remove-ads
        // intent.
        assertEquals(SettingActivity::class.java.name, shadow.nextStartedActivity.component?.className)

        assertTrue(activity.binding.btnRemoveAds.isVisible)
        activity.binding.btnRemoveAds.performClick()
        val offer = shadow.nextStartedActivity
        assertEquals(StartLikeProActivity::class.java.name, offer.component?.className)
        // The offer is told where it was opened from through the source extra.
        assertEquals("SOURCE_MAIN_TOOLBAR", offer.getStringExtra("source"))

        d_2.premium = true
        // The activity is paused and resumed after the flag changes so that its resume path can
        // hide the button.
        controller.pause().resume()
        assertFalse(activity.binding.btnRemoveAds.isVisible)
    }
}
