/*
 * Starts and stops SoundService, guarded by SoundServiceState.isRunning. Each start cancels the
 * pending start job and launches a new coroutine that switches to the main thread to start the
 * service, so a start still waiting for the main thread is replaced by the newest one. After a
 * fresh start, an active MusicController is switched off and back on 1.5 s later.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.fragment.app.FragmentActivity
import audio.MusicController
import events.Logger
import evbetra.app.speakerlouder90.ApplicationGlobal
import evbetra.app.speakerlouder90.getInstance
import evbetra.app.speakerlouder90.services.SoundService
import evbetra.app.speakerlouder90.services.SoundServiceState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Analytics

object SoundServiceController {
    var startJob: Job? = null

    // The same pending start job, under the name other callers use
    var job: Job?
        get() = startJob
        set(value) {
            startJob = value
        }

    fun runSoundService(activity: FragmentActivity, systemVolume: MusicController) =
        startSoundService(activity, systemVolume)

    fun startSoundService(activity: FragmentActivity, systemVolume: MusicController) {
        Analytics.log("startSoundService")
        // The event is logged only when the service already counts as running.
        if (SoundServiceState.isRunning) {
            Logger.logEvent("volume_boost_started")
        }
        // Cancelling first means an earlier start that has not yet reached the main thread does
        // not run.
        startJob?.cancel()
        startJob = null

        startJob = CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                startSoundServiceAction(activity, systemVolume)
            }
        }
    }

    @Suppress("NewApi")
    private fun startSoundServiceAction(activity: Activity, systemVolume: MusicController) {
        // Nothing happens if the service already counts as running, so repeated starts do not send
        // duplicate intents.
        if (!SoundServiceState.isRunning) {
            val serviceIntent =
                Intent(activity, SoundService::class.java)
            try {
                // Android O and later use startForegroundService instead of startService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The service is started through the application context, not the activity. A
                    // service started this way is expected by the platform to call startForeground
                    // soon after it starts.
                    ApplicationGlobal.getInstance().startForegroundService(
                        serviceIntent
                    )
                } else {
                    ApplicationGlobal.getInstance().startService(
                        serviceIntent
                    )
                }

                // Started on Dispatchers.Default, this coroutine is tied to no lifecycle, and
                // setActive runs off the main thread.
                if (systemVolume.isActive()) {
                    // Restart the volume control once the service is up
                    CoroutineScope(Dispatchers.Default).launch {
                        systemVolume.setActive(false, activity)
                        delay(1500L)
                        systemVolume.setActive(true, activity)
                    }
                }
            } catch (e: Exception) {
                // Any failure to start is printed and swallowed, so the caller gets no error.
                e.printStackTrace()
            }
        }
    }

    fun stopSoundService(context: Context) {
        Analytics.log("stopSoundService")
        val soundIntent = Intent(context, SoundService::class.java)
        // stopService is sent only while the state flag says the service is running.
        if (SoundServiceState.isRunning) {
            context.stopService(soundIntent)
        }
    }
}
