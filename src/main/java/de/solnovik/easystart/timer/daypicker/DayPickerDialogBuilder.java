/*
 * Builds and shows the day picker dialog: a list of days driven by a DayPickerBehavior plus a
 * radio group of presets, with OK handing the chosen days to the caller's listener. The setters
 * must be called before show, because show reads the active days, the container and the listener.
 * Preset buttons push their days into the adapter. Every selection change flows back through
 * onValueSelected, which ticks the matching preset button or clears the group, and enables OK only
 * for a non-empty selection.
 */
package de.solnovik.easystart.timer.daypicker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.solnovik.easystart.R;
import de.solnovik.easystart.timer.Timer.ActiveDay;
import de.solnovik.easystart.utils.ui.RadioButton;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DayPickerDialogBuilder {

    /**
     * Maps preset radio button ids to their day sets. onValueSelected compares selections against
     * these values, and since the three sets differ, at most one button matches.
     */
    private final static Map<Integer, SelectedDays> presets = new HashMap<>();

    static {
        presets.put(R.id.workdays_preset, SelectedDaysPresets.WORKDAYS);
        presets.put(R.id.weekends_preset, SelectedDaysPresets.WEEKENDS);
        presets.put(R.id.full_weeks_preset, SelectedDaysPresets.FULL_WEEKS);
    }

    private ViewGroup container;
    private List<ActiveDay> activeDays;
    private OnValueSelectedListener onValueSelectedListener;

    public Dialog show(final Activity activity, DayPickerBehavior dayPickerBehavior) {
        final View view = activity.getLayoutInflater().inflate(R.layout.dialog_date_picker, container, false);

        final RecyclerView recyclerView = view.findViewById(R.id.days_list);
        final RadioGroup selectedDayPresetsGroup = view.findViewById(R.id.selected_days_presets);

        // The adapter reports its initial selection from its constructor, before the dialog
        // exists. This first listener therefore passes a null button and only syncs the preset
        // group.
        final SelectableDaysAdapter adapter = new SelectableDaysAdapter(dayPickerBehavior, activeDays, new OnValueSelectedListener() {
            @Override
            public void onValueSelected(SelectedDays selectedDays) {
                DayPickerDialogBuilder.this.onValueSelected(null, selectedDays, view, selectedDayPresetsGroup);
            }
        }, generateDisplayNames(activity.getApplicationContext()));

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        setUpDayPresets(view, adapter);

        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(view)
                .setPositiveButton(R.string.DIALOG_OK, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final SelectedDays selectedDays = adapter.getSelectedDays();
                        // An empty selection is never delivered to the caller; onValueSelected
                        // also disables OK for it.
                        if (!selectedDays.isEmpty()) {
                            onValueSelectedListener.onValueSelected(selectedDays);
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

        dialog.show();

        // Dialog buttons are only available once the dialog is shown, so the listener that can
        // toggle OK is installed after show. Later changes from rows or presets go through it.
        adapter.setOnValueSelectedListener(createOnValueSelectedListener(dialog, view, selectedDayPresetsGroup));
        return dialog;
    }

    private void setUpDayPresets(final View view, final SelectableDaysAdapter adapter) {
        for (final Map.Entry<Integer, SelectedDays> preset : presets.entrySet()) {
            final CompoundButton button = view.findViewById(preset.getKey());
            button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Reacting only to checking means nothing is applied when a button is
                    // unchecked by clearCheck or by another preset being picked. applyPreset then
                    // reports back through onValueSelected.
                    if (isChecked) {
                        adapter.applyPreset(preset.getValue());
                    }
                }
            });
        }
    }

    private OnValueSelectedListener createOnValueSelectedListener(AlertDialog dialog, View view, RadioGroup selectedDayPresetsGroup) {
        final Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        return new OnValueSelectedListener() {
            @Override
            public void onValueSelected(SelectedDays selectedDays) {
                DayPickerDialogBuilder.this.onValueSelected(positiveButton, selectedDays, view, selectedDayPresetsGroup);
            }
        };
    }

    private void onValueSelected(final Button positiveButton, SelectedDays selectedDays, View view, RadioGroup selectedDaysGroup) {
        RadioButton checkedPresetButton = null;

        for (Map.Entry<Integer, SelectedDays> preset : presets.entrySet()) {
            // Example: ticking Saturday and Sunday gives a set equal to WEEKENDS, so the weekends
            // button is checked. Ticking Friday as well matches nothing, and the group is cleared.
            if (selectedDays.equals(preset.getValue())) {
                // The found view is assigned to the project's RadioButton type, so every preset id
                // must refer to that widget.
                checkedPresetButton = view.findViewById(preset.getKey());
                break;
            }
        }

        if (checkedPresetButton != null) {
            checkedPresetButton.setCheckedQuietly(true);
        } else {
            selectedDaysGroup.clearCheck();
        }

        // The button is null during the constructor-time call from show, before the dialog is
        // built.
        if (positiveButton != null) {
            positiveButton.setEnabled(isValid(selectedDays));
        }
    }

    private boolean isValid(SelectedDays selectedDays) {
        return !selectedDays.isEmpty();
    }

    public DayPickerDialogBuilder setActiveDays(List<ActiveDay> activeDays) {
        this.activeDays = activeDays;
        return this;
    }

    public DayPickerDialogBuilder setContainer(ViewGroup parent) {
        this.container = parent;
        return this;
    }

    public DayPickerDialogBuilder setOnValueSelectedListener(OnValueSelectedListener onValueSelectedListener) {
        this.onValueSelectedListener = onValueSelectedListener;
        return this;
    }

    private String[] generateDisplayNames(Context context) {
        // The order must follow the ActiveDay ordinals, because the adapter looks up names by row
        // position, which is also the ordinal.
        return new String[]{
                context.getString(R.string.WEEKDAY_PICKER_MONDAY),
                context.getString(R.string.WEEKDAY_PICKER_TUESDAY),
                context.getString(R.string.WEEKDAY_PICKER_WEDNESDAY),
                context.getString(R.string.WEEKDAY_PICKER_THURSDAY),
                context.getString(R.string.WEEKDAY_PICKER_FRIDAY),
                context.getString(R.string.WEEKDAY_PICKER_SATURDAY),
                context.getString(R.string.WEEKDAY_PICKER_SUNDAY)
        };
    }

    public interface OnValueSelectedListener {

        void onValueSelected(SelectedDays selectedDays);
    }
}
