/*
 * Holds the theme list layout's switch and RecyclerView. inflate loads the layout and passes its
 * root to bind, which finds both children by id, and getRoot returns the LinearLayout root. bind
 * throws if either child is missing, so an instance that bind returns always has both.
 */
package com.example.lightningedge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import evbetra.app.speakerlouder90.R;

/**
 * Views of activity_theme, the theme list (ThemeActivity).
 */
public final class ActivityThemeBinding implements ViewBinding {

	/**
	 * bind casts the root to LinearLayout, so a root of any other type makes it throw
	 * ClassCastException.
	 */
	private final LinearLayout rootView;

	public final SwitchCompat swEnable;

	public final RecyclerView recyclerTheme;

	public ActivityThemeBinding(final LinearLayout rootView, final SwitchCompat swEnable, final RecyclerView recyclerTheme) {
		this.rootView = rootView;
		this.swEnable = swEnable;
		this.recyclerTheme = recyclerTheme;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.activity_theme, parent, false);
		// parent must be non-null when attachToParent is true.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	// Looks up every view; a missing one fails with its resource name.
	public static ActivityThemeBinding bind(@NonNull View rootView) {
		int id = 0;
		missing: {
			// id is set before each lookup so that the exception after the block names the view
			// that was not found.
			id = R.id.swEnable;
			SwitchCompat swEnable = ViewBindings.findChildViewById(rootView, id);
			if (swEnable == null) break missing;
			id = R.id.recyclerTheme;
			RecyclerView recyclerTheme = ViewBindings.findChildViewById(rootView, id);
			if (recyclerTheme == null) break missing;
			return new ActivityThemeBinding((LinearLayout) rootView, swEnable, recyclerTheme);
		}
		// This is reached only through a break, with id still holding the missing view's id.
		throw new NullPointerException("Missing required view with ID: "
				+ rootView.getResources().getResourceName(id));
	}
}
