/*
 * Same success and failure callback shape as ResultListener, declared as a separate type.
 */
package com.alteria.live.listener;

/**
 * 结果监听
 */

public interface StateListener {

    void onSuccess(int code, String msg);
    void onFailure(int error_code, String msg);

}
