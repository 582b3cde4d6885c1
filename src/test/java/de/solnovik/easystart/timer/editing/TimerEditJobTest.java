/*
 * Robolectric tests for the timer edit screen, which is reached from a card on the timer page
 * through editCard. Each test changes values through the dialogs that the rows open and confirms
 * them with the positive button. It then saves through the menu and checks what the stub stored,
 * using TimerJobTest.stubTimer. The helpers idle the main looper after every click, so dialogs and
 * row texts are up to date before the next assertion. Further tests cover mode defaults, the
 * blocking alert when timer settings are disabled, save and load failures after the stub stops,
 * and demo mode.
 */
package de.solnovik.easystart.timer.editing;

import static de.solnovik.easystart.timer.TimerJobTest.stubTimer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import cloudstub.CloudStub;

import de.solnovik.easystart.AppHost;
import de.solnovik.easystart.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Editing a timer from its card on the timer page. */
@RunWith(RobolectricTestRunner.class)
public class TimerEditJobTest {

    /**
     * IMEIs of the two heaters in the stub's state; judging by what each test checks, the boat is
     * dropdown position 0 and the car position 1.
     */
    private static final String CAR = "350000000000001";
    private static final String BOAT = "350000000000002";

    private CloudStub stub;

    @After
    public void tearDown() {
        AppHost.closeAll();
        if (stub != null) {
            stub.stop();
        }
    }

    /** Opens the timer page, picks the call at the dropdown position and edits its card. */
    private static Activity editCard(int callPosition, int cardPosition) {
        // Waits for the first load before changing the dropdown, then waits again until the chosen
        // call's list is long enough to hold cardPosition.
        Activity home = AppHost.openHome(1);
        RecyclerView cards = home.findViewById(R.id.recycler_view_timer_cards);
        AppHost.runUntil(() -> cards.getAdapter().getItemCount() > 0, 10000);
        ((Spinner) ((View) cards.getParent()).findViewById(R.id.dropdown_call)).setSelection(callPosition);
        AppHost.runUntil(() -> cards.getAdapter().getItemCount() > cardPosition, 10000);
        // Scrolling makes the RecyclerView bind the holder; a position that is off screen has
        // none, and findViewHolderForAdapterPosition would return null.
        cards.scrollToPosition(cardPosition);
        AppHost.runUntil(() -> cards.findViewHolderForAdapterPosition(cardPosition) != null, 10000);
        cards.findViewHolderForAdapterPosition(cardPosition).itemView.findViewById(R.id.btn_timer_edit).performClick();
        // followNextActivity picks up, within 5000 ms, the activity that the edit button started.
        Activity edit = AppHost.followNextActivity(5000);
        // The weekday row stays empty until the timer has loaded, so non-empty text marks the
        // screen as ready.
        AppHost.runUntil(() -> !row(edit, R.id.container_weekday).getText().toString().isEmpty(), 10000);
        return edit;
    }

    private static TextView row(Activity edit, int container) {
        // Every value row is an included layout whose text view has the shared id textview, so the
        // lookup starts from the row's container.
        return edit.findViewById(container).findViewById(R.id.textview);
    }

    /** Taps the row's value and returns the dialog it opens. */
    private static Dialog open(Activity edit, int container) {
        row(edit, container).performClick();
        AppHost.idle();
        // getLatestDialog is the most recently shown dialog; it is the right one only because
        // idle() ran the click's work first.
        return ShadowDialog.getLatestDialog();
    }

    private static void ok(Dialog dialog) {
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the dialog's positive handler update the row before the caller reads it.
        AppHost.idle();
    }

    private static void dayRow(Dialog dialog, int position) {
        RecyclerView days = dialog.findViewById(R.id.days_list);
        // Positions follow ActiveDay order; the tests use 0 for Monday, 4 for Friday and 6 for
        // Sunday.
        AppHost.runUntil(() -> days.findViewHolderForAdapterPosition(position) != null, 2000);
        days.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppHost.idle();
    }

    private static NumberPicker picker(Dialog dialog) {
        return dialog.findViewById(R.id.numberpicker);
    }

    private static void save(Activity edit) {
        // Saves through the options menu; the wait ends when the activity finishes, which the
        // error test shows does not happen after a failed save.
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        AppHost.runUntil(edit::isFinishing, 10000);
    }

    @Test
    public void editsAndSavesTheTimerOfTheCard() throws Exception {
        stub = AppHost.startStub();
        AppHost.logInAtStub();
        Activity edit = editCard(0, 0);
        // The default of -1 makes a missing slot extra fail the assertion instead of passing as
        // slot 0.
        assertEquals(BOAT, edit.getIntent().getStringExtra(TimerEditActivity.EXTRA_IMEI));
        assertEquals(0, edit.getIntent().getIntExtra(TimerEditActivity.EXTRA_TIMER_SLOT, -1));
        assertEquals("Saturday", row(edit, R.id.container_weekday).getText().toString());
        assertEquals("08:00", row(edit, R.id.container_time).getText().toString());
        assertEquals("18 °C", row(edit, R.id.container_temperature).getText().toString());
        assertEquals("0:45 h", row(edit, R.id.container_runtime).getText().toString());
        // This heating timer shows both a temperature row and a comfort level row, but the save
        // below sends only the comfort level.
        assertEquals("Eco", row(edit, R.id.container_comfortlevel).getText().toString());

        // The boat's bus takes any combination of days: the weekend preset, then Friday ticked.
        Dialog days = open(edit, R.id.container_weekday);
        days.findViewById(R.id.weekends_preset).performClick();
        // Ticking Friday unchecks the weekends radio, since the selection no longer equals a
        // preset.
        dayRow(days, 4);
        assertFalse(((RadioButton) days.findViewById(R.id.weekends_preset)).isChecked());
        ok(days);
        // Three consecutive days are shown as a range, "Friday to Sunday".
        assertEquals("Friday to Sunday", row(edit, R.id.container_weekday).getText().toString());

        Dialog time = open(edit, R.id.container_time);
        ((TimePicker) time.findViewById(R.id.timePicker)).setHour(7);
        ((TimePicker) time.findViewById(R.id.timePicker)).setMinute(45);
        ok(time);
        assertEquals("07:45", row(edit, R.id.container_time).getText().toString());

        Dialog temperature = open(edit, R.id.container_temperature);
        // The temperature picker spans 8 to 30 °C.
        assertEquals(8, picker(temperature).getMinValue());
        assertEquals(30, picker(temperature).getMaxValue());
        picker(temperature).setValue(22);
        ok(temperature);
        assertEquals("22 °C", row(edit, R.id.container_temperature).getText().toString());

        Dialog runtime = open(edit, R.id.container_runtime);
        // The runtime picker's entries are display strings, so the index of "90" is looked up; 90
        // minutes is then shown as 1:30 h.
        picker(runtime).setValue(Arrays.asList(picker(runtime).getDisplayedValues()).indexOf("90"));
        ok(runtime);
        assertEquals("1:30 h", row(edit, R.id.container_runtime).getText().toString());

        Dialog comfort = open(edit, R.id.container_comfortlevel);
        // Item 1 of the comfort list is High; picking it closes the dialog without a call to ok().
        shadowOf((ListView) comfort.findViewById(R.id.list_comfortlevel)).performItemClick(1);
        AppHost.idle();
        assertEquals("High", row(edit, R.id.container_comfortlevel).getText().toString());

        save(edit);
        JsonObject saved = stubTimer(stub, BOAT, 0);
        // activeOn is stored in week order, and activeAt as [hour, minute].
        assertEquals(JsonParser.parseString("[\"FRIDAY\",\"SATURDAY\",\"SUNDAY\"]"), saved.get("activeOn"));
        assertEquals(JsonParser.parseString("[7,45]"), saved.get("activeAt"));
        assertEquals(1, saved.get("selectedHeater").getAsInt());
        assertTrue(saved.get("active").getAsBoolean());
        JsonObject settings = saved.getAsJsonObject("operationSettings");
        assertEquals("HEATING", settings.get("operationMode").getAsString());
        assertEquals("HIGH", settings.get("comfortLevel").getAsString());
        assertEquals(90, settings.get("runtime").getAsInt());
        // In comfort-level mode no targetTemperature is sent, although the row showed 18 °C.
        assertFalse(settings.has("targetTemperature"));
    }

    @Test
    public void changingTheModeLoadsItsDefaultsAndSingleDaysReplaceEachOther() throws Exception {
        stub = AppHost.startStub();
        AppHost.logInAtStub();
        // Position 1 is the car; its second card is a timer with no temperature row and a runtime
        // of 20 minutes.
        Activity edit = editCard(1, 1);
        assertEquals(View.GONE, edit.findViewById(R.id.container_temperature).getVisibility());
        assertEquals("0:20 h", row(edit, R.id.container_runtime).getText().toString());

        ((Spinner) edit.findViewById(R.id.dropdown_mode)).setSelection(0);
        // Switching the mode dropdown to position 0 loads that mode's defaults, 20 °C and 30
        // minutes, and hides the comfort level row.
        AppHost.idle();
        assertEquals("20 °C", row(edit, R.id.container_temperature).getText().toString());
        assertEquals("0:30 h", row(edit, R.id.container_runtime).getText().toString());
        assertEquals(View.GONE, edit.findViewById(R.id.container_comfortlevel).getVisibility());
        Dialog temperature = open(edit, R.id.container_temperature);
        picker(temperature).setValue(25);
        ok(temperature);

        // The car's bus takes presets or one day: a tapped day replaces the weekend preset.
        Dialog days = open(edit, R.id.container_weekday);
        // The car's timer opens with the weekend preset checked.
        assertTrue(((RadioButton) days.findViewById(R.id.weekends_preset)).isChecked());
        // Sunday and then Monday: each tap replaces the selection, so only Monday remains.
        dayRow(days, 6);
        dayRow(days, 0);
        assertFalse(((RadioButton) days.findViewById(R.id.weekends_preset)).isChecked());
        ok(days);
        assertEquals("Monday", row(edit, R.id.container_weekday).getText().toString());

        save(edit);
        JsonObject saved = stubTimer(stub, CAR, 1);
        assertEquals(JsonParser.parseString("[\"MONDAY\"]"), saved.get("activeOn"));
        // timerMode stays DEPARTURE_TIME and active stays false; only the days and the operation
        // settings were changed.
        assertEquals("DEPARTURE_TIME", saved.get("timerMode").getAsString());
        assertFalse(saved.get("active").getAsBoolean());
        // The whole settings object must match: heating, 25 °C and the new mode's 30 minutes, with
        // no comfort level.
        assertEquals(JsonParser.parseString("{\"operationMode\":\"HEATING\",\"targetTemperature\":25,\"runtime\":30}"),
                saved.get("operationSettings"));
    }

    @Test
    public void disabledTimerSettingsBlockTheScreenUntilRefreshedOrCancelled() throws Exception {
        // Before the stub starts, isTimerSettingsEnabled is switched off on the first call in its
        // data.
        stub = AppHost.startStub(calls -> calls.get(0).getAsJsonObject().getAsJsonObject("call")
                .addProperty("isTimerSettingsEnabled", false));
        AppHost.logInAtStub();
        Activity edit = editCard(1, 1);
        // Once loaded, the edit screen shows the blocking alert without any tap.
        AppHost.runUntil(() -> ShadowDialog.getLatestDialog() != null, 5000);
        Dialog blocking = ShadowDialog.getLatestDialog();
        assertEquals(edit.getString(R.string.TIMER_EDIT_ALERT_MESSAGE),
                ((TextView) blocking.findViewById(android.R.id.message)).getText().toString());

        ok(blocking);
        // After confirming, the wait looks for a different AlertDialog that is showing, so the old
        // blocking dialog cannot satisfy it.
        AppHost.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog() != blocking && ShadowDialog.getLatestDialog().isShowing(), 10000);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The new dialog's negative button cancels, and the edit screen finishes.
        AppHost.idle();
        assertTrue(edit.isFinishing());
    }

    @Test
    public void saveAndLoadErrorsShowTheirMessages() throws Exception {
        stub = AppHost.startStub();
        AppHost.logInAtStub();
        Activity edit = editCard(0, 0);
        // Stopping the stub after the load makes the save request fail while the timer is already
        // on screen.
        stub.stop();
        // Nulled so that tearDown does not stop the stub a second time.
        stub = null;

        shadowOf(edit).clickMenuItem(R.id.menu_save);
        AppHost.runUntil(() -> edit.getString(R.string.TIMER_EDIT_SAVE_ERROR).equals(ShadowToast.getTextOfLatestToast()), 10000);
        // A failed save shows its toast and leaves the screen open.
        assertFalse(edit.isFinishing());

        // Starting again with the same intent makes the load fail, leaving a screen that has no
        // timer.
        Activity unloaded = AppHost.start(edit.getIntent());
        AppHost.runUntil(() -> edit.getString(R.string.TIMER_EDIT_LOAD_ERROR).equals(ShadowToast.getTextOfLatestToast()), 10000);
        // Without a timer, save does nothing and the screen stays.
        shadowOf(unloaded).clickMenuItem(R.id.menu_save);
        AppHost.idle();
        assertFalse(unloaded.isFinishing());
    }

    @Test
    public void demoSavesTheEditedTimer() {
        AppHost.useDemoMode();
        Activity edit = editCard(0, 0);
        Dialog time = open(edit, R.id.container_time);
        ((TimePicker) time.findViewById(R.id.timePicker)).setHour(10);
        ((TimePicker) time.findViewById(R.id.timePicker)).setMinute(15);
        ok(time);
        save(edit);

        // Reopening home rebuilds the page from demo data, so the first card's time shows whether
        // the save was kept.
        AppHost.closeAll();
        RecyclerView cards = AppHost.openHome(1).findViewById(R.id.recycler_view_timer_cards);
        AppHost.runUntil(() -> cards.findViewHolderForAdapterPosition(0) != null, 10000);
        assertEquals("10:15", ((TextView) cards.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.txt_time)).getText().toString());
    }
}
