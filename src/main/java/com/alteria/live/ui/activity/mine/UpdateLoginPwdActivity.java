/*
 * Lets the user change their login password. A submit click reads the old password and the new one
 * entered twice, checks them in order, then posts hashed values to the password-update endpoint
 * under request tag 126. The typed passwords are kept in fields because requestData receives only
 * the tag. The server reply comes back through onSuccess, which parses it as a ResultBean, shows
 * its message, and closes the screen only when the code is "1".
 */
package com.alteria.live.ui.activity.mine;

import android.text.TextUtils;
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
import com.alteria.live.util.PasswordHasher;
import com.alteria.live.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import vip.devkit.library.Logcat;

public class UpdateLoginPwdActivity extends BaseActivity {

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
    @BindView(R.id.tv_login_auth)
    TextView mTvLoginAuth;
    @BindView(R.id.et_new_pwd)
    EditText mEtNewPwd;
    @BindView(R.id.et_new_pwd_2)
    EditText mEtNewPwd2;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.container)
    ScrollView mContainer;
    /**
     * Set by onViewClicked just before requestData(126) runs; requestData reads these fields
     * rather than the views.
     */
    private String oldPassword;
    private String newPassword;

    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_update_pwd;
    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean shouldCheckNetwork() {
        return false;
    }

    @Override
    protected void initListeners() {

    }

    @OnClick({R.id.ll_title_back, R.id.ll_title_right, R.id.tv_submit})
    public void onViewClicked(View view) {

        // ll_title_right is routed here by the binding but has no case, so a click on it does
        // nothing.
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.tv_submit:
                //旧密码
                oldPassword = mEtPwd.getText().toString();
                newPassword = mEtNewPwd.getText().toString();
                String newPassword2 = mEtNewPwd2.getText().toString();

                // Checks run in this order and stop at the first failure, so only one toast
                // appears; for example, an empty old password is reported even when the new
                // entries also differ.
                if (TextUtils.isEmpty(oldPassword)) {
                    ToastUtil.show("请输入旧密码");
                    return;
                }

                if (TextUtils.isEmpty(newPassword)) {
                    ToastUtil.show("请输入新密码");
                    return;
                }

                // Length counts characters, so "12345" is rejected and "123456" passes.
                if (newPassword.length() < 6) {
                    ToastUtil.show("请输入6位以上新密码");
                    return;
                }

                if (TextUtils.isEmpty(newPassword2)) {
                    ToastUtil.show("请再次输入新密码");
                    return;
                }

                // Comparison is exact, so "abc123" and "abc123 " count as different.
                if (!newPassword.equals(newPassword2)) {
                    ToastUtil.show("两次密码不不一致");
                    return;
                }

                // Tag 126 links this request to the matching cases in requestData and onSuccess.
                requestData(126);

                break;
        }

    }

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map<String, String> params = new HashMap<>();
        switch (eventTag) {
            case 126:
                // Each password gets the same fixed suffix before hashing, and + "" turns the hash
                // result into a String for the map.
                params.put("old_password", PasswordHasher.hash(oldPassword + "PASSWORD_SALT") + "");
                params.put("new_password", PasswordHasher.hash(newPassword + "PASSWORD_SALT") + "");
                // Reuses the new password's hash, because the two entries were already confirmed
                // equal.
                params.put("confirm_new_password", PasswordHasher.hash(newPassword + "PASSWORD_SALT") + "");
                // The reply arrives in this activity's onSuccess or onFailure with the same tag.
                HttpHelper.post(eventTag, this, ApiUrls.getEndpoints().updatePasswordUrl, params);
                break;
        }
    }

    @Override
    public void onSuccess(int requestId, String result) {
        super.onSuccess(requestId, result);
        Logcat.i("-------------------------" + requestId + "/" + result);

        ResultBean resultBean = JSON.parseObject(result, ResultBean.class);
        // Any code other than "1" counts as a failure and shows the server's message; if parsing
        // yields null, a generic retry message is shown instead.
        if (resultBean == null || !resultBean.getCode().equals("1")) {
            ToastUtil.show(resultBean != null ? resultBean.getMsg() : "操作失败，请重试");
            return;
        }

        switch (requestId) {
            case 126:
                // On success, shows the server's message and closes the screen.
                ToastUtil.show(resultBean != null ? resultBean.getMsg() : "修改成功");
                finish();
                break;
        }
    }


    @Override
    public void onFailure(int requestCode, String message) {
        // Failures are handled only by the base class; this screen adds no message of its own.
        super.onFailure(requestCode, message);
    }

}
