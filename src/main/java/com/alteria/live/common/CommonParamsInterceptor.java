/*
 * OkHttp interceptor that adds fixed headers, query parameters and urlencoded form fields to each
 * outgoing request before passing it down the chain. The maps are filled through the nested
 * Builder, which is the only way to get an instance because the constructor is private. intercept
 * then reads them on every call without changing them. Headers are merged first and named headers
 * are then stripped. Query parameters are appended to the URL next, and form fields are appended
 * only when the request is already a urlencoded POST.
 */
package com.alteria.live.common;

import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

public class CommonParamsInterceptor implements Interceptor {

    /**
     * Each map is keyed by parameter or header name, and HashMap iteration order decides the order
     * in which entries are appended.
     */
    Map<String, String> queryParams = new HashMap<>();
    Map<String, String> formParams = new HashMap<>();
    Map<String, String> headers = new HashMap<>();
    /**
     * Header names are stripped after the extra headers are added, so a name listed here is
     * removed even if it came from headers.
     */
    List<String> removedHeaders = new ArrayList<>();

    private CommonParamsInterceptor() {

    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();


        Request.Builder requestBuilder = request.newBuilder();


        // One header builder collects both steps, so the removals below act on the merged set
        // rather than on the original headers.
        Headers.Builder headersBuilder = request.headers().newBuilder();
        if (headers.size() > 0) {
            Set<String> keys = headers.keySet();
            Iterator<String> iterator = keys.iterator();
            while (iterator.hasNext()){
                String key = iterator.next();

                // add appends rather than replaces, so a name the request already carries ends up
                // with both values.
                headersBuilder.add(key, headers.get(key));
            }

            requestBuilder.headers(headersBuilder.build());
        }
        if (removedHeaders.size() > 0) {

            for (String key : removedHeaders) {
                headersBuilder.removeAll(key);
            }
            requestBuilder.headers(headersBuilder.build());
        }

        if (queryParams.size() > 0) {
            HttpUrl oldHttpUrl = request.url();

            HttpUrl.Builder builder = oldHttpUrl.newBuilder();
           // request is replaced with the rebuilt one. Its method and body are unchanged, and the
           // form step below reads them.
           request = addQueryParams(builder, requestBuilder, queryParams);
        }

        // form params are only appended to an existing urlencoded POST body
        if (formParams.size() > 0) {
            if (isFormPost(request)) {
                FormBody.Builder formBuilder = new FormBody.Builder();
                Set<String> keys = formParams.keySet();
                for(String key : keys){
                    formBuilder.add(key ,formParams.get(key));
                }
                FormBody formBody = formBuilder.build();
                String postBodyString = bodyToString(request.body());
                // Example: an existing body "a=1" with form param b=2 gives "a=1&b=2", while an
                // empty existing body gives just "b=2" with no leading separator.
                postBodyString += ((postBodyString.length() > 0) ? "&" : "") + bodyToString(formBody);
                requestBuilder.post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"), postBodyString));
            }
        }
        return chain.proceed(requestBuilder.build());
    }

    /**
     * Returns true only for a POST whose body exists and declares a content type with subtype
     * x-www-form-urlencoded. A null request, any other method, a missing body or a missing type
     * all give false.
     */
    private boolean isFormPost(Request request) {
        if (request == null) {
            return false;
        }
        if (!TextUtils.equals(request.method(), "POST")) {
            return false;
        }

        RequestBody body = request.body();
        if (body == null) {
            return false;
        }
        MediaType contentType = body.contentType();
        if (contentType == null) {
            return false;
        }

        return TextUtils.equals(contentType.subtype(), "x-www-form-urlencoded");
    }

    /**
     * Appends every entry to the URL builder, points requestBuilder at the new URL and returns the
     * built request. With an empty map it returns null, which intercept avoids by checking the
     * size first.
     */
    private Request addQueryParams(HttpUrl.Builder builder, Request.Builder requestBuilder, Map<String, String> queryParams) {
        if (queryParams.size() > 0) {
            Set<String> keys = queryParams.keySet();
            for(String key : keys){
               builder.addQueryParameter(key, queryParams.get(key));
            }

            requestBuilder.url(builder.build());
            return requestBuilder.build();
        }
        return null;

    }

    /**
     * Writes the body into an in-memory buffer and reads it back as UTF-8. A null body gives an
     * empty string, and an IOException gives a fixed message text instead of the body.
     */
    private static String bodyToString(RequestBody request) {
        try {
            Buffer buffer = new Buffer();
            if (request != null)
                request.writeTo(buffer);
            else
                return "";
            return buffer.readUtf8();
        } catch (IOException e) {
            return "something error when show requestBody.";
        }
    }


    /**
     * Collects parameters into one interceptor instance. Each add call merges into the existing
     * maps, so a later value for the same key overwrites an earlier one, and build returns that
     * same instance rather than a new one.
     */
    public static class Builder {

        CommonParamsInterceptor interceptor;

        public Builder() {
            interceptor = new CommonParamsInterceptor();
        }


        public CommonParamsInterceptor.Builder addFormParams(Map<String, String> params) {
            interceptor.formParams.putAll(params);
            return this;
        }

        public CommonParamsInterceptor.Builder addHeaders(Map<String, String> params) {
            interceptor.headers.putAll(params);
            return this;
        }

        public CommonParamsInterceptor.Builder addQueryParams(Map<String, String> params) {
            interceptor.queryParams.putAll(params);
            return this;
        }

        public CommonParamsInterceptor build() {
            return interceptor;
        }


    }


}
