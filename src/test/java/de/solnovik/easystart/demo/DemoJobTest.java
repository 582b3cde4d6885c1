/*
 * Drives the demo through real activities from the launcher. demoLogin logs in with the demo
 * account and returns HomeActivity, instantTab finds the instant-mode HomeFragment, and car reads
 * the car's call from that fragment's CallBO. The simulated state is computed from start and
 * activation times kept in the default shared preferences, so the tests rewrite those values to
 * jump ahead and then read again. AppHost.runUntil waits up to a timeout for UI text, and tearDown
 * calls AppHost.closeAll after each test.
 */
package de.solnovik.easystart.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZoneId;

import de.solnovik.easystart.AppHost;
import de.solnovik.easystart.R;
import de.solnovik.easystart.call.Call;
import de.solnovik.easystart.call.HeaterMatcher;
import de.solnovik.easystart.call.OperationState;
import de.solnovik.easystart.home.HomeActivity;
import de.solnovik.easystart.home.HomeFragment;
import de.solnovik.easystart.instant.InstantModeController;
import de.solnovik.easystart.timer.Timer;
import de.solnovik.easystart.timer.TimerBO;

import java.util.Collections;

/**
 * From the launcher: the demo login, then the simulated car switched through the
 * home screen, driven by a timer and reset in the settings. Later states are reached by moving the
 * stored start times back instead of waiting.
 */
@RunWith(RobolectricTestRunner.class)
public class DemoJobTest {

    @After
    public void tearDown() {
        AppHost.closeAll();
    }

    @Test
    public void demoLoginShowsBoatAndCar() {
        HomeFragment now = instantTab(demoLogin());
        // A DemoController over the same preferences confirms that the login stored demo mode.
        assertTrue(new DemoController(prefs(), null).isDemoMode());
        Spinner calls = callsShown(now);
        // Home lists calls by descending IMEI.
        assertEquals("2 Boat", label(calls.getAdapter().getItem(0)));
        assertEquals("1 Car", label(calls.getAdapter().getItem(1)));
    }

    @Test
    public void carSwitchesOnWarmsUpAndSwitchesOff() {
        HomeActivity home = demoLogin();
        HomeFragment now = instantTab(home);
        // The car's own timer (weekdays 06:30) is switched off first, so the clock cannot start it.
        home.getTimerBO().updateTimerState("1", 0, false).toBlocking().first();
        // Index 1 is the car, given the order checked in demoLoginShowsBoatAndCar.
        callsShown(now).setSelection(1);
        // The car's idle values, 22 °C and 0:30 h, appear only once the selection has reached the
        // instant content.
        AppHost.runUntil(() -> "22 °C".equals(text(now, R.id.txt_temperature))
                && "0:30 h".equals(text(now, R.id.txt_time)), 10000);

        // The single-heater container acts as the on and off switch.
        now.getView().findViewById(R.id.instant_mode_container_single).performClick();
        AppHost.runUntil(() -> text(now, R.id.txt_description)
                .equals(home.getString(R.string.CALL_ACTIVATION_REQUESTED_DESCRIPTION)), 10000);
        // Inside the 10 s window the app reads ACTIVATION_REQUESTED (STARTING) unchanged.
        assertEquals("STARTING 2° 30 min", state(car(now)));

        long time = System.currentTimeMillis();
        // Start 270 s ago and activation 260 s ago puts the activation 10 s after the start, so
        // the window is over and the car reads ON.
        prefs().edit().putLong("startTimeCall1", time - 270_000).putLong("activationMSCall1", time - 260_000).commit();
        // 2 °C + 2 °C per minute for 4.5 min; 30 min runtime, whole minutes left.
        assertEquals("ON 11° 25 min", state(car(now)));
        // Only the start moves, to 510 s ago: 8.5 min gives 2 + 2 × 8.5 = 19 °C, and 30 − 8.5 =
        // 21.5 is read as 21 min.
        prefs().edit().putLong("startTimeCall1", System.currentTimeMillis() - 510_000).commit();
        assertEquals("ON 19° 21 min", state(car(now)));

        // A second click on the same container asks for deactivation.
        now.getView().findViewById(R.id.instant_mode_container_single).performClick();
        AppHost.runUntil(() -> text(now, R.id.txt_description)
                .equals(home.getString(R.string.CALL_DEACTIVATION_REQUESTED_DESCRIPTION)), 10000);
        assertEquals(OperationState.STOPPING, car(now).getOperationState(HeaterMatcher.FIRST));
        // Moving the activation time 1 ms into the past ends the window; the car then reads OFF,
        // back at 2 °C and with no remaining runtime.
        prefs().edit().putLong("activationMSCall1", System.currentTimeMillis() - 1).commit();
        assertEquals("OFF 2° null min", state(car(now)));
    }

    @Test
    public void timerTurnsCarOnAndResetRestoresStart() {
        HomeActivity home = demoLogin();
        HomeFragment now = instantTab(home);
        // Reset must give back what the demo showed at login (the car's own timer may run now).
        Call start = car(now);

        TimerBO timerBO = home.getTimerBO();
        Timer timer = timerBO.getTimerWithCapabilities("1", 0).toBlocking().first();
        // Seconds and nanos are cut, so the timer's start is the current minute, already reached,
        // and it runs at once.
        LocalTime at = LocalTime.now().withSecond(0).withNano(0);
        timer.setActiveDays(Collections.singletonList(Timer.ActiveDay.valueOf(LocalDate.now().getDayOfWeek().name())))
                .setActiveAt(at).setTargetRuntime(45).setActive(true);
        timerBO.saveTimer("1", timer).toBlocking().first();
        // The timer's runtime counts from its own start time.
        long end = LocalDateTime.of(LocalDate.now(), at).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
                + 45 * 60_000;
        // The remaining runtime is computed from the clock during the read, so the expected whole
        // minutes are bounded by times taken before and after it.
        long before = System.currentTimeMillis();
        Call timed = car(now);
        long after = System.currentTimeMillis();
        assertEquals(OperationState.ON, timed.getOperationState(HeaterMatcher.FIRST));
        int left = timed.getCurrentRemainingRuntime(1);
        assertTrue(left >= (end - after) / 60_000 && left <= (end - before) / 60_000);

        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(2).select();
        // Lets the settings tab finish its pending work before its views are checked.
        AppHost.idle();
        // Tab 2 holds the settings, where the demo section shows after a demo login.
        assertEquals(View.VISIBLE, home.findViewById(R.id.btn_settings_demo).getVisibility());
        home.findViewById(R.id.btn_settings_demo_reset).performClick();
        assertEquals("Demo data successfully reset.", ShadowToast.getTextOfLatestToast());
        // After the reset the car's state and target temperature match the snapshot taken right
        // after login, and the car's timer starts at 06:30 again.
        assertEquals(summary(start), summary(car(now)));
        assertEquals(LocalTime.of(6, 30), timerBO.getTimerWithCapabilities("1", 0).toBlocking().first().getActiveAt());
    }

    /**
     * Follows the launcher to the welcome screen and then to the login screen, enters the demo
     * credentials and waits up to 10 s for HomeActivity.
     */
    private static HomeActivity demoLogin() {
        AppHost.launch();
        AppHost.followNextActivity(5000).findViewById(R.id.btn_welcome).performClick();
        Activity login = AppHost.followNextActivity(5000);
        ((EditText) login.findViewById(R.id.txt_email)).setText("Demo-App");
        ((EditText) login.findViewById(R.id.txt_password)).setText("<DEMO_PASSWORD>");
        login.findViewById(R.id.btn_login).performClick();
        return (HomeActivity) AppHost.followNextActivity(10000);
    }

    /**
     * Several HomeFragments can be attached; the instant tab is the one whose content controller
     * is an InstantModeController.
     */
    private static HomeFragment instantTab(HomeActivity home) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment
                    && (Object) ((HomeFragment) fragment).getContentController() instanceof InstantModeController) {
                return (HomeFragment) fragment;
            }
        }
        // Fails the test when no such tab exists.
        throw new AssertionError("no instant mode tab");
    }

    private static Spinner callsShown(HomeFragment now) {
        Spinner calls = now.getView().findViewById(R.id.dropdown_call);
        // Waits until both demo calls, car and boat, are in the dropdown's adapter.
        AppHost.runUntil(() -> calls.getAdapter() != null && calls.getAdapter().getCount() == 2, 10000);
        return calls;
    }

    private static Call car(HomeFragment now) {
        // Blocks for the first emitted call, so the preference edits made just before are part of
        // what is read.
        return now.getCallBO().getSingleCall("1").toBlocking().first();
    }

    private static String label(Object call) {
        return ((Call) call).getImei() + " " + ((Call) call).getTitle();
    }

    private static String state(Call call) {
        // Puts the state name, measured temperature and remaining minutes into one string; a null
        // runtime prints as null.
        return call.getOperationState(HeaterMatcher.FIRST).name() + " " + call.getLastMeasuredTemperature(HeaterMatcher.FIRST)
                + "° " + call.getCurrentRemainingRuntime(1) + " min";
    }

    private static String summary(Call call) {
        // Leaves out the time-dependent temperature and runtime, so it can be compared across the
        // reset.
        return call.getOperationState(HeaterMatcher.FIRST).name() + " " + call.getCurrentTargetTemperature(1);
    }

    private static String text(HomeFragment fragment, int id) {
        // The call dropdown's rows have a txt_temperature too: look inside the instant content.
        return ((TextView) fragment.getView().findViewById(R.id.container_content).findViewById(id)).getText().toString();
    }

    /**
     * The store where the demo keeps startTimeCall1, activationMSCall1 and the other simulated
     * values.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }
}
