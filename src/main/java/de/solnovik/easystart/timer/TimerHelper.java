/*
 * Converts timers between the app's Timer model and the TimerWeb payload in both directions, and
 * formats a timer's weekdays for display. buildTimer and buildTimerWeb are the two conversion
 * entry points, and each delegates field by field to small helpers that fill in defaults for
 * absent web values. getActiveDays sorts days by enum order, which activeDaysAsText relies on when
 * it names the first and last day or checks for a consecutive run. addCapabilitiesToTimer narrows
 * a device's capability list to the timer's selected heater.
 */
package de.solnovik.easystart.timer;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.solnovik.easystart.R;
import de.solnovik.easystart.call.CallHelper;
import de.solnovik.easystart.call.Capability;
import de.solnovik.easystart.call.ComfortMode;
import de.solnovik.easystart.call.OperationMode;
import de.solnovik.easystart.webservice.heater.CapabilityWeb;
import de.solnovik.easystart.webservice.heater.OperationSettingsWeb;
import de.solnovik.easystart.webservice.timer.TimerCapabilityWeb;
import de.solnovik.easystart.webservice.timer.TimerWeb;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.threeten.bp.LocalTime;

public class TimerHelper {

    /**
     * Indexed like Calendar.DAY_OF_WEEK, with index 0 unused, and read once in the default locale
     * when the class loads.
     */
    private static final String[] SHORT_WEEKDAYS = new DateFormatSymbols().getShortWeekdays();

    /**
     * Orders by enum declaration; ordinals are small, so the subtraction cannot overflow.
     */
    private static final Comparator<Timer.ActiveDay> ACTIVE_DAY_COMPARATOR = new Comparator<Timer.ActiveDay>() {
        @Override
        public int compare(Timer.ActiveDay lhs, Timer.ActiveDay rhs) {
            return lhs.ordinal() - rhs.ordinal();
        }
    };

    /**
     * Expects days sorted as getActiveDays returns them, since only the first and last entries are
     * named. One day gives its full name. Two days use the two-value string even when they are not
     * adjacent. Three or more use a first-to-last range only when they are consecutive, and
     * otherwise a comma-separated list of short names. Null or empty input gives an empty string.
     */
    public static String activeDaysAsText(Context context, List<Timer.ActiveDay> days) {
        String activeOnText;

        if ((days == null) || (days.isEmpty())) {
            activeOnText = "";
        } else {
            final String firstDay = longDayName(context, days.get(0));
            final String lastDay = longDayName(context, days.get(days.size() - 1));
            switch (days.size()) {
                case 1:
                    activeOnText = firstDay;
                    break;
                case 2:
                    activeOnText = context.getString(R.string.TIMER_WEEKDAY_TWO_VALUES, firstDay, lastDay);
                    break;
                default:
                    if (areConsecutive(days)) {
                        activeOnText = context.getString(R.string.TIMER_WEEKDAY_MULTIPLE_VALUES, firstDay, lastDay);
                    } else {
                        activeOnText = toShortDayNames(days);
                    }
                    break;
            }
        }

        return activeOnText;
    }

    private static String longDayName(Context context, Timer.ActiveDay day) {
        return context.getString(day.getTextResId());
    }

    // The indexes follow java.util.Calendar.DAY_OF_WEEK: Sunday = 1, the other days count on from 2.
    private static String shortDayName(Timer.ActiveDay day) {
        int index = (day == Timer.ActiveDay.SUNDAY)
                ? 1 // Sunday = 1
                : Arrays.asList(Timer.ActiveDay.values()).indexOf(day) + 2;
        return SHORT_WEEKDAYS[index];
    }

    private static String toShortDayNames(List<Timer.ActiveDay> days) {
        List<String> shortDayNames = new ArrayList<>();
        for (Timer.ActiveDay day : days) {
            shortDayNames.add(shortDayName(day));
        }
        return TextUtils.join(", ", shortDayNames);
    }

    /**
     * True only when every neighbouring pair differs by exactly one ordinal, so a gap, a repeat or
     * an unsorted entry breaks the run.
     */
    private static boolean areConsecutive(List<Timer.ActiveDay> days) {
        if (days.size() < 2) {
            return false;
        }
        for (int i = 1; i < days.size(); i++) {
            Timer.ActiveDay previous = days.get(i - 1);
            if (days.get(i).ordinal() - previous.ordinal() != 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * A null or empty array sets capabilities to null, while a non-empty array whose entries all
     * fail the filter leaves an empty map. An entry is kept only if it carries a capability and
     * supports the selected heater, which is compared as a string. When two kept entries share an
     * operation mode, the later one replaces the earlier.
     */
    static Timer addCapabilitiesToTimer(Timer timer, TimerCapabilityWeb[] timerCapabilities) {
        if ((timerCapabilities != null) && (timerCapabilities.length != 0)) {
            Map<OperationMode, Capability> capabilities = new HashMap<>();
            for (TimerCapabilityWeb timerCapability : timerCapabilities) {
                CapabilityWeb capabilityWeb = timerCapability.getCapability();
                String heater = String.valueOf(timer.getSelectedHeater());
                if ((capabilityWeb != null) && timerCapability.isHeaterSupported(heater)) {
                    Capability capability = CallHelper.buildCapability(capabilityWeb);
                    capabilities.put(OperationMode.getOperationMode(capabilityWeb.getOperationMode()), capability);
                }
            }
            timer.setCapabilities(capabilities);
        } else {
            timer.setCapabilities(null);
        }

        return timer;
    }

    /**
     * Returns null for null input. When operation settings are absent, operation mode, comfort
     * mode, runtime and temperature keep Timer's defaults.
     */
    static Timer buildTimer(TimerWeb timerWeb) {
        if (timerWeb == null) {
            return null;
        }
        Timer timer = new Timer();
        timer.setActive(isActive(timerWeb));
        timer.setActiveDays(getActiveDays(timerWeb));
        timer.setActiveAt(getActiveTime(timerWeb));
        timer.setSelectedHeater(timerWeb.getSelectedHeater());
        timer.setProgrammingSlot(getProgrammingSlot(timerWeb));
        timer.setTimerMode(Timer.TimerMode.getTimerMode(timerWeb.getTimerMode()));
        timer.setTimerNextActivationState(Timer.TimerNextActivationState.getNextActivationState(timerWeb.getNextActivationState()));
        timer.setTimerDate(createTimerDate(timerWeb));
        OperationSettingsWeb operationSettings = timerWeb.getOperationSettings();
        if (operationSettings != null) {
            timer.setOperationMode(OperationMode.getOperationMode(operationSettings.getOperationMode()));
            timer.setComfortMode(ComfortMode.getComfortMode(operationSettings.getComfortLevel()));
            timer.setTargetRuntime(operationSettings.getRuntimeInMinutes());
            timer.setTargetTemperature(operationSettings.getTargetTemperature());
        }
        return timer;
    }

    /**
     * Expects activeAt, timerMode and operationMode to be set, since each is dereferenced without
     * a null check. Seconds are dropped from activeAt, so 07:30 is sent as [7, 30]. Capabilities
     * and the next-activation date are not copied.
     */
    static TimerWeb buildTimerWeb(Timer timer) {
        TimerWeb timerWeb = new TimerWeb();

        timerWeb.setActive(timer.isActive());

        timerWeb.setProgrammingSlot(timer.getProgrammingSlot());

        LocalTime localTime = timer.getActiveAt();
        int[] at = new int[]{localTime.getHour(), localTime.getMinute()};
        timerWeb.setActiveAt(at);

        timerWeb.setActiveOn(buildActiveOnForWeb(timer.getActiveDays()));

        timerWeb.setSelectedHeater(timer.getSelectedHeater());

        timerWeb.setTimerMode(timer.getTimerMode().getWebValue());

        timerWeb.setOperationSettings(buildOperationSettingsWeb(timer));

        return timerWeb;
    }

    /* Methods for creating a Timer from a timer web object */

    @Nullable
    static List<Timer.ActiveDay> getActiveDays(@NonNull TimerWeb timerWeb) {
        String[] activeOn = timerWeb.getActiveOn();
        if (activeOn == null) {
            return null;
        }

        List<Timer.ActiveDay> days = new ArrayList<>(activeOn.length);
        // Web values that getActiveOnValue does not recognise are dropped, so the list can be
        // shorter than the array.
        for (String webDay : activeOn) {
            Timer.ActiveDay day = Timer.ActiveDay.getActiveOnValue(webDay);
            if (day != null) {
                days.add(day);
            }
        }

        Collections.sort(days, ACTIVE_DAY_COMPARATOR);

        return days;
    }

    @Nullable
    static LocalTime getActiveTime(@NonNull TimerWeb timerWeb) {
        int[] at = timerWeb.getActiveAt();

        if ((at == null) || (at.length == 0)) {
            return null;
        }

        // The hour is required, and a missing minute defaults to 0: [7] reads as 07:00 and [7, 30]
        // as 07:30. LocalTime.of throws DateTimeException for values out of range.
        int hour = at[0];
        int minute = at.length > 1 ? at[1] : 0;

        return LocalTime.of(hour, minute);
    }

    static int getProgrammingSlot(@NonNull TimerWeb timerWeb) {
        return (timerWeb.getProgrammingSlot() != null)
                ? timerWeb.getProgrammingSlot()
                : 1;  // Default slot when none is given
    }

    static boolean isActive(@NonNull TimerWeb timerWeb) {
        return (timerWeb.getActive() != null)
                ? timerWeb.getActive()
                : false;
    }

    /**
     * A null address returns a copy of all timers rather than an empty list; otherwise the address
     * is matched with equals.
     */
    public static List<Timer> filterByHeaterAddress(Collection<Timer> timers, Integer heaterAddress) {
        if (heaterAddress == null) {
            return new ArrayList<>(timers);
        }

        List<Timer> filtered = new ArrayList<>();
        for (Timer timer : timers) {
            if (heaterAddress.equals(timer.getSelectedHeater())) {
                filtered.add(timer);
            }
        }
        return filtered;
    }

    /* Methods for building a timer web object */

    private static String[] buildActiveOnForWeb(List<Timer.ActiveDay> activeDays) {
        // An empty list is sent as null rather than as an empty array; order is kept as given.
        if ((activeDays == null) || (activeDays.size() == 0)) {
            return null;
        }
        String[] result = new String[activeDays.size()];
        for (int i = 0; i < activeDays.size(); i++) {
            result[i] = activeDays.get(i).getWebValue();
        }
        return result;
    }

    private static OperationSettingsWeb buildOperationSettingsWeb(Timer timer) {
        OperationSettingsWeb operationSettingsWeb = new OperationSettingsWeb();
        final String operationMode = timer.getOperationMode().getWebMode();
        operationSettingsWeb.setOperationMode(operationMode);
        // Exactly one of comfort level and target temperature is set, chosen by hasComfortMode.
        if (timer.hasComfortMode()) {
            operationSettingsWeb.setComfortLevel(timer.getComfortMode().getWebValue());
        } else {
            operationSettingsWeb.setTargetTemperature(timer.getTargetTemperature());
        }
        final Integer targetRuntime = timer.getTargetRuntime();
        // A runtime of Integer.MIN_VALUE is sent as null; any other value, null included, is
        // passed through unchanged.
        operationSettingsWeb.setRuntimeInMinutes(((targetRuntime != null) && (Integer.MIN_VALUE == targetRuntime))
                ? null
                : targetRuntime);
        return operationSettingsWeb;
    }

    /**
     * Null, INACTIVE and CALCULATING give no date. ACTIVE gives a single start taken from
     * nextActivation, and any other state gives a window from nextActivationFrom to
     * nextActivationTo.
     */
    @Nullable
    private static Timer.TimerDate createTimerDate(TimerWeb timerWeb) {
        String nextActivationState = timerWeb.getNextActivationState();
        if ((nextActivationState == null)
                || (nextActivationState.equals("INACTIVE"))
                || (nextActivationState.equals("CALCULATING"))) {
            return null;
        } else {
            Timer.TimerDate timerDate = new Timer.TimerDate();
            if (timerWeb.getNextActivationState().equals("ACTIVE")) {
                return timerDate.setLocalStartDateTime(timerWeb.getNextActivation());
            } else {
                return timerDate.setLocalStartDateTime(timerWeb.getNextActivationFrom())
                        .setLocalEndDateTime(timerWeb.getNextActivationTo());
            }
        }
    }

}
