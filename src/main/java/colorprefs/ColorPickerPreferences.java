package colorprefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.preference.ColorPickerPreferenceManager;

/**
 * Where a colour picker's state is kept under its preference name: colour (NAME_COLOR), selector
 * position (NAME_SELECTOR_X/Y) and slider positions, in skydoves' preference file (named after
 * the package), saved through the library's ColorPickerPreferenceManager.
 */
public final class ColorPickerPreferences {
    private static ColorPickerPreferences instance;

    public final SharedPreferences sharedPreferences;
    private final ColorPickerPreferenceManager manager;

    private ColorPickerPreferences(Context context) {
        manager = ColorPickerPreferenceManager.getInstance(context);
        sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static synchronized ColorPickerPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new ColorPickerPreferences(context.getApplicationContext());
        }
        return instance;
    }

    /** Saves the picker's colour, selector and sliders; a picker without a preference name is skipped. */
    public void save(ColorPickerView view) {
        manager.saveColorPickerData(view);
    }
}
