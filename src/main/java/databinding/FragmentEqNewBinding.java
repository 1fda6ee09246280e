/*
 * Binds the advanced equaliser layout to typed fields. inflate builds the view tree, attaches it
 * only when asked and a parent exists, then passes it to bind. bind looks up twelve child views by
 * id in a fixed order and either returns a binding holding all of them or throws, naming the first
 * id it could not find. The root itself must be a ConstraintLayout, since bind casts it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import evbetra.app.reloudly.custom.EqBandsView;
import evbetra.app.reloudly.custom.EqSectionView;
import evbetra.app.speakerlouder90.R;

/**
 * Views of fragment_eq_new, the equaliser (advanced mode of the equaliser tab).
 */
public final class FragmentEqNewBinding implements ViewBinding {

	/**
	 * The root view that bind was given, returned by getRoot.
	 */
	private final ConstraintLayout rootView;

	public final EqBandsView bandsView;

	public final MaterialButton btnReset;

	public final MaterialButton btnSave;

	public final AppCompatSeekBar boostSeekBar;

	public final EqSectionView boostView;

	public final ShapeableImageView ivLeft;

	public final ShapeableImageView ivRight;

	public final AppCompatSeekBar levelSeekBar;

	public final EqSectionView levelView;

	public final MaterialTextView spinnerTitle;

	public final SwitchMaterial switchEq;

	public final ConstraintLayout topLayout;

	/**
	 * Public so a binding can also be built from views found elsewhere; no checks are made here,
	 * so a null argument is stored as it is.
	 */
	public FragmentEqNewBinding(final ConstraintLayout rootView, final EqBandsView bandsView, final MaterialButton btnReset, final MaterialButton btnSave, final AppCompatSeekBar boostSeekBar, final EqSectionView boostView, final ShapeableImageView ivLeft, final ShapeableImageView ivRight, final AppCompatSeekBar levelSeekBar, final EqSectionView levelView, final MaterialTextView spinnerTitle, final SwitchMaterial switchEq, final ConstraintLayout topLayout) {
		this.rootView = rootView;
		this.bandsView = bandsView;
		this.btnReset = btnReset;
		this.btnSave = btnSave;
		this.boostSeekBar = boostSeekBar;
		this.boostView = boostView;
		this.ivLeft = ivLeft;
		this.ivRight = ivRight;
		this.levelSeekBar = levelSeekBar;
		this.levelView = levelView;
		this.spinnerTitle = spinnerTitle;
		this.switchEq = switchEq;
		this.topLayout = topLayout;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * The layout is inflated with attach forced to false, so the parent still supplies layout
	 * params. The next line then adds the root by hand only when attachToParent is true and parent
	 * is not null. With a null parent the flag is ignored and the root stays detached.
	 */
	public static FragmentEqNewBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
		final View root = inflater.inflate(R.layout.fragment_eq_new, parent, false);
		if (attachToParent && parent != null) parent.addView(root);
		return bind(root);
	}

	/** Looks up every view; the exception names the first one that is missing. */
	public static FragmentEqNewBinding bind(@NonNull final View root) {
		// Set before each lookup, so when one fails and the block is left, id still names that
		// view.
		int id = 0;
		// Every failed lookup breaks out of this block to the throw below; only a full set of
		// twelve views reaches the return.
		found: {
			id = R.id.bands_view;
			final EqBandsView bandsView = ViewBindings.findChildViewById(root, id);
			if (bandsView == null) break found;
			id = R.id.btn_reset;
			final MaterialButton btnReset = ViewBindings.findChildViewById(root, id);
			if (btnReset == null) break found;
			id = R.id.btn_save;
			final MaterialButton btnSave = ViewBindings.findChildViewById(root, id);
			if (btnSave == null) break found;
			id = R.id.boost_seek_bar;
			final AppCompatSeekBar boostSeekBar = ViewBindings.findChildViewById(root, id);
			if (boostSeekBar == null) break found;
			id = R.id.boost_view;
			final EqSectionView boostView = ViewBindings.findChildViewById(root, id);
			if (boostView == null) break found;
			id = R.id.iv_left;
			final ShapeableImageView ivLeft = ViewBindings.findChildViewById(root, id);
			if (ivLeft == null) break found;
			id = R.id.iv_right;
			final ShapeableImageView ivRight = ViewBindings.findChildViewById(root, id);
			if (ivRight == null) break found;
			id = R.id.level_seek_bar;
			final AppCompatSeekBar levelSeekBar = ViewBindings.findChildViewById(root, id);
			if (levelSeekBar == null) break found;
			id = R.id.level_view;
			final EqSectionView levelView = ViewBindings.findChildViewById(root, id);
			if (levelView == null) break found;
			id = R.id.spinner_title;
			final MaterialTextView spinnerTitle = ViewBindings.findChildViewById(root, id);
			if (spinnerTitle == null) break found;
			id = R.id.switch_eq;
			final SwitchMaterial switchEq = ViewBindings.findChildViewById(root, id);
			if (switchEq == null) break found;
			id = R.id.top_layout;
			final ConstraintLayout topLayout = ViewBindings.findChildViewById(root, id);
			if (topLayout == null) break found;
			// The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
			return new FragmentEqNewBinding((ConstraintLayout) root, bandsView, btnReset, btnSave, boostSeekBar, boostView, ivLeft, ivRight, levelSeekBar, levelView, spinnerTitle, switchEq, topLayout);
		}
		// getResourceName turns the numeric id into its full resource name for the message; a
		// missing level bar, for example, is reported by the level_seek_bar resource name.
		throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
	}
}
