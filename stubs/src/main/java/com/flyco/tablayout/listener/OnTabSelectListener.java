/* Stand-in for FlycoTabLayout (com.flyco.tablayout), not served by any registry: the tab-select callback. */
package com.flyco.tablayout.listener;

/**
 * Told by {@link com.flyco.tablayout.SlidingTabLayout} when a tab is tapped: onTabSelect for a tab
 * that was not the current one, onTabReselect for a tap on the current tab.
 */
public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
