/*
 * Unit tests of TimerHelper's conversions between the web and app timer models. They cover active
 * days as text, reading a TimerWeb with its defaults and next start, and writing a Timer back with
 * either a comfort level or a temperature. They also cover attaching capabilities and filtering
 * timers by heater. JSON is parsed with a Gson that knows DateDeserializer, so date strings reach
 * the helper as LocalDateTime. Expected texts are the English resources of Robolectric's default
 * locale.
 */
package de.solnovik.easystart.timer;

import static de.solnovik.easystart.timer.Timer.ActiveDay.FRIDAY;
import static de.solnovik.easystart.timer.Timer.ActiveDay.MONDAY;
import static de.solnovik.easystart.timer.Timer.ActiveDay.SATURDAY;
import static de.solnovik.easystart.timer.Timer.ActiveDay.SUNDAY;
import static de.solnovik.easystart.timer.Timer.ActiveDay.THURSDAY;
import static de.solnovik.easystart.timer.Timer.ActiveDay.TUESDAY;
import static de.solnovik.easystart.timer.Timer.ActiveDay.WEDNESDAY;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

import de.solnovik.easystart.call.ComfortMode;
import de.solnovik.easystart.call.OperationMode;
import de.solnovik.easystart.webservice.timer.TimerCapabilityWeb;
import de.solnovik.easystart.webservice.timer.TimerWeb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TimerHelperTest {

    /**
     * Without this adapter the nextActivation strings could not be turned into LocalDateTime.
     */
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(LocalDateTime.class, new DateDeserializer()).create();

    private static TimerWeb web(String json) {
        return GSON.fromJson(json, TimerWeb.class);
    }

    private static String days(Timer.ActiveDay... days) {
        Context context = RuntimeEnvironment.getApplication();
        // Days are passed in the order given.
        return TimerHelper.activeDaysAsText(context, Arrays.asList(days));
    }

    @Test
    public void daysReadAsOneOrTwoNamesARangeOrShortNames() {
        // No days give an empty text, one day its full name, and two days "X and Y".
        assertEquals("", days());
        assertEquals("Sunday", days(SUNDAY));
        assertEquals("Monday and Sunday", days(MONDAY, SUNDAY));
        // Three or more consecutive days become "first to last"; the week runs Monday to Sunday,
        // so Friday to Sunday counts as a run.
        assertEquals("Monday to Friday", days(MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY));
        assertEquals("Friday to Sunday", days(FRIDAY, SATURDAY, SUNDAY));
        // Three days that are not consecutive become short names joined by commas.
        assertEquals("Mon, Wed, Sun", days(MONDAY, WEDNESDAY, SUNDAY));
        assertEquals("Tue, Thu, Sat", days(TUESDAY, THURSDAY, SATURDAY));
    }

    @Test
    public void aWebTimerIsReadWithItsDefaultsSortedDaysAndNextStart() {
        Timer timer = TimerHelper.buildTimer(web("{\"activeOn\":[\"SUNDAY\",\"HOLIDAY\",\"MONDAY\"],"
                + "\"activeAt\":[7],\"selectedHeater\":2,\"timerMode\":\"DEPARTURE_TIME\","
                + "\"nextActivationState\":\"ACTIVE\",\"nextActivation\":\"2030-01-07T07:00:00+01:00\","
                + "\"operationSettings\":{\"operationMode\":\"HEATING\",\"comfortLevel\":\"HIGH\",\"runtime\":45}}"));
        // HOLIDAY is dropped and the remaining days are sorted Monday first.
        assertEquals(Arrays.asList(MONDAY, SUNDAY), timer.getActiveDays());
        // A one-element activeAt [7] gives 7:00, with the minutes defaulting to 0.
        assertEquals(LocalTime.of(7, 0), timer.getActiveAt());
        // Without programmingSlot the slot defaults to 1, and without active the timer is
        // inactive.
        assertEquals(1, timer.getProgrammingSlot());
        assertFalse(timer.isActive());
        assertEquals(Integer.valueOf(2), timer.getSelectedHeater());
        assertEquals(Timer.TimerMode.DEPARTURE_TIME, timer.getTimerMode());
        assertEquals(OperationMode.HEATING, timer.getOperationMode());
        assertEquals(ComfortMode.HIGH, timer.getComfortMode());
        assertEquals(Integer.valueOf(45), timer.getTargetRuntime());
        // The offset is not applied: both this +01:00 time and the later Z time read as 7:00.
        assertEquals("Mon, Jan 7, 7:00 AM", timer.getNextExecutionDateTime().getFormattedString(RuntimeEnvironment.getApplication()));

        Timer window = TimerHelper.buildTimer(web("{\"programmingSlot\":0,\"active\":true,"
                + "\"nextActivationState\":\"ACTIVE_INTERVAL\",\"nextActivationFrom\":\"2030-01-07T07:00:00Z\","
                + "\"nextActivationTo\":\"2030-01-07T08:30:00Z\"}"));
        assertEquals(0, window.getProgrammingSlot());
        // ACTIVE_INTERVAL formats as a range, and a given slot 0 is kept.
        assertEquals("Mon, Jan 7, 7:00 AM - 8:30 AM", window.getNextExecutionDateTime().getFormattedString(RuntimeEnvironment.getApplication()));
        // While the next start is still CALCULATING, there is no timer date.
        assertNull(TimerHelper.buildTimer(web("{\"nextActivationState\":\"CALCULATING\"}")).getTimerDate());
    }

    @Test
    public void aTimerIsSentWithEitherComfortLevelOrTemperature() {
        Timer timer = new Timer().setActive(true).setProgrammingSlot(1).setActiveAt(LocalTime.of(6, 5))
                .setActiveDays(Arrays.asList(MONDAY, FRIDAY)).setTimerMode(Timer.TimerMode.START_TIME)
                .setOperationMode(OperationMode.HEATING).setComfortMode(ComfortMode.ECO)
                .setTargetTemperature(21).setTargetRuntime(30);
        timer.setSelectedHeater(2);
        // With both set, only comfortLevel ECO is sent and the temperature 21 is left out;
        // activeAt is sent as [hour, minute].
        assertEquals(JsonParser.parseString("{\"active\":true,\"activeAt\":[6,5],\"activeOn\":[\"MONDAY\",\"FRIDAY\"],"
                        + "\"operationSettings\":{\"comfortLevel\":\"ECO\",\"operationMode\":\"HEATING\",\"runtime\":30},"
                        + "\"programmingSlot\":1,\"selectedHeater\":2,\"timerMode\":\"START_TIME\"}"),
                new Gson().toJsonTree(TimerHelper.buildTimerWeb(timer)));

        // No comfort level, a runtime of Integer.MIN_VALUE and no days follow.
        timer.setComfortMode(null).setTargetRuntime(Integer.MIN_VALUE).setActiveDays(Collections.emptyList());
        TimerWeb web = TimerHelper.buildTimerWeb(timer);
        // The temperature is sent once the comfort level is null; MIN_VALUE gives no runtime, and
        // an empty day list gives a null activeOn.
        assertEquals(Integer.valueOf(21), web.getOperationSettings().getTargetTemperature());
        assertNull(web.getOperationSettings().getComfortLevel());
        assertNull(web.getOperationSettings().getRuntimeInMinutes());
        assertNull(web.getActiveOn());
        // A round trip through buildTimer keeps activeAt as [6, 5].
        assertArrayEquals(new int[]{6, 5}, TimerHelper.buildTimerWeb(TimerHelper.buildTimer(web)).getActiveAt());
    }

    @Test
    public void capabilitiesAndFilteringFollowTheTimersHeater() {
        // HEATING for heaters 1 and 2, with a default of 18 in Fahrenheit; VENTILATION for heater
        // 2 only.
        TimerCapabilityWeb[] capabilities = GSON.fromJson("[{\"supportedHeaters\":[\"1\",\"2\"],\"capability\":"
                + "{\"operationMode\":\"HEATING\",\"targetTemperature\":{\"defaultValue\":18,\"unit\":\"DEGREE_FAHRENHEIT\"}}},"
                + "{\"supportedHeaters\":[\"2\"],\"capability\":{\"operationMode\":\"VENTILATION\"}}]", TimerCapabilityWeb[].class);
        Timer first = new Timer();
        first.setSelectedHeater(1);
        Timer second = new Timer();
        second.setSelectedHeater(2);
        Timer none = new Timer();
        // Heater 1 gets HEATING alone, while heater 2 gets both modes.
        assertEquals(Collections.singleton(OperationMode.HEATING),
                TimerHelper.addCapabilitiesToTimer(first, capabilities).getCapabilities().keySet());
        assertEquals(2, TimerHelper.addCapabilitiesToTimer(second, capabilities).getCapabilities().size());
        // The last target temperature comes from the default 18, and DEGREE_FAHRENHEIT becomes the
        // unit FAHRENHEIT.
        assertEquals(Integer.valueOf(18), second.getLastTargetTemperature(OperationMode.HEATING));
        assertEquals("FAHRENHEIT", second.getTemperatureUnit().name());
        // An empty capability array leaves the map null, whereas a heater that matches nothing
        // gets an empty map.
        assertNull(TimerHelper.addCapabilitiesToTimer(first, new TimerCapabilityWeb[0]).getCapabilities());
        // A timer without a heater matches none of them.
        assertTrue(TimerHelper.addCapabilitiesToTimer(none, capabilities).getCapabilities().isEmpty());

        List<Timer> timers = Arrays.asList(first, second, none);
        // Filtering for heater 2 keeps only second, and a null address returns the whole list
        // unchanged.
        assertEquals(Collections.singletonList(second), TimerHelper.filterByHeaterAddress(timers, 2));
        assertEquals(timers, TimerHelper.filterByHeaterAddress(timers, null));
    }
}
