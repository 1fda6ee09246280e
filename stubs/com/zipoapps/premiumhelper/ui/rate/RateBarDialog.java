// Stand-in: the premium/ads helper's rate dialog (the real SDK is not rebuilt here). A plain
// dialog that opens and closes.
package com.zipoapps.premiumhelper.ui.rate;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.zipoapps.premiumhelper.e_2;

public class RateBarDialog extends DialogFragment {

    /** Set once the user has rated. */
    public boolean d;

    Runnable onClose;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle("Rate us")
                .setNegativeButton("Close", null)
                .create();
    }

    /**
     * Records a rating of stars given from source.
     */
    public void c(int stars, String source) {
        e_2.a().j.q("Rate_" + source + "_" + stars);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onClose != null) onClose.run();
    }
}
