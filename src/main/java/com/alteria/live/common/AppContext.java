package com.alteria.live.common;

import android.app.Application;
import android.content.Context;

/**
 * The application class. It keeps the static context that utilities and static initializers
 * read, registers the activity stack and runs the business initialization once per process.
 */
public class AppContext extends Application {

    /**
     * How many pictures the shared image picker lets the user select when it is configured at
     * start-up (AppInitializer.configurePicker). Screens that need another limit reconfigure it.
     */
    public static int imageSelectLimit = 9;

    private static AppContext instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first: classes touched below (NetworkUtil, PushConfig...) read getContext() while
        // they load.
        instance = this;
        ActivityStack.getInstance().init(this);
        AppInitializer.create(this).init();
    }

    public static AppContext getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }
}
