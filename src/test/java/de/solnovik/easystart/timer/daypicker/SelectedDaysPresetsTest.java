/*
 * Plain JUnit tests, with no Android runtime, for SelectedDays equality and ordering and for the
 * two shared DayPickerBehaviors. Selections are built from sets, so argument order never matters.
 * The behavior tests feed days by ordinal and then read back both the whole selection and the
 * check state of single positions.
 */
package de.solnovik.easystart.timer.daypicker;

import static de.solnovik.easystart.timer.Timer.ActiveDay.FRIDAY;
import static de.solnovik.easystart.timer.Timer.ActiveDay.MONDAY;
import static de.solnovik.easystart.timer.Timer.ActiveDay.SATURDAY;
import static de.solnovik.easystart.timer.Timer.ActiveDay.SUNDAY;
import static de.solnovik.easystart.timer.Timer.ActiveDay.THURSDAY;
import static de.solnovik.easystart.timer.Timer.ActiveDay.TUESDAY;
import static de.solnovik.easystart.timer.Timer.ActiveDay.WEDNESDAY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import de.solnovik.easystart.timer.Timer.ActiveDay;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;

/** The day presets and the two ways of picking days the dialog offers. */
public class SelectedDaysPresetsTest {

    /**
     * Copies the arguments into a HashSet, so days(SUNDAY, SATURDAY) and days(SATURDAY, SUNDAY)
     * build equal selections.
     */
    private static SelectedDays days(ActiveDay... days) {
        return new SelectedDays(new HashSet<>(Arrays.asList(days)));
    }

    @Test
    public void presetsMatchTheirDaysInAnyOrderAndListThemInWeekOrder() {
        assertEquals(SelectedDaysPresets.WORKDAYS, days(FRIDAY, THURSDAY, WEDNESDAY, TUESDAY, MONDAY));
        assertEquals(SelectedDaysPresets.WEEKENDS, days(SUNDAY, SATURDAY));
        // Equality compares the full set, so a subset of a preset does not match it.
        assertNotEquals(SelectedDaysPresets.WEEKENDS, days(SATURDAY));
        assertNotEquals(SelectedDaysPresets.FULL_WEEKS, days(MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY));
        // toList returns days in ActiveDay declaration order, so FULL_WEEKS lists exactly
        // ActiveDay.values().
        assertEquals(Arrays.asList(ActiveDay.values()), SelectedDaysPresets.FULL_WEEKS.toList());
        assertEquals(Arrays.asList(SATURDAY, SUNDAY), days(SUNDAY, SATURDAY).toList());
    }

    @Test
    public void presetsOrSingleDaysKeepsOnlyTheTappedDay() {
        // PresetsOrSingleDays is a shared constant, so any selection set here stays on it for
        // later users of the same behavior.
        DayPickerBehavior behavior = DayPickerBehaviors.PresetsOrSingleDays;
        behavior.setSelectedDays(SelectedDaysPresets.WORKDAYS.toList());
        // A day of a multi-day preset is not shown as the picked single day.
        assertFalse(behavior.isDaySelectedAt(MONDAY.ordinal()));

        // The flag does not matter in this behavior: even an unchecking tap on Sunday makes Sunday
        // the single selected day.
        behavior.onCheckedChanged(SUNDAY.ordinal(), false);
        assertEquals(days(SUNDAY), behavior.getSelectedDays());
        assertTrue(behavior.isDaySelectedAt(SUNDAY.ordinal()));
        behavior.onCheckedChanged(MONDAY.ordinal(), true);
        assertEquals(days(MONDAY), behavior.getSelectedDays());
        // True here, since picking one day also changes the check state of the other rows.
        assertTrue(behavior.reloadAfterCheckedChanged());
    }

    @Test
    public void anyCombinationTicksDaysOnAndOff() {
        // AnyCombination adds a day on true and removes it on false: the weekend plus Friday minus
        // Sunday leaves Friday and Saturday.
        DayPickerBehavior behavior = DayPickerBehaviors.AnyCombination;
        behavior.setSelectedDays(SelectedDaysPresets.WEEKENDS.toList());
        behavior.onCheckedChanged(FRIDAY.ordinal(), true);
        behavior.onCheckedChanged(SUNDAY.ordinal(), false);
        assertEquals(days(FRIDAY, SATURDAY), behavior.getSelectedDays());
        assertTrue(behavior.isDaySelectedAt(FRIDAY.ordinal()));
        // False, because a tick only changes its own row.
        assertFalse(behavior.reloadAfterCheckedChanged());

        // The behaviour is shared: a new selection replaces the old one completely.
        behavior.setSelectedDays(Arrays.asList(MONDAY));
        assertEquals(days(MONDAY), behavior.getSelectedDays());
    }
}
