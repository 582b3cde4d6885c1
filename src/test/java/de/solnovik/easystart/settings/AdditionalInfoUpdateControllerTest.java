/*
 * Tests AdditionalInfoUpdateController by pushing switch values through a PublishSubject. Each
 * callback records a step string in steps, so the tests compare the exact order of lock, loading,
 * send and error. controller wires the callbacks and a fixed service answer, and each test
 * subscribes to it before it emits.
 */
package de.solnovik.easystart.settings;

import static org.junit.Assert.assertEquals;

import de.solnovik.easystart.webservice.call.AdditionalInfoWeb;
import de.solnovik.easystart.webservice.call.AltitudeFunctionWeb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import retrofit.client.Response;

import rx.Observable;
import rx.subjects.PublishSubject;

@RunWith(RobolectricTestRunner.class)
public class AdditionalInfoUpdateControllerTest {

    /**
     * Input stream of switch positions; the tests emit into it after subscribing.
     */
    private final PublishSubject<Boolean> switches = PublishSubject.create();
    private final List<String> steps = new ArrayList<>();

    /** A controller whose steps are recorded; the service answers with the given stream. */
    private AdditionalInfoUpdateController controller(Observable<Response> answer) {
        // Arguments in order: the input, the lock action, the loading-visibility callback, a
        // builder that wraps the value as the altitude function, the sender and the error handler.
        return new AdditionalInfoUpdateController(switches,
                () -> steps.add("lock"),
                visible -> steps.add("loading " + visible),
                value -> new AdditionalInfoWeb().setAltitudeFunction(new AltitudeFunctionWeb().setValue(value)),
                request -> {
                    // Logs the value read back from the built request, proving that the builder's
                    // output is what gets sent.
                    steps.add("send " + request.getAltitudeFunction().getValue());
                    return answer;
                },
                error -> steps.add("error " + error.getMessage()));
    }

    @Test
    public void eachSwitchLocksTheScreenAndSendsItsValueUntilTheInputEnds() {
        // For each value the steps are lock, loading true, send, loading false; two values give
        // eight steps.
        controller(Observable.just(new Response("u", 200, "OK", Collections.emptyList(), null))).subscribe();
        switches.onNext(true);
        switches.onNext(false);
        assertEquals(Arrays.asList("lock", "loading true", "send true", "loading false",
                "lock", "loading true", "send false", "loading false"), steps);

        // Ending the input adds a ninth step, "loading false", at index 8.
        switches.onCompleted();
        assertEquals("loading false", steps.get(8));
    }

    @Test
    public void aFailedSendShowsTheErrorAndEndsTheUpdates() {
        // An erroring answer ends the updates after the first send.
        controller(Observable.error(new RuntimeException("refused"))).subscribe();
        switches.onNext(true);
        switches.onNext(false);
        // The second value, false, is never sent: no further lock or send follows the error step.
        assertEquals(Arrays.asList("lock", "loading true", "send true", "loading false", "error refused"), steps);
    }
}
