/* Stand-in for vip.devkit.common.share (not served by any registry): outcome of a share. */
package vip.devkit.common.share.share;

public interface ShareListener {
    void shareSuccess();

    void shareFailure(Exception e);

    void shareCancel();
}
