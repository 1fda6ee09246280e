/*
 * Runs once after the picker's first layout, when its measured size is known. If the picker has a
 * preference name, it restores the saved colour and selector position from shared preferences,
 * falling back to the centre. When the palette is an HSV palette and a colour was saved, it posts
 * a dispatch task. Without a preference name, it simply centres the selector.
 */
package colorpicker;

import android.content.SharedPreferences;
import android.graphics.Point;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import colorprefs.ColorPickerPreferences;

import com.skydoves.colorpickerview.ColorHsvPalette;
import com.skydoves.colorpickerview.ColorPickerView;

import tasks.DispatchRunnable;

public final class ColorPickerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ColorPickerView picker;
    public ColorPickerLayoutListener(ColorPickerView picker) {
        this.picker = picker;
    }

    @Override
    public final void onGlobalLayout() {
        final ColorPickerView view = picker;
        // Removed first so this body runs only once, even though later layouts still happen.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        if (view.getParent() != null) {
            // Stops the parent clipping its children to their bounds.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).setClipChildren(false);
            }
        }

        if (view.getPreferenceName() != null) {
            int x;
            int y;
            ColorPickerPreferences preferences = ColorPickerPreferences.getInstance(view.getContext());
            String preferenceName = view.getPreferenceName();
            SharedPreferences sharedPref = preferences.sharedPreferences;
            if (preferenceName != null) {
                preferenceName = view.getPreferenceName();
                // -1 is the default when no colour is saved.
                view.setPureColor(sharedPref.getInt(preferenceName + "_COLOR", -1));

                // The fallback selector point is the centre, so a 400×300 view gives (200, 150).
                final Point point = new Point(view.getMeasuredWidth() / 2, view.getMeasuredHeight() / 2);
                // x and y come from the same saved pair, read into two separate Points.
                x = new Point(sharedPref.getInt(preferenceName + "_SELECTOR_X", point.x),
                        sharedPref.getInt(preferenceName + "_SELECTOR_Y", point.y)).x;
                y = new Point(sharedPref.getInt(preferenceName + "_SELECTOR_X", point.x),
                        sharedPref.getInt(preferenceName + "_SELECTOR_Y", point.y)).y;

                // Colour and point are set before the selector moves and the listener is told.
                view.moveSelectorPoint(x, y, sharedPref.getInt(preferenceName + "_COLOR", -1));
            }
            preferenceName = view.getPreferenceName();
            int i = sharedPref.getInt(preferenceName + "_COLOR", -1);
            // Casts child 0 to ImageView, so the picker's first child must be an ImageView.
            if (((ImageView) view.getChildAt(0)).getDrawable() instanceof ColorHsvPalette) {
                // A saved value of -1 counts as no colour, so nothing is posted.
                if (i != -1) { view.post(new DispatchRunnable(i, 1, view)); }
            }
        } else {
            // With no preference name, the selector starts at the centre of the measured view.
            int x = view.getMeasuredWidth() / 2;
            int y = view.getMeasuredHeight() / 2;
            // setSelectorPoint maps the center onto the palette before the color is read there.
            view.setSelectorPoint(x, y);
        }
    }
}
