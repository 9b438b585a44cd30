/* Stand-in for Tencent TRTC (com.tencent.trtc): the real-time room client.
 * The TRTC / LiteAV SDK is served only as com.tencent.liteav:LiteAVSDK_TRTC:13.2.0.20058, whose native
 * code cannot load on a desktop JVM under Robolectric, so this plain stand-in replaces it: it keeps the
 * room, camera, microphone and remote-view state and calls the listener as the SDK would; no media and
 * no network (a room has only the local user, custom commands reach no one). */
package com.tencent.trtc;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * enterRoom answers onEnterRoom(milliseconds taken), or onError and onEnterRoom(error code) for
 * parameters without app id, user, signature or room; exitRoom answers onExitRoom(0). The local
 * preview and remote views put a video surface into their TXCloudVideoView (the local one answers
 * onFirstVideoFrame with userId ""). Callbacks arrive on the main thread.
 */
public class TRTCCloud {

    /** Error code of enterRoom parameters that name no app, user, signature or room. */
    public static final int ERR_ENTER_ROOM_PARAM_NULL = -3316;

    private static TRTCCloud instance;
    private static boolean consoleEnabled;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private TRTCCloudListener listener;

    private TRTCCloudDef.TRTCParams params;
    private int scene;
    private boolean inRoom;

    private boolean localAudioStarted;
    private boolean localAudioMuted;
    private TXCloudVideoView localView;
    private boolean frontCamera;
    private int localViewMirror;
    private int localViewFillMode;
    private boolean encoderMirror;
    private int gSensorMode;

    private final Map<String, TXCloudVideoView> remoteViews = new HashMap<>();
    private final Map<String, Integer> remoteFillModes = new HashMap<>();
    private final Set<String> mutedRemoteAudio = new HashSet<>();
    private final List<Object[]> sentCustomCmds = new ArrayList<>();

    private TRTCCloud(Context context) {
    }

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /** Whether the SDK logs to the console. */
    public static void setConsoleEnabled(boolean enabled) {
        consoleEnabled = enabled;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        this.params = params;
        this.scene = scene;
        final long start = SystemClock.elapsedRealtime();
        if (params == null || params.sdkAppId == 0 || params.roomId == 0
                || TextUtils.isEmpty(params.userId) || TextUtils.isEmpty(params.userSig)) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onError(ERR_ENTER_ROOM_PARAM_NULL, "enter room: app id, user id, user sig and room id are required", new Bundle());
                        listener.onEnterRoom(ERR_ENTER_ROOM_PARAM_NULL);
                    }
                }
            });
            return;
        }
        inRoom = true;
        post(new Runnable() {
            @Override
            public void run() {
                if (inRoom && listener != null) {
                    listener.onEnterRoom(Math.max(1, SystemClock.elapsedRealtime() - start));
                }
            }
        });
    }

    public void exitRoom() {
        inRoom = false;
        stopLocalPreview();
        localAudioStarted = false;
        for (TXCloudVideoView view : remoteViews.values()) {
            view.removeVideoView();
        }
        remoteViews.clear();
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onExitRoom(0);
                }
            }
        });
    }

    // Local audio

    public void startLocalAudio() {
        localAudioStarted = true;
    }

    public void stopLocalAudio() {
        localAudioStarted = false;
    }

    public void muteLocalAudio(boolean mute) {
        localAudioMuted = mute;
    }

    // Local video

    public void startLocalPreview(boolean frontCamera, final TXCloudVideoView view) {
        this.frontCamera = frontCamera;
        if (localView != null && localView != view) {
            localView.removeVideoView();
        }
        localView = view;
        if (view == null) {
            return;
        }
        showSurface(view);
        post(new Runnable() {
            @Override
            public void run() {
                if (localView == view && listener != null) {
                    listener.onFirstVideoFrame("", 0, view.getWidth(), view.getHeight());
                }
            }
        });
    }

    public void stopLocalPreview() {
        if (localView != null) {
            localView.removeVideoView();
            localView = null;
        }
    }

    public void setLocalViewMirror(int mirrorType) {
        this.localViewMirror = mirrorType;
    }

    public void setLocalViewFillMode(int fillMode) {
        this.localViewFillMode = fillMode;
    }

    public void setVideoEncoderMirror(boolean mirror) {
        this.encoderMirror = mirror;
    }

    public void setGSensorMode(int mode) {
        this.gSensorMode = mode;
    }

    // Remote users

    public void startRemoteView(String userId, TXCloudVideoView view) {
        TXCloudVideoView old = remoteViews.put(userId, view);
        if (old != null && old != view) {
            old.removeVideoView();
        }
        if (view != null) {
            showSurface(view);
        }
    }

    public void stopRemoteView(String userId) {
        TXCloudVideoView view = remoteViews.remove(userId);
        if (view != null) {
            view.removeVideoView();
        }
    }

    public void setRemoteViewFillMode(String userId, int fillMode) {
        remoteFillModes.put(userId, fillMode);
    }

    public void muteRemoteAudio(String userId, boolean mute) {
        if (mute) {
            mutedRemoteAudio.add(userId);
        } else {
            mutedRemoteAudio.remove(userId);
        }
    }

    /**
     * Sends a custom command to the other users of the room. Returns false outside a room; in a
     * room it is sent (kept in the sent list; this room has no other users to receive it).
     */
    public boolean sendCustomCmdMsg(int cmdID, byte[] data, boolean reliable, boolean ordered) {
        if (!inRoom) {
            return false;
        }
        sentCustomCmds.add(new Object[]{cmdID, data, reliable, ordered});
        return true;
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    /** The camera of the local preview: switchCamera(true) takes the front one. */
    public TXDeviceManager getDeviceManager() {
        return new TXDeviceManager() {
            @Override
            public void switchCamera(boolean front) {
                frontCamera = front;
            }
        };
    }

    /** Puts a (black) video surface into the view if it has none. */
    private void showSurface(TXCloudVideoView view) {
        if (view.getChildCount() == 0) {
            View surface = new View(view.getContext());
            surface.setBackgroundColor(Color.BLACK);
            view.addView(surface, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
