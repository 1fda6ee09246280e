/*
 * Drives EdgeService through its intent actions with one service controller. START adds the
 * overlay with the sent theme, and UPDATE_THEME restyles the same overlay. STOP_EDGE_LIGHT removes
 * the overlay and stops the service, and STOP_SERVICE on a new service just stops it.
 */
package com.example.lightningedge.service

import android.content.Intent
import android.os.Looper
import com.example.lightningedge.model.ThemeModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.example.lightningedge.EdgeAction

@RunWith(RobolectricTestRunner::class)
class EdgeServiceTest {

    /**
     * The theme goes in the selectedTheme extra only when a size is given, so the stop commands
     * carry none.
     */
    private fun command(action: EdgeAction, size: Int? = null) =
        Intent(RuntimeEnvironment.getApplication(), EdgeService::class.java).setAction(action.name).apply {
            if (size != null) putExtra("selectedTheme", ThemeModel().apply { this.size = size })
        }

    @Test
    fun startAddsTheOverlayUpdateRestylesItAndStopRemovesIt() {
        val controller = Robolectric.buildService(EdgeService::class.java, command(EdgeAction.START_EDGE_LIGHT, 12))
            .create().startCommand(0, 1)
        val service = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        // The root view is kept so the later steps can check that this same view object stays
        // attached and is restyled.
        val overlay = service.binding.root
        assertTrue(overlay.isAttachedToWindow)
        assertEquals(12, overlay.themeModel?.size)

        controller.withIntent(command(EdgeAction.UPDATE_THEME, 30)).startCommand(0, 2)
        assertEquals(30, overlay.themeModel?.size)
        assertTrue(overlay.isAttachedToWindow)

        controller.withIntent(command(EdgeAction.STOP_EDGE_LIGHT)).startCommand(0, 3)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(overlay.isAttachedToWindow)
        assertTrue(shadowOf(service).isStoppedBySelf)

        // STOP_SERVICE with nothing showing just stops
        val idle = Robolectric.buildService(EdgeService::class.java, command(EdgeAction.STOP_SERVICE)).create().startCommand(0, 1)
        assertTrue(shadowOf(idle.get()).isStoppedBySelf)
    }
}
