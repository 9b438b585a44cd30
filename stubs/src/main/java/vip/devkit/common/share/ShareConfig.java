/* Stand-in for vip.devkit.common.share (not served by any registry): ShareConfig, the app ids used for sharing and login (one shared instance). */
package vip.devkit.common.share;

public class ShareConfig {

    private static ShareConfig instance;

    private String qqId;
    private String wxId;
    private String wxSecret;

    private ShareConfig() {
    }

    public static synchronized ShareConfig instance() {
        if (instance == null) {
            instance = new ShareConfig();
        }
        return instance;
    }

    public ShareConfig qqId(String id) {
        this.qqId = id;
        return this;
    }

    public ShareConfig wxId(String id) {
        this.wxId = id;
        return this;
    }

    public ShareConfig wxSecret(String secret) {
        this.wxSecret = secret;
        return this;
    }

    public String getWxId() {
        return wxId;
    }
}
