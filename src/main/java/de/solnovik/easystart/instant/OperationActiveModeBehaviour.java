package de.solnovik.easystart.instant;

/**
 * Behaviour of the instant mode button while an operation is active.
 */
public class OperationActiveModeBehaviour implements OperationModeBehaviour {

    @Override public int getInstantModeButtonMode(boolean hasNewChanges) {
        // With unapplied changes the button shows its multi-button container (ok/cancel).
        // Otherwise it offers switching off.
        return hasNewChanges ? InstantModeButton.VIEW_MODE_CHANGED : InstantModeButton.VIEW_MODE_ACTIVE;
    }
}
