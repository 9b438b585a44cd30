/*
 * Same show and dismiss callbacks as LifecycleListener, plus a notice that carries the changed
 * BeautyParams.
 */
package com.alteria.live.listener;

import com.alteria.live.pusher.BeautyParams;

/**
 * pusher监听器
 */

public interface PusherListener {

    void onBeautyDismiss();

    void onBeautyShow();

    void onPusherChanged(BeautyParams bp);
}
