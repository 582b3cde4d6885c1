/*
 * Keeps the login session as an auth token and a logged-in flag in SharedPreferences, and copies
 * the token into the shared request interceptor that other web calls use. login and logout return
 * Observables that run on the io scheduler and, once subscribed, store or clear the token. Error
 * handlers call handleOnlyAuthenticationError, which clears the session and opens the login screen
 * on authorization failures. The handledAuthorizationError flag stops that screen from opening
 * again until a login returns data or resetHandledAuthorizationError clears it.
 */
package de.solnovik.easystart.session;

import android.app.Activity;
import android.content.SharedPreferences;

import de.solnovik.easystart.data.repository.CallRepository;
import de.solnovik.easystart.demo.DemoController;
import de.solnovik.easystart.session.rx.DefaultMapFunction;
import de.solnovik.easystart.utils.IntentUtils;
import de.solnovik.easystart.webservice.authenticate.AuthenticateService;
import de.solnovik.easystart.webservice.authenticate.AuthenticationData;
import de.solnovik.easystart.webservice.http.DefaultRequestInterceptor;

import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SessionController {
    private static final String KEY_AUTH_TOKEN = "Auth-Token";
    private static final String LOGGED_IN = "loggedIn";

    private static final int HTTP_STATUS_UNAUTHORIZED = 401;

    private final AuthenticateService authenticateService;
    private final DefaultRequestInterceptor requestInterceptor;
    private final SharedPreferences sharedPreferences;
    private final DemoController demoController;
    private final CallRepository callRepository;
    private boolean handledAuthorizationError;

    /**
     * The checks run in order. A non-Retrofit error never counts, and demo mode never counts. Any
     * Retrofit error while logged out counts. When logged in, only an HTTP 401 response counts.
     * Example: a network failure with no response gives false while logged in and true while
     * logged out.
     */
    public static boolean isAuthorizationError(Throwable throwable, boolean demoMode, boolean loggedIn) {
        //noinspection SimplifiableIfStatement
        if (!(throwable instanceof RetrofitError)) {
            return false;
        }

        if (demoMode) {
            return false;
        }

        if (!loggedIn) {
            return true;
        }

        RetrofitError retrofitError = (RetrofitError) throwable;
        if (retrofitError.getResponse() == null) {
            return false;
        }

        return HTTP_STATUS_UNAUTHORIZED == retrofitError.getResponse().getStatus();
    }

    public SessionController(AuthenticateService authenticateService, DefaultRequestInterceptor requestInterceptor, SharedPreferences sharedPreferences, DemoController demoController, CallRepository callRepository) {
        this.authenticateService = authenticateService;
        this.requestInterceptor = requestInterceptor;
        this.sharedPreferences = sharedPreferences;
        this.demoController = demoController;
        this.callRepository = callRepository;
        handledAuthorizationError = false;
        // Seeds the interceptor with the stored token, or with an empty string when none is saved,
        // so requests made right after construction carry it.
        initAuthTokenFromPreferences();
    }

    public boolean handleOnlyAuthenticationError(Activity activity, Throwable throwable) {
        if(!isAuthorizationError(throwable, demoController.isDemoMode(), isLoggedIn())) {
            return false;
        }

        // Every authorization error clears the session. The login activity starts only for the
        // first one, so several requests that fail together open a single login screen.
        clearSession();

        if (!handledAuthorizationError) {
            handledAuthorizationError = true;
            activity.startActivity(IntentUtils.buildLoginActivityIntent(activity.getApplicationContext()));
        }

        return true;
    }

    public boolean hasUserCredentials() {
        return sharedPreferences.contains(KEY_AUTH_TOKEN);
    }

    public boolean isLoggedIn() {
        return sharedPreferences.getBoolean(LOGGED_IN, false);
    }

    public void setLoggedIn(boolean loggedIn) {
        sharedPreferences.edit().putBoolean(LOGGED_IN, loggedIn).apply();
    }

    public Observable<Void> login(String username, String password) {
        // UpdateSessionInformation parses the response as AuthenticationData and stores it. The
        // Observable emits null and makes the request on the io scheduler.
        return authenticateService.login(username, password, "")
                .map(new UpdateSessionInformation())
                .subscribeOn(Schedulers.io());
    }

    public Observable<Void> logout() {
        return authenticateService.logout()
                .onErrorReturn(new Func1<Throwable, Response>() {
                    @Override
                    public Response call(Throwable throwable) {
                        return null;
                    }
                })
                .map(new Func1<Response, Void>() {
                    @Override
                    public Void call(Response response) {
                        clearSession();
                        return null;
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    public void resetHandledAuthorizationError() {
        handledAuthorizationError = false;
    }

    private void clearSession() {
        sharedPreferences.edit().remove(KEY_AUTH_TOKEN).apply();
        callRepository.clearSelectedHeaterImei();
        // Removing the stored token makes hasUserCredentials false. The logged-in flag is not
        // changed here.
        requestInterceptor.setEscwAuthToken(null).setEscwConversationId(null);
    }

    private void initAuthTokenFromPreferences() {
        String authToken = sharedPreferences.getString(KEY_AUTH_TOKEN, "");
        requestInterceptor.setEscwAuthToken(authToken);
    }

    private class UpdateSessionInformation extends DefaultMapFunction<AuthenticationData, Void> {
        public UpdateSessionInformation() {
            super(AuthenticationData.class);
        }

        @Override
        public Void map(AuthenticationData result) {
            if (result != null) {
                // commit() writes synchronously here, unlike apply() elsewhere, so the token is
                // saved before the interceptor is updated. A null result leaves the session as it
                // was.
                sharedPreferences.edit().putString(KEY_AUTH_TOKEN, result.getToken()).commit();
                requestInterceptor.setEscwAuthToken(result.getToken());
                handledAuthorizationError = false;
            }

            return null;
        }
    }
}
