/*
 * Robolectric tests of the welcome screen reached through launchToWelcome. The login button
 * finishes welcome and starts LoginActivity, or HomeActivity once the "loggedIn" preference is
 * true. The link starts an ACTION_VIEW intent for web_app_url with no toast. Once Robolectric
 * checks that activities resolve and no browser is registered, the same click starts nothing and
 * shows the WELCOME_ERROR_OPEN_URL toast.
 */
package de.solnovik.easystart.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;

import de.solnovik.easystart.AppHost;
import de.solnovik.easystart.R;
import de.solnovik.easystart.home.HomeActivity;
import de.solnovik.easystart.login.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WelcomeJobTest {

    /**
     * JUnit builds a new instance for each test, so this field holds the application of the
     * current test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        AppHost.closeAll();
    }

    /**
     * Clicks the login button, checks that welcome finishes, and returns the class name of the
     * activity it started.
     */
    private String loginButtonOpens() {
        Activity welcome = LaunchJobTest.launchToWelcome();
        welcome.findViewById(R.id.btn_welcome).performClick();
        assertTrue(welcome.isFinishing());
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loginButtonOpensLogin() {
        assertEquals(LoginActivity.class.getName(), loginButtonOpens());
    }

    @Test
    public void loginButtonOpensHomeWhenLoggedIn() {
        // The value is committed before the launch, so the button reads loggedIn as true.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("loggedIn", true).commit();
        assertEquals(HomeActivity.class.getName(), loginButtonOpens());
    }

    @Test
    public void webAppLinkOpensBrowserOrShowsToast() {
        Activity welcome = LaunchJobTest.launchToWelcome();
        welcome.findViewById(R.id.txt_welcome_link).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(app.getString(R.string.web_app_url)), intent.getData());
        // No toast has been shown yet, so the error toast asserted below must come from the second
        // click.
        assertNull(ShadowToast.getLatestToast());

        // No browser: startActivity throws ActivityNotFoundException for unresolvable intents.
        shadowOf(app).checkActivities(true);
        welcome.findViewById(R.id.txt_welcome_link).performClick();
        // Nothing is recorded because the start failed.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(app.getString(R.string.WELCOME_ERROR_OPEN_URL), ShadowToast.getTextOfLatestToast());
    }
}
