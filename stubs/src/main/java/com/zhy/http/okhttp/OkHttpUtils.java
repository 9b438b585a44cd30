/* Stand-in for zhy okhttputils (com.zhy.http.okhttp): one shared okhttp client, GET/POST builders, cancel by tag. */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * The one place every request goes through. The client set by initClient (with the app's
 * interceptors) is used for all later requests; answers are handed to the main thread.
 */
public class OkHttpUtils {

    private static OkHttpUtils mInstance;

    private volatile OkHttpClient mOkHttpClient;
    private final Handler mDelivery;

    private OkHttpUtils(OkHttpClient okHttpClient) {
        mOkHttpClient = okHttpClient;
        mDelivery = new Handler(Looper.getMainLooper());
    }

    /** Installs the client on the shared instance, replacing the one it had. */
    public static OkHttpUtils initClient(OkHttpClient okHttpClient) {
        OkHttpUtils utils = getInstance();
        if (okHttpClient != null) {
            utils.mOkHttpClient = okHttpClient;
        }
        return utils;
    }

    /** The shared instance; until initClient runs it sends through a plain client. */
    public static synchronized OkHttpUtils getInstance() {
        if (mInstance == null) {
            mInstance = new OkHttpUtils(new OkHttpClient());
        }
        return mInstance;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /** Runs the callback work on the Android main thread. */
    public Handler getDelivery() {
        return mDelivery;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    /** Cancels every queued or running call whose request carries this tag. */
    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        for (Call call : mOkHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : mOkHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
