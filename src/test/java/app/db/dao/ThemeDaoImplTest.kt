/*
 * Exercises the theme DAO against an in-memory build of the app's Room database. open gives each
 * test a fresh database, close shuts it, and LiveData queries are read through await. The single
 * test walks one theme through insert, read, lookup by colour list, update and delete.
 */
package app.db.dao

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.room.Room
import com.example.lightningedge.db.AppDataBase
import com.example.lightningedge.model.ColorLibModel
import com.example.lightningedge.model.ColorsArrayModel
import com.example.lightningedge.model.ThemeModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ThemeDaoImplTest {
    private lateinit var db: AppDataBase
    private lateinit var dao: ThemeDao

    @Before
    fun open() {
        // The app's database class and its hand-written _Impl, kept in memory.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDataBase::class.java).build()
        dao = db.themeDao()
    }

    @After
    fun close() = db.close()

    /**
     * Observes forever, because there is no lifecycle owner, and idles the main looper so the
     * LiveData can deliver. It stops at the first non-null value or after 5 s, and value!! then
     * fails the test if nothing arrived.
     */
    private fun <T> LiveData<T>.await(): T {
        var value: T? = null
        val observer = Observer<T> { value = it }
        observeForever(observer)
        val deadline = System.currentTimeMillis() + 5000
        while (value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        removeObserver(observer)
        return value!!
    }

    @Test
    fun storesFindsUpdatesAndDeletesAThemeAndItsColours() = runBlocking {
        assertEquals(true, dao.isThemesEmpty())
        val colors = ColorsArrayModel(arrayListOf("FFFF0000", "FF00FF00"))
        val theme = ThemeModel(0, "Red and green", 5, 12, 3, 4, colors, "line", 0, null, null,
            540, null, 20, 10, 30, 40, true, null, 100, 15, 15, 2, "circle", 0, 0, 0, 0, "No")
        dao.insertTheme(theme)
        dao.insertColors(arrayListOf(ColorLibModel(0, colors)))
        assertEquals(false, dao.isThemesEmpty())

        val stored = dao.getAllThemes().await().single()
        // The theme went in with id 0 and comes back with another id, so the stored row was given
        // its own key.
        assertNotEquals(0, stored.id)
        assertEquals("Red and green", stored.title)
        assertEquals(540, stored.notchTop)
        assertNull(stored.notchBottom)
        assertTrue(stored.notchCheck)
        assertEquals(listOf("FFFF0000", "FF00FF00"), stored.colorList.colorArray)
        assertEquals(colors.colorArray, dao.getAllColors().await().single().colors.colorArray)

        // A newly built list with the same colours finds the row, so the lookup compares colour
        // contents. A list with a different colour finds nothing.
        val found = dao.getThemeByColors(ColorsArrayModel(arrayListOf("FFFF0000", "FF00FF00")))!!
        assertEquals(stored.id, found.id)
        assertNull(dao.getThemeByColors(ColorsArrayModel(arrayListOf("FF0000FF"))))

        found.title = "Renamed"
        found.holeX = 77
        dao.updateTheme(found)
        // The theme is read back through the DAO so the assertions check what was written, not the
        // edited object.
        val updated = dao.getThemeByColors(colors)!!
        assertEquals("Renamed", updated.title)
        assertEquals(77, updated.holeX)

        dao.deleteTheme(updated)
        assertEquals(true, dao.isThemesEmpty())
    }
}
