/*
 * Routes a checked-change event to one of three handlers picked by the action code, and casts the
 * target to the screen type that code expects. Code 0 stores the edge-lighting enabled flag and
 * then stops ColorViewUpdater or starts it with the selected theme. Code 1 does the same from the
 * edge color screen, but only once overlay permission is granted. Any other code sets the music
 * stream volume from the button's tag. A target of the wrong type for its code fails with a
 * ClassCastException.
 */
package app.listeners

import bindings.ActivityNewHomeBinding
import android.media.AudioManager
import android.provider.Settings
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatToggleButton
import app.fragments.BoosterFragment
import com.example.lightningedge.ui.ThemeActivity
import evbetra.app.reloudly.activities.NewHomeActivity
import evbetra.app.reloudly.fragments.EdgeColorFragment
import kotlin.math.roundToInt
import logging.Logger
import com.example.lightningedge.ColorViewUpdater

// Shared checked-change listener; [action] selects which handler runs for [target].
class CheckedChangeHandler(val target: Any, val action: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        when(action) {
            0 -> {
                val activity = target as ThemeActivity
                activity.prefs().setEnabled(isChecked)
                if (!isChecked) {
                    ColorViewUpdater.stop(activity)
                } else {
                    ColorViewUpdater.start(activity, activity.prefs().selectedTheme())
                }
            }
            1 -> {
                val fragment = target as EdgeColorFragment
                // Without overlay permission the switch is turned back off and the enabled
                // preference is left as it was. When the host is NewHomeActivity, the header's
                // edge toggle is clicked instead.
                if (!Settings.canDrawOverlays(fragment.requireActivity())) {
                    fragment.binding.switchEdgeLighting.isChecked = false
                    val activity = fragment.requireActivity() as? NewHomeActivity
                    if (activity != null) {
                        ((activity.getBinding() as ActivityNewHomeBinding).header.btnEdgeToggle as AppCompatToggleButton).performClick()
                    }
                } else {
                    fragment.prefs().setEnabled(isChecked)
                    Logger.event(if (isChecked) "edge_lighting_on" else "edge_lighting_off")
                    if (!isChecked) {
                        val context = fragment.requireContext()
                        ColorViewUpdater.stop(context)
                    } else {
                        val context = fragment.requireContext()
                        ColorViewUpdater.start(context, fragment.prefs().selectedTheme())
                    }
                }
            }
            else -> {
                val fragment = target as BoosterFragment
                // Acts only while the button is pressed, so check changes made from code leave the
                // volume alone.
                if (compoundButton.isPressed) {
                    // The tag must parse as an Int, otherwise toInt throws NumberFormatException;
                    // a null tag becomes the string "null" and also throws.
                    val parseInt = compoundButton.tag.toString().toInt()
                    // Tag holds a volume percentage, capped at 100
                    val percent = if (parseInt > 100) 100 else parseInt
                    val controller = fragment.musicController
                    // Scales the stream maximum by the percentage: max 15 at 60 gives 15/100*60 =
                    // 9.0, so 9; at 50 it gives 7.5, which rounds to 8.
                    val volume = (controller.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 100.0f * percent).roundToInt()
                    controller.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
                    // The pressed button is marked checked only while updateViews runs, and is
                    // then cleared with -1.
                    fragment.setCheckedButton(compoundButton.id)
                    fragment.updateViews()
                    fragment.setCheckedButton(-1)
                }
            }
        }
    }
}
