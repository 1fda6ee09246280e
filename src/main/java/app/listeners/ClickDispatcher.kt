/*
 * Routes View clicks to one of twelve behaviours chosen by kind, casting target to the type that
 * kind expects each time onClick runs. A kind that doesn't match its target throws
 * ClassCastException at click time. Kinds 0 to 10 each serve one screen or dialog, such as
 * handling a rating tap, resetting the edge-border shape, stopping speaker cleaning or stepping
 * back a track. Any other kind treats target as an optional no-argument function. Coroutine work
 * is launched on the owner's lifecycleScope, so it is cancelled together with that owner.
 */
package app.listeners

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.example.lightningedge.ui.MainActivity
import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity
import com.zipoapps.premiumhelper.ui.rate.RateBarDialog
import com.zipoapps.premiumhelper.util.z_2
import dialogs.PlaylistDialog
import evbetra.app.reloudly.activities.EditLightingThemeActivity
import evbetra.app.reloudly.activities.NewHomeActivity
import evbetra.app.reloudly.fragments.AudioPlayerFragmentNew
import evbetra.app.reloudly.fragments.EdgeBorderFragment
import evbetra.app.reloudly.fragments.MusicFragmentNew
import evbetra.app.reloudly.fragments.SpeakerCleanFragmentNew
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.activities.CurrentMusicPlayerActivity
import evbetra.app.speakerlouder90.music_player.PlayerService
import app.fragments.MusicFragment
import fragments.event
import kotlinx.coroutines.launch
import lighting.ThemeEditTask
import app.util.DialogUtils

// kind selects which target this listener serves and what a click does there
class ClickDispatcher(
    val target: Any?,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {

            0 -> (target as MainActivity).run {
                showColorPicker(-1)
            }

            1 -> (target as PlaylistDialog).run {
                callback.invoke()
            }

            2 -> IntegrationInspectorActivity.d(target as IntegrationInspectorActivity, v)

            3 -> (target as RateBarDialog).run {
                val context = requireActivity()
                // Defaults to false when the dialog has no arguments or the key is absent.
                val isFromEqualizer = arguments?.getBoolean("rate_source", false) ?: false
                // Launched on the activity's lifecycleScope, not the dialog's, so the work isn't
                // cancelled by the dismissal below.
                context.lifecycleScope.launch(
                    block = z_2(context, null, isFromEqualizer)
                )
                com.zipoapps.premiumhelper.e_2.a_2.a().h.n("positive")
                c(5, "rate")
                com.zipoapps.premiumhelper.e_2.a_2.a().j.q("Rate_us_positive")
                d = true
                // dismissAllowingStateLoss avoids an IllegalStateException when the click arrives
                // after the host's state has been saved.
                dismissAllowingStateLoss()
            }

            4 -> (target as EditLightingThemeActivity).run {
                lifecycleScope.launch(
                    block = ThemeEditTask(this, null)
                )
            }

            5 -> (target as AudioPlayerFragmentNew).run {
                event("create_playlist_fail")
                dialog?.dismiss()
            }

            6 -> (target as EdgeBorderFragment).run {
                binding.notchSettingsLayout.visibility = View.GONE
                binding.holeSettingsLayout.visibility = View.GONE
                // Resets to full screen: notch off and hole shape "No". An unset holeX gets half
                // the screen width, e.g. 540 on a 1080-pixel-wide display, and an existing value
                // is kept.
                model.notchCheck = false
                model.holeShape = "No"
                model.holeX = model.holeX ?: (resources.displayMetrics.widthPixels / 2)
                // The model is saved and applied before the three screen-shape containers are
                // restyled.
                saveAndApplyTheme(model)
                EdgeBorderFragment.applyScreenShape(
                    binding.clFullScreen,
                    binding.clPunchHoleScreen,
                    binding.clNotchScreen
                )
            }

            7 -> (target as MusicFragmentNew).run {
                // Music info is refreshed only with notification access; without it the access
                // dialog is shown.
                if (hasNotificationAccess()) refreshMusicInfo()
                else showAccessDialog()
            }

            8 -> (target as SpeakerCleanFragmentNew).run {
                // Clears the cleaning state in the UI before the cleaner itself is stopped.
                setCleaning(false)
                cleaner.stop()
            }

            9 -> (target as CurrentMusicPlayerActivity).run {
                // Index 0 is the first track, so the previous action is sent only from index 1
                // upward; at index 0 only the toast appears.
                if (PlayerService.currentIndex > 0) {
                    val previousIntent = Intent(this, PlayerService::class.java)
                    previousIntent.action = "action.ACTION_PREVIOUS"
                    startService(previousIntent)
                    // startService delivers the intent asynchronously, so this refresh can run
                    // before the service has moved to the previous track.
                    PlayerService.refreshState(this)
                } else {
                    Toast.makeText(this, "No more songs", Toast.LENGTH_SHORT).show()
                }
            }

            10 -> (target as MusicFragment).run {
                val activity = requireActivity()
                val permission = getString(R.string.pm_notification)
                // When the request call returns true, the granted path runs at once; otherwise
                // only the state refresh below follows.
                if (helper.requestNotificationPermission(
                        activity, permission, 104, permissionListener
                    )
                ) {
                    // The host activity must be a NewHomeActivity or this cast throws.
                    listener.onGranted(requireActivity() as NewHomeActivity)
                }
                // Runs whether or not the permission path was taken.
                refreshMusicState()
            }

            else -> (target as (() -> Unit)?).run {
                // The shared dialog is dismissed before the callback runs; a null target only
                // dismisses.
                DialogUtils.dialog?.dismiss()
                this?.invoke()
            }
        }
    }
}
