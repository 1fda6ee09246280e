/*
 * Updates an existing ThemeModel row in the themes table, matched by id. bind fills the 29 SET
 * placeholders from the model's getters, in column order, converting the color list to JSON
 * through the owning ThemeDaoImpl's converters. It then binds the id again as placeholder 30 for
 * the WHERE clause. Room's update base class calls bind once per entity.
 */
package app.db.dao;

import com.example.lightningedge.db.AppDataBase;
import com.example.lightningedge.model.ColorsArrayModel;
import com.example.lightningedge.model.ThemeModel;

public final class ThemeUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    /**
     * This is the owning DAO. Each bind reads its converters field.
     */
    public final ThemeDaoImpl database;

    public ThemeUpdateAdapter(ThemeDaoImpl dao, AppDataBase appDatabase) {
        super(appDatabase);
        this.database = dao;
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        ThemeModel model = (ThemeModel) entity;

        // This statement has no nullif, unlike the inserts, so an id of 0 is written as 0 and
        // matches only a row whose id is 0.
        statement.bindLong(1, model.getId());

        // A null title and every other nullable String below are bound as SQL NULL rather than
        // passed to bindString.
        if (model.getTitle() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, model.getTitle());
        }

        statement.bindLong(3, model.getSpeed());
        statement.bindLong(4, model.getSize());
        statement.bindLong(5, model.getCornerTop());
        statement.bindLong(6, model.getCornerBottom());

        ColorListConverters converters = this.database.converters;
        ColorsArrayModel colorList = model.getColorList();
        converters.getClass();
        // toJson is static, so the getClass call above is what throws NullPointerException for a null
        // converters.
        String json = ColorListConverters.toJson(colorList);

        // A null JSON result from toJson is stored as NULL in colorList.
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

        // notchTop, notchBottom and holeX are boxed Integers. A null binds NULL, and otherwise the
        // value is unboxed, so a holeX of 20 binds as 20L.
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
        // The boolean notchCheck becomes 1 or 0, since SQLite has no boolean storage class.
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

        // Placeholder 30 feeds WHERE id = ?. It uses the same getId as placeholder 1, so the
        // update rewrites a row in place and never gives it a new id.
        statement.bindLong(30, model.getId());
    }

    @Override
    public final String createQuery() {
        // With OR REPLACE, if the written values clash with a uniqueness constraint held by
        // another row, SQLite deletes that row instead of failing the update. The thirty
        // placeholders must match the binds above one for one.
        return "UPDATE OR REPLACE `themes` SET `id` = ?,`title` = ?,`speed` = ?,`size` = ?,`cornerTop` = ?,`cornerBottom` = ?,`colorList` = ?,`shape` = ?,`checkBackground` = ?,`colorBg` = ?,`linkBg` = ?,`notchTop` = ?,`notchBottom` = ?,`notchHeight` = ?,`notchRadiusBottom` = ?,`notchRadiusBottomProgress` = ?,`notchRadiusTop` = ?,`notchCheck` = ?,`holeX` = ?,`holeY` = ?,`holeRadiusX` = ?,`holeRadiusY` = ?,`holeCorner` = ?,`holeShape` = ?,`infilityWidth` = ?,`infilityHeight` = ?,`infilityRadiusTop` = ?,`infilityRadiusBottom` = ?,`infilityShape` = ? WHERE `id` = ?";
    }
}
