/* Stand-in for Tencent TRTC (com.tencent.trtc): the real-time room client.
 * The TRTC / LiteAV SDK is served only as com.tencent.liteav:LiteAVSDK_TRTC:13.2.0.20058, whose native
 * code (libliteavsdk.so, built for Android: it needs libandroid, liblog, OpenSLES, EGL) cannot load on a
 * desktop JVM under Robolectric, so this plain stand-in replaces it. Its rooms live in this process: a
 * room registry (room id -> the clouds in it) stands in for Tencent's service. It keeps each member's
 * room, camera, microphone and remote-view state and calls the other members' listeners as the SDK
 * would (user entered / left, audio / video available, custom commands); no media, no network, and
 * app ids and signatures are only required, not checked. One phone is one user (sharedInstance); a
 * second member of the same process is a sub cloud (createSubCloud). */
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
import java.util.List;
import java.util.Map;

/**
 * enterRoom answers onEnterRoom(milliseconds taken), or onError and onEnterRoom(error code) for
 * parameters without app id, user, signature or room; then each side learns of the other members
 * (onRemoteUserEnterRoom, and onUserVideoAvailable / onUserAudioAvailable for what they publish).
 * A member publishes video while its local preview runs and audio while its local audio runs
 * unmuted. exitRoom answers onExitRoom(0) and tells the others onRemoteUserLeaveRoom(id, 0).
 * Callbacks arrive on the main thread.
 */
public class TRTCCloud {

    /** Error code of enterRoom parameters that name no app, user, signature or room. */
    public static final int ERR_ENTER_ROOM_PARAM_NULL = -3316;

    /** The rooms of this process: room id to its members, in the order they entered. */
    private static final Map<Integer, List<TRTCCloud>> ROOMS = new HashMap<>();

    private static TRTCCloud instance;
    private static boolean consoleEnabled;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private final Context context;
    private TRTCCloudListener listener;

    private TRTCCloudDef.TRTCParams params;
    private int scene;
    private boolean inRoom;
    private int cmdSeq;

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
    private final Map<String, Boolean> mutedRemoteAudio = new HashMap<>();

    private TRTCCloud(Context context) {
        this.context = context;
    }

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /** Leaves the room the shared instance is in and drops it. */
    public static synchronized void destroySharedInstance() {
        if (instance != null) {
            instance.leave();
            instance.listener = null;
            instance = null;
        }
    }

    /** Another member in this process, with its own room, devices and listener. */
    public TRTCCloud createSubCloud() {
        return new TRTCCloud(context);
    }

    public void destroySubCloud(TRTCCloud subCloud) {
        subCloud.leave();
        subCloud.listener = null;
    }

    /** Whether the SDK logs to the console. */
    public static void setConsoleEnabled(boolean enabled) {
        consoleEnabled = enabled;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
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
        leave();
        this.params = params;
        this.scene = scene;
        inRoom = true;
        post(new Runnable() {
            @Override
            public void run() {
                if (inRoom && listener != null) {
                    listener.onEnterRoom(Math.max(1, SystemClock.elapsedRealtime() - start));
                }
            }
        });
        List<TRTCCloud> room = ROOMS.get(params.roomId);
        if (room == null) {
            room = new ArrayList<>();
            ROOMS.put(params.roomId, room);
        }
        for (final TRTCCloud other : room) {
            announce(other, this);
            announce(this, other);
        }
        room.add(this);
    }

    public void exitRoom() {
        stopLocalPreview();
        localAudioStarted = false;
        leave();
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onExitRoom(0);
                }
            }
        });
    }

    /** Takes this member out of its room and tells the others. */
    private void leave() {
        if (!inRoom) {
            return;
        }
        inRoom = false;
        for (TXCloudVideoView view : remoteViews.values()) {
            view.removeVideoView();
        }
        remoteViews.clear();
        List<TRTCCloud> room = ROOMS.get(params.roomId);
        room.remove(this);
        if (room.isEmpty()) {
            ROOMS.remove(params.roomId);
        }
        final String userId = params.userId;
        for (final TRTCCloud other : room) {
            other.deliver(new Runnable() {
                @Override
                public void run() {
                    other.listener.onRemoteUserLeaveRoom(userId, 0);
                }
            });
        }
    }

    /** Tells `to` that `who` is in the room, and what `who` publishes. */
    private static void announce(final TRTCCloud to, TRTCCloud who) {
        final String userId = who.params.userId;
        final boolean video = who.videoPublished();
        final boolean audio = who.audioPublished();
        to.deliver(new Runnable() {
            @Override
            public void run() {
                to.listener.onRemoteUserEnterRoom(userId);
                if (video) {
                    to.listener.onUserVideoAvailable(userId, true);
                }
                if (audio) {
                    to.listener.onUserAudioAvailable(userId, true);
                }
            }
        });
    }

    private boolean videoPublished() {
        return localView != null;
    }

    private boolean audioPublished() {
        return localAudioStarted && !localAudioMuted;
    }

    /** Tells the other members what this one publishes now, when it changed. */
    private void publish(boolean videoBefore, boolean audioBefore) {
        if (!inRoom) {
            return;
        }
        final String userId = params.userId;
        final boolean video = videoPublished();
        final boolean audio = audioPublished();
        for (final TRTCCloud other : ROOMS.get(params.roomId)) {
            if (other == this) {
                continue;
            }
            if (video != videoBefore) {
                other.deliver(new Runnable() {
                    @Override
                    public void run() {
                        other.listener.onUserVideoAvailable(userId, video);
                    }
                });
            }
            if (audio != audioBefore) {
                other.deliver(new Runnable() {
                    @Override
                    public void run() {
                        other.listener.onUserAudioAvailable(userId, audio);
                    }
                });
            }
        }
    }

    /** Runs a callback of this member on the main thread if it is still in a room then. */
    private void deliver(final Runnable callback) {
        post(new Runnable() {
            @Override
            public void run() {
                if (inRoom && listener != null) {
                    callback.run();
                }
            }
        });
    }

    // Local audio

    public void startLocalAudio() {
        boolean video = videoPublished(), audio = audioPublished();
        localAudioStarted = true;
        publish(video, audio);
    }

    public void stopLocalAudio() {
        boolean video = videoPublished(), audio = audioPublished();
        localAudioStarted = false;
        publish(video, audio);
    }

    public void muteLocalAudio(boolean mute) {
        boolean video = videoPublished(), audio = audioPublished();
        localAudioMuted = mute;
        publish(video, audio);
    }

    // Local video

    public void startLocalPreview(boolean frontCamera, final TXCloudVideoView view) {
        boolean video = videoPublished(), audio = audioPublished();
        this.frontCamera = frontCamera;
        if (localView == view) {
            return;
        }
        if (localView != null) {
            localView.removeVideoView();
        }
        localView = view;
        if (view == null) {
            return;
        }
        showSurface(view);
        publish(video, audio);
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
        boolean video = videoPublished(), audio = audioPublished();
        if (localView != null) {
            localView.removeVideoView();
            localView = null;
        }
        publish(video, audio);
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

    /**
     * Shows a member's video in the view; its first frame is reported when it publishes video. A
     * view already showing it goes on showing it.
     */
    public void startRemoteView(final String userId, final TXCloudVideoView view) {
        TXCloudVideoView old = remoteViews.put(userId, view);
        if (old == view && view != null && view.getChildCount() > 0) {
            return;
        }
        if (old != null && old != view) {
            old.removeVideoView();
        }
        TRTCCloud member = member(userId);
        if (view != null && member != null && member.videoPublished()) {
            showSurface(view);
            deliver(new Runnable() {
                @Override
                public void run() {
                    if (remoteViews.get(userId) == view) {
                        listener.onFirstVideoFrame(userId, 0, view.getWidth(), view.getHeight());
                    }
                }
            });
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

    /** Stops or resumes playing a member's sound here (the member goes on sending it). */
    public void muteRemoteAudio(String userId, boolean mute) {
        mutedRemoteAudio.put(userId, mute);
    }

    /**
     * Sends a custom command to the other members of the room (onRecvCustomCmdMsg with this
     * member's id and a sequence number). Returns false outside a room.
     */
    public boolean sendCustomCmdMsg(final int cmdID, final byte[] data, boolean reliable, boolean ordered) {
        if (!inRoom) {
            return false;
        }
        final String userId = params.userId;
        final int seq = ++cmdSeq;
        for (final TRTCCloud other : ROOMS.get(params.roomId)) {
            if (other != this) {
                other.deliver(new Runnable() {
                    @Override
                    public void run() {
                        other.listener.onRecvCustomCmdMsg(userId, cmdID, seq, data);
                    }
                });
            }
        }
        return true;
    }

    /** The other member of this room with that user id, or null. */
    private TRTCCloud member(String userId) {
        if (inRoom) {
            for (TRTCCloud other : ROOMS.get(params.roomId)) {
                if (other != this && other.params.userId.equals(userId)) {
                    return other;
                }
            }
        }
        return null;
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
