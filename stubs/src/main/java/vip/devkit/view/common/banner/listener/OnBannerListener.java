/* Stand-in for vip.devkit.view.common.banner.listener (not served by any registry): tap on a BannerV image. */
package vip.devkit.view.common.banner.listener;

public interface OnBannerListener {
    /**
     * @param position index of the tapped image in the list given to setImages
     */
    void OnBannerClick(int position);
}
