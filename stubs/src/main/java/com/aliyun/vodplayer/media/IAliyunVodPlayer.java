/* Stand-in for the Aliyun VOD player SDK (com.aliyun.vodplayer.media), not served by any registry: the
 * player's states, settings and listener types. No real media. */
package com.aliyun.vodplayer.media;

/** The nested types of {@link AliyunVodPlayer}. */
public interface IAliyunVodPlayer {

    enum PlayerState {
        Idle, Prepared, Started, Paused, Stopped, Completed, Error, Replay, SeekLive
    }

    enum VideoScalingMode {
        VIDEO_SCALING_MODE_SCALE_TO_FIT, VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
    }

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnFirstFrameStartListener {
        void onFirstFrameStart();
    }

    interface OnLoadingListener {
        void onLoadStart();

        void onLoadEnd();

        void onLoadProgress(int percent);
    }

    interface OnAutoPlayListener {
        void onAutoPlayStarted();
    }

    interface OnErrorListener {
        void onError(int errorCode, int errorEvent, String errorMessage);
    }

    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnSeekCompleteListener {
        void onSeekComplete();
    }

    interface OnStoppedListener {
        void onStopped();
    }

    interface OnChangeQualityListener {
        void onChangeQualityFail(int code, String message);

        void onChangeQualitySuccess(String finalQuality);
    }

    interface OnCircleStartListener {
        void onCircleStart();
    }

    interface OnInfoListener {
        void onInfo(int what, int extra);
    }

    interface OnBufferingUpdateListener {
        void onBufferingUpdate(int percent);
    }

    interface OnTimeShiftUpdaterListener {
        void onUpdater(long currentTime, long shiftStartTime, long shiftEndTime);
    }

    /** Held by the app's player view (as a slot only). */
    interface LockPortraitListener {
    }

    /** Held by the app's player view (as a slot only). */
    interface OnRePlayListener {
    }

    /** Held by the app's player view (as a slot only). */
    interface OnPcmDataListener {
    }

    /** Held by the app's player view (as a slot only). */
    interface OnTimeExpiredErrorListener {
    }
}
