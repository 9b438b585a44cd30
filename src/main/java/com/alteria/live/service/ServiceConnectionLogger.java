/*
 * Connection callback that only logs the component name when a service connects or disconnects;
 * the binder it receives is neither used nor kept.
 */
package com.alteria.live.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import vip.devkit.library.Logcat;

public class ServiceConnectionLogger implements ServiceConnection {

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        Logcat.i("onServiceConnected:" + componentName);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        Logcat.i("onServiceDisconnected:" + componentName);
    }
}
