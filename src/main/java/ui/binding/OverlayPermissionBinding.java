/*
 * Holds the views of dialog_overlay_permission that callers use: the negative and positive
 * buttons, the message and title texts, and the inner layout2 wrapped with its tv_msg as a
 * ConstraintLabelBinding. inflate checks each required view in a fixed order, from the buttons
 * through every child expected inside layout2 to tv_msg and tv_title under the root. It throws a
 * NullPointerException naming the first one absent, and many of the views it checks are not kept.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import binding.RootBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import evbetra.app.speakerlouder90.R;

public final class OverlayPermissionBinding implements RootBinding {
	public final ConstraintLayout root;

	public final MaterialButton negativeButton;
	/**
	 * The inner layout2 together with the tv_msg found inside it.
	 */
	public final ConstraintLabelBinding contentLayout;

	public final MaterialTextView messageText, titleText;

	public final MaterialButton positiveButton;

	/**
	 * Both the root and layout2 are cast to ConstraintLayout, so another root type fails with
	 * ClassCastException rather than NullPointerException.
	 */
	public static OverlayPermissionBinding inflate(final LayoutInflater inflater) {
		final View root = inflater.inflate(R.layout.dialog_overlay_permission, null, false);
		int id = R.id.btn_negative;
		final MaterialButton btnNegative = ViewBindings.findChildViewById(root, id);

		if (btnNegative != null) {
			id = R.id.btn_positive;
			final MaterialButton btnPositive = ViewBindings.findChildViewById(root, id);

			if (btnPositive != null) {
				id = R.id.layout2;
				// Every lookup after this one, up to the first tv_msg, searches only inside
				// layout2.
				final View layout2 = ViewBindings.findChildViewById(root, id);

				if (layout2 != null) {
					id = R.id.animationView;
					// The animation, images, guidelines, layouts, texts and switches below must
					// all exist for inflate to succeed, though none of them is stored.
					final LottieAnimationView animationView = ViewBindings.findChildViewById(layout2, id);

					if (animationView != null) {
						id = R.id.appCompatImageView;
						final ShapeableImageView appCompatImageView = ViewBindings.findChildViewById(layout2, id);

						if (appCompatImageView != null) {
							id = R.id.appCompatImageView2;
							final AppCompatImageView    appCompatImageView2 = ViewBindings.findChildViewById(layout2, id);

							if (appCompatImageView2 != null) {
								id = R.id.appCompatImageView3;
								final AppCompatImageView    appCompatImageView3 = ViewBindings.findChildViewById(layout2, id);

								if (appCompatImageView3 != null) {
									id = R.id.begin;
									final Guideline         begin = ViewBindings.findChildViewById(layout2, id);

									if (begin != null) {
										// This id constant comes from a library's R class, not the
										// app's.
										id = com.applovin.sdk.R.id.end;
										final Guideline end = ViewBindings.findChildViewById(layout2, id);

										if (end != null) {
											id = R.id.layout1;
											final ConstraintLayout  layout1 = ViewBindings.findChildViewById(layout2, id);

											if (layout1 != null) {
												id = R.id.layout2;
												// findChildViewById skips the view it searches from,
												// so this lookup needs a second view with the
												// layout2 id nested inside layout2.
												final ConstraintLayout  layout22 = ViewBindings.findChildViewById(layout2, id);

												if (layout22 != null) {
													id = R.id.materialTextView;
													final MaterialTextView  materialTextView = ViewBindings.findChildViewById(layout2, id);

													if (materialTextView != null) {
														id = R.id.materialTextView2;
														final MaterialTextView  materialTextView2 = ViewBindings.findChildViewById(layout2, id);

														if (materialTextView2 != null) {
															id = R.id.materialTextView3;
															final MaterialTextView  materialTextView3 = ViewBindings.findChildViewById(layout2, id);

															if (materialTextView3 != null) {
																id = R.id.switchMaterial;
																final SwitchMaterial    switchMaterial = ViewBindings.findChildViewById(layout2, id);

																if (switchMaterial != null) {
																	id = R.id.switchMaterial2;
																	final SwitchMaterial    switchMaterial2 = ViewBindings.findChildViewById(layout2, id);

																	if (switchMaterial2 != null) {
																		id = R.id.switchMaterial3;
																		final SwitchMaterial    switchMaterial3 = ViewBindings.findChildViewById(layout2, id);

																		if (switchMaterial3 != null) {
																			id = R.id.tv_msg;
																			final MaterialTextView  tvMsg = ViewBindings.findChildViewById(layout2, id);

																			if (tvMsg != null) {
																				// The binding is built before the root-level checks
																				// below, and it is dropped if one of them fails.
																				final ConstraintLabelBinding binding = new ConstraintLabelBinding((ConstraintLayout)layout2, tvMsg);
																				id = R.id.tv_msg;
																				// This tv_msg lookup starts from the root rather
																				// than from layout2, and its result becomes
																				// messageText.
																				final MaterialTextView tvMsg2 = ViewBindings.findChildViewById(root, id);

																				if (tvMsg2 != null) {
																					id = R.id.tv_title;
																					final MaterialTextView tvTitle = ViewBindings.findChildViewById(root, id);

																					if (tvTitle != null)
																						return new OverlayPermissionBinding((ConstraintLayout)root, btnNegative, btnPositive, binding, tvMsg2, tvTitle);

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
									}
								}
							}
						}
					}
				}
			}
		}

		// id is updated before each lookup, so the message names the first view missing; if
		// switchMaterial2 is absent, the name given is switchMaterial2's and the later views are
		// not checked.
		throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
	}

	/**
	 * tvMsg2, the tv_msg found from the root, becomes messageText; the tv_msg inside layout2 is
	 * reached through contentLayout.
	 */
	public OverlayPermissionBinding(final ConstraintLayout rootView, final MaterialButton btnNegative, final MaterialButton btnPositive, final ConstraintLabelBinding contentLayout, final MaterialTextView tvMsg2, final MaterialTextView tvTitle) {
		super();
		root = rootView;
		negativeButton = btnNegative;
		positiveButton = btnPositive;
		this.contentLayout = contentLayout;
		messageText = tvMsg2;
		titleText = tvTitle;
	}

	@Override
	public final View getRoot() {
		return root;
	}
}
