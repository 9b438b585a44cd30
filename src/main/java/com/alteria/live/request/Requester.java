package com.alteria.live.request;

import android.content.Context;

import java.util.Map;

/**
 * 网络请求
 */

public interface Requester {

    /**
     * send request
     */
    void send(int eventTag, Context context, String url, Map<String, String> params);

    /**
     * cancel request
     */
    void cancel(Context context);
}
