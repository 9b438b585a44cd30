/*
 * Shows one agent application passed in as JSON and lets the user approve or reject it. Clicking
 * the approve button shows the commission-ratio and binding-day rows, and clicking reject hides
 * them. On submit, the click handler copies the inputs into `auditStatus`, `divide` and
 * `bindingDay`, checks them for approval, then shows a loading dialog and calls `requestData`,
 * which sends those fields. A success code closes the screen; any other reply or a network failure
 * leaves it open.
 */
package com.alteria.live.ui.activity.team;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.bean.TeamLeaguerApplyBean;
import com.alteria.live.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import vip.devkit.library.Logcat;

public class LeaguerApplyHandleActivity extends BaseActivity {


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
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_wxId)
    TextView mTvWxId;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.tv_idCard)
    TextView mTvIdCard;
    @BindView(R.id.rl_agent_ratio)
    RelativeLayout mRlAgentRatio;
    @BindView(R.id.et_ratio)
    EditText mEtRatio;
    @BindView(R.id.iv_day)
    TextView mIvDay;
    @BindView(R.id.rl_bind_user)
    RelativeLayout mRlBindUser;
    @BindView(R.id.tv_time_tag)
    TextView mTvTimeTag;
    @BindView(R.id.et_day)
    EditText mEtDay;
    @BindView(R.id.iv_time)
    TextView mIvTime;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.rb_via)
    RadioButton mRbVia;
    @BindView(R.id.rb_reject)
    RadioButton mRbReject;
    @BindView(R.id.rg_orientation)
    RadioGroup mRgOrientation;
    @BindView(R.id.rl_bind_day)
    RelativeLayout mRlBindDay;

    /**
     * Parsed from the "TeamLeaguerApplyBean" extra; stays null when the intent has no extras.
     */
    TeamLeaguerApplyBean applyBean;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_apply_handle;
    }

    @Override
    protected void initViews() {
        Bundle mBundle = getIntent().getExtras();
        if (mBundle!=null)
            applyBean = JSON.parseObject(mBundle.getString("TeamLeaguerApplyBean"), TeamLeaguerApplyBean.class);
    }

    @Override
    protected void initData() {
        mTvTitle.setText("下级代理审核");
        // `performClick` checks the approve button and calls its click listener, which runs the
        // `rb_via` branch below and shows both input rows.
        mRbVia.performClick();
        if (applyBean!=null){
            mTvName.setText(applyBean.getName());
            mTvMobile.setText(applyBean.getMobile());
        }
    }


    @Override
    protected void initListeners() {

    }


    @OnClick({R.id.ll_title_back, R.id.ll_title_right, R.id.tv_submit,R.id.rb_reject,R.id.rb_via})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.ll_title_right:
                break;
            case R.id.rb_via:
                mRlBindUser.setVisibility(View.VISIBLE);
                mRlBindDay.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_reject:
                mRlBindUser.setVisibility(View.GONE);
                mRlBindDay.setVisibility(View.GONE);
                break;
            case R.id.tv_submit:
                // Both inputs are read on every submit, so a rejection also sends whatever text
                // the fields hold, possibly empty strings.
                divide=mEtRatio.getText().toString();
                bindingDay= mEtDay.getText().toString();
                if (mRbVia.isChecked()){
                    // 1 = approved, 3 = rejected
                    auditStatus=1;
                    // Checks run in order (empty ratio, ratio above 100, empty days). The first
                    // one that fails shows a toast and returns without a request. Example: "150"
                    // is rejected, while "100" passes.
                    if (TextUtils.isEmpty(divide)){
                        ToastUtil.show("请输入佣金比例");
                        return;
                    }

                    if (Integer.valueOf(divide)>100){
                        ToastUtil.show("佣金比例不能大于100");
                        return;
                    }

                    if (TextUtils.isEmpty(bindingDay)){
                        ToastUtil.show("请输入绑定时间");
                        return;
                    }
                }else {
                    auditStatus=3;
                }

                // The dialog is dismissed in both `onSuccess` and `onFailure`.
                showLoadingDialog("代理审核中...");
                requestData(212);

                break;
        }
    }

    /**
     * Set on every submit just before `requestData`, so it always reflects the button checked at
     * that moment.
     */
    private int auditStatus ;
    /**
     * The "0" defaults are overwritten by the field text on each submit.
     */
    private String bindingDay="0";
    private String divide="0";

    // 212 is the request tag of the agent audit
    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map<String, String> params = new HashMap<>();
        // Every value is sent as a string, built by concatenating with "".
        params.put("agentId", applyBean.getAgent_id() + "");
        params.put("isAudit", auditStatus+"");
        params.put("divide", divide + "");
        params.put("bindingDay", bindingDay + "");
        if (eventTag == 212) {
            presenter.sendRequest(eventTag, this, ApiUrls.getEndpoints().agentAuditUrl, params);
        }
    }

    @Override
    public void onSuccess(int requestTag, String eventTag) {
        super.onSuccess(requestTag, eventTag);
        // Dismissed before parsing, so the dialog closes whatever the reply says.
        dismissLoading();
        Logcat.i("--------eventTag:" + eventTag);
        ResultBean mResultBean = JSON.parseObject(eventTag, ResultBean.class);
        if (mResultBean.getCode().equals("1")) {
            // Only the audit tag closes the screen; a result is set before `finish` so the caller
            // receives it.
            if (requestTag==212){
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        } else {
            // A non-success code keeps the screen and its inputs, so the user can change them and
            // submit again.
            ToastUtil.show(TextUtils.isEmpty(mResultBean.getMsg()) ? "" : mResultBean.getMsg());
        }
    }

    @Override
    public void onFailure(int requestTag, String eventTag) {
        super.onFailure(requestTag, eventTag);
        // A network failure only closes the dialog; the inputs stay as typed for another try.
        dismissLoading();
    }


}
