/*
 * Holds the extra per-call settings read from the web service: the altitude function flag, the bus
 * type (LIN unless set), one temperature-lowering value per heater index, and whether temperature
 * lowering is offered at all. AdditionalInfoConverter fills it through the setters. The Boolean
 * getters return null for values that were never set.
 */
package de.solnovik.easystart.call;

import android.util.Log;

import java.util.ArrayList;

public class AdditionalInfo {

    public enum BUS_TYPE {
        LIN, CAN
    }

    // One value per heater index (a value can be null if not initialized yet)
    private final ArrayList<Boolean> temperatureLowering = new ArrayList<>();
    // altitudeFunction can be null if the value is not initialized yet
    private Boolean altitudeFunction;
    /**
     * Stays false until the converter sets it from whether the web response has a lowering block.
     */
    private boolean isTemperatureLoweringAvailable;
    private BUS_TYPE busType = BUS_TYPE.LIN;

    public AdditionalInfo() {
        // Empty constructor
    }

    public Boolean isAltitudeFunctionOn() {
        return altitudeFunction;
    }

    /**
     * A negative index is only logged. The get below still throws IndexOutOfBoundsException for
     * it, and for any index at or past the stored count.
     */
    public Boolean isTemperatureLoweringOnFor(final int index) {
        if (index < 0) {
            Log.w(getClass().getSimpleName(), String.format(
                    "No value stored under heater index '%s', and yet it was requested. Possibly incorrect implementation.",
                    index));
        }
        return temperatureLowering.get(index);
    }

    public void setAltitudeFunctionOn(final boolean altitudeFunction) {
        this.altitudeFunction = altitudeFunction;
    }

    /**
     * Replaces the whole list, so position i becomes heater index i and null entries are kept. For
     * example, (true, null) stores [true, null]: index 1 returns null and index 2 throws.
     */
    public synchronized void setTemperatureLoweringFor(final Boolean... temperatureLowering) {
        this.temperatureLowering.clear();
        for (int heaterIndex = 0; heaterIndex < temperatureLowering.length; heaterIndex++) {
            this.temperatureLowering.add(heaterIndex, temperatureLowering[heaterIndex]);
        }
    }

    public BUS_TYPE getBusType() {
        return busType;
    }

    public void setBusType(final BUS_TYPE busType) {
        this.busType = busType;
    }

    @Override
    public String toString() {
        // Only the lowering list and the altitude flag are printed. The bus type and the
        // availability flag do not appear in log output.
        final String logStr = "AdditionalInfo{" + "temperatureLowering=%s" + ", altitudeFunction=%s" + "}";

        return String.format(logStr, temperatureLowering, altitudeFunction);
    }

    public boolean isTemperatureLoweringAvailable() {
        return isTemperatureLoweringAvailable;
    }

    public void setTemperatureLoweringAvailable(boolean isTemperatureLoweringAvailable) {
        this.isTemperatureLoweringAvailable = isTemperatureLoweringAvailable;
    }
}
