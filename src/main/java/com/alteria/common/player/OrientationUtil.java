/*
 * Reads whether the current configuration is landscape and moves an activity between portrait with
 * a normal window and landscape fullscreen. changeOrientation reads the current orientation and
 * forces the opposite one through forceOrientation.
 */
package com.alteria.common.player;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.Window;
import android.view.WindowManager;

public class OrientationUtil {
    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    public static int getOrientation(Context context) {
        int orientation = context.getResources().getConfiguration().orientation;
        // Any value other than landscape, such as undefined, counts as VERTICAL.
        return (orientation == Configuration.ORIENTATION_LANDSCAPE) ? HORIZONTAL : VERTICAL;
    }

    /** 改变界面方向 */
    public static void forceOrientation(Activity activity, int orientation) {
        int sensor = activity.getRequestedOrientation();
        Window window = activity.getWindow();
        if (orientation == HORIZONTAL) {
            // The request is replaced only when it is unspecified or the opposite fixed value, so
            // other modes such as sensor-based ones are kept.
            if (sensor == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED || sensor == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            if (sensor == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED || sensor == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            WindowManager.LayoutParams attr = window.getAttributes();
            // Fullscreen is removed through the attributes, and FLAG_LAYOUT_NO_LIMITS is also
            // cleared, so the window gets back its normal layout.
            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.setAttributes(attr);
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    public static void changeOrientation(Activity activity) {
        forceOrientation(activity, getOrientation(activity) == VERTICAL ? HORIZONTAL : VERTICAL);
    }
}
