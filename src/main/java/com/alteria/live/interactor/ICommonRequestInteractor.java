package com.alteria.live.interactor;

import android.content.Context;

import java.util.Map;

/**
 * Network calls keyed by requestCode, which lets a caller tell apart several requests that run at
 * once. Each method takes a full url plus string parameters.
 */
public interface ICommonRequestInteractor {

    /**
     * get请求
     * @param requestCode   标识入参
     * @param context
     * @param url
     * @param params
     */
    void request(int requestCode, Context context, String url, Map<String, String> params);

    /**
     * post请求
     * @param requestCode 标识入参
     * @param context
     * @param url
     * @param params
     */
    void requestPost(int requestCode, Context context, String url, Map<String, String> params);

    /**
     * 字符串请求
     * @param requestCode
     * @param context
     * @param url
     * @param params
     */
    void requestJson(int requestCode, Context context, String url, Map<String, String> params);

    /**
     * post字符串请求
     * @param requestCode
     * @param context
     * @param url
     * @param params
     */
    void requestPostJson(int requestCode, Context context, String url, Map<String, String> params);
}
