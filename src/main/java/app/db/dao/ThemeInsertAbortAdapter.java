package app.db.dao;

import androidx.activity.t0_2;

import com.example.lightningedge.db.AppDataBase;
import com.example.lightningedge.model.ColorsArrayModel;
import com.example.lightningedge.model.ThemeModel;

/**
 * Same bindings as the replacing insert. Here a clash on the id or another unique column aborts
 * the statement and throws, and the existing row stays untouched.
 */
public final class ThemeInsertAbortAdapter extends androidx.room.EntityInsertionAdapter {
    public final ThemeDaoImpl database;

    public ThemeInsertAbortAdapter(ThemeDaoImpl dao, AppDataBase appDatabase) {
        super(appDatabase);
        this.database = dao;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(z1.f_2 statement, Object entity) {
        ThemeModel model = (ThemeModel) entity;

        // An id of 0 becomes NULL through nullif(?, 0) in the query.
        statement.g0(1, model.getId());

        // Indexes follow the column list in createQuery one for one. A shift in either place
        // writes values into the wrong columns.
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
        // O is static, so this call alone throws NullPointerException when converters is null.
        converters.getClass();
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

        // Nullable boxed fields are tested before intValue, which would throw on null.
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
        // true is stored as 1 and false as 0.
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
    }

    @Override
    public final String createQuery() {
        // ABORT undoes only this statement's changes. Earlier statements in an open transaction
        // are kept unless the caller rolls back.
        return "INSERT OR ABORT INTO `themes` (`id`,`title`,`speed`,`size`,`cornerTop`,`cornerBottom`,`colorList`,`shape`,`checkBackground`,`colorBg`,`linkBg`,`notchTop`,`notchBottom`,`notchHeight`,`notchRadiusBottom`,`notchRadiusBottomProgress`,`notchRadiusTop`,`notchCheck`,`holeX`,`holeY`,`holeRadiusX`,`holeRadiusY`,`holeCorner`,`holeShape`,`infilityWidth`,`infilityHeight`,`infilityRadiusTop`,`infilityRadiusBottom`,`infilityShape`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
