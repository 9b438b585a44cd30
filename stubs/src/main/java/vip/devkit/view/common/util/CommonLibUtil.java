/* Stand-in for vip.devkit.view.common.util (not served by any registry): CommonLibUtil. */
package vip.devkit.view.common.util;

public class CommonLibUtil {

    /**
     * True for null, "" and text made only of whitespace.
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }
}
