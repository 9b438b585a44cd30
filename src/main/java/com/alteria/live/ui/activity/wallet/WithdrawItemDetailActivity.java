/*
 * Activity whose only contribution is the withdrawal detail layout, handed to BaseActivity through
 * getLayoutId; its view, data and listener hooks add nothing.
 */
package com.alteria.live.ui.activity.wallet;

import com.alteria.live.R;
import com.alteria.live.base.BaseActivity;

public class WithdrawItemDetailActivity extends BaseActivity {

    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_withdraw_detail;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }
}
