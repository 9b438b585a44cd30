package com.alteria.common.web;

import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The settings of an AgentWeb page: JavaScript, DOM storage, zoom off, mixed content allowed.
 * A subclass gets the AgentWeb first (bindAgentWebSupport) and may replace toSetting.
 */
public abstract class AbsAgentWebSettings implements IAgentWebSettings {

    /**
     * Called with the page's AgentWeb before toSetting.
     */
    protected abstract void bindAgentWebSupport(AgentWeb agentWeb);

    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(false);
        settings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        return this;
    }
}
