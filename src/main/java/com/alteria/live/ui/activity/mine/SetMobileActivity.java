/*
 * Links a phone number to an account from a third-party login. The profile arrives as JSON in the
 * "mWxUser" extra; the user asks for an SMS code, then submits the number and code together with
 * the profile fields. Clicks copy the inputs into mobile and smsCode and call requestData with tag
 * 102 (send code) or tag 109 (bind). The presenter's reply comes back to onSuccess: for 102 it
 * starts the resend countdown, and for 109 it saves the returned user, reinitialises HTTP, posts a
 * "loginIn"/"Success" event and closes with result code 1001.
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
import com.alteria.common.util.KeyboardUtil;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.PostResult;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.bean.UserBean;
import com.alteria.live.util.RegUtil;
import com.alteria.live.util.CountDownUtil;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.util.UserUtils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import vip.devkit.common.share.login.result.WxUser;
import vip.devkit.library.Logcat;
import vip.devkit.library.StringUtil;

/**
 * @desc: 绑定手机
 */

public class SetMobileActivity extends BaseActivity {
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
     * initViews parses this from the launch extras, and it stays null when the activity starts
     * without extras. requestData(109) dereferences it, so the bind step needs that extra.
     */
    private WxUser wxUser;
    /**
     * These are copied from the inputs on each click and read later in requestData, so they
     * must be assigned before that call.
     */
    private String mobile, smsCode;

    /**
     * initData creates this over the get-code view with 60 as its length; onSuccess null-checks it
     * before starting it.
     */
    private CountDownUtil countDown;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_mobile;
    }

    @Override
    protected void initViews() {
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            String data = extras.getString("mWxUser");
            wxUser = JSON.parseObject(data, WxUser.class);
        }
    }

    @Override
    protected void initData() {
        countDown = new CountDownUtil(mTvGetCode, 60);
    }


    @Override
    protected void initListeners() {
        mEtSmsCode.addTextChangedListener(inputWatcher);
        mEtMobile.addTextChangedListener(inputWatcher);
    }

    /**
     * @description 根据输入切换提交按钮样式
     */
    TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String mobile = mEtMobile.getText().toString();
            String smsCode = mEtSmsCode.getText().toString();
            // Only emptiness is tested here; the phone format is checked on click.
            if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(smsCode)) {
                mTvSubmit.setBackgroundResource(R.drawable.bg_login_s);
            } else {
                mTvSubmit.setBackgroundResource(R.drawable.bg_login_n);
            }
        }
    };

    /**
     * 单击事件
     */
    @OnClick({R.id.ll_title_back, R.id.ll_title_right, R.id.tv_submit, R.id.tv_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                // Back here only finishes the activity and, unlike success, posts no event and
                // sets no result. The right title area is also bound to this method, but it has no
                // case of its own, so it falls to default and does nothing.
                finish();
                break;
            case R.id.tv_get_code:
                // Stored in the field rather than a local because requestData(102) reads mobile
                // from there.
                mobile = mEtMobile.getText().toString();
                if (StringUtil.isEmpty(mobile)) {
                    ToastUtil.show("手机号不能为空");
                    return;
                }
                // A non-empty number must still pass RegUtil.isMobile before a code is requested.
                if (!RegUtil.isMobile(mobile)) {
                    ToastUtil.show("请输入正确的手机号");
                    return;
                }
                requestData(102);
                break;
            case R.id.tv_submit:
                KeyboardUtil.hideKeyboardForActivity(this);
                // Both values are reread at submit. The number sent for binding is whatever the
                // field holds now, even if it was edited after the code was requested.
                mobile = mEtMobile.getText().toString();
                smsCode = mEtSmsCode.getText().toString();
                if (StringUtil.isEmpty(mobile)) {
                    ToastUtil.show("手机号不能为空");
                    return;
                }
                if (!RegUtil.isMobile(mobile)) {
                    ToastUtil.show("请输入正确的手机号");
                    return;
                }
                // The SMS code is checked only for emptiness; its length and form are left to the
                // server.
                if (StringUtil.isEmpty(smsCode)) {
                    ToastUtil.show("请输入验证码");
                    return;
                }
                requestData(109);
                break;
            default:
                break;
        }
    }

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        // The map is built for every tag, but only 102 and 109 send it; any other tag does nothing
        // past the base call.
        Map<String, String> map = new HashMap<>();
        if (eventTag == 102) {//获取验证码
            map.put("mobile", mobile);
            Logcat.w("获取验证码:" + map.toString() + "/" + ApiUrls.getEndpoints().sendSmsCodeUrl);
            presenter.request(eventTag, this, ApiUrls.getEndpoints().sendSmsCodeUrl, map);

        } else if (eventTag == 109) {//绑定用户信息
            map.put("mobile", mobile);
            map.put("smsCode", smsCode);
            // Profile values come straight from the parsed extra. Sex is turned into text by
            // string concatenation so that it fits the string map.
            map.put("unionid", wxUser.getUnionid());
            map.put("username", wxUser.getNickname());
            map.put("imageUrl", wxUser.getHeadImageUrl());
            map.put("province", wxUser.getProvince());
            map.put("city", wxUser.getCity());
            map.put("country", wxUser.getCountry());
            map.put("sex", wxUser.getSex() + "");
            Logcat.w("绑定用户信息:" + ApiUrls.getEndpoints().bindMobileUrl);
            presenter.request(eventTag, this, ApiUrls.getEndpoints().bindMobileUrl, map);
        }
    }

    @Override
    public void onSuccess(int type, String respond) {
        super.onSuccess(type, respond);
        Logcat.i("-------------------------" + type + "/" + respond);
        ResultBean result = JSON.parseObject(respond, ResultBean.class);
        // Success means a code of "1". A null parse or any other code shows the server message or
        // the retry text and returns before either tag is handled.
        if (result == null || !result.getCode().equals("1")) {
            ToastUtil.show(result != null ? result.getMsg() : "操作失败，请重试");
            return;
        }
        // The countdown starts only after the server accepts the send request, not on the click
        // itself, so a failed send leaves the button usable at once.
        if (type == 102) { //获取验证码
            //启动验证码倒计时
            if (null != countDown)
                countDown.runTimer();
            ToastUtil.show(result != null ? result.getMsg() : "验证码发送成功");
        } else if (type == 109) {//绑定手机
            // The reply's data field is parsed as the new user and saved before HTTP is set up
            // again through AppInitializer. Only after that is the login event posted and the
            // screen closed.
            UserBean oDao = JSON.parseObject(result.getData(), UserBean.class);
            UserUtils.saveUser(this, oDao);
            com.alteria.live.common.AppInitializer.create(this).initHttp();
            EventBus.getDefault().post(new PostResult("loginIn", "Success"));
            setResult(1001);
            finish();
        }
    }

    @Override
    public void onFailure(int type, String respond) {
        super.onFailure(type, respond);
        // Both tags get the same retry text, and the countdown is not started on failure.
        ToastUtil.show("操作失败，请重试");
    }

    @Override
    public boolean shouldCheckNetwork() {
        return false;
    }

}
