/*
 * Callback that reports a clicked item's view type, its view and its position.
 */
package com.alteria.live.listener;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(int viewType, View itemView, int position);
}
