/*
 * Drives the maintenance-code panel for one call. It writes the IMEI and picks the action button,
 * the description and the code visibility from the call's maintenance state and from the code
 * DataRepository stores per IMEI. The repository is the shared state: changeToRequestMode stores a
 * code, while changeToDefaultMode and update clear it. binding must be set through inflate or init
 * before update or the maintenance-error methods run, since they use it without a null check.
 */
package de.solnovik.easystart.instant;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.solnovik.easystart.R;
import de.solnovik.easystart.call.Call;
import de.solnovik.easystart.call.CallBO;
import de.solnovik.easystart.databinding.FragmentSettingsModeBinding;
import de.solnovik.easystart.databinding.HomeEmptyViewBinding;
import de.solnovik.easystart.home.ContentController;
import de.solnovik.easystart.home.HomeActivity;
import de.solnovik.easystart.injection.Injector;
import de.solnovik.easystart.repository.DataRepository;
import de.solnovik.easystart.timer.Timer;

import java.util.List;

import javax.inject.Inject;

public class SettingsModeController implements ContentController<FragmentSettingsModeBinding> {

    private static final String SAVE_CUSTOM_TEMPERATURE = "custom_temperature";
    private static final String SAVE_CUSTOM_TIME = "custom_time";
    private static final String SAVE_CUSTOM_OPERATION_MODE = "custom_operation_mode";

    @Inject
    DataRepository dataRepository;
    FragmentSettingsModeBinding binding;
    private final CallBO callBO;
    private final HomeActivity homeActivity;

    private Integer selectedHeaterAddress;

    public SettingsModeController(CallBO callBO, HomeActivity homeActivity) {
        this.callBO = callBO;
        this.homeActivity = homeActivity;

        // Injection runs in the constructor, so dataRepository is set before any other method can
        // use it.
        Injector.getApplicationComponent().inject(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_settings_mode;
    }

    @Override
    public HomeEmptyViewBinding getEmptyViewBinding() {
        return null;
    }

    @Override
    public FragmentSettingsModeBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        binding = FragmentSettingsModeBinding.inflate(inflater, container, attachToRoot);
        return binding;
    }

    @Override
    public void init(FragmentSettingsModeBinding binding) {
        this.binding = binding;

    }

    @Override
    public FragmentSettingsModeBinding getBinding() {
        return null;
    }

    @Override
    public void unBind() {
    }

    @Override
    public void setVisibilityOfContent(int visibility) {

    }

    @Override
    public void setCallback(ContentController.Callback callback) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void update(Call call, List<Timer> timerList) {
        // A call already in maintenance mode no longer needs the stored code, so the code is
        // cleared first. Once maintenance ends, the next update falls through to the generate
        // branch instead of showing the old code.
        if (call.isInMaintenanceMode())
        {
            changeToDefaultMode(call.getImei());
        }
        updateUI(call);
    }

    public void hideMaintenanceError() {
        binding.maintenanceErrorMessage.hide();
    }

    public void showMaintenanceError(String errorMessage) {
        binding.maintenanceErrorMessage.setErrorMessage(errorMessage);
    }

    public void changeToDefaultMode(String imei) {
        dataRepository.clearMaintenanceCode(imei);
    }

    public void changeToRequestMode(String imei, String maintenanceCode) {
        dataRepository.saveMaintenanceCode(imei, maintenanceCode);
    }

    private void updateUI(Call call) {
        final String imei = call.getImei();
        binding.imeiNumber.setText(imei);
        // Three cases, checked in order. A call in maintenance mode gets a cancel button and a
        // hidden code. Otherwise a stored code disables the button and shows that code, and
        // failing both the button offers to generate one. E.g. a call out of maintenance with a
        // saved code shows the code next to a greyed button.
        if ( call.isInMaintenanceMode() )
        {
            enableMaintenanceButtonForCancel();
            hideMaintenanceCode();
            binding.maintenanceDescription.setText(R.string.CANCEL_MAINTENANCE_CODE_DESCRIPTION);
        }
        else if ( dataRepository.hasMaintenanceCode(imei))
        {
            disableMaintenanceButton();
            showMaintenanceCode(dataRepository.loadMaintenanceCode(imei));
            binding.maintenanceDescription.setText(R.string.COPY_MAINTENANCE_CODE_DESCRIPTION);
        }
        else
        {
            enableMaintenanceButtonForGenerate();
            hideMaintenanceCode();
            binding.maintenanceDescription.setText(R.string.GENERATE_MAINTENANCE_CODE_DESCRIPTION);
        }
    }

    /**
     * The outer button and its content view are switched together, here and in both enable
     * methods.
     */
    private void disableMaintenanceButton() {
        binding.buttonAction.btnAction.setEnabled(false);
        binding.buttonAction.btnActionContent.setEnabled(false);
    }

    private void enableMaintenanceButtonForGenerate() {
        // setCompoundDrawablesRelativeWithIntrinsicBounds exists only from API 17, so older
        // devices skip the icon change and keep whatever start drawable was set before.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN)
        {
            // All zeros remove any drawable, such as the cancel icon.
            binding.buttonAction.btnActionContent.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0);
        }
        binding.buttonAction.btnActionContent.setText(R.string.GENERATE_MAINTENANCE_CODE);
        binding.buttonAction.btnAction.setEnabled(true);
        binding.buttonAction.btnActionContent.setEnabled(true);
    }

    private void enableMaintenanceButtonForCancel() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN)
        {
            // Puts the xmark icon at the start edge of the button text.
            binding.buttonAction.btnActionContent.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.xmark,0,0,0);
        }
        binding.buttonAction.btnActionContent.setText(R.string.CANCEL_MAINTENANCE_CODE);
        binding.buttonAction.btnAction.setEnabled(true);
        binding.buttonAction.btnActionContent.setEnabled(true);
    }

    private void showMaintenanceCode(String maintenanceCode) {
        binding.maintenanceCode.setText(maintenanceCode);
        binding.maintenanceCode.setVisibility(View.VISIBLE);
    }

    private void hideMaintenanceCode() {
        // INVISIBLE rather than GONE keeps the code's space in the layout, so the panel does not
        // shift between states.
        binding.maintenanceCode.setVisibility(View.INVISIBLE);
    }
}
