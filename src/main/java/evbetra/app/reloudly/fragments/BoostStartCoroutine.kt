package evbetra.app.reloudly.fragments

import analytics.Analytics
import logging.Logger
import app.util.SoundServiceController
import soundservice.runSoundService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Starts the sound service only while d_2.e is false, but always moves the seek bar afterwards.
 */
suspend fun BoostFragmentNew.boostStartCoroutine(boostLevel: Int) {
    if (!com.google.gson.internal.d_2.e) {
        val context = requireActivity()

        val maxVolumeBoost = musicController

        Analytics.logEvent("startSoundService")
        if (com.google.gson.internal.d_2.e)
            Logger.debug("volume_boost_started")
        // Only one service start job runs at a time
        SoundServiceController.startJob?.cancel()
        SoundServiceController.startJob = null
        // This scope is not tied to the fragment, so the job outlives it and is cancelled only by
        // the next start.
        SoundServiceController.startJob = CoroutineScope(Dispatchers.IO).launch {
            runSoundService(context, maxVolumeBoost)
        }
    }

    withContext(Dispatchers.Main) {
        boostProgressCoroutine(boostLevel)
    }
}
