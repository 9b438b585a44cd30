package com.alteria.common.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Reads single values out of JSON text.
 */
public class JsonUtil {

    /**
     * Returns the value under key in the JSON object text, as text: a string as it is, a number
     * or boolean in its JSON form, an object or array as its JSON text. For example
     * getJsonString("{\"code\":\"1\",\"data\":{\"url\":\"u\"}}", "data") gives {"url":"u"}.
     * Returns "" when the text is empty or no JSON object, or the key is missing or null.
     */
    public static String getJsonString(String json, String key) {
        if (TextUtils.isEmpty(json)) {
            return "";
        }
        try {
            JSONObject object = JSON.parseObject(json);
            if (object == null) {
                return "";
            }
            String value = object.getString(key);
            return value == null ? "" : value;
        } catch (Exception e) {
            return "";
        }
    }
}
