/*
 * Drives the home screen's timer page under Robolectric, once against a CloudStub server and once
 * in demo mode. Each test opens home on tab index 1 and waits until the first card is laid out. It
 * then reads that card's texts through first and text, switches heater tabs or toggles the card's
 * switch, and polls until the views show the change. stubTimer reads the timers stored in the
 * stub's state and is also used by TimerEditJobTest to check what was saved. tearDown closes all
 * activities first, then stops the stub if one was started.
 */
package de.solnovik.easystart.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import cloudstub.CloudStub;

import de.solnovik.easystart.AppHost;
import de.solnovik.easystart.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The timer page (home's second tab). */
@RunWith(RobolectricTestRunner.class)
public class TimerJobTest {

    /**
     * IMEI of the heater the tests call the boat, used to look up its timers in the stub's state.
     */
    private static final String BOAT = "350000000000002";

    /**
     * Set only by the server test; it stays null in demo mode, which is why tearDown checks it.
     */
    private CloudStub stub;

    @After
    public void tearDown() {
        AppHost.closeAll();
        if (stub != null) {
            stub.stop();
        }
    }

    /** The first card's view with the id, or null while the list is not laid out. */
    private static View first(RecyclerView cards, int id) {
        // Returns null until the RecyclerView has bound a holder for position 0, so callers poll
        // through AppHost.runUntil instead of asserting at once.
        RecyclerView.ViewHolder holder = cards.findViewHolderForAdapterPosition(0);
        return holder == null ? null : holder.itemView.findViewById(id);
    }

    private static String text(RecyclerView cards, int id) {
        View view = first(cards, id);
        // Null passes through, so a runUntil condition like text(...) != null doubles as the check
        // that the card is laid out.
        return view == null ? null : ((TextView) view).getText().toString();
    }

    /** The stand-in's timer in the slot of the call. */
    public static JsonObject stubTimer(CloudStub stub, String imei, int slot) {
        // Linear scan of the heater's timers array; the first timer whose programmingSlot equals
        // slot is returned.
        for (JsonElement timer : stub.state(imei).getAsJsonArray("timers")) {
            if (timer.getAsJsonObject().get("programmingSlot").getAsInt() == slot) {
                return timer.getAsJsonObject();
            }
        }
        // Fails the test here rather than returning null, so a missing slot does not surface later
        // as a NullPointerException in the caller.
        throw new AssertionError("no timer in slot " + slot);
    }

    @Test
    public void listsTheSelectedHeatersTimersAndSwitchesThemAtTheServer() throws Exception {
        stub = AppHost.startStub();
        AppHost.logInAtStub();
        // Index 1 opens home on its second tab, the timer page.
        Activity home = AppHost.openHome(1);
        RecyclerView cards = home.findViewById(R.id.recycler_view_timer_cards);
        // Polls for up to 10000 ms until the first card has a title, that is, until the server
        // data has arrived and been bound.
        AppHost.runUntil(() -> text(cards, R.id.txt_title) != null, 10000);
        // Only one card is listed because the page shows the timers of the selected heater alone.
        assertEquals(1, cards.getAdapter().getItemCount());

        // The boat comes first; its first heater has the slot 0 timer with comfort level ECO.
        assertEquals("Timer 1", text(cards, R.id.txt_title));
        assertEquals("Saturday", text(cards, R.id.txt_weekday));
        assertEquals("08:00", text(cards, R.id.txt_time));
        assertEquals("Heating", text(cards, R.id.txt_mode));
        assertEquals("Comfort level", text(cards, R.id.txt_temperature_label));
        assertEquals("Eco", text(cards, R.id.txt_temperature));
        assertEquals("0:45 h", text(cards, R.id.txt_runtime));
        assertTrue(text(cards, R.id.txt_next_start).startsWith("Next start: Sat"));

        // The tab strip sits in the same parent as the list, hence the lookup through getParent();
        // tab 1 selects the second heater.
        TabLayout tabs = ((View) cards.getParent()).findViewById(R.id.heaters_tabs);
        tabs.getTabAt(1).view.performClick();
        // The new heater's card is recognised by its title changing to Timer 2.
        AppHost.runUntil(() -> "Timer 2".equals(text(cards, R.id.txt_title)), 5000);
        assertEquals(1, cards.getAdapter().getItemCount());
        assertEquals("Friday", text(cards, R.id.txt_weekday));
        assertEquals("18 °C", text(cards, R.id.txt_temperature));
        // An inactive timer hides its next-start line and dims the card to alpha 0.4; the 0.01
        // delta allows for float rounding.
        assertEquals(View.GONE, first(cards, R.id.txt_next_start).getVisibility());
        assertEquals(0.4f, first(cards, R.id.container_display).getAlpha(), 0.01f);

        // Toggling the switch sends the activation; the wait below needs both the switch checked
        // and the card back at full alpha.
        first(cards, R.id.switch_activate).performClick();
        // first() is called again on each poll because the card can be rebound, replacing its
        // views, while the request completes.
        AppHost.runUntil(() -> first(cards, R.id.switch_activate) != null
                && ((Checkable) first(cards, R.id.switch_activate)).isChecked()
                && first(cards, R.id.container_display).getAlpha() == 1f, 10000);
        // Confirms that the change reached the server's state for slot 1, not just the screen.
        assertTrue(stubTimer(stub, BOAT, 1).get("active").getAsBoolean());

        // Once the stub answers the boat with its maintenance code, the test waits up to 20000 ms
        // for the list to become empty.
        stub.useMaintenanceCode(BOAT);
        AppHost.runUntil(() -> cards.getAdapter().getItemCount() == 0, 20000);
    }

    @Test
    public void demoListsTheBoatTimerAndActivatesIt() {
        // Demo mode needs no stub, so stub stays null and tearDown only closes activities.
        AppHost.useDemoMode();
        Activity home = AppHost.openHome(1);
        RecyclerView cards = home.findViewById(R.id.recycler_view_timer_cards);
        AppHost.runUntil(() -> text(cards, R.id.txt_title) != null, 10000);
        assertEquals(1, cards.getAdapter().getItemCount());
        // Demo data differs from the stub's: a two-day timer read as "Saturday and Sunday" and a
        // temperature in Fahrenheit.
        assertEquals("Saturday and Sunday", text(cards, R.id.txt_weekday));
        assertEquals("72 °F", text(cards, R.id.txt_temperature));
        assertEquals("0:30 h", text(cards, R.id.txt_runtime));

        first(cards, R.id.switch_activate).performClick();
        AppHost.runUntil(() -> first(cards, R.id.switch_activate) != null
                && ((Checkable) first(cards, R.id.switch_activate)).isChecked()
                && first(cards, R.id.container_display).getAlpha() == 1f, 10000);

        // Opened again, the page reads the timer back from the demo data.
        AppHost.closeAll();
        // The new activity and list are fresh instances, so a checked switch can only come from
        // state kept after the toggle.
        Activity again = AppHost.openHome(1);
        RecyclerView reread = again.findViewById(R.id.recycler_view_timer_cards);
        // Waits only until the switch exists; its checked state is then asserted once rather than
        // polled.
        AppHost.runUntil(() -> first(reread, R.id.switch_activate) != null, 10000);
        assertTrue(((Checkable) first(reread, R.id.switch_activate)).isChecked());
    }
}
