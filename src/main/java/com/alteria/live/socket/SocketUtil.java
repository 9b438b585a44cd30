/*
 * Opens a chat web socket to a fixed wss address with OkHttp and posts login, chat and leave
 * requests for a room over HTTP. init must run after any setWebSocketCallBackListener call,
 * because init hands the callback to a fresh EchoWebSocketListener. That listener saves the
 * server's client_id to shared preferences, and each HTTP post reads it back through client_id().
 * retryConnect reuses the same listener on a new client and socket, and send, close and destroy
 * act on whichever socket was opened last.
 */
package com.alteria.live.socket;

import android.content.Context;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.log.LoggerInterceptor;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.util.UserUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;

import vip.devkit.library.DeviceUtil;
import vip.devkit.library.Logcat;
import vip.devkit.library.SharedPreferencesUtils;

public class SocketUtil {
    private Context mContext;

    public SocketUtil(Context context) {
        this.mContext = context;
    }

    /**
     * Makes a new instance on each call, unlike getInstance, which keeps one shared instance.
     */
    public static SocketUtil create(Context context) {
        return new SocketUtil(context);
    }

    private static SocketUtil mSocketUtil;
    private EchoWebSocketListener listener;
    private static String user;
    private static String video_id;
    private static String room;
    private static String conent;

    /**
     * Lazily creates one shared instance; the Context from the first call is kept and later ones
     * are ignored.
     */
    public static synchronized SocketUtil getInstance(Context mContext) {
        if (mSocketUtil == null) {
            mSocketUtil = new SocketUtil(mContext);
        }
        return mSocketUtil;
    }

    /**
     * Only stored here; it reaches the socket listener when init runs, so a call made after init
     * does not reach the open socket.
     */
    public SocketUtil setWebSocketCallBackListener(WsStatusListener mWebSocketCallBackListener) {
        this.mWebSocketCallBackListener = mWebSocketCallBackListener;
        return this;
    }

    private static String url = "wss://chat.alteria.cn";
    OkHttpClient client;
    WebSocket mWebSocket;
    WsStatusListener mWebSocketCallBackListener;

    public SocketUtil init() {
        listener = new EchoWebSocketListener();
        if (mWebSocketCallBackListener != null) {
            listener.setCallBack(mWebSocketCallBackListener);
        }

        Request request = new Request.Builder().url(url).build();
        OkHttpClient client = new OkHttpClient().newBuilder().retryOnConnectionFailure(true)
                .addInterceptor(new LoggerInterceptor("Live"))
                .connectTimeout(5000L, TimeUnit.MILLISECONDS)
                .readTimeout(5000L, TimeUnit.MILLISECONDS)
                .build();
        mWebSocket = client.newWebSocket(request, listener);
        // ExecutorService.shutdown lets tasks already queued finish, so the connect started by
        // newWebSocket still runs, but this client takes no new calls; retryConnect therefore
        // builds its own client.
        client.dispatcher().executorService().shutdown();
        return this;
    }

    public void login( String number) {
        // Guarded so that a missing user id is posted as an empty string rather than the text
        // "null".
        String uid = UserUtils.getUserId(mContext) == null ? "" : UserUtils.getUserId(mContext);
        // A missing user is posted under the name 游客.
        String username = UserUtils.getUser(mContext) != null ? UserUtils.getUser(mContext).getUsername() : "游客";
        Map<String, String> params = new HashMap<>();
        params.put("type", "login");
        params.put("user_id", uid + "");
        params.put("user_token", UserUtils.getUserToken(mContext) + "");
        params.put("user_name", username + "");
        params.put("uuid", DeviceUtil.getAndroidUuid() + "");
        params.put("number", number + "");
        // Empty until the socket listener has saved an id from a server frame.
        params.put("client_id", client_id() + "");
        // 日志中不输出用户token
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("user_token");
        Logcat.i("login:" + logParams.toString());
         // The result only reaches mStringCallback, which logs it under request id 1.
         com.zhy.http.okhttp.OkHttpUtils.post()
                .id(1)
                .url(ApiUrls.getEndpoints().loginUrl)
                .params(params)
                .build()
                .execute(mStringCallback);
    }

    public void sendText( String conent, String number, Long sayTime) {
        // Unlike login, a null user id is not guarded here, so string concatenation posts it as
        // "null".
        String uid = UserUtils.getUserId(mContext);
        String username = UserUtils.getUser(mContext) != null ? UserUtils.getUser(mContext).getUsername() : "游客";
        Map<String, String> params = new HashMap<>();
        params.put("type", "say");
        params.put("user_id", uid + "");
        params.put("user_token", UserUtils.getUserToken(mContext) + "");
        params.put("user_name", username + "");
        params.put("uuid", DeviceUtil.getAndroidUuid() + "");
        params.put("client_id", client_id() + "");
        params.put("content", conent + "");
        params.put("number", number + "");
        params.put("say_time", sayTime + "");
        // 日志中不输出用户token
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("user_token");
        Logcat.i("sendText:" + logParams.toString());
         com.zhy.http.okhttp.OkHttpUtils.post()
                .id(2)
                .url(ApiUrls.getEndpoints().sayUrl)
                .params(params)
                .build()
                .execute(mStringCallback);
    }

    /**
     * Same post as the three-argument sendText, except that anchor=true sends type "anchor"
     * instead of "say".
     */
    public void sendText( String conent, String number, Long sayTime,boolean anchor) {
        String uid = UserUtils.getUserId(mContext);
        String username = UserUtils.getUser(mContext) != null ? UserUtils.getUser(mContext).getUsername() : "游客";
        Map<String, String> params = new HashMap<>();
        if(anchor){
            params.put("type", "anchor");
        }else {
            params.put("type", "say");
        }
        params.put("user_id", uid + "");
        params.put("user_token", UserUtils.getUserToken(mContext) + "");
        params.put("user_name", username + "");
        params.put("uuid", DeviceUtil.getAndroidUuid() + "");
        params.put("client_id", client_id() + "");
        params.put("content", conent + "");
        params.put("number", number + "");
        params.put("say_time", sayTime + "");
        // 日志中不输出用户token
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("user_token");
        Logcat.i("sendText:" + logParams.toString());
         com.zhy.http.okhttp.OkHttpUtils.post()
                .id(2)
                .url(ApiUrls.getEndpoints().sayUrl)
                .params(params)
                .build()
                .execute(mStringCallback);
    }


    /**
     * A guest goes out as 游客. The id goes under "userId" and uuid is IMEI/IMSI, unlike login.
     */
    public void exit( String number) {
        Map<String, String> params = new HashMap<>();
        params.put("type", "loginout");
        params.put("userId", UserUtils.getUserId(mContext) + "");
        params.put("user_name", (UserUtils.getUser(mContext) != null ? UserUtils.getUser(mContext).getUsername() : "游客") + "");
        params.put("uuid", DeviceUtil.getIMEI(mContext) + "/" + DeviceUtil.getIMSI(mContext));
        params.put("client_id", client_id() + "");
        params.put("number", number + "");
        Logcat.i("exit:" + params.toString());
         com.zhy.http.okhttp.OkHttpUtils.post()
                .id(0)
                .url(ApiUrls.getEndpoints().exitUrl)
                .params(params)
                .build()
                .execute(mStringCallback);
    }

    /**
     * Shared by every post; the id tells the posts apart in the log: 0 is exit, 1 is login, and 2
     * is say or anchor.
     */
    StringCallback mStringCallback = new StringCallback() {

        @Override
        public void onError(Call call, Exception e, int id) {
            Logcat.i("id:" + id + "   Exception:" + e.toString());
        }

        @Override
        public void onResponse(String response, int id) {
            Logcat.i("id:" + id + "   response:" + response);
        }

    };

    /**
     * The socket is already opening from init's newWebSocket call; WebSocket.request() returns the
     * Request it was opened with, and mWebSocket must have been set by init or this throws.
     */
    public void connect() {
        Logcat.i("发送第一次请求");
        mWebSocket.request();
    }

    public void retryConnect() {
        Logcat.i("重新连接");
        // Repeats init's client setup on a fresh client, because the previous client's executor
        // was shut down; the existing listener, and with it its callback, is reused.
        Request request = new Request.Builder().url(url).build();
        OkHttpClient client = new OkHttpClient().newBuilder().retryOnConnectionFailure(true)
                .addInterceptor(new LoggerInterceptor("Live"))
                .connectTimeout(5000L, TimeUnit.MILLISECONDS)
                .readTimeout(5000L, TimeUnit.MILLISECONDS)
                .build();
        // mWebSocket now points at the new socket; OkHttp queues text sent before the handshake
        // completes, so the login frame sent next goes out once the socket opens.
        mWebSocket = client.newWebSocket(request, listener);
        client.dispatcher().executorService().shutdown();
        mWebSocket.request();
        // Goes out on this instance's new socket.
        send("{\"type\":\"login\"}");

    }

    /**
     * Sends a text frame on the socket set by init or retryConnect, and throws if neither has run.
     */
    public void send(String data) {
        Logcat.e("================" + data);
        mWebSocket.send(data);
    }

    public void close(String matchType) {
        // Closes with status 1000, the normal closure code of RFC 6455.
        mWebSocket.close(1000, "00");
    }

    /**
     * Reads the id saved by the socket listener under "client_id", or an empty string if none has
     * been saved yet; WsManager's listener writes the same key, so the latest writer wins.
     */
    public String client_id() {
        return (String) SharedPreferencesUtils.getSP(mContext, "client_id", "");
    }

    /**
     * cancel releases the socket at once and discards any queued frames, and it runs ahead of the
     * close call.
     */
    public void destroy() {
        mWebSocketCallBackListener = null;
        mWebSocket.cancel();
        mWebSocket.close(1000, "");
    }
}
