/*
 * Pairs a ConstraintLayout with one text view and returns the layout as root;
 * OverlayPermissionBinding builds one from its inner layout2 and the tv_msg inside it.
 */
package ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.RootBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ConstraintLabelBinding implements RootBinding {

	public final ConstraintLayout root;
	public final MaterialTextView labelText;

	public ConstraintLabelBinding(final ConstraintLayout root, final MaterialTextView labelText) {
		super();
		this.root = root;
		this.labelText = labelText;
	}


	/** The message text, as the dialogs name it. */
	public final MaterialTextView getMessageText() {
		return labelText;
	}

	@Override
	public final View getRoot() {
		return root;
	}
}
