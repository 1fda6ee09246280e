/*
 * Collects the settings screen's views after one inflation, so screen code reads typed fields
 * instead of searching the tree. inflate builds the layout, then resolves twelve children by id in
 * a fixed order. The first null ends the chain and throws a NullPointerException carrying that
 * id's resource name, so a binding is only ever created with every field set. getRoot returns the
 * stored root for display.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import evbetra.app.speakerlouder90.R;

/**
 * Views of activity_setting, the settings screen (SettingActivity).
 */
public final class ActivitySettingBinding implements ViewBinding {

	/**
	 * Kept private and exposed only through getRoot. inflate casts the inflated root to
	 * ConstraintLayout, so a layout with another root class fails there with ClassCastException.
	 */
	private final ConstraintLayout rootView;

	public final MaterialButton btnBack;

	public final SwitchMaterial switchFloating;

	/**
	 * These ten text views are filled in the order inflate looks them up, after the button and the
	 * switch; none can be null in a built binding.
	 */
	public final MaterialTextView tvExclude;

	public final MaterialTextView tvMaxBoost;

	public final MaterialTextView tvPersonalizedAds;

	public final MaterialTextView tvPrivacy;

	public final MaterialTextView tvRate;

	public final MaterialTextView tvRemoveAds;

	public final MaterialTextView tvShare;

	public final MaterialTextView tvSupport;

	public final MaterialTextView tvTerm;

	public final MaterialTextView tvVersion;

	/**
	 * Private, so inflate is the only way to get an instance and no caller can build a binding
	 * with a null field.
	 */
	private ActivitySettingBinding(final ConstraintLayout rootView, final MaterialButton btnBack,
			final SwitchMaterial switchFloating, final MaterialTextView tvExclude,
			final MaterialTextView tvMaxBoost, final MaterialTextView tvPersonalizedAds,
			final MaterialTextView tvPrivacy, final MaterialTextView tvRate,
			final MaterialTextView tvRemoveAds, final MaterialTextView tvShare,
			final MaterialTextView tvSupport, final MaterialTextView tvTerm,
			final MaterialTextView tvVersion) {
		this.rootView = rootView;
		this.btnBack = btnBack;
		this.switchFloating = switchFloating;
		this.tvExclude = tvExclude;
		this.tvMaxBoost = tvMaxBoost;
		this.tvPersonalizedAds = tvPersonalizedAds;
		this.tvPrivacy = tvPrivacy;
		this.tvRate = tvRate;
		this.tvRemoveAds = tvRemoveAds;
		this.tvShare = tvShare;
		this.tvSupport = tvSupport;
		this.tvTerm = tvTerm;
		this.tvVersion = tvVersion;
	}

	/**
	 * Worked case: if tv_rate were absent, the first six lookups succeed and id becomes
	 * R.id.tv_rate. That lookup returns null, every enclosing if is skipped, and the throw reports
	 * tv_rate's resource name.
	 */
	public static ActivitySettingBinding inflate(final LayoutInflater inflater) {
		// Inflated without a parent; the activity sets the root as its content view.
		final View root = inflater.inflate(R.layout.activity_setting, null, false);
		// id is set before each lookup, so the exception names the first view that came back null.
		int id = R.id.btn_back;
		// The view type is taken from the variable, so a view with this id but another class ends
		// in ClassCastException, not the missing-view message.
		final MaterialButton btnBack = ViewBindings.findChildViewById(root, id);
		if (btnBack != null) {
			id = R.id.switch_floating;
			final SwitchMaterial switchFloating = ViewBindings.findChildViewById(root, id);
			if (switchFloating != null) {
				id = R.id.tv_exclude;
				final MaterialTextView tvExclude = ViewBindings.findChildViewById(root, id);
				if (tvExclude != null) {
					id = R.id.tv_max_boost;
					final MaterialTextView tvMaxBoost = ViewBindings.findChildViewById(root, id);
					if (tvMaxBoost != null) {
						id = R.id.tv_personalized_ads;
						final MaterialTextView tvPersonalizedAds = ViewBindings.findChildViewById(root, id);
						if (tvPersonalizedAds != null) {
							id = R.id.tv_privacy;
							final MaterialTextView tvPrivacy = ViewBindings.findChildViewById(root, id);
							if (tvPrivacy != null) {
								id = R.id.tv_rate;
								final MaterialTextView tvRate = ViewBindings.findChildViewById(root, id);
								if (tvRate != null) {
									id = R.id.tv_remove_ads;
									final MaterialTextView tvRemoveAds = ViewBindings.findChildViewById(root, id);
									if (tvRemoveAds != null) {
										id = R.id.tv_share;
										final MaterialTextView tvShare = ViewBindings.findChildViewById(root, id);
										if (tvShare != null) {
											id = R.id.tv_support;
											final MaterialTextView tvSupport = ViewBindings.findChildViewById(root, id);
											if (tvSupport != null) {
												id = R.id.tv_term;
												final MaterialTextView tvTerm = ViewBindings.findChildViewById(root, id);
												if (tvTerm != null) {
													id = R.id.tv_version;
													final MaterialTextView tvVersion = ViewBindings.findChildViewById(root, id);
													// Only at this point are all twelve lookups known to
													// be non-null.
													if (tvVersion != null)
														return new ActivitySettingBinding((ConstraintLayout) root, btnBack,
																switchFloating, tvExclude, tvMaxBoost, tvPersonalizedAds,
																tvPrivacy, tvRate, tvRemoveAds, tvShare, tvSupport, tvTerm,
																tvVersion);
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached when any required lookup returns null.
		throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		// Returns the same root on every call; the field is final and never replaced.
		return rootView;
	}
}
