/*
 * Shows and edits a timer's target temperature for the current operation mode. update keeps a
 * custom temperature, or takes the timer's last target for that mode, then loads the unit and the
 * mode's minimum and maximum, which the dialog later uses. The row is hidden when no temperature
 * exists. Restored values go straight into the temperature field, and resetCustomTemperature makes
 * the next update reload it from the timer.
 */
package de.solnovik.easystart.timer.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import de.solnovik.easystart.R;
import de.solnovik.easystart.call.Call;
import de.solnovik.easystart.call.OperationMode;
import de.solnovik.easystart.databinding.ItemTimerEditBinding;
import de.solnovik.easystart.home.TemperatureDialogBuilder;
import de.solnovik.easystart.timer.Timer;
import de.solnovik.easystart.utils.FormatUtils;

public class TimerTemperatureController {
    private static final String SAVE_TEMPERATURE = TimerTemperatureController.class.getSimpleName() + ".SAVE_TEMPERATURE";

    private final Activity activity;

    /**
     * Null means no custom value, in which case update falls back to the timer's last target
     * temperature.
     */
    private Integer temperature;

    /**
     * Set only by update, so a tap before a successful update passes a null unit to the dialog.
     */
    private Call.TemperatureUnit temperatureUnit;

    private int minValue;
    private int maxValue;

    private ItemTimerEditBinding binding;

    public TimerTemperatureController(Activity activity) {
        this.activity = activity;
    }

    /* Getters */

    public Integer getTemperature() {
        return this.temperature;
    }

    /* Public methods section */

    public void init(ItemTimerEditBinding binding) {
        this.binding = binding;

        this.binding.label.setText(R.string.TIMER_TARGET_TEMPERATURE);

        initClickListeners();
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState == null || !savedInstanceState.containsKey(SAVE_TEMPERATURE)) {
            return;
        }

        // Only reached when the key exists, so getInt's default of 0 does not stand in for a
        // missing value.
        this.temperature = savedInstanceState.getInt(SAVE_TEMPERATURE);
    }

    public void onSaveInstanceState(Bundle outState) {
        if (this.temperature == null) {
            return;
        }

        outState.putInt(SAVE_TEMPERATURE, this.temperature);
    }

    public void resetCustomTemperature() {
        this.temperature = null;
    }

    public void update(OperationMode operationMode, Timer timer) {
        if (this.temperature == null) {
            this.temperature = timer.getLastTargetTemperature(operationMode);
        }

        // The early return skips loading the unit and bounds, so values from an earlier update
        // stay in place.
        if (this.temperature == null) {
            binding.getRoot().setVisibility(View.GONE);
            return;
        }

        this.temperatureUnit = timer.getTemperatureUnit();
        // min and max are kept for the dialog, so the picker limits match the mode the last update
        // used.
        this.minValue = timer.getMinTemperature(operationMode);
        this.maxValue = timer.getMaxTemperature(operationMode);

        binding.textview.setText(FormatUtils.formatTemperature(this.activity, this.temperature, this.temperatureUnit));
        binding.getRoot().setVisibility(View.VISIBLE);
    }

    /* Click handlers section */

    private void onTemperatureClicked() {
        new TemperatureDialogBuilder()
                .setContainer((ViewGroup) this.binding.getRoot())
                .setTemperatureUnit(this.temperatureUnit)
                .setDefaultValue(this.temperature)
                .setMinValue(this.minValue)
                .setMaxValue(this.maxValue)
                .setOnValueSelectedListener(this::valueSelected)
                .build(this.activity)
                .show();
    }

    /* Private methods section */

    private void initClickListeners() {
        this.binding.textview.setOnClickListener(v -> onTemperatureClicked());
    }

    @SuppressLint("SetTextI18n")
    private void valueSelected(int temperature) {
        this.temperature = temperature;

        // The unit from the last update formats the picked value, the same way update formats a
        // loaded one.
        this.binding.textview.setText(FormatUtils.formatTemperature(this.activity, this.temperature, this.temperatureUnit));
    }
}
