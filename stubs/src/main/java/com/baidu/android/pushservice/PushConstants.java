/* Stand-in for the Baidu push service (com.baidu.android.pushservice), not served by any registry: the
 * names of the broadcasts and extras that the push stand-in sends to the app's PushMessageReceiver. */
package com.baidu.android.pushservice;

/** Broadcast actions, methods and extras between PushManager and PushMessageReceiver. */
public final class PushConstants {

    /** Answers to the app's requests (bind); the method extra tells which. */
    public static final String ACTION_RECEIVE = "com.baidu.android.pushservice.action.RECEIVE";
    /** A tap on a notification. */
    public static final String ACTION_NOTIFICATION_CLICK = "com.baidu.android.pushservice.action.notification.CLICK";
    /** A pass-through message (no notification shown). */
    public static final String ACTION_MESSAGE = "com.baidu.android.pushservice.action.MESSAGE";

    public static final String EXTRA_METHOD = "method";
    public static final String EXTRA_ERROR_CODE = "error_msg";
    public static final String EXTRA_PUSH_MESSAGE_STRING = "message_string";
    public static final String EXTRA_EXTRA = "extra_extra_custom_content";
    public static final String EXTRA_NOTIFICATION_TITLE = "notification_title";
    public static final String EXTRA_NOTIFICATION_CONTENT = "notification_content";
    public static final String EXTRA_REQUEST_ID = "request_id";
    public static final String EXTRA_APP_ID = "app_id";
    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_CHANNEL_ID = "channel_id";

    public static final String METHOD_BIND = "method_bind";

    private PushConstants() {
    }
}
