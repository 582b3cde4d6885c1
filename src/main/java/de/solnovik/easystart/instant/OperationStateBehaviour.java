/*
 * Maps the changed and paired flags to a button mode and a description.
 */
package de.solnovik.easystart.instant;

interface OperationStateBehaviour {

    int getInstantModeButtonMode(boolean changed, boolean isPaired);

    int getDescriptionResId(boolean changed, boolean isPaired);

}
