/*
 * Every method is static and returns a new Intent without starting it, so the caller decides when
 * to launch. Screens inside the app are named by class, with their inputs put as extras under the
 * target activity's own keys, while web addresses become ACTION_VIEW intents that any browser can
 * handle. buildOpenWebAppIntent reuses buildBrowserIntent with the address from string resources.
 */
package de.solnovik.easystart.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import de.solnovik.easystart.R;
import de.solnovik.easystart.home.HomeActivity;
import de.solnovik.easystart.login.LoginActivity;
import de.solnovik.easystart.login.ResetPasswordActivity;
import de.solnovik.easystart.timer.editing.TimerEditActivity;
import de.solnovik.easystart.webview.WebviewActivity;
import de.solnovik.easystart.welcome.WelcomeActivity;

/**
 * Builds the intents that open the app's screens and external pages.
 */
public class IntentUtils {

    public static Intent buildBrowserIntent(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    public static Intent buildHomeActivityIntent(Context context) {
        return new Intent(context, HomeActivity.class);
    }

    public static Intent buildLoginActivityIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    public static Intent buildOpenWebAppIntent(Context context) {
        return buildBrowserIntent(context.getString(R.string.web_app_url));
    }

    /**
     * The e-mail is prefilled on the reset screen.
     */
    public static Intent buildResetPasswordActivity(Context context, String email) {
        // The reset screen reads the address back under EXTRA_EMAIL; a null email is stored as a
        // null extra.
        return new Intent(context, ResetPasswordActivity.class)
                .putExtra(ResetPasswordActivity.EXTRA_EMAIL, email);
    }

    /**
     * Opens a web page: the online URL with a network, else the offline one; only the allowed URLs
     * are loaded inside the app.
     */
    public static Intent buildSettingItemsActivityIntent(Context context, String title, String onlineUrl,
                                                         String offlineUrl, boolean showPageTitle,
                                                         String... allowedUrls) {
        // allowedUrls is stored as a String array; when no varargs are passed it is an empty
        // array, not null.
        Intent intent = new Intent(context, WebviewActivity.class)
                .putExtra(WebviewActivity.EXTRA_ONLINE_URL, onlineUrl)
                .putExtra(WebviewActivity.EXTRA_OFFLINE_URL, offlineUrl)
                .putExtra(WebviewActivity.EXTRA_ALLOWED_URLS, allowedUrls);
        // Without showPageTitle no EXTRA_TITLE is put, so the title argument is ignored and the
        // activity finds the extra absent.
        if (showPageTitle) {
            intent.putExtra(WebviewActivity.EXTRA_TITLE, title);
        }
        return intent;
    }

    public static Intent buildTimerEditIntent(Context context, String imei, int timerSlot) {
        // The edit screen gets both the imei and the slot to edit, the slot as an int extra.
        return new Intent(context, TimerEditActivity.class)
                .putExtra(TimerEditActivity.EXTRA_IMEI, imei)
                .putExtra(TimerEditActivity.EXTRA_TIMER_SLOT, timerSlot);
    }

    public static Intent buildWelcomeActivityIntent(Context context) {
        return new Intent(context, WelcomeActivity.class);
    }
}
