/*
 * Dispatches a click to one of sixteen branches picked by the action code, casting the target to
 * the type that branch expects. The branches close screens or dialogs, open settings or the theme
 * editor, and check overlay and other permissions. Others reset the volume boost, load songs, stop
 * the sound service or restart a shared music refresh job. One branch builds an edit-text dialog
 * whose save and cancel buttons get their own listeners. A target of the wrong type for its code
 * fails with a ClassCastException.
 */
package app.listeners

import settings.RelaunchPremiumCoroutine
import ui.binding.CardEditTextBinding
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.fragments.BoosterFragment
import app.fragments.ClickLogger
import app.fragments.MusicFragment
import app.fragments.PermissionDialogFragment
import com.example.lightningedge.ui.MainActivity
import com.vungle.ads.k0_2
import com.zipoapps.premiumhelper.PremiumHelper
import com.zipoapps.premiumhelper.ui.rate.RateBarDialog
import com.zipoapps.premiumhelper.ui.relaunch.RelaunchPremiumActivity
import evbetra.app.reloudly.activities.EditLightingThemeActivity
import evbetra.app.reloudly.activities.NewHomeActivity
import evbetra.app.reloudly.fragments.AudioPlayerFragmentNew
import evbetra.app.reloudly.fragments.EdgeBorderFragment
import evbetra.app.reloudly.fragments.EdgeColorFragment
import evbetra.app.reloudly.fragments.EqFragmentNew
import evbetra.app.reloudly.fragments.MusicFragmentNew
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.activities.PermissionActivity
import evbetra.app.speakerlouder90.activities.SettingActivity
import evbetra.app.speakerlouder90.services.SoundService
import evbetra.app.speakerlouder90.services.SoundServiceState
import app.util.PermissionChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.fragments.OverlayPermissionFragment
import logging.Logger

// Shared click listener; [action] selects which handler runs for [target].
class ViewClickHandler(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when(action) {
            0 -> (target as MainActivity).finish()
            1 -> k0_2.e(target as k0_2, view)
            2 -> (target as RateBarDialog).dismissAllowingStateLoss()
            3 -> {
                val dialog = target as com.zipoapps.premiumhelper.ui.rate.e_2
                PremiumHelper.getInstance().h.n("negative")
                dialog.dismissAllowingStateLoss()
            }
            4 -> {
                val activity = target as RelaunchPremiumActivity
                val offer = activity.k
                // When activity.k is null the click does nothing.
                if (offer != null) {
                    activity.j.j.m(activity.l, offer.a())
                    activity.lifecycleScope.launch(block = RelaunchPremiumCoroutine(activity, null))
                }
            }
            5 -> {
                val context = target as NewHomeActivity
                context.startActivity(Intent(context, SettingActivity::class.java))
            }
            6 -> {
                val fragment = target as OverlayPermissionFragment
                // result stays 3 when the fragment is already completed. It becomes 1 when overlay
                // permission is missing, and 2 when overlay is granted but PermissionChecker
                // reports not granted.
                var result = 3
                if (!fragment.completed) {
                    if (!Settings.canDrawOverlays(fragment.context)) {
                        result = 1
                    } else {
                        val context = fragment.binding.root.context
                        // With both checks passing, the click returns without calling onResult at
                        // all.
                        if (PermissionChecker().isGranted(context)) {
                            return
                        }
                        result = 2
                    }
                }
                fragment.onResult.invoke(result)
            }
            7 -> {
                val fragment = target as AudioPlayerFragmentNew
                // Any earlier dialog is dismissed before its reference is replaced, so repeated
                // clicks do not stack dialogs.
                fragment.dialog?.dismiss()
                val builder = AlertDialog.Builder(fragment.requireContext())
                val binding = CardEditTextBinding.inflate(fragment.layoutInflater)
                builder.setView(binding.root)
                fragment.dialog = builder.create()
                // A transparent window background leaves only the inflated layout's own background
                // visible.
                fragment.dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                fragment.dialog?.show()
                // Fresh listeners are attached for each new dialog. They share this binding, so
                // save can read the dialog's own fields.
                binding.btnSave.setOnClickListener(PairClickHandler(2, binding, fragment))
                binding.btnCancel.setOnClickListener(ClickDispatcher(fragment, 5))
            }
            8 -> {
                val fragment = target as EdgeBorderFragment
                fragment.binding.circularOptions.visibility = View.VISIBLE
                fragment.binding.capsuleOptions.visibility = View.GONE
                EdgeBorderFragment.selectType(fragment.binding.clCircularType, fragment.binding.clCapsuleType, null)
            }
            9 -> {
                val fragment = target as EdgeColorFragment
                // A new theme can be added only while edge lighting is enabled in prefs; otherwise
                // a short toast is shown.
                if (fragment.prefs().isEnabled()) {
                    val intent = Intent(fragment.requireContext(), EditLightingThemeActivity::class.java)
                    intent.putExtra("addTheme", true)
                    fragment.startActivity(intent)
                } else {
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.please_enable_edge_lighting),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            10 -> {
                val fragment = target as EqFragmentNew
                Logger.event("volume_boost_reset")
                // The reset feeds defaultBoost through the onValueChanged callback; if that
                // callback is null, nothing happens.
                fragment.boostController.onValueChanged?.invoke(fragment.defaultBoost)
            }
            11 -> {
                val fragment = target as MusicFragmentNew
                // Songs load only with storage permission, and the cast fails if the host is not
                // NewHomeActivity. updateViews runs in both cases.
                if (fragment.hasStoragePermission()) {
                    val activity = fragment.requireActivity() as NewHomeActivity
                    fragment.musicLoader.loadSongs(activity)
                } else {
                    fragment.requestStoragePermission()
                }
                fragment.updateViews()
            }
            12 -> (target as PermissionActivity).finishAffinity()
            13 -> {
                val fragment = target as BoosterFragment
                ClickLogger.log(fragment, "btnStop.setOnClickListener")
                Logger.event("stop_boost_and_equalizer")
                val context = fragment.requireContext()
                Logger.event("stopSoundService")
                val intent = Intent(context, SoundService::class.java)
                // The service is stopped only when SoundServiceState.isRunning is true; the buttons
                // and views are reset either way.
                if (SoundServiceState.isRunning) {
                    context.stopService(intent)
                }
                // setCheckedButton(-1) is called both before and after updateViews, so no button
                // is left checked after the reset.
                fragment.setCheckedButton(-1)
                fragment.updateViews()
                fragment.setCheckedButton(-1)
            }
            // The safe call makes this a no-op when no dialog is held.
            14 -> (target as PermissionDialogFragment).permissionDialog?.dismiss()
            else -> {
                val fragment = target as MusicFragment
                // The previous job is cancelled before the new one replaces the shared reference.
                // The new job runs on the IO dispatcher in a fresh scope that is not bound to the
                // fragment's lifecycle.
                MusicFragment.job?.cancel(null)
                MusicFragment.job = null
                MusicFragment.job = CoroutineScope(Dispatchers.IO).launch(block = MusicFragment.RefreshJob(fragment, null))
            }
        }
    }
}
