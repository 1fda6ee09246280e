package colorlisteners;

/**
 * Told that a colour was chosen; it reads the colour from the picker itself.
 */
public interface ColorCallback extends ColorPickerCallback {
    void onColorSelected();
}
