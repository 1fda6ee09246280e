package com.example.lightningedge

import androidx.lifecycle.LiveData
import app.db.dao.ThemeDao
import com.example.lightningedge.model.ColorLibModel
import com.example.lightningedge.model.ColorsArrayModel
import com.example.lightningedge.model.ThemeModel

/**
 * The themes and the colour library of the edge-lighting database. The DAO's methods that end
 * in a continuation are suspend functions to Kotlin.
 */
class ThemeRepository(val dao: ThemeDao) {

    val themes: LiveData<List<ThemeModel>> = dao.getAllThemes()

    val colors: LiveData<List<ColorLibModel>> = dao.getAllColors()

    // The stored theme with exactly this colour list, or null.
    suspend fun findTheme(colorList: ColorsArrayModel): ThemeModel? = dao.getThemeByColors(colorList)

    suspend fun insertTheme(model: ThemeModel) {
        dao.insertTheme(model)
    }

    suspend fun updateTheme(model: ThemeModel) {
        dao.updateTheme(model)
    }

    suspend fun insertThemes(themes: List<ThemeModel>) {
        dao.insertThemes(ArrayList(themes))
    }

    suspend fun insertColors(colors: List<ColorLibModel>) {
        dao.insertColors(ArrayList(colors))
    }

    suspend fun isThemesEmpty(): Boolean = dao.isThemesEmpty()

    suspend fun isColorsEmpty(): Boolean = dao.isColorsEmpty()
}
