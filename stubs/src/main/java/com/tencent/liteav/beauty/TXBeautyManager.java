/* Stand-in for Tencent LiteAV (com.tencent.liteav.beauty): the beauty settings of the local camera.
 * The TRTC / LiteAV SDK is served only as com.tencent.liteav:LiteAVSDK_TRTC:13.2.0.20058, whose native
 * code cannot load on a desktop JVM under Robolectric, so this plain stand-in replaces it. */
package com.tencent.liteav.beauty;

/** Keeps the beauty style and levels (0-9) the app sets. */
public class TXBeautyManager {

    private int beautyStyle;
    private int beautyLevel;
    private int whitenessLevel;
    private int ruddyLevel;

    public void setBeautyStyle(int beautyStyle) {
        this.beautyStyle = beautyStyle;
    }

    public void setBeautyLevel(int beautyLevel) {
        this.beautyLevel = level(beautyLevel);
    }

    public void setWhitenessLevel(int whitenessLevel) {
        this.whitenessLevel = level(whitenessLevel);
    }

    public void setRuddyLevel(int ruddyLevel) {
        this.ruddyLevel = level(ruddyLevel);
    }

    private static int level(int value) {
        return Math.max(0, Math.min(9, value));
    }
}
