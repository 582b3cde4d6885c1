package de.solnovik.easystart.instant;

/**
 * Button mode changed when settings changed, otherwise active.
 */
public class OperationModeVentilationBehaviour implements OperationModeBehaviour {

    @Override
    public int getInstantModeButtonMode(boolean changed) {
        return changed ? InstantModeButton.VIEW_MODE_CHANGED : InstantModeButton.VIEW_MODE_ACTIVE;
    }
}
