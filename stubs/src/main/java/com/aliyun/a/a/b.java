/* Stand-in for the Aliyun VOD SDK's request helpers (com.aliyun.a.a, obfuscated names as the project's copy
 * com.alibaba.sdk.android.b.a.a.b uses them), not served by any registry: the pieces of a signed RPC request. */
package com.aliyun.a.a;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * a(Map, Map) merges two parameter maps; a(Map) the canonical query (sorted, percent-encoded,
 * empty values left out); a(String) percent-encodes (RFC 3986); a(secret, text) the Base64
 * HMAC-SHA1 signature of text with the key secret + "&".
 */
public class b {

    public static Map<String, String> a(Map<String, String> first, Map<String, String> second) {
        Map<String, String> merged = new TreeMap<>();
        if (first != null) {
            merged.putAll(first);
        }
        if (second != null) {
            merged.putAll(second);
        }
        return merged;
    }

    public static String a(Map<String, String> params) {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (entry.getValue() == null || entry.getValue().isEmpty()) {
                continue;
            }
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(a(entry.getKey())).append('=').append(a(entry.getValue()));
        }
        return query.toString();
    }

    public static String a(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String a(String accessKeySecret, String stringToSign) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec((accessKeySecret + "&").getBytes("UTF-8"), "HmacSHA1"));
            return Base64.encodeToString(mac.doFinal(stringToSign.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException | InvalidKeyException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
