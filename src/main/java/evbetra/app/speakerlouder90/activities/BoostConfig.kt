package evbetra.app.speakerlouder90.activities

import evbetra.app.speakerlouder90.ApplicationGlobal

/**
 * The highest boost the user allows, in percent above the normal volume (0 to 100): the settings
 * screen shows it as 100 + value, with 100 shown as the maximum.
 */
object BoostConfig {
    const val KEY = "max_boost"
    const val DEFAULT = 100

    fun maxBoost(): Int = ApplicationGlobal.instance.preferences().getInt(KEY, DEFAULT)

    fun setMaxBoost(value: Int) = ApplicationGlobal.instance.preferences().putInt(KEY, value)
}
