/*
 * Wraps the single-playlist screen's views. inflate builds the tree with no parent and passes it
 * to bind, which resolves five children in a fixed order. A binding comes back only when all five
 * are found; otherwise bind throws with the missing id's resource name. bind also accepts a tree
 * inflated elsewhere, as long as its root is a ConstraintLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import binding.RootBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import evbetra.app.speakerlouder90.R;

/**
 * Views of activity_single_playlist: one playlist with its songs.
 */
public final class ActivitySinglePlaylistBinding implements RootBinding {

	private final ConstraintLayout rootView;

	public final MaterialButton btnAddSongs;

	public final MaterialButton btnBack;

	public final RecyclerView recyclerPlaylistSongs;

	public final MaterialTextView txtNoSongs;

	public final MaterialTextView txtPlaylistName;

	/**
	 * Public and unchecked: it stores whatever it is given, so nulls passed here are not caught
	 * the way bind catches them.
	 */
	public ActivitySinglePlaylistBinding(final ConstraintLayout rootView, final MaterialButton btnAddSongs, final MaterialButton btnBack, final RecyclerView recyclerPlaylistSongs, final MaterialTextView txtNoSongs, final MaterialTextView txtPlaylistName) {
		this.rootView = rootView;
		this.btnAddSongs = btnAddSongs;
		this.btnBack = btnBack;
		this.recyclerPlaylistSongs = recyclerPlaylistSongs;
		this.txtNoSongs = txtNoSongs;
		this.txtPlaylistName = txtPlaylistName;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	public static ActivitySinglePlaylistBinding inflate(@NonNull final LayoutInflater inflater) {
		// Inflated without a parent; the caller attaches the root.
		final View root = inflater.inflate(R.layout.activity_single_playlist, null, false);
		return bind(root);
	}

	/** Looks up every view; the exception names the first one that is missing. */
	public static ActivitySinglePlaylistBinding bind(@NonNull final View root) {
		// The 0 is never reported, because the block's first statement sets a real id before any
		// break can happen.
		int id = 0;
		// Each break skips the return and lands on the throw, carrying the id of the lookup that
		// failed.
		found: {
			id = R.id.btnAddSongs;
			final MaterialButton btnAddSongs = ViewBindings.findChildViewById(root, id);
			if (btnAddSongs == null) break found;
			id = R.id.btnBack;
			final MaterialButton btnBack = ViewBindings.findChildViewById(root, id);
			if (btnBack == null) break found;
			id = R.id.recyclerPlaylistSongs;
			final RecyclerView recyclerPlaylistSongs = ViewBindings.findChildViewById(root, id);
			if (recyclerPlaylistSongs == null) break found;
			id = R.id.txtNoSongs;
			final MaterialTextView txtNoSongs = ViewBindings.findChildViewById(root, id);
			if (txtNoSongs == null) break found;
			id = R.id.txtPlaylistName;
			final MaterialTextView txtPlaylistName = ViewBindings.findChildViewById(root, id);
			if (txtPlaylistName == null) break found;
			// The root is cast only after the lookups, so a wrong root class shows up as
			// ClassCastException only when all five children exist.
			return new ActivitySinglePlaylistBinding((ConstraintLayout) root, btnAddSongs, btnBack, recyclerPlaylistSongs, txtNoSongs, txtPlaylistName);
		}
		throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
	}
}
