/*
 * Routes a switch toggle to one of three owners chosen by kind, casting owner on every call, so a
 * mismatched kind throws ClassCastException. Kind 0 sets MainActivity's punch-hole screen shape.
 * Kind 1 switches the equalizer in EqFragmentNew on or off, enabling or disabling its controls and
 * restarting the sound service. Any other kind passes the new state to a SwitchToggleTask on
 * CurrentMusicPlayerActivity. The equalizer branch replaces the job stored in
 * SoundServiceController.job in the same way as the settings switch does.
 */
package app.listeners

import common.BaseActivity
import activities.SwitchToggleTask
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.lifecycleScope
import com.example.lightningedge.ui.MainActivity
import coroutine.DispatcherSet
import coroutine.ScopeBuilder
import diagnostics.DebugLog
import evbetra.app.reloudly.fragments.EqFragmentNew
import evbetra.app.speakerlouder90.activities.CurrentMusicPlayerActivity
import evbetra.app.speakerlouder90.services.SoundServiceState
import kotlinx.coroutines.launch
import tracking.Logger
import app.util.SoundServiceController
import app.util.StartSoundServiceCoroutine

// kind selects which owner this listener serves and what a toggle does there
class SwitchCheckListener(
    val owner: Any,
    val kind: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {

            0 -> (owner as MainActivity).run {
                // Checked maps the hole shape to "circle" and unchecked to "No"; holeX keeps any
                // existing value and otherwise starts at half the screen width.
                themeModel.holeShape = if (isChecked) "circle" else "No"
                themeModel.holeX = themeModel.holeX ?: (resources.displayMetrics.widthPixels / 2)
                binding.holeLayout.visibility = if (isChecked) {
                    // Unchecks the notch and full-screen switches so the hole stays the only
                    // selected shape.
                    binding.notchSwitch.isChecked = false
                    binding.fullScreenSwitch.isChecked = false
                    View.VISIBLE
                } else {
                    View.GONE
                }
                updateEdgeView(themeModel)
            }

            1 -> (owner as EqFragmentNew).run {
                val bundle = Bundle()

                // Only a user press changes whether the equalizer is enabled; programmatic
                // setChecked calls skip this but still run the UI updates below.
                if (buttonView.isPressed) {
                    equalizerSettings.setEnabled(isChecked)
                    updateEq()
                }

                Logger.event(
                    if (isChecked)
                        "volume_boost_enabled"
                    else
                        "volume_boost_disabled"
                )

                // Turning on enables the band, level and boost views, reloads presets, restarts
                // the sound service and restores the saved levels.
                if (isChecked) {

                    binding.bandsView.isEnabled = true
                    binding.levelView.isEnabled = true
                    binding.boostView.isEnabled = true

                    loadEqPresets()

                    bundle.putBoolean("equalizer_on", isChecked)
                    DebugLog.log("equalizer_on_off_status")

                    // An exception from requireActivity, thrown when the fragment is detached, or
                    // from the launch is logged and swallowed, so the seek bars below still get
                    // updated.
                    try {
                        val activity = requireActivity()
                        val activityEq = if (activity is BaseActivity<*>) activity else null

                        Log.i("EqFragmentNew", "isDestroyed: ${activityEq?.isDestroyed}")

                        val context = requireActivity()
                        DebugLog.log("startSoundService")
                        if (SoundServiceState.isRunning) {
                            Logger.event("volume_boost_started")
                        }
                        // Replace any running sound-service job with a new one
                        SoundServiceController.job?.cancel(null)
                        SoundServiceController.job = null
                        SoundServiceController.job = ScopeBuilder.create(DispatcherSet.background).launch(
                            block = StartSoundServiceCoroutine(context, systemVolume, null)
                        )
                    } catch (ex: Exception) {
                        Log.e("EqFragmentNew", ex.message.toString())
                    }

                    // Pushes the saved level and boost values into both the seek bars and
                    // equalizerSettings, so the UI and the audio settings match.
                    binding.levelSeekBar.progress = volumeLevels.getLevelA()
                    binding.boostSeekBar.progress = volumeLevels.getLevelB()

                    equalizerSettings.setLevel(volumeLevels.getLevelA())
                    equalizerSettings.setVolumeBoost(volumeLevels.getLevelB())

                } else {

                    binding.bandsView.isEnabled = false
                    binding.levelView.isEnabled = false
                    binding.boostView.isEnabled = false

                    // Turning off zeroes level and boost in equalizerSettings and on the seek
                    // bars; volumeLevels is not written in this branch.
                    equalizerSettings.setLevel(0)
                    equalizerSettings.setVolumeBoost(0)

                    binding.levelSeekBar.progress = 0
                    binding.boostSeekBar.progress = 0
                }

                bundle.putBoolean("equalizer_off", isChecked)
                DebugLog.log("equalizer_on_off_status")
            }

            else -> (owner as CurrentMusicPlayerActivity).run {
                // Cancels the previous toggle job so that, after rapid toggles, only the latest
                // SwitchToggleTask keeps running; lifecycleScope ties it to the activity.
                pendingJob?.cancel(null)
                pendingJob = lifecycleScope.launch(
                    block = SwitchToggleTask(isChecked, this, null)
                )
            }
        }
    }
}
