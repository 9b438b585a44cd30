package com.alteria.live.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.alteria.live.common.AppContext;

/**
 * Shows a toast with the application context, from any thread: a call off the main thread is
 * posted to it.
 */
public class ToastUtil {

    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void show(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void show(final String message, final int duration) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(AppContext.getContext(), message, duration).show();
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(AppContext.getContext(), message, duration).show();
                }
            });
        }
    }
}
