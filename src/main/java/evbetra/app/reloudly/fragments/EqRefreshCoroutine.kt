/*
 * Refreshes the sound bars, then the volume, on the caller's thread.
 */
package evbetra.app.reloudly.fragments

fun EqFragmentNew.eqRefreshCoroutine() {
    updateSoundBars()
    updateVolume()
}
