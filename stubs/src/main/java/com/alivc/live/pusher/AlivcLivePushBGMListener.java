/* Stand-in for the Alivc live-push SDK (com.alivc.live.pusher), not served by any registry: the background-music callbacks. */
package com.alivc.live.pusher;

public interface AlivcLivePushBGMListener {

    void onStarted();

    void onStoped();

    void onPaused();

    void onResumed();

    void onProgress(long progress, long duration);

    void onCompleted();

    void onDownloadTimeout();

    void onOpenFailed();
}
