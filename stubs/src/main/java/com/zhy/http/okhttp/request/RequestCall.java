/* Stand-in for zhy okhttputils (com.zhy.http.okhttp): sends a built request and reports on the main thread. */
package com.zhy.http.okhttp.request;

import android.os.Handler;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

    private final OkHttpRequestBuilder builder;
    private final int id;

    public RequestCall(OkHttpRequestBuilder builder, int id) {
        this.builder = builder;
        this.id = id;
    }

    /**
     * Sends the request on okhttp's own threads. onBefore, then onResponse or onError, then
     * onAfter run on the main thread. An answer other than 2xx counts as an error.
     */
    public void execute(final Callback callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        final Handler delivery = utils.getDelivery();
        final Request request;
        // If the request cannot be built, for example from a bad url, this stub passes the
        // exception to onError and onAfter; okhttputils lets it escape to the caller of execute.
        try {
            request = builder.buildRequest();
        } catch (final RuntimeException e) {
            delivery.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onError(null, e, id);
                        callback.onAfter(id);
                    }
                }
            });
            return;
        }
        final Call call = utils.getOkHttpClient().newCall(request);
        if (callback != null) {
            // In this stub onBefore is posted to the main thread; okhttputils calls it directly on
            // the thread that calls execute.
            delivery.post(new Runnable() {
                @Override
                public void run() {
                    callback.onBefore(request, id);
                }
            });
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call failed, IOException e) {
                sendFailure(delivery, callback, failed, e);
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onResponse(Call done, Response response) {
                try {
                    if (done.isCanceled()) {
                        sendFailure(delivery, callback, done, new IOException("Canceled!"));
                        return;
                    }
                    if (!response.isSuccessful()) {
                        sendFailure(delivery, callback, done,
                                new IOException("request failed , response's code is : " + response.code()));
                        return;
                    }
                    if (callback == null) {
                        return;
                    }
                    final Object result = callback.parseNetworkResponse(response, id);
                    delivery.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result, id);
                            callback.onAfter(id);
                        }
                    });
                } catch (Exception e) {
                    sendFailure(delivery, callback, done, e);
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    private void sendFailure(Handler delivery, final Callback callback, final Call call, final Exception e) {
        if (callback == null) {
            return;
        }
        delivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, id);
                callback.onAfter(id);
            }
        });
    }
}
