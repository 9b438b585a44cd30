/* Stand-in for zhy okhttputils (com.zhy.http.okhttp): an okhttp interceptor that logs each request and answer. */
package com.zhy.http.okhttp.log;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LoggerInterceptor implements Interceptor {

    private final String tag;

    public LoggerInterceptor(String tag) {
        this.tag = tag;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.e(tag, "request : " + request.method() + " " + request.url());
        if (request.headers().size() > 0) {
            Log.e(tag, "headers : " + request.headers());
        }
        Response response = chain.proceed(request);
        Log.e(tag, "response : " + response.code() + " " + response.message() + " " + response.request().url());
        ResponseBody body = response.body();
        MediaType type = body == null ? null : body.contentType();
        if (type != null && ("text".equals(type.type()) || "json".equals(type.subtype()))) {
            // peekBody reads a copy, so the caller still gets the whole body.
            Log.e(tag, "body : " + response.peekBody(1024 * 1024).string());
        }
        return response;
    }
}
