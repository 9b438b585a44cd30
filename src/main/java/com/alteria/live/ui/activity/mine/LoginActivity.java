/*
 * Login screen offering SMS-code login, password login and WeChat login, where each login path
 * ends in a server request whose reply either signs the user in or forwards to a follow-up screen.
 * Taps arrive at onViewClicked, which validates input, copies the phone number and code or
 * password into fields, and calls requestData with a tag: 102 sends a code, 103 logs in by code,
 * 104 by password, 105 by WeChat. requestData builds a shared parameter map and sends it through
 * the presenter under that tag, and onSuccess and onFailure receive the same tag and branch on it.
 * isPasswordMode decides whether the second input field holds an SMS code or a password, and the
 * countdown on the get-code button starts only after the server accepts a code request.
 */
package com.alteria.live.ui.activity.mine;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.PostResult;
import com.alteria.live.bean.PushBindBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.bean.UserBean;
import com.alteria.live.common.AppInitializer;
import com.alteria.live.push.PushBindStore;
import com.alteria.live.ui.activity.web.AgreementActivity;
import com.alteria.live.util.PasswordHasher;
import com.alteria.live.util.RegUtil;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.SpanBuilder;
import com.alteria.live.util.CountDownUtil;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.util.UserUtils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import vip.devkit.common.share.LoginUtil;
import vip.devkit.common.share.ShareUtil;
import vip.devkit.common.share.login.LoginListener;
import vip.devkit.common.share.login.LoginResult;
import vip.devkit.common.share.login.result.WxToken;
import vip.devkit.common.share.login.result.WxUser;
import vip.devkit.library.DeviceUtil;
import vip.devkit.library.Logcat;
import vip.devkit.library.StringUtil;

/**
 * 手机验证码登录界面
 */

public class LoginActivity extends BaseActivity {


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
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.et_smsCode)
    EditText mEtSmsCode;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_login_pwd)
    TextView mTvLoginPwd;
    @BindView(R.id.iv_login_wchat)
    ImageView mIvLoginWchat;
    @BindView(R.id.tv_login_tips)
    TextView mTvLoginTips;
    @BindView(R.id.tv_agreement)
    TextView mTvAgreement;
    @BindView(R.id.tv_login_type)
    TextView mTvLoginType;
    @BindView(R.id.tv_login_auth)
    TextView mTvLoginAuth;

    /**
     * Filled only by a successful WeChat login callback; requestData(105) reads the unionid from
     * wxUser, and onSuccess hands wxUser as JSON to SetMobileActivity when the server returns no
     * token.
     */
    private WxUser wxUser;
    private WxToken wxToken;
    /**
     * Snapshot of the phone field taken at click time; requestData reads this field, not the
     * EditText, so it must be set before each request.
     */
    private String mobile;
    /**
     * Holds whatever mEtSmsCode contained at submit, which is the SMS code in code mode and the
     * plain password in password mode.
     */
    private String smsCode;
    /**
     * Created in initData on the get-code button; started only when a 102 request succeeds, and
     * stopped on back, on a failed 102 request and in onDestroy.
     */
    private CountDownUtil countDown;
    /**
     * Starts false to match the code-mode layout set in initData; flipped only by the title-right
     * toggle, which rebuilds the input field to match.
     */
    private boolean isPasswordMode = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }


    @Override
    public boolean shouldCheckNetwork() {
        return false;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // keyboardEnable lets the immersion bar resize the layout when the soft keyboard opens,
        // keeping the fields above it.
        immersionBar.keyboardEnable(true).init();
    }


    @Override
    protected void initData() {
        mTvTitleRight.setText("密码登录");
        mTvTitleRight.setTextSize(16);
        mTvTitleRight.setTextColor(Color.parseColor("#181717"));
        // The screen opens in code mode, so the shared input field starts as numeric; the toggle
        // in onViewClicked changes it later.
        mEtSmsCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        mTvLoginPwd.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The underline comes both from the paint flag above and from the span here.
        mTvLoginPwd.setText(SpanBuilder.with(this,"").append("忘记密码？" ).setUnderline().build());
        mTvLoginTips.setText("未注册手机验证后自动登录");
        mTvLoginTips.setEnabled(false);
        mTvLoginTips.setVisibility(View.VISIBLE);
        mTvAgreement.setText(buildAgreementText());
        mTvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // Passes 60 to CountDownUtil for the get-code button; no timer runs until runTimer is
        // called in onSuccess for tag 102.
        countDown = new CountDownUtil(mTvGetCode, 60);
    }


    /**
     * Builds the agreement line as grey lead-in text followed by two clickable links that open
     * AgreementActivity with AGREEMENT set to "3" or "4". The links only react to taps because
     * initData sets LinkMovementMethod on mTvAgreement.
     */
    public SpannableStringBuilder buildAgreementText() {
        return SpanBuilder.with(this, "").append("注册即代表同意示例平台").setForegroundColor(Color.parseColor("#938E8E")).append("用户协议")
                .setForegroundColor(ColorUtil.getColor(R.color.theme_green)).setUnderline().setClickSpan(new ClickableSpan() {

                    @Override
                    public void onClick(@NonNull View widget) {
                        Bundle bundle = new Bundle();
                        bundle.putString("AGREEMENT","3");
                        openActivityWithBundle(AgreementActivity.class,bundle);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ColorUtil.getColor(R.color.theme_green));
                    }
                }).append("和").setForegroundColor(Color.parseColor("#938E8E")).append("隐私政策").setClickSpan(new ClickableSpan() {

                    @Override
                    public void onClick(@NonNull View widget) {
                        Bundle bundle = new Bundle();
                        bundle.putString("AGREEMENT","4");
                        openActivityWithBundle(AgreementActivity.class,bundle);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ColorUtil.getColor(R.color.theme_green));
                    }
                }).setForegroundColor(ColorUtil.getColor(R.color.theme_green)).setUnderline().build();
    }

    @Override
    protected void initListeners() {
        // One watcher serves both fields, because the submit button's look depends on both being
        // non-empty.
        mEtSmsCode.addTextChangedListener(textWatcher);
        mEtMobile.addTextChangedListener(textWatcher);
    }


    /**
     * Single handler for every clickable view, dispatched by view id.
     */
    @OnClick({R.id.ll_title_back, R.id.ll_title_right, R.id.tv_get_code, R.id.iv_login_wchat
            , R.id.tv_login_tips, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                // Clearing focus before finish lets the soft keyboard close, and stopping the
                // timer keeps it from ticking on a finished screen.
                mEtMobile.clearFocus();
                mEtSmsCode.clearFocus();
                if (countDown != null) {
                    countDown.stopTimer();
                }
                finish();
                break;
            case R.id.ll_title_right:
                // Both branches reuse mEtSmsCode, clear its text so a code is never sent as a
                // password or the reverse, and swap input type and masking. Code mode shows the
                // get-code button and disables the tips view, while password mode hides it and
                // enables the tips view as a link to password recovery.
                mEtSmsCode.setTypeface(Typeface.DEFAULT);
                if (isPasswordMode) {
                    mEtSmsCode.setText("");
                    mTvGetCode.setVisibility(View.VISIBLE);
                    mEtSmsCode.setInputType(InputType.TYPE_CLASS_NUMBER);
                    mEtSmsCode.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mTvTitleRight.setText("密码登录");
                    mTvLoginAuth.setText("验证码");
                    mEtSmsCode.setHint("请输入验证码");
                    mTvLoginType.setText("免密码登录");
                    mTvLoginTips.setText("未注册手机验证后自动登录");
                    mTvLoginTips.setEnabled(false);
                    mTvLoginTips.setVisibility(View.VISIBLE);
                    isPasswordMode = false;
                } else {
                    mEtSmsCode.setText("");
                    mEtSmsCode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mEtSmsCode.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mTvGetCode.setVisibility(View.GONE);
                    mTvTitleRight.setText("免密码登录");
                    mTvLoginAuth.setText("密码");
                    mEtSmsCode.setHint("请输入登录密码");
                    mTvLoginType.setText("密码登录");
                    mTvLoginTips.setText("忘记密码？");
                    mTvLoginTips.setEnabled(true);
                    mTvLoginTips.setVisibility(View.VISIBLE);
                    isPasswordMode = true;
                }
                break;
            case R.id.tv_get_code:
                mobile = mEtMobile.getText().toString();
                // Sending a code checks emptiness first and then the phone number format with
                // RegUtil.isMobile; submit later checks only emptiness.
                if (StringUtil.isEmpty(mobile)) {
                    ToastUtil.show("手机号不能为空");
                    return;
                }
                if (!RegUtil.isMobile(mobile)) {
                    ToastUtil.show("请输入正确的手机号");
                    return;
                }
                // Focus moves to the code field before the request, so the user can type the code
                // while it is sent.
                mEtSmsCode.setFocusable(true);
                mEtSmsCode.requestFocus();
                requestData(102);
                break;
            case R.id.iv_login_wchat:
                // platform 3: WeChat
                if (!ShareUtil.isInstalled(3, this)) {
                    ToastUtil.show("请先安装微信或更换登录方式");
                    return;
                }
                LoginUtil.login(this, 3, new LoginListener() {
                    @Override
                    public void loginFailure(Exception e) {
                        Logcat.e("------------loginFailure:" + e.toString());
                        ToastUtil.show("登录失败，更换登录方式");
                    }

                    @Override
                    public void loginSuccess(LoginResult result) {
                        // Both casts assume the login ran on platform 3; the user and token are
                        // kept in fields because requestData(105) runs later and reads wxUser.
                        wxUser = (WxUser) result.getUserInfo();
                        wxToken = (WxToken) result.getToken();
                        Logcat.e("------------LoginSuccess:" + JSON.toJSONString(wxUser));
                        showLoadingDialog("微信登录中...");
                        // The loading dialog shown here is closed in onSuccess or onFailure.
                        requestData(105);
                    }

                    @Override
                    public void loginCancel() {
                        ToastUtil.show("取消登录");
                    }
                });
                break;
            case R.id.tv_login_tips:
                // Reached only when mTvLoginTips is enabled, which the toggle allows in password
                // mode only, because a disabled view gets no click.
                openActivity(RetrievePwdOneActivity.class);
                break;
            case R.id.tv_submit:
                mobile = mEtMobile.getText().toString();
                smsCode = mEtSmsCode.getText().toString();
                // The same field is checked in both modes; only the empty-value message and the
                // tag differ, 104 for password and 103 for code.
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtil.show("手机号不能为空");
                    return;
                }
                if (isPasswordMode) {
                    if (TextUtils.isEmpty(smsCode)) {
                        ToastUtil.show("密码不能为空");
                        return;
                    }
                    showLoadingDialog("登录中...");
                    requestData(104);
                } else {
                    if (TextUtils.isEmpty(smsCode)) {
                        ToastUtil.show("验证码不能为空");
                        return;
                    }
                    showLoadingDialog("登录中...");
                    requestData(103);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Tints the submit button with bg_login_s when both fields have text and bg_login_n otherwise.
     * For example, mobile "13800000000" with an empty code gives bg_login_n. The button stays
     * clickable either way, so onViewClicked still validates.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String tempMobile = mEtMobile.getText().toString();
            String tempCode = mEtSmsCode.getText().toString();
            if (!TextUtils.isEmpty(tempMobile) && !TextUtils.isEmpty(tempCode)) {
                mTvSubmit.setBackgroundResource(R.drawable.bg_login_s);
            } else {
                mTvSubmit.setBackgroundResource(R.drawable.bg_login_n);
            }
        }
    };


    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);

        Map<String, String> params = new HashMap<>();
        // Push binding fields are added only when a stored bind bean exists; "" + value turns a
        // null value into the text "null".
        PushBindBean pushBindBean = PushBindStore.loadBindBean(LoginActivity.this);
        if (null != pushBindBean) {
            params.put("pushAppId", "" + pushBindBean.getAppId());
            params.put("pushChannelId", "" + pushBindBean.getChannelId());
            params.put("pushUserId", "" + pushBindBean.getUserId());
            params.put("pushRequestId", "" + pushBindBean.getRequestId());
            Logcat.w("推送绑定" + pushBindBean.toString());
        }
        // Every request carries the device uuid and an empty versions value, whatever its tag.
        params.put("uuid", "" + DeviceUtil.getAndroidUuid());
        params.put("versions", "");
        switch (eventTag) {
            case 102:
                // Uses the mobile field set by the get-code click, not the current text of the
                // phone box.
                params.put("mobile", mobile);
                Logcat.w("获取验证码:" + params.toString() + "/" + ApiUrls.getEndpoints().sendSmsCodeUrl);
                presenter.request(eventTag, this, ApiUrls.getEndpoints().sendSmsCodeUrl, params);
                break;
            case 103:
                params.put("mobile", mobile);
                params.put("smsCode", smsCode);
                Logcat.w("验证码登录:" + ApiUrls.getEndpoints().smsLoginUrl);
                presenter.request(eventTag, this, ApiUrls.getEndpoints().smsLoginUrl, params);
                break;
            case 104:
                params.put("mobile", mobile);
                // The password is sent only as a hash of the typed text plus a fixed suffix, then
                // lower-cased so the server always receives one letter case.
                String hashPwd = PasswordHasher.hash(smsCode + "PASSWORD_SALT");
                params.put("password", hashPwd.toLowerCase()+"");
                Logcat.w("密码登录:" + ApiUrls.getEndpoints().passwordLoginUrl);
                presenter.request(eventTag, this, ApiUrls.getEndpoints().passwordLoginUrl, params);
                break;
            case 105:
                // Relies on wxUser having been set by loginSuccess just before this tag is
                // requested.
                params.put("unionid", wxUser.getUnionid() + "");
                Logcat.w("微信登录:" + params.toString() + "/" + ApiUrls.getEndpoints().wechatLoginUrl);
                presenter.request(eventTag, this, ApiUrls.getEndpoints().wechatLoginUrl, params);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(int action, String result) {
        super.onSuccess(action, result);
        dismissLoading();
        Logcat.i("--------:" + action + "/" + result);
        ResultBean resultBean = JSON.parseObject(result, ResultBean.class);
        // Code "1" marks success; any other code, or an unparsable reply, falls to the else branch
        // and shows the server's message.
        if (null != resultBean && resultBean.getCode().equals("1")) {
            switch (action) {
                case 102:
                    if (countDown != null) {
                        // The countdown starts only after the server accepts the request, so a
                        // rejected number leaves the button usable.
                        countDown.runTimer();
                    }
                    ToastUtil.show(resultBean != null ? resultBean.getMsg() : "验证码发送成功");
                    break;
                case 103:
                case 104:
                case 105:
                    // All three login tags share one handling path, since each returns a UserBean
                    // in data.
                    UserBean userBean = JSON.parseObject(resultBean.getData(), UserBean.class);
                    Logcat.i("-----------" + userBean.getUser_id());
                    // An empty token means the account still needs a phone number.
                    // SetMobileActivity receives wxUser as JSON, and FLAG_ACTIVITY_FORWARD_RESULT
                    // passes this screen's pending result to it before this screen finishes.
                    if (TextUtils.isEmpty(userBean.getUser_token())) {
                        Bundle mBundle = new Bundle();
                        mBundle.putString("mWxUser", JSON.toJSONString(wxUser));
                        startActivity(new android.content.Intent(this, SetMobileActivity.class).putExtras(mBundle)
                                .addFlags(android.content.Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                        finish();
                    } else {
                        // The user is saved before initHttp is called.
                        UserUtils.saveUser(LoginActivity.this, userBean);
                        AppInitializer.create(LoginActivity.this).initHttp();
                        Logcat.i("是否第一次登录" + UserUtils.readFlag(LoginActivity.this, "" + userBean.getRegister_time()));
                        // The flag is stored under the register_time, so it is read and then set
                        // once per account. For example, with is_set_password 0 and no flag yet,
                        // the flag is marked and SetLoginPwdActivity opens; on the next login the
                        // flag is already set and the normal success path runs.
                        if (userBean.getIs_set_password() == 0 && !UserUtils.readFlag(LoginActivity.this, "" + userBean.getRegister_time())) {//未设置密码，是第一次登录
                            UserUtils.markFlag(LoginActivity.this, userBean.getRegister_time());
                            startActivity(new android.content.Intent(this, SetLoginPwdActivity.class)
                                    .addFlags(android.content.Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                            finish();
                        } else {
                            // Posts a "loginIn"/"Success" event for subscribers and returns result
                            // code 1001 to the caller.
                            EventBus.getDefault().post(new PostResult("loginIn", "Success"));
                            setResult(1001);
                            finish();
                        }
                    }
                    break;
                default:
                    break;
            }
        } else {
            ToastUtil.show(resultBean != null ? resultBean.getMsg() : "操作失败，请重试！");
        }
    }


    @Override
    public void onFailure(int action, String errorEvent) {
        super.onFailure(action, errorEvent);
        dismissLoading();
        // Only the two form logins show a failure toast; a failed send-code request instead stops
        // the countdown so the button can be used again.
        if (action == 103 || action == 104) {
            ToastUtil.show("登录失败，请重试！");
        } else if (action == 102) {
            if (countDown != null) {
                countDown.stopTimer();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share library's login state along with the timer when the screen goes away.
        LoginUtil.recycle();
        if (countDown != null) {
            countDown.stopTimer();
        }
    }

}
