/*
 * Keeps one selected flag per day, keyed by the ActiveDay ordinal, and turns those flags into a
 * SelectedDays value. Subclasses decide how a check change alters the flags, whether the list must
 * be rebound afterwards, and which row layout to inflate.
 */
package de.solnovik.easystart.timer.daypicker;

import de.solnovik.easystart.timer.Timer.ActiveDay;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class DayPickerBehavior {

    final static int DAYS_COUNT = ActiveDay.values().length;

    /**
     * Keys 0 to DAYS_COUNT-1 are ordinals. setSelectedDays fills every key, so call it before
     * isDaySelectedAt, which unboxes the stored value.
     */
    final Map<Integer, Boolean> daysSelectionStatus = new LinkedHashMap<>();

    DayPickerBehavior() {
    }

    final SelectedDays getSelectedDays() {
        Set<ActiveDay> selectedDays = new HashSet<>();
        for (Map.Entry<Integer, Boolean> dayStatus : daysSelectionStatus.entrySet()) {
            if (dayStatus.getValue()) {
                selectedDays.add(ActiveDay.values()[dayStatus.getKey()]);
            }
        }
        return new SelectedDays(selectedDays);
    }

    final void setSelectedDays(List<ActiveDay> selectedDays) {
        for (int i = 0; i < DAYS_COUNT; i++) {
            daysSelectionStatus.put(i, selectedDays.contains(ActiveDay.values()[i]));
        }
    }

    boolean isDaySelectedAt(int position) {
        return daysSelectionStatus.get(position);
    }

    abstract void onCheckedChanged(int position, boolean checked);

    abstract boolean reloadAfterCheckedChanged();

    abstract int getItemLayoutId();
}
