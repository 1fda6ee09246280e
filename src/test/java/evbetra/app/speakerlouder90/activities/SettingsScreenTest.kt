/*
 * Checks the settings screen row by row: the maximum boost text and its dialog; the intents
 * started by the share, rate, support, terms, exclude and remove-ads rows; the privacy dialog; and
 * the floating switch. opened clicks a row and takes the next started activity, so each row's
 * intent is checked alone. The switch stays off and stores nothing until both the overlay and the
 * usage-access permissions are in place.
 */
package evbetra.app.speakerlouder90.activities

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.SeekBar
import dialogs.OptionDialog
import evbetra.app.speakerlouder90.ApplicationGlobal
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
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {

    @Test
    fun rowsOpenTheirScreensAndTheSwitchNeedsBothPermissions() {
        val prefs = ApplicationGlobal.instance.preferences()
        // The value is stored before the activity starts, so the boost text is built from 50.
        prefs.putInt("max_boost", 50)
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val b = activity.binding
        val app = shadowOf(activity)
        // nextStartedActivity removes the intent it returns, so each call sees only what that
        // click started. If nothing started it returns null, and the reads that follow fail.
        fun opened(row: View): Intent = row.performClick().let { app.nextStartedActivity }

        // Maximum boost: 150 % for 50, the max word for 100 once the dialog saves it.
        assertTrue(b.tvMaxBoost.text.endsWith("150%"))
        b.tvMaxBoost.performClick()
        val boostDialog = ShadowDialog.getLatestDialog()
        // The seek bar is set to 100 in code; Save then writes the value and the row's text is
        // refreshed.
        boostDialog.findViewById<SeekBar>(R.id.seek_max_boost)!!.progress = 100
        boostDialog.findViewById<View>(R.id.btn_max_boost_save)!!.performClick()
        assertTrue(b.tvMaxBoost.text.endsWith(activity.getString(R.string.max)))

        // Share starts a chooser, so the SEND intent is read from its EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, opened(b.tvShare).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        // The rate row's data is a store URI carrying this app's package id.
        assertEquals("market://details?id=evbetra.app.speakerlouder90", opened(b.tvRate).dataString)
        assertEquals("mailto:", opened(b.tvSupport).dataString)
        assertEquals(TermActivity::class.java.name, opened(b.tvTerm).component!!.className)
        assertEquals(AppsListActivity::class.java.name, opened(b.tvExclude).component!!.className)
        assertEquals(View.VISIBLE, b.tvRemoveAds.visibility)
        assertEquals(
            com.zipoapps.premiumhelper.ui.startlikepro.StartLikeProActivity::class.java.name,
            opened(b.tvRemoveAds).component!!.className
        )
        b.tvPrivacy.performClick()
        // The privacy row opens a dialog, not an activity, so it is read through ShadowDialog.
        assertTrue(ShadowDialog.getLatestDialog() is PrivacyPolicyDialog)

        // Without the permissions the switch stays off, stores nothing and offers the settings.
        b.switchFloating.performClick()
        // The click leaves the switch unchecked and writes no floating_widget_state key; an
        // OptionDialog is shown instead.
        assertFalse(b.switchFloating.isChecked)
        assertFalse(prefs.preferences.contains("floating_widget_state"))
        val options = ShadowDialog.getLatestDialog() as OptionDialog
        assertTrue(options.isShowing)
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, opened(options.findViewById<View>(R.id.btn_option_overlay)!!).action)
        // The usage button is still read from the options dialog that the switch opened.
        b.tvPersonalizedAds.performClick()
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, opened(options.findViewById<View>(R.id.btn_option_usage)!!).action)

        // With both, the switch stores its state.
        ShadowSettings.setCanDrawOverlays(true)
        val appOps = activity.getSystemService(android.app.AppOpsManager::class.java)
        shadowOf(appOps).setMode(
            android.app.AppOpsManager.OPSTR_GET_USAGE_STATS, activity.applicationInfo.uid,
            activity.packageName, android.app.AppOpsManager.MODE_ALLOWED
        )
        b.switchFloating.performClick()
        assertTrue(prefs.preferences.getBoolean("floating_widget_state", false))
    }
}
