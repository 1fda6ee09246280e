/*
 * Shows the title and play state of media playing on the device, with play, previous and next
 * controls, and embeds an AudioPlayerFragmentNew for the local audio list. onCreate builds the
 * view binding and adds the embedded fragment. onCreateView reuses that binding, wires the
 * controls and installs musicController's update callback. Most paths that change the display end
 * in refreshMusicInfo, which acts only while the fragment is visible and notification-listener
 * access is granted. Two activity-result launchers, for the listener settings screen and for the
 * audio permission, refresh the views when they return.
 */
package evbetra.app.reloudly.fragments

import analytics.Logger
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBindings
import androidx.appcompat.widget.AppCompatToggleButton
import androidx.constraintlayout.widget.ConstraintLayout
import base.PlaybackJobHolder
import app.fragments.ScreenEvents
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.ImageViewTarget
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import databinding.FragmentMusicNewBinding
import dialogs.AccessDialog
import extensions.requestOverlayPermission
import evbetra.app.speakerlouder90.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MusicFragmentNew : ScreenEvents() {

    lateinit var binding: FragmentMusicNewBinding
    /**
     * Kept so showAccessDialog refuses to open a second dialog while one is showing.
     */
    var accessDialog: AccessDialog? = null

    /**
     * Registered in a field initializer, so it exists before the fragment is created, as
     * registerForActivityResult requires; a return from settings refreshes only if access is now
     * granted.
     */
    val settingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (hasNotificationAccess())
                refreshMusicInfo()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logEvent("music_fragment")
        logScreen("onCreate")
        // The binding is built here rather than in onCreateView, which depends on it. Inflating
        // with a null parent means the root gets no layout params from its XML attributes.
        val view = layoutInflater.inflate(R.layout.fragment_music_new, null, false)
        // Id of the view whose lookup failed, reported in the exception below
        var missingId = R.id.btn_next
        // Same ordered lookup as in the other fragment: missingId always names the view about to
        // be checked.
        val btnNext = ViewBindings.findChildViewById(view, R.id.btn_next) as MaterialButton?
        if (btnNext != null) {
            missingId = R.id.btn_previous
            val btnPrevious = ViewBindings.findChildViewById(view, R.id.btn_previous) as MaterialButton?
            if (btnPrevious != null) {
                missingId = R.id.cl_eq
                if ((ViewBindings.findChildViewById(view, R.id.cl_eq) as ConstraintLayout?) != null) {
                    missingId = R.id.cl_music
                    if ((ViewBindings.findChildViewById(view, R.id.cl_music) as ConstraintLayout?) != null) {
                        missingId = R.id.fl_ad_mob
                        val flAdMob = ViewBindings.findChildViewById(view, R.id.fl_ad_mob) as FrameLayout?
                        if (flAdMob != null) {
                            missingId = R.id.fl_container
                            val flContainer = ViewBindings.findChildViewById(view, R.id.fl_container) as FrameLayout?
                            if (flContainer != null) {
                                missingId = R.id.iv_left
                                val ivLeft = ViewBindings.findChildViewById(view, R.id.iv_left) as ShapeableImageView?
                                if (ivLeft != null) {
                                    missingId = R.id.iv_right
                                    val ivRight = ViewBindings.findChildViewById(view, R.id.iv_right) as ShapeableImageView?
                                    if (ivRight != null) {
                                        missingId = R.id.toggle_play
                                        val togglePlay =
                                            ViewBindings.findChildViewById(view, R.id.toggle_play) as AppCompatToggleButton?
                                        if (togglePlay != null) {
                                            missingId = R.id.tv_music_name
                                            val tvMusicName =
                                                ViewBindings.findChildViewById(view, R.id.tv_music_name) as MaterialTextView?
                                            if (tvMusicName != null) {
                                                binding = FragmentMusicNewBinding(
                                                    view as ConstraintLayout, btnNext, btnPrevious,
                                                    flAdMob, flContainer, ivLeft, ivRight,
                                                    togglePlay, tvMusicName
                                                )
                                                // The player is added through the activity's manager
                                                // into flContainer's id, with a back-stack entry;
                                                // commit runs asynchronously, nothing is added when
                                                // there is no activity, and each onCreate adds a new
                                                // instance.
                                                val supportFragmentManager = activity?.supportFragmentManager
                                                if (supportFragmentManager != null) {
                                                    supportFragmentManager.beginTransaction()
                                                        .add(binding.flContainer.id, AudioPlayerFragmentNew(), null)
                                                        .addToBackStack(null)
                                                        .commit()
                                                }
                                                // Returning here skips the throw, which is reached
                                                // only after a failed lookup.
                                                return
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreateView(
        inf: LayoutInflater,
        cont: ViewGroup?,
        saved: Bundle?
    ): View {
        // Each update cancels the pending job before launching a new one, so a burst of updates
        // leaves at most one refresh; the job moves from IO to Main because refreshMusicInfo
        // touches views.
        musicController.onUpdate = {
            PlaybackJobHolder.playbackJob?.cancel()
            PlaybackJobHolder.playbackJob = null
            PlaybackJobHolder.playbackJob = CoroutineScope(Dispatchers.IO).launch {
                withContext(Dispatchers.Main) { refreshMusicInfo() }
            }
        }
        // A TextView scrolls marquee-ellipsized text only while selected.
        binding.tvMusicName.isSelected = true
        binding.tvMusicName.setOnClickListener { showAccessDialog() }
        binding.togglePlay.setOnClickListener {
            // Click listeners run after the toggle flips, so isChecked is the newly requested
            // state.
            musicController.play(requireActivity(), binding.togglePlay.isChecked)
        }
        // With no current device the safe calls make these buttons do nothing.
        binding.btnPrevious.setOnClickListener { MediaManager.getCurrentDevice()?.repPreviousCmd() }
        binding.btnNext.setOnClickListener { MediaManager.getCurrentDevice()?.repNextCmd() }
        return binding.root
    }

    override fun onDestroy() {
        logScreen("onDestroy")
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        logScreen("onResume")
        refreshMusicInfo()
    }

    fun showAccessDialog() {
        if (accessDialog?.isShowing == true) return
        accessDialog = AccessDialog(onStateChanged = {
            if (it == 3) {
                if (prefsHolder().preferences.value.getBoolean("overlayOtherApps", false))
                    activity?.let { activity -> requestOverlayPermission(activity) }
                val intent = Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
                // Launching through settingsLauncher makes the return refresh the music info.
                settingsLauncher.launch(intent)
            }
        }, originHelp = true, requireContext())
        // Clearing the window's default background leaves only the dialog layout's own drawing
        // visible.
        accessDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        accessDialog?.show()
    }

    fun hasNotificationAccess(): Boolean {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        val activity = requireActivity()
        return permissionUtils.isNotificationListenerEnabled(activity)
    }

    fun refreshMusicInfo() {

        logScreen("updateMusic")
        // isVisible already requires the fragment to be added and not hidden, with its view
        // attached and visible; if any check fails, only a failure event is logged.
        if (!isHidden && !isRemoving && isVisible && ::binding.isInitialized && hasNotificationAccess()) {
            logEvent("get_music_name_from_device")

            val currentMusicTitle: CharSequence =
                musicController.musicName(requireActivity())

            // Example: an empty title while playing leaves the toggle unchecked and shows the
            // e_music_name string; a non-empty title while playing checks it.
            binding.togglePlay.isChecked =
                !(currentMusicTitle.isEmpty()) && musicController.isPlaying()
            binding.tvMusicName.text = currentMusicTitle.ifEmpty { getString(R.string.e_music_name) }
            if (musicController.isPlaying()) Logger.logCustomEvent("play_music")
            binding.togglePlay.isEnabled = true
            binding.togglePlay.isClickable = true

            // The checked state picks animated GIF bars, otherwise static images. The custom
            // targets only set the drawable, since ImageViewTarget itself starts an Animatable
            // resource such as GifDrawable.
            if (binding.togglePlay.isChecked) {
                Glide.with(binding.ivLeft).asGif().load(R.raw.left_sound_bar)
                    .into(object : ImageViewTarget<GifDrawable>(binding.ivLeft) {
                        override fun setResource(resource: GifDrawable?) {
                            binding.ivLeft.setImageDrawable(resource)
                        }
                    })
                Glide.with(binding.ivRight).asGif().load(R.raw.right_sound_bar)
                    .into(object : ImageViewTarget<GifDrawable>(binding.ivRight) {
                        override fun setResource(resource: GifDrawable?) {
                            binding.ivRight.setImageDrawable(resource)
                        }
                    })
            } else {
                Glide.with(binding.ivLeft).load(R.drawable.left_sound_bar_bg)
                    .into(binding.ivLeft)

                Glide.with(binding.ivRight).load(R.drawable.right_sound_bar_bg)
                    .into(binding.ivRight)
            }
        } else {
            logEvent(
                "get_music_name_from_device_fail"
            )
        }
    }

    // Read access to the device's audio files, for the local list below the player controls
    val storagePermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) activity?.let { musicLoader.loadSongs(it) }
            // Runs whether or not permission was granted, so a denial also refreshes the views.
            updateViews()
        }

    /**
     * Declared after the launcher that uses it; this works because the launcher's callback runs
     * only after construction has set this field.
     */
    val musicLoader = AudioListLoader()

    fun hasStoragePermission(): Boolean = utils.hasAudioPermission(requireContext())

    /**
     * The answer arrives in storagePermissionLauncher's callback.
     */
    fun requestStoragePermission() = storagePermissionLauncher.launch(utils.audioPermission)

    // Refreshes the local list's views and the playing title
    fun updateViews() {
        // Searches only fragments held directly by the activity's manager, which is where onCreate
        // added the player.
        activity?.supportFragmentManager?.fragments
            ?.filterIsInstance<AudioPlayerFragmentNew>()
            ?.forEach { it.updateViews() }
        refreshMusicInfo()
    }

}
