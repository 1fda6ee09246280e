/*
 * Keeps a screen's system-volume slider, boost dial and their two preset rows in step with the
 * device's music stream and a stored boost level. Input comes from the volume seek bar, the
 * circular boost seek bar, the preset adapters, a VOLUME_CHANGED_ACTION broadcast and the
 * musicController volume callback. Most of these paths end in updateVolume, which rereads the
 * stream volume and the stored boost, moves both bars and picks the highlighted presets, then
 * calls updateMusicBars to show animated or static level art. onCreate registers the receiver and
 * preference listener before any view exists, and onDestroy removes them, so both refresh methods
 * first check that binding is initialized. Pending work is held in shared jobs, and each job is
 * cancelled before it is replaced.
 */
package evbetra.app.reloudly.fragments

import adapters.PresetAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import app.fragments.ScreenEvents
import base.UpdateJobs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.ImageViewTarget
import databinding.FragmentBoostNewBinding
import events.Logger
import evbetra.app.reloudly.custom.CircularSeekBarNew
import evbetra.app.speakerlouder90.ApplicationGlobal
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.services.SoundServiceState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.BoostPreferenceListener
import app.util.SoundServiceController
import tracking.Analytics
import kotlin.math.roundToInt

/**
 * Screen for the music stream and boost controls, built on ScreenEvents, which supplies
 * musicController, volumeLevels, prefs and the logging helpers used here.
 */
class BoostFragmentNew : ScreenEvents() {
    /**
     * Assigned only in onCreateView; callbacks that can fire earlier check ::binding.isInitialized
     * before touching it.
     */
    lateinit var binding: FragmentBoostNewBinding
    private lateinit var adapterSound: PresetAdapter
    private lateinit var adapterBoost: PresetAdapter

    /**
     * Builds the view and wires every control, so the adapters and listeners exist only after this
     * has run.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Log.e("BoostFragment", "onCreateView:")

        binding = FragmentBoostNewBinding.bind(inflater.inflate(R.layout.fragment_boost_new, container, false))
        // Refresh the volume UI whenever the system volume changes
        musicController.onVolumeChanged = {
            UpdateJobs.volumeUpdateJob?.cancel()
            UpdateJobs.volumeUpdateJob = null
            UpdateJobs.volumeUpdateJob = CoroutineScope(Dispatchers.IO).launch {
                withContext(Dispatchers.Main) {
                    updateVolume()
                }
            }
        }
        binding.apply {
            slider.isNestedScrollingEnabled = true
            // Preset taps map a position to a raw stream index; for example, position 2 on a
            // Google device sets progress 15, and the seek bar clamps that to its max before the
            // same value is written to the stream.
            adapterSound = PresetAdapter(
                callback = {
                    val isGoogle = Build.MANUFACTURER == "Google"
                    Log.d("onCreateView:", Build.MANUFACTURER)
                    when (it) {
                        0 -> seekVolume.progress = 0
                        1 -> seekVolume.progress = if (isGoogle) 8 else 5
                        2 -> seekVolume.progress = if (isGoogle) 15 else 10
                        3 -> seekVolume.progress = if (isGoogle) 25 else 16
                    }
                    musicController.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, seekVolume.progress, 0)

                    updateMusicBars()
                    updateVolume()
                }, isSystemVolume = true)
            rvSoundPresets.adapter = adapterSound

            // Tapping a boost preset only moves the highlight; it does not change the stored boost
            // level.
            adapterBoost = PresetAdapter(
                callback = { preset ->
                    CoroutineScope(Dispatchers.Default).launch {
                        withContext(Dispatchers.Main) {
                            adapterBoost.setSelectedPosition(preset)
                        }
                    }
                }, isSystemVolume = false)
            rvBoostPresets.adapter = adapterBoost

            // Matching the seek bar's max to the stream's max volume lets progress be passed
            // straight to setStreamVolume as a volume index.
            seekVolume.max = musicController.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            seekBoostNew.setOnProgressChangeListener(boostSeekBarListener)
            seekVolume.setOnSeekBarChangeListener(volSeekBarListener)
            btnStop.setOnClickListener {
            }
        }
        return binding.root
    }

    /**
     * Handles the boost dial: a touch starts the sound service, a release refreshes the screen,
     * and each change recolors the min/max indicators.
     */
    private val boostSeekBarListener = object : CircularSeekBarNew.OnProgressChangeListener {
        override fun onStopTrackingTouch() {
            log("boostSeekBarListener : onStopTrackingTouch")
            Logger.logEvent("volume_level_changed")
            // Throws if the fragment is detached or the host is not an AppCompatActivity.
            val activity = (requireActivity() as AppCompatActivity)
            Logger.showInterstitial(activity, 500)
            updateMusicBars()
            updateVolume()
        }

        override fun onStartTrackingTouch() {
            log("boostSeekBarListener : onStartTrackingTouch")

            val activity = requireActivity()
            val systemVol = musicController
            Analytics.log("startSoundService")
            // The boost-started event is logged only when the service already reports itself
            // running as the touch begins.
            if (SoundServiceState.isRunning) {
                Logger.logEvent("volume_boost_started")
            }
            // Cancelling the previous start job keeps only one sound-service start running at a
            // time. The job is tied to the fragment, so it does not hold the activity past it.
            SoundServiceController.startJob?.cancel()
            SoundServiceController.startJob = null
            SoundServiceController.startJob = lifecycleScope.launch(Dispatchers.IO) {
                SoundServiceController.startSoundService(activity, systemVol)
            }
        }

        override fun onProgressChanged(seekBar: CircularSeekBarNew?, progress: Int, fromUser: Boolean) {
            // Only user drags are stored, so programmatic setProgress calls from updateVolume do
            // not write the level back.
            if (fromUser) {
                volumeLevels.setBoostLevel(progress)
                binding.seekBoostNew.setProgress(progress)
            }
            // The resources lookup below needs an attached fragment, so detached callbacks stop
            // here.
            if (!isAdded) { return }
            binding.apply {
                // The min indicator is grey only at progress 0 and sky blue otherwise; the max
                // indicator is sky blue only at exactly 100.
                viewMin.setBackgroundColor(
                    resources.getColor(
                        if (progress == 0) R.color.grey_6 else R.color.sky_blue, ApplicationGlobal.instance.theme
                    )
                )
                txtMin.setTextColor(
                    resources.getColor(
                        if (progress == 0) R.color.grey_6 else R.color.sky_blue, ApplicationGlobal.instance.theme
                    )
                )
                viewMax.setBackgroundColor(
                    resources.getColor(
                        if (progress == 100) R.color.sky_blue else R.color.grey_6, ApplicationGlobal.instance.theme
                    )
                )
                txtMax.setTextColor(
                    resources.getColor(
                        if (progress == 100) R.color.sky_blue else R.color.grey_6, ApplicationGlobal.instance.theme
                    )
                )
            }
        }
    }

    /**
     * Handles the system-volume slider, whose progress is a raw stream index rather than a
     * percentage.
     */
    private val volSeekBarListener = object : SeekBar.OnSeekBarChangeListener {

        override fun onProgressChanged(pSeekBar: SeekBar, progress: Int, fromUser: Boolean) {
            log("volSeekBarListener : onProgressChanged : pSeekBar = $pSeekBar : progress = $progress : fromUser = $fromUser")
            // With max 15 and progress 7, this is 7 * 100.0 / 15 = 46.67, shown as "47%".
            val persent = (progress * 100.0 / pSeekBar.max).roundToInt().toString() + "%"
            binding.tvVolumePer.text = persent
            // updateVolume sets this bar's progress from code, which calls back here with fromUser
            // false, so the check stops that call from writing the volume again; flag 0 keeps the
            // system volume UI hidden.
            if (fromUser) {
                musicController.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
                updateVolume()
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            log("seekBarListener : onStartTrackingTouch")
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            log("seekBarListener : onStopTrackingTouch")
            Logger.logEvent("volume_level_changed")
            val activity = (requireActivity() as AppCompatActivity)
            Logger.showInterstitial(activity, 500)
            updateMusicBars()
            updateVolume()
        }
    }

    /**
     * Registered in onCreate and removed in onDestroy; the two calls must stay paired.
     */
    private val sharedPrefListener = BoostPreferenceListener(this)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView("booster_fragment")
        log("onCreate")

        prefs.sharedPreferences.registerOnSharedPreferenceChangeListener(sharedPrefListener)
        val intentFilter = IntentFilter().apply {
            addAction("android.media.VOLUME_CHANGED_ACTION")
        }
        // Registering on the activity ties this receiver to onDestroy, whose unregister throws
        // IllegalArgumentException if this registration did not happen.
        requireActivity().registerReceiver(volumeReceiver, intentFilter)
    }

    /**
     * Any system volume change refreshes the bars and the presets; only the action string is
     * checked, not which stream changed.
     */
    private val volumeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if ("android.media.VOLUME_CHANGED_ACTION" == intent.action) {
                intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", 0)
                updateMusicBars()
                updateVolume()
            }
        }
    }

    override fun onDestroy() {
        requireActivity().unregisterReceiver(volumeReceiver)
        prefs.sharedPreferences.unregisterOnSharedPreferenceChangeListener(sharedPrefListener)
        super.onDestroy()
    }

    /**
     * Shows animated bar GIFs while music is playing at a non-zero volume, and static background
     * images otherwise.
     */
    fun updateMusicBars() {
        // Both guards matter because the broadcast and preference callbacks can run before the
        // view exists or after the fragment is detached.
        if (!::binding.isInitialized) { return }
        if (!isAdded) {
            return
        }
        if (musicController.isMusicActive() && musicController.getVolume() > 0) {
            // A static-image load still pending would cover the animated bars
            musicBarsJob?.cancel()
            // Loads use the application context, so Glide does not tie them to this fragment's
            // lifecycle.
            Glide.with(ApplicationGlobal.instance.applicationContext)
                .asGif()
                .load(R.raw.left_sound_bar)
                .into(object : ImageViewTarget<GifDrawable>(binding.ivLeft) {
                    override fun setResource(resource: GifDrawable?) {
                        binding.ivLeft.setImageDrawable(resource)
                    }
                })

            Glide.with(ApplicationGlobal.instance.applicationContext)
                .asGif()
                .load(R.raw.right_sound_bar)
                .into(object : ImageViewTarget<GifDrawable>(binding.ivRight) {
                    override fun setResource(resource: GifDrawable?) {
                        binding.ivRight.setImageDrawable(resource)
                    }
                })
        }
        else {
            // Replaces any pending static load so only the latest one runs, posted to the main
            // thread because it sets views.
            musicBarsJob?.cancel()
            musicBarsJob = null
            musicBarsJob = CoroutineScope(Dispatchers.IO).launch {
                withContext(Dispatchers.Main) {
                    Glide.with(ApplicationGlobal.instance.applicationContext)
                        .load(R.drawable.left_sound_bar_bg)
                        .into(binding.ivLeft)
                    Glide.with(ApplicationGlobal.instance.applicationContext)
                        .load(R.drawable.right_sound_bar_bg)
                        .into(binding.ivRight)
                }
            }
        }
    }
    override fun onResume() {
        super.onResume()
        log("onResume")
        // Refreshes on resume so volume changes made while the screen was hidden show up.
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                updateVolume()
                updateMusicBars()
            }
        }
    }
    /**
     * Rereads the stream volume and the stored boost, moves both bars to match, picks the
     * highlighted presets, then refreshes the bar art.
     */
    fun updateVolume() {
        log("updateVolume")

        if (!::binding.isInitialized) { return }
        // When SoundServiceState.isRunning is false, the preset highlight treats the boost as 0,
        // while the boost seek bar below still shows the stored level.
        val boostLevel = if (SoundServiceState.isRunning) volumeLevels.getBoostLevel() else 0
        binding.apply {
            val systemVolume = musicController.getVolume()
            // Setting this progress also updates the percentage text through volSeekBarListener.
            seekVolume.progress = systemVolume
            seekBoostNew.setProgress(volumeLevels.getBoostLevel())
            // Max 15 and volume 9 give 60, so preset 2; volume 4 gives 26.67, rounded to 27, so
            // preset 0. A value of 125 or more matches no range and leaves the highlight
            // unchanged.
            val percent = 100.0f / musicController.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * musicController.getVolume()
            when (percent.roundToInt()) {
                in 0 until 30 -> {
                    adapterSound.setSelectedPosition(0)
                }
                in 30 until 60 -> {
                    adapterSound.setSelectedPosition(1)
                }
                in 60 until 100 -> {
                    adapterSound.setSelectedPosition(2)
                }
                in 100 until 125 -> {
                    adapterSound.setSelectedPosition(3)
                }
            }
            // A boost of 0 clears the highlight with -1, 100 picks preset 3, and values above 100
            // match no branch, so the highlight stays as it was.
            when (boostLevel) {
                0 -> {
                    adapterBoost.setSelectedPosition(-1)
                }
                in 1 until 30 -> {
                    adapterBoost.setSelectedPosition(0)
                }
                in 30 until 60 -> {
                    adapterBoost.setSelectedPosition(1)
                }
                in 60 until 100 -> {
                    adapterBoost.setSelectedPosition(2)
                }
                100 -> {
                    adapterBoost.setSelectedPosition(3)
                }
            }
        }
        // Every caller of updateVolume therefore also gets the bar art refreshed.
        updateMusicBars()
    }

    companion object {
        /**
         * Held in the companion object, so the job is shared by every instance of this fragment
         * and outlives any one of them.
         */
        var musicBarsJob: Job? = null
    }
}
