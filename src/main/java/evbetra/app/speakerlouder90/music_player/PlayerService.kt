package evbetra.app.speakerlouder90.music_player

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.activities.CurrentMusicPlayerActivity
import evbetra.app.speakerlouder90.models.AudioDetailsModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.getAlbumArt
import utils.loadAudioList

/**
 * Plays the device's audio files with a MediaPlayer, as a foreground service with a notification
 * (previous, play/pause, next). Commands come as intent actions; what happens is told to the
 * player screen by broadcasts inside the app: GUI_UPDATE_ACTION with the times, cover and titles,
 * PLAY_ACTION / PAUSE_ACTION, NEXT_ACTION / PREVIOUS_ACTION, LOADING_ACTION / LOADED_ACTION,
 * COMPLETE_ACTION and DELETE_ACTION when the service ends.
 */
class PlayerService : Service() {

    private var mediaPlayer: MediaPlayer? = null
    private var prepared = false
    private val audioList = ArrayList<AudioDetailsModel>()
    private var playlist = ""
    private var loadJob: Job? = null

    // Whether a track that is still loading starts playing once it is ready
    private var resumeAfterLoad = true
    private val handler = Handler(Looper.getMainLooper())

    // Sends the playing time once a second while playing
    private val ticker = object : Runnable {
        override fun run() {
            sendTime()
            if (currentState == STATE_PLAYING) handler.postDelayed(this, 1000)
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID, getString(R.string.music_channel_name), NotificationManager.IMPORTANCE_LOW
            )
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            START_ACTION -> {
                // Started with startForegroundService, so the notification goes up at once
                goForeground()
                playlist = intent.getStringExtra(PLAYLIST_EXTRA) ?: ""
                resumeAfterLoad = true
                load(intent.getIntExtra(POSITION_EXTRA, 0))
            }
            NEXT_ACTION -> next()
            BACK_ACTION, PREVIOUS_ACTION -> previous()
            SEEK_ACTION -> seek(intent.getIntExtra(SEEK_EXTRA, 0))
            PLAY_ACTION -> play()
            PAUSE_ACTION -> pause()
            // With nothing loaded (the screen closing after a swipe ended the service) nothing is posted
            NOTIFY_ACTION -> if (audioList.isNotEmpty()) {
                updateNotification(intent.getIntExtra(STATE_EXTRA, currentState))
                sendGuiUpdate(true)
            }
            DELETE_ACTION -> stopSelf()
        }
        // A command that reaches a service with nothing loaded has nothing to act on
        if (audioList.isEmpty() && loadJob?.isActive != true) stopSelf(startId)
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        handler.removeCallbacks(ticker)
        loadJob?.cancel()
        mediaPlayer?.release()
        mediaPlayer = null
        prepared = false
        currentState = STATE_STOPPED
        instance = null
        broadcast(DELETE_ACTION)
        super.onDestroy()
    }

    // Reads the audio list off the main thread, then plays the track at position
    private fun load(position: Int) {
        loadJob?.cancel()
        loadJob = CoroutineScope(Dispatchers.IO).launch {
            val list = loadAudioList(this@PlayerService, false)
            withContext(Dispatchers.Main) {
                audioList.clear()
                audioList.addAll(list)
                if (audioList.isEmpty()) stopSelf() else playAt(position)
            }
        }
    }

    private fun playAt(index: Int) {
        if (index !in audioList.indices) return
        currentIndex = index
        handler.removeCallbacks(ticker)
        mediaPlayer?.release()
        prepared = false
        currentState = STATE_LOADING
        broadcast(LOADING_ACTION)
        val player = MediaPlayer()
        mediaPlayer = player
        player.setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
        )
        player.setOnPreparedListener {
            prepared = true
            broadcast(LOADED_ACTION)
            if (resumeAfterLoad) play() else currentState = STATE_PAUSED
            sendGuiUpdate(true)
            updateNotification(currentState)
        }
        player.setOnCompletionListener {
            broadcast(COMPLETE_ACTION)
            if (currentIndex + 1 < audioList.size || repeat == 1) next() else pause()
        }
        // A seek ends later: the screen gets the new time then
        player.setOnSeekCompleteListener { sendTime() }
        player.setOnErrorListener { _, _, _ ->
            prepared = false
            mediaPlayer?.release()
            mediaPlayer = null
            currentState = STATE_STOPPED
            broadcast(PAUSE_ACTION)
            updateNotification(currentState)
            true
        }
        try {
            player.setDataSource(this, audioList[index].uri)
            player.prepareAsync()
        } catch (e: Exception) {
            player.release()
            mediaPlayer = null
            currentState = STATE_STOPPED
            broadcast(PAUSE_ACTION)
        }
        updateNotification(currentState)
    }

    /**
     * Plays the track that is ready; does nothing when it already plays. PLAY_ACTION goes out only
     * on a change, so the player screen's switch, which calls this, settles at once.
     */
    fun play() {
        val player = mediaPlayer
        if (player == null || !prepared) {
            resumeAfterLoad = true
            // Nothing loaded (an error): load the current track again
            if (player == null && audioList.isNotEmpty()) playAt(currentIndex)
            return
        }
        if (currentState == STATE_PLAYING) return
        player.start()
        currentState = STATE_PLAYING
        goForeground()
        broadcast(PLAY_ACTION)
        handler.removeCallbacks(ticker)
        handler.post(ticker)
    }

    /** Pauses; does nothing unless playing, and a track still loading then stays paused. */
    fun pause() {
        val player = mediaPlayer
        if (player == null || !prepared) {
            resumeAfterLoad = false
            return
        }
        if (currentState != STATE_PLAYING) return
        player.pause()
        currentState = STATE_PAUSED
        handler.removeCallbacks(ticker)
        broadcast(PAUSE_ACTION)
        // Paused, the notification may be swiped away, which ends the service
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) stopForeground(STOP_FOREGROUND_DETACH)
        else @Suppress("DEPRECATION") stopForeground(false)
        updateNotification(currentState)
    }

    /** Whether the player is playing now. */
    fun isPlaying(): Boolean = mediaPlayer?.let { prepared && it.isPlaying } == true

    // The next track; past the last one only with repeat on, back to the first. It plays if the
    // current one was playing.
    private fun next() {
        if (audioList.isEmpty()) return
        resumeAfterLoad = isPlayingOrStarting()
        val index = when {
            currentIndex + 1 < audioList.size -> currentIndex + 1
            repeat == 1 -> 0
            else -> return
        }
        playAt(index)
        broadcast(NEXT_ACTION)
    }

    // The previous track; before the first one only with repeat on, to the last
    private fun previous() {
        if (audioList.isEmpty()) return
        resumeAfterLoad = isPlayingOrStarting()
        val index = when {
            currentIndex - 1 >= 0 -> currentIndex - 1
            repeat == 1 -> audioList.size - 1
            else -> return
        }
        playAt(index)
        broadcast(PREVIOUS_BROADCAST)
    }

    private fun isPlayingOrStarting(): Boolean =
        currentState == STATE_PLAYING || (currentState == STATE_LOADING && resumeAfterLoad)

    // Milliseconds
    private fun seek(position: Int) {
        val player = mediaPlayer ?: return
        if (!prepared) return
        player.seekTo(position)
    }

    private fun broadcast(action: String) {
        sendBroadcast(Intent(action).setPackage(packageName))
    }

    private fun sendTime() {
        val player = mediaPlayer ?: return
        if (!prepared) return
        sendBroadcast(
            Intent(GUI_UPDATE_ACTION).setPackage(packageName)
                .putExtra(ACTUAL_TIME_EXTRA, player.currentPosition)
        )
    }

    // The times of the track, and with full its cover, title and artist, then its play state
    private fun sendGuiUpdate(full: Boolean) {
        val player = mediaPlayer ?: return
        val track = audioList.getOrNull(currentIndex) ?: return
        val intent = Intent(GUI_UPDATE_ACTION).setPackage(packageName)
        if (prepared) {
            intent.putExtra(TOTAL_TIME_EXTRA, player.duration)
            intent.putExtra(ACTUAL_TIME_EXTRA, player.currentPosition)
        }
        if (full) {
            intent.putExtra(COVER_URL_EXTRA, (track.albumId ?: -1L).getAlbumArt().toString())
            intent.putExtra(TITLE_EXTRA, track.title)
            intent.putExtra(ARTIST_EXTRA, track.artist)
        }
        sendBroadcast(intent)
        // The play state too, for a screen that has just attached (not while a track loads)
        if (currentState == STATE_PLAYING) broadcast(PLAY_ACTION)
        else if (currentState != STATE_LOADING) broadcast(PAUSE_ACTION)
    }

    private fun servicePendingIntent(action: String, requestCode: Int): PendingIntent =
        PendingIntent.getService(
            this, requestCode, Intent(this, PlayerService::class.java).setAction(action),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

    private fun buildNotification(state: Int): Notification {
        val track = audioList.getOrNull(currentIndex)
        val open = Intent(this, CurrentMusicPlayerActivity::class.java)
            .putExtra("clickPosition", currentIndex.toString())
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val playing = state == STATE_PLAYING
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_song)
            .setContentTitle(track?.title ?: getString(R.string.music_channel_name))
            .setContentText(track?.artist ?: getString(R.string.music_unknown_artist))
            .setContentIntent(
                PendingIntent.getActivity(
                    this, 0, open, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            .setDeleteIntent(servicePendingIntent(DELETE_ACTION, 1))
            .addAction(0, getString(R.string.music_previous), servicePendingIntent(BACK_ACTION, 2))
            .addAction(
                0,
                getString(if (playing) R.string.music_pause else R.string.music_play),
                servicePendingIntent(if (playing) PAUSE_ACTION else PLAY_ACTION, 3)
            )
            .addAction(0, getString(R.string.music_next), servicePendingIntent(NEXT_ACTION, 4))
            .setOnlyAlertOnce(true)
            .setOngoing(playing)
            .build()
    }

    private fun goForeground() {
        val notification = buildNotification(currentState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
    }

    private fun updateNotification(state: Int) {
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager)
            .notify(NOTIFICATION_ID, buildNotification(state))
    }

    companion object {
        const val STATE_STOPPED = 0
        const val STATE_LOADING = 1
        const val STATE_PLAYING = 2
        const val STATE_PAUSED = 3

        // Commands (intent actions of this service)
        const val START_ACTION = "START_ACTION"
        const val NEXT_ACTION = "NEXT_ACTION"
        const val BACK_ACTION = "BACK_ACTION"
        const val PREVIOUS_ACTION = "action.ACTION_PREVIOUS"
        const val SEEK_ACTION = "SEEK_ACTION"
        const val PLAY_ACTION = "PLAY_ACTION"
        const val PAUSE_ACTION = "PAUSE_ACTION"
        const val NOTIFY_ACTION = "NOTIFY_NOTIFICATION"
        const val DELETE_ACTION = "DELETE_ACTION"

        // Broadcasts (besides PLAY/PAUSE/NEXT/DELETE above)
        const val GUI_UPDATE_ACTION = "GUI_UPDATE_ACTION"
        const val PREVIOUS_BROADCAST = "PREVIOUS_ACTION"
        const val LOADING_ACTION = "LOADING_ACTION"
        const val LOADED_ACTION = "LOADED_ACTION"
        const val COMPLETE_ACTION = "COMPLETE_ACTION"

        // Extras
        const val POSITION_EXTRA = "POSITION_EXTRA"
        const val PLAYLIST_EXTRA = "PLAYLIST_EXTRA"
        const val SEEK_EXTRA = "MEDIA_SOMETHING_EXTRA"
        const val STATE_EXTRA = "PARAM2"
        const val TOTAL_TIME_EXTRA = "TOTAL_TIME_VALUE_EXTRA"
        const val ACTUAL_TIME_EXTRA = "ACTUAL_TIME_VALUE_EXTRA"
        const val COVER_URL_EXTRA = "COVER_URL_EXTRA"
        const val TITLE_EXTRA = "TITLE_EXTRA"
        const val ARTIST_EXTRA = "ARTIST_EXTRA"

        private const val CHANNEL_ID = "music_player"
        private const val NOTIFICATION_ID = 1090

        var instance: PlayerService? = null
            private set

        var currentState = STATE_STOPPED
            private set

        /** 1 plays on from the first track after the last (and back from the first to the last). */
        var repeat = 0

        /** Index, in the device's audio list, of the track the service holds. */
        var currentIndex = 0
            private set

        /** The track the service holds, under the name the player screen compares its click with. */
        val playlistId: Int
            get() = currentIndex

        /** Plays the track at position of the device's audio list. */
        fun start(context: Context, position: Int, playlistId: String) {
            val intent = Intent(context, PlayerService::class.java)
                .setAction(START_ACTION)
                .putExtra(POSITION_EXTRA, position)
                .putExtra(PLAYLIST_EXTRA, playlistId)
            ContextCompat.startForegroundService(context, intent)
        }

        /** A screen that has just registered its receiver gets the whole current state. */
        fun attach(context: Context) {
            instance?.sendGuiUpdate(true)
        }

        /** Has the service refresh its notification and tell the screens its state. */
        fun refreshState(context: Context) {
            context.startService(
                Intent(context, PlayerService::class.java)
                    .setAction(NOTIFY_ACTION)
                    .putExtra(STATE_EXTRA, currentState)
            )
        }
    }
}
