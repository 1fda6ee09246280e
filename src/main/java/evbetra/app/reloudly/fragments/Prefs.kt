package evbetra.app.reloudly.fragments

import evbetra.app.speakerlouder90.ApplicationGlobal

/**
 * The app's preferences (ApplicationGlobal's PreferencesStore) for the equaliser tab, which reads
 * there the flag NewHomeActivity stores when a bottom tab is chosen.
 */
object Prefs {
    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        ApplicationGlobal.instance.preferences().getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) =
        ApplicationGlobal.instance.preferences().putBoolean(key, value)
}
