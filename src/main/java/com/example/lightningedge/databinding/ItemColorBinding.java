/*
 * Holds one colour-library row. inflate loads item_color and passes the root to bind, which finds
 * the colorPreview child and wraps it together with the FrameLayout root. ColorLibAdapter creates
 * one per row and paints colorPreview with the set's gradient.
 */
package com.example.lightningedge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import evbetra.app.speakerlouder90.R;

/**
 * Views of item_color, one colour set of the colour library.
 */
public final class ItemColorBinding implements ViewBinding {

	private final FrameLayout rootView;

	/**
	 * This is a plain View; ColorLibAdapter sets its background to the gradient of the row's
	 * colour set.
	 */
	public final View colorPreview;

	public ItemColorBinding(final FrameLayout rootView, final View colorPreview) {
		this.rootView = rootView;
		this.colorPreview = colorPreview;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	public static ItemColorBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ItemColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The row is inflated unattached so that RecyclerView can attach it; ColorLibAdapter calls
		// this with attachToParent false.
		View root = inflater.inflate(R.layout.item_color, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	// Looks up every view; a missing one fails with its resource name.
	public static ItemColorBinding bind(@NonNull View rootView) {
		int id = 0;
		missing: {
			// id is set before the lookup so that the exception after the block can name the
			// missing view.
			id = R.id.colorPreview;
			View colorPreview = ViewBindings.findChildViewById(rootView, id);
			if (colorPreview == null) break missing;
			// The root must be a FrameLayout for this cast to succeed.
			return new ItemColorBinding((FrameLayout) rootView, colorPreview);
		}
		throw new NullPointerException("Missing required view with ID: "
				+ rootView.getResources().getResourceName(id));
	}
}
