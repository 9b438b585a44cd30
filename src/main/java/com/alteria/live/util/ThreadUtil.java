package com.alteria.live.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on the main thread or on a background worker.
 */
public class ThreadUtil {

    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    private static ExecutorService worker = Executors.newSingleThreadExecutor();

    /**
     * Runs the task on the main thread: at once when called there, else posted to it.
     */
    public static void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    /**
     * Runs the task on a single background worker, so tasks run one after another in the order
     * they were handed in.
     */
    public static void execute(Runnable task) {
        worker.execute(task);
    }
}
