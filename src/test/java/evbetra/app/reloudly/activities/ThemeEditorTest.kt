/*
 * Exercises the lighting-theme editor activity: adding, recolouring and removing colours through
 * the colour-picker dialog, saving a theme to the Room database, and refusing to save colours that
 * are already stored. The helpers build the editor from an intent, answer the picker dialog and
 * fetch swatch view holders, idling the main looper first so views are current. Saves finish off
 * the main thread, so the test polls with waitFor until the activity finishes or the toast
 * appears. The @After step clears two static singleton fields by reflection.
 */
package evbetra.app.reloudly.activities

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import colorprefs.ColorPickerPreferences
import com.example.lightningedge.ThemeRepository
import com.example.lightningedge.db.AppDataBase
import com.example.lightningedge.db.FreshEdgeDatabase
import com.example.lightningedge.model.ColorsArrayModel
import com.example.lightningedge.model.ThemeModel
import com.skydoves.colorpickerview.ColorPickerView
import com.skydoves.colorpickerview.preference.ColorPickerPreferenceManager
import evbetra.app.reloudly.fragments.EdgeTab.waitFor
import evbetra.app.speakerlouder90.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.example.lightningedge.adapters.EditColorAdapter

@RunWith(RobolectricTestRunner::class)
class ThemeEditorTest {

    @get:Rule
    val database = FreshEdgeDatabase()

    private val app = RuntimeEnvironment.getApplication()

    // The colour picker's Done keeps its preferences app-wide; they are dropped so that the next
    // test's app gets its own.
    @After
    fun dropColourPickerPreferences() {
        // getDeclaredField with isAccessible lets the private static fields be written; set(null,
        // null) has no receiver because the fields are static.
        ColorPickerPreferences::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ColorPickerPreferenceManager::class.java.getDeclaredField("colorPickerPreferenceManager")
            .apply { isAccessible = true }.set(null, null)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The extra is applied to the intent before the activity is built, so the activity sees it
     * from its first lifecycle call; setup() leaves it resumed.
     */
    private fun editor(extra: Intent.() -> Unit) = Robolectric.buildActivity(
        EditLightingThemeActivity::class.java,
        Intent(app, EditLightingThemeActivity::class.java).apply(extra)
    ).setup().get()

    // Picks the colour in the colour-picker dialog just opened and presses Done.
    private fun pick(color: Long) {
        idle()
        // The latest dialog must be an AppCompat AlertDialog or the cast fails.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // 0xFF00FF00 is a Long literal because it exceeds Int.MAX_VALUE; toInt() keeps the low 32
        // bits, giving the Int with the same bit pattern.
        dialog.findViewById<ColorPickerView>(R.id.colorPickerView)!!.selectByHsvColor(color.toInt())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun EditLightingThemeActivity.swatch(position: Int): EditColorAdapter.ColorHolder {
        // Idling first lets the RecyclerView lay out rows for the latest change; otherwise the
        // lookup can return null and the cast fails.
        idle()
        return binding.rvColors.findViewHolderForAdapterPosition(position) as EditColorAdapter.ColorHolder
    }


    @Test
    fun addsEditsRemovesAndSavesColoursRefusingADuplicateTheme() {
        val activity = editor { putExtra("addTheme", true) }
        // A lambda, so every call reads the theme's current list instead of one captured now.
        val colors = { activity.themeModel.colorList!!.colorArray.toList() }
        // A new theme starts with these two colours.
        assertEquals(listOf("FFFF0000", "FF0000FF"), colors())

        // The added colour goes to the front: [FF0000, 0000FF] becomes [00FF00, FF0000, 0000FF],
        // and recolouring position 1 then gives the list checked below.
        activity.binding.btnAddColor.performClick()
        pick(0xFF00FF00)
        activity.swatch(1).binding.colorSwatch.performClick()
        pick(0xFFFFFF00)
        assertEquals(listOf("FF00FF00", "FFFFFF00", "FF0000FF"), colors())

        activity.swatch(2).binding.btnRemoveColor.performClick()
        // Position 2 was removed first, leaving two colours; removing one more is refused with a
        // toast and both stay.
        activity.swatch(1).binding.btnRemoveColor.performClick()
        assertEquals(app.getString(R.string.atleast_two_color_required), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("FF00FF00", "FFFFFF00"), colors())

        activity.binding.btnSave.performClick()
        // The repository reads the same singleton database the activity saves to.
        val repository = ThemeRepository(AppDataBase.getInstance(app).themeDao())
        val saved = ColorsArrayModel(arrayListOf("FF00FF00", "FFFFFF00"))
        // waitFor returns after 5 seconds even when the condition never holds, so the assertion
        // below is what reports a failed save.
        waitFor { activity.isFinishing && runBlocking { repository.findTheme(saved) } != null }
        assertNotNull(runBlocking { repository.findTheme(saved) })

        // The same colours again are refused and the editor stays open.
        val again = editor { putExtra("selectedTheme", ThemeModel().apply { colorList = saved }) }
        // The editor opened with the saved colours as selectedTheme finds them stored and shows a
        // toast instead of closing.
        again.binding.btnSave.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.theme_already_exist) }
        assertEquals(app.getString(R.string.theme_already_exist), ShadowToast.getTextOfLatestToast())
        assertFalse(again.isFinishing)
    }
}
