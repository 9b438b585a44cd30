package com.alteria.live.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Loads a page into a WebView of a screen, with JavaScript on and the links opened in the same
 * view.
 */
public class WebViewUtil {

    private Context context;

    private WebViewUtil(Context context) {
        this.context = context;
    }

    public static WebViewUtil with(Context context) {
        return new WebViewUtil(context);
    }

    /**
     * Nothing is loaded for an empty url, or when the screen is already finishing.
     */
    public void load(WebView webView, String url) {
        if (webView == null || TextUtils.isEmpty(url)) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }
}
