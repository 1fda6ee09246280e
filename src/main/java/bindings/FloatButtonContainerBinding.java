package bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of layout_float_button, the floating-widget switch included in the home screen's toolbar.
 * NewHomeActivity looks them up itself and builds this.
 */
public final class FloatButtonContainerBinding implements ViewBinding {

	private final ConstraintLayout rootView;

	public final AppCompatToggleButton btnFloatingBubble;

	public final View end;

	public final ShapeableImageView imgBack;

	public final View start;

	public final int variant;

	// The same switch under the names the shared listeners use for it.
	public final AppCompatToggleButton toggleButton;

	public final AppCompatToggleButton btnEdgeToggle;

	public FloatButtonContainerBinding(final ConstraintLayout rootView, final AppCompatToggleButton btnFloatingBubble, final View end, final ShapeableImageView imgBack, final View start, final int variant) {
		this.rootView = rootView;
		this.btnFloatingBubble = btnFloatingBubble;
		this.end = end;
		this.imgBack = imgBack;
		this.start = start;
		this.variant = variant;
		this.toggleButton = btnFloatingBubble;
		this.btnEdgeToggle = btnFloatingBubble;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

}
