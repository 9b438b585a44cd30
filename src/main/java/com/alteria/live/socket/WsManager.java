/*
 * Keeps one OkHttp web socket for a chat room, with an integer status and automatic reconnection,
 * and posts room login, chat and leave requests over HTTP. startConnect clears the manual-close
 * flag and calls buildConnect, which opens a socket only when the status is not 0 or 1. The socket
 * listener stores the socket on open, sends a login frame, marks the status 1 and cancels any
 * pending retry. On close, failure or a failed send, tryReconnect posts a retry on the main thread
 * unless stopConnect set the manual flag or the Builder turned reconnection off. Text frames are
 * relayed to the WsStatusListener on the main thread after any client_id they carry is saved to
 * shared preferences.
 */
package com.alteria.live.socket;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.log.LoggerInterceptor;
import com.alteria.common.util.JsonUtil;
import com.alteria.live.common.AppContext;
import com.alteria.live.util.UserUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

import vip.devkit.library.DeviceUtil;
import vip.devkit.library.Logcat;
import vip.devkit.library.SharedPreferencesUtils;

import com.alteria.live.api.ApiUrls;

public class WsManager implements IWsManager {
    private OkHttpClient mOkHttpClient;
    /**
     * Built once from wsUrl on the first connect and reused for every reconnect.
     */
    private Request mRequest;

    private WsStatusListener mWsStatusListener;
    private WebSocket mWebSocket;
    private String wsUrl;
    private String client_id = "";
    /**
     * Held only while newWebSocket is called in initWebSocket.
     */
    private Lock mLock;
    private boolean isNeedReconnect;
    /**
     * 手动关闭连接
     */
    private boolean isManualClose = false;
    private String roomNumber;

    private Context mContext;
    /**
     * Starts at -1 and returns to -1 on close, disconnect or when no network is seen; it is 0
     * while a connect is starting, 1 once open, and 2 while a retry is pending; isWsConnected is
     * true only for 1.
     */
    private int mCurrentStatus = -1;
    /**
     * 该handler 用于在onMessage、onClosing、onClosed和onFailure回调里切换到主线程
     */
    private Handler wsMainHandler = new Handler(Looper.getMainLooper());

    /**
     * mOkHttpClient may stay null here, in which case initWebSocket builds a default client on the
     * first connect.
     */
    public WsManager(Builder builder) {
        mContext = builder.mContext;
        wsUrl = builder.wsUrl;
        roomNumber = builder.roomNunber;
        isNeedReconnect = builder.needReconnect;
        mOkHttpClient = builder.mOkHttpClient;
        mLock = new ReentrantLock();
    }

    public void setWsStatusListener(WsStatusListener listener) {
        mWsStatusListener = listener;
    }

    private void initWebSocket() {
        if (mOkHttpClient == null) {
            mOkHttpClient = new OkHttpClient()
                    .newBuilder().retryOnConnectionFailure(true)
                    .addInterceptor(new LoggerInterceptor("Live"))
                    .connectTimeout(5000L, TimeUnit.MILLISECONDS)
                    .readTimeout(5000L, TimeUnit.MILLISECONDS)
                    .build();
        }
        if (mRequest == null) {
            mRequest = new Request.Builder()
                    .url(wsUrl)
                    .build();
        }
        //分发器使用的是okhttpClient共享的分发器
        mOkHttpClient.dispatcher().cancelAll();

        // This runs after every call on the client's dispatcher was cancelled, so a client passed
        // in through Builder.client also loses its other in-flight requests. If the thread is
        // interrupted while waiting for the lock, no socket is opened and the status set by
        // buildConnect stays 0.
        try {
            mLock.lockInterruptibly();
            try {
                // newWebSocket returns at once and connects in the background; the returned socket
                // is not kept, because mWebSocket is only set in onOpen.
                mOkHttpClient.newWebSocket(mRequest, mWebSocketListener);
            } finally {
                mLock.unlock();
            }
        } catch (InterruptedException e) {
        }
    }

    @Override
    public WebSocket getWebSocket() {
        // Null until the first successful open.
        return mWebSocket;
    }

    @Override
    public synchronized boolean isWsConnected() {
        return mCurrentStatus == 1;
    }

    @Override
    public synchronized int getCurrentStatus() {
        return mCurrentStatus;
    }

    @Override
    public synchronized void setCurrentStatus(int currentStatus) {
        this.mCurrentStatus = currentStatus;
    }

    @Override
    public void startConnect() {
        // Clearing the flag lets tryReconnect schedule retries again after an earlier stopConnect.
        isManualClose = false;
        buildConnect();
    }

    @Override
    public void stopConnect() {
        // Set before disconnect so that the onClosed callback from this close does not schedule a
        // retry.
        isManualClose = true;
        disconnect();
    }

    private int reconnectCount = 0;//重连次数
    /**
     * In milliseconds: 10 * 1000 is 10 seconds.
     */
    private static final int RECONNECT_INTERVAL = 10 * 1000;    //重连的间隔
    private static final long RECONNECT_MAX_TIME = 2 * 60 * 1000;   //最大重连间隔

    /**
     * Posted on the main handler, so buildConnect runs on the main thread; this works because
     * newWebSocket only starts the connection asynchronously.
     */
    private Runnable reconnectRunnable = new Runnable() {
        @Override
        public void run() {
            Logcat.i("服务器重连接中...");
            buildConnect();
        }
    };

    /**
     * 开启重连
     */
    private void tryReconnect() {
        // The non-short-circuit | still yields a plain OR, so either flag alone stops a retry.
        if (isManualClose | !isNeedReconnect) {//不是手动关闭 且开启了重连
            return;
        }
        Logcat.e("reconnectCount2222222[" + reconnectCount + "]");
        if (!isNetworkConnected(mContext)) {//没有网络
            setCurrentStatus(-1);
            Logcat.e("[请您检查网络，未连接]");
        }
        // The status ends at 2 whether or not the network check passed, and buildConnect treats 2
        // like -1 by starting a new connection.
        setCurrentStatus(2);
        Logcat.e("reconnectCount11111111[" + reconnectCount + "]");
        long delay = reconnectCount * RECONNECT_INTERVAL;
        // Each retry is posted 10 000 ms ahead; the counter goes up by one per scheduled retry and
        // is reset to 0 by cancelReconnect.
        wsMainHandler.postDelayed(reconnectRunnable, RECONNECT_INTERVAL);
        Logcat.e("reconnectCount[" + reconnectCount + "]");
        reconnectCount++;

    }

    /**
     * 取消重连
     */
    private void cancelReconnect() {
        // Removes only a retry that has not run yet; a buildConnect already in progress is not
        // affected.
        wsMainHandler.removeCallbacks(reconnectRunnable);
        reconnectCount = 0;
    }

    /**
     * 连接
     */
    private void connected() {
        // Called from onOpen, so a retry posted by an earlier failure does not open a second
        // socket.
        cancelReconnect();
    }

    /**
     * 断开连接
     */
    private void disconnect() {
        // There is nothing to close when the status is already -1.
        if (mCurrentStatus == -1) {
            return;
        }

        cancelReconnect();
        if (mOkHttpClient != null) {
            // This also aborts a connect still in progress, which has no mWebSocket yet to close.
            mOkHttpClient.dispatcher().cancelAll();
        }

        if (mWebSocket != null) {
            // OkHttp's close returns false when the socket is already closing, closed or
            // cancelled.
            boolean isClosed = mWebSocket.close(1000, "normal close");
            if (!isClosed) {
                Logcat.i("服务器连接失败");
            }

        }
        setCurrentStatus(-1);
    }

    /**
     * 连接
     */
    private synchronized void buildConnect() {
        // With no network the status is forced to -1, so the switch still starts a fresh attempt
        // even if one was marked as starting or open.
        if (!isNetworkConnected(mContext)) {
            setCurrentStatus(-1);
        }
        switch (getCurrentStatus()) {
            // A status of 0 or 1 means a socket is opening or open, so a second one is not
            // started.
            case 1:
            case 0:
                break;
            default:
                // Set to 0 before initWebSocket, so a concurrent buildConnect, which waits on this
                // synchronized method, sees the attempt and skips it.
                setCurrentStatus(0);
                initWebSocket();
        }
    }

    @Override
    public boolean sendMessage(String msg) {
        return send(msg);
    }

    @Override
    public boolean sendMessage(ByteString byteString) {
        return send(byteString);
    }


    private boolean send(Object msg) {
        Logcat.e("WsStatus.CONNECTED:" + mCurrentStatus);
        boolean isSend = false;
        // When the socket is missing or the status is not 1, nothing is sent, false is returned
        // and no retry is scheduled.
        if (mWebSocket != null && mCurrentStatus == 1) {
            if (msg instanceof String) {
                isSend = mWebSocket.send((String) msg);
            } else if (msg instanceof ByteString) {
                isSend = mWebSocket.send((ByteString) msg);
            }
            // OkHttp's send returns false when the socket is closing or closed or its outgoing
            // buffer is full; any of these starts the retry path.
            if (!isSend) {
                tryReconnect();
            }
        }
        return isSend;
    }

    /**
     * Returns false for a null context or when there is no active network.
     */
    private boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
            return false;
        }
        return false;
    }

    private WebSocketListener mWebSocketListener = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            mWebSocket = webSocket;
            // The login frame goes out before the status becomes 1, and send refuses frames until
            // then, so login is the first frame this class writes on each socket.
            webSocket.send("{\"type\":\"login\"}");
            setCurrentStatus(1);
            connected();
            if (Looper.myLooper() != Looper.getMainLooper()) {
                Logcat.i("服务器连接成功");
            } else {
                Logcat.i("服务器连接成功");
            }
        }

        @Override public void onMessage(WebSocket webSocket, String text) {
            // Parsed on the OkHttp thread before any hand-off, so the saved id is updated even
            // when no status listener is set.
            if(text.contains("client_id")){
                client_id = JsonUtil.getJsonString(text,"client_id");
                SharedPreferencesUtils.setSP(AppContext.getAppContext(), "client_id", client_id);
                Logcat.e("----------"+client_id);
            }
            // Messages arriving off the main thread are reposted to wsMainHandler, so the listener
            // always runs on the main thread.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                wsMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Logcat.i("WsManager-----:" + text);
                        if (mWsStatusListener != null) {
                            mWsStatusListener.onWsChatMsg(text);
                        }
                    }
                });
            } else {
                Logcat.i("WsManager-----:" + text);
                if (mWsStatusListener != null) {
                    mWsStatusListener.onWsChatMsg(text);
                }
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            // Binary frames are only logged and never reach mWsStatusListener.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                wsMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Logcat.i("WsManager-----onMessage");
                    }
                });
            } else {
                Logcat.i("WsManager-----onMessage");
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                wsMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Logcat.i("服务器连接关闭中");
                    }
                });
            } else {
                Logcat.i("服务器连接关闭中");
            }
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            // The status goes to -1 first; tryReconnect then sets it to 2 unless reconnection is
            // off or the close was manual.
            setCurrentStatus(-1);
            tryReconnect();
            if (Looper.myLooper() != Looper.getMainLooper()) {
                wsMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Logcat.i("服务器连接已关闭");
                    }
                });
            } else {
                Logcat.i("服务器连接已关闭");
            }

        }

        @Override
        public void onFailure(WebSocket webSocket, final Throwable t, Response response) {
            try {
                // The retry is scheduled before the listener is notified; every failure is
                // reported as code 401 with the throwable's text, whatever its cause.
                tryReconnect();

                Logcat.e("[走的链接失败这里！！！！！！！！！！！！！！！！]");
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    wsMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mWsStatusListener != null) {
                                mWsStatusListener.onWsChatError(401, "" + t.toString());
                            }
                        }
                    });
                } else {
                    Logcat.i("服务器连接失败");
                    if (mWsStatusListener != null) {
                        mWsStatusListener.onWsChatError(401, "" + t.toString());
                    }
                }
            } catch (Exception e) {
                // Exceptions from scheduling or from the listener are printed and not rethrown to
                // OkHttp.
                e.printStackTrace();
            }

        }
    };


    /**
     * Only logs outcomes; ids 0, 1 and 2 mark exit, login and chat posts.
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
     * Posts the room login over HTTP, using the room number from the Builder and the id read by
     * client_id(); a null room number is posted as the text "null".
     */
    public void login() {
        String uid = UserUtils.getUserId(mContext) == null ? "" : UserUtils.getUserId(mContext);
        String username = UserUtils.getUser(mContext) != null ? UserUtils.getUser(mContext).getUsername() : "游客";

        Map<String, String> params = new HashMap<>();
        params.put("type", "login");
        params.put("user_id", uid + "");
        params.put("user_token", UserUtils.getUserToken(mContext) + "");
        params.put("user_name", username + "");
        params.put("uuid", DeviceUtil.getAndroidUuid() + "");
        params.put("number", roomNumber+ "");
        params.put("client_id", client_id()+ "");
        // 日志中不输出用户token
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("user_token");
        Logcat.w("login:" + JSON.toJSONString(logParams));

        com.zhy.http.okhttp.OkHttpUtils.post()
                .id(1)
                .url(ApiUrls.getEndpoints().loginUrl)
                .params(params)
                .build()
                .execute(mStringCallback);
    }

    public void sendText( String conent, Long sayTime) {
        // A null user id is not guarded here and goes out as "null" through string concatenation;
        // unlike login, nothing is logged.
        String uid = UserUtils.getUserId(mContext);
        String username = UserUtils.getUser(mContext) != null ? UserUtils.getUser(mContext).getUsername() : "游客";
        Map<String, String> params = new HashMap<>();
        params.put("type", "say");
        params.put("user_id", uid + "");
        params.put("user_token", UserUtils.getUserToken(mContext) + "");
        params.put("user_name", username + "");
        params.put("uuid", DeviceUtil.getAndroidUuid() + "");
        params.put("client_id", client_id()+ "");
        params.put("content", conent + "");
        params.put("number", roomNumber+ "");
        params.put("say_time", sayTime+ "");
        com.zhy.http.okhttp.OkHttpUtils.post()
                .id(2)
                .url(ApiUrls.getEndpoints().sayUrl)
                .params(params)
                .build()
                .execute(mStringCallback);
    }

    public void sendText( String conent, Long sayTime,boolean anchor) {
        String uid = UserUtils.getUserId(mContext);
        String username = UserUtils.getUser(mContext) != null ? UserUtils.getUser(mContext).getUsername() : "游客";
        Map<String, String> params = new HashMap<>();
        // anchor=true changes only the type from "say" to "anchor"; all other fields match the
        // two-argument sendText.
        if(anchor){
            params.put("type", "anchor");
        }else {
            params.put("type", "say");
        }
        params.put("user_id", uid + "");
        params.put("user_token", UserUtils.getUserToken(mContext) + "");
        params.put("user_name", username + "");
        params.put("uuid", DeviceUtil.getAndroidUuid() + "");
        params.put("client_id", client_id() +"");
        params.put("content", conent + "");
        params.put("number", roomNumber +"");
        params.put("say_time", sayTime +"");
        com.zhy.http.okhttp.OkHttpUtils.post()
                .id(2)
                .url(ApiUrls.getEndpoints().sayUrl)
                .params(params)
                .build()
                .execute(mStringCallback);
    }


    /**
     * Tells the server the socket leaves the room; a guest goes out as 游客.
     */
    public void exit() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "loginout");
        params.put("userId", UserUtils.getUserId(mContext) + "");
        params.put("user_name", (UserUtils.getUser(mContext) != null ? UserUtils.getUser(mContext).getUsername() : "游客") + "");
        params.put("uuid", DeviceUtil.getIMEI(mContext) + "/" + DeviceUtil.getIMSI(mContext));
        params.put("client_id", client_id()+ "");
        params.put("number", roomNumber+ "");
        // The whole map is logged, since it carries no token.
        Logcat.i("exit:" + params.toString());
         com.zhy.http.okhttp.OkHttpUtils.post()
                .id(0)
                .url(ApiUrls.getEndpoints().exitUrl)
                .params(params)
                .build()
                .execute(mStringCallback);
    }

    /**
     * Reads the id from shared preferences, not from the client_id field; EchoWebSocketListener
     * writes the same key, so whichever saved last wins. Returns an empty string before any id has
     * been received.
     */
    public String client_id() {
        return (String) SharedPreferencesUtils.getSP(mContext, "client_id", "");
    }

    public void destroy() {
        // The listener already given to OkHttp keeps receiving callbacks; stopConnect then sets
        // the manual flag that makes its tryReconnect calls return early.
        mWebSocketListener = null;
        if (mWebSocket != null) {
            mWebSocket.close(1000, "");
        }
        stopConnect();
    }

    /**
     * Only the Context is required; needReconnect defaults to true, and a null client lets
     * initWebSocket build one.
     */
    public static final class Builder {
        private Context mContext;
        private String wsUrl;
        private boolean needReconnect = true;
        private String roomNunber;
        private OkHttpClient mOkHttpClient;

        public Builder(Context val) {
            mContext = val;
        }

        public Builder wsUrl(String val) {
            wsUrl = val;
            return this;
        }

        public Builder client(OkHttpClient client) {
            mOkHttpClient = client;
            return this;
        }

        public Builder needReconnect(boolean val) {
            needReconnect = val;
            return this;
        }

        public Builder setRoomNunber(String roomNunber) {
            this.roomNunber = roomNunber;
            return this;
        }

        public WsManager build() {
            return new WsManager(this);
        }
    }
}
