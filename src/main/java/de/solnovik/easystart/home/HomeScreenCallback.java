/*
 * Contract between the home fragments and their host: it starts a pull-to-refresh for an IMEI,
 * exposes streams of periodic and refresh results, and reports and publishes calls whose local
 * timers changed.
 */
package de.solnovik.easystart.home;

import de.solnovik.easystart.call.Call;
import de.solnovik.easystart.call.CallWithTimers;

import java.util.List;

import rx.Observable;

public interface HomeScreenCallback {
    public void fetchDataForPullToRefresh(final String callImei);

    public Observable<Call> getLocalTimersUpdatedSubject();

    public Observable<HomeDataLoadingResult<List<CallWithTimers>>> getCallTimerData();

    public Observable<HomeDataLoadingResult<List<CallWithTimers>>> getPullToRefreshData();

    public void onLocalTimersUpdated(final Call call);
}
