/*
 * Hosts the booster screen: a circular boost control, a music volume bar, two groups of preset
 * radio buttons and a pair of animated bar images. onCreateView inflates the layout, builds
 * FragmentBoostBinding and attaches the listeners; until then the binding is uninitialized, so
 * updateVisibility and updateVolume do nothing. A touch on the boost control starts the sound
 * service in a background coroutine. User drags either store the boost in volumeLevels or set the
 * music stream volume, then call updateVolume, which redraws both bars and re-checks the radio
 * buttons from the stored boost and current volume. A preference listener stays registered from
 * onCreate to onDestroy.
 */
package app.fragments

import android.media.AudioManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.viewbinding.ViewBindings
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import evbetra.app.speakerlouder90.ApplicationGlobal
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.ui.BoostSeekBar
import evbetra.app.speakerlouder90.ui.CircularSeekBar
import evbetra.app.speakerlouder90.ui.binding.FragmentBoostBinding
import app.listeners.CheckedChangeHandler
import app.listeners.ViewClickHandler
import app.util.SoundServiceController
import app.callbacks.BoosterCheckedHandler
import app.logging.Logger
import app.analytics.Analytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import evbetra.app.speakerlouder90.services.SoundServiceState
import kotlin.math.roundToInt

class BoosterFragment : ScreenEvents() {

    lateinit var binding: FragmentBoostBinding

    companion object {
        /**
         * Boost level that updateVolume uses for the radio buttons while the sound service is not
         * running, so bRb0 is checked then.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Drives the circular boost control: a touch start launches the sound service, user drags
     * store the new boost, and release refreshes the images and controls.
     */
    val boostSeekBarListener = object : CircularSeekBar.OnProgressChangeListener {
            override fun onStartTrackingTouch() {
                log("boostSeekBarListener : onStartTrackingTouch")
                // The activity and musicController are read here on the touch callback and handed
                // to the coroutine, so the coroutine never reads the fragment itself;
                // requireActivity throws if the fragment is detached.
                val activity = requireActivity()
                val systemVol = musicController
                Analytics.track("startSoundService")
                if (SoundServiceState.isRunning) {
                    Logger.d("volume_boost_started")
                }
                // only one sound service start job runs at a time
                SoundServiceController.job?.cancel()
                SoundServiceController.job = null
                // The scope is created here and is not tied to the fragment's lifecycle, so the
                // job is cancelled only by the next touch start.
                SoundServiceController.job = CoroutineScope(Dispatchers.IO).launch {
                    SoundServiceController.runSoundService(activity, systemVol)
                }
            }

            override fun onStopTrackingTouch() {
                log("boostSeekBarListener : onStopTrackingTouch")
                updateVisibility()
                // -1 matches no button id, so no button is checked by id before the levels choose.
                updateVolume(-1)
            }

            override fun onProgressChanged(seekBar: CircularSeekBar?, progress: Int, fromUser: Boolean) {
                log("boostSeekBarListener : onProgressChanged : seekBar = $seekBar : progress = $progress : fromUser = $fromUser")
                // Skipping non-user changes means any progress written by updateVolume is not
                // stored again and does not call updateVolume once more.
                if (fromUser) {
                    volumeLevels.setBoost(progress)
                    updateVolume(-1)
                }
            }
        }

    val volumeSeekBarListener = object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                log("seekBarListener : onStartTrackingTouch")
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                log("seekBarListener : onStopTrackingTouch")
                updateVisibility()
                updateVolume(-1)
            }

            override fun onProgressChanged(pSeekBar: SeekBar, progress: Int, fromUser: Boolean) {
                log("volSeekBarListener : onProgressChanged : pSeekBar = $pSeekBar : progress = $progress : fromUser = $fromUser")
                if (fromUser) {
                    // Progress counts stream volume steps because onCreateView sets this bar's max
                    // to the stream maximum; flag 0 sets the volume without showing the system
                    // volume panel.
                    musicController.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
                    updateVolume(-1)
                }
            }
        }

    val preferenceListener = BoosterPreferenceListener(this)

    /**
     * Shows the animated images instead of the static ones only when music is playing and the
     * volume is above zero.
     */
    fun updateVisibility() {
        if (this::binding.isInitialized) {
            val b = binding
            musicController.apply {
                val isPlaying = isPlaying() && volume() > 0
                b.ivLeft.visibility = if (isPlaying) View.INVISIBLE else View.VISIBLE
                b.ivRight.visibility = if (isPlaying) View.INVISIBLE else View.VISIBLE
                b.ivLeftGif.visibility = if (isPlaying) View.VISIBLE else View.INVISIBLE
                b.ivRightGif.visibility = if (isPlaying) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    /**
     * Rebuilds the controls from state: the boost and volume bars take their stored values, and
     * the max label turns pink at a boost of 100 or more. checkedId is checked by id first; the
     * loops after it leave every button in both groups unchecked before the levels choose.
     */
    fun updateVolume(checkedId: Int) {
        log("updateVolume")
        if (!this::binding.isInitialized) return
        val b = binding

        ApplicationGlobal.instance()
        // While the service is not running, the booster buttons show level 0 even though the boost
        // bar still shows the stored boost.
        val enabled = if (SoundServiceState.isRunning.not()) DEFAULT_VALUE else volumeLevels.boost()

        b.seekBoost.apply { progress = volumeLevels.boost() }
        b.seekVolume.progress = musicController.volume()
        b.tvMax.setTextColor(
            ContextCompat.getColor(ApplicationGlobal.instance(), if (volumeLevels.boost() >= 100) R.color.text_pink else R.color.text_blue)
        )

        b.clCheckVolume.children.forEach {
            val button = it as RadioButton
            button.isChecked = button.id == checkedId
        }
        b.clCheckVolume.children.forEach {
            (it as RadioButton).isChecked = false
        }
        b.clCheckBooster.children.forEach {
            val button = it as RadioButton
            button.isChecked = button.id == checkedId
        }
        b.clCheckBooster.children.forEach {
            (it as RadioButton).isChecked = false
        }

        // Volume as a percent of the stream maximum. For a maximum of 15 and volume 9, 100/15 × 9
        // = 60, so rb60 is checked. Volume 3 gives 20, which matches no range, so the volume group
        // stays unchecked.
        val boostPersent = 100f / musicController.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * musicController.volume()
        log("currentBoost: $enabled currentVolume: ${boostPersent.roundToInt()}")
        val currentV = boostPersent.roundToInt()
        when {
            currentV == 0 -> b.rbMute.isChecked = true
            currentV in 30..59 -> b.rb30.isChecked = true
            currentV in 60..99 -> b.rb60.isChecked = true
            currentV in 100..124 -> b.rb100.isChecked = true
        }
        when {
            // Only an exact 0 or 100 matches the outer buttons; a boost of 1 to 29, or above 100,
            // leaves the booster group unchecked.
            enabled == 0 -> b.bRb0.isChecked = true
            enabled in 30..59 -> b.bRb30.isChecked = true
            enabled in 60..99 -> b.bRb60.isChecked = true
            enabled == 100 -> b.bRb100.isChecked = true
        }
        updateVisibility()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreen(screenName = "booster_fragment")
        log("onCreate")
        // Registered here rather than with the view, so the listener hears changes for the
        // fragment's whole life, including times when no view exists.
        preferencesStore.preferences.registerOnSharedPreferenceChangeListener(preferenceListener)
    }

    override fun onDestroy() {
        // Registered in onCreate, so a destroyed fragment hears no more preference changes
        preferencesStore.preferences.unregisterOnSharedPreferenceChangeListener(preferenceListener)
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        log("onCreateView")
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        val rootView = inflater.inflate(R.layout.fragment_boost, container, false)

        // resolves a required child of the inflated layout, failing with the view's resource name
        @Suppress("UNCHECKED_CAST")
        fun <T : View> findRequired(id: Int): T =
            ViewBindings.findChildViewById(rootView, id) as T?
                ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))

        val bRb0 = findRequired<RadioButton>(R.id.b_rb_0)
        val bRb100 = findRequired<RadioButton>(R.id.b_rb_100)
        val bRb30 = findRequired<RadioButton>(R.id.b_rb_30)
        val bRb60 = findRequired<RadioButton>(R.id.b_rb_60)
        val btnStop = findRequired<MaterialButton>(R.id.btn_stop)
        // Views fetched without keeping the result are only checked for presence, so a missing one
        // fails here.
        findRequired<ConstraintLayout>(R.id.cl_boost)
        val clCheckBooster = findRequired<ConstraintLayout>(R.id.cl_check_booster)
        val clCheckVolume = findRequired<ConstraintLayout>(R.id.cl_check_volume)
        val flAdMobBanner = findRequired<FrameLayout>(R.id.fl_ad_mob_banner)
        val ivLeft = findRequired<ShapeableImageView>(R.id.iv_left)
        val ivLeftGif = findRequired<ShapeableImageView>(R.id.iv_left_gif)
        val ivRight = findRequired<ShapeableImageView>(R.id.iv_right)
        val ivRightGif = findRequired<ShapeableImageView>(R.id.iv_right_gif)
        findRequired<ShapeableImageView>(R.id.iv_volume)
        val rb100 = findRequired<RadioButton>(R.id.rb_100)
        val rb30 = findRequired<RadioButton>(R.id.rb_30)
        val rb60 = findRequired<RadioButton>(R.id.rb_60)
        val rbMute = findRequired<RadioButton>(R.id.rb_mute)
        val seekBoost = findRequired<BoostSeekBar>(R.id.seek_boost)
        val seekVolume = findRequired<AppCompatSeekBar>(R.id.seek_volume)
        findRequired<RelativeLayout>(R.id.tv_boost)
        val tvMax = findRequired<MaterialTextView>(R.id.tv_max)
        findRequired<RelativeLayout>(R.id.tv_volume)
        findRequired<MaterialTextView>(R.id.tv_warning)

        // rootView is cast to ConstraintLayout, so the layout's root must be one.
        binding = FragmentBoostBinding(
            rootView as ConstraintLayout,
            bRb0, bRb100, bRb30, bRb60,
            btnStop, clCheckBooster, clCheckVolume, flAdMobBanner,
            ivLeft, ivLeftGif, ivRight, ivRightGif, rb100,
            rb30, rb60, rbMute, seekBoost, seekVolume,
            tvMax
        )
        binding.also {
            // Makes the volume bar's progress equal stream volume steps, which
            // volumeSeekBarListener and updateVolume both rely on.
            it.seekVolume.max = musicController.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

            // The animated drawable loads into each animated view, with the static bars drawable
            // as a placeholder until it is ready; updateVisibility decides which view of each pair
            // is shown.
            Glide.with(it.ivLeftGif)
                .load(R.drawable.music_bars_play)
                .placeholder(R.drawable.music_bars)
                .fitCenter()
                .apply(RequestOptions().fitCenter())
                .into(it.ivLeftGif)

            Glide.with(it.ivRightGif)
                .load(R.drawable.music_bars_play)
                .placeholder(R.drawable.music_bars)
                .fitCenter()
                .apply(RequestOptions().fitCenter())
                .into(it.ivRightGif)

            it.seekBoost.setOnProgressChangeListener(boostSeekBarListener)
            it.seekVolume.setOnSeekBarChangeListener(volumeSeekBarListener)

            // Each button gets its own handler built from the fragment and a fixed code: 2 for the
            // volume group, 1 for the booster group and 13 for the stop button.
            it.clCheckVolume.children.forEach { view ->
                (view as RadioButton).setOnCheckedChangeListener(
                    CheckedChangeHandler(this, 2)
                )
            }
            it.clCheckBooster.children.forEach { view ->
                (view as RadioButton).setOnCheckedChangeListener(
                    BoosterCheckedHandler(this, 1)
                )
            }

            it.btnStop.setOnClickListener(ViewClickHandler(this, 13))
        }
        return binding.root
    }

    /**
     * The radio button updateViews checks first (by id, before the levels pick the checked ones);
     * -1 (View.NO_ID) for none.
     */
    private var checkedButtonId = View.NO_ID

    /**
     * Only stores the id; nothing is redrawn until updateViews runs.
     */
    fun setCheckedButton(id: Int) {
        checkedButtonId = id
    }

    // Redraws the bars and radio buttons from the stored boost and the system volume
    fun updateViews() = updateVolume(checkedButtonId)

}
