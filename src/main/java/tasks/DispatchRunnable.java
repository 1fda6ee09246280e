package tasks;

import colorpicker.ColorPickerRestoreTask;

import com.skydoves.colorpickerview.ColorPickerView;

/**
 * Work posted to a view's queue, chosen by kind. Kind 1 selects a saved colour on a colour picker
 * (ColorPickerRestoreTask).
 */
public final class DispatchRunnable implements Runnable {
    public final int value;
    public final int kind;
    public final ColorPickerView target;

    public DispatchRunnable(int value, int kind, ColorPickerView target) {
        this.value = value;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 1) {
            new ColorPickerRestoreTask(target, value).run();
        }
    }
}
