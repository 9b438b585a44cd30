/* Stand-in for vip.devkit.filepicker (not served by any registry): LogUtil, switchable debug logging of the file picker. */
package vip.devkit.filepicker.util;

import android.util.Log;

public class LogUtil {

    private static boolean enabled = false;
    private static String tag = "FilePicker";

    public static void init(boolean debug, String logTag) {
        enabled = debug;
        if (logTag != null) {
            tag = logTag;
        }
    }

    public static void d(String msg) {
        if (enabled) Log.d(tag, String.valueOf(msg));
    }
}
