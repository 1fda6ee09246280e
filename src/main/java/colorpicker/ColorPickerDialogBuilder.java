/*
 * Builds an AlertDialog whose content is an inflated colour-picker layout: a picker view plus
 * alpha and brightness slide bars, each inside its own frame. The constructor finds every required
 * child, wraps them in a binding, links each slide bar and the picker to each other, and sets the
 * binding root as the dialog view. If any child is missing, it throws an exception naming that id.
 * create() puts the picker and the enabled sliders back into their frames, sizes the bottom spacer
 * and sets the root view again before building. The button and content setters delegate to
 * AlertDialog.Builder and return this builder so calls can be chained.
 */
package colorpicker;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.app.AlertDialog;

import colorlisteners.ResultCallback;

import colorpickerbinding.ColorPickerDialogBinding;

import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.AlphaSlideBar;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

import evbetra.app.speakerlouder90.R;

import units.DisplayUnits;

public final class ColorPickerDialogBuilder extends AlertDialog.Builder {
    /**
     * Decides whether create() places the alpha slider in its frame; the constructor sets it to
     * true.
     */
    public final boolean alphaEnabled;
    /**
     * Decides whether create() places the brightness slider in its frame; the constructor sets it
     * to true.
     */
    public final boolean brightnessEnabled;
    /**
     * The picker found in the inflated layout. The done-button listener reads its colour from here
     * and saves its state.
     */
    public ColorPickerView colorPickerView;
    /**
     * Holds the root scroll view and every child found in the constructor; create() attaches views
     * to their frames through it.
     */
    public ColorPickerDialogBinding binding;

    /**
     * Height in pixels given to the bottom spacer by create(). It is 10 dp converted for the
     * context's density, so a density of 2 gives 20 px.
     */
    public final int contentPadding;

    /**
     * The layout is inflated with no parent, so the root is attached only through setView. If a
     * lookup fails, the constructor throws, so any builder that finishes constructing has a
     * non-null binding and picker.
     */
    public ColorPickerDialogBuilder(Context context) {
        super(context);
        alphaEnabled = true;
        brightnessEnabled = true;
        contentPadding = DisplayUnits.dpToPx(getContext(), 10);
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.dialog_colorpicker_colorpickerview_skydoves, null, false);

        // Resolve each required child view; missingId holds the one being looked up.
        int missingId = R.id.alphaSlideBar;
        // Each lookup runs only if the one before it succeeded, and missingId is moved forward
        // before each lookup. On failure it therefore holds the first id that was not found.
        AlphaSlideBar alphaSlideBar = ViewBindings.findChildViewById(view, R.id.alphaSlideBar);
        if (alphaSlideBar != null) {
            missingId = R.id.alphaSlideBarFrame;
            FrameLayout alphaSlideBarFrame = ViewBindings.findChildViewById(view, R.id.alphaSlideBarFrame);
            if (alphaSlideBarFrame != null) {
                missingId = R.id.brightnessSlideBar;
                BrightnessSlideBar brightnessSlideBar = ViewBindings.findChildViewById(view, R.id.brightnessSlideBar);
                if (brightnessSlideBar != null) {
                    missingId = R.id.brightnessSlideBarFrame;
                    FrameLayout brightnessSlideBarFrame = ViewBindings.findChildViewById(view, R.id.brightnessSlideBarFrame);
                    if (brightnessSlideBarFrame != null) {
                        missingId = R.id.colorPickerView;
                        ColorPickerView pickerView = ViewBindings.findChildViewById(view, R.id.colorPickerView);
                        if (pickerView != null) {
                            missingId = R.id.colorPickerViewFrame;
                            FrameLayout colorPickerViewFrame = ViewBindings.findChildViewById(view, R.id.colorPickerViewFrame);
                            if (colorPickerViewFrame != null) {
                                missingId = R.id.space_bottom;
                                Space spaceBottom = ViewBindings.findChildViewById(view, R.id.space_bottom);
                                if (spaceBottom != null) {
                                    // The cast requires the layout root to be a ScrollView; any
                                    // other root type throws ClassCastException here.
                                    binding = new ColorPickerDialogBinding((ScrollView) view, alphaSlideBar,
                                            alphaSlideBarFrame, brightnessSlideBar, brightnessSlideBarFrame,
                                            pickerView, colorPickerViewFrame, spaceBottom);

                                    colorPickerView = pickerView;
                                    // The link goes both ways: the picker keeps the slider and the
                                    // slider keeps the picker. notifyColor then brings the slider
                                    // in line with the picker's current colour.
                                    pickerView.attachAlphaSlider(alphaSlideBar);
                                    alphaSlideBar.attachColorPickerView(pickerView);
                                    alphaSlideBar.notifyColor();

                                    // The slider takes the picker's preference name only when one
                                    // is set, so its saved state uses the same key as the
                                    // picker's.
                                    if (pickerView.getPreferenceName() != null) {
                                        alphaSlideBar.setPreferenceName(pickerView.getPreferenceName());
                                    }

                                    ColorPickerView picker = colorPickerView;
                                    BrightnessSlideBar slider = binding.brightnessSlideBar;
                                    picker.attachBrightnessSlider(slider);
                                    slider.attachColorPickerView(picker);
                                    slider.notifyColor();

                                    if (picker.getPreferenceName() != null) {
                                        slider.setPreferenceName(picker.getPreferenceName());
                                    }

                                    // Installs a listener that ignores every result.
                                    colorPickerView.setColorListener(new EmptyColorListener());
                                    // Setting the root view and returning here is the only
                                    // successful way out. Falling past the nested checks means a
                                    // lookup failed.
                                    super.setView(binding.rootView);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full resource name of the missing id for the exception
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * A view passed here replaces the content for now, but create() sets binding.rootView again
     * before building, so this view does not survive.
     */
    @Override
    public final AlertDialog.Builder setView(View v) {
        super.setView(v);
        return this;
    }

    /**
     * Adds a positive button with a fixed Done label. Its listener sends the colour to callback
     * and then saves the picker state.
     */
    public final void setDoneButton(final ResultCallback callback) {
        super.setPositiveButton("Done", new ColorDialogClickListener(this, callback));
    }

    /**
     * Adds a negative button with a fixed Cancel label and passes the given listener straight
     * through.
     */
    public final void setCancelButton(final DialogInterface.OnClickListener callback) {
        super.setNegativeButton("Cancel", callback);
    }

    /**
     * This override and the setters below only delegate unchanged to AlertDialog.Builder and
     * return this builder.
     */
    @Override
    public final AlertDialog.Builder setPositiveButton(int resId, DialogInterface.OnClickListener listener) {
        super.setPositiveButton(resId, listener);
        return this;
    }

    @Override
    public final AlertDialog.Builder setNegativeButton(final CharSequence text, final DialogInterface.OnClickListener callback) {
        super.setNegativeButton(text, callback);
        return this;
    }

    @Override
    public final AlertDialog.Builder setNegativeButton(int resId, DialogInterface.OnClickListener listener) {
        super.setNegativeButton(resId, listener);
        return this;
    }

    @Override
    public final AlertDialog.Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        super.setPositiveButton(text, listener);
        return this;
    }

    @Override
    public final AlertDialog.Builder setTitle(CharSequence text) {
        super.setTitle(text);
        return this;
    }

    @Override
    public final AlertDialog.Builder setIcon(final Drawable icon) {
        super.setIcon(icon);
        return this;
    }

    @Override
    public final AlertDialog.Builder setSingleChoiceItems(CharSequence[] items, int initialSelection, DialogInterface.OnClickListener listener) {
        super.setSingleChoiceItems(items, initialSelection, listener);
        return this;
    }

    @Override
    public final AlertDialog.Builder setMessage(final CharSequence message) {
        super.setMessage(message);
        return this;
    }

    @Override
    public final AlertDialog.Builder setMultiChoiceItems(CharSequence[] items, boolean[] checkedItems, DialogInterface.OnMultiChoiceClickListener listener) {
        super.setMultiChoiceItems(items, checkedItems, listener);
        return this;
    }

    /**
     * removeAllViews clears each frame first. The picker and sliders already sit in these frames,
     * so without it addView would fail for a view that still has a parent. The sliders are linked
     * and notified again so they match the picker at creation time.
     */
    @Override
    public final AlertDialog create() {
        if (colorPickerView != null) {
            binding.colorPickerViewFrame.removeAllViews();
            binding.colorPickerViewFrame.addView(colorPickerView);
            // Returns the slider linked to the picker in the constructor; if none is linked, the
            // alpha frame is left as it is.
            AlphaSlideBar alphaSlideBar = colorPickerView.getAlphaSlideBar();
            if (alphaEnabled && alphaSlideBar != null) {
                binding.alphaSlideBarFrame.removeAllViews();
                binding.alphaSlideBarFrame.addView(alphaSlideBar);
                colorPickerView.attachAlphaSlider(alphaSlideBar);
                alphaSlideBar.attachColorPickerView(colorPickerView);
                alphaSlideBar.notifyColor();
                if (colorPickerView.getPreferenceName() != null) {
                    alphaSlideBar.setPreferenceName(colorPickerView.getPreferenceName());
                }
            } else if (!alphaEnabled) { binding.alphaSlideBarFrame.removeAllViews(); }

            BrightnessSlideBar brightnessSlideBar = colorPickerView.getBrightnessSlider();
            if (brightnessEnabled && brightnessSlideBar != null) {
                binding.brightnessSlideBarFrame.removeAllViews();
                binding.brightnessSlideBarFrame.addView(brightnessSlideBar);
                colorPickerView.attachBrightnessSlider(brightnessSlideBar);
                brightnessSlideBar.attachColorPickerView(colorPickerView);
                brightnessSlideBar.notifyColor();
                if (colorPickerView.getPreferenceName() != null) {
                    brightnessSlideBar.setPreferenceName(colorPickerView.getPreferenceName());
                }
            } else if (!brightnessEnabled) { binding.brightnessSlideBarFrame.removeAllViews(); }

            // The spacer is hidden only when both sliders are disabled. Otherwise it is shown with
            // a height of contentPadding.
            if (!alphaEnabled && !brightnessEnabled) { binding.spaceBottom.setVisibility(View.GONE); }
            else {
                binding.spaceBottom.setVisibility(View.VISIBLE);
                binding.spaceBottom.getLayoutParams().height = contentPadding;
            }
        }
        // Set again so any view given to setView after construction is replaced by the picker
        // layout.
        super.setView(binding.rootView);
        return super.create();
    }
}
