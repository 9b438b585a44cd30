/*
 * Single callback that delivers the VideoItem chosen in the file picker library.
 */
package com.alteria.live.listener;

import vip.devkit.filepicker.bean.VideoItem;

public interface VideoSelectListener {
    /**
     * 选择视频
     */
    public void onVideoSelected(VideoItem videoItem);
}
