/*
 * Runs one of many screen-specific click actions, chosen by the integer type fixed at
 * construction. The untyped target is cast to the class the chosen branch expects. A type code
 * paired with the wrong target therefore fails with ClassCastException when clicked, not when
 * built. Branches read and change state owned by their targets, such as dialogs, preferences, view
 * bindings and adapters, plus the shared sound-service job in SoundServiceController. Codes 0 to
 * 15 have their own branches, and every other value, including negatives, reaches the
 * notification-permission branch.
 */
package app.listeners

import adapters.AllMusicAdapter
import app.adapters.InstalledAppAdapter
import analytics.Analytics
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.example.lightningedge.ui.MainActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.launch
import com.zipoapps.premiumhelper.ui.relaunch.RelaunchPremiumActivity
import com.zipoapps.premiumhelper.ui.startlikepro.StartLikeProActivity
import com.zipoapps.premiumhelper.util.z_2
import coroutine.DispatcherSet
import coroutine.ScopeBuilder
import bindings.ActivityNewHomeBinding
import ui.binding.DialogAddCustomSoundBinding
import dialogs.PromptDialog
import evbetra.app.reloudly.activities.NewHomeActivity
import evbetra.app.reloudly.fragments.AudioPlayerFragmentNew
import evbetra.app.reloudly.fragments.EdgeBorderFragment
import evbetra.app.reloudly.fragments.EqFragmentNew
import evbetra.app.reloudly.fragments.MusicFragmentNew
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.activities.CurrentMusicPlayerActivity
import evbetra.app.speakerlouder90.activities.PermissionActivity
import evbetra.app.speakerlouder90.activities.SinglePlaylistActivity
import evbetra.app.speakerlouder90.models.CustomSound
import evbetra.app.speakerlouder90.services.SoundServiceState
import fragments.NotificationPermissionFragment
import handlers.DialogButtonListener
import helpers.SelectionHelper
import logging.Logger
import playlist.AllMusicItemClickListener
import playlist.LoadAllMusicTask
import selection.SelectionView
import app.ui.listeners.EqDialogCancelListener
import app.util.SoundServiceController
import app.util.StartSoundServiceCoroutine

/**
 * One instance serves one button: target is the object the branch works on, and type picks the
 * branch for the listener's whole life.
 */
class ClickHandler(val target: Any, val type: Int) : View.OnClickListener {

    /**
     * Only branch 15 dereferences v, so a null view is harmless in every other branch.
     */
    override fun onClick(v: View?) {
        when (type) {
            0 -> { // MainActivity - finish once edge lighting is enabled
                val activity = target as MainActivity
                // The selection is saved and the activity closed only while edge lighting is on;
                // otherwise the screen stays open and only a toast appears.
                if (activity.edgeSettings().isEdgeLightingEnabled()) {
                    activity.edgeSettings().setStarted(true)
                    activity.edgeSettings().saveSelection(activity.currentSelection())
                    activity.finish()
                } else {
                    Toast.makeText(activity, "Please enable edge lighting first", Toast.LENGTH_SHORT).show()
                }
            }

            1 -> {
                // Code 1 hands the click to a ClickAction, so callers can supply any behaviour
                // without a new type code.
                val action = target as ClickAction
                action.onClick()
            }

            2 -> { // SelectionView - open its selection dialog
                val selectionView = target as SelectionView
                // An existing selection is applied again before the dialog opens; with no
                // selection the dialog opens without that step.
                val selectedItem = selectionView.selectedItem
                if (selectedItem != null) {
                    SelectionHelper.applySelection(selectionView, selectedItem)
                }
                val dialog = selectionView.selectionDialog
                // listView may be null, in which case the list position is left as is and the
                // dialog still shows.
                dialog.listView?.setSelectionAfterHeaderView()
                dialog.show()
            }

            3 -> { // Rate dialog - positive rate button
                val dialog = target as com.zipoapps.premiumhelper.ui.rate.e_2
                // A missing arguments bundle or key yields null, which compares unequal to
                // "relaunch", so fromRelaunch is false.
                val fromRelaunch = dialog.arguments?.getString("arg_rate_source", null) == "relaunch"
                val activity = dialog.requireActivity()
                // The coroutine runs in the activity's lifecycle scope and is cancelled if the
                // activity is destroyed.
                activity.lifecycleScope.launch(block = z_2(activity, null, fromRelaunch))
                com.zipoapps.premiumhelper.e_2.a_2.a().h.n("positive")
                com.zipoapps.premiumhelper.e_2.a_2.a().j.q("Rate_us_positive")
                // dismissAllowingStateLoss does not throw if the activity has already saved its
                // state, unlike dismiss.
                dialog.d = true
                dialog.dismissAllowingStateLoss()
            }

            4 -> { // RelaunchPremiumActivity - Finish Activity Listener
                val activity = target as RelaunchPremiumActivity
                activity.finish()
            }

            5 -> {
                val activity = target as StartLikeProActivity
                activity.m()
            }

            6 -> { // NewHomeActivity - Floating Widget Toggle
                val activity = target as NewHomeActivity
                // The cast requires the activity's binding to be an ActivityNewHomeBinding.
                val binding = activity.getBinding() as ActivityNewHomeBinding
                val toggleButton = binding.floatingWidget.toggleButton
                // The toggle is unchecked before any check runs; on the permitted path
                // updateFloatingWidget then refreshes the widget display.
                toggleButton.setChecked(false)

                // Both overlay permission and usage-stats access are required; if either is
                // missing, control skips to the permission dialog and the widget flag stays
                // unchanged.
                if (Settings.canDrawOverlays(activity) && activity.permissionUtils.hasUsageStatsPermission(activity)) {
                    if (Settings.canDrawOverlays(activity) && activity.permissionUtils.hasUsageStatsPermission(activity)) {
                        // The flag is flipped and then stored under "floating_widget_state", so
                        // the preference matches the in-memory value.
                        activity.isFloatingWidgetEnabled = !activity.isFloatingWidgetEnabled
                        activity.prefs.putBoolean("floating_widget_state", activity.isFloatingWidgetEnabled)
                        if (activity.isFloatingWidgetEnabled) {
                            val systemVol = activity.systemVolume
                            Logger.log("startSoundService")
                            // The analytics event is logged only when the service already reports
                            // running; starting the job below does not depend on it.
                            if (SoundServiceState.isRunning) {
                                Analytics.logEvent("volume_boost_started")
                            }
                            // Cancel any running sound service job before starting a new one
                            SoundServiceController.job?.cancel(null)
                            SoundServiceController.job = null
                            // The new job runs on the background dispatcher and is stored so the
                            // next enabling click can cancel it; turning the widget off does not
                            // cancel it here.
                            SoundServiceController.job = ScopeBuilder.create(DispatcherSet.background).launch(
                                block = StartSoundServiceCoroutine(activity, systemVol, null)
                            )
                        }
                    } else {
                        toggleButton.setChecked(false)
                    }
                    // This runs for both on and off, and the return keeps the permitted path from
                    // reaching the permission dialog.
                    activity.updateFloatingWidget()
                    return
                }
                // Missing permissions: show the permission dialog
                if (!activity.permissionDialog().isShowing) {
                    activity.permissionDialog().window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    activity.permissionDialog().show()
                }
            }

            7 -> { // Dismiss Dialog
                val dialog = target as PromptDialog
                dialog.dismiss()
            }

            8 -> { // AudioPlayerFragmentNew - dismiss dialog
                val fragment = target as AudioPlayerFragmentNew
                // If the fragment holds no dialog, the click does nothing.
                fragment.dialog?.dismiss()
            }

            9 -> { // EdgeBorderFragment - No hole shape selected
                val edgeBorderFragment = target as EdgeBorderFragment
                edgeBorderFragment.binding.shapeOptions.visibility = View.GONE
                edgeBorderFragment.binding.holeOptions.visibility = View.VISIBLE
                // holeShape becomes "No". holeX keeps any existing value, otherwise it takes half
                // the screen width, e.g. 1080 px wide gives 540.
                edgeBorderFragment.getThemeModel().holeShape = "No"
                val model = edgeBorderFragment.getThemeModel()
                model.holeX = edgeBorderFragment.getThemeModel().holeX
                    ?: (edgeBorderFragment.resources.displayMetrics.widthPixels / 2)
                edgeBorderFragment.getThemeModel().isNotchCheck = true
                // The model is saved and applied before applyScreenShape receives the notch,
                // punch-hole and normal screen containers.
                edgeBorderFragment.saveAndApplyTheme(edgeBorderFragment.getThemeModel())
                EdgeBorderFragment.applyScreenShape(
                    edgeBorderFragment.binding.clNotchScreen,
                    edgeBorderFragment.binding.clPunchHoleScreen,
                    edgeBorderFragment.binding.clNormalScreen
                )
            }

            10 -> { // EqualizerFragment - Save Equalizer Preset
                val fragment = target as EqFragmentNew
                val sounds = fragment.prefs.loadCustomSounds()
                // The stored "selected_eq_" index, default 0, picks the preset; an index outside
                // the loaded list throws, and the element must be a CustomSound.
                val id = fragment.prefs.getInt("selected_eq_", 0)

                val sound = sounds[id] as CustomSound

                // If all five band levels equal the preset's stored rows, nothing has changed, so
                // saving is refused with a toast. One differing band opens the naming dialog
                // instead.
                if (fragment.equalizer.getBandLevel(0) == sound.row_one
                    && fragment.equalizer.getBandLevel(1) == sound.row_two
                    && fragment.equalizer.getBandLevel(2) == sound.row_three
                    && fragment.equalizer.getBandLevel(3) == sound.row_four
                    && fragment.equalizer.getBandLevel(4) == sound.row_five
                ) {
                    Toast.makeText(
                        fragment.requireActivity(),
                        fragment.resources.getString(R.string.can_not_save),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // The naming action receives the full loaded list, presumably to add the new
                    // preset to it.
                    val saveEqNameAction = evbetra.app.reloudly.fragments.SaveEqNameAction(sounds)
                    val builder = AlertDialog.Builder(fragment.requireActivity())
                    val dialogBinding = DialogAddCustomSoundBinding.inflate(fragment.layoutInflater)
                    builder.setView(dialogBinding.cardRoot as CardView)
                    // Any earlier fragment dialog is dismissed before the reference is replaced,
                    // so it does not stay on screen without a reference.
                    fragment.dialog?.dismiss()
                    val dialog = builder.create()
                    fragment.dialog = dialog
                    // Button listeners are attached after show: Cancel gets EqDialogCancelListener
                    // with code 8, Save gets DialogButtonListener with code 1, the binding and the
                    // action.
                    dialog?.show()
                    (dialogBinding.btnCancel as MaterialButton)
                        .setOnClickListener(EqDialogCancelListener(fragment, 8))
                    (dialogBinding.btnSave as MaterialButton)
                        .setOnClickListener(DialogButtonListener(1, dialogBinding, fragment, saveEqNameAction))
                    // Attributes are copied from the shown window and assigned back after the
                    // inset background is set.
                    val params = WindowManager.LayoutParams()
                    params.copyFrom(fragment.dialog?.window?.attributes)
                    // Transparent background with a 50px inset around the dialog
                    val drawable = InsetDrawable(ColorDrawable(Color.TRANSPARENT), 50)
                    fragment.dialog?.window?.setBackgroundDrawable(drawable)
                    fragment.dialog?.window?.attributes = params
                }
            }

            11 -> { // MusicFragmentNew - Check Notification Access
                val fragment = target as MusicFragmentNew
                val hasPermission = fragment.hasNotificationAccess()
                if (hasPermission) {
                    // Opening the music controller requires the host activity to be a
                    // NewHomeActivity; refreshMusicInfo below runs whether or not access was
                    // granted.
                    fragment.musicController.open(fragment.requireActivity() as NewHomeActivity)
                } else fragment.showAccessDialog()
                fragment.refreshMusicInfo()
            }

            12 -> { // CurrentMusicPlayerActivity - Back
                val activity = target as CurrentMusicPlayerActivity
                activity.onBackPressed()
            }

            13 -> { // PermissionActivity - Request Permission Button Listener
                val activity = target as PermissionActivity
                activity.checkPermissions()
            }

            14 -> { // SinglePlaylistActivity - show all music dialog
                val activity = target as SinglePlaylistActivity
                // Any earlier dialog is dismissed first, so repeated clicks do not stack
                // instances.
                activity.allMusicDialog?.dismiss()
                val builder = AlertDialog.Builder(activity)
                val viewAlert: View =
                    activity.layoutInflater.inflate(R.layout.dialog_all_music, null, false)
                // Look up the required child views; fail with the missing view's id otherwise
                var missingId = R.id.recyclerAllAudio
                val recyclerAllAudio = ViewBindings.findChildViewById(viewAlert, R.id.recyclerAllAudio) as RecyclerView?
                if (recyclerAllAudio != null) {
                    // missingId always names the view being checked, so the exception reports
                    // recyclerAllAudio if that is absent, otherwise txtAllSongs.
                    missingId = R.id.txtAllSongs
                    if ((ViewBindings.findChildViewById(viewAlert, R.id.txtAllSongs) as MaterialTextView?) != null) {
                        // The inflated root must be a CardView for this cast.
                        builder.setView(viewAlert as CardView)
                        val dialog = builder.create()
                        activity.allMusicDialog = dialog
                        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        activity.allMusicDialog?.show()

                        // Each dialog gets a fresh adapter, attached to the list before its item
                        // listener is set.
                        activity.allMusicAdapter = AllMusicAdapter()
                        recyclerAllAudio.adapter = activity.allMusicAdapter

                        activity.allMusicAdapter?.listener = AllMusicItemClickListener(activity)

                        // LoadAllMusicTask fills the list on the background dispatcher; the job is
                        // not stored, so nothing here cancels it.
                        ScopeBuilder.create(DispatcherSet.background).launch(
                            block = LoadAllMusicTask(activity, null)
                        )
                        // Returning here skips the exception reserved for a missing child view.
                        return
                    }
                }
                // getResourceName gives the full package:type/entry name, which makes the message
                // readable.
                val resourceName = viewAlert.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            15 -> { // InstalledAppAdapter - Item onClick Listener
                val viewHolder = target as InstalledAppAdapter.AppViewHolder
                // adapterPosition is NO_POSITION while the row is being removed or relaid, and
                // such clicks are ignored.
                val position = viewHolder.adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val adapter = viewHolder.adapter
                    // v must be non-null here; after the listener runs, notifyItemChanged rebinds
                    // that row.
                    viewHolder.listener?.onItemClick(position, v!!, adapter.apps[position])
                    adapter.notifyItemChanged(position)
                }
            }

            else -> { // Request notification permission
                // Any type code other than 0 to 15 lands here, so the target must be a
                // NotificationPermissionFragment.
                val fragment = target as NotificationPermissionFragment
                val activity = fragment.requireActivity()
                val message = fragment.getString(R.string.pm_notification)
                // The request uses code 104 and the fragment's launcher; onPermissionGranted runs
                // only when the call returns true.
                if (fragment.permissionUtils.requestNotificationPermission(activity, message, 104, fragment.permissionLauncher)) {
                    fragment.onPermissionGranted()
                }
            }
        }
    }
}
