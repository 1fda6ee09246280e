/*
 * Holds the border settings' views under their layout names, plus several second names for the
 * same objects. The constructor takes every view as an argument without null checks, stores each
 * one, then copies some of them into the alias fields. There is no lookup here, so the caller
 * decides which view fills each slot. getRoot returns the scroll-view root.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import evbetra.app.reloudly.custom.LockableScrollView;
import evbetra.app.reloudly.custom.joystick.JoyStickView;

/**
 * Views of fragment_edge_border, the border settings (EdgeBorderFragment). The fragment looks
 * them up itself and builds this. Some listeners know sections under other names; those fields
 * hold the same views.
 */
public final class FragmentEdgeBorderBinding implements ViewBinding {

	/**
	 * The root is a LockableScrollView rather than a plain layout, and getRoot returns it with
	 * that type.
	 */
	private final LockableScrollView rootView;

	public final ConstraintLayout clCapsuleConfig;

	public final ConstraintLayout clCapsuleType;

	public final ConstraintLayout clCircularType;

	public final ConstraintLayout clFullScreen;

	public final ConstraintLayout clHoleSetting;

	public final ConstraintLayout clHoleSize;

	public final ConstraintLayout clNotchScreen;

	public final ConstraintLayout clNotchSetting;

	public final ConstraintLayout clPunchHoleScreen;

	public final FrameLayout flAdMobBanner;

	public final ShapeableImageView ivDown;

	public final ShapeableImageView ivLeft;

	public final ShapeableImageView ivRight;

	public final ShapeableImageView ivUp;

	public final JoyStickView joystick;

	public final AppCompatSeekBar seekBottomScreen;

	public final AppCompatSeekBar seekBottomWidth;

	public final AppCompatSeekBar seekHoleSize;

	public final AppCompatSeekBar seekNotchBottomRadius;

	public final AppCompatSeekBar seekNotchHeight;

	public final AppCompatSeekBar seekNotchTopRadius;

	public final AppCompatSeekBar seekSpeed;

	public final AppCompatSeekBar seekTopScreen;

	public final AppCompatSeekBar seekTopWidth;

	public final AppCompatSeekBar seekWidth;

	public final SwitchCompat switchEdgeLightning;

	// The full-screen choice.
	public final ConstraintLayout clNormalScreen;

	// The notch section.
	public final ConstraintLayout notchSettingsLayout;

	// The punch-hole section.
	public final ConstraintLayout holeSettingsLayout;

	// Shown when the notch is chosen: the notch section.
	public final ConstraintLayout holeOptions;

	// Hidden when the notch is chosen: the punch-hole section.
	public final ConstraintLayout shapeOptions;

	// The circle hole's size bar and the capsule hole's bars.
	public final ConstraintLayout circularOptions;

	/**
	 * The capsule section, set from clCapsuleConfig, so it is that same view.
	 */
	public final ConstraintLayout capsuleOptions;

	// The notch's bottom-radius bar.
	public final AppCompatSeekBar seekBar;

	/**
	 * Parameter order must match the field list. Many neighbouring parameters share a type, so a
	 * swapped pair compiles and silently binds the wrong view.
	 */
	public FragmentEdgeBorderBinding(final LockableScrollView rootView, final ConstraintLayout clCapsuleConfig,
			final ConstraintLayout clCapsuleType, final ConstraintLayout clCircularType, final ConstraintLayout clFullScreen,
			final ConstraintLayout clHoleSetting, final ConstraintLayout clHoleSize, final ConstraintLayout clNotchScreen,
			final ConstraintLayout clNotchSetting, final ConstraintLayout clPunchHoleScreen, final FrameLayout flAdMobBanner,
			final ShapeableImageView ivDown, final ShapeableImageView ivLeft, final ShapeableImageView ivRight,
			final ShapeableImageView ivUp, final JoyStickView joystick, final AppCompatSeekBar seekBottomScreen,
			final AppCompatSeekBar seekBottomWidth, final AppCompatSeekBar seekHoleSize,
			final AppCompatSeekBar seekNotchBottomRadius, final AppCompatSeekBar seekNotchHeight,
			final AppCompatSeekBar seekNotchTopRadius, final AppCompatSeekBar seekSpeed,
			final AppCompatSeekBar seekTopScreen, final AppCompatSeekBar seekTopWidth, final AppCompatSeekBar seekWidth,
			final SwitchCompat switchEdgeLightning) {
		this.rootView = rootView;
		this.clCapsuleConfig = clCapsuleConfig;
		this.clCapsuleType = clCapsuleType;
		this.clCircularType = clCircularType;
		this.clFullScreen = clFullScreen;
		this.clHoleSetting = clHoleSetting;
		this.clHoleSize = clHoleSize;
		this.clNotchScreen = clNotchScreen;
		this.clNotchSetting = clNotchSetting;
		this.clPunchHoleScreen = clPunchHoleScreen;
		this.flAdMobBanner = flAdMobBanner;
		this.ivDown = ivDown;
		this.ivLeft = ivLeft;
		this.ivRight = ivRight;
		this.ivUp = ivUp;
		this.joystick = joystick;
		this.seekBottomScreen = seekBottomScreen;
		this.seekBottomWidth = seekBottomWidth;
		this.seekHoleSize = seekHoleSize;
		this.seekNotchBottomRadius = seekNotchBottomRadius;
		this.seekNotchHeight = seekNotchHeight;
		this.seekNotchTopRadius = seekNotchTopRadius;
		this.seekSpeed = seekSpeed;
		this.seekTopScreen = seekTopScreen;
		this.seekTopWidth = seekTopWidth;
		this.seekWidth = seekWidth;
		this.switchEdgeLightning = switchEdgeLightning;
		// From here on, each field is set from a parameter already stored above, never from a new
		// lookup, so an alias and its source are the same object.
		this.clNormalScreen = clFullScreen;
		this.notchSettingsLayout = clNotchSetting;
		this.holeSettingsLayout = clHoleSetting;
		// holeOptions and notchSettingsLayout are one view, as are shapeOptions and
		// holeSettingsLayout below; hiding the view through one name hides it for the other.
		this.holeOptions = clNotchSetting;
		this.shapeOptions = clHoleSetting;
		// circularOptions is clHoleSize and capsuleOptions is clCapsuleConfig, so visibility
		// changed through either name shows up on the original field.
		this.circularOptions = clHoleSize;
		this.capsuleOptions = clCapsuleConfig;
		// seekBar and seekNotchBottomRadius are one bar, so a change listener set through one name
		// replaces a listener set through the other.
		this.seekBar = seekNotchBottomRadius;
	}

	@Override
	@NonNull
	public LockableScrollView getRoot() {
		// Typed as LockableScrollView so callers get that class without a cast.
		return rootView;
	}
}
