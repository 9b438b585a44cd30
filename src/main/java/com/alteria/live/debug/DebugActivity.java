/*
 * Shows the blank layout and leaves BaseActivity's view, data and listener setup hooks empty, so
 * the screen does nothing else.
 */
package com.alteria.live.debug;

import com.alteria.live.R;
import com.alteria.live.base.BaseActivity;

public class DebugActivity extends BaseActivity {
    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blank;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }
}
