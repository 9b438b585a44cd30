/*
 * Shows an agreement page inside a web view that AgentWeb builds in the layout's container. The
 * address comes from the intent extra "AGREEMENT". It is appended to the server base URL, but when
 * the device is offline the values "3" and "4" map to pages bundled in the app's assets. initData
 * creates the web view with a settings hook that adds client headers to the user agent, a chrome
 * client that hides the loading indicator and shows the page title, and a web view client that
 * keeps server-host links in the page and opens other web links in a browser. Pause, resume and
 * destroy are passed on to AgentWeb's lifecycle, and back steps through web history before it
 * finishes the screen.
 */
package com.alteria.live.ui.activity.web;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.alteria.common.util.ClientInfo;
import com.alteria.common.web.AbsAgentWebSettings;
import com.alteria.common.web.AgentWeb;
import com.alteria.common.web.IAgentWebSettings;
import com.alteria.live.R;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.PopMenuBean;
import com.alteria.live.common.ServerConfig;
import com.alteria.live.util.PopMenu;
import com.alteria.live.util.ShareHelper;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.util.UserUtils;
import com.alteria.live.view.RefreshWebLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import vip.devkit.library.Logcat;
import vip.devkit.library.NetUtils;
import com.alteria.live.util.RegUtil;
import vip.devkit.library.StringUtil;

/**
 * <h2>协议</h2>
 */
public class AgreementActivity extends BaseActivity {
    @BindView(R.id.ll_web_back)
    LinearLayout mLlWebBack;
    @BindView(R.id.tv_web_title)
    TextView mTvWebTitle;
    @BindView(R.id.ll_web_more)
    LinearLayout mLlWebMore;
    @BindView(R.id.container)
    LinearLayout mContainer;
    @BindView(R.id.ll_common_layout)
    RelativeLayout mLlCommonLayout;
    /**
     * Set only when addWebHeader inflates the header. Until then it is null, and showHeaderTips
     * returns at once.
     */
    TextView tvWebTips;

    /**
     * Created in initData. Most handlers below check it for null before they use it.
     */
    protected AgentWeb agentWeb;

    @NonNull
    protected ViewGroup getContainer() {
        return mContainer;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_agreement;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initData() {

        // With the more button hidden, the menu built in onViewClicked cannot be opened from this
        // screen's title bar.
        mLlWebMore.setVisibility(View.GONE);
        showHeaderTips(View.GONE, getAgreementUrl());
        mTvWebTitle.setText("示例平台");
        // RefreshWebLayout supplies both the wrapper layout and its BridgeWebView. The same view
        // instance goes to setWebView and to the bridge client, so the bridge handles URLs for the
        // view that is actually shown.
        RefreshWebLayout refreshWebLayout = new RefreshWebLayout(this);
        // Settings, chrome client, security type and web view client are all set before
        // createAgentWeb. ready() then go() starts loading getAgreementUrl(), which is null when
        // the intent carries no usable extra.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(getContainer(), new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setAgentWebWebSettings(createWebSettings())
                .setWebChromeClient(createChromeClient())
                .setSecurityType(AgentWeb.SecurityType.DEFAULT_CHECK)
                .setWebLayout(refreshWebLayout)
                .setWebView(refreshWebLayout.getBridgeWebView())
                .setWebViewClient(createWebViewClient(refreshWebLayout.getBridgeWebView()))
                .createAgentWeb()
                .ready()
                .go(getAgreementUrl());
        Logcat.i("------------" + getAgreementUrl());
        // Inserted at index 0 of the parent frame, so the header is drawn first and the later
        // children, including the web view, are drawn over it.
        addWebHeader(agentWeb.getWebCreator().getWebParentLayout());
        WebSettings webSettings = agentWeb.getWebCreator().getWebView().getSettings();
        // setMixedContentMode exists only from API 21. NEVER_ALLOW stops an https page from
        // loading http sub-resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);

    }


    private void showHeaderTips(int mode, String url) {
        if (tvWebTips == null) {
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            String tips = String.format(getResources().getString(R.string.web_header_tips), uri.getHost());
            tvWebTips.setText(tips);

        }

    }


    /**
     * Builds the header that sits behind the page. Its first text uses a fixed placeholder in
     * place of a host, and showHeaderTips later replaces it with the real host.
     */
    protected void addWebHeader(FrameLayout frameLayout) {
        View headerView = View.inflate(this, R.layout.view_web_header, null);
        this.tvWebTips = (TextView) headerView.findViewById(R.id.tv_web_tips);
        String tips = String.format(getResources().getString(R.string.web_header_tips), "第三方提供");
        this.tvWebTips.setText(tips);
        frameLayout.setBackgroundColor(Color.parseColor("#272b2d"));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        // Converts 15dp to pixels and rounds to the nearest whole pixel. At density 2.0 this is 15
        // * 2 + 0.5 = 30.5, which truncates to 30 px.
        layoutParams.topMargin = (int) (15 * frameLayout.getContext().getResources().getDisplayMetrics().density + 0.5f);

        frameLayout.addView(headerView, 0, layoutParams);
    }


    /**
     * Chooses the action by the item's text label, so these labels must match the ones built in
     * onViewClicked exactly. A label that matches none of them does nothing.
     */
    private void handleMenuItem(PopMenuBean popMenuBean) {
        switch (popMenuBean.getText()) {
            case "刷新":
                if (agentWeb != null) {
                    agentWeb.getUrlLoader().reload();
                }
                break;
            case "复制链接":
                if (agentWeb != null) {
                    copyText(this, agentWeb.getWebCreator().getWebView().getUrl());
                    ToastUtil.show("复制成功");
                }
                break;
            case "其它浏览器打开":
                if (agentWeb != null) {
                    openInBrowser(agentWeb.getWebCreator().getWebView().getUrl());
                }
                break;
            case "分享":
                // Shares the current page URL, using the title bar text as the title, so the title
                // is the trimmed version set in onReceivedTitle.
                ShareHelper.builder(this)
                        .setShareType(ShareHelper.ShareType.URL)
                        .setTitle(mTvWebTitle.getText().toString())
                        .setContent("")
                        .setUrl(agentWeb.getWebCreator().getWebView().getUrl())
                        .build().share();
                break;
        }
    }

    protected void openInBrowser(String msg) {
        if (TextUtils.isEmpty(msg) || msg.startsWith("file://")) {
            ToastUtil.show("该链接无法使用浏览器打开");
            return;
        }
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(msg);
            intent.setData(content_url);
            if (intent.resolveActivity(getPackageManager()) != null) {
                ComponentName componentName = intent.resolveActivity(getPackageManager());
                Logcat.e("componentName = " + componentName.getClassName());
                startActivity(Intent.createChooser(intent, "请选择浏览器"));
            } else {
                ToastUtil.show("没有对应浏览器");
            }
        } catch (Exception e) {
        }
    }

    /**
     * Puts the text on the clipboard as a plain-text clip with no label, replacing whatever was
     * there before.
     */
    protected void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(null, text);
        clipboard.setPrimaryClip(clip);
    }

    private boolean isServerUrl(String url) {
        String host = Uri.parse(ServerConfig.VbServerConfig.getVbUrl()).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (agentWeb != null) {
            if (agentWeb != null && agentWeb.handleKeyEvent(keyCode, event)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.ll_web_back, R.id.ll_web_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_web_back:
                if (!this.agentWeb.back()) {
                    finish();
                }
                break;
            case R.id.ll_web_more:
                final List<PopMenuBean> popMenuBeans = new ArrayList<>();
                popMenuBeans.add(new PopMenuBean(R.drawable.icon_web_refresh, "刷新"));
                popMenuBeans.add(new PopMenuBean(R.drawable.icon_web_copy, "复制链接"));
                popMenuBeans.add(new PopMenuBean(R.drawable.icon_web_browser, "其它浏览器打开"));
                popMenuBeans.add(new PopMenuBean(R.drawable.icon_web_share, "分享"));
                new PopMenu(AgreementActivity.this)
                        .setItems(popMenuBeans)
                        .setCancelable(true)
                        .setOnItemClickListener(new PopMenu.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // The list is final so that the listener can capture it, and
                                // position indexes straight into it.
                                Logcat.i("点击了菜单：" + popMenuBeans.get(position));
                                handleMenuItem(popMenuBeans.get(position));
                            }
                        }).showAsDropDown(mLlWebMore);
                break;
        }

    }

    @Override
    protected void onPause() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    @Nullable
    protected String getAgreementUrl() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String url = bundle.getString("AGREEMENT");
            //网络不可用时加载本地协议页面
            if (url != null && !NetUtils.isNetworkAvailable(mContext)) {
                switch (url) {
                    case "3":
                        return "file:///android_asset/user.html";
                    case "4":
                        return "file:///android_asset/privacy.html";
                }
            }

            if(!TextUtils.isEmpty(url)) {
                Logcat.i("-url:" + ServerConfig.VbServerConfig.getVbUrl() + url);
                return ServerConfig.VbServerConfig.getVbUrl() + url;
            }
        }
        return null;
    }


    @Override
    protected void onDestroy() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Returns false because offline loading is handled in getAgreementUrl through the bundled pages.
     */
    @Override
    public boolean shouldCheckNetwork() {
        return false;
    }

    @Nullable
    public IAgentWebSettings createWebSettings() {

        return new AbsAgentWebSettings() {

            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
            }

            @Override
            public IAgentWebSettings toSetting(WebView webView) {
                WebSettings webSetting = webView.getSettings();
                // The user token is added under two key spellings. Concatenating it with "" turns
                // a null token into the text "null".
                Map<String, String> headers = ClientInfo.create(mContext).getHeaders();
                headers.put("user_token", UserUtils.getUserToken(mContext) + "");
                headers.put("user-token", UserUtils.getUserToken(mContext) + "");
                // A map's toString looks like "{a=1, b=2}". Removing the braces and swapping
                // commas for semicolons gives "a=1; b=2", which is appended after a fixed marker
                // at the end of the existing user agent.
                String key = headers.toString().replace("{", "").replace("}", "").replace("=", "=").replace(",", ";");
                webSetting.setUserAgentString(webSetting.getUserAgentString().concat(" Yoga_UserAgent/" + key));

                return this;
            }


        };
    }


    @Nullable
    protected WebChromeClient createChromeClient() {
        return new WebChromeClient() {
            /**
             * 页面加载进度 0~100
             * @param view
             * @param newProgress
             */
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                Logcat.i("onProgressChanged:" + newProgress + "  view:" + view);

                // The loading indicator is dismissed once progress passes 70, before the page has
                // fully finished loading.
                if (newProgress > 70) {
                    dismissLoading();
                }
            }

            /**
             * 接受 Web 页面的标题。
             * @param view
             * @param title
             */
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Logcat.i("onReceivedTitle:" + title);
                if (mTvWebTitle != null && !StringUtil.isEmpty(title)) {
                    // Titles longer than 12 characters are cut to the first 12 and "..." is added,
                    // so a 20-character title shows as 15 characters.
                    if (title.length() > 12) {
                        mTvWebTitle.setText(title.substring(0, 12).concat("..."));
                    } else {
                        mTvWebTitle.setText(title);
                    }
                }

            }
        };
    }

    /**
     * 设置 WebViewClient
     */
    protected BridgeWebViewClient createWebViewClient(BridgeWebView bridgeWebView) {
        return new BridgeWebViewClient(bridgeWebView) {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                Logcat.i("-----1-----" + url + "/" + RegUtil.checkURL(url));
                // Web URLs on the server host are loaded in this web view, other web URLs open in
                // a browser; both are consumed. All other URLs go to the bridge client.
                if (RegUtil.checkURL(url)) {
                    if (isServerUrl(url)) {
                        view.loadUrl(url);
                    } else {
                        AgreementActivity.this.openInBrowser(url);
                    }
                    return true;
                }
                // URLs that fail the web-URL check, such as the JS bridge's own messages, are
                // passed to BridgeWebViewClient.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Logcat.i("------2----" + request.getUrl().toString() + "/" + RegUtil.checkURL(request.getUrl().toString()));
                // WebView calls this overload from API 24 on. Earlier versions call the String
                // overload above, which makes the same web-URL check.
                if (Build.VERSION.SDK_INT >= 24) {
                    if (RegUtil.checkURL(request.getUrl().toString())) {
                        if (isServerUrl(request.getUrl().toString())) {
                            view.loadUrl(request.getUrl().toString());
                        } else {
                            AgreementActivity.this.openInBrowser(request.getUrl().toString());
                        }
                        return true;
                    }
                }
                // On versions below 24, and for URLs that fail the web-URL check, the request goes
                // to the bridge client unchanged.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // getAgreementUrl() is recomputed for this check, and the page URL is compared with it
                // to tell the start page apart from later navigation.
                if (url.equals(getAgreementUrl())) {
                    Logcat.i("-----------------web frist url");
                    showHeaderTips(View.GONE, url);
                } else {
                    Logcat.i("-----------------web 00000 url");
                    showHeaderTips(View.VISIBLE, url);
                }
            }
        };
    }
}
