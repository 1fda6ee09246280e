/*
 * Wraps the add-to-playlist dialog's card. inflate makes the tree without a parent and passes it
 * to bind, which finds the new-playlist button, the playlist list and the empty-state text in that
 * order. A binding comes back only when all three exist; otherwise a NullPointerException names
 * the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import binding.RootBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import evbetra.app.speakerlouder90.R;

/**
 * Views of dialog_playlist, the add-to-playlist dialog.
 */
public final class DialogPlaylistBinding implements RootBinding {

	private final CardView rootView;

	public final MaterialButton btnNewPlaylist;

	public final RecyclerView recyclerPlaylist;

	public final MaterialTextView txtNoPlaylist;

	/**
	 * No null checks here, so callers that skip bind must pass real views themselves.
	 */
	public DialogPlaylistBinding(final CardView rootView, final MaterialButton btnNewPlaylist, final RecyclerView recyclerPlaylist, final MaterialTextView txtNoPlaylist) {
		this.rootView = rootView;
		this.btnNewPlaylist = btnNewPlaylist;
		this.recyclerPlaylist = recyclerPlaylist;
		this.txtNoPlaylist = txtNoPlaylist;
	}

	@Override
	@NonNull
	public CardView getRoot() {
		return rootView;
	}

	public static DialogPlaylistBinding inflate(@NonNull final LayoutInflater inflater) {
		// Inflated without a parent; the caller attaches the root.
		final View root = inflater.inflate(R.layout.dialog_playlist, null, false);
		return bind(root);
	}

	/** Looks up every view; the exception names the first one that is missing. */
	public static DialogPlaylistBinding bind(@NonNull final View root) {
		// Never reported as 0, since id is set before the first lookup.
		int id = 0;
		found: {
			id = R.id.btnNewPlaylist;
			final MaterialButton btnNewPlaylist = ViewBindings.findChildViewById(root, id);
			if (btnNewPlaylist == null) break found;
			id = R.id.recyclerPlaylist;
			final RecyclerView recyclerPlaylist = ViewBindings.findChildViewById(root, id);
			if (recyclerPlaylist == null) break found;
			id = R.id.txtNoPlaylist;
			final MaterialTextView txtNoPlaylist = ViewBindings.findChildViewById(root, id);
			if (txtNoPlaylist == null) break found;
			// All three lookups passed at this point; the root must be a CardView or this cast
			// throws ClassCastException.
			return new DialogPlaylistBinding((CardView) root, btnNewPlaylist, recyclerPlaylist, txtNoPlaylist);
		}
		// Reached only through a break, with id naming the view that was not found.
		throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
	}
}
