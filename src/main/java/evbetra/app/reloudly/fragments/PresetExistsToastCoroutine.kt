/*
 * Shows a short toast from the preset-exists string with the device name filled in.
 */
package evbetra.app.reloudly.fragments

import android.widget.Toast
import evbetra.app.speakerlouder90.R

fun EqFragmentNew.presetExistsToastCoroutine(deviceName: String) {
    Toast.makeText(
        requireActivity(),
        String.format(
            resources.getString(R.string.preset_already_exists),
            deviceName
        ),
        Toast.LENGTH_SHORT
    ).show()
}
