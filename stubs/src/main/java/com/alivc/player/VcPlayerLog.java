/* Stand-in for the Aliyun (Alivc) player SDK (com.alivc.player), not served by any registry: the player's log switch. */
package com.alivc.player;

import android.util.Log;

/** Player log lines go to logcat once enabled. */
public class VcPlayerLog {

    private static volatile boolean enabled;

    public static void enableLog() {
        enabled = true;
    }

    static void d(String tag, String message) {
        if (enabled) {
            Log.d(tag, message);
        }
    }
}
