/*
 * Defines the three fixed day sets offered as presets. Each is built through a HashSet into
 * SelectedDays, so equality with a user's selection ignores the order in which the days are
 * listed.
 */
package de.solnovik.easystart.timer.daypicker;

import de.solnovik.easystart.timer.Timer.ActiveDay;

import java.util.Arrays;
import java.util.HashSet;

abstract class SelectedDaysPresets {

    final static SelectedDays WORKDAYS = create(
            ActiveDay.MONDAY,
            ActiveDay.TUESDAY,
            ActiveDay.WEDNESDAY,
            ActiveDay.THURSDAY,
            ActiveDay.FRIDAY
    );
    final static SelectedDays WEEKENDS = create(
            ActiveDay.SATURDAY,
            ActiveDay.SUNDAY
    );
    final static SelectedDays FULL_WEEKS = create(ActiveDay.values());

    private static SelectedDays create(ActiveDay... days) {
        return new SelectedDays(new HashSet<>(Arrays.asList(days)));
    }
}
