/*
 * Builds a dialog whose number picker offers a list of run-time values, plus an optional leading
 * "infinitely" entry. The setters only store options. build then inflates the layout and calls
 * buildValues, which turns minValue..maxValue into two parallel lists: labels for display and the
 * integers they stand for. The picker itself works on list indices 0..n-1, and OK maps the chosen
 * index back through timeValues before calling the listener. Because the lists are built inside
 * build, the setters must be called first. Later changes only affect the next build.
 */
package de.solnovik.easystart.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import de.solnovik.easystart.R;

import java.util.LinkedList;
import java.util.List;

public class RuntimeDialogBuilder {

    /**
     * Upper bound enforced by setMaxValue; for example, setMaxValue(900) stores 720.
     */
    private static final int MAX_VALUE_FOR_ALL_DEVICES = 720;

    /**
     * From this value upward, buildValues advances by STEP_60 instead of by 1.
     */
    private static final int MAX_VALUE_FOR_SINGLE_STEP = 120;

    private static final int STEP_60 = 60;

    private ViewGroup container;
    private int defaultValue;
    private boolean infiniteEnabled;
    private int maxValue, minValue;
    private OnValueSelectedListener onValueSelectedListener;
    private String[] displayedValues;
    /**
     * Parallel to displayedValues: entry k holds the integer passed to the listener when picker
     * index k is confirmed.
     */
    private List<Integer> timeValues;
    /**
     * Position in both lists of the entry whose window contains defaultValue; it stays 0 when no
     * window matches.
     */
    private int defaultIndex;

    public Dialog build(final Activity activity) {
        final LayoutInflater inflater = activity.getLayoutInflater();
        final View view = inflater.inflate(R.layout.dialog_runtime_picker, container, false);
        final NumberPicker numberPicker = view.findViewById(R.id.numberpicker);

        buildValues(activity.getApplicationContext());

        numberPicker.setMinValue(0);
        // The picker ranges over list indices rather than times because the step between entries
        // is uneven.
        numberPicker.setMaxValue(displayedValues.length - 1);
        numberPicker.setDisplayedValues(displayedValues);
        numberPicker.setValue(defaultIndex);

        // @formatter:off
        return new AlertDialog.Builder(activity)
                .setView(view)
                .setPositiveButton(R.string.DIALOG_OK, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Maps the picker index back to its stored value, which is
                        // Integer.MIN_VALUE when the "infinitely" entry was chosen.
                        final int time = timeValues.get(numberPicker.getValue());
                        Log.d(getClass().getSimpleName(), "selected time " + time);
                        if (onValueSelectedListener != null) {
                            onValueSelectedListener.onValueSelected(time);
                        }
                    }
                })
                .setNegativeButton(R.string.DIALOG_CANCEL, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        // @formatter:on
    }

    public RuntimeDialogBuilder setContainer(ViewGroup container) {
        this.container = container;
        return this;
    }

    public RuntimeDialogBuilder setDefaultValue(int defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    /**
     * Sets the infiniteEnabled to the provided value.
     *
     * @param infiniteEnabled New value for infiniteEnabled property.
     */
    public RuntimeDialogBuilder setInfiniteEnabled(boolean infiniteEnabled) {
        this.infiniteEnabled = infiniteEnabled;
        return this;
    }

    /**
     * Sets the maxValue to the provided value.
     *
     * @param maxValue New value for maxValue property.
     */
    public RuntimeDialogBuilder setMaxValue(int maxValue) {
        if (maxValue > MAX_VALUE_FOR_ALL_DEVICES) {
            this.maxValue = MAX_VALUE_FOR_ALL_DEVICES;
        } else {
            this.maxValue = maxValue;
        }
        return this;
    }

    /**
     * Sets the minValue to the provided value.
     *
     * @param minValue New value for minValue property.
     */
    public RuntimeDialogBuilder setMinValue(int minValue) {
        this.minValue = minValue;
        return this;
    }

    public RuntimeDialogBuilder setOnValueSelectedListener(OnValueSelectedListener onValueSelectedListener) {
        this.onValueSelectedListener = onValueSelectedListener;
        return this;
    }

    /**
     * Fills displayedValues and timeValues with the content for the number picker.
     *
     * @param context The application context. Needed to retrieve the "infinitely" string from the resources.
     */
    private void buildValues(final Context context) {
        final List<String> intermediateDisplayedValues = new LinkedList<>();
        // Recreated on each call, so building twice does not append duplicate entries.
        timeValues = new LinkedList<>();
        defaultIndex = 0;

        int index = 0;

        int i = minValue;

        if (infiniteEnabled) {
            // Integer.MIN_VALUE is the value paired with the "infinitely" label. Shifting index by
            // one keeps the numeric entries aligned with their labels.
            timeValues.add(Integer.MIN_VALUE);
            intermediateDisplayedValues.add(context.getString(R.string.TIME_DIALOG_INFINITELY));
            index++;
            // No numeric window can contain Integer.MIN_VALUE while minValue is above it, so the
            // infinite entry stays the default.
            if (defaultValue == Integer.MIN_VALUE) {
                defaultIndex = 0;
            }
        }

        // If minValue exceeds maxValue, no numeric entries are added and the list holds at most
        // the infinite entry.
        while (i <= maxValue) {
            timeValues.add(i);
            intermediateDisplayedValues.add(String.valueOf(i));

            int step = 1;
            // Example with minValue 118 and maxValue 300: the entries are 118, 119, 120, 180, 240
            // and 300, because 60-steps start from wherever i reaches 120.
            if (i >= MAX_VALUE_FOR_SINGLE_STEP) {
                step = STEP_60;
            }
            // The default selects the entry whose [i, i+step) window contains it. For example,
            // defaultValue 150 falls in [120, 180) and selects the 120 entry.
            if (defaultValue >= i && defaultValue < i + step) {
                defaultIndex = index;
            }

            i += step;
            index++;
        }

        // NumberPicker.setDisplayedValues needs a String array, so the list is copied into one
        // sized to fit.
        displayedValues = new String[intermediateDisplayedValues.size()];
        intermediateDisplayedValues.toArray(displayedValues);
    }

    public interface OnValueSelectedListener {

        /**
         * Called after a value is selected.
         *
         * @param value The selected value.
         */
        void onValueSelected(int value);
    }
}
