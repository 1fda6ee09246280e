package androidx.preference;

import android.content.DialogInterface;

/**
 * The click listener of a single-choice list (f_2.a_2.f): a DialogInterface.OnClickListener.
 */
public interface c_2$a extends DialogInterface.OnClickListener {
}
