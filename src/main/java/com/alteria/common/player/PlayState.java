/*
 * Integer codes 0 to 6 for the player's states, passed around as plain ints rather than an enum.
 */
package com.alteria.common.player;

public class PlayState {
    public final static int IDLE     = 0; //空闲
    public final static int PREPARE  = 1; //准备中
    public final static int PLAY     = 2; //播放中
    public final static int PAUSE    = 3; //暂停播放
    public final static int STOP     = 4; //停止播放
    public final static int COMPLETE = 5; //播放完毕
    public final static int ERROR    = 6; //播放发生错误
}
