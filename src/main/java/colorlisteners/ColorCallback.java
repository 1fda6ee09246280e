package colorlisteners;

/**
 * Given the chosen colour (ARGB) when Done is pressed.
 */
public interface ColorCallback extends ColorPickerCallback {
    void onColorSelected(int color);
}
