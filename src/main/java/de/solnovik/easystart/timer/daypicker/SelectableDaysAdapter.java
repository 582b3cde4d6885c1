/*
 * Shows one checkable row per ActiveDay in a RecyclerView and keeps the selection inside the given
 * DayPickerBehavior, which decides how ticks combine and which row layout is inflated. A row's
 * position equals the day's ordinal and indexes the display names. Every change, whether from a
 * row, a preset or construction, ends in notifyListener, which sends the current SelectedDays to
 * the registered listener.
 */
package de.solnovik.easystart.timer.daypicker;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import de.solnovik.easystart.timer.Timer.ActiveDay;
import de.solnovik.easystart.timer.daypicker.DayPickerDialogBuilder.OnValueSelectedListener;
import de.solnovik.easystart.utils.ui.QuietlyCheckable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectableDaysAdapter extends RecyclerView.Adapter<SelectableDaysAdapter.Holder> {

    private final static OnValueSelectedListener DO_NOTHING = new OnValueSelectedListener() {
        @Override
        public void onValueSelected(SelectedDays selectedDays) {
            // intentionally does nothing
        }
    };

    private final DayPickerBehavior dayPickerBehavior;
    private final List<String> displayNames = new ArrayList<>();

    /**
     * Starts as a no-op so that notifyListener can run during construction before a listener is
     * set. setOnValueSelectedListener also maps null to it.
     */
    private OnValueSelectedListener onValueSelectedListener = DO_NOTHING;

    SelectableDaysAdapter(DayPickerBehavior dayPickerBehavior, List<ActiveDay> activeDays, OnValueSelectedListener listener, String... displayNames) {
        // getItemCount reads a static count, so it can be used before any field is assigned.
        if (displayNames.length != getItemCount()) {
            Log.e(getClass().getSimpleName(), String.format("Wrong implementation! The number of display names is expected to consist of %s elements. Had: %s. Buckle up for a likely crash.", getItemCount(), displayNames.length));
        }

        this.dayPickerBehavior = dayPickerBehavior;
        this.displayNames.addAll(Arrays.asList(displayNames));

        // The notifyListener inside this call still reaches DO_NOTHING. The explicit call below
        // sends the initial selection to the listener just registered.
        setSelectedDays(activeDays);
        setOnValueSelectedListener(listener);

        notifyListener();
    }

    public void applyPreset(SelectedDays preset) {
        setSelectedDays(preset.toList());
        // Rebinds every row so each one reflects the behavior's new flags.
        notifyDataSetChanged();
    }

    public void setOnValueSelectedListener(OnValueSelectedListener listener) {
        onValueSelectedListener = listener == null ? DO_NOTHING : listener;
    }

    private void setSelectedDays(List<ActiveDay> selectedDays) {
        dayPickerBehavior.setSelectedDays(selectedDays);
        notifyListener();
    }

    private void notifyListener() {
        onValueSelectedListener.onValueSelected(getSelectedDays());
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout comes from the behavior: checkbox rows for any combination, radio button rows
        // for presets or single days.
        final View view = LayoutInflater.from(parent.getContext()).inflate(dayPickerBehavior.getItemLayoutId(), parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // Text and checked state use the holder's adapter position, while the change listener
        // captures the bound position. The listener is attached after setChecked.
        final int adapterPosition = holder.getAdapterPosition();
        holder
                .setText(displayNames.get(adapterPosition))
                .setChecked(dayPickerBehavior.isDaySelectedAt(adapterPosition))
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        SelectableDaysAdapter.this.onCheckedChanged(isChecked, position);
                    }
                });
    }

    private void onCheckedChanged(boolean checked, int position) {
        dayPickerBehavior.onCheckedChanged(position, checked);

        // For the radio behavior this rebind clears the previously ticked row, since only the
        // behavior's flags changed. The checkbox behavior skips it because the tapped row already
        // shows its new state.
        if (dayPickerBehavior.reloadAfterCheckedChanged()) {
            notifyDataSetChanged();
        }

        notifyListener();
    }

    public SelectedDays getSelectedDays() {
        return dayPickerBehavior.getSelectedDays();
    }

    @Override
    public int getItemCount() {
        return DayPickerBehavior.DAYS_COUNT;
    }

    /**
     * Requires the row layout's root view to be both a CompoundButton and QuietlyCheckable.
     * Otherwise compoundButton is null, the error is logged, and the text and checked setters do
     * nothing.
     */
    static class Holder<T extends CompoundButton & QuietlyCheckable> extends RecyclerView.ViewHolder {

        private T compoundButton;

        Holder(View itemView) {
            super(itemView);

            // This is an unchecked cast; T is known only through the two instanceof tests.
            compoundButton = itemView instanceof CompoundButton && itemView instanceof QuietlyCheckable
                    ? (T) itemView
                    : null;

            if (compoundButton == null) {
                logLayoutIssue(itemView);
            }
        }

        Holder setChecked(boolean checked) {
            if (compoundButton != null) {
                compoundButton.setCheckedQuietly(checked);
            }
            return this;
        }

        Holder setText(CharSequence text) {
            if (compoundButton != null) {
                compoundButton.setText(text);
            }
            return this;
        }

        Holder setText(int resId) {
            if (compoundButton != null) {
                compoundButton.setText(resId);
            }
            return this;
        }

        Holder setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
            compoundButton.setOnCheckedChangeListener(listener);
            return this;
        }

        private void logLayoutIssue(View itemView) {
            Log.e(
                getClass().getSimpleName(),
                String.format(
                    "The root view of the layout used by DayHolder was expected to be of %s type. Actual type: %s. Days won't be displayed. Review the implementation / layouts.",
                    "CheckBox",
                    itemView.getClass().getSimpleName()
                )
            );
        }
    }
}
