/*
 * Shows the About screen. It sets the title and a version line built from the app's version name,
 * and it closes when the back bar is tapped. Its view fields and click method are filled and wired
 * by AboutActivity_ViewBinding, so they stay null until that binding has run.
 */
package com.alteria.live.ui.activity.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alteria.live.R;
import com.alteria.live.base.BaseActivity;

import vip.devkit.library.AppUtils;

/**
 * 关于我们
 */
public class AboutActivity extends BaseActivity {
    @BindView(R.id.ll_title_back)
    LinearLayout mLlTitleBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_common_layout)
    LinearLayout mLlCommonLayout;
    @BindView(R.id.tv_version_code)
    TextView mTvVersionCode;
    @BindView(R.id.tv_tell)
    TextView mTvTell;
    @BindView(R.id.rl_clean_cache)
    RelativeLayout mRlCleanCache;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.rl_business)
    RelativeLayout mRlBusiness;
    @BindView(R.id.ll_exit)
    LinearLayout mLlExit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        mTvTitle.setText("关于我们");
        // The text is the fixed prefix followed by the version name looked up for this app's own
        // package, so a version name x gives "版本号 V x".
        mTvVersionCode.setText("版本号 V " + AppUtils.getAppVersionName(this, getPackageName()));
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Three views are routed here, but only the back bar has a branch, and that branch finishes
     * the activity.
     */
    @OnClick({R.id.ll_title_back, R.id.rl_business, R.id.rl_clean_cache})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
        }
    }

    @Override
    public boolean shouldCheckNetwork() {
        // Answers false when the base class asks whether this screen should check the network.
        return false;
    }

}
