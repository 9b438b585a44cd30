/* Stand-in for the Alivc live-push SDK (com.alivc.live.pusher), not served by any registry: frame rates. */
package com.alivc.live.pusher;

/** Frames per second of the pushed picture. */
public enum AlivcFpsEnum {
    FPS_20(20),
    FPS_25(25);

    private final int fps;

    AlivcFpsEnum(int fps) {
        this.fps = fps;
    }

    public int getFps() {
        return fps;
    }
}
