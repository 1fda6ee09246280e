/*
 * Shows the current track name and a play toggle, and passes play, previous and next taps to
 * controller. The views are refreshed on resume, after a permission result and by a delayed
 * refresh coroutine. That coroutine's job lives in the companion, so all instances share it.
 * Without notification-listener access, a play tap launches a coroutine that requests permission
 * with code 104. PermissionListener routes that result back to refreshMusicState.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import evbetra.app.speakerlouder90.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import ui.binding.MusicBinding

class MusicFragment : BaseFragment() {

    private lateinit var binding: MusicBinding
    /**
     * Passed to the permission request, so the result for code 104 returns to this fragment.
     */
    internal val permissionListener = PermissionListener(this)

    // Run by the shared click listener once notification access is granted
    val listener = MusicAccessListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        logMarker("music_fragment")
        logStep("onCreate")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        logStep("onCreateView")
        binding = MusicBinding.inflate(inflater, container, false)

        // Cancels any pending refresh and schedules a new delayed one
        controller.restartAction = {
            playbackJob?.cancel() ; playbackJob = null
            playbackJob = CoroutineScope(Dispatchers.IO).launch { MusicRefreshCoroutine(this@MusicFragment) }
        }

        binding.tvMusicName.isSelected = true

        binding.tvMusicName.setOnClickListener {

        }

        binding.togglePlay.setOnClickListener {
            // With access, the tap flips controller's music state directly. Otherwise the
            // permission coroutine runs on lifecycleScope, so it is cancelled with the fragment's
            // lifecycle.
            if (helper.isNotificationListenerEnabled(requireContext())) {
                controller.setMusicOn(!controller.isMusicOn(), requireActivity())
            } else {
                lifecycleScope.launch { MusicPermissionCoroutine() }
            }
        }

        binding.btnPrevious.setOnClickListener {
            controller.previous(requireActivity())
        }

        binding.btnNext.setOnClickListener {
            controller.next(requireActivity())
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        logStep("onResume")
        refreshMusicState()
    }


    override fun onDestroy() {
        logStep("onDestroy")
        super.onDestroy()
    }


    fun refreshMusicState() {
        logStep("updateMusic")
        // Updates only when the fragment is visible, not hidden or being removed, the binding is
        // inflated and listener access is granted. In every other case the views keep their
        // current state.
        if ((!isHidden && !isRemoving && isVisible && this::binding.isInitialized) && helper.isNotificationListenerEnabled(requireContext())) {
            logMarker("get_music_name_from_device")
            // An empty name counts as nothing playing: the toggle is unchecked and e_music_name is
            // shown. A non-empty name sets the toggle from isMusicOn.
            val musicName = controller.currentMusicName(requireActivity()).takeIf { it.isNotEmpty() }?.also {
                binding.togglePlay.isChecked = controller.isMusicOn()
            } ?: run {
                binding.togglePlay.isChecked = false
                getString(R.string.e_music_name)
            }
            binding.tvMusicName.setText(musicName)
            // Re-enables the toggle that MusicPermissionCoroutine disables while it asks for
            // access.
            binding.togglePlay.isEnabled = true
            binding.togglePlay.isClickable = true
        }
        logMarker("get_music_name_from_device_fail")
    }

    private suspend fun MusicPermissionCoroutine() {
        // After 200 ms, the toggle is disabled while the request is pending.
        delay(200)
        withContext(Dispatchers.Main) {
            binding.togglePlay.isEnabled = false
            binding.togglePlay.isClickable = false
            // Branches on the Boolean from requestNotificationPermission. When it is true, music
            // flips only if a track name exists; otherwise the toggle is unchecked.
            if (helper.requestNotificationPermission(requireActivity(), getString(R.string.pm_notification), 104, permissionListener)) {
                if (controller.currentMusicName(requireActivity()).isNotEmpty()) {
                    controller.setMusicOn(!controller.isMusicOn(), requireActivity())
                } else {
                    binding.togglePlay.isChecked = false
                }
            } else {
                // This branch flips music, then leaves the toggle enabled and unchecked.
                controller.setMusicOn(!controller.isMusicOn(), requireActivity())
                binding.togglePlay.isEnabled = true
                binding.togglePlay.isClickable = true
                binding.togglePlay.isChecked = false
            }
        }
    }


    companion object {
        /**
         * Because this sits in the companion, one pending refresh job is shared by every instance.
         * restartAction cancels it before launching a replacement.
         */
        private var playbackJob: Job? = null

        // The same shared refresh job, under the name the shared click listener uses
        var job: Job?
            get() = playbackJob
            set(value) {
                playbackJob = value
            }

        /**
         * The delayed refresh of fragment as a coroutine body to launch; continuation is the
         * continuation slot of the launch call and is not used.
         */
        @Suppress("FunctionName", "UNUSED_PARAMETER")
        fun RefreshJob(fragment: MusicFragment, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit =
            { MusicRefreshCoroutine(fragment) }
    }


}
