/*
 * Wraps the overlay layout whose root is itself the edge view. inflate loads the layout, and bind
 * only casts the root to EdgeBorderLightView and keeps it.
 */
package com.example.lightningedge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.lightningedge.views.EdgeBorderLightView;
import evbetra.app.speakerlouder90.R;

/**
 * The overlay EdgeService shows: its root is the edge view.
 */
public final class AddEdgeLightningBinding implements ViewBinding {

	/**
	 * This is the only view the binding holds.
	 */
	private final EdgeBorderLightView rootView;

	public AddEdgeLightningBinding(final EdgeBorderLightView rootView) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public EdgeBorderLightView getRoot() {
		return rootView;
	}

	public static AddEdgeLightningBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static AddEdgeLightningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The view is inflated without attaching so that root is the edge view itself. When
		// attachToParent is true, the view is then added to parent, which must be non-null.
		View root = inflater.inflate(R.layout.add_edge_lightning, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	// Looks up every view; a missing one fails with its resource name.
	public static AddEdgeLightningBinding bind(@NonNull View rootView) {
		// No child is looked up; the only check is the cast, which throws ClassCastException when
		// the root is of another type.
		return new AddEdgeLightningBinding((EdgeBorderLightView) rootView);
	}
}
