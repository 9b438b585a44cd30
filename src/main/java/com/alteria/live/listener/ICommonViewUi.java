package com.alteria.live.listener;

/**
 * View-side callbacks for one request. Each receives the requestCode that started it.
 */
public interface ICommonViewUi {
    /**
     * 正在请求
     * @param requestCode 标识入参
     */
    void toRequest(int requestCode);

    /**
     * 当前请求的数据
     *
     * @param requestCode 标识入参
     * @param data        返回data数据
     */
    void getRequestData(int requestCode, String data);

    /**
     * 请求异常
     *
     * @param requestCode 标识入参
     * @param strError    返回的错误消息
     */
    void onRequestFailureException(int requestCode, String strError);
}
