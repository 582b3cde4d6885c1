/*
 * Builds a dialog with a title and a 24-hour time picker and reports the confirmed hour and minute
 * as a LocalTime. Title and default time are optional. When either is null, the layout's own title
 * text and the picker's initial time remain. OK builds the LocalTime only when a listener is set,
 * so the listener always receives a non-null value.
 */
package de.solnovik.easystart.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;

import de.solnovik.easystart.R;

import org.threeten.bp.LocalTime;

public class TimeDialogBuilder {

    private ViewGroup container;

    private LocalTime defaultTime;

    private OnValueSelectedListener onValueSelectedListener;

    private String title;

    public Dialog build(final Activity activity) {
        final LayoutInflater inflater = activity.getLayoutInflater();
        final View view = inflater.inflate(R.layout.dialog_time_picker, container, false);
        final TextView titleView = view.findViewById(R.id.txt_title);
        final TimePicker timePicker = view.findViewById(R.id.timePicker);

        if (title != null) {
            titleView.setText(title);
        }
        // The 24-hour mode keeps the picker's hour in 0..23, the range LocalTime.of accepts
        // directly.
        timePicker.setIs24HourView(true);
        if (defaultTime != null) {
            // Only hour and minute are copied; any seconds or nanoseconds in defaultTime are
            // dropped.
            timePicker.setCurrentHour(defaultTime.getHour());
            timePicker.setCurrentMinute(defaultTime.getMinute());
        }

        return new AlertDialog.Builder(activity)
                .setView(view)
                .setPositiveButton(R.string.DIALOG_OK, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Without a listener, OK only closes the dialog and no LocalTime is
                        // created.
                        if (onValueSelectedListener == null) {
                            return;
                        }

                        // The seconds are always zero. Hour 0..23 and minute 0..59 from the picker
                        // keep LocalTime.of from throwing.
                        final LocalTime time = LocalTime.of(timePicker.getCurrentHour(), timePicker.getCurrentMinute());
                        onValueSelectedListener.onValueSelected(time);
                    }
                })
                .setNegativeButton(R.string.DIALOG_CANCEL, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
    }

    public TimeDialogBuilder setContainer(ViewGroup container) {
        this.container = container;
        return this;
    }

    public TimeDialogBuilder setDefaultTime(LocalTime defaultTime) {
        this.defaultTime = defaultTime;
        return this;
    }

    public TimeDialogBuilder setOnValueSelectedListener(OnValueSelectedListener onValueSelectedListener) {
        this.onValueSelectedListener = onValueSelectedListener;
        return this;
    }

    public TimeDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public interface OnValueSelectedListener {

        /**
         * Called when the dialog has been confirmed. The {@code value} will be never null.
         *
         * @param value The selected time, never null.
         */
        void onValueSelected(LocalTime value);
    }

}
