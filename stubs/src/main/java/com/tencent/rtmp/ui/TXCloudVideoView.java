/* Stand-in for Tencent LiteAV (com.tencent.rtmp.ui): the view a local or remote video is drawn in.
 * The TRTC / LiteAV SDK is served only as com.tencent.liteav:LiteAVSDK_TRTC:13.2.0.20058, whose native
 * code cannot load on a desktop JVM under Robolectric, so this plain stand-in replaces it. */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A FrameLayout; TRTCCloud puts a video surface into it while a video plays there. */
public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the video surface out of this view. */
    public void removeVideoView() {
        removeAllViews();
    }
}
