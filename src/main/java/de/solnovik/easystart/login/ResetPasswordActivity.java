/*
 * Shows a password reset form whose email field can be prefilled on first creation from the
 * EXTRA_EMAIL intent extra. The reset button validates the email, shows a loading indicator and
 * sends a User built from the raw field text to the reset service, running the call on the io
 * scheduler and handling the result on the main thread. Success shows a confirmation toast and
 * closes the screen. Failure hides the indicator and shows a failure toast but keeps the form
 * open. The pending request is released in onPause and before each new request.
 */
package de.solnovik.easystart.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;

import de.solnovik.easystart.R;
import de.solnovik.easystart.core.BaseActivity;
import de.solnovik.easystart.core.baselayout.ToolbarBehaviour;
import de.solnovik.easystart.databinding.ActivityResetPasswordBinding;
import de.solnovik.easystart.injection.Injector;
import de.solnovik.easystart.utils.RxJavaUtils;
import de.solnovik.easystart.utils.ToastUtil;
import de.solnovik.easystart.utils.ui.ViewsUtils;
import de.solnovik.easystart.webservice.user.ResetPasswordService;
import de.solnovik.easystart.webservice.user.User;

import javax.inject.Inject;

import retrofit.client.Response;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ResetPasswordActivity extends BaseActivity<ToolbarBehaviour, ActivityResetPasswordBinding> {

    /**
     * Key of the optional string extra that is read on first creation to prefill the email field.
     */
    public static final String EXTRA_EMAIL = "extra_email";

    @Inject
    ResetPasswordService resetPasswordService;

    private Subscription subscriptionReset;

    @Override
    protected Class<ToolbarBehaviour> getBaseLayoutBehaviour() {
        return ToolbarBehaviour.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.getApplicationComponent().inject(this);
        // savedInstanceState is passed so the extra is applied only on first creation and not
        // again after recreation.
        readEmailAddressFromIntent(savedInstanceState);
        initClickListeners();
    }

    @Override
    protected void onPause() {
        super.onPause();
        RxJavaUtils.unsubscribe(subscriptionReset);
    }

    void onResetPasswordClick(View view) {
        if (checkInputs()) {
            binding.loading.show();
            // The text is sent untrimmed, exactly as checkInputs validated it.
            sendResetPasswordRequest(binding.txtEmail.getText().toString());
        }
    }

    void initClickListeners() {
        binding.btnReset.setOnClickListener(this::onResetPasswordClick);
    }

    private boolean checkInputs() {
        // A null or empty field shows the error view and returns early, without testing the email
        // pattern.
        if (binding.txtEmail.getText() == null || TextUtils.isEmpty(binding.txtEmail.getText().toString())) {
            binding.viewErrorMessage.setVisibility(View.VISIBLE);
            return false;
        }

        boolean isEmailValid = Patterns.EMAIL_ADDRESS.matcher(binding.txtEmail.getText().toString()).matches();
        ViewsUtils.show(binding.viewErrorMessage)
                .onlyIf(!isEmailValid);

        return isEmailValid;
    }

    private void readEmailAddressFromIntent(Bundle savedInstanceState) {
        // All three conditions must hold: a restored instance, a missing intent or a missing extra
        // each leave the field unchanged.
        if (savedInstanceState == null && getIntent() != null && getIntent().hasExtra(EXTRA_EMAIL)) {
            binding.txtEmail.setText(getIntent().getStringExtra(EXTRA_EMAIL));
        }
    }

    private void sendResetPasswordRequest(String email) {
        RxJavaUtils.unsubscribe(subscriptionReset);
        // The request is subscribed on the io scheduler and observed on the main thread because
        // both actions update views.
        User user = new User(email);
        subscriptionReset = resetPasswordService.resetPassword(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnSuccessAction(), new OnErrorAction());
    }

    private class OnSuccessAction implements Action1<Response> {

        @Override
        public void call(Response response) {
            binding.loading.hide();
            ToastUtil.INSTANCE.show(ResetPasswordActivity.this, getString(R.string.PASSWORD_RESET_OK));
            finish();
        }
    }

    private class OnErrorAction implements Action1<Throwable> {

        @Override
        public void call(Throwable throwable) {
            // The log tag is the inner class's simple name, "OnErrorAction".
            Log.e(this.getClass().getSimpleName(), throwable.getMessage(), throwable);
            binding.loading.hide();
            // Unlike success, failure does not finish the activity, so the user can correct the
            // email and try again.
            ToastUtil.INSTANCE.show(ResetPasswordActivity.this, getString(R.string.PASSWORD_RESET_FAIL));
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_reset_password;
    }
}
