/*
 * Handles the dialog's confirm button. It hands the picker's current colour to the callback,
 * either as a raw int or wrapped in a hex formatter depending on the callback's type. It then
 * saves the picker's state through the colour-picker preferences.
 */
package colorpicker;

import android.content.DialogInterface;

import colorlisteners.ColorCallback;
import colorlisteners.ColorPickerCallback;
import colorlisteners.ResultCallback;

import colorprefs.ColorPickerPreferences;

public final class ColorDialogClickListener implements DialogInterface.OnClickListener {
    public final ColorPickerCallback callback;
    public final ColorPickerDialogBuilder dialog;

    public ColorDialogClickListener(ColorPickerDialogBuilder dialog, ResultCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface d, int which) {
        // ColorCallback is tested first, so a callback that implements both interfaces receives
        // only the int.
        if (callback instanceof ColorCallback) {
            int color = dialog.colorPickerView.getColor();
            ((ColorCallback) callback).onColorSelected(color);
        } else if (callback instanceof ResultCallback) {
            ((ResultCallback) callback).onResult(new ArgbHexFormatter(dialog.colorPickerView.getColor()));
        }

        if (dialog.colorPickerView != null) {
            ColorPickerPreferences.getInstance(dialog.getContext()).save(dialog.colorPickerView);
        }
    }
}
