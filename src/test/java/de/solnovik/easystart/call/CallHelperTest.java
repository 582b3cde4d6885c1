/*
 * Parses short JSON replies with Gson into CallWeb, maps them with CallHelper.buildCall and checks
 * what the resulting Call reports: heater count, temperature unit, subscription state, per-heater
 * operation state, current and last settings, capabilities and collected messages. Heaters are
 * picked by address number or through HeaterMatcher. Expected texts are read from the same string
 * resources the mapping uses. The last test covers ImageUrlController and switches AppHost into
 * demo mode partway through.
 */
package de.solnovik.easystart.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import de.solnovik.easystart.AppHost;
import de.solnovik.easystart.R;
import de.solnovik.easystart.webservice.call.CallWeb;

/** Mapping of the service's call replies to Call and Heater, and the state rules read from them. */
@RunWith(RobolectricTestRunner.class)
public class CallHelperTest {

    /**
     * Robolectric's application, used both to build calls and to resolve the expected resource
     * strings.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Every test goes through this helper, so each JSON snippet takes the same Gson-to-buildCall
     * path as a service reply; names are unquoted and strings single-quoted only to keep the
     * snippets short.
     */
    private Call call(String json) {
        return CallHelper.buildCall(context, new Gson().fromJson(json, CallWeb.class));
    }

    @Test
    public void runningHeatersStateSubscriptionAndAllMessages() {
        Call call = call("{imei: '7', state: 'IN_MAINTENANCE', temperatureUnit: 'DEGREE_FAHRENHEIT',"
                + " serviceAbo: {serviceAboState: 'ABOUT_TO_EXPIRE', serviceAboDaysValid: 12}, heaters: ["
                + "{address: 1, heaterState: 'ACTIVATION_REQUESTED', heaterErrors: [{errorId: 101}],"
                + "  currentOperation: {operationSettings: {operationMode: 'HEATING', targetTemperature: 70, runtime: 45}}},"
                + "{address: 2, heaterState: 'DEACTIVATION_REQUESTED'}, {address: 3, heaterState: 'ON'}]}");

        assertEquals(2, call.getHeatersCount());
        // The unit comes from the call-level temperatureUnit string, where DEGREE_FAHRENHEIT maps
        // to FAHRENHEIT.
        assertEquals(Call.TemperatureUnit.FAHRENHEIT, call.getTemperatureUnit(HeaterMatcher.FIRST));
        // ABOUT_TO_EXPIRE maps to EXPIRING, and the days count is passed through while the call is
        // not yet expired.
        assertEquals(Call.ServiceState.EXPIRING, call.getServiceState());
        assertEquals(12, call.getDaysValid());
        assertFalse(call.isExpired());
        assertTrue(call.isInMaintenanceMode());

        // Requested activation counts as running; no remaining runtime means it runs without limit.
        assertEquals(OperationState.STARTING, call.getOperationState(HeaterMatcher.byAddress(1)));
        assertTrue(call.isActive(HeaterMatcher.byAddress(1)));
        assertEquals(OperationMode.HEATING, call.getCurrentMode(1));
        assertEquals(Integer.valueOf(70), call.getCurrentTargetTemperature(1));
        // The operation's runtime setting of 45 is not what getCurrentRemainingRuntime returns.
        assertEquals(Integer.valueOf(Call.RUNTIME_INFINITE_VALUE), call.getCurrentRemainingRuntime(1));
        // DEACTIVATION_REQUESTED reads as STOPPING, and a stopping heater is not active.
        assertEquals(OperationState.STOPPING, call.getOperationState(HeaterMatcher.byAddress(2)));
        assertFalse(call.isActive(HeaterMatcher.byAddress(2)));
        assertTrue(call.hasErrorMessages(1));
        assertFalse(call.hasErrorMessages(2));

        // The call's warning and heater 1's error both reach the message view, whatever heater 2 carries.
        String messages = call.getAllMessages(context).toString();
        assertTrue(messages, messages.contains(context.getString(R.string.call_state_inMaintenance)));
        assertTrue(messages, messages.contains(context.getString(R.string.heater_error_101)));
    }

    @Test
    public void idleHeaterTakesLastValuesFromCapabilitiesAndLastOperation() {
        Call call = call("{imei: '8', temperatureSensorAvailable: true, serviceAbo: {serviceAboState: 'EXPIRED'},"
                + " heaters: [{address: 1, heaterState: 'OFF', targetHeaterSettings: {operationMode: 'OFF'},"
                + "  lastOperationSettings: {operationMode: 'VENTILATION', runtime: 15}, capabilities: ["
                + "   {operationMode: 'HEATING', targetTemperature: {defaultValue: 20, minimumValue: 8, maximumValue: 30},"
                + "    targetRuntime: {defaultValue: 40, minimumValue: 10, maximumValue: 120}},"
                + "   {operationMode: 'VENTILATION',"
                + "    targetRuntime: {minimumValue: 10, maximumValue: 60, infiniteValue: 0}}]}]}");

        // EXPIRED comes without a days field, and the missing serviceAboDaysValid reads as 0.
        assertTrue(call.isExpired());
        assertEquals(0, call.getDaysValid());
        // With no temperatureUnit in the reply the unit falls back to CELSIUS.
        assertEquals(Call.TemperatureUnit.CELSIUS, call.getTemperatureUnit(HeaterMatcher.FIRST));
        assertEquals(OperationMode.OFF, call.getTargetMode(1));
        // Without a currentOperation the remaining runtime is null, unlike the first test, where
        // an operation without a remaining runtime gives the infinite value.
        assertNull(call.getCurrentRemainingRuntime(1));

        HeaterMatcher heater = HeaterMatcher.byAddress(1);
        assertEquals(OperationMode.VENTILATION, call.getLastMode(1));
        // VENTILATION matches the last operation and takes its 15; HEATING has no last operation,
        // so it takes the capability default of 40, and its last target temperature likewise comes
        // from the default of 20.
        assertEquals(Integer.valueOf(15), call.getLastRuntime(heater, OperationMode.VENTILATION));
        assertEquals(Integer.valueOf(40), call.getLastRuntime(heater, OperationMode.HEATING));
        assertEquals(Integer.valueOf(20), call.getLastTargetTemperature(heater, OperationMode.HEATING));

        Capability heating = call.getCapabilities(1).get(OperationMode.HEATING);
        Capability ventilation = call.getCapabilities(1).get(OperationMode.VENTILATION);
        // Minimum and maximum come straight from the capability's targetTemperature and
        // targetRuntime ranges.
        assertEquals(Arrays.asList(8, 30, 10, 120), Arrays.asList(heating.getMinTemperatureValue(),
                heating.getMaxTemperatureValue(), heating.getMinRuntimeValue(), heating.getMaxRuntimeValue()));
        assertFalse(heating.isInfiniteRuntimeEnabled());
        // Infinite runtime is enabled where the range carries an infiniteValue, even one of 0, as
        // for ventilation.
        assertTrue(ventilation.isInfiniteRuntimeEnabled());
        assertFalse(ventilation.hasTemperatureFeature());
        // The ventilation range has no defaultValue, yet a default runtime of 30 is reported.
        assertEquals(Integer.valueOf(30), ventilation.getDefaultRuntimeValue());

        // Nothing measured yet: the last heating target stands in, and the call must be woken.
        assertEquals(Integer.valueOf(20), call.getLastMeasuredTemperature(HeaterMatcher.FIRST));
        // temperatureSensorAvailable is true and no temperature has been measured yet.
        assertTrue(call.needsToBeWokenUpForTemp(HeaterMatcher.FIRST));
        assertTrue(call.getIndicesOfEnabledHeaters().isEmpty());

        // A last operation in a mode the heater reports no capability for keeps only its mode.
        Call other = call("{imei: '10', heaters: [{address: 1, lastOperationSettings: {operationMode: 'HEATING', runtime: 15},"
                + " capabilities: [{operationMode: 'VENTILATION', targetRuntime: {defaultValue: 30}}]}]}");
        assertEquals(OperationMode.HEATING, other.getLastMode(1));
        // HEATING has no capability here, so there is neither a last runtime nor a default, and
        // null comes back.
        assertNull(other.getLastRuntime(HeaterMatcher.byAddress(1), OperationMode.HEATING));
        // VENTILATION has no last operation and falls back to its capability default of 30.
        assertEquals(Integer.valueOf(30), other.getLastRuntime(HeaterMatcher.byAddress(1), OperationMode.VENTILATION));
    }

    @Test
    public void callWithoutHeatersCarriesTheNoHeaterError() {
        Call call = call("{imei: '9', state: 'LOCKED'}");
        assertEquals(0, call.getHeatersCount());
        // Without a serviceAbo block the service state is null rather than a default value.
        assertNull(call.getServiceState());
        String messages = call.getAllMessages(context).toString();
        assertTrue(messages, messages.contains(context.getString(R.string.call_noHeaters)));
        assertTrue(messages, messages.contains(context.getString(R.string.call_state_locked)));
        // hasErrorMessages(1) is true even though the call has no heater with address 1.
        assertTrue(call.hasErrorMessages(1));
    }

    @Test
    public void imageAddressPointsAtTheServiceOrIsTheDemoResource() {
        // The file name is appended to base_url plus the fixed REST images path; an empty name
        // gives null.
        assertEquals(context.getString(R.string.base_url) + "/escw-application-server/rest/v1/images/car.png",
                new ImageUrlController().buildImageUrl(context, "car.png"));
        assertNull(new ImageUrlController().buildImageUrl(context, ""));
        // In demo mode an android.resource URI is returned unchanged.
        AppHost.useDemoMode();
        String demoImage = "android.resource://de.solnovik.easystart/drawable/demo_car";
        assertEquals(demoImage, new ImageUrlController().buildImageUrl(context, demoImage));
    }
}
