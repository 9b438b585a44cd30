/*
 * A test screen whose four buttons each do one thing when tapped: write a log line and show a
 * toast, or attach a user data entry, a scene tag or a user id to the Bugly crash report through
 * CrashReport. All work happens in onViewClicked, which the generated binding class wires to the
 * four buttons. The init hooks are empty, and the input field is bound but not read here.
 */
package com.alteria.live.test;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alteria.live.R;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.util.ToastUtil;
import com.tencent.bugly.crashreport.CrashReport;

import vip.devkit.library.Logcat;

public class BuglyActivity extends BaseActivity {

    @BindView(R.id.et_input)
    EditText mEtInput;
    @BindView(R.id.bt_add)
    Button mBtAdd;
    @BindView(R.id.bt_diy_add)
    Button mBtDiyAdd;
    @BindView(R.id.btn_label)
    Button mBtnLabel;
    @BindView(R.id.btn_bind_user)
    Button mBtnBindUser;

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.test_bugly;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @OnClick({R.id.bt_add, R.id.bt_diy_add, R.id.btn_label, R.id.btn_bind_user})
    public void onViewClicked(View view) {
        // Dispatches on the tapped view's id. Only the four bound button ids reach this method,
        // and each case has its own break, so one tap runs exactly one action.
        switch (view.getId()) {
            case R.id.bt_add:
                Logcat.i("111111111111111");
                ToastUtil.show("修复 BUG 了");
                break;
            case R.id.bt_diy_add:
                CrashReport.putUserData(this, "key", "我是你大爷");
                break;
            case R.id.btn_label:
                // The scene tag is passed to CrashReport as the integer literal, unchanged.
                CrashReport.setUserSceneTag(this, 9527);
                break;
            case R.id.btn_bind_user:
                CrashReport.setUserId(this, "我是你大爷 by userId");
                break;
        }
    }
}
