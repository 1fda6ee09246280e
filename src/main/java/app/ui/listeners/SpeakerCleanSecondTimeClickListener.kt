/*
 * Dialog button listener that starts the fragment's speaker clean in SECOND_TIME mode, whichever
 * button index arrives as which.
 */
package app.ui.listeners

import android.content.DialogInterface
import cleaning.SpeakerCleaner
import evbetra.app.reloudly.fragments.SpeakerCleanFragmentNew

class SpeakerCleanSecondTimeClickListener(private val fragment: SpeakerCleanFragmentNew) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.startClean(SpeakerCleaner.SpeakerCleanMode.SECOND_TIME)
    }
}
