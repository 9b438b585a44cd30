/* Stand-in for the Alivc live-push SDK (com.alivc.live.pusher), not served by any registry: the push
 * resolutions (the ordinal order is kept: the app passes ordinals between screens). */
package com.alivc.live.pusher;

/** Resolution of the pushed picture (portrait width x height). */
public enum AlivcResolutionEnum {
    RESOLUTION_480P(480, 640),
    RESOLUTION_540P(540, 960),
    RESOLUTION_720P(720, 1280),
    RESOLUTION_1080P(1080, 1920);

    private final int width;
    private final int height;

    AlivcResolutionEnum(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
