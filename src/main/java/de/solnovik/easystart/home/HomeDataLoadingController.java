/*
 * Loads the user's calls together with their timers and pushes each outcome, success or error,
 * into one of two Rx subjects that the home screen observes. A null or empty IMEI starts a
 * periodic load every 10 seconds, and its results go to the behavior subject. A non-empty IMEI
 * starts a one-off pull-to-refresh load, and its results go to the publish subject. If the
 * refreshed call still needs waking, the controller wakes it and polls every 5 seconds until it is
 * awake or the tries run out. onResume starts the periodic load, onPause cancels every running
 * load, and the subjects live as long as the controller.
 */
package de.solnovik.easystart.home;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import de.solnovik.easystart.call.Call;
import de.solnovik.easystart.call.CallBO;
import de.solnovik.easystart.call.CallWithTimers;
import de.solnovik.easystart.demo.DemoController;
import de.solnovik.easystart.session.SessionController;
import de.solnovik.easystart.session.rx.DefaultOnErrorAction;
import de.solnovik.easystart.session.rx.RetryWithDelay;
import de.solnovik.easystart.timer.TimerBO;
import de.solnovik.easystart.utils.RxJavaUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit.client.Response;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public class HomeDataLoadingController {
    /**
     * Handle of the periodic load, replaced by each periodic fetchDataUpdates and cancelled in
     * onPause.
     */
    private Subscription dataUpdateSubscription;

    private Subscription pullToRefreshSubscription;

    /**
     * Handle of the polling started by pollUntilCallIsAwake, cancelled in onPause.
     */
    private Subscription subscriptionWakeUpCall;

    private static final int REFRESH_INTERVAL_IN_SEC_10 = 10;
    private static final int REFRESH_INTERVAL_WAKE_UP_WAIT_SEC_5 = 5;

    private static final int MAX_WAKE_UP_TRIES = 24; // Maximum amount of tries until client declares error; Set to 24 (= 2 minutes)

    private final CallBO callBO;

    private final HomeActivity homeActivity;
    private SessionController sessionController;

    /**
     * Receives periodic results; as a BehaviorSubject it replays the latest result to each new
     * subscriber, so a screen that subscribes late still gets current data.
     */
    private BehaviorSubject<HomeDataLoadingResult<List<CallWithTimers>>> callAndTimerUpdateSubject;

    /**
     * Receives pull-to-refresh and wake-up results; a PublishSubject passes on only results
     * emitted after subscription, so an old refresh outcome is never replayed.
     */
    private PublishSubject<HomeDataLoadingResult<List<CallWithTimers>>> pullToRefreshUpdateSubject;

    private final TimerBO timerBO;

    private final DemoController demoController;

    public HomeDataLoadingController(final HomeActivity homeActivity, final CallBO callBO,
                                     final TimerBO timerBO, final SessionController sessionController,
                                     final DemoController demoController) {
        this.homeActivity = homeActivity;
        this.callBO = callBO;
        this.timerBO = timerBO;
        this.sessionController = sessionController;
        this.demoController = demoController;
        createSubjects();
    }

    public void fetchDataForPullToRefresh(final String callImei) {
        fetchDataUpdates(callImei);
    }

    /**
     * Picks the load kind from callImei, runs it on the IO scheduler and delivers results on the
     * main thread. Because doOnError sits before retryWhen, each failed attempt is reported
     * through errorAction even when RetryWithDelay resubscribes; a final error reaches errorAction
     * again through subscribe.
     */
    public void fetchDataUpdates(final String callImei) {
        final DefaultOnErrorAction errorAction = new DataLoadingErrorAction(homeActivity, callImei);
        // A pull-to-refresh load keeps its own handle, so the periodic one can still be stopped.
        final Subscription subscription = getUpdateObservable(callImei)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(errorAction)
                .retryWhen(new RetryWithDelay(demoController.isDemoMode(), sessionController.isLoggedIn()))
                .subscribe(new DataLoadingSuccessAction(callImei), errorAction);
        if (isFromPullToRefresh(callImei)) {
            pullToRefreshSubscription = subscription;
        } else {
            dataUpdateSubscription = subscription;
        }
    }

    public BehaviorSubject<HomeDataLoadingResult<List<CallWithTimers>>> getCallAndTimerUpdateSubject() {
        return callAndTimerUpdateSubject;
    }

    public PublishSubject<HomeDataLoadingResult<List<CallWithTimers>>> getPullToRefreshUpdateSubject() {
        return pullToRefreshUpdateSubject;
    }

    /**
     * The subjects stay open, so their subscribers keep working across pause and resume.
     */
    public void onPause() {
        RxJavaUtils.unsubscribe(dataUpdateSubscription);
        RxJavaUtils.unsubscribe(pullToRefreshSubscription);
        RxJavaUtils.unsubscribe(subscriptionWakeUpCall);
    }

    /**
     * Null selects the periodic load, which emits at once and then every 10 seconds.
     */
    public void onResume() {
        fetchDataUpdates(null);
    }

    /**
     * Emits the sorted calls with timers at once and then every delayInSeconds. concatMap runs the
     * fetches one after another, never in parallel, and onBackpressureDrop discards ticks when
     * downstream has no demand instead of failing with a backpressure error.
     */
    private Observable<List<CallWithTimers>> buildPeriodicUpdateObservable(final int delayInSeconds) {
        return Observable
                .interval(0, delayInSeconds, TimeUnit.SECONDS)
                .onBackpressureDrop()
                .concatMap((tick) -> {
                    Log.d(getClass().getSimpleName(), "Performing update for all calls at " + tick);
                    return callBO.getCallsForCurrentUser();
                })
                .concatMap(this::loadTimerForCalls)
                .subscribeOn(Schedulers.io());
    }

    /**
     * One-off refresh: every call is first woken up, then its timers are loaded, and the pairs are
     * gathered into one list. flatMap lets the per-call requests overlap and finish in any order,
     * so toSortedList restores a stable order; an error from any call's request fails the whole
     * list, and no calls gives an empty list.
     */
    private Observable<List<CallWithTimers>> buildSingleUpdateObservable() {
        return callBO.getCallsForCurrentUser()
                .flatMap((calls) -> Observable.from(calls))
                .flatMap((call -> callBO.wakeUpCall(call)
                        .map(response -> call)))
                .flatMap((call) -> timerBO.getTimersForCall(call)
                        .map((timers -> CallWithTimers.build(call, timers))))
                .toSortedList()
                .subscribeOn(Schedulers.io());
    }

    private HomeDataLoadingResult<List<CallWithTimers>> createErrorResult(final Throwable throwable, final String callImei, final HomeDataLoadingResult.Result errorResultType) {
        return new HomeDataLoadingResult<List<CallWithTimers>>()
                .setResult(errorResultType)
                .setErrorThrowable(throwable)
                .setFromPullToRefresh(isFromPullToRefresh(callImei));
    }

    private void createSubjects() {
        callAndTimerUpdateSubject = BehaviorSubject.create();
        pullToRefreshUpdateSubject = PublishSubject.create();
    }

    private HomeDataLoadingResult<List<CallWithTimers>> createSuccessResult(final List<CallWithTimers> callWithTimers, final String callImei) {
        return new HomeDataLoadingResult<List<CallWithTimers>>()
                .setResult(HomeDataLoadingResult.Result.SUCCESS)
                .setResultContent(callWithTimers)
                .setFromPullToRefresh(isFromPullToRefresh(callImei));
    }

    private void doSubjectOnNextForResult(final String callImei, final HomeDataLoadingResult<List<CallWithTimers>> result) {
        if (isFromPullToRefresh(callImei)) {
            pullToRefreshUpdateSubject.onNext(result);
        } else {
            callAndTimerUpdateSubject.onNext(result);
        }
    }

    /**
     * True only for a non-empty IMEI that matches a loaded call reporting needsToBeWokenUpForTemp;
     * an IMEI with no matching call counts as not needing wake-up.
     */
    private boolean doesCallRequireWakeUp(final List<CallWithTimers> callWithTimers, final String callImei) {
        if (TextUtils.isEmpty(callImei)) {
            return false;
        }
        final CallWithTimers callWithTimersForImei = CallWithTimers.getCallWithTimersForImei(callWithTimers, callImei);
        return callWithTimersForImei != null && callWithTimersForImei.needsToBeWokenUpForTemp();
    }

    private void finalizeDataLoadingSuccess(final List<CallWithTimers> callWithTimers, final String callImei) {
        final HomeDataLoadingResult<List<CallWithTimers>> result = createSuccessResult(callWithTimers, callImei);
        doSubjectOnNextForResult(callImei, result);
    }

    private Observable<List<CallWithTimers>> getUpdateObservable(final String callImei) {
        if (isFromPullToRefresh(callImei)) {
            return buildSingleUpdateObservable();
        } else {
            return buildPeriodicUpdateObservable(REFRESH_INTERVAL_IN_SEC_10);
        }
    }

    /**
     * Emits ERROR_AUTHENTICATION or ERROR_DEFAULT on the same subject a success for this IMEI
     * would use.
     */
    private void handleDataLoadingError(final Throwable throwable, final boolean authenticationError, final String callImei) {
        final HomeDataLoadingResult.Result errorResultType = authenticationError ? HomeDataLoadingResult.Result.ERROR_AUTHENTICATION : HomeDataLoadingResult.Result.ERROR_DEFAULT;
        final HomeDataLoadingResult<List<CallWithTimers>> result = createErrorResult(throwable, callImei, errorResultType);
        doSubjectOnNextForResult(callImei, result);
    }

    /**
     * Only a refresh whose selected call still needs waking diverts into polling, and nothing is
     * emitted now; if that entry has no Call, nothing is emitted at all. Results from wake-up
     * polling arrive here only once doesCallRequireWakeUp is false, so they never re-enter
     * polling.
     */
    private void handleDataLoadingSuccess(final List<CallWithTimers> callWithTimers, final String callImei) {
        if (isFromPullToRefresh(callImei) && doesCallRequireWakeUp(callWithTimers, callImei)) {
            final CallWithTimers callWithTimersForImei = CallWithTimers.getCallWithTimersForImei(callWithTimers, callImei);
            if (callWithTimersForImei != null && callWithTimersForImei.getCall() != null) {
                pollUntilCallIsAwake(callImei, callWithTimersForImei);
            }
        } else {
            finalizeDataLoadingSuccess(callWithTimers, callImei);
        }
    }

    private boolean isFromPullToRefresh(String callImei) {
        return !TextUtils.isEmpty(callImei);
    }

    /**
     * Synchronous per-call timer lookup for the periodic stream, running on the subscribing
     * thread. A null call list yields an empty list. The loop checks for unsubscription before
     * each blocking timer fetch, so onPause stops it between calls, and a cancelled run emits
     * nothing rather than a partial list.
     */
    private Observable<List<CallWithTimers>> loadTimerForCalls(final List<Call> calls) {
        return Observable.create(new Observable.OnSubscribe<List<CallWithTimers>>() {
            @Override
            public void call(Subscriber<? super List<CallWithTimers>> subscriber) {
                if (calls == null) {
                    subscriber.onNext(Collections.<CallWithTimers>emptyList());
                    subscriber.onCompleted();
                    return;
                }
                List<CallWithTimers> result = new ArrayList<>(calls.size());
                for (Call call : calls) {
                    if (subscriber.isUnsubscribed()) {
                        break;
                    }
                    result.add(CallWithTimers.build(call, timerBO.getTimersForCallSync(call.getImei())));
                }
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                // Uses the same natural order as toSortedList in the single refresh, so both paths
                // list calls alike.
                Collections.sort(result);
                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Sends one wake-up request, then after its response polls every 5 seconds, starting at once.
     * takeUntil passes each polled list downstream and completes after the first list in which the
     * call is awake or after the 24th try; with ticks at 0, 5, ..., 115 s, the 24th try comes at
     * about 115 s plus request time.
     */
    private void pollUntilCallIsAwake(final String callImei, final CallWithTimers callWithTimersForImei) {
        final DataPollingTries dataPollingTries = new DataPollingTries();
        subscriptionWakeUpCall = callBO.wakeUpCall(callWithTimersForImei.getCall())
                .flatMap(new Func1<Response, Observable<List<CallWithTimers>>>() {
                    @Override
                    public Observable<List<CallWithTimers>> call(Response response) {
                        return buildPeriodicUpdateObservable(REFRESH_INTERVAL_WAKE_UP_WAIT_SEC_5)
                                .takeUntil(new Func1<List<CallWithTimers>, Boolean>() {
                                               @Override
                                               public Boolean call(final List<CallWithTimers> callWithTimers) {
                                                   dataPollingTries.incrementTries();
                                                   Log.d(HomeDataLoadingController.this.getClass().getSimpleName(), "Fetching call and timer data to check for wake up state, try number " + dataPollingTries.getTries());

                                                   final boolean requiresWakeUp = doesCallRequireWakeUp(callWithTimers, callImei);
                                                   return !requiresWakeUp || dataPollingTries.hasReachedMax();
                                               }
                                           }
                                );
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WakeUpDataLoadingSuccessAction(callImei)
                        .setDataPollingTries(dataPollingTries), new DataLoadingErrorAction(homeActivity, callImei));
    }

    /**
     * Error sink bound to one IMEI, so a failure goes to the subject matching its load's origin;
     * the overridden two-argument onError receives whether it was an authentication error.
     */
    private class DataLoadingErrorAction extends DefaultOnErrorAction {
        private final String callImei;

        public DataLoadingErrorAction(Activity activity, final String callImei) {
            super(activity);
            this.callImei = callImei;
        }

        @Override
        public void onError(final Throwable throwable, final boolean authenticationError) {
            handleDataLoadingError(throwable, authenticationError, callImei);
        }
    }

    private class DataLoadingSuccessAction implements Action1<List<CallWithTimers>> {
        private final String callImei;

        public DataLoadingSuccessAction(String callImei) {
            this.callImei = callImei;
        }

        @Override
        public void call(final List<CallWithTimers> callWithTimers) {
            handleDataLoadingSuccess(callWithTimers, callImei);
        }
    }

    /**
     * Counts tries for one wake-up and is shared by the takeUntil predicate and the success
     * action. Each pollUntilCallIsAwake creates a new one, so each wake-up starts from zero, and
     * hasReachedMax turns true at the 24th increment.
     */
    private static class DataPollingTries {
        private int maxTries = MAX_WAKE_UP_TRIES;
        private int tries = 0;

        public int getTries() {
            return tries;
        }

        public boolean hasReachedMax() {
            return tries >= maxTries;
        }

        public void incrementTries() {
            tries++;
        }
    }

    /**
     * While the call still sleeps, intermediate lists are ignored, so the screen sees nothing
     * until the call is awake or the tries run out; without a tries object, the first sleeping
     * list already counts as failure.
     */
    private class WakeUpDataLoadingSuccessAction implements Action1<List<CallWithTimers>> {
        private DataPollingTries dataPollingTries;

        private final String callImei;

        public WakeUpDataLoadingSuccessAction(String callImei) {
            this.callImei = callImei;
        }

        @Override
        public void call(List<CallWithTimers> callWithTimers) {
            if (doesCallRequireWakeUp(callWithTimers, callImei)) {
                // Still asleep: only give up once the polling tries are used up
                if (dataPollingTries == null || dataPollingTries.hasReachedMax()) {
                    handleDataLoadingError(new Throwable("Device not waking up"), false, callImei);
                }
            } else {
                handleDataLoadingSuccess(callWithTimers, callImei);
            }
        }

        public WakeUpDataLoadingSuccessAction setDataPollingTries(final DataPollingTries dataPollingTries) {
            this.dataPollingTries = dataPollingTries;
            return this;
        }
    }
}
