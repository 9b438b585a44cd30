/*
 * Shows the about screen. getLayoutId names the layout resource for the base class, and the
 * ButterKnife-bound views are filled in initViews with a fixed title and the version name read for
 * the app's own package. A click on the back row closes the screen, while the business, service
 * and exit rows reach the same handler but take no action.
 */
package com.alteria.live.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alteria.live.R;
import com.alteria.live.base.BaseActivity;

import vip.devkit.library.AppUtils;

public class AboutActivity extends BaseActivity {


    @BindView(R.id.ll_title_back)
    LinearLayout mLlTitleBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_common_layout)
    LinearLayout mLlCommonLayout;
    @BindView(R.id.tv_version_code)
    TextView mTvVersionCode;
    @BindView(R.id.rl_business)
    RelativeLayout mRlBusiness;
    @BindView(R.id.rl_service)
    RelativeLayout mRlService;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.ll_exit)
    LinearLayout mLlExit;
    @BindView(R.id.rl_clean_cache)
    RelativeLayout mRlCleanCache;
    @BindView(R.id.tv_tell)
    TextView mTvTell;


    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initViews() {

        mTvTitle.setText("关于我们");
        // Prefixes the version name with "v ", e.g. a version name 2.1.0 is shown as "v 2.1.0".
        mTvVersionCode.setText("v " + AppUtils.getAppVersionName(AboutActivity.this, getPackageName()));
    }

    @Override
    protected void initListeners() {

    }


    /**
     * Only the back row has an action; the other three listed ids reach their cases and do
     * nothing.
     */
    @OnClick({R.id.ll_title_back, R.id.rl_business, R.id.rl_service, R.id.ll_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.rl_business:
                break;
            case R.id.rl_service:
                break;
            case R.id.ll_exit:
                break;
            default:
                break;
        }
    }

}
