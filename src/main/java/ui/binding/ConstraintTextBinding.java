/*
 * Pairs a ConstraintLayout root with one MaterialTextView, both found by the caller; getRoot hands
 * back the layout.
 */
package ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.RootBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ConstraintTextBinding implements RootBinding {
	public final ConstraintLayout root;
	public final MaterialTextView textView;

	public ConstraintTextBinding(final ConstraintLayout rootView, final MaterialTextView textView) {
		super();
		root = rootView;
		this.textView = textView;
	}
	@Override
	public final View getRoot() {
		return root;
	}
}
