/*
 * Dialog button listener that calls Logger.requestPermission with the host activity and the number
 * 500. It throws ClassCastException if the activity is not an AppCompatActivity.
 */
package app.ui.listeners

import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity
import evbetra.app.reloudly.fragments.SpeakerCleanFragmentNew
import utils.Logger

class SpeakerCleanRequestClickListener(private val fragment: SpeakerCleanFragmentNew) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        Logger.requestPermission(
            fragment.requireActivity() as AppCompatActivity,
            500
        )
    }
}
