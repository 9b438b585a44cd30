package com.alteria.live.ui.activity.rtc;

/**
 * One member of a TRTC class room as a tile of the video grid: who it is and the state of its
 * audio, video and hand-raising.
 */
public class RoomUser {

    private String userId;
    /**
     * The tile is shown enlarged over the grid.
     */
    private boolean fullScreen;
    /**
     * This device's own user.
     */
    private boolean local;
    /**
     * Waiting for the first video frame.
     */
    private boolean loading;
    private boolean audioMuted;
    private boolean videoClosed;
    /**
     * The member asked to speak and waits for the teacher.
     */
    private boolean applyingSpeak;
    /**
     * The TRTC video stream type shown; -1 while none is known.
     */
    private int streamType;

    public RoomUser() {
    }

    public RoomUser(String userId, boolean fullScreen, boolean local, boolean loading) {
        this.userId = userId;
        this.fullScreen = fullScreen;
        this.local = local;
        this.loading = loading;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public boolean isLocal() {
        return local;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isAudioMuted() {
        return audioMuted;
    }

    public void setAudioMuted(boolean audioMuted) {
        this.audioMuted = audioMuted;
    }

    public boolean isVideoClosed() {
        return videoClosed;
    }

    public void setVideoClosed(boolean videoClosed) {
        this.videoClosed = videoClosed;
    }

    public boolean isApplyingSpeak() {
        return applyingSpeak;
    }

    public void setApplyingSpeak(boolean applyingSpeak) {
        this.applyingSpeak = applyingSpeak;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }
}
