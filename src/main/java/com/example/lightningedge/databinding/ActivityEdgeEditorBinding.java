/*
 * Holds the views of the edge editor layout so callers can reach them without lookups. inflate
 * loads the layout and hands its root to bind. bind finds each required child by id and builds the
 * binding, and getRoot returns that root for setContentView or a container. If any of the thirteen
 * child views is missing, bind throws a NullPointerException, so a binding built by bind has no
 * null field.
 */
package com.example.lightningedge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.lightningedge.views.EdgeBorderLightView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import evbetra.app.speakerlouder90.R;

/**
 * Views of activity_edge_editor, the edge editor (com.example.lightningedge.ui.MainActivity).
 */
public final class ActivityEdgeEditorBinding implements ViewBinding {

	/**
	 * This is the layout's root, which bind casts to FrameLayout; a root of any other type makes
	 * bind throw ClassCastException.
	 */
	private final FrameLayout rootView;

	public final EdgeBorderLightView edge;

	public final SwitchCompat fullScreenSwitch;

	public final SwitchCompat notchSwitch;

	public final LinearLayout notchLayout;

	public final SwitchCompat holeSwitch;

	public final LinearLayout holeLayout;

	public final ShapeableImageView ivLeft;

	public final ShapeableImageView ivUp;

	public final ShapeableImageView ivDown;

	public final ShapeableImageView ivRight;

	public final MaterialButton btnBack;

	public final MaterialButton btnAddColor;

	public final MaterialButton btnDone;

	/**
	 * The constructor is public, so a binding can also be built from views found elsewhere; it
	 * stores the references as given and checks none of them.
	 */
	public ActivityEdgeEditorBinding(final FrameLayout rootView, final EdgeBorderLightView edge, final SwitchCompat fullScreenSwitch, final SwitchCompat notchSwitch, final LinearLayout notchLayout, final SwitchCompat holeSwitch, final LinearLayout holeLayout, final ShapeableImageView ivLeft, final ShapeableImageView ivUp, final ShapeableImageView ivDown, final ShapeableImageView ivRight, final MaterialButton btnBack, final MaterialButton btnAddColor, final MaterialButton btnDone) {
		this.rootView = rootView;
		this.edge = edge;
		this.fullScreenSwitch = fullScreenSwitch;
		this.notchSwitch = notchSwitch;
		this.notchLayout = notchLayout;
		this.holeSwitch = holeSwitch;
		this.holeLayout = holeLayout;
		this.ivLeft = ivLeft;
		this.ivUp = ivUp;
		this.ivDown = ivDown;
		this.ivRight = ivRight;
		this.btnBack = btnBack;
		this.btnAddColor = btnAddColor;
		this.btnDone = btnDone;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	public static ActivityEdgeEditorBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent, so the root's layout parameters are not resolved against any
		// container until the caller attaches the view.
		return inflate(inflater, null, false);
	}

	public static ActivityEdgeEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Passing false and adding the view afterwards keeps root pointing at the layout's own
		// root. Inflating with attachToRoot true would return the parent instead, and bind would
		// then search the wrong view.
		View root = inflater.inflate(R.layout.activity_edge_editor, parent, false);
		if (attachToParent) {
			// When attachToParent is true, parent must be non-null, or this line throws.
			parent.addView(root);
		}
		return bind(root);
	}

	// Looks up every view; a missing one fails with its resource name.
	public static ActivityEdgeEditorBinding bind(@NonNull View rootView) {
		// id is updated before each lookup so that, on a miss, the exception names the view that
		// was not found. The starting 0 is never reported, because the first assignment comes
		// before any break.
		int id = 0;
		missing: {
			id = R.id.edge;
			// findChildViewById searches the views below rootView, not rootView itself.
			EdgeBorderLightView edge = ViewBindings.findChildViewById(rootView, id);
			if (edge == null) break missing;
			id = R.id.fullScreenSwitch;
			SwitchCompat fullScreenSwitch = ViewBindings.findChildViewById(rootView, id);
			if (fullScreenSwitch == null) break missing;
			id = R.id.notchSwitch;
			SwitchCompat notchSwitch = ViewBindings.findChildViewById(rootView, id);
			if (notchSwitch == null) break missing;
			id = R.id.notchLayout;
			LinearLayout notchLayout = ViewBindings.findChildViewById(rootView, id);
			if (notchLayout == null) break missing;
			id = R.id.holeSwitch;
			SwitchCompat holeSwitch = ViewBindings.findChildViewById(rootView, id);
			if (holeSwitch == null) break missing;
			id = R.id.holeLayout;
			LinearLayout holeLayout = ViewBindings.findChildViewById(rootView, id);
			if (holeLayout == null) break missing;
			id = R.id.ivLeft;
			ShapeableImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
			if (ivLeft == null) break missing;
			id = R.id.ivUp;
			ShapeableImageView ivUp = ViewBindings.findChildViewById(rootView, id);
			if (ivUp == null) break missing;
			id = R.id.ivDown;
			ShapeableImageView ivDown = ViewBindings.findChildViewById(rootView, id);
			if (ivDown == null) break missing;
			id = R.id.ivRight;
			ShapeableImageView ivRight = ViewBindings.findChildViewById(rootView, id);
			if (ivRight == null) break missing;
			id = R.id.btnBack;
			MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
			if (btnBack == null) break missing;
			id = R.id.btnAddColor;
			MaterialButton btnAddColor = ViewBindings.findChildViewById(rootView, id);
			if (btnAddColor == null) break missing;
			id = R.id.btnDone;
			MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
			if (btnDone == null) break missing;
			// This line is reached only after all thirteen lookups succeed, and the cast needs the
			// root to be a FrameLayout.
			return new ActivityEdgeEditorBinding((FrameLayout) rootView, edge, fullScreenSwitch, notchSwitch, notchLayout, holeSwitch, holeLayout, ivLeft, ivUp, ivDown, ivRight, btnBack, btnAddColor, btnDone);
		}
		// The labelled block is left early only by a break, so reaching this line means the view
		// with the last assigned id is missing; getResourceName turns that id into its readable
		// resource name.
		throw new NullPointerException("Missing required view with ID: "
				+ rootView.getResources().getResourceName(id));
	}
}
