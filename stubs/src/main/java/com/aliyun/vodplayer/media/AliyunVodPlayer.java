/* Stand-in for the Aliyun VOD player SDK (com.aliyun.vodplayer.media), not served by any registry: a plain
 * player device that keeps the playback state and calls the listeners as a player would; it decodes and
 * shows no real media. */
package com.aliyun.vodplayer.media;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;

/**
 * prepareAsync: loading (onLoadStart, onLoadEnd) then Prepared (onPrepared), or Error (onError 4003)
 * for a source without a path. start: Started, and the first time onFirstFrameStart. pause/resume,
 * stop (onStopped), replay (prepare again and start), seekTo (onSeekComplete), release. The
 * position runs with the clock while Started; the duration is not known without media and stays 0.
 * Callbacks arrive on the main thread.
 */
public class AliyunVodPlayer implements IAliyunVodPlayer {

    private static final String TAG = "AliyunVodPlayer";
    /** Error code for a source without a path. */
    public static final int ERROR_INVALID_SOURCE = 4003;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private PlayerState state = PlayerState.Idle;
    private boolean released;
    private boolean nativeLog;
    private int networkTimeout;
    private VideoScalingMode scalingMode = VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT;
    private SurfaceHolder display;
    private AliyunLocalSource source;
    private boolean firstFrameShown;
    private long basePosition;
    private long startedAt;

    private OnPreparedListener preparedListener;
    private OnFirstFrameStartListener firstFrameStartListener;
    private OnLoadingListener loadingListener;
    private OnAutoPlayListener autoPlayListener;
    private OnErrorListener errorListener;
    /**
     * Only stored and never called, since the stub never reaches Completed; a real player calls
     * onCompletion when playback reaches the end of the media.
     */
    private OnCompletionListener completionListener;
    private OnSeekCompleteListener seekCompleteListener;
    private OnStoppedListener stoppedListener;
    private OnChangeQualityListener changeQualityListener;
    private OnCircleStartListener circleStartListener;
    private OnInfoListener infoListener;
    /**
     * Only stored and never called in this stub, whereas a real player reports buffering progress
     * while it streams.
     */
    private OnBufferingUpdateListener bufferingUpdateListener;
    private OnTimeShiftUpdaterListener timeShiftUpdaterListener;

    public AliyunVodPlayer(Context context) {
        this.context = context;
    }

    /** Milliseconds a network read may take. */
    public void setNetworkTimeout(int timeout) {
        this.networkTimeout = timeout;
    }

    public void setVideoScalingMode(VideoScalingMode scalingMode) {
        this.scalingMode = scalingMode;
    }

    public void enableNativeLog() {
        nativeLog = true;
    }

    public void disableNativeLog() {
        nativeLog = false;
    }

    public void setDisplay(SurfaceHolder holder) {
        this.display = holder;
    }

    public void surfaceChanged() {
        log("surface changed, display " + (display != null));
    }

    /** Opens the source; the listeners hear of the loading and then onPrepared (or onError). */
    public void prepareAsync(final AliyunLocalSource source) {
        if (released) {
            return;
        }
        this.source = source;
        basePosition = 0;
        firstFrameShown = false;
        if (source == null || TextUtils.isEmpty(source.getSource())) {
            state = PlayerState.Error;
            post(new Runnable() {
                @Override
                public void run() {
                    if (errorListener != null) {
                        errorListener.onError(ERROR_INVALID_SOURCE, 0, "invalid source: no path");
                    }
                }
            });
            return;
        }
        log("prepare " + source.getSource() + " (timeout " + networkTimeout + " ms)");
        post(new Runnable() {
            @Override
            public void run() {
                if (loadingListener != null) {
                    loadingListener.onLoadStart();
                    loadingListener.onLoadProgress(100);
                    loadingListener.onLoadEnd();
                }
                if (AliyunVodPlayer.this.source != source || released) {
                    return;
                }
                state = PlayerState.Prepared;
                if (preparedListener != null) {
                    preparedListener.onPrepared();
                }
            }
        });
    }

    public void start() {
        if (state == PlayerState.Prepared || state == PlayerState.Paused || state == PlayerState.Completed) {
            state = PlayerState.Started;
            startedAt = SystemClock.elapsedRealtime();
            if (!firstFrameShown) {
                firstFrameShown = true;
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (state == PlayerState.Started && firstFrameStartListener != null) {
                            firstFrameStartListener.onFirstFrameStart();
                        }
                    }
                });
            }
        }
    }

    public void pause() {
        if (state == PlayerState.Started) {
            basePosition = position();
            state = PlayerState.Paused;
        }
    }

    public void resume() {
        if (state == PlayerState.Paused) {
            start();
        }
    }

    public void stop() {
        if (released || state == PlayerState.Idle || state == PlayerState.Stopped) {
            return;
        }
        state = PlayerState.Stopped;
        basePosition = 0;
        firstFrameShown = false;
        post(new Runnable() {
            @Override
            public void run() {
                if (stoppedListener != null) {
                    stoppedListener.onStopped();
                }
            }
        });
    }

    /** Plays the last source again from the start: it is prepared again and started. */
    public void replay() {
        if (released || source == null) {
            return;
        }
        state = PlayerState.Replay;
        final AliyunLocalSource again = source;
        prepareAsync(again);
        post(new Runnable() {
            @Override
            public void run() {
                if (source == again) {
                    start();
                }
            }
        });
    }

    public void release() {
        released = true;
        state = PlayerState.Idle;
        mainHandler.removeCallbacksAndMessages(null);
        display = null;
    }

    public void seekTo(int position) {
        if (released || state == PlayerState.Idle || state == PlayerState.Error) {
            return;
        }
        basePosition = Math.max(0, position);
        startedAt = SystemClock.elapsedRealtime();
        post(new Runnable() {
            @Override
            public void run() {
                if (seekCompleteListener != null) {
                    seekCompleteListener.onSeekComplete();
                }
            }
        });
    }

    private long position() {
        if (state == PlayerState.Started) {
            // The position grows with the clock and has no cap, because no media length is known.
            // For example, seekTo(5000) followed by 2000 ms in Started gives 7000, and it keeps
            // rising past any real end. A real player stops at the media's length and calls
            // onCompletion there.
            return basePosition + SystemClock.elapsedRealtime() - startedAt;
        }
        return basePosition;
    }

    /** Milliseconds played. */
    public long getCurrentPosition() {
        return position();
    }

    /** Milliseconds; 0 while the length is not known. */
    public long getDuration() {
        return 0;
    }

    public boolean isPlaying() {
        return state == PlayerState.Started;
    }

    public PlayerState getPlayerState() {
        return state;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        this.preparedListener = listener;
    }

    public void setOnFirstFrameStartListener(OnFirstFrameStartListener listener) {
        this.firstFrameStartListener = listener;
    }

    public void setOnLoadingListener(OnLoadingListener listener) {
        this.loadingListener = listener;
    }

    public void setOnAutoPlayListener(OnAutoPlayListener listener) {
        this.autoPlayListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        this.errorListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        this.completionListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        this.seekCompleteListener = listener;
    }

    public void setOnStoppedListner(OnStoppedListener listener) {
        this.stoppedListener = listener;
    }

    public void setOnChangeQualityListener(OnChangeQualityListener listener) {
        this.changeQualityListener = listener;
    }

    public void setOnCircleStartListener(OnCircleStartListener listener) {
        this.circleStartListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        this.infoListener = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        this.bufferingUpdateListener = listener;
    }

    public void setOnTimeShiftUpdaterListener(OnTimeShiftUpdaterListener listener) {
        this.timeShiftUpdaterListener = listener;
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private void log(String message) {
        if (nativeLog) {
            Log.d(TAG, message);
        }
    }
}
