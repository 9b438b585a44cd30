/*
 * Defines one abstract request call and one abstract call that takes only a context. Every default
 * method forwards to one of these two. request, post, requestData, sendRequest and send all reach
 * the four-argument launch unchanged, and detach reaches launch(Context). An implementer only
 * needs to supply the two abstract methods.
 */
package com.alteria.live.presenter;

import android.content.Context;

import java.util.Map;

/**
 * 发射器, 发出请求
 */

public interface Launcher {

    /**
     * @param requestCode 请求码
     * @param context     context
     * @param url         请求地址
     * @param params      请求参数
     */
    void launch(int requestCode, Context context, String url, Map<String, String> params);

    /**
     * LauncherImpl implements this by cancelling the requests tied to the given context.
     */
    void launch(Context context);

    /**
     * Like the other aliases below, this adds no behaviour of its own. A post sends exactly what
     * launch sends.
     */
    default void request(int requestCode, Context context, String url, Map<String, String> params) {
        launch(requestCode, context, url, params);
    }

    default void post(int requestCode, Context context, String url, Map<String, String> params) {
        launch(requestCode, context, url, params);
    }

    default void requestData(int requestCode, Context context, String url, Map<String, String> params) {
        launch(requestCode, context, url, params);
    }

    default void sendRequest(int requestCode, Context context, String url, Map<String, String> params) {
        launch(requestCode, context, url, params);
    }

    default void send(int requestCode, Context context, String url, Map<String, String> params) {
        launch(requestCode, context, url, params);
    }

    /**
     * Reaches the context-only launch.
     */
    default void detach(Context context) {
        launch(context);
    }
}
