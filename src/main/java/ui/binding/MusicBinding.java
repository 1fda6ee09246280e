/*
 * Gives typed access to the four controls of the music layout: inflate builds the view tree and
 * hands it to bind, which finds each child by id and passes them with the root to the constructor.
 * The fields are final and set once, so a binding stays tied to the one tree it was built from.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.viewbinding.ViewBindings;
import binding.RootBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import evbetra.app.speakerlouder90.R;

/**
 * Views of fragment_music, the older music screen (app.fragments.MusicFragment).
 */
public final class MusicBinding implements RootBinding {

	private final LinearLayout rootView;

	public final MaterialButton btnNext;

	public final MaterialButton btnPrevious;

	public final AppCompatToggleButton togglePlay;

	public final MaterialTextView tvMusicName;

	public MusicBinding(final LinearLayout rootView, final MaterialButton btnNext, final MaterialButton btnPrevious, final AppCompatToggleButton togglePlay, final MaterialTextView tvMusicName) {
		this.rootView = rootView;
		this.btnNext = btnNext;
		this.btnPrevious = btnPrevious;
		this.togglePlay = togglePlay;
		this.tvMusicName = tvMusicName;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	public static MusicBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
		// Inflating unattached and adding the view afterwards keeps root as the inflated layout
		// itself, so bind can cast it to LinearLayout; inflating attached would return the parent
		// instead.
		final View root = inflater.inflate(R.layout.fragment_music, parent, false);
		if (attachToParent && parent != null) parent.addView(root);
		return bind(root);
	}

	/** Looks up every view; the exception names the first one that is missing. */
	public static MusicBinding bind(@NonNull final View root) {
		// id is set before each lookup so the exception can name the view that failed; break found
		// leaves the block at the first missing view.
		int id = 0;
		found: {
			id = R.id.btn_next;
			final MaterialButton btnNext = ViewBindings.findChildViewById(root, id);
			if (btnNext == null) break found;
			id = R.id.btn_previous;
			final MaterialButton btnPrevious = ViewBindings.findChildViewById(root, id);
			if (btnPrevious == null) break found;
			id = R.id.toggle_play;
			final AppCompatToggleButton togglePlay = ViewBindings.findChildViewById(root, id);
			if (togglePlay == null) break found;
			id = R.id.tv_music_name;
			final MaterialTextView tvMusicName = ViewBindings.findChildViewById(root, id);
			if (tvMusicName == null) break found;
			// The cast requires the layout's top element to be a LinearLayout; any other root type
			// throws ClassCastException here.
			return new MusicBinding((LinearLayout) root, btnNext, btnPrevious, togglePlay, tvMusicName);
		}
		throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
	}
}
