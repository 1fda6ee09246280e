/*
 * Wraps the music tab's views. inflate builds the layout, optionally adds it to a parent, then
 * passes it to bind, which resolves five children in a fixed order. bind returns a binding only
 * when each child is found; otherwise it throws with the missing id's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import binding.RootBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import evbetra.app.speakerlouder90.R;

/**
 * Views of fragment_audio_player_new: the local audio list and the playlists of the music tab.
 */
public final class FragmentAudioPlayerNewBinding implements RootBinding {

	private final ConstraintLayout rootView;

	public final MaterialButton btnAllowStorage;

	public final MaterialButton btnCreatePlaylist;

	public final RecyclerView recyclerAudio;

	public final RecyclerView recyclerPlaylist;

	public final MaterialTextView txtNoSongs;

	/**
	 * Stores its arguments as given; only bind checks for nulls.
	 */
	public FragmentAudioPlayerNewBinding(final ConstraintLayout rootView, final MaterialButton btnAllowStorage, final MaterialButton btnCreatePlaylist, final RecyclerView recyclerAudio, final RecyclerView recyclerPlaylist, final MaterialTextView txtNoSongs) {
		this.rootView = rootView;
		this.btnAllowStorage = btnAllowStorage;
		this.btnCreatePlaylist = btnCreatePlaylist;
		this.recyclerAudio = recyclerAudio;
		this.recyclerPlaylist = recyclerPlaylist;
		this.txtNoSongs = txtNoSongs;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * The parent is passed to inflate only to supply layout parameters. Attaching is always left
	 * to the next line, so the returned root is the same either way.
	 */
	public static FragmentAudioPlayerNewBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
		final View root = inflater.inflate(R.layout.fragment_audio_player_new, parent, false);
		// Adds the root only when both conditions hold; with attachToParent true and a null
		// parent, the root is returned unattached instead of failing. Example: inflate(inflater,
		// container, true) adds the root to container, while inflate(inflater, null, true) returns
		// it detached.
		if (attachToParent && parent != null) parent.addView(root);
		return bind(root);
	}

	/** Looks up every view; the exception names the first one that is missing. */
	public static FragmentAudioPlayerNewBinding bind(@NonNull final View root) {
		int id = 0;
		// A break jumps past the return to the throw, keeping the id of the failed lookup.
		found: {
			id = R.id.btnAllowStorage;
			final MaterialButton btnAllowStorage = ViewBindings.findChildViewById(root, id);
			if (btnAllowStorage == null) break found;
			id = R.id.btnCreatePlaylist;
			final MaterialButton btnCreatePlaylist = ViewBindings.findChildViewById(root, id);
			if (btnCreatePlaylist == null) break found;
			id = R.id.recyclerAudio;
			final RecyclerView recyclerAudio = ViewBindings.findChildViewById(root, id);
			if (recyclerAudio == null) break found;
			id = R.id.recyclerPlaylist;
			final RecyclerView recyclerPlaylist = ViewBindings.findChildViewById(root, id);
			if (recyclerPlaylist == null) break found;
			id = R.id.txtNoSongs;
			final MaterialTextView txtNoSongs = ViewBindings.findChildViewById(root, id);
			if (txtNoSongs == null) break found;
			// Requires a ConstraintLayout root; a root of another class fails this cast.
			return new FragmentAudioPlayerNewBinding((ConstraintLayout) root, btnAllowStorage, btnCreatePlaylist, recyclerAudio, recyclerPlaylist, txtNoSongs);
		}
		throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
	}
}
