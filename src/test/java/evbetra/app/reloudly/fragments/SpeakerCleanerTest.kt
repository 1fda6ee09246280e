/*
 * Runs the speaker cleaner screen through its confirmation dialogs. Clean asks with the first-mode
 * title; the run then shows Stop and a cleaning status, and Stop brings Clean back. A second run
 * left to finish opens a dialog with the again title, whose confirm starts the second mode, and
 * that mode's end shows the done toast. The run works off the main thread, so the test alternates
 * real sleeps with idling the main looper.
 */
package evbetra.app.reloudly.fragments

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import evbetra.app.reloudly.activities.NewHomeActivity
import evbetra.app.speakerlouder90.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SpeakerCleanerTest {

    // The run writes its tone on Dispatchers.IO and reports its end on the main thread.
    private fun idleUntil(done: () -> Boolean) {
        // At most 200 rounds of 50 ms, about ten seconds. If done never turns true the loop simply
        // ends, and the next assertion fails.
        repeat(200) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
        }
    }

    // Presses the dialog's Clean button (its listener runs from the main looper) and returns the
    // dialog's title
    private fun confirm(): String {
        // The latest dialog is the one that Clean or a finished run just opened.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The title is read after the click, from the same dialog object.
        return dialog.findViewById<TextView>(R.id.alertTitle)!!.text.toString()
    }

    @Test
    fun cleanRunsTheFirstThenTheSecondModeAndStopEndsARun() {
        val activity = Robolectric.buildActivity(NewHomeActivity::class.java).setup().get()
        activity.binding.cleanerFragmentNew.performClick()
        // Navigation to the cleaner destination is not immediate, so idleUntil waits until the nav
        // controller reports it.
        idleUntil { activity.navController.currentDestination?.id == R.id.cleanFragmentNew }
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val fragment = navHost.childFragmentManager.primaryNavigationFragment as SpeakerCleanFragmentNew

        // Stop ends a run at once.
        fragment.binding.btnClean.performClick()
        assertEquals(activity.getString(R.string.settings_clean_first_title), confirm())
        // Right after the confirm, the run is already marked as cleaning and Stop is visible.
        assertTrue(fragment.cleaner.isCleaning)
        assertEquals(View.VISIBLE, fragment.binding.btnStop.visibility)
        assertEquals(activity.getString(R.string.settings_cleaning), fragment.binding.tvCleanStatus.text.toString())
        fragment.binding.btnStop.performClick()
        // The sleep gives the background work time to end before the main looper delivers that
        // end.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(fragment.cleaner.isCleaning)
        assertEquals(View.VISIBLE, fragment.binding.btnClean.visibility)

        // A finished first run offers the second one; the end of that one is reported.
        fragment.binding.btnClean.performClick()
        // This confirm starts the first mode again, and its title is not checked.
        confirm()
        idleUntil { !fragment.cleaner.isCleaning }
        // Once the first run ends, the newest dialog offers the second mode, and confirming it
        // starts another run.
        assertEquals(activity.getString(R.string.settings_clean_again_title), confirm())
        assertTrue(fragment.cleaner.isCleaning)
        idleUntil { !fragment.cleaner.isCleaning }
        assertFalse(fragment.cleaner.isCleaning)
        assertEquals(activity.getString(R.string.settings_clean_done), ShadowToast.getTextOfLatestToast())
    }
}
