package evbetra.app.speakerlouder90.music_player.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * The playlist database. ApplicationGlobal sets it up at start-up; AppDatabase_Impl is its
 * hand-written Room implementation.
 */
@Database(entities = [CreatePlaylistModel::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract fun playlistDao(): PlaylistDao

    companion object {
        const val NAME = "playlist_database"

        @Volatile
        private var database: AppDatabase? = null

        // Opens the database once; later calls keep the open one
        @JvmStatic
        fun setup(context: Context) {
            if (database == null) synchronized(this) {
                if (database == null) {
                    database = Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, NAME)
                        .build()
                }
            }
        }

        // The database set up at start-up
        @JvmStatic
        fun getInstance(): AppDatabase =
            database ?: throw IllegalStateException("AppDatabase.setup has not run")

        @JvmStatic
        fun getInstance(context: Context): AppDatabase {
            setup(context)
            return getInstance()
        }
    }
}
