/* Stand-in for JsBridge (com.github.lzyzsd.jsbridge), not served by any registry: a WebView with named
 * native handlers the page can call, and calls from native code to the page's handlers. */
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The page talks to native code by loading bridge URLs (caught by {@link BridgeWebViewClient}):
 * <ul>
 * <li>{@code yy://call?handlerName=NAME&data=DATA&callbackId=ID} runs the handler registered under
 * NAME (the default handler when none is); its answer is passed to the page's
 * {@code WebViewJavascriptBridge._handleMessageFromNative} with {@code responseId=ID};</li>
 * <li>{@code yy://return?responseId=ID&data=DATA} answers a {@link #callHandler} call.</li>
 * </ul>
 * {@link #callHandler} sends {handlerName, data, callbackId} to the page's
 * {@code WebViewJavascriptBridge._handleMessageFromNative}; messages sent before the page has
 * finished loading wait for it.
 */
public class BridgeWebView extends WebView {

    static final String SCHEME = "yy";

    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private BridgeHandler defaultHandler;
    private List<String> startupMessages = new ArrayList<>();
    private long uniqueId = 0;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    /** Registers the handler the page reaches under handlerName. */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    /** The handler for page calls that name no registered handler. */
    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    /** Calls the page's handler handlerName with data; the page's answer goes to responseCallback. */
    public void callHandler(String handlerName, String data, CallBackFunction responseCallback) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (responseCallback != null) {
                String callbackId = "JAVA_CB_" + (++uniqueId) + "_" + System.currentTimeMillis();
                responseCallbacks.put(callbackId, responseCallback);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        queueMessage(message.toString());
    }

    /** Handles a bridge URL loaded by the page; returns false for any other URL. */
    boolean handleBridgeUrl(String url) {
        if (url == null || !url.startsWith(SCHEME + "://")) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String data = uri.getQueryParameter("data");
        if ("return".equals(uri.getHost())) {
            CallBackFunction callback = responseCallbacks.remove(uri.getQueryParameter("responseId"));
            if (callback != null) {
                callback.onCallBack(data);
            }
        } else if ("call".equals(uri.getHost())) {
            final String callbackId = uri.getQueryParameter("callbackId");
            String handlerName = uri.getQueryParameter("handlerName");
            BridgeHandler handler = handlerName == null ? null : messageHandlers.get(handlerName);
            if (handler == null) {
                handler = defaultHandler;
            }
            if (handler == null) {
                return true;
            }
            handler.handler(data, new CallBackFunction() {
                @Override
                public void onCallBack(String answer) {
                    if (callbackId == null) {
                        return;
                    }
                    JSONObject response = new JSONObject();
                    try {
                        response.put("responseId", callbackId);
                        response.put("responseData", answer);
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                    queueMessage(response.toString());
                }
            });
        }
        return true;
    }

    private void queueMessage(String json) {
        if (startupMessages != null) {
            startupMessages.add(json);
        } else {
            dispatchMessage(json);
        }
    }

    private void dispatchMessage(String json) {
        loadUrl("javascript:WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(json) + ");");
    }

    /** Sends the messages that waited for the page to finish loading. */
    void onPageLoaded() {
        List<String> waiting = startupMessages;
        startupMessages = null;
        if (waiting != null) {
            for (String json : waiting) {
                dispatchMessage(json);
            }
        }
    }
}
