package audio

import android.media.audiofx.BassBoost
import android.media.audiofx.Equalizer
import android.media.audiofx.Virtualizer
import app.util.PreferencesStore
import logging.Logger

/**
 * The equaliser as the user set it, kept in the app's preferences and applied to the global
 * output mix (session 0) while SoundService runs: the on/off flag, the band levels (stored from 0
 * to bandLevelRange, the middle being flat), the level (bass boost strength, 0 to 100) and the
 * volume boost (virtualizer strength, 0 to 100).
 */
class EqualizerSettings(val preferencesStore: PreferencesStore) {

    companion object {
        const val KEY_ENABLED = "eq_enabled"
        const val KEY_BAND = "eq_band_"
        const val KEY_LEVEL = "eq_level"
        const val KEY_VOLUME_BOOST = "eq_volume_boost"

        // Used while no equaliser exists: -15 dB to +15 dB in millibels
        const val DEFAULT_RANGE = 3000
        const val DEFAULT_BANDS = 5

        /**
         * Made by init, released by SoundService when it stops.
         */
        @JvmStatic
        var equalizer: Equalizer? = null

        @JvmStatic
        var bassBoost: BassBoost? = null

        @JvmStatic
        var virtualizer: Virtualizer? = null
    }

    // Makes the effects on the global output mix and applies the stored settings to them
    fun init() {
        log("init")
        try {
            if (equalizer == null) equalizer = Equalizer(0, 0)
            if (bassBoost == null) bassBoost = BassBoost(0, 0)
            if (virtualizer == null) virtualizer = Virtualizer(0, 0)
            equalizer?.enabled = isEnabled()
            bassBoost?.enabled = true
            virtualizer?.enabled = true
            for (band in 0 until numberOfBands()) applyBand(band, bandLevel(band))
            applyLevel(level())
            applyVolumeBoost(volumeBoost())
        } catch (e: Exception) {
            log("init : ${e.message}")
        }
    }

    // Width of the band level range in millibels; the default while the equaliser reports none
    val bandLevelRange: Int
        get() = equalizer?.bandLevelRange?.let { it[1] - it[0] }?.takeIf { it > 0 } ?: DEFAULT_RANGE

    fun numberOfBands(): Int = equalizer?.numberOfBands?.toInt() ?: DEFAULT_BANDS

    // Centre frequency of a band in Hz
    fun bandFrequency(band: Int): Int = (equalizer?.getCenterFreq(band.toShort()) ?: 0) / 1000

    // The stored level of a band, from 0 to bandLevelRange; flat (the middle) until set
    fun bandLevel(band: Int): Int = preferencesStore.getInt(KEY_BAND + band, bandLevelRange / 2)

    fun setBandLevel(band: Int, level: Int) {
        preferencesStore.putInt2(KEY_BAND + band, level)
        applyBand(band, level)
    }

    fun isEnabled(): Boolean = preferencesStore.getBoolean(KEY_ENABLED, true)

    fun setEnabled(enabled: Boolean) {
        preferencesStore.putBoolean2(KEY_ENABLED, enabled)
        try {
            equalizer?.enabled = enabled
        } catch (e: Exception) {
            log("setEnabled : ${e.message}")
        }
    }

    fun level(): Int = preferencesStore.getInt(KEY_LEVEL, 0)

    fun getLevel(): Int = level()

    fun setLevel(level: Int) {
        preferencesStore.putInt2(KEY_LEVEL, level)
        applyLevel(level)
    }

    fun volumeBoost(): Int = preferencesStore.getInt(KEY_VOLUME_BOOST, 0)

    fun getVolumeBoost(): Int = volumeBoost()

    fun setVolumeBoost(level: Int) {
        preferencesStore.putInt2(KEY_VOLUME_BOOST, level)
        applyVolumeBoost(level)
    }

    private fun applyBand(band: Int, level: Int) {
        try {
            equalizer?.setBandLevel(band.toShort(), (level - bandLevelRange / 2).toShort())
        } catch (e: Exception) {
            log("setBand : ${e.message}")
        }
    }

    // Strengths run from 0 to 1000, the stored levels from 0 to 100
    private fun applyLevel(level: Int) {
        try {
            bassBoost?.setStrength((level * 10).toShort())
        } catch (e: Exception) {
            log("setLevel : ${e.message}")
        }
    }

    private fun applyVolumeBoost(level: Int) {
        try {
            virtualizer?.setStrength((level * 10).toShort())
        } catch (e: Exception) {
            log("setVolumeBoost : ${e.message}")
        }
    }

    fun log(message: String) = Logger.log(this, message)
}
