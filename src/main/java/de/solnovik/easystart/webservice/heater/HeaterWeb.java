/*
 * Gson-mapped snapshot of a single heater: its address and id, the capabilities it reports, its
 * current operation, errors, state string, last measured temperature, and two operation settings
 * objects for last and target settings. It composes the other heater holders (CapabilityWeb,
 * CurrentOperationWeb, MeasuredTemperatureWeb and OperationSettingsWeb) and only stores what it is
 * given. Nested objects stay null when the JSON omits them, while the two lists start empty.
 */
package de.solnovik.easystart.webservice.heater;

import com.google.gson.annotations.Expose;

import de.solnovik.easystart.webservice.call.ErrorWeb;

import java.util.ArrayList;
import java.util.List;

public class HeaterWeb {

    /**
     * Strings for the heaterState field. heaterState itself stays a free String, so a state value
     * not listed here is kept as it is rather than rejected.
     */
    public static final String HEATER_STATE_ON = "ON";
    public static final String HEATER_STATE_STARTING = "ACTIVATION_REQUESTED";
    public static final String HEATER_STATE_STOPPING = "DEACTIVATION_REQUESTED";
    public static final String HEATER_STATE_OFF = "OFF";

    @Expose
    private Integer address;
    @Expose
    private List<CapabilityWeb> capabilities = new ArrayList<>();
    @Expose
    private CurrentOperationWeb currentOperation;
    /**
     * Has no setter: Gson fills it by reflection. Code that wants to add errors goes through the
     * live list that getHeaterErrors returns.
     */
    @Expose
    private List<ErrorWeb> heaterErrors = new ArrayList<>();
    @Expose
    private String heaterState;
    @Expose
    private Integer id;
    @Expose
    private MeasuredTemperatureWeb lastMeasuredTemperature;
    @Expose
    private OperationSettingsWeb lastOperationSettings;
    @Expose
    private OperationSettingsWeb targetHeaterSettings;

    public Integer getAddress() {
        return address;
    }

    public void setAddress(Integer address) {
        this.address = address;
    }

    public List<CapabilityWeb> getCapabilities() {
        return capabilities;
    }

    public void setCapabilities(List<CapabilityWeb> capabilities) {
        this.capabilities = capabilities;
    }

    public CurrentOperationWeb getCurrentOperation() {
        return currentOperation;
    }

    public void setCurrentOperation(CurrentOperationWeb currentOperation) {
        this.currentOperation = currentOperation;
    }

    public List<ErrorWeb> getHeaterErrors() {
        return heaterErrors;
    }

    public String getHeaterState() {
        return heaterState;
    }

    public void setHeaterState(String heaterState) {
        this.heaterState = heaterState;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public MeasuredTemperatureWeb getLastMeasuredTemperature() {
        return lastMeasuredTemperature;
    }

    public void setLastMeasuredTemperature(MeasuredTemperatureWeb lastMeasuredTemperature) {
        this.lastMeasuredTemperature = lastMeasuredTemperature;
    }

    public OperationSettingsWeb getLastOperationSettings() {
        return lastOperationSettings;
    }

    public void setLastOperationSettings(OperationSettingsWeb lastOperationSettings) {
        this.lastOperationSettings = lastOperationSettings;
    }

    public OperationSettingsWeb getTargetHeaterSettings() {
        return targetHeaterSettings;
    }

    public void setTargetHeaterSettings(OperationSettingsWeb targetHeaterSettings) {
        this.targetHeaterSettings = targetHeaterSettings;
    }

    /**
     * Each %s calls the nested objects' own toString, so the whole tree, lists included, is
     * flattened into one line, and null children print as null.
     */
    @Override
    public String toString() {
        return String.format(
                "HeaterWeb{address=%s, capabilities=%s, currentOperation=%s, heaterErrors=%s, heaterState='%s', id=%s, lastMeasuredTemperature=%s, lastOperationSettings=%s, targetHeaterSettings=%s}",
                address,
                capabilities,
                currentOperation,
                heaterErrors,
                heaterState,
                id,
                lastMeasuredTemperature,
                lastOperationSettings,
                targetHeaterSettings);
    }
}
