package com.alteria.common.barrage;

public interface VideoProgoressCallback {
    /**
     * @param progress 视频播放进度
     */
    void onProgress(long progress);
}
