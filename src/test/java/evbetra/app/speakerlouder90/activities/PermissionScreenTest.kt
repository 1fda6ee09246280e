package evbetra.app.speakerlouder90.activities

import android.content.pm.PackageManager
import android.os.Looper
import evbetra.app.reloudly.activities.NewHomeActivity
import java.time.Duration
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
        assertArrayEquals(PermissionConstants.PERMISSIONS, request.requestedPermissions)
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.nextStartedActivity.action)
        assertFalse(activity.isFinishing)

        // The user grants them: the request's result comes back to the launcher's callback.
        shadowOf(activity.application).grantPermissions(*PermissionConstants.PERMISSIONS)
        val granted = IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(NewHomeActivity::class.java.name, shadow.nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)

        val other = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        other.binding.btnExit.performClick()
        assertTrue(other.isFinishing)
    }
}
