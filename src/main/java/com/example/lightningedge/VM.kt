package com.example.lightningedge

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.example.lightningedge.db.AppDataBase
import com.example.lightningedge.model.ColorLibModel
import com.example.lightningedge.model.ColorsArrayModel
import com.example.lightningedge.model.ThemeModel

/**
 * The edge-lighting screens' view of the database: the theme list and the colour library, kept
 * current by Room. The first load fills empty tables with the starting themes and colours.
 */
class VM(application: Application, val repository: ThemeRepository) : AndroidViewModel(application) {

    // The form ViewModelProvider's default factory builds.
    constructor(application: Application) :
            this(application, ThemeRepository(AppDataBase.getInstance(application).themeDao()))

    val themes: LiveData<List<ThemeModel>> = repository.themes

    val colors: LiveData<List<ColorLibModel>> = repository.colors

    // The list itself arrives through themes.
    suspend fun loadThemes() {
        if (repository.isThemesEmpty()) {
            repository.insertThemes(STARTING_COLORS.map { ThemeModel().apply { colorList = colorsOf(it) } })
        }
    }

    suspend fun loadColors() {
        if (repository.isColorsEmpty()) {
            repository.insertColors(STARTING_COLORS.map { ColorLibModel(0, colorsOf(it)) })
        }
    }

    companion object {
        // ARGB hex, as the colour picker writes it.
        val STARTING_COLORS = listOf(
            listOf("FFFF0000", "FFFFFF00", "FF00FF00", "FF00FFFF", "FF0000FF", "FFFF00FF"),
            listOf("FF00B0FF", "FF00E5FF", "FF1DE9B6"),
            listOf("FFFF6D00", "FFFF1744", "FFD500F9"),
            listOf("FF76FF03", "FFFFEA00")
        )

        fun colorsOf(colors: List<String>) = ColorsArrayModel(ArrayList(colors))
    }
}
