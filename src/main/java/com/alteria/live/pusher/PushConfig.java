/*
 * Holds live-push settings. The numeric encoder, frame-rate, audio and reconnect values exist only
 * as in-memory fields. Nine user-adjustable options are persisted in shared preferences. Each
 * persisted option has a getter that reads its preference key, passing the matching field as the
 * fallback. Its setter writes only the preference and leaves the field untouched.
 * clearSavedSettings deletes those nine keys, so later getters fall back to the field defaults
 * again.
 */
package com.alteria.live.pusher;

import android.content.Context;

import com.alivc.live.pusher.AlivcPreviewDisplayMode;
import com.alteria.live.common.AppContext;

import vip.devkit.library.SharedPreferencesUtils;

public class PushConfig {
    /**
     * 默认的视频码率
     */
    public int initialVideoBitrate = 800;

    /**
     * 期望的视频码率
     */
    public int targetVideoBitrate = 1000;

    /**
     * 允许的最小视频码率
     */
    public int minVideoBitrate = 200;

    /**
     * The frame-rate, audio, GOP and reconnect values below have no preference key, so each new
     * PushConfig starts with these initial values.
     */
    public int fps = 25;                        // 推流帧率
    public int minFps = 10;                     // 最小帧率
    public int defaultVolume = 60;              // 默认音量大小
    public int audioBitrate = 64;               // 音频码率
    public int audioSampleRate = 32000;         // 音频采样频率
    public int videoEncodeGop = 2;              // 视频编码GOP大小
    public int connectRetryCount = 10;           // 推流失败 - 重连次数
    public int connectRetryInterval = 1500;      // 推流失败 - 重连间隔
    public int sendDataTimeout = 3000;          // 推流超时时间

    /**
     * Each boolean here is only the default its getter returns when no value is saved; the
     * matching getters and setters read and write preferences instead.
     */
    public boolean isPushMirror = false;        // 推流是否启用镜像
    public boolean isPreviewMirror = false;     // 推流预览是否启用镜像
    public boolean isFrontCamera = false;       // 是否打开前置摄像头
    public boolean isFlash = false;             // 是否打开闪光灯
    public boolean isAutoFocus = true;          // 是否打开自动聚焦
    public boolean isAudioDenoise = true;       // 是否开启降噪
    /**
     * Defaults to the SDK's scale-fill preview mode, stored as the int the SDK reports for it.
     */
    public int displayMode = AlivcPreviewDisplayMode.ALIVC_LIVE_PUSHER_PREVIEW_SCALE_FILL.getPreviewDisplayMode();
    /**
     * Taken from the app-wide context when the object is built; every preference call in this
     * class uses it.
     */
    private Context context = AppContext.getContext();

    /**
     * Removes only the nine persisted keys and does not reset the in-memory fields, which then
     * become the values the getters return.
     */
    public void clearSavedSettings() {
        SharedPreferencesUtils.removeSP(context, "targetVideoBitrate");
        SharedPreferencesUtils.removeSP(context, "defaultVolume");
        SharedPreferencesUtils.removeSP(context, "isPushMirror");
        SharedPreferencesUtils.removeSP(context, "isFrontCamera");
        SharedPreferencesUtils.removeSP(context, "isPreviewMirror");
        SharedPreferencesUtils.removeSP(context, "isFlash");
        SharedPreferencesUtils.removeSP(context, "isAutoFocus");
        SharedPreferencesUtils.removeSP(context, "isAudioDenoise");
        SharedPreferencesUtils.removeSP(context, "displayMode");
    }

    /**
     * 获取推流码率
     */
    public int getTargetVideoBitrate() {
        // The cast assumes the value saved under this key is an int, as setTargetVideoBitrate
        // writes it; with nothing saved and the field unchanged, this returns 1000.
        return (int) SharedPreferencesUtils.getSP(context, "targetVideoBitrate", targetVideoBitrate);
    }

    /**
     * 保存推流码率
     *
     * @param bitrate
     */
    public void setTargetVideoBitrate(int bitrate) {
        // Writes only the preference; the targetVideoBitrate field and toString keep the old
        // value.
        SharedPreferencesUtils.setSP(context, "targetVideoBitrate", bitrate);
    }

    /**
     * 获取音量大小
     */
    public int getDefaultVolume() {
        return (int) SharedPreferencesUtils.getSP(context, "defaultVolume", defaultVolume);
    }

    /**
     * 保存音量大小
     *
     * @param volume
     */
    public void setDefaultVolume(int volume) {
        SharedPreferencesUtils.setSP(context, "defaultVolume", volume);
    }

    /**
     * 获取推流是否启用镜像
     */
    public boolean isPushMirror() {
        // Reads the saved choice, falling back to the isPushMirror field (false) when the key is
        // absent.
        return (boolean) SharedPreferencesUtils.getSP(context, "isPushMirror", isPushMirror);
    }

    /**
     * 保存推流是否镜像
     *
     * @param isPushMirror
     */
    public void setPushMirror(boolean isPushMirror) {
        SharedPreferencesUtils.setSP(context, "isPushMirror", isPushMirror);
    }

    /**
     * 获取是否打开前置摄像头
     */
    public boolean isFrontCamera() {
        return (boolean) SharedPreferencesUtils.getSP(context, "isFrontCamera", isFrontCamera);
    }

    /**
     * 获取推流预览是否启用镜像
     */
    public boolean isPreviewMirror() {
        return (boolean) SharedPreferencesUtils.getSP(context, "isPreviewMirror", isPreviewMirror);
    }

    /**
     * 保存推流预览是否镜像
     *
     * @param isPreviewMirror
     */
    public void setPreviewMirror(boolean isPreviewMirror) {
        SharedPreferencesUtils.setSP(context, "isPreviewMirror", isPreviewMirror);
    }

    /**
     * 保存是否打开前置摄像头
     *
     * @param isFrontCamera
     */
    public void setFrontCamera(boolean isFrontCamera) {
        SharedPreferencesUtils.setSP(context, "isFrontCamera", isFrontCamera);
    }

    /**
     * 获取是否打开闪光灯
     */
    public boolean isFlash() {
        return (boolean) SharedPreferencesUtils.getSP(context, "isFlash", isFlash);
    }

    /**
     * 更新是否打开闪光灯状态
     *
     * @param isFlash
     */
    public void setFlash(boolean isFlash) {
        SharedPreferencesUtils.setSP(context, "isFlash", isFlash);
    }

    /**
     * 获取是否打开自动聚焦
     */
    public boolean isAutoFocus() {
        return (boolean) SharedPreferencesUtils.getSP(context, "isAutoFocus", isAutoFocus);
    }

    /**
     * 更新是否打开自动聚焦状态
     *
     * @param isAutoFocus
     */
    public void setAutoFocus(boolean isAutoFocus) {
        SharedPreferencesUtils.setSP(context, "isAutoFocus", isAutoFocus);
    }

    /**
     * 获取是否开启降噪
     */
    public boolean isAudioDenoise() {
        return (boolean) SharedPreferencesUtils.getSP(context, "isAudioDenoise", isAudioDenoise);
    }

    /**
     * 保存是否开启降噪
     *
     * @param isAudioDenoise
     */
    public void setAudioDenoise(boolean isAudioDenoise) {
        SharedPreferencesUtils.setSP(context, "isAudioDenoise", isAudioDenoise);
    }

    /**
     * 获取显示模式
     */
    public int getDisplayMode() {
        // Returns the saved int mode, or the scale-fill default if setDisplayMode was never called
        // or the key was cleared.
        return (int) SharedPreferencesUtils.getSP(context, "displayMode", displayMode);
    }

    /**
     * 设置显示模式
     *
     * @param displayMode
     */
    public void setDisplayMode(int displayMode) {
        SharedPreferencesUtils.setSP(context, "displayMode", displayMode);
    }

    @Override
    public String toString() {
        // Reports the in-memory fields rather than the saved preferences, so after a setter call
        // it can differ from what the getter returns.
        return "PushConfig{" +
                "initialVideoBitrate=" + initialVideoBitrate +
                ", targetVideoBitrate=" + targetVideoBitrate +
                ", minVideoBitrate=" + minVideoBitrate +
                ", fps=" + fps +
                ", minFps=" + minFps +
                ", defaultVolume=" + defaultVolume +
                ", audioBitrate=" + audioBitrate +
                ", audioSampleRate=" + audioSampleRate +
                ", videoEncodeGop=" + videoEncodeGop +
                ", connectRetryCount=" + connectRetryCount +
                ", connectRetryInterval=" + connectRetryInterval +
                ", sendDataTimeout=" + sendDataTimeout +
                ", isPushMirror=" + isPushMirror +
                ", isFrontCamera=" + isFrontCamera +
                ", isFlash=" + isFlash +
                ", isAutoFocus=" + isAutoFocus +
                ", isAudioDenoise=" + isAudioDenoise +
                ", displayMode=" + displayMode +
                ", mContext=" + context +
                '}';
    }
}
