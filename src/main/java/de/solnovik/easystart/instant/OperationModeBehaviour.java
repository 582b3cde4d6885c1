package de.solnovik.easystart.instant;

/**
 * Abstraction of behaviour of the instant mode button depending on the current application
 * and/or call state.
 */
public interface OperationModeBehaviour {

    /**
     * Defines the current state of the instant operation mode button
     *
     * @param hasNewChanges selects the "changed" variant of the button mode if <code>true</code>
     * @return one of the {@link InstantModeButton} constants.
     */
    int getInstantModeButtonMode(boolean hasNewChanges);

}
