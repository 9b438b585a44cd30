/* Stand-in for the Alivc live-push SDK (com.alivc.live.pusher), not served by any registry: the error callbacks. */
package com.alivc.live.pusher;

public interface AlivcLivePushErrorListener {

    void onSystemError(AlivcLivePusher pusher, AlivcLivePushError error);

    void onSDKError(AlivcLivePusher pusher, AlivcLivePushError error);
}
