package com.alteria.live.util;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import com.alteria.live.common.AppContext;

/**
 * Reads colors and strings from the application resources.
 */
public class ColorUtil {

    /**
     * @param colorRes a color resource, such as R.color.theme_green
     * @return the color value
     */
    public static int getColor(int colorRes) {
        return ContextCompat.getColor(AppContext.getContext(), colorRes);
    }

    /**
     * @param stringRes  a string resource, such as R.string.price_unit
     * @param formatArgs the values its format placeholders take, if any
     * @return the formatted string
     */
    public static String getString(int stringRes, Object... formatArgs) {
        // Without arguments the text comes as it is, placeholders and all (callers format it).
        return formatArgs.length == 0 ? AppContext.getContext().getString(stringRes)
                : AppContext.getContext().getString(stringRes, formatArgs);
    }

    /**
     * @param color a color text such as "#918E93" or "#99000000"
     * @return the color value
     */
    public static int parseColor(String color) {
        return Color.parseColor(color);
    }
}
