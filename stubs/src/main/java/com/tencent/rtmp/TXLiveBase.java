/* Stand-in for Tencent LiteAV (com.tencent.rtmp): the SDK's base entry.
 * The TRTC / LiteAV SDK is served only as com.tencent.liteav:LiteAVSDK_TRTC:13.2.0.20058, whose native
 * code cannot load on a desktop JVM under Robolectric, so this plain stand-in replaces it. */
package com.tencent.rtmp;

/** Tells which SDK is in use. */
public class TXLiveBase {

    public static String getSDKVersionStr() {
        return "stand-in (no LiteAV native SDK)";
    }
}
