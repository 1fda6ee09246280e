/*
 * Handles a preference tap by calling d_2.a() and then either launching PreferenceTask in the
 * activity's lifecycleScope for action 0, or calling y_2.p with the value configured under
 * PREFERENCE_TARGET for any other action.
 */
package app.settings

import android.app.Activity
import android.content.Context
import androidx.lifecycle.lifecycleScope
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.Preference
import com.zipoapps.premiumhelper.d_2
import com.zipoapps.premiumhelper.e_2
import com.zipoapps.premiumhelper.util.y_2
import config.ConfigKeys
import kotlinx.coroutines.launch
import tasks.PreferenceTask

class PreferenceClickListener(val context: Context, val action: Int) : Preference.OnPreferenceClickListener {

    override fun onPreferenceClick(preference: Preference): Boolean {

        when (action) {
            0 -> {
                d_2.a()

                (context as? AppCompatActivity)?.let {

                    it.lifecycleScope.launch(block = PreferenceTask(context, null))
                }
            }
            else -> {
                d_2.a()

                (context as? Activity)?.let {

                    y_2.p(
                        it, e_2.a_2.a().i.i(ConfigKeys.PREFERENCE_TARGET)
                    )
                }
            }
        }


        // Returning true marks the click as handled, whatever action ran.
        return true
    }
}
