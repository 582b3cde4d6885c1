package de.solnovik.easystart.instant;

import de.solnovik.easystart.R;

/**
 * The off state ignores both flags: button mode inactive and the off description.
 */
@SuppressWarnings("WeakerAccess")
class OperationStateOffBehaviour implements OperationStateBehaviour {

    @Override
    public int getInstantModeButtonMode(boolean changed, boolean paired) {
        return InstantModeButton.VIEW_MODE_INACTIVE;
    }

    @Override
    public int getDescriptionResId(boolean changed, boolean paired) {
        return R.string.CALL_OFF_DESCRIPTION;
    }

}
