/*
 * Holds the views of a two-button question dialog under general-purpose types, along with a
 * variant tag. inflate builds variant 0 from dialog_delete_playlist, requiring btnCancel, btnOk,
 * txtDoYou and txtTitle in that order. The constructor also accepts other views and any variant,
 * and getRoot uses the tag to choose the cast it applies to the root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewbinding.ViewBindings;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.RootBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import evbetra.app.speakerlouder90.R;

public final class DeletePlaylistBinding implements RootBinding {

	public final Button cancelButton;

	public final View okButton;

	public final View questionText;

	public final View titleText;

	public final ViewGroup rootView;

	public final int variant;
	public static DeletePlaylistBinding inflate(final LayoutInflater inflater) {
		final View root = inflater.inflate(R.layout.dialog_delete_playlist, null, false);
		// id always holds the id being looked up, so the exception reports the first one missing.
		int id = R.id.btnCancel;
		final MaterialButton btnCancel = ViewBindings.findChildViewById(root, id);

		if (btnCancel != null) {
			id = R.id.btnOk;
			final MaterialButton btnOk = ViewBindings.findChildViewById(root, id);

			if (btnOk != null) {
				id = R.id.txtDoYou;
				final MaterialTextView txtDoYou = ViewBindings.findChildViewById(root, id);

				if (txtDoYou != null) {
					id = R.id.txtTitle;
					final MaterialTextView txtTitle = ViewBindings.findChildViewById(root, id);

					if (txtTitle != null)
						return new DeletePlaylistBinding((CardView)root, btnCancel, btnOk, txtDoYou, txtTitle, 0);
				}
			}
		}

		throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
	}

	public DeletePlaylistBinding(final ViewGroup root, final Button cancelButton, final View okButton, final View questionText, final View titleText, final int variant) {
		super();
		// The variant must match the root's type: getRoot casts to CardView for 0 and to
		// ConstraintLayout for anything else, throwing ClassCastException on a mismatch.
		this.variant = variant;
		this.rootView = root;
		this.cancelButton = cancelButton;
		this.okButton = okButton;
		this.questionText = questionText;
		this.titleText = titleText;
	}
	@Override
	public final View getRoot() {
		switch (variant) {
			case 0:
				return (CardView)rootView;
			default:
				return (ConstraintLayout)rootView;
		}
	}
}
