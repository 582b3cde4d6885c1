/*
 * Tests RetryWithDelay as a retryWhen function. A TestScheduler replaces the computation
 * scheduler, so the retry delay passes only when the test advances time. subscribe builds a
 * deferred source that fails on its first attempt and emits the attempt count afterwards. The
 * attempts counter, shared between the source and the assertions, shows how often the source was
 * subscribed. tearDown resets the hooks so that the replaced scheduler does not leak into other
 * tests.
 */
package de.solnovik.easystart.session.rx;

import static org.junit.Assert.assertEquals;

import de.solnovik.easystart.session.SessionControllerTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit.RetrofitError;
import rx.Observable;
import rx.observers.TestSubscriber;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

// Robolectric because RxJava looks at android.os.Build when present.
@RunWith(RobolectricTestRunner.class)
public class RetryWithDelayTest {

    private final TestScheduler scheduler = new TestScheduler();
    private final AtomicInteger attempts = new AtomicInteger();

    @After
    public void tearDown() {
        RxJavaHooks.reset();
    }

    /** Fails with the error on the first attempt, then emits the attempt number. */
    private TestSubscriber<Integer> subscribe(Throwable error, boolean demoMode, boolean loggedIn) {
        // The hook has to be set before the retry schedules its delay; it hands back the same
        // TestScheduler whatever scheduler is asked for.
        RxJavaHooks.setOnComputationScheduler(s -> scheduler);
        TestSubscriber<Integer> subscriber = new TestSubscriber<>();
        // defer runs again on each resubscription, so attempt 1 errors and attempt 2 emits 2.
        Observable.defer(() -> attempts.incrementAndGet() == 1 ? Observable.<Integer>error(error)
                        : Observable.just(attempts.get()))
                .retryWhen(new RetryWithDelay(demoMode, loggedIn))
                .subscribe(subscriber);
        return subscriber;
    }

    @Test
    public void otherErrorIsRetriedAfterTenSeconds() {
        TestSubscriber<Integer> subscriber = subscribe(SessionControllerTest.httpError(500), false, true);
        // At 9999 ms no retry has happened yet; the one further millisecond reaches the 10000 ms
        // delay, which resubscribes, emits 2 and completes.
        scheduler.advanceTimeBy(9999, TimeUnit.MILLISECONDS);
        assertEquals(1, attempts.get());
        subscriber.assertNoTerminalEvent();
        scheduler.advanceTimeBy(1, TimeUnit.MILLISECONDS);
        subscriber.assertValue(2);
        subscriber.assertCompleted();
    }

    @Test
    public void authorizationErrorIsPassedOnAtOnce() {
        RetrofitError error = SessionControllerTest.networkError();
        // Logged out and not in demo mode, a network error counts as an authorization error, so it
        // ends the stream without any time being advanced.
        TestSubscriber<Integer> subscriber = subscribe(error, false, false);
        subscriber.assertError(error);
        assertEquals(1, attempts.get());
    }
}
