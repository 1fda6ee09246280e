package cleaning

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioTrack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.PI
import kotlin.math.max
import kotlin.math.sin

/**
 * Plays the speaker-cleaning tone, a low sine wave that shakes water and dust out of the speaker,
 * through an AudioTrack. A run ends by itself after its mode's length, and then [onFinished] runs
 * on the main thread with the mode; stop() ends it early without calling it.
 */
class SpeakerCleaner(private val onFinished: (SpeakerCleanMode) -> Unit) {

    /**
     * FIRST_TIME is the normal run; SECOND_TIME, offered after it, plays twice as long.
     */
    enum class SpeakerCleanMode(val frequencyHz: Double, val seconds: Int) {
        FIRST_TIME(165.0, 30),
        SECOND_TIME(165.0, 60)
    }

    private var track: AudioTrack? = null
    private var job: Job? = null

    val isCleaning: Boolean
        get() = job != null

    fun start(mode: SpeakerCleanMode) {
        stop()
        val minSize = AudioTrack.getMinBufferSize(
            SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT
        )
        val audioTrack = AudioTrack.Builder()
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
            .setAudioFormat(
                AudioFormat.Builder()
                    .setSampleRate(SAMPLE_RATE)
                    .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                    .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                    .build()
            )
            // At least a tenth of a second, the size of one written chunk.
            .setBufferSizeInBytes(max(minSize, CHUNK_SAMPLES * 2))
            .setTransferMode(AudioTrack.MODE_STREAM)
            .build()
        track = audioTrack
        audioTrack.play()
        job = CoroutineScope(Dispatchers.IO).launch {
            // 16-bit little-endian samples
            val chunk = ByteArray(CHUNK_SAMPLES * 2)
            val total = SAMPLE_RATE.toLong() * mode.seconds
            var written = 0L
            try {
                // write blocks while the track's buffer is full, so the loop runs at playback speed.
                while (isActive && written < total) {
                    for (i in 0 until CHUNK_SAMPLES) {
                        val t = (written + i).toDouble() / SAMPLE_RATE
                        val sample = (sin(2 * PI * mode.frequencyHz * t) * Short.MAX_VALUE).toInt()
                        chunk[2 * i] = sample.toByte()
                        chunk[2 * i + 1] = (sample shr 8).toByte()
                    }
                    val count = audioTrack.write(chunk, 0, chunk.size)
                    if (count <= 0) break
                    written += count / 2
                }
            } finally {
                // Only this writer releases the track, so no write runs on a released one.
                audioTrack.release()
            }
            // After stop() the job is cancelled, and withContext throws before the callback.
            withContext(Dispatchers.Main) {
                job = null
                track = null
                onFinished(mode)
            }
        }
    }

    fun stop() {
        job?.cancel()
        job = null
        // pause and flush silence the tone at once and wake a write that waits for buffer space.
        // The track may already be released when its run has just ended; that state throws.
        track?.runCatching {
            pause()
            flush()
        }
        track = null
    }

    companion object {
        const val SAMPLE_RATE = 44100
        const val CHUNK_SAMPLES = SAMPLE_RATE / 10
    }
}
