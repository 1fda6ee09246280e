/*
 * Runs a batch insert of themes through the DAO's themeInsertAdapter inside one transaction and
 * returns Kotlin's Unit.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ThemeInsertCallable implements Callable {
    public final ThemeDaoImpl database;
    public final List themes;

    public ThemeInsertCallable(ThemeDaoImpl dao, ArrayList themes) {
        database = dao;
        this.themes = themes;
    }

    @Override
    public final Object call() throws Exception {
        ThemeDaoImpl dao = this.database;

        RoomDatabase database = dao.database;

        // The order of calls matters. setTransactionSuccessful runs only after every insert has
        // succeeded. endTransaction in finally then commits, or after an exception rolls back the
        // whole batch.
        database.beginTransaction();
        try {
            dao.themeInsertAdapter.insert(themes);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {

            database.endTransaction();
        }
    }
}
