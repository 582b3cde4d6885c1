/*
 * Robolectric tests of the web page screen: settings() opens the home screen in demo mode and
 * waits for the settings entries, and page() clicks an entry and starts the intent that the click
 * recorded. With a network, the imprint page loads the online URL. Its WebViewClient keeps that
 * URL and the offline URL inside the WebView and hands any other link to a browser, if one
 * resolves. A load error swaps the WebView for the error view. Without a network, the imprint
 * falls back to its offline page, while the privacy entry loads nothing and shows the error view.
 */
package de.solnovik.easystart.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import de.solnovik.easystart.AppHost;
import de.solnovik.easystart.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The web page screen, opened from the settings page's entries (demo mode). */
@RunWith(RobolectricTestRunner.class)
public class WebviewJobTest {

    /**
     * JUnit runs this after each test, whether or not the test passed.
     */
    @After
    public void tearDown() {
        AppHost.closeAll();
    }

    /** Opens the settings page. */
    private static Activity settings() {
        AppHost.useDemoMode();
        Activity home = AppHost.openHome(2);
        // page() clicks entries on this activity, so the imprint entry must be shown first; 10000
        // is the limit passed to runUntil.
        AppHost.runUntil(() -> home.findViewById(R.id.btn_settings_impressum).isShown(), 10000);
        return home;
    }

    /** Taps the settings entry and starts the page it asks for. */
    private static Activity page(Activity home, int entry) {
        home.findViewById(entry).performClick();
        // getNextStartedActivity removes the intent that the click recorded from Robolectric's
        // queue, so each call to page() consumes exactly one started intent.
        return AppHost.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static WebView webView(Activity page) {
        return page.findViewById(R.id.webview);
    }

    @Test
    public void withANetworkTheOnlinePageLoadsAndOtherLinksGoToTheBrowser() {
        Activity page = page(settings(), R.id.btn_settings_impressum);
        // The cast is needed because getSupportActionBar exists only on AppCompatActivity.
        assertEquals("Imprint", ((AppCompatActivity) page).getSupportActionBar().getTitle());
        String online = page.getString(R.string.SETTINGS_AGB);
        // The shadow's getLastLoadedUrl is the URL most recently passed to loadUrl, so this shows
        // the online page was chosen while a network is present.
        assertEquals(online, shadowOf(webView(page)).getLastLoadedUrl());

        WebViewClient client = shadowOf(webView(page)).getWebViewClient();
        // A false return lets the WebView load the URL itself.
        assertFalse(client.shouldOverrideUrlLoading(webView(page), online));
        assertFalse(client.shouldOverrideUrlLoading(webView(page), page.getString(R.string.SETTINGS_AGB_OFFLINE)));
        String other = "https://elsewhere.example/page";
        // Without a browser the link is dropped.
        assertTrue(client.shouldOverrideUrlLoading(webView(page), other));
        // Null confirms that no intent was recorded while no activity could handle the link.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser.example";
        browser.activityInfo.name = "Browser";
        // The registration matches this exact ACTION_VIEW intent and URI, so the next call finds a
        // handler for the link.
        shadowOf(page.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(other)), browser);
        // The return is true again, but this time a browser intent is recorded.
        assertTrue(client.shouldOverrideUrlLoading(webView(page), other));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(other, opened.getDataString());

        // This simulates a failed host lookup for the online page.
        client.onReceivedError(webView(page), WebViewClient.ERROR_HOST_LOOKUP, "lookup failed", online);
        assertEquals(View.VISIBLE, page.findViewById(R.id.view_error_message).getVisibility());
        assertEquals(View.GONE, webView(page).getVisibility());
    }

    @Test
    public void withoutANetworkTheOfflinePageLoadsOrTheErrorShows() {
        Activity home = settings();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info is how getActiveNetworkInfo reports no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        Activity imprint = page(home, R.id.btn_settings_impressum);
        assertEquals(imprint.getString(R.string.SETTINGS_AGB_OFFLINE), shadowOf(webView(imprint)).getLastLoadedUrl());
        assertEquals(View.GONE, imprint.findViewById(R.id.view_error_message).getVisibility());

        Activity privacy = page(home, R.id.btn_settings_privacy);
        // The privacy entry has no offline fallback: nothing is loaded, and the error view shows
        // in its place.
        assertNull(shadowOf(webView(privacy)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, privacy.findViewById(R.id.view_error_message).getVisibility());
        assertEquals(View.GONE, webView(privacy).getVisibility());
    }
}
