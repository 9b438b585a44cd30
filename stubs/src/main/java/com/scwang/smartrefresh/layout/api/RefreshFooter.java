/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): a view shown below the content. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/** A footer that the layout shows while it is pulled up or loading more. */
public interface RefreshFooter {

    View getView();

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    /** Called when the load-more ends; returns how long (ms) to keep the footer open. */
    int onFinish(RefreshLayout refreshLayout, boolean success);

    /** Shows or clears the "no more data" text. */
    void setNoMoreData(boolean noMoreData);
}
