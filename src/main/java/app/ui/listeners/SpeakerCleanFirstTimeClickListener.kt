/*
 * Dialog button listener that starts the fragment's speaker clean in FIRST_TIME mode, whichever
 * button index arrives as which.
 */
package app.ui.listeners

import android.content.DialogInterface
import cleaning.SpeakerCleaner
import evbetra.app.reloudly.fragments.SpeakerCleanFragmentNew

class SpeakerCleanFirstTimeClickListener(private val fragment: SpeakerCleanFragmentNew) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.startClean(SpeakerCleaner.SpeakerCleanMode.FIRST_TIME)
    }
}
