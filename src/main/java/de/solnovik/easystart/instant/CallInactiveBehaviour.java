/*
 * Reports the values last used for a heater while no operation is running. These are the last
 * mode, and the last runtime and target temperature for the mode asked about. They are looked up
 * in the call through a matcher on the selected heater address. Mode selection is enabled here,
 * and the time is labelled as operating time.
 */
package de.solnovik.easystart.instant;

import de.solnovik.easystart.R;
import de.solnovik.easystart.call.HeaterMatcher;
import de.solnovik.easystart.call.OperationMode;

final class CallInactiveBehaviour extends CallBehaviour {

    @Override
    public OperationMode getMode() {
        if (call == null) {
            return OperationMode.HEATING;
        }
        return call.getLastMode(selectedHeaterAddress);
    }

    @Override
    public Integer getRuntime(OperationMode mode) {
        if (call == null) {
            return null;
        }
        // Unlike the active behaviour, the mode argument matters here: each mode keeps its own
        // last runtime, looked up for the heater matched by address.
        return call.getLastRuntime(HeaterMatcher.byAddress(selectedHeaterAddress), mode);
    }

    @Override
    public Integer getTemperature(OperationMode mode) {
        if (call == null) {
            return null;
        }
        return call.getLastTargetTemperature(HeaterMatcher.byAddress(selectedHeaterAddress), mode);
    }

    @Override
    public boolean equals(Object other) {
        return other != null && getClass() == other.getClass() && super.equals(other);
    }

    @Override
    public int getTimeDescriptionResId() {
        return R.string.TIMER_DISPLAY_OPERATING_TIME;
    }

    @Override
    public boolean modeSelectionEnabled() {
        return true;
    }
}
