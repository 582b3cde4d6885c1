/*
 * Shows the splash layout, then opens the welcome screen and finishes itself once a 1.5 second
 * timer fires. The timer is started in onResume and cancelled in onPause. Leaving the screen
 * before it fires therefore launches nothing, and returning restarts the full delay.
 */
package de.solnovik.easystart.welcome;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import de.solnovik.easystart.R;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SplashScreenActivity extends AppCompatActivity {
    /**
     * Delay in milliseconds before the welcome screen is opened.
     */
    private static final long DELAY_TIME = 1500L;

    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The null check covers a pause that happens before the first resume has created a
        // subscription.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        subscription = startDelayedWelcomeScreen();
    }

    private Subscription startDelayedWelcomeScreen() {
        // observeOn moves the single timer emission to the main thread so the activity calls in
        // the callback run on the UI thread.
        return Observable
                .timer(DELAY_TIME, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        startActivity(new Intent(SplashScreenActivity.this, WelcomeActivity.class));
                        // Passing 0 for both animations makes the switch to the welcome screen
                        // happen without a transition.
                        overridePendingTransition(0, 0);
                        // Finishing removes the splash from the back stack, so Back from the
                        // welcome screen does not return here.
                        finish();
                    }
                });
    }
}
