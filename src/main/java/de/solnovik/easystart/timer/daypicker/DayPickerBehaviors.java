/*
 * Provides two shared behavior instances. One lets any set of days be ticked independently with
 * checkboxes. The other keeps a single day ticked with radio buttons and shows nothing ticked
 * while a multi-day preset is selected. Both instances are static, so every adapter built with one
 * reuses its selection map.
 */
package de.solnovik.easystart.timer.daypicker;

import de.solnovik.easystart.R;

import java.util.Set;

public class DayPickerBehaviors {

    public final static DayPickerBehavior AnyCombination = new AnyCombinationBehavior();
    public final static DayPickerBehavior PresetsOrSingleDays = new PresetsOrSingleDaysBehavior();

    static class AnyCombinationBehavior extends DayPickerBehavior {

        @Override
        void onCheckedChanged(int position, boolean checked) {
            daysSelectionStatus.put(position, checked);
        }

        @Override
        int getItemLayoutId() {
            return R.layout.selectable_day_checkbox;
        }

        @Override
        boolean reloadAfterCheckedChanged() {
            return false;
        }
    }

    static class PresetsOrSingleDaysBehavior extends DayPickerBehavior {

        @Override
        boolean isDaySelectedAt(int position) {
            // A row looks checked only when it is the sole selected day. After WORKDAYS is
            // applied, five flags are true and size is 5, so every radio button shows unchecked.
            return daysSelectionStatus.get(position) && getSelectedDays().size() == 1;
        }

        @Override
        void onCheckedChanged(int position, boolean checked) {
            clearAllSelection();
            daysSelectionStatus.put(position, true);
        }

        private void clearAllSelection() {
            final Set<Integer> keys = daysSelectionStatus.keySet();
            for (Integer key : keys) {
                daysSelectionStatus.put(key, false);
            }
        }

        @Override
        int getItemLayoutId() {
            return R.layout.selectable_day_radiobutton;
        }

        @Override
        boolean reloadAfterCheckedChanged() {
            return true;
        }
    }
}
