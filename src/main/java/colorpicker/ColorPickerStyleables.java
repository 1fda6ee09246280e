/*
 * Holds three public arrays of attribute resource ids: one for the alpha slide bar, one for the
 * brightness slide bar and one for the colour picker view.
 */
package colorpicker;

public final class ColorPickerStyleables {
    public static final int[] alphaSlideBarAttrs = new int[]{2130968764, 2130968768, 2130969787};

    public static final int[] brightnessSlideBarAttrs = {
            2130968765,
            2130968769,
            2130969788
    };

    public static final int[] colorPickerViewAttrs = {
            2130968595,
            2130969034,
            2130969177,
            2130969178,
            2130969288,
            2130969653,
            2130969700,
            2130969785,
            2130969789,
            2130969790
    };
}
