/*
 * Groups the views of the floating expanded panel behind typed fields. There is no inflate or bind
 * here. The constructor stores whatever it receives without checks, so the caller must pass the
 * real views, including the ConstraintLayout root that getRoot returns.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import evbetra.app.reloudly.custom.BoostSeekBarNew;

/**
 * Views of layout_floating_expanded, the sound service's expanded panel with its boost bar.
 * SoundService looks them up itself and builds this.
 */
public final class ExpandedBinding implements ViewBinding {

	private final ConstraintLayout rootView;

	public final CardView cvExpanded;

	public final BoostSeekBarNew seekBarBoost;

	public final MaterialTextView tvOpen;

	public final MaterialTextView txtMax;

	public final MaterialTextView txtMin;

	public final View viewMax;

	public final View viewMin;

	/**
	 * Argument order matters: txtMax, txtMin, viewMax and viewMin share types, so swapping them
	 * still compiles but binds the wrong views.
	 */
	public ExpandedBinding(final ConstraintLayout rootView, final CardView cvExpanded, final BoostSeekBarNew seekBarBoost, final MaterialTextView tvOpen, final MaterialTextView txtMax, final MaterialTextView txtMin, final View viewMax, final View viewMin) {
		this.rootView = rootView;
		this.cvExpanded = cvExpanded;
		this.seekBarBoost = seekBarBoost;
		this.tvOpen = tvOpen;
		this.txtMax = txtMax;
		this.txtMin = txtMin;
		this.viewMax = viewMax;
		this.viewMin = viewMin;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

}
