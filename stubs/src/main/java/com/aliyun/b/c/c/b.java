/* Stand-in for the Aliyun VOD SDK's common utilities (com.aliyun.b, obfuscated names as the project's copy
 * com.alibaba.sdk.android.b.a.b.a_2 uses them), not served by any registry: the id generator. */
package com.aliyun.b.c.c;

import java.util.UUID;

/** a() a new random id (32 hex digits). */
public class b {

    public static String a() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
