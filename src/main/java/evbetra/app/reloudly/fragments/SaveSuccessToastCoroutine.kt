/*
 * Logs a save event, then shows a short toast from the saved-successfully string with the device
 * name filled in.
 */
package evbetra.app.reloudly.fragments

import android.widget.Toast
import logging.Logger
import evbetra.app.speakerlouder90.R

fun EqFragmentNew.saveSuccessToastCoroutine(deviceName: String) {
    Logger.debug("volume_boost_saved")
    // requireActivity throws if the fragment is already detached when this runs.
    Toast.makeText(
        requireActivity(),
        String.format(
            resources.getString(R.string.saved_successfully),
            deviceName
        ),
        Toast.LENGTH_SHORT
    ).show()
}
