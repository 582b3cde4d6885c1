/*
 * Robolectric tests of the password reset screen against a CloudStub server started in setUp and
 * stopped in tearDown after every activity closes. One test reaches the screen from login and
 * checks that the typed email carries over and that a sent reset finishes the screen with the
 * PASSWORD_RESET_OK toast. The other opens the screen with an empty email, walks through the local
 * input errors and then makes a reset that the stub refuses.
 */
package de.solnovik.easystart.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cloudstub.CloudStub;
import de.solnovik.easystart.AppHost;
import de.solnovik.easystart.R;
import de.solnovik.easystart.utils.IntentUtils;

/** Password reset at the stand-in, from the login screen's reset button. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordJobTest {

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
    public void emailFromLoginIsPrefilledAndASentResetClosesWithToast() {
        Activity login = AppHost.start(IntentUtils.buildLoginActivityIntent(RuntimeEnvironment.getApplication()));
        ((EditText) login.findViewById(R.id.txt_email)).setText(AppHost.STUB_EMAIL);
        // The email typed on the login screen is carried to the reset screen.
        login.findViewById(R.id.btn_reset).performClick();
        Activity reset = AppHost.followNextActivity(1000);
        assertEquals(AppHost.STUB_EMAIL, ((EditText) reset.findViewById(R.id.txt_email)).getText().toString());

        reset.findViewById(R.id.btn_reset).performClick();
        // A sent reset finishes the activity, so the test waits for that before reading the toast.
        AppHost.runUntil(reset::isFinishing, 10000);
        assertEquals(reset.getString(R.string.PASSWORD_RESET_OK), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void badInputShowsTheErrorViewAndARefusedResetStaysOpenWithToast() {
        // Opened directly with an empty email, so the field starts blank.
        Activity reset = AppHost.start(IntentUtils.buildResetPasswordActivity(RuntimeEnvironment.getApplication(), ""));
        View errorView = reset.findViewById(R.id.view_error_message);
        EditText email = reset.findViewById(R.id.txt_email);

        reset.findViewById(R.id.btn_reset).performClick();
        assertEquals(View.VISIBLE, errorView.getVisibility());
        email.setText("nobody");
        reset.findViewById(R.id.btn_reset).performClick();
        // An address without an @ is refused at once like the empty one: the error view shows and
        // loading stays hidden.
        assertEquals(View.VISIBLE, errorView.getVisibility());
        assertEquals(View.GONE, reset.findViewById(R.id.loading).getVisibility());

        email.setText("nobody@example.com");
        reset.findViewById(R.id.btn_reset).performClick();
        // A well-formed address hides the error view before the request goes out.
        assertEquals(View.GONE, errorView.getVisibility());
        // The wait ends on the first toast; after the refusal the screen stays open with loading
        // hidden again.
        AppHost.runUntil(() -> ShadowToast.getLatestToast() != null, 10000);
        assertEquals(reset.getString(R.string.PASSWORD_RESET_FAIL), ShadowToast.getTextOfLatestToast());
        assertFalse(reset.isFinishing());
        assertEquals(View.GONE, reset.findViewById(R.id.loading).getVisibility());
    }
}
