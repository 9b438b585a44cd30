package com.alteria.live.test;

import com.alteria.live.base.BaseWebActivity;

/**
 * Empty BaseWebActivity subclass; getLayoutId returns 0, so no layout resource.
 */
public class TestB extends BaseWebActivity {

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {

    }
}
