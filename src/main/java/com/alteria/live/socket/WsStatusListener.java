/*
 * Callback that receives socket text messages and errors with a code.
 */
package com.alteria.live.socket;

public interface WsStatusListener {
    void onWsChatMsg(String text);
    public void onWsChatError(int code, String s);
}
