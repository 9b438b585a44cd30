/*
 * Shows a contract page in a WebView and lets the user sign it with a POST that carries the
 * contract number. initViews reads the page URL and contract number from the intent extras.
 * initData sets up the WebView, loads the page with a user-token header and a user agent extended
 * with client info, then opens a read-tips dialog that cannot be cancelled. initListeners keeps
 * all navigation inside the WebView and repaints the page body after each load. Back, title-back
 * and cancel all open a confirm prompt, while the sure button posts the sign request; onSuccess
 * and onFailure both close the loading dialog that the request opened.
 */
package com.alteria.live.ui.activity.web;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alteria.common.util.ClientInfo;
import com.alteria.common.util.ScreenUtil;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.ui.activity.anchor.TutorCenterActivity;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.util.UserUtils;
import com.alteria.live.view.CommonDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 协议签约
 */

public class ContractSignActivity extends BaseActivity {


    @BindView(R.id.ll_title_back)
    LinearLayout mLlTitleBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.ll_title_right)
    LinearLayout mLlTitleRight;
    @BindView(R.id.ll_common_layout)
    LinearLayout mLlCommonLayout;
    @BindView(R.id.web_view)
    WebView mWebView;

    /**
     * Both stay null when the intent has no extras; contractUrl is then handed to loadUrl as null,
     * and contractNumber is sent as the text "null".
     */
    private String contractUrl;
    private String contractNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement_sign;
    }

    @Override
    protected void initViews() {
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            contractUrl = mBundle.getString("contract_url");
            contractNumber = mBundle.getString("contract_number");
        }
    }

    @Override
    protected void initData() {
        mTvTitle.setText("签约协议");
        mTvTitleRight.setVisibility(View.GONE);
        mTvTitleRight.setText("签署");
        mTvTitleRight.setTextColor(Color.parseColor("#F24D49"));
        mTvTitleRight.setTextSize(16);

        mWebView.getSettings().setJavaScriptEnabled(true);
        // Only this first load sends the token header; links followed in shouldOverrideUrlLoading
        // call loadUrl(url) without it.
        Map<String, String> map = new HashMap<>();
        map.put("user-token", UserUtils.getUserToken(this));

        WebSettings webSettings=mWebView.getSettings();
        // MIXED_CONTENT_NEVER_ALLOW only exists from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP){ //5.0以上禁止混合内容加载
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        //支持javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);

        String headers = ClientInfo.create(mContext).getHeaders().toString();
        // Turns map-style text into a header-like list: for text such as {a=1, b=2} the braces are
        // dropped and commas become semicolons, giving "a=1; b=2".
        headers = headers.replace("{", "").replace("}", "").replace("=", "=").replace(",", ";");
        // The client info is appended after the WebView's default agent, so the page still sees
        // the stock agent followed by " Yoga_UserAgent/a=1; b=2".
        String agent = webSettings.getUserAgentString().concat(" Yoga_UserAgent/" + headers);
        webSettings.setUserAgentString(agent);
        mWebView.loadUrl(contractUrl, map);

        // The tips dialog opens while the page is still loading and blocks the screen until its
        // own button is pressed.
        showReadTipsDialog();
    }

    @Override
    protected void initListeners() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every link inside this WebView
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Masking with 0xFFFFFF drops the alpha byte so that %06X yields exactly six hex
                // digits, e.g. colour 0xFF112233 becomes "#112233".
                String bgColor = String.format("#%06X", 0xFFFFFF & getResources().getColor(R.color.theme_green_background_f5));
                // Runs after every finished page, so each page navigated to also gets the body
                // background set.
                view.loadUrl("javascript:function getSub(){document.getElementsByTagName('body')[0].style.background='" + bgColor + "'};getSub();");
            }
        });
    }

    @OnClick({R.id.ll_title_back, R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
            // Title-back and cancel share one path with onBackPressed: none of them closes the
            // screen directly, they all ask first.
            case R.id.tv_cancel:
                showSignTips();
                break;
            case R.id.tv_sure:
                // The loading dialog opened here is closed in both onSuccess and onFailure, so
                // every reply clears it.
                showLoadingDialog("签署中...");
                requestData(246);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        showSignTips();
    }

    private void showSignTips() {
        new CommonDialog(this)
                .setContent("协议还未签署", "是否继续签署？", false)
                .setConfirmText("继续签署")
                .setCancelText("取消")
                .setOnButtonClickListener(new CommonDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(int position, Dialog dialog, View view) {
                        // Position 1 leaves the screen with RESULT_CANCELED; position 0 only
                        // closes the prompt so the user stays on the contract.
                        if (position == 1) {
                            dialog.dismiss();
                            setResult(RESULT_CANCELED);
                            finish();
                        } else if (position == 0) {
                            dialog.dismiss();
                        }
                    }
                })
                .build()
                .show();
    }

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map<String, String> mMap = new HashMap<>();
        // Only tag 246 builds a request; any other tag reaches only the base class call above.
        if (eventTag == 246) {
            // String concatenation turns a null contractNumber into the text "null" rather than
            // failing.
            mMap.put("number", "" + contractNumber);
            mHttpHelper.post(eventTag, this, ApiUrls.getEndpoints().signContract, mMap);
        }
    }

    @Override
    public void onSuccess(int position, String json) {
        super.onSuccess(position, json);
        dismissLoading();
        ResultBean mResultBean = JSON.parseObject(json, ResultBean.class);
        // A code of "1" counts as signed; any other code, or an unparsable reply that yields null,
        // takes the else branch.
        if (mResultBean != null && mResultBean.getCode().equals("1")) {
            ToastUtil.show(mResultBean != null ? mResultBean.getMsg() : "签署成功");
            // After a successful sign this opens TutorCenterActivity, then finishes with
            // RESULT_CANCELED, the same result code that the cancel path uses.
            openActivity(TutorCenterActivity.class);
            setResult(RESULT_CANCELED);
            finish();
        } else {
            // The server's message is shown when present; the network-error text is used only when
            // parsing gave no bean.
            ToastUtil.show(mResultBean != null ? mResultBean.getMsg() : "网络错误，请重试");
        }
    }

    @Override
    public void onFailure(int position, String error) {
        super.onFailure(position, error);
        dismissLoading();
        ToastUtil.show("网络错误，请重试");
    }

    /**
     * Kept as a field so that the click listener created in showReadTipsDialog can dismiss the
     * dialog.
     */
    Dialog tipsDialog;

    private void showReadTipsDialog() {
        tipsDialog = new Dialog(mContext);
        tipsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View tipsView = View.inflate(mContext, R.layout.dialog_tutor_apply_tips, null);
        tipsDialog.setContentView(tipsView);

        //dialog宽高
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(tipsDialog.getWindow().getAttributes());
        // Width is the screen width less 116dp of margin; for example, on a 1080px-wide screen
        // where 116dp is 348px, the dialog is 732px wide.
        params.width = ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dpToPx(this, 116);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        tipsDialog.getWindow().setAttributes(params);
        // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own background
        // is drawn.
        tipsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // With cancel turned off, back and outside taps are ignored; the layout's tv_sure button
        // is the only way to close the dialog.
        tipsDialog.setCancelable(false);
        tipsDialog.show();

        // This looks up tv_sure inside the dialog's view, not the activity's button with the same
        // id that triggers signing.
        tipsDialog.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
            }
        });
    }
}
