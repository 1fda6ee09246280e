package app.fragments

import android.content.SharedPreferences
import audio.VolumeLevels

/**
 * Redraws the older booster screen when the stored boost level changes elsewhere (the floating
 * panel, the notification).
 */
class BoosterPreferenceListener(private val fragment: BoosterFragment) :
    SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
        if (key == VolumeLevels.KEY_BOOST_LEVEL) fragment.updateVolume(-1)
    }
}
