/*
 * Shows and edits the weekdays on which a timer runs. update loads the days from a pending
 * restored list or from the Timer and renders them through TimerHelper. A tap opens a day picker
 * whose allowed selections depend on the bus type, and the picked days replace activeDays. The
 * days survive recreation as an int array of enum ordinals; call init before
 * onRestoreInstanceState, and call both before update.
 */
package de.solnovik.easystart.timer.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;

import de.solnovik.easystart.R;
import de.solnovik.easystart.call.AdditionalInfo;
import de.solnovik.easystart.databinding.ItemTimerEditBinding;
import de.solnovik.easystart.timer.Timer;
import de.solnovik.easystart.timer.TimerHelper;
import de.solnovik.easystart.timer.daypicker.DayPickerBehaviors;
import de.solnovik.easystart.timer.daypicker.DayPickerDialogBuilder;
import de.solnovik.easystart.timer.daypicker.SelectedDays;

import java.util.ArrayList;
import java.util.List;

public class TimerActiveDayController {
    private static final String SAVE_ACTIVE_DAYS = TimerActiveDayController.class.getSimpleName() + ".SAVE_ACTIVE_DAYS";
    private final Activity activity;
    private List<Timer.ActiveDay> activeDays;
    /**
     * Staging list for restored days, consumed and cleared by the next update.
     */
    private List<Timer.ActiveDay> savedActiveDays;
    private ItemTimerEditBinding binding;
    /**
     * Must be set through setBusType before the row is tapped, since the click handler reads its
     * ordinal.
     */
    private AdditionalInfo.BUS_TYPE busType;

    public TimerActiveDayController(Activity activity) {
        this.activity = activity;
    }

    /* Getters */

    public List<Timer.ActiveDay> getActiveDays() {
        return activeDays;
    }

    /* Public methods section */

    public void init(ItemTimerEditBinding binding) {
        this.binding = binding;

        this.binding.label.setText(R.string.TIMER_EDIT_SELECT_DAYS);

        // A restore must follow this call, because it clears any pending restored days.
        this.savedActiveDays = null;

        initClickListeners();
    }

    public void setBusType(AdditionalInfo.BUS_TYPE busType) {
        this.busType = busType;
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState == null || !savedInstanceState.containsKey(SAVE_ACTIVE_DAYS)) {
            return;
        }

        // Each int is an ActiveDay ordinal. For example, {0, 2} becomes values()[0] and
        // values()[2], so the enum's declaration order must match the order used when the array
        // was saved.
        final int[] activeDaysInts = savedInstanceState.getIntArray(SAVE_ACTIVE_DAYS);
        this.savedActiveDays = new ArrayList<>(activeDaysInts.length);
        for (int activeDayInt : activeDaysInts) {
            this.savedActiveDays.add(Timer.ActiveDay.values()[activeDayInt]);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        // Both null and empty lists are skipped, so an empty selection is not saved and the
        // timer's days are used after recreation.
        if (this.activeDays == null || this.activeDays.size() == 0) {
            return;
        }

        int[] activeDaysInts = new int[this.activeDays.size()];
        for (int i = 0; i < activeDaysInts.length; i++) {
            activeDaysInts[i] = this.activeDays.get(i).ordinal();
        }

        outState.putIntArray(SAVE_ACTIVE_DAYS, activeDaysInts);
    }

    public void update(Timer timer) {
        if (this.savedActiveDays != null) {
            this.activeDays = this.savedActiveDays;
            this.savedActiveDays = null;
        } else {
            // The list from the timer is used as is, and later picks replace it rather than change
            // it.
            this.activeDays = timer.getActiveDays();
        }

        this.binding.textview.setText(TimerHelper.activeDaysAsText(this.activity, this.activeDays));
    }

    /* Click handlers section */

    private void onActiveDayClicked() {
        new DayPickerDialogBuilder()
                .setActiveDays(this.activeDays)
                .setOnValueSelectedListener(new DayPickerDialogBuilder.OnValueSelectedListener() {
                    @Override
                    public void onValueSelected(SelectedDays days) {
                        TimerActiveDayController.this.valueSelected(days);
                    }
                })
                .show(this.activity, this.busType.ordinal() == AdditionalInfo.BUS_TYPE.CAN.ordinal()?DayPickerBehaviors.AnyCombination:DayPickerBehaviors.PresetsOrSingleDays);
    }

    /* Private methods section */

    private void initClickListeners() {
        this.binding.textview.setOnClickListener(v -> onActiveDayClicked());
    }

    @SuppressLint("SetTextI18n")
    private void valueSelected(SelectedDays selectedDays) {
        // The text is built from the selection before activeDays is replaced, so the label and the
        // stored list come from the same selection.
        this.binding.textview.setText(TimerHelper.activeDaysAsText(this.activity, selectedDays.toList()));
        this.activeDays = selectedDays.toList();
    }
}
