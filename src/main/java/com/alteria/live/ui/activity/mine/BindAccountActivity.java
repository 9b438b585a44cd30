/*
 * Shows the signed-in user's mobile number and WeChat binding state, and binds a WeChat account
 * through a third-party login followed by a server request. initData fills the views from the
 * cached user returned by UserUtils. A tap on the WeChat row starts LoginUtil.login, whose success
 * callback stores the returned user and token and calls requestData(109). onSuccess and onFailure
 * check their method argument against the tags requestData sends. After a successful bind the
 * cached user is marked as bound and saved, so the next visit shows it as bound and the row
 * refuses a second bind.
 */
package com.alteria.live.ui.activity.mine;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.bean.UserBean;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.util.UserUtils;

import java.util.HashMap;
import java.util.Map;

import vip.devkit.common.share.LoginUtil;
import vip.devkit.common.share.login.LoginListener;
import vip.devkit.common.share.login.LoginResult;
import vip.devkit.common.share.login.result.WxToken;
import vip.devkit.common.share.login.result.WxUser;
import vip.devkit.library.Logcat;

/**
 * 账号绑定：显示手机号，绑定微信
 */

public class BindAccountActivity extends BaseActivity {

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
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.rl_mobile)
    RelativeLayout mRlMobile;
    @BindView(R.id.tv_bind_wx)
    TextView mTvBindWx;
    @BindView(R.id.iv_bind_wx)
    ImageView mIvBindWx;
    @BindView(R.id.rl_bind_wx)
    RelativeLayout mRlBindWx;


    /**
     * Set by the login success callback just before requestData(109) runs; that branch reads its
     * unionid, so it must be filled before tag 109 is requested.
     */
    private WxUser wxUser;
    private WxToken wxToken;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_bind;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        mTvTitle.setText("账号绑定");
        mTvTitleRight.setText("修改密码");
        mTvTitleRight.setTextSize(16);
        mTvTitleRight.setTextColor(Color.parseColor("#181717"));

        // The cached user is read again on each call rather than held in a field, so a save made
        // elsewhere is picked up the next time the screen opens.
        mTvMobile.setText(UserUtils.getUser(this).getMobile());
        // Only the value 1 counts as bound; any other value, including 0, shows the not-bound
        // text.
        if (UserUtils.getUser(this).getIs_bind_wechat() == 1) {
            mTvBindWx.setText("已绑定");
        } else {
            mTvBindWx.setText("未绑定");
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public boolean shouldCheckNetwork() {
        return false;
    }


    /**
     * One handler serves all four clickable rows; the generated binding class routes each row's
     * click here, and the switch picks the action by view id.
     */
    @OnClick({R.id.ll_title_back, R.id.ll_title_right, R.id.rl_mobile, R.id.rl_bind_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.rl_mobile:

                break;
            case R.id.ll_title_right:
                openActivity(UpdateLoginPwdActivity.class);
                break;
            case R.id.rl_bind_wx:
                // Checks the cached flag before any login starts, so an already bound user never
                // reaches the WeChat login or the bind request.
                if (UserUtils.getUser(this).getIs_bind_wechat() == 1) {
                    ToastUtil.show("已经绑定");
                    return;
                }
                // 3：微信登录
                LoginUtil.login(this, 3, new LoginListener() {
                    @Override
                    public void loginSuccess(LoginResult loginResult) {
                        // The casts rely on login type 3 returning WeChat result objects; another
                        // login type would make these casts throw.
                        wxUser = (WxUser) loginResult.getUserInfo();
                        wxToken = (WxToken) loginResult.getToken();
                        // The dialog shown here is closed by dismissLoading in onSuccess once the
                        // bind response arrives.
                        showLoadingDialog("绑定微信中...");
                        requestData(109);
                    }

                    @Override
                    public void loginFailure(Exception e) {
                        Logcat.e("------------loginFailure:" + e.toString());
                        ToastUtil.show("登录失败，更换登录方式");
                    }

                    @Override
                    public void loginCancel() {
                        ToastUtil.show("取消登录");
                    }
                });
                break;
        }
    }


    @Override
    public void requestData(int eventTag) {
        // The base call runs first; then the tag picks the endpoint and which parameters go into
        // the map.
        super.requestData(eventTag);
        Map<String, String> params = new HashMap<>();
        if (eventTag == 109) {
            // 绑定微信
            params.put("mobile", UserUtils.getMobile(this));
            params.put("unionid", wxUser.getUnionid());
            Logcat.w("绑定用户信息:" + params.toString() + "/" + ApiUrls.getEndpoints().bindUserUrl);
            presenter.request(eventTag, this, ApiUrls.getEndpoints().bindUserUrl, params);
        } else if (eventTag == 106) {
            // Tag 106 sends an empty parameter map to the unbind endpoint.
            presenter.request(eventTag, this, ApiUrls.getEndpoints().unbindUserUrl, params);
        }
    }

    @Override
    public void onSuccess(int method, String result) {
        super.onSuccess(method, result);
        dismissLoading();
        Logcat.i("-------------------------" + method + "/" + result);
        // A response counts as success only when it parses to a non-null bean whose code is the
        // string "1"; anything else falls to the toast in the else branch.
        ResultBean bean = ResultBean.parse(result);
        if (bean != null && bean.getCode().equals("1")) {
            if (method == 106) {
                ToastUtil.show(bean != null ? bean.getMsg() : "绑定成功");
                finish();
            } else if (method == 109) {
                ToastUtil.show(bean != null ? bean.getMsg() : "绑定成功");
                // Updates and saves the cached user so that initData and the guard in
                // onViewClicked both see the bound state on the next visit.
                UserBean bean2 = UserUtils.getUser(this);
                bean2.setIs_bind_wechat(1);
                UserUtils.saveUser(this, bean2);
                finish();
            }
        } else {
            ToastUtil.show(bean != null ? bean.getMsg() : "操作失败，请重试");
        }
    }

    @Override
    public void onFailure(int method, String result) {
        super.onFailure(method, result);
        ToastUtil.show("操作失败，请重试");
    }
}
