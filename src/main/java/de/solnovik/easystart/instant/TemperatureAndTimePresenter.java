/*
 * Fills the temperature, time and description views of the instant-mode screen from a ViewModel
 * and forwards taps on the temperature or time views to a Callback. initialize must run first,
 * since present, setCallback and toggleOperatingTimeVisibility all use binding.
 * toggleOperatingTimeVisibility also reads currentViewModel, which only a present call with a
 * non-null model sets.
 */
package de.solnovik.easystart.instant;

import android.content.Context;
import android.view.View;

import de.solnovik.easystart.R;
import de.solnovik.easystart.databinding.FragmentInstantModeBinding;
import de.solnovik.easystart.utils.FormatUtils;
import de.solnovik.easystart.utils.ui.ViewsUtils;

public class TemperatureAndTimePresenter {

    private final Context context;

    private FragmentInstantModeBinding binding;

    private Callback callback;
    ViewModel currentViewModel;
    /**
     * Compared with the dropdown's selected item id; while they match, present hides the time
     * views.
     */
    private int RESIDUAL_MODE_HEATING_DROPDOWN_INDEX = 2;

    public TemperatureAndTimePresenter(Context context) {
        this.context = context;
    }

    public void initialize(FragmentInstantModeBinding binding) {
        this.binding = binding;
    }

    public void present(ViewModel viewModel) {
        // A null model is ignored, so the views and currentViewModel keep their previous values.
        if (viewModel == null) {
            return;
        }
        currentViewModel = viewModel;

        binding.txtTemperatureDescription.setText(viewModel.getTemperatureDescriptionResId());
        binding.txtTimeDescription.setText(viewModel.getTimeDescriptionResId());
        binding.txtDescription.setText(viewModel.getDescriptionResId());

        // A null temperature or time leaves that text as it was rather than clearing it.
        if (viewModel.getTemperature() != null) {
            binding.txtTemperature.setText(FormatUtils.formatTemperature(context, viewModel.getTemperature().intValue(), viewModel.getTemperatureUnit()));
        }

        if (viewModel.getTimeInMinutes() != null) {
            // Integer.MIN_VALUE marks an unlimited time and shows the infinitely text; any other
            // value, such as 90, is formatted as minutes by FormatUtils.
            if (viewModel.getTimeInMinutes().equals(Integer.MIN_VALUE))
            {
                binding.txtTime.setText(R.string.TIME_DIALOG_INFINITELY);
            }
            else
            {
                binding.txtTime.setText(FormatUtils.formatTime(context, viewModel.getTimeInMinutes().intValue()));
            }
        }
        ViewsUtils.show(binding.txtTemperature, binding.txtTemperatureDescription, binding.dividerVertical).onlyIf(viewModel.hasTemperaturesFeature());
        ViewsUtils.show(binding.txtTime, binding.txtTimeDescription).onlyIf(binding.dropdownMode.getSelectedItemId() != RESIDUAL_MODE_HEATING_DROPDOWN_INDEX);
        // setVisible(false) on the model hides the whole content container together with the
        // activate button.
        ViewsUtils.show(binding.contentContainer, binding.btnActivate).onlyIf(viewModel.isVisible());
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
        // A null callback sets null click listeners, so all four views stop reacting to taps.
        final TemperatureClickListener temperatureClickListener = callback != null ? new TemperatureClickListener() : null;
        final TimeClickListener timeClickListener = callback != null ? new TimeClickListener() : null;

        binding.txtTemperature.setOnClickListener(temperatureClickListener);
        binding.txtTemperatureDescription.setOnClickListener(temperatureClickListener);
        binding.txtTime.setOnClickListener(timeClickListener);
        binding.txtTimeDescription.setOnClickListener(timeClickListener);
    }

    public void toggleOperatingTimeVisibility(Boolean isVisible) {
        binding.txtTime.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        binding.txtTimeDescription.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        // The divider is only touched when the temperature feature exists, since present hides it
        // without that feature and this must not show it again.
        if(currentViewModel.hasTemperaturesFeature()) {
            binding.dividerVertical.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    private class TimeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (callback == null) {
                return;
            }
            callback.onTimeClicked();
        }
    }

    private class TemperatureClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (callback == null) {
                return;
            }
            callback.onTemperatureClicked();
        }
    }

    public interface Callback {
        void onTimeClicked();

        void onTemperatureClicked();
    }

}
