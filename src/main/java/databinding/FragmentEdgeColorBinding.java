/*
 * Wraps the edge-lighting tab's views. Both inflate overloads end in bind, which resolves the
 * switch, the theme list, the add button and the color list in that order. bind returns a binding
 * only if all four exist; otherwise it throws with the missing id's resource name.
 */
package databinding;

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
import com.google.android.material.button.MaterialButton;
import evbetra.app.speakerlouder90.R;

/**
 * Views of fragment_edge_color, the edge-lighting tab (EdgeColorFragment).
 */
public final class FragmentEdgeColorBinding implements ViewBinding {

	private final LinearLayout rootView;

	public final SwitchCompat switchEdgeLighting;

	public final RecyclerView rvThemes;

	public final MaterialButton btnAddTheme;

	public final RecyclerView rvColors;

	public FragmentEdgeColorBinding(final LinearLayout rootView, final SwitchCompat switchEdgeLighting, final RecyclerView rvThemes, final MaterialButton btnAddTheme, final RecyclerView rvColors) {
		this.rootView = rootView;
		this.switchEdgeLighting = switchEdgeLighting;
		this.rvThemes = rvThemes;
		this.btnAddTheme = btnAddTheme;
		this.rvColors = rvColors;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	/**
	 * Same as calling the three-argument form with no parent and no attach.
	 */
	public static FragmentEdgeColorBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Inflates with attach off, so the parent only supplies layout parameters, then adds the root
	 * itself when asked.
	 */
	public static FragmentEdgeColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.fragment_edge_color, parent, false);
		// Precondition: with attachToParent true, the parent must be non-null, since addView is
		// called on it without a check.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	// Looks up every view; a missing one fails with its resource name.
	public static FragmentEdgeColorBinding bind(@NonNull View rootView) {
		int id = 0;
		// Each break leaves id set to the lookup that failed and lands on the throw.
		missing: {
			id = R.id.switchEdgeLighting;
			SwitchCompat switchEdgeLighting = ViewBindings.findChildViewById(rootView, id);
			if (switchEdgeLighting == null) break missing;
			id = R.id.rvThemes;
			RecyclerView rvThemes = ViewBindings.findChildViewById(rootView, id);
			if (rvThemes == null) break missing;
			id = R.id.btnAddTheme;
			MaterialButton btnAddTheme = ViewBindings.findChildViewById(rootView, id);
			if (btnAddTheme == null) break missing;
			id = R.id.rvColors;
			RecyclerView rvColors = ViewBindings.findChildViewById(rootView, id);
			if (rvColors == null) break missing;
			// The root must be a LinearLayout for this cast to succeed.
			return new FragmentEdgeColorBinding((LinearLayout) rootView, switchEdgeLighting, rvThemes, btnAddTheme, rvColors);
		}
		throw new NullPointerException("Missing required view with ID: "
				+ rootView.getResources().getResourceName(id));
	}
}
