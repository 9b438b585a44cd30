/*
 * Turns the custom-content JSON of a clicked push notification into an activity launch. create or
 * the constructor keeps the Context, and setPayload stores the JSON text and returns the same
 * router for chaining. route must come last: it reads "type", opens one of six screens, and passes
 * one value from the payload as a string extra. A type outside "0" to "5" opens SplashActivity.
 * Every Intent carries FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is started
 * from a context that is not an Activity, such as the one a receiver gets.
 */
package com.alteria.live.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alteria.common.util.JsonUtil;
import com.alteria.live.SplashActivity;
import com.alteria.live.base.BaseWebActivity;
import com.alteria.live.ui.activity.course.SeriesCourseDetailsActivity;
import com.alteria.live.ui.activity.course.VideoDetailsActivity;
import com.alteria.live.ui.activity.goods.GoodsDetailActivity;
import com.alteria.live.ui.activity.liveroom.LiveRoomActivity;
import com.alteria.live.ui.activity.training.EnrollDetailActivity;

import vip.devkit.library.Logcat;

/**
 * 推送通知点击后的页面跳转
 */

public class PushIntentRouter {
    /**
     * Used to build and start every Intent; route only logs when it is null and carries on.
     */
    Context context;
    /**
     * Raw JSON from the notification's custom content; null or empty makes route return without
     * opening anything.
     */
    String payload;

    /**
     * Static shortcut for the constructor, so create(ctx).setPayload(json).route() fits in one
     * expression.
     */
    public static PushIntentRouter create(Context context){
        return new PushIntentRouter(context);
    }

    public PushIntentRouter(Context context) {
        this.context = context;
    }

    public PushIntentRouter setPayload(String payload) {
        this.payload = payload;
        return this;
    }

    /**
     * 根据载荷中的type跳转：
     * 0网页，1系列课程，2视频课程，3直播间，4培训班，5商品，其他打开启动页
     */
    public void route(){
        Logcat.i("---------json"+payload);
        if(context == null){
            Logcat.e("mContext is empty");
        }
        if (TextUtils.isEmpty(payload)) {
            Logcat.e("推送可执行数据为空");
            return;
        }
        Logcat.e("---------asadsd");

        // type is compared as an exact string against "0" to "5". The key read next, and the extra
        // it becomes, differ per branch: "url" to "url", "seriesId" to "series_number", "videoId"
        // to "course_number", "liveId" to "live_number", "trainingId" to "key_num", "goodId" to
        // "goodsNumber".
        String type = JsonUtil.getJsonString(payload, "type");

        if (type.equals("0")) {
            String url = JsonUtil.getJsonString(payload, "url");
            openWebPage(url);
        } else if (type.equals("1")) {
            String series_number = JsonUtil.getJsonString(payload, "seriesId");
            openSeriesDetail(series_number);
        } else if (type.equals("2")) {
            String course_number = JsonUtil.getJsonString(payload, "videoId");
            openVideoDetail(course_number, 0);
        } else if (type.equals("3")) {
            String live_number = JsonUtil.getJsonString(payload, "liveId");
            openLiveRoom(live_number);
        } else if (type.equals("4")) {
            String trainingId = JsonUtil.getJsonString(payload, "trainingId");
            openTrainingDetail(trainingId);
        } else if (type.equals("5")) {
            String goodsId = JsonUtil.getJsonString(payload, "goodId");
            openGoodsDetail(goodsId);
        } else {
            // 未知类型打开启动页
            Intent intent;
            // The splash screen is started with no extras.
            intent = new Intent(context, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 打开Web页面
     */
    private void openWebPage(String url) {
        Bundle bundle = new Bundle();
        // Prefixing "" turns the value into text even when it is null, so a missing url arrives as
        // the string "null" and not as an absent extra; the other open methods do the same.
        bundle.putString("url", "" + url);

        Intent intent = new Intent(context, BaseWebActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 打开系列课程详情
     */
    private void openSeriesDetail(String series_number) {
        Bundle bundle = new Bundle();
        bundle.putString("series_number", "" + series_number);
        Intent intent = new Intent(context, SeriesCourseDetailsActivity.class);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 打开课程详情
     */
    private void openVideoDetail(String course_number, int course_type) {
        Bundle bundle = new Bundle();
        bundle.putString("course_number", "" + course_number);
        Intent intent = new Intent(context, VideoDetailsActivity.class);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 打开直播间
     */
    private void openLiveRoom(String live_number) {
        Bundle bundle = new Bundle();
        bundle.putString("live_number", "" + live_number);
        Intent intent = new Intent(context, LiveRoomActivity.class);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 打开培训班详情
     */
    private void openTrainingDetail(String trainingId) {
        Bundle bundle = new Bundle();
        // The training id travels under the extra key "key_num", not under its payload key.
        bundle.putString("key_num", "" + trainingId);
        Intent intent = new Intent(context, EnrollDetailActivity.class);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 打开商品详情
     */
    private void openGoodsDetail(String goodsId) {
        Bundle bundle = new Bundle();
        bundle.putString("goodsNumber", "" + goodsId);
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
