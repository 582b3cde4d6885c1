/*
 * Wraps the timer web service in RxJava streams that turn web timer payloads into Timer objects
 * and back. Reads convert through TimerHelper.buildTimer, either one timer or each array element
 * via mapTimerWebToTimer. Each read then gets extra data attached: capabilities fetched by a
 * second request, or an editing flag taken from the owning call. Writes convert with
 * TimerHelper.buildTimerWeb and chain a state update after the save. Every public Observable is
 * subscribed on the IO scheduler, and getTimersForCallSync gives a synchronous variant that shares
 * the same array-to-list mapping.
 */
package de.solnovik.easystart.timer;

import androidx.core.util.Pair;

import de.solnovik.easystart.call.Call;
import de.solnovik.easystart.session.rx.DefaultMapFunction;
import de.solnovik.easystart.session.rx.DefaultSyncCallResponseAction;
import de.solnovik.easystart.webservice.timer.TimerCapabilityWeb;
import de.solnovik.easystart.webservice.timer.TimerService;
import de.solnovik.easystart.webservice.timer.TimerWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class TimerBO {

    private final TimerService timerService;

    public TimerBO(TimerService timerService) {
        this.timerService = timerService;
    }

    /**
     * Issues two requests in sequence: first the timer for the slot, then, only after it has been
     * built, the capability list for the same IMEI, which is merged into that Timer instance
     * before it is emitted.
     */
    public Observable<Timer> getTimerWithCapabilities(final String imei, final int slot) {
        return timerService.getTimer(imei, slot)
                .map(new DefaultMapFunction<TimerWeb, Timer>(TimerWeb.class) {
                    @Override
                    public Timer map(TimerWeb timerWeb) {
                        return TimerHelper.buildTimer(timerWeb);
                    }
                })
                .flatMap(new Func1<Timer, Observable<Timer>>() {
                    @Override
                    public Observable<Timer> call(Timer timer) {
                        return addCapabilitiesToTimer(imei, timer);
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Editing is enabled on each timer only while the call is not expired, so timers of an expired
     * call are emitted read-only.
     */
    public Observable<List<Timer>> getTimersForCall(final Call call) {
        return timerService.getTimersOfCall(call.getImei())
                .map(new DefaultMapFunction<TimerWeb[], List<Timer>>(TimerWeb[].class) {
                    @Override
                    public List<Timer> map(TimerWeb[] timersWeb) {
                        return mapTimerWebToTimer(timersWeb);
                    }
                })
                .doOnNext(new Action1<List<Timer>>() {
                    @Override
                    public void call(List<Timer> timers) {
                        updateEnabledState(call, timers);
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    private void updateEnabledState(Call call, List<Timer> timers) {
        for (Timer timer : timers) {
            timer.setEditingEnabled(!call.isExpired());
        }
    }

    /**
     * Synchronous counterpart of getTimersForCall that runs on the caller's thread and never sets
     * the editing flag.
     */
    public List<Timer> getTimersForCallSync(String imei) {
        Response response = timerService.getTimersOfCallSync(imei);
        return new GetTimersSyncTransformator().transformResponse(response);
    }

    /**
     * A null array yields null rather than an empty list; otherwise elements are converted in
     * order, so the list has the input's length.
     */
    private static List<Timer> mapTimerWebToTimer(TimerWeb[] timersWeb) {
        if (timersWeb == null) {
            return null;
        }

        List<Timer> timers = new ArrayList<>(timersWeb.length);
        for (TimerWeb timerWeb : timersWeb) {
            timers.add(TimerHelper.buildTimer(timerWeb));
        }

        return timers;
    }

    /**
     * Runs getTimersForCall for every call through flatMap, waits for all of them with toList, and
     * keys the results by IMEI. An empty call list yields an empty map, and an error from any call
     * fails the whole stream. If two calls share an IMEI, the result that arrives last wins, since
     * flatMap does not keep input order.
     */
    public Observable<Map<String, List<Timer>>> getTimersForCalls(List<Call> calls) {
        return Observable.from(calls)
                .flatMap(new Func1<Call, Observable<Pair<Call, List<Timer>>>>() {
                    @Override
                    public Observable<Pair<Call, List<Timer>>> call(Call call) {
                        return getTimersForCall(call)
                                .flatMap(new Func1<List<Timer>, Observable<Pair<Call, List<Timer>>>>() {
                                    @Override
                                    public Observable<Pair<Call, List<Timer>>> call(List<Timer> timers) {
                                        return Observable.just(new Pair<>(call, timers));
                                    }
                                });
                    }
                })
                .toList()
                .map(new Func1<List<Pair<Call, List<Timer>>>, Map<String, List<Timer>>>() {
                    @Override
                    public Map<String, List<Timer>> call(List<Pair<Call, List<Timer>>> pairs) {
                        Map<String, List<Timer>> timersPerCall = new HashMap<>();

                        for (Pair<Call, List<Timer>> pair : pairs) {
                            timersPerCall.put(pair.first.getImei(), pair.second);
                        }

                        return timersPerCall;
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * The save response is discarded: once the save emits, the active flag goes out as a separate
     * request and only that second response reaches the subscriber. If the save fails, the state
     * update is never sent.
     */
    public Observable<Response> saveTimer(final String imeiOfCall, final Timer timer) {
        final TimerWeb timerWeb = TimerHelper.buildTimerWeb(timer);
        return timerService.saveTimer(imeiOfCall, timer.getProgrammingSlot(), timerWeb)
                .flatMap(new Func1<Response, Observable<Response>>() {
                    @Override
                    public Observable<Response> call(Response response) {
                        return updateTimerState(imeiOfCall, timer.getProgrammingSlot(), timer.isActive());
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    public Observable<Response> updateTimerState(final String imeiOfCall, final int programmingSlot,
                                                 boolean active) {
        return timerService.updateTimerState(imeiOfCall, programmingSlot, active, "")
                .subscribeOn(Schedulers.io());
    }

    /**
     * Capabilities are fetched per device, not per slot; TimerHelper keeps only those that match
     * the timer's selected heater.
     */
    private Observable<Timer> addCapabilitiesToTimer(final String imei, final Timer timer) {
        return timerService.getTimerCapabilities(imei)
                .map(new DefaultMapFunction<TimerCapabilityWeb[], Timer>(TimerCapabilityWeb[].class) {
                    @Override
                    public Timer map(TimerCapabilityWeb[] timerCapabilities) {
                        return TimerHelper.addCapabilitiesToTimer(timer, timerCapabilities);
                    }
                });
    }

    /**
     * Hands the TimerWeb[] class token to DefaultSyncCallResponseAction, then reuses
     * mapTimerWebToTimer so sync and async reads build the same lists.
     */
    private static class GetTimersSyncTransformator
            extends DefaultSyncCallResponseAction<TimerWeb[], List<Timer>> {

        public GetTimersSyncTransformator() {
            super(TimerWeb[].class);
        }

        @Override
        public List<Timer> transform(TimerWeb[] data) {
            return mapTimerWebToTimer(data);
        }

    }

}
