/*
 * Drives the settings screen for the selected call: switches for the altitude function and for two
 * heaters' temperature reduction, a maintenance button, web pages, manual download, demo reset and
 * logout. Each switch pushes its new state into a PublishSubject, and onCreateView wires each
 * subject into an AdditionalInfoUpdateController that disables the switch, shows the loading view
 * and posts the change through SettingsBO. updateUI sets the switches from the call's
 * AdditionalInfo through setCheckedQuietly. Maintenance requests are observed on the main thread
 * and stopped on pause and destroy, while the switch pipelines live until the view is destroyed.
 */
package de.solnovik.easystart.settings;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import de.solnovik.easystart.R;
import de.solnovik.easystart.call.AdditionalInfo;
import de.solnovik.easystart.call.Call;
import de.solnovik.easystart.core.BaseApplication;
import de.solnovik.easystart.databinding.FragmentSettingsModeBinding;
import de.solnovik.easystart.demo.DemoController;
import de.solnovik.easystart.home.ContentController;
import de.solnovik.easystart.home.HomeActivity;
import de.solnovik.easystart.home.HomeFragment;
import de.solnovik.easystart.injection.Injector;
import de.solnovik.easystart.instant.SettingsModeController;
import de.solnovik.easystart.session.SessionController;
import de.solnovik.easystart.utils.DownloadController;
import de.solnovik.easystart.utils.IntentUtils;
import de.solnovik.easystart.utils.RxJavaUtils;
import de.solnovik.easystart.utils.ToastUtil;
import de.solnovik.easystart.utils.ui.SwitchFrameView;
import de.solnovik.easystart.utils.ui.ViewsUtils;
import de.solnovik.easystart.webservice.call.AdditionalInfoWeb;
import de.solnovik.easystart.webservice.call.AltitudeFunctionWeb;
import de.solnovik.easystart.webservice.call.TemperatureLoweringWeb;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import retrofit.client.Response;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public class SettingsFragment extends HomeFragment {

    /**
     * Sentinel for loadWebViewActivity meaning there is no offline resource; 0 is never a valid
     * Android resource id, and it makes the offline message null.
     */
    private static final int NO_OFFLINE_URL_RES_ID = 0;
    /**
     * Key under which newInstance stores the index in the arguments bundle.
     */
    private static final String CONTENT_TYPE = "EXTRA_CONTENT_TYPE";
    /**
     * Request code matched in onRequestPermissionsResult to continue the manual download.
     */
    private static final int PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 1;

    @Inject
    DemoController demoController;

    @Inject
    SettingsBO settingsBO;

    @Inject
    DownloadController downloadController;

    @Inject
    SessionController sessionController;

    /**
     * Kept so unsubscribeAll can stop a pending request; each button click overwrites them, so
     * only the latest request of each kind is tracked.
     */
    private Subscription generateSubscription;
    private Subscription cancelSubscription;

    private HomeActivity activity;
    private FragmentSettingsModeBinding binding;
    /**
     * Fed by the altitude switch listener. A PublishSubject only emits to current subscribers, so
     * toggles while no controller is subscribed are dropped.
     */
    private final PublishSubject<Boolean> altitudeFunctionSwitches = PublishSubject.create();
    /**
     * Index i is heater i, the same index used in temperatureReductionSwitches and in
     * TemperatureReductionRequestProvider.
     */
    private SwitchFrameView[] reductionSwitches;
    /**
     * One subject per heater, fixed at two entries, matching reductionSwitches by index.
     */
    private final List<PublishSubject<Boolean>> temperatureReductionSwitches =
            Arrays.asList(PublishSubject.<Boolean>create(), PublishSubject.<Boolean>create());
    /**
     * Holds the three controller subscriptions. clear() unsubscribes them but leaves the composite
     * usable, which the final field needs because the same instance receives the pipelines of the
     * next view.
     */
    private final CompositeSubscription additionalInfoSwitchTriggeredSubscriptions =
            new CompositeSubscription();
    /**
     * Set by onLogoutClick and released only in onDestroy, so a logout keeps running across a
     * pause.
     */
    private Subscription subscriptionLogout;

    /**
     * Must run after binding is assigned and before setUpSwitches, which indexes this array.
     */
    private void initReductionSwitches() {
        this.reductionSwitches = new SwitchFrameView[] {
                this.binding.temperatureReductionHeater1,
                this.binding.temperatureReductionHeater2,
        };
    }

    /**
     * Creates the fragment with the index stored under CONTENT_TYPE in its arguments.
     */
    public static SettingsFragment newInstance(int index) {
        Bundle arguments = new Bundle();
        arguments.putInt(CONTENT_TYPE, index);

        SettingsFragment fragment = new SettingsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unsubscribeAll();
        RxJavaUtils.unsubscribe(subscriptionLogout);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The switch pipelines belong to the views of onCreateView, which sets up new ones for a
        // new view.
        additionalInfoSwitchTriggeredSubscriptions.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        unsubscribeAll();
    }

    /**
     * Runs on both pause and destroy, so in-flight maintenance requests stop whenever the fragment
     * leaves the foreground.
     */
    private void unsubscribeAll() {
        RxJavaUtils.unsubscribe(generateSubscription);
        RxJavaUtils.unsubscribe(cancelSubscription);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be a HomeActivity, or this cast throws ClassCastException.
        activity = (HomeActivity) getActivity();

        // inject dependencies into this fragment
        activity.getActivityComponent().inject(this);

        // Injection comes first because showResetDemoButton and setUpSwitches use demoController
        // and settingsBO.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The binding is read after super.onCreateView, and the cast assumes the base class
        // inflated the settings-mode layout.
        binding = (FragmentSettingsModeBinding) getBinding();
        showResetDemoButton();
        initReductionSwitches();
        setUpSwitches();
        initClickListeners();
        return view;
    }

    private void setUpSwitches() {
        this.binding.altitudeFunction.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Each user toggle becomes an emission; the controller then disables this switch,
                // shows the loading view and posts the new value.
                altitudeFunctionSwitches.onNext(isChecked);
            }
        });
        // Altitude pipeline: the body comes from AltitudeSetterRequestProvider,
        // AdditionalInfoSender posts it, and an error re-enables the switch before reporting.
        this.additionalInfoSwitchTriggeredSubscriptions.add(
                new AdditionalInfoUpdateController(
                        this.altitudeFunctionSwitches,
                        getSetEnabled(this.binding.altitudeFunction, false),
                        setLoadingViewVisibility(),
                        new AltitudeSetterRequestProvider(),
                        new AdditionalInfoSender(),
                        handleErrorAction(this.binding.altitudeFunction)
                ).subscribe());
        // Exactly two iterations, for indexes 0 and 1, matching the two entries of both arrays;
        // the index is copied to a final local so the anonymous listener can capture it.
        for (int i = 0; i <= 1; ++i) {
            final int index = i;
            this.reductionSwitches[index].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    onTemperatureReductionCheckedChanged(index, isChecked);
                }
            });
            AdditionalInfoUpdateController controller = createTemperatureReductionUpdateController(index);
            this.additionalInfoSwitchTriggeredSubscriptions.add(controller.subscribe());
        }
    }

    @Override
    protected void updateUI(final Call call) {
        // The switches are refreshed from the call before the base class updates the rest of the
        // screen.
        updateUIWithAdditionalInfo(call);
        super.updateUI(call);
    }

    private void updateUIWithAdditionalInfo(final Call call) {
        AdditionalInfo additionalInfo = call.getAdditionalInfo();
        // With no additional info the switches keep whatever state and visibility they had.
        if (additionalInfo == null) {
            return;
        }
        // A null value means the call has no altitude function, so the switch is hidden; otherwise
        // it is shown, re-enabled after the controller disabled it, and set to the server value.
        if (additionalInfo.isAltitudeFunctionOn() == null) {
            this.binding.altitudeFunction.setVisibility(View.GONE);
        } else {
            this.binding.altitudeFunction.setVisibility(View.VISIBLE);
            this.binding.altitudeFunction.setEnabled(true);
            this.binding.altitudeFunction.setCheckedQuietly(additionalInfo.isAltitudeFunctionOn());
        }
        if (additionalInfo.isTemperatureLoweringAvailable()) {
            for (int i = 0; i < this.reductionSwitches.length; ++i) {
                SwitchFrameView frameView = this.reductionSwitches[i];
                frameView.setEnabled(true);
                // Visibility changes only for heaters the call has: with a heaters count of 1,
                // switch 0 is shown or hidden by its lowering value, while switch 1 keeps its
                // visibility but still gets its label and checked state.
                if ((i < call.getHeatersCount()) && (call.getHeater(i) != null)) {
                    boolean switchIsVisible =
                            additionalInfo.isTemperatureLoweringOnFor(i) != null;
                    ViewsUtils.show(frameView).onlyIf(switchIsVisible);
                }
                // Labels are 1-based: index 0 formats HG_NUMBER with 1, index 1 with 2.
                frameView.setSystemText(getString(R.string.HG_NUMBER, i + 1));
                frameView.setCheckedQuietly(additionalInfo.isTemperatureLoweringOnFor(i));
            }
        } else {
            // When lowering is unavailable both heater switches are hidden.
            for (SwitchFrameView reductionSwitch : this.reductionSwitches) {
                reductionSwitch.setVisibility(View.GONE);
            }
        }
    }

    private void onTemperatureReductionCheckedChanged(int index, boolean isChecked) {
        // Routes a heater toggle to that heater's subject, which its controller turns into a
        // request.
        this.temperatureReductionSwitches.get(index).onNext(isChecked);
    }

    /**
     * Error handler for a switch pipeline: re-enables the switch the controller disabled on input,
     * then hands the error to the base class handler.
     */
    private Action1<Throwable> handleErrorAction(final View toReenable) {
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                toReenable.setEnabled(true);
                handleSingleCallError(throwable, false);
            }
        };
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the storage request is handled; on denial nothing happens and the manual is not
        // downloaded.
        switch (requestCode) {
            case PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE:
                // grantResults can be empty when the permission request is interrupted, hence the
                // length check before reading the first result.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    downloadManual();
                }
                break;
        }
    }

    /**
     * Initialises click listeners for the buttons.
     */
    /* default */ void initClickListeners() {
        // Each button forwards to its handler method.
        binding.buttonAction.btnAction.setOnClickListener(v -> onMaintenanceButtonClicked());
        binding.btnSettingsTerms.setOnClickListener(v -> onTermsClicked());
        binding.btnSettingsServiceDescription.setOnClickListener(v -> onServiceDescriptionClicked());
        binding.btnSettingsPrivacy.setOnClickListener(v -> onPrivacyClicked());
        binding.btnSettingsLogout.setOnClickListener(v -> onLogoutClick());
        binding.btnSettingsImpressum.setOnClickListener(v -> onImpressumClick());
        binding.btnSettingsDemoReset.setOnClickListener(v -> onDemoResetClick());
        binding.btnSettingsContact.setOnClickListener(v -> onContactClicked());
        binding.btnSettingsAppManual.setOnClickListener(v -> onAppManualClick());
    }

    /* default */ void onAppManualClick() {
        // Confirm the manual download; request storage permission first if it is missing.
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.app_name)
                .setMessage(R.string.SETTINGS_USER_MANUAL_DESCRIPTION)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // When permission is missing, the download starts later from
                        // onRequestPermissionsResult, and only if it is granted.
                        if (checkWriteStorageDenied()) {
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
                        } else {
                            downloadManual();
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /* default */ void onContactClicked() {
        int title = R.string.SETTINGS_CONTACT_TITLE;
        int resId = R.string.SETTINGS_CONTACT;

        // The contact resource string serves as both the message and the single page path, with no
        // offline variant.
        loadWebViewActivity(title, resId, NO_OFFLINE_URL_RES_ID, true, getString(R.string.SETTINGS_CONTACT));
    }

    /* default */ void onDemoResetClick() {
        // Deletes the demo data and confirms with a fixed English toast.
        this.demoController.deleteAllData();
        ToastUtil.INSTANCE.show(getContext(), "Demo data successfully reset.");
    }

    /* default */ void onImpressumClick() {
        int title = R.string.SETTINGS_AGB_TITLE;
        int resId = R.string.SETTINGS_AGB;
        int resIdOffline = R.string.SETTINGS_AGB_OFFLINE;

        // Uses the AGB strings with an offline variant, passing both online and offline strings as
        // paths.
        loadWebViewActivity(title, resId, resIdOffline, true, getString(resId), getString(resIdOffline));
    }

    /**
     * Builds an Action0 bound to one view and one value; the controllers use it with false to lock
     * the switch when input arrives.
     */
    private Action0 getSetEnabled(final View view, final boolean enabled) {
        return new Action0() {
            @Override
            public void call() {
                view.setEnabled(enabled);
            }
        };
    }

    /* default */ void onLogoutClick() {
        // The loading view is shown and the logout call starts asynchronously; the steps after it
        // run immediately without waiting, so the logged-in flag, injector and demo data are reset
        // even if logout later fails.
        binding.loadingFragment.show();
        subscriptionLogout = sessionController.logout()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new OnSuccessfulLogout(), new OnFailedLogout());
        sessionController.setLoggedIn(false);
        Injector.init((BaseApplication) getActivity().getApplication());
        this.demoController.deleteAllData();
        this.demoController.setDemoMode(false);
    }

    /**
     * Same pipeline as the altitude switch, but the body targets the heater at this index and
     * errors re-enable that heater's switch.
     */
    private AdditionalInfoUpdateController createTemperatureReductionUpdateController(int index) {
        SwitchFrameView view = this.reductionSwitches[index];
        return new AdditionalInfoUpdateController(
                temperatureReductionSwitches.get(index),
                getSetEnabled(view, false),
                setLoadingViewVisibility(),
                new TemperatureReductionRequestProvider(index),
                new AdditionalInfoSender(),
                handleErrorAction(view));
    }

    /**
     * Shared by all controllers: true on each input shows the loading view, false after each
     * response or when the chain ends hides it.
     */
    private Action1<Boolean> setLoadingViewVisibility() {
        return new Action1<Boolean>() {
            @Override
            public void call(Boolean isLoading) {
                if (isLoading) {
                    binding.loadingFragment.show();
                } else {
                    binding.loadingFragment.hide();
                }
            }
        };
    }

    /* default */ void onPrivacyClicked() {
        int title = R.string.SETTINGS_INFO_PRIVACY_TITLE;
        int resId = R.string.SETTINGS_INFO_PRIVACY;
        loadWebViewActivity(title, resId, NO_OFFLINE_URL_RES_ID, true, getString(resId));
    }

    /* default */ void onServiceDescriptionClicked() {
        int title = R.string.SETTINGS_SERVICE_DESCRIPTION_TITLE;
        int resId = R.string.SETTINGS_SERVICE_DESCRIPTION;
        loadWebViewActivity(title, resId, NO_OFFLINE_URL_RES_ID, true, getString(resId));
    }

    private void onTermsClicked() {
        int title = R.string.SETTINGS_TERMS_CONDITIONS_TITLE;
        int resId = R.string.SETTINGS_TERMS_CONDITIONS;
        loadWebViewActivity(title, resId, NO_OFFLINE_URL_RES_ID, true, getString(resId));
    }

    private void onMaintenanceButtonClicked() {
        // Looks up the call for the selected IMEI; with no call, the click does nothing.
        Call call = getSelectedCallFromData(getSelectedCallImei());
        if (call == null) {
            return;
        }
        String imei = call.getImei();

        // The button toggles the mode: a call in maintenance mode is cancelled, otherwise a code
        // is generated.
        if (call.isInMaintenanceMode()) {
            cancelMaintenanceCode(imei);
        } else {
            generateMaintenanceCode(imei);
        }
    }

    private void generateMaintenanceCode(final String imei) {
        // Results come back on the main thread because the observer touches views; the
        // subscription is stored for unsubscribeAll.
        generateSubscription = this.settingsBO.generateMaintenanceCode(imei)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("TEST", "error: " + e);
                        // Any failure shows a generic maintenance error and is logged.
                        getSettingsModeController().showMaintenanceError(getString(R.string.GENERATE_MAINTENANCE_CODE_ERROR));
                    }

                    @Override
                    public void onNext(String code) {
                        // On a code, the error is cleared, the controller switches to request mode
                        // with the code, and the call is fetched again to pick up the new
                        // maintenance state.
                        getSettingsModeController().hideMaintenanceError();
                        getSettingsModeController().changeToRequestMode(code, imei);
                        fetchCall();
                    }
                });
    }

    private SettingsModeController getSettingsModeController() {
        // The content controller must be a SettingsModeController, or this double cast throws
        // ClassCastException.
        return (SettingsModeController) (ContentController) getContentController();
    }

    private void cancelMaintenanceCode(final String imei) {
        cancelSubscription =  this.settingsBO.cancelMaintenanceCode(imei)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onCompleted() {
                        // A successful cancel emits nothing, so the UI switch to default mode
                        // happens here in onCompleted.
                        getSettingsModeController().hideMaintenanceError();
                        getSettingsModeController().changeToDefaultMode(imei);
                        fetchCall();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("TEST", "error: " + e);
                        getSettingsModeController().showMaintenanceError(getString(R.string.CANCEL_MAINTENANCE_CODE_ERROR));
                    }

                    @Override
                    public void onNext(Void response) {
                    }
                });
    }

    @Override
    protected void fetchCall() {
        // Every refetch, including ones the base class triggers, first clears any maintenance
        // error shown.
        getSettingsModeController().hideMaintenanceError();
        super.fetchCall();
    }

    private boolean checkWriteStorageDenied() {
        // True when the write permission is not granted.
        return ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED;
    }

    private void downloadManual() {
        String url = getString(R.string.SETTINGS_USER_MANUAL);
        // The downloaded manual always gets this fixed file name.
        String manualFileName = "EasyStart_Web_Manual.pdf";
        String userManual = getString(R.string.SETTINGS_USER_MANUAL_DOWNLOAD);
        this.downloadController.startDownload(url, manualFileName, userManual);
    }

    private void loadWebViewActivity(int titleResId,
                                     int messageResId, int offlineMessageResId,
                                     boolean showPageTitle,
                                     String... paths) {
        String title = getString(titleResId);
        String message = getString(messageResId);
        // The sentinel gives a null offline message rather than a resource lookup.
        String offlineMessage = (offlineMessageResId != NO_OFFLINE_URL_RES_ID) ? getString(offlineMessageResId) : null;

        Intent intent = IntentUtils.buildSettingItemsActivityIntent(activity, title, message, offlineMessage, showPageTitle, paths);
        startActivity(intent);
    }

    private void showResetDemoButton() {
        // The reset button is shown only in demo mode; the binding field can be null when the
        // layout lacks that view, hence the check.
        if (!this.demoController.isDemoMode()) {
            return;
        }
        if (this.binding.btnSettingsDemo != null) {
            this.binding.btnSettingsDemo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void handleMessagesFromCall(Call call) {
        // Do nothing
    }

    private void startWelcomeActivity() {
        activity.startActivity(IntentUtils.buildWelcomeActivityIntent(activity));
        // The current activity is finished so going back does not return to the logged-out screen.
        activity.finish();
    }

    private class OnSuccessfulLogout implements Action1<Void> {
        public void call(Void o) {
            // Success hides the loading view and moves to the welcome screen.
            binding.loadingFragment.hide();
            startWelcomeActivity();
        }
    }

    private class OnFailedLogout implements Action1<Throwable> {
        @Override
        public void call(Throwable t) {
            // Failure logs, hides the loading view and shows a toast; the local logout steps in
            // onLogoutClick have already run.
            Log.e(this.getClass().getSimpleName(), t.getMessage(), t);
            binding.loadingFragment.hide();
            ToastUtil.INSTANCE.show(activity, getString(R.string.LOGOUT_ERROR_MESSAGE));
        }
    }

    private class AltitudeSetterRequestProvider
            implements Func1<Boolean, AdditionalInfoWeb> {
        @Override
        public AdditionalInfoWeb call(Boolean aBoolean) {
            // Builds a body that carries only the altitude function value.
            return new AdditionalInfoWeb()
                    .setAltitudeFunction(new AltitudeFunctionWeb()
                            .setValue(aBoolean));
        }
    }

    private class TemperatureReductionRequestProvider
            implements Func1<Boolean, AdditionalInfoWeb> {

        private final int heater;

        TemperatureReductionRequestProvider(int heater) {
            this.heater = heater;
        }

        @Override
        public AdditionalInfoWeb call(Boolean aBoolean) {
            // Builds a body that carries only the lowering value for this heater index.
            return new AdditionalInfoWeb()
                .setTemperatureLowering(new TemperatureLoweringWeb()
                    .setValue(this.heater, aBoolean));
        }
    }

    private class AdditionalInfoSender
            implements Func1<AdditionalInfoWeb, Observable<Response>> {
        @Override
        public Observable<Response> call(AdditionalInfoWeb additionalInfoWeb) {
            // The IMEI is read when the request is sent, not when the switch was toggled;
            // observing on the main thread keeps the controller's later UI callbacks on the main
            // thread.
            return settingsBO.updateAdditionalInfo(getSelectedCallImei(), additionalInfoWeb)
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }
}
