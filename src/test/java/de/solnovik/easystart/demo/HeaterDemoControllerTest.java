package de.solnovik.easystart.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.solnovik.easystart.webservice.heater.HeaterWeb;

import java.io.IOException;

/**
 * Rules of the simulated heater beyond DemoJobTest's path, on the boat (36 °F at the
 * start, 4 °F per minute), whose own timer is never active. Elapsed time is set through the stored
 * start time, with the 10 s activation window already over.
 */
@RunWith(RobolectricTestRunner.class)
public class HeaterDemoControllerTest {

    private static final String BOAT = "escw_application_server_rest_v1_calls_2";
    private static final String HEATER = BOAT + "_heaters_1";

    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    private final TimerDemoController timers = new TimerDemoController(RuntimeEnvironment.getApplication(), prefs);
    private final HeaterDemoController heater = new HeaterDemoController(RuntimeEnvironment.getApplication(), prefs, timers);

    @Test
    public void temperatureStopsAtTargetAndHeaterStopsWhenRuntimeIsOver() throws IOException {
        switchTo("HEATING", 50, 30);
        // 36 + 4 × 6.5 = 62, held at the target 50; 23.5 min left counts as 23.
        assertEquals("ON 50° 23", stateAfter(390_000));
        assertEquals("OFF 36° null", stateAfter(1_830_000));
        assertEquals(-1, prefs.getLong("startTimeCall2", 0));
    }

    @Test
    public void newSettingsWhileRunningContinueFromTheMeasuredTemperature() throws IOException {
        switchTo("HEATING", 80, 60);
        assertEquals("ON 46° 57", stateAfter(150_000));
        switchTo("HEATING", 80, 20);
        assertEquals("ON 52° 18", stateAfter(90_000));
    }

    @Test
    public void switchingOffDuringATimerRunKeepsTheTimerStoppedUntilItsEnd() throws IOException {
        timers.postRequest(BOAT + "_timers_0", TimerDemoControllerTest.timer(0, 0, 30));
        assertTrue(state().startsWith("ON "));
        switchTo("OFF", null, null);
        assertTrue(timers.isTimerStopped("2"));
        prefs.edit().putLong("activationMSCall2", System.currentTimeMillis() - 1).commit();
        assertEquals("OFF 36° null", state());
        // The timer still runs by day and time, but does not switch the heater on again.
        assertEquals("OFF 36° null", state());

        // Once the timer's end has passed, the next read clears the stop for the next run.
        prefs.edit().putString(BOAT + "_timers_0", TimerDemoControllerTest.timer(0, 0, 0)).commit();
        state();
        assertFalse(timers.isTimerStopped("2"));
    }

    private void switchTo(String mode, Integer temperature, Integer runtime) throws IOException {
        heater.putRequest(HEATER, "url", String.format("{\"operationMode\": \"%s\", \"targetTemperature\": %s, \"runtime\": %s}",
                mode, temperature, runtime));
    }

    /** Reads the heater as if it was switched on ms ago, as the PUT stores its times. */
    private String stateAfter(long ms) throws IOException {
        long now = System.currentTimeMillis();
        prefs.edit().putLong("startTimeCall2", now - ms).putLong("activationMSCall2", now - ms + 10_000).commit();
        return state();
    }

    private String state() throws IOException {
        HeaterWeb web = new Gson().fromJson(heater.getStringFromInputStream(heater.getRequest(HEATER)), HeaterWeb.class);
        return web.getHeaterState() + " " + web.getLastMeasuredTemperature().getTemperatureInCelsius() + "° "
                + (web.getCurrentOperation() == null ? null : web.getCurrentOperation().getRemainingRuntime());
    }
}
