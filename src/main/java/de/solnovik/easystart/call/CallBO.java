package de.solnovik.easystart.call;

import android.content.Context;
import android.util.Log;

import de.solnovik.easystart.session.rx.DefaultMapFunction;
import de.solnovik.easystart.session.rx.DefaultSyncCallResponseAction;
import de.solnovik.easystart.webservice.call.AdditionalInfoWeb;
import de.solnovik.easystart.webservice.call.CallService;
import de.solnovik.easystart.webservice.call.CallWeb;
import de.solnovik.easystart.webservice.heater.HeaterService;
import de.solnovik.easystart.webservice.heater.HeaterWeb;
import de.solnovik.easystart.webservice.heater.OperationSettingsWeb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit.client.Response;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Loads and updates calls through the call and heater services. Every returned Observable
 * subscribes on the io scheduler, except postAcknowledgeAllHeaterErrors, which is returned
 * unchanged.
 */
public class CallBO {

    public static final int REFRESH_INTERVAL_IN_SEC = 30;

    private final Context context;
    private final CallMapFunction callMapFunction;
    private final CallService callService;
    private final HeaterService heaterService;

    /**
     * Base data is always built. Call-level and heater details are applied only when the response
     * reports heaters.
     */
    private static Call mapCallWebToCall(final Context context, final CallWeb callWeb) {
        final Call call = CallHelper.buildCall(context, callWeb);

        if (callWeb.hasHeaters()) {
            CallHelper.updateCallWithCallInfo(call, callWeb);
            CallHelper.updateCallWithHeatersInfo(context, call, callWeb.getHeaters());
        }

        return call;
    }

    public CallBO(final Context context, final CallService callService, final HeaterService heaterService) {
        this.context = context;
        this.callService = callService;
        this.heaterService = heaterService;
        callMapFunction = new CallMapFunction(context);
    }

    /**
     * Returns a list of calls for the current user. Will do multiple subsequent calls and combines the result
     * to return the list of calls.
     *
     * @return Observable<List<Call>> of calls for the current user.
     */
    public Observable<List<Call>> getCallsForCurrentUser() {

        // The overview list only supplies IMEIs. Every call is then fetched again in full, one
        // after another, inside loadCallDetailsForCalls.
        return callService.getCallsForCurrentUser()
                .map(new DefaultMapFunction<CallWeb[], Call[]>(CallWeb[].class) {

                    @Override
                    public Call[] map(final CallWeb[] callOverviewWeb) {
                        final int callsCount = callOverviewWeb.length;
                        final Call[] callOverviews = new Call[callsCount];

                        for (int i = 0; i < callsCount; i++) {
                            callOverviews[i] = CallHelper.buildCall(context, callOverviewWeb[i]);
                        }

                        return callOverviews;
                    }
                })
                .flatMap(new Func1<Call[], Observable<List<Call>>>() {
                    @Override
                    public Observable<List<Call>> call(final Call[] calls) {
                        return loadCallDetailsForCalls(calls);
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Returns the details for the call with the given IMEI. Will perform separate service calls to get
     * additional details.
     *
     * @param imei
     *         the IMEI of the call
     *
     * @return an Observable for the Call with the given IMEI.
     */
    public Observable<Call> getSingleCall(final String imei) {

        // get additional information from server
        return callService.getSingleCall(CallService.FETCH_HEATER_FULL, imei)
                .map(callMapFunction)
                .switchMap(new Func1<Call, Observable<Call>>() {
                    @Override
                    public Observable<Call> call(final Call call) {
                        return callService.getAdditionalInfo(call.getImei())
                                .map(new AdditionalInfoMapFunction())
                                .map(new Func1<AdditionalInfo, Call>() {
                                    public Call call(AdditionalInfo additionalInfo) {
                                        // The same Call instance is mutated and re-emitted, not
                                        // copied.
                                        call.setAdditionalInfo(additionalInfo);
                                        return call;
                                    }
                                });
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Returns the call information synchronously. This must not be called on the UI thread, otherwise an
     * NetworkOnMainThreadException will be thrown by Android.
     *
     * @param imei
     *         the IMEI of the call
     *
     * @return the call for the given ID.
     */
    public Call getSingleCallSync(final String imei) {
        // Blocks on the network and runs in the caller's thread, which must not be the UI thread.
        return new GetCallSyncTransformator(context).transformResponse(callService.getSingleCallSync(CallService.FETCH_HEATER_FULL, imei));
    }

    /**
     * Updates the operation of a specific heater of a call.
     *
     * @param call
     *         the call with the heater to be updated
     * @param settings
     *         the new heater settings
     * @param address
     *         the address of the heater
     *
     * @return an observable with the last response from the backend.
     */
    public Observable<Call> updateOperationAndReturnNewCallState(final Call call,
            final Operation settings, final int address) {
        final OperationSettingsWeb operationSettingsWeb = new OperationSettingsWeb();

        // An infinite runtime (Integer.MIN_VALUE) is sent as null
        final Integer runtime = settings.getRuntimeInMinutes() != null && Call.RUNTIME_INFINITE_VALUE == settings.getRuntimeInMinutes()
                ? null
                : settings.getRuntimeInMinutes();

        operationSettingsWeb.setTargetTemperature(settings.getTargetTemperature());
        operationSettingsWeb.setRuntimeInMinutes(runtime);
        operationSettingsWeb.setOperationMode(settings.getOperationMode().getWebMode());
        // always set to null
        operationSettingsWeb.setComfortLevel(null);

        // The heater address is sent as the heater id in the request path.
        final String strHeaterId = Integer.toString(address);
        return heaterService
                .updateOperationOfHeater(call.getImei(), strHeaterId, operationSettingsWeb)
                .concatMap(new Func1<Response, Observable<? extends Call>>() {
                    @Override
                    public Observable<? extends Call> call(final Response response) {
                        return loadHeaterInfo(call, call.getImei(), strHeaterId);
                    }
                }).subscribeOn(Schedulers.io());
    }

    /**
     * Posts a empty temperature to wake up the Call.
     *
     * @param call
     *         the call that needs to be woken up
     *
     * @return the response from the calls webservice
     */
    public Observable<Response> wakeUpCall(final Call call) {
        return callService.postEmptyTempToWakeUp(call.getImei(), new Object()).subscribeOn(Schedulers.io());
    }

    private Observable<List<Call>> loadCallDetailsForCalls(final Call[] calls) {
        return Observable.create(new Observable.OnSubscribe<List<Call>>() {
            @Override
            public void call(final Subscriber<? super List<Call>> subscriber) {
                // A null array is reported as an empty list, not as an error.
                if (calls == null) {
                    subscriber.onNext(Collections.<Call>emptyList());
                    subscriber.onCompleted();
                    return;
                }

                final List<Call> fullCalls = new ArrayList<>(calls.length);
                for (final Call overview : calls) {
                    // Checked before each network round trip so that unsubscribing stops further
                    // requests.
                    if(subscriber.isUnsubscribed()) {
                        break;
                    }

                    // get call information from server
                    final Call call = getSingleCallSync(overview.getImei());
                    fullCalls.add(call);

                    // get additional information from server
                    AdditionalInfo additionalInfo = callService.getAdditionalInfo(overview.getImei())
                            .map(new AdditionalInfoMapFunction())
                            .subscribeOn(Schedulers.io())
                            .toBlocking()
                            .single();
                    call.setAdditionalInfo(additionalInfo);
                }

                // After an unsubscribe, the partly filled list is never emitted.
                if(subscriber.isUnsubscribed()) {
                    return;
                }

                subscriber.onNext(fullCalls);
                subscriber.onCompleted();
            }
        });
    }

    public Observable<Response> postAcknowledgeAllHeaterErrors(final String imei) {
        return callService.postAcknowledgeAllHeaterErrors(imei);
    }

    private static class CallMapFunction extends DefaultMapFunction<CallWeb, Call> {

        private final Context context;

        public CallMapFunction(final Context context) {
            super(CallWeb.class);
            this.context = context;
        }

        @Override
        public Call map(final CallWeb input) {
            return mapCallWebToCall(context, input);
        }

    }

    private static class GetCallSyncTransformator extends DefaultSyncCallResponseAction<CallWeb, Call> {

        private final Context context;

        public GetCallSyncTransformator(final Context context) {
            super(CallWeb.class);
            this.context = context;
        }

        @Override
        public Call transform(final CallWeb input) {
            return mapCallWebToCall(context, input);
        }
    }

    private static class UpdateCallWithHeaterDataFunction extends DefaultMapFunction<HeaterWeb, Call> {

        private final Call call;
        private final Context context;

        public UpdateCallWithHeaterDataFunction(final Call call, final Context context) {
            super(HeaterWeb.class);
            this.call = call;
            this.context = context;
        }

        @Override
        public Call map(final HeaterWeb singleHeaterWeb) {
            Log.d(getClass().getSimpleName(), "Loading Heater information.");
            // Wraps the single heater so the shared list-based update path builds it. The call
            // passed in is changed in place and returned; its other heaters are kept.
            final Call updated = new Call();
            CallHelper.updateCallWithHeatersInfo(context, updated, Collections.singletonList(singleHeaterWeb));
            final List<Heater> heaters = new ArrayList<>();
            for (int i = 0; i < call.getHeatersCount(); i++) {
                final Heater heater = call.getHeater(i);
                heaters.add(singleHeaterWeb.getAddress().equals(heater.getAddress()) ? updated.getHeater(0) : heater);
            }
            call.setHeaters(heaters);
            return call;
        }
    }

    private Observable<Call> loadHeaterInfo(final Call call, final String imei, final String heaterId) {
        return heaterService.getSingleHeater(imei, heaterId).map(new UpdateCallWithHeaterDataFunction(call, context));
    }

    private static class AdditionalInfoMapFunction extends DefaultMapFunction<AdditionalInfoWeb, AdditionalInfo> {

        public AdditionalInfoMapFunction() {
            super(AdditionalInfoWeb.class);
        }

        @Override
        public AdditionalInfo map(AdditionalInfoWeb input) {
            return AdditionalInfoConverter.toAdditionalInfo(input);
        }
    }

}
