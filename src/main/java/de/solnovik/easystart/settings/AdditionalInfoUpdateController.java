package de.solnovik.easystart.settings;

import de.solnovik.easystart.webservice.call.AdditionalInfoWeb;

import retrofit.client.Response;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.functions.Func1;

/**
 * POJO that controls the update flow to update api additional_info
 */
public class AdditionalInfoUpdateController {

    private final Observable<Boolean> userInputSource;
    private final Action1<Boolean> disableUi;
    private final Func1<Boolean, AdditionalInfoWeb> createRequestObject;
    private final Func1<AdditionalInfoWeb, Observable<Response>> sendToApi;
    private final Action0 unlockUi;
    private final Action1<Throwable> showError;

    /**
     * Wraps the callbacks in the stages of the update chain. onStart and setLoadingViewVisibility
     * together form the step that locks the UI before a request. setLoadingViewVisibility(false)
     * is the unlock step.
     */
    AdditionalInfoUpdateController(
            Observable<Boolean> userInputSource,
            final Action0 onStart,
            final Action1<Boolean> setLoadingViewVisibility,
            final Func1<Boolean, AdditionalInfoWeb> toRequestObject,
            final Func1<AdditionalInfoWeb, Observable<Response>> apiAction,
            final Action1<Throwable> onError) {
        this.userInputSource = userInputSource;
        this.disableUi = new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                // onStart runs before the loading view is shown, so the caller's disable step
                // always comes first.
                onStart.call();
                setLoadingViewVisibility.call(true);
            }
        };
        this.createRequestObject = new Func1<Boolean, AdditionalInfoWeb>() {
            @Override
            public AdditionalInfoWeb call(Boolean aBoolean) {
                return toRequestObject.call(aBoolean);
            }
        };
        this.sendToApi = new Func1<AdditionalInfoWeb, Observable<Response>>() {
            @Override
            public Observable<Response> call(AdditionalInfoWeb additionalInfoWeb) {
                return apiAction.call(additionalInfoWeb);
            }
        };
        this.unlockUi = new Action0() {
            @Override
            public void call() {
                setLoadingViewVisibility.call(false);
            }
        };
        this.showError = new Action1<Throwable>() {
            @Override
            public void call(Throwable error) {
                onError.call(error);
            }
        };
    }

    /**
     * Each value from the source locks the UI, becomes a request and is sent. flatMap lets several
     * requests be in flight at once. The loading view is hidden after each response and when the
     * chain ends. After an error the chain ends, and later input is not sent until subscribe() is
     * called again.
     */
    public Subscription subscribe() {
        return userInputSource
                .doOnNext(disableUi)
                .map(createRequestObject)
                .flatMap(sendToApi)
                .doOnNext(Actions.<Response>toAction1(unlockUi))
                .doOnTerminate(unlockUi)
                .doOnError(showError)
                .subscribe(Actions.empty(), Actions.empty()); // do nothing with the results.
    }
}
