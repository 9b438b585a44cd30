/*
 * Supplies the a_t layout id to BaseActivity and leaves the view, data and listener setup hooks
 * empty.
 */
package com.alteria.live.test;

import com.alteria.live.R;
import com.alteria.live.base.BaseActivity;

public class NotifyActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.a_t;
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
