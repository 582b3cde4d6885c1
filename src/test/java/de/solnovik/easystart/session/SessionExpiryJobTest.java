/*
 * Robolectric test that runs the app against a local CloudStub server with a seeded session the
 * stub does not know. It follows the chain of activities to check that the 401 answer clears the
 * stored token and heater selection, and that the login screen opens once. setUp starts the stub;
 * tearDown closes all activities before stopping it.
 */
package de.solnovik.easystart.session;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cloudstub.CloudStub;
import de.solnovik.easystart.AppHost;
import de.solnovik.easystart.core.BaseApplication;
import de.solnovik.easystart.home.HomeActivity;
import de.solnovik.easystart.injection.Injector;
import de.solnovik.easystart.login.LoginActivity;



/** A server call answering 401 ends the session and opens the login screen once. */
@RunWith(RobolectricTestRunner.class)
public class SessionExpiryJobTest {

    private CloudStub stub;

    @Before
    public void setUp() throws Exception {
        stub = AppHost.startStub();
    }

    @After
    public void tearDown() {
        AppHost.closeAll();
        stub.stop();
    }

    @Test
    public void homeLoadWithATokenTheServerDoesNotKnowClearsTheSessionAndOpensLoginOnce() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // "expired" is a token the stub never issued, so the server answers the home load with
        // 401.
        prefs.edit().putString("Auth-Token", "expired").putBoolean("loggedIn", true)
                .putString("selectedHeaterImei", "350000000000001").commit();
        // Runs only after the commit, so the seeded token and login flag are in place when it
        // runs.
        Injector.init((BaseApplication) RuntimeEnvironment.getApplication());

        AppHost.launch();
        // Skips the first activity launched, allowing up to 5000 ms; home must then follow within
        // 1000 ms, and login within 10000 ms, because the home load first has to reach the stub.
        AppHost.followNextActivity(5000);
        assertTrue(AppHost.followNextActivity(1000) instanceof HomeActivity);
        assertTrue(AppHost.followNextActivity(10000) instanceof LoginActivity);

        assertFalse(prefs.contains("Auth-Token"));
        assertNull(prefs.getString("selectedHeaterImei", null));
        AppHost.idle();
        // An empty queue after idling shows that no second login screen was started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
