/*
 * Checks the floating widget toggle on the home activity. Without overlay access it stays off and
 * shows the permission dialog, whose overlay option opens the system overlay settings. With
 * overlay and usage access granted, it stores floating_widget_state as true and starts
 * SoundService.
 */
package evbetra.app.reloudly.activities

import android.app.AppOpsManager
import android.content.Context
import android.os.Looper
import android.provider.Settings
import evbetra.app.speakerlouder90.ApplicationGlobal
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.services.SoundService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class FloatingWidgetSwitchTest {

    @Test
    fun withoutAccessItAsksAndStaysOffWithBothItStoresTheStateAndStartsSoundService() {
        val activity = Robolectric.buildActivity(NewHomeActivity::class.java).setup().get()
        val app = activity.application as ApplicationGlobal
        val store = app.preferences().preferences
        val toggle = activity.binding.floatButtonContainer.btnFloatingBubble
        // Services started while the activity was set up are cleared, so the checks below see only
        // what the toggle starts.
        shadowOf(app).clearStartedServices()

        toggle.performClick()
        assertFalse(toggle.isChecked)
        assertTrue(activity.permissionDialog().isShowing)
        // The dialog's overlay choice opens this app's overlay settings.
        activity.permissionDialog().findViewById<android.view.View>(R.id.btn_option_overlay)!!.performClick()
        val asked = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.action)
        assertFalse(store.contains("floating_widget_state"))
        assertNull(shadowOf(app).nextStartedService)

        ShadowSettings.setCanDrawOverlays(true)
        val appOps = app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // Usage access is granted through the app-ops mode for this app's uid and package, on top
        // of overlay access, before the second click.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        toggle.performClick()
        // The start is launched on a background scope and handed to the main thread.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(store.getBoolean("floating_widget_state", false))
        assertEquals(SoundService::class.java.name, shadowOf(app).nextStartedService.component?.className)
    }
}
