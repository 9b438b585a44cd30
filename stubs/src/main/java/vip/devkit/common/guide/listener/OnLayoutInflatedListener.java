/* Stand-in for vip.devkit.common.guide (not served by any registry): told when a guide page's layout has been inflated. */
package vip.devkit.common.guide.listener;

import android.view.View;

import vip.devkit.common.guide.core.Controller;

public interface OnLayoutInflatedListener {
    void onLayoutInflated(View view, Controller controller);
}
