/*
 * Holds one row of the colour editor. inflate loads item_edit_color and hands the root to bind,
 * which finds colorSwatch and btnRemoveColor and wraps them together with the LinearLayout root.
 * EditColorAdapter builds one per row, paints colorSwatch and hooks both views to its callbacks.
 */
package com.example.lightningedge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import evbetra.app.speakerlouder90.R;

/**
 * Views of item_edit_color, one colour of the theme being edited.
 */
public final class ItemEditColorBinding implements ViewBinding {

	private final LinearLayout rootView;

	/**
	 * EditColorAdapter gives this view a single-colour drawable and listens for taps on it.
	 */
	public final View colorSwatch;

	/**
	 * A tap here reaches EditColorAdapter's onRemove.
	 */
	public final MaterialButton btnRemoveColor;

	public ItemEditColorBinding(final LinearLayout rootView, final View colorSwatch, final MaterialButton btnRemoveColor) {
		this.rootView = rootView;
		this.colorSwatch = colorSwatch;
		this.btnRemoveColor = btnRemoveColor;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	public static ItemEditColorBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ItemEditColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The row is inflated unattached; EditColorAdapter passes false and lets RecyclerView
		// attach it.
		View root = inflater.inflate(R.layout.item_edit_color, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	// Looks up every view; a missing one fails with its resource name.
	public static ItemEditColorBinding bind(@NonNull View rootView) {
		// id follows each lookup, so a missing btnRemoveColor is reported by its own name even
		// when colorSwatch was found.
		int id = 0;
		missing: {
			id = R.id.colorSwatch;
			View colorSwatch = ViewBindings.findChildViewById(rootView, id);
			if (colorSwatch == null) break missing;
			id = R.id.btnRemoveColor;
			MaterialButton btnRemoveColor = ViewBindings.findChildViewById(rootView, id);
			if (btnRemoveColor == null) break missing;
			return new ItemEditColorBinding((LinearLayout) rootView, colorSwatch, btnRemoveColor);
		}
		// This is reached only by a break, and id then holds whichever of the two views was found
		// missing first.
		throw new NullPointerException("Missing required view with ID: "
				+ rootView.getResources().getResourceName(id));
	}
}
