/*
 * Shows one web page inside a fragment, optionally as a page of a ScrollViewPager. The URL comes
 * either from the arguments bundle filled by newInstance and read in initView, or from the chained
 * setArguments overload, which also supplies the pager and the page index. Once the root view
 * exists, the page is registered with the pager, JavaScript is enabled, mixed content is refused
 * on API 21 and above, and the URL is loaded through a client whose callbacks only log.
 */
package com.alteria.live.ui.fragment.interact;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.alteria.live.R;
import com.alteria.live.base.BaseFragment;
import com.alteria.live.view.ScrollViewPager;

import vip.devkit.library.Logcat;

public class InteractDetailFragment extends BaseFragment {
    private String url;

    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    private ScrollViewPager viewPager;
    private int position;

    public static InteractDetailFragment newInstance(String url) {
        InteractDetailFragment fragment = new InteractDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Sets the fields directly instead of using a Bundle; initView replaces this url whenever an
     * arguments Bundle is present.
     */
    public InteractDetailFragment setArguments(ScrollViewPager scrollViewPager, int position, String url) {
        this.url=url;
        this.viewPager = scrollViewPager;
        this.position = position;
        return this;
    }

    @Override
    protected void initView() {
        super.initView();
        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString("url");
        }
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_interact_detail;
    }


    @Override
    protected void onRootViewReady(View rootView) {
        super.onRootViewReady(rootView);
        if (viewPager != null) {
            // addPageView links rootView to this index in the pager; it is skipped when no pager
            // was supplied.
            viewPager.addPageView(rootView, position);
        }
        WebSettings settings = mWebView.getSettings();
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        Logcat.i("--------------" + url + "/" + (viewPager != null));
        mWebView.setWebViewClient(webViewClient);
        // Concatenating with "" turns a null url into the text "null", so loadUrl never receives
        // null.
        mWebView.loadUrl(url + "");
        if (viewPager != null) {
            viewPager.addPageView(rootView, position);
        }
    }

    /**
     * Each callback of this client logs its event and, apart from shouldOverrideUrlLoading, keeps
     * the default behaviour.
     */
    WebViewClient webViewClient = new WebViewClient() {
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Logcat.e("onReceivedError:" +request.getUrl() + "/" + url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Logcat.e("onPageStarted:" + url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Logcat.e("onPageFinished:" + url);
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.M)
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            Logcat.e("onReceivedError:" + error.getErrorCode() + "/" + error.getDescription());
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            Logcat.e("onReceivedError:" + errorResponse.getStatusCode());
        }
    };


}
