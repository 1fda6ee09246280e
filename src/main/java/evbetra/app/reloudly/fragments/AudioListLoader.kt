package evbetra.app.reloudly.fragments

import androidx.fragment.app.FragmentActivity

/**
 * Reloads the device's audio files into the local audio list (AudioPlayerFragmentNew) the music
 * tab has put in activity.
 */
class AudioListLoader {
    fun loadSongs(activity: FragmentActivity) {
        activity.supportFragmentManager.fragments
            .filterIsInstance<AudioPlayerFragmentNew>()
            .filter { it.isAdded }
            .forEach { it.loadSongs() }
    }
}
