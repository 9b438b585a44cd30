/* Stand-in for the Aliyun VOD SDK's common utilities (com.aliyun.b, obfuscated names as the app's
 * MainActivity uses them), not served by any registry: the device id. */
package com.aliyun.b.a.c;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** b(context) the id of this install: made once, then kept in the app's preferences. */
public class b {

    public static synchronized String b(Context context) {
        SharedPreferences prefs = context.getApplicationContext() != null
                ? context.getApplicationContext().getSharedPreferences("aliyun_device", Context.MODE_PRIVATE)
                : context.getSharedPreferences("aliyun_device", Context.MODE_PRIVATE);
        String uuid = prefs.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }
}
