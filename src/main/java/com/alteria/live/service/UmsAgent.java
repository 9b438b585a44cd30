/*
 * Tracks how long a screen is in use through static state shared by every caller. start records
 * the start time in seconds and schedules a once-per-second counter on a dedicated background
 * thread. stop cancels the counter and zeroes both values. The last context is kept only as a weak
 * reference.
 */
package com.alteria.live.service;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.HandlerThread;

import java.lang.ref.WeakReference;

import vip.devkit.library.Logcat;

public class UmsAgent {
    private static WeakReference<Context> activityRef;
    private static Handler handler;
    private static Runnable ticker;

    //时长
    public static volatile int duration;
    //开始记录的时间
    public static long startTime;

    //初始化handler
    static {
        HandlerThread handlerThread = new HandlerThread("UmsAgent");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        ticker = new Runnable() {
            @Override
            public void run() {
                synchronized (UmsAgent.class) {
                    duration++;
                    handler.postDelayed(this, 1000);
                }
            }
        };
    }

    private static void rememberContext(Context context) {
        activityRef = new WeakReference<>(context);
    }

    public static void onPause(Context activity) {
    }

    public static void start(Context context) {
        rememberContext(context);
        startTime = System.currentTimeMillis() / 1000;
        handler.postDelayed(ticker, 1000);
        Logcat.e(" ums activity:" + getActivityName(activityRef.get()));
        Logcat.e(" ums duration:" + duration);
    }

    public static void stop(Context context) {
        rememberContext(context);
        synchronized (UmsAgent.class) {
            // Runs under the class lock that each tick also takes, so the cancel and reset do not
            // interleave with an increment.
            handler.removeCallbacks(ticker);
            startTime = 0L;
            duration = 0;
        }
    }

    private static String getActivityName(Context context) {
        // Unwraps ContextWrapper layers until an Activity is found; a cleared weak reference
        // (null) or any non-wrapper context yields an empty name.
        while (!(context instanceof Activity)) {
            if (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            } else {
                Logcat.e("Unable to get Activity.");
                return "";
            }
        }
        return context.getClass().getName();
    }
}
