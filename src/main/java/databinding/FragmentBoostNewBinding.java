/*
 * Wraps the booster screen's views. There is no inflate here: bind takes a tree built elsewhere
 * and resolves thirteen children in a fixed order. It returns a binding only when each child is
 * found; otherwise it throws naming the first missing id. The constructor also copies the circular
 * boost bar into a second field, so both names point at one view.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import evbetra.app.reloudly.custom.CircularSeekBarNew;
import evbetra.app.speakerlouder90.R;

/**
 * Views of fragment_boost_new, the booster (basic mode of the equaliser tab).
 */
public final class FragmentBoostNewBinding implements ViewBinding {

	/**
	 * Root of the tree passed to bind, cast to ConstraintLayout there.
	 */
	private final ConstraintLayout rootView;

	public final MaterialButton btnStop;

	public final ShapeableImageView ivLeft;

	public final ShapeableImageView ivRight;

	public final RecyclerView rvBoostPresets;

	public final RecyclerView rvSoundPresets;

	/**
	 * Same object as boostSeekBar, so changes made through either name affect the one view.
	 */
	public final CircularSeekBarNew seekBoostNew;

	public final AppCompatSeekBar seekVolume;

	public final NestedScrollView slider;

	public final MaterialTextView tvVolumePer;

	public final MaterialTextView txtMax;

	public final MaterialTextView txtMin;

	public final View viewMax;

	public final View viewMin;

	// The boost bar under the name the preset coroutines use for it.
	public final CircularSeekBarNew boostSeekBar;

	/**
	 * Public and unchecked; calling it directly skips the null checks that bind performs.
	 */
	public FragmentBoostNewBinding(final ConstraintLayout rootView, final MaterialButton btnStop, final ShapeableImageView ivLeft, final ShapeableImageView ivRight, final RecyclerView rvBoostPresets, final RecyclerView rvSoundPresets, final CircularSeekBarNew seekBoostNew, final AppCompatSeekBar seekVolume, final NestedScrollView slider, final MaterialTextView tvVolumePer, final MaterialTextView txtMax, final MaterialTextView txtMin, final View viewMax, final View viewMin) {
		this.rootView = rootView;
		this.btnStop = btnStop;
		this.ivLeft = ivLeft;
		this.ivRight = ivRight;
		this.rvBoostPresets = rvBoostPresets;
		this.rvSoundPresets = rvSoundPresets;
		this.seekBoostNew = seekBoostNew;
		this.seekVolume = seekVolume;
		this.slider = slider;
		this.tvVolumePer = tvVolumePer;
		this.txtMax = txtMax;
		this.txtMin = txtMin;
		this.viewMax = viewMax;
		this.viewMin = viewMin;
		// Assigned from the parameter rather than looked up again, so the alias can never point at
		// a different view than seekBoostNew.
		this.boostSeekBar = seekBoostNew;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	/** Looks up every view; the exception names the first one that is missing. */
	public static FragmentBoostNewBinding bind(@NonNull final View root) {
		// Starts at 0 but is overwritten before the first lookup, so the exception never names id
		// 0.
		int id = 0;
		found: {
			id = R.id.btn_stop;
			final MaterialButton btnStop = ViewBindings.findChildViewById(root, id);
			if (btnStop == null) break found;
			id = R.id.iv_left;
			final ShapeableImageView ivLeft = ViewBindings.findChildViewById(root, id);
			if (ivLeft == null) break found;
			id = R.id.iv_right;
			final ShapeableImageView ivRight = ViewBindings.findChildViewById(root, id);
			if (ivRight == null) break found;
			id = R.id.rv_boost_presets;
			final RecyclerView rvBoostPresets = ViewBindings.findChildViewById(root, id);
			if (rvBoostPresets == null) break found;
			id = R.id.rv_sound_presets;
			final RecyclerView rvSoundPresets = ViewBindings.findChildViewById(root, id);
			if (rvSoundPresets == null) break found;
			// Found as CircularSeekBarNew; a view with this id but another class fails with
			// ClassCastException at this assignment.
			id = R.id.seek_boost_new;
			final CircularSeekBarNew seekBoostNew = ViewBindings.findChildViewById(root, id);
			if (seekBoostNew == null) break found;
			id = R.id.seek_volume;
			final AppCompatSeekBar seekVolume = ViewBindings.findChildViewById(root, id);
			if (seekVolume == null) break found;
			id = R.id.slider;
			final NestedScrollView slider = ViewBindings.findChildViewById(root, id);
			if (slider == null) break found;
			id = R.id.tv_volume_per;
			final MaterialTextView tvVolumePer = ViewBindings.findChildViewById(root, id);
			if (tvVolumePer == null) break found;
			id = R.id.txt_max;
			final MaterialTextView txtMax = ViewBindings.findChildViewById(root, id);
			if (txtMax == null) break found;
			id = R.id.txt_min;
			final MaterialTextView txtMin = ViewBindings.findChildViewById(root, id);
			if (txtMin == null) break found;
			// These two are typed as plain View, so any view class with these ids is accepted.
			id = R.id.view_max;
			final View viewMax = ViewBindings.findChildViewById(root, id);
			if (viewMax == null) break found;
			id = R.id.view_min;
			final View viewMin = ViewBindings.findChildViewById(root, id);
			if (viewMin == null) break found;
			// Reached only after all thirteen lookups have succeeded.
			return new FragmentBoostNewBinding((ConstraintLayout) root, btnStop, ivLeft, ivRight, rvBoostPresets, rvSoundPresets, seekBoostNew, seekVolume, slider, tvVolumePer, txtMax, txtMin, viewMax, viewMin);
		}
		// Example: if seek_volume is missing, the six earlier views are found and id holds
		// R.id.seek_volume. The break then lands here, and that resource name appears in the
		// message.
		throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
	}
}
