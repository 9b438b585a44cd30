/*
 * Builds a web page inside a caller-given parent and hands back an AgentWeb that loads and
 * controls it. The Builder collects the options, and createAgentWeb puts the content into a new
 * FrameLayout. It then adds an optional top progress bar and a hidden error view, installs a
 * WebViewClient and a forwarding WebChromeClient, and attaches the frame to the parent. ready()
 * applies the settings once, and each go() calls ready() before loading. WebCreator, UrlLoader and
 * WebLifeCycle are inner classes that read the outer fields each time they are called, so they act
 * on the views that createAgentWeb stored.
 */
package com.alteria.common.web;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.Map;

/**
 * A web page put into a parent view: a frame (the web parent layout) holding the web view, an
 * optional progress bar at the top and an optional error view. Built with
 * with(activity or fragment).setAgentWebParent(parent, params), then useDefaultIndicator() or
 * closeIndicator(), the optional settings, createAgentWeb(), ready() and go(url).
 */
public class AgentWeb {

    /**
     * How strictly JavaScript interfaces added to the page are checked. These pages add none, so
     * the choice changes nothing.
     */
    public enum SecurityType {
        DEFAULT_CHECK, STRICT_CHECK
    }

    /**
     * Set by createAgentWeb. Children are added as content, then bar, then error view, so later
     * ones draw over the page.
     */
    private FrameLayout webParentLayout;
    private WebView webView;
    /**
     * Null unless useDefaultIndicator was chosen; the progress callback checks for null before
     * using it.
     */
    private ProgressBar indicator;
    /**
     * Null unless setMainFrameErrorView got a non-zero layout id, so showErrorView and
     * hideErrorView do nothing without one.
     */
    private View errorView;
    /**
     * May be null; ready() then marks itself done without applying any settings.
     */
    private IAgentWebSettings webSettings;
    /**
     * Makes ready() run its body only once, however many times go() calls it.
     */
    private boolean ready;
    /**
     * These three are built when the AgentWeb is, before createAgentWeb sets webView, but they
     * hold no copy of it and read the current field on every call.
     */
    private WebCreator webCreator = new WebCreator();
    private UrlLoader urlLoader = new UrlLoader();
    private WebLifeCycle webLifeCycle = new WebLifeCycle();

    /**
     * Only the Builder creates instances, so webView and webParentLayout are set before a caller
     * can reach them.
     */
    private AgentWeb() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /**
     * The builder keeps only the activity, so the fragment must be attached when this is called.
     */
    public static Builder with(Fragment fragment) {
        return new Builder(fragment.getActivity());
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    public UrlLoader getUrlLoader() {
        return urlLoader;
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    /**
     * Applies the settings; go() does it too when it was not called.
     */
    public AgentWeb ready() {
        // The flag is set first, so a later call skips this block even when no settings were
        // given.
        if (!ready) {
            ready = true;
            // bindAgentWebSupport runs before toSetting, matching the order AbsAgentWebSettings
            // expects.
            if (webSettings instanceof AbsAgentWebSettings) {
                ((AbsAgentWebSettings) webSettings).bindAgentWebSupport(this);
            }
            if (webSettings != null) {
                webSettings.toSetting(webView);
            }
        }
        return this;
    }

    public AgentWeb go(String url) {
        ready();
        // A null or empty url loads nothing, but the settings have still been applied by ready().
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        return this;
    }

    /**
     * Loads the page with these extra request headers.
     */
    public AgentWeb go(String url, Map<String, String> headers) {
        ready();
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url, headers);
        }
        return this;
    }

    /**
     * The back key goes back in the page history while there is one.
     *
     * @return true when the key was used that way
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        // Short-circuits, so for any other key back() is not called and the history is left alone.
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    /**
     * @return true when the page went back one step, false at the first page
     */
    public boolean back() {
        // At the first page canGoBack is false, so the caller can close the screen instead.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Package-private so DefaultWebClient can show the error view when the main page fails.
     */
    void showErrorView() {
        if (errorView != null) {
            errorView.setVisibility(View.VISIBLE);
        }
    }

    private void hideErrorView() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    /**
     * The views of the page.
     */
    public class WebCreator {

        public WebView getWebView() {
            return webView;
        }

        public FrameLayout getWebParentLayout() {
            return webParentLayout;
        }
    }

    public class UrlLoader {

        public void reload() {
            // Hidden before reloading, so a new failure of the reload can show it again.
            hideErrorView();
            webView.reload();
        }
    }

    /**
     * Forwards the screen's lifecycle to the web view.
     */
    public class WebLifeCycle {

        public void onPause() {
            webView.onPause();
        }

        public void onResume() {
            webView.onResume();
        }

        public void onDestroy() {
            // Loading is stopped and the view is detached before destroy; the view must not be
            // used after this.
            webView.stopLoading();
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
        }
    }

    public static class Builder {

        private Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean useIndicator;
        private IAgentWebSettings webSettings;
        private WebChromeClient webChromeClient;
        private WebViewClient webViewClient;
        /**
         * DEFAULT_CHECK applies when setSecurityType is never called.
         */
        private SecurityType securityType = SecurityType.DEFAULT_CHECK;
        private IWebLayout webLayout;
        private WebView webView;
        /**
         * Zero means no error view; createAgentWeb checks for zero before inflating.
         */
        private int errorLayout;
        private int errorClickId;
        /**
         * ASK is used unless another way is set; it matters only when the builder makes a
         * DefaultWebClient.
         */
        private DefaultWebClient.OpenOtherPageWays openOtherPageWays = DefaultWebClient.OpenOtherPageWays.ASK;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /**
         * A thin progress bar at the top while the page loads.
         */
        public Builder useDefaultIndicator() {
            useIndicator = true;
            return this;
        }

        public Builder closeIndicator() {
            useIndicator = false;
            return this;
        }

        public Builder setAgentWebWebSettings(IAgentWebSettings webSettings) {
            this.webSettings = webSettings;
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        /**
         * The page's own client; without one a DefaultWebClient handles links and errors.
         */
        public Builder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public Builder setSecurityType(SecurityType securityType) {
            this.securityType = securityType;
            return this;
        }

        public Builder setWebLayout(IWebLayout webLayout) {
            this.webLayout = webLayout;
            return this;
        }

        public Builder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        /**
         * @param layoutId the layout shown when the main page fails to load
         * @param clickId  the view in it that loads the page again
         */
        public Builder setMainFrameErrorView(int layoutId, int clickId) {
            this.errorLayout = layoutId;
            this.errorClickId = clickId;
            return this;
        }

        public Builder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays openOtherPageWays) {
            this.openOtherPageWays = openOtherPageWays;
            return this;
        }

        /**
         * setAgentWebParent must have been called first, because the frame is added to parent at
         * the end.
         */
        public AgentWeb createAgentWeb() {
            final AgentWeb agentWeb = new AgentWeb();
            agentWeb.webSettings = webSettings;
            FrameLayout frame = new FrameLayout(activity);
            View content;
            // A view given through setWebView wins over the layout's own web view; a new WebView
            // is made only when neither exists.
            WebView view = webView;
            if (webLayout != null) {
                content = webLayout.getLayout();
                if (view == null) {
                    view = webLayout.getWebView();
                }
            } else {
                if (view == null) {
                    view = new WebView(activity);
                }
                content = view;
            }
            // Detached first because a view that already has a parent cannot be added to another.
            if (content.getParent() instanceof ViewGroup) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            frame.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            agentWeb.webView = view;
            agentWeb.webParentLayout = frame;

            if (useIndicator) {
                // Uses the horizontal style with max 100, matching the 0 to 100 progress that
                // WebChromeClient reports.
                ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
                bar.setMax(100);
                // About 2 dp, never under 2 px. At density 3.0, round(6.0) gives 6 px; at density
                // 0.5, round(1.0) gives 1 and max raises it to 2.
                int height = Math.max(2, Math.round(2 * activity.getResources().getDisplayMetrics().density));
                frame.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
                agentWeb.indicator = bar;
            }
            if (errorLayout != 0) {
                // Inflated against frame with attachToRoot false, so it gets frame layout params,
                // then it is added and hidden.
                View error = LayoutInflater.from(activity).inflate(errorLayout, frame, false);
                error.setVisibility(View.GONE);
                frame.addView(error);
                // If no view in the error layout has that id, the whole error view takes the
                // click.
                View retry = error.findViewById(errorClickId);
                (retry != null ? retry : error).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        agentWeb.getUrlLoader().reload();
                    }
                });
                agentWeb.errorView = error;
            }

            // A WebViewClient given to the builder replaces DefaultWebClient completely. The error
            // view is then shown only if something else calls showErrorView.
            view.setWebViewClient(webViewClient != null ? webViewClient
                    : new DefaultWebClient(activity, openOtherPageWays, agentWeb));
            // Copied to a final local so the anonymous client below can use it.
            final WebChromeClient pageChromeClient = webChromeClient;
            // This wrapper is always installed. Only progress, title and icon callbacks reach the
            // given chrome client.
            view.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    if (agentWeb.indicator != null) {
                        agentWeb.indicator.setProgress(newProgress);
                        // Shown while loading and hidden at 100. For example, 40 shows the bar 40%
                        // full.
                        agentWeb.indicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                    }
                    if (pageChromeClient != null) {
                        pageChromeClient.onProgressChanged(view, newProgress);
                    }
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    if (pageChromeClient != null) {
                        pageChromeClient.onReceivedTitle(view, title);
                    }
                }

                @Override
                public void onReceivedIcon(WebView view, Bitmap icon) {
                    if (pageChromeClient != null) {
                        pageChromeClient.onReceivedIcon(view, icon);
                    }
                }
            });
            // Without layout params, parent.addView gives the frame the parent's default params.
            if (layoutParams != null) {
                parent.addView(frame, layoutParams);
            } else {
                parent.addView(frame);
            }
            return agentWeb;
        }
    }
}
