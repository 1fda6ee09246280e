/*
 * Walks the advanced equaliser through its on/off switch, a band drag and the preset lifecycle.
 * The lifecycle covers saving under a new name, refusing an unchanged save and a duplicate name,
 * then renaming and deleting from the presets list. Results are read from the fragment's
 * preferences store and equaliser settings as well as from the views. Dialogs are reached through
 * the fragment's dialog, eqDialog and deleteDialog fields, and the new preset is found by
 * position, as the last one at count - 1.
 */
package evbetra.app.reloudly.fragments

import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import evbetra.app.reloudly.fragments.HomeScreens.holder
import evbetra.app.reloudly.fragments.HomeScreens.homeScreen
import evbetra.app.reloudly.fragments.HomeScreens.settle
import evbetra.app.reloudly.fragments.HomeScreens.shownInHolder
import evbetra.app.reloudly.fragments.HomeScreens.tap
import evbetra.app.reloudly.fragments.HomeScreens.touch
import evbetra.app.speakerlouder90.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EqualiserTest {

    @Test
    fun switchBandsAndSaveRenameDeletePresets() {
        val activity = homeScreen()
        holder(activity).binding.btnAdvanceEq.performClick()
        settle(1)
        val eq = shownInHolder(activity).single() as EqFragmentNew
        val b = eq.binding
        val store = eq.preferencesStore
        // A local function, so every call reloads the names from the store.
        fun names() = store.loadCustomSounds().map { it.name }

        // The switch turns the equaliser off and on
        assertTrue(b.switchEq.isChecked)
        // tap sends a real down and up at the centre instead of performClick.
        tap(b.switchEq)
        assertFalse(b.switchEq.isChecked)
        assertFalse(eq.equalizerSettings.isEnabled())
        assertFalse(b.bandsView.isEnabled)
        tap(b.switchEq)
        assertTrue(eq.equalizerSettings.isEnabled())
        assertTrue(b.bandsView.isEnabled)

        // The first band dragged to its top
        val bar = (b.bandsView.getChildAt(0) as ViewGroup).getChildAt(1) as SeekBar
        touch(bar, 1f to 5f, bar.width / 2f to 5f, bar.width.toFloat() to 5f)
        // Dragged to the right end, band 0 reaches the value of bandLevelRange.
        assertEquals(eq.equalizerSettings.bandLevelRange, eq.equalizerSettings.bandLevel(0))

        // Saved under a new name
        fun save(name: String) {
            b.btnSave.performClick()
            // The !! fails if the save button opened no name dialog.
            val dialog = eq.dialog!!
            dialog.requireViewById<TextView>(R.id.edtPresetName).text = name
            dialog.requireViewById<View>(R.id.btnSave).performClick()
            // settle(2) gives the save time to finish before the store is read.
            settle(2)
        }
        save("Mine")
        assertEquals("Mine", names().last())
        assertEquals(eq.equalizerSettings.bandLevelRange, store.loadCustomSounds().last().row_one)
        assertEquals("Mine", b.spinnerTitle.text.toString())

        // Unchanged, it is not saved again
        val count = names().size
        b.btnSave.performClick()
        // Nothing changed since the save, so saving is refused with a toast.
        assertEquals(activity.getString(R.string.can_not_save), ShadowToast.getTextOfLatestToast())

        // Nor under an existing name
        touch(bar, bar.width.toFloat() to 5f, bar.width / 2f to 5f, 0f to 5f)
        // The drag back to the left end changes the levels, so this save gets past the unchanged
        // check and is refused for its name instead.
        save("Rock")
        // The message is a format string with the name filled in.
        assertEquals(activity.getString(R.string.preset_already_exists).format("Rock"), ShadowToast.getTextOfLatestToast())
        assertEquals(count, names().size)

        // Renamed and deleted from the presets list
        b.spinnerTitle.performClick()
        settle(1)
        val list = eq.eqDialog!!.requireViewById<RecyclerView>(R.id.recyclerAllAudio)
        fun row(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView
        // Mine is last, at position count - 1; rename reuses the same name dialog.
        row(count - 1).requireViewById<View>(R.id.btn_rename_preset).performClick()
        eq.dialog!!.requireViewById<TextView>(R.id.edtPresetName).text = "Ours"
        eq.dialog!!.requireViewById<View>(R.id.btnSave).performClick()
        // The rename is stored without a settle.
        assertEquals("Ours", names().last())

        settle(1)
        // Deleting asks for confirmation in deleteDialog, a platform AlertDialog, before anything
        // is removed.
        row(count - 1).requireViewById<View>(R.id.btn_delete_preset).performClick()
        (eq.deleteDialog as AlertDialog).requireViewById<View>(R.id.btnOk).performClick()
        assertEquals(count - 1, names().size)
        assertFalse(names().contains("Ours"))
        // It was the chosen one: the first is chosen and applied
        assertEquals(0, store.getInt("selected_eq_", -1))
        assertEquals(store.loadCustomSounds()[0].row_one, eq.equalizerSettings.bandLevel(0))
    }
}
