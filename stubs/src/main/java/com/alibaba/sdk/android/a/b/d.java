/* Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android, obfuscated names as the app and the
 * project's copy in src/main/java com.alibaba.sdk.android.b.a.{a,b} use them), not served by any registry:
 * the upload log switch. */
package com.alibaba.sdk.android.a.b;

/** The uploader's log switch: a() turns the upload log (logcat tag "VODUpload") on. */
public class d {

    private static volatile boolean enabled;

    /** Turns the upload log on. */
    public static void a() {
        enabled = true;
    }

    /** Whether the upload log is on. */
    public static boolean b() {
        return enabled;
    }
}
