package com.alteria.live.ui.activity.rtc;

import android.content.Context;

import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

/**
 * The student's controls in a TRTC class room: microphone, camera, camera side and hand-raising.
 * Each call changes the SDK state and then tells the RoomControlListener, which updates the
 * screen (and sends the hand-raise command).
 */
public class TRTCRoomController {

    private TRTCCloud trtcCloud;
    private boolean frontCamera = true;
    private RoomControlListener roomControlListener;

    /**
     * The controls act on the SDK instance of the room; the room itself (params, scene) is
     * entered by the screen.
     */
    public TRTCRoomController(Context context, TRTCCloud trtcCloud, TRTCCloudDef.TRTCParams params, int appScene) {
        this.trtcCloud = trtcCloud;
    }

    public void setRoomControlListener(RoomControlListener roomControlListener) {
        this.roomControlListener = roomControlListener;
    }

    public void setLocalAudioMuted(boolean mute) {
        trtcCloud.muteLocalAudio(mute);
        if (roomControlListener != null) {
            roomControlListener.onLocalAudioMuted(mute);
        }
    }

    /**
     * Muting stops the camera preview; unmuting lets the local tile start it again when it is
     * drawn.
     */
    public void setLocalVideoMuted(boolean mute) {
        if (mute) {
            trtcCloud.stopLocalPreview();
        }
        if (roomControlListener != null) {
            roomControlListener.onLocalVideoMuted(mute);
        }
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
        trtcCloud.getDeviceManager().switchCamera(frontCamera);
    }

    /**
     * @param apply true to raise the hand, false to take it down
     */
    public void requestSpeak(boolean apply) {
        if (roomControlListener != null) {
            roomControlListener.onSpeakRequest(apply);
        }
    }

    public interface RoomControlListener {
        void onLocalVideoMuted(boolean mute);

        void onLocalAudioMuted(boolean mute);

        void onSpeakRequest(boolean apply);
    }
}
