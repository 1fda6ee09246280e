/*
 * Serves two layouts with one set of fields, told apart by variant. inflate builds variant 0 from
 * dialog_add_custom_sound: a CardView root, Cancel and Save buttons, the edtPresetName field and
 * txtCustom text. The other constructor builds variant 1 around a ConstraintLayout with a check
 * box, an icon and two texts. The paired getters read the same fields under each form's names, so
 * a getter belonging to one form returns whatever the other form stored there.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.RootBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import evbetra.app.speakerlouder90.R;

public final class DialogAddCustomSoundBinding implements RootBinding {
	/**
	 * A CardView in variant 0 and a ConstraintLayout in variant 1.
	 */
	public final ViewGroup rootView;

	/**
	 * The Cancel button in variant 0 and the check box in variant 1; both are Buttons.
	 */
	public final Button actionButton;

	public final View actionView;

	/**
	 * The edtPresetName edit field in variant 0; the last constructor argument in variant 1.
	 */
	public final TextView titleView;

	public final MaterialTextView messageView;

	public final int variant;

	/**
	 * Looks up btnCancel, btnSave, edtPresetName and txtCustom in that order, with id naming the
	 * one being looked up so the exception reports the first one missing.
	 */
	public static DialogAddCustomSoundBinding inflate(final LayoutInflater inflater) {
		final View root = inflater.inflate(R.layout.dialog_add_custom_sound, null, false);
		int id = R.id.btnCancel;
		final MaterialButton btnCancel = ViewBindings.findChildViewById(root, id);
		if (btnCancel != null) {
			id =  R.id.btnSave;
			final MaterialButton btnSave = ViewBindings.findChildViewById(root, id);
			if (btnSave != null) {
				id = R.id.edtPresetName;
				final TextInputEditText edtPresetName = ViewBindings.findChildViewById(root, id);
				if (edtPresetName != null) {
					id = R.id.txtCustom;
					final MaterialTextView txtCustom = ViewBindings.findChildViewById(root, id);
					if (txtCustom != null)
						return new DialogAddCustomSoundBinding((CardView)root, btnCancel, btnSave, edtPresetName, txtCustom);
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
	}
	public DialogAddCustomSoundBinding(final ConstraintLayout rootView,
							   final MaterialCheckBox cancelButton,
							   final ShapeableImageView okButton,
							   final MaterialTextView questionText,
							   final MaterialTextView titleText) {
		super();
		// Only this constructor sets variant 1, after which getRoot casts the root to
		// ConstraintLayout.
		this.variant = 1;
		this.rootView = rootView;
		this.actionButton = cancelButton;
		this.actionView = okButton;
		this.messageView = questionText;
		this.titleView = titleText;
	}

	public DialogAddCustomSoundBinding(final CardView rootView,final MaterialButton btnCancel,final MaterialButton btnSave, final TextInputEditText edtPresetName, final MaterialTextView txtCustom) {
		super();
		variant = 0;
		this.rootView = rootView;
		actionButton = btnCancel;
		actionView = btnSave;
		// Unlike variant 1, the fourth argument goes to titleView and the fifth to messageView.
		this.titleView = edtPresetName;
		this.messageView = txtCustom;
	}
	// The views under the names their users give them: dialog_add_custom_sound's for the CardView
	// form, item_app_list's for the ConstraintLayout form.

	public final ViewGroup getCardRoot() {
		return rootView;
	}

	public final Button getBtnCancel() {
		return actionButton;
	}

	public final View getBtnSave() {
		return actionView;
	}

	public final TextView getEdtPresetName() {
		return titleView;
	}

	public final MaterialTextView getTxtCustom() {
		return messageView;
	}

	public final Button getCheckBox() {
		return actionButton;
	}

	public final View getIvIcon() {
		return actionView;
	}

	public final MaterialTextView getTvAppName() {
		return messageView;
	}

	public final TextView getTvPackageName() {
		return titleView;
	}

	@Override
	public final View getRoot() {
		switch (variant) {
			default:
				return rootView;
			case 1:
				return (ConstraintLayout)rootView;
		}
	}
}
