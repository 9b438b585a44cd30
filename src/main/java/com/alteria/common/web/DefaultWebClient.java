package com.alteria.common.web;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The WebViewClient of an AgentWeb page that has none of its own: http(s) links load in the page;
 * links of other schemes (tel:, weixin:, market:...) open as OpenOtherPageWays says; an error of
 * the main page shows the page's error view.
 */
public class DefaultWebClient extends WebViewClient {

    /**
     * What a link to another app does: DERECT opens it at once, ASK opens it after the user
     * agreed, DISALLOW ignores it.
     */
    public enum OpenOtherPageWays {
        DERECT, ASK, DISALLOW
    }

    private Activity activity;
    private OpenOtherPageWays openOtherPageWays;
    private AgentWeb agentWeb;

    DefaultWebClient(Activity activity, OpenOtherPageWays openOtherPageWays, AgentWeb agentWeb) {
        this.activity = activity;
        this.openOtherPageWays = openOtherPageWays;
        this.agentWeb = agentWeb;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        openOther(url);
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (request.isForMainFrame()) {
            agentWeb.showErrorView();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (failingUrl != null && failingUrl.equals(view.getUrl())) {
            agentWeb.showErrorView();
        }
    }

    private void openOther(final String url) {
        if (openOtherPageWays == OpenOtherPageWays.DISALLOW || activity == null) {
            return;
        }
        if (openOtherPageWays == OpenOtherPageWays.ASK) {
            new android.app.AlertDialog.Builder(activity)
                    .setMessage("是否离开当前页面，打开其它应用？")
                    .setPositiveButton("打开", new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(android.content.DialogInterface dialog, int which) {
                            startOther(url);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        } else {
            startOther(url);
        }
    }

    private void startOther(String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException ignored) {
            // no app takes this link
        }
    }
}
