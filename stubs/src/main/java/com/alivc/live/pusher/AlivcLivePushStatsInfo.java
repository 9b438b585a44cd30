/* Stand-in for the Alivc live-push SDK (com.alivc.live.pusher), not served by any registry: the push
 * statistics AlivcLivePusher.getLivePushStatsInfo returns. */
package com.alivc.live.pusher;

/** Figures of the current push. */
public class AlivcLivePushStatsInfo {

    private final String status;
    private final int width;
    private final int height;
    private final int fps;
    private final int targetVideoBitrate;
    private final boolean mute;

    AlivcLivePushStatsInfo(String status, int width, int height, int fps, int targetVideoBitrate, boolean mute) {
        this.status = status;
        this.width = width;
        this.height = height;
        this.fps = fps;
        this.targetVideoBitrate = targetVideoBitrate;
        this.mute = mute;
    }

    public String getStatus() {
        return status;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getFps() {
        return fps;
    }

    public int getTargetVideoBitrate() {
        return targetVideoBitrate;
    }

    public boolean isMute() {
        return mute;
    }
}
