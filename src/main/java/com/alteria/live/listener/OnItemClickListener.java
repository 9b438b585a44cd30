package com.alteria.live.listener;

import android.view.View;

/**
 * viewType lets one listener tell apart clicks on different kinds of item.
 */
public interface OnItemClickListener {
    /**
     * item的点击事件
     * @param pos   item的position
     * @param v item的view
     * @param viewType  标识
     */
    void onItemClick(int pos, View v, int viewType);
}
