/*
 * Robolectric tests of the login screen against a CloudStub server that setUp starts and tearDown
 * stops after closing every activity. submit types into the email and password fields, clicks
 * login and idles the main looper. The tests then check the error view, the preferences the login
 * writes and the next activity. One test starts at the launcher and passes through the welcome
 * screen; the other opens the login screen directly to try the demo credentials and then a real
 * login.
 */
package de.solnovik.easystart.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cloudstub.CloudStub;
import de.solnovik.easystart.AppHost;
import de.solnovik.easystart.R;
import de.solnovik.easystart.home.HomeActivity;
import de.solnovik.easystart.utils.IntentUtils;

import java.util.List;

/** Login at the stand-in, from the welcome screen's login button. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    private CloudStub stub;
    private Activity login;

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
    public void inputErrorsThenRefusedThenTheStubUserReachesHome() {
        AppHost.launch();
        // The launcher's next activity is the welcome screen, and its button leads to the login
        // screen.
        AppHost.followNextActivity(5000).findViewById(R.id.btn_welcome).performClick();
        login = AppHost.followNextActivity(1000);
        assertTrue(login instanceof LoginActivity);

        // An empty email, and then one that is not an email address, both fail at once with
        // LOGIN_ERROR_INPUT.
        submit("", AppHost.STUB_PASSWORD);
        assertShows(R.string.LOGIN_ERROR_INPUT);
        submit("driver", AppHost.STUB_PASSWORD);
        assertShows(R.string.LOGIN_ERROR_INPUT);

        submit(AppHost.STUB_EMAIL, "wrong");
        // A well-formed email with the wrong password goes to the stub, so the test waits for the
        // round trip before reading the refusal.
        AppHost.runUntil(() -> errorView().getVisibility() == View.VISIBLE, 10000);
        assertShows(R.string.LOGIN_ALERT_ERR_MESSAGE);
        // A refused login stores no Auth-Token.
        assertFalse(prefs().contains("Auth-Token"));

        // Paused while the login runs, e.g. behind another app, the screen still takes its result.
        ((EditText) login.findViewById(R.id.txt_email)).setText(AppHost.STUB_EMAIL);
        ((EditText) login.findViewById(R.id.txt_password)).setText(AppHost.STUB_PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        // The pause comes right after the click, while the login request is still running.
        AppHost.controllerOf(login).pause();
        Intent[] next = new Intent[1];
        AppHost.runUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null,
                10000);
        assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());
        // The stored Auth-Token must be the single token the stub issued.
        assertEquals(stub.tokens(), List.of(prefs().getString("Auth-Token", null)));
        assertTrue(prefs().getBoolean("loggedIn", false));
        assertTrue(login.isFinishing());
    }

    @Test
    public void demoCredentialsPassBeforeTheEmailCheckOnlyWithTheExactPassword() {
        login = AppHost.start(IntentUtils.buildLoginActivityIntent(RuntimeEnvironment.getApplication()));

        // Demo-App is not an email address, so with a wrong password it fails the input check and
        // demo mode stays off.
        submit("Demo-App", "wrong");
        assertShows(R.string.LOGIN_ERROR_INPUT);
        assertFalse(prefs().getBoolean("isDemoMode", false));

        // Only the exact demo password lets Demo-App through, and the email format check is
        // skipped for it.
        submit("Demo-App", "<DEMO_PASSWORD>");
        assertEquals(View.GONE, errorView().getVisibility());
        assertTrue(prefs().getBoolean("isDemoMode", false));

        // A real login later in the same process goes to the stand-in, not to the demo.
        AppHost.runUntil(login::isFinishing, 5000);
        // The demo login finishes this screen first; a second screen in the same process then logs
        // in at the stub.
        login = AppHost.start(IntentUtils.buildLoginActivityIntent(RuntimeEnvironment.getApplication()));
        submit(AppHost.STUB_EMAIL, AppHost.STUB_PASSWORD);
        AppHost.runUntil(() -> !stub.tokens().isEmpty(), 10000);
        // The default true makes a missing key fail, so isDemoMode has to be stored as false.
        assertFalse(prefs().getBoolean("isDemoMode", true));
    }

    private void submit(String email, String password) {
        ((EditText) login.findViewById(R.id.txt_email)).setText(email);
        ((EditText) login.findViewById(R.id.txt_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        // Idling lets the click's local checks finish before the caller asserts.
        AppHost.idle();
    }

    private View errorView() {
        return login.findViewById(R.id.view_error_message);
    }

    private void assertShows(int message) {
        assertEquals(View.VISIBLE, errorView().getVisibility());
        // The expected text is resolved from the same string resource the screen shows.
        assertEquals(login.getString(message),
                ((TextView) errorView().findViewById(R.id.txt_error_message)).getText().toString());
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }
}
