package a;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.x_2;

/**
 * Runs a DAO query on its database and returns the cursor (Room's DBUtil.query).
 */
public final class a_2 {
    private a_2() {
    }

    public static Cursor i(RoomDatabase db, x_2 query, boolean maybeCopy) {
        return DBUtil.query(db, query, maybeCopy, null);
    }
}
