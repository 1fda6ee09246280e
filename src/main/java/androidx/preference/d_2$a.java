package androidx.preference;

import android.content.DialogInterface;

/**
 * The listener of a multi-choice list (f_2.a_2.c): a DialogInterface.OnMultiChoiceClickListener.
 */
public interface d_2$a extends DialogInterface.OnMultiChoiceClickListener {
}
