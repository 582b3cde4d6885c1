package de.solnovik.easystart.instant;

/**
 * Off mode always gives the inactive button mode, whatever the changed flag.
 */
public class OperationModeOffBehaviour implements OperationModeBehaviour {

    @Override
    public int getInstantModeButtonMode(boolean changed) {
        return InstantModeButton.VIEW_MODE_INACTIVE;
    }
}
