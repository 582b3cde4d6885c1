/*
 * Shows a web page in a WebView under a toolbar, configured entirely from intent extras: title,
 * online URL, optional offline fallback URL, a JavaScript switch and an optional list of URLs
 * allowed to open inside the view. With a network connection the online URL loads, otherwise the
 * offline one. With neither, or on a load error, an error message replaces the WebView. When an
 * allow list is given, links outside it go to an external browser.
 */
package de.solnovik.easystart.webview;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import de.solnovik.easystart.R;
import de.solnovik.easystart.core.BaseActivity;
import de.solnovik.easystart.core.baselayout.ToolbarBehaviour;
import de.solnovik.easystart.databinding.ActivityWebviewBinding;
import de.solnovik.easystart.utils.IntentUtils;
import de.solnovik.easystart.utils.NetworkUtil;

public class WebviewActivity extends BaseActivity<ToolbarBehaviour, ActivityWebviewBinding> {

    public static final String EXTRA_TITLE = "title";

    public static final String EXTRA_ONLINE_URL = "onlineUrl";

    public static final String EXTRA_OFFLINE_URL = "offlineUrl";

    public static final String EXTRA_ENABLE_JAVA_SCRIPT = "javaScript";

    public static final String EXTRA_ALLOWED_URLS = "allowedUrls";

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_webview;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts exactly like the back button.
        if (android.R.id.home == item.getItemId()) {
            onBackPressed();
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

        // prepare the params
        Intent intent = getIntent();
        String title = intent.getStringExtra(EXTRA_TITLE);
        String onlineUrl = intent.getStringExtra(EXTRA_ONLINE_URL);
        String offlineUrl = intent.getStringExtra(EXTRA_OFFLINE_URL);
        // JavaScript stays off unless the caller sets this extra to true.
        boolean enableJavaScript = intent.getBooleanExtra(EXTRA_ENABLE_JAVA_SCRIPT, false);
        String[] allowedUrls = intent.getStringArrayExtra(EXTRA_ALLOWED_URLS);

        // show title
        getSupportActionBar().setTitle(title);

        // Runs before loadUrl so the client and the JavaScript setting already apply to the first
        // page.
        initWebView(enableJavaScript, allowedUrls);

        if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            binding.webview.loadUrl(onlineUrl);
        } else if (!TextUtils.isEmpty(offlineUrl)) {
            binding.webview.loadUrl(offlineUrl);
        } else {
            showError();
        }
    }

    private void initWebView(boolean enableJavaScript, String[] allowedUrls) {
        // Transparent so the activity background shows wherever the page paints nothing.
        binding.webview.setBackgroundColor(Color.TRANSPARENT);
        binding.webview.setWebViewClient(new WebViewClient(allowedUrls));
        binding.webview.getSettings().setJavaScriptEnabled(enableJavaScript);
    }

    private void showError() {
        this.binding.viewErrorMessage.show();
        this.binding.webview.setVisibility(View.GONE);
    }

    private class WebViewClient extends android.webkit.WebViewClient {

        private final String[] allowedUrls;

        public WebViewClient(String[] allowedUrls) {
            this.allowedUrls = allowedUrls;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Log.d(getClass().getSimpleName(), "Received error = " + errorCode + "; description = " + description);
            // Hides the WebView and shows the message view, the same outcome as having no
            // connection and no offline URL.
            showError();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A null or empty list means no restriction: returning false lets every navigation
            // stay in this WebView.
            boolean hasAllowedUrls = (allowedUrls != null && allowedUrls.length > 0);
            if (hasAllowedUrls) {
                for (String allowedUrl : allowedUrls) {
                    // Exact string match, so a URL differing only by a trailing slash or a query
                    // string counts as not allowed.
                    if (allowedUrl.equals(url)) {
                        return false;
                    }
                }
                // urls outside the allowed list are opened in an external browser
                Intent intent = IntentUtils.buildBrowserIntent(url);
                // Starts the browser only if some activity can handle the intent; the URL is
                // blocked here either way because true is returned.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
                return true;
            } else {
                return false;
            }
        }
    }

}
