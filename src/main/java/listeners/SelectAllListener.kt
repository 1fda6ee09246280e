package listeners

import android.widget.CompoundButton
import evbetra.app.speakerlouder90.activities.AppsListActivity

/**
 * The apps list's "select all" box: checking it selects every app, clearing it clears them.
 * [kind] is the number its caller gives this listener; the apps list is its only form.
 */
class SelectAllListener(val activity: AppsListActivity, val kind: Int) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        activity.selectAll(isChecked)
    }
}
