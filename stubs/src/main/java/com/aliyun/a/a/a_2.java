/* Stand-in for the Aliyun VOD SDK's request helpers (com.aliyun.a.a, obfuscated names as the project's copy
 * com.alibaba.sdk.android.b.a.a.b uses them), not served by any registry: time stamp, nonce and host. */
package com.aliyun.a.a;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/** a() the ISO 8601 UTC time stamp of a request, b() a fresh nonce, a(endpoint) the request host URL. */
public class a_2 {

    public static String a() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    public static String b() {
        return UUID.randomUUID().toString();
    }

    /** "https://" + endpoint + "/", unless the endpoint already names its scheme. */
    public static String a(String endpoint) {
        String host = endpoint.contains("://") ? endpoint : "https://" + endpoint;
        return host.endsWith("/") ? host : host + "/";
    }
}
