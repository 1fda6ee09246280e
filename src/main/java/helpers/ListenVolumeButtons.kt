package helpers

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.media.AudioManager
import android.provider.Settings
import evbetra.app.speakerlouder90.services.SoundService
import evbetra.app.speakerlouder90.services.VolumeObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.withContext

/**
 * Until the calling coroutine is cancelled, reports each change of the music volume (the volume
 * buttons) to the service, which then shows its floating ball over the app on top.
 */
suspend fun listenVolumeButtons(service: SoundService) {
    val audioManager = service.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    val observer = VolumeObserver(
        service,
        audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
        audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
    )
    withContext(Dispatchers.Main) {
        service.contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, observer)
        try {
            awaitCancellation()
        } finally {
            service.contentResolver.unregisterContentObserver(observer)
        }
    }
}

/**
 * The package of the app last brought to the foreground in the past minute, from the usage
 * events (needs usage access); empty when none is known.
 */
fun topPackageName(usageStatsManager: UsageStatsManager): String {
    val now = System.currentTimeMillis()
    val events = usageStatsManager.queryEvents(now - 60_000L, now) ?: return ""
    val event = UsageEvents.Event()
    var top = ""
    while (events.hasNextEvent()) {
        events.getNextEvent(event)
        if (event.eventType == UsageEvents.Event.MOVE_TO_FOREGROUND) top = event.packageName
    }
    return top
}
