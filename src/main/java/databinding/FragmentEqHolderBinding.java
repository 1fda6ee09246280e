/*
 * Holds the equaliser holder screen's views as final references, set once through the public
 * constructor; nothing is looked up or checked here, so every view must be passed in, and getRoot
 * returns the ScrollView given first.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Views of fragment_eq_holder, the equaliser tab with its Basic / Advanced switch.
 * EqHolderFragment looks them up itself and builds this.
 */
public final class FragmentEqHolderBinding implements ViewBinding {

	/**
	 * The view getRoot returns; scrollView is a separate field set from its own argument.
	 */
	private final ScrollView rootView;

	public final MaterialButton btnAdvanceEq;

	public final MaterialButton btnBasicEq;

	public final FrameLayout flAdMobBanner;

	public final ScrollView scrollView;

	public FragmentEqHolderBinding(final ScrollView rootView, final MaterialButton btnAdvanceEq, final MaterialButton btnBasicEq, final FrameLayout flAdMobBanner, final ScrollView scrollView) {
		this.rootView = rootView;
		this.btnAdvanceEq = btnAdvanceEq;
		this.btnBasicEq = btnBasicEq;
		this.flAdMobBanner = flAdMobBanner;
		this.scrollView = scrollView;
	}

	@Override
	@NonNull
	public ScrollView getRoot() {
		return rootView;
	}

}
