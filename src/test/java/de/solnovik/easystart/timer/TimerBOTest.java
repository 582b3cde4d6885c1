/*
 * Tests TimerBO against a TimerService made with a dynamic proxy. The proxy records each call as
 * "method [args]" in requests and answers from answers, keyed by method name. A test puts its
 * answers in place before calling the BO, runs the BO's observable blocking, and then checks the
 * order of the requests and the parsed result. Methods without an entry get a 200 answer with an
 * empty body.
 */
package de.solnovik.easystart.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import de.solnovik.easystart.call.Call;
import de.solnovik.easystart.call.OperationMode;
import de.solnovik.easystart.webservice.timer.TimerService;
import de.solnovik.easystart.webservice.timer.TimerWeb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.threeten.bp.LocalTime;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;
import retrofit.mime.TypedString;

import rx.Observable;

/** TimerBO against a recording timer service (the app's parsing runs as at the server). */
@RunWith(RobolectricTestRunner.class)
public class TimerBOTest {

    /**
     * Calls in the order the BO made them, each as the method name followed by Arrays.toString of
     * its arguments.
     */
    private final List<String> requests = new ArrayList<>();
    /**
     * Answers by method name; the tests fill it before calling the BO.
     */
    private final Map<String, Observable<Response>> answers = new HashMap<>();

    /** Answers each service method by name; records "name args". */
    private final TimerService service = (TimerService) Proxy.newProxyInstance(TimerService.class.getClassLoader(),
            new Class<?>[]{TimerService.class}, (proxy, method, args) -> {
                requests.add(method.getName() + " " + Arrays.toString(args));
                // A method without an entry gets a 200 answer with an empty body.
                return answers.getOrDefault(method.getName(), Observable.just(response("")));
            });

    private static Response response(String body) {
        return new Response("http://stub", 200, "OK", Collections.emptyList(), new TypedString(body));
    }

    @Test
    public void savingPostsTheTimerThenItsStateAndStopsAtAFailedPost() {
        Timer timer = new Timer().setProgrammingSlot(1).setActive(false).setActiveAt(LocalTime.of(6, 0))
                .setTimerMode(Timer.TimerMode.START_TIME).setOperationMode(OperationMode.VENTILATION);
        Response state = response("state");
        answers.put("updateTimerState", Observable.just(state));
        // The save is followed by the state update, and the update's answer is what the BO emits:
        // the very same instance.
        assertSame(state, new TimerBO(service).saveTimer("7", timer).toBlocking().single());
        assertEquals(2, requests.size());
        // Only the prefix is checked: the third argument is the timer body, whose printed form is
        // not fixed.
        assertTrue(requests.get(0).startsWith("saveTimer [7, 1, "));
        assertEquals("updateTimerState [7, 1, false, ]", requests.get(1));

        requests.clear();
        answers.put("saveTimer", Observable.error(new RuntimeException("refused")));
        // Once saveTimer fails, the stream ends in an error and updateTimerState is never called,
        // so one request is recorded.
        assertTrue(new TimerBO(service).saveTimer("7", timer).materialize().toBlocking().single().isOnError());
        assertEquals(1, requests.size());
    }

    @Test
    public void timersOfAnExpiredCallCannotBeEdited() {
        // Two timers, in slots 0 and 1.
        answers.put("getTimersOfCall", Observable.just(response("[{\"programmingSlot\":0},{\"programmingSlot\":1}]")));
        Call call = new Call().setImei("7");
        call.setServiceState(Call.ServiceState.EXPIRED);
        List<Timer> timers = new TimerBO(service).getTimersForCall(call).toBlocking().single();
        assertEquals(2, timers.size());
        // An EXPIRED call makes every timer non-editable.
        assertFalse(timers.get(0).isEditingEnabled());
        assertFalse(timers.get(1).isEditingEnabled());

        call.setServiceState(Call.ServiceState.VALID);
        // With a VALID call the same timers are editable again.
        assertTrue(new TimerBO(service).getTimersForCall(call).toBlocking().single().get(1).isEditingEnabled());
    }

    @Test
    public void aLoadedTimerGetsTheCapabilitiesOfItsHeater() {
        answers.put("getTimer", Observable.just(response("{\"programmingSlot\":3,\"selectedHeater\":2}")));
        // One capability, for heater "2": HEATING with a runtime default of 40, a minimum of 10
        // and a maximum of 90.
        answers.put("getTimerCapabilities", Observable.just(response("[{\"supportedHeaters\":[\"2\"],"
                + "\"capability\":{\"operationMode\":\"HEATING\",\"targetRuntime\":{\"defaultValue\":40,\"minimumValue\":10,\"maximumValue\":90}}}]")));
        Timer timer = new TimerBO(service).getTimerWithCapabilities("7", 3).toBlocking().single();
        // The timer is fetched first, then the capabilities of the whole call by imei alone.
        assertEquals("getTimer [7, 3]", requests.get(0));
        assertEquals("getTimerCapabilities [7]", requests.get(1));
        assertEquals(3, timer.getProgrammingSlot());
        // The maximum comes from maximumValue 90 and the last runtime from defaultValue 40.
        assertEquals(90, timer.getMaxRuntime(OperationMode.HEATING));
        assertEquals(Integer.valueOf(40), timer.getLastRuntime(OperationMode.HEATING));
    }
}
