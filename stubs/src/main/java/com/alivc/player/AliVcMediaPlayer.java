/* Stand-in for the Aliyun (Alivc) player SDK (com.alivc.player), not served by any registry: a plain player
 * device that keeps the playback state and calls the listeners as a player would; it decodes and shows
 * no real media. */
package com.alivc.player;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.WindowManager;

/**
 * States: idle → prepared (onPrepared) → playing (first play: onFrameInfoListener) ⇄ paused →
 * stopped (onStopped). The position runs with the clock (times the play speed) while playing; the
 * duration of a stream is not known without media, so it stays 0 unless a later version learns it.
 * Callbacks arrive on the main thread.
 */
public class AliVcMediaPlayer implements MediaPlayer {

    private static final String TAG = "AliVcMediaPlayer";
    /** Error code for a prepare without a URL. */
    public static final int ALIVC_ERR_INVALID_INPUTFILE = 4003;

    private enum State {IDLE, PREPARED, PLAYING, PAUSED, STOPPED, DESTROYED}

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private State state = State.IDLE;
    private MediaType mediaType = MediaType.Vod;
    private VideoScalingMode scalingMode = VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT;
    private Surface surface;
    private String url;
    private boolean firstFrameShown;
    private long basePosition;
    private long playingSince;
    private float playSpeed = 1.0f;
    private int screenBrightness = -1;

    private MediaPlayerPreparedListener preparedListener;
    private MediaPlayerFrameInfoListener frameInfoListener;
    private MediaPlayerErrorListener errorListener;
    private MediaPlayerCompletedListener completedListener;
    private MediaPlayerSeekCompleteListener seekCompleteListener;
    private MediaPlayerStoppedListener stoppedListener;
    private MediaPlayerCircleStartListener circleStartListener;
    private MediaPlayerPcmDataListener pcmDataListener;
    private MediaPlayerSEIDataListener seiDataListener;

    /** Prepares the player library once per process. */
    public static void init(Context context) {
        // This stub only writes a log line, and only after enableNativeLog; the SDK sets up its
        // player library here.
        VcPlayerLog.d(TAG, "init");
    }

    public AliVcMediaPlayer(Context context, SurfaceView surfaceView) {
        this.context = context;
        if (surfaceView != null && surfaceView.getHolder() != null) {
            this.surface = surfaceView.getHolder().getSurface();
        }
    }

    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public void enableNativeLog() {
        // This only turns on the d() lines of this stub in logcat; the SDK turns on the logging of
        // its native library.
        VcPlayerLog.enableLog();
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** Opens url; onPrepared follows, or onError for an empty url. */
    public void prepareToPlay(String url) {
        if (state == State.DESTROYED) {
            return;
        }
        this.url = url;
        basePosition = 0;
        firstFrameShown = false;
        if (TextUtils.isEmpty(url)) {
            state = State.IDLE;
            final MediaPlayerErrorListener listener = errorListener;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onError(ALIVC_ERR_INVALID_INPUTFILE, "invalid url: empty");
                    }
                }
            });
            return;
        }
        state = State.PREPARED;
        VcPlayerLog.d(TAG, "prepared " + mediaType + " " + url);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (state != State.DESTROYED && preparedListener != null) {
                    preparedListener.onPrepared();
                }
            }
        });
    }

    /** Opens url and starts playing once prepared. */
    public void prepareAndPlay(String url) {
        prepareToPlay(url);
        if (state == State.PREPARED) {
            play();
        }
    }

    public void play() {
        if (state == State.PREPARED || state == State.PAUSED) {
            state = State.PLAYING;
            playingSince = SystemClock.elapsedRealtime();
            if (!firstFrameShown) {
                firstFrameShown = true;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (state == State.PLAYING && frameInfoListener != null) {
                            frameInfoListener.onFrameInfoListener();
                        }
                    }
                });
            }
        }
    }

    public void pause() {
        if (state == State.PLAYING) {
            basePosition = position();
            state = State.PAUSED;
        }
    }

    public void resume() {
        if (state == State.PAUSED) {
            play();
        }
    }

    public void stop() {
        if (state == State.DESTROYED || state == State.IDLE) {
            return;
        }
        state = State.STOPPED;
        basePosition = 0;
        firstFrameShown = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (stoppedListener != null) {
                    stoppedListener.onStopped();
                }
            }
        });
    }

    public void reset() {
        if (state != State.DESTROYED) {
            state = State.IDLE;
            basePosition = 0;
            firstFrameShown = false;
        }
    }

    public void destroy() {
        state = State.DESTROYED;
        mainHandler.removeCallbacksAndMessages(null);
        surface = null;
    }

    public boolean isPlaying() {
        return state == State.PLAYING;
    }

    private long position() {
        if (state == State.PLAYING) {
            return basePosition + (long) ((SystemClock.elapsedRealtime() - playingSince) * playSpeed);
        }
        return basePosition;
    }

    /** Milliseconds played. */
    public int getCurrentPosition() {
        return (int) position();
    }

    /** Milliseconds; 0 while the length is not known. */
    public int getDuration() {
        return 0;
    }

    /** Milliseconds buffered; without media nothing is buffered ahead of the position. */
    public int getBufferPosition() {
        return (int) position();
    }

    public void seekTo(int position) {
        if (state == State.DESTROYED || state == State.IDLE) {
            return;
        }
        basePosition = Math.max(0, position);
        playingSince = SystemClock.elapsedRealtime();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (seekCompleteListener != null) {
                    seekCompleteListener.onSeekCompleted();
                }
            }
        });
    }

    public void setPlaySpeed(float playSpeed) {
        basePosition = position();
        playingSince = SystemClock.elapsedRealtime();
        this.playSpeed = playSpeed;
    }

    /** The music stream volume in percent. */
    public int getVolume() {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return 0;
        }
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return max <= 0 ? 0 : audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / max;
    }

    /** Sets the music stream volume in percent (0-100). */
    public void setVolume(int volume) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.max(0, Math.min(100, volume)) * max / 100, 0);
        }
    }

    /** The screen brightness in percent set through this player (the window's, or 50 when unset). */
    public int getScreenBrightness() {
        if (screenBrightness >= 0) {
            return screenBrightness;
        }
        if (context instanceof Activity) {
            float brightness = ((Activity) context).getWindow().getAttributes().screenBrightness;
            if (brightness >= 0) {
                return (int) (brightness * 100);
            }
        }
        return 50;
    }

    /** Sets the window brightness in percent (0-100). */
    public void setScreenBrightness(int brightness) {
        screenBrightness = Math.max(0, Math.min(100, brightness));
        if (context instanceof Activity) {
            WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
            params.screenBrightness = screenBrightness / 100f;
            ((Activity) context).getWindow().setAttributes(params);
        }
    }

    public void setVideoSurface(Surface surface) {
        this.surface = surface;
    }

    public void setSurfaceChanged() {
        // This stub only logs whether a surface is set; the SDK passes the surface change on to
        // its renderer.
        VcPlayerLog.d(TAG, "surface changed, surface " + (surface != null));
    }

    public void setVideoScalingMode(VideoScalingMode scalingMode) {
        // This stub only stores the mode, because it draws no picture; the SDK scales the video
        // with it.
        this.scalingMode = scalingMode;
    }

    public void setPreparedListener(MediaPlayerPreparedListener listener) {
        this.preparedListener = listener;
    }

    public void setFrameInfoListener(MediaPlayerFrameInfoListener listener) {
        this.frameInfoListener = listener;
    }

    public void setErrorListener(MediaPlayerErrorListener listener) {
        this.errorListener = listener;
    }

    public void setCompletedListener(MediaPlayerCompletedListener listener) {
        this.completedListener = listener;
    }

    public void setSeekCompleteListener(MediaPlayerSeekCompleteListener listener) {
        this.seekCompleteListener = listener;
    }

    public void setStoppedListener(MediaPlayerStoppedListener listener) {
        this.stoppedListener = listener;
    }

    public void setCircleStartListener(MediaPlayerCircleStartListener listener) {
        this.circleStartListener = listener;
    }

    public void setPcmDataListener(MediaPlayerPcmDataListener listener) {
        this.pcmDataListener = listener;
    }

    public void setSEIDataListener(MediaPlayerSEIDataListener listener) {
        this.seiDataListener = listener;
    }
}
