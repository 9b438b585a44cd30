/*
 * Turns a JSON message into an in-app action: jump reads the type and url fields, and navigate
 * then shares, starts a payment, or launches one activity with a Bundle of ids copied from the
 * JSON. Sharing and payment return before any Intent is used, and so does the login case when the
 * user is already logged in. Payment runs in two stages: requestPay asks the server for the
 * order's pay data, then sendWxPay hands the returned keys to the WeChat open SDK. The Context
 * given at construction is used both to start activities and to create the SDK handle.
 */
package com.alteria.live.router;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alteria.common.util.JsonUtil;
import com.alteria.live.MainActivity;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseWebActivity;
import com.alteria.live.bean.PayBean;
import com.alteria.live.bean.PostResult;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.ui.activity.course.SeriesCourseDetailsActivity;
import com.alteria.live.ui.activity.course.VideoDetailsActivity;
import com.alteria.live.ui.activity.goods.GoodsDetailActivity;
import com.alteria.live.ui.activity.interact.InteractCourseChildDetailActivity;
import com.alteria.live.ui.activity.liveroom.LiveRoomActivity;
import com.alteria.live.ui.activity.mine.LoginActivity;
import com.alteria.live.ui.activity.order.OrderConfirmActivity;
import com.alteria.live.ui.activity.training.EnrollDetailActivity;
import com.alteria.live.ui.activity.vip.OpenVipActivity;
import com.alteria.live.util.ShareHelper;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.util.UserUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

import okhttp3.Call;

import vip.devkit.library.Logcat;

/**
 * 消息处理
 */

public class UrlRouter {

    /**
     * Held for the router's lifetime; navigate starts every activity through this field, and share
     * builds its ShareHelper from it.
     */
    Context context;

    /**
     * SDK handle created in the constructor and reused by sendWxPay to register the order's app id
     * and send the pay request.
     */
    private IWXAPI wxApi;


    /**
     * Each call builds a new router, so the SDK handle is created and registered again on every
     * call.
     */
    public static UrlRouter create(Context context) {
        return new UrlRouter(context);
    }

    public UrlRouter(Context context) {
        this.context = context;

        // Creates and registers the handle up front, so sendWxPay can query and use it without
        // further setup.
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        wxApi.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * Pulls type and url from the JSON, then passes the whole JSON on, because most cases read
     * their own id field from it. For example, {"type":"3","liveId":"12"} opens LiveRoomActivity
     * with live_number "12".
     */
    public void jump(String json){
        String type=JsonUtil.getJsonString(json,"type");
        String url=JsonUtil.getJsonString(json,"url");

        Logcat.i("json:"+json+"type:"+type + "url:"+url );

        navigate(context,type,url,json);
    }

    /**
     * type is used directly with equals and switch, so it must be non-null. Each case copies one
     * JSON field into the bundle under its own key and picks the target class.
     */
    private void navigate(Context context, String type, String url, String json) {

        //分享类型
        if (type.equals("101")||type.equals("102")){
            // Types 101 and 102 are handled entirely by share and need no activity, so the method
            // returns here.
            share(type, json);
            return;
        }
        // Built once and filled by the switch; only cases that break reach startActivity, and the
        // bundle is attached just before it.
        Intent intent=new Intent();
        Bundle bundle = new Bundle();



        //代表app内部跳转
        switch (type){

            case "3"://直播课详情
                bundle.putString("live_number",JsonUtil.getJsonString(json,"liveId"));
                intent.setClass(context, LiveRoomActivity.class);
                break;

            case "2"://图文课详情/视频课详情
                bundle.putString("course_number",JsonUtil.getJsonString(json,"videoId"));
                intent.setClass(context, VideoDetailsActivity.class);
                break;

            case "1"://系列课详情
                bundle.putString("series_number",JsonUtil.getJsonString(json,"seriesId"));
                intent.setClass(context, SeriesCourseDetailsActivity.class);
                break;

            case "5"://商品详情
                bundle.putString("goodsNumber",JsonUtil.getJsonString(json,"goodId"));
                intent.setClass(context, GoodsDetailActivity.class);
                break;

            case "6"://会员卡
                intent.setClass(context, OpenVipActivity.class);
                break;

            case "7"://订单确认
            {
                // The braces scope this local orderNo, so case 9 can declare its own.
                String orderNo=JsonUtil.getJsonString(json,"orderNo");
                Logcat.e("-----"+orderNo);
                bundle.putString("orderNo",orderNo);
                intent.setClass(context,OrderConfirmActivity.class);
                break;
            }
            case "8":  //登录
                // When the user is already logged in, no screen opens; a loginIn event with
                // Success is posted on EventBus instead, and the method returns.
                if (UserUtils.isLoggedIn(context)){
                    EventBus.getDefault().post(new PostResult("loginIn", "Success"));
                    return;
                }
                intent.setClass(context,LoginActivity.class);
                break;

            case "9"://微信支付
            {
                String orderNo=JsonUtil.getJsonString(json,"orderNo");
                Logcat.e("-----"+orderNo);
                // Payment continues asynchronously in requestPay, so the method returns and no
                // activity is launched for this type.
                requestPay(context,orderNo);
                return;
            }

            case "13": //互动课
            {
                String id = JsonUtil.getJsonString(json, "number");
                String seriesChildClassId = JsonUtil.getJsonString(json, "seriesChildClassId");
                Logcat.e("-----" + id);

                // Both fields land under the same key: number is stored first, and a non-empty
                // seriesChildClassId overwrites it. For example, number 7 alone gives "7", while
                // number 7 with seriesChildClassId 9 gives "9".
                bundle.putString("seriesChildClassId", "" + id);
                if (!TextUtils.isEmpty(seriesChildClassId)) {
                    bundle.putString("seriesChildClassId", "" + seriesChildClassId);
                }
                intent.setClass(context, InteractCourseChildDetailActivity.class);
                break;
            }
            case "4"://培训详情
                bundle.putString("key_num",JsonUtil.getJsonString(json,"trainingId"));
                intent.setClass(context, EnrollDetailActivity.class);
                break;


            case "0"://web页面
                // Type 0 uses the top-level url field read in jump rather than an id read in this
                // case.
                bundle.putString("url",url);
                intent.setClass(context, BaseWebActivity.class);
                break;

            default:
                // Any unrecognised type, including an empty string, falls back to MainActivity.
                intent.setClass(context,MainActivity.class);
                break;
        }

        intent.putExtras(bundle);
        // Starts through the field context; jump passes that same object as the context parameter,
        // so both are the Context given at construction.
        this.context.startActivity(intent);
    }


    /**
     * Reads the four share fields from the JSON and builds a ShareHelper: 101 selects an image
     * share, and any other type, which here can only be 102, selects a URL share.
     */
    private void share(String type, String param) {
        String imgUrl=JsonUtil.getJsonString(param,"shareImgUrl");
        String url=JsonUtil.getJsonString(param,"shareUrl");
        String title=JsonUtil.getJsonString(param,"shareTitle");
        String content=JsonUtil.getJsonString(param,"shareDescribe");

        // 101:纯图片海报分享，102：纯url 分享
        ShareHelper.builder(context)
                .setShareType(type.equals("101")? ShareHelper.ShareType.IMG : ShareHelper.ShareType.URL )
                .setTitle(title)
                .setContent(content)
                .setImagePath(imgUrl)
                .setUrl(url)
                .build().share();

    }

    /**
     * 支付
     */
    private void requestPay(final Context context, String orderNo) {

        // Sends the user token and sends the order number twice, under both orderNo and order_no.
        HashMap<String, String> params = new HashMap<>();
        params.put("user_token", UserUtils.getUserToken(context));
        params.put("orderNo", orderNo);
        params.put("order_no", orderNo);

        // Issues a GET to the order pay endpoint; the callback receives either a transport error
        // or the raw response body as text.
        com.zhy.http.okhttp.OkHttpUtils.get()
                .url(ApiUrls.getEndpoints().orderPayUrl)
                .params(params)
                .build().execute(new com.zhy.http.okhttp.callback.StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Transport failures only log and show a toast; no event is posted, so anything
                // waiting for wxPaySuccess receives nothing.
                Logcat.i("onError " + e.getMessage() + "\n" + e.getStackTrace().toString());
                ToastUtil.show("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Logcat.i("onResponse " + response);
                // Code "1" with non-empty data means a pay order must be sent to WeChat. Code "1"
                // with empty data is treated as paid at once and posts wxPaySuccess. Any other
                // code shows the server's message, and a null parse result shows a network error.
                ResultBean result = JSON.parseObject(response, ResultBean.class);
                if (result != null) {
                    if ("1".equals(result.getCode())) {
                        if (!TextUtils.isEmpty(result.getData())) {
                            PayBean payBean = JSON.parseObject(result.getData(), PayBean.class);
                            sendWxPay(payBean);
                        } else {
                            ToastUtil.show("支付成功");
                            EventBus.getDefault().post(new PostResult("wxPaySuccess"));
                        }
                    } else {
                        ToastUtil.show(result.getMsg());
                    }
                } else {
                    ToastUtil.show("网络错误");
                }
            }
        });
    }


    /**
     * Registers the app id from the server response before sending, then copies the prepay fields
     * into a PayReq; the SDK opens the payment flow, and its outcome is not returned here.
     */
    private void sendWxPay(PayBean payBean) {

        Logcat.i("-------onResponse："+payBean.getKey().getAppid()+"/YOUR_WX_APP_ID/"+wxApi.getWXAppSupportAPI()+"/"+wxApi.isWXAppInstalled()+"/");

        wxApi.registerApp(payBean.getKey().getAppid());
        PayReq request = new PayReq();
        request.appId = payBean.getKey().getAppid();
        request.partnerId = payBean.getKey().getPartnerid();
        request.prepayId = payBean.getKey().getPrepayid();
        // Fixed package value that the WeChat app pay request carries alongside the signed fields.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = payBean.getKey().getNoncestr();
        // Concatenation turns the timestamp into a String, because PayReq.timeStamp is a String
        // field.
        request.timeStamp = payBean.getKey().getTimestamp() + "";
        request.sign = payBean.getKey().getSign();

        wxApi.sendReq(request);
    }

}
