/*
 * Callbacks for orientation changes, play/pause toggling and progress changes.
 */
package com.alteria.common.player;

public interface IControllerImpl {
    /** 屏幕方向改变  */
    void onOrientationChange();
    /** 点击播放或暂停操作 */
    void onPlayTurn();
    /** 进度改变操作 */
    void onProgressChange(int msec, int type);
}
