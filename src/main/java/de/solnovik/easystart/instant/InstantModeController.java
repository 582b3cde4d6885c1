/*
 * Runs the instant-start screen for a heater call. It binds the inflated layout to presenters for
 * the heater tabs, the operation-mode dropdown and the temperature/time block, and redraws them
 * each time update receives a Call. The user's picks for mode, temperature and runtime are kept as
 * custom values that override what the current CallBehaviour reports. These picks survive a saved
 * bundle and are cleared when the call's IMEI changes, a heater tab is picked, or an operation
 * succeeds. The activate button asks the target mode's behaviour for a button mode, then turns the
 * selected heater on with the chosen values or turns it off through CallBO, handling the result on
 * the main thread. init must run before update, because nearly every method dereferences binding.
 */
package de.solnovik.easystart.instant;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.solnovik.easystart.R;
import de.solnovik.easystart.call.Call;
import de.solnovik.easystart.call.CallBO;
import de.solnovik.easystart.call.Capability;
import de.solnovik.easystart.call.ErrorMessagesUtils;
import de.solnovik.easystart.call.HeaterMatcher;
import de.solnovik.easystart.call.Operation;
import de.solnovik.easystart.call.OperationMode;
import de.solnovik.easystart.call.OperationState;
import de.solnovik.easystart.databinding.FragmentInstantModeBinding;
import de.solnovik.easystart.databinding.HomeEmptyViewBinding;
import de.solnovik.easystart.home.ContentController;
import de.solnovik.easystart.home.HomeActivity;
import de.solnovik.easystart.home.RuntimeDialogBuilder;
import de.solnovik.easystart.home.TemperatureDialogBuilder;
import de.solnovik.easystart.session.rx.DefaultOnErrorAction;
import de.solnovik.easystart.timer.Timer;
import de.solnovik.easystart.utils.NetworkUtil;
import de.solnovik.easystart.utils.RxJavaUtils;
import de.solnovik.easystart.utils.ToastUtil;
import de.solnovik.easystart.utils.ui.OnHeaterSelectedListener;
import de.solnovik.easystart.utils.ui.ViewsUtils;
import de.solnovik.easystart.webservice.call.ErrorWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Implements ContentController so the host can inflate, init, save and restore state, update and
 * unbind it. The behaviour maps are built in the constructor, while everything that touches views
 * waits for init.
 */
public class InstantModeController implements ContentController<FragmentInstantModeBinding> {

    /**
     * Bundle keys for the custom values. The mode is stored by ordinal, so reordering the
     * OperationMode constants would restore a different mode.
     */
    private static final String SAVE_CUSTOM_OPERATION_MODE = "custom_operation_mode";
    private static final String SAVE_CUSTOM_TEMPERATURE = "custom_temperature";
    private static final String SAVE_CUSTOM_TIME = "custom_time";
    private final HeaterTabsPresenter heatersTabPresenter;

    /**
     * Receives the new Call after a successful on/off request; while it is null, that call is
     * dropped.
     */
    private Callback callback;
    /**
     * Last non-null Call given to update. It stays null until then and is the reference that
     * hasCallChanged compares against.
     */
    private Call call;
    /**
     * Rebuilt on every update according to whether the selected heater is active; it supplies the
     * default mode, temperature and runtime.
     */
    private CallBehaviour callBehaviour;
    /**
     * Address of the heater that every lookup and operation targets. It is set to the first heater
     * when a new call arrives, or to the heater of the tab the user picks.
     */
    private Integer selectedHeaterAddress;
    /**
     * Kept so unBind can cancel a pending on/off request.
     */
    private Subscription subscriptionUpdateOperation;
    /**
     * Lookup tables filled once by the init methods; get returns null for any state or mode not
     * registered there.
     */
    private Map<OperationState, OperationStateBehaviour> operationStateBehaviours;
    private Map<OperationMode, OperationModeBehaviour> operationModeBehaviours;
    /**
     * User's pending choices; null means the value comes from the call behaviour instead.
     */
    private OperationMode customOperationMode;
    /**
     * Values staged by onRestoreInstanceState; applySavedValues moves them into the custom fields
     * on the next update whose call counts as changed.
     */
    private OperationMode savedCustomOperationMode;
    private Integer customTemperature;
    private Integer savedCustomTemperature;
    private Integer customTime;
    private Integer savedCustomTime;
    private final HomeActivity homeActivity;
    private final CallBO callBO;
    private final OperationModeDropdownPresenter operationModeDropdownPresenter;
    private final TemperatureAndTimePresenter temperatureAndTimePresenter;

    FragmentInstantModeBinding binding;
    private View container;
    /**
     * IMEI of the last call checked for heater errors; the overlay's OK button acknowledges errors
     * for this module.
     */
    private String currentModuleImei;

    /**
     * The callback receives true when a residual-heating start is sent, and false whenever the
     * temporary views are hidden after a request finishes.
     */
    public void setOnSetResidualDialogPromptVisibility(Action1<Boolean> onSetResidualDialogPromptVisibility) {
        this.onSetResidualDialogPromptVisibility = onSetResidualDialogPromptVisibility;
    }

    private Action1<Boolean> onSetResidualDialogPromptVisibility;

    /**
     * Runs after a request succeeds or fails, so the loading view and the residual prompt never
     * outlive the request.
     */
    private void hideTemporaryViews() {
        if (binding.loadingFragment != null) {
            binding.loadingFragment.hide();
        }
        if (onSetResidualDialogPromptVisibility != null) {
            onSetResidualDialogPromptVisibility.call(false);
        }
    }

    /**
     * Any presenter may be null; init and most of update check for that before using them.
     */
    public InstantModeController(CallBO callBO,
                                 HomeActivity homeActivity,
                                 OperationModeDropdownPresenter operationModeDropdownPresenter,
                                 TemperatureAndTimePresenter temperatureAndTimePresenter,
                                 HeaterTabsPresenter heatersTabPresenter) {

        this.callBO = callBO;
        this.homeActivity = homeActivity;
        this.operationModeDropdownPresenter = operationModeDropdownPresenter;
        this.temperatureAndTimePresenter = temperatureAndTimePresenter;
        this.heatersTabPresenter = heatersTabPresenter;

        // Built here, not in init, so the behaviour lookups exist before the first update.
        initOperationStateBehaviours();
        initOperationModeBehaviours();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_instant_mode;
    }

    @Override
    public FragmentInstantModeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        binding = FragmentInstantModeBinding.inflate(inflater, parent, attachToRoot);
        return binding;
    }

    @Override
    public FragmentInstantModeBinding getBinding() {
        return binding;
    }

    @Override
    public HomeEmptyViewBinding getEmptyViewBinding() {
        return binding.homeEmptyView;
    }

    /**
     * container keeps the root view; the temperature and runtime dialogs use it as their parent.
     */
    @Override
    public void init(FragmentInstantModeBinding binding) {
        this.binding = binding;
        container = binding.getRoot();

        // The presenter is initialized with the binding before its click callback is attached.
        if (temperatureAndTimePresenter != null) {
            temperatureAndTimePresenter.initialize(binding);
        }

        // init callbacks
        if (binding.btnActivate != null) {
            binding.btnActivate.setCallback(new InstantModeButtonClickListener());
        }

        if (temperatureAndTimePresenter != null) {
            temperatureAndTimePresenter.setCallback(new TemperatureAndTimeClickListener());
        }

        if (operationModeDropdownPresenter != null) {
            operationModeDropdownPresenter.initialize(binding.dropdownMode);
            operationModeDropdownPresenter.addOnModeSelectedListener(new ModeSelectedListener());
        }

        if (heatersTabPresenter != null) {
            heatersTabPresenter.initialize(binding.contentContainer, binding.heatersTabs.heatersTabs);
            heatersTabPresenter.addOnTabSelectedListener(new HeaterSelectedListener());
        }

        // The overlay's OK click acknowledges all heater errors on the server and hides the
        // overlay.
        if (binding.fullErrorOverlay != null) {
            binding.fullErrorOverlay.setOnOKClickAction(acknowledgeAndHideFullBlownErrorForHeater());
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Cleared first so values staged by an earlier restore never leak into this one.
        savedCustomOperationMode = null;
        savedCustomTemperature = null;
        savedCustomTime = null;

        if (savedInstanceState == null) {
            return;
        }

        if (savedInstanceState.containsKey(SAVE_CUSTOM_OPERATION_MODE)) {
            // The key was checked above, so the stored ordinal indexes straight into
            // OperationMode.values().
            savedCustomOperationMode =
                    OperationMode.values()[savedInstanceState.getInt(SAVE_CUSTOM_OPERATION_MODE, 0)];
        }

        if (savedInstanceState.containsKey(SAVE_CUSTOM_TEMPERATURE)) {
            savedCustomTemperature = savedInstanceState.getInt(SAVE_CUSTOM_TEMPERATURE, 0);
        }

        if (savedInstanceState.containsKey(SAVE_CUSTOM_TIME)) {
            savedCustomTime = savedInstanceState.getInt(SAVE_CUSTOM_TIME, 0);
        }
    }

    /**
     * Only non-null custom values are written, so a missing key restores as null, meaning no user
     * choice.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (customOperationMode != null) {
            outState.putInt(SAVE_CUSTOM_OPERATION_MODE, customOperationMode.ordinal());
        }

        if (customTemperature != null) {
            outState.putInt(SAVE_CUSTOM_TEMPERATURE, customTemperature);
        }

        if (customTime != null) {
            outState.putInt(SAVE_CUSTOM_TIME, customTime);
        }
    }

    @Override
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void setVisibilityOfContent(int visibility) {
        if (binding.containerContent == null) {
            return;
        }

        binding.containerContent.setVisibility(visibility);

        // Before the first call arrives the button is left untouched; after that it follows the
        // content's visibility.
        if (call != null && binding.btnActivate != null) {
            binding.btnActivate.setVisibility(visibility);
        }
    }

    @Override
    public void unBind() {
        // Cancels the pending on/off request so its callbacks stop firing after the view is
        // unbound.
        RxJavaUtils.unsubscribe(subscriptionUpdateOperation);

        if (binding.btnActivate != null) {
            binding.btnActivate.onPause();
        }
    }

    /**
     * Updates both this field and the current CallBehaviour. It relies on an earlier update having
     * created callBehaviour, which is the case once tabs have been presented.
     */
    private void setSelectedHeaterAddress(Integer selectedHeaterAddress) {
        this.selectedHeaterAddress = selectedHeaterAddress;

        callBehaviour.setSelectedHeaterAddress(selectedHeaterAddress);
    }

    /**
     * The timers argument is not used here; listeners call this with null after changing local
     * state to redraw with the same call.
     */
    @Override
    public void update(Call call, List<Timer> timers) {
        Log.d("UPDATE_INTERVAL", System.currentTimeMillis() + "; update instantmodecontroller.");
        if (call == null) {
            return;
        }
        if (binding.btnActivate != null) {
            binding.btnActivate.setVisibility(View.VISIBLE);
        }
        // For a first or different-IMEI call, the first heater is selected, then custom values are
        // cleared and the staged saved ones applied. Resetting before applying lets restored
        // values win.
        if (hasCallChanged(call)) {
            selectedHeaterAddress = call.getHeaterAddressOf(HeaterMatcher.FIRST);

            resetCustomValues();
            applySavedValues();
        }

        // The behaviour is rebuilt from selectedHeaterAddress as already set above, before the new
        // call replaces the stored one.
        updateCallBehaviour(call);
        this.call = call;
        callBehaviour.setCall(call);

        // With no heaters, there is nothing to select, so the content and button are hidden and
        // presenting stops here.
        if (call.getHeatersCount() == 0) {
            ToastUtil.INSTANCE.show(homeActivity, homeActivity.getApplicationContext().getText(R.string.call_noHeaters).toString());

            binding.containerContent.setVisibility(View.INVISIBLE);
            binding.btnActivate.setVisibility(View.INVISIBLE);
            return;
        }

        if (heatersTabPresenter != null) {
            heatersTabPresenter.present(call, selectedHeater());
        }

        // The dropdown lists the selected heater's capabilities. It selects the user's mode if one
        // was picked, otherwise the behaviour's current mode.
        if (operationModeDropdownPresenter != null) {
            operationModeDropdownPresenter.present(call.getCapabilities(selectedHeaterAddress), false);
            operationModeDropdownPresenter.setEnabled(callBehaviour.modeSelectionEnabled());
            operationModeDropdownPresenter.select(customOperationMode == null
                    ? callBehaviour.getMode()
                    : customOperationMode);
        }

        // Built after the dropdown selection, because buildViewModel reads the selected mode back
        // from the dropdown presenter.
        if (temperatureAndTimePresenter != null) {
            temperatureAndTimePresenter.present(buildViewModel(call));
        }

        // The button look depends on the heater's target mode and on whether the user changed
        // temperature or time.
        OperationModeBehaviour operationModeBehaviour = getOperationModeBehaviour(call.getTargetMode(selectedHeaterAddress));
        if (binding.btnActivate != null) {
            binding.btnActivate.setViewMode(operationModeBehaviour.getInstantModeButtonMode(hasUserInput()));
        }
        // EXPIRING shows the days-left text, and a still-valid call hides it. An expired call
        // leaves the text as it was and shows the expiration overlay instead.
        if (call.getServiceState() == Call.ServiceState.EXPIRING) {
            showExpirationText(homeActivity.getString(R.string.EXPIRATION_TIME, call.getDaysValid()));
        } else if (!call.isExpired()) {
            hideExpirationText();
        }
        ViewsUtils.show(binding.expirationErrorOverlay, binding.expirationOverlayFooter.expirationOverlayFooter)
                .onlyIf(call.isExpired());

        // Only errors of the first heater are checked, whichever tab is selected; any
        // unacknowledged one brings up the full-screen overlay.
        List<ErrorWeb> errorMessages = checkForFullBlownErrors(call);
        if (errorMessages.size() > 0) {
            showFullBlownErrorForHeater(errorMessages, binding.containerContent.getContext());
        }
    }

    private List<ErrorWeb> checkForFullBlownErrors(Call call) {
        // While the overlay is up, this undoes the button visibility that update just set and
        // removes the bottom margin the button reserves.
        if (binding.fullErrorOverlay.isVisible()) {
            binding.btnActivate.setVisibility(View.GONE);
            ((ViewGroup.MarginLayoutParams) binding.swipeRefreshLayout.getLayoutParams()).bottomMargin = 0;

        }
        List<ErrorWeb> list = new ArrayList<>();
        // Stored so the overlay's OK click acknowledges errors for this module.
        currentModuleImei = call.getImei();
        // If reading the errors throws, it is logged and whatever was collected before the
        // exception is returned.
        try {
            List<ErrorWeb> errors = call.getHeater(HeaterMatcher.FIRST).getRawErrorMessages();
            for (ErrorWeb error : errors) {
                if (!error.getAcknowledged()) {
                    list.add(error);
                }
            }
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "Error parsing heater error!");
        }
        return list;
    }

    private void showExpirationText(String expirationText) {
        binding.expirationDaysText.setVisibility(View.VISIBLE);
        binding.expirationDaysText.setText(expirationText);
    }

    /**
     * Joins one message per error, each followed by a newline. It only shows the overlay when it
     * is hidden, so later updates do not re-show it or change its text.
     */
    private void showFullBlownErrorForHeater(List<ErrorWeb> errorWebList, Context context) {

        StringBuilder sb = new StringBuilder();
        for (ErrorWeb error : errorWebList) {
            String errorText = ErrorMessagesUtils.getSingleErrorMessageFromHeater(context, error);
            sb.append(errorText).append("\n");
        }
        if (!binding.fullErrorOverlay.isVisible()) {
            binding.btnActivate.setVisibility(View.GONE);
            ((ViewGroup.MarginLayoutParams) binding.swipeRefreshLayout.getLayoutParams()).bottomMargin = 0;
            binding.fullErrorOverlay.show(sb.toString());
        }
    }


    /**
     * Sends the acknowledge request, then at once brings back the button and its bottom margin and
     * hides the overlay, without waiting for the server.
     */
    private View.OnClickListener acknowledgeAndHideFullBlownErrorForHeater() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The acknowledge request runs in the background. A non-200 status or a failure is
                // only logged, and the overlay is hidden either way.
                callBO.postAcknowledgeAllHeaterErrors(currentModuleImei).subscribe(new Action1<Response>() {
                    @Override
                    public void call(Response response) {
                        if (response.getStatus() != 200) {
                            Log.e(getClass().getSimpleName(), "Could not acknowledge error on server");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e(getClass().getSimpleName(), "Could not acknowledge error on server", throwable);
                    }
                });
                // Restores the bottom margin of 60 dp, converted to pixels and rounded, that makes
                // room for the activate button.
                binding.btnActivate.setVisibility(View.VISIBLE);
                ((ViewGroup.MarginLayoutParams) binding.swipeRefreshLayout.getLayoutParams()).bottomMargin = Math.round((
                        ViewsUtils.dpToPx(binding.btnActivate.getContext(), 60)));
                binding.fullErrorOverlay.hide();
            }
        };
    }

    private void hideExpirationText() {
        binding.expirationDaysText.setVisibility(View.GONE);
    }


    /**
     * Moves the staged values into the custom fields and clears them, so a restore is applied only
     * once.
     */
    private void applySavedValues() {
        this.customOperationMode = savedCustomOperationMode;
        this.customTemperature = savedCustomTemperature;
        this.customTime = savedCustomTime;

        savedCustomTemperature = null;
        savedCustomTime = null;
        savedCustomOperationMode = null;
    }

    /**
     * Starts from the behaviour's temperature and runtime for the dropdown's selected mode, then
     * overrides them with any custom values. The temperature feature flag is only set when both
     * capabilities and a mode are present.
     */
    private ViewModel buildViewModel(Call call) {
        OperationMode mode = this.operationModeDropdownPresenter.getSelectedOperationMode();
        OperationState operationState = call.getOperationState(selectedHeater());
        OperationStateBehaviour operationStateBehaviour = getOperationStateBehaviour(operationState);

        ViewModel viewModel = new ViewModel()
                .setDescriptionResId(operationStateBehaviour.getDescriptionResId(hasUserInput(), call.hasErrorMessages(selectedHeaterAddress)))
                .setTemperatureDescriptionResId(R.string.TIMER_TARGET_TEMPERATURE)
                .setTimeDescriptionResId(callBehaviour.getTimeDescriptionResId())
                .setTemperature(callBehaviour.getTemperature(mode))
                .setTemperatureUnit(call.getTemperatureUnit(selectedHeater()))
                .setTimeInMinutes(callBehaviour.getRuntime(mode))
                .setVisible(!call.isInMaintenanceMode());

        if (customTemperature != null) {
            viewModel.setTemperature(customTemperature);
        }

        if (customTime != null) {
            viewModel.setTimeInMinutes(customTime);
        }

        if (call.getCapabilities(selectedHeaterAddress) != null && mode != null) {
            Capability capability = call.getCapabilities(selectedHeaterAddress).get(mode);

            viewModel.setHasTemperaturesFeature(capability.hasTemperatureFeature());
        }

        return viewModel;
    }

    /**
     * Hands the call returned by a successful request to the host.
     */
    private void fireCallback(Call call) {
        if (callback == null) {
            return;
        }

        callback.updateController(call);
    }

    private OperationStateBehaviour getOperationStateBehaviour(OperationState operationState) {
        return operationStateBehaviours.get(operationState);
    }

    private OperationModeBehaviour getOperationModeBehaviour(OperationMode operationMode) {
        return operationModeBehaviours.get(operationMode);
    }

    /**
     * If the network is reachable, the failure is reported as a connection error; otherwise it is
     * reported as no internet.
     */
    private void handleGeneralErrorMessage(Context context) {
        if (binding.viewErrorMessage == null) {
            return;
        }

        int messageResId = NetworkUtil.isNetworkAvailable(context)
                ? R.string.CONNECTION_ERROR_MESSAGE
                : R.string.NO_INTERNET_CONNECTION_ERROR;

        binding.viewErrorMessage.setErrorMessage(messageResId);
    }

    /**
     * The same IMEI counts as the same call even when its contents differ. TextUtils.equals treats
     * two null IMEIs as equal.
     */
    private boolean hasCallChanged(Call call) {
        // no last call means a fresh set of data
        if (this.call == null) {
            return true;
        }

        return !TextUtils.equals(this.call.getImei(), call.getImei());
    }

    /**
     * A mode choice alone is not user input; only a custom temperature or time changes the button
     * and description.
     */
    private boolean hasUserInput() {
        return customTemperature != null || customTime != null;
    }

    private void initOperationStateBehaviours() {
        operationStateBehaviours = new HashMap<>();
        operationStateBehaviours.put(OperationState.OFF, new OperationStateOffBehaviour());
        operationStateBehaviours.put(OperationState.ON, new OperationStateOnBehaviour());
        operationStateBehaviours.put(OperationState.STARTING, new OperationStateStartingBehaviour());
        operationStateBehaviours.put(OperationState.STOPPING, new OperationStateStoppingBehaviour());
    }

    /**
     * The three active modes share one behaviour type, each in its own instance.
     */
    private void initOperationModeBehaviours() {
        operationModeBehaviours = new HashMap<>();
        operationModeBehaviours.put(OperationMode.OFF, new OperationModeOffBehaviour());

        operationModeBehaviours.put(OperationMode.HEATING, new OperationActiveModeBehaviour());
        operationModeBehaviours.put(OperationMode.VENTILATION, new OperationActiveModeBehaviour());
        operationModeBehaviours.put(OperationMode.RESIDUAL_HEATING, new OperationActiveModeBehaviour());
    }

    private void resetCustomValues() {
        customOperationMode = null;
        customTemperature = null;
        customTime = null;
    }

    /**
     * The dialog default is the custom temperature, else the behaviour's value, else 0. Bounds the
     * capability leaves unset also fall back to 0.
     */
    private void showSelectTemperatureDialog() {
        if (callBehaviour == null || operationModeDropdownPresenter == null) {
            return;
        }

        OperationMode mode = operationModeDropdownPresenter.getSelectedOperationMode();
        int temperature = customTemperature != null
                ? customTemperature
                : callBehaviour.getTemperature(mode) != null ? callBehaviour.getTemperature(mode) : 0;
        Capability capability = call.getCapabilities(selectedHeaterAddress).get(mode);
        int minTemperature = capability.getMinTemperatureValue() != null ? capability.getMinTemperatureValue() : 0;
        int maxTemperature = capability.getMaxTemperatureValue() != null ? capability.getMaxTemperatureValue() : 0;
        new TemperatureDialogBuilder()
                .setTemperatureUnit(call.getTemperatureUnit(selectedHeater()))
                .setMinValue(minTemperature)
                .setMaxValue(maxTemperature)
                .setDefaultValue(temperature)
                .setContainer((ViewGroup) container)
                .setOnValueSelectedListener(new OnTemperatureSelectedListener())
                .build(homeActivity)
                .show();
    }

    /**
     * The default runtime is the custom time, else the behaviour's runtime, else 0. The infinite
     * option follows the capability.
     */
    private void showSelectTimeDialog() {
        if (callBehaviour == null || operationModeDropdownPresenter == null) {
            return;
        }

        OperationMode mode = operationModeDropdownPresenter.getSelectedOperationMode();
        int runtime = customTime != null
                ? customTime
                : callBehaviour.getRuntime(mode) != null ? callBehaviour.getRuntime(mode) : 0;
        Capability capability = call.getCapabilities(selectedHeaterAddress).get(mode);
        int minTime = capability.getMinRuntimeValue() != null ? capability.getMinRuntimeValue() : 0;
        int maxTime = capability.getMaxRuntimeValue() != null ? capability.getMaxRuntimeValue() : 0;
        new RuntimeDialogBuilder()
                .setInfiniteEnabled(capability.isInfiniteRuntimeEnabled())
                .setMinValue(minTime)
                .setMaxValue(maxTime)
                .setDefaultValue(runtime)
                .setContainer((ViewGroup) container)
                .setOnValueSelectedListener(new OnTimeSelectedListener())
                .build(homeActivity)
                .show();
    }

    /**
     * Without a selected heater, the request is only logged and never sent.
     */
    private void turnOff() {
        if (selectedHeaterAddress == null) {
            Log.e(getClass().getSimpleName(), "An attempt to turn a heater off was unsuccessful because no heater was set as selected in the controller. Review the implementation.");
            return;
        }

        // The loading view is shown and the error hidden only when both views exist.
        if (binding.loadingFragment != null && binding.viewErrorMessage != null) {
            binding.loadingFragment.show();
            binding.viewErrorMessage.hide();
        }

        // The result is delivered on the main thread because both actions touch views.
        subscriptionUpdateOperation = callBO.updateOperationAndReturnNewCallState(call, Operation.buildTurnOffOperation(), selectedHeaterAddress)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new OnUpdatePerformedAction(),
                        new OnUpdateErrorAction(homeActivity)
                );
    }

    /**
     * The mode falls back to OFF when the dropdown has none. Temperature may stay null, while
     * runtime falls back to 0. Example: custom temperature 21, no custom time and a behaviour
     * runtime of 30 build the operation with the mode, 21 and 30.
     */
    private void turnOn() {
        if (selectedHeaterAddress == null) {
            Log.e(getClass().getSimpleName(), "An attempt to turn a heater on was unsuccessful because no heater was set as selected in the controller. Review the implementation.");
            return;
        }

        if (binding.loadingFragment != null && binding.viewErrorMessage != null) {
            binding.loadingFragment.show();
            binding.viewErrorMessage.hide();
        }

        OperationMode mode = operationModeDropdownPresenter.getSelectedOperationMode() == null ? OperationMode.OFF :
                operationModeDropdownPresenter.getSelectedOperationMode();
        Integer currentTemperature = callBehaviour.getTemperature(mode);
        int currentRuntime = callBehaviour.getRuntime(mode) != null ? callBehaviour.getRuntime(mode) : 0;
        Integer temperature = customTemperature == null ? currentTemperature : customTemperature;
        int runtime = customTime == null ? currentRuntime : customTime;

        // The residual prompt is shown before the request is sent.
        if (mode == OperationMode.RESIDUAL_HEATING && onSetResidualDialogPromptVisibility != null) {
            onSetResidualDialogPromptVisibility.call(true);
        }

        subscriptionUpdateOperation = callBO.updateOperationAndReturnNewCallState(
                call, Operation.buildOperation(mode, temperature, runtime), selectedHeaterAddress)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new OnUpdatePerformedAction(),
                        new OnUpdateErrorAction(homeActivity)
                );
    }

    /**
     * Chooses the active or inactive behaviour for the selected heater. When it differs from the
     * previous one by equals, custom values are cleared only if the user has no temperature or
     * time input. A mode choice alone is therefore dropped when the heater switches state.
     */
    private void updateCallBehaviour(Call call) {
        CallBehaviour callBehaviour = call.isActive(selectedHeater())
                ? new CallActiveBehaviour() : new CallInactiveBehaviour();

        callBehaviour.setCall(call).setSelectedHeaterAddress(selectedHeaterAddress);

        // keep user temp and time interactions!
        if (!callBehaviour.equals(this.callBehaviour)) {
            if (!hasUserInput()) {
                resetCustomValues();
            }
        }

        this.callBehaviour = callBehaviour;
    }

    private HeaterMatcher selectedHeater() {
        return HeaterMatcher.byAddress(selectedHeaterAddress);
    }

    /**
     * Switching heaters discards the choices and redraws with the same call. Since the IMEI is
     * unchanged, update keeps the newly selected address instead of resetting to the first heater.
     */
    private final class HeaterSelectedListener implements OnHeaterSelectedListener {

        @Override
        public void onHeaterSelected(int index) {
            resetCustomValues();

            Integer heaterAddress = call.getHeaterAddressOf(HeaterMatcher.byIndex(index));
            setSelectedHeaterAddress(heaterAddress);

            update(call, null);
        }
    }

    /**
     * Picking the mode already chosen does nothing. A new mode clears temperature and time so that
     * mode's defaults show, and operating time is hidden for residual heating.
     */
    private class ModeSelectedListener implements OperationModeDropdownPresenter.OnModeSelectedListener {

        @Override
        public void onModeSelected(OperationMode mode) {
            Log.d("SELECTION_TRACKING","onModeSelected: " + mode);
            if (mode.equals(customOperationMode)) {
                return;
            }


            customOperationMode = mode;
            customTemperature = null;
            customTime = null;

            if (temperatureAndTimePresenter != null) {
                temperatureAndTimePresenter.toggleOperatingTimeVisibility(!mode.equals(OperationMode.RESIDUAL_HEATING));
            }

            update(call, null);
        }
    }

    /**
     * Stores the picked temperature as user input and redraws, which switches the button to its
     * changed look.
     */
    private class OnTemperatureSelectedListener implements TemperatureDialogBuilder.OnValueSelectedListener {

        @Override
        public void onValueSelected(int temperature) {
            customTemperature = temperature;
            update(call, null);
        }
    }

    /**
     * Stores the picked runtime as user input and redraws with the same call.
     */
    private class OnTimeSelectedListener implements RuntimeDialogBuilder.OnValueSelectedListener {

        @Override
        public void onValueSelected(int time) {
            customTime = time;
            update(call, null);
        }
    }

    private class TemperatureAndTimeClickListener implements TemperatureAndTimePresenter.Callback {

        @Override
        public void onTemperatureClicked() {
            showSelectTemperatureDialog();
        }

        @Override
        public void onTimeClicked() {
            showSelectTimeDialog();
        }
    }

    /**
     * After success the pending choices are cleared and the returned call goes to the host.
     */
    private class OnUpdatePerformedAction implements Action1<Call> {

        @Override
        public void call(Call call) {
            hideTemporaryViews();
            resetCustomValues();
            fireCallback(call);
        }
    }

    /**
     * Temporary views are always hidden. The general error view is shown only when
     * DefaultOnErrorAction reports the error as not handled.
     */
    private class OnUpdateErrorAction extends DefaultOnErrorAction {

        OnUpdateErrorAction(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable throwable, boolean isHandled) {
            hideTemporaryViews();

            if (isHandled) {
                return;
            }

            handleGeneralErrorMessage(homeActivity);

            binding.viewErrorMessage.show();
        }
    }

    private class InstantModeButtonClickListener implements InstantModeButton.Callback {

        @Override
        public void onPerformActionClicked() {
            // Recomputes the same button mode update used to draw the button, so the action
            // matches what the user saw, given the call has not changed since.
            OperationMode targetMode = call.getTargetMode(selectedHeaterAddress);
            OperationModeBehaviour operationModeBehaviour = getOperationModeBehaviour(targetMode);
            int instantModeButtonMode = operationModeBehaviour.getInstantModeButtonMode(hasUserInput());

            // button modes changed and inactive start the heater, all others stop it
            if (instantModeButtonMode == InstantModeButton.VIEW_MODE_CHANGED || instantModeButtonMode == InstantModeButton.VIEW_MODE_INACTIVE) {
                turnOn();
            } else {
                turnOff();
            }
        }

        /**
         * Drops temperature, time and mode choices and redraws from the call's own values.
         */
        @Override
        public void onResetClicked() {
            resetCustomValues();
            update(call, null);
        }
    }
}
