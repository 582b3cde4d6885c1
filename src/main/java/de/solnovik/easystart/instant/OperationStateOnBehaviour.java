package de.solnovik.easystart.instant;

import de.solnovik.easystart.R;

/**
 * Changed gives button mode 3 and the change description. Otherwise it gives 1 and the on
 * description.
 */
class OperationStateOnBehaviour implements OperationStateBehaviour {

    @Override
    public int getInstantModeButtonMode(boolean changed, boolean paired) {
        return changed ? 3 : 1;
    }

    @Override
    public int getDescriptionResId(boolean changed, boolean paired) {
        return changed ? R.string.CALL_DESCRIPTION_ON_CHANGE : R.string.CALL_ON_DESCRIPTION;
    }
}
