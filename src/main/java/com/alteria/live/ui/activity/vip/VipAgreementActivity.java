/*
 * Shows the activity_agreement_vip layout; every BaseActivity hook is left empty, so no data loads
 * and no listeners are set.
 */
package com.alteria.live.ui.activity.vip;

import com.alteria.live.R;
import com.alteria.live.base.BaseActivity;

public class VipAgreementActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement_vip;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }
}
