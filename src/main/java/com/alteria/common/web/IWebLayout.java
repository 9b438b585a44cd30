package com.alteria.common.web;

import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * A layout that holds the web view of an AgentWeb page (for example with pull-to-refresh around
 * it): AgentWeb adds getLayout() to the page and loads into getWebView().
 */
public interface IWebLayout {

    ViewGroup getLayout();

    WebView getWebView();
}
