/*
 * Stores the logged-in user as one JSON string under the loginUser preference and reads fields
 * back from it. Every getter parses that string again, and a missing or empty string means no
 * user. Also reads and writes boolean flags in preferences by key.
 */
package com.alteria.live.util;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alteria.live.bean.UserBean;

import vip.devkit.library.Logcat;
import vip.devkit.library.SharedPreferencesUtils;

public class UserUtils {


    public static void saveUser(Context context, UserBean userBean) {

        if (userBean == null) {
            Logcat.e("set login bean is empty");
        }

        SharedPreferencesUtils.setSP(context, "loginUser", JSON.toJSONString(userBean));

    }


    public static UserBean getUser(Context context) {

        String userBeanStr = (String) SharedPreferencesUtils.getSP(context, "loginUser", "");

        if (!TextUtils.isEmpty(userBeanStr)) {
            // Parsed anew on each call, so changes made to the returned bean are not kept unless
            // saveUser is called with it.
            return JSON.parseObject(userBeanStr, UserBean.class);
        } else {
            return null;
        }

    }

    public static String getUserToken(Context context) {
        UserBean userBean = getUser(context);

        if (userBean == null) {
            return "";
        }

        if (userBean.getUser_token() == null) {
            return "";
        }

        String token = userBean.getUser_token() + "";

        if (!TextUtils.isEmpty(token)) {
            return token;
        } else {
            return null;
        }
    }

    public static String getUserId(Context context) {
        UserBean userBean = getUser(context);

        if (userBean == null) {
            return "";
        }

        // If the id is null, concatenation yields the text "null", not an empty string.
        String userId = userBean.getUser_id() + "";

        if (!TextUtils.isEmpty(userId)) {
            return userId;
        } else {
            return "";
        }
    }

    public static String getMobile(Context context) {
        UserBean userBean = getUser(context);

        if (userBean == null) {
            return "";
        }

        String mobile = userBean.getMobile() + "";

        if (!TextUtils.isEmpty(mobile)) {
            return mobile;
        } else {
            return null;
        }
    }

    public static boolean isVip(Context context) {
        UserBean userBean = getUser(context);

        if (userBean == null) {
            return false;
        }

        // Only an is_vip value of 1 counts as VIP.
        if (userBean.getIs_vip() == 1) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isLoggedIn(Context context) {

        return getUser(context) != null;
    }

    public static void clearUser(Context context) {
        SharedPreferencesUtils.removeSP(context, "loginUser");
    }

    public static boolean readFlag(Context context, String flagKey) {

        // A key that was never set reads as false.
        return (Boolean) SharedPreferencesUtils.getSP(context, flagKey, false);
    }

    public static void markFlag(Context context, long flagKey) {
        // The numeric key is stored as its decimal text, so markFlag(context, 42) sets "42" and
        // readFlag(context, "42") then returns true.
        SharedPreferencesUtils.setSP(context, String.valueOf(flagKey), true);
    }
}
