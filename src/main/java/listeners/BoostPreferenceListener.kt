package listeners

import android.content.SharedPreferences
import audio.VolumeLevels
import evbetra.app.reloudly.fragments.BoostFragmentNew

/**
 * Redraws the booster when the stored boost level changes elsewhere (the floating panel, the
 * notification).
 */
class BoostPreferenceListener(private val fragment: BoostFragmentNew) :
    SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
        if (key == VolumeLevels.KEY_BOOST_LEVEL) fragment.updateVolume()
    }
}
