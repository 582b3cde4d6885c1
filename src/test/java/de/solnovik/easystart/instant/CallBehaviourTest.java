/*
 * Unit tests for the instant page's behaviour objects. All of them use one call that Gson parses
 * from a JSON literal and CallHelper.buildCall turns into a Call. CallActiveBehaviour shows the
 * selected heater's current operation. CallInactiveBehaviour shows that heater's last settings for
 * each mode, and falls back to the capability defaults where no last settings exist. Equality of
 * behaviours depends on their kind, their call's IMEI and the heater address. The last test covers
 * the button mode chosen by the two target-mode behaviours, with and without changed values.
 */
package de.solnovik.easystart.instant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.solnovik.easystart.R;
import de.solnovik.easystart.call.Call;
import de.solnovik.easystart.call.CallHelper;
import de.solnovik.easystart.call.OperationMode;
import de.solnovik.easystart.webservice.call.CallWeb;

/** What the instant page shows for the selected heater, and what its button does. */
@RunWith(RobolectricTestRunner.class)
public class CallBehaviourTest {

    /** Heater 1 runs heating; heater 2 is off and last ran ventilation. */
    private static Call call() {
        // The unquoted keys and single quotes are accepted by Gson's lenient parsing. Both heaters
        // share this heating capability, whose defaults are 22 and 40.
        String heating = "{operationMode: 'HEATING',"
                + " targetTemperature: {defaultValue: 22, minimumValue: 8, maximumValue: 30},"
                + " targetRuntime: {defaultValue: 40, minimumValue: 10, maximumValue: 120}}";
        String json = "{imei: '5', heaters: ["
                + "{address: 1, heaterState: 'ON', capabilities: [" + heating + "],"
                + " lastOperationSettings: {operationMode: 'HEATING', targetTemperature: 19, runtime: 50},"
                + " currentOperation: {operationSettings: {operationMode: 'HEATING', targetTemperature: 21, runtime: 60},"
                + " remainingRuntime: 25}},"
                + "{address: 2, heaterState: 'OFF', capabilities: [" + heating + ", {operationMode: 'VENTILATION',"
                + " targetRuntime: {defaultValue: 20, minimumValue: 10, maximumValue: 60}}],"
                + " lastOperationSettings: {operationMode: 'VENTILATION', runtime: 15}}]}";
        return CallHelper.buildCall(RuntimeEnvironment.getApplication(), new Gson().fromJson(json, CallWeb.class));
    }

    @Test
    public void activeBehaviourShowsTheRunningOperation() {
        CallBehaviour active = new CallActiveBehaviour().setCall(call()).setSelectedHeaterAddress(1);
        assertEquals(OperationMode.HEATING, active.getMode());
        assertEquals(Integer.valueOf(21), active.getTemperature(OperationMode.HEATING));
        // The runtime shown is remainingRuntime, 25, not the 60 that was set, which is why the
        // label is the remaining-time one.
        assertEquals(Integer.valueOf(25), active.getRuntime(OperationMode.HEATING));
        assertEquals(R.string.TIMER_DISPLAY_REMAINING_TIME, active.getTimeDescriptionResId());
        // The mode can't be changed while the heater runs.
        assertFalse(active.modeSelectionEnabled());
    }

    @Test
    public void inactiveBehaviourOffersTheSelectedHeatersLastValuesPerMode() {
        CallBehaviour second = new CallInactiveBehaviour().setCall(call()).setSelectedHeaterAddress(2);
        // Heater 2 last ran ventilation, so that mode is preselected with its last runtime of 15.
        assertEquals(OperationMode.VENTILATION, second.getMode());
        assertEquals(Integer.valueOf(15), second.getRuntime(OperationMode.VENTILATION));
        // Heater 2 has no last heating values, so runtime 40 and temperature 22 are the capability
        // defaults.
        assertEquals(Integer.valueOf(40), second.getRuntime(OperationMode.HEATING));
        assertEquals(Integer.valueOf(22), second.getTemperature(OperationMode.HEATING));
        assertEquals(R.string.TIMER_DISPLAY_OPERATING_TIME, second.getTimeDescriptionResId());
        assertTrue(second.modeSelectionEnabled());

        CallBehaviour first = new CallInactiveBehaviour().setCall(call()).setSelectedHeaterAddress(1);
        // Heater 1's last heating values, 19 and 50, are used; the running operation's 21 and 60
        // play no part when it is inactive.
        assertEquals(Integer.valueOf(19), first.getTemperature(OperationMode.HEATING));
        assertEquals(Integer.valueOf(50), first.getRuntime(OperationMode.HEATING));
    }

    @Test
    public void behaviourStaysTheSameOnlyForSameKindCallAndHeater() {
        // The controller keeps the user's unsent values while the behaviour stays equal.
        CallBehaviour active = new CallActiveBehaviour().setCall(call()).setSelectedHeaterAddress(1);
        // Behaviours built from separately parsed but equal calls are equal and have equal hash
        // codes.
        assertEquals(active, new CallActiveBehaviour().setCall(call()).setSelectedHeaterAddress(1));
        assertEquals(active.hashCode(), new CallActiveBehaviour().setCall(call()).setSelectedHeaterAddress(1).hashCode());
        assertNotEquals(active, new CallInactiveBehaviour().setCall(call()).setSelectedHeaterAddress(1));
        assertNotEquals(active, new CallActiveBehaviour().setCall(call()).setSelectedHeaterAddress(2));
        // Changing only the IMEI, to 6, makes the behaviours differ.
        assertNotEquals(active, new CallActiveBehaviour().setCall(call().setImei("6")).setSelectedHeaterAddress(1));
    }

    @Test
    public void targetModeDecidesWhatTheButtonDoes() {
        // A heater whose target is off offers switching on, also with changed values.
        assertEquals(InstantModeButton.VIEW_MODE_INACTIVE, new OperationModeOffBehaviour().getInstantModeButtonMode(false));
        // The off behaviour gives VIEW_MODE_INACTIVE whether or not values changed, while the
        // active one gives VIEW_MODE_CHANGED only when they did.
        assertEquals(InstantModeButton.VIEW_MODE_INACTIVE, new OperationModeOffBehaviour().getInstantModeButtonMode(true));
        // A running target offers switching off, or applying changed values.
        assertEquals(InstantModeButton.VIEW_MODE_ACTIVE, new OperationActiveModeBehaviour().getInstantModeButtonMode(false));
        assertEquals(InstantModeButton.VIEW_MODE_CHANGED, new OperationActiveModeBehaviour().getInstantModeButtonMode(true));
    }
}
