/*
 * Wraps the notification-access dialog's card. inflate creates it with no parent and hands it to
 * bind, which finds the two buttons and the help text in turn. bind returns a binding only if all
 * three exist; otherwise it throws with the first missing id's name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import binding.RootBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import evbetra.app.speakerlouder90.R;

/**
 * Views of dialog_access, the notification-access dialog.
 */
public final class DialogAccessBinding implements RootBinding {

	private final CardView rootView;

	public final MaterialButton btnAllow;

	public final MaterialButton btnCancel;

	public final MaterialTextView txtHelp;

	/**
	 * Stores its arguments without checks; only bind guarantees that the fields are non-null.
	 */
	public DialogAccessBinding(final CardView rootView, final MaterialButton btnAllow, final MaterialButton btnCancel, final MaterialTextView txtHelp) {
		this.rootView = rootView;
		this.btnAllow = btnAllow;
		this.btnCancel = btnCancel;
		this.txtHelp = txtHelp;
	}

	@Override
	@NonNull
	public CardView getRoot() {
		// Returns the CardView root for the dialog to display.
		return rootView;
	}

	public static DialogAccessBinding inflate(@NonNull final LayoutInflater inflater) {
		// Inflated without a parent; the caller attaches the root.
		final View root = inflater.inflate(R.layout.dialog_access, null, false);
		return bind(root);
	}

	/** Looks up every view; the exception names the first one that is missing. */
	public static DialogAccessBinding bind(@NonNull final View root) {
		int id = 0;
		// A break out of this block goes straight to the throw, with id still set to the lookup
		// that failed.
		found: {
			id = R.id.btnAllow;
			final MaterialButton btnAllow = ViewBindings.findChildViewById(root, id);
			if (btnAllow == null) break found;
			id = R.id.btnCancel;
			final MaterialButton btnCancel = ViewBindings.findChildViewById(root, id);
			if (btnCancel == null) break found;
			id = R.id.txtHelp;
			final MaterialTextView txtHelp = ViewBindings.findChildViewById(root, id);
			if (txtHelp == null) break found;
			// The cast requires the layout's root to be a CardView.
			return new DialogAccessBinding((CardView) root, btnAllow, btnCancel, txtHelp);
		}
		throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
	}
}
