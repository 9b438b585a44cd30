/*
 * Lets the signed-in user choose a login password by typing it twice, then sends it along with the
 * saved user's mobile and id. One shared text watcher restyles the submit button while the user
 * types. The submit click validates both entries, hashes the password into hashedPassword and
 * calls requestData(107), which hands the form to the base class's presenter; the reply arrives in
 * onSuccess or onFailure. Back, skip and a successful save all end the same way: a
 * "loginIn"/"Success" event on EventBus, result code 1001 and finish(), so the caller cannot tell
 * skipping from saving by the result alone.
 */
package com.alteria.live.ui.activity.mine;

import android.graphics.Color;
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
import com.alteria.live.util.PasswordHasher;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.util.UserUtils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import vip.devkit.library.Logcat;

/**
 * @desc: 设置登录密码
 */

public class SetLoginPwdActivity extends BaseActivity {
    /**
     * SetLoginPwdActivity_ViewBinding fills these fields from the layout that getLayoutId returns,
     * so they are null before binding and after unbind.
     */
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


    /**
     * Set on submit just before action 107 runs, and read there as the "password" parameter. It
     * must be assigned before requestData(107) is called.
     */
    private String hashedPassword;


    /**
     * 内容布局
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_pwd;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        // The right-hand title action is relabelled "skip" (跳过) here; onViewClicked handles its
        // click exactly like the back button.
        mTvTitleRight.setText("跳过");
        mTvTitleRight.setTextSize(16);
        mTvTitleRight.setTextColor(Color.parseColor("#181717"));
    }


    @Override
    protected void initListeners() {
        //设置监听
        mEtPwd.addTextChangedListener(inputWatcher);
        // Both fields share one watcher, so it rereads both inputs on every change instead of
        // relying on the edited one.
        mEtPwd2.addTextChangedListener(inputWatcher);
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
            String pwd = mEtPwd.getText().toString();
            String pwd2 = mEtPwd2.getText().toString();
            // The button switches to the active style once both fields hold at least one
            // character. Length and equality are checked only on submit, so a highlighted button
            // can still be rejected.
            if (!TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(pwd2)) {
                mTvSubmit.setBackgroundResource(R.drawable.bg_login_s);
            } else {
                mTvSubmit.setBackgroundResource(R.drawable.bg_login_n);
            }
        }
    };

    /**
     * 单击事件
     */
    @OnClick({R.id.ll_title_back, R.id.tv_submit, R.id.ll_title_right})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.ll_title_back:
                EventBus.getDefault().post(new PostResult("loginIn", "Success"));
                setResult(1001);
                finish();
                break;
            case R.id.ll_title_right:
                EventBus.getDefault().post(new PostResult("loginIn", "Success"));
                setResult(1001);
                finish();
                break;
            case R.id.tv_submit:
                // The keyboard is hidden before any check, so it closes even when validation
                // fails.
                KeyboardUtil.hideKeyboardForActivity(this);
                String pwd = mEtPwd.getText().toString();
                String pwd2 = mEtPwd2.getText().toString();
                // Checks run in order and stop at the first failure with a single toast: empty,
                // then each field shorter than 6 characters, then a mismatch. For example, "abc12"
                // stops at the length check, while "abc123" with "abc124" passes both length
                // checks and fails the comparison.
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtil.show("请输入密码");
                    return;
                }
                if(pwd.length()<6){
                    ToastUtil.show("密码至少6位或者以上");
                    return;
                }
               if(pwd2.length()<6){
                    ToastUtil.show("密码至少6位或者以上");
                    return;
                }
                if (!pwd.equals(pwd2)) {
                    ToastUtil.show("两次密码输入不一致");
                    return;
                }
                //重置密码
                final String salt = "PASSWORD_SALT";
                // The hash input is the password followed by the fixed salt string. The result is
                // kept in the field because requestData reads it from there, and the plain text
                // never goes into the request map.
                hashedPassword = PasswordHasher.hash(pwd + salt);
                requestData(107);
                break;
            default:
                break;
        }
    }

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        // Only tag 107 builds a request; any other tag does nothing past the base class call.
        if (eventTag == 107) {
            Map<String, String> map = new HashMap<>();
            // Mobile and id come from the locally saved user, read twice through
            // UserUtils.getUser, so a user must already be stored when submit is pressed.
            map.put("mobile", UserUtils.getUser(this).getMobile());
            map.put("userId", UserUtils.getUser(this).getUser_id());
            map.put("password", hashedPassword);
            Logcat.i("-------------------------" + eventTag);
            presenter.request(eventTag, this, ApiUrls.getEndpoints().setPasswordUrl, map);
        }
    }

    @Override
    public void onSuccess(int type, String respond) {
        super.onSuccess(type, respond);
        Logcat.i("-------------------------" + type + "/" + respond);
        // fastjson parses the reply into ResultBean, and a code of "1" counts as success. Any
        // other code, or a reply that parses to null, shows the server message or a retry prompt
        // and stops.
        ResultBean result = JSON.parseObject(respond, ResultBean.class);
        if (result == null || !result.getCode().equals("1")) {
            ToastUtil.show(result != null ? result.getMsg() : "操作失败，请重试");
            return;
        }
        // Only the set-password tag is acted on; a successful reply for any other tag is parsed
        // and then ignored.
        if (type == 107) { //修改密码
            ToastUtil.show(result != null ? result.getMsg() : "重置成功");
            EventBus.getDefault().post(new PostResult("loginIn", "Success"));
            setResult(1001);
            finish();
        }
    }

    @Override
    public void onFailure(int type, String respond) {
        super.onFailure(type, respond);
        // Every failure shows the same retry message; the response text goes only to the base
        // class.
        ToastUtil.show("操作失败，请重试");
    }

    @Override
    public boolean shouldCheckNetwork() {
        return false;
    }

}
