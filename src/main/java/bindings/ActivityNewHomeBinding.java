/*
 * Holds the home screen's views, each stored by the constructor as given, and returns the root
 * layout from getRoot. Three fields are aliases that the constructor fills in itself rather than
 * taking as arguments. titleText is the same object as currentScreen, and floatingWidget and
 * header are both the same FloatButtonContainerBinding as floatButtonContainer. A change made
 * through any alias is therefore seen through the others.
 */
package bindings;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import evbetra.app.reloudly.custom.BottomItemView;

/**
 * Views of activity_new_home, the home screen. NewHomeActivity looks them up itself and builds
 * this.
 */
public final class ActivityNewHomeBinding implements ViewBinding {

	/**
	 * Private and reached only through getRoot.
	 */
	private final ConstraintLayout rootView;

	public final MaterialTextView btnNext;

	public final MaterialButton btnRemoveAds;

	public final MaterialButton btnSetting;

	public final ConstraintLayout clAnimHolder;

	public final ConstraintLayout clBubbleGuide;

	public final ConstraintLayout clBubbleGuideFour;

	public final ConstraintLayout clBubbleGuideThree;

	public final ConstraintLayout clBubbleGuideTwo;

	public final ConstraintLayout clUserGuide;

	public final BottomItemView cleanerFragmentNew;

	public final MaterialTextView currentScreen;

	public final CardView cv;

	public final BottomItemView edgeLightning;

	public final BottomItemView eqHolderFragment;

	/**
	 * A nested binding for the included floating-widget layout rather than a single view; its own
	 * getRoot gives that layout's root.
	 */
	public final FloatButtonContainerBinding floatButtonContainer;

	public final ShapeableImageView ivGifPlay;

	public final BottomItemView musicFragmentNew;

	public final MaterialTextView tvText;

	// The title and the floating-widget switch under the names the shared listeners use for them.
	public final MaterialTextView titleText;

	/**
	 * Not a separate argument, so floatingWidget.btnFloatingBubble and
	 * floatButtonContainer.btnFloatingBubble are the very same toggle.
	 */
	public final FloatButtonContainerBinding floatingWidget;

	public final FloatButtonContainerBinding header;

	/**
	 * Takes nineteen arguments in field order. The bubble-guide layouts come as Guide, Four,
	 * Three, Two rather than by number. Neighbours of one type, such as these ConstraintLayouts or
	 * the BottomItemViews, can be swapped with no compile error, so callers must follow this order
	 * exactly.
	 */
	public ActivityNewHomeBinding(final ConstraintLayout rootView, final MaterialTextView btnNext, final MaterialButton btnRemoveAds, final MaterialButton btnSetting, final ConstraintLayout clAnimHolder, final ConstraintLayout clBubbleGuide, final ConstraintLayout clBubbleGuideFour, final ConstraintLayout clBubbleGuideThree, final ConstraintLayout clBubbleGuideTwo, final ConstraintLayout clUserGuide, final BottomItemView cleanerFragmentNew, final MaterialTextView currentScreen, final CardView cv, final BottomItemView edgeLightning, final BottomItemView eqHolderFragment, final FloatButtonContainerBinding floatButtonContainer, final ShapeableImageView ivGifPlay, final BottomItemView musicFragmentNew, final MaterialTextView tvText) {
		this.rootView = rootView;
		this.btnNext = btnNext;
		this.btnRemoveAds = btnRemoveAds;
		this.btnSetting = btnSetting;
		this.clAnimHolder = clAnimHolder;
		this.clBubbleGuide = clBubbleGuide;
		this.clBubbleGuideFour = clBubbleGuideFour;
		this.clBubbleGuideThree = clBubbleGuideThree;
		this.clBubbleGuideTwo = clBubbleGuideTwo;
		this.clUserGuide = clUserGuide;
		this.cleanerFragmentNew = cleanerFragmentNew;
		this.currentScreen = currentScreen;
		this.cv = cv;
		this.edgeLightning = edgeLightning;
		this.eqHolderFragment = eqHolderFragment;
		this.floatButtonContainer = floatButtonContainer;
		this.ivGifPlay = ivGifPlay;
		this.musicFragmentNew = musicFragmentNew;
		this.tvText = tvText;
		// The aliases are set last from arguments that are already stored, so they always hold the
		// objects passed for currentScreen and floatButtonContainer; a null passed there leaves
		// the aliases null as well.
		this.titleText = currentScreen;
		this.floatingWidget = floatButtonContainer;
		this.header = floatButtonContainer;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

}
