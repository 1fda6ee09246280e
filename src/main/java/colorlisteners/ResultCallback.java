package colorlisteners;

import colorpicker.ArgbHexFormatter;

/**
 * Given the chosen colour (with its ARGB hex) when Done is pressed.
 */
public interface ResultCallback extends ColorPickerCallback {
    void onResult(ArgbHexFormatter envelope);
}
