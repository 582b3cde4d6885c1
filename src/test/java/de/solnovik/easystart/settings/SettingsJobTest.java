/*
 * End-to-end Robolectric tests of the settings page. Most tests start a CloudStub, log in, open
 * the page and wait until it shows the stub's call. They then click controls and poll with
 * AppHost.runUntil until the UI or the stub's stored state shows the result. One test runs in demo
 * mode without a stub and checks the web pages, the manual download and the demo button. Tests
 * that simulate a lost server stop the stub themselves and set it to null, which tearDown
 * respects.
 */
package de.solnovik.easystart.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import cloudstub.CloudStub;

import de.solnovik.easystart.AppHost;
import de.solnovik.easystart.R;
import de.solnovik.easystart.webview.WebviewActivity;
import de.solnovik.easystart.welcome.WelcomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The settings page (home's third tab). */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {

    /**
     * IMEI of the stub call used here; openSettings waits for this number on the page.
     */
    private static final String BOAT = "350000000000002";

    /**
     * Null in demo mode, or after a test has already stopped the stub.
     */
    private CloudStub stub;

    @After
    public void tearDown() {
        AppHost.closeAll();
        if (stub != null) {
            stub.stop();
        }
    }

    /** Opens the settings page and waits until it shows the first call (the boat). */
    private static Activity openSettings(String imei) {
        // The page fills in only after a load, so runUntil polls for up to 10000 ms until the imei
        // field shows the wanted call.
        Activity home = AppHost.openHome(2);
        AppHost.runUntil(() -> imei.equals(text(home, R.id.imei_number)), 10000);
        return home;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        // Searches the whole window's decor view for the id.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String maintenanceError(Activity home) {
        View error = home.findViewById(R.id.maintenance_error_message);
        // Returns null when the error view is hidden, so assertNull means "no error", and the
        // equals inside runUntil stays false until a message shows.
        return error.getVisibility() == View.VISIBLE ? text(error, R.id.txt_error_message) : null;
    }

    private static View switcher(Activity home, int row) {
        // Every row holds a child with the id switcher, so the lookup is scoped to the row to tell
        // the rows apart.
        return home.findViewById(row).findViewById(R.id.switcher);
    }

    private JsonObject info() {
        // Reads the additionalInfo JSON that the stub holds for the call, that is, what the server
        // has received.
        return stub.state(BOAT).getAsJsonObject("additionalInfo");
    }

    @Test
    public void maintenanceCodeIsRequestedShownAndItsMaintenanceCancelled() throws Exception {
        stub = AppHost.startStub();
        AppHost.logInAtStub();
        Activity home = openSettings(BOAT);
        assertEquals(home.getString(R.string.GENERATE_MAINTENANCE_CODE_DESCRIPTION), text(home, R.id.maintenance_description));

        home.findViewById(R.id.button_action).performClick();
        // The code appears asynchronously, so the test waits; it must then equal the stub's code,
        // with the button disabled while the code is shown.
        AppHost.runUntil(() -> home.findViewById(R.id.maintenance_code).getVisibility() == View.VISIBLE, 10000);
        assertEquals(stub.maintenanceCode(BOAT), text(home, R.id.maintenance_code));
        assertEquals(home.getString(R.string.COPY_MAINTENANCE_CODE_DESCRIPTION), text(home, R.id.maintenance_description));
        assertFalse(home.findViewById(R.id.button_action).isEnabled());

        // The service partner uses the code; the next refresh shows the call in maintenance.
        stub.useMaintenanceCode(BOAT);
        // The longer 20000 ms limit leaves room for the next refresh to bring the maintenance
        // state.
        AppHost.runUntil(() -> home.getString(R.string.CANCEL_MAINTENANCE_CODE).equals(
                text(home, R.id.btn_action_content)), 20000);
        assertEquals(View.INVISIBLE, home.findViewById(R.id.maintenance_code).getVisibility());

        home.findViewById(R.id.button_action).performClick();
        AppHost.runUntil(() -> home.getString(R.string.GENERATE_MAINTENANCE_CODE).equals(
                text(home, R.id.btn_action_content)), 10000);
        // After cancelling, the call is back IN_SERVICE and the stub holds no code.
        assertEquals("IN_SERVICE", stub.state(BOAT).getAsJsonObject("call").get("state").getAsString());
        assertNull(stub.maintenanceCode(BOAT));
        assertNull(maintenanceError(home));
    }

    @Test
    public void aFailedCancelShowsItsMessage() throws Exception {
        stub = AppHost.startStub();
        // The code is used before login, so the page opens with the cancel button already shown.
        stub.useMaintenanceCode(BOAT);
        AppHost.logInAtStub();
        Activity home = openSettings(BOAT);
        assertEquals(home.getString(R.string.CANCEL_MAINTENANCE_CODE), text(home, R.id.btn_action_content));
        // With the stub stopped, the cancel request cannot reach a server; null keeps tearDown
        // from stopping it twice.
        stub.stop();
        stub = null;

        home.findViewById(R.id.button_action).performClick();
        AppHost.runUntil(() -> home.getString(R.string.CANCEL_MAINTENANCE_CODE_ERROR).equals(maintenanceError(home)), 10000);
    }

    @Test
    public void switchesPostTheirAdditionalInfoAndFollowTheCall() throws Exception {
        stub = AppHost.startStub();
        AppHost.logInAtStub();
        Activity home = openSettings(BOAT);
        // Initial stub state: altitude function on, heater 1 off, heater 2 on and visible.
        assertTrue(((Checkable) switcher(home, R.id.altitude_function)).isChecked());
        assertEquals("Heater 1", text(home.findViewById(R.id.temperature_reduction_heater_1), R.id.txt_system));
        assertFalse(((Checkable) switcher(home, R.id.temperature_reduction_heater_1)).isChecked());
        assertTrue(((Checkable) switcher(home, R.id.temperature_reduction_heater_2)).isChecked());
        assertEquals(View.VISIBLE, home.findViewById(R.id.temperature_reduction_heater_2).getVisibility());

        // Back from the background, the switches still send.
        AppHost.controllerOf(home).pause().stop().restart().resume();
        switcher(home, R.id.altitude_function).performClick();
        // A click disables the switch until its request has been answered.
        assertFalse(switcher(home, R.id.altitude_function).isEnabled());
        AppHost.runUntil(() -> !info().getAsJsonObject("altitudeFunction").get("value").getAsBoolean(), 10000);
        switcher(home, R.id.temperature_reduction_heater_1).performClick();
        AppHost.runUntil(() -> info().getAsJsonObject("temperatureLowering").get("heater1").getAsBoolean(), 10000);
        // Changing heater 1 leaves heater 2 true at the server.
        assertTrue(info().getAsJsonObject("temperatureLowering").get("heater2").getAsBoolean());

        // A refresh hands the call's additional info back to the switches; one polled before the
        // server took the change still shows the old state, so wait for the new one.
        AppHost.runUntil(() -> switcher(home, R.id.altitude_function).isEnabled()
                && switcher(home, R.id.temperature_reduction_heater_1).isEnabled()
                && !((Checkable) switcher(home, R.id.altitude_function)).isChecked()
                && ((Checkable) switcher(home, R.id.temperature_reduction_heater_1)).isChecked(), 20000);

        // Without the service the switch is unlocked again and the page shows the error.
        stub.stop();
        // Null keeps tearDown from stopping the stub again.
        stub = null;
        switcher(home, R.id.altitude_function).performClick();
        // The error view is looked up under the row's parent, the page that holds the switches.
        View page = (View) home.findViewById(R.id.altitude_function).getParent();
        AppHost.runUntil(() -> switcher(home, R.id.altitude_function).isEnabled(), 5000);
        assertEquals(View.VISIBLE, page.findViewById(R.id.view_error_message).getVisibility());
        assertEquals(home.getString(R.string.CONNECTION_ERROR_MESSAGE), text(page, R.id.txt_error_message));
    }

    @Test
    public void logoutEndsTheSessionAndOpensWelcome() throws Exception {
        stub = AppHost.startStub();
        AppHost.logInAtStub();
        Activity home = openSettings(BOAT);
        // The demo button stays hidden in a real session.
        assertEquals(View.GONE, home.findViewById(R.id.btn_settings_demo).getVisibility());

        home.findViewById(R.id.btn_settings_logout).performClick();
        AppHost.runUntil(home::isFinishing, 10000);
        // The stub has dropped every token, and the stored token is gone as well.
        assertTrue(stub.tokens().isEmpty());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(home).contains("Auth-Token"));
        // A refresh still under way may meet the ended session and open the login screen too.
        List<String> started = new ArrayList<>();
        // Drains the shadow's whole queue of started activities and collects their class names;
        // Welcome must be among them, whatever else was started.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            started.add(next.getComponent().getClassName());
        }
        assertTrue(started.toString(), started.contains(WelcomeActivity.class.getName()));
    }

    @Test
    public void demoOpensThePagesDownloadsTheManualAndOffersTheReset() {
        AppHost.useDemoMode();
        // The demo call shows "2" as its imei.
        Activity home = openSettings("2");
        assertEquals(View.VISIBLE, home.findViewById(R.id.btn_settings_demo).getVisibility());

        // The demo service answers the request without a code.
        home.findViewById(R.id.button_action).performClick();
        AppHost.runUntil(() -> home.getString(R.string.GENERATE_MAINTENANCE_CODE_ERROR).equals(maintenanceError(home)), 10000);

        Application app = RuntimeEnvironment.getApplication();
        // Each row holds: button id, title, online URL, and offline URL (0 if none); only the last
        // row has an offline URL.
        int[][] pages = {
                {R.id.btn_settings_terms, R.string.SETTINGS_TERMS_CONDITIONS_TITLE, R.string.SETTINGS_TERMS_CONDITIONS, 0},
                {R.id.btn_settings_service_description, R.string.SETTINGS_SERVICE_DESCRIPTION_TITLE, R.string.SETTINGS_SERVICE_DESCRIPTION, 0},
                {R.id.btn_settings_privacy, R.string.SETTINGS_INFO_PRIVACY_TITLE, R.string.SETTINGS_INFO_PRIVACY, 0},
                {R.id.btn_settings_contact, R.string.SETTINGS_CONTACT_TITLE, R.string.SETTINGS_CONTACT, 0},
                {R.id.btn_settings_impressum, R.string.SETTINGS_AGB_TITLE, R.string.SETTINGS_AGB, R.string.SETTINGS_AGB_OFFLINE}};
        for (int[] page : pages) {
            home.findViewById(page[0]).performClick();
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(WebviewActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(app.getString(page[1]), intent.getStringExtra(WebviewActivity.EXTRA_TITLE));
            assertEquals(app.getString(page[2]), intent.getStringExtra(WebviewActivity.EXTRA_ONLINE_URL));
            String offline = page[3] == 0 ? null : app.getString(page[3]);
            assertEquals(offline, intent.getStringExtra(WebviewActivity.EXTRA_OFFLINE_URL));
            // The allowed URLs are the online URL alone, or the online and offline ones, as in the
            // last row.
            String[] allowed = offline == null ? new String[]{app.getString(page[2])} : new String[]{app.getString(page[2]), offline};
            assertArrayEquals(allowed, intent.getStringArrayExtra(WebviewActivity.EXTRA_ALLOWED_URLS));
        }

        home.findViewById(R.id.btn_settings_app_manual).performClick();
        AppHost.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.SETTINGS_USER_MANUAL_DESCRIPTION), text(dialog.getWindow().getDecorView(), android.R.id.message));
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // While the permission is pending, the download queue stays empty.
        assertEquals(0, downloads.query(new DownloadManager.Query()).getCount());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The test grants the permission and then delivers the result itself, using the request's
        // code and permissions.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        AppHost.idle();
        Cursor download = downloads.query(new DownloadManager.Query());
        // Granting enqueues exactly one download, whose URI, description and local path are
        // checked next.
        assertEquals(1, download.getCount());
        download.moveToFirst();
        assertEquals(app.getString(R.string.SETTINGS_USER_MANUAL),
                download.getString(download.getColumnIndex(DownloadManager.COLUMN_URI)));
        assertEquals(app.getString(R.string.SETTINGS_USER_MANUAL_DOWNLOAD),
                download.getString(download.getColumnIndex(DownloadManager.COLUMN_DESCRIPTION)));
        assertTrue(download.getString(download.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                .endsWith("/Download/EasyStart_Web_Manual.pdf"));
    }
}
