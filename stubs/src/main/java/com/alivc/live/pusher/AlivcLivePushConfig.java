/* Stand-in for the Alivc live-push SDK (com.alivc.live.pusher), not served by any registry: the push
 * settings AlivcLivePusher.init reads. */
package com.alivc.live.pusher;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/** Settings of a push: picture, sound, beauty, images shown on pause and on a poor network. */
public class AlivcLivePushConfig {

    private static Intent mediaProjectionPermissionResultData;

    private String networkPoorPushImage;
    private String pausePushImage;
    private final List<WaterMark> waterMarks = new ArrayList<>();
    private int connectRetryCount = 5;
    private int connectRetryInterval = 1000;
    private AlivcResolutionEnum resolution = AlivcResolutionEnum.RESOLUTION_540P;
    private AlivcFpsEnum fps = AlivcFpsEnum.FPS_20;
    private boolean enableBitrateControl = true;
    private AlivcPreviewOrientationEnum previewOrientation = AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT;
    private AlivcAudioAACProfileEnum audioProfile = AlivcAudioAACProfileEnum.AAC_LC;
    private AlivcQualityModeEnum qualityMode = AlivcQualityModeEnum.QM_RESOLUTION_FIRST;
    private boolean enableAutoResolution;
    private boolean beautyOn = true;
    private AlivcBeautyLevelEnum beautyLevel = AlivcBeautyLevelEnum.BEAUTY_Professional;
    private int beautyWhite = 70;
    private int beautyBuffing = 40;
    private int beautyRuddy = 40;
    private int beautyBigEye = 30;
    private int beautyShortenFace = 50;
    private int beautyCheekPink = 15;
    private boolean focusBySensor;
    private AlivcPreviewDisplayMode previewDisplayMode = AlivcPreviewDisplayMode.ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FIT;

    /** A picture laid over the pushed video: path, position and width as fractions of the picture. */
    static class WaterMark {
        final String path;
        final float x;
        final float y;
        final float width;

        WaterMark(String path, float x, float y, float width) {
            this.path = path;
            this.x = x;
            this.y = y;
            this.width = width;
        }
    }

    public AlivcLivePushConfig() {
    }

    /** The screen-capture permission answer (null: the camera is pushed, not the screen). */
    public static void setMediaProjectionPermissionResultData(Intent data) {
        mediaProjectionPermissionResultData = data;
    }

    /** Whether the main stream comes from outside (the screen) rather than the camera. */
    public boolean isExternMainStream() {
        return mediaProjectionPermissionResultData != null;
    }

    public void setNetworkPoorPushImage(String networkPoorPushImage) {
        this.networkPoorPushImage = networkPoorPushImage;
    }

    public void setPausePushImage(String pausePushImage) {
        this.pausePushImage = pausePushImage;
    }

    public void addWaterMark(String path, float x, float y, float width) {
        waterMarks.add(new WaterMark(path, x, y, width));
    }

    public void setConnectRetryCount(int connectRetryCount) {
        this.connectRetryCount = connectRetryCount;
    }

    public void setConnectRetryInterval(int connectRetryInterval) {
        this.connectRetryInterval = connectRetryInterval;
    }

    public void setResolution(AlivcResolutionEnum resolution) {
        this.resolution = resolution;
    }

    AlivcResolutionEnum getResolution() {
        return resolution;
    }

    public void setFps(AlivcFpsEnum fps) {
        this.fps = fps;
    }

    AlivcFpsEnum getFps() {
        return fps;
    }

    public void setEnableBitrateControl(boolean enableBitrateControl) {
        this.enableBitrateControl = enableBitrateControl;
    }

    public void setPreviewOrientation(AlivcPreviewOrientationEnum previewOrientation) {
        this.previewOrientation = previewOrientation;
    }

    /** The preview orientation in degrees (see {@link AlivcPreviewOrientationEnum#getOrientation()}). */
    public int getPreviewOrientation() {
        return previewOrientation.getOrientation();
    }

    public void setAudioProfile(AlivcAudioAACProfileEnum audioProfile) {
        this.audioProfile = audioProfile;
    }

    public void setQualityMode(AlivcQualityModeEnum qualityMode) {
        this.qualityMode = qualityMode;
    }

    public void setEnableAutoResolution(boolean enableAutoResolution) {
        this.enableAutoResolution = enableAutoResolution;
    }

    public void setBeautyOn(boolean beautyOn) {
        this.beautyOn = beautyOn;
    }

    boolean isBeautyOn() {
        return beautyOn;
    }

    public void setBeautyLevel(AlivcBeautyLevelEnum beautyLevel) {
        this.beautyLevel = beautyLevel;
    }

    public void setBeautyWhite(int beautyWhite) {
        this.beautyWhite = beautyWhite;
    }

    public void setBeautyBuffing(int beautyBuffing) {
        this.beautyBuffing = beautyBuffing;
    }

    public void setBeautyRuddy(int beautyRuddy) {
        this.beautyRuddy = beautyRuddy;
    }

    public void setBeautyBigEye(int beautyBigEye) {
        this.beautyBigEye = beautyBigEye;
    }

    public void setBeautyShortenFace(int beautyShortenFace) {
        this.beautyShortenFace = beautyShortenFace;
    }

    public void setBeautyCheekPink(int beautyCheekPink) {
        this.beautyCheekPink = beautyCheekPink;
    }

    /** The beauty values in the order the custom filter takes them (buffing, white, ruddy, cheek pink, 0 slim face, shorten face, big eye). */
    int[] beautyValues() {
        return new int[]{beautyBuffing, beautyWhite, beautyRuddy, beautyCheekPink, 0, beautyShortenFace, beautyBigEye};
    }

    public void setFocusBySensor(boolean focusBySensor) {
        this.focusBySensor = focusBySensor;
    }

    public void setPreviewDisplayMode(AlivcPreviewDisplayMode previewDisplayMode) {
        this.previewDisplayMode = previewDisplayMode;
    }

    AlivcPreviewDisplayMode getPreviewDisplayMode() {
        return previewDisplayMode;
    }
}
