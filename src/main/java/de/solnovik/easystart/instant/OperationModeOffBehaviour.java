package de.solnovik.easystart.instant;

/**
 * Off mode always gives button mode 2, whatever the changed flag.
 */
public class OperationModeOffBehaviour implements OperationModeBehaviour {

    @Override
    public int getInstantModeButtonMode(boolean changed) {
        return 2;
    }
}
