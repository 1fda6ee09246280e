/*
 * Ties the theme editor's layout to its five views. The inflate methods build the view tree from
 * the layout resource and hand the root to bind, which finds each child by id and wraps them all.
 * A caller gets either a binding with every view set or an exception.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.lightningedge.views.EdgeBorderLightView;
import com.google.android.material.button.MaterialButton;
import evbetra.app.speakerlouder90.R;

/**
 * Views of activity_edit_lighting_theme, the theme editor (EditLightingThemeActivity).
 */
public final class ActivityEditLightingThemeBinding implements ViewBinding {

	private final FrameLayout rootView;

	public final EdgeBorderLightView edge;

	public final RecyclerView rvColors;

	public final MaterialButton btnBack;

	public final MaterialButton btnAddColor;

	public final MaterialButton btnSave;

	public ActivityEditLightingThemeBinding(final FrameLayout rootView, final EdgeBorderLightView edge, final RecyclerView rvColors, final MaterialButton btnBack, final MaterialButton btnAddColor, final MaterialButton btnSave) {
		this.rootView = rootView;
		this.edge = edge;
		this.rvColors = rvColors;
		this.btnBack = btnBack;
		this.btnAddColor = btnAddColor;
		this.btnSave = btnSave;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	/**
	 * Inflates with no parent and without attaching, so the caller places the root itself, for
	 * example with setContentView.
	 */
	public static ActivityEditLightingThemeBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * The root is always inflated unattached and only added to parent afterwards when
	 * attachToParent is true, so parent must be non-null in that case.
	 */
	public static ActivityEditLightingThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.activity_edit_lighting_theme, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	// Looks up every view; a missing one fails with its resource name.
	public static ActivityEditLightingThemeBinding bind(@NonNull View rootView) {
		// id always holds the resource being looked up, so the exception after the labelled block
		// names the view that was not found. Views are checked in the order edge, rvColors,
		// btnBack, btnAddColor, btnSave, and the first missing one is reported.
		int id = 0;
		missing: {
			id = R.id.edge;
			EdgeBorderLightView edge = ViewBindings.findChildViewById(rootView, id);
			if (edge == null) break missing;
			id = R.id.rvColors;
			RecyclerView rvColors = ViewBindings.findChildViewById(rootView, id);
			if (rvColors == null) break missing;
			id = R.id.btnBack;
			MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
			if (btnBack == null) break missing;
			id = R.id.btnAddColor;
			MaterialButton btnAddColor = ViewBindings.findChildViewById(rootView, id);
			if (btnAddColor == null) break missing;
			id = R.id.btnSave;
			MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
			if (btnSave == null) break missing;
			// The cast takes the layout's root to be a FrameLayout; a root of any other type fails
			// here with a ClassCastException.
			return new ActivityEditLightingThemeBinding((FrameLayout) rootView, edge, rvColors, btnBack, btnAddColor, btnSave);
		}
		throw new NullPointerException("Missing required view with ID: "
				+ rootView.getResources().getResourceName(id));
	}
}
