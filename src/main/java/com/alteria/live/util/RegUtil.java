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

    //验证身份证号
    public static boolean isIdCardNumber(String idCard) {
        // 18 characters: 17 digits, then a digit or X (either case). For example
        // 11010519491231002X passes and 1101051949123100 fails.
        if (TextUtils.isEmpty(idCard)) {
            return false;
        }
        return idCard.matches("\\d{17}[0-9Xx]");
    }

    //验证网址
    public static boolean checkURL(String url) {
        // True for an http or https address with a host, such as https://web.example/page; false
        // for other schemes (tel:, intent:, weixin:...) and for an empty text.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.matches("(?i)https?://[^\\s/?#]+.*");
    }

    //验证价格等数字
    public static boolean isNumber(String text) {
        // True for any text Double.valueOf reads, such as "9.9" or "0"; false for "." or "abc".
        try {
            Double.valueOf(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
