/*
 * Welcome screen without a toolbar that routes the user onward. On creation it injects its
 * controllers and skips straight to home if stored credentials exist or demo mode is on. Otherwise
 * the button opens home when a session is logged in and login when it is not, and the text link
 * opens the web app. Every launch goes through a helper that shows a toast instead of letting
 * ActivityNotFoundException escape. Both the home and login routes finish this activity.
 */
package de.solnovik.easystart.welcome;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import de.solnovik.easystart.R;
import de.solnovik.easystart.core.BaseActivity;
import de.solnovik.easystart.core.baselayout.NoToolbarBehaviour;
import de.solnovik.easystart.databinding.ActivityWelcomeBinding;
import de.solnovik.easystart.demo.DemoController;
import de.solnovik.easystart.injection.Injector;
import de.solnovik.easystart.session.SessionController;
import de.solnovik.easystart.utils.IntentUtils;
import de.solnovik.easystart.utils.ToastUtil;

import javax.inject.Inject;

public class WelcomeActivity extends BaseActivity<NoToolbarBehaviour, ActivityWelcomeBinding> {
    @Inject
    DemoController demoController;
    @Inject
    SessionController sessionController;

    public void onLinkClick(View view) {
        startActivityWithErrorHandling(IntentUtils.buildOpenWebAppIntent(getApplicationContext()));
    }

    public void onLoginClick(View view) {
        if (sessionController.isLoggedIn()) {
            startHomeActivityAndFinish();
        } else {
            startLoginActivityAndFinish();
        }
    }

    void initClickListeners() {
        // These method references only read sessionController when clicked, which happens after
        // injection in onCreate has completed.
        binding.btnWelcome.setOnClickListener(this::onLoginClick);
        binding.txtWelcomeLink.setOnClickListener(this::onLinkClick);
    }

    @Override
    protected Class<NoToolbarBehaviour> getBaseLayoutBehaviour() {
        return NoToolbarBehaviour.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initClickListeners();

        // Injection must come before the next line, which reads both injected fields.
        Injector.getApplicationComponent().inject(this);
        // Reaching home here depends on hasUserCredentials, while the button checks isLoggedIn, so
        // the two tests can route differently.
        if (sessionController.hasUserCredentials() || demoController.isDemoMode()) {
            startHomeActivityAndFinish();
        }
    }

    private void startActivityWithErrorHandling(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The same URL-error message is shown when the home or login intent cannot be started.
            ToastUtil.INSTANCE.show(getApplicationContext(), getString(R.string.WELCOME_ERROR_OPEN_URL));
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_welcome;
    }

    private void startHomeActivityAndFinish() {
        startActivityWithErrorHandling(IntentUtils.buildHomeActivityIntent(getApplicationContext()));
        // finish runs even when the start failed and only a toast was shown.
        finish();
    }

    private void startLoginActivityAndFinish() {
        startActivityWithErrorHandling(IntentUtils.buildLoginActivityIntent(getApplicationContext()));
        finish();
    }
}
