/*
 * Declares only an empty constructor and holds no state or behavior.
 */
package com.alteria.live.push;

/**
 * 推送消息管理
 */
public class PushMessageManager {

    public PushMessageManager(){

    }
}
