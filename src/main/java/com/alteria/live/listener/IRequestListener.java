package com.alteria.live.listener;

/**
 * Result callback for a request, echoing its requestCode.
 */
public interface IRequestListener {
    /**
     * 当前请求的数据
     * @param requestCode 标识入参
     * @param data  返回的数据
     */
    void onSuccess(int requestCode, String data);

    /**
     * 请求异常
     * @param requestCode   标识入参
     * @param strError  返回的错误消息
     */
    void onError(int requestCode, String strError);
}
