/*
 * Inserts a list of color library entries in one transaction, using the DAO's
 * colorLibInsertAdapter, and returns Kotlin's Unit.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ColorLibInsertCallable implements Callable {
    public final ThemeDaoImpl database;
    public final List colors;

    public ColorLibInsertCallable(ThemeDaoImpl dao, ArrayList colors) {
        database = dao;
        this.colors = colors;
    }

    @Override
    public final Object call() throws Exception {
        ThemeDaoImpl dao = this.database;

        RoomDatabase database = dao.database;

        database.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped and endTransaction in the
            // finally block rolls back the whole list, so no partial batch is kept.
            dao.colorLibInsertAdapter.insert(colors);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {

            database.endTransaction();
        }
    }
}
