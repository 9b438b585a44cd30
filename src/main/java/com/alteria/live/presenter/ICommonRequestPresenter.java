package com.alteria.live.presenter;

import android.content.Context;

import java.util.Map;

/**
 * Presenter-side request calls. Unlike the interactor, these take an action rather than a url. The
 * requestCode is handed back with the result so several requests can be told apart.
 */
public interface ICommonRequestPresenter {
    /**
     * 发送get请求
     * @param requestCode 标识入参
     * @param context
     * @param action
     * @param params
     */
    void request(int requestCode, Context context, String action, Map<String, String> params);

    /**
     * 发送post请求
     * @param requestCode   标识入参
     * @param context
     * @param action
     * @param params
     */
    void requestPost(int requestCode, Context context, String action, Map<String, String> params);

    /**
     * 字符串请求 json
     * @param requestCode
     * @param context
     * @param action
     * @param params
     */
    void requestJson(int requestCode, Context context, String action, Map<String, String> params);

    /**
     * post字符串请求 json
     * @param requestCode
     * @param context
     * @param action
     * @param params
     */
    void requestPostJson(int requestCode, Context context, String action, Map<String, String> params);
}
