/*
 * Starting state: the button depends on pairing, and the description is the activation-requested
 * text for every flag combination.
 */
package de.solnovik.easystart.instant;

import android.util.Log;

import de.solnovik.easystart.R;

class OperationStateStartingBehaviour implements OperationStateBehaviour {

    @Override
    public int getInstantModeButtonMode(boolean changed, boolean isPaired) {
        // Unpaired always gives mode pending. Paired follows the on state: changed or active.
        return isPaired ? (changed ? InstantModeButton.VIEW_MODE_CHANGED : InstantModeButton.VIEW_MODE_ACTIVE) : InstantModeButton.VIEW_MODE_PENDING;
    }

    @Override
    public int getDescriptionResId(boolean changed, boolean isPaired) {
        // Pairing only adds a warning log here; neither changed nor isPaired alters the returned
        // text.
        if (isPaired) {
            Log.w(getClass().getSimpleName(), "Error occurred while starting heater");
        }
        return R.string.CALL_ACTIVATION_REQUESTED_DESCRIPTION;
    }
}
