/* Stand-in for Tencent LiteAV (com.tencent.liteav.device): the device manager of TRTCCloud, here only
 * the camera choice, kept by the TRTCCloud stand-in (no camera exists). */
package com.tencent.liteav.device;

public abstract class TXDeviceManager {

    public abstract void switchCamera(boolean front);
}
