/*
 * Checks the colour picker dialog's Done path. The picked colour reaches the ResultCallback as an
 * ARGB hex string and is saved in the app's shared preferences. ColorDialogClickListener also
 * hands the colour as an int to a callback that implements ColorCallback.
 */
package colorpicker

import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import colorlisteners.ColorCallback
import listeners.ResultCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ColorPickerDialogBuilderTest {
    @Test
    fun doneHandsThePickedColourToTheCallbackAndSavesIt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var chosen: String? = null
        val builder = ColorPickerDialogBuilder(activity)
        // With a preference name set, the pick is saved under that name plus _COLOR, in the
        // preferences file named after the package, where it is read back below.
        builder.colorPickerView.preferenceName = "EdgeColorPicker"
        builder.setDoneButton(object : ResultCallback {
            override fun onColorChosen(color: ArgbHexFormatter?) {
                chosen = color?.hex
            }
        })
        val dialog: AlertDialog = builder.create()
        dialog.show()
        // Idling after show and again after the click lets posted work run before the picker is
        // used or the result is read.
        shadowOf(Looper.getMainLooper()).idle()

        // Pick opaque green on the colour wheel, then press Done.
        builder.colorPickerView.selectByHsvColor(0xFF00FF00.toInt())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("FF00FF00", chosen)
        val saved = activity.getSharedPreferences(activity.packageName, Context.MODE_PRIVATE)
        assertEquals(0xFF00FF00.toInt(), saved.getInt("EdgeColorPicker_COLOR", 0))

        // A callback that is also a ColorCallback is handed the colour there
        var selected = 0
        ColorDialogClickListener(builder, object : ResultCallback, ColorCallback {
            override fun onColorChosen(color: ArgbHexFormatter?) {}
            override fun onColorSelected(color: Int) { selected = color }
        }).onClick(dialog, DialogInterface.BUTTON_POSITIVE)
        assertEquals(0xFF00FF00.toInt(), selected)
    }
}
