/*
 * Player event hooks with empty bodies, so a subclass overrides only the events it needs.
 */
package com.alteria.common.player;

public class IPlayerImpl {
    /** 返回按钮触发操作 */
    public void onBack(){}
    /** 播放错误时执行 */
    public void onError(){}
    /** 播放完毕时调用 */
    public void onComplete(){};
    /** 网络错误时调用 */
    public void onNetWorkError(){};
    /** 当任务完成时 */
    public void onFinishTask(){}
}
