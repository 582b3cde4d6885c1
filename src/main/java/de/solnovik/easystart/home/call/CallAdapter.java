/*
 * Adapts a list of calls into spinner rows, building both the closed spinner view and the dropdown
 * rows from the same inflated item layout. It keeps a selected row position, a selected heater and
 * per-IMEI timer lists, and reads these while each row is drawn. Through them it decides which
 * icons, counts and temperature appear on a row. `setCalls` and `setSelectedHeater` trigger a
 * redraw, but `setSelectedPosition` does not, so whoever changes the position must call
 * `notifyDataSetChanged` itself.
 */
package de.solnovik.easystart.home.call;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;

import de.solnovik.easystart.R;
import de.solnovik.easystart.call.Call;
import de.solnovik.easystart.call.HeaterMatcher;
import de.solnovik.easystart.databinding.ItemCallDropdownBinding;
import de.solnovik.easystart.timer.Timer;
import de.solnovik.easystart.utils.FormatUtils;

import java.util.List;
import java.util.Map;

import static de.solnovik.easystart.utils.ui.ViewsUtils.show;

class CallAdapter extends BaseAdapter {
	/**
	 * Content modes passed at construction; only instant mode shows the timer icon.
	 */
	public static final int CONTENT_INSTANT_MODE = 0;
	public static final int CONTENT_TIMER_MODE = 1;

	private final Context context;
	private final int contentType;
	private final RequestManager glide;

	// data
	private Map<String, List<Timer>> callTimers;
	private List<Call> calls;
	/**
	 * Heater whose activity, temperature and timers the rows display; it starts at the first
	 * heater.
	 */
	private HeaterMatcher selectedHeater = HeaterMatcher.FIRST;
	/**
	 * Row last chosen in the spinner; it drives `isEnabled`, the disabled overlay and which row
	 * shows a temperature.
	 */
	private int selectedPosition;

	CallAdapter(Context context,
				RequestManager glide, int contentType) {
		this.glide = glide;
		this.context = context;
		this.contentType = contentType;
		this.selectedPosition = 0;
	}

	@Override
	public int getCount() {
		return calls == null ? 0 : calls.size();
	}

	@Override
	public Call getItem(int position) {
		return calls.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions double as ids, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	    return buildView(position, convertView, parent, false);
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
	    return buildView(position, convertView, parent, true);
	}

	@Override
	public boolean isEnabled(int position) {
		// Stops the current choice from being picked again in the dropdown; with a negative
		// position (nothing chosen) every row is enabled.
		return position != selectedPosition;
	}

	/**
	 * Replaces both data sets together and redraws, so timers are looked up by the IMEIs of the
	 * new list.
	 */
	public void setCalls(List<Call> calls, Map<String, List<Timer>> callTimers) {
		this.calls = calls;
		this.callTimers = callTimers;
		notifyDataSetChanged();
	}

	/**
	 * Recycled views keep whatever state the previous row left, so each setter below sets both the
	 * shown and the hidden case instead of only one of them.
	 */
	private View buildView(int position, View convertView, ViewGroup parent, boolean isDropdownView) {
		View view;
		ViewHolder vh;

		// If convertView is null, it means it has to be created from scratch
		if (convertView == null) {
            // Inflates dropDown View from newly created layout
            ItemCallDropdownBinding vhBinding = ItemCallDropdownBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent, false);
            view = vhBinding.getRoot();

            // Record references to child views in the view holder
			vh = new ViewHolder(vhBinding);
			// The tag carries the binding so a recycled view can skip the child lookups.
			view.setTag(vh);

		} else {
			view = convertView;
			vh = (ViewHolder) view.getTag();
		}

        Call call = getItem(position);

		// icon
		setIconImage(vh.binding.imgIcon, call.getImageUrl());

		// indicator view
        setIndicatorIcon(vh.binding.imgIndicator, call.isActive(selectedHeater), isDropdownView);

        // counter
        setUpModulesCounter(vh.binding.txtModulesCountIndicator, isDropdownView);

		// Logs each bind, including whether the view was recycled and which kind of row it is.
		Log.d(this.getClass().getSimpleName(), "title = " + call.getTitle() + "; isConvertView = " + (convertView != null) + "; isDropdownView = " + isDropdownView);

		// temperature
		setTemperature(vh.binding.txtTemperature, vh.binding.imgTemperature,
                call.getLastMeasuredTemperature(selectedHeater), call.getTemperatureUnit(selectedHeater),
                position
        );

		// temperature lowering
        setTemperatureReductionIcon(call, vh.binding.imgTemperatureReduction);

        // title
		vh.binding.txtTitle.setText(call.getTitle());

		// timer and selection
		setTimerImg(vh.binding.imgTimer, call);
        setDisabledView(position, isDropdownView, vh.binding.viewDisabled);

		//altitude
        boolean shouldShowAltitudeFunction = call.getAdditionalInfo() != null
                && call.getAdditionalInfo().isAltitudeFunctionOn() != null
                && call.getAdditionalInfo().isAltitudeFunctionOn();
        // `isAltitudeFunctionOn` may return null, which counts as off; the checks above avoid
        // unboxing it.
        show(vh.binding.imgAltitudeFunction).onlyIf(shouldShowAltitudeFunction);

		return view;
	}

    /**
     * Shows the icon when any heater index has a non-null heater and temperature lowering reported
     * on; a null flag counts as off.
     */
    private void setTemperatureReductionIcon(Call call, ImageView iconView) {
        boolean isAnyHeaterConnected = false;
        for (int i = 0; i < call.getHeatersCount(); i++) {
            if (call.getHeater(i) != null
                    && call.getAdditionalInfo() != null
                    && call.getAdditionalInfo().isTemperatureLoweringOnFor(i) != null
                    && call.getAdditionalInfo().isTemperatureLoweringOnFor(i)
            ) {
                isAnyHeaterConnected = true;
            }
        }
        show(iconView).onlyIf(isAnyHeaterConnected);
    }

    public void setSelectedHeater(HeaterMatcher selectedHeater) {
        // Compares by reference and skips the redraw when the same matcher is set again.
        if (this.selectedHeater == selectedHeater) {
            return;
        }

        this.selectedHeater = selectedHeater;

        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Sets the position without redrawing; the caller must notify afterwards.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    private void setUpModulesCounter(TextView moduleCount, boolean isDropDownView) {
        // Only the closed view shows the count, and only for more than one call: with 3 calls it
        // reads "3", with 1 call it is hidden and cleared, requesting INVISIBLE for the hidden
        // state.
        boolean isVisible = !isDropDownView & getCount() > 1;
        show(moduleCount).onlyIf(isVisible, View.INVISIBLE);
        moduleCount.setText(isVisible ? String.valueOf(getCount()) : "");
    }

    private void setDisabledView(int position, boolean isDropdownView, View disabledView) {
        // Greys out the current choice inside the dropdown only, matching `isEnabled`.
        show(disabledView).onlyIf(isDropdownView & position == selectedPosition);
    }

    private void setIconImage(ImageView img, String imageUrl) {
        boolean isUrlValid = !TextUtils.isEmpty(imageUrl);
        // A null or empty URL hides the image; clearing the bitmap stops a recycled view from
        // showing the previous row's picture.
        show(img).onlyIf(isUrlValid, View.INVISIBLE);
        if (isUrlValid) {
            glide
                .load(imageUrl)
                .centerCrop()
                .into(img);
        } else {
            img.setImageBitmap(null);
        }

    }

    private void setIndicatorIcon(ImageView imgIndicator, boolean isCallActive, boolean isDropdownView) {
        if (isDropdownView) {
            // Dropdown rows show on/off status for the selected heater, while the closed view
            // shows the dropdown arrow instead.
            imgIndicator.setImageResource(isCallActive
                    ? R.drawable.ic_call_status_on
                    : R.drawable.ic_call_status_off);
        } else {
            imgIndicator.setImageResource(R.drawable.selector_dropdown_arrow);
        }
    }

    private void setTemperature(TextView txtTemperature, ImageView imgTemperature,
                                Integer lastMeasuredTemperature, Call.TemperatureUnit temperatureUnit, int position) {
        Log.d(this.getClass().getSimpleName(), "temperature = " + lastMeasuredTemperature + "; position = " + position + "; selection = " + selectedPosition);
        // Only the selected row gets a temperature, and only when one was measured; before any
        // selection (position -1) no row shows one.
        boolean shouldShowTemperature = lastMeasuredTemperature != null && position == selectedPosition;
        if (shouldShowTemperature) {
            txtTemperature.setText(FormatUtils.formatTemperature(context, lastMeasuredTemperature, temperatureUnit));
            Log.d(this.getClass().getSimpleName(), "temperature set visible");
        } else {
            Log.d(this.getClass().getSimpleName(), "temperature hide");
        }
        show(txtTemperature, imgTemperature).onlyIf(shouldShowTemperature);
    }

    private void setTimerImg(ImageView imgTimer, Call call) {
		String imei = call.getImei();
		// The icon appears only in instant mode, when timers exist for this IMEI and at least one
		// active timer targets the selected heater's address; otherwise it is set to GONE.
		if (shouldShowTimerImg() && callTimers != null && callTimers.get(imei) != null) {
            List<Timer> timers = callTimers.get(imei);
            Integer selectedHeaterIndex = call.getHeaterAddressOf(selectedHeater);

            boolean isTimerActive = false;
            for (Timer timer : timers) {
                if (timer.isActive() && timer.getSelectedHeater().equals(selectedHeaterIndex)) {
                    isTimerActive = true;
                    break;
                }
            }

			show(imgTimer).onlyIf(isTimerActive);
        } else {
			imgTimer.setVisibility(View.GONE);
        }
	}

	/**
	 * Timer mode shows no timer icon.
	 */
	private boolean shouldShowTimerImg() {
		return contentType == CONTENT_INSTANT_MODE;
	}

	static class ViewHolder {
		ItemCallDropdownBinding binding;

		ViewHolder(ItemCallDropdownBinding binding) {
            this.binding = binding;
		}

	}
}
