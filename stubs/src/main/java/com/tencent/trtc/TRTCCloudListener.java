/* Stand-in for Tencent TRTC (com.tencent.trtc): the room callbacks the app overrides.
 * The TRTC / LiteAV SDK is served only as com.tencent.liteav:LiteAVSDK_TRTC:13.2.0.20058, whose native
 * code cannot load on a desktop JVM under Robolectric, so this plain stand-in replaces it. */
package com.tencent.trtc;

import android.os.Bundle;

import java.util.ArrayList;

/** Every callback does nothing until overridden. */
public abstract class TRTCCloudListener {

    public void onError(int errCode, String errMsg, Bundle extraInfo) {
    }

    /** result &gt; 0: milliseconds the entry took; &lt; 0: the error code of a failed entry. */
    public void onEnterRoom(long result) {
    }

    public void onExitRoom(int reason) {
    }

    public void onRemoteUserEnterRoom(String userId) {
    }

    public void onRemoteUserLeaveRoom(String userId, int reason) {
    }

    public void onUserAudioAvailable(String userId, boolean available) {
    }

    public void onUserVideoAvailable(String userId, boolean available) {
    }

    public void onUserSubStreamAvailable(String userId, boolean available) {
    }

    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
    }

    /** userId is "" for the local preview. */
    public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
    }

    public void onFirstAudioFrame(String userId) {
    }

    public void onUserEnter(String userId) {
    }

    public void onRecvSEIMsg(String userId, byte[] data) {
    }

    public void onRecvCustomCmdMsg(String userId, int cmdID, int seq, byte[] message) {
    }

    public void onMissCustomCmdMsg(String userId, int cmdID, int errCode, int missed) {
    }
}
