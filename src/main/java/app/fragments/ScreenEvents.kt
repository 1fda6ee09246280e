package app.fragments

import androidx.fragment.app.Fragment
import app.util.PermissionUtils
import app.util.PreferencesStore
import audio.EqualizerSettings
import audio.MusicController
import audio.VolumeLevels
import common.HoleSettings
import common.ThemeStore
import evbetra.app.speakerlouder90.ApplicationGlobal
import logging.Logger

/**
 * Base of the app's fragments: gives them the app-wide controllers and stores held by
 * ApplicationGlobal, the stored edge-lighting theme, and logging of their steps, screens and
 * events.
 */
open class ScreenEvents : Fragment() {

    val musicController: MusicController
        get() = ApplicationGlobal.instance.musicController.value

    val systemVolume: MusicController
        get() = musicController

    val volumeLevels: VolumeLevels
        get() = ApplicationGlobal.instance.volumeLevels.value

    val equalizerSettings: EqualizerSettings
        get() = ApplicationGlobal.instance.equalizerSettings.value

    val preferencesStore: PreferencesStore
        get() = ApplicationGlobal.instance.preferences()

    val prefs: PreferencesStore
        get() = preferencesStore

    val permissionUtils: PermissionUtils
        get() = ApplicationGlobal.instance.permissionUtils.value

    private val edgeThemeStore: ThemeStore by lazy { ThemeStore(requireContext().applicationContext) }

    // The stored edge-lighting settings and theme
    fun themeStore(): ThemeStore = edgeThemeStore

    fun prefs(): ThemeStore = edgeThemeStore

    fun holeSettings(): HoleSettings = edgeThemeStore.holeSettings()

    // The app's preferences, read on first use
    fun prefsHolder(): PrefsHolder = PrefsHolder(ApplicationGlobal.instance.preferencesStore)

    // Logs a step of this fragment
    fun log(message: String) = Logger.log(this, message)

    fun logScreenView(screenName: String) = Logger.screen(screenName)

    fun logScreen(screenName: String) = Logger.screen(screenName)

    fun logEvent(name: String) = Logger.event(name)

    class PrefsHolder(val preferences: Lazy<PreferencesStore>)
}
