/*
 * Robolectric tests that start the home screen in demo mode, show the rating dialog fragment by
 * hand and click its buttons, then read back what RatingRepository reports. The state checked
 * after each click is the shared preference state behind shouldShowPopup and getRatingAppVersion.
 * setUp opens a fresh home activity for each test and tearDown closes it again. showDialog is the
 * only way a dialog appears here, because home itself never adds one.
 */
package de.solnovik.easystart.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import de.solnovik.easystart.AppHost;
import de.solnovik.easystart.R;
import de.solnovik.easystart.utils.IntentUtils;

/** The rating popup stays off; its buttons record the choice per app version. */
@RunWith(RobolectricTestRunner.class)
public class RatingTest {

    /**
     * Home activity started anew for each test; the rating fragment is added to its fragment
     * manager.
     */
    private AppCompatActivity home;

    @Before
    public void setUp() {
        AppHost.useDemoMode();
        home = (AppCompatActivity) AppHost.start(IntentUtils.buildHomeActivityIntent(RuntimeEnvironment.getApplication()));
    }

    @After
    public void tearDown() {
        AppHost.closeAll();
    }

    @Test
    public void homeShowsNoPopupAndRatingOpensTheStoreAndEndsThePopupForThisVersion() {
        // No "rating" fragment is attached even though the repository says the popup is due, so
        // the popup's absence is not a repository decision.
        assertNull(home.getSupportFragmentManager().findFragmentByTag("rating"));
        assertTrue(RatingRepositoryKt.shouldShowPopup(home));

        AlertDialog dialog = showDialog();
        dialog.findViewById(R.id.rate_button).performClick();
        AppHost.idle();
        // The rate button starts an ACTION_VIEW intent; the shadow application queues it, and the
        // data string carries the app's package id.
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().contains("id=de.solnovik.easystart"));
        assertFalse(dialog.isShowing());
        // After rating, the current version "2.3.2" is recorded and the popup is no longer due for
        // it.
        assertFalse(RatingRepositoryKt.shouldShowPopup(home));
        assertEquals("2.3.2", RatingRepository.INSTANCE.getRatingAppVersion(home));
    }

    @Test
    public void laterKeepsThePopupAndNoEndsItOnlyUntilTheVersionChanges() {
        AlertDialog later = showDialog();
        // Back from the background, the dialog is still there.
        AppHost.controllerOf(home).pause().stop().restart().resume();
        assertTrue(later.isShowing());
        // The negative button records the version too, but leaves the popup due.
        later.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.idle();
        assertEquals("2.3.2", RatingRepository.INSTANCE.getRatingAppVersion(home));
        assertTrue(RatingRepositoryKt.shouldShowPopup(home));

        // A second dialog is needed because the first one was dismissed; its neutral button turns
        // the popup off for this version.
        showDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        AppHost.idle();
        assertFalse(RatingRepositoryKt.shouldShowPopup(home));

        // A stored version of 2.3.1 no longer matches the current 2.3.2, so the popup is due again
        // even though its flag is false.
        RatingRepository.INSTANCE.setRatingPopupForAppVersion(home, "2.3.1", false);
        assertTrue(RatingRepositoryKt.shouldShowPopup(home));
    }

    /** Shows a new dialog on the home screen. */
    private AlertDialog showDialog() {
        // Each call adds a new fragment tagged "rating"; idle runs the fragment transaction so
        // that the dialog exists before getLatestDialog reads it.
        new RatingDialogFragment().show(home.getSupportFragmentManager(), "rating");
        AppHost.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }
}
