/* Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android, obfuscated names as the app and the
 * project's copy in src/main/java com.alibaba.sdk.android.b.a.{a,b} use them), not served by any registry:
 * the callback of an upload with upload auth (the default no-op methods are overridden). */
package com.alibaba.sdk.android.b.a;

import com.alibaba.sdk.android.b.a.e.c;

/**
 * a(c) upload succeeded; a(c, code, message) failed; a(c, uploaded, total) progress in bytes;
 * a() the upload auth ran out (answer with the client's a(String auth)); b(c) a file starts
 * (answer with the client's a(c, auth, address)).
 */
public abstract class b_2 {

    public void a(c info) {
    }

    public void a(c info, String code, String message) {
    }

    public void a(c info, long uploadedSize, long totalSize) {
    }

    public void a() {
    }

    public void b(c info) {
    }
}
