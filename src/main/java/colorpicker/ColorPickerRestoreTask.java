/*
 * A Runnable that selects a stored colour on the picker's HSV palette. If the selection throws
 * IllegalAccessException, the stack trace is printed and the run ends.
 */
package colorpicker;

import com.skydoves.colorpickerview.ColorPickerView;

public final class ColorPickerRestoreTask implements Runnable {
    public final ColorPickerView picker;
    public final int colorValue;
    public ColorPickerRestoreTask(final ColorPickerView picker, final int color) {
        this.picker = picker;
        colorValue = color;
    }

    @Override
    public final void run() {
        final int color = colorValue;
        final ColorPickerView picker = this.picker;
        try {
            picker.selectByHsvColor(color);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
