/*
 * Second step of the password reset: it reads the mobile number and SMS code passed in by the
 * first step, and takes a new password entered twice. The submit click checks both entries, hashes
 * the password with a fixed suffix, and calls requestData with tag 108 to post all three values to
 * the reset endpoint. When the server code is "1", onSuccess saves the returned user, runs the
 * HTTP setup again, posts a "loginIn"/"Success" PostResult on EventBus, and finishes with result
 * code 1001. A shared TextWatcher repaints the submit button as either password field changes.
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
import com.alteria.live.bean.PostResult;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.bean.UserBean;
import com.alteria.live.util.PasswordHasher;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.util.UserUtils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import vip.devkit.library.Logcat;

public class RetrievePwdTwoActivity extends BaseActivity {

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
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.et_pwd_2)
    EditText mEtPwd2;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.container)
    ScrollView mContainer;

    private String mobile; // 手机号
    private String smsCode; // 验证码
    /**
     * Holds the hashed value, not the typed text, and is set only after every submit check passes.
     */
    private String password; // 密码

    @Override
    protected int getLayoutId() {
        return R.layout.activity_retrieve_pwd_2;
    }

    @Override
    protected void initViews() {
        // With no extras, mobile and smsCode stay null and are sent as the text "null".
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mobile = bundle.getString("mobile");
            smsCode = bundle.getString("smsCode");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        mEtPwd.addTextChangedListener(textWatcher);
        mEtPwd2.addTextChangedListener(textWatcher);
    }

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
            // 当前密码
            String accountName = mEtPwd.getText().toString();
            // 当前确认密码
            String accountPwd = mEtPwd2.getText().toString();
            // The background only shows that both fields have text. Length and equality are
            // checked later, on submit.
            if (!TextUtils.isEmpty(accountName) && !TextUtils.isEmpty(accountPwd)) {
                mTvSubmit.setBackgroundResource(R.drawable.bg_login_s);
            } else {
                mTvSubmit.setBackgroundResource(R.drawable.bg_login_n);
            }

        }
    };

    @OnClick({R.id.ll_title_back, R.id.ll_title_right, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.tv_submit: // 确定
                String pwd = mEtPwd.getText().toString();
                String pwd2 = mEtPwd2.getText().toString();
                // The checks run in order: empty, first length, second length, equality. For
                // example, "abc123" and "abc124" both pass the length checks and stop at the
                // mismatch message.
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtil.show("请输入密码");
                    return;
                } else if (pwd.length() < 6) {
                    ToastUtil.show("密码至少6位或者以上");
                    return;
                } else if (pwd2.length() < 6) {
                    ToastUtil.show("密码至少6位或者以上");
                    return;
                } else if (!pwd.equals(pwd2)) {
                    ToastUtil.show("两次密码输入不一致");
                    return;
                }

                // The hash input is the typed password with the literal "PASSWORD_SALT" added to
                // the end. Only the hashed result is stored and sent.
                password = PasswordHasher.hash(pwd + "PASSWORD_SALT");

                requestData(108);
                break;
        }
    }

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map<String, String> params = new HashMap<>();
        params.put("mobile", "" + mobile);
        params.put("smsCode", "" + smsCode);
        // The "" + prefix turns any null value into the text "null", so all three keys are always
        // present in the request.
        params.put("password", "" + password);
        httpHelper.request(eventTag, this, ApiUrls.getEndpoints().resetPasswordUrl,
                params);
    }

    @Override
    public void onSuccess(int post, String data) {
        super.onSuccess(post, data);
        Logcat.i("-------------------------" + post + "/" + data);
        ResultBean resultBean = JSON.parseObject(data, ResultBean.class);
        if (resultBean != null && resultBean.getCode().equals("" + 1)) {
            // Only the reset tag is handled on success. Other tags finish silently.
            if (post == 108) {
                // The response's data field is parsed as a UserBean and saved before the HTTP
                // setup runs again on the next line.
                UserUtils.saveUser(this, JSON.parseObject(resultBean.getData(), UserBean.class)); // 保存用户信息
                com.alteria.live.common.AppInitializer.create(this).initHttp();
                // Other screens subscribed on EventBus get the same "loginIn" notice that a normal
                // login sends.
                EventBus.getDefault().post(new PostResult("loginIn", "Success"));
                // 1001 is returned to whatever started this activity for a result, just before it
                // closes.
                setResult(1001);
                finish();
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
        ToastUtil.show("操作失败，请重试");
    }

    @Override
    public boolean shouldCheckNetwork() {
        return false;
    }
}
