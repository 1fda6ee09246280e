/*
 * Waits briefly, sets the seek bar from the boost level, then passes that progress to volumeLevels
 * and refreshes the bars and volume.
 */
package evbetra.app.reloudly.fragments

import kotlinx.coroutines.delay

suspend fun BoostFragmentNew.boostProgressCoroutine(boostLevel: Int) {
    delay(100)

    // Levels outside 0 to 3 leave the progress as it is, and that value is still passed on below.
    when (boostLevel) {
        0 -> binding.boostSeekBar.progress = 18
        1 -> binding.boostSeekBar.progress = 53
        2 -> binding.boostSeekBar.progress = 84
        3 -> binding.boostSeekBar.progress = 100
    }
    volumeLevels.setLevel(binding.boostSeekBar.progress)

    updateMusicBars()
    updateVolume()
}
