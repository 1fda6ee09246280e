/*
 * Inserts ThemeModel rows into the themes table and overwrites any row that has the same key. bind
 * fills the 29 placeholders of the createQuery statement from the model's getters, in column
 * order. The color list is serialized to JSON with the converters of the ThemeDaoImpl this adapter
 * was built with. A whole list can be inserted in one call, with bind run once per theme.
 */
package app.db.dao;

import com.example.lightningedge.db.AppDataBase;
import com.example.lightningedge.model.ColorsArrayModel;
import com.example.lightningedge.model.ThemeModel;

public final class ThemeInsertAdapter extends androidx.room.EntityInsertionAdapter {
    /**
     * This is the DAO that created the adapter. Only its converters field is used, once per bind.
     */
    public final ThemeDaoImpl database;

    public ThemeInsertAdapter(ThemeDaoImpl dao, AppDataBase appDatabase) {
        super(appDatabase);
        this.database = dao;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        ThemeModel model = (ThemeModel) entity;

        // nullif(?, 0) turns an id of 0 into NULL before it is stored, while an id of 3 goes in as
        // 3.
        statement.bindLong(1, model.getId());

        // Nullable strings such as the title are checked first and bound as SQL NULL when absent,
        // since bindString needs a value.
        if (model.getTitle() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, model.getTitle());
        }

        // Columns 3 to 6 come from primitive getters and are bound directly, with no null case.
        statement.bindLong(3, model.getSpeed());
        statement.bindLong(4, model.getSize());
        statement.bindLong(5, model.getCornerTop());
        statement.bindLong(6, model.getCornerBottom());

        ColorListConverters converters = this.database.converters;
        ColorsArrayModel colorList = model.getColorList();
        // toJson is called statically and never touches converters, so this line is the only place a
        // null converters fails, with NullPointerException.
        converters.getClass();
        String json = ColorListConverters.toJson(colorList);

        // A null JSON result from toJson leaves colorList NULL.
        if (json == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, json);
        }

        if (model.getShape() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, model.getShape());
        }

        statement.bindLong(9, model.getCheckBackground());

        if (model.getColorBg() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, model.getColorBg());
        }

        if (model.getLinkBg() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, model.getLinkBg());
        }

        // Boxed Integer columns take NULL when empty and otherwise the unboxed value, so a
        // notchBottom of 8 binds as 8L.
        if (model.getNotchTop() == null) {
            statement.bindNull(12);
        } else {
            statement.bindLong(12, model.getNotchTop().intValue());
        }

        if (model.getNotchBottom() == null) {
            statement.bindNull(13);
        } else {
            statement.bindLong(13, model.getNotchBottom().intValue());
        }

        statement.bindLong(14, model.getNotchHeight());
        statement.bindLong(15, model.getNotchRadiusBottom());
        statement.bindLong(16, model.getNotchRadiusBottomProgress());
        statement.bindLong(17, model.getNotchRadiusTop());
        // notchCheck is stored as 1 or 0 because SQLite keeps no separate boolean type.
        statement.bindLong(18, model.getNotchCheck() ? 1L : 0L);

        if (model.getHoleX() == null) {
            statement.bindNull(19);
        } else {
            statement.bindLong(19, model.getHoleX().intValue());
        }

        statement.bindLong(20, model.getHoleY());
        statement.bindLong(21, model.getHoleRadiusX());
        statement.bindLong(22, model.getHoleRadiusY());
        statement.bindLong(23, model.getHoleCorner());

        if (model.getHoleShape() == null) {
            statement.bindNull(24);
        } else {
            statement.bindString(24, model.getHoleShape());
        }

        statement.bindLong(25, model.getInfilityWidth());
        statement.bindLong(26, model.getInfilityHeight());
        statement.bindLong(27, model.getInfilityRadiusTop());
        statement.bindLong(28, model.getInfilityRadiusBottom());

        if (model.getInfilityShape() == null) {
            statement.bindNull(29);
        } else {
            statement.bindString(29, model.getInfilityShape());
        }
    }

    @Override
    public final String createQuery() {
        // With OR REPLACE, an existing row with the same key is deleted and this row is written in
        // its place. Re-inserting a theme with id 4 therefore replaces the stored theme 4 instead
        // of failing.
        return "INSERT OR REPLACE INTO `themes` (`id`,`title`,`speed`,`size`,`cornerTop`,`cornerBottom`,`colorList`,`shape`,`checkBackground`,`colorBg`,`linkBg`,`notchTop`,`notchBottom`,`notchHeight`,`notchRadiusBottom`,`notchRadiusBottomProgress`,`notchRadiusTop`,`notchCheck`,`holeX`,`holeY`,`holeRadiusX`,`holeRadiusY`,`holeCorner`,`holeShape`,`infilityWidth`,`infilityHeight`,`infilityRadiusTop`,`infilityRadiusBottom`,`infilityShape`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
