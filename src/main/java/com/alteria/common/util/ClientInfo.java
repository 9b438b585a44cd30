/*
 * Collects a description of this client (package, app version name and code, system, system
 * version, SDK level, device brand and model) into an ordered map through getHeaders.
 * toHeaderString joins a fresh copy of that same map into one line. Every text value goes through
 * ascii, so odd characters turn into underscores. Instances come only from create, which keeps the
 * application context when there is one.
 */
package com.alteria.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Describes this client (app version, package, system, device) for request headers and the web
 * user agent.
 */
public class ClientInfo {

    private Context context;

    private ClientInfo(Context context) {
        // Holding the application context instead of the one passed in means a long-lived instance
        // does not keep an activity alive.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static ClientInfo create(Context context) {
        return new ClientInfo(context);
    }

    /**
     * A new map on every call, so callers may add their own entries. Values are plain ASCII text,
     * as HTTP headers need.
     */
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new LinkedHashMap<>();
        // Fallbacks for when the package lookup fails: an empty name and code 0.
        String versionName = "";
        int versionCode = 0;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A manifest may set no versionName, so null becomes "".
            versionName = info.versionName == null ? "" : info.versionName;
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        headers.put("app_package", ascii(context.getPackageName()));
        headers.put("app_version", ascii(versionName));
        headers.put("app_version_code", String.valueOf(versionCode));
        headers.put("os", "android");
        headers.put("os_version", ascii(Build.VERSION.RELEASE));
        headers.put("sdk_int", String.valueOf(Build.VERSION.SDK_INT));
        headers.put("device_brand", ascii(Build.BRAND));
        headers.put("device_model", ascii(Build.MODEL));
        return headers;
    }

    /**
     * The headers as "key=value; key=value".
     */
    public String toHeaderString() {
        StringBuilder builder = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = getHeaders().entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            builder.append(entry.getKey()).append('=').append(entry.getValue());
            // The separator goes only between entries, so there is no trailing "; ".
            if (iterator.hasNext()) {
                builder.append("; ");
            }
        }
        return builder.toString();
    }

    private static String ascii(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // Only the range 0x20 to 0x7E is kept; for example "Pixel é" becomes "Pixel _", and a
            // tab becomes "_" too.
            builder.append(c > 0x1f && c < 0x7f ? c : '_');
        }
        return builder.toString();
    }
}
