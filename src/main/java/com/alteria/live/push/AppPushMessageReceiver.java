package com.alteria.live.push;

import android.content.Context;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.alteria.common.util.JsonUtil;
import com.alteria.live.bean.PushBindBean;

import java.util.List;

import vip.devkit.library.Logcat;

/**
 * Push消息处理receiver
 */
public class AppPushMessageReceiver extends PushMessageReceiver {
    /**
     * Holds the "type" of the last pass-through message. It stays 0 until one arrives and is
     * overwritten by each later message that carries a numeric type.
     */
    private int messageType = 0;

    /**
     * 绑定请求的结果通过onBind返回，这里保存绑定信息
     */
    @Override
    public void onBind(Context context, int errorCode, String appId, String userId, String channelId, String requestId) {
        Logcat.i(" \nerrorCode:" + errorCode + " \nappId:"+ appId + " \nuserId:"+ userId + " \nchannelId:"+channelId+" \nrequestId:"+requestId+"/\n1", "pushBindDevice", false);
        // The bean is saved only when errorCode is 0. Each successful bind callback replaces the
        // binding stored before it.
        if (errorCode != 0) {
            return;
        }
        PushBindBean bean = new PushBindBean();
        bean.setAppId(appId);
        bean.setUserId(userId);
        bean.setChannelId(channelId);
        bean.setRequestId(requestId);
        PushBindStore.saveBindBean(context, bean);
    }

    /**
     * 设置tag的回调
     */
    @Override
    public void onSetTags(Context context, int errorCode, List<String> sucessTags,
                          List<String> failTags, String requestId) {

    }

    @Override
    public void onDelTags(Context context, int errorCode, List<String> sucessTags,
                          List<String> failTags, String requestId) {

    }

    @Override
    public void onListTags(Context context, int errorCode, List<String> tags, String requestId) {

    }

    @Override
    public void onUnbind(Context context, int errorCode, String requestId) {

    }

    /**
     * 接收透传消息的函数
     *
     * @param context 上下文
     * @param message 推送的消息
     * @param customContentString    自定义内容
     */
    @Override
    public void onMessage(Context context, final String message, final String customContentString) {
        final String messageShow = "onMessage:" + message + "\t\t\n" + customContentString;
        Logcat.e(messageShow);
        // The message JSON must carry "type" as a decimal integer string; for example "3" becomes
        // 3.
        try {
            messageType = Integer.valueOf(JsonUtil.getJsonString(message, "type"));
        } catch (NumberFormatException e) {
            Logcat.e("onMessage: missing or non-numeric type");
        }

    }

    /**
     * 接收通知点击的函数，按自定义内容跳转
     * @param context 上下文
     * @param title 推送的通知的标题
     * @param description 推送的通知的描述
     * @param customContentString 自定义内容
     */
    @Override
    public void onNotificationClicked(Context context, final String title, final String description, final String customContentString) {
        final String notifyString = "onNotificationClicked:" + title + "\t\t\n" + description + "\n\t\t" + customContentString;
        Logcat.e(notifyString);

        // Only the custom content decides the target page; the title and description are only
        // logged.
        PushIntentRouter.create(context).setPayload(customContentString).route();
    }

    /**
     * 接收通知到达的函数
     * @param context 上下文
     * @param title 推送的通知的标题
     * @param description 推送的通知的描述
     * @param customContentString 自定义内容
     */
    @Override
    public void onNotificationArrived(Context context, String title,
                                      String description, String customContentString) {
        // Arrival only logs. Navigation happens when the notification is clicked.
        String notifyString = "onNotificationArrived:" + title + "\t\t\n" + description + "\n\t\t" + customContentString;
        Logcat.e(notifyString);

    }

}
