/*
 * Stores and reads playlists through Room, with each track list kept as JSON text. The writes run
 * a Room adapter inside write, which commits only when the adapter returns. The reads fill a
 * pooled query and pass it to read, which maps every cursor row to a CreatePlaylistModel, then
 * closes the cursor and releases the query. One Gson instance and one type token serve both
 * directions.
 */
package evbetra.app.speakerlouder90.music_player.room

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import evbetra.app.speakerlouder90.models.AudioDetailsModel

/**
 * PlaylistDao over Room, written by hand as Room's processor would (no annotation processor runs
 * in this build). The track list goes to and from its column as JSON.
 */
class PlaylistDao_Impl(private val database: RoomDatabase) : PlaylistDao {

    private val gson = Gson()

    /**
     * The TypeToken keeps the element type, so Gson builds AudioDetailsModel objects instead of
     * generic maps.
     */
    private val songsType = object : TypeToken<ArrayList<AudioDetailsModel>>() {}.type

    private val insertAdapter = object : EntityInsertionAdapter<CreatePlaylistModel>(database) {
        // nullif turns id 0 into NULL, so SQLite picks the key: a new model with id 0 may get row
        // 7, and insert returns 7 while the model's id field stays 0. A nonzero id is used as
        // given, and a duplicate aborts with a constraint error.
        override fun createQuery(): String =
            "INSERT OR ABORT INTO `playlists` (`id`,`name`,`songs`) VALUES (nullif(?, 0),?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: CreatePlaylistModel) =
            bindColumns(statement, entity)
    }

    private val deleteAdapter = object : EntityDeletionOrUpdateAdapter<CreatePlaylistModel>(database) {
        // Only the id is bound; name and songs play no part in the match.
        override fun createQuery(): String = "DELETE FROM `playlists` WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: CreatePlaylistModel) {
            statement.bindLong(1, entity.id.toLong())
        }
    }

    private val updateAdapter = object : EntityDeletionOrUpdateAdapter<CreatePlaylistModel>(database) {
        override fun createQuery(): String =
            "UPDATE OR ABORT `playlists` SET `id` = ?,`name` = ?,`songs` = ? WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: CreatePlaylistModel) {
            bindColumns(statement, entity)
            // Placeholder 4 is the WHERE id, so the row with the model's id gets all three columns
            // rewritten; handle returns the number of rows changed, which is 0 for an unknown id.
            statement.bindLong(4, entity.id.toLong())
        }
    }

    // Binds id, name and songs to the first three placeholders
    private fun bindColumns(statement: SupportSQLiteStatement, entity: CreatePlaylistModel) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindString(2, entity.name)
        statement.bindString(3, gson.toJson(entity.songs))
    }

    override fun insert(playlist: CreatePlaylistModel): Long = write { insertAdapter.insertAndReturnId(playlist) }

    override fun update(playlist: CreatePlaylistModel): Int = write { updateAdapter.handle(playlist) }

    override fun delete(playlist: CreatePlaylistModel): Int = write { deleteAdapter.handle(playlist) }

    override fun getAll(): List<CreatePlaylistModel> =
        read(RoomSQLiteQuery.acquire("SELECT * FROM playlists ORDER BY id", 0))

    override fun getById(id: Int): CreatePlaylistModel? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM playlists WHERE id = ?", 1)
        query.bindLong(1, id.toLong())
        return read(query).firstOrNull()
    }

    override fun getByName(name: String): CreatePlaylistModel? {
        // No index makes names unique; when several rows share a name, LIMIT 1 returns one of them
        // with no order given.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM playlists WHERE name = ? LIMIT 1", 1)
        query.bindString(1, name)
        return read(query).firstOrNull()
    }

    // Runs a write in a transaction that is committed only when the write returns
    private fun <T> write(block: () -> T): T {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            // If block throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // write back; inside an outer transaction, the commit depends on that outer
            // transaction.
            val result = block()
            database.setTransactionSuccessful()
            return result
        } finally {
            database.endTransaction()
        }
    }

    // Runs the query and turns every row into a playlist
    private fun read(query: RoomSQLiteQuery): List<CreatePlaylistModel> {
        database.assertNotSuspendingTransaction()
        val cursor: Cursor = query(database, query, false, null)
        try {
            val idColumn = getColumnIndexOrThrow(cursor, "id")
            val nameColumn = getColumnIndexOrThrow(cursor, "name")
            val songsColumn = getColumnIndexOrThrow(cursor, "songs")
            val result = ArrayList<CreatePlaylistModel>(cursor.count)
            while (cursor.moveToNext()) {
                val songs: ArrayList<AudioDetailsModel> =
                    gson.fromJson(cursor.getString(songsColumn), songsType) ?: ArrayList()
                result.add(CreatePlaylistModel(cursor.getInt(idColumn), cursor.getString(nameColumn), songs))
            }
            return result
        } finally {
            cursor.close()
            // The query goes back to Room's query pool here, so a query passed to read must not be
            // used again.
            query.release()
        }
    }
}
