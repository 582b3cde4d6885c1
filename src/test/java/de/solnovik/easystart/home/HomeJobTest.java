/*
 * Robolectric tests that drive the home screen's instant mode page end to end, either against a
 * CloudStub server seeded with edited calls or in demo mode. Each stub test builds its server
 * state through startAtStub, whose Consumer edits the seed JSON array before the server starts. It
 * then reaches the page through openHome, which polls the fragment manager until a HomeFragment's
 * content controller is an InstantModeController and returns that controller's binding. Assertions
 * read views from the binding and, for effects on the server side, the stub's stored boat state
 * through heater. tearDown closes every activity and then stops the stub, which a test may already
 * have stopped and set to null.
 */
package de.solnovik.easystart.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import cloudstub.CloudStub;
import de.solnovik.easystart.AppHost;
import de.solnovik.easystart.R;
import de.solnovik.easystart.databinding.FragmentInstantModeBinding;
import de.solnovik.easystart.databinding.FragmentInstantModeBindingH400dpImpl;
import de.solnovik.easystart.instant.InstantModeController;
import rx.Subscription;

/** Home and its instant mode page, from the launcher at the stand-in and in demo mode. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class HomeJobTest {

    /**
     * Key under which stub.state returns the boat's stored call; heater reads that call's heaters
     * array.
     */
    private static final String BOAT = "350000000000002";

    /**
     * Set by startAtStub and left null in demo mode;
     * errorsAcknowledgedWithoutTheServiceLeaveTheOverlay nulls it after stopping it, and tearDown
     * stops it only when it is non-null.
     */
    private CloudStub stub;
    /**
     * Activity from the latest openHome; boatWithTwoHeaters reaches its fragment manager and its
     * data loading controller through it.
     */
    private HomeActivity home;

    @After
    public void tearDown() {
        AppHost.closeAll();
        if (stub != null) {
            stub.stop();
        }
    }

    @Test
    public void boatWithTwoHeaters() throws Exception {
        // The edit runs on the seed before the stub starts. Heater 1, at index 0, gains a residual
        // heat capability. Heater 2's second capability, the one sent as VENTILATION once mode
        // index 1 is chosen, gets an infiniteValue of 0 for its target runtime.
        FragmentInstantModeBinding b = startAtStub(calls -> {
            JsonArray heaters = call(calls, 1).getAsJsonArray("heaters");
            capabilities(heaters, 0).add(JsonParser.parseString("{\"operationMode\": \"RESIDUAL_HEAT\"}"));
            JsonObject ventilation = capabilities(heaters, 1).get(1).getAsJsonObject();
            ventilation.getAsJsonObject("targetRuntime").addProperty("infiniteValue", 0);
        });
        // Tall screen: the layout-h400dp page. The boat sorts first and is chosen.
        assertTrue(b instanceof FragmentInstantModeBindingH400dpImpl);
        // The closed spinner view carries the chosen call's title and icon, and the wait holds
        // until both the title and the icon drawable are set.
        waitFor(() -> "Boat".equals(closedCallText(b, R.id.txt_title)) && closedCallIcon(b).getDrawable() != null);
        assertEquals("18 °C", closedCallText(b, R.id.txt_temperature));

        // Unacknowledged error of heater 1: overlay and message view; expiring subscription text.
        String error = str(R.string.heater_error_101);
        waitFor(() -> b.fullErrorOverlay.getVisibility() == View.VISIBLE);
        assertEquals(error, text(b.fullErrorOverlay, R.id.error_message_full).trim());
        assertEquals(error, text(b.viewErrorMessage, R.id.txt_error_message));
        // The expiry line is the EXPIRATION_TIME string filled with 12.
        assertEquals(str(R.string.EXPIRATION_TIME, 12), b.expirationDaysText.getText().toString());
        // The overlay is hidden right after the OK click, but the acknowledgement reaches the stub
        // later, so the wait reads heater 1's first error from the stub state until its
        // acknowledged flag is true.
        b.fullErrorOverlay.findViewById(R.id.full_error_ok_button).performClick();
        assertEquals(View.GONE, b.fullErrorOverlay.getVisibility());
        waitFor(() -> heater(1).getAsJsonArray("heaterErrors").get(0).getAsJsonObject().get("acknowledged").getAsBoolean());

        // Heater tabs, both heaters off; tab 1 offers heater 1's modes.
        TabLayout tabs = b.heatersTabs.heatersTabs;
        // The tabs fill in after the heaters load, so the wait also needs the second tab's custom
        // view before its caption can be read.
        waitFor(() -> tabs.getVisibility() == View.VISIBLE && tabs.getTabCount() == 2
                && tabs.getTabAt(1).getCustomView() != null);
        // Tab index 1 is captioned SYSTEM_NUMBER with 2: captions count from 1, while tab indexes
        // count from 0.
        assertEquals(str(R.string.SYSTEM_NUMBER, 2), text(tabs.getTabAt(1).getCustomView(), R.id.txt_caption));
        // Heater 1 offers heating plus the residual heat capability added in the seed edit.
        assertEquals(List.of(str(R.string.MODE_HEATER), str(R.string.MODE_RESIDUAL)), modes(b));

        // Residual heating on heater 1: the dialog and the loading view stay up while the request runs.
        select(b.dropdownMode, 1);
        b.btnActivate.findViewById(R.id.instant_mode_container_single).performClick();
        // Running the pending transactions makes the residual heating dialog fragment findable by
        // its tag right after the click.
        home.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("residual_heating"));
        assertEquals(View.VISIBLE, b.loadingFragment.getVisibility());
        // The dialog and the loading view were checked while the request was still running; this
        // waits until both are gone.
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("residual_heating") == null
                && b.loadingFragment.getVisibility() == View.GONE);
        assertEquals(str(R.string.CALL_OFF), text(b.btnActivate, R.id.instant_mode_button_txt_title));
        // heater(1) reads the stub's stored state, so this checks what the app sent, and heater 2
        // must still be OFF.
        assertEquals("RESIDUAL_HEAT", heater(1).getAsJsonObject("targetHeaterSettings").get("operationMode").getAsString());
        assertEquals("OFF", heater(2).get("heaterState").getAsString());
        assertEquals(str(R.string.CALL_ACTIVATION_REQUESTED_DESCRIPTION), b.txtDescription.getText().toString());
        assertEquals(View.VISIBLE, tabs.getVisibility());
        // statusIcon compares the resource id each tab's icon was created from, with tab 0 on and
        // tab 1 off.
        assertEquals(R.drawable.ic_call_status_on, statusIcon(tabs, 0));
        assertEquals(R.drawable.ic_call_status_off, statusIcon(tabs, 1));

        // The 10 s refresh shows heater 1 running; tab 2 drives heater 2.
        String running = str(R.string.CALL_ON_DESCRIPTION);
        // The description changes from activation requested to CALL_ON_DESCRIPTION only after a
        // later load reports heater 1 running.
        waitFor(() -> running.equals(b.txtDescription.getText().toString()));
        tabs.getTabAt(1).view.performClick();
        AppHost.idle();
        // Heater 2 lists heating and its VENTILATION capability, and the latter is titled
        // MODE_COOLER.
        assertEquals(List.of(str(R.string.MODE_HEATER), str(R.string.MODE_COOLER)), modes(b));

        // The dialogs keep to heater 2's capabilities.
        select(b.dropdownMode, 0);
        // Tapping the temperature opens a number picker dialog whose bounds, 8 to 30, come from
        // heater 2's heating capability.
        b.txtTemperature.performClick();
        NumberPicker picker = picker();
        assertEquals(8, picker.getMinValue());
        assertEquals(30, picker.getMaxValue());
        picker.setValue(25);
        confirm();
        assertEquals("25 °C", b.txtTemperature.getText().toString());
        select(b.dropdownMode, 1);
        b.txtTime.performClick();
        NumberPicker runtime = picker();
        // The runtime picker shows display strings. Index 0 is the unlimited entry, and the
        // minutes run from 10 up to 60 after it, so setValue(0) picks unlimited.
        String[] runtimes = runtime.getDisplayedValues();
        assertEquals(str(R.string.TIME_DIALOG_INFINITELY), runtimes[0]);
        assertEquals("10", runtimes[1]);
        assertEquals("60", runtimes[runtimes.length - 1]);
        runtime.setValue(0);
        confirm();
        assertEquals(str(R.string.TIME_DIALOG_INFINITELY), b.txtTime.getText().toString());

        // Switching on sends the operation for heater 2; unlimited runtime goes out as none.
        b.btnActivate.findViewById(R.id.instant_mode_container_single).performClick();
        assertEquals(View.VISIBLE, b.loadingFragment.getVisibility());
        waitFor(() -> b.loadingFragment.getVisibility() == View.GONE);
        assertEquals(str(R.string.CALL_OFF), text(b.btnActivate, R.id.instant_mode_button_txt_title));
        JsonObject sent = heater(2).getAsJsonObject("targetHeaterSettings");
        assertEquals("VENTILATION", sent.get("operationMode").getAsString());
        // An unlimited runtime passes whether the runtime field is absent or is JSON null.
        assertTrue(!sent.has("runtime") || sent.get("runtime").isJsonNull());

        // The boat has a sensor but no measured temperature: pull-to-refresh wakes it and polls.
        SwipeRefreshLayout swipe = b.swipeRefreshLayout;
        // Reflection reaches the refresh listener, which SwipeRefreshLayout does not expose, and
        // the polling subscription. The subscription is captured now so it can be checked after
        // home closes.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        Field polling = HomeDataLoadingController.class.getDeclaredField("dataUpdateSubscription");
        polling.setAccessible(true);
        Subscription periodic = (Subscription) polling.get(home.getHomeDataLoadingController());
        // This sets the refreshing state a swipe gesture would leave before onRefresh runs; the
        // wait below needs it to turn false again.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // The temperature changes from 18 °C to 7 °C once the refreshed data arrives.
        waitFor(() -> "7 °C".equals(closedCallText(b, R.id.txt_temperature)) && !swipe.isRefreshing());

        // Leaving home stops the periodic polling, also after a pull-to-refresh.
        AppHost.closeAll();
        // periodic was captured before the pull-to-refresh, so this checks that the original
        // polling subscription ended.
        assertTrue(periodic.isUnsubscribed());
    }

    @Test
    public void errorsAcknowledgedWithoutTheServiceLeaveTheOverlay() throws Exception {
        // The seed is used unchanged, and it already carries an unacknowledged error that raises
        // the overlay.
        FragmentInstantModeBinding b = startAtStub(calls -> { });
        waitFor(() -> b.fullErrorOverlay.getVisibility() == View.VISIBLE);
        // Stopping the stub before the OK click makes the acknowledgement request fail; nulling it
        // keeps tearDown from stopping it again.
        stub.stop();
        stub = null;
        b.fullErrorOverlay.findViewById(R.id.full_error_ok_button).performClick();
        AppHost.idle();
        // Even though the request failed, the overlay goes away and the activate button shows.
        assertEquals(View.GONE, b.fullErrorOverlay.getVisibility());
        assertEquals(View.VISIBLE, b.btnActivate.getVisibility());
    }

    @Test
    public void chosenCallIsKeptAndExpiredCallIsCovered() throws Exception {
        // Seed entry 0 gets an expired subscription. It shows as Car at dropdown position 1,
        // because the boat is listed first.
        FragmentInstantModeBinding b = startAtStub(calls -> call(calls, 0)
                .add("serviceAbo", JsonParser.parseString("{\"serviceAboState\": \"EXPIRED\"}")));
        waitFor(() -> "Boat".equals(closedCallText(b, R.id.txt_title)));
        select(b.dropdownCall, 1);
        waitFor(() -> "Car".equals(closedCallText(b, R.id.txt_title))
                && b.expirationErrorOverlay.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, b.expirationOverlayFooter.getRoot().getVisibility());

        // Closing every activity and reopening home checks that Car, the last choice, comes back
        // instead of the first entry.
        AppHost.closeAll();
        FragmentInstantModeBinding again = openHome();
        waitFor(() -> "Car".equals(closedCallText(again, R.id.txt_title)) && closedCallIcon(again).getDrawable() != null);
        // 12 °C is Car's temperature, not the boat's 18 °C, so the page shows the kept call.
        assertEquals("12 °C", closedCallText(again, R.id.txt_temperature));
    }

    @Test
    public void demoModeShowsTheSimulatedCallsAndSwitches() throws Exception {
        // No stub is started, so stub stays null and tearDown only closes activities.
        AppHost.useDemoMode();
        FragmentInstantModeBinding b = openHome();
        waitFor(() -> "Boat".equals(closedCallText(b, R.id.txt_title)) && closedCallIcon(b).getDrawable() != null);
        // In demo mode the temperature reads in °F, while the stub runs read in °C.
        assertEquals("36 °F", closedCallText(b, R.id.txt_temperature));
        assertEquals(2, b.dropdownCall.getCount());
        b.btnActivate.findViewById(R.id.instant_mode_container_single).performClick();
        waitFor(() -> str(R.string.CALL_OFF).equals(text(b.btnActivate, R.id.instant_mode_button_txt_title)));
        assertEquals(str(R.string.CALL_ACTIVATION_REQUESTED_DESCRIPTION), b.txtDescription.getText().toString());
    }

    @Test
    public void userWithoutCallsSeesTheWebAppLink() throws Exception {
        // Clearing the seed array leaves the logged-in user without any call.
        FragmentInstantModeBinding b = startAtStub(calls -> calls.asList().clear());
        waitFor(() -> b.homeEmptyView.emptyView.getVisibility() == View.VISIBLE
                && b.loadingFragment.getVisibility() == View.GONE);
        b.homeEmptyView.txtWebappLink.performClick();
        // Robolectric records the started ACTION_VIEW intent for web_app_url instead of opening a
        // browser.
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(str(R.string.web_app_url), browser.getDataString());
    }

    @Test
    public void failedLoadShowsConnectionThenNetworkMessageOnRetry() throws Exception {
        // The stand-in answers 500 for a call entry it holds without heaters.
        FragmentInstantModeBinding b = startAtStub(calls -> call(calls, 0).remove("heaters"));
        // The first failed load shows the connection error.
        waitFor(() -> b.viewErrorMessage.getVisibility() == View.VISIBLE);
        assertEquals(str(R.string.CONNECTION_ERROR_MESSAGE), text(b.viewErrorMessage, R.id.txt_error_message));

        // RetryWithDelay loads again after 10 s; now without any network.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network, the retry shows the no-internet message instead.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        String offline = str(R.string.NO_INTERNET_CONNECTION_ERROR);
        waitFor(() -> offline.equals(text(b.viewErrorMessage, R.id.txt_error_message)));
    }

    /** Starts the stand-in with the seed's calls changed by edit, logs in and opens home. */
    private FragmentInstantModeBinding startAtStub(Consumer<JsonArray> edit) throws Exception {
        stub = AppHost.startStub(edit);
        AppHost.logInAtStub();
        return openHome();
    }

    /** From the launcher to home; returns the instant mode page. */
    private FragmentInstantModeBinding openHome() throws Exception {
        home = (HomeActivity) AppHost.openHome(0);
        // A one-element array lets the lambda hand out the binding it finds.
        FragmentInstantModeBinding[] page = new FragmentInstantModeBinding[1];
        waitFor(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                // Only a HomeFragment whose content controller is an InstantModeController counts;
                // any other fragment in the manager is skipped.
                Object controller = f instanceof HomeFragment ? ((HomeFragment) f).getContentController() : null;
                if (controller instanceof InstantModeController) {
                    page[0] = ((InstantModeController) controller).getBinding();
                }
            }
            return page[0] != null;
        });
        return page[0];
    }

    private JsonObject heater(int address) {
        // Heater addresses start at 1 and the array starts at 0, so heater(2) reads index 1.
        return stub.state(BOAT).getAsJsonObject("call").getAsJsonArray("heaters").get(address - 1).getAsJsonObject();
    }

    private static JsonObject call(JsonArray calls, int index) {
        // Each seed entry holds its call under a call key.
        return calls.get(index).getAsJsonObject().getAsJsonObject("call");
    }

    private static JsonArray capabilities(JsonArray heaters, int index) {
        return heaters.get(index).getAsJsonObject().getAsJsonArray("capabilities");
    }

    private static void waitFor(BooleanSupplier condition) {
        // Every wait in this class passes the same bound, 20000, to AppHost.runUntil.
        AppHost.runUntil(condition, 20000);
    }

    private static String str(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String closedCallText(FragmentInstantModeBinding b, int id) {
        View closed = b.dropdownCall.getSelectedView();
        // Returns null while the spinner has no selected view, so waitFor can poll before the page
        // fills; callers keep the literal on the left of equals for that case.
        return closed == null ? null : text(closed, id);
    }

    private static ImageView closedCallIcon(FragmentInstantModeBinding b) {
        // Both callers check closedCallText first in the same condition, so a selected view exists
        // by the time this runs.
        return b.dropdownCall.getSelectedView().findViewById(R.id.img_icon);
    }

    private static int statusIcon(TabLayout tabs, int index) {
        ImageView icon = tabs.getTabAt(index).getCustomView().findViewById(R.id.icon);
        // The shadow reports the resource id the drawable was made from, so icons compare by id.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    private static List<String> modes(FragmentInstantModeBinding b) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < b.dropdownMode.getAdapter().getCount(); i++) {
            // Each entry view is built fresh through the adapter, so every mode is read without
            // opening the dropdown.
            titles.add(text(b.dropdownMode.getAdapter().getView(i, null, b.dropdownMode), R.id.txt_title));
        }
        return titles;
    }

    private static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        // Idling runs the posted selection work before the test goes on.
        AppHost.idle();
    }

    private static NumberPicker picker() {
        // The latest dialog is the one opened by the click just before.
        return ShadowDialog.getLatestDialog().findViewById(R.id.numberpicker);
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the page take the dialog's result before its views are read.
        AppHost.idle();
    }
}
