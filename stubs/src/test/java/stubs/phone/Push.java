/*
 * Stand-in for the phone: a notification click, delivered through the push service stand-in to
 * the app's push receiver, with the JSON as the notification's custom content.
 */
package stubs.phone;

import android.content.Context;

import com.baidu.android.pushservice.PushManager;

class Push {
    static void deliver(Context context, String json) {
        PushManager.deliverNotificationClick(context, "", "", json);
    }
}
