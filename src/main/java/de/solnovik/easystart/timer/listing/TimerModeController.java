/*
 * Runs the timer tab of the home screen: heater tabs on top and a list of timer cards for the
 * selected heater below. update is the entry point with fresh data; it remembers which heater is
 * selected for each device, redraws the tabs and hands the timers of that heater to the adapter.
 * Selecting a tab stores the new heater and asks the callback to update the controller again.
 * Toggling a card's switch sends the new state to the server through TimerBO, and the reply either
 * updates the local timer or redraws the old state and possibly shows an error. init must run
 * before update, since it creates the adapter and the tab presenter.
 */
package de.solnovik.easystart.timer.listing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import de.solnovik.easystart.R;
import de.solnovik.easystart.call.Call;
import de.solnovik.easystart.call.HeaterMatcher;
import de.solnovik.easystart.databinding.FragmentTimerModeBinding;
import de.solnovik.easystart.databinding.HomeEmptyViewBinding;
import de.solnovik.easystart.home.ContentController;
import de.solnovik.easystart.home.HomeActivity;
import de.solnovik.easystart.instant.HeaterTabsPresenter;
import de.solnovik.easystart.session.rx.DefaultOnErrorAction;
import de.solnovik.easystart.session.rx.DefaultOnSuccessAction;
import de.solnovik.easystart.timer.Timer;
import de.solnovik.easystart.timer.TimerBO;
import de.solnovik.easystart.timer.TimerHelper;
import de.solnovik.easystart.utils.IntentUtils;
import de.solnovik.easystart.utils.NetworkUtil;
import de.solnovik.easystart.utils.RxJavaUtils;
import de.solnovik.easystart.utils.ToastUtil;
import de.solnovik.easystart.utils.ui.OnHeaterSelectedListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class TimerModeController implements ContentController<FragmentTimerModeBinding>, OnHeaterSelectedListener {

    FragmentTimerModeBinding binding;

    private final HomeActivity activity;
    private final TimerBO timerBO;
    /**
     * Maps a device IMEI to the heater address chosen in its tabs, so each device keeps its own
     * selection across updates.
     */
    private final Map<String, Integer> selectedHeaters = new HashMap<>();

    private TimerAdapter adapter;
    private OnHeaterSelectedListener onTabsHeaterListener;
    private HeaterTabsPresenter heaterTabsPresenter;
    private Callback callback;
    /**
     * Stays null until the first update with timers; the click and success handlers all read it.
     */
    private Call call;
    /**
     * Kept so unBind can unsubscribe from the last activation request.
     */
    private Subscription subscriptionUpdateTimer;

    public TimerModeController(HomeActivity activity, TimerBO timerBO, OnHeaterSelectedListener onTabsHeaterListener) {
        this.activity = activity;
        this.timerBO = timerBO;
        this.onTabsHeaterListener = onTabsHeaterListener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_timer_mode;
    }

    @Override
    public FragmentTimerModeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        binding = FragmentTimerModeBinding.inflate(inflater, parent, attachToRoot);
        return binding;
    }

    @Override
    public HomeEmptyViewBinding getEmptyViewBinding() {
        return binding.homeEmptyView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public FragmentTimerModeBinding getBinding() {
        return binding;
    }

    @Override
    public void init(FragmentTimerModeBinding binding) {
        heaterTabsPresenter = new HeaterTabsPresenter(false);
        heaterTabsPresenter.initialize(null, binding.heatersTabs);
        // Both this controller and the outer listener are registered, so one tab change reaches
        // both.
        heaterTabsPresenter.addOnTabSelectedListener(this);
        heaterTabsPresenter.addOnTabSelectedListener(onTabsHeaterListener);

        binding.recyclerViewTimerCards.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(activity.getApplicationContext());
        binding.recyclerViewTimerCards.setLayoutManager(llm);

        adapter = new TimerAdapter(activity.getApplicationContext());
        // Switch and edit taps from any card come back through this listener to
        // handleActivateClicked or the edit screen.
        adapter.setOnClickListener(new OnTimerClickListener());

        binding.recyclerViewTimerCards.setAdapter(adapter);
    }

    @Override
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void setVisibilityOfContent(int visibility) {
        binding.recyclerViewTimerCards.setVisibility(visibility);
    }

    @Override
    public void unBind() {
        RxJavaUtils.unsubscribe(subscriptionUpdateTimer);
    }

    @Override
    public void update(Call call, List<Timer> timers) {

        Log.d("UPDATE_INTERVAL", System.currentTimeMillis() + "; update timermodecontroller.");
        // On a null or empty list only a toast is shown; the adapter keeps its previous cards and
        // the stored call is left unchanged.
        if (timers != null && timers.size() != 0) {

            // The first heater is chosen only the first time a device is seen; later updates keep
            // the tab the user picked.
            if (!selectedHeaters.containsKey(call.getImei())) {
                selectedHeaters.put(call.getImei(), call.getHeaterAddressOf(HeaterMatcher.FIRST));
            }

            heaterTabsPresenter.present(call, HeaterMatcher.byAddress(selectedHeaters.get(call.getImei())));

            // Assigned before filtering because getCurrentlySelectedHeaterAddress reads this
            // field.
            this.call = call;

            // In maintenance mode no cards are shown, but the call is still passed on.
            List<Timer> result = call.isInMaintenanceMode() ? Collections.<Timer>emptyList() : TimerHelper.filterByHeaterAddress(timers, getCurrentlySelectedHeaterAddress());

            adapter.setData(result, call);
        } else {
            final Context context = activity.getApplicationContext();
            ToastUtil.INSTANCE.show(activity, context.getText(R.string.call_noHeaters).toString());
        }
    }

    @Override
    public void onHeaterSelected(int adapterPosition) {
        if (call == null) {
            Log.e(getClass().getSimpleName(), String.format("Something is wrong - selectHeater called (with an argument '%s'), but call is null.", adapterPosition));
        } else {
            // The tab index is turned into a heater address, and callback.updateController then
            // runs update again with the same call, refiltering the list.
            selectedHeaters.put(call.getImei(), call.getHeaterAddressOf(HeaterMatcher.byIndex(adapterPosition)));
            callback.updateController(call);
        }
    }

    /**
     * Returns null when the call has no IMEI or no heater has been stored for it, logging both
     * cases.
     */
    private Integer getCurrentlySelectedHeaterAddress() {
        String imei = call.getImei();
        if (imei == null) {
            Log.e(getClass().getSimpleName(), String.format("There's something wrong: imei was null.\n%s", call));
            return null;
        }

        // address can be null
        Integer addr = selectedHeaters.get(imei);
        if (addr == null) {
            Log.e(getClass().getSimpleName(), String.format("There's something wrong: selected heater address for the current call (see below) was null.\n%s", call));
        }
        return addr;
    }

    private class OnTimerClickListener implements TimerAdapter.OnClickListener {

        @Override
        public void onEditClicked(Timer timer) {
            // The edit screen is identified by the device IMEI and the timer's programming slot.
            Intent intent = IntentUtils.buildTimerEditIntent(activity, call.getImei(), timer.getProgrammingSlot());
            activity.startActivity(intent);
        }

        @Override
        public void onActivateClicked(Timer timer, boolean activate) {
            Log.d("CHECKED", "onActivateClicked active = " + activate);
            handleActivateClicked(timer, activate);
        }
    }

    private void handleActivateClicked(Timer activatedTimer, boolean activate) {
        // Results are observed on the main thread because both handlers touch views and the
        // adapter.
        subscriptionUpdateTimer = timerBO.updateTimerState(call.getImei(), activatedTimer.getProgrammingSlot(), activate)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnActivateSuccessAction(activatedTimer, activate),
                        new OnErrorAction(activity));
    }

    private class OnActivateSuccessAction extends DefaultOnSuccessAction<Response> {

        private final Timer activatedTimer;
        private final boolean activateTimer;

        public OnActivateSuccessAction(Timer activatedTimer, boolean activateTimer) {
            super(Response.class);
            this.activatedTimer = activatedTimer;
            this.activateTimer = activateTimer;
        }

        @Override
        public void successful(Response response) {
            binding.loadingFragment.hide();
            // This is the same Timer object the adapter holds, so the redraw shows the new state
            // on the switch.
            activatedTimer.setActive(activateTimer);
            adapter.notifyDataSetChanged();
            // The callback gets the stored call, not a fresh one from the server.
            callback.timersUpdated(call);
        }
    }

    private class OnErrorAction extends DefaultOnErrorAction {

        public OnErrorAction(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable throwable, boolean wasNetworkError) {
            Log.e(getClass().getSimpleName(), throwable.getMessage(), throwable);

            binding.loadingFragment.hide();
            // The timer keeps its state, so the redrawn switch shows it again.
            adapter.notifyDataSetChanged();

            // After a network error, only the loader and the switch are reset. The error view is
            // shown only for other errors.
            if (wasNetworkError) return;

            // The message is chosen only after the network-error case has returned early.
            handleGeneralErrorMessage(activity);
            binding.viewErrorMessage.show();
        }
    }

    /**
     * With a network available the generic connection message is shown; without one, the
     * no-internet message.
     */
    private void handleGeneralErrorMessage(Context activity) {
        if (NetworkUtil.isNetworkAvailable(activity)) {
            binding.viewErrorMessage.setErrorMessage(R.string.CONNECTION_ERROR_MESSAGE);
        } else {
            binding.viewErrorMessage.setErrorMessage(R.string.NO_INTERNET_CONNECTION_ERROR);
        }
    }

}
