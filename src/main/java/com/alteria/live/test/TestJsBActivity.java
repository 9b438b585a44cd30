package com.alteria.live.test;

import android.os.Build;
import android.support.annotation.RequiresApi;

import com.alteria.live.R;
import com.alteria.live.base.BaseActivity;

/**
 * Empty BaseActivity subclass with a blank layout; initData is marked as needing API 23.
 */
public class TestJsBActivity extends BaseActivity {


    @Override
    protected void initViews() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blank;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {

    }
}
