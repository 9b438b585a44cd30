/*
 * Callbacks an update flow reports to: visibility changes, start, download progress with a failure
 * flag, the finished file, errors and text messages.
 */
package com.king.app.updater.callback;

import java.io.File;

public interface UpdateListener {
    /**
     * 状态切换回调
     */
    void onStateChanged(boolean show);

    void onStart();

    /**
     * 进度更新回调
     */
    void onProgress(int progress, int max, boolean fail);

    /**
     * 下载完成回调
     */
    void onFinish(File file);

    /**
     * 下载异常回调
     */
    void onError(Exception e);

    /**
     * 消息提示回调
     */
    void onMessage(String msg);
}
