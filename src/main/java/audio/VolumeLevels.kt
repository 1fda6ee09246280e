package audio

import android.media.audiofx.LoudnessEnhancer
import app.util.PreferencesStore
import logging.Logger

/**
 * The boost level (0 to 100; SoundService applies it as loudness-enhancer gain, level * 100 mB)
 * and the two levels of the equaliser screen (A: the level bar, B: the boost bar), kept in the
 * app's preferences.
 */
class VolumeLevels(val preferencesStore: PreferencesStore) {

    companion object {
        const val KEY_BOOST_LEVEL = "boost_level"
        const val KEY_LEVEL_A = "eq_level_a"
        const val KEY_LEVEL_B = "eq_level_b"

        /**
         * Made by SoundService while it runs, null otherwise.
         */
        @JvmStatic
        var loudnessEnhancer: LoudnessEnhancer? = null
    }

    fun getBoostLevel(): Int = preferencesStore.getInt(KEY_BOOST_LEVEL, 0)

    fun boostLevel(): Int = getBoostLevel()

    fun boost(): Int = getBoostLevel()

    // Stores the boost level and applies it to the running enhancer
    fun setBoostLevel(level: Int) {
        preferencesStore.putInt2(KEY_BOOST_LEVEL, level)
        try {
            loudnessEnhancer?.setTargetGain(level * 100)
        } catch (e: Exception) {
            log("setBoostLevel : ${e.message}")
        }
    }

    fun setBoost(level: Int) = setBoostLevel(level)

    fun setLevel(level: Int) = setBoostLevel(level)

    fun getLevelA(): Int = preferencesStore.getInt(KEY_LEVEL_A, 0)

    fun setLevelA(level: Int) = preferencesStore.putInt2(KEY_LEVEL_A, level)

    fun getLevelB(): Int = preferencesStore.getInt(KEY_LEVEL_B, 0)

    fun setLevelB(level: Int) = preferencesStore.putInt2(KEY_LEVEL_B, level)

    fun log(message: String) = Logger.log(this, message)
}
