/*
 * One playlist row's views plus an int variant, all stored by the constructor as given with no
 * checks. getRoot returns the row's root layout, and as a RootBinding the row can be used wherever
 * a ViewBinding is taken.
 */
package bindings;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import binding.RootBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * One row of the playlist list (item_playlist_new). variant is kept as the caller gives it.
 */
public final class ItemPlaylistNewBinding implements RootBinding {

	private final ConstraintLayout rootView;

	public final ShapeableImageView imgDelete;

	public final ShapeableImageView ivIcon;

	public final MaterialTextView txtPlaylistName;

	/**
	 * Nothing in this class reads it.
	 */
	public final int variant;

	public ItemPlaylistNewBinding(final ConstraintLayout rootView, final ShapeableImageView imgDelete, final ShapeableImageView ivIcon, final MaterialTextView txtPlaylistName, final int variant) {
		this.rootView = rootView;
		this.imgDelete = imgDelete;
		this.ivIcon = ivIcon;
		this.txtPlaylistName = txtPlaylistName;
		this.variant = variant;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

}
