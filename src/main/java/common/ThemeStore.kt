package common

import android.content.Context
import android.content.SharedPreferences
import com.example.lightningedge.model.ThemeModel
import com.google.gson.Gson

/**
 * The stored edge-lighting settings: whether edge lighting is on, and the theme it draws (kept as
 * JSON). A theme is "custom" once one has been saved; until then the default ThemeModel() is used.
 */
class ThemeStore(context: Context) {

    val preferences: SharedPreferences =
        context.getSharedPreferences("edge_lighting", Context.MODE_PRIVATE)

    private val gson = Gson()

    fun isEnabled(): Boolean = preferences.getBoolean(KEY_ENABLED, false)

    fun setEnabled(enabled: Boolean) {
        preferences.edit().putBoolean(KEY_ENABLED, enabled).apply()
    }

    // A fresh theme with default values, to be filled in and saved
    fun newModel(): ThemeModel = ThemeModel()

    fun hasCustomTheme(): Boolean = preferences.contains(KEY_THEME)

    // The stored theme, or the default one when none is stored
    fun load(): ThemeModel =
        preferences.getString(KEY_THEME, null)?.let { gson.fromJson(it, ThemeModel::class.java) }
            ?: ThemeModel()

    fun save(model: ThemeModel) {
        preferences.edit().putString(KEY_THEME, gson.toJson(model)).apply()
    }

    fun getTheme(): ThemeModel = load()

    fun selectedTheme(): ThemeModel = load()

    fun getCustomTheme(): ThemeModel = load()

    // Where the punch hole of the stored theme sits; y is 0 until one is stored
    fun holeSettings(): HoleSettings {
        val model = load()
        return HoleSettings(model.holeX, model.holeY ?: 0)
    }

    companion object {
        const val KEY_ENABLED = "edge_lighting_enabled"
        const val KEY_THEME = "edge_lighting_theme"
    }
}

/**
 * The punch-hole position of the edge-lighting theme; holeX is null until one is stored.
 */
class HoleSettings(val holeX: Int?, val holeY: Int)
