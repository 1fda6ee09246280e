package evbetra.app.speakerlouder90.activities

import android.content.SharedPreferences
import evbetra.app.speakerlouder90.ApplicationGlobal

/**
 * The app's preferences (PreferencesStore's file), as the settings screen reads and writes them.
 */
object PreferenceStore {
    val prefs: SharedPreferences
        get() = ApplicationGlobal.instance.preferences().preferences
}
