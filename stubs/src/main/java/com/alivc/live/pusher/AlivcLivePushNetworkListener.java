/* Stand-in for the Alivc live-push SDK (com.alivc.live.pusher), not served by any registry: the network callbacks. */
package com.alivc.live.pusher;

public interface AlivcLivePushNetworkListener {

    void onNetworkPoor(AlivcLivePusher pusher);

    void onNetworkRecovery(AlivcLivePusher pusher);

    void onReconnectStart(AlivcLivePusher pusher);

    void onReconnectFail(AlivcLivePusher pusher);

    void onReconnectSucceed(AlivcLivePusher pusher);

    void onConnectFail(AlivcLivePusher pusher);

    void onSendDataTimeout(AlivcLivePusher pusher);

    void onSendMessage(AlivcLivePusher pusher);

    /** Asked when the push URL's authentication runs out; returns a new URL, or null for none. */
    String onPushURLAuthenticationOverdue(AlivcLivePusher pusher);
}
