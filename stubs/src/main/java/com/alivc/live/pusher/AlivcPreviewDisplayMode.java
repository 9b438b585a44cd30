/* Stand-in for the Alivc live-push SDK (com.alivc.live.pusher), not served by any registry: preview display modes. */
package com.alivc.live.pusher;

/** How the preview fills its view; getPreviewDisplayMode() is the stored number. */
public enum AlivcPreviewDisplayMode {
    ALIVC_LIVE_PUSHER_PREVIEW_SCALE_FILL(0),
    ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FIT(1),
    ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FILL(2);

    private final int previewDisplayMode;

    AlivcPreviewDisplayMode(int previewDisplayMode) {
        this.previewDisplayMode = previewDisplayMode;
    }

    public int getPreviewDisplayMode() {
        return previewDisplayMode;
    }
}
