/*
 * Checks the permission screen. Allow requests the app's permission set after 200 ms; a grant
 * opens the home screen and finishes the screen, and Exit also finishes it. refused builds a
 * screen whose request gets denials, with the rationale flag set per permission. The second test
 * then expects no settings screen while the rationale would still show, and the app details
 * settings once when it would not. Results go in through onRequestPermissionsResult directly,
 * since the shadow only records the request.
 */
package evbetra.app.speakerlouder90.activities

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import evbetra.app.reloudly.activities.NewHomeActivity
import java.time.Duration
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import utils.PermissionConstants

@RunWith(RobolectricTestRunner::class)
class PermissionScreenTest {

    @Test
    fun allowAsksForThePermissionsThenOpensHomeOnceGrantedAndExitCloses() {
        val activity = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        val shadow = shadowOf(activity)
        activity.binding.btnAllow.performClick()
        // The check runs 200 ms after the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val request = shadow.lastRequestedPermission
        // The whole PermissionConstants.PERMISSIONS array is asked for in one request.
        assertArrayEquals(PermissionConstants.PERMISSIONS, request.requestedPermissions)
        // The request also appears as a started activity with the request action.
        // nextStartedActivity removes it from the queue, so the later read sees only the home
        // screen.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.nextStartedActivity.action)
        assertFalse(activity.isFinishing)

        // The user grants them: the request's result comes back to the launcher's callback.
        shadowOf(activity.application).grantPermissions(*PermissionConstants.PERMISSIONS)
        // There is one PERMISSION_GRANTED per requested name, so the two arrays have the same
        // length.
        val granted = IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED }
        // The recorded request code is reused, so the result reaches the callback that made the
        // request.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted)
        // Idling another 200 ms lets the home screen start before nextStartedActivity reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(NewHomeActivity::class.java.name, shadow.nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)

        val other = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        other.binding.btnExit.performClick()
        assertTrue(other.isFinishing)
    }

    // A new screen whose Allow the user refuses; dialogShowsAgain: whether Android would still
    // show the dialog for these permissions
    private fun refused(dialogShowsAgain: Boolean): PermissionActivity {
        val activity = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        activity.binding.btnAllow.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val shadow = shadowOf(activity)
        val request = shadow.lastRequestedPermission
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.nextStartedActivity.action)
        // The rationale flag is set on every requested permission before the result arrives, so
        // the screen can decide from it whether the denial is final.
        request.requestedPermissions.forEach { shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(it, dialogShowsAgain) }
        val denied = IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied)
        // A full second of idling covers any delayed recheck, so a second request would show up
        // before assertSame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Not asked again on its own
        assertSame(request, shadow.lastRequestedPermission)
        return activity
    }

    @Test
    fun aRefusalIsNotAskedAgainAtOnceAndOneForGoodOpensTheSettingsOnce() {
        // While the rationale would still show, a refusal starts no activity at all.
        assertNull(shadowOf(refused(dialogShowsAgain = true)).nextStartedActivity)

        val activity = refused(dialogShowsAgain = false)
        val shadow = shadowOf(activity)
        // With the rationale off, the denial counts as final and the app details settings are
        // opened.
        val settings = shadow.nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // Back from the settings still refused, it stays without asking again
        shadow.receiveResult(settings, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // No second settings screen or request follows, and the screen stays open.
        assertNull(shadow.nextStartedActivity)
        assertFalse(activity.isFinishing)
    }
}
