/*
 * Binds one row of an audio list. inflate inflates the row without attaching it, adds it to parent
 * only when asked and when parent is not null, and hands it to bind. bind looks up the five row
 * views by id in order and returns a binding holding them, or throws naming the first id it could
 * not find. bind also works on a row view that was inflated elsewhere.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import binding.RootBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import evbetra.app.speakerlouder90.R;

/**
 * One row of an audio list (item_music_list_new): cover, title, path, duration and the more button.
 */
public final class ItemMusicListNewBinding implements RootBinding {

	/**
	 * Set by casting the view given to bind, so that view must be a ConstraintLayout.
	 */
	private final ConstraintLayout rootView;

	public final ShapeableImageView imgMore;

	public final ShapeableImageView ivIcon;

	public final AppCompatTextView txtDuration;

	public final MaterialTextView txtFilePath;

	public final MaterialTextView txtSongTitle;

	public ItemMusicListNewBinding(final ConstraintLayout rootView, final ShapeableImageView imgMore, final ShapeableImageView ivIcon, final AppCompatTextView txtDuration, final MaterialTextView txtFilePath, final MaterialTextView txtSongTitle) {
		this.rootView = rootView;
		this.imgMore = imgMore;
		this.ivIcon = ivIcon;
		this.txtDuration = txtDuration;
		this.txtFilePath = txtFilePath;
		this.txtSongTitle = txtSongTitle;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	public static ItemMusicListNewBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
		// Passing false keeps the parent's layout params while the next line does the adding, so
		// bind always receives the row itself and never the parent.
		final View root = inflater.inflate(R.layout.item_music_list_new, parent, false);
		if (attachToParent && parent != null) parent.addView(root);
		return bind(root);
	}

	/** Looks up every view; the exception names the first one that is missing. */
	public static ItemMusicListNewBinding bind(@NonNull final View root) {
		// The first assignment is replaced at once; id is reset before each lookup, so the throw
		// below names the view that was missing.
		int id = 0;
		found: {
			id = R.id.imgMore;
			final ShapeableImageView imgMore = ViewBindings.findChildViewById(root, id);
			if (imgMore == null) break found;
			id = R.id.iv_icon;
			final ShapeableImageView ivIcon = ViewBindings.findChildViewById(root, id);
			if (ivIcon == null) break found;
			id = R.id.txtDuration;
			final AppCompatTextView txtDuration = ViewBindings.findChildViewById(root, id);
			if (txtDuration == null) break found;
			id = R.id.txtFilePath;
			final MaterialTextView txtFilePath = ViewBindings.findChildViewById(root, id);
			if (txtFilePath == null) break found;
			id = R.id.txtSongTitle;
			final MaterialTextView txtSongTitle = ViewBindings.findChildViewById(root, id);
			if (txtSongTitle == null) break found;
			// Reached only when all five lookups found their view.
			return new ItemMusicListNewBinding((ConstraintLayout) root, imgMore, ivIcon, txtDuration, txtFilePath, txtSongTitle);
		}
		throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
	}
}
