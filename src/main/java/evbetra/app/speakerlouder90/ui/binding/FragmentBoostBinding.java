/*
 * Holds the views of the booster layout as public final fields, each set once by the constructor.
 * getRoot returns the ConstraintLayout at the top of that layout.
 */
package evbetra.app.speakerlouder90.ui.binding;

import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import evbetra.app.speakerlouder90.ui.BoostSeekBar;

/**
 * Views of fragment_boost, the older booster screen (app.fragments.BoosterFragment), which looks
 * them up itself and builds this.
 */
public final class FragmentBoostBinding implements ViewBinding {

	/**
	 * Kept private and reached only through getRoot, unlike the other views.
	 */
	private final ConstraintLayout rootView;

	public final RadioButton bRb0;

	public final RadioButton bRb100;

	public final RadioButton bRb30;

	public final RadioButton bRb60;

	public final MaterialButton btnStop;

	public final ConstraintLayout clCheckBooster;

	public final ConstraintLayout clCheckVolume;

	public final FrameLayout flAdMobBanner;

	public final ShapeableImageView ivLeft;

	public final ShapeableImageView ivLeftGif;

	public final ShapeableImageView ivRight;

	public final ShapeableImageView ivRightGif;

	public final RadioButton rb100;

	public final RadioButton rb30;

	public final RadioButton rb60;

	public final RadioButton rbMute;

	/**
	 * Typed as BoostSeekBar, so callers get CircularSeekBar's listener interface and the boost
	 * colour.
	 */
	public final BoostSeekBar seekBoost;

	/**
	 * A plain AppCompatSeekBar, unlike seekBoost, so it takes the platform's SeekBar change
	 * listener.
	 */
	public final AppCompatSeekBar seekVolume;

	public final MaterialTextView tvMax;

	/**
	 * Parameters come in alphabetical order of the field names after rootView, so bRb100 comes
	 * before bRb30, and rb100 before rb30. Many parameters share a type, so swapping two
	 * RadioButtons or two ShapeableImageViews still compiles and shows up only on screen. No
	 * argument is checked for null.
	 */
	public FragmentBoostBinding(final ConstraintLayout rootView, final RadioButton bRb0, final RadioButton bRb100, final RadioButton bRb30, final RadioButton bRb60, final MaterialButton btnStop, final ConstraintLayout clCheckBooster, final ConstraintLayout clCheckVolume, final FrameLayout flAdMobBanner, final ShapeableImageView ivLeft, final ShapeableImageView ivLeftGif, final ShapeableImageView ivRight, final ShapeableImageView ivRightGif, final RadioButton rb100, final RadioButton rb30, final RadioButton rb60, final RadioButton rbMute, final BoostSeekBar seekBoost, final AppCompatSeekBar seekVolume, final MaterialTextView tvMax) {
		this.rootView = rootView;
		this.bRb0 = bRb0;
		this.bRb100 = bRb100;
		this.bRb30 = bRb30;
		this.bRb60 = bRb60;
		this.btnStop = btnStop;
		this.clCheckBooster = clCheckBooster;
		this.clCheckVolume = clCheckVolume;
		this.flAdMobBanner = flAdMobBanner;
		this.ivLeft = ivLeft;
		this.ivLeftGif = ivLeftGif;
		this.ivRight = ivRight;
		this.ivRightGif = ivRightGif;
		this.rb100 = rb100;
		this.rb30 = rb30;
		this.rb60 = rb60;
		this.rbMute = rbMute;
		this.seekBoost = seekBoost;
		this.seekVolume = seekVolume;
		this.tvMax = tvMax;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

}
