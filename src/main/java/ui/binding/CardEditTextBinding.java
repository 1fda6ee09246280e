package ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;

import binding.RootBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Keeps a card root and its text input. getRoot returns the card.
 */
public final class CardEditTextBinding implements RootBinding {

    public final CardView root;
    public final TextInputEditText inputField;

    public CardEditTextBinding(final CardView root,
                          final MaterialButton btnCancel,
                          final MaterialButton btnSave,
                          final TextInputEditText edtPresetName)
    {
        super();

        this.root = root;
        this.inputField = edtPresetName;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
