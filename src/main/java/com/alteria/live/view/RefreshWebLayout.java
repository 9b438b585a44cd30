/*
 * Inflates a SmartRefreshLayout that contains a BridgeWebView and tunes its pull-to-refresh
 * behaviour. The result is exposed through IWebLayout, with the layout as the container and the
 * inner view as the web view.
 */
package com.alteria.live.view;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.alteria.common.util.ScreenUtil;
import com.alteria.common.web.IWebLayout;
import com.alteria.live.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RefreshWebLayout implements IWebLayout {
    private final SmartRefreshLayout refreshLayout;
    private Activity activity;

    private BridgeWebView bridgeWebView = null;

    public RefreshWebLayout(Activity activity) {
        this.activity = activity;
        // Inflated with no parent, so the root's layout params apply only once a caller adds the
        // returned layout to a container.
        refreshLayout = (SmartRefreshLayout) LayoutInflater.from(activity).inflate(R.layout.view_web_layout, null);
        // 刷新控件参数配置
        refreshLayout.setDragRate(0.5f);
        // The header height is the value 180 passed through ScreenUtil.pxToDp.
        refreshLayout.setHeaderHeight(ScreenUtil.pxToDp(activity, 180.0f));
        refreshLayout.setReboundDuration(300);
        refreshLayout.setEnableOverScrollDrag(true);
        // While pulling, the header pushes the web content down, but the footer leaves it in
        // place.
        refreshLayout.setEnableHeaderTranslationContent(true);
        refreshLayout.setEnableFooterTranslationContent(false);

        // getWebView and getBridgeWebView return this same instance; the second keeps the bridge
        // type for JavaScript bridge calls.
        bridgeWebView = refreshLayout.findViewById(R.id.webView);
    }

    @Override
    @NonNull
    public ViewGroup getLayout() {
        return refreshLayout;
    }

    @Override
    @Nullable
    public WebView getWebView() {
        return bridgeWebView;
    }

    public BridgeWebView getBridgeWebView() {
        return bridgeWebView;
    }
}
