package com.alteria.live.player;

/**
 * Connectivity events reported by NetworkMonitor to a NetChangeListener that also implements
 * this interface.
 */
public interface NetworkEventListener {

    /**
     * A connection is back after it was lost.
     */
    void onNetworkResumed();

    /**
     * There was no connection when monitoring started.
     */
    void onNetworkUnavailable();

    /**
     * The connection went away.
     */
    void onNetworkLost();

    /**
     * The active connection changed its type (for example from one Wi-Fi to mobile data).
     */
    void onNetworkChanged();

    /**
     * The connectivity service could not be read.
     */
    void onNetworkStateUnknown();
}
