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
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alteria.live.R;

/**
 * Shows the web page given as the "url" extra, in the web title bar layout (activity_web_agreement:
 * ll_web_back, tv_web_title, ll_web_more, container). The title follows the page title; back goes
 * back in the page history first and closes the screen at its start.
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
        webView = new WebView(this);
        container.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.setWebViewClient(new WebViewClient());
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
            webView.loadUrl(url);
        }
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
