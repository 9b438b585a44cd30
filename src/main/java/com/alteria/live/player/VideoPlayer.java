package com.alteria.live.player;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;

import com.alteria.common.barrage.BarrageItem;
import com.alteria.common.player.OrientationUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The video player view of the course screens: the AudioPlayer view (same layout, controls,
 * gestures and tips) with the calls the video screens make on top.
 */
public class VideoPlayer extends AudioPlayer {

    public VideoPlayer(Context context) {
        super(context);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts playback as the play button does, unless it is already playing.
     */
    public void player() {
        if (!isPlaying()) {
            onClick(playPauseButton);
        }
    }

    public void addBarrage(BarrageItem barrage) {
        List<BarrageItem> barrages = new ArrayList<>();
        barrages.add(barrage);
        addBarrages(barrages);
    }

    /**
     * Back to the page layout when the player is in full screen (landscape).
     */
    public void exitFullScreen() {
        AppCompatActivity activity = ActivityUtils.getActivity(getContext());
        if (activity != null && OrientationUtil.getOrientation(activity) != OrientationUtil.VERTICAL) {
            toggleOrientation();
        }
    }

    public void destroy() {
        release();
    }

    /**
     * Reports the player events to the older callback type of the first course screens.
     */
    public void setIPlayerImpl(final ILPlayerImpl playerImpl) {
        setIPlayerImpl(new PlayerCallback() {
            @Override
            public void onPrepared() {
                playerImpl.onPrepared();
            }

            @Override
            public void onFirstFrame() {
                playerImpl.onFrameInfo();
            }

            @Override
            public void onPlayRequested() {
                playerImpl.onPlayer();
            }

            @Override
            public void onPauseRequested() {
                playerImpl.onPause();
            }

            @Override
            public void onStopped() {
                playerImpl.onStop();
            }

            @Override
            public void onCompleted() {
                playerImpl.onComplete();
            }

            @Override
            public void onError(int code, String message) {
                playerImpl.onError(code, message);
            }
        });
    }
}
