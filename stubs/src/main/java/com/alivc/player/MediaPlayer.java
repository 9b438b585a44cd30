/* Stand-in for the Aliyun (Alivc) player SDK (com.alivc.player), not served by any registry: the listener
 * types and enums of the player. No real media. */
package com.alivc.player;

/** The callbacks and settings of {@link AliVcMediaPlayer}. */
public interface MediaPlayer {

    /** Live stream or on-demand file. */
    enum MediaType {
        Live, Vod
    }

    /** How the picture fits the surface. */
    enum VideoScalingMode {
        VIDEO_SCALING_MODE_SCALE_TO_FIT, VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
    }

    interface MediaPlayerPreparedListener {
        void onPrepared();
    }

    interface MediaPlayerFrameInfoListener {
        /** The first frame of a playback is shown. */
        void onFrameInfoListener();
    }

    interface MediaPlayerErrorListener {
        void onError(int errorCode, String errorMessage);
    }

    interface MediaPlayerCompletedListener {
        void onCompleted();
    }

    interface MediaPlayerSeekCompleteListener {
        void onSeekCompleted();
    }

    interface MediaPlayerStoppedListener {
        void onStopped();
    }

    interface MediaPlayerCircleStartListener {
        /** A looped playback starts over. */
        void onCircleStart();
    }

    interface MediaPlayerPcmDataListener {
        void onPcmData(byte[] pcmData, int size);
    }

    interface MediaPlayerSEIDataListener {
        void onSeiUserUnregisteredData(String data);
    }
}
