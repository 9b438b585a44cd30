package com.alteria.live.ui.activity.rtc.beauty;

import android.content.Context;

import vip.devkit.library.SharedPreferencesUtils;

/**
 * In-memory copy of the beauty settings, plus static accessors that persist each value in shared
 * preferences under an rtc_ key. The field defaults (style 1, levels 50) match the read defaults,
 * so a new instance and a fresh install agree.
 */
public class BeautyParams {

    /*  美颜类型  */
    public int style = 1;

    /*  美颜级别  */
    public int beautyLevel = 50;

    /*  美白级别  */
    public int whitenessLevel = 50;

    /*  红润级别  */
    public int ruddyLevel = 50;



    /**
     * Context
     */
    Context context;

    public BeautyParams() {
    }

    /**
     * The static accessors take their own Context. This stored one is not used by them.
     */
    public BeautyParams(Context context) {
        this.context = context;
    }

    // ------美颜-------//

    /**
     * 获取美颜类型
     * @param context Context
     * @return int 美颜类型
     */
    public static int getStyle(Context context) {
        return (int) SharedPreferencesUtils.getSP(context, "rtc_beautyStyle", 1);
    }


    /**
     * 设置美颜类型
     * @param context Context
     * @param style 美颜类型
     */
    public static void setStyle(Context context, int style) {
        SharedPreferencesUtils.setSP(context, "rtc_beautyStyle", style);
    }

    /**
     * 获取美颜级别
     * @param context Context
     * @return int 美颜级别
     */
    public static int getBeautyLevel(Context context) {
        return (int) SharedPreferencesUtils.getSP(context, "rtc_beautyLevel", 50);

    }
    /**
     * 设置美颜级别
     * @param context Context
     * @param beautyLevel 美颜级别
     */
    public static void setBeautyLevel(Context context, int beautyLevel) {
        SharedPreferencesUtils.setSP(context, "rtc_beautyLevel", beautyLevel);
    }

    /**
     * 获取美白级别
     * @param context Context
     * @return int 美白级别
     */
    public static int getWhitenessLevel(Context context) {
        // The key is rtc_beautyWhite. setWhitenessLevel must use the same string or saved values
        // will not be read back.
        return (int) SharedPreferencesUtils.getSP(context, "rtc_beautyWhite", 50);

    }

    /**
     * 设置美白级别
     * @param context Context
     * @param whitenessLevel 美白级别
     */
    public static void setWhitenessLevel(Context context, int whitenessLevel) {
        SharedPreferencesUtils.setSP(context, "rtc_beautyWhite", whitenessLevel);
    }

    /**
     * 获取红润级别
     * @param context Context
     * @return int 红润级别
     */
    public static int getRuddyLevel(Context context) {
        return (int) SharedPreferencesUtils.getSP(context, "rtc_beautyRuddy", 50);

    }

    /**
     * 设置红润级别
     * @param context Context
     * @param ruddyLevel 红润级别
     */
    public static void setRuddyLevel(Context context, int ruddyLevel) {
        SharedPreferencesUtils.setSP(context, "rtc_beautyRuddy", ruddyLevel);
    }




    @Override
    public String toString() {
        return "VideoBeautyParams{" +
                "beautyStyle=" + style +
                ", beautyLevel=" + beautyLevel +
                ", whitenessLevel=" + whitenessLevel +
                ", ruddyLevel=" + ruddyLevel +
                '}';
    }
}
