/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the states a refresh layout goes through. */
package com.scwang.smartrefresh.layout.constant;

/**
 * State of a {@link com.scwang.smartrefresh.layout.SmartRefreshLayout}. Callers compare the
 * {@code toString()} form ("None", "Refreshing", "Loading", "LoadFinish"), so the names matter.
 */
public enum RefreshState {
    None,
    PullDownToRefresh,
    PullUpToLoad,
    ReleaseToRefresh,
    ReleaseToLoad,
    Refreshing,
    Loading,
    RefreshFinish,
    LoadFinish
}
