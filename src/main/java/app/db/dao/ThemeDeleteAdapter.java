/*
 * Deletes a ThemeModel's row from the themes table by id. Only the id is bound, so the entity's
 * other fields need not match the stored row.
 */
package app.db.dao;

import com.example.lightningedge.db.AppDataBase;
import com.example.lightningedge.model.ThemeModel;

public final class ThemeDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public ThemeDeleteAdapter(AppDataBase appDatabase) {
        super(appDatabase);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        statement.bindLong(1, ((ThemeModel) entity).getId());
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `themes` WHERE `id` = ?";
    }
}
