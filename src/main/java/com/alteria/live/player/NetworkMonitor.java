/*
 * Tracks the active connection type between start() and stop(). start records the current type as
 * lastType, and each connectivity broadcast re-reads the type through currentType and compares it
 * with lastType. Only a change of type produces callbacks. A plain NetChangeListener hears about
 * Wi-Fi/mobile switches and disconnection, while one that also implements NetworkEventListener
 * also gets the lost, resumed, changed and unknown events. The static isMobileNetwork check does
 * not need a started monitor.
 */
package com.alteria.live.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Watches the connection between start() and stop() and tells the listener when it switches
 * between Wi-Fi and mobile data or goes away. A listener that also implements
 * NetworkEventListener gets the general connectivity events too.
 */
public class NetworkMonitor {

    /**
     * Markers for no connection and for an unreadable connectivity service. Being negative keeps
     * them apart from the connection types that NetworkInfo.getType reports, which lastType also
     * holds.
     */
    private static final int NONE = -1;
    private static final int UNKNOWN = -2;

    private Context context;
    private NetChangeListener netChangeListener;
    private boolean registered;
    private int lastType = UNKNOWN;

    /**
     * Every connectivity broadcast goes to onConnectivityChanged. The context passed to onReceive
     * is ignored, and the stored application context is used instead.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onConnectivityChanged();
        }
    };

    public NetworkMonitor(Context context) {
        // The application context is kept, so a monitor built from an Activity does not hold that
        // Activity. With a null context, start does nothing.
        this.context = context == null ? null : context.getApplicationContext();
    }

    public void setNetChangeListener(NetChangeListener netChangeListener) {
        this.netChangeListener = netChangeListener;
    }

    /**
     * Starts listening; the current state is taken as the starting point. Calling it again while
     * started does nothing.
     */
    public void start() {
        if (registered || context == null) {
            return;
        }
        // The type is read before registering. The connectivity broadcast is sticky, so one is
        // delivered right at registration with the same state, and the equality check in
        // onConnectivityChanged drops it.
        lastType = currentType(context);
        if (lastType == NONE && netChangeListener instanceof NetworkEventListener) {
            ((NetworkEventListener) netChangeListener).onNetworkUnavailable();
        }
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        registered = true;
    }

    public void stop() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException, hence
        // the flag check; stop may therefore be called any number of times.
        if (registered && context != null) {
            context.unregisterReceiver(receiver);
        }
        registered = false;
    }

    /**
     * @return true when the active connection is mobile data
     */
    public static boolean isMobileNetwork(Context context) {
        return currentType(context) == ConnectivityManager.TYPE_MOBILE;
    }

    private void onConnectivityChanged() {
        int type = currentType(context);
        int previous = lastType;
        // lastType is updated before any early return, so a second broadcast with the same state
        // is ignored.
        lastType = type;
        if (type == previous) {
            return;
        }
        NetworkEventListener events = netChangeListener instanceof NetworkEventListener
                ? (NetworkEventListener) netChangeListener : null;
        if (type == UNKNOWN) {
            if (events != null) {
                events.onNetworkStateUnknown();
            }
            return;
        }
        if (type == NONE) {
            if (netChangeListener != null) {
                netChangeListener.onNetDisconnected();
            }
            if (events != null) {
                events.onNetworkLost();
            }
            return;
        }
        // Example: none → mobile gives onNetworkResumed only. Wi-Fi → mobile gives
        // onNetworkChanged and then onWifiTo4G. A change from UNKNOWN, or to another type such as
        // Ethernet, reports onNetworkChanged with no switch callback.
        if (previous == NONE) {
            if (events != null) {
                events.onNetworkResumed();
            }
        } else if (events != null) {
            events.onNetworkChanged();
        }
        if (netChangeListener != null) {
            if (type == ConnectivityManager.TYPE_MOBILE && previous == ConnectivityManager.TYPE_WIFI) {
                netChangeListener.onWifiTo4G();
            } else if (type == ConnectivityManager.TYPE_WIFI && previous == ConnectivityManager.TYPE_MOBILE) {
                netChangeListener.on4GToWifi();
            }
        }
    }

    /**
     * Returns UNKNOWN when there is no context or no connectivity service, and NONE when there is
     * no active network or it is not connected. Otherwise it returns the NetworkInfo type.
     */
    private static int currentType(Context context) {
        ConnectivityManager manager = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return UNKNOWN;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NONE;
        }
        return info.getType();
    }

    public interface NetChangeListener {
        void onWifiTo4G();

        void on4GToWifi();

        void onNetDisconnected();
    }
}
