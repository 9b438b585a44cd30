/* Stand-in for the Alivc live-push SDK (com.alivc.live.pusher), not served by any registry: the preview
 * orientations (the ordinal order is kept: the app passes ordinals between screens). */
package com.alivc.live.pusher;

/** Orientation of the camera preview and the pushed picture; getOrientation() is in degrees. */
public enum AlivcPreviewOrientationEnum {
    ORIENTATION_PORTRAIT(0),
    ORIENTATION_LANDSCAPE_HOME_RIGHT(90),
    ORIENTATION_LANDSCAPE_HOME_LEFT(270);

    private final int orientation;

    AlivcPreviewOrientationEnum(int orientation) {
        this.orientation = orientation;
    }

    public int getOrientation() {
        return orientation;
    }
}
