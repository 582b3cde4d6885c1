/*
 * Drives a login screen: the login button validates the trimmed email and password, then
 * subscribes to the session controller's login call and handles the result on the main thread.
 * Validation chooses demo or normal mode and, through hideErrorViewAndSetDemoMode, rebuilds the
 * injection graph and injects this activity again before the request is built, so the request uses
 * the controller for the chosen mode. Success opens the home screen, marks the session as logged
 * in and closes this screen. Failure shows an error message that depends on network availability.
 * Back and the toolbar home button both go through handleBackBehaviour.
 */
package de.solnovik.easystart.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;

import androidx.core.app.NavUtils;

import de.solnovik.easystart.R;
import de.solnovik.easystart.core.BaseActivity;
import de.solnovik.easystart.core.BaseApplication;
import de.solnovik.easystart.core.baselayout.ToolbarBehaviour;
import de.solnovik.easystart.databinding.ActivityLoginBinding;
import de.solnovik.easystart.demo.DemoController;
import de.solnovik.easystart.injection.Injector;
import de.solnovik.easystart.session.SessionController;
import de.solnovik.easystart.utils.IntentUtils;
import de.solnovik.easystart.utils.NetworkUtil;
import de.solnovik.easystart.utils.RxJavaUtils;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class LoginActivity extends BaseActivity<ToolbarBehaviour, ActivityLoginBinding> {

    /**
     * Both injected fields are set in onCreate and set again each time checkInputs passes, so code
     * running after checkInputs sees the instances from the rebuilt graph.
     */
    @Inject
    DemoController demoController;

    @Inject
    SessionController sessionController;

    /**
     * Holds the login request in flight; it is released before each new request and in onDestroy.
     */
    private Subscription subscriptionLogin;

    /**
     * Back skips the default behaviour and leaves the same way as the toolbar home button.
     */
    @Override
    public void onBackPressed() {
        handleBackBehaviour();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow is consumed here by returning true, so the base class does not handle it as
        // well.
        if (android.R.id.home == item.getItemId()) {
            handleBackBehaviour();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected Class<ToolbarBehaviour> getBaseLayoutBehaviour() {
        return ToolbarBehaviour.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before the click listeners are attached, so sessionController is set
        // before any login click can reach it.
        Injector.getApplicationComponent().inject(this);
        initClickListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxJavaUtils.unsubscribe(subscriptionLogin);
    }

    void onLoginClick() {
        // checkInputs may switch demo mode and re-inject this activity, so it must run before
        // sessionController is read below.
        if (!checkInputs()) {
            return;
        }
        String userName = getInputEmail();
        String password = getInputPassword();

        binding.loading.show();

        // The previous subscription is released first; overwriting the field without this would
        // leave the earlier request with no handle to cancel it.
        RxJavaUtils.unsubscribe(subscriptionLogin);
        // Results are moved to the main thread because both actions change views.
        subscriptionLogin = sessionController.login(userName, password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnSuccessAction(), new OnErrorAction());
    }

    void onResetClick() {
        // Passes the current trimmed email, which may be empty, to the reset screen.
        startActivity(IntentUtils.buildResetPasswordActivity(getApplicationContext(), getInputEmail()));
    }

    private void initClickListeners() {
        binding.btnLogin.setOnClickListener(view -> onLoginClick());
        binding.btnReset.setOnClickListener(view -> onResetClick());
    }

    private boolean checkInputs() {
        String userName = getInputEmail();
        String password = getInputPassword();
        // The input error text is set before the checks, so each false return below only has to
        // make the view visible.
        binding.viewErrorMessage.setErrorMessage(R.string.LOGIN_ERROR_INPUT);

        // Emptiness is tested after trimming, so a password made only of spaces fails here.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            binding.viewErrorMessage.setVisibility(View.VISIBLE);
            return false;
        }

        // Demo credentials are accepted before the email format check
        if (DemoController.isValidDemoLogin(userName, password)) {
            hideErrorViewAndSetDemoMode(true);
            return true;
        }

        // The email pattern must match the whole string; any extra text around the address makes
        // it fail and shows the error.
        if (!Patterns.EMAIL_ADDRESS.matcher(userName).matches()) {
            binding.viewErrorMessage.setVisibility(View.VISIBLE);
            return false;
        } else {
            // A valid normal login also passes through the mode switch, which turns demo mode off
            // and rebuilds the graph.
            hideErrorViewAndSetDemoMode(false);
        }
        return true;
    }

    private String getInputEmail() {
        // getText can be null, so this falls back to an empty string; otherwise surrounding
        // whitespace is trimmed, for example " x " becomes "x".
        return binding.txtEmail.getText() != null ? binding.txtEmail.getText().toString().trim() : "";
    }

    private String getInputPassword() {
        return binding.txtPassword.getText() != null ? binding.txtPassword.getText().toString().trim() : "";
    }

    private void handleBackBehaviour() {
        // The handled authorization error is reset on both exit paths, back and the up arrow.
        sessionController.resetHandledAuthorizationError();
        Intent upIntent = NavUtils.getParentActivityIntent(this);
        // getParentActivityIntent returns null when no parent is declared, and then the screen
        // only finishes. Otherwise NEW_TASK together with CLEAR_TASK discards the current task, so
        // the parent becomes its only activity.
        if (upIntent != null) {
            upIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(upIntent);
        }
        finish();
    }

    private void hideErrorViewAndSetDemoMode(boolean demoMode) {
        demoController.setDemoMode(demoMode);
        binding.viewErrorMessage.setVisibility(View.GONE);

        // Rebuild the injection graph so the dependencies of the chosen mode are used, also when a
        // graph built for demo mode is still in place. After the graph is rebuilt, this activity
        // is injected again so its fields point at the new graph. Without that, the login at
        // onLoginClick would still use the previous sessionController.
        Injector.init((BaseApplication) getApplication());
        Injector.getApplicationComponent().inject(this);
    }

    private class OnSuccessAction implements Action1<Void> {

        @Override
        public void call(Void empty) {
            // The home screen is started before the session is marked as logged in and this screen
            // finishes.
            startActivity(IntentUtils.buildHomeActivityIntent(getApplicationContext()));
            binding.loading.hide();
            sessionController.setLoggedIn(true);
            finish();
        }
    }

    private class OnErrorAction implements Action1<Throwable> {

        @Override
        public void call(Throwable throwable) {
            // The log tag is the inner class's simple name, "OnSuccessAction" or "OnErrorAction",
            // not the activity's name.
            Log.e(this.getClass().getSimpleName(), throwable.getMessage(), throwable);
            binding.loading.hide();
            int errorMessageId = R.string.LOGIN_ALERT_ERR_MESSAGE;
            // Connectivity is checked when the error arrives, not when the request was sent.
            if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
                errorMessageId = R.string.NO_INTERNET_CONNECTION_ERROR;
            }
            binding.viewErrorMessage.setErrorMessage(errorMessageId);
            binding.viewErrorMessage.setVisibility(View.VISIBLE);
            sessionController.setLoggedIn(false);
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_login;
    }
}
