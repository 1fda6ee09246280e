/*
 * Opens the playlist database for Room and supplies its DAO, change tracker and table wipe.
 * createOpenHelper wraps a RoomOpenHelper whose delegate creates the playlists table and Room's
 * master table on first open, checks the table on disk against the columns CreatePlaylistModel
 * maps to, and on each open hands the connection to the invalidation tracker. The DAO runs its
 * transactions and queries through this database.
 */
package evbetra.app.speakerlouder90.music_player.room

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomMasterTable
import androidx.room.RoomOpenHelper
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * AppDatabase over Room, written by hand as Room's processor would (no annotation processor runs
 * in this build): one table, playlists.
 */
class AppDatabase_Impl : AppDatabase() {

    /**
     * Made on the first playlistDao call and reused after that; Kotlin's default lazy is
     * synchronized, so racing first calls get the same object.
     */
    private val dao: PlaylistDao by lazy { PlaylistDao_Impl(this) }

    override fun playlistDao(): PlaylistDao = dao

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL(CREATE_PLAYLISTS)
                // Room stores the identity hash in its master table and compares it with
                // IDENTITY_HASH when the file is opened again.
                db.execSQL(RoomMasterTable.CREATE_QUERY)
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH))
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `playlists`")
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                mCallbacks?.forEach { it.onCreate(db) }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
                mCallbacks?.forEach { it.onOpen(db) }
            }

            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(db)
            }

            override fun onPostMigrate(db: SupportSQLiteDatabase) {}

            // The table on disk must have the columns this version writes
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                // Key position 1 makes id the only primary-key column, and 0 leaves name and songs
                // out of the key; all three are NOT NULL, with no foreign keys or indices, as
                // CREATE_PLAYLISTS builds them.
                val expected = TableInfo(
                    "playlists",
                    mapOf(
                        "id" to TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
                        "name" to TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                        "songs" to TableInfo.Column("songs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                    ),
                    emptySet(),
                    emptySet()
                )
                val existing = TableInfo.read(db, "playlists")
                // A column that differs in type, nullability or key position makes the two
                // unequal, and Room rejects the database with this message.
                return if (expected == existing) RoomOpenHelper.ValidationResult(true, null)
                else RoomOpenHelper.ValidationResult(
                    false,
                    "playlists(evbetra.app.speakerlouder90.music_player.room.CreatePlaylistModel).\n Expected:\n$expected\n Found:\n$existing"
                )
            }
        }, IDENTITY_HASH, LEGACY_HASH)
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(callback)
            .build()
        return config.sqliteOpenHelperFactory.create(configuration)
    }

    /**
     * No shadow tables or views; only playlists is watched, so observers hear of writes to that
     * table.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap(0), HashMap(0), "playlists")

    override fun clearAllTables() {
        assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            beginTransaction()
            db.execSQL("DELETE FROM `playlists`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
            // The checkpoint and VACUUM shrink the file after the delete; VACUUM cannot run inside
            // a transaction, so it is skipped when this call sits in an outer transaction that
            // endTransaction left open.
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) db.execSQL("VACUUM")
        }
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> =
        mapOf(PlaylistDao::class.java to emptyList())

    companion object {
        const val CREATE_PLAYLISTS =
            "CREATE TABLE IF NOT EXISTS `playlists` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `songs` TEXT NOT NULL)"
        const val IDENTITY_HASH = "7c0a5b1e2f3d4c6b8a9e0f1d2c3b4a5e"
        const val LEGACY_HASH = "7c0a5b1e2f3d4c6b8a9e0f1d2c3b4a5e"
    }
}
