/* Stand-in for the Alivc live-push SDK (com.alivc.component.custom), not served by any registry: the hook
 * the pusher calls to run a face detector on its camera frames. */
package com.alivc.component.custom;

public interface AlivcLivePushCustomDetect {

    void customDetectCreate();

    long customDetectProcess(long data, int format, int width, int height, int extra, long timestamp);

    void customDetectDestroy();
}
