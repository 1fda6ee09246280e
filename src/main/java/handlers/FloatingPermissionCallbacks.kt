package handlers

import android.view.View
import app.listeners.ClickHandler
import evbetra.app.reloudly.activities.NewHomeActivity

/**
 * The floating-widget switch of the home screen. The shared click handler's home branch (6) does
 * the work: with overlay and usage access it flips and stores the widget state and starts
 * SoundService, without them it shows the permission dialog.
 */
class FloatingPermissionCallbacks(private val activity: NewHomeActivity) : View.OnClickListener {
    override fun onClick(v: View) = ClickHandler(activity, 6).onClick(v)
}
