/* Stand-in for the Alivc live-push SDK (com.alivc.live.pusher), not served by any registry: a plain pusher
 * device. It keeps the push state (preview, push, pause, resume, restart, stop) and the camera, sound and
 * beauty settings, and calls the listeners and custom hooks as the SDK would; no camera is opened and
 * nothing is sent over the network. It prints a line when a push starts and when it stops. */
package com.alivc.live.pusher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceView;

import com.alivc.component.custom.AlivcLivePushCustomDetect;
import com.alivc.component.custom.AlivcLivePushCustomFilter;

/**
 * States (see {@link AlivcLivePushStats}): init → INIT; startPreview → PREVIEING → PREVIEWED
 * (onPreviewStarted, onFirstFramePreviewed); startPush → PUSHING → PUSHED (onPushStarted);
 * pause → PAUSED (onPushPauesed); resume → RESUMING → PUSHED (onPushResumed); restartPush →
 * RESTARTING → PUSHED (onPushRestarted); stopPush → PREVIEWED (onPushStoped); stopPreview → INIT
 * (onPreviewStoped); destroy → IDLE. A call in a state where it makes no sense changes nothing.
 * Callbacks arrive on the main thread.
 */
public class AlivcLivePusher {

    /** Error code of a push URL that is no URL. */
    public static final int ERROR_INVALID_PUSH_URL = -301;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AlivcLivePushStats status = AlivcLivePushStats.IDLE;
    private Context context;
    private AlivcLivePushConfig config;
    private SurfaceView previewView;
    private String pushUrl;

    private boolean frontCamera = true;
    private boolean flash;
    private boolean autoFocus;
    private int zoom;
    private boolean cameraStopped;
    private boolean screenCapturePaused;
    private boolean mute;
    private boolean audioDenoise;
    private int captureVolume = 50;
    private boolean bgmEarsBack;
    private int bgmVolume = 50;
    private boolean previewMirror;
    private boolean pushMirror;
    private int targetVideoBitrate;
    private AlivcPreviewDisplayMode previewMode;
    private boolean beautyOn;
    /** buffing, white, ruddy, cheek pink, slim face, shorten face, big eye (0-100). */
    private final int[] beauty = new int[7];

    private AlivcLivePushErrorListener errorListener;
    private AlivcLivePushInfoListener infoListener;
    private AlivcLivePushNetworkListener networkListener;
    private AlivcLivePushBGMListener bgmListener;
    private AlivcLivePushCustomDetect customDetect;
    private AlivcLivePushCustomFilter customFilter;
    private boolean hooksCreated;

    public AlivcLivePusher() {
    }

    public void init(Context context, AlivcLivePushConfig config) {
        if (context == null || config == null) {
            throw new IllegalArgumentException("context and config must not be null");
        }
        if (status != AlivcLivePushStats.IDLE) {
            return;
        }
        this.context = context;
        this.config = config;
        this.previewMode = config.getPreviewDisplayMode();
        this.beautyOn = config.isBeautyOn();
        int[] values = config.beautyValues();
        System.arraycopy(values, 0, beauty, 0, beauty.length);
        status = AlivcLivePushStats.INIT;
    }

    public void startPreview(SurfaceView surfaceView) {
        if (status != AlivcLivePushStats.INIT) {
            return;
        }
        previewView = surfaceView;
        status = AlivcLivePushStats.PREVIEING;
        createHooks();
        post(new Runnable() {
            @Override
            public void run() {
                if (status != AlivcLivePushStats.PREVIEING) {
                    return;
                }
                status = AlivcLivePushStats.PREVIEWED;
                if (infoListener != null) {
                    infoListener.onPreviewStarted(AlivcLivePusher.this);
                    infoListener.onFirstFramePreviewed(AlivcLivePusher.this);
                }
            }
        });
    }

    public void startPreviewAysnc(SurfaceView surfaceView) {
        startPreview(surfaceView);
    }

    public void stopPreview() {
        if (status != AlivcLivePushStats.PREVIEWED && status != AlivcLivePushStats.PREVIEING) {
            return;
        }
        status = AlivcLivePushStats.INIT;
        previewView = null;
        destroyHooks();
        post(new Runnable() {
            @Override
            public void run() {
                if (infoListener != null) {
                    infoListener.onPreviewStoped(AlivcLivePusher.this);
                }
            }
        });
    }

    /** Starts pushing to url (rtmp://…); a text that is no URL is reported to onSDKError. */
    public void startPush(String url) {
        if (status != AlivcLivePushStats.PREVIEWED && status != AlivcLivePushStats.PREVIEING
                && status != AlivcLivePushStats.INIT) {
            return;
        }
        if (TextUtils.isEmpty(url) || !url.contains("://")) {
            final AlivcLivePushError error = new AlivcLivePushError(ERROR_INVALID_PUSH_URL, "invalid push url: " + url);
            post(new Runnable() {
                @Override
                public void run() {
                    if (errorListener != null) {
                        errorListener.onSDKError(AlivcLivePusher.this, error);
                    }
                }
            });
            return;
        }
        pushUrl = url;
        status = AlivcLivePushStats.PUSHING;
        post(new Runnable() {
            @Override
            public void run() {
                if (status != AlivcLivePushStats.PUSHING) {
                    return;
                }
                status = AlivcLivePushStats.PUSHED;
                System.out.println("[pusher] pushing to " + pushUrl); // the device's report, seen in the start command
                if (infoListener != null) {
                    infoListener.onPushStarted(AlivcLivePusher.this);
                }
            }
        });
    }

    public void pause() {
        if (status != AlivcLivePushStats.PUSHED && status != AlivcLivePushStats.PUSHING
                && status != AlivcLivePushStats.RESUMING && status != AlivcLivePushStats.RESTARTING) {
            return;
        }
        status = AlivcLivePushStats.PAUSED;
        post(new Runnable() {
            @Override
            public void run() {
                if (infoListener != null) {
                    infoListener.onPushPauesed(AlivcLivePusher.this);
                }
            }
        });
    }

    public void resume() {
        if (status != AlivcLivePushStats.PAUSED) {
            return;
        }
        status = AlivcLivePushStats.RESUMING;
        post(new Runnable() {
            @Override
            public void run() {
                if (status != AlivcLivePushStats.RESUMING) {
                    return;
                }
                status = AlivcLivePushStats.PUSHED;
                if (infoListener != null) {
                    infoListener.onPushResumed(AlivcLivePusher.this);
                }
            }
        });
    }

    /** Starts the push to the same URL again. */
    public void restartPush() {
        if (pushUrl == null || status == AlivcLivePushStats.IDLE || status == AlivcLivePushStats.INIT) {
            return;
        }
        status = AlivcLivePushStats.RESTARTING;
        post(new Runnable() {
            @Override
            public void run() {
                if (status != AlivcLivePushStats.RESTARTING) {
                    return;
                }
                status = AlivcLivePushStats.PUSHED;
                if (infoListener != null) {
                    infoListener.onPushRestarted(AlivcLivePusher.this);
                }
            }
        });
    }

    public void stopPush() {
        if (!isPushing()) {
            return;
        }
        status = AlivcLivePushStats.PREVIEWED;
        System.out.println("[pusher] push stopped");
        post(new Runnable() {
            @Override
            public void run() {
                if (infoListener != null) {
                    infoListener.onPushStoped(AlivcLivePusher.this);
                }
            }
        });
    }

    /** Whether a push is going on (started and not stopped; a paused push counts). */
    public boolean isPushing() {
        return status == AlivcLivePushStats.PUSHING || status == AlivcLivePushStats.PUSHED
                || status == AlivcLivePushStats.PAUSED || status == AlivcLivePushStats.RESUMING
                || status == AlivcLivePushStats.RESTARTING;
    }

    public AlivcLivePushStats getCurrentStatus() {
        return status;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public AlivcLivePushStatsInfo getLivePushStatsInfo() {
        // The statistics are built from the config and the stored settings, with 540P and 20 fps
        // when init has not run; the SDK reports figures measured from the running push instead.
        AlivcResolutionEnum resolution = config != null ? config.getResolution() : AlivcResolutionEnum.RESOLUTION_540P;
        AlivcFpsEnum fps = config != null ? config.getFps() : AlivcFpsEnum.FPS_20;
        return new AlivcLivePushStatsInfo(status.name(), resolution.getWidth(), resolution.getHeight(),
                fps.getFps(), targetVideoBitrate, mute);
    }

    /** Ends the pusher: stops what runs, drops the listeners; init may be called again. */
    public void destroy() {
        destroyHooks();
        mainHandler.removeCallbacksAndMessages(null);
        status = AlivcLivePushStats.IDLE;
        previewView = null;
        pushUrl = null;
        errorListener = null;
        infoListener = null;
        networkListener = null;
        bgmListener = null;
    }

    private void createHooks() {
        if (hooksCreated) {
            return;
        }
        hooksCreated = true;
        if (customDetect != null) {
            customDetect.customDetectCreate();
        }
        if (customFilter != null) {
            customFilter.customFilterCreate();
            customFilter.customFilterSwitch(beautyOn);
            updateFilterParams();
        }
    }

    private void destroyHooks() {
        if (!hooksCreated) {
            return;
        }
        hooksCreated = false;
        if (customDetect != null) {
            customDetect.customDetectDestroy();
        }
        if (customFilter != null) {
            customFilter.customFilterDestroy();
        }
    }

    private void updateFilterParams() {
        if (hooksCreated && customFilter != null) {
            customFilter.customFilterUpdateParam(beauty[0] / 100f, beauty[1] / 100f, beauty[2] / 100f,
                    beauty[3] / 100f, beauty[4] / 100f, beauty[5] / 100f, beauty[6] / 100f);
        }
    }

    private void setBeauty(int index, int value) {
        beauty[index] = Math.max(0, Math.min(100, value));
        updateFilterParams();
    }

    // Camera

    public void switchCamera() {
        // This stub only flips a flag; the SDK's switchCamera moves capture between the front and
        // back cameras.
        frontCamera = !frontCamera;
    }

    public void setFlash(boolean flash) {
        // This stub only stores the flag; the SDK turns the camera's flash on or off.
        this.flash = flash;
    }

    public void setAutoFocus(boolean autoFocus) {
        this.autoFocus = autoFocus;
    }

    /** Without a camera there is no zoom range: the largest zoom is 0. */
    public int getMaxZoom() {
        return 0;
    }

    public void setZoom(int zoom) {
        this.zoom = Math.max(0, Math.min(getMaxZoom(), zoom));
    }

    public void stopCamera() {
        cameraStopped = true;
    }

    public void stopCameraMix() {
        cameraStopped = true;
    }

    public void pauseScreenCapture() {
        screenCapturePaused = true;
    }

    public void resumeScreenCapture() {
        screenCapturePaused = false;
    }

    public void setPreviewMode(AlivcPreviewDisplayMode previewMode) {
        this.previewMode = previewMode;
    }

    public void setPreviewMirror(boolean previewMirror) {
        this.previewMirror = previewMirror;
    }

    public void setPushMirror(boolean pushMirror) {
        this.pushMirror = pushMirror;
    }

    public void setTargetVideoBitrate(int targetVideoBitrate) {
        // This stub only stores the bitrate, which getLivePushStatsInfo then reports; the SDK
        // changes what the video encoder produces.
        this.targetVideoBitrate = targetVideoBitrate;
    }

    // Sound

    public void setMute(boolean mute) {
        // This stub only stores the flag, which getLivePushStatsInfo then reports; the SDK
        // silences the pushed audio.
        this.mute = mute;
    }

    public void setAudioDenoise(boolean audioDenoise) {
        this.audioDenoise = audioDenoise;
    }

    public void setCaptureVolume(int captureVolume) {
        this.captureVolume = captureVolume;
    }

    public void setBGMEarsBack(boolean bgmEarsBack) {
        this.bgmEarsBack = bgmEarsBack;
    }

    public void setBGMVolume(int bgmVolume) {
        this.bgmVolume = bgmVolume;
    }

    // Beauty

    public void setBeautyOn(boolean beautyOn) {
        this.beautyOn = beautyOn;
        if (hooksCreated && customFilter != null) {
            customFilter.customFilterSwitch(beautyOn);
        }
    }

    public void setBeautyBuffing(int value) {
        setBeauty(0, value);
    }

    public void setBeautyWhite(int value) {
        setBeauty(1, value);
    }

    public void setBeautyRuddy(int value) {
        setBeauty(2, value);
    }

    public void setBeautyCheekPink(int value) {
        setBeauty(3, value);
    }

    public void setBeautySlimFace(int value) {
        setBeauty(4, value);
    }

    public void setBeautyShortenFace(int value) {
        setBeauty(5, value);
    }

    public void setBeautyBigEye(int value) {
        setBeauty(6, value);
    }

    // Listeners and hooks

    public void setLivePushErrorListener(AlivcLivePushErrorListener listener) {
        this.errorListener = listener;
    }

    public void setLivePushInfoListener(AlivcLivePushInfoListener listener) {
        this.infoListener = listener;
    }

    public void setLivePushNetworkListener(AlivcLivePushNetworkListener listener) {
        this.networkListener = listener;
    }

    public void setLivePushBGMListener(AlivcLivePushBGMListener listener) {
        this.bgmListener = listener;
    }

    public void setCustomDetect(AlivcLivePushCustomDetect customDetect) {
        this.customDetect = customDetect;
    }

    public void setCustomFilter(AlivcLivePushCustomFilter customFilter) {
        this.customFilter = customFilter;
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
