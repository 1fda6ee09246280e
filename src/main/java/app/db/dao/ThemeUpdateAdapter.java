package app.db.dao;

import androidx.activity.t0_2;

import com.example.lightningedge.db.AppDataBase;
import com.example.lightningedge.model.ColorsArrayModel;
import com.example.lightningedge.model.ThemeModel;

/**
 * Overwrites every column of the row whose id matches, binding 30 values: 29 for SET and one for
 * WHERE.
 */
public final class ThemeUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public final ThemeDaoImpl database;

    public ThemeUpdateAdapter(ThemeDaoImpl dao, AppDataBase appDatabase) {
        super(appDatabase);
        this.database = dao;
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(z1.f_2 statement, Object entity) {
        ThemeModel model = (ThemeModel) entity;

        // SET `id` receives the same id as the WHERE clause, so the row keeps its key.
        statement.g0(1, model.getId());

        // Indexes 1 to 29 follow the SET list in createQuery in order. Reordering either side
        // moves values into the wrong columns.
        if (model.getTitle() == null) {
            statement.u0(2);
        } else {
            statement.Y(2, model.getTitle());
        }

        statement.g0(3, model.getSpeed());
        statement.g0(4, model.getSize());
        statement.g0(5, model.getCornerTop());
        statement.g0(6, model.getCornerBottom());

        t0_2 converters = this.database.converters;
        ColorsArrayModel colorList = model.getColorList();
        converters.getClass();
        // O is static, so the getClass call above is what throws NullPointerException for a null
        // converters.
        String json = t0_2.O(colorList);

        if (json == null) {
            statement.u0(7);
        } else {
            statement.Y(7, json);
        }

        if (model.getShape() == null) {
            statement.u0(8);
        } else {
            statement.Y(8, model.getShape());
        }

        statement.g0(9, model.getCheckBackground());

        if (model.getColorBg() == null) {
            statement.u0(10);
        } else {
            statement.Y(10, model.getColorBg());
        }

        if (model.getLinkBg() == null) {
            statement.u0(11);
        } else {
            statement.Y(11, model.getLinkBg());
        }

        // Checked before intValue, which would throw on a null value.
        if (model.getNotchTop() == null) {
            statement.u0(12);
        } else {
            statement.g0(12, model.getNotchTop().intValue());
        }

        if (model.getNotchBottom() == null) {
            statement.u0(13);
        } else {
            statement.g0(13, model.getNotchBottom().intValue());
        }

        statement.g0(14, model.getNotchHeight());
        statement.g0(15, model.getNotchRadiusBottom());
        statement.g0(16, model.getNotchRadiusBottomProgress());
        statement.g0(17, model.getNotchRadiusTop());
        // Stored as 1 or 0.
        statement.g0(18, model.getNotchCheck() ? 1L : 0L);

        if (model.getHoleX() == null) {
            statement.u0(19);
        } else {
            statement.g0(19, model.getHoleX().intValue());
        }

        statement.g0(20, model.getHoleY());
        statement.g0(21, model.getHoleRadiusX());
        statement.g0(22, model.getHoleRadiusY());
        statement.g0(23, model.getHoleCorner());

        if (model.getHoleShape() == null) {
            statement.u0(24);
        } else {
            statement.Y(24, model.getHoleShape());
        }

        statement.g0(25, model.getInfilityWidth());
        statement.g0(26, model.getInfilityHeight());
        statement.g0(27, model.getInfilityRadiusTop());
        statement.g0(28, model.getInfilityRadiusBottom());

        if (model.getInfilityShape() == null) {
            statement.u0(29);
        } else {
            statement.Y(29, model.getInfilityShape());
        }

        // Index 30 fills WHERE `id` = ?. If no row has this id, nothing is changed.
        statement.g0(30, model.getId());
    }

    @Override
    public final String createQuery() {
        // OR REPLACE: if the new values clash with another row on a unique column, that other row
        // is deleted so the update can proceed.
        return "UPDATE OR REPLACE `themes` SET `id` = ?,`title` = ?,`speed` = ?,`size` = ?,`cornerTop` = ?,`cornerBottom` = ?,`colorList` = ?,`shape` = ?,`checkBackground` = ?,`colorBg` = ?,`linkBg` = ?,`notchTop` = ?,`notchBottom` = ?,`notchHeight` = ?,`notchRadiusBottom` = ?,`notchRadiusBottomProgress` = ?,`notchRadiusTop` = ?,`notchCheck` = ?,`holeX` = ?,`holeY` = ?,`holeRadiusX` = ?,`holeRadiusY` = ?,`holeCorner` = ?,`holeShape` = ?,`infilityWidth` = ?,`infilityHeight` = ?,`infilityRadiusTop` = ?,`infilityRadiusBottom` = ?,`infilityShape` = ? WHERE `id` = ?";
    }
}
