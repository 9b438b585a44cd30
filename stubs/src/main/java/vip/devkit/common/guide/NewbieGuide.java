/* Stand-in for vip.devkit.common.guide (not served by any registry): NewbieGuide, builds guide overlays that are shown a limited number of times per label; the counts live in the SharedPreferences file SP_NAME. */
package vip.devkit.common.guide;

import android.app.Activity;
import android.support.v4.app.Fragment;

import vip.devkit.common.guide.core.Builder;

public class NewbieGuide {

    /**
     * Name of the SharedPreferences file holding, per label, how often its guide has been shown.
     */
    public static String SP_NAME = "NewbieGuide";

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /**
     * The guide goes over the window of the activity the fragment is attached to.
     */
    public static Builder with(Fragment fragment) {
        return new Builder(fragment.getActivity());
    }
}
