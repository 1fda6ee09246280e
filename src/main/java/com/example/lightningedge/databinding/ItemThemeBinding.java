/*
 * Holds one theme row. inflate loads item_theme and passes its root to bind, which finds the
 * preview, the title and the edit button and wraps them together with the LinearLayout root.
 * ThemeAdapter makes one per row: it paints themePreview, writes tvThemeTitle and wires
 * btnEditTheme to onOpen.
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
import com.google.android.material.textview.MaterialTextView;
import evbetra.app.speakerlouder90.R;

/**
 * Views of item_theme, one theme of a theme list.
 */
public final class ItemThemeBinding implements ViewBinding {

	private final LinearLayout rootView;

	/**
	 * ThemeAdapter sets its background to the theme's colour gradient from gradientOf.
	 */
	public final View themePreview;

	/**
	 * This shows the theme's title, or the numbered fallback when the title is null or blank.
	 */
	public final MaterialTextView tvThemeTitle;

	/**
	 * The root view takes the tap that applies the theme, so this button is the only route to
	 * onOpen.
	 */
	public final MaterialButton btnEditTheme;

	public ItemThemeBinding(final LinearLayout rootView, final View themePreview, final MaterialTextView tvThemeTitle, final MaterialButton btnEditTheme) {
		this.rootView = rootView;
		this.themePreview = themePreview;
		this.tvThemeTitle = tvThemeTitle;
		this.btnEditTheme = btnEditTheme;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Passing false keeps root as the row's own LinearLayout; when attachToParent is true, the
		// row is also added to parent, which then must be non-null.
		View root = inflater.inflate(R.layout.item_theme, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	// Looks up every view; a missing one fails with its resource name.
	public static ItemThemeBinding bind(@NonNull View rootView) {
		// id is updated before each of the three lookups so that a miss is reported by name; the
		// lookups stop at the first missing view.
		int id = 0;
		missing: {
			id = R.id.themePreview;
			View themePreview = ViewBindings.findChildViewById(rootView, id);
			if (themePreview == null) break missing;
			id = R.id.tvThemeTitle;
			MaterialTextView tvThemeTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvThemeTitle == null) break missing;
			id = R.id.btnEditTheme;
			MaterialButton btnEditTheme = ViewBindings.findChildViewById(rootView, id);
			if (btnEditTheme == null) break missing;
			// The cast needs the root to be a LinearLayout.
			return new ItemThemeBinding((LinearLayout) rootView, themePreview, tvThemeTitle, btnEditTheme);
		}
		throw new NullPointerException("Missing required view with ID: "
				+ rootView.getResources().getResourceName(id));
	}
}
