package evbetra.app.speakerlouder90.services

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import android.os.Looper

/**
 * Watches the music volume for SoundService (a volume-button press shows as a change of the
 * system settings) and tells the service when it moved, with the app then on top.
 */
class VolumeObserver(
    private val service: SoundService,
    val maxVolume: Int,
    private var lastVolume: Int
) : ContentObserver(Handler(Looper.getMainLooper())) {

    private val audioManager = service.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    override fun onChange(selfChange: Boolean) {
        val volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        if (volume == lastVolume) return
        lastVolume = volume
        service.onVolumeChanged(helpers.topPackageName(service.usageStatsManager))
    }
}
