/*
 * Shows a web page inside this fragment. It builds a bridge-capable WebView, wraps it with
 * AgentWeb in the bound container and loads the URL from the "mUrl" argument, or a fixed home page
 * when that is empty, with a user-token header. The settings hook adds client info to the user
 * agent. The chrome client hides the loading view once progress passes 70, and the web view client
 * writes the token into intercepted request headers and opens URLs accepted by RegUtil.checkURL in
 * the same view. After loading, registerJsBridge wires handlers for page-to-app calls.
 */
package com.alteria.live.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.alteria.common.util.ClientInfo;
import com.alteria.common.web.AbsAgentWebSettings;
import com.alteria.common.web.AgentWeb;
import com.alteria.common.web.DefaultWebClient;
import com.alteria.common.web.IAgentWebSettings;
import com.alteria.live.R;
import com.alteria.live.base.BaseFragment;
import com.alteria.live.router.UrlRouter;
import com.alteria.live.util.UserUtils;

import java.util.HashMap;
import java.util.Map;

import vip.devkit.library.Logcat;
import com.alteria.live.util.RegUtil;

/**
 * 通用WebView
 */
public class WebFragment extends BaseFragment {
    /**
     * Left protected so subclasses can reach the AgentWeb instance once onRootViewReady has built
     * it.
     */
    protected AgentWeb agentWeb;
    private BridgeWebView bridgeWebView;
    /**
     * The URL is stored under "mUrl", the key that getUrl reads.
     */
    public static WebFragment newInstance(String mUrl) {
        WebFragment fragment = new WebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mUrl", mUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    protected ViewGroup getContainer() {
        return mContainer;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onRootViewReady(View rootView) {
        // The bridge view is created before the builder because both setWebView and
        // getWebViewClient need it. The first load sends the token as a user-token header, and the
        // -1 layout sizes make the web view fill the container.
        super.onRootViewReady(rootView);
        Map<String, String> headers = new HashMap<>();
        headers.put("user-token", UserUtils.getUserToken(activity));

        bridgeWebView = new BridgeWebView(activity);
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(getContainer(), new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setAgentWebWebSettings(getAgentWebSettings())
                .setWebChromeClient(getWebChromeClient())
                .setSecurityType(AgentWeb.SecurityType.DEFAULT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT)
                .setWebView(bridgeWebView)
                .setWebViewClient(getWebViewClient(bridgeWebView))
                .createAgentWeb()
                .ready()
                .go(getUrl(), headers);


        WebSettings webSettings = bridgeWebView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // block http resources inside https pages
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // JavaScript is switched on here because the bridge calls in registerJsBridge run through
        // page scripts.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);



        registerJsBridge(activity, bridgeWebView);
    }

    @Nullable
    protected String getUrl() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String url = bundle.getString("mUrl");
            if (!TextUtils.isEmpty(url)) {
                return url;
            }
        }
        return "https://m.service.example";
    }

    /**
     * "getOS" passes the page's data string to UrlRouter to open an app screen; other page
     * messages reach the default handler and are only logged. The app also calls the page's
     * "jsbridge_getJsMessage" with "JSON" and logs its answer. A null view registers nothing.
     */
    protected void registerJsBridge(Context context, BridgeWebView webView) {
        Logcat.i("\u63a5\u6536\u7684\u6570\u636e 1\uff1a" + "registerJsBridge");
        if (webView == null) return;
        Logcat.i("\u63a5\u6536\u7684\u6570\u636e2 \uff1a" + "registerJsBridge");


        webView.registerHandler("getOS", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Logcat.i("\u63a5\u6536\u7684\u6570\u636e\uff1a" + data);
                UrlRouter.create(context).jump(data);
            }
        });
        webView.setDefaultHandler(new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Logcat.i("\u63a5\u6536\u7684\u6570\u636e\uff1a" + data);
            }
        });
        webView.callHandler("jsbridge_getJsMessage", "JSON", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                Logcat.i("\u53d1\u9001\u7684\u6570\u636e\uff1a" + data);
            }
        });
    }
    public @Nullable
    IAgentWebSettings getAgentWebSettings() {
        return new AbsAgentWebSettings() {
            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
            }

            @Override
            public IAgentWebSettings toSetting(WebView webView) {
                WebSettings setting = webView.getSettings();
                // The user agent goes to every host the page reaches, so it carries the client
                // info only; the token goes with the first load's user-token header.
                Map<String, String> headers = ClientInfo.create(WebFragment.this.activity).getHeaders();
                // The map's text form is turned into a flat list, for example {a=1, b=2} becomes
                // "a=1; b=2", which is appended to the existing user agent after the marker.
                String headerStr = headers.toString().replace("{", "").replace("}", "").replace("=", "=").replace(",", ";");
                setting.setUserAgentString(setting.getUserAgentString().concat(" Yoga_UserAgent/" + headerStr));
                return this;
            }
        };
    }

    protected @Nullable
    WebChromeClient getWebChromeClient() {
        return new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView browser, int progress) {
                super.onProgressChanged(browser, progress);
                // Any progress from 71 to 100 dismisses the loading view, so it may be dismissed
                // several times per page.
                if (progress > 70) {
                    dismissLoading();
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Logcat.i("onReceivedTitle:" + title);
            }
        };
    }

    protected @NonNull
    BridgeWebViewClient getWebViewClient(BridgeWebView webView) {
        return new BridgeWebViewClient(webView) {
            @Nullable
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Writes the current token into the header map of every intercepted request, then
                // lets the bridge client supply the response.
                request.getRequestHeaders().put("user-token", UserUtils.getUserToken(WebFragment.this.activity));
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logcat.i("-----1-----"+url+"/"+RegUtil.checkURL(url));
                // URLs accepted by RegUtil.checkURL are loaded in this same view and reported as
                // handled; all others go to the bridge client, which also handles the bridge's own
                // callback URLs.
                if(RegUtil.checkURL(url)){
                    view.loadUrl(url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                // The version check limits this to API 24 and up, where the framework calls this
                // overload; older devices reach the String overload above.
                if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && RegUtil.checkURL(request.getUrl().toString())){
                    webView.loadUrl(request.getUrl().toString());
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        };
    }


    @BindView(R.id.container)
    LinearLayout mContainer;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web;
    }

}
