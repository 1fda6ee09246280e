/*
 * Wraps a single ShapeableImageView as its own root; getRoot returns it typed as
 * ShapeableImageView, so callers need no cast.
 */
package ui.binding;

import android.view.View;

import binding.RootBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeImageBinding implements RootBinding {
	public final ShapeableImageView imageView;

	public ShapeImageBinding(final ShapeableImageView root) {
		super();
		imageView = root;
	}
	@Override
	public final ShapeableImageView getRoot() {
		return imageView;
	}
}
