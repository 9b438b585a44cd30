/*
 * Logs HTTP traffic from inside OkHttp's interceptor chain: intercept logs the outgoing request,
 * lets the chain run, then logs the reply. A body is printed only when isReadableBody accepts its
 * media type, so uploads and binary replies get a placeholder line instead. Reading the reply body
 * consumes it, so logResponse rebuilds the Response from the read text and intercept returns that
 * copy. Logging errors are swallowed, except an IOException from reading the reply, which reaches
 * the caller.
 */
package com.alteria.live.common;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Logs every request (method, url, headers, readable body) under the given tag. The response is
 * logged too (url, code, protocol, message); its body only when showResponse is true, in which
 * case a readable body is read and handed on as a new body.
 */
public class LogInterceptor implements Interceptor {

    /**
     * Log tag; the constructor replaces a null or empty tag with OkHttp.
     */
    private String tag;
    /**
     * When false, the reply body is never touched and the original Response goes on unchanged.
     */
    private boolean showResponse;

    public LogInterceptor(String tag, boolean showResponse) {
        if (TextUtils.isEmpty(tag)) {
            tag = "OkHttp";
        }
        this.tag = tag;
        this.showResponse = showResponse;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        logRequest(request);
        Response response = chain.proceed(request);
        // The returned Response must be used, not the original: once its body has been read, the
        // original cannot be read again.
        return logResponse(response);
    }

    private void logRequest(Request request) {
        try {
            Log.i(tag, "========request'log=======");
            Log.i(tag, "method : " + request.method());
            Log.i(tag, "url : " + request.url());
            Headers headers = request.headers();
            if (headers != null && headers.size() > 0) {
                Log.i(tag, "headers : " + headers.toString());
            }
            RequestBody requestBody = request.body();
            if (requestBody != null) {
                MediaType mediaType = requestBody.contentType();
                if (mediaType != null) {
                    Log.i(tag, "requestBody's contentType : " + mediaType.toString());
                    if (isReadableBody(mediaType)) {
                        // writeTo copies the body into a local buffer only for printing;
                        // chain.proceed still sends the request from its own RequestBody.
                        Buffer buffer = new Buffer();
                        requestBody.writeTo(buffer);
                        Log.i(tag, "requestBody's content : " + buffer.readUtf8());
                    } else {
                        Log.i(tag, "requestBody's content :  maybe [file part] , too large too print , ignored!");
                    }
                }
            }
            Log.i(tag, "========request'log=======end");
        } catch (Exception ignored) {
        }
    }

    private Response logResponse(Response response) throws IOException {
        try {
            Log.i(tag, "========response'log=======");
            Log.i(tag, "url : " + response.request().url());
            Log.i(tag, "code : " + response.code());
            Log.i(tag, "protocol : " + response.protocol());
            if (!TextUtils.isEmpty(response.message())) {
                Log.i(tag, "message : " + response.message());
            }
            if (showResponse) {
                ResponseBody body = response.body();
                if (body != null) {
                    MediaType mediaType = body.contentType();
                    if (mediaType != null) {
                        Log.i(tag, "responseBody's contentType : " + mediaType.toString());
                        if (isReadableBody(mediaType)) {
                            // string() reads the whole body into memory and closes it, so a large
                            // text reply is held in memory all at once.
                            String resp = body.string();
                            Log.i(tag, "responseBody's content : " + resp);
                            // the body has been consumed, so a new one is handed on
                            Log.i(tag, "========response'log=======end");
                            // The copy keeps the media type and the text already read, so the
                            // caller sees the same content.
                            return response.newBuilder().body(ResponseBody.create(mediaType, resp)).build();
                        } else {
                            Log.i(tag, "responseBody's content :  maybe [file part] , too large too print , ignored!");
                        }
                    }
                }
            }
            Log.i(tag, "========response'log=======end");
        } catch (IOException e) {
            // the body could not be read: the caller gets the IOException
            throw e;
        } catch (Exception ignored) {
        }
        // Reached when the body was not read: no body, no media type, an unreadable type,
        // showResponse false, or a swallowed non-IO exception.
        return response;
    }

    private boolean isReadableBody(MediaType contentType) {
        // Any text type counts, for example text/plain. Otherwise the subtype decides whatever the
        // main type is: application/json and application/x-www-form-urlencoded are read, image/png
        // and multipart/form-data are not.
        if (contentType.type() != null && contentType.type().equals("text")) {
            return true;
        }
        if (contentType.subtype() != null) {
            return contentType.subtype().equals("json") ||
                    contentType.subtype().equals("xml") ||
                    contentType.subtype().equals("html") ||
                    contentType.subtype().equals("webviewhtml") ||
                    contentType.subtype().equals("x-www-form-urlencoded");
        }
        return false;
    }
}
