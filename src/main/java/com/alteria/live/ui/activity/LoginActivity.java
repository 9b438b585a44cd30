/*
 * Runs a phone-number login screen with SMS verification codes. The get-code button checks the
 * number, starts a 120-step countdown on the button and sends the SMS request with id 0. The
 * submit button checks that both fields are filled and posts the login with the device serial and
 * any push binding, using id 1. One shared callback tells the two requests apart by that id. A
 * successful login stores the user, sets result 900, posts a "loginIn" event and finishes the
 * screen. The countdown is stopped on back, on any request error and in onDestroy.
 */
package com.alteria.live.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alteria.common.util.ClientInfo;
import com.alteria.live.R;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.PostResult;
import com.alteria.live.bean.PushBindBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.bean.UserBean;
import com.alteria.live.push.PushUtil;
import com.alteria.live.util.CountDownUtil;
import com.alteria.live.util.LoginUserUtil;
import com.alteria.live.util.RegUtil;
import com.alteria.live.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import vip.devkit.library.DeviceUtil;
import vip.devkit.library.Logcat;
import vip.devkit.library.StringUtil;

public class LoginActivity extends BaseActivity {


    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.et_smsCode)
    EditText mEtSmsCode;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_title_back)
    LinearLayout mLlTitleBack;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.ll_title_right)
    LinearLayout mLlTitleRight;
    @BindView(R.id.ll_common_layout)
    LinearLayout mLlCommonLayout;

    /**
     * Holds the text read from the mobile input on the last submit or get-code tap. The value is
     * also passed to the request methods as a parameter.
     */
    private String mobile;
    /**
     * Created in initViews, so it is null only before the views are set up; the null checks
     * elsewhere guard that window.
     */
    private CountDownUtil mCountDownUtil;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.keyboardEnable(true).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText("登录");
        // The countdown is bound to the get-code text view with a length of 120. getSmsCode starts
        // it, and back, request errors and onDestroy stop it.
        mCountDownUtil = new CountDownUtil(mTvGetCode, 120);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {

    }


    @OnClick({R.id.tv_submit, R.id.tv_get_code, R.id.ll_title_back, R.id.ll_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // Submit reads both fields as typed, without trimming. login only checks them for
                // emptiness, not the mobile format.
                mobile = mEtMobile.getText().toString();
                String smsCode = mEtSmsCode.getText().toString();
                login(mobile, smsCode);
                break;
            case R.id.tv_get_code:
                mobile = mEtMobile.getText().toString();
                // Emptiness is checked before format so an empty field gets its own toast. Only a
                // number accepted by RegUtil.isMobile starts the timer and the request.
                if (StringUtil.isEmpty(mobile)) {
                    ToastUtil.show("手机号不能为空");
                } else {
                    if (RegUtil.isMobile(mobile)) {
                        getSmsCode(mobile);
                    } else {
                        ToastUtil.show("请输入正确的手机号");
                    }
                }
                break;
            // The ll_title_right view is bound to this handler but has no case, so tapping it does
            // nothing.
            case R.id.ll_title_back:
                if (mCountDownUtil != null) {
                    mCountDownUtil.stopTimer();
                }
                finish();
                break;
        }
    }

    private void getSmsCode(String mobile) {
        // The timer starts before the request is sent, so the countdown begins at once. If the
        // request fails, onError stops it.
        mCountDownUtil.runTimer();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        // Id 0 marks the SMS request, so on a "1" code the shared onResponse only shows the server
        // message instead of treating the reply as a login.
        OkHttpUtils.get().url("https://test-server.example/mall/App_user_data/loginSendSms").id(0)
                .params(map).build()
                .execute(mStringCallback);
    }

    /**
     * 登录
     */
    private void login(String mobile, String smsCode) {
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.show("手机号不能为空");
        } else if (TextUtils.isEmpty(smsCode)) {
            ToastUtil.show("验证码不能为空");
        } else {
            showLoadingDialog("登录中...");
            // With no push binding, the push fields are left out and only mobile, smsNumber and
            // uuid are sent.
            PushBindBean bindBean = PushUtil.getPushBindBean(this);
            Map<String, String> map = new HashMap<>();
            map.put("mobile", mobile);
            map.put("smsNumber", smsCode);
            // The "" + concatenation turns the serial into a string; a null serial becomes the
            // text "null".
            map.put("uuid", "" + DeviceUtil.getSerial());
            if (bindBean != null) {
                map.put("pushAppId", "" + bindBean.getAppId());
                map.put("pushChannelId", "" + bindBean.getChannelId());
                map.put("pushUserId", "" + bindBean.getUserId());
                map.put("pushRequestId", "" + bindBean.getRequestId());
                Logcat.w("===" + bindBean.toString());
            }

            Logcat.w("---:app\n" +
                    "com.baidu.android.pushservice.action.METHOD\n" +
                    "message");

            Logcat.w("登录提交的参数"+map.toString());
            // Id 1 routes the reply to the login branch of the shared callback. The ClientInfo
            // headers are added only to this request, not to the SMS one.
            OkHttpUtils.post().url("https://test-server.example/mall/App_user_data/SmsloginUser")
                    .id(1)
                    .params(map)
                    .headers(ClientInfo.create(this).getHeaders())
                    .build()
                    .execute(mStringCallback);
        }
    }

    /**
     * A single callback serves both requests. Anything done here unconditionally, such as
     * dismissLoading or stopping the timer, also runs for the SMS request, which never showed a
     * loading dialog.
     */
    StringCallback mStringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Logcat.e("------------" + e.toString());
            LoginActivity.this.dismissLoading();
            ToastUtil.show("网络异常，请稍后重试");
            if (mCountDownUtil != null) {
                mCountDownUtil.stopTimer();
            }
        }

        @Override
        public void onResponse(String response, int id) {
            Logcat.w("------------" + response);
            LoginActivity.this.dismissLoading();
            ResultBean bean = JSON.parseObject(response, ResultBean.class);
            // Only code "1" counts as success. Any other code shows the server message for either
            // request.
            if (bean.getCode().equals("1")) {
                if (id == 1) {
                    UserBean userBean = JSON.parseObject(bean.getData(), UserBean.class);
                    // The user is stored before the result is set and "loginIn" is posted, so
                    // event subscribers can already read the logged-in user from LoginUserUtil.
                    LoginUserUtil.setLoginUserBean(LoginActivity.this, userBean);
                    Logcat.w("login user :" + LoginUserUtil.getLoginUserBean(LoginActivity.this).toString());
                    LoginActivity.this.setResult(900);
                    EventBus.getDefault().post(new PostResult("loginIn", "Success"));
                    LoginActivity.this.finish();
                } else {
                    ToastUtil.show(bean.getMsg());
                }
            } else {
                ToastUtil.show(bean.getMsg());
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping here keeps the countdown from running on the text view after the screen is
        // destroyed.
        if (mCountDownUtil != null){
            mCountDownUtil.stopTimer();
        }
    }
}
