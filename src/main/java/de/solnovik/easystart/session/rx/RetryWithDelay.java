package de.solnovik.easystart.session.rx;

import java.util.concurrent.TimeUnit;

import de.solnovik.easystart.session.SessionController;
import rx.Observable;
import rx.functions.Func1;

/**
 * For retryWhen: resubscribes after a delay on every failure, except for authorization errors,
 * which are passed on to the subscriber.
 */
public class RetryWithDelay implements Func1<Observable<? extends Throwable>, Observable<?>> {
    private static final int RETRY_DELAY_IN_SEC = 10;

    private final boolean demoMode;
    private final boolean loggedIn;

    public RetryWithDelay(boolean demoMode, boolean loggedIn) {
        this.demoMode = demoMode;
        this.loggedIn = loggedIn;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> errors) {
        return errors.flatMap(throwable -> {
            if (SessionController.isAuthorizationError(throwable, demoMode, loggedIn)) {
                return Observable.error(throwable);
            }
            return Observable.timer(RETRY_DELAY_IN_SEC, TimeUnit.SECONDS);
        });
    }
}
