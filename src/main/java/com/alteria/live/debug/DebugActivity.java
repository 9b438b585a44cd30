package com.alteria.live.debug;

import com.alteria.live.base.BaseActivity;

public class DebugActivity extends BaseActivity {
    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }
}
