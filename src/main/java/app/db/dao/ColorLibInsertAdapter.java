/*
 * Writes ColorLibModel rows into the colors table for Room. bind fills the two placeholders of the
 * createQuery statement: first the id, then the color list turned into JSON through the converters
 * of the owning ThemeDaoImpl. The insertion base class prepares the statement and calls bind once
 * per entity.
 */
package app.db.dao;

import com.example.lightningedge.db.AppDataBase;
import com.example.lightningedge.model.ColorLibModel;
import com.example.lightningedge.model.ColorsArrayModel;

public final class ColorLibInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public final ThemeDaoImpl database;

    public ColorLibInsertAdapter(ThemeDaoImpl dao, AppDataBase appDatabase) {
        super(appDatabase);
        this.database = dao;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        ColorLibModel model = (ColorLibModel) entity;

        // This is the first placeholder, which the query wraps in nullif(?, 0), so an id of 0
        // reaches the table as NULL while an id of 5 is stored as 5.
        statement.bindLong(1, model.getId());

        ColorListConverters converters = this.database.converters;
        ColorsArrayModel colors = model.getColors();
        // Throws NullPointerException here if converters is null, since toJson is static.
        converters.getClass();
        String json = ColorListConverters.toJson(colors);

        // A null JSON result is stored as NULL in the colors column.
        if (json == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, json);
        }
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `colors` (`id`,`colors`) VALUES (nullif(?, 0),?)";
    }
}
