/*
 * Tracks live activities in one process-wide synchronized list. It is fed by lifecycle callbacks
 * that init registers on the Application: creation appends an activity and destruction removes it.
 * The list is static, so every caller sees the same stack no matter which instance it reaches it
 * through. init has to run with the Application before anything is recorded. Until then,
 * getTopActivity and getTopActivityName return null.
 */
package com.alteria.live.common;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import vip.devkit.library.Logcat;

/**
 * Activity 栈堆
 */
public class ActivityStack {

    /**
     * Private, so getInstance is the only way to obtain an object.
     */
    private ActivityStack() {
    }

    private static ActivityStack instance;

    /**
     * Lazily creates the single instance on the first call and returns that same object on every
     * later call.
     */
    public static ActivityStack getInstance() {
        if (null == instance) {
            instance = new ActivityStack();
        }
        return instance;
    }

    /**
     * init ActivityStack Manage
     * @param application application
     */
    public void init(Application application) {
        Logcat.w("注册activity 管理器");
        // Each call registers another set of callbacks. Calling init twice therefore pushes every
        // newly created activity twice.
        registerLifecycle(application);
    }

    /**
     * Activity stack
     */
    private static List<Activity> activities = Collections.synchronizedList(new LinkedList<Activity>());

    /**
     * Store a activity instance
     *
     * @param activity instance
     */
    public void pushActivity(Activity activity) {
        // A null argument is ignored. Duplicates are not checked, so pushing the same activity
        // twice stores it twice.
        if (activity != null) {
            activities.add(activity);
        }
    }

    /**
     * Get top activity in Stack
     * @return  instance of activity
     */
    public static Activity getTopActivity() {
        // An empty list yields null instead of an index error.
        if (activities == null || activities.isEmpty()) {
            return null;
        }
        // The tail is the last activity added. Because only creation appends, this is the most
        // recently created activity still alive, not necessarily the one on screen.
        return activities.get(activities.size() - 1);
    }


    /**
     * get the current activity name
     * @return   the activity name;
     */
    public String getTopActivityName() {
        Activity activity;
        // A synchronizedList locks on itself, so holding that lock here keeps the size check and
        // the get together. No other thread can shrink the list between them.
        synchronized (activities){
            int index= activities.size() - 1;
            // With an empty list the index is -1, so the method returns null.
            if (index < 0) {
                return null;
            }
            activity=activities.get(index);
        }
        // Fully qualified name, for example "com.alteria.live.ui.activity.mine.LoginActivity".
        return activity.getClass().getName();
    }

    /**
     * Remove a activity instance in ActivityStack
     * @param activity instance
     */
    private void removeActivity(Activity activity) {
        // Removes only the first matching entry. Nothing happens if the activity is not in the
        // list.
        activities.remove(activity);
    }

    /**
     * 注册生命周期方法(android API 14 并且是android 4.0以上版本为我们提供注册生命周期的方法)
     *
     * @param application 全局
     */
    private void registerLifecycle(Application application) {

        // Below API level 14 no callbacks are registered. The list then only changes through
        // direct pushActivity calls.
        if (Build.VERSION.SDK_INT >= 14) {
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    Logcat.w("创建Activity:" + activity.getClass().getSimpleName());
                    // Appending on creation makes list order follow creation order. Bringing an
                    // older activity back to the front does not move it to the tail.
                    pushActivity(activity);
                }

                // None of the start, resume, pause, stop or save-state callbacks touches the list.
                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    if (activities == null && activities.isEmpty()) {
                        return;
                    }
                    // Only activities already in the list are logged and removed. Untracked ones
                    // are ignored silently.
                    if (activities.contains(activity)) {
                        Logcat.w("销毁Activity:" + activity.getClass().getSimpleName());
                        removeActivity(activity);
                    }
                }


            });
        }
    }

}
