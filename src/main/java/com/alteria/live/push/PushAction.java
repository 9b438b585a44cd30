/*
 * Turns a push payload into an Activity launch. A caller creates it with with(context), stores the
 * JSON with setJson, then calls execute, which reads the "type" field and opens a web page for
 * "0", video course details for "1", live details for "2", or the splash screen for any other
 * value. The context and JSON are the only state and must be set before execute runs. Every Intent
 * carries FLAG_ACTIVITY_NEW_TASK, which Android requires when the context is not an Activity.
 */
package com.alteria.live.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alteria.common.util.JsonUtil;
import com.alteria.live.SplashActivity;
import com.alteria.live.base.BaseWebActivity;
import com.alteria.live.ui.activity.VideoCourseDetailsActivity;
import com.alteria.live.ui.activity.live.LiveDetailsActivity;

import vip.devkit.library.Logcat;

/**
 * 推送的执行
 */
public class PushAction {

    Context mContext;

    String json;

    /**
     * Static factory equivalent to the constructor, so calls can chain straight into setJson and
     * execute.
     */
    public static PushAction with(Context context){
        return new PushAction(context);
    }

    public PushAction(Context context){
        this.mContext = context;
    }

    /**
     * Returns this so the call chains into execute; the string is only read when execute runs.
     */
    public PushAction setJson(String json) {
        this.json = json;
        return this;
    }

    public void execute(){

        Logcat.i("---------json" + json);

        // A null context is only logged; execute carries on to the JSON check.
        if (mContext == null){
            Logcat.e("mContext is empty");
        }

        if (TextUtils.isEmpty(json)){
            Logcat.e("推送可执行数据为空");
        } else {
            Logcat.e("---------asadsd");
            //解析数据
            //推送类型:0跳转指定H5页面 1视频 2直播
            String type = JsonUtil.getJsonString(json,"type");

            // Type values are compared as strings; e.g. type "2" with liveId "15" reaches
            // openVideoDetails("15", 1) and opens LiveDetailsActivity.
            if (type.equals("0")){
                String url = JsonUtil.getJsonString(json,"url");

                openWeb(url);
            } else if (type.equals("1")){
                String id = JsonUtil.getJsonString(json,"videoId");

                openVideoDetails(id,0);
            } else if (type.equals("2")){
                String id = JsonUtil.getJsonString(json,"liveId");

                openVideoDetails(id,1);
            } else {
                //启动主页面
                Intent intent = new Intent(mContext, SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }

        }
    }

    /**
     * 打开h5
     * @param url
     */
    private void openWeb(String url) {

        Bundle bundle = new Bundle();
        // Concatenating with "" stores the text "null" when url is null, rather than a null extra.
        bundle.putString("url", ""+url);

        Intent intent = new Intent(mContext, BaseWebActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * 打开直播 视频详情
     * @param id
     * @param type
     */
    private void openVideoDetails(String id, int type) {

        Bundle bundle = new Bundle();
        // The id is stored under both liveId and videoId, so the bundle is the same whichever
        // screen is chosen below.
        bundle.putString("liveId", ""+id);

        bundle.putString("videoId", ""+id);

        Intent intent;

        // Type 0 selects the video course screen; any other value, including the 1 passed for live
        // pushes, selects the live screen.
        if (type == 0){
            intent = new Intent(mContext, VideoCourseDetailsActivity.class);
        } else {
            intent = new Intent(mContext, LiveDetailsActivity.class);
        }

        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
