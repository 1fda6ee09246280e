package evbetra.app.reloudly.fragments

import analytics.Analytics
import logging.Logger
import app.util.SoundServiceController
import evbetra.app.speakerlouder90.services.SoundServiceState
import soundservice.runSoundService
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Starts the sound service only while SoundServiceState.isRunning is false, but always moves the
 * seek bar afterwards.
 */
suspend fun BoostFragmentNew.boostStartCoroutine(boostLevel: Int) {
    if (!SoundServiceState.isRunning) {
        val context = requireActivity()

        val maxVolumeBoost = musicController

        Analytics.logEvent("startSoundService")
        if (SoundServiceState.isRunning)
            Logger.debug("volume_boost_started")
        // Only one service start job runs at a time
        SoundServiceController.startJob?.cancel()
        SoundServiceController.startJob = null
        // The job is tied to the fragment, so it holds the activity no longer than the fragment
        // lives, and it is cancelled by the next start too.
        SoundServiceController.startJob = lifecycleScope.launch(Dispatchers.IO) {
            runSoundService(context, maxVolumeBoost)
        }
    }

    withContext(Dispatchers.Main) {
        boostProgressCoroutine(boostLevel)
    }
}
