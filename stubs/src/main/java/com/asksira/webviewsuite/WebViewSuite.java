// Stand-in for the WebViewSuite library (com.asksira.webviewsuite), which no registry here serves.
// Written for this project from its caller (PlayerActivity: findViewById, interfereWebViewSetup,
// startLoading, goBackIfPossible): a view inflated from XML that wraps one WebView.
package com.asksira.webviewsuite;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

/**
 * A frame holding one WebView that keeps the pages it opens inside itself.
 */

public class WebViewSuite extends FrameLayout {

    /**
     * Given the WebView to set up before anything is loaded.
     */
    public interface WebViewSetup {
        void setUp(WebView webView);
    }

    private final WebView webView;

    public WebViewSuite(Context context) {
        this(context, null);
    }

    public WebViewSuite(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Runs the caller's setup against the WebView now.
     */
    public void interfereWebViewSetup(WebViewSetup setup) {
        setup.setUp(webView);
    }

    public void startLoading(String url) {
        webView.loadUrl(url);
    }

    /**
     * Steps back in the WebView's history; false when there is nothing to go back to.
     */
    public boolean goBackIfPossible() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
