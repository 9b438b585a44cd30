/* Stand-in for zhy okhttputils (com.zhy.http.okhttp): the answer handler; all methods run on the main thread except parseNetworkResponse. */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class Callback<T> {

    /** Called before the request goes out. */
    public void onBefore(Request request, int id) {
    }

    /** Called last, after onResponse or onError. */
    public void onAfter(int id) {
    }

    /** Turns the answer into T; runs on okhttp's thread. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
