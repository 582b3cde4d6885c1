/*
 * Rx error callback that first lets SessionController handle authorization failures for the given
 * activity. It then passes the error to the subclass with a flag that says whether it was an auth
 * error.
 */
package de.solnovik.easystart.session.rx;

import android.app.Activity;

import de.solnovik.easystart.injection.Injector;
import de.solnovik.easystart.session.SessionController;

import javax.inject.Inject;

import rx.functions.Action1;

public abstract class DefaultOnErrorAction implements Action1<Throwable> {
    private final Activity activity;

    @Inject
    SessionController sessionController;


    public DefaultOnErrorAction(Activity activity) {
        this.activity = activity;
        // Injection happens in the constructor, so sessionController is set before call can run.
        Injector.getApplicationComponent().inject(this);
    }

    @Override
    public final void call(Throwable throwable) {
        boolean authenticationError = sessionController.handleOnlyAuthenticationError(this.activity, throwable);
        onError(throwable, authenticationError);
    }

    public abstract void onError(Throwable throwable, boolean authorizationError);
}
