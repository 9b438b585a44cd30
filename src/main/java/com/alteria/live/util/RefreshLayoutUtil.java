/*
 * Ends a SmartRefreshLayout refresh or load-more according to the layout's current state, passing
 * on whether the request succeeded and whether more data remains.
 */
package com.alteria.live.util;

import android.text.TextUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import vip.devkit.library.Logcat;

public class RefreshLayoutUtil {
    public static void refreshSate(boolean success,boolean noMore,SmartRefreshLayout refreshLayout) {
        if (refreshLayout == null || refreshLayout.getState() == null) {
            return;
        }
        // The state enum is compared by its name text, such as "None", "Refreshing" or "Loading".
        String state = refreshLayout.getState() + "";
        if (TextUtils.isEmpty(state)) {
            state = "";
        } else {
            state = refreshLayout.getState() + "";
        }
        if (!TextUtils.isEmpty(state)) {
            Logcat.w("刷新状态：" + success + "/" + noMore + "/" + state);
            // When the layout is idle, only the no-more-data flag is updated and nothing is
            // finished.
            if (state.equals("None")) {
                refreshLayout.setNoMoreData(noMore);
            } else if (state.equals("Refreshing") || state.equals("LoadFinish")) {
                if (success) {
                    refreshLayout.finishRefresh(true);
                    refreshLayout.setNoMoreData(noMore);
                } else {
                    refreshLayout.finishRefresh(false);
                }
            } else if (state.equals("Loading") || state.equals("LoadFinish")) {
                if (success) {
                    if(noMore){
                        // For example, success=true and noMore=true while Loading ends the load
                        // and marks that no more data follows.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }else {
                        refreshLayout.finishLoadMore(true);
                    }
                } else {
                    refreshLayout.finishLoadMore(false);
                }
            }
        }
    }
}
