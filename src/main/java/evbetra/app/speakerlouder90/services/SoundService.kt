/*
 * Runs a foreground service that applies a global loudness boost and a five-band equalizer from
 * stored preferences, and shows a floating overlay control for the boost. onCreate posts the
 * notification, creates a LoudnessEnhancer on the output mix, and pushes the stored levels through
 * updateBoost and updateEq. It then calls setUpView, which adds a draggable ball and a hidden drop
 * target when overlays are allowed. The ball shrinks and dims after three idle seconds, and a
 * click toggles a full-screen panel with a boost seek bar; onBoostChanged, onEqChanged and
 * onVolumeChanged re-run the matching updates. The notification's switch sends On or Off back to
 * onStartCommand, and onDestroy releases the effects, cancels both jobs and removes any attached
 * windows.
 */
package evbetra.app.speakerlouder90.services

import ui.binding.FrameLayoutPairBinding
import ui.binding.ShapeImageBinding
import databinding.ExpandedBinding

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.PixelFormat
import android.graphics.Point
import android.media.AudioManager
import android.media.audiofx.LoudnessEnhancer
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.os.CombinedVibration
import android.os.IBinder
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.provider.Settings
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
import android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
import android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
import android.view.WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
import android.view.WindowManager.LayoutParams.MATCH_PARENT
import android.view.WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
import android.view.WindowManager.LayoutParams.TYPE_PHONE
import android.view.WindowManager.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RemoteViews

import androidx.viewbinding.ViewBindings
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationCompat

import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView

import helpers.DragHandler
import helpers.PrefsChangeListener
import helpers.listenVolumeButtons

import evbetra.app.reloudly.activities.NewHomeActivity
import evbetra.app.reloudly.custom.BoostSeekBarNew
import evbetra.app.reloudly.custom.CircularSeekBarNew
import evbetra.app.speakerlouder90.ApplicationGlobal
import evbetra.app.speakerlouder90.R

import app.util.PermissionUtils
import app.util.PreferencesStore
import utils.addViewSafely
import utils.removeViewSafely

import audio.EqualizerSettings
import audio.MusicController
import audio.VolumeLevels

import notification.NotificationSupport

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import analytics.Analytics

class SoundService : Service()
{
    /**
     * Pending fade of the ball. It is replaced each time resetQuickBallTimer runs and is cancelled
     * in onDestroy.
     */
    private var quickBallJob : Job? = null
    /**
     * Coroutine running listenVolumeButtons. setUpView starts it only with usage-stats permission
     * and cancels any earlier one first; onDestroy cancels it too.
     */
    private var overlayJob : Job? = null

    private val preferencesStore by lazy { PreferencesStore(this) }
    private val permissionUtils by lazy { PermissionUtils() }
    private val musicController by lazy { MusicController(this , PermissionUtils()) }
    private val volumeLevels by lazy { VolumeLevels(preferencesStore) }
    private val equalizerSettings by lazy { EqualizerSettings(preferencesStore) }
    private val prefListener = PrefsChangeListener(this)
    private val windowManager by lazy {
        getSystemService(WindowManager::class.java)!!
    }
    /**
     * Taken from the system resources on first read and kept, so later rotation or display changes
     * do not update them. Every placement calculation below (ball, drop target, panel margins,
     * edge snapping) uses these two values.
     */
    private val screenWidth : Int by lazy { Resources.getSystem().displayMetrics.widthPixels }
    private val screenHeight : Int by lazy { Resources.getSystem().displayMetrics.heightPixels }

    /**
     * Inflated on first access, which updateBoost already triggers in onCreate. Each required
     * child is looked up in turn and the chain stops at the first one absent, so the thrown
     * exception names exactly that id. tv_boost and the two _const layouts must exist but are not
     * kept in the binding. The root must be a ConstraintLayout or the cast fails.
     */
    private val expandedBinding : ExpandedBinding by lazy {
        val view = LayoutInflater.from(this).inflate(R.layout.layout_floating_expanded , null , false)

        // Id of the child view checked last; reported when that view is missing
        var missingId = R.id.cv_expanded
        val cvExpanded = ViewBindings.findChildViewById(view, R.id.cv_expanded) as CardView?
        if ( cvExpanded != null )
        {
            missingId = R.id.seek_bar_boost
            val seekBarBoost = ViewBindings.findChildViewById(view, R.id.seek_bar_boost) as BoostSeekBarNew?
            if ( seekBarBoost != null )
            {
                missingId = R.id.tv_boost
                if ( (ViewBindings.findChildViewById(view, R.id.tv_boost) as MaterialTextView?) != null )
                {
                    missingId = R.id.tv_open
                    val tvOpen = ViewBindings.findChildViewById(view, R.id.tv_open) as MaterialTextView?
                    if ( tvOpen != null )
                    {
                        missingId = R.id.txt_max
                        val txtMax = ViewBindings.findChildViewById(view, R.id.txt_max) as MaterialTextView?
                        if ( txtMax != null )
                        {
                            missingId = R.id.txt_min
                            val txtMin = ViewBindings.findChildViewById(view, R.id.txt_min) as MaterialTextView?
                            if ( txtMin != null )
                            {
                                missingId = R.id.view_max
                                val viewMax : View? = ViewBindings.findChildViewById(view, R.id.view_max)
                                if ( viewMax != null )
                                {
                                    missingId = R.id.view_max_const
                                    if ( (ViewBindings.findChildViewById(view, R.id.view_max_const) as ConstraintLayout?) != null )
                                    {
                                        missingId = R.id.view_min
                                        val viewMin : View? = ViewBindings.findChildViewById(view, R.id.view_min)
                                        if ( viewMin != null )
                                        {
                                            missingId = R.id.view_min_const
                                            if ( (ViewBindings.findChildViewById(view, R.id.view_min_const) as ConstraintLayout?) != null )
                                            {
                                                return@lazy ExpandedBinding(
                                                    view as ConstraintLayout ,
                                                    cvExpanded ,
                                                    seekBarBoost ,
                                                    tvOpen ,
                                                    txtMax ,
                                                    txtMin ,
                                                    viewMax ,
                                                    viewMin
                                                )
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

        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Whether this root is attached to the window manager is the only open or closed state of the
     * panel. showHideQuickBall, updateExpandedVisibility, the click steps and the drag handler all
     * test isAttachedToWindow rather than keeping a flag.
     */
    private val expandView : ConstraintLayout by lazy { expandedBinding.root }

    /**
     * The panel covers the whole screen from the top-left origin. TYPE_APPLICATION_OVERLAY is used
     * from API 26 and TYPE_PHONE before it; the same choice repeats for the other two windows.
     */
    private val layoutParamsExpand by lazy {
        log("getLayoutParamsExpand")
        val type = if ( SDK_INT >= Build.VERSION_CODES.O ) TYPE_APPLICATION_OVERLAY else TYPE_PHONE
        WindowManager.LayoutParams(MATCH_PARENT , MATCH_PARENT , 0 , 0 , type , OVERLAY_FLAGS , PixelFormat.TRANSLUCENT).apply {
            gravity = Gravity.TOP or Gravity.START
        }
    }

    /**
     * Only btn_quick_ball is checked, but the binding holds the root FrameLayout in both slots.
     * The ball window, its click listener and the drag handler therefore all work on the whole
     * frame.
     */
    private val quickBallBinding by lazy {
        val view = LayoutInflater.from(this).inflate(R.layout.layout_floating_ball , null , false)
        if ( (ViewBindings.findChildViewById(view, R.id.btn_quick_ball) as ImageView?) == null )
        {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_quick_ball))
        }
        val layout = view as FrameLayout
        FrameLayoutPairBinding(layout , layout)
    }

    private val quickBallView : FrameLayout by lazy { quickBallBinding.leftContainer }

    /**
     * The ball starts at the right edge, 45 dp in from it, at half the screen height. Example:
     * width 1080, height 2340 and density 2.625 give 45 dp = 118 px, so x = 962 and y = 1170.
     * updatePosition later writes new x and y into this same object.
     */
    private val layoutParamsBall by lazy {
        log("getLayoutParamsBall")
        val width = screenWidth
        val pixel = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , 45f , resources.displayMetrics).toInt()
        log("dpToPixel : dp = 45 : pixel = $pixel")
        val type = if ( SDK_INT >= Build.VERSION_CODES.O ) TYPE_APPLICATION_OVERLAY else TYPE_PHONE
        WindowManager.LayoutParams(WRAP_CONTENT , WRAP_CONTENT , width - pixel , screenHeight / 2 , type , OVERLAY_FLAGS , PixelFormat.TRANSLUCENT).apply {
            gravity = Gravity.TOP or Gravity.START
        }
    }

    /**
     * The layout's root view must itself be a ShapeableImageView; it becomes the drop target.
     */
    private val excludeBinding by lazy {
        val view = LayoutInflater.from(this).inflate(R.layout.layout_floating_exclude , null , false)
            ?: throw NullPointerException("rootView")
        ShapeImageBinding(view as ShapeableImageView)
    }

    private val excludeImageView : ShapeableImageView by lazy { excludeBinding.imageView }

    /**
     * A square one 6.7th of the screen width, centred horizontally near the bottom. Example: width
     * 1080 and height 2340 give size 161, x = (1080 − 161) / 2 = 459 and y = 2340 − 289 = 2051.
     * The overlap test on drag end compares against these x and y.
     */
    private val layoutParamsExclude by lazy {
        log("getLayoutParamsExclude")
        val size = (screenWidth / 6.7f).toInt()
        val x = (screenWidth - size) / 2
        val y = screenHeight - (size * 1.8f).toInt()
        val type = if ( SDK_INT >= Build.VERSION_CODES.O ) TYPE_APPLICATION_OVERLAY else TYPE_PHONE
        WindowManager.LayoutParams(size , size , x , y , type , OVERLAY_FLAGS , PixelFormat.TRANSLUCENT).apply {
            gravity = Gravity.TOP or Gravity.START
        }
    }

    private val clickListener = View.OnClickListener {
        // Read here, on the main thread, before the click's steps change it
        val wasExpanded = expandView.isAttachedToWindow
        // The steps run in a fresh Default-dispatcher scope not tied to the service, and each step
        // returns to Main on its own before touching windows.
        CoroutineScope(Dispatchers.Default).launch {
            clickCoroutine(wasExpanded)
        }
    }

    /**
     * Built on first access with media-button and transport-control flags and a playing state at
     * position 0 and speed 0.
     */
    private val mediaSession by lazy {
        MediaSessionCompat(this , "SoundServiceTag" , null , null).apply {
            setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
            setPlaybackState(
                PlaybackStateCompat.Builder()
                    .setState(PlaybackStateCompat.STATE_PLAYING , 0L , 0f)
                    .build()
            )
        }
    }

    /**
     * Built on first access from the music stream's maximum volume and the volume current at that
     * moment.
     */
    private val volumeObserver by lazy {
        VolumeObserver(
            this ,
            musicController.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) ,
            musicController.currentVolume()
        )
    }

    val usageStatsManager by lazy {
        getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
    }

    /**
     * Filled in onCreate from packageName. On drag end, after the ball is dropped on the target,
     * it is removed from the list and used as the top package.
     */
    private var ownPackageName : String = ""
    /**
     * Rebuilt by updateSelectedApps from the selected_packages preference plus the literal package
     * id, and read by updateQuickBallVisibility.
     */
    private val selectedAppsList : ArrayList<String> = arrayListOf()

    /**
     * Every log line in this service is sent as an analytics event named by the message.
     */
    private fun log(msg : String)
    {
        Analytics.logEvent(msg)
    }

    /**
     * Returning null means clients cannot bind; the service only runs through start commands.
     */
    override fun onBind(p0 : Intent?) : IBinder?
    {
        log("onBind")
        return null
    }

    override fun onCreate()
    {
        super.onCreate()
        log("onCreate")

        // The notification first shows the off state. updateBoost, later in this method, posts it
        // again for the stored boost_mute value under the same id 2.
        startForeground(2 , buildNotification(
            context = ApplicationGlobal.instance ,
            button = "pause"
        ))

        ownPackageName = packageName

        // Paired with the unregister in onDestroy; prefListener receives changes to the shared
        // preferences behind preferencesStore.
        preferencesStore.preferences.registerOnSharedPreferenceChangeListener(prefListener)

        volumeLevels.log("initLoudEnhancer")
        try
        {
            // Audio session 0 attaches the enhancer to the global output mix rather than to one
            // player. If creation throws, the static stays unset and the later setTargetGain call
            // is skipped through the safe call.
            val enhancer = LoudnessEnhancer(0)
            VolumeLevels.loudnessEnhancer = enhancer
            if ( !enhancer.enabled )
                VolumeLevels.loudnessEnhancer?.enabled = true
        }
        catch ( e : Exception )
        {
            volumeLevels.log("initLoudEnhancer : ${e.message}")
            Bundle().putString("message" , e.message)
            Analytics.logEvent("boost_error_init")
        }

        // The effects must exist before updateBoost and updateEq push the stored levels into them.
        // setUpView comes last so the windows are built after the effects are in place.
        equalizerSettings.init()
        updateBoost()
        updateEq()
        setUpView()
    }

    override fun onDestroy()
    {
        log("onDestroy")

        // Cleared first so the flag is already off while the effects and windows are torn down.
        SoundServiceState.isRunning = false

        preferencesStore.preferences.unregisterOnSharedPreferenceChangeListener(prefListener)

        volumeLevels.log("stop")
        try
        {
            // Each effect is disabled, released and then nulled. A failure anywhere in one try
            // block skips the rest of that block, but the equalizer block below still runs.
            VolumeLevels.loudnessEnhancer?.enabled = false
            VolumeLevels.loudnessEnhancer?.release()
            VolumeLevels.loudnessEnhancer = null
        }
        catch ( e : Exception )
        {
            volumeLevels.log("stop : ${e.message}")
            Bundle().putString("message" , e.message)
            Analytics.logEvent("boost_error_stop")
        }

        equalizerSettings.log("stop")
        try
        {
            EqualizerSettings.bassBoost?.enabled = false
            EqualizerSettings.bassBoost?.release()
            EqualizerSettings.bassBoost = null

            EqualizerSettings.virtualizer?.enabled = false
            EqualizerSettings.virtualizer?.release()
            EqualizerSettings.virtualizer = null

            EqualizerSettings.equalizer?.enabled = false
            EqualizerSettings.equalizer?.release()
            EqualizerSettings.equalizer = null
        }
        catch ( e : Exception )
        {
            equalizerSettings.log("stop : ${e.message}")
            Bundle().putString("message" , e.message)
            Analytics.logEvent("equalizer_error_stop")
        }

        // The jobs are cancelled before the windows go, so a pending fade or the volume listener
        // does not act on views after removal.
        overlayJob?.cancel()
        overlayJob = null
        quickBallJob?.cancel()
        quickBallJob = null

        // WindowManager.removeView throws for a view that is not attached, so each window is
        // removed only if it is attached.
        if (expandView.isAttachedToWindow)
            windowManager.removeView(expandView)

        if (quickBallView.isAttachedToWindow)
            windowManager.removeView(quickBallView)

        if (excludeImageView.isAttachedToWindow)
            windowManager.removeView(excludeImageView)

        super.onDestroy()
    }

    override fun onStartCommand(
        intent : Intent? ,
        flags : Int ,
        startId : Int
    ) : Int
    {
        log("onStartCommand : flags = $flags : startId = $startId")

        // Set on every start command, including the notification's switch taps, and cleared in
        // onDestroy.
        SoundServiceState.isRunning = true

        // On and Off come from the notification switch built in buildNotification. The "play"
        // button state means boost is on, so On clears boost_mute and posts "play", while Off sets
        // it and posts "pause". A null intent or any other action changes nothing.
        intent?.action?.let {
            when (it)
            {
                "On"  -> {
                    volumeLevels.preferencesStore.putBoolean2("boost_mute" , false)
                    startForeground(2 , buildNotification(
                        context = ApplicationGlobal.instance ,
                        button = "play"
                    ))
                }

                "Off" -> {
                    volumeLevels.preferencesStore.putBoolean2("boost_mute" , true)
                    startForeground(2 , buildNotification(
                        context = ApplicationGlobal.instance ,
                        button = "pause"
                    ))
                }

                else       -> {}
            }
        }

        // START_NOT_STICKY: if the system kills the process, the service is not recreated until
        // something starts it again.
        return START_NOT_STICKY
    }

    /**
     * Hiding never changes visibility: the ball stays on screen at 80% scale and 70% alpha, and
     * only the open panel is closed. Showing restores full size and opacity.
     */
    fun showHideQuickBall(hide : Boolean)
    {
        log("showHideQuickBall : hide = $hide")

        if ( hide )
        {
            if ( expandView.isAttachedToWindow )
                windowManager.removeView(expandView)

            quickBallView.scaleX = 0.8f
            quickBallView.scaleY = 0.8f
            quickBallView.alpha = 0.7f
        }
        else
        {
            quickBallView.scaleX = 1f
            quickBallView.scaleY = 1f
            quickBallView.alpha = 1f
        }
    }

    /**
     * Each axis is checked on its own, so a bad value on one axis keeps only that axis in place.
     * Example: screen 1080 wide and ball 118 wide accept x from 0 to 962; x = −5 keeps the old x
     * while a valid y is still applied.
     */
    private fun updatePosition(xPosition : Int , yPosition : Int)
    {
        log("updatePosition : xPosition = $xPosition : yPosition = $yPosition : ignoreEdges = false")

        // Positions that would put the ball outside the screen are ignored
        if ( xPosition >= 0 && xPosition <= screenWidth - quickBallView.measuredWidth )
            layoutParamsBall.x = xPosition

        if ( yPosition >= 0 && yPosition <= screenHeight - quickBallView.measuredHeight )
            layoutParamsBall.y = yPosition

        // Runs even when neither coordinate was accepted. It re-applies the current params, and
        // the ball must already be attached.
        windowManager.updateViewLayout(quickBallView , layoutParamsBall)
    }

    /**
     * Syncs the seek bar, the enhancer gain and the notification with the stored boost. If the
     * gain cannot be set, the notification stays but the service stops itself.
     */
    private fun updateBoost()
    {
        log("updateBoost")

        // Setting progress here calls the seek bar listener with whatever fromUser value the bar
        // reports. Only a fromUser call writes preferences and calls back into updateBoost.
        expandedBinding.seekBarBoost.progress = volumeLevels.boostLevel()

        var gotError = false

        volumeLevels.log("setTarget")
        try
        {
            // setTargetGain takes millibels, so level 15 gives 1500 mB, which is 15 dB. The gain
            // is set even while boost_mute is true; that flag only picks the notification state
            // below.
            val gain = volumeLevels.boostLevel() * 100
            VolumeLevels.loudnessEnhancer?.setTargetGain(gain)

            Analytics.logEvent("boost_success")
        }
        catch ( e : Exception )
        {
            gotError = true
            volumeLevels.log("setTarget : ${e.message}")
            Bundle().putString("message" , e.message)
            Analytics.logEvent("boost_error_target")
        }

        // A missing preference counts as not muted, so the notification shows "play".
        if ( volumeLevels.preferencesStore.getBoolean("boost_mute" , false) )
            startForeground(2 , buildNotification(
                context = ApplicationGlobal.instance ,
                button = "pause"
            ))
        else startForeground(2 , buildNotification(
            context = ApplicationGlobal.instance ,
            button = "play"
        ))

        if ( gotError )
        {
            log("stopService")

            // stopForeground(false) keeps the notification on screen while stopSelf ends the
            // service, which leads to onDestroy.
            stopForeground(false)
            stopSelf()
        }
    }

    /**
     * Applies the five stored band levels to the shared equalizer. Each band has its own try, so a
     * failure on one band is logged and the loop goes on to the next.
     */
    private fun updateEq()
    {
        log("updateEq")

        // Example: bandLevelRange 3000 and a stored level of 2000 give 2000 − 1500 = 500 mB. A
        // stored 0 gives −1500 mB. If the equalizer is null, the safe call skips every band.
        for ( pos in 0 until 5 )
        {
            val settings = equalizerSettings
            settings.log("setBand : position = $pos")
            try
            {
                // Stored band levels are shifted so that the middle of the range is zero
                EqualizerSettings.equalizer?.setBandLevel(
                    pos.toShort() ,
                    (settings.bandLevel(pos) - settings.bandLevelRange / 2).toShort()
                )
            }
            catch ( e : Exception )
            {
                settings.log("setBand : ${e.message}")
                Bundle().putString("message" , e.message)
                Analytics.logEvent("equalizer_error_target")
            }
        }
    }

    /**
     * Toggles the panel. If it is open it is only removed. Otherwise the ball is removed and
     * re-added after the panel, so it is stacked above the full-screen panel. The card is then
     * placed beside the ball.
     */
    private fun updateExpandedVisibility()
    {
        log("updateExpandedVisibility")

        if ( expandView.isAttachedToWindow )
        {
            // Expanded
            removeViewSafely(expandView , windowManager)
        }
        else
        {
            // Quickball
            removeViewSafely(quickBallView , windowManager)

            // Expanded
            removeViewSafely(expandView , windowManager)

            // Expanded
            addViewSafely(windowManager , expandView , layoutParamsExpand)

            // Quickball
            addViewSafely(windowManager , quickBallView , layoutParamsBall)

            val params = expandedBinding.cvExpanded.layoutParams as ConstraintLayout.LayoutParams

            // The card opens beside the ball, or on its other side when it would leave the screen
            val leftMargin : Int
            val rightMargin : Int
            // Example with screen width 1080, ball at x 962 and 118 wide, card 600 wide: 962 + 118
            // + 600 = 1680 > 1080, so the card is right-aligned with rightMargin 118 and ends at
            // the ball's left edge. With x 0 it gets leftMargin 118 and starts just right of the
            // ball. An unmeasured card counts as 0 wide.
            if ( layoutParamsBall.x + quickBallView.measuredWidth + expandedBinding.cvExpanded.measuredWidth > screenWidth )
            {
                params.horizontalBias = 1f
                leftMargin = 0
                rightMargin = screenWidth - layoutParamsBall.x
            }
            else
            {
                params.horizontalBias = 0f
                leftMargin = layoutParamsBall.x + quickBallView.measuredWidth
                rightMargin = 0
            }

            val topMargin : Int
            val bottomMargin : Int
            // Example with screen height 2340, ball at y 1170 and 118 high, card 800 high: 2088 ≤
            // 2340, so the card is top-biased with topMargin 1288, directly below the ball.
            // Otherwise it is bottom-aligned with bottomMargin set so it ends at the ball's top.
            if ( layoutParamsBall.y + quickBallView.measuredHeight + expandedBinding.cvExpanded.measuredHeight > screenHeight )
            {
                params.verticalBias = 1f
                topMargin = 0
                bottomMargin = screenHeight - layoutParamsBall.y
            }
            else
            {
                params.verticalBias = 0f
                topMargin = layoutParamsBall.y + quickBallView.measuredHeight
                bottomMargin = 0
            }

            params.setMargins(
                leftMargin ,
                topMargin ,
                rightMargin ,
                bottomMargin
            )

            // The new params must be set back on the card and a layout requested for the bias and
            // margins to take effect.
            expandedBinding.cvExpanded.layoutParams = params
            expandedBinding.cvExpanded.requestLayout()
        }
    }

    /**
     * The ball shows only when the floating_widget_state preference (true if unset) is on and the
     * top package is in selectedAppsList. In every other case it becomes GONE.
     */
    private fun updateQuickBallVisibility(topPackageName : String)
    {
        val floatingState = preferencesStore.preferences.getBoolean("floating_widget_state" , true)
        val isInList = selectedAppsList.contains(topPackageName)

        log("updateQuickBallVisibility : topPackageName = $topPackageName : selectedAppsList = $selectedAppsList Status: $floatingState, isInList: $isInList")

        if ( floatingState && isInList )
            quickBallView.visibility = View.VISIBLE
        else quickBallView.visibility = View.GONE
    }

    private fun updateSelectedApps()
    {
        log("updateSelectedApps")

        // Cleared first so each call mirrors the stored list, plus the literal package id added
        // after it. A stored copy of that id makes a duplicate, which contains still handles.
        selectedAppsList.clear()

        selectedAppsList.addAll(preferencesStore.getStringList("selected_packages"))
        selectedAppsList.add("evbetra.app.speakerlouder90")
    }

    /**
     * Each call cancels the pending fade and starts a new three-second wait, so the ball fades
     * three seconds after the last call. The hide itself runs on Main because it changes views and
     * may remove the panel.
     */
    private fun resetQuickBallTimer()
    {
        log("resetQuickBallTimer")

        quickBallJob?.cancel()
        quickBallJob = CoroutineScope(Dispatchers.Default).launch(Dispatchers.Default) {
            log("resetQuickBallTimer : fadeOutJob")

            delay(3000)

            withContext(Dispatchers.Main) {
                showHideQuickBall(hide = true)
            }
        }
    }

    /**
     * Does nothing without overlay permission: no windows, click handlers, drag handling or fade
     * timer. Both windows are added only if not attached, so a repeated call does not add them
     * twice.
     */
    private fun setUpView()
    {
        log("setUpView")

        if ( Settings.canDrawOverlays(this@SoundService) )
        {
            if ( !quickBallView.isAttachedToWindow )
            {
                windowManager.addView(
                    quickBallView ,
                    layoutParamsBall
                )
            }

            if ( !excludeImageView.isAttachedToWindow )
            {
                windowManager.addView(
                    excludeImageView ,
                    layoutParamsExclude
                )
            }

            // The drop target is present but hidden. During a drag it appears only with
            // usage-stats permission, and it hides again on release.
            excludeImageView.visibility = View.GONE

            log("listenVolumeButtons")

            if ( permissionUtils.hasUsageStatsPermission(this@SoundService) )
            {
                // With usage-stats permission the ball starts hidden; updateQuickBallVisibility,
                // through onVolumeChanged, decides when it shows. Without that permission its
                // visibility is left as inflated.
                quickBallView.visibility = View.GONE

                overlayJob?.cancel()
                overlayJob = null

                overlayJob = CoroutineScope(Dispatchers.IO).launch {
                    listenVolumeButtons(this@SoundService)
                }

                updateSelectedApps()
            }

            // The first lambda reports the ball's current window origin. The two-argument lambda
            // takes new coordinates, and the last lambda settles the ball once the drag is done.
            DragHandler(
                quickBallView.context ,
                quickBallView ,
                { Point(layoutParamsBall.x , layoutParamsBall.y) } ,
                { xPosition , yPosition ->
                    // Quickball
                    showHideQuickBall(hide = false)
                    // Every new position restores the ball, restarts the fade and closes the
                    // panel, so a dragged ball never carries an open panel along.
                    resetQuickBallTimer()

                    if ( expandView.isAttachedToWindow )
                        windowManager.removeView(expandView)

                    if ( permissionUtils.hasUsageStatsPermission(this@SoundService) )
                        excludeImageView.visibility = View.VISIBLE

                    updatePosition(
                        xPosition = xPosition ,
                        yPosition = yPosition
                    )
                } ,
                {

                    // On release the drop target hides. The final position is taken from
                    // layoutParamsBall, which the two-argument lambda has been updating.
                    excludeImageView.visibility = View.GONE

                    val xPosition = layoutParamsBall.x
                    val yPosition = layoutParamsBall.y

                    val isExcludeOverlap = run {

                        log("isExcludeOverlap : xPosition = $xPosition : yPosition = $yPosition")

                        if ( permissionUtils.hasUsageStatsPermission(this@SoundService) )
                        {
                            val ballCenterX = xPosition + quickBallView.measuredWidth / 2
                            val ballCenterY = yPosition + quickBallView.measuredHeight / 2

                            // The ball's centre must fall inside the target's rectangle, edges
                            // included. Example: target at 459..620 × 2051..2212 and a 118 px ball
                            // at (420, 2000) give centre (479, 2059), which is inside, so the drop
                            // counts.
                            return@run ballCenterX >= layoutParamsExclude.x && ballCenterX <= layoutParamsExclude.x + excludeImageView.measuredWidth && ballCenterY >= layoutParamsExclude.y && ballCenterY <= layoutParamsExclude.y + excludeImageView.measuredHeight
                        }

                        return@run false
                    }

                    if ( isExcludeOverlap )
                    {
                        log("isExcludeOverlap : excluded")
                        log("vibrate")

                        // A 50 ms one-shot vibration through VibratorManager from API 31,
                        // VibrationEffect from API 26, and the plain duration call before that.
                        if ( SDK_INT >= Build.VERSION_CODES.S )
                        {
                            getSystemService(VibratorManager::class.java)!!
                                .vibrate(CombinedVibration.createParallel(
                                    VibrationEffect.createOneShot(50L, VibrationEffect.DEFAULT_AMPLITUDE)))
                        }
                        else
                        {
                            val vibrator = getSystemService(Vibrator::class.java)!!
                            if ( SDK_INT >= Build.VERSION_CODES.O )
                            {
                                vibrator.vibrate(VibrationEffect.createOneShot(50L, VibrationEffect.DEFAULT_AMPLITUDE))
                            }
                            else
                                @Suppress("DEPRECATION") vibrator.vibrate(50L)
                        }

                        log("addExcludeList")

                        // The list is reloaded before the removal so the saved list starts from
                        // the stored packages plus the literal id.
                        updateSelectedApps()

                        // Only the first occurrence is removed, and the edited list is written
                        // back to selected_packages.
                        if ( selectedAppsList.contains(ownPackageName) )
                            selectedAppsList.remove(ownPackageName)

                        preferencesStore.putStringList(
                            "selected_packages" ,
                            selectedAppsList
                        )

                        // Re-checks visibility with ownPackageName as the top app, so the ball
                        // hides unless that name is still in the list.
                        updateQuickBallVisibility(topPackageName = ownPackageName)
                    }

                    // Quickball snaps to the nearest screen edge
                    updatePosition(
                        xPosition = if ( xPosition + quickBallView.measuredWidth / 2 > screenWidth / 2 ) screenWidth - quickBallView.measuredWidth else 0 ,
                        yPosition = yPosition
                    )
                }
            )

            // All four views share clickListener. A click on the ball, the panel background, the
            // card or tv_open while the panel is open closes it; a click while it is closed opens
            // it.
            quickBallView.setOnClickListener(clickListener)

            // Starts the first fade, so the ball dims three seconds after setup unless something
            // calls resetQuickBallTimer again.
            resetQuickBallTimer()

            expandView.setOnClickListener(clickListener)
            expandedBinding.cvExpanded.setOnClickListener(clickListener)
            expandedBinding.tvOpen.setOnClickListener(clickListener)

            expandedBinding.seekBarBoost.setOnProgressChangeListener(object :
                CircularSeekBarNew.OnProgressChangeListener {
                override fun onStartTrackingTouch()
                {
                    log("boostSeekBarListener : onStartTrackingTouch")
                }

                override fun onProgressChanged(
                    seekBar : CircularSeekBarNew? ,
                    progress : Int ,
                    fromUser : Boolean
                )
                {
                    log("boostSeekBarListener : onProgressChanged : seekBar = $seekBar : progress = $progress : fromUser = $fromUser")

                    // Only user drags restart the fade, clear boost_mute, store the level and
                    // re-apply it. A call with fromUser false only recolours the markers below.
                    if ( fromUser )
                    {
                        resetQuickBallTimer()
                        volumeLevels.preferencesStore.putBoolean2("boost_mute" , false)
                        volumeLevels.setBoost(progress)
                        updateBoost()
                    }

                    // The min marker and text turn grey only at progress 0 and stay sky blue
                    // otherwise.
                    expandedBinding.viewMin.setBackgroundColor(
                        resources.getColor(
                            if ( progress == 0 ) R.color.grey_6 else R.color.sky_blue ,
                            ApplicationGlobal.instance.theme
                        )
                    )
                    expandedBinding.txtMin.setTextColor(
                        resources.getColor(
                            if ( progress == 0 ) R.color.grey_6 else R.color.sky_blue ,
                            ApplicationGlobal.instance.theme
                        )
                    )

                    // The max marker and text turn sky blue only at exactly 100.
                    expandedBinding.viewMax.setBackgroundColor(
                        resources.getColor(
                            if ( progress == 100 ) R.color.sky_blue else R.color.grey_6 ,
                            ApplicationGlobal.instance.theme
                        )
                    )
                    expandedBinding.txtMax.setTextColor(
                        resources.getColor(
                            if ( progress == 100 ) R.color.sky_blue else R.color.grey_6 ,
                            ApplicationGlobal.instance.theme
                        )
                    )
                }

                override fun onStopTrackingTouch()
                {
                    log("boostSeekBarListener : onStopTrackingTouch")
                }
            })
        }
    }

    // Entry points for the service's helpers (helpers.PrefsChangeListener, VolumeObserver)
    fun onBoostChanged() = updateBoost()

    fun onEqChanged() = updateEq()

    // The music volume changed: the ball shows over the app on top if it is in the list, then fades
    fun onVolumeChanged(topPackageName : String)
    {
        updateQuickBallVisibility(topPackageName)
        showHideQuickBall(hide = false)
        resetQuickBallTimer()
    }

    /**
     * Each step waits 20 ms, then touches the windows on the main thread, since window views may
     * only be changed there. The add and remove before the toggle both check isAttachedToWindow,
     * so they are harmless when the window is already in that state. A click on a panel that was
     * open closes it: the remove step takes it away and the toggle does not open it again.
     */
    private suspend fun clickCoroutine(wasExpanded : Boolean)
    {
        // Expanded
        delay(20)
        // First step: the panel is added if it is missing. Once it is attached, a layout pass can
        // measure the card, so the sizes read later in updateExpandedVisibility need not be zero.
        withContext(Dispatchers.Main) {
            try
            {
                if ( !expandView.isAttachedToWindow )
                {
                    windowManager.addView(
                        expandView ,
                        layoutParamsExpand
                    )
                }
            }
            catch ( e : Exception )
            {
                e.printStackTrace()
            }
        }

        // Expanded
        delay(20)
        // Second step: the panel is removed in every case, so the toggle in the last step always
        // starts from a detached panel.
        withContext(Dispatchers.Main) {
            if ( expandView.isAttachedToWindow )
                windowManager.removeView(expandView)
        }

        // Expanded
        delay(20)
        withContext(Dispatchers.Main) {
            // Last step: only a click that found the panel closed reopens it, through
            // updateExpandedVisibility's detached branch.
            if ( !wasExpanded ) updateExpandedVisibility()
        }
    }

    /**
     * The notification builder lives here so it needs no service instance; it always uses the
     * application context passed in.
     */
    companion object {
        // The floating windows take no focus or keys, let touches outside them through (and are
        // told of them), and may reach past the screen edges.
        private const val OVERLAY_FLAGS = FLAG_NOT_FOCUSABLE or FLAG_NOT_TOUCH_MODAL or
            FLAG_LAYOUT_NO_LIMITS or FLAG_WATCH_OUTSIDE_TOUCH

        /**
         * Builds the foreground notification for a button state, "play" meaning boost on and any
         * other value off, and also posts it under id 2. It returns the same Notification for
         * startForeground.
         */
        @SuppressLint("RemoteViewLayout")
        private fun buildNotification(
            context : ApplicationGlobal ,
            button : String
        ) : Notification
        {
            val contentView = RemoteViews(context.packageName , R.layout.customnotification)

            // Tapping the notification body opens NewHomeActivity; the PendingIntent flag depends
            // on the API level.
            val notificationIntent : Intent =
                Intent(context , NewHomeActivity::class.java)
            val pendingIntent : PendingIntent = if ( SDK_INT >= Build.VERSION_CODES.S )
                PendingIntent.getActivity(
                    context ,
                    0 ,
                    notificationIntent ,
                    PendingIntent.FLAG_MUTABLE
                )
            else PendingIntent.getActivity(
                context ,
                0 ,
                notificationIntent ,
                PendingIntent.FLAG_IMMUTABLE
            )

            val builder : NotificationCompat.Builder

            // From API 26 a channel is required. Recreating a channel whose id already exists does
            // not duplicate it, so calling this on every update leaves one "play" and one "pause"
            // channel.
            if ( SDK_INT >= Build.VERSION_CODES.O )
            {
                if ( SDK_INT >= Build.VERSION_CODES.O )
                {
                    val notificationManager =
                        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    NotificationSupport.prepareChannel()
                    // The button state is both the channel id and its name
                    val channel = NotificationChannel(button, button, NotificationManager.IMPORTANCE_LOW)
                    channel.enableVibration(false)
                    channel.setSound(null, null)
                    channel.setShowBadge(false)
                    // Low importance, with vibration, sound and badge turned off.
                    notificationManager.createNotificationChannel(channel)
                }

                // The channel id is the button state, so the on and off notifications are posted
                // to different channels.
                builder = NotificationCompat.Builder(
                    context ,
                    button
                )
                    .apply {
                        setContentTitle(context.getString(R.string.app_name))
                        setOnlyAlertOnce(true)
                        setSmallIcon(R.drawable.app_icon)
                        setContentIntent(pendingIntent)
                        setCustomContentView(contentView)
                        setCustomBigContentView(contentView)
                    }
            }
            else
            {
                // Before API 26 there are no channels; setContent attaches the same custom layout.
                @Suppress("DEPRECATION") builder = NotificationCompat.Builder(
                    context
                )
                    .apply {
                        setContentTitle(context.getString(R.string.app_name))
                        setSmallIcon(R.drawable.app_icon)
                        setOnlyAlertOnce(true)
                        setContentIntent(pendingIntent)
                        setContent(contentView)
                    }
            }

            val notification = builder.build()

            contentView.apply {
                setImageViewResource(
                    R.id.imagenotileft ,
                    R.drawable.app_icon
                )

                // The right image shows the on switch for "play" and the off switch for anything
                // else. The status text below follows the same test.
                setImageViewResource(
                    R.id.imagenotiright ,
                    if ( button == "play" ) R.drawable.ic_on_switch
                    else R.drawable.ic_off_switch
                )

                setTextViewText(
                    R.id.title ,
                    "Loudly"
                )

                setTextViewText(
                    R.id.text ,
                    if ( button == "play" ) "Audio booster is on"
                    else "Audio booster is off"
                )

                // The switch sends the opposite action: "Off" while on and "On" while off.
                // onStartCommand handles it by setting boost_mute and reposting this notification.
                val intentPlay : Intent =
                    Intent(context , SoundService::class.java).setAction(
                        if ( button == "play" ) "Off"
                        else "On"
                    )

                setOnClickPendingIntent(
                    R.id.imagenotiright ,
                    PendingIntent.getService(
                        context ,
                        0 ,
                        intentPlay ,
                        PendingIntent.FLAG_IMMUTABLE
                    )
                )
            }

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Posting under id 2, the id passed to startForeground, replaces the current
            // notification instead of adding a second one.
            notificationManager.notify(2 , notification)

            return notification
        }
    }
}
