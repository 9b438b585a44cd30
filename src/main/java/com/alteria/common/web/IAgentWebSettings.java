package com.alteria.common.web;

import android.webkit.WebView;

/**
 * Applies the WebSettings of an AgentWeb page to its web view before the first page loads.
 */
public interface IAgentWebSettings {

    IAgentWebSettings toSetting(WebView webView);
}
