/*
 * Shows the track PlayerService is playing: small cover, blurred full-screen background, title,
 * artist, a seek bar with elapsed and total times, and play/pause, next, previous and back
 * controls. onCreate reads the tapped index from the intent, loads the audio list off the main
 * thread and fills the views for that index, then starts the service unless it already plays that
 * index. Play/pause calls PlayerService.instance directly, while next, back, seek and the
 * notification refresh go out as startService intents carrying an action. After that the service
 * drives the screen: GuiReceiver, registered on the first resume, takes its broadcasts of times,
 * cover and text and writes them into the binding. The companion's isActive is true from onCreate
 * until onDestroy, and clickPosition holds the last index that arrived by intent.
 */
package evbetra.app.speakerlouder90.activities

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.SeekBar
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatToggleButton
import androidx.constraintlayout.widget.ConstraintLayout
import compat.ContextCompat
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.zipoapps.ads.PhShimmerBannerAdView
import evbetra.app.speakerlouder90.R
import common.BaseActivity
import evbetra.app.speakerlouder90.models.AudioDetailsModel
import evbetra.app.speakerlouder90.music_player.PlayerService
import app.util.BlurTransformation
import binding.CurrentMusicPlayerBinding
import utils.getAlbumArt
import utils.loadAudioList
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.FileNotFoundException

/**
 * binding, inherited from BaseActivity, is cast to CurrentMusicPlayerBinding wherever views are
 * used, here and in GuiReceiver.
 */
class CurrentMusicPlayerActivity : BaseActivity<CurrentMusicPlayerBinding>() {
    /**
     * Index into audioList of the track the screen shows; starts as clickPosition and is moved by
     * the next and previous taps.
     */
    private var currentPosition = 0
    /**
     * Filled on the IO coroutine in onCreate and read on the main thread for its size by the next
     * and previous handlers.
     */
    private val audioList: ArrayList<AudioDetailsModel> =
        ArrayList()
    /**
     * True from touch start to release on the seek bar; GuiReceiver then drops elapsed-time
     * updates so the thumb is not pulled away while dragging.
     */
    private var isSeeking = false
    private val handler: Handler = Handler()

    /**
     * Seek target in milliseconds: seek bar progress is in seconds, so progress 75 gives 75000.
     */
    private var pendingPosition = 0
    /**
     * Stays null until the first onResume; non-null means it has been registered.
     */
    private var guiReceiver: GuiReceiver?=null


    var pendingJob: Job? = null

    // Binds every view of the layout; fails on the first one that is missing
    override fun inflateBinding(): CurrentMusicPlayerBinding {
        // Inflated with no parent, so the layout's root comes back; it is cast to ConstraintLayout
        // for the binding, so the root must be one.
        val view = layoutInflater.inflate(R.layout.activity_current_music_player, null, false)
        // The banner and clTop are only checked for presence and are not kept in the binding.
        view.required<PhShimmerBannerAdView>(R.id.banner_container)
        val btnBack = view.required<MaterialButton>(R.id.btnBack)
        view.required<ConstraintLayout>(R.id.clTop)
        val imgFullScreen = view.required<ShapeableImageView>(R.id.imgFullScreen)
        val imgNext = view.required<MaterialButton>(R.id.imgNext)
        val imgPrevious = view.required<MaterialButton>(R.id.imgPrevious)
        val imgSmallCoverImage = view.required<ShapeableImageView>(R.id.imgSmallCoverImage)
        val progress = view.required<AppCompatSeekBar>(R.id.progress)
        val tbPlayPause = view.required<AppCompatToggleButton>(R.id.tbPlayPause)
        val txtArtistName = view.required<MaterialTextView>(R.id.txtArtistName)
        val txtCurrentTime = view.required<MaterialTextView>(R.id.txtCurrentTime)
        val txtMaxTime = view.required<MaterialTextView>(R.id.txtMaxTime)
        val txtSongName = view.required<MaterialTextView>(R.id.txtSongName)
        return CurrentMusicPlayerBinding(
            view as ConstraintLayout, btnBack, imgFullScreen, imgNext, imgPrevious, imgSmallCoverImage,
            progress, tbPlayPause, txtArtistName, txtCurrentTime, txtMaxTime, txtSongName
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set first, so the companion flag reports the screen as open for its whole life, until
        // onDestroy clears it.
        isActive = true
        val b = binding as CurrentMusicPlayerBinding
        if (intent != null) {
            // The index arrives as a string extra; a missing extra gives 0.
            clickPosition = intent.getStringExtra("clickPosition")?.toInt() ?: 0

        }
        currentPosition = clickPosition
        // The list loads on the IO dispatcher, and every view change happens inside
        // withContext(Main), since views may only be touched on the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            audioList.clear()
            audioList.addAll(loadAudioList(this@CurrentMusicPlayerActivity, false))

            withContext(Dispatchers.Main) {
                // currentPosition must be a valid index into the list that loadAudioList returns;
                // a larger index throws here.
                val audioModel = audioList[currentPosition]

                // app_icon is shown while the small cover loads.
                Glide.with(b.imgSmallCoverImage)
                    .load(audioModel.albumId?.getAlbumArt())
                    .placeholder(R.drawable.app_icon)
                    .into(b.imgSmallCoverImage)

                // The background is decoded here into a Drawable so the missing-art case can fall
                // back: only a FileNotFoundException swaps in bg_splash.
                val uri = audioModel.albumId?.getAlbumArt() ?: Uri.EMPTY
                val img: Drawable? = try {
                    contentResolver.openInputStream(uri).use { Drawable.createFromStream(it, uri.toString()) }
                } catch (e: FileNotFoundException) {
                    ContextCompat.getDrawable(this@CurrentMusicPlayerActivity, R.drawable.bg_splash)
                }

                // The decoded image is blurred by BlurTransformation, with disk caching set to
                // ALL.
                Glide.with(b.imgFullScreen)
                    .load(img)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .transform(BlurTransformation(this@CurrentMusicPlayerActivity))
                    .into(b.imgFullScreen)

                b.txtSongName.text = audioModel.title
                b.txtArtistName.text = audioModel.artist
            }
        }
        b.btnBack.setOnClickListener {
            finish()
        }
        // The checked value is ignored; the action follows the service's current state. Only a
        // tap reaches the service: the receiver's PLAY/PAUSE updates of isChecked only show it.
        b.tbPlayPause.setOnClickListener {

            // PlayerService.currentState decides, not the toggle, so the toggle's own flip on a
            // tap does not choose the action.
            if (PlayerService.currentState == PlayerService.STATE_PLAYING) {
                PlayerService.instance?.pause()
            } else {
                PlayerService.instance?.play()
            }
        }


        b.imgNext.setOnClickListener {
            // Moves by one while a later track exists, or jumps to 0 when PlayerService.repeat is
            // 1; at the last index it stays put. The service still gets NEXT_ACTION either way.
            if (currentPosition + 1 < audioList.size) {
                if (PlayerService.repeat == 1) {
                    currentPosition = 0
                } else {
                    currentPosition += 1
                }
            }
            // The service picks the next track itself; currentPosition is only this screen's own
            // copy.
            val serviceIntent = Intent(this, PlayerService::class.java)
            serviceIntent.action = PlayerService.NEXT_ACTION
            startService(serviceIntent)

        }
        b.imgPrevious.setOnClickListener {
            // Mirrors next: from index 0 nothing changes, and with repeat 1 it jumps to the last
            // index.
            if (currentPosition - 1 >= 0) {
                if (PlayerService.repeat == 1) {
                    currentPosition = audioList.size - 1
                } else {
                    currentPosition -= 1
                }

            }

            val serviceIntent = Intent(this, PlayerService::class.java)
            serviceIntent.action = PlayerService.BACK_ACTION

            startService(serviceIntent)

        }



        // Progress is in seconds, because GuiReceiver sets max and progress from milliseconds
        // divided by 1000.
        b.progress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Only drags change the target; the receiver's progress updates arrive with
                    // fromUser false.
                    pendingPosition = progress * 1000
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isSeeking = true
                // Where the thumb is now, so a touch without a drag seeks to where it was
                pendingPosition = (seekBar?.progress ?: 0) * 1000
            }

            // The seek goes out once, on release, with the last position the user dragged to (or
            // the thumb's, without a drag).
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                val serviceIntent = Intent(this@CurrentMusicPlayerActivity, PlayerService::class.java)
                // The position goes to the service in milliseconds under this extra key.
                serviceIntent.putExtra("MEDIA_SOMETHING_EXTRA", pendingPosition)
                serviceIntent.action = PlayerService.SEEK_ACTION
                startService(serviceIntent)


                // Cleared after the seek is sent, so the receiver resumes moving the thumb.
                isSeeking = false
            }
        })


        // Finds out whether PlayerService is running by matching class names among the running
        // services.
        val manager =
            (getSystemService(ACTIVITY_SERVICE) as ActivityManager)

        // Becomes the starting checked state of tbPlayPause below.
        var enable = true

        // Starts the service unless it is already playing the clicked track
        if (manager.getRunningServices(Int.MAX_VALUE)
                .any { it.service.className == PlayerService::class.java.name }
        ) {
            // The tapped index is compared with PlayerService.playlistId; when they match and the
            // instance reports playing, playback is left alone.
            if (clickPosition == PlayerService.playlistId) {
                if (PlayerService.instance?.isPlaying() == true) {
                    enable = PlayerService.instance?.isPlaying() == true
                } else {
                    // Otherwise playback restarts at currentPosition with playlistId "playlist";
                    // when the service is not running at all, an empty playlistId is passed.
                    PlayerService.start(
                        context = this,
                        position = currentPosition, // id obecnie klikniętego kawałka
                        playlistId = "playlist"
                    )
                }
            } else {
                PlayerService.start(
                    context = this,
                    position = currentPosition, // id obecnie klikniętego kawałka
                    playlistId = "playlist"
                )
            }
        } else {
            PlayerService.start(
                context = this,
                position = currentPosition, // id obecnie klikniętego kawałka
                playlistId = ""
            )
        }

        b.tbPlayPause.isChecked = enable

        // PlayerService.currentState goes to the service under PARAM2 with NOTIFY_NOTIFICATION,
        // here and again in onDestroy.
        val serviceIntent = Intent(this, PlayerService::class.java)
        serviceIntent.action = "NOTIFY_NOTIFICATION"

        serviceIntent.putExtra("PARAM2", PlayerService.currentState)
        startService(serviceIntent)
    }

    override fun onDestroy() {
        // Cleared before the closing notification intent is sent.
        isActive = false
        val serviceIntent = Intent(this, PlayerService::class.java)

        serviceIntent.action = "NOTIFY_NOTIFICATION"

        serviceIntent.putExtra("PARAM2", PlayerService.currentState)
        startService(serviceIntent)
        // Unregisters only when onResume registered a receiver; a screen that never resumed has
        // none.
        guiReceiver?.let { unregisterReceiver(it) }
        super.onDestroy()

    }
    /**
     * A nested class with no link to the activity of its own; it reaches the screen only through
     * activity, which onResume sets, and most view access goes through null-safe calls.
     */
    class GuiReceiver : BroadcastReceiver() {
        var activity: CurrentMusicPlayerActivity? = null
        /**
         * Last elapsed second taken from ACTUAL_TIME_VALUE_EXTRA.
         */
        var currentSecond = 0
        override fun onReceive(context: Context, intent: Intent) {
            val a=activity

            if (intent.action == "GUI_UPDATE_ACTION") {
                val b = a?.binding as CurrentMusicPlayerBinding?

                if (intent.hasExtra("TOTAL_TIME_VALUE_EXTRA")) {
                    // Aktualizuj Seekbar
                    val totalDuration =
                        intent.getIntExtra("TOTAL_TIME_VALUE_EXTRA", 0) / 1000


                    b?.progress?.max = totalDuration

                    val timeDetail =
                        CurrentMusicPlayerActivity.formatTime(totalDuration)


                    b?.txtMaxTime?.text = timeDetail
                }

                if (intent.hasExtra("ACTUAL_TIME_VALUE_EXTRA")) {
                    // This return leaves onReceive, so cover, title and artist extras in the same
                    // broadcast are dropped while the user drags.
                    if (a?.isSeeking == true) return

                    val actualTime = intent.getIntExtra("ACTUAL_TIME_VALUE_EXTRA", 0)

                    // 61500 ms gives 61, shown as "01:01".
                    currentSecond = actualTime / 1000
                    val timeDetail =
                        CurrentMusicPlayerActivity.formatTime(currentSecond)

                    b?.progress?.progress = currentSecond
                    b?.txtCurrentTime?.text = timeDetail
                }
                // True only when an activity is attached and not yet destroyed; the cover, title
                // and artist are updated only then.
                val activityOk=a?.isDestroyed==false
                if (activityOk && intent.hasExtra("COVER_URL_EXTRA")) {
                    val m = intent.getStringExtra("COVER_URL_EXTRA")


                    val cr = m?.let { Uri.parse(m) }

                    Glide.with(b?.imgSmallCoverImage!!)
                        .load(cr!!)
                        .placeholder(R.drawable.app_icon)
                        .into(b?.imgSmallCoverImage!!)


                    val u = Uri.parse(m)

                    // Same fallback as onCreate: a FileNotFoundException gives bg_splash.
                    val im: Drawable? = try {
                        context.getContentResolver().openInputStream(u).use { Drawable.createFromStream(it, u.toString()) }
                    } catch (e: FileNotFoundException) {
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.bg_splash
                        )
                    }

                    Glide.with(b?.imgFullScreen!!)
                        .load(im)
                        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .transform(BlurTransformation(context))
                        .into(b?.imgFullScreen!!)

                    // Title and artist change only in broadcasts that also carry a cover extra.
                    b?.txtSongName?.text = intent.getStringExtra("TITLE_EXTRA")
                    b?.txtArtistName?.text = intent.getStringExtra("ARTIST_EXTRA")


                }
            }
            // Setting isChecked only shows the state; the tbPlayPause listener runs on a tap.
            if (intent.action == "PAUSE_ACTION") {
                // PAUSE_ACTION clears the toggle and PLAY_ACTION sets it.
                val b = a?.binding as CurrentMusicPlayerBinding?


                b?.tbPlayPause?.isChecked = false

            }
            if (intent.action =="PLAY_ACTION") {
                val b = a?.binding as CurrentMusicPlayerBinding?
                b?.tbPlayPause?.isChecked =true


            }
            if (intent.action =="DELETE_ACTION") {
                // DELETE_ACTION closes the screen when an activity is attached.
                if (a != null){
                    a.finish()

                } else{
                    PlayerService.attach(a!!)
                }
            }



        }

    }

    override fun onResume() {
        super.onResume()
        // One receiver is built and registered per activity, on the first resume, so it is there
        // once however often the screen resumes; onDestroy unregisters it.
        if (guiReceiver == null) {
            // activity is set before registration, so the first broadcast already finds the
            // screen.
            guiReceiver = GuiReceiver().also { it.activity = this }
            val f = IntentFilter().apply {
                addAction("GUI_UPDATE_ACTION")
                addAction("NEXT_ACTION")
                addAction("PREVIOUS_ACTION")
                addAction("PLAY_ACTION")
                addAction("PAUSE_ACTION")
                addAction("LOADED_ACTION")
                addAction("LOADING_ACTION")
                addAction("DELETE_ACTION")
                addAction("COMPLETE_ACTION")
            }
            if (Build.VERSION.SDK_INT >= 31) {
                // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
                ContextCompat.registerReceiver(
                    this,
                    guiReceiver!!,
                    f,
                    ContextCompat.RECEIVER_NOT_EXPORTED
                )
            } else {
                ContextCompat.registerReceiver(
                    this,
                    guiReceiver!!,
                    f,
                    ContextCompat.RECEIVER_NOT_EXPORTED
                )
            }
        }

        // Runs on every resume, after the receiver exists.
        PlayerService.attach(this)



    }
    companion object {
        /**
         * Readable anywhere, but only this class changes it.
         */
        var  isActive = false
            private set
        /**
         * Shared by every instance of the screen; onCreate and onNewIntent overwrite it.
         */
        var clickPosition =0

        /**
         * Splits seconds into hours, minutes and seconds: 3725 gives "01:02:05", and 125 gives
         * "02:05" because the hour field is dropped when it is zero.
         */
        fun formatTime(timeInSeconds: Int): String {
            val seconds = (timeInSeconds % 60).toLong()
            val minutes = ((timeInSeconds / 60) % 60).toLong()
            val hours = (timeInSeconds / 3600).toLong()

            return if (hours != 0L) {
                String.format("%02d:%02d:%02d", hours, minutes, seconds)
            } else {
                String.format("%02d:%02d", minutes, seconds)
            }
        }

    }
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only the shared index changes; currentPosition and the views keep showing what onCreate
        // loaded.
        clickPosition = intent.getStringExtra("clickPosition")?.toInt() ?: 0

    }


}

/**
 * Returns the view with the given id or throws with its resource name, so inflateBinding fails
 * naming the first view that is missing.
 */
private fun <T : View> View.required(@IdRes id: Int) =
    findViewById<T>(id) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
