/* Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android, obfuscated names as the app and the
 * project's copy in src/main/java com.alibaba.sdk.android.b.a.{a,b} use them), not served by any registry:
 * the callback of an upload with STS keys (the default no-op methods are overridden). */
package com.alibaba.sdk.android.b.a;

import com.alibaba.sdk.android.b.a.e.c;
import com.alibaba.sdk.android.b.a.e.f;

/**
 * a(c, f) upload succeeded with its result; a(c, code, message) failed; a(c, uploaded, total)
 * progress in bytes; a() the STS token ran out (answer with the client's a(id, secret, token,
 * expiration)).
 */
public abstract class a_2 {

    public void a(c info, f result) {
    }

    public void a(c info, String code, String message) {
    }

    public void a(c info, long uploadedSize, long totalSize) {
    }

    public void a() {
    }
}
