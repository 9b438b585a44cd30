package com.alteria.live.ui.activity.rtc;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The container of a class room's video area (tx_video_layout), holding the grid and the enlarged
 * tile.
 */
public class TRTCVideoLayoutManager extends FrameLayout {

    public TRTCVideoLayoutManager(Context context) {
        super(context);
    }

    public TRTCVideoLayoutManager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
