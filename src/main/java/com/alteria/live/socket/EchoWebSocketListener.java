/*
 * Receives OkHttp web socket events, logs each one, and relays text frames and failures to an
 * optional WsStatusListener. When a text frame mentions client_id, the value is parsed out, kept
 * in a field and saved to shared preferences under "client_id". SocketUtil.client_id() later reads
 * it back from there for its HTTP posts. Binary frames are relayed in their ByteString string
 * form, and closing and closed events are only logged.
 */
package com.alteria.live.socket;

import com.alteria.common.util.JsonUtil;
import com.alteria.live.common.AppContext;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

import vip.devkit.library.Logcat;
import vip.devkit.library.SharedPreferencesUtils;

public class EchoWebSocketListener extends WebSocketListener {

    /**
     * Null until setCallBack runs; every relay checks for null, so events that arrive before then
     * are only logged.
     */
    WsStatusListener mSocketCallBackListener;
    public String client_id = "";

    public void setCallBack(WsStatusListener webSocketCallBackListener) {
        this.mSocketCallBackListener = webSocketCallBackListener;
        // Logs true when the callback being set is null.
        Logcat.e("设置回调" + (this.mSocketCallBackListener == null));
    }

    public EchoWebSocketListener() {

    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        super.onOpen(webSocket, response);
        Logcat.e("onMessage" + response.message().toString());
        Logcat.e("onMessage" + response.body().toString());
        Logcat.e("onMessage" + response.headers());
        Logcat.e("onMessage" + response.code());

    }

    @Override public void onMessage(WebSocket webSocket, String text) {
        super.onMessage(webSocket, text);
        Logcat.i("onMessage" + text);
        // This is a plain substring test, so any frame containing that text anywhere triggers the
        // parse and overwrites the saved id.
        if(text.contains("client_id")){
            client_id = JsonUtil.getJsonString(text,"client_id");
            SharedPreferencesUtils.setSP(AppContext.getAppContext(), "client_id", client_id);
            Logcat.e("----------"+client_id);
        }

        if (mSocketCallBackListener != null) {
            mSocketCallBackListener.onWsChatMsg(text);
        }
    }

    @Override public void onMessage(WebSocket webSocket, ByteString bytes) {
        super.onMessage(webSocket, bytes);
        Logcat.i("onMessage" + bytes);
        if (mSocketCallBackListener != null) mSocketCallBackListener.onWsChatMsg(bytes.toString());
    }

    @Override public void onClosed(WebSocket webSocket, int code, String reason) {
        super.onClosed(webSocket, code, reason);
        Logcat.e("onClosed");
    }

    @Override public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        super.onFailure(webSocket, t, response);
        Logcat.e("onFailure" + t.toString());
        // Failures reach the callback with code 0 and the throwable's text; the Response argument
        // may be null here and is not read.
        if (mSocketCallBackListener != null) mSocketCallBackListener.onWsChatError(0, t.toString());
    }

    @Override public void onClosing(WebSocket webSocket, int code, String reason) {
        super.onClosing(webSocket, code, reason);
        Logcat.w("onClosing");
    }

    public String getClient_id() {
        return client_id;
    }
}
