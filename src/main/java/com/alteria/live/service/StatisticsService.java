/*
 * Counts whole seconds from the service's creation. onCreate schedules a task that adds one and
 * reposts itself a second later, and onDestroy cancels it. The count is only written to the log on
 * bind and unbind, and onBind returns null.
 */
package com.alteria.live.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;

import vip.devkit.library.Logcat;

public class StatisticsService extends Service {

    private int elapsedSeconds = 0;
    /**
     * Built with no looper argument, so it runs on the thread that constructs the service.
     */
    private Handler handler = new Handler();

    //时间累加
    private Runnable ticker = new Runnable() {
        @Override
        public void run() {
            elapsedSeconds++;
            handler.postDelayed(this, 1000);
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Logcat.i("onBind:" + elapsedSeconds);
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logcat.i("onStart()service的onstart()执行了");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Logcat.i("onUnbind:" + elapsedSeconds);
        return super.onUnbind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        handler.postDelayed(ticker, 1000);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(ticker);
        super.onDestroy();
    }

}
