/* Stand-in for JsBridge (com.github.lzyzsd.jsbridge), not served by any registry: a native handler the page can call. */
package com.github.lzyzsd.jsbridge;

/** Runs when the page calls the handler's name; the answer goes back through function. */
public interface BridgeHandler {

    void handler(String data, CallBackFunction function);
}
