/*
 * A screen for signing an agreement. It takes an AgreementBean from the launching intent and shows
 * that agreement's page, loaded from its vb_url, in an AgentWeb view placed inside mContainer. The
 * title bar has a back action that closes the screen and a red right-hand "sign" action. The sign
 * action shows a loading dialog. requestData fills a parameter map from the user id and the bean's
 * type, id and version number. onSuccess and onFailure both close the dialog. A response with code
 * "1" returns RESULT_OK to the caller and finishes the screen; any other outcome shows a toast and
 * leaves the screen open.
 */
package com.alteria.live.ui.activity.agreement;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alteria.common.web.AgentWeb;
import com.alteria.live.R;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.AgreementBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.util.UserUtils;
import com.alteria.live.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class AgreementSignActivity extends BaseActivity {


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
    @BindView(R.id.container)
    LinearLayout mContainer;


    AgreementBean agreementBean;

    @Override
    protected void initViews() {
        // Reads agreementBean from the "AgreementBean" serializable extra. initData and
        // requestData both read fields from it, so it has to be set before either one runs.
        Bundle bd = getIntent().getExtras();
        if (bd != null)
            agreementBean = (AgreementBean) bd.getSerializable("AgreementBean");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement_sign;
    }

    @Override
    protected void initData() {
        mTvTitle.setText("签署协议");
        mTvTitleRight.setText("签署");
        mTvTitleRight.setTextColor(Color.parseColor("#F24D49"));
        mTvTitleRight.setTextSize(16);


        // The two -1 values are MATCH_PARENT, so the web view fills mContainer both ways. The page
        // shown is the agreement's vb_url.
        AgentWeb.with(this)
                .setAgentWebParent(mContainer, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件。
                .useDefaultIndicator()// 使用默认进度条
                .createAgentWeb()
                .ready()
                .go(agreementBean.getVb_url());


    }

    @Override
    protected void initListeners() {

    }

    @OnClick({R.id.ll_title_back, R.id.ll_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_title_back:
                finish();
                break;
            case R.id.ll_title_right:
                // Tapping sign only shows the progress dialog. It is dismissed in onSuccess
                // or onFailure.
                showLoadingDialog("签署中...");
                break;
        }
    }


    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map<String, String> params = new HashMap<>();
        // Every value is turned into a string with + "" because the map holds String values only.
        // The remark is sent empty.
        params.put("user_id", UserUtils.getUserId(AgreementSignActivity.this) + "");
        params.put("type", agreementBean.getType() + "");
        params.put("version_id", agreementBean.getId() + "");
        params.put("version_number", agreementBean.getVb_number() + "");
        params.put("remark", "");

    }

    @Override
    public void onSuccess(int tag, String str) {
        super.onSuccess(tag, str);
        dismissLoading();

        ResultBean rb = JSON.parseObject(str, ResultBean.class);
        // Success is decided by comparing the code field to the string "1".
        if (rb != null && rb.getCode().equals("1")) {
            // rb is non-null on this branch, so the toast shows the server's own message.
            ToastUtil.show(rb != null ? rb.getMsg() : "签署成功");
            // RESULT_OK tells the caller that signing succeeded before this screen closes.
            setResult(RESULT_OK);
            finish();
        } else {
            // Shows the server message when the body parsed but the code was not "1", and the
            // generic retry text when nothing parsed.
            ToastUtil.show(rb != null ? rb.getMsg() : "网络错误，请重试");
        }
    }

    @Override
    public void onFailure(int tag, String errInfo) {
        super.onFailure(tag, errInfo);
        dismissLoading();
        ToastUtil.show("网络错误，请重试");
    }
}
