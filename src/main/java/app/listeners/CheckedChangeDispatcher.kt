/*
 * Routes one CompoundButton checked-change callback to one of three targets chosen by kind,
 * casting target on every call, so a kind that doesn't match its target throws ClassCastException.
 * Kind 0 toggles MainActivity's notch shape, kind 1 forwards the event to a Chip's internal
 * listener, and any other kind drives SettingActivity's floating-widget switch. The settings
 * branch shares SoundServiceController.job with other listeners: it cancels any earlier job before
 * launching a new StartSoundServiceCoroutine on a background scope.
 */
package app.listeners

import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.widget.CompoundButton
import com.example.lightningedge.ui.MainActivity
import com.google.android.material.chip.Chip
import coroutine.DispatcherSet
import coroutine.ScopeBuilder
import diagnostics.DebugLog
import evbetra.app.speakerlouder90.activities.SettingActivity
import evbetra.app.speakerlouder90.services.SoundServiceState
import kotlinx.coroutines.launch
import tracking.Logger
import app.util.SoundServiceController
import app.util.StartSoundServiceCoroutine

// kind selects which target this listener serves and what a toggle does there
class CheckedChangeDispatcher(
    val target: KeyEvent.Callback,
    val kind: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {

            0 -> (target as MainActivity).run {
                themeModel.notchCheck = isChecked
                binding.notchLayout.visibility = if (isChecked) {
                    // Turning the notch on unchecks the hole and full-screen switches so only one
                    // screen shape stays selected; changing their checked state can fire their own
                    // listeners.
                    binding.holeSwitch.isChecked = false
                    binding.fullScreenSwitch.isChecked = false
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // Redraws the edge view from themeModel only after both the flag and the layout
                // visibility are set.
                updateEdgeView(themeModel)
            }

            1 -> (target as Chip).run {
                // Forwards the event to the chip's internal listener, read through k; when that
                // field holds null, nothing is forwarded.
                k?.onCheckedChanged(buttonView, isChecked)
            }

            else -> (target as SettingActivity).run {
                updateFloatingWidgetState()
                // The preference is written and the service started only when both the overlay
                // permission and the helper's permission are granted; otherwise showDialog runs
                // and the switch state is not saved.
                if (Settings.canDrawOverlays(this) && permissionHelper.isGranted(this)) {
                    prefs.putBoolean("floating_widget_state", isChecked)
                    if (isChecked) {
                        val context = this
                        DebugLog.log("startSoundService")
                        // The started event is logged only if the service already reports running
                        // before the new job is launched.
                        if (SoundServiceState.isRunning) {
                            Logger.event("volume_boost_started")
                        }
                        // Replace any running sound-service job with a new one
                        SoundServiceController.job?.cancel(null)
                        SoundServiceController.job = null
                        SoundServiceController.job = ScopeBuilder.create(DispatcherSet.background).launch(
                            block = StartSoundServiceCoroutine(context, systemVolume, null)
                        )
                    }
                    // Refreshes the widget state again, now that the stored preference may have
                    // changed.
                    updateFloatingWidgetState()
                } else {
                    showDialog()
                }
            }
        }
    }
}

/**
 * The chip's own checked-change listener, which Material keeps in the private field
 * onCheckedChangeListenerInternal and offers no getter for.
 */
private val Chip.k: CompoundButton.OnCheckedChangeListener?
    get() = Chip::class.java.getDeclaredField("onCheckedChangeListenerInternal")
        .apply { isAccessible = true }
        .get(this) as CompoundButton.OnCheckedChangeListener?
