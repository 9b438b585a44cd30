/* Stand-in for the Baidu push service (com.baidu.android.pushservice), not served by any registry: a plain
 * local push service. startWork records the API key and answers the app's PushMessageReceiver through
 * onBind with made-up local ids; notification clicks and pass-through messages are delivered on
 * request (deliverNotificationClick, deliverMessage); no network. */
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Keeps the binding (API key, app id, user id, channel id) in the app's preferences. Answers and
 * pushes reach the app as broadcasts to its own package, which its PushMessageReceiver declared in
 * the manifest (actions in {@link PushConstants}) receives.
 */
public class PushManager {

    private static final String PREFS = "baidu_push_stand_in";

    private PushManager() {
    }

    /**
     * Binds this device under apiKey. The app id is made from the key, the user and channel ids
     * are made once per install; the answer arrives at the receiver's onBind.
     */
    public static void startWork(Context context, int loginType, String apiKey) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String userId = prefs.getString("user_id", null);
        String channelId = prefs.getString("channel_id", null);
        if (userId == null || channelId == null) {
            userId = String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits()) % 1000000000000000000L);
            channelId = String.valueOf(Math.abs(UUID.randomUUID().getLeastSignificantBits()) % 10000000000000000L);
        }
        String appId = String.valueOf(Math.abs((long) String.valueOf(apiKey).hashCode()));
        prefs.edit()
                .putInt("login_type", loginType)
                .putString("api_key", apiKey)
                .putString("app_id", appId)
                .putString("user_id", userId)
                .putString("channel_id", channelId)
                .apply();

        Intent intent = answer(app, PushConstants.METHOD_BIND, 0);
        intent.putExtra(PushConstants.EXTRA_APP_ID, appId);
        intent.putExtra(PushConstants.EXTRA_USER_ID, userId);
        intent.putExtra(PushConstants.EXTRA_CHANNEL_ID, channelId);
        app.sendBroadcast(intent);
    }

    /**
     * Delivers a tap on a notification with this title, description and custom content (what the
     * push service does when the user taps a pushed notification); it arrives at the receiver's
     * onNotificationClicked.
     */
    public static void deliverNotificationClick(Context context, String title, String description, String customContent) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Intent intent = new Intent(PushConstants.ACTION_NOTIFICATION_CLICK);
        intent.setPackage(app.getPackageName());
        intent.putExtra(PushConstants.EXTRA_NOTIFICATION_TITLE, title);
        intent.putExtra(PushConstants.EXTRA_NOTIFICATION_CONTENT, description);
        intent.putExtra(PushConstants.EXTRA_EXTRA, customContent);
        app.sendBroadcast(intent);
    }

    /**
     * Delivers a pass-through message (what the push service does when the server pushes one); it
     * arrives at the receiver's onMessage.
     */
    public static void deliverMessage(Context context, String message, String customContent) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Intent intent = new Intent(PushConstants.ACTION_MESSAGE);
        intent.setPackage(app.getPackageName());
        intent.putExtra(PushConstants.EXTRA_PUSH_MESSAGE_STRING, message);
        intent.putExtra(PushConstants.EXTRA_EXTRA, customContent);
        app.sendBroadcast(intent);
    }

    private static Intent answer(Context app, String method, int errorCode) {
        Intent intent = new Intent(PushConstants.ACTION_RECEIVE);
        intent.setPackage(app.getPackageName());
        intent.putExtra(PushConstants.EXTRA_METHOD, method);
        intent.putExtra(PushConstants.EXTRA_ERROR_CODE, errorCode);
        intent.putExtra(PushConstants.EXTRA_REQUEST_ID, UUID.randomUUID().toString().replace("-", ""));
        return intent;
    }
}
