package com.alteria.live.util;

import android.text.TextUtils;

public class RegUtil {

    //验证手机号
    public static boolean isMobile(String phone) {
        // Eleven digits: 1, then 3 to 9, then nine more. matches() needs the whole string, so
        // 13912345678 passes and 12912345678 fails.
        String patternMobile = "[1][3456789]\\d{9}";
        boolean isMatch;
        if (TextUtils.isEmpty(phone)) {
            // 输入的字符为空
            isMatch = false;
        } else {
            // 输入字符匹配正则表达式
            isMatch = phone.matches(patternMobile);
        }
        return isMatch;
    }
}
