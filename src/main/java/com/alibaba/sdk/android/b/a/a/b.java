/*
 * Builds the string maps of query parameters for the service's upload actions (create video
 * upload, create cover image upload, refresh video upload) and the shared signing parameters sent
 * with each call. A caller builds one action map and one common map, then passes both with the
 * endpoint and secret to the public URL builder. That builder merges the two maps, canonicalizes
 * them, signs the result and returns a GET URL. Tag lists are joined with commas and stripped of
 * stray separators at the ends.
 */
package com.alibaba.sdk.android.b.a.a;

import android.text.TextUtils;

import com.alibaba.sdk.android.b.a.e.e;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class b {

    public static Map<String, String> a(e info, boolean ifFastTranscode, String templateGroup, String storageLocation) {
        Map<String, String> paramsQuery = new HashMap<>();
        paramsQuery.put("Action", "CreateUploadVideo");
        paramsQuery.put("Title", info.a());
        paramsQuery.put("FileName", info.e());
        paramsQuery.put("FileSize", info.f());
        paramsQuery.put("Description", info.b());
        paramsQuery.put("CoverURL", info.g());
        paramsQuery.put("CateId", String.valueOf(info.h()));
        paramsQuery.put("Tags", a(info.c()));

        paramsQuery.put("StorageLocation", storageLocation);
        paramsQuery.put("UserData", info.d());
        // TextUtils.isEmpty is true for both null and "", so a missing template group falls back
        // to TranscodeMode chosen by the flag; otherwise TemplateGroupId is sent instead, and the
        // two keys never appear together.
        if (TextUtils.isEmpty(templateGroup)) {
            paramsQuery.put("TranscodeMode", ifFastTranscode ? "FastTranscode" : "NoTranscode");
        } else {
            paramsQuery.put("TemplateGroupId", templateGroup);
        }
        return paramsQuery;
    }

    public static Map<String, String> a() {
        Map<String, String> paramsQuery = new HashMap<>();
        paramsQuery.put("Action", "CreateUploadImage");
        paramsQuery.put("ImageType", "cover");
        paramsQuery.put("ImageExt", "png");
        return paramsQuery;
    }

    public static Map<String, String> a(String vodId) {
        Map<String, String> paramsQuery = new HashMap<>();
        paramsQuery.put("Action", "RefreshUploadVideo");
        paramsQuery.put("VideoId", vodId);
        return paramsQuery;
    }

    public static Map<String, String> a(String accessId, String stsToken, String requestId) {
        Map<String, String> paramsQuery = new HashMap<>();
        paramsQuery.put("Format", "json");
        paramsQuery.put("Version", "2017-03-21");
        paramsQuery.put("AccessKeyId", accessId);
        paramsQuery.put("SignatureMethod", "HMAC-SHA1");
        paramsQuery.put("SignatureVersion", "1.0");
        paramsQuery.put("Timestamp", com.aliyun.a.a.a_2.a());
        paramsQuery.put("SignatureNonce", com.aliyun.a.a.a_2.b());
        paramsQuery.put("RequestId", requestId);
        // SecurityToken is added only for a non-null, non-empty token, so requests without one
        // carry no such key.
        if (stsToken != null && stsToken.length() > 0) {
            paramsQuery.put("SecurityToken", stsToken);
        }
        return paramsQuery;
    }

    /**
     * The canonical query is signed for the GET method, with the action map passed as
     * additionalSign merged with the common parameters.
     */
    public static String a(String endpoint, Map<String, String> paramsQuery, Map<String, String> additionalSign, String accessKeySecret) {
        return a(com.aliyun.a.a.a_2.a(endpoint), "GET", paramsQuery, additionalSign, accessKeySecret);
    }

    private static String a(String host, String HTTPMethod, Map<String, String> commonParams, Map<String, String> paramsQuery, String accessKeySecret) {
        String CanoncalizedQuery = com.aliyun.a.a.b.a(com.aliyun.a.a.b.a(commonParams, paramsQuery));

        // The string to sign joins the method, the encoded path "/" and the encoded canonical
        // query with "&".
        String StringToSign = HTTPMethod + "&" + com.aliyun.a.a.b.a("/") + "&" + com.aliyun.a.a.b.a(CanoncalizedQuery);

        String Signature = com.aliyun.a.a.b.a(accessKeySecret, StringToSign);

        // Signature is appended after signing, so it is never part of the signed query.
        return host + "?" + CanoncalizedQuery + "&" + com.aliyun.a.a.b.a("Signature") + "=" + com.aliyun.a.a.b.a(Signature);
    }

    /**
     * Each tag is prefixed with a comma, and the leading one is then stripped: ["a","b"] gives
     * ",a,b" and then "a,b". A null or empty list gives "".
     */
    private static String a(List<String> tags) {
        String tagString = "";
        if (tags != null && tags.size() > 0) {
            for (int i = 0; i < tags.size(); i++) {
                tagString = tagString + "," + tags.get(i).toString();
            }
            tagString = a(tagString, ',');
        }
        return tagString;
    }

    /**
     * Strips one separator from each end per pass and repeats until neither end has one or the
     * text is empty; interior separators stay. For ",,a," the first pass gives ",a" and the second
     * gives "a".
     */
    public static String a(String text, char separator) {
        boolean start = false;
        boolean end = false;

        do {
            int begin = text.indexOf(separator) == 0 ? 1 : 0;
            // For empty text, lastIndexOf is -1 and -1+1 equals length 0, so finish is -1 and the
            // next line yields "".
            int finish = text.lastIndexOf(separator) + 1 == text.length() ? text.lastIndexOf(separator) : text.length();
            // Text made only of separators, such as ",", gives begin 1 and finish 0, so it becomes
            // "".
            text = begin < finish ? text.substring(begin, finish) : "";
            start = text.indexOf(separator) == 0;
            end = text.lastIndexOf(separator) + 1 == text.length();
        } while (text.length() > 0 && (start || end));

        return text;
    }
}
