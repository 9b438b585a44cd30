/* Stand-in for vip.devkit.view.common.bar (not served by any registry): which system bars ImmersionBar hides. */
package vip.devkit.view.common.bar;

public enum BarHide {
    /** Status and navigation bar both shown. */
    FLAG_SHOW_BAR,
    /** Status and navigation bar both hidden. */
    FLAG_HIDE_BAR
}
