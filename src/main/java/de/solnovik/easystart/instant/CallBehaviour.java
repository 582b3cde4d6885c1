/*
 * Base type for the call-dependent values the instant screen shows. Subclasses read the mode,
 * runtime and temperature from the shared call and selectedHeaterAddress fields. The setters
 * return this, so both fields can be set in one chained expression before any getter is used.
 * Equality depends only on the call's IMEI and the heater address.
 */
package de.solnovik.easystart.instant;

import android.text.TextUtils;

import de.solnovik.easystart.call.Call;
import de.solnovik.easystart.call.OperationMode;

abstract class CallBehaviour {

    /**
     * May be null; every getter in the subclasses checks for that before reading from it.
     */
    Call call;
    Integer selectedHeaterAddress;

    public CallBehaviour setCall(Call call) {
        this.call = call;
        return this;
    }

    CallBehaviour setSelectedHeaterAddress(Integer selectedHeaterAddress) {
        this.selectedHeaterAddress = selectedHeaterAddress;
        return this;
    }

    abstract OperationMode getMode();

    abstract Integer getRuntime(OperationMode mode);

    abstract Integer getTemperature(OperationMode mode);

    abstract int getTimeDescriptionResId();

    abstract boolean modeSelectionEnabled();

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof CallBehaviour)) {
            return false;
        }

        CallBehaviour other = (CallBehaviour) o;

        // Calls are compared by IMEI rather than by reference, so two Call objects for the same
        // device count as equal. TextUtils.equals treats two null IMEIs as equal.
        String imei = this.call != null ? this.call.getImei() : null;
        String otherImei = other.call != null ? other.call.getImei() : null;
        if (!TextUtils.equals(imei, otherImei)) {
            return false;
        }

        return selectedHeaterAddress != null ?
            selectedHeaterAddress.equals(other.selectedHeaterAddress) :
            other.selectedHeaterAddress == null;
    }

    @Override
    public int hashCode() {
        // Uses the same two inputs as equals. For example, a null call with address 2 gives 31 * 0
        // + 2 = 2.
        int result = call != null && call.getImei() != null ? call.getImei().hashCode() : 0;
        result = 31 * result + (selectedHeaterAddress != null ? selectedHeaterAddress.hashCode() : 0);
        return result;
    }
}
