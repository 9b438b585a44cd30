/*
 * Contract for a web socket holder that starts and stops the connection, tracks an integer status
 * and sends text or binary frames.
 */
package com.alteria.live.socket;

import okhttp3.WebSocket;
import okio.ByteString;

public interface IWsManager {

    WebSocket getWebSocket();

    boolean isWsConnected();

    void setCurrentStatus(int currentStatus);

    void startConnect();

    void stopConnect();

    int getCurrentStatus();

    boolean sendMessage(String msg);

    boolean sendMessage(ByteString byteString);
}
