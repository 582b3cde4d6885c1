/*
 * Simulates a remote heater for demo mode by reading, rewriting and storing a call's JSON in
 * SharedPreferences instead of contacting a server, acting only on the call's first heater. A PUT
 * records the requested operation, marks the heater ACTIVATION_REQUESTED or DEACTIVATION_REQUESTED
 * and stores an activation timestamp one response delay ahead; GETs inside that window return the
 * pending data unchanged. Any other GET clears the timestamp and derives ON or OFF, the remaining
 * runtime and a temperature that climbs linearly from a stored base value, asking the
 * TimerDemoController about timer-driven operations. Start time, activation timestamp and base
 * temperature are kept per call under separate car and boat keys, with -1 meaning unset.
 */
package de.solnovik.easystart.demo;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;

import de.solnovik.easystart.webservice.call.CallWeb;
import de.solnovik.easystart.webservice.heater.CurrentOperationWeb;
import de.solnovik.easystart.webservice.heater.HeaterWeb;
import de.solnovik.easystart.webservice.heater.MeasuredTemperatureWeb;
import de.solnovik.easystart.webservice.heater.OperationSettingsWeb;

import java.io.IOException;
import java.io.InputStream;

/**
 * Simulates heater requests in demo mode.
 */

public class HeaterDemoController extends RequestController implements DemoReset {

    /**
     * SharedPreferences keys for per-call state; DemoController.IMEI_CAR maps to the *_CAR keys
     * and every other IMEI to the *_BOAT keys.
     */
    private final static String ACTIVATION_MS_BOAT = "activationMSCall2";
    private final static String ACTIVATION_MS_CAR = "activationMSCall1";
    private final static Gson GSON = new Gson();
    /**
     * Marks a heater resource; stripping it gives the name under which the whole call is stored,
     * so heater and call requests read and write one shared entry.
     */
    private final static String HEATER_1 = "_heaters_1";
    private final static String START_TIME_BOAT = "startTimeCall2";
    private final static String START_TIME_CAR = "startTimeCall1";
    private final static String TEMPERATURE_BEFORE_BOAT = "temperatureBefore2";
    private final static String TEMPERATURE_BEFORE_CAR = "temperatureBefore1";

    /**
     * Source of timer state: whether a timer is active, its start time, its current settings and
     * whether its end is reached.
     */
    private final TimerDemoController timerDemoController;

    public HeaterDemoController(Context context, SharedPreferences sharedPreferences, TimerDemoController
            timerDemoController) {
        super(context, sharedPreferences);
        this.timerDemoController = timerDemoController;
    }

    @Override
    public void reset() {
        // Sets start time, activation timestamp and base temperature of both calls back to -1; the
        // stored call JSON and the timer-stopped flags are left as they are.
        resetStartTime(DemoController.IMEI_CAR);
        resetStartTime(DemoController.IMEI_BOAT);
        resetActivationMS(DemoController.IMEI_CAR);
        resetActivationMS(DemoController.IMEI_BOAT);
        resetTemperatureBefore(DemoController.IMEI_CAR);
        resetTemperatureBefore(DemoController.IMEI_BOAT);
    }

    @Override
    InputStream getRequest(String fileName) throws IOException {
        Log.e(getClass().getSimpleName(), "getRequest --> fileName=" + fileName);
        // Get current call (for timer active and distinction car/boat)
        String fileNameWithoutHeater = getFileNameWithoutHeater(fileName);
        // loadString returns the JSON last saved under this name or, before the first save, the
        // bundled raw resource; the call must hold at least one heater, as get(0) is used.
        CallWeb currentCall = GSON.fromJson(loadString(fileNameWithoutHeater), CallWeb.class);
        HeaterWeb currentHeater = currentCall.getHeaters().get(0);
        // Check if currently activation requested and heater either starting or stopping.
        boolean isActivationRequestRunning = isActivationRequestRunning(currentCall.getImei());
        // Pending window: a PUT stored an activation timestamp still in the future and the heater
        // still carries the state that PUT requested, so nothing is recomputed or saved.
        if (isHeaterStartingOrStopping(isActivationRequestRunning, currentHeater)) {
            // If timer is active and deactivation is requested, then mark the timer as stopped
            if (timerDemoController.isTimerActive(fileName)
                    && currentHeater.getHeaterState().equals("DEACTIVATION_REQUESTED")) {
                // The stopped flag keeps the timer's settings out of buildDemoHeaterConfiguration
                // on later GETs.
                setTimerStopped(currentCall.getImei(), true);
            }
            // Return the unchanged data while the request is pending.
            return getInputStreamCallOrHeater(fileName, currentHeater, currentCall);
        }
        // Reached only outside the pending window; getHeaterForCurrentState clears the activation
        // timestamp, so a requested state turns into ON or OFF on this request.
        DemoHeaterConfiguration demoHeaterConfiguration = buildDemoHeaterConfiguration(currentCall.getImei(), currentHeater, fileNameWithoutHeater, isActivationRequestRunning);
        HeaterWeb modifiedHeater = getHeaterForCurrentState(demoHeaterConfiguration);
        currentCall.getHeaters().set(0, modifiedHeater);
        // The derived heater is written back so the next request starts from this state.
        saveInSharedPreferences(fileNameWithoutHeater, GSON.toJson(currentCall));
        return getInputStreamCallOrHeater(fileName, modifiedHeater, currentCall);
    }

    @Override
    InputStream putRequest(String fileName, String url, String jsonString) throws IOException {
        Log.e(getClass().getSimpleName(), "putRequest --> fileName=" + fileName + ", url=" + url + ", body=" + jsonString);
        // Get current call and requested operation settings (heating, ventilation, off as input for heater)
        String fileNameWithoutHeater = getFileNameWithoutHeater(fileName);
        CallWeb currentCall = getCurrentCall(fileNameWithoutHeater);
        // A manual request stops a running timer.
        if (timerDemoController.isTimerActive(fileNameWithoutHeater)) {
            // The flag keeps the timer's settings out of later GETs until timerEndReached clears
            // it in buildDemoHeaterConfiguration.
            setTimerStopped(currentCall.getImei(), true);
        }
        // Opens the pending window: GETs return the requested state unchanged until
        // RESPONSE_DELAY_IN_MS have passed.
        setActivationMS(currentCall.getImei(), System.currentTimeMillis() + DemoController.RESPONSE_DELAY_IN_MS);
        OperationSettingsWeb operationSettingsWeb = GSON.fromJson(jsonString, OperationSettingsWeb.class);
        // Update heater
        HeaterWeb modifiedHeater = getModifiedHeaterForState(currentCall.getHeaters().get(0), operationSettingsWeb, currentCall.getImei());
        currentCall.getHeaters().set(0, modifiedHeater);
        // Save now the current and modified heater data
        saveInSharedPreferences(fileNameWithoutHeater, GSON.toJson(currentCall));
        // The PUT produces no response body; callers get null.
        return null;
    }

    @Override
    InputStream postRequest(String fileName, String jsonString) {
        // No POST is simulated here, so every POST returns null.
        return null;
    }

    /**
     * Timer settings are attached only while the timer is not flagged as stopped; when a stopped
     * timer has reached its end the flag is cleared, so its settings apply again from the next
     * request on, not this one.
     */
    private DemoHeaterConfiguration buildDemoHeaterConfiguration(String callImei, HeaterWeb currentHeater, String fileNameWithoutHeater, boolean activationRequestRunning) throws IOException {
        DemoHeaterConfiguration config = new DemoHeaterConfiguration();
        config.setCallImei(callImei);
        config.setCurrentHeater(currentHeater);
        config.setFileName(fileNameWithoutHeater);
        config.setActivationRequestRunning(activationRequestRunning);
        // Has the timer been stopped?
        if (isTimerStopped(callImei)) {
            // Has the timer just expired?
            if (timerDemoController.timerEndReached(fileNameWithoutHeater)) {
                setTimerStopped(callImei, false);
            }
        } else {
            config.setTimerOperationSettings(timerDemoController.getCurrentOperationSettingsIfTimerIsActiveNow(fileNameWithoutHeater));
        }
        config.setStartTime(getStartTime(callImei));
        return config;
    }

    /**
     * Temperature rises linearly: base + degreesPerMinute × elapsed ms / MINUTES_TO_MS, rounded
     * and capped by getMaximumTemperature. For example a base of 5, 1 degree per minute and 10
     * minutes elapsed give 15, or 12 when the cap is 12.
     */
    private MeasuredTemperatureWeb calculateCurrentTemperature(long currentStartTime, DemoHeaterConfiguration demoHeaterConfiguration) {
        MeasuredTemperatureWeb measuredTemperatureWeb = new MeasuredTemperatureWeb();
        long currentHeatingTime = System.currentTimeMillis() - currentStartTime;
        int currentTemperature = Math.round(getTemperatureBefore(demoHeaterConfiguration.getCallImei()) + DemoController.getDegreesPerMinute(demoHeaterConfiguration.getCallImei()) * currentHeatingTime / DemoController.MINUTES_TO_MS);
        int maximumTemperature = getMaximumTemperature(demoHeaterConfiguration.getTargetTemperature(), demoHeaterConfiguration.getTimerOperationSettings());
        currentTemperature = (currentTemperature > maximumTemperature) ? maximumTemperature : currentTemperature;
        measuredTemperatureWeb.setTemperatureInCelsius(currentTemperature);
        return measuredTemperatureWeb;
    }

    /**
     * Remaining minutes = (start + runtime − now) / MINUTES_TO_MS, divided as longs so the
     * fraction is cut toward zero: 90 s left gives 1, 30 s left gives 0. Null when neither timer
     * nor configuration has a runtime, which isCurrentOperationOver treats as never over.
     */
    private Integer calculateRemainingRuntime(long currentStartTime, DemoHeaterConfiguration demoHeaterConfiguration) {
        Long runtimeInMS = getRuntimeInMS(demoHeaterConfiguration);
        return (runtimeInMS == null) ? null : Math.round((currentStartTime + runtimeInMS - System.currentTimeMillis()) / DemoController.MINUTES_TO_MS);
    }

    /**
     * Turns the requested settings into a pending activation on the heater passed in: they become
     * both last and current operation, remaining runtime starts at the requested minutes, and the
     * target mode is HEATING whatever non-OFF mode was requested.
     */
    private HeaterWeb changeHeaterState(HeaterWeb modifiedHeater, OperationSettingsWeb
            operationSettingsWeb) {
        modifiedHeater.setLastOperationSettings(operationSettingsWeb);
        CurrentOperationWeb currentOperationWeb = new CurrentOperationWeb();
        currentOperationWeb.setOperationSettings(operationSettingsWeb);
        currentOperationWeb.setRemainingRuntime(operationSettingsWeb.getRuntimeInMinutes());
        modifiedHeater.setCurrentOperation(currentOperationWeb);
        modifiedHeater.setHeaterState("ACTIVATION_REQUESTED");
        modifiedHeater.setTargetHeaterSettings(getTargetSettingsOn());
        return modifiedHeater;
    }

    private long getActivationMS(String callImei) {
        return getLongFromSharedPreferences(getActivationMSKey(callImei));
    }

    private String getActivationMSKey(String callImei) {
        switch (callImei) {
            case DemoController.IMEI_CAR:
                return ACTIVATION_MS_CAR;
            default:
                return ACTIVATION_MS_BOAT;
        }
    }

    private CallWeb getCurrentCall(String fileNameWithoutHeater) throws IOException {
        return GSON.fromJson(loadString(fileNameWithoutHeater), CallWeb.class);
    }

    /**
     * A timer-driven operation counts from the timer's start, otherwise from the start time stored
     * by the last PUT, which is -1 if none is stored.
     */
    private long getCurrentStartTime(DemoHeaterConfiguration demoHeaterConfiguration) throws IOException {
        long currentStartTime;
        if (demoHeaterConfiguration.getTimerOperationSettings() != null) {
            currentStartTime = timerDemoController.getStartTime(demoHeaterConfiguration.getFileName());
        } else {
            currentStartTime = getStartTime(demoHeaterConfiguration.getCallImei());
        }
        return currentStartTime;
    }

    private String getFileNameWithoutHeater(String fileName) {
        return fileName.replace(HEATER_1, "");
    }

    private HeaterWeb getHeaterForCurrentState(DemoHeaterConfiguration demoHeaterConfiguration) throws IOException {
        // Reset activation timestamp, so now the normal state will be returned for the heater
        resetActivationMS(demoHeaterConfiguration.getCallImei());
        // The configuration read the activation flag before the reset above, so both builders
        // still see whether a timestamp was pending.
        return isHeaterOff(demoHeaterConfiguration) ? getHeaterWithStateOff(demoHeaterConfiguration) : getHeaterWithStateOn(demoHeaterConfiguration);
    }

    /**
     * An off heater has no current operation and shows the call's start temperature; state and
     * target are left alone while an activation timestamp is still in the future.
     */
    private HeaterWeb getHeaterWithStateOff(DemoHeaterConfiguration demoHeaterConfiguration) {
        Log.e(getClass().getSimpleName(), "Heater is off");
        HeaterWeb modifiedHeater = demoHeaterConfiguration.getCurrentHeater();
        if (!demoHeaterConfiguration.isActivationRequestRunning()) {
            modifiedHeater.setHeaterState("OFF");
            modifiedHeater.setTargetHeaterSettings(getTargetSettingsOff());
        }
        modifiedHeater.setCurrentOperation(null);
        modifiedHeater.setLastMeasuredTemperature(getStartTemperature(demoHeaterConfiguration.getCallImei()));
        return modifiedHeater;
    }

    /**
     * Order matters: setCurrentOperation runs before setRemainingRuntime, which writes into the
     * heater's current operation, and the start time is read once so runtime and temperature share
     * one reference point.
     */
    private HeaterWeb getHeaterWithStateOn(DemoHeaterConfiguration demoHeaterConfiguration) throws IOException {
        Log.e(getClass().getSimpleName(), "Heater is on");
        HeaterWeb modifiedHeater = demoHeaterConfiguration.getCurrentHeater();
        if (!demoHeaterConfiguration.isActivationRequestRunning()) {
            modifiedHeater.setHeaterState("ON");
            modifiedHeater.setTargetHeaterSettings(getTargetSettingsOn());
        }
        long currentStartTime = getCurrentStartTime(demoHeaterConfiguration);
        setCurrentOperation(demoHeaterConfiguration);
        setRemainingRuntime(currentStartTime, demoHeaterConfiguration);
        setCurrentTemperature(currentStartTime, demoHeaterConfiguration);
        return modifiedHeater;
    }

    private InputStream getInputStreamCallOrHeater(String fileName, HeaterWeb modifiedHeater, CallWeb currentCall) {
        String json;
        // Requests for the heater resource get only the heater, all others the whole call.
        if (fileName.contains(HEATER_1)) {
            json = GSON.toJson(modifiedHeater);
        } else {
            json = GSON.toJson(currentCall);
        }
        return getInputStreamFromString(json);
    }

    /**
     * Cap for the simulated temperature: the timer's target if it has one, else the configured
     * target, else DemoController.END_TEMP_CAR, whichever call is simulated.
     */
    private int getMaximumTemperature(Integer targetTemperatureWeb, OperationSettingsWeb timerOperationSettings) {
        if (timerOperationSettings != null && timerOperationSettings.getTargetTemperature() != null) {
            return timerOperationSettings.getTargetTemperature();
        } else if (targetTemperatureWeb != null) {
            return targetTemperatureWeb;
        }
        return DemoController.END_TEMP_CAR;
    }

    /**
     * Changes and returns the heater passed in. OFF forgets start time and base temperature and
     * marks deactivation as requested; any other mode starts a new operation now.
     */
    private HeaterWeb getModifiedHeaterForState(HeaterWeb currentHeater, OperationSettingsWeb
            operationSettingsWeb, String callImei) {
        HeaterWeb modifiedHeater;
        if ("OFF".equals(operationSettingsWeb.getOperationMode())) {
            resetStartTimeAndTemperature(callImei);
            modifiedHeater = currentHeater;
            modifiedHeater.setHeaterState("DEACTIVATION_REQUESTED");
            modifiedHeater.setTargetHeaterSettings(getTargetSettingsOff());
        } else {
            if (isHeaterAlreadyRunning(currentHeater)) {
                // A heater already running keeps climbing from its last measured value, e.g. a
                // restart at 14 degrees climbs from 14 instead of from the start temperature.
                setTemperatureBefore(callImei, currentHeater.getLastMeasuredTemperature().getTemperatureInCelsius());
            } else {
                // -1 makes getTemperatureBefore fall back to the call's start temperature.
                resetTemperatureBefore(callImei);
            }
            setStartTime(callImei, System.currentTimeMillis());
            modifiedHeater = changeHeaterState(currentHeater, operationSettingsWeb);
        }
        return modifiedHeater;
    }

    private Long getRuntimeInMS(DemoHeaterConfiguration demoHeaterConfiguration) {
        // The timer runtime wins over the configured runtime, e.g. 30 min gives 1 800 000 ms.
        // MINUTES_TO_MS is a long, so the product is a long.
        Integer runtimeInMinutes = (demoHeaterConfiguration.getTimerOperationSettings() != null) ? demoHeaterConfiguration.getTimerOperationSettings().getRuntimeInMinutes() : demoHeaterConfiguration.getRuntimeInMinutes();
        return (runtimeInMinutes == null) ? null : runtimeInMinutes * DemoController.MINUTES_TO_MS;
    }

    /**
     * Returns the start temperature of the given call, used while the heater is off.
     */
    private MeasuredTemperatureWeb getStartTemperature(String callImei) {
        MeasuredTemperatureWeb measuredTemperatureWeb = new MeasuredTemperatureWeb();
        measuredTemperatureWeb.setTemperatureInCelsius(DemoController.getStartTemperature(callImei));
        return measuredTemperatureWeb;
    }

    private long getStartTime(String callImei) {
        return getLongFromSharedPreferences(getStartTimeKey(callImei));
    }

    private String getStartTimeKey(String callImei) {
        switch (callImei) {
            case DemoController.IMEI_CAR:
                return START_TIME_CAR;
            default:
                return START_TIME_BOAT;
        }
    }

    private int getTemperatureBefore(String callImei) {
        int temperatureBefore = getIntFromSharedPreferences(getTemperatureBeforeKey(callImei));
        // A negative value, including the -1 stored by a reset or returned for a missing key,
        // means unset and yields the call's start temperature.
        return (temperatureBefore < 0) ? DemoController.getStartTemperature(callImei) : temperatureBefore;
    }

    private String getTemperatureBeforeKey(String callImei) {
        switch (callImei) {
            case DemoController.IMEI_CAR:
                return TEMPERATURE_BEFORE_CAR;
            default:
                return TEMPERATURE_BEFORE_BOAT;
        }
    }

    private boolean isActivationRequestRunning(String callImei) {
        // The reset value -1 is never greater than the current time, so this is false after
        // getHeaterForCurrentState has run.
        return getActivationMS(callImei) > System.currentTimeMillis();
    }

    private boolean isCurrentOperationOver(DemoHeaterConfiguration demoHeaterConfiguration) {
        Integer remainingRuntime = calculateRemainingRuntime(demoHeaterConfiguration.getStartTime(), demoHeaterConfiguration);
        // A null runtime never ends the operation; once ended, the stored start time and base
        // temperature are cleared, while the start time already held by the configuration stays as
        // read.
        boolean isCurrentOperationOver = remainingRuntime != null && remainingRuntime <= 0;
        if (isCurrentOperationOver) {
            resetStartTimeAndTemperature(demoHeaterConfiguration.getCallImei());
        }
        return isCurrentOperationOver;
    }

    private boolean isHeaterAlreadyRunning(HeaterWeb currentHeater) {
        // True only if an operation with settings exists and its mode is not OFF.
        return currentHeater.getCurrentOperation() != null
                && currentHeater.getCurrentOperation().getOperationSettings() != null
                && !"OFF".equals(currentHeater.getCurrentOperation().getOperationSettings().getOperationMode());
    }

    private boolean isHeaterOff(DemoHeaterConfiguration demoHeaterConfiguration) {
        // Switching off has been requested
        if ("DEACTIVATION_REQUESTED".equals(demoHeaterConfiguration.getCurrentHeaterState())) {
            return true;
        }
        // If there is a running timer operation or an activation has been requested, then heater is ON.
        if (demoHeaterConfiguration.getTimerOperationSettings() != null
                || "ACTIVATION_REQUESTED".equals(demoHeaterConfiguration.getCurrentHeaterState())) {
            return false;
        }
        // The heater is off if there is no start time or the current operation is over.
        boolean isCurrentOperationOver = isCurrentOperationOver(demoHeaterConfiguration);
        if (isCurrentOperationOver) {
            // end current operation
            resetStartTimeAndTemperature(demoHeaterConfiguration.getCallImei());
        }
        // Uses the start time captured when the configuration was built, so the reset above does
        // not change the result; a start time of -1 means the heater was never started or was
        // switched off.
        return demoHeaterConfiguration.getStartTime() < 0 || isCurrentOperationOver;
    }

    private boolean isHeaterStartingOrStopping(boolean isActivationRequestRunning, HeaterWeb
            currentHeater) {
        // Pending only while the PUT's activation timestamp is in the future and the heater still
        // carries the requested state that PUT set.
        return isActivationRequestRunning
                && ("ACTIVATION_REQUESTED".equals(currentHeater.getHeaterState())
                || "DEACTIVATION_REQUESTED".equals(currentHeater.getHeaterState()));
    }

    private void resetActivationMS(String callImei) {
        // All three stored values use -1 as the unset marker, matching the default
        // RequestController returns for missing keys.
        setActivationMS(callImei, -1L);
    }

    private void resetStartTime(String callImei) {
        setStartTime(callImei, -1L);
    }

    private void resetStartTimeAndTemperature(String callImei) {
        resetStartTime(callImei);
        resetTemperatureBefore(callImei);
    }

    private void resetTemperatureBefore(String callImei) {
        setTemperatureBefore(callImei, -1);
    }

    private void setActivationMS(String callImei, long currentTimeMillis) {
        saveLongInSharedPreferences(getActivationMSKey(callImei), currentTimeMillis);
    }

    private void setCurrentOperation(DemoHeaterConfiguration demoHeaterConfiguration) {
        // An existing operation is kept; otherwise one is attached with the timer settings or,
        // without a timer, with empty settings.
        if (demoHeaterConfiguration.getCurrentOperation() != null) {
            return;
        }
        CurrentOperationWeb currentOperation = new CurrentOperationWeb();
        if (demoHeaterConfiguration.getTimerOperationSettings() != null) {
            currentOperation.setOperationSettings(demoHeaterConfiguration.getTimerOperationSettings());
        } else {
            currentOperation.setOperationSettings(new OperationSettingsWeb());
        }
        demoHeaterConfiguration.getCurrentHeater().setCurrentOperation(currentOperation);
    }

    private void setCurrentTemperature(long currentStartTime, DemoHeaterConfiguration demoHeaterConfiguration) {
        demoHeaterConfiguration.getCurrentHeater().setLastMeasuredTemperature(calculateCurrentTemperature(currentStartTime, demoHeaterConfiguration));
    }

    private void setRemainingRuntime(long currentStartTime, DemoHeaterConfiguration demoHeaterConfiguration) {
        // Measured from the same start as the temperature, which for a timer-driven operation is
        // the timer's start.
        demoHeaterConfiguration.getCurrentHeater().getCurrentOperation().setRemainingRuntime(calculateRemainingRuntime(currentStartTime, demoHeaterConfiguration));
    }

    private void setStartTime(String callImei, long millis) {
        saveLongInSharedPreferences(getStartTimeKey(callImei), millis);
    }

    private void setTemperatureBefore(String callImei, int temperature) {
        saveIntInSharedPreferences(getTemperatureBeforeKey(callImei), temperature);
    }

    private OperationSettingsWeb getTargetSettingsOff() {
        OperationSettingsWeb targetSettings = new OperationSettingsWeb();
        // Used as target for OFF heaters and for every deactivation request.
        targetSettings.setOperationMode("OFF");
        return targetSettings;
    }

    private OperationSettingsWeb getTargetSettingsOn() {
        OperationSettingsWeb targetSettings = new OperationSettingsWeb();
        // Used as target for ON heaters and for every activation request, whatever mode was
        // requested.
        targetSettings.setOperationMode("HEATING");
        return targetSettings;
    }
}
