package app.db.dao;

import androidx.lifecycle.LiveData;

import com.example.lightningedge.model.ColorLibModel;
import com.example.lightningedge.model.ColorsArrayModel;
import com.example.lightningedge.model.ThemeModel;

import java.util.ArrayList;
import java.util.List;

import jh.z_2;
import nh.d_2;

/**
 * Storage for themes and the color library. Methods taking a continuation complete through it,
 * while getAllColors and getAllThemes return LiveData.
 */
public interface ThemeDao {
    Object deleteTheme(ThemeModel obj, d_2<? super z_2> continuation);

    Object insertColors(ArrayList arrayList, d_2 continuation);

    Object updateTheme(ThemeModel obj, d_2<? super z_2> continuation);

    Object insertTheme(ThemeModel obj, d_2<? super z_2> continuation);

    LiveData<List<ColorLibModel>> getAllColors();

    /**
     * Yields true when the themes table has no rows. isColorsEmpty does the same for colors.
     */
    Object isThemesEmpty(d_2<? super Boolean> continuation);

    LiveData<List<ThemeModel>> getAllThemes();

    Object getThemeByColors(ColorsArrayModel colorsArrayModel, d_2<? super ThemeModel> continuation);

    Object insertThemes(ArrayList arrayList, d_2 continuation);

    Object isColorsEmpty(d_2<? super Boolean> continuation);
}
