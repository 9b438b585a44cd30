/*
 * Sends one page-visit record to the server as an asynchronous GET. Caller values are turned into
 * query strings and the record is logged as JSON. The outcome is only written to the log, with no
 * retry on failure.
 */
package com.alteria.live.service;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.zhy.http.okhttp.callback.StringCallback;
import com.alteria.live.api.ApiUrls;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

import vip.devkit.library.Logcat;

/**
 * 描述:统计用户在某一页面停留的时间（上报给服务器）
 */

public class PageDurationReporter {
    /**
     * @param context
     * @param name
     * @param url
     * @param duration          页面停留时间
     * @param startTime         页面开始记录时间
     * @param reservedCourseId
     */
    public static void submitPageDuration(Context context, String name, String url, int duration,
                                          long startTime, int reservedCourseId) {
        // LinkedHashMap keeps insertion order, so the logged JSON and the query parameters list
        // these keys in the same order.
        Map<String, String> params = new LinkedHashMap<>();
        // Concatenating with an empty string turns a null name or url into the text null instead
        // of throwing.
        params.put("section_number", "" + name);
        params.put("number", "" + url);
        params.put("duration", "" + duration);
        params.put("event", "" + reservedCourseId);
        params.put("start_time", "" + startTime);
        // End time is whole seconds, e.g. 12345678 ms becomes 12345. start_time is sent
        // unconverted.
        params.put("end_time", "" + System.currentTimeMillis() / 1000);

        Logcat.i("submit page keep duration  :" + JSON.toJSONString(params));

        com.zhy.http.okhttp.OkHttpUtils.get().url(ApiUrls.getEndpoints().pageDurationUrl).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logcat.e("submit failure  watch  duration " +
                        "for user ");
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                logResponse(response, id);
            }

            public void logResponse(String response, int id) {
                Logcat.e("----------onResponse:"+id+"/"+response);
            }
        });
    }
}
