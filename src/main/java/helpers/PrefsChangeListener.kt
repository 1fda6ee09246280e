package helpers

import android.content.SharedPreferences
import audio.EqualizerSettings
import audio.VolumeLevels
import evbetra.app.speakerlouder90.services.SoundService

/**
 * Applies to the running SoundService what the screens store: the boost level (as loudness gain),
 * the mute flag of the notification's switch (the enhancer off while muted), and the band levels.
 */
class PrefsChangeListener(private val service: SoundService) :
    SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
        when {
            key == VolumeLevels.KEY_BOOST_LEVEL -> service.onBoostChanged()
            key == "boost_mute" -> {
                val muted = preferences?.getBoolean(key, false) ?: false
                try {
                    VolumeLevels.loudnessEnhancer?.enabled = !muted
                } catch (e: Exception) {
                    logging.Logger.log(this, "boost_mute : ${e.message}")
                }
                service.onBoostChanged()
            }
            key?.startsWith(EqualizerSettings.KEY_BAND) == true -> service.onEqChanged()
        }
    }
}
