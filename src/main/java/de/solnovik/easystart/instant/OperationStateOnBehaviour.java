package de.solnovik.easystart.instant;

import de.solnovik.easystart.R;

/**
 * Changed gives button mode changed and the change description. Otherwise it gives active and
 * the on description.
 */
class OperationStateOnBehaviour implements OperationStateBehaviour {

    @Override
    public int getInstantModeButtonMode(boolean changed, boolean paired) {
        return changed ? InstantModeButton.VIEW_MODE_CHANGED : InstantModeButton.VIEW_MODE_ACTIVE;
    }

    @Override
    public int getDescriptionResId(boolean changed, boolean paired) {
        return changed ? R.string.CALL_DESCRIPTION_ON_CHANGE : R.string.CALL_ON_DESCRIPTION;
    }
}
