/*
 * Shows and edits how long a timer runs for the current operation mode. update keeps a custom
 * runtime, or takes the timer's last runtime for that mode, and loads the mode's minimum and
 * maximum for the dialog. A tap opens a runtime dialog within those bounds, and the picked value
 * replaces runtime. Restored values go straight into runtime, and resetCustomRuntime makes the
 * next update reload it from the timer.
 */
package de.solnovik.easystart.timer.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import de.solnovik.easystart.R;
import de.solnovik.easystart.call.OperationMode;
import de.solnovik.easystart.databinding.ItemTimerEditBinding;
import de.solnovik.easystart.home.RuntimeDialogBuilder;
import de.solnovik.easystart.timer.Timer;
import de.solnovik.easystart.utils.FormatUtils;
import de.solnovik.easystart.utils.ui.ViewsUtils;

public class TimerRuntimeController {
    private static final String SAVE_RUNTIME = TimerRuntimeController.class.getSimpleName() + ".SAVE_RUNTIMER";

    private final Activity activity;

    /**
     * Boxed so that null can mean no custom value, which sends update back to the timer.
     * Integer.MIN_VALUE means infinite.
     */
    private Integer runtime;

    /**
     * Bounds cached by update for the dialog; they stay 0 until an update finds a runtime.
     */
    private int minValue;
    private int maxValue;

    private ItemTimerEditBinding binding;

    public TimerRuntimeController(Activity activity) {
        this.activity = activity;
    }

    /* Getters */

    public Integer getRuntime() {
        return this.runtime;
    }

    /* Public methods section */

    public void init(ItemTimerEditBinding binding) {
        this.binding = binding;

        this.binding.label.setText(R.string.TIMER_REMAIN_TIME);
        initClickListener();
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState == null || !savedInstanceState.containsKey(SAVE_RUNTIME)) {
            return;
        }

        // getInt is reached only when the key exists, so the default of 0 is never used here.
        this.runtime = savedInstanceState.getInt(SAVE_RUNTIME);
    }

    public void onSaveInstanceState(Bundle outState) {
        if (this.runtime == null) {
            return;
        }

        outState.putInt(SAVE_RUNTIME, this.runtime);
    }

    public void resetCustomRuntime() {
        this.runtime = null;
    }

    public void update(OperationMode operationMode, Timer timer) {
        if (this.runtime == null) {
            this.runtime = timer.getLastRuntime(operationMode);
        }

        // Without a runtime the method returns before the bounds are loaded, so the dialog keeps
        // the previous min and max.
        if (this.runtime == null) {
            binding.getRoot().setVisibility(View.GONE);
            return;
        }

        this.minValue = timer.getMinRuntime(operationMode);
        this.maxValue = timer.getMaxRuntime(operationMode);

        setSelectedRuntimeView();

        // The row's visibility depends on whether the mode's maximum runtime is nonzero.
        ViewsUtils.show(this.binding.getRoot()).onlyIf(this.maxValue != 0);
    }

    /* Click handlers section */

    private void onRuntimeClicked() {
        new RuntimeDialogBuilder()
                .setContainer((ViewGroup) this.binding.getRoot())
                .setDefaultValue(this.runtime)
                .setMinValue(this.minValue)
                .setMaxValue(this.maxValue)
                .setOnValueSelectedListener(new RuntimeDialogBuilder.OnValueSelectedListener() {
                    @Override
                    public void onValueSelected(int time) {
                        TimerRuntimeController.this.valueSelected(time);
                    }
                })
                .build(this.activity)
                .show();
    }

    /* Private methods section */

    private void initClickListener() {
        this.binding.textview.setOnClickListener(v -> onRuntimeClicked());
    }

    @SuppressLint("SetTextI18n")
    private void setSelectedRuntimeView() {
        // equals compares the boxed value with the MIN_VALUE sentinel, which is shown as the
        // infinite label instead of a formatted time.
        if (this.runtime.equals(Integer.MIN_VALUE))
            this.binding.textview.setText(R.string.TIME_DIALOG_INFINITELY);
        else
            this.binding.textview.setText(FormatUtils.formatTime(this.activity, this.runtime));
    }

    private void valueSelected(int time) {
        this.runtime = time;
        setSelectedRuntimeView();
    }
}
