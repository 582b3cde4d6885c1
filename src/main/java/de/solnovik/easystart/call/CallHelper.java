/*
 * Turns webservice replies into the app's Call, Heater and Capability objects. buildCall copies
 * the plain call fields, maps the subscription state and adds warning and error messages. It then
 * builds at most Call.MAX_HEATERS_COUNT heaters through buildHeater. Each heater gets its current
 * operation, then its per-mode capabilities, then default and last operation values taken from
 * those capabilities, so the capability step must come first. Many nulls from the service become
 * defaults here: a missing runtime becomes Call.RUNTIME_DEFAULT_IF_NULL_VALUE, a missing or
 * unknown unit becomes Celsius, and missing days valid become zero.
 */
package de.solnovik.easystart.call;

import android.content.Context;
import android.text.TextUtils;

import de.solnovik.easystart.R;
import de.solnovik.easystart.webservice.call.CallWeb;
import de.solnovik.easystart.webservice.call.ErrorWeb;
import de.solnovik.easystart.webservice.call.ServiceAboWeb;
import de.solnovik.easystart.webservice.heater.CapabilityWeb;
import de.solnovik.easystart.webservice.heater.CurrentOperationWeb;
import de.solnovik.easystart.webservice.heater.HeaterWeb;
import de.solnovik.easystart.webservice.heater.MeasuredTemperatureWeb;
import de.solnovik.easystart.webservice.heater.OperationSettingsWeb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CallHelper {
    /**
     * One shared builder serves every buildCall, turning the reply's image id into a URL with the
     * given context.
     */
    private static final ImageUrlController IMAGE_CONTROLLER = new ImageUrlController();

    /**
     * Builds the object which is used within the application from the webservice reply. Some data like messages are also translated here
     *
     * @param context The context
     * @param callWeb The call as returned by the webservice
     * @return The object which is used within the application
     */
    public static Call buildCall(final Context context, final CallWeb callWeb) {
        // A missing reply yields no call, so callers must handle a null result.
        if (callWeb == null) {
            return null;
        }
        //minimal info
        final Call call = new Call()
                .setImei(callWeb.getImei())
                .setTitle(callWeb.getName())
                .setTimerSettingsEnabled(callWeb.getTimerSettingsEnabled())
                .setImageUrl(IMAGE_CONTROLLER.buildImageUrl(context, callWeb.getImageId()))
                .setTemperatureSensorAvailable(callWeb.getTemperatureSensorAvailable() != null && callWeb.getTemperatureSensorAvailable());

        //Service ABO
        call.setServiceState(getServiceState(callWeb.getServiceAboWeb()));
        // Both subscription values allow a missing subscription block: the state then stays null
        // and the days valid become 0.
        call.setDaysValid(getDaysValid(callWeb.getServiceAboWeb()));

        //Warning and errors
        call.putMessages(MessageType.WARNING, ErrorMessagesUtils.getWarningMessagesFromCall(context, callWeb));
        call.putMessages(MessageType.ERROR, ErrorMessagesUtils.getErrorMessagesFromCall(context, callWeb));

        //Maintenance
        call.setInMaintenanceMode(callWeb.isInState(CallWeb.STATE_IN_MAINTENANCE));

        //Heaters
        if (callWeb.hasHeaters()) {
            // Heaters are set only when the reply has some; otherwise the call gets one translated
            // error saying none are present, and its heater list is not touched.
            updateCallWithHeatersInfo(context, call, callWeb.getHeaters());
        } else {
            call.putMessages(MessageType.ERROR, getNoHeaterErrorMessage(context));
        }

        //Unit
        if (callWeb.getTemperatureUnit() != null) {
            // Without a unit in the reply the call keeps whatever unit it already had; a present
            // but unknown unit becomes Celsius.
            call.setTemperatureUnit(getTemperatureUnit(callWeb.getTemperatureUnit()));
        }

        return call;
    }

    /**
     * Each of the three blocks is optional: a missing temperature block still forces Celsius, a
     * missing runtime block leaves all runtime values null, and a missing comfort block leaves the
     * comfort list null.
     */
    public static Capability buildCapability(final CapabilityWeb capabilityWeb) {
        final Capability capability = new Capability();

        //temperature
        final CapabilityWeb.TargetTemperature targetTemperature = capabilityWeb.getTargetTemperature();
        if (targetTemperature != null) {
            capability.setDefaultTemperatureValue(targetTemperature.getDefaultValue())
                    .setMinTemperatureValue(targetTemperature.getMinimumValue())
                    .setMaxTemperatureValue(targetTemperature.getMaximumValue())
                    .setTemperatureUnit(getTemperatureUnit(targetTemperature.getUnit()));
        } else {
            //Be sure to set a unit at least
            capability.setTemperatureUnit(Call.TemperatureUnit.CELSIUS);
        }

        //runtime
        final CapabilityWeb.TargetRuntime targetRuntime = capabilityWeb.getTargetRuntime();
        if (targetRuntime != null) {
            // Infinite runtime counts as offered whenever the reply carries any infinite value,
            // whatever that value is.
            final boolean infiniteEnabled = targetRuntime.getInfiniteValue() != null;
            int defaultRuntime = getAppRuntimeValue(targetRuntime.getDefaultValue());
            // A default meaning infinite is not allowed when infinite runtime is not offered, so
            // it falls back to the minimum: a default equal to Call.RUNTIME_INFINITE_VALUE, no
            // infinite value and a minimum of 10 give a default of 10. A null default first
            // becomes Call.RUNTIME_DEFAULT_IF_NULL_VALUE and only then is compared.
            if (defaultRuntime == Call.RUNTIME_INFINITE_VALUE && !infiniteEnabled) {
                defaultRuntime = targetRuntime.getMinimumValue();
            }

            capability.setDefaultRuntimeValue(defaultRuntime)
                    .setMinRuntimeValue(targetRuntime.getMinimumValue())
                    .setMaxRuntimeValue(targetRuntime.getMaximumValue())
                    .setInfiniteRuntimeEnabled(infiniteEnabled);
        }

        //Comfort mode
        final CapabilityWeb.ComfortLevel comfortLevel = capabilityWeb.getComfortLevel();
        if (comfortLevel != null) {
            capability.setDefaultComfortMode(ComfortMode.getComfortMode(comfortLevel.getDefaultLevel()));
            // Each supported level maps through ComfortMode.getComfortMode, which returns null for
            // an empty or unknown level, so such a level adds a null entry to the list.
            final List<ComfortMode> comfortModes = new ArrayList<>(comfortLevel.getSupportedLevels().size());
            for (String supportedLevel : comfortLevel.getSupportedLevels()) {
                comfortModes.add(ComfortMode.getComfortMode(supportedLevel));
            }
            capability.setComfortModes(comfortModes);
        }

        return capability;
    }

    /**
     * Refreshes only the error ids of an existing call, leaving heaters, messages and subscription
     * state as they were; an empty list is passed when the reply has no call errors.
     */
    public static void updateCallWithCallInfo(final Call call, final CallWeb callWeb) {
        //Errors
        call.putErrorIds(getErrorsFromCall(callWeb));
    }

    /**
     * Builds one heater in a fixed order: state and measured temperature, then the current
     * operation, then capabilities, then the values derived from them, then messages.
     */
    private static Heater buildHeater(final Context context, final HeaterWeb heaterWeb) {
        final Heater heater = new Heater();

        heater.setAddress(heaterWeb.getAddress());
        heater.setOperationState(OperationState.getOperationState(heaterWeb.getHeaterState()));
        heater.setLastMeasuredTemperature(getCurrentTemperature(heaterWeb));

        final CurrentOperationWeb currentOperationWeb = heaterWeb.getCurrentOperation();
        if (currentOperationWeb != null) {
            //Info about the heating
            updateHeaterWithCurrentOperationSettings(heater, currentOperationWeb.getOperationSettings());

            //Info about the runtime
            final Integer remainingRuntime = currentOperationWeb.getRemainingRuntime();

            //Only show ending time if running or if a remaining runtime is given
            if (heater.isActive() || remainingRuntime != null) {
                // This overrides the runtime just set from the operation settings; when the heater
                // is active but no remaining runtime came, it becomes
                // Call.RUNTIME_DEFAULT_IF_NULL_VALUE. In the other case the settings' runtime
                // stays.
                heater.setCurrentRemainingRuntime(getAppRuntimeValue(remainingRuntime));
            }
        } else {
            // Without a current operation the remaining runtime and target temperature are set to
            // null explicitly and no current mode is set.
            heater.setCurrentRemainingRuntime(null)
                    .setCurrentTargetTemperature(null);
        }

        //Capability
        updateHeaterWithCapabilities(heater, heaterWeb);
        // This reads the capabilities stored by the call above, so it must run after
        // updateHeaterWithCapabilities; with no capabilities it does nothing.
        updateHeaterWithDefaultOperation(heater, heaterWeb);
        updateHeaterWithTargetHeaterSettings(heater, heaterWeb);

        //Add error messages
        heater.putMessages(MessageType.ERROR, ErrorMessagesUtils.getErrorMessagesFromHeater(context, heaterWeb));

        //Add raw error messages
        heater.putRawErrorMessages(heaterWeb);

        //Add raw capabilities
        heater.putRawCapabilities(heaterWeb);

        return heater;
    }

    /**
     * With no settings only the target temperature is cleared, while remaining runtime and mode
     * are not touched. With settings all three are copied, and a null runtime becomes
     * Call.RUNTIME_DEFAULT_IF_NULL_VALUE.
     */
    private static void updateHeaterWithCurrentOperationSettings(final Heater heater, final OperationSettingsWeb operationSettings) {
        if (operationSettings == null) {
            heater.setCurrentTargetTemperature(null);
            return;
        }

        heater.setCurrentRemainingRuntime(getAppRuntimeValue(operationSettings.getRuntimeInMinutes()))
                .setCurrentTargetTemperature(operationSettings.getTargetTemperature())
                .setCurrentMode(OperationMode.getOperationMode(operationSettings.getOperationMode()));
    }

    /**
     * Also callable on an existing call: the heater list handed to the call is always new and
     * replaces the old one. A null iterable leaves the call unchanged.
     */
    public static void updateCallWithHeatersInfo(final Context context, final Call call, final Iterable<HeaterWeb> heatersWeb) {
        if (heatersWeb == null) {
            return;
        }

        final List<Heater> heaters = new ArrayList<>();
        for (HeaterWeb heaterWeb : heatersWeb) {
            heaters.add(buildHeater(context, heaterWeb));
            //Stop after two heaters
            if (heaters.size() == Call.MAX_HEATERS_COUNT) {
                break;
            }
        }
        call.setHeaters(heaters);
    }

    /**
     * Maps a missing runtime from the service to the app's default; any given number, including a
     * negative one, passes through unchanged.
     */
    private static int getAppRuntimeValue(final Integer webRuntime) {
        if (webRuntime == null) {
            return Call.RUNTIME_DEFAULT_IF_NULL_VALUE;
        }

        return webRuntime;
    }

    private static Integer getCurrentTemperature(final HeaterWeb heaterWeb) {
        final MeasuredTemperatureWeb measuredTemperatureWeb = heaterWeb.getLastMeasuredTemperature();
        if (measuredTemperatureWeb == null) {
            return null;
        }

        // The value is taken in Celsius whatever unit the call uses; a missing measurement gives
        // null rather than zero.
        return measuredTemperatureWeb.getTemperatureInCelsius();
    }

    /**
     * Collects the error ids in reply order; the result is an empty list, never null, when the
     * reply has no call errors.
     */
    private static List<Integer> getErrorsFromCall(final CallWeb callWeb) {
        final List<Integer> errors = new ArrayList<>();

        final List<ErrorWeb> callErrors = callWeb.getCallErrors();
        if (callErrors != null && !callErrors.isEmpty()) {
            for (ErrorWeb errorWeb : callErrors) {
                errors.add(errorWeb.getErrorId());
            }
        }

        return errors;
    }

    private static List<String> getNoHeaterErrorMessage(final Context context) {
        // A one-element immutable list holding the translated text of R.string.call_noHeaters.
        return Collections.singletonList(context.getString(R.string.call_noHeaters));
    }

    private static Call.TemperatureUnit getTemperatureUnit(final String unit) {
        // TextUtils.equals accepts null, so a null or unknown unit yields Celsius; only the
        // Fahrenheit constant yields Fahrenheit.
        if (TextUtils.equals(CapabilityWeb.TEMP_UNIT_FAHRENHEIT, unit)) {
            return Call.TemperatureUnit.FAHRENHEIT;
        }

        return Call.TemperatureUnit.CELSIUS;
    }

    private static Call.ServiceState getServiceState(final ServiceAboWeb serviceAboWeb) {
        if (serviceAboWeb == null) {
            return null;
        }

        final String serviceState = serviceAboWeb.getServiceAboState();
        if (serviceState == null) {
            return null;
        }
        // Matching is exact and case sensitive: "EXPIRED" gives EXPIRED, "ABOUT_TO_EXPIRE" gives
        // EXPIRING, and any other non-null state, for example "ACTIVE", gives VALID.
        if (serviceState.equals("EXPIRED")) {
            return Call.ServiceState.EXPIRED;
        } else if (serviceState.equals("ABOUT_TO_EXPIRE")) {
            return Call.ServiceState.EXPIRING;
        }

        return Call.ServiceState.VALID;
    }

    private static int getDaysValid(final ServiceAboWeb serviceAboWeb) {
        if (serviceAboWeb == null) {
            return 0;
        }

        final Integer daysValid = serviceAboWeb.getServiceAboDaysValid();
        // A missing count is reported as 0 days rather than null.
        return daysValid != null ? daysValid : 0;
    }

    private static void updateHeaterWithCapabilities(final Heater heater, final HeaterWeb heaterWeb) {
        final List<CapabilityWeb> capabilitiesWeb = heaterWeb.getCapabilities();
        // A null or empty list stores null capabilities, which later makes
        // updateHeaterWithDefaultOperation skip all default values.
        if (capabilitiesWeb == null || capabilitiesWeb.isEmpty()) {
            heater.setCapabilities(null);
            return;
        }

        final Map<OperationMode, Capability> capabilities = new HashMap<>();
        for (CapabilityWeb capabilityWeb : capabilitiesWeb) {
            final Capability capability = buildCapability(capabilityWeb);
            // Keyed by operation mode, so when two capabilities report the same mode the later one
            // replaces the earlier.
            capabilities.put(OperationMode.getOperationMode(capabilityWeb.getOperationMode()), capability);
        }
        heater.setCapabilities(capabilities);
    }

    private static void updateHeaterWithTargetHeaterSettings(final Heater heater, final HeaterWeb heaterWeb) {
        final OperationSettingsWeb operationSettingsWeb = heaterWeb.getTargetHeaterSettings();

        if (operationSettingsWeb != null) {
            // The target mode is set only when the reply has target settings.
            heater.setTargetMode(OperationMode.getOperationMode(operationSettingsWeb.getOperationMode()));
        }
    }

    private static void updateHeaterWithDefaultOperation(final Heater heater, final HeaterWeb heaterWeb) {
        final Map<OperationMode, Capability> capabilities = heater.getCapabilities();
        if (capabilities == null) {
            return;
        }

        // One entry per mode that has a capability, first filled with that mode's defaults; a mode
        // without a runtime block gets Call.RUNTIME_DEFAULT_IF_NULL_VALUE as its last runtime.
        final Map<OperationMode, Call.LastOperationValue> operationValues = new HashMap<>();
        //Put default values based on modes
        for (OperationMode operationMode : capabilities.keySet()) {
            final Capability capability = capabilities.get(operationMode);
            final Call.LastOperationValue operationValue = new Call.LastOperationValue();
            operationValue.lastTargetTemperature = capability.getDefaultTemperatureValue();
            operationValue.lastRuntime = getAppRuntimeValue(capability.getDefaultRuntimeValue());
            operationValues.put(operationMode, operationValue);
        }
        // The last operation then overwrites the entry of its mode in place, so it runs before the
        // map is stored on the heater.
        updateHeaterWithLastOperation(heater, heaterWeb, operationValues);
        heater.setLastOperationValues(operationValues);
    }

    private static void updateHeaterWithLastOperation(final Heater heater, final HeaterWeb heaterWeb, final Map<OperationMode, Call.LastOperationValue> operationValues) {
        final OperationSettingsWeb operationSettingsWeb = heaterWeb.getLastOperationSettings();

        if (operationSettingsWeb == null) {
            return;
        }

        final OperationMode operationMode = OperationMode.getOperationMode(operationSettingsWeb.getOperationMode());
        // The last mode is stored even when the map holds no entry for it.
        heater.setLastMode(operationMode);
        // This only finds an entry when the heater reported a capability for the last mode; without
        // one, no last values are kept for that mode.
        final Call.LastOperationValue operationValue = operationValues.get(operationMode);
        if (operationValue == null) {
            return;
        }
        // The reply's last values replace the defaults, even when its target temperature is null;
        // a null runtime again becomes Call.RUNTIME_DEFAULT_IF_NULL_VALUE.
        operationValue.lastTargetTemperature = operationSettingsWeb.getTargetTemperature();
        operationValue.lastRuntime = getAppRuntimeValue(operationSettingsWeb.getRuntimeInMinutes());
    }

}
