/*
 * Displays a fixed alert about residual heating. newInstance builds the fragment with no
 * arguments, and onCreateDialog builds an AlertDialog with the residual mode title, a capabilities
 * message and an OK button.
 */
package de.solnovik.easystart.instant;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import de.solnovik.easystart.R;

/**
 * Shown while a residual heating request runs; the home fragment dismisses it when the request
 * ends.
 */
public class ResidualHeatingCapabilitiesDialog extends DialogFragment {

    public static ResidualHeatingCapabilitiesDialog newInstance() {
        return new ResidualHeatingCapabilitiesDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The OK button has a null listener, so a tap only dismisses the dialog.
        return new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.MODE_RESIDUAL)
                .setMessage(R.string.residual_heating_capabilities)
                .setPositiveButton(R.string.DIALOG_OK, null)
                .create();
    }
}
