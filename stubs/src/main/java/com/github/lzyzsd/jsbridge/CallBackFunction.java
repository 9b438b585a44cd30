/* Stand-in for JsBridge (com.github.lzyzsd.jsbridge), not served by any registry: the answer channel of a bridge call. */
package com.github.lzyzsd.jsbridge;

/** Receives the answer of a bridge call. */
public interface CallBackFunction {

    void onCallBack(String data);
}
