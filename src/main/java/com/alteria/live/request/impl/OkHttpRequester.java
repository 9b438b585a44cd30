/*
 * Sends GET requests through OkHttpUtils and reports each reply to a StateListener under the
 * caller's eventTag. Before sending, it adds client headers plus the stored net_ip, and writes
 * user_id and user_token into the caller's params. Each request is tagged with the Activity found
 * by unwrapping the context, so calling cancel with a context from the same Activity drops those
 * requests together.
 */
package com.alteria.live.request.impl;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.alibaba.fastjson.JSON;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.OkHttpUtils;
import com.alteria.common.util.ClientInfo;
import com.alteria.live.listener.StateListener;
import com.alteria.live.request.Requester;
import com.alteria.live.util.UserUtils;

import java.util.Map;

import okhttp3.Request;

import vip.devkit.library.Logcat;
import vip.devkit.library.SharedPreferencesUtils;

/**
 *网络请求实现  OkHttp框架
 */

public class OkHttpRequester implements Requester{

    /**
     * Receives both successes and failures; each callback passes the eventTag given to send, so
     * one listener can tell requests apart.
     */
    public StateListener listener;

    public OkHttpRequester(StateListener listener) {
        this.listener = listener;
    }

    @Override
    public void send(final int eventTag, final Context context, String url, final Map<String, String> params) {
        Map headers = ClientInfo.create(context).getHeaders();
        headers.put("net_ip", SharedPreferencesUtils.getSP(context, "netIP","0.0.0.0"));
        // params must be mutable, because these puts change the caller's map and replace any
        // existing user_id or user_token entries.
        params.put("user_id", ""+ UserUtils.getUserId(context));
        params.put("user_token", ""+ UserUtils.getUserToken(context));
        Logcat.i("eventTag："+ JSON.toJSONString(params));
        OkHttpUtils.get()
                .url(url)
                .tag(getActivity(context))
                .headers(headers)
                .params(params)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        // Failures are dropped once the Activity is finishing or cannot be found.
                        if (!isActivityGone(context)) {
                            listener.onFailure(eventTag, e.getMessage());
                        }
                    }

                    public void handleResponse(String response, int id) {
                        notifyResult(eventTag, context, response);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                    }
                });
    }

    /**
     * 通知视图给出结果
     */
    public void notifyResult(int eventTag, Context context, String response) {
        // Both branches call onSuccess, so a reply is delivered whether or not the Activity is
        // finishing, as long as a listener exists.
        if (!isActivityGone(context)) {
            if(listener != null){
                listener.onSuccess(eventTag,response);
            }
        } else {
            if(listener != null){
                listener.onSuccess( eventTag,  response);
            }
        }
    }

    /**
     * 判断Activity是否Destroy
     */
    public boolean isActivityGone(Context context) {
        // A null context counts as still alive and returns false. A non-null one whose Activity
        // cannot be found, such as an application context, counts as gone.
        if (context != null) {
            Activity activity = getActivity(context);
            if (activity == null || activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }


    private Activity getActivity(Context context) {
        // Unwraps nested ContextWrapper layers until it reaches an Activity or a context that
        // wraps nothing further.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            return (Activity) context;
        } else {
            Logcat.e("Unable to get Activity.");
        }
        return null;
    }

    @Override
    public void cancel(Context context) {
        // Cancels by the same Activity tag that send used, so it affects every request still
        // pending from that Activity.
        OkHttpUtils.getInstance().cancelTag(getActivity(context));
    }
}
