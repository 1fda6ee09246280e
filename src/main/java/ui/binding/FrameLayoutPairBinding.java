/*
 * Holds two FrameLayouts; getRoot returns leftContainer, typed as FrameLayout, so rightContainer
 * is reached only through its field.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import binding.RootBinding;

public final class FrameLayoutPairBinding implements RootBinding {

	public final FrameLayout leftContainer;
	public final FrameLayout rightContainer;

	public FrameLayoutPairBinding(final FrameLayout leftContainer, final FrameLayout rightContainer) {
		super();
		this.leftContainer = leftContainer;
		this.rightContainer = rightContainer;
	}


	@Override
	public final FrameLayout getRoot() {
		return leftContainer;
	}
}
