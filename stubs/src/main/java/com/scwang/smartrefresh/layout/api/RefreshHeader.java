/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): a view shown above the content. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/** A header that the layout shows while it is pulled down or refreshing. */
public interface RefreshHeader {

    View getView();

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    /** Called when the refresh ends; returns how long (ms) to keep the header open. */
    int onFinish(RefreshLayout refreshLayout, boolean success);
}
