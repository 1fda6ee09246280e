package com.example.lightningedge.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.db.dao.ThemeDao;

/**
 * The edge-lighting database: the themes and colors tables read and written by app.db.dao.
 * No annotation processor runs in this build, so AppDataBase_Impl (which Room's builder finds by
 * name) is written by hand, as the DAO is.
 */
public abstract class AppDataBase extends RoomDatabase {
    public static final String NAME = "lightning_edge_db";

    private static volatile AppDataBase instance;

    public abstract ThemeDao themeDao();

    /** The app's one database file, built on first use. */
    public static AppDataBase getInstance(Context context) {
        AppDataBase db = instance;
        if (db == null) {
            synchronized (AppDataBase.class) {
                db = instance;
                if (db == null) {
                    db = Room.databaseBuilder(context.getApplicationContext(), AppDataBase.class, NAME).build();
                    instance = db;
                }
            }
        }
        return db;
    }
}
