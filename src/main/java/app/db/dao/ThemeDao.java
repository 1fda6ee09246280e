/*
 * Declares database access for saved themes and a library of color entries. Writes and one-shot
 * checks take a Continuation to receive their result, while the two full lists are returned as
 * LiveData that callers observe.
 */
package app.db.dao;

import androidx.lifecycle.LiveData;

import com.example.lightningedge.model.ColorLibModel;
import com.example.lightningedge.model.ColorsArrayModel;
import com.example.lightningedge.model.ThemeModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ThemeDao {
    Object deleteTheme(ThemeModel obj, Continuation<? super Unit> continuation);

    Object insertColors(ArrayList arrayList, Continuation continuation);

    Object updateTheme(ThemeModel obj, Continuation<? super Unit> continuation);

    Object insertTheme(ThemeModel obj, Continuation<? super Unit> continuation);

    LiveData<List<ColorLibModel>> getAllColors();

    Object isThemesEmpty(Continuation<? super Boolean> continuation);

    LiveData<List<ThemeModel>> getAllThemes();

    /**
     * Resolves to one theme whose stored color list matches the given colors, or to null when none
     * does.
     */
    Object getThemeByColors(ColorsArrayModel colorsArrayModel, Continuation<? super ThemeModel> continuation);

    Object insertThemes(ArrayList arrayList, Continuation continuation);

    Object isColorsEmpty(Continuation<? super Boolean> continuation);
}
