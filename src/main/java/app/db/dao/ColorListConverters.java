package app.db.dao;

import com.example.lightningedge.model.ColorsArrayModel;
import com.google.gson.Gson;

/**
 * The theme storage's converters for a colour list: a ColorsArrayModel is stored as JSON text in
 * the colorList column of themes and the colors column of colors.
 */
public final class ColorListConverters {

    private static final Gson COLORS_GSON = new Gson();

    /** A colour list as the JSON text stored in the colorList and colors columns; null stays null. */
    public static String toJson(ColorsArrayModel colors) {
        return colors == null ? null : COLORS_GSON.toJson(colors);
    }

    /** The colour list stored as JSON text; null stays null. */
    public static ColorsArrayModel fromJson(String json) {
        return json == null ? null : COLORS_GSON.fromJson(json, ColorsArrayModel.class);
    }
}
