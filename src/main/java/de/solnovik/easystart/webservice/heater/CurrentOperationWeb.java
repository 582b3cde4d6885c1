/*
 * Holds the settings a heater is running with and how much runtime is left, as read from the
 * heater JSON.
 */
package de.solnovik.easystart.webservice.heater;

import com.google.gson.annotations.Expose;

public class CurrentOperationWeb {

    @Expose
    private OperationSettingsWeb operationSettings;
    @Expose
    private Integer remainingRuntime;

    public OperationSettingsWeb getOperationSettings() {
        return operationSettings;
    }

    public void setOperationSettings(OperationSettingsWeb operationSettings) {
        this.operationSettings = operationSettings;
    }

    /**
     * Never returns null: an absent remainingRuntime becomes Integer.MIN_VALUE (-2147483648), so
     * callers test for that sentinel instead of null.
     */
    public Integer getRemainingRuntime() {
        return (remainingRuntime == null ? Integer.MIN_VALUE : remainingRuntime);
    }

    public void setRemainingRuntime(Integer remainingRuntime) {
        this.remainingRuntime = remainingRuntime;
    }
}
