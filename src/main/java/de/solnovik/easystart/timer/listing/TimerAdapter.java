/*
 * Shows each Timer as a card in a RecyclerView and forwards taps on a card's switch and edit
 * button to an optional OnClickListener. setData stores the list and the Call, marks every timer
 * editable only while the call has not expired, then redraws all cards. Binding a card fills in
 * the title, next start, weekdays, mode, either comfort level or target temperature, runtime and
 * start time, then sets up the switch and edit button and dims inactive cards. The item count is
 * zero until setData supplies a list, so no card is bound before the call field is set.
 */
package de.solnovik.easystart.timer.listing;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.solnovik.easystart.R;
import de.solnovik.easystart.call.Call;
import de.solnovik.easystart.call.HeaterMatcher;
import de.solnovik.easystart.call.OperationMode;
import de.solnovik.easystart.databinding.ItemTimerBinding;
import de.solnovik.easystart.timer.Timer;
import de.solnovik.easystart.timer.TimerHelper;
import de.solnovik.easystart.timer.view.TimerNextExecutionController;
import de.solnovik.easystart.utils.FormatUtils;
import de.solnovik.easystart.utils.ui.ViewsUtils;

import java.util.List;

import org.threeten.bp.format.DateTimeFormatter;

public class TimerAdapter extends RecyclerView.Adapter<TimerAdapter.TimerViewHolder> {

    /**
     * Opacity of active cards and controls; 0.4 makes inactive ones faded but readable.
     */
    private static final float ALPHA_ACTIVE = 1.0f;
    private static final float ALPHA_INACTIVE = 0.4f;

    private final Context context;
    private final DateTimeFormatter timeFormatter;

    /**
     * Used only for the temperature unit when binding, so it must be set together with the list in
     * setData.
     */
    private Call call;
    private OnClickListener clickListener;
    private List<Timer> timers;

    static class TimerViewHolder extends RecyclerView.ViewHolder {

        ItemTimerBinding binding;
        final TimerNextExecutionController timerNextExecutionController;

        /**
         * The controller is created once per holder and tied to its next-start text view, so
         * recycled holders reuse it and only call update.
         */
        TimerViewHolder(ItemTimerBinding binding, Context context) {
            super(binding.getRoot());
            this.binding = binding;
            this.timerNextExecutionController = new TimerNextExecutionController(context);
            this.timerNextExecutionController.init(binding.txtNextStart);
        }

    }

    TimerAdapter(Context context) {
        this.context = context;
        // The pattern comes from a string resource, so the start-time format can differ per
        // locale.
        timeFormatter = DateTimeFormatter.ofPattern(context.getString(R.string.TIMER_TIME_PATTERN));
    }

    @Override
    public int getItemCount() {
        return timers != null ? timers.size() : 0;
    }

    @Override
    public void onBindViewHolder(TimerViewHolder holder, int position) {
        final Timer timer = timers.get(position);

        // Slots count from zero but titles from one, so programming slot 0 is formatted as title
        // number 1.
        holder.binding.txtTitle.setText(context.getString(R.string.TIMER_TITLE, timer.getProgrammingSlot() + 1));
        holder.timerNextExecutionController.update(timer);
        holder.binding.txtWeekday.setText(TimerHelper.activeDaysAsText(context, timer.getActiveDays()));
        setModeViews(holder, timer);

        // Comfort mode and target temperature share the same label and value views, so exactly one
        // of the two setups fills them for each card.
        if (timer.hasComfortMode()) {
            setupComfortMode(holder, timer);
        } else {
            setupTemperature(holder, timer, call);
        }

        setupRuntime(holder, timer);

        // Cleared when the timer has no mode or start time, so a recycled card shows none.
        if (timer.getTimerMode() != null)
            holder.binding.txtTimeLabel.setText(timer.getTimerMode().getTextResId());
        else
            holder.binding.txtTimeLabel.setText(null);

        if (timer.getActiveAt() != null) {
            holder.binding.txtTime.setText(context.getString(R.string.TIMER_TIME, timer.getActiveAt().format(timeFormatter)));
        } else {
            holder.binding.txtTime.setText(null);
        }

        setupSwitch(holder, timer);
        // Edit availability comes from the flag set in setData, not from the Call directly.
        setupEditButton(timer, holder.binding.btnTimerEdit, timer.isEditingEnabled());
        setAlphaForCard(holder, timer.isActive());
    }

    @Override
    public TimerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemTimerBinding itemBinding = ItemTimerBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false);

        return new TimerViewHolder(itemBinding, context);
    }

    /**
     * Each timer in the list is changed in place, so the caller's Timer objects carry the editing
     * flag afterwards; call must not be null.
     */
    public void setData(List<Timer> timers, Call call) {
        this.call = call;
        this.timers = timers;

        for (Timer timer : timers) {
            timer.setEditingEnabled(!call.isExpired());
        }

        // A full redraw is used because the whole list may have been replaced.
        notifyDataSetChanged();
    }

    public void setOnClickListener(OnClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnClickListener {
        void onEditClicked(Timer timer);
        void onActivateClicked(Timer timer, boolean activate);
    }

    /**
     * Only the display container fades, so the switch stays fully opaque and can still be used to
     * turn the timer back on.
     */
    private void setAlphaForCard(TimerAdapter.TimerViewHolder holder, boolean isActive) {
        float alpha = isActive ? ALPHA_ACTIVE : ALPHA_INACTIVE;

        holder.binding.containerDisplay.setAlpha(alpha);
    }

    private void setModeViews(TimerViewHolder holder, Timer timer) {
        OperationMode mode = timer.getOperationMode();
        // Text and icon are only set when a mode exists; the visibility of all three mode views is
        // tied to the same check.
        if (mode != null) {
            holder.binding.txtMode.setText(timer.getOperationMode().getTextResId());
            holder.binding.imgMode.setImageResource(timer.getOperationMode().getIconResId(true));
        }

        ViewsUtils.show(holder.binding.txtMode, holder.binding.imgMode, holder.binding.txtModeLabel)
                .onlyIf(mode != null);
    }

    /**
     * Disabling needs the enabled flag, a grey text colour, faded compound drawables and no click
     * listener together, because the button's drawables and listener would otherwise still look
     * and act live.
     */
    private void setupEditButton(final Timer timer, final Button btn, boolean isEnabled) {
        float alpha = isEnabled ? ALPHA_ACTIVE : ALPHA_INACTIVE;

        btn.setEnabled(isEnabled);
        btn.setTextColor(ContextCompat.getColor(btn.getContext(), isEnabled ? android.R.color.black : R.color.grey_disabled));

        for (Drawable drawableBtn : btn.getCompoundDrawables()) {
            if (drawableBtn != null) {
                // Drawable alpha runs from 0 to 255, so 1.0 gives 255 and 0.4 gives 102 after the
                // cast.
                drawableBtn.setAlpha((int) (alpha * 255));
            }
        }

        // Passing null when disabled removes any listener left by a timer that this recycled
        // button showed before.
        btn.setOnClickListener(isEnabled ?
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickListener != null)
                            clickListener.onEditClicked(timer);
                    }
                } :
                null);
    }

    private void setupComfortMode(final TimerViewHolder holder, Timer timer) {
        holder.binding.txtTemperatureLabel.setText(R.string.TIMER_COMFORT_LEVEL);
        holder.binding.txtTemperature.setText(timer.getComfortMode().getTextResId());
        // Visibility is set explicitly because a recycled card may have had these views hidden by
        // setupTemperature for a timer without a temperature.
        holder.binding.txtTemperatureLabel.setVisibility(View.VISIBLE);
        holder.binding.txtTemperature.setVisibility(View.VISIBLE);
    }

    private void setupRuntime(final TimerViewHolder holder, Timer timer) {
        Integer runtime = timer.getTargetRuntime();

        // The old runtime text is left in place when null, but the runtime views are tied to the
        // same null check.
        if (runtime != null) {
            holder.binding.txtRuntime.setText(FormatUtils.formatTime(context, runtime));
        }

        ViewsUtils.show(holder.binding.txtRuntimeLabel, holder.binding.txtRuntime)
                .onlyIf(runtime != null);
    }

    private void setupSwitch(final TimerViewHolder holder, final Timer timer) {
        holder.binding.switchActivate.setChecked(timer.isActive());
        // A click listener is used rather than a checked-change listener, so setChecked above does
        // not trigger a request while binding.
        holder.binding.switchActivate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                boolean checked = holder.binding.switchActivate.isChecked();
                Log.d("CHECKED", "onCheckedChange isChecked=" + checked + " timer.isActive=" + timer.isActive());
                // The switch has already toggled when onClick runs; the listener is called only
                // when the new position differs from the timer's stored state, and the timer
                // itself is not changed here.
                if (clickListener != null && checked != timer.isActive())
                    clickListener.onActivateClicked(timer, checked);
            }
        });
    }

    private void setupTemperature(final TimerViewHolder holder, Timer timer, Call call) {
        holder.binding.txtTemperatureLabel.setText(R.string.TIMER_TARGET_TEMPERATURE);

        Integer targetTemperature = timer.getTargetTemperature();
        if (targetTemperature != null) {
            // The unit is taken from the call's first heater for every card, whichever heater the
            // timer belongs to.
            holder.binding.txtTemperature.setText(FormatUtils.formatTemperature(context, targetTemperature, call.getTemperatureUnit(HeaterMatcher.FIRST)));
        }

        ViewsUtils.show(holder.binding.txtTemperature, holder.binding.txtTemperatureLabel)
                .onlyIf(targetTemperature != null);
    }

}
