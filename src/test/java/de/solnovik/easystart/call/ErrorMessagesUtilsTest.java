/*
 * Builds CallWeb and HeaterWeb objects from JSON and checks which error ids turn into texts, and
 * whether call errors come out as errors or as warnings depending on the call state. The last test
 * hands getFormattedMessages a map of message lists and inspects the coloured
 * SpannableStringBuilder it returns.
 */
package de.solnovik.easystart.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import de.solnovik.easystart.R;
import de.solnovik.easystart.webservice.call.CallWeb;
import de.solnovik.easystart.webservice.call.ErrorWeb;
import de.solnovik.easystart.webservice.heater.HeaterWeb;

/** Texts of call and heater errors, and how the message view lays them out. */
@RunWith(RobolectricTestRunner.class)
public class ErrorMessagesUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Gson gson = new Gson();

    /**
     * Resolves the expected texts from the same resources the utilities read.
     */
    private String text(int id) {
        return context.getString(id);
    }

    @Test
    public void callErrorsAreErrorsOnlyInErrorStateElseWarnings() {
        // 999 has no text and an error without id is not shown.
        String errors = "callErrors: [{errorId: 101}, {errorId: 999}, {errorCode: 'x'}]";
        // In ERROR state the known call error 101 is an error, and nothing is a warning.
        CallWeb failing = gson.fromJson("{state: 'ERROR', " + errors + "}", CallWeb.class);
        assertEquals(List.of(text(R.string.call_error_101)), ErrorMessagesUtils.getErrorMessagesFromCall(context, failing));
        assertEquals(List.of(), ErrorMessagesUtils.getWarningMessagesFromCall(context, failing));

        // The same errors under IN_MAINTENANCE move to the warnings, followed by the maintenance
        // text.
        CallWeb maintained = gson.fromJson("{state: 'IN_MAINTENANCE', " + errors + "}", CallWeb.class);
        assertEquals(List.of(), ErrorMessagesUtils.getErrorMessagesFromCall(context, maintained));
        assertEquals(List.of(text(R.string.call_error_101), text(R.string.call_state_inMaintenance)),
                ErrorMessagesUtils.getWarningMessagesFromCall(context, maintained));

        // LOCKED with no callErrors still yields one error: the locked state text.
        CallWeb locked = gson.fromJson("{state: 'LOCKED'}", CallWeb.class);
        assertEquals(List.of(text(R.string.call_state_locked)),
                ErrorMessagesUtils.getErrorMessagesFromCall(context, locked));
    }

    @Test
    public void heaterErrorsUseTheHeaterTexts() {
        String errors = "{heaterErrors: [{errorId: 101}, {errorId: 303}, {errorId: 817}]}";
        HeaterWeb heater = gson.fromJson(errors, HeaterWeb.class);
        // Heater ids use the heater_error_ texts; 303 yields no text and is dropped, while 817 is
        // kept in order.
        assertEquals(List.of(text(R.string.heater_error_101), text(R.string.heater_error_817)),
                ErrorMessagesUtils.getErrorMessagesFromHeater(context, heater));
        assertEquals(text(R.string.heater_error_101),
                ErrorMessagesUtils.getSingleErrorMessageFromHeater(context, heater.getHeaterErrors().get(0)));
        // A single lookup gives null both for an id without a text and for an ErrorWeb without any
        // id.
        assertNull(ErrorMessagesUtils.getSingleErrorMessageFromHeater(context, heater.getHeaterErrors().get(1)));
        assertNull(ErrorMessagesUtils.getSingleErrorMessageFromHeater(context, new ErrorWeb()));
    }

    @Test
    public void messagesAreColouredByTypeOneALine() {
        // TreeMap orders the enum keys by MessageType's declaration order; the expected output
        // lists the warnings before the error.
        Map<MessageType, List<String>> messages = new TreeMap<>();
        messages.put(MessageType.WARNING, Arrays.asList("w1", "w2"));
        messages.put(MessageType.ERROR, Collections.singletonList("e"));
        SpannableStringBuilder text = ErrorMessagesUtils.getFormattedMessages(context, messages);
        // One line per message, joined by newlines, with no newline at the end.
        assertEquals("w1\nw2\ne", text.toString());
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(3, spans.length);
        // Each line gets its own span covering only its text, so the second span is exactly w2.
        assertEquals("w2", text.subSequence(text.getSpanStart(spans[1]), text.getSpanEnd(spans[1])).toString());
        assertEquals(context.getColor(R.color.blue), spans[1].getForegroundColor());
        // Warnings are coloured blue and errors red.
        assertEquals(context.getColor(R.color.red), spans[2].getForegroundColor());
        // An empty map gives null, not an empty builder.
        assertNull(ErrorMessagesUtils.getFormattedMessages(context, new TreeMap<>()));
    }
}
