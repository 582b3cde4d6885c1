/*
 * Carries the comfort level, operation mode, runtime and target temperature. It is used both when
 * a heater's state is read and as the body of HeaterService.updateOperationOfHeater, so these
 * field names define the PUT payload. With Gson's default settings, fields left null are omitted
 * from the serialized body.
 */
package de.solnovik.easystart.webservice.heater;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * JSON object for heater operation settings
 */
public class OperationSettingsWeb {

    /**
     * Known values for comfortLevel and operationMode. The fields are plain Strings, so nothing
     * forces a setter call to use one of these values.
     */
    public static final String COMFORT_LEVEL_ECO = "ECO";
    public static final String COMFORT_LEVEL_HIGH = "HIGH";
    public static final String MODE_OFF = "OFF";
    public static final String MODE_HEATING = "HEATING";
    public static final String MODE_VENTILATION = "VENTILATION";
    public static final String MODE_TEMPERATURE_LOWERING = "TEMPERATURE_LOWERING";

    @Expose
    private String comfortLevel;
    @Expose
    private String operationMode;
    /**
     * Exchanged under the JSON key runtime rather than the field name. Both serialized names are
     * fixed here, so renaming either field leaves the wire format alone.
     */
    @Expose
    @SerializedName("runtime")
    private Integer runtimeInMinutes;
    @Expose
    @SerializedName("targetTemperature")
    private Integer targetTemperature;

    public String getComfortLevel() {
        return comfortLevel;
    }

    public void setComfortLevel(String comfortLevel) {
        this.comfortLevel = comfortLevel;
    }

    public String getOperationMode() {
        return operationMode;
    }

    public void setOperationMode(String operationMode) {
        this.operationMode = operationMode;
    }

    public Integer getRuntimeInMinutes() {
        return runtimeInMinutes;
    }

    public void setRuntimeInMinutes(Integer runtimeInMinutes) {
        this.runtimeInMinutes = runtimeInMinutes;
    }

    public Integer getTargetTemperature() {
        return targetTemperature;
    }

    public void setTargetTemperature(Integer targetTemperature) {
        this.targetTemperature = targetTemperature;
    }

    @Override
    public String toString() {
        return String.format(
                "OperationSettingsWeb{comfortLevel='%s', operationMode='%s', runtimeInMinutes=%s, targetTemperature=%s}",
                comfortLevel,
                operationMode,
                runtimeInMinutes,
                targetTemperature);
    }
}
