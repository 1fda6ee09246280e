package listeners;

import colorpicker.ArgbHexFormatter;

/**
 * A colour-picker result callback whose callers name it onColorChosen: the dialog's onResult
 * hands the colour to it.
 */
public interface ResultCallback extends colorlisteners.ResultCallback {
    void onColorChosen(ArgbHexFormatter color);

    @Override
    default void onResult(ArgbHexFormatter envelope) {
        onColorChosen(envelope);
    }
}
