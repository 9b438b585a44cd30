/*
 * First step of a password reset: it takes a mobile number and an SMS code, asks the server to
 * send the code, and hands both values on to RetrievePwdTwoActivity. A single TextWatcher on both
 * fields repaints the submit button whenever either one changes. The get-code click checks the
 * number, stores it in the mobile field and calls requestData with tag 102. The response comes
 * back to onSuccess, which starts the countdown on the get-code view only when the server code is
 * "1". The submit click checks both inputs again, passes them in a Bundle, and closes this screen.
 */
package com.alteria.live.ui.activity.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.util.RegUtil;
import com.alteria.live.util.CountDownUtil;
import com.alteria.live.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import vip.devkit.library.Logcat;
import vip.devkit.library.StringUtil;

public class RetrievePwdOneActivity extends BaseActivity {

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
    @BindView(R.id.tv_login_type)
    TextView mTvLoginType;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.tv_login_auth)
    TextView mTvLoginAuth;
    @BindView(R.id.et_smsCode)
    EditText mEtSmsCode;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.container)
    ScrollView mContainer;

    /**
     * Written from the input on each get-code or submit click, and read by requestData, so it must
     * be set before a request is sent.
     */
    private String mobile; // 手机号
    private String smsCode; // 验证码
    private CountDownUtil countDown;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_retrieve_pwd_1;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        // The countdown is tied to the get-code view and the value 60, but runTimer is called only
        // after a successful send response for tag 102, not here.
        countDown = new CountDownUtil(mTvGetCode, 60);
    }

    @Override
    protected void initListeners() {
        mEtSmsCode.addTextChangedListener(textWatcher);
        mEtMobile.addTextChangedListener(textWatcher);
    }

    /**
     * One watcher instance serves both fields, so an edit to either field re-reads both before
     * choosing the button background.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // 当前账号
            String accountName = mEtMobile.getText().toString();
            // 当前验证码
            String accountPwd = mEtSmsCode.getText().toString();
            // Only the background changes, for example bg_login_n while the code field is empty.
            // The button stays clickable, so onViewClicked still has to run its own checks.
            if (!TextUtils.isEmpty(accountName) && !TextUtils.isEmpty(accountPwd)) {
                mTvSubmit.setBackgroundResource(R.drawable.bg_login_s);
            } else {
                mTvSubmit.setBackgroundResource(R.drawable.bg_login_n);
            }

        }
    };

    @OnClick({R.id.ll_title_back, R.id.ll_title_right, R.id.tv_get_code, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.tv_get_code: // 发送验证码
                mobile = mEtMobile.getText().toString();
                // Emptiness is checked before format so that an empty field gets its own message
                // instead of the format error.
                if (StringUtil.isEmpty(mobile)) {
                    ToastUtil.show("手机号不能为空");
                    return;
                } else if (!RegUtil.isMobile(mobile)) {
                    ToastUtil.show("请输入正确的手机号");
                    return;
                }
                // Moves input to the code field as soon as the send is requested, before any
                // response has arrived.
                mEtSmsCode.setFocusable(true);
                mEtSmsCode.requestFocus();
                // 102 is the event tag that httpHelper passes back as post, and onSuccess uses it
                // to tell that this response is for the code send.
                requestData(102);
                break;
            case R.id.tv_submit:
                mobile = mEtMobile.getText().toString();
                smsCode = mEtSmsCode.getText().toString();
                // The checks run in order: empty number, then number format, then empty code. The
                // first one that fails shows its message and stops.
                if (StringUtil.isEmpty(mobile)) {
                    ToastUtil.show("手机号不能为空");
                    return;
                } else if (!RegUtil.isMobile(mobile)) {
                    ToastUtil.show("请输入正确的手机号");
                    return;
                } else if (StringUtil.isEmpty(smsCode)) {
                    ToastUtil.show("请输入验证码");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("mobile", mobile);
                bundle.putString("smsCode", smsCode);
                // Step two reads these two keys from its extras, so the key strings must match on
                // both sides.
                openActivityWithBundle(RetrievePwdTwoActivity.class, bundle);
                // Finishing here means Back from step two does not return to this screen.
                finish();
                break;
        }
    }

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map<String, String> params = new HashMap<>();
        // The "" + prefix turns a null mobile into the text "null" instead of putting a null value
        // into the map.
        params.put("mobile", "" + mobile);
        httpHelper.request(eventTag, this, ApiUrls.getEndpoints().sendSmsUrl,
                params);
    }

    @Override
    public void onSuccess(int post, String data) {
        super.onSuccess(post, data);
        Logcat.i("-------------------------" + post + "/" + data);
        ResultBean resultBean = JSON.parseObject(data, ResultBean.class);
        // Success means a parsed body whose code equals the string "1". Any other code, or a body
        // that parses to null, goes to the else branch.
        if (resultBean != null && resultBean.getCode().equals("" + 1)) {
            // Only the send-code tag gets success handling, so a success for any other tag shows
            // nothing.
            if (post == 102) {
                if (countDown != null) {
                    countDown.runTimer();
                }
                ToastUtil.show(resultBean != null ? resultBean.getMsg() : "验证码发送成功");
            }
        } else {
            // Shows the server's own message when the body parsed, and the fixed retry text only
            // when parsing gave null.
            ToastUtil.show(resultBean != null ? resultBean.getMsg() : "操作失败，请重试");
        }
    }

    @Override
    public void onFailure(int post, String error) {
        super.onFailure(post, error);
        // Transport failures get the same fixed retry message whatever the tag or error text.
        ToastUtil.show("操作失败，请重试");
    }

    @Override
    public boolean shouldCheckNetwork() {
        return false;
    }
}
