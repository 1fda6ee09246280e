/*
 * Holds the views of dialog_create_playlist. inflate finds the Cancel button, the Save button and
 * the edtPresetName field, and wraps them with the root cast to CardView; if any is absent, it
 * fails with a NullPointerException naming the first one missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBindings;

import androidx.cardview.widget.CardView;

import binding.RootBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import evbetra.app.speakerlouder90.R;

public final class CardEditTextBinding implements RootBinding {

    public final CardView root;
    public final TextInputEditText inputField;
    public final MaterialButton btnCancel;
    public final MaterialButton btnSave;

    /** Inflates dialog_create_playlist (a name field with Cancel and Save) without a parent. */
    public static CardEditTextBinding inflate(final LayoutInflater inflater) {
        final View root = inflater.inflate(R.layout.dialog_create_playlist, null, false);
        // id is set before each lookup so the exception below names the view that was missing; if
        // btnSave is absent, the message ends with btnSave's resource name and edtPresetName is
        // never looked up.
        int id = R.id.btnCancel;
        final MaterialButton btnCancel = ViewBindings.findChildViewById(root, id);
        if (btnCancel != null) {
            id = R.id.btnSave;
            final MaterialButton btnSave = ViewBindings.findChildViewById(root, id);
            if (btnSave != null) {
                id = R.id.edtPresetName;
                final TextInputEditText edtPresetName = ViewBindings.findChildViewById(root, id);
                if (edtPresetName != null)
                    return new CardEditTextBinding((CardView) root, btnCancel, btnSave, edtPresetName);
            }
        }
        // A root that is not a CardView fails instead with ClassCastException at the return above.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    public CardEditTextBinding(final CardView root,
                          final MaterialButton btnCancel,
                          final MaterialButton btnSave,
                          final TextInputEditText edtPresetName)
    {
        super();

        this.root = root;
        this.inputField = edtPresetName;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
