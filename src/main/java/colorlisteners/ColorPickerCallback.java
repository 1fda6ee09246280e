package colorlisteners;

import com.skydoves.colorpickerview.listeners.ColorPickerViewListener;

/**
 * What the colour-picker dialog's Done button reports to: a ColorCallback or a ResultCallback.
 * Like skydoves' listeners it is a ColorPickerViewListener, so one can be set on the picker.
 */
public interface ColorPickerCallback extends ColorPickerViewListener {
}
