package com.alteria.live.player;

import android.view.View;

/**
 * Events of a player view (AudioPlayer, VideoPlayer) for its screen. Every method has an empty or
 * forwarding body, so a screen overrides only what it needs. The player fires the plain events;
 * their default bodies pass them on to the screen-level hooks:
 * onInterceptPlay → onLoginRequired, onPlayRequested → onPlayStarted,
 * onPauseRequested / onStopped → onPlayStopped, onCompleted → onCompletionChanged(true),
 * onViewClick → onTopViewClick, onFullScreenChanged / onSmallScreenChanged →
 * onControllerVisibilityChanged(true / false).
 */
public class PlayerCallback {

    /**
     * True: a tap on play or stop is not carried out but reported through onInterceptPlay.
     */
    public boolean interceptEnabled;

    /**
     * @param loginRequired true while playing needs a login; a tap on play then reports
     *                      onLoginRequired instead of playing
     */
    public void setLoginRequired(boolean loginRequired) {
        interceptEnabled = loginRequired;
    }

    public void onInterceptPlay() {
        onLoginRequired();
    }

    public void onLoginRequired() {
    }

    public void onPlayRequested() {
        onPlayStarted();
    }

    public void onPlayStarted() {
    }

    public void onPauseRequested() {
        onPlayStopped();
    }

    public void onStopped() {
        onPlayStopped();
    }

    public void onPlayStopped() {
    }

    public void onPrepared() {
    }

    public void onFirstFrame() {
    }

    public void onCompleted() {
        onCompletionChanged(true);
    }

    public void onCompletionChanged(boolean completed) {
    }

    public void onError(int code, String message) {
    }

    /**
     * A tap on a view of the top bar (the view given to setTopView).
     */
    public void onViewClick(View view) {
        onTopViewClick(view);
    }

    public void onTopViewClick(View view) {
    }

    /**
     * The controls were shown.
     */
    public void onFullScreenChanged(boolean portrait) {
        onControllerVisibilityChanged(true);
    }

    /**
     * The controls were hidden.
     */
    public void onSmallScreenChanged(boolean portrait) {
        onControllerVisibilityChanged(false);
    }

    public void onControllerVisibilityChanged(boolean show) {
    }

    public void onEnterFullScreen() {
    }

    public void onExitFullScreen() {
    }

    /**
     * The user asked to send a barrage (danmaku).
     */
    public void onSendBarrageClick() {
    }
}
