/*
 * Holds the picker dialog's views as public final fields, each stored by the constructor as given,
 * and returns the ScrollView root from getRoot.
 */
package colorpickerbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.viewbinding.ViewBinding;

import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.AlphaSlideBar;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

/**
 * The views of dialog_colorpicker_colorpickerview_skydoves (the layout skydoves' library ships),
 * found by colorpicker.ColorPickerDialogBuilder.
 */
public final class ColorPickerDialogBinding implements ViewBinding {
    /**
     * Public, so the ScrollView type can be read directly, while getRoot gives it only as a View.
     */
    public final ScrollView rootView;
    public final AlphaSlideBar alphaSlideBar;
    public final FrameLayout alphaSlideBarFrame;
    public final BrightnessSlideBar brightnessSlideBar;
    public final FrameLayout brightnessSlideBarFrame;
    public final ColorPickerView colorPickerView;
    public final FrameLayout colorPickerViewFrame;
    public final Space spaceBottom;

    /**
     * The alpha slider, the brightness slider and the picker each come with the FrameLayout that
     * follows it. The three FrameLayouts share one type, so passing them out of order still
     * compiles but fills the wrong fields.
     */
    public ColorPickerDialogBinding(ScrollView rootView, AlphaSlideBar alphaSlideBar,
                                    FrameLayout alphaSlideBarFrame, BrightnessSlideBar brightnessSlideBar,
                                    FrameLayout brightnessSlideBarFrame, ColorPickerView colorPickerView,
                                    FrameLayout colorPickerViewFrame, Space spaceBottom) {
        this.rootView = rootView;
        this.alphaSlideBar = alphaSlideBar;
        this.alphaSlideBarFrame = alphaSlideBarFrame;
        this.brightnessSlideBar = brightnessSlideBar;
        this.brightnessSlideBarFrame = brightnessSlideBarFrame;
        this.colorPickerView = colorPickerView;
        this.colorPickerViewFrame = colorPickerViewFrame;
        this.spaceBottom = spaceBottom;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
