/*
 * Implements ThemeDao on a Room database that has two tables, themes and colors. Writes and
 * one-shot reads are wrapped in Callables and handed to CoroutinesRoom.execute, which completes
 * the caller's Continuation. Writes pass inTransaction true, and three of them also open their own
 * transaction inside the callable. Reads pass false and a CancellationSignal. The two list reads
 * instead return LiveData from the database's invalidation tracker, which re-runs their query
 * whenever the watched table changes. Row mapping finds each column by name and rebuilds the
 * stored colorList JSON with ColorListConverters.fromJson.
 */
package app.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.example.lightningedge.db.AppDataBase;
import com.example.lightningedge.model.ColorLibModel;
import com.example.lightningedge.model.ColorsArrayModel;
import com.example.lightningedge.model.ThemeModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every public method either returns LiveData or returns whatever CoroutinesRoom.execute gives
 * back for the Continuation, which for a suspend call is the result or a suspension marker. The
 * database work itself happens inside the Callables.
 */
public final class ThemeDaoImpl implements ThemeDao {
    /**
     * Shared by every query and transaction below. The anonymous Callables reach it through
     * ThemeDaoImpl.this.database when they run.
     */
    public final RoomDatabase database;
    /**
     * The adapters are built once in the constructor and reused by every call. insertTheme goes
     * through themeInsertionAdapter, deleteTheme through themeDeletionAdapter and updateTheme
     * through themeUpdateAdapter.
     */
    public final ThemeInsertAdapter themeInsertAdapter;
    public final ThemeInsertAbortAdapter themeInsertionAdapter;
    public final ColorLibInsertAdapter colorLibInsertAdapter;
    public final ThemeDeleteAdapter themeDeletionAdapter;
    public final ThemeUpdateAdapter themeUpdateAdapter;
    public final ColorListConverters converters = new ColorListConverters();

    /**
     * Stores the AppDataBase as the RoomDatabase used by every method and binds each adapter to
     * that same database. All adapters except the delete adapter also receive this DAO.
     */
    public ThemeDaoImpl(AppDataBase appDatabase) {
        this.database = appDatabase;
        this.themeInsertAdapter = new ThemeInsertAdapter(this, appDatabase);
        this.themeInsertionAdapter = new ThemeInsertAbortAdapter(this, appDatabase);
        this.colorLibInsertAdapter = new ColorLibInsertAdapter(this, appDatabase);
        this.themeDeletionAdapter = new ThemeDeleteAdapter(appDatabase);
        this.themeUpdateAdapter = new ThemeUpdateAdapter(this, appDatabase);
    }

    /**
     * Removes one theme inside an explicit transaction: begin, delete through the adapter, mark
     * the transaction successful, then end it in finally. If handle throws, the success mark is
     * skipped, so endTransaction rolls the delete back and the exception reaches the caller
     * through the Continuation.
     */
    @Override
    public final Object deleteTheme(final ThemeModel theme, Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                RoomDatabase databaseImpl = ThemeDaoImpl.this.database;
                // beginTransaction sits before the try, so the endTransaction in finally only runs
                // for a transaction that was actually opened.
                databaseImpl.beginTransaction();
                try {
                    ThemeDaoImpl.this.themeDeletionAdapter.handle(theme);
                    // The success mark must follow the adapter call. Only a marked transaction is
                    // committed by endTransaction; an unmarked one is rolled back.
                    databaseImpl.setTransactionSuccessful();
                    // Unit.INSTANCE is the value the Continuation receives, which matches its
                    // Continuation<? super Unit> type.
                    return Unit.INSTANCE;
                } finally {
                    databaseImpl.endTransaction();
                }
            }
        };
        // Passing true makes Room run this callable on its transaction dispatcher instead of the
        // one used for plain queries.
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    /**
     * Bulk insert of color entries. The list and this DAO go to ColorLibInsertCallable, which is
     * run with inTransaction true like the other writes.
     */
    @Override
    public final Object insertColors(ArrayList colors, Continuation continuation) {
        ColorLibInsertCallable callable = new ColorLibInsertCallable(this, colors);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    /**
     * Follows the same begin, write, mark, end pattern as deleteTheme, with themeUpdateAdapter
     * doing the write. A failure inside handle leaves the transaction unmarked, so nothing is
     * committed.
     */
    @Override
    public final Object updateTheme(final ThemeModel theme, Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                RoomDatabase databaseImpl = ThemeDaoImpl.this.database;
                databaseImpl.beginTransaction();
                try {
                    ThemeDaoImpl.this.themeUpdateAdapter.handle(theme);
                    databaseImpl.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    databaseImpl.endTransaction();
                }
            }
        };
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    /**
     * Follows the same transaction pattern, but the row is written through
     * themeInsertionAdapter.insert, not through themeInsertAdapter.
     */
    @Override
    public final Object insertTheme(final ThemeModel theme, Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                RoomDatabase databaseImpl = ThemeDaoImpl.this.database;
                databaseImpl.beginTransaction();
                try {
                    ThemeDaoImpl.this.themeInsertionAdapter.insert(theme);
                    databaseImpl.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    databaseImpl.endTransaction();
                }
            }
        };
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    /**
     * Returns LiveData whose value is rebuilt each time the invalidation tracker reports a change
     * to the colors table. Each run executes the query, maps every row to a ColorLibModel and
     * returns the list.
     */
    @Override
    public final LiveData<List<ColorLibModel>> getAllColors() {
        // The query is acquired once here and reused for every re-run of the Callable, so it is
        // not released after each run. It is released in the Callable's finalize instead.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from colors", 0);
        // The table array tells the tracker which tables to watch. A change to themes does not
        // refresh this list.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"colors"}, new Callable() {
            @Override
            public final Object call() throws Exception {
                // false asks for the cursor without copying it into memory, and null means this
                // read has no cancellation signal.
                Cursor cursor = DBUtil.query(ThemeDaoImpl.this.database, query, false, null);
                List results;
                try {
                    int columnIndex;
                    int columnIndex2;
                    // Column positions are looked up by name once per run, so the column order in
                    // the table does not matter. A missing column makes getColumnIndexOrThrow
                    // throw, and that run fails.
                    columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "colors");
                    // The list is sized to the row count up front. An empty table yields an empty
                    // list, not null.
                    results = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id;
                        String colorsJson;
                        ColorsArrayModel colorsArray;
                        ColorLibModel colorLibModel;
                        id = cursor.getLong(columnIndex);
                        // A NULL colors column reaches fromJson as null rather than as a string.
                        colorsJson = cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2);
                        colorsArray = ColorListConverters.fromJson(colorsJson);
                        colorLibModel = new ColorLibModel(id, colorsArray);
                        results.add(colorLibModel);
                    }
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or fromJson
                    // throws.
                    cursor.close();
                }
                return results;
            }

            // Runs when the garbage collector finalizes this Callable, so the pooled query goes
            // back only once the LiveData no longer holds it.
            @Override
            public final void finalize() {
                query.release();
            }
        });
    }

    /**
     * One-shot read run with inTransaction false and a fresh CancellationSignal. The SQL yields a
     * single 0 or 1. With 3 themes, COUNT(*) is 3, 3 == 0 gives 0, and the result is false. With
     * no themes, 0 == 0 gives 1, and the result is true.
     */
    @Override
    public final Object isThemesEmpty(Continuation<? super Boolean> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT (SELECT COUNT(*) FROM themes) == 0", 0);
        CancellationSignal signal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                Cursor cursor = DBUtil.query(ThemeDaoImpl.this.database, query, false, null);
                Boolean result;
                try {
                    // Stays null if the cursor has no row or the value is NULL. In that case the
                    // Continuation receives null rather than a Boolean.
                    result = null;
                    if (cursor.moveToFirst()) {
                        Integer value = cursor.isNull(0) ? null : cursor.getInt(0);
                        if (value != null) {
                            // Any non-zero value counts as true. The comparison in the SQL
                            // produces only 0 or 1 here.
                            result = value.intValue() != 0;
                        }
                    }
                } finally {
                    // The cursor and the pooled query are both released after this single use. The
                    // LiveData reads, by contrast, keep their query for re-runs.
                    cursor.close();
                    query.release();
                }
                return result;
            }
        };
        // Passing the signal lets Room cancel the running query when the calling coroutine is
        // cancelled.
        return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
    }

    /**
     * Returns LiveData of all themes, highest id first, refreshed whenever the themes table
     * changes. Each run maps every row to a ThemeModel. The query object lives as long as the
     * Callable and is released in finalize, as in getAllColors.
     */
    @Override
    public final LiveData<List<ThemeModel>> getAllThemes() {
        // Ordering by id DESC puts the largest id first, so ids 1, 2 and 5 come back as 5, 2, 1.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from themes order by  id DESC", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"themes"}, new Callable() {
            @Override
            public final Object call() throws Exception {
                Cursor cursor = DBUtil.query(ThemeDaoImpl.this.database, query, false, null);
                List results;
                try {
                    // All 29 column positions are found by name before the loop, so the loop only
                    // reads by index. A renamed or dropped column makes the first run throw.
                    int columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, "speed");
                    int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, "size");
                    int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor, "cornerTop");
                    int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor, "cornerBottom");
                    int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursor, "colorList");
                    int columnIndex8 = CursorUtil.getColumnIndexOrThrow(cursor, "shape");
                    int columnIndex9 = CursorUtil.getColumnIndexOrThrow(cursor, "checkBackground");
                    int columnIndex10 = CursorUtil.getColumnIndexOrThrow(cursor, "colorBg");
                    int columnIndex11 = CursorUtil.getColumnIndexOrThrow(cursor, "linkBg");
                    int columnIndex12 = CursorUtil.getColumnIndexOrThrow(cursor, "notchTop");
                    int columnIndex13 = CursorUtil.getColumnIndexOrThrow(cursor, "notchBottom");
                    int columnIndex14 = CursorUtil.getColumnIndexOrThrow(cursor, "notchHeight");
                    int columnIndex15 = CursorUtil.getColumnIndexOrThrow(cursor, "notchRadiusBottom");
                    int columnIndex16 = CursorUtil.getColumnIndexOrThrow(cursor, "notchRadiusBottomProgress");
                    int columnIndex17 = CursorUtil.getColumnIndexOrThrow(cursor, "notchRadiusTop");
                    int columnIndex18 = CursorUtil.getColumnIndexOrThrow(cursor, "notchCheck");
                    int columnIndex19 = CursorUtil.getColumnIndexOrThrow(cursor, "holeX");
                    int columnIndex20 = CursorUtil.getColumnIndexOrThrow(cursor, "holeY");
                    int columnIndex21 = CursorUtil.getColumnIndexOrThrow(cursor, "holeRadiusX");
                    int columnIndex22 = CursorUtil.getColumnIndexOrThrow(cursor, "holeRadiusY");
                    int columnIndex23 = CursorUtil.getColumnIndexOrThrow(cursor, "holeCorner");
                    int columnIndex24 = CursorUtil.getColumnIndexOrThrow(cursor, "holeShape");
                    int columnIndex25 = CursorUtil.getColumnIndexOrThrow(cursor, "infilityWidth");
                    int columnIndex26 = CursorUtil.getColumnIndexOrThrow(cursor, "infilityHeight");
                    int columnIndex27 = CursorUtil.getColumnIndexOrThrow(cursor, "infilityRadiusTop");
                    int columnIndex28 = CursorUtil.getColumnIndexOrThrow(cursor, "infilityRadiusBottom");
                    int columnIndex29 = CursorUtil.getColumnIndexOrThrow(cursor, "infilityShape");
                    results = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id;
                        String title;
                        int speed;
                        int size;
                        int cornerTop;
                        int cornerBottom;
                        String colorListJson;
                        int checkBackground;
                        String colorBg;
                        String linkBg;
                        Integer notchTop;
                        Integer notchBottom;
                        int notchRadiusBottom;
                        int notchRadiusBottomProgress;
                        int notchCheckBool;
                        Integer holeX;
                        int holeY;
                        int holeRadiusX;
                        int holeRadiusY;
                        int holeCorner;
                        String holeShape;
                        int infilityWidth;
                        int infilityHeight;
                        int infilityRadiusTop;
                        int infilityRadiusBottom;
                        String infilityShape;
                        // Columns read with an isNull check (title, colorList, shape, colorBg,
                        // linkBg, notchTop, notchBottom, holeX, holeShape and infilityShape) keep
                        // NULL as null. The rest are read with getInt and no null check.
                        id = cursor.getInt(columnIndex);
                        title = cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2);
                        speed = cursor.getInt(columnIndex3);
                        size = cursor.getInt(columnIndex4);
                        cornerTop = cursor.getInt(columnIndex5);
                        cornerBottom = cursor.getInt(columnIndex6);
                        colorListJson = cursor.isNull(columnIndex7) ? null : cursor.getString(columnIndex7);
                        // colorList holds JSON text. It is rebuilt with fromJson, the same reader
                        // getAllColors uses, and a NULL column reaches it as null.
                        ColorsArrayModel __converter_fromJson_colorList = ColorListConverters.fromJson(colorListJson);
                        String shape = cursor.isNull(columnIndex8) ? null : cursor.getString(columnIndex8);
                        checkBackground = cursor.getInt(columnIndex9);
                        colorBg = cursor.isNull(columnIndex10) ? null : cursor.getString(columnIndex10);
                        linkBg = cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11);
                        // notchTop, notchBottom and holeX are boxed Integers, so a NULL stored
                        // here stays distinct from 0.
                        notchTop = cursor.isNull(columnIndex12) ? null : Integer.valueOf(cursor.getInt(columnIndex12));
                        notchBottom = cursor.isNull(columnIndex13) ? null : cursor.getInt(columnIndex13);
                        int notchHeight = cursor.getInt(columnIndex14);
                        notchRadiusBottom = cursor.getInt(columnIndex15);
                        notchRadiusBottomProgress = cursor.getInt(columnIndex16);
                        int notchRadiusTop = cursor.getInt(columnIndex17);
                        // notchCheck is stored as an integer and becomes a boolean in the
                        // constructor call below. 0 gives false, and 1 or any other non-zero value
                        // gives true.
                        notchCheckBool = cursor.getInt(columnIndex18);
                        holeX = cursor.isNull(columnIndex19) ? null : cursor.getInt(columnIndex19);
                        holeY = cursor.getInt(columnIndex20);
                        holeRadiusX = cursor.getInt(columnIndex21);
                        holeRadiusY = cursor.getInt(columnIndex22);
                        holeCorner = cursor.getInt(columnIndex23);
                        holeShape = cursor.isNull(columnIndex24) ? null : cursor.getString(columnIndex24);
                        infilityWidth = cursor.getInt(columnIndex25);
                        infilityHeight = cursor.getInt(columnIndex26);
                        infilityRadiusTop = cursor.getInt(columnIndex27);
                        infilityRadiusBottom = cursor.getInt(columnIndex28);
                        infilityShape = cursor.isNull(columnIndex29) ? null : cursor.getString(columnIndex29);
                        // Arguments are positional and must follow the order of ThemeModel's
                        // constructor. Swapping two int columns would still compile and would
                        // quietly mix up their values.
                        ThemeModel themeItem = new ThemeModel(
                                id,
                                title,
                                speed,
                                size,
                                cornerTop,
                                cornerBottom,
                                __converter_fromJson_colorList,
                                shape,
                                checkBackground,
                                colorBg,
                                linkBg,
                                notchTop,
                                notchBottom,
                                notchHeight,
                                notchRadiusBottom,
                                notchRadiusBottomProgress,
                                notchRadiusTop,
                                notchCheckBool != 0,
                                holeX,
                                holeY,
                                holeRadiusX,
                                holeRadiusY,
                                holeCorner,
                                holeShape,
                                infilityWidth,
                                infilityHeight,
                                infilityRadiusTop,
                                infilityRadiusBottom,
                                infilityShape);
                        results.add(themeItem);
                    }
                } finally {
                    // Closed in finally, so a failure partway through mapping does not leave the
                    // cursor open. The list built so far is dropped along with the exception.
                    cursor.close();
                }
                return results;
            }

            // Same deferred release of the pooled query as in getAllColors.
            @Override
            public final void finalize() {
                query.release();
            }
        });
    }

    /**
     * Finds the first theme whose stored colorList text equals the JSON that toJson makes from the
     * argument. The match is plain string equality in SQL, so it only finds rows whose stored text
     * is exactly that string. It returns null through the Continuation when no row matches.
     */
    @Override
    public final Object getThemeByColors(ColorsArrayModel __converter_toJson_color, Continuation<? super ThemeModel> continuation) {
        // The 1 tells acquire that the SQL has one placeholder to bind. Bind indexes start at 1.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from themes where colorList=? limit 1", 1);
        String __json_color = ColorListConverters.toJson(__converter_toJson_color);
        // A null JSON string takes the bindNull path. The String bind is used only for non-null text.
        if (__json_color == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, __json_color);
        }
        // Ties the query to the calling coroutine, so cancelling the coroutine cancels the read.
        CancellationSignal cancellationSignal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                Cursor cursor = DBUtil.query(ThemeDaoImpl.this.database, query, false, null);
                try {
                    // Uses the same name lookups as getAllThemes, so both readers follow the
                    // themes schema the same way. A change to one mapping usually needs the same
                    // change in the other.
                    int columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, "speed");
                    int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, "size");
                    int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor, "cornerTop");
                    int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor, "cornerBottom");
                    int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursor, "colorList");
                    int columnIndex8 = CursorUtil.getColumnIndexOrThrow(cursor, "shape");
                    int columnIndex9 = CursorUtil.getColumnIndexOrThrow(cursor, "checkBackground");
                    int columnIndex10 = CursorUtil.getColumnIndexOrThrow(cursor, "colorBg");
                    int columnIndex11 = CursorUtil.getColumnIndexOrThrow(cursor, "linkBg");
                    int columnIndex12 = CursorUtil.getColumnIndexOrThrow(cursor, "notchTop");
                    int columnIndex13 = CursorUtil.getColumnIndexOrThrow(cursor, "notchBottom");
                    int columnIndex14 = CursorUtil.getColumnIndexOrThrow(cursor, "notchHeight");
                    int columnIndex15 = CursorUtil.getColumnIndexOrThrow(cursor, "notchRadiusBottom");
                    int columnIndex16 = CursorUtil.getColumnIndexOrThrow(cursor, "notchRadiusBottomProgress");
                    int columnIndex17 = CursorUtil.getColumnIndexOrThrow(cursor, "notchRadiusTop");
                    int columnIndex18 = CursorUtil.getColumnIndexOrThrow(cursor, "notchCheck");
                    int columnIndex19 = CursorUtil.getColumnIndexOrThrow(cursor, "holeX");
                    int columnIndex20 = CursorUtil.getColumnIndexOrThrow(cursor, "holeY");
                    int columnIndex21 = CursorUtil.getColumnIndexOrThrow(cursor, "holeRadiusX");
                    int columnIndex22 = CursorUtil.getColumnIndexOrThrow(cursor, "holeRadiusY");
                    int columnIndex23 = CursorUtil.getColumnIndexOrThrow(cursor, "holeCorner");
                    int columnIndex24 = CursorUtil.getColumnIndexOrThrow(cursor, "holeShape");
                    int columnIndex25 = CursorUtil.getColumnIndexOrThrow(cursor, "infilityWidth");
                    int columnIndex26 = CursorUtil.getColumnIndexOrThrow(cursor, "infilityHeight");
                    int columnIndex27 = CursorUtil.getColumnIndexOrThrow(cursor, "infilityRadiusTop");
                    int columnIndex28 = CursorUtil.getColumnIndexOrThrow(cursor, "infilityRadiusBottom");
                    int columnIndex29 = CursorUtil.getColumnIndexOrThrow(cursor, "infilityShape");
                    // With limit 1 and moveToFirst, at most one row is mapped. With no matching
                    // row, result stays null.
                    ThemeModel result = null;
                    if (cursor.moveToFirst()) {
                        int id;
                        String title;
                        int speed;
                        int size;
                        int cornerTop;
                        int cornerBottom;
                        String colorListJson;
                        int checkBackground;
                        String colorBg;
                        String linkBg;
                        Integer notchTop;
                        Integer notchBottom;
                        int notchRadiusBottom;
                        int notchRadiusBottomProgress;
                        int notchCheckBool;
                        Integer holeX;
                        int holeY;
                        int holeRadiusX;
                        int holeRadiusY;
                        int holeCorner;
                        String holeShape;
                        int infilityWidth;
                        int infilityHeight;
                        int infilityRadiusTop;
                        int infilityRadiusBottom;
                        String infilityShape;
                        id = cursor.getInt(columnIndex);
                        title = cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2);
                        speed = cursor.getInt(columnIndex3);
                        size = cursor.getInt(columnIndex4);
                        cornerTop = cursor.getInt(columnIndex5);
                        cornerBottom = cursor.getInt(columnIndex6);
                        colorListJson = cursor.isNull(columnIndex7) ? null : cursor.getString(columnIndex7);
                        ColorsArrayModel __converter_fromJson_colorList = ColorListConverters.fromJson(colorListJson);
                        String shape = cursor.isNull(columnIndex8) ? null : cursor.getString(columnIndex8);
                        checkBackground = cursor.getInt(columnIndex9);
                        colorBg = cursor.isNull(columnIndex10) ? null : cursor.getString(columnIndex10);
                        linkBg = cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11);
                        notchTop = cursor.isNull(columnIndex12) ? null : Integer.valueOf(cursor.getInt(columnIndex12));
                        notchBottom = cursor.isNull(columnIndex13) ? null : cursor.getInt(columnIndex13);
                        int notchHeight = cursor.getInt(columnIndex14);
                        notchRadiusBottom = cursor.getInt(columnIndex15);
                        notchRadiusBottomProgress = cursor.getInt(columnIndex16);
                        int notchRadiusTop = cursor.getInt(columnIndex17);
                        notchCheckBool = cursor.getInt(columnIndex18);
                        holeX = cursor.isNull(columnIndex19) ? null : cursor.getInt(columnIndex19);
                        holeY = cursor.getInt(columnIndex20);
                        holeRadiusX = cursor.getInt(columnIndex21);
                        holeRadiusY = cursor.getInt(columnIndex22);
                        holeCorner = cursor.getInt(columnIndex23);
                        holeShape = cursor.isNull(columnIndex24) ? null : cursor.getString(columnIndex24);
                        infilityWidth = cursor.getInt(columnIndex25);
                        infilityHeight = cursor.getInt(columnIndex26);
                        infilityRadiusTop = cursor.getInt(columnIndex27);
                        infilityRadiusBottom = cursor.getInt(columnIndex28);
                        infilityShape = cursor.isNull(columnIndex29) ? null : cursor.getString(columnIndex29);
                        // Uses the same positional argument order as in getAllThemes, including
                        // the non-zero test for notchCheck.
                        result = new ThemeModel(
                                id,
                                title,
                                speed,
                                size,
                                cornerTop,
                                cornerBottom,
                                __converter_fromJson_colorList,
                                shape,
                                checkBackground,
                                colorBg,
                                linkBg,
                                notchTop,
                                notchBottom,
                                notchHeight,
                                notchRadiusBottom,
                                notchRadiusBottomProgress,
                                notchRadiusTop,
                                notchCheckBool != 0,
                                holeX,
                                holeY,
                                holeRadiusX,
                                holeRadiusY,
                                holeCorner,
                                holeShape,
                                infilityWidth,
                                infilityHeight,
                                infilityRadiusTop,
                                infilityRadiusBottom,
                                infilityShape);
                    }
                    // The return value is fixed before finally runs. The cursor is then closed and
                    // the query released, on success and on failure alike.
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        };
        // false keeps this read on Room's query dispatcher rather than its transaction dispatcher.
        return CoroutinesRoom.execute(database, false, cancellationSignal, callable, continuation);
    }

    /**
     * Bulk insert of themes. ThemeInsertCallable gets this DAO and the list, and it runs with
     * inTransaction true like insertColors.
     */
    @Override
    public final Object insertThemes(ArrayList themes, Continuation continuation) {
        ThemeInsertCallable callable = new ThemeInsertCallable(this, themes);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    /**
     * Performs the same check as isThemesEmpty against the colors table. An empty table yields
     * true, any stored color entry yields false, and a missing or NULL value yields null.
     */
    @Override
    public final Object isColorsEmpty(Continuation<? super Boolean> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT (SELECT COUNT(*) FROM colors) == 0", 0);
        CancellationSignal signal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                Cursor cursor = DBUtil.query(ThemeDaoImpl.this.database, query, false, null);
                Boolean result;
                try {
                    result = null;
                    if (cursor.moveToFirst()) {
                        Integer value = cursor.isNull(0) ? null : cursor.getInt(0);
                        if (value != null) {
                            result = value.intValue() != 0;
                        }
                    }
                } finally {
                    // Released here because this query object serves a single read.
                    cursor.close();
                    query.release();
                }
                return result;
            }
        };
        return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
    }
}
