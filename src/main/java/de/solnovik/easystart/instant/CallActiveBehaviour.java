/*
 * Reports the values of an operation that is currently running. It reads the live mode, remaining
 * runtime and target temperature of the selected heater from the call. It disables mode selection
 * and labels the time as remaining time. Without a call it falls back to HEATING and null values.
 */
package de.solnovik.easystart.instant;

import de.solnovik.easystart.R;
import de.solnovik.easystart.call.OperationMode;

final class CallActiveBehaviour extends CallBehaviour {

    @Override
    public OperationMode getMode() {
        if (call == null) {
            return OperationMode.HEATING;
        }
        return call.getCurrentMode(selectedHeaterAddress);
    }

    @Override
    public Integer getRuntime(OperationMode mode) {
        if (call == null) {
            return null;
        }
        return call.getCurrentRemainingRuntime(selectedHeaterAddress);
    }

    @Override
    public Integer getTemperature(OperationMode mode) {
        if (call == null) {
            return null;
        }
        return call.getCurrentTargetTemperature(selectedHeaterAddress);
    }

    @Override
    public boolean equals(Object other) {
        // The exact-class check keeps an active and an inactive behaviour for the same call and
        // heater unequal, so switching between them is seen as a change.
        return other != null && getClass() == other.getClass() && super.equals(other);
    }

    @Override
    public int getTimeDescriptionResId() {
        return R.string.TIMER_DISPLAY_REMAINING_TIME;
    }

    @Override
    public boolean modeSelectionEnabled() {
        return false;
    }
}
