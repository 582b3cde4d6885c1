/*
 * Shows and edits a timer's start time in one edit row. update fills the row from a Timer, a tap
 * opens a time dialog, and the picked LocalTime is kept in customActiveAt, which getActiveAt
 * returns. A time restored after recreation waits in savedActiveAt and wins over the timer's own
 * value on the next update only. Calls must run in the order init, onRestoreInstanceState, update,
 * because init clears savedActiveAt.
 */
package de.solnovik.easystart.timer.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import de.solnovik.easystart.R;
import de.solnovik.easystart.databinding.ItemTimerEditBinding;
import de.solnovik.easystart.home.TimeDialogBuilder;
import de.solnovik.easystart.timer.Timer;

import org.threeten.bp.LocalTime;
import org.threeten.bp.format.DateTimeFormatter;

public class TimerActiveAtController {
    /**
     * The key carries the class's simple name, so it stays distinct from the keys the sibling
     * controllers write into the same Bundle.
     */
    private static final String SAVE_ACTIVE_AT = TimerActiveAtController.class.getSimpleName() + ".ACTIVE_AT";

    private final Activity activity;
    private final DateTimeFormatter timeFormatter;

    private ItemTimerEditBinding binding;

    /**
     * The time currently shown and returned to callers; it stays null until update or a dialog
     * choice sets it.
     */
    private LocalTime customActiveAt;

    /**
     * Holds a restored time until the next update consumes it, so a time picked before recreation
     * is not overwritten by the timer's stored value.
     */
    private LocalTime savedActiveAt;

    private String dialogTitle;

    public TimerActiveAtController(Activity activity) {
        this.activity = activity;

        this.timeFormatter = DateTimeFormatter.ofPattern(activity.getString(R.string.TIMER_TIME_PATTERN));
    }

    /* Getters */

    public LocalTime getActiveAt() {
        return customActiveAt;
    }

    /* Public methods section */

    public void init(ItemTimerEditBinding binding) {
        this.binding = binding;

        initClickListeners();
        // Clearing here means a restore must come after init, or the restored time is lost.
        this.savedActiveAt = null;
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState == null || !savedInstanceState.containsKey(SAVE_ACTIVE_AT)) {
            return;
        }

        this.savedActiveAt = ((LocalTime) savedInstanceState.getSerializable(SAVE_ACTIVE_AT));
    }

    public void onSaveInstanceState(Bundle outState) {
        // A null time is not written, so after recreation no key exists and update falls back to
        // the timer's value.
        if (this.customActiveAt == null) {
            return;
        }

        outState.putSerializable(SAVE_ACTIVE_AT, this.customActiveAt);
    }

    @SuppressLint("SetTextI18n")
    public void update(Timer timer) {
        if (timer.getTimerMode() != null) {
            this.binding.label.setText(timer.getTimerMode().getTextResId());
            this.dialogTitle = this.activity.getString(timer.getTimerMode().getTextResId());
        }

        // The saved time is used once and then cleared, so later updates read from the timer
        // again.
        if (this.savedActiveAt != null) {
            this.customActiveAt = this.savedActiveAt;
            this.savedActiveAt = null;
        } else {
            this.customActiveAt = timer.getActiveAt();
        }


        // With no time from either source the text view keeps its previous text.
        if (this.customActiveAt != null) {
            this.binding.textview.setText(this.activity.getString(R.string.TIMER_TIME, this.customActiveAt.format(this.timeFormatter)));
        }
    }

    /* Click handlers section */

    private void onSelectTimeClicked() {
        // The dialog opens at the current time and takes its title from the last timer mode seen
        // by update, which may still be null.
        new TimeDialogBuilder()
                .setContainer((ViewGroup) this.binding.getRoot())
                .setDefaultTime(this.customActiveAt)
                .setTitle(this.dialogTitle)
                .setOnValueSelectedListener(this::valueSelected)
                .build(this.activity)
                .show();
    }

    /* Private methods section */

    private void initClickListeners() {
        this.binding.textview.setOnClickListener(v -> onSelectTimeClicked());
    }

    @SuppressLint("SetTextI18n")
    private void valueSelected(LocalTime time) {
        this.customActiveAt = time;
        // Mirrors the formatting in update, so a picked time looks like a loaded one.
        this.binding.textview.setText(this.activity.getString(R.string.TIMER_TIME, this.customActiveAt.format(this.timeFormatter)));
    }
}
