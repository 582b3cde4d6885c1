package de.solnovik.easystart.timer.daypicker;

import de.solnovik.easystart.timer.Timer.ActiveDay;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * This is a value object that holds a set of selected days. An easy to get an equality checks as well as a few more
 * useful methods are provided.
 *
 * Also, it is worth to point out that original sequence of days in the set passed at creation time is being sorted.
 */
public final class SelectedDays {

    /**
     * Sorted by enum declaration order, so toList is ordered and two sets compare equal whatever
     * their insertion order.
     */
    private final SortedSet<ActiveDay> selectedDays;

    /**
     * Copies the given set. A null argument throws from the TreeSet constructor.
     */
    SelectedDays(Set<ActiveDay> selectedDays) {
        this.selectedDays = new TreeSet<>(selectedDays);
    }

    /**
     * Returns a new list on each call, so changing it leaves this object unchanged.
     */
    public List<ActiveDay> toList() {
        return new ArrayList<>(selectedDays);
    }

    boolean isEmpty() {
        return selectedDays.isEmpty();
    }

    int size() {
        return selectedDays.size();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SelectedDays)) return false;
        SelectedDays that = (SelectedDays) o;
        return selectedDays.equals(that.selectedDays);
    }

    @Override
    public int hashCode() {
        return selectedDays.hashCode();
    }

    @Override
    public String toString() {
        return String.format("SelectedDays{%s}", selectedDays);
    }
}
