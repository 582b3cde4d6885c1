package de.solnovik.easystart.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.LocalDateTime;

import de.solnovik.easystart.webservice.heater.OperationSettingsWeb;

import java.io.IOException;

/** The day and time window in which a stored demo timer drives its heater. */
@RunWith(RobolectricTestRunner.class)
public class TimerDemoControllerTest {

    private static final String CAR = "escw_application_server_rest_v1_calls_1";

    /** A timer JSON as the app posts it, starting at now + minutesFromNow on today + daysFromToday. */
    static String timer(int daysFromToday, int minutesFromNow, int runtime) {
        LocalDateTime at = LocalDateTime.now().plusMinutes(minutesFromNow);
        return String.format("{\"active\": true, \"activeOn\": [\"%s\"], \"activeAt\": [%d, %d], \"operationSettings\":"
                        + " {\"operationMode\": \"HEATING\", \"targetTemperature\": 50, \"runtime\": %d}}",
                at.toLocalDate().plusDays(daysFromToday).getDayOfWeek().name(), at.getHour(), at.getMinute(), runtime);
    }

    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    private final TimerDemoController timers = new TimerDemoController(RuntimeEnvironment.getApplication(), prefs);

    @Test
    public void timerRunsOnItsDaysFromItsStartUntilItsRuntimeEnds() throws IOException {
        assertEquals(Integer.valueOf(50), runningNow(timer(0, 0, 30)).getTargetTemperature());
        assertNull(runningNow(timer(1, 0, 30)));
        assertNull(runningNow(timer(0, 2, 30)));
        // Started 5 min ago with a 3 min runtime: over.
        assertNull(runningNow(timer(0, -5, 3)));

        // Switched off through the timer tab (PUT ...?activate=false), the stored timer stops too.
        timers.postRequest(CAR + "_timers_0", timer(0, 0, 30));
        timers.putRequest(CAR + "_timers_0", "http://host/timers/0?activate=false", "");
        assertNull(timers.getCurrentOperationSettingsIfTimerIsActiveNow(CAR));

        // A one-timer list posted to the list is stored as that timer too.
        timers.postRequest(CAR + "_timers", "[" + timer(0, 0, 30) + "]");
        assertEquals(Integer.valueOf(50), timers.getCurrentOperationSettingsIfTimerIsActiveNow(CAR).getTargetTemperature());
    }

    private OperationSettingsWeb runningNow(String timer) throws IOException {
        timers.postRequest(CAR + "_timers_0", timer);
        return timers.getCurrentOperationSettingsIfTimerIsActiveNow(CAR);
    }
}
