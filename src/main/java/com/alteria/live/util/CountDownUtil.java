/*
 * Runs a countdown on a verification code button. runTimer starts a Timer that ticks every second.
 * Each tick lowers runTime under the object lock and posts message 1, and the handler writes the
 * remaining count into the button while keeping it disabled. When the count reaches 0, the handler
 * cancels the timer, re-enables the button and restores runTime. stopTimer ends the countdown at
 * any point and restores the initial label.
 */
package com.alteria.live.util;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class CountDownUtil {

    private Timer timer;
    private int time = 60;
    /**
     * Seconds left; reset to time whenever the countdown ends or is stopped.
     */
    private int runTime = time;
    private TextView btnSure;
    private String tag;


    public CountDownUtil(TextView textView) {
        this.btnSure = textView;
    }

    public CountDownUtil(TextView textView, int time) {
        this.btnSure = textView;
        this.time = time;
        this.runTime = time;
    }

    public CountDownUtil(TextView btnSure, String tag) {
        this.btnSure = btnSure;
        this.tag = tag;
    }

    public void stopTimer() {
        synchronized (this) {
            if (timer != null) {
                timer.cancel();
            }
            timer = null;
            runTime = time;
            // Removing queued tick messages keeps an update that is already pending from disabling
            // the button again after the reset.
            handler.removeMessages(1);
        }
        btnSure.setTextColor(Color.parseColor("#f24f49"));
        btnSure.setText("发送验证码");
        btnSure.setEnabled(true);
        handler.removeMessages(1);
    }

    public void runTimer() {
        timer = new Timer();
        // Each task remembers the timer that created it, so tasks from a replaced or stopped timer
        // see the mismatch and do nothing.
        final Timer current = timer;
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                synchronized (CountDownUtil.this) {
                    if (timer != current) {
                        return;
                    }
                    runTime--;
                    Message msg = handler.obtainMessage();
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
            }
        };
        // The first tick comes after 100 ms, then one every 1000 ms. With time = 60, tick k sets
        // runTime to 60 - k, so the label counts 59 down to 1. Tick 60, at about 59.1 s, reaches 0
        // and takes the reset branch.
        timer.schedule(task, 100, 1000);

    }

    /**
     * The no-arg Handler binds to the looper of the thread that builds this object, so the
     * TextView is always updated on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1: synchronized (CountDownUtil.this) {
                    if (runTime > 0) {
                        btnSure.setEnabled(false);
                        // With a tag, only the text changes. Without one, the text also turns
                        // grey, and the reset branch later sets it back to red.
                        if (tag != null) {
                            btnSure.setText(tag + "(" + runTime + ")");
                        } else {
                            btnSure.setTextColor(Color.parseColor("#cccccc"));
                            btnSure.setText("重获验证码(" + runTime + ")");
                        }
                    } else {
                        timer.cancel();
                        btnSure.setEnabled(true);
                        btnSure.setTextColor(Color.parseColor("#f24f49"));
                        btnSure.setText("重发");
                        runTime = time;
                    }
                    break;
                }

                default:
                    break;
            }
        }

    };
}
