package de.solnovik.easystart.instant;

/**
 * Button mode 3 when settings changed, otherwise 1.
 */
public class OperationModeVentilationBehaviour implements OperationModeBehaviour {

    @Override
    public int getInstantModeButtonMode(boolean changed) {
        return changed ? 3 : 1;
    }
}
