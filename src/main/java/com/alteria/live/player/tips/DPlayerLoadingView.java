package com.alteria.live.player.tips;

import android.content.Context;
import android.util.AttributeSet;

import com.alteria.live.view.load.AVLoadingIndicatorView;

/**
 * The loading animation over a video tile. start() runs the animation without touching the
 * visibility, which the list decides.
 */
public class DPlayerLoadingView extends AVLoadingIndicatorView {

    public DPlayerLoadingView(Context context) {
        super(context);
    }

    public DPlayerLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        indicator.start();
    }
}
