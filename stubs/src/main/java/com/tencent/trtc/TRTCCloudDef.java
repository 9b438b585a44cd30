/* Stand-in for Tencent TRTC (com.tencent.trtc): the constants and parameter types of TRTCCloud.
 * The TRTC / LiteAV SDK is served only as com.tencent.liteav:LiteAVSDK_TRTC:13.2.0.20058, whose native
 * code cannot load on a desktop JVM under Robolectric, so this plain stand-in replaces it. */
package com.tencent.trtc;

/** Constants and the room parameters. */
public class TRTCCloudDef {

    /** Role that publishes its own audio and video. */
    public static final int TRTCRoleAnchor = 20;
    /** Interactive live scene. */
    public static final int TRTC_APP_SCENE_LIVE = 1;
    /** The sent picture does not turn with the device. */
    public static final int TRTC_GSENSOR_MODE_DISABLE = 0;
    /** Fill the view, cutting off what does not fit. */
    public static final int TRTC_VIDEO_RENDER_MODE_FILL = 0;
    /** No mirror image for either camera. */
    public static final int TRTC_VIDEO_MIRROR_TYPE_DISABLE = 2;

    /** Who enters which room with which signature. */
    public static class TRTCParams {
        public int sdkAppId;
        public String userId;
        public String userSig;
        public int roomId;
        public String privateMapKey;
        public String businessInfo;
        public int role = TRTCRoleAnchor;

        public TRTCParams(int sdkAppId, String userId, String userSig, int roomId, String privateMapKey, String businessInfo) {
            this.sdkAppId = sdkAppId;
            this.userId = userId;
            this.userSig = userSig;
            this.roomId = roomId;
            this.privateMapKey = privateMapKey;
            this.businessInfo = businessInfo;
        }
    }

    /** The volume (0-100) of one speaker. */
    public static class TRTCVolumeInfo {
        public String userId;
        public int volume;
    }
}
