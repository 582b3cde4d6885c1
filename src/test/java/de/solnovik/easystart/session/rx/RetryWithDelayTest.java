package de.solnovik.easystart.session.rx;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit.RetrofitError;
import retrofit.client.Response;
import rx.Observable;
import rx.observers.TestSubscriber;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/** How home's data loading retries a failed load (HomeDataLoadingController's retryWhen). */
@RunWith(RobolectricTestRunner.class)
public class RetryWithDelayTest {

    private final TestScheduler clock = new TestScheduler();
    private final AtomicInteger attempts = new AtomicInteger();
    private final TestSubscriber<Object> subscriber = new TestSubscriber<>();

    @Before
    public void useTestClock() {
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
    }

    @After
    public void resetClock() {
        RxJavaHooks.reset();
    }

    private void load(Throwable failure, boolean demoMode, boolean loggedIn) {
        Observable.defer(() -> {
            attempts.incrementAndGet();
            return Observable.error(failure);
        }).retryWhen(new RetryWithDelay(demoMode, loggedIn)).subscribe(subscriber);
    }

    private static RetrofitError unauthorized() {
        return RetrofitError.httpError("u", new Response("u", 401, "", Collections.emptyList(), null), null, null);
    }

    @Test
    public void failedLoadIsTriedAgainEveryTenSeconds() {
        load(RetrofitError.networkError("u", new IOException()), false, true);
        clock.advanceTimeBy(9, TimeUnit.SECONDS);
        assertEquals(1, attempts.get());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        assertEquals(2, attempts.get());
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        assertEquals(3, attempts.get());
        subscriber.assertNoTerminalEvent();
    }

    @Test
    public void expiredSessionIsPassedOnAtOnce() {
        RetrofitError failure = unauthorized();
        load(failure, false, true);
        subscriber.assertError(failure);
        assertEquals(1, attempts.get());
    }

    @Test
    public void demoModeRetriesEvenUnauthorizedLoads() {
        load(unauthorized(), true, false);
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        assertEquals(2, attempts.get());
        subscriber.assertNoTerminalEvent();
    }
}
