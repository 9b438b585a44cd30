package com.alteria.live.ui.activity.rtc;

import android.content.Context;

import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

/**
 * The teacher's controls in a TRTC class room: own microphone and camera, camera side, and the
 * sound of all students. Each call changes the SDK state and then tells the MediaCallback, which
 * updates the screen (and sends the mute-all command).
 */
public class TRTCMediaController {

    private TRTCCloud trtcCloud;
    private boolean frontCamera = true;
    private MediaCallback callback;

    /**
     * The controls act on the SDK instance of the room; the room itself (params, scene) is
     * entered by the screen.
     */
    public TRTCMediaController(Context context, TRTCCloud trtcCloud, TRTCCloudDef.TRTCParams params, int appScene) {
        this.trtcCloud = trtcCloud;
    }

    public void setCallback(MediaCallback callback) {
        this.callback = callback;
    }

    public void muteLocalAudio(boolean mute) {
        trtcCloud.muteLocalAudio(mute);
        if (callback != null) {
            callback.onMuteLocalAudio(mute);
        }
    }

    /**
     * Muting stops the camera preview; unmuting lets the local tile start it again when it is
     * drawn.
     */
    public void muteLocalVideo(boolean mute) {
        if (mute) {
            trtcCloud.stopLocalPreview();
        }
        if (callback != null) {
            callback.onMuteLocalVideo(mute);
        }
    }

    /**
     * Reports the new state; the students' own apps mute themselves on the command the callback
     * sends.
     */
    public void muteAllRemoteAudio(boolean mute) {
        if (callback != null) {
            callback.onMuteAllRemoteAudio(mute);
        }
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
        trtcCloud.getDeviceManager().switchCamera(frontCamera);
    }

    public interface MediaCallback {
        void onMuteLocalVideo(boolean mute);

        void onMuteLocalAudio(boolean mute);

        void onMuteAllRemoteAudio(boolean mute);
    }
}
