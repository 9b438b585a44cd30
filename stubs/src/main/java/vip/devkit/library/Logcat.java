/* Stand-in for vip.devkit.library (not served by any registry): Logcat, a thin switchable front of android.util.Log. */
package vip.devkit.library;

import android.util.Log;

public class Logcat {

    private static boolean enabled = true;
    private static String tag = "Logcat";

    /**
     * Turns logging on or off and sets the tag used by every later call.
     */
    public static void init(boolean debug, String logTag) {
        enabled = debug;
        if (logTag != null) {
            tag = logTag;
        }
    }

    public static void i(String msg) {
        if (enabled) Log.i(tag, String.valueOf(msg));
    }

    /**
     * Logs the given values joined by spaces.
     */
    public static void i(Object... msg) {
        if (enabled) Log.i(tag, join(msg));
    }

    /**
     * Logs under the given tag; with showCaller the calling class, method and line come first.
     */
    public static void i(String msg, String logTag, boolean showCaller) {
        if (enabled) Log.i(logTag, showCaller ? caller() + " " + msg : String.valueOf(msg));
    }

    public static void e(String msg) {
        if (enabled) Log.e(tag, String.valueOf(msg));
    }

    public static void w(String msg) {
        if (enabled) Log.w(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        if (enabled) Log.d(tag, String.valueOf(msg));
    }

    public static void d(String logTag, String msg) {
        if (enabled) Log.d(logTag, String.valueOf(msg));
    }

    private static String join(Object[] msg) {
        if (msg == null) return "null";
        StringBuilder sb = new StringBuilder();
        for (Object o : msg) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(o);
        }
        return sb.toString();
    }

    private static String caller() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        // [0] is caller(), [1] is the Logcat method, [2] is the code that logged.
        if (trace.length < 3) return "";
        StackTraceElement e = trace[2];
        return e.getClassName() + "." + e.getMethodName() + "(" + e.getFileName() + ":" + e.getLineNumber() + ")";
    }
}
