/*
 * Holds the mutable simulation state of one demo heater: the heater object, its file key, timer
 * settings, start time, calling IMEI and whether an activation request is in progress. Nothing
 * here is synchronized, and currentHeater must be set before any method that reads through it,
 * because getCurrentHeaterState, getCurrentOperation and the two settings getters dereference it
 * directly.
 */
package de.solnovik.easystart.demo;

import de.solnovik.easystart.webservice.heater.CurrentOperationWeb;
import de.solnovik.easystart.webservice.heater.HeaterWeb;
import de.solnovik.easystart.webservice.heater.OperationSettingsWeb;

class DemoHeaterConfiguration {
    private String fileName;
    private HeaterWeb currentHeater;
    private OperationSettingsWeb timerOperationSettings;
    /**
     * Stored as a raw long; this class never computes with it, so its unit and clock are whatever
     * the caller stores.
     */
    private long startTime;
    private String callImei;
    private boolean activationRequestRunning;

    String getCallImei() {
        return callImei;
    }

    void setCallImei(String callImei) {
        this.callImei = callImei;
    }

    HeaterWeb getCurrentHeater() {
        return currentHeater;
    }

    void setCurrentHeater(HeaterWeb heater) {
        this.currentHeater = heater;
    }

    /**
     * Throws NullPointerException if no heater has been set yet.
     */
    String getCurrentHeaterState() {
        return currentHeater.getHeaterState();
    }

    String getFileName() {
        return fileName;
    }

    void setFileName(String file) {
        fileName = file;
    }

    Integer getRuntimeInMinutes() {
        // Returns null when there is no current operation or the operation has no settings;
        // callers that unbox the Integer must handle that case.
        return getCurrentOperation() != null && getCurrentOperation().getOperationSettings() != null
                ? getCurrentOperation().getOperationSettings().getRuntimeInMinutes() : null;
    }

    /**
     * Uses the same null guards as getRuntimeInMinutes, so an idle heater yields null rather than
     * a temperature.
     */
    Integer getTargetTemperature() {
        return getCurrentOperation() != null && getCurrentOperation().getOperationSettings() != null
                ? getCurrentOperation().getOperationSettings().getTargetTemperature() : null;
    }

    long getStartTime() {
        return startTime;
    }

    void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    OperationSettingsWeb getTimerOperationSettings() {
        return timerOperationSettings;
    }

    void setTimerOperationSettings(OperationSettingsWeb timerOperationSettings) {
        this.timerOperationSettings = timerOperationSettings;
    }

    boolean isActivationRequestRunning() {
        return activationRequestRunning;
    }

    /**
     * A plain flag with no locking; it only prevents overlapping activations if every reader and
     * writer runs on the same thread.
     */
    void setActivationRequestRunning(boolean activationRequestRunning) {
        this.activationRequestRunning = activationRequestRunning;
    }

    CurrentOperationWeb getCurrentOperation() {
        // Reads the operation from the heater on each call, so replacing currentHeater also
        // changes the runtime and target temperature returned.
        return currentHeater.getCurrentOperation();
    }
}
