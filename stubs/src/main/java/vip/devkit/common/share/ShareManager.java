/* Stand-in for vip.devkit.common.share (not served by any registry): ShareManager, holds the ShareConfig the share and login calls use. */
package vip.devkit.common.share;

public class ShareManager {

    static ShareConfig CONFIG;

    public static void init(ShareConfig config) {
        CONFIG = config;
    }

    static ShareConfig config() {
        return CONFIG != null ? CONFIG : ShareConfig.instance();
    }
}
