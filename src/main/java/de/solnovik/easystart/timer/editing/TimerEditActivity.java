/*
 * Loads one timer slot of the call named by an IMEI, lets the user edit it through per-section
 * controllers and an operation-mode dropdown, and saves it back. Each resume fetches the call
 * first, then the timer with its capabilities, and fills the controllers. If the fetched call has
 * timer settings disabled, a blocking dialog offers to refetch the call or leave. The chosen mode
 * lives in customOperationMode. It survives recreation through the saved-state bundle and wins
 * over the timer's own mode. Pausing unsubscribes all three subscriptions, and a successful save
 * finishes the activity.
 */
package de.solnovik.easystart.timer.editing;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;

import de.solnovik.easystart.R;
import de.solnovik.easystart.call.Call;
import de.solnovik.easystart.call.CallBO;
import de.solnovik.easystart.call.OperationMode;
import de.solnovik.easystart.core.BaseActivity;
import de.solnovik.easystart.core.baselayout.ToolbarBehaviour;
import de.solnovik.easystart.databinding.ActivityTimerEditBinding;
import de.solnovik.easystart.injection.Injector;
import de.solnovik.easystart.instant.OperationModeDropdownPresenter;
import de.solnovik.easystart.session.rx.DefaultOnErrorAction;
import de.solnovik.easystart.session.rx.DefaultOnSuccessAction;
import de.solnovik.easystart.timer.Timer;
import de.solnovik.easystart.timer.TimerBO;
import de.solnovik.easystart.timer.view.TimerActiveAtController;
import de.solnovik.easystart.timer.view.TimerActiveDayController;
import de.solnovik.easystart.timer.view.TimerComfortModeController;
import de.solnovik.easystart.timer.view.TimerNextExecutionController;
import de.solnovik.easystart.timer.view.TimerRuntimeController;
import de.solnovik.easystart.timer.view.TimerTemperatureController;
import de.solnovik.easystart.utils.RxJavaUtils;
import de.solnovik.easystart.utils.ToastUtil;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/*
 * Blocking dialog while editing a timer, shown when the call has timer settings disabled:
 * -if "refresh" is pushed the call is fetched again and the check is repeated
 * -if "cancel" is pushed the activity is finished
 *
 * If user pushes refresh a progress dialog will be displayed until
 * the updated call is fetched.
 *
 * When the activity is paused, any visible blocking or progress dialog is dismissed.
 */
public class TimerEditActivity extends BaseActivity<ToolbarBehaviour, ActivityTimerEditBinding> {

    /**
     * Intent extra keys the caller supplies; a missing slot falls back to 1 in onCreate.
     */
    public static final String EXTRA_TIMER_SLOT = "TIMER_SLOT_INTEGER";
    public static final String EXTRA_IMEI = "IMEI_OF_CALL_STRING";

    /**
     * Holds the mode's ordinal, so restoring relies on OperationMode keeping the same constant
     * order.
     */
    private static final String SAVE_OPERATION_MODE = TimerEditActivity.class.getSimpleName() + ".SAVE_OPERATION_MODE";

    /**
     * Set by Injector in onCreate, before initControllers uses the presenter.
     */
    @Inject
    CallBO callBO;

    @Inject
    OperationModeDropdownPresenter operationModeDropdownPresenter;

    @Inject
    TimerBO timerBO;

    private String imei;
    /**
     * Stored by getSingleCall on each fetch; while null, showBlockingDialog does nothing.
     */
    private Call call;
    private int timerSlot;

    /**
     * Set only in OnSuccessAction; saveTimer returns early and the mode listener passes null until
     * then.
     */
    private Timer timer;

    private TimerNextExecutionController nextExecutionController;
    private TimerRuntimeController runtimeController;
    private TimerActiveDayController activeDayController;
    private TimerActiveAtController activeAtController;
    private TimerTemperatureController temperatureController;
    private TimerComfortModeController comfortModeController;

    /**
     * Non-null only while shown; the dismiss, cancel and pause paths clear it so
     * showBlockingDialog can build a new one.
     */
    private AlertDialog blockingDialog;
    /**
     * The user's choice, the restored value or the loaded timer's mode, in that priority; null
     * until one exists.
     */
    private OperationMode customOperationMode;

    /**
     * Each of these is unsubscribed in onPause, so no callback reaches a paused activity.
     */
    private Subscription subscriptionTimer;
    private Subscription subscriptionUpdateTimer;
    private Subscription subscriptionRefreshCall;
    private ProgressDialog blockingUpdateDialog;

    @Override
    protected Class<ToolbarBehaviour> getBaseLayoutBehaviour() {
        return ToolbarBehaviour.class;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_timer_edit;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Injector.getApplicationComponent().inject(this);

        final Intent intent = getIntent();
        this.imei = intent.getStringExtra(EXTRA_IMEI);
        this.timerSlot = intent.getIntExtra(EXTRA_TIMER_SLOT, 1);

        // Restores the mode only when onSaveInstanceState wrote one; an ordinal outside
        // OperationMode.values() would throw here.
        if (savedInstanceState != null && savedInstanceState.containsKey(SAVE_OPERATION_MODE)) {
            customOperationMode = OperationMode.values()[savedInstanceState.getInt(SAVE_OPERATION_MODE)];
        }
        // Each controller restores its own state from the same bundle.
        initControllers(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();

        RxJavaUtils.unsubscribe(subscriptionTimer);
        RxJavaUtils.unsubscribe(subscriptionUpdateTimer);
        RxJavaUtils.unsubscribe(subscriptionRefreshCall);

        // Dialogs are dropped here; the fetch in onResume rechecks the call and reopens the
        // blocking dialog if still needed.
        handleOnPauseForDialogs();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so data reloads after returning to this screen as well as on first
        // start.
        fetchData();
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        if (customOperationMode != null) {
            outState.putInt(SAVE_OPERATION_MODE, customOperationMode.ordinal());
        }
        // Next-execution and dropdown state are not saved; they are rebuilt from the fetched
        // timer.
        activeAtController.onSaveInstanceState(outState);
        activeDayController.onSaveInstanceState(outState);
        runtimeController.onSaveInstanceState(outState);
        temperatureController.onSaveInstanceState(outState);
        comfortModeController.onSaveInstanceState(outState);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_timer_edit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean result;
        // Save reports the item handled while the request runs; the home button leaves without
        // saving.
        if (R.id.menu_save == item.getItemId()) {
            saveTimer();
            result = true;
        } else if (android.R.id.home == item.getItemId()) {
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    private AlertDialog createBlockingDialog() {
        return new AlertDialog.Builder(this)
                .setTitle(R.string.TIMER_EDIT_ALERT_TITLE)
                .setMessage(R.string.TIMER_EDIT_ALERT_MESSAGE)
                .setPositiveButton(R.string.TIMER_EDIT_ALERT_BUTTON_TITLE_REFRESH, (dialog, which) -> {
                    // The refresh starts before dismiss; the dismiss listener then nulls
                    // blockingDialog, so the refresh result can show a new dialog.
                    handleRefreshAction();
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.DIALOG_CANCEL, (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                })
                .setCancelable(false)
                .setOnCancelListener(dialog -> {
                    blockingDialog = null;
                    finish();
                })
                .setOnDismissListener(dialog -> blockingDialog = null)
                .create();
    }

    /**
     * Indeterminate and not cancelable, so it stays until updateDialogs or onPause dismisses it.
     */
    private ProgressDialog createBlockingUpdateProgressDialog() {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.TIMER_EDIT_ALERT_BUTTON_TITLE_REFRESH));
        dialog.setCancelable(false);
        dialog.setIndeterminate(true);
        return dialog;
    }

    private void fetchData() {
        binding.loading.show();
        // The call is fetched first so its side effects, storing it and the bus type, happen
        // before the timer loads; a call failure reaches OnCallUpdateErrorAction through doOnError
        // and then OnErrorAction.
        subscriptionTimer = getSingleCall()
                .flatMap(call -> timerBO.getTimerWithCapabilities(imei, timerSlot))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnSuccessAction(), new OnErrorAction());
    }

    /**
     * Switching to the main thread before doOnNext makes the field write and controller update run
     * on the UI thread for every subscriber.
     */
    private Observable<Call> getSingleCall() {
        return callBO
                .getSingleCall(TimerEditActivity.this.imei)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(call -> {
                    TimerEditActivity.this.call = call;
                    setAdditionalValues(call);
                })
                .doOnError(new OnCallUpdateErrorAction(this));
    }

    private void setAdditionalValues(Call call) {
        // The bus type from the call's additional info is handed to the weekday controller.
        activeDayController.setBusType(call.getAdditionalInfo().getBusType());
    }

    private void handleOnPauseForDialogs() {
        if (blockingDialog != null) {
            blockingDialog.dismiss();
            blockingDialog = null;
        }
        if (blockingUpdateDialog != null) {
            blockingUpdateDialog.dismiss();
            blockingUpdateDialog = null;
        }
    }

    /**
     * Refetches only the call, not the timer. On success updateDialogs hides the progress and
     * shows the blocking dialog again if timer settings are still disabled.
     */
    private void handleRefreshAction() {
        blockingUpdateDialog = createBlockingUpdateProgressDialog();
        blockingUpdateDialog.show();

        subscriptionRefreshCall = getSingleCall()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((call) -> updateDialogs(), new OnCallUpdateErrorAction(this));
    }

    /**
     * Each controller binds its view before restoring state. The next-execution controller uses
     * the application context and keeps no saved state.
     */
    private void initControllers(Bundle savedInstanceState) {
        nextExecutionController = new TimerNextExecutionController(getApplicationContext());
        nextExecutionController.init(binding.txtNextStart);
        activeDayController = new TimerActiveDayController(this);
        activeDayController.init(binding.containerWeekday);
        activeDayController.onRestoreInstanceState(savedInstanceState);
        activeAtController = new TimerActiveAtController(this);
        activeAtController.init(binding.containerTime);
        activeAtController.onRestoreInstanceState(savedInstanceState);
        operationModeDropdownPresenter.initialize(binding.dropdownMode, OperationModeDropdownPresenter.LayoutType.Small);
        // The dropdown's selections reach customOperationMode only through this listener.
        operationModeDropdownPresenter.addOnModeSelectedListener(new OperationModeListener());
        temperatureController = new TimerTemperatureController(this);
        temperatureController.init(binding.containerTemperature);
        temperatureController.onRestoreInstanceState(savedInstanceState);
        runtimeController = new TimerRuntimeController(this);
        runtimeController.init(binding.containerRuntime);
        runtimeController.onRestoreInstanceState(savedInstanceState);
        comfortModeController = new TimerComfortModeController(this);
        comfortModeController.init(binding.containerComfortlevel);
        comfortModeController.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Called from OperationModeListener before the controllers are updated for the newly chosen
     * mode.
     */
    private void resetCustomValues() {
        runtimeController.resetCustomRuntime();
        temperatureController.resetCustomTemperature();
        comfortModeController.resetComfortMode();
    }

    private void saveTimer() {
        Log.d(getClass().getSimpleName(), "Save timer clicked.");
        // Does nothing until OnSuccessAction has loaded a timer. The operation mode written here
        // may be null when neither saved state nor the timer supplied one.
        if (timer == null) {
            return;
        }
        // The loaded timer is changed in place; the fetch on the next resume replaces it.
        timer
                .setTargetTemperature(temperatureController.getTemperature())
                .setTargetRuntime(runtimeController.getRuntime())
                .setOperationMode(customOperationMode)
                .setComfortMode(comfortModeController.getComfortMode())
                .setActiveAt(activeAtController.getActiveAt())
                .setActiveDays(activeDayController.getActiveDays());

        binding.loading.show();
        // Success finishes the activity; failure hides the spinner and keeps the edits on screen.
        subscriptionUpdateTimer = timerBO.saveTimer(imei, timer)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnUpdateSuccessAction(), new OnUpdateErrorAction());
    }

    private void showBlockingDialog() {
        // All three checks are needed: no call yet, settings enabled, or a dialog already open
        // each skip creation.
        if (call != null && !call.isTimerSettingsEnabled() && blockingDialog == null) {
            blockingDialog = createBlockingDialog();
            blockingDialog.show();
        }
    }

    private void updateDialogs() {
        if (blockingUpdateDialog != null) {
            blockingUpdateDialog.dismiss();
            blockingUpdateDialog = null;
        }
        showBlockingDialog();
    }

    /**
     * Each load refreshes the controllers and ends with the blocking-dialog check.
     */
    private void updateUI(Timer timer) {
        nextExecutionController.update(timer);
        activeDayController.update(timer);
        activeAtController.update(timer);

        operationModeDropdownPresenter.present(timer.getCapabilities(), true);
        // A restored or user-chosen mode is kept over the timer's; e.g. a rotation after picking a
        // new mode still shows that pick.
        if (customOperationMode == null) {
            customOperationMode = timer.getOperationMode();
        }
        // With no mode from any source, the mode-dependent controllers are left untouched.
        if (customOperationMode != null) {
            operationModeDropdownPresenter.select(customOperationMode);
            temperatureController.update(customOperationMode, timer);
            runtimeController.update(customOperationMode, timer);
            comfortModeController.update(customOperationMode, timer);
        }

        showBlockingDialog();
    }

    private class OnSuccessAction implements Action1<Timer> {
        @Override
        public void call(final Timer timer) {
            binding.loading.hide();
            TimerEditActivity.this.timer = timer;
            updateUI(timer);
        }
    }

    /**
     * Shows the load-error toast only when the base handler did not already deal with the error.
     */
    private class OnErrorAction extends DefaultOnErrorAction {
        public OnErrorAction() {
            super(TimerEditActivity.this);
        }

        @Override
        public void onError(final Throwable throwable, final boolean handled) {
            binding.loading.hide();
            if (!handled) {
                ToastUtil.INSTANCE.show(TimerEditActivity.this, getString(R.string.TIMER_EDIT_LOAD_ERROR));
            }
        }
    }

    private class OnCallUpdateErrorAction extends DefaultOnErrorAction {

        public OnCallUpdateErrorAction(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable throwable, boolean handled) {
            // Errors other than RetrofitError are logged and rethrown; network errors close the
            // progress dialog and recheck the blocking state.
            if (!(throwable instanceof RetrofitError)) {
                Log.e(TimerEditActivity.this.getClass().getSimpleName(), "Error while fetching call ", throwable);
                throw new RuntimeException("Error while fetching call");
            }
            updateDialogs();
        }
    }


    /**
     * The activity finishes only when the save response arrives as a success.
     */
    private class OnUpdateSuccessAction extends DefaultOnSuccessAction<Response> {

        public OnUpdateSuccessAction() {
            super(Response.class);
        }

        @Override
        public void successful(Response data) {
            binding.loading.hide();
            finish();
        }
    }

    /**
     * Shows the save-error toast only if the base handler has not already dealt with the error.
     */
    private class OnUpdateErrorAction extends DefaultOnErrorAction {

        public OnUpdateErrorAction() {
            super(TimerEditActivity.this);
        }

        @Override
        public void onError(final Throwable throwable, final boolean handled) {
            binding.loading.hide();
            if (!handled) {
                ToastUtil.INSTANCE.show(TimerEditActivity.this, getString(R.string.TIMER_EDIT_SAVE_ERROR));
            }
        }
    }

    private class OperationModeListener implements OperationModeDropdownPresenter.OnModeSelectedListener {

        @Override
        public void onModeSelected(OperationMode operationMode) {
            // Choosing the current mode again returns early, so the user's runtime, temperature
            // and comfort values are not reset.
            if (operationMode == customOperationMode) {
                return;
            }
            resetCustomValues();
            customOperationMode = operationMode;
            temperatureController.update(customOperationMode, timer);
            runtimeController.update(customOperationMode, timer);
            comfortModeController.update(customOperationMode, timer);
        }
    }

}
