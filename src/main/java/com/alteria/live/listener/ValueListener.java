/*
 * Generic callback that passes a changed value of type T with its view type and position.
 */
package com.alteria.live.listener;

/**
 * 值变更监听
 */

public interface ValueListener<T>{

    void onValueChanged(int viewType, int position, T bean);

}
