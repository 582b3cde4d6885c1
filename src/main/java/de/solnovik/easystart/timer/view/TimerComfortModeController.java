/*
 * Shows and edits a timer's comfort level for the current operation mode. update takes the level
 * from the controller's own field or from the timer's last level for that mode, and hides the row
 * when neither exists. A restored level goes straight into comfortMode, so it wins over the
 * timer's value. resetComfortMode clears it so the next update reloads it from the timer, for
 * example after the mode changes.
 */
package de.solnovik.easystart.timer.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import de.solnovik.easystart.R;
import de.solnovik.easystart.call.ComfortMode;
import de.solnovik.easystart.call.OperationMode;
import de.solnovik.easystart.databinding.ItemTimerEditBinding;
import de.solnovik.easystart.home.ComfortModeDialogBuilder;
import de.solnovik.easystart.timer.Timer;

public class TimerComfortModeController {
    private static final String SAVE_COMFORT_MODE = TimerComfortModeController.class.getSimpleName() + ".SAVE_COMFORT_MODE";

    private final Activity activity;

    private ComfortMode comfortMode;

    private ItemTimerEditBinding binding;

    public TimerComfortModeController(Activity activity) {
        this.activity = activity;
    }

    /* Getters */

    public ComfortMode getComfortMode() {
        return this.comfortMode;
    }

    /* Public methods section */

    public void init(ItemTimerEditBinding binding) {
        this.binding = binding;

        initClickListeners();
        this.binding.label.setText(R.string.TIMER_COMFORT_LEVEL);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState == null || !savedInstanceState.containsKey(SAVE_COMFORT_MODE)) {
            return;
        }

        final int comfortModeInt = savedInstanceState.getInt(SAVE_COMFORT_MODE);
        // The int is a ComfortMode ordinal, so restoring relies on the enum order being unchanged
        // since the save.
        this.comfortMode = ComfortMode.values()[comfortModeInt];
    }

    public void onSaveInstanceState(Bundle outState) {
        if (this.comfortMode == null) {
            return;
        }

        outState.putInt(SAVE_COMFORT_MODE, this.comfortMode.ordinal());
    }

    public void resetComfortMode() {
        this.comfortMode = null;
    }

    public void update(OperationMode operationMode, Timer timer) {
        // A level that is already set, whether picked, restored or loaded earlier, is kept, and
        // only a null level is filled from the timer.
        if (this.comfortMode == null) {
            this.comfortMode = timer.getLastComfortMode(operationMode);
        }

        if (this.comfortMode == null) {
            // No level means the setting does not apply, so the whole row is hidden and the label
            // is left as it was.
            binding.getRoot().setVisibility(View.GONE);
            return;
        }

        binding.textview.setText(comfortMode.getTextResId());
        binding.getRoot().setVisibility(View.VISIBLE);
    }

    /* Click handlers section */

    private void onModeClicked() {
        // The dialog gets no default value, so it does not open on the current level.
        new ComfortModeDialogBuilder()
                .setOnValueSelectedListener(this::valueSelected)
                .build(this.activity)
                .show();
    }

    /* Private methods section */

    private void initClickListeners() {
        this.binding.textview.setOnClickListener(v -> onModeClicked());
    }

    @SuppressLint("SetTextI18n")
    private void valueSelected(ComfortMode comfortMode) {
        this.comfortMode = comfortMode;
        this.binding.textview.setText(comfortMode.getTextResId());
    }
}
