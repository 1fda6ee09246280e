// Stand-in: the premium/ads helper's "do you like the app" dialog (the real SDK is not rebuilt
// here). A plain dialog that opens and closes.
package com.zipoapps.premiumhelper.ui.rate;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class e_2 extends DialogFragment {

    /** Set once the user has chosen to rate. */
    public boolean d;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle("Do you like the app?")
                .setNegativeButton("Close", null)
                .create();
    }
}
