package com.alteria.live.base;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alteria.live.R;
import com.alteria.live.router.UrlRouter;
import com.alteria.live.util.UserUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows the web page given as the "url" extra, in the web title bar layout (activity_web_agreement:
 * ll_web_back, tv_web_title, ll_web_more, container). The title follows the page title; back goes
 * back in the page history first and closes the screen at its start. The page is loaded with the
 * user's token (header user-token) and its JS bridge call "getOS" goes to UrlRouter.jump.
 * Subclasses may add their own setup in initView() and initListener().
 */
public class BaseWebActivity extends BaseActivity {

    protected WebView webView;
    protected TextView mTvWebTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_agreement;
    }

    @Override
    protected void initViews() {
        mTvWebTitle = findViewById(R.id.tv_web_title);
        View more = findViewById(R.id.ll_web_more);
        if (more != null) {
            more.setVisibility(View.GONE);
        }
        initView();
    }

    @Override
    protected void initData() {
        ViewGroup container = findViewById(R.id.container);
        if (container == null) {
            return;
        }
        BridgeWebView bridgeWebView = new BridgeWebView(this);
        webView = bridgeWebView;
        container.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.setWebViewClient(new BridgeWebViewClient(bridgeWebView));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (mTvWebTitle != null && !TextUtils.isEmpty(title)) {
                    mTvWebTitle.setText(title);
                }
            }
        });
        String url = getUrl();
        if (!TextUtils.isEmpty(url)) {
            // The page is asked for with the user's token, as WebFragment does.
            Map<String, String> headers = new HashMap<>();
            headers.put("user-token", UserUtils.getUserToken(this));
            webView.loadUrl(url, headers);
        }
        // The page's "getOS" call opens the screen its JSON names.
        bridgeWebView.registerHandler("getOS", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                UrlRouter.create(BaseWebActivity.this).jump(data);
            }
        });
    }

    @Override
    protected void initListeners() {
        View back = findViewById(R.id.ll_web_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!goBackInPage()) {
                        finish();
                    }
                }
            });
        }
        initListener();
    }

    /**
     * Hook for subclasses: runs after the title bar is found, before the page loads.
     */
    protected void initView() {
    }

    /**
     * Hook for subclasses: runs after the back button is wired.
     */
    protected void initListener() {
    }

    /**
     * @return the "url" extra, or null without one
     */
    protected String getUrl() {
        Bundle bundle = getIntent().getExtras();
        return bundle == null ? null : bundle.getString("url");
    }

    private boolean goBackInPage() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && goBackInPage()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.stopLoading();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
