/* Stand-in for zhy okhttputils (com.zhy.http.okhttp): what every request builder shares. */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {

    protected String url;
    protected Object tag;
    protected Map<String, String> headers;
    protected Map<String, String> params;
    protected int id;

    public T url(String url) {
        this.url = url;
        return self();
    }

    public T tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public T headers(Map<String, String> headers) {
        this.headers = headers;
        return self();
    }

    public T params(Map<String, String> params) {
        this.params = params;
        return self();
    }

    public T id(int id) {
        this.id = id;
        return self();
    }

    public RequestCall build() {
        return new RequestCall(this, id);
    }

    /** The okhttp request this builder describes; throws IllegalArgumentException on a bad url. */
    public abstract Request buildRequest();

    /** A Request.Builder with the url, headers and tag already set. */
    protected Request.Builder baseRequest(String requestUrl) {
        Request.Builder builder = new Request.Builder().url(requestUrl);
        if (headers != null && !headers.isEmpty()) {
            Headers.Builder headersBuilder = new Headers.Builder();
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    headersBuilder.add(entry.getKey(), entry.getValue());
                }
            }
            builder.headers(headersBuilder.build());
        }
        if (tag != null) {
            builder.tag(tag);
        }
        return builder;
    }

    /** The params with null keys dropped and null values sent as "". */
    protected Map<String, String> cleanParams() {
        Map<String, String> result = new LinkedHashMap<>();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() != null) {
                    result.put(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
                }
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }
}
