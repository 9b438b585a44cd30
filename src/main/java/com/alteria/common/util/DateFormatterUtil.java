/*
 * Stateless static helpers for epoch-second timestamps, for turning second counts into colon-style
 * or custom-separated duration strings, and for formatting epoch seconds with a date pattern. Each
 * call builds its own Calendar or SimpleDateFormat, so no formatter is shared between calls or
 * threads.
 */
package com.alteria.common.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import vip.devkit.library.Logcat;

/**
 * 时间日期格式化工具类
 */
public class DateFormatterUtil {

    /**
     * 生成时间戳
     *
     * @return 时间戳
     */
    public static long genTimeStamp() {

        // Integer division drops the milliseconds, giving whole seconds since the epoch.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * 把秒数转换成：1:20:30:40这种形式
     *
     * @param ms s为单位
     * @return 字符串
     */
    public static String secondToTime(long ms) {
        long second = ms;
        // Example: 90061 seconds gives day 1, hour 1, minute 1, remain 1, so the result is
        // 1:1:1:1; fields are not zero-padded, and the day part is omitted when it is 0.
        long day = second / 86400;
        long hour = second % 86400 / 3600;
        long rem = second % 3600;
        long minute = rem / 60;
        long remain = rem % 60;
        return day > 0 ? day + ":" + hour + ":" + minute + ":" + remain :
                hour + ":" + minute + ":" + remain;
    }

    /** 把秒数转换成：1:20:30:40这种形式
     * @param ms s为单位
     * @param separator 分割符
     * @return 字符串
     */
    public static String secondToTime(long ms, String...separator) {
        String string = null;
        // Exactly four separators are required; any other count is logged and the method returns
        // null.
        if (separator.length == 0) {
            Logcat.e("请输入格式化分隔符");
        }else if (separator.length == 4) {
            long second = ms;
            long day = second / 86400;
            long hour = second % 86400 / 3600;
            long rem = second % 3600;
            long minute = rem / 60;
            long remain = rem % 60;
            // Separators run from the smallest unit upward: index 0 follows seconds, 1 minutes, 2
            // hours and 3 days, so separator[3] appears only when day > 0.
            string = day > 0 ? day + separator[3] + hour + separator[2] + minute + separator[1] + remain + separator[0] :
                    hour + separator[2] + minute + separator[1] + remain + separator[0];

        }else {
            Logcat.e("请输入正确格式化分隔符");
        }
        return string;
    }
    /**
     * 获取星期几
     *
     * @param date 需要转换的时间
     * @return 星期几
     */
    private static String getWeek(long date) {
        String week = null;
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(date));
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, which the chain maps to
        // the Chinese short weekday names.
        if (dayOfWeek == 1) {
            week = "周日";
        } else if (dayOfWeek == 2) {
            week = "周一";
        } else if (dayOfWeek == 3) {
            week = "周二";
        } else if (dayOfWeek == 4) {
            week = "周三";
        } else if (dayOfWeek == 5) {
            week = "周四";
        } else if (dayOfWeek == 6) {
            week = "周五";
        } else if (dayOfWeek == 7) {
            week = "周六";
        }
        return week;
    }

    /**
     * 根据格式返回时间
     */
    public static String getDateByFormat(long sponsor, String format) {
        String createtime = "";
        // Takes epoch seconds; a null Long argument throws NullPointerException when unboxed. Formatting
        // uses the default locale and time zone.
        long time = sponsor * 1000;
        Date d = new Date(time);
        // The pattern is parsed on every call; an invalid pattern makes the SimpleDateFormat
        // constructor throw IllegalArgumentException.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        createtime = sdf.format(d);

        return createtime;
    }
}
