/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): load-more callback. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Called when the layout starts loading more (pulled up and released, or autoLoadMore()). */
public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
