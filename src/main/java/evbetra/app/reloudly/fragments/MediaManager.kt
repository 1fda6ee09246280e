package evbetra.app.reloudly.fragments

import android.media.session.MediaController

/**
 * The media player the music tab controls: the session NotificationListener last saw play. None
 * is set until the user grants notification access.
 */
object MediaManager {

    private var currentDevice: MediaDevice? = null

    fun getCurrentDevice(): MediaDevice? = currentDevice

    fun setCurrentDevice(device: MediaDevice?) {
        currentDevice = device
    }
}

/**
 * One media session (another app's player), driven through its transport controls.
 */
class MediaDevice(val controller: MediaController) {

    fun repPreviousCmd() = controller.transportControls.skipToPrevious()

    fun repNextCmd() = controller.transportControls.skipToNext()
}
