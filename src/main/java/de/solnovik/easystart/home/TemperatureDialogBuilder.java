/*
 * Builds a dialog with a number picker for a temperature and a label showing its unit. The setters
 * store the bounds, default, unit and listener, and build applies them to a freshly inflated
 * layout. Unlike the run-time picker, the picker value is the temperature itself, so OK passes
 * numberPicker.getValue() straight to the listener. The unit must be set before build:
 * getTemperatureUnitResId switches on it, and a switch on a null enum throws a
 * NullPointerException.
 */
package de.solnovik.easystart.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import de.solnovik.easystart.R;
import de.solnovik.easystart.call.Call;

public class TemperatureDialogBuilder {

    private ViewGroup container;
    private int defaultValue;
    private int maxValue;
    private int minValue;
    private OnValueSelectedListener onValueSelectedListener;
    private Call.TemperatureUnit temperatureUnit;

    public Dialog build(Activity activity) {
        final LayoutInflater inflater = activity.getLayoutInflater();
        final View view = inflater.inflate(R.layout.dialog_temperature_picker, container, false);
        final NumberPicker numberPicker = view.findViewById(R.id.numberpicker);

        TextView txtTemperatureUnit = view.findViewById(R.id.txt_temperature_unit);
        // The unit text comes from a string resource chosen by the stored unit, so it follows the
        // app's locale.
        txtTemperatureUnit.setText(activity.getString(getTemperatureUnitResId(temperatureUnit)));

        // The bounds are set before the value because NumberPicker clamps setValue to the current
        // range. A default outside minValue..maxValue therefore shows as the nearest bound.
        numberPicker.setMinValue(minValue);
        numberPicker.setMaxValue(maxValue);
        numberPicker.setValue(defaultValue);

        // @formatter:off
        return new AlertDialog.Builder(activity)
                .setView(view)
                .setPositiveButton(R.string.DIALOG_OK, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener is optional; without it, OK just closes the dialog.
                        if (onValueSelectedListener != null) {
                            onValueSelectedListener.onValueSelected(numberPicker.getValue());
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

    public TemperatureDialogBuilder setContainer(ViewGroup container) {
        this.container = container;
        return this;
    }

    public TemperatureDialogBuilder setDefaultValue(int defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    /**
     * Sets the maxValue to the provided value.
     *
     * @param maxValue New value for maxValue property.
     */
    public TemperatureDialogBuilder setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        return this;
    }

    /**
     * Sets the minValue to the provided value.
     *
     * @param minValue New value for minValue property.
     */
    public TemperatureDialogBuilder setMinValue(int minValue) {
        this.minValue = minValue;
        return this;
    }

    public TemperatureDialogBuilder setOnValueSelectedListener(OnValueSelectedListener onValueSelectedListener) {
        this.onValueSelectedListener = onValueSelectedListener;
        return this;
    }

    public TemperatureDialogBuilder setTemperatureUnit(Call.TemperatureUnit temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
        return this;
    }

    private int getTemperatureUnitResId(Call.TemperatureUnit temperatureUnit) {
        // Any unit other than FAHRENHEIT, including ones added later, falls through to the Celsius
        // label.
        switch (temperatureUnit) {
            case FAHRENHEIT:
                return R.string.TEMPERATURE_DIALOG_FAHRENHEIT;
            default:
                return R.string.TEMPERATURE_DIALOG_CELSIUS;
        }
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
