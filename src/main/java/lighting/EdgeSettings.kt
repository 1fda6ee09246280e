package lighting

import android.content.Context
import com.example.lightningedge.model.ThemeModel
import com.google.gson.Gson
import common.ThemeStore

/**
 * The edge editors' view of the stored edge-lighting settings, handing on to ThemeStore: whether
 * edge lighting is on, the editor's finish, the chosen theme and the colours being edited.
 */
class EdgeSettings(context: Context) {

    val store = ThemeStore(context)

    fun isEdgeLightingEnabled(): Boolean = store.isEnabled()

    // Set once the user has finished the edge editor.
    fun setStarted(started: Boolean) {
        store.preferences.edit().putBoolean(KEY_STARTED, started).apply()
    }

    fun saveSelection(model: ThemeModel) {
        store.save(model)
    }

    fun saveColors(colors: List<String>) {
        store.preferences.edit().putString(KEY_COLORS, Gson().toJson(colors)).apply()
    }

    companion object {
        const val KEY_STARTED = "edge_editor_started"
        const val KEY_COLORS = "edge_editor_colors"
    }
}
