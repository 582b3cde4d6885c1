/*
 * Describes one heater capability as a Gson-mapped data holder. It holds the comfort levels on
 * offer with a default, an operation mode string, and minimum, maximum and default values for
 * runtime and target temperature. The outer class only groups three nested static holders plus the
 * mode string. None of the classes validate or relate their values, so a minimum above a maximum
 * passes through unchanged. Every field carries @Expose, so a Gson instance that skips unannotated
 * fields still reads and writes all of them. Each toString nests the others' output, giving one
 * line per capability.
 */
package de.solnovik.easystart.webservice.heater;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class CapabilityWeb {

    /**
     * String values shaped like the unit and mode fields. No code in this file reads them, and
     * parsing keeps whatever string the JSON holds, whether it matches one of these or not.
     */
    public static final String TEMP_UNIT_CELSIUS = "DEGREE_CELSIUS";
    public static final String TEMP_UNIT_FAHRENHEIT = "DEGREE_FAHRENHEIT";
    public static final String OPERATION_MODE_TEMPERATURE_LOWERING = "TEMPERATURE_LOWERING";

    @Expose
    private ComfortLevel comfortLevel;
    @Expose
    private String operationMode;
    @Expose
    private TargetRuntime targetRuntime;
    @Expose
    private TargetTemperature targetTemperature;

    public ComfortLevel getComfortLevel() {
        return comfortLevel;
    }

    public void setComfortLevel(ComfortLevel comfortLevel) {
        this.comfortLevel = comfortLevel;
    }

    public String getOperationMode() {
        return operationMode;
    }

    public void setOperationMode(String operationMode) {
        this.operationMode = operationMode;
    }

    public TargetRuntime getTargetRuntime() {
        return targetRuntime;
    }

    public void setTargetRuntime(TargetRuntime targetRuntime) {
        this.targetRuntime = targetRuntime;
    }

    public TargetTemperature getTargetTemperature() {
        return targetTemperature;
    }

    public void setTargetTemperature(TargetTemperature targetTemperature) {
        this.targetTemperature = targetTemperature;
    }

    /**
     * %s prints a null field as the text null, and operationMode is wrapped in quotes, so an
     * absent mode shows as 'null' rather than being dropped.
     */
    @Override
    public String toString() {
        return String.format(
            "CapabilityWeb{comfortLevel=%s, operationMode='%s', targetRuntime=%s, targetTemperature=%s}",
            comfortLevel,
            operationMode,
            targetRuntime,
            targetTemperature);
    }

    public static class ComfortLevel {
        @Expose
        private String defaultLevel;
        /**
         * Starts as an empty list, so a new instance or a JSON object without this key yields an
         * empty list. An explicit JSON null or setSupportedLevels(null) still leaves it null. The
         * getter hands out this same list, so a caller's edits change this object.
         */
        @Expose
        private List<String> supportedLevels = new ArrayList<>();

        public String getDefaultLevel() {
            return defaultLevel;
        }

        public void setDefaultLevel(String defaultLevel) {
            this.defaultLevel = defaultLevel;
        }

        public List<String> getSupportedLevels() {
            return supportedLevels;
        }

        public void setSupportedLevels(List<String> supportedLevels) {
            this.supportedLevels = supportedLevels;
        }

        @Override
        public String toString() {
            return String.format("ComfortLevel{defaultLevel='%s', supportedLevels=%s}", defaultLevel, supportedLevels);
        }
    }

    /**
     * Boxed Integer fields let an absent JSON value stay null instead of defaulting to 0, so
     * callers must null-check before unboxing. For example, a missing maximumValue assigned to an
     * int throws NullPointerException.
     */
    public static class TargetRuntime {
        @Expose
        private Integer defaultValue;
        @Expose
        private Integer infiniteValue;
        @Expose
        private Integer maximumValue;
        @Expose
        private Integer minimumValue;

        public Integer getDefaultValue() {
            return defaultValue;
        }

        public void setDefaultValue(Integer defaultValue) {
            this.defaultValue = defaultValue;
        }

        public Integer getInfiniteValue() {
            return infiniteValue;
        }

        public void setInfiniteValue(Integer infiniteValue) {
            this.infiniteValue = infiniteValue;
        }

        public Integer getMaximumValue() {
            return maximumValue;
        }

        public void setMaximumValue(Integer maximumValue) {
            this.maximumValue = maximumValue;
        }

        public Integer getMinimumValue() {
            return minimumValue;
        }

        public void setMinimumValue(Integer minimumValue) {
            this.minimumValue = minimumValue;
        }

        @Override
        public String toString() {
            return String.format(
                "TargetRuntime{defaultValue=%s, infiniteValue=%s, maximumValue=%s, minimumValue=%s}",
                defaultValue,
                infiniteValue,
                maximumValue,
                minimumValue);
        }
    }

    /**
     * The bounds and default are whole numbers, and unit is kept as the raw string, so reading the
     * numbers as Celsius or Fahrenheit is left to the caller.
     */
    public static class TargetTemperature {
        @Expose
        private Integer defaultValue;
        @Expose
        private Integer maximumValue;
        @Expose
        private Integer minimumValue;
        @Expose
        private String unit;

        public Integer getDefaultValue() {
            return defaultValue;
        }

        public void setDefaultValue(Integer defaultValue) {
            this.defaultValue = defaultValue;
        }

        public Integer getMaximumValue() {
            return maximumValue;
        }

        public void setMaximumValue(Integer maximumValue) {
            this.maximumValue = maximumValue;
        }

        public Integer getMinimumValue() {
            return minimumValue;
        }

        public void setMinimumValue(Integer minimumValue) {
            this.minimumValue = minimumValue;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        @Override
        public String toString() {
            return String.format(
                "TargetTemperature{defaultValue=%s, maximumValue=%s, minimumValue=%s, unit='%s'}",
                defaultValue,
                maximumValue,
                minimumValue,
                unit);
        }
    }
}
