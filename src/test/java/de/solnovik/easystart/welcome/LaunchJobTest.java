/*
 * Robolectric tests of the start path. Launching gives the splash activity, and at least 1.5 s
 * later the welcome activity, with the splash finishing. With nothing stored, welcome stays open.
 * With a stored "Auth-Token" preference, or in demo mode, welcome at once starts HomeActivity and
 * finishes. launchToWelcome is package-visible so that WelcomeJobTest can reuse it.
 */
package de.solnovik.easystart.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.preference.PreferenceManager;

import de.solnovik.easystart.AppHost;
import de.solnovik.easystart.home.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchJobTest {

    @After
    public void tearDown() {
        AppHost.closeAll();
    }

    /** Launches the app and follows the splash screen, shown for 1.5 s, to the welcome screen. */
    static Activity launchToWelcome() {
        long start = System.currentTimeMillis();
        Activity splash = AppHost.launch();
        assertTrue(splash instanceof SplashScreenActivity);
        // Checks that the splash layout is in the window by the tag on its root view.
        assertNotNull(splash.getWindow().getDecorView().findViewWithTag("layout/activity_splashscreen_0"));
        Activity welcome = AppHost.followNextActivity(5000);
        // The time is wall-clock time measured from before the launch, and 1500 ms is the splash's
        // minimum duration.
        assertTrue(System.currentTimeMillis() - start >= 1500);
        assertTrue(splash.isFinishing());
        assertTrue(welcome instanceof WelcomeActivity);
        return welcome;
    }

    @Test
    public void splashLeadsToWelcome() {
        assertFalse(launchToWelcome().isFinishing());
        // Null means that welcome started nothing further.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void storedTokenGoesStraightHome() {
        // commit() writes synchronously, so the token is stored before the launch reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("Auth-Token", "t").commit();
        assertGoesHome(launchToWelcome());
    }

    @Test
    public void demoModeGoesStraightHome() {
        AppHost.useDemoMode();
        assertGoesHome(launchToWelcome());
    }

    private static void assertGoesHome(Activity welcome) {
        // This consumes the next started intent; if welcome started nothing, getComponent on null
        // throws instead of the assertion failing.
        assertEquals(HomeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }
}
