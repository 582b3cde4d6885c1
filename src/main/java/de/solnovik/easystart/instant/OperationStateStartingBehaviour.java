package de.solnovik.easystart.instant;

import android.util.Log;

import de.solnovik.easystart.R;

class OperationStateStartingBehaviour implements OperationStateBehaviour {

    @Override
    public int getInstantModeButtonMode(boolean changed, boolean isPaired) {
        // Unpaired always gives mode 4. Paired follows the on state: 3 if changed, else 1.
        return isPaired ? (changed ? 3 : 1) : 4;
    }

    @Override
    public int getDescriptionResId(boolean changed, boolean isPaired) {
        // The warning is logged only when paired. The description is the same for every flag
        // combination.
        if (isPaired) {
            Log.w(getClass().getSimpleName(), "Error occurred while starting heater");
        }
        return R.string.CALL_ACTIVATION_REQUESTED_DESCRIPTION;
    }
}
