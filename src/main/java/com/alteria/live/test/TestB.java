package com.alteria.live.test;

import com.alteria.live.R;
import com.alteria.live.base.BaseWebActivity;

/**
 * Empty BaseWebActivity subclass; getLayoutId gives a blank layout (no web view container).
 */
public class TestB extends BaseWebActivity {

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blank;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {

    }
}
