/*
 * Stopping state: both methods ignore the changed flag, and the description is always the
 * deactivation-requested text.
 */
package de.solnovik.easystart.instant;

import android.util.Log;

import de.solnovik.easystart.R;

class OperationStateStoppingBehaviour implements OperationStateBehaviour {

    @Override
    public int getInstantModeButtonMode(boolean changed, boolean isPaired) {
        // Paired gives mode inactive, as in the off state. Unpaired gives pending.
        return isPaired ? InstantModeButton.VIEW_MODE_INACTIVE : InstantModeButton.VIEW_MODE_PENDING;
    }

    @Override
    public int getDescriptionResId(boolean changed, boolean isPaired) {
        // When paired, a warning is logged before the same text is returned.
        if (isPaired) {
            Log.w(getClass().getSimpleName(), "Error occurred while stopping heater");
        }
        return R.string.CALL_DEACTIVATION_REQUESTED_DESCRIPTION;
    }
}
