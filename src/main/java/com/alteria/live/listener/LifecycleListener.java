/*
 * Callback pair for the beauty component being shown and being dismissed.
 */
package com.alteria.live.listener;

/**
 * 组件生命周期监听器
 */

public interface LifecycleListener {

    void onBeautyDismiss();

    void onBeautyShow();
}
